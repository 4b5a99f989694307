package taltelio;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

class DurationFocusListener extends FocusAdapter {
  private final TalteLioMod _thisClass;

  DurationFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener checks and updates
      _thisClass = instance;
  }

  /**
   * Temporary losses are ignored. A positive result covers both "90" and "+30", because
   * checkNumberField drops the "+", so both set fDuration with the text as typed. The "+" branch
   * below is reached only for "+0" or rejected input.
   */
  @Override
public void focusLost(FocusEvent fe) { // Check for valid integer
    if(fe.isTemporary()) return;
    int diff = TalteLioMod.checkNumberField(fe);
    if (diff > 0) { // both valid and positive
      if (_thisClass.getJTextFieldDuration().getText().equals(_thisClass.origDuration)) {
        _thisClass.fDuration = null;
      } else {
        _thisClass.fDuration = " -d " + _thisClass.getJTextFieldDuration().getText();
      }
    } else if (_thisClass.getJTextFieldDuration().getText().startsWith("-")) {
      if (diff == 0) {
        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A change in duration of 0 is not valid.", "Duration specification", JOptionPane.ERROR_MESSAGE);
        _thisClass.getToolkit().beep();
        ((JTextField) (fe.getSource())).requestFocus();
      }
      // The original counts as 1 if absent or not a number. Example, with an original of 60: "-60"
      // leaves 0 and is rejected, while "-30" leaves 30 and passes. In neither case is fDuration
      // set here.
      int origDuration = 1;
      try {
        origDuration = Integer.parseInt(_thisClass.origDuration);
      } catch (NumberFormatException jbe) {
      }
      if ((diff + origDuration) <= 0) {
        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A duration of at least one minute is required for a reservation.", "Duration specification", JOptionPane.ERROR_MESSAGE);
        _thisClass.getToolkit().beep();
        ((JTextField) (fe.getSource())).requestFocus();
      }
    } else if (_thisClass.getJTextFieldDuration().getText().startsWith("+")) {
      if (diff == 0) {
        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A change in duration of 0 is not valid.", "Duration specification", JOptionPane.ERROR_MESSAGE);
        _thisClass.getToolkit().beep();
        ((JTextField) (fe.getSource())).requestFocus();
      }
    } else {
      if (diff == 0) {
        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A duration of at least one minute is required for a reservation.", "Duration specification", JOptionPane.ERROR_MESSAGE);
        _thisClass.getToolkit().beep();
        ((JTextField) (fe.getSource())).requestFocus();
      }
    }
  }
} // DurationFocusListener

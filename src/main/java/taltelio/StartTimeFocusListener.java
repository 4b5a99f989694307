package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class StartTimeFocusListener extends FocusAdapter {
  private final TalteLioMod _thisClass;

  StartTimeFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener checks and updates
      _thisClass = instance;
  }

  /**
   * Temporary losses are ignored. A changed time is checked first. If it is rejected, a message is
   * shown and fStartTime keeps its previous value.
   */
  @Override
public void focusLost(FocusEvent fe) {
    if(fe.isTemporary()) return;
    if (_thisClass.getJTextFieldStartTime().getText().equals(_thisClass.origStartTime)) {
      _thisClass.fStartTime = null;
    } else {
      if (!_thisClass.checkStartTime((JTextField) fe.getSource())) return;
      _thisClass.fStartTime = " -t " + _thisClass.getJTextFieldStartTime().getText();
    }
  }
} // StartTimeFocusListener

package taltelio;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * NumNodesFocusListener validates the contents of the JTextField
 * of _thisClass when focus is lost.
 *
 */
class NumNodesFocusListener extends FocusAdapter {
  private final TalteLioMod _thisClass;

  NumNodesFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener checks and updates
      _thisClass = instance;
  }

  @Override
public void focusGained(FocusEvent fe) {
    TalteLioCreate.positionCursor(fe);
  }
  
  /**
   * Temporary losses are ignored, such as the window losing activation to the error dialogs shown
   * here. A leading "+" or "-" means a change relative to origNumNodes, which counts as 1 if
   * absent or not a number. Example, with an original of 4 and 6 nodes available: "+3" is
   * rejected, "-4" is rejected, and "5" sets fNumNodes to " -n 5". The checks do not stop each
   * other, so two messages can appear.
   */
  @Override
public void focusLost(FocusEvent fe) {
    if (fe.isTemporary()) return;
    int diff = TalteLioMod.checkNumberField(fe);
    int origNumNodes = 1;
    try {
      origNumNodes = Integer.parseInt(_thisClass.origNumNodes);
    } catch (NumberFormatException jbe) {
    }

    // This is checked before diff > 0, so "+N" never reaches the branch that sets fNumNodes.
    // Relative values are taken by Enter or Modify.
    if (_thisClass.getJTextFieldNumNodes().getText().startsWith("+")) {
      if (diff == 0) {
        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A change in number of nodes of 0 is not valid.", "Node specification", JOptionPane.ERROR_MESSAGE);
        _thisClass.getToolkit().beep();
        ((JTextField) (fe.getSource())).requestFocus();
      }
      if ((origNumNodes + diff) > TalteLioMod.machines.length) {
        JOptionPane.showMessageDialog((Component) (fe.getSource()), "More nodes are requested than available." + "The number of available nodes is " + TalteLioMod.machines.length + ".", "Node specification", JOptionPane.ERROR_MESSAGE);
        _thisClass.getToolkit().beep();
        ((JTextField) (fe.getSource())).requestFocus();
      }
    } else if (diff > TalteLioMod.machines.length) {
      JOptionPane.showMessageDialog((Component) (fe.getSource()), "More nodes are requested than available." + "The number of available nodes is " + TalteLioMod.machines.length + ".", "Node specification", JOptionPane.ERROR_MESSAGE);
      _thisClass.getToolkit().beep();
      ((JTextField) (fe.getSource())).requestFocus();
    } else if (diff > 0) {
      if (_thisClass.getJTextFieldNumNodes().getText().equals(_thisClass.origNumNodes)) {
        _thisClass.fNumNodes = null;
      } else {
        _thisClass.fNumNodes = " -n " + _thisClass.getJTextFieldNumNodes().getText();
      }
    } else if (_thisClass.getJTextFieldNumNodes().getText().startsWith("-")) {
      if (diff == 0) {
        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A change in number of nodes of 0 is not valid.", "Node specification", JOptionPane.ERROR_MESSAGE);
        _thisClass.getToolkit().beep();
        ((JTextField) (fe.getSource())).requestFocus();
      }
      if ((origNumNodes + diff) <= 0) {
        JOptionPane.showMessageDialog((Component) (fe.getSource()), "At least one node is required for a reservation.", "Node specification", JOptionPane.ERROR_MESSAGE);
        _thisClass.getToolkit().beep();
        ((JTextField) (fe.getSource())).requestFocus();
      }
    } else {
      if (diff == 0) {
        JOptionPane.showMessageDialog((Component) (fe.getSource()), "At least one node is required for a reservation.", "Node specification", JOptionPane.ERROR_MESSAGE);
        _thisClass.getToolkit().beep();
        ((JTextField) (fe.getSource())).requestFocus();
      }
    }
  }
} // NumNodesFocusListener

/*
 * On a lasting focus loss, clears fStartTime when the start text equals its original, and
 * otherwise stores " -t " plus the text only after checkStartTime accepts it.
 */
package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class StartTimeFocusListener extends FocusAdapter {
  private final TalteLioMod owner;

  StartTimeFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener checks and updates
      owner = instance;
  }

  @Override
public void focusLost(FocusEvent fe) {
    if(fe.isTemporary()) return;
    if (owner.getJTextFieldStartTime().getText().equals(owner.origStartTime)) {
      owner.fStartTime = null;
    } else {
      // A refused time returns before the store, so fStartTime keeps its earlier value;
      // checkStartTime has already shown why and put focus back.
      if (!owner.checkStartTime((JTextField) fe.getSource())) return;
      owner.fStartTime = " -t " + owner.getJTextFieldStartTime().getText();
    }
  }
} // StartTimeFocusListener

/*
 * On a lasting focus loss, clears fOwningGroup when the owning group text equals its original, and
 * otherwise stores " -g " plus the text for llchres.
 */
package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LLGroupFocusListener extends FocusAdapter {
  private final TalteLioMod owner;

  LLGroupFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      owner = instance;
  }

  @Override
public void focusLost(FocusEvent fe) {
    // Temporary losses, such as switching windows, keep the recorded option unchanged.
    if(fe.isTemporary()) return;
    if (owner.getJTextFieldLLGroup().getText().equals(owner.origOwningGroup)) {
      owner.fOwningGroup = null;
    } else {
      owner.fOwningGroup = " -g " + owner.getJTextFieldLLGroup().getText();
    }
  }
} // LLGroupFocusListener

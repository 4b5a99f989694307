/*
 * On a lasting focus loss, clears fUser when the owner text equals its original, and otherwise
 * stores " -u " plus the text for llchres.
 */
package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UserFocusListener extends FocusAdapter {
  private final TalteLioMod owner;

  UserFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      owner = instance;
  }

  @Override
public void focusLost(FocusEvent fe) {
    // Temporary losses, such as switching windows, keep the recorded option.
    if(fe.isTemporary()) return;
    if (owner.getJTextFieldUser().getText().equals(owner.origUser)) {
      owner.fUser = null;
    } else {
      owner.fUser = " -u " + owner.getJTextFieldUser().getText();
    }
  }
} // UserFocusListener

/*
 * On a lasting focus loss, clears fUsers when the users text equals origUsers, and otherwise
 * stores " -U " plus the text for llchres to append.
 */
package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UsersFocusListener extends FocusAdapter {
  private final TalteLioMod owner;

  UsersFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      owner = instance;
  }

  @Override
public void focusLost(FocusEvent fe) {
    // Temporary losses, such as switching windows, keep the recorded option.
    if(fe.isTemporary()) return;
    if (owner.getJTextFieldUsers().getText().equals(owner.origUsers)) {
      owner.fUsers = null;
    } else {
      owner.fUsers = " -U " + owner.getJTextFieldUsers().getText();
    }
  }
} // UsersFocusListener

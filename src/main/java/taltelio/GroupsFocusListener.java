/*
 * On a lasting focus loss, clears fGroups when the groups text still equals the summary's list,
 * and otherwise stores " -G " plus the text for llchres to append.
 */
package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GroupsFocusListener extends FocusAdapter {
  private final TalteLioMod owner;

  GroupsFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      owner = instance;
  }

  @Override
public void focusLost(FocusEvent fe) {
    // A temporary loss, such as focus moving to another window, leaves the option as it was.
    if(fe.isTemporary()) return;
    if (owner.getJTextFieldGroups().getText().equals(owner.origGroups)) {
      owner.fGroups = null;
    } else {
      owner.fGroups = " -G " + owner.getJTextFieldGroups().getText();
    }
  }
} // GroupsFocusListener

package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GroupsFocusListener extends FocusAdapter {
  private final TalteLioMod _thisClass;

  GroupsFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      _thisClass = instance;
  }

  /**
   * Same rule as the Users field, giving " -G " plus the text when it differs from origGroups.
   */
  @Override
public void focusLost(FocusEvent fe) {
    if(fe.isTemporary()) return;
    if (_thisClass.getJTextFieldGroups().getText().equals(_thisClass.origGroups)) {
      _thisClass.fGroups = null;
    } else {
      _thisClass.fGroups = " -G " + _thisClass.getJTextFieldGroups().getText();
    }
  }
} // GroupsFocusListener

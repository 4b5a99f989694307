package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UsersFocusListener extends FocusAdapter {
  private final TalteLioMod _thisClass;

  UsersFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      _thisClass = instance;
  }

  /**
   * Same rule as the field's Enter action. The text goes after " -U " as typed, and temporary
   * focus losses are ignored.
   */
  @Override
public void focusLost(FocusEvent fe) {
    if(fe.isTemporary()) return;
    if (_thisClass.getJTextFieldUsers().getText().equals(_thisClass.origUsers)) {
      _thisClass.fUsers = null;
    } else {
      _thisClass.fUsers = " -U " + _thisClass.getJTextFieldUsers().getText();
    }
  }
} // UsersFocusListener

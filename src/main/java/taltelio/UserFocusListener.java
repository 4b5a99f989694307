package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UserFocusListener extends FocusAdapter {
  private final TalteLioMod _thisClass;

  UserFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      _thisClass = instance;
  }

  /**
   * Text equal to origUser clears fUser. Anything else, including an empty field, gives " -u "
   * plus the text.
   */
  @Override
public void focusLost(FocusEvent fe) {
    if(fe.isTemporary()) return;
    if (_thisClass.getJTextFieldUser().getText().equals(_thisClass.origUser)) {
      _thisClass.fUser = null;
    } else {
      _thisClass.fUser = " -u " + _thisClass.getJTextFieldUser().getText();
    }
  }
} // UserFocusListener

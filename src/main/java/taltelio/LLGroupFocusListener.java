package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LLGroupFocusListener extends FocusAdapter {
  private final TalteLioMod _thisClass;

  LLGroupFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      _thisClass = instance;
  }

  /**
   * Same rule as the field's Enter action. Text equal to origOwningGroup clears fOwningGroup;
   * anything else gives " -g " plus the text.
   */
  @Override
public void focusLost(FocusEvent fe) {
    if(fe.isTemporary()) return;
    if (_thisClass.getJTextFieldLLGroup().getText().equals(_thisClass.origOwningGroup)) {
      _thisClass.fOwningGroup = null;
    } else {
      _thisClass.fOwningGroup = " -g " + _thisClass.getJTextFieldLLGroup().getText();
    }
  }
} // LLGroupFocusListener

package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class JcfNodesFocusListener extends FocusAdapter {
  private final TalteLioMod _thisClass;

  JcfNodesFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      _thisClass = instance;
  }

  /**
   * There is no original to compare with, so every permanent focus loss sets fJCFNodes from the
   * field text.
   */
  @Override
public void focusLost(FocusEvent fe) {
    if(fe.isTemporary()) return;
    _thisClass.fJCFNodes = " -f " + _thisClass.getJTextFieldJCFNodes().getText();
  }
} // JcfNodesFocusListener

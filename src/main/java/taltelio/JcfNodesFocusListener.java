package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class JcfNodesFocusListener extends FocusAdapter {
  private final TalteLioMod owner;

  JcfNodesFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      owner = instance;
  }

  /**
   * There is no original to compare with, so every permanent focus loss sets fJCFNodes from the
   * field text.
   */
  @Override
public void focusLost(FocusEvent fe) {
    if(fe.isTemporary()) return;
    owner.fJCFNodes = " -f " + owner.getJTextFieldJCFNodes().getText();
  }
} // JcfNodesFocusListener

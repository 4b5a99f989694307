package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NodeListFocusListener extends FocusAdapter {
  private final TalteLioMod _thisClass;

  NodeListFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      _thisClass = instance;
  }

  /**
   * Same rule as the field's Enter action, so leaving the field records a changed node list.
   * Temporary focus losses are ignored.
   */
  @Override
public void focusLost(FocusEvent fe) {
    if(fe.isTemporary()) return;
    if (_thisClass.getJTextFieldNodeList().getText().equals(_thisClass.origNodeList)) {
      _thisClass.fNodeList = null;
    } else {
      _thisClass.fNodeList = " -h " + _thisClass.getJTextFieldNodeList().getText();
    }
  }
} // NodeListFocusListener

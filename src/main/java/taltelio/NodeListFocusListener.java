/*
 * On a lasting focus loss, sets fNodeList to null for the original node names or to " -h " plus
 * the typed text, the same flag the node dialog's OK sets.
 */
package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NodeListFocusListener extends FocusAdapter {
  private final TalteLioMod owner;

  NodeListFocusListener(TalteLioMod instance) {
      // Reference to the frame whose fields this listener updates
      owner = instance;
  }

  @Override
public void focusLost(FocusEvent fe) {
    // Temporary losses, such as switching windows, keep the recorded option unchanged.
    if(fe.isTemporary()) return;
    if (owner.getJTextFieldNodeList().getText().equals(owner.origNodeList)) {
      owner.fNodeList = null;
    } else {
      owner.fNodeList = " -h " + owner.getJTextFieldNodeList().getText();
    }
  }
} // NodeListFocusListener

package taltelio;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** This class is a focus listener for the number of nodes text field in the reservation
 * creation dialog (TalteLioCreate).
 */
class NumNodesFocusListener extends FocusAdapter {
	private final TalteLioCreate owner;
	NumNodesFocusListener(TalteLioCreate eventowner) {
		owner = eventowner;
	}

	public void focusGained(FocusEvent fe) {
		TalteLioCreate.positionCursor(fe);
	}

	// focuslistener actions
	public void focusLost(java.awt.event.FocusEvent e) {
		// Temporary focus loss, such as to another window, is ignored, so only moves within the
		// frame trigger the check.
		if (e.isTemporary()) return;

		// machines was filled by getJPanel19 while the frame was built, so its length is the
		// number of listed nodes.
		int numNodes = TalteLioCreate.checkNumberField(e);
		// The upper bound is checked first. A -1 from empty or non-digit text never exceeds it and
		// falls through to the lower-bound branch.
		if (numNodes > TalteLioCreate.machines.length) {
			JOptionPane.showMessageDialog((Component) e.getSource(),
					"More nodes are requested than available." + "The number of available nodes is " + TalteLioCreate.machines.length
							+ ".", "Too many nodes", JOptionPane.ERROR_MESSAGE);
			owner.getToolkit().beep();
			((JTextField) e.getSource()).requestFocus();
		}
		else if (numNodes < 1) {
			JOptionPane.showMessageDialog((Component) e.getSource(), "At least one node is required for a reservation.",
					"Node specification", JOptionPane.ERROR_MESSAGE);
			owner.getToolkit().beep();
			((JTextField) e.getSource()).requestFocus();
		}
	} // test whether the number of nodes is okay
}

package taltelio;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** This class is a focus listener for the minute text field in the reservation
 * creation dialog (TalteLioCreate).
 */
class MinuteFocusListener extends FocusAdapter {
	private final TalteLioCreate owner;
	MinuteFocusListener(TalteLioCreate eventowner) {
		owner = eventowner;
	}

	// focuslistener actions
	public void focusLost(java.awt.event.FocusEvent e) {
		// Temporary focus loss, such as to another window, is ignored, so only moves within the
		// frame trigger the check.
		if (e.isTemporary())
			return;

		int time = TalteLioCreate.checkNumberField(e);
		// Zero is allowed here, unlike the other fields; empty text yields -1 and is rejected.
		if (time < 0 || time > 59) {
			JOptionPane.showMessageDialog((Component) e.getSource(), "Enter a value from 00-59 for minutes.",
					"Start Time specification", JOptionPane.ERROR_MESSAGE);
			owner.getToolkit().beep();
			((JTextField) e.getSource()).requestFocus();
		}
	}

	public void focusGained(FocusEvent fe) {
		TalteLioCreate.positionCursor(fe);
	}

}

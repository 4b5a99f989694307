package taltelio;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** This class is a focus listener for the month text field in the reservation
 * creation dialog (TalteLioCreate).
 */
class MonthFocusListener extends FocusAdapter {
	private final TalteLioCreate owner;
	MonthFocusListener(TalteLioCreate eventowner) {
		owner = eventowner;
	}

	// focuslistener actions
	public void focusLost(java.awt.event.FocusEvent e) {
		// Temporary focus loss, such as to another window, is ignored, so only moves within the
		// frame trigger the check.
		if (e.isTemporary()) return;

		int date = TalteLioCreate.checkNumberField(e);
		// Accepts 1-12 as typed; leading zeros such as "03" are allowed, and empty text yields -1.
		if (date < 1 || date > 12) {
			JOptionPane.showMessageDialog((Component) e.getSource(), "Enter an integer from 1-12 indicating the month.",
					"Month specification", JOptionPane.ERROR_MESSAGE);
			owner.getToolkit().beep();
			((JTextField) e.getSource()).requestFocus();
		}
	}

	public void focusGained(FocusEvent fe) {
		TalteLioCreate.positionCursor(fe);
	}

}

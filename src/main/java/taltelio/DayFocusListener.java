package taltelio;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** This class is a focus listener for the day text field in the reservation
 * creation dialog (TalteLioCreate).
 */
class DayFocusListener extends FocusAdapter {
	private final TalteLioCreate owner;
	DayFocusListener(TalteLioCreate eventowner) {
		owner = eventowner;
	}

	// focuslistener actions
	public void focusLost(java.awt.event.FocusEvent e) {
		// Temporary focus loss, such as to another window, is ignored, so only moves within the
		// frame trigger the check.
		if (e.isTemporary()) return;

		int date = TalteLioCreate.checkNumberField(e);
		// 1-31 for every month. A day past the month's end rolls into the next month when llmkres
		// parses the start time.
		if (date < 1 || date > 31) {
			JOptionPane.showMessageDialog((Component) e.getSource(), "Enter an integer from 1-31 indicating the day of the month.",
					"Start Time specification", JOptionPane.ERROR_MESSAGE);
			owner.getToolkit().beep();
			((JTextField) e.getSource()).requestFocus();
		}
	}

	public void focusGained(FocusEvent fe) {
		TalteLioCreate.positionCursor(fe);
	}

}

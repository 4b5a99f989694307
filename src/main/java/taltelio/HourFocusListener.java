package taltelio;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** This class is a focus listener for the hour text field in the reservation
 * creation dialog (TalteLioCreate).
 */
class HourFocusListener extends FocusAdapter {
	private final TalteLioCreate owner;
	HourFocusListener(TalteLioCreate eventowner) {
		owner = eventowner;
	}

	// focuslistener actions
	public void focusLost(java.awt.event.FocusEvent e) {
		// Temporary focus loss, such as to another window, is ignored, so only moves within the
		// frame trigger the check.
		if (e.isTemporary()) return;

		int time = TalteLioCreate.checkNumberField(e);
		// Hours run 1-24, not 0-23. An hour of 24 becomes midnight of the next day when llmkres
		// parses the start time.
		if (time < 1 || time > 24) {
			JOptionPane.showMessageDialog((Component) e.getSource(), "Enter an integer from 1-24 indicating the hour.",
					"Start Time specification", JOptionPane.ERROR_MESSAGE);
			owner.getToolkit().beep();
			((JTextField) e.getSource()).requestFocus();
		}
	}

	public void focusGained(FocusEvent fe) {
		TalteLioCreate.positionCursor(fe);
	}

}

package taltelio;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** This class is a focus listener for the duration text field in the reservation
 * creation dialog (TalteLioCreate).
 */
class DurationFocusListener extends FocusAdapter {
	private final TalteLioCreate owner;
	DurationFocusListener(TalteLioCreate eventowner) {
		owner = eventowner;
	}

	// focuslistener actions
	public void focusLost(java.awt.event.FocusEvent e) {
		// Temporary focus loss, such as to another window or to the error dialog, is ignored. The
		// check runs only when focus moves within the frame.
		if (e.isTemporary())
			return;

		int duration = TalteLioCreate.checkNumberField(e);
		// Empty or non-digit text also lands here, because checkNumberField returns -1 for it.
		if (duration < 1) {
			JOptionPane.showMessageDialog((Component) e.getSource(), "A duration of at least one minute is required for a reservation.",
					"Duration specification", JOptionPane.ERROR_MESSAGE);
			owner.getToolkit().beep();
			((JTextField) e.getSource()).requestFocus();
		}
	}

	public void focusGained(FocusEvent fe) {
		TalteLioCreate.positionCursor(fe);
	}

}

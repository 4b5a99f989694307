package taltelio;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** This class is a focus listener for the year text field in the reservation
 * creation dialog (TalteLioCreate).
 */
class YearFocusListener extends FocusAdapter {
	private final TalteLioCreate owner;
	YearFocusListener(TalteLioCreate eventowner) {
		owner = eventowner;
	}

	// focuslistener actions
	public void focusLost(java.awt.event.FocusEvent e) {
		// Temporary focus loss, such as to another window, is ignored, so only moves within the
		// frame trigger the check.
		if (e.isTemporary()) return;

		int date = TalteLioCreate.checkNumberField(e);
		// There is no upper bound. Empty or non-digit text gives -1 and is rejected here.
		if (date < 2004) {
			JOptionPane.showMessageDialog((Component) e.getSource(), "Enter a two or four digit year.", "Start Time specification",
					JOptionPane.ERROR_MESSAGE);
			owner.getToolkit().beep();
			((JTextField) e.getSource()).requestFocus();
		}
	}

	public void focusGained(FocusEvent fe) {
		TalteLioCreate.positionCursor(fe);
	}

}

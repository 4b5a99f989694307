package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * This acts only on focus gain. Checking and recording the duration is done by
 * DurationFocusListener.
 */
class DurationCursorListener extends FocusAdapter {
	private final TalteLioMod owner;

	DurationCursorListener(TalteLioMod instance) {
	    // Reference to the frame that owns the duration field
	    owner = instance;
	}
	
	@Override
	public void focusGained(FocusEvent fe) {
		TalteLioCreate.positionCursor(fe);
	}
      } // DurationCursorListener

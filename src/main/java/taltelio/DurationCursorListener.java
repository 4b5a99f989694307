package taltelio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * This acts only on focus gain. Checking and recording the duration is done by
 * DurationFocusListener.
 */
class DurationCursorListener extends FocusAdapter {
	private final TalteLioMod _thisClass;

	DurationCursorListener(TalteLioMod instance) {
	    // Reference to the frame that owns the duration field
	    _thisClass = instance;
	}
	
	@Override
	public void focusGained(FocusEvent fe) {
		TalteLioCreate.positionCursor(fe);
	}
      } // DurationCursorListener

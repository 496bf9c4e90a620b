package app.text;

import com.evvato.amxremit.AppSessionPrefs;

/**
 * Adds no members; extends AppSessionPrefs, not the AbstractText chain
 */
abstract class AbstractWriter extends AppSessionPrefs {
	
}

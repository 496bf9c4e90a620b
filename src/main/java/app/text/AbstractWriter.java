package app.text;

/**
 * Adds no members; extends AppSessionPrefs, not the AbstractText chain
 */
abstract class AbstractWriter extends AppSessionPrefs {
	
}

package app.text;

/**
 * Adds no members; extends AppSession, not the AbstractText chain
 */
abstract class AbstractWriter extends AppSession {
	
}

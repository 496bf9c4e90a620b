/*
 * Compares chars: identical matches; with ignoreCase, uppercase forms, then lowercase of those
 * uppercase forms, are compared.
 */
package app.text;

abstract class CharCompare extends CharBase {

	public final static boolean charsEqual(final char c1, final char c2, boolean ignoreCase) {

		if (c1 == c2) return true;

		if (!ignoreCase) return false;
		char u1 = Character.toUpperCase(c1);
		char u2 = Character.toUpperCase(c2);
		return (u1 == u2) || Character.toLowerCase(u1) == Character.toLowerCase(u2);



	}
	
}

/*
 * Adds no members; extends AbstractScanner, extended by AbstractReader.
 */
package app.text;

abstract class AbstractTokenizer extends AbstractScanner {
	
}

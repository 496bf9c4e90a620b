/*
 * Adds no members; extends AbstractSearcher, extended by AbstractTokenizer.
 */
package app.text;

abstract class AbstractScanner extends AbstractSearcher {
	
}

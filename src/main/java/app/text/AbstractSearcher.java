/*
 * Adds no members; links AbstractMatcher to AbstractScanner in the chain.
 */
package app.text;

abstract class AbstractSearcher extends AbstractMatcher {
	
}

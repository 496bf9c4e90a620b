/*
 * Adds no members; deepest link, via Tokenizer, Scanner, Searcher, Matcher.
 */
package app.text;

abstract class AbstractReader extends AbstractTokenizer {
	
}

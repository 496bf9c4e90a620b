package app.text;

/**
 * Root of the abstract text chain (AbstractMatcher, AbstractSearcher, AbstractScanner,
 * AbstractTokenizer, AbstractReader); it adds no members either.
 */
abstract class AbstractText {

}

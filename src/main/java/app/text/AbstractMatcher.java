/*
 * Package-private abstract class adding no members, sitting directly on AbstractText.
 */
package app.text;

abstract class AbstractMatcher extends AbstractText {
	
}

/*
 * Exposes charCount publicly, returning CharBase.charCount's result for the code point.
 */
package app.text;

public abstract class CharUtils extends CharCompare {
    public static int charCount(int codePoint) {
        return CharBase.charCount(codePoint);
    }
}

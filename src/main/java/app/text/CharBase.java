/*
 * Shared static helper for the char classes that sizes a code point in UTF-16 units.
 */
package app.text;

/**
 * Base of the char helpers (CharCompare, CharUtils).
 */
abstract class CharBase {

    /**
     * Number of chars the code point takes in UTF-16: two for a supplementary code point
     * (a surrogate pair), one otherwise.
     */
    static int charCount(int codePoint) {
        // For example, 0x1F600 is at least 0x10000 and so gives 2, while 0x41 gives 1. Any value
        // below 0x10000, including a negative one, counts as 1.
        return codePoint >= 0x10000 ? 2 : 1;
    }
}

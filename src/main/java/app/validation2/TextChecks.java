/*
 * Single static blank check with a private constructor, so the class is never instantiated.
 */
package app.validation2;

/**
 * Checks on character sequences used by {@link Preconditions}.
 */
public final class TextChecks {

    private TextChecks() {
    }

    /** True when {@code text} is null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        // The loop returns false at the first non-whitespace char it meets. An empty sequence
        // never enters the loop and so counts as blank.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}

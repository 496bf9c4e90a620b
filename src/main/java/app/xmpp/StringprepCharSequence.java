/*
 * Holds one prepared string as an immutable CharSequence for the XMPP address parts. Subclasses
 * call validate on the prepared string before passing it to the constructor. Every CharSequence
 * method, hashCode and toString delegates to that string, and all are final. Equality is by string
 * form, so a Localpart and a Resourcepart holding the same text compare equal.
 */
package app.xmpp;

import java.io.Serializable;

import org.jxmpp.stringprep.XmppStringprepException;

public abstract class StringprepCharSequence implements CharSequence, Serializable {

    private final String value;

    protected StringprepCharSequence(String value) {
        this.value = value;
    }

    protected static void validate(String stringprepPreperadString) throws XmppStringprepException {
        final char[] bytes = stringprepPreperadString.toCharArray();
        // The limit counts chars: 1023 passes, 1024 throws.
        if (bytes.length > 1023) {
            throw new XmppStringprepException(stringprepPreperadString, "Given string is longer then 1023 bytes");
        }
        // Empty is checked after length, so "" reaches this line and throws.
        if (bytes.length == 0)
            throw new XmppStringprepException(stringprepPreperadString, "Argument can't be the empty string");
    }

    @Override
    public final char charAt(int index) {
        return value.charAt(index);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Compares against other.toString(), so any object whose string form matches counts as
        // equal.
        return value.equals(other.toString());
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final int length() {
        return value.length();
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return value.subSequence(start, end);
    }

    @Override
    public final String toString() {
        return value;
    }

}

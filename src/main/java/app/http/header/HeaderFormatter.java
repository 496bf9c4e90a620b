/*
 * Writes a NameValuePair as "name: value" into a GrowableCharBuffer. format checks the header and
 * gets a target from initBuffer: either the caller's buffer, cleared, or a new one of capacity 64.
 * It then has formatHeader fill that buffer and returns the same buffer. Both steps are protected,
 * so a subclass can change either one.
 */
package app.http.header;

import app.export.NameValuePair;
import app.validation2.GrowableCharBuffer;
import app.validation2.Preconditions;

public class HeaderFormatter {

    public static final HeaderFormatter DEFAULT = new HeaderFormatter();
    public static final HeaderFormatter INSTANCE = new HeaderFormatter();

    /**
     * Appends the textual representation of a header to the given buffer.
     *
     * @param buffer
     *            the buffer to append to
     * @param header
     *            the header to format
     */
    protected void formatHeader(final GrowableCharBuffer buffer, final NameValuePair header) {
        final String name = header.getName();
        final String value = header.getValue();
        // The size asked for up front is the name, plus the two characters of ": ", plus the
        // value; name "Host" with value "a.b" gives 4 + 2 + 3 = 9.
        int len = name.length() + 2;
        if (value != null) {
            len += value.length();
        }
        buffer.reserve(len);

        buffer.append(name);
        buffer.append(": ");
        if (value != null) {
            buffer.append(value);
        }
    }

    public GrowableCharBuffer format(final GrowableCharBuffer buffer, final NameValuePair header) {
        Preconditions.requireNonNull(header, "Header");
        final GrowableCharBuffer dst = initBuffer(buffer);
        formatHeader(dst, header);
        return dst;
    }

    protected GrowableCharBuffer initBuffer(final GrowableCharBuffer buffer) {
        final GrowableCharBuffer result;
        if (buffer != null) {
            // Clearing drops any earlier text, so the returned buffer holds only this header.
            buffer.clear();
            result = buffer;
        } else {
            result = new GrowableCharBuffer(64);
        }
        return result;
    }
}

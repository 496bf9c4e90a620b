/*
 * Accumulates chars in an array that grows on demand, tracking how many slots are in use
 * separately from capacity. Appends write at the used length and advance it. When space runs out,
 * capacity becomes at least double the old one, so the cost of growth is amortised. toString
 * copies only the used prefix into a new String.
 */
package app.validation2;

import java.io.Serializable;

public final class GrowableCharBuffer implements Serializable {
    private char[] buffer;
    private int length;

    public GrowableCharBuffer(int capacity) {
        super();
        Preconditions.requireNonNegative(capacity, "Buffer capacity");
        this.buffer = new char[capacity];
    }

    private void ensureCapacity(int required) {
        // With capacity 4 and length 4, appending a 10-char string needs 14, so max(8, 14) gives
        // 14; from capacity 0, doubling stays 0 and the required size wins.
        final int newLen = Math.max(this.buffer.length << 1, required);
        final char[] oldbuffer = this.buffer;
        this.buffer = new char[newLen];
        System.arraycopy(oldbuffer, 0, this.buffer, 0, this.length);
    }

    public void append(final char ch)
    {
        int required = this.length + 1;
        if (required > this.buffer.length) {
            ensureCapacity(required);
        }
        this.buffer[this.length] = ch;
        this.length = required;
    }

    public void append(final String str) {
        String s = str;
        // A null string is appended as the four characters "null".
        if (s == null) s = "null";
        final int strLen = s.length();
        final int required = this.length + strLen;
        if (required > this.buffer.length) {
            ensureCapacity(required);
        }
        s.getChars(0, strLen, this.buffer, this.length);
        this.length = required;
    }

    /**
     * Only the length resets; capacity and old chars stay, later appends overwrite them.
     */
    public void clear() {
        this.length = 0;
    }

    public void reserve(int addl) {
        if (addl <= 0) return;

        int cap = this.buffer.length;
        int req = this.length;

        // With capacity 10, length 7 and addl 5, 5 exceeds the 3 free slots, so capacity grows to
        // max(20, 12) = 20.
        if (addl > (cap - req)) {
            ensureCapacity(req + addl);
        }

    }

    @Override
    public String toString() {
        return new String(this.buffer, 0, this.length);
    }
}

/*
 * Reads EBML variable-length integers, where the position of the first set bit in the first byte
 * gives the total length of 1 to 8 bytes. getVarintLength finds that length, parseVarint joins the
 * bytes big-endian from an 8-byte buffer and can clear the marker bit, and readVarint combines the
 * two while reading from an ExtractorInput. The fields state and length persist between calls.
 */
package app.media.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;


final class EbmlVarintReader {
    /**
     * Index i holds the marker bit for a varint that is i+1 bytes long.
     */
    private static final long[] lengthMasks=new long[]{0x80L,0x40L,0x20L,0x10L,0x08L,0x04L,0x02L,0x01L};
    private final byte[] buffer;
    private int state;
    private int length;

    public EbmlVarintReader() {
        buffer = new byte[8];
    }

    public static long parseVarint(byte[] buffer, int varintLength, boolean removeMask) {
        long value = buffer[0] & 0xFF;
        if (removeMask) {
            value &= ~lengthMasks[varintLength - 1];
        }
        // For example, bytes {0x40, 0x02} with length 2 and the mask removed: the first byte
        // becomes 0, then 0<<8|0x02 gives 2.
        for (int i = 1; i < varintLength; i++) {
            value <<= 8;
            value |= buffer[i] & 0xFF;
        }
        return value;
    }


    public static int getVarintLength(int firstByte) {
        for (int i = 0; i < lengthMasks.length; i++) {
            if ((firstByte & lengthMasks[i]) != 0) {
                return i + 1;
            }
        }
        // Returns -1 only when the first byte is 0, because no marker bit is set.
        return -1;
    }

    public int getLength(){
        return length;
    }

    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength)
            throws IOException {
        // When state is 1, the first byte was already read and its length is known, so a call made
        // after the rest-of-bytes read threw does not read the first byte again.
        if (state == 0) {
            if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
                // Failed to read first byte.
                return -1;
            }
            length = getVarintLength(buffer[0] & 0xFF);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        if (length > maxLength) {
            // We need more bytes than allowed by maxLength. Discard progress and return -2.
            state = 0;
            // -2 means the varint is too long, as distinct from -1, which means end of input.
            return -2;
        }
        if (length != 1) {
            input.readFully(buffer, 1, length - 1);
        }
        state = 0;
        return parseVarint(buffer, length, removeLengthMask);
    }

    public void reset() {
         state = 0;
         length = 0;
    }
}

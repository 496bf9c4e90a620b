/*
 * Peeks at the start of an input, without consuming it, to decide whether it begins with an EBML
 * header. It scans up to 1024 bytes, or fewer when the known length is shorter, for the EBML id.
 * It then reads the header size and walks the header's child elements, each an id vint and a size
 * vint followed by content that it skips. The input is accepted only if the walk ends exactly at
 * the header's end. position counts the bytes peeked from the start.
 */
package app.media.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;


final class WebmProber {

    private static final int ID_EBML = 440786851;

    private static final int ENCODING_MAX_SIZE = 1024;
    private final ParsableByteArray scratch;
    private  int position;


    public WebmProber() {
        scratch = new ParsableByteArray(8);
    }

    /**
     * Peeks one vint and returns Long.MIN_VALUE when its first byte is 0. The loop counts leading
     * zero bits to find the extra length. For example, 0x42 0x86 gives mask 0x40 and length 1, so
     * the value is 0x02, then 0x0286.
     */
    private long readVintValue(ExtractorInput input) throws IOException {
        int length;
        input.peekFully(scratch.getData(), 0, 1);
        int value = scratch.getData()[0] & 0xFF;

        if (value == 0) return Long.MIN_VALUE;
        int mask = 0x80;
        for (length = 0; (value & mask) == 0; length++) {
            mask >>= 1;
        }

        value &= ~mask;
        input.peekFully(scratch.getData(), 1, length);
        for (int i = 0; i < length; i++) {
            value <<= 8;
            value += scratch.getData()[i +1] & 0xFF;
        }

        // Advances position by every byte this vint used: the first byte plus length extra bytes.
        position += length+1;
        return value;
    }

    public boolean probe(ExtractorInput input) throws IOException {
        long inputLength = input.getLength();
        int bytesToSearch = ENCODING_MAX_SIZE;
        long result = 0;
        if (inputLength != -1 && inputLength <= ENCODING_MAX_SIZE) {
            bytesToSearch = (int)inputLength;
        }
        input.peekFully(scratch.getData(), 0, 4);
        result = scratch.readUnsignedInt();
        position = 4;
        while (result != ID_EBML) {
            // Returns false once position reaches bytesToSearch without finding the id.
            if (++position == bytesToSearch) return false;
            input.peekFully(scratch.getData(), 0, 1);
            result = result << 8 & ~0xFF | scratch.getData()[0] & 0xFF;
        }
        long headerSize = readVintValue(input);
        long headerStart = position;
        // Rejects a missing size, or a header that would reach or pass the known end of the input.
        if (headerSize == Long.MIN_VALUE || (inputLength != -1 && headerStart + headerSize >= inputLength)) {
            return false;
        }
        while (position < headerStart + headerSize) {
            if (readVintValue(input) == Long.MIN_VALUE) {
                return false;
            }
            long elementSize = readVintValue(input);
            // The negative check also catches Long.MIN_VALUE, and sizes above int range are
            // rejected because the skip takes an int.
            if (elementSize < 0 || elementSize > Integer.MAX_VALUE) {
                return false;
            }
            if (elementSize != 0) {
                int sizeInt = (int)elementSize;
                input.advancePeekPosition(sizeInt);
                position += sizeInt;
            }
        }
        // Children that overshoot the header end make the probe fail.
        return position == headerStart + headerSize;
    }

}

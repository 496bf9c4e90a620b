/*
 * Range decoder over a byte array taken from an ArrayCache. init checks a leading zero byte and
 * reads the 4-byte initial code, then copies the rest of the chunk to the end of the buffer for
 * normalize to consume one byte at a time. copyTo hands the buffer back to the cache.
 */
package lzma;

import java.io.DataInputStream;
import java.io.IOException;

import org.tukaani.xz.CorruptedInputException;

public final class RangeDecoderFromBuffer extends RangeDecoder {

    private final byte[] buffer;
    private int bufferPos;

    public RangeDecoderFromBuffer(int inSize, org.tukaani.xz.ArrayCache outCache) {
        // Sized for the largest input minus its 5-byte header, and bufferPos at the end means no
        // bytes are pending until init.
        buffer = outCache.getByteArray(inSize - 5, false);
        bufferPos = buffer.length;
    }

    @Override
    public void normalize() throws CorruptedInputException {
        // Shift in the next byte once the top byte of range is zero
        if (((range) & 0xFF000000) == 0) {
            try {
                code = (code << 8) | (buffer[bufferPos++] & 0xFF);
                range <<= 8;
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new CorruptedInputException();
            }
        }
    }

    public boolean isFinished() {
        // Finished only when every buffered byte was consumed and code has reached 0.
        return bufferPos == buffer.length && code == 0;
    }

    public void init(DataInputStream input, int inSize) throws IOException {
        if (inSize < 5) {
            // 1 + 4
            throw new CorruptedInputException();
        }
        if (input.readUnsignedByte() != 0) {
            throw new CorruptedInputException();
        }

        code = input.readInt();
        range = 0xFFFFFFFF;

        inSize = inSize - 5;

        // Bytes are right-aligned so that reading ends exactly at buffer.length, which isFinished
        // tests; a 100-byte buffer with inSize 45 gets 40 bytes at 60..99.
        bufferPos = buffer.length - inSize;

        input.readFully(buffer, bufferPos, inSize);
    }

    public void copyTo(org.tukaani.xz.ArrayCache outCache) {
        outCache.putArray(buffer);
    }
}

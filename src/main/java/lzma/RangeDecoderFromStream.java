/*
 * Range decoder that pulls bytes straight from an InputStream; the constructor consumes the
 * header, a zero byte and then the 4-byte initial code.
 */
package lzma;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.CorruptedInputException;

public final class RangeDecoderFromStream extends RangeDecoder {
    private final DataInputStream input;

    public RangeDecoderFromStream(InputStream in) throws IOException {
        input = new DataInputStream(in);
        if (input.readUnsignedByte() != 0) {
            throw new CorruptedInputException();
        }
        code = input.readInt();
        range = 0xFFFFFFFF;
    }

    @Override
    public void normalize() throws IOException {
        // Shift in the next byte once the top byte of range is zero
        if ((range & 0xFF000000) == 0) {
            // At end of stream readUnsignedByte throws EOFException, which propagates out of every
            // decode method.
            code = (code << 8) | input.readUnsignedByte();
            range <<= 8;
        }
    }

    public boolean isFinished() {
        // Unlike the buffered decoder, no byte count is checked, only that code is 0.
        return code == 0;
    }

}

/*
 * Encodes a fixed mix of symbols with the range encoder of XZ for Java, then decodes the bytes
 * with the project's RangeDecoderFromStream and RangeDecoderFromBuffer. Decoding returns the right
 * values only if each side reads the symbols in the same order, from probability arrays of the
 * same sizes and starting values. For that reason encode and decodeAndCheck mirror each other step
 * for step.
 */
package lzma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tukaani.xz.ArrayCache;
import org.tukaani.xz.CorruptedInputException;
import org.tukaani.xz.rangecoder.RangeEncoderToBuffer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

/** The range decoder reads back what XZ's range encoder wrote. */
@RunWith(RobolectricTestRunner.class)
public class RangeDecoderTest {

    /**
     * Each bit is coded with probability index bit & 3, so zeros use slot 0 and ones use slot 1,
     * and each slot adapts to its own run of equal bits.
     */
    private static final int[] BITS = {0, 1, 1, 0, 0, 0, 1, 0, 1, 1, 1, 0};

    /** Bits, an 8-symbol bit tree, a reverse bit tree and 13 direct bits, as XZ encodes them. */
    private static byte[] encode() throws IOException {
        RangeEncoderToBuffer encoder = new RangeEncoderToBuffer(256, ArrayCache.getDummyCache());
        // The array lengths set the symbol ranges: 8 entries give a 3-bit tree for 0 to 7, so 5
        // fits; 16 entries give a 4-bit reverse tree for 0 to 15, so 11 (binary 1011) fits.
        short[] bitProbs = new short[4];
        short[] treeProbs = new short[8];
        short[] reverseProbs = new short[16];
        LzmaUtils.initProbs(bitProbs);
        LzmaUtils.initProbs(treeProbs);
        LzmaUtils.initProbs(reverseProbs);
        for (int bit : BITS) {
            encoder.encodeBit(bitProbs, bit & 3, bit);
        }
        encoder.encodeBitTree(treeProbs, 5);
        encoder.encodeReverseBitTree(reverseProbs, 11);
        // 0x1ABC is 6844, below 2^13 = 8192, so it fits in the 13 direct bits.
        encoder.encodeDirectBits(0x1ABC, 13);
        // finish flushes the bytes still held in the encoder; writing before it would leave out
        // the end of the stream.
        encoder.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encoder.write(out);
        return out.toByteArray();
    }

    private static void decodeAndCheck(RangeDecoder decoder) throws IOException {
        short[] bitProbs = new short[4];
        short[] treeProbs = new short[8];
        short[] reverseProbs = new short[16];
        LzmaUtils.initProbs(bitProbs);
        LzmaUtils.initProbs(treeProbs);
        LzmaUtils.initProbs(reverseProbs);
        for (int bit : BITS) {
            assertEquals(bit, decoder.decodeBit(bitProbs, bit & 3));
        }
        assertEquals(5, decoder.decodeBitTree(treeProbs));
        assertEquals(11, decoder.decodeReverseBitTree(reverseProbs));
        assertEquals(0x1ABC, decoder.decodeDirectBits(13));
    }

    @Test
    public void decodesFromAStreamAndFromABuffer() throws IOException {
        byte[] data = encode();

        RangeDecoderFromStream fromStream = new RangeDecoderFromStream(new ByteArrayInputStream(data));
        decodeAndCheck(fromStream);
        // The decoder is expected to report the end of the data right after the last symbol.
        assertTrue(fromStream.isFinished());

        RangeDecoderFromBuffer fromBuffer = new RangeDecoderFromBuffer(data.length, ArrayCache.getDummyCache());
        fromBuffer.init(new DataInputStream(new ByteArrayInputStream(data)), data.length);
        decodeAndCheck(fromBuffer);
        assertTrue(fromBuffer.isFinished());
    }

    @Test
    public void refusesDataThatDoesNotStartWithAZeroByte() throws IOException {
        byte[] data = encode();
        // The range encoder's output begins with a zero byte, so setting it to 1 leaves the rest
        // intact and tests only that check, in both the constructor and init.
        data[0] = 1;
        try {
            new RangeDecoderFromStream(new ByteArrayInputStream(data));
            fail("a non-zero first byte must be refused");
        } catch (CorruptedInputException expected) {
        }
        try {
            new RangeDecoderFromBuffer(data.length, ArrayCache.getDummyCache())
                    .init(new DataInputStream(new ByteArrayInputStream(data)), data.length);
            fail("a non-zero first byte must be refused");
        } catch (CorruptedInputException expected) {
        }
        // Fewer than the five header bytes is refused too.
        try {
            // All four bytes are zero, so only the length, not the first byte, can make this fail.
            new RangeDecoderFromBuffer(5, ArrayCache.getDummyCache())
                    .init(new DataInputStream(new ByteArrayInputStream(new byte[4])), 4);
            fail("a short input must be refused");
        } catch (CorruptedInputException expected) {
        }
    }
}

/*
 * Range decoder for LZMA bit streams: subclasses supply bytes through normalize, and the decode
 * methods read adaptive single bits, bit trees and fixed-probability direct bits by splitting
 * range and subtracting from code.
 */
package lzma;

import java.io.IOException;

public abstract class RangeDecoder extends LzmaUtils {
    int range = 0;
    int code = 0;

    public abstract void normalize() throws IOException;

    public int decodeBit(short[] probs, int index) throws IOException {
        normalize();
        int prob = probs[index];
        // Probabilities are on a 2048 scale, and bound is the share of range given to a 0 bit;
        // prob 1024 splits range in half.
        int bound = (range >>> 11) * prob;

        // Unsigned comparison of code and bound
        if ((code ^ 0x80000000) < (bound ^ 0x80000000)) {
            range = bound;
            // Each decoded bit moves its probability 1/32 of the way toward that bit; prob 1024
            // becomes 1056 after a 0 and 992 after a 1.
            probs[index] = (short) (prob + ((2048 - prob) >>> 5));
            return 0;
        } else {
            range -= bound;
            code -= bound;
            probs[index] = (short) (prob - (prob >>> 5));
            return 1;
        }
    }

    public int decodeBitTree(short[] probs) throws IOException {
        int bit = decodeBit(probs, 1);
        int m = 1;
        while (true) {
            m = (m << 1) | bit;

            // For a power-of-two length the loop reads log2(length) bits; with length 8 it decodes
            // three bits, m ends in 8..15, and subtracting 8 removes the leading 1 to give 0..7.
            if (m >= probs.length) {
                break;
            }

            bit = decodeBit(probs, m);
        }
        return m - probs.length;
    }

    public int decodeDirectBits(int n) throws IOException {
        int result = 0;
        // Reads n bits for n of at least 1; the counter is tested only after each bit.
        int i = n;
        do {
            normalize();

            range >>>= 1;
            // t is 1 when code < range (unsigned), otherwise 0
            int t = (code - range) >>> 31;
            code -= range & (t - 1);
            result = (result << 1) | (1 - t);
        } while (--i != 0);
        return result;
    }

    public int decodeReverseBitTree(short[] probs) throws IOException {
        int result = 0;
        int m = 1;
        int bitIndex = 0;
        while (true) {
            int bit = decodeBit(probs, m);
            m = (m << 1) | bit;
            // Bits go in least significant first, so the first decoded bit becomes bit 0 of the
            // result.
            result |= (bit << (bitIndex++));
            if (m >= probs.length) {
                break;
            }
        }
        return result;
    }

}

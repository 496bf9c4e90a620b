/*
 * Resets every probability in an array to 1024, half of the 2048 scale that RangeDecoder.decodeBit
 * works against.
 */
package lzma;

import java.util.Arrays;

public abstract class LzmaUtils {


    public static final void initProbs(short[] probs) {
        Arrays.fill(probs, (short) 1024);
    }

}

/*
 * Holds one static copy helper, and the private constructor keeps the class from being
 * instantiated.
 */
package arrays;

/**
 * Byte-array helpers.
 */
public final class ByteArrays {

    private ByteArrays() {
    }

    /**
     * A copy of the array that the caller may keep or change freely; null stays null.
     */
    public static byte[] copyOf(byte[] data) {
        // Cloning a byte array gives a new array with the same bytes, so changes to either array
        // leave the other as it is.
        return data == null ? null : data.clone();
    }
}

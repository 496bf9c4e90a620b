/*
 * Reverses a layered string encoding in a fixed order. It rotates the text, Base64-decodes it,
 * removes the key's SHA-256 hex digest, rotates again and Base64-decodes once more. sha256Hex
 * supplies the text that is stripped between the two decodes.
 */
package app.common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class StringCipher {


    public static String base64Decode(String input) throws UnsupportedEncodingException {
        return new String(Base64.decode(input, Base64.DEFAULT), "UTF-8");
    }

    /**
     * Moves the last count characters to the front, e.g. "abcdef" with 2 gives "efabcd". count is
     * reduced modulo the length, so an empty input throws ArithmeticException.
     */
    public static String rotateRight(String input, int count) {
        count = count % input.length();
        return input.substring((input.length() - count)) + input.substring(0, (input.length() - count));
    }

    /**
     * Returns null if UTF-8 is unsupported. Malformed Base64 throws IllegalArgumentException out
     * of this method instead of returning null.
     */
    public static String decryptWithKey(String input, String key) {
        String decoded = rotateRight(input, 6);
        try {
            decoded = base64Decode(decoded);
            decoded = decoded.replace(sha256Hex(key), "");
            decoded = rotateRight(decoded, 3);
            decoded = base64Decode(decoded);
            return decoded;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the lowercase hex of the digest of the input's bytes in the platform default
     * charset, or null when SHA-256 is unavailable.
     */
    public static String sha256Hex(String input) {
        String toReturn = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(input.getBytes());
            // The hex form drops leading zeros: pad back to the full 64 hex digits.
            toReturn = new BigInteger(1, digest.digest()).toString(16);
            while (toReturn.length() < 64) {
                toReturn = "0" + toReturn;
            }
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Exception thrown"
                    + " for incorrect algorithm: " + e);
        }
        return toReturn;
    }
}

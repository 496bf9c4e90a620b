/*
 * Rebuilds the server's token format in the test and checks that StringCipher.decryptWithKey
 * returns the plain text; the rotateRight helper is also checked on its own.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.util.Base64;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OTP token decoding that order history rests on (OrderHistoryItemViewModel). */
@RunWith(RobolectricTestRunner.class)
public class StringCipherTest {

    private static String b64(String s) {
        // NO_WRAP keeps line breaks out of the encoding, so the rotations below move only Base64
        // characters.
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String rotateLeft(String s, int n) {
        // Moves the first n characters to the end: rotateLeft("abcdef", 2) is "cdefab", and an n
        // above the length throws.
        return s.substring(n) + s.substring(0, n);
    }

    /** The server's side: Base64, rotate, add the key's SHA-256 (64 hex digits), Base64, rotate. */
    private static String token(String plain, String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        String inner = rotateLeft(b64(plain), 3);
        // %064x pads the digest to 64 hex digits; BigInteger's plain hex form would drop a leading
        // zero digit and leave fewer than 64.
        return rotateLeft(b64(inner + String.format("%064x", new BigInteger(1, digest))), 6);
    }

    @Test
    public void decodesTokenBuiltWithTheKey() throws Exception {
        assertEquals("482913", StringCipher.decryptWithKey(token("482913", "order-key"), "order-key"));
    }

    @Test
    public void keyWhoseDigestBeginsWithZero() throws Exception {
        // SHA-256("k2") begins with a zero digit: its 64-digit form must still be stripped
        assertEquals("7731", StringCipher.decryptWithKey(token("7731", "k2"), "k2"));
    }

    @Test
    public void rotateRightMovesTheTailToTheFront() {
        // Rotating right by 2 brings the last two characters to the front, undoing rotateLeft by
        // 2; a full-length rotation returns the string unchanged.
        assertEquals("efabcd", StringCipher.rotateRight("abcdef", 2));
        assertEquals("abcdef", StringCipher.rotateRight("abcdef", 6));
    }
}

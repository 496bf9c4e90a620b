/*
 * Tests that Preconditions return valid arguments unchanged and throw IllegalArgumentException
 * otherwise. The messages read as the label plus "may not be null" or "may not be blank". It also
 * checks that GrowableCharBuffer refuses a negative capacity.
 */
package app.validation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The argument checks the HTTP header formatting rests on (through GrowableCharBuffer). */
public class PreconditionsTest {

    @Test
    public void blankAndNegativeArgumentsAreRefused() {
        assertEquals("Accept", Preconditions.requireNotBlank("Accept", "Header name"));
        IllegalArgumentException nullName = assertThrows(IllegalArgumentException.class,
                () -> Preconditions.requireNotBlank(null, "Header name"));
        assertEquals("Header name may not be null", nullName.getMessage());
        IllegalArgumentException blankName = assertThrows(IllegalArgumentException.class,
                () -> Preconditions.requireNotBlank(" \t", "Header name"));
        assertEquals("Header name may not be blank", blankName.getMessage());
        // Zero is allowed and comes back as is; only values below zero are refused.
        assertEquals(0, Preconditions.requireNonNegative(0, "Buffer capacity"));
        assertThrows(IllegalArgumentException.class, () -> new GrowableCharBuffer(-1));
    }
}

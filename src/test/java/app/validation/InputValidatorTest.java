/*
 * Tests InputValidator's name and e-mail checks. isAlphaSpace allows only letters and spaces, and
 * it also accepts the empty string. isNotEmpty rejects only null and "", so a lone space counts as
 * filled. isEmail needs both a user part and a domain after the @.
 */
package app.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The name and e-mail checks the profile and beneficiary forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    @Test
    public void namesTakeLettersAndSpacesOnly() {
        assertTrue(InputValidator.isAlphaSpace("Mary Ann"));
        // The pattern accepts an empty name; emptiness is isNotEmpty's job.
        assertTrue(InputValidator.isAlphaSpace(""));
        assertFalse(InputValidator.isAlphaSpace("John2"));
        // An apostrophe is neither a letter nor a space, so the name is refused.
        assertFalse(InputValidator.isAlphaSpace("O'Neil"));
        assertFalse(InputValidator.isNotEmpty(null));
        assertFalse(InputValidator.isNotEmpty(""));
        // Only length matters here, not whitespace: " " counts as not empty.
        assertTrue(InputValidator.isNotEmpty(" "));
    }

    @Test
    public void emailNeedsUserAndDomain() {
        assertTrue(InputValidator.isEmail("user.name@example.com"));
        assertFalse(InputValidator.isEmail("user.example.com"));
        assertFalse(InputValidator.isEmail("user@"));
    }
}

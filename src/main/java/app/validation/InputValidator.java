/*
 * Static string checks: letters and spaces only (an empty string passes), non-null and non-empty,
 * and Android's email pattern. isAlphaSpace throws on null.
 */
package app.validation;

import android.util.Patterns;

public abstract class InputValidator {

    public static boolean isAlphaSpace(String name) {
        return name.matches("^[a-zA-Z ]*$");
    }

    public static boolean isNotEmpty(String name) {
        return name != null && name.length() > 0;
    }

    public static boolean isEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}

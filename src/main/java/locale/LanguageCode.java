/*
 * Lists the supported app languages. Each constant carries the name that is stored, which here is
 * the same as the constant's own name.
 */
package locale;

/**
 * The app languages, each with the name that AppSessionPrefs stores as the chosen language.
 * The name is a public field so Java and Kotlin callers both read it as {@code LanguageCode.X.language}.
 */
public enum LanguageCode {
    English("English"),
    Arabic("Arabic"),
    Hindi("Hindi"),
    Bengali("Bengali"),
    Malayalam("Malayalam"),
    Gujarati("Gujarati"),
    Telugu("Telugu"),
    Marathi("Marathi"),
    Sinhala("Sinhala");

    /**
     * Final and set once for each constant, so reading the field directly gives the same value a
     * getter would.
     */
    public final String language;

    LanguageCode(String language) {
        this.language = language;
    }
}

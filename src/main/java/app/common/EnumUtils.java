package app.common;

/**
 * Looks up an enum constant by its upper-cased name, returning null when there is none.
 */
public abstract class EnumUtils {

    /**
     * Returns null for a null value or for a name with no matching constant; the failed lookup is
     * only printed.
     */
    public static Enum valueOfOrNull(Class enumType, String value) {
        if (value == null)
            return null;
        try {
            // The value is upper-cased, so only enums with upper-case constant names can match.
            return Enum.valueOf(enumType, value.toUpperCase());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }
}

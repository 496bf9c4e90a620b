/*
 * Throws ClassCastException naming the value's runtime class for any non-null argument; null
 * passes, as it would through a cast.
 */
package android.support.v4.media.session;

/**
 * What is left of a cast to a class the shrinker removed: no object of that class can exist, so any
 * non-null value fails the cast.
 */
public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static void consume(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}

/*
 * Exposes one int resource identifier, set once in a static initializer.
 */
package app.res2;

public abstract class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131230974;
    }
}

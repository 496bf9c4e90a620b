package app.res;

/**
 * Holds a fixed generated view id for code that cannot reference resources directly.
 */
public abstract class ResourceIds {
    // Android view id
    public static final int resourceId = 0x7f0a0166;
}

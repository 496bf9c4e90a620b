/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package app.resources;

public abstract class SingleResourceIds {

    public static final int resId = 2130969736;

}

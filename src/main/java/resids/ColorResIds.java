/*
 * Holds three color resource ids as compile-time integer constants.
 */
package resids;

public abstract class ColorResIds {
    public static final int color1 = 2131100726;
    public static final int color2 = 2131100727;
    public static final int color3 = 2131100728;
}

/*
 * Holds three dimension resource ids as compile-time integer constants.
 */
package resids;

public abstract class DimenResIds {
    public static final int dimen1 = 2131362591;
    public static final int dimen2 = 2131362595;
    public static final int dimen3 = 2131362597;
}

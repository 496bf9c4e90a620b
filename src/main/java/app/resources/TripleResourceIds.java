/*
 * Holds three integer resource identifiers as compile-time constants whose values run one after
 * another.
 */
package app.resources;

public abstract class TripleResourceIds {

    public static final int   firstResId = 2131166156;
    public static final int  secondResId = 2131166157;
    public static final int    thirdResId = 2131166158;

}

/*
 * Holds one layout resource id as a compile-time integer constant.
 */
package resids;

public abstract class LayoutResIds {
    public static final int layout1 = 2131558697;
}

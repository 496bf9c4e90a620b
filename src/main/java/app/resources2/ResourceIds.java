/*
 * Constants 0 to 3 index the four entries of attributeResIds.
 */
package app.resources2;

public abstract class ResourceIds {
    public final static int FIRST = 0;
    public final static int SECOND = 1;
    public final static int THIRD = 2;
    public final static int FOURTH = 3;
    public static final int[] attributeResIds = {2130968782, 2130968824, 2130969880, 2130969881};
}

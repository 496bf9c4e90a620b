package app.core;

// Resource ids kept as raw values.
public abstract class ResourceIds {

    /**
     * Assigned once in the static initializer below.
     */
    public static final int FIRST_VIEW_ID;
    public static final int SECOND_VIEW_ID;

    static {
        FIRST_VIEW_ID = 2131362567;
        SECOND_VIEW_ID = 2131362882;
    }

}

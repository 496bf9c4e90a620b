package app.binding;

import android.util.SparseArray;
import android.view.View;

public abstract class ViewTagBindings {
    /**
     * Holds nothing that the shown methods read or write; tags live on the views themselves.
     */
    private static final SparseArray tagStorage;

    static {
        tagStorage = new SparseArray();
    }

    // Stores the new tag value and hands back the one it replaced.
    public static Object swapViewTag(View view, Object value, int key) {
        Object tag = view.getTag(key);
        view.setTag(key, value);
        return tag;
    }
}

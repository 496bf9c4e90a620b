/*
 * Re-exports the data-binding library's textWatcher resource id as a constant that binding code
 * can use as a view tag key.
 */
package viewtags;

/**
 * View tag keys that the binding adapters keep their helpers under. A tag key must be a resource
 * id; the text watcher key is the one the data-binding adapters library declares.
 */
public final class TagIds {
    public static final int textWatcher = androidx.databinding.library.baseAdapters.R.id.textWatcher;

    private TagIds() {
    }
}

/*
 * Reports when an activity's soft keyboard shows or hides, by listening to layout passes of the
 * first child of its content view. Watchers are kept in a static map keyed by listener. register
 * replaces any earlier watcher for the same listener, and unregister detaches it from the view
 * tree. On each layout the visible window frame is compared with the root view height, and the
 * listener hears only changes from the last reported state.
 */
package app.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public class KeyboardVisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The static map keeps each watcher, and through it the activity's view, reachable until
     * unregister is called for its listener.
     */
    private static HashMap<VisibilityListener, KeyboardVisibilityWatcher> watchers = new HashMap<>();

    private View contentView;
    private float density;
    private VisibilityListener listener;
    /**
     * Null until the first layout pass, so the first pass always notifies the listener.
     */
    private Boolean lastVisible = null;

    private KeyboardVisibilityWatcher(Activity activity, VisibilityListener listener) {
        this.listener = listener;
        // The content view must already have a child when the watcher is built, i.e. after
        // setContentView.
        this.contentView = ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    public static void register(Activity activity, VisibilityListener listener) {
        unregister(listener);
        watchers.put(listener, new KeyboardVisibilityWatcher(activity, listener));
    }

    public static void unregister(VisibilityListener listener) {
        if (watchers.containsKey(listener)) {
            KeyboardVisibilityWatcher watcher = watchers.get(listener);
            watcher.detach();
            watchers.remove(listener);
        }
    }

    private void detach() {
        this.listener = null;
        this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);

        int screenHeight = contentView.getRootView().getHeight();
        int keypadHeight = screenHeight - (r.bottom - r.top);

        // The height hidden below the visible frame is converted to dp, and more than 200 dp
        // counts as shown. For example, 1200 px hidden at density 3 is 400 dp, so the keyboard
        // counts as visible.
        boolean visible = ((float)keypadHeight / density) > 200;
        if (this.listener != null && (this.lastVisible == null || visible != this.lastVisible.booleanValue())) {
            this.lastVisible = visible;
            listener.onVisibilityChanged(visible);
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}

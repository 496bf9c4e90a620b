/*
 * Turns RecyclerView scroll callbacks into one of three states for the screen's listener. The
 * state is sent on every scroll event, not only when it changes.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.interfaces.CustomScrollListenerInt;

/**
 * Reports the scroll direction of a list to its screen: 0 while the user scrolls back up, 1 while
 * scrolling down and 2 once the list is back at its top.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {

    public static final int SCROLLING_UP = 0;
    public static final int SCROLLING_DOWN = 1;
    public static final int AT_TOP = 2;

    private final CustomScrollListenerInt listener;

    public ScrollListener(CustomScrollListenerInt listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The top check comes before direction, so an upward scroll that reaches the top reports
        // AT_TOP rather than SCROLLING_UP. A zero dy anywhere else reports nothing.
        if (!recyclerView.canScrollVertically(-1)) {
            listener.onScrollChangedListener(AT_TOP);
        } else if (dy > 0) {
            listener.onScrollChangedListener(SCROLLING_DOWN);
        } else if (dy < 0) {
            listener.onScrollChangedListener(SCROLLING_UP);
        }
    }
}

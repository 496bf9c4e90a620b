package app.listener;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scroll directions the beneficiary dashboard shows or hides its scroll button by. */
@RunWith(RobolectricTestRunner.class)
public class ScrollListenerTest {

    /** A list whose position is set by the test: scrolled away from its top or not. */
    private static class PositionedList extends RecyclerView {
        boolean awayFromTop;

        PositionedList(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically(int direction) {
            return direction < 0 ? awayFromTop : true;
        }
    }

    @Test
    public void reportsDirectionAndTop() {
        List<Integer> reported = new ArrayList<>();
        ScrollListener listener = new ScrollListener(reported::add);
        PositionedList list = new PositionedList(RuntimeEnvironment.getApplication());

        list.awayFromTop = true;
        listener.onScrolled(list, 0, 12);
        listener.onScrolled(list, 0, -5);
        listener.onScrolled(list, 0, 0);
        list.awayFromTop = false;
        listener.onScrolled(list, 0, -5);

        // the still step (dy 0) reports nothing
        assertEquals(3, reported.size());
        assertEquals(ScrollListener.SCROLLING_DOWN, (int) reported.get(0));
        assertEquals(ScrollListener.SCROLLING_UP, (int) reported.get(1));
        assertEquals(ScrollListener.AT_TOP, (int) reported.get(2));
    }
}

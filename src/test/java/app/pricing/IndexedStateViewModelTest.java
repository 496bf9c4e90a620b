package app.pricing;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The like count, view count and liked flag a tutorial reel page observes. */
@RunWith(RobolectricTestRunner.class)
public class IndexedStateViewModelTest {

    @Test
    public void startsAtZeroAndNotLiked() {
        IndexedStateViewModel model = new IndexedStateViewModel();
        assertEquals(Integer.valueOf(0), model.getIndexState().getValue());
        assertEquals(Integer.valueOf(0), model.getValueState().getValue());
        assertEquals(Boolean.FALSE, model.getFlagState().getValue());
    }

    @Test
    public void settersReachObservers() {
        IndexedStateViewModel model = new IndexedStateViewModel();
        List<Integer> likes = new ArrayList<>();
        model.getIndexState().observeForever(likes::add);
        model.setIndexState(12);
        model.setValueState(340);
        model.setFlagState(true);
        assertEquals(List.of(0, 12), likes);
        assertEquals(Integer.valueOf(340), model.getValueState().getValue());
        assertEquals(Boolean.TRUE, model.getFlagState().getValue());
    }
}

/*
 * Drives RadioOptionsAdapter inside a real RecyclerView under Robolectric and checks its radio
 * buttons and selection listener. The list is measured and laid out by hand at 480 by 800 so rows
 * exist. It is laid out again after a click so rebound rows show the new state.
 */
package app.beneficiary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evvato.amxremit.R;
import com.evvato.amxremit.quick_add_beneficiary.model.AddBeneOptionsModel;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The single-choice rule of a quick-add radio field (J17): one option checked, changes reported once. */
@RunWith(RobolectricTestRunner.class)
public class RadioOptionsAdapterTest {

    /**
     * Builds an option through Gson from a JSON object that carries only id and name.
     */
    private static AddBeneOptionsModel option(int id, String name) {
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name + "\"}", AddBeneOptionsModel.class);
    }

    /**
     * findViewByPosition finds only rows that are laid out, so this is called only after measure
     * and layout.
     */
    private static RadioButton radio(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return row.findViewById(R.id.radioButton);
    }

    @Test
    public void tappingAnotherOptionChecksOnlyItAndReportsItOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<AddBeneOptionsModel> options = Arrays.asList(option(1, "Savings"), option(2, "Current"), option(3, "NRE"));
        // The second argument starts with position 0 checked, which the first assertion expects.
        RadioOptionsAdapter adapter = new RadioOptionsAdapter(options, 0);
        List<Integer> reported = new ArrayList<>();
        // Besides recording each reported position, the listener checks that it always receives
        // the adapter's whole option list.
        adapter.setOnSelectionChangedListener((selectedPosition, items) -> {
            assertEquals(options, items);
            reported.add(selectedPosition);
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertTrue(radio(list, 0).isChecked());
        assertEquals("Current", radio(list, 1).getText().toString());

        // Clicking position 2 must report 2 exactly once. After the list is laid out again,
        // position 2 must be checked and position 0 unchecked.
        radio(list, 2).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(Arrays.asList(2), reported);
        assertTrue(radio(list, 2).isChecked());
        assertFalse(radio(list, 0).isChecked());

        // tapping the option already checked changes nothing and reports nothing
        radio(list, 2).performClick();
        assertEquals(Arrays.asList(2), reported);
    }
}

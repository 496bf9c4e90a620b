/*
 * Opens the date range picker and clicks day cells found by their visible text, the way a user
 * taps the calendar. It asserts that the first tap alone leaves the screen open. The second tap
 * must finish it with RESULT_OK and return both dates as Calendar extras.
 */
package com.evvato.amxremit.fxOrder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvato.amxremit.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Picking a statement period (J13): the range comes back only once both ends are picked. */
@RunWith(RobolectricTestRunner.class)
public class DateRangePickerActivityTest {

    /**
     * Depth-first search of the view tree for the first visible TextView whose text is exactly the
     * day number. It returns null when none matches, and a caller that clicks the result would
     * then fail with a NullPointerException.
     */
    private static View dayCell(View view, String day) {
        // Hidden cells are skipped even when their text matches, so only a day the user could
        // actually tap is returned.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && day.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = dayCell(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void returnsTheRangeOnlyAfterItsEndIsPicked() {
        ActivityController<DateRangePickerActivity> controller = Robolectric.buildActivity(DateRangePickerActivity.class, new Intent());
        // The AppCompat theme is set on the not-yet-created activity so it is in place before
        // setup() runs onCreate and inflates the calendar.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        DateRangePickerActivity activity = controller.setup().get();
        View calendar = activity.findViewById(R.id.calendar);

        dayCell(calendar, "10").performClick();
        // After only the start date is picked, the activity must still be running and waiting for
        // the end date.
        assertFalse(activity.isFinishing());

        dayCell(calendar, "20").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Calendar start = (Calendar) result.getSerializableExtra("startDate");
        Calendar end = (Calendar) result.getSerializableExtra("endDate");
        // Only the day of the month is compared, so these checks hold whatever month the calendar
        // opens on.
        assertEquals(10, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(20, end.get(Calendar.DAY_OF_MONTH));
    }
}

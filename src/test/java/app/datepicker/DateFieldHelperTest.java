/*
 * Drives the month-range picker and the date picker of DateFieldHelper under Robolectric. Each
 * test sets a value in the newest dialog, presses its positive button and runs the main looper,
 * then checks the strings or Calendar given to the listener.
 */
package app.datepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.model.FieldModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

/** The month picker of a month-range field gives the start month and the month that ends the range. */
@RunWith(RobolectricTestRunner.class)
public class DateFieldHelperTest {

    /**
     * An empty subclass that Robolectric can build and start as an activity of the app's base
     * type, to host the dialogs.
     */
    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void rangeEndingInTheSameYearKeepsThatYearAndTwoDigitMonths() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FieldModel field = new Gson().fromJson("{\"name\":\"PERIOD\",\"type\":\"DATE_RANGE_START_MONTH\",\"additionalValidations\":{\"range\":\"6\"}}", FieldModel.class);
        String[] picked = new String[2];
        // The listener writes into an array because a Java lambda may only capture effectively
        // final locals; the nulls and the empty list leave the other inputs unset.
        new DateFieldHelper().showMonthPicker(activity, field, new ArrayList<>(), null, null, (from, to) -> {
            picked[0] = from;
            picked[1] = to;
        }, null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The test relies on the dialog's view being a LinearLayout whose first child is the month
        // NumberPicker.
        LinearLayout pickers = (LinearLayout) shadowOf(dialog).getView();
        ((NumberPicker) pickers.getChildAt(0)).setValue(Calendar.APRIL);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted to the main looper, so the listener has been called before the
        // asserts read the array.
        shadowOf(Looper.getMainLooper()).idle();

        // Calendar.APRIL is the zero-based 3, yet the start reads 04, so the string holds the
        // month plus one; no year is picked, so the current year is expected.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals("04/" + year, picked[0]);
        // April plus 6 ends in September, padded like the start.
        assertEquals("09/" + year, picked[1]);
    }

    /** A day picked in the date picker reaches the listener as that day, not a month later. */
    @Test
    public void pickedDateReachesTheListenerAsThatDay() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FieldModel field = new Gson().fromJson("{\"name\":\"ISSUE_DATE\",\"type\":\"date\"}", FieldModel.class);
        Calendar[] picked = new Calendar[1];
        new DateFieldHelper().showDatePicker(activity, field, new ArrayList<>(), "today", null, (date, cal) -> picked[0] = cal, null);

        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so MARCH is 2, and the check below expects that same value
        // back in the listener's Calendar.
        dialog.updateDate(2024, Calendar.MARCH, 5);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Calendar.MARCH, picked[0].get(Calendar.MONTH));
        assertEquals(5, picked[0].get(Calendar.DAY_OF_MONTH));
    }
}

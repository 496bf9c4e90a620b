package com.evvato.amxremit.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.CompoundButton;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J38 debug logs: switching logs on stores an expiry a day ahead (which makes ApiClient send the
 * x-debug-did header); switching them off clears it and the OK of the notice closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class EnableLogsActivityTest {

    @Test
    public void switchStoresAndClearsTheLogExpiry() {
        ActivityController<EnableLogsActivity> controller = Robolectric.buildActivity(EnableLogsActivity.class).setup();
        EnableLogsActivity activity = controller.get();
        CompoundButton toggle = activity.findViewById(R.id.switch_to_on_logs);
        assertEquals(false, toggle.isChecked());

        long before = System.currentTimeMillis();
        toggle.setChecked(true);
        long stored = AppSessionPrefs.Companion.initialize(activity).getCurrentLogValue();
        assertTrue(stored >= before + 23 * 3600_000L && stored <= System.currentTimeMillis() + 24 * 3600_000L);
        assertEquals(stored, AppController.lockoutUntil);

        toggle.setChecked(false);
        assertEquals(0L, AppSessionPrefs.Companion.initialize(activity).getCurrentLogValue());
        assertEquals(0L, AppController.lockoutUntil);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

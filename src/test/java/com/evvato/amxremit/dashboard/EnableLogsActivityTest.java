/*
 * Checks the debug-log switch screen. Turning the switch on stores an expiry about 24 hours ahead,
 * both in session prefs and in AppController.lockoutUntil. While it is set, outgoing requests
 * carry the device id in x-debug-did. Turning the switch off clears both values to 0 and shows a
 * dialog, and confirming that dialog closes the screen. lockoutUntil is a static, so it is reset
 * after the test.
 */
package com.evvato.amxremit.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.apiclient.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

import app.databinding.SettingsBinding;
import app.login2.TagsRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J38: the debug-log switch marks requests with x-debug-did for 24 hours; turning it off closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class EnableLogsActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        // Clears the static expiry so that later tests do not send the debug header.
        AppController.lockoutUntil = 0;
        server.shutdown();
    }

    /**
     * Fires a tags request only to inspect the headers the client adds, and ignores its outcome.
     */
    private RecordedRequest sendAnyRequest() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"results\":[]}"));
        new TagsRequest(true).fetch(new ApiClient.ResponseListener<Object, Object>() {
            @Override public void onResponse(Object o, com.evvato.amxremit.apiclient.ResponseData d) { }
            @Override public void onError(Object e) { }
        });
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        // Lets the reply's callback run so that it does not spill into the next step.
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    @Test
    public void switchEnablesDebugHeaderForADayAndDisablingLeaves() throws Exception {
        // The header value is this ANDROID_ID, so the test pins it to "dev1".
        Settings.Secure.putString(AppController.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        EnableLogsActivity activity = Robolectric.buildActivity(EnableLogsActivity.class).setup().get();
        SettingsBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(binding.switchToggle.isChecked());
        assertNull(sendAnyRequest().getHeader("x-debug-did"));

        // Taken before the toggle so that the expiry can be bounded on both sides.
        long before = System.currentTimeMillis();
        binding.switchToggle.setChecked(true);
        long until = AppSessionPrefs.Companion.initialize(activity).getCurrentLogValue();
        assertEquals(until, AppController.lockoutUntil);
        // The expiry must lie 24 hours after a moment between before and now.
        assertTrue(until >= before + TimeUnit.HOURS.toMillis(24) && until <= System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24));
        assertEquals("dev1", sendAnyRequest().getHeader("x-debug-did"));

        binding.switchToggle.setChecked(false);
        // Turning the switch off resets both the static and the stored value to 0.
        assertEquals(0, AppController.lockoutUntil);
        assertEquals(0, AppSessionPrefs.Companion.initialize(activity).getCurrentLogValue());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog finishes the screen once the looper has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Runs the MPIN screens under Robolectric against a MockWebServer. The first test calls verifyPin
 * on PinVerifier objects tied to a SetupMPinActivity, answering once with FAILURE and once with
 * SUCCESS and keys. It judges each outcome by whether the activity finishes and what it starts.
 * The second test types two different PINs on ResetMPinActivity and expects that no request goes
 * out.
 */
package pin;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.R;
import com.evvato.amxremit.dashboard.DashboardActivity;
import com.evvato.amxremit.login.pin.ResetMPinActivity;
import com.evvato.amxremit.login.pin.SetupMPinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J3: setting up an MPIN asks the server for the user's keys; on success the user goes home, on a
 * refusal the setup screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class PinVerifierTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * Every reply carries the message Refused; only the status key and the data differ between the
     * failure and success cases.
     */
    private static MockResponse answer(String statusKey, String data) {
        return new MockResponse().setBody(envelope(statusKey, "Refused", "", data));
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        // Strips the trailing slash from the mock server's base URL before handing it to the app.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Idles the main looper up to 50 times with 20 ms sleeps, about one second, and stops as soon
     * as the activity finishes. After a refusal the activity never finishes, so the full second
     * passes before the checks that nothing happened.
     */
    private void settle(SetupMPinActivity activity) throws InterruptedException {
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void keysReceivedSendTheUserHomeAndARefusalKeepsTheScreen() throws Exception {
        SetupMPinActivity activity = Robolectric.buildActivity(SetupMPinActivity.class).setup().get();
        // Drops anything started while the activity was set up, so the later checks see only what
        // verifyPin starts.
        shadowOf(activity).clearNextStartedActivities();

        server.enqueue(answer("FAILURE", "{}"));
        new PinVerifier(activity).verifyPin("1234");
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", r.getMethod());
        // startsWith leaves room for a query string after the path.
        assertTrue(r.getPath().startsWith("/api/user/set-mkey-fkey"));
        settle(activity);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        server.enqueue(answer("SUCCESS", "{\"mKey\":\"k\",\"fKey\":\"f\"}"));
        new PinVerifier(activity).verifyPin("1234");
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        settle(activity);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resetWithTwoDifferentPinsSendsNothing() throws Exception {
        ResetMPinActivity activity = Robolectric.buildActivity(ResetMPinActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.pin_entry_mpin)).setText("5678");
        ((TextView) activity.findViewById(R.id.pin_entry_mpin_re_enter)).setText("5687");
        activity.findViewById(R.id.button_confirm).performClick();

        // A second without any request is taken as proof that the mismatch, 5678 against 5687,
        // stopped the reset before it reached the network.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }
}

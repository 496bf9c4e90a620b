/*
 * Drives the pay-at-branch path of OnlineApplicationPaymentHandler inside a Robolectric activity,
 * against a local MockWebServer whose responses are served in the order they were queued. The
 * handler gets one application parsed from JSON and a fresh dialog, and then onPaymentOptionPB is
 * called. The test waits until a started activity is recorded and checks that it carries the track
 * ID from the second response.
 */
package app.pricing;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.ScreenWait;
import com.evvato.amxremit.model.OnlineApplicationModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Paying the applications that wait for payment: the way to pay is recorded, then the cart is paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class OnlineApplicationPaymentHandlerTest {

    /**
     * Gives the handler a real host activity to start screens from and adds nothing to
     * BaseActivity. It is public and static so that Robolectric can build it by reflection without
     * an outer instance.
     */
    public static class HostActivity extends BaseActivity {
    }

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // The server is started and its base URL, without the trailing slash, is handed to
        // AppController before any request goes out. Each test gets a fresh server from the
        // instance field.
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void payAtBranchOpensThePaymentScreenWithTheTrackIdWhenNoPayIdComes() throws Exception {
        // Queued responses are served first in, first out. This one has an empty data object and
        // answers the handler's first call. The next one supplies trackId 1201 and has no payment
        // ID field.
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "", "{}")));
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "",
                "{\"serviceCode\":\"PB\",\"amount\":\"15.000\",\"trackId\":\"1201\"}")));
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<OnlineApplicationModel> applications = new ArrayList<>();
        applications.add(new Gson().fromJson("{\"transactionId\":77,\"amount\":15}", OnlineApplicationModel.class));

        // The screen start follows the two server replies and is not immediate, so the test polls
        // for it instead of checking once.
        new OnlineApplicationPaymentHandler(activity, applications, new Dialog(activity)).onPaymentOptionPB(null);
        ScreenWait.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // remittanceAppId must equal the trackId "1201" from the second queued response.
        assertEquals("1201", next.getStringExtra("remittanceAppId"));
    }
}

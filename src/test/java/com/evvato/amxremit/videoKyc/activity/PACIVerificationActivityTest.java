/*
 * Runs the Mobile ID flow against a dispatcher that answers the PACI request path with request id
 * P-1 and every other path with customer details. The test starts the activity with a civil ID and
 * checks that the first request is the PACI request. It then idles until the next activity starts,
 * and checks that the first poll carried P-1. Finally it checks that the video KYC info screen
 * received the civil ID and the details as a JSON string.
 */
package com.evvato.amxremit.videoKyc.activity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evvato.amxremit.AppController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J8: a PACI (Mobile ID) request is polled until the customer's details arrive; they go on to video KYC. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class PACIVerificationActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Matching on the path prefix means the PACI request gets the id, and every later poll
        // gets the details at once.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String data = request.getPath().startsWith("/pub/register/paci/request")
                        ? "{\"paciRequestId\":\"P-1\"}"
                        : "{\"customerPersonalDetail\":{\"firstName\":\"ANN\"}}";
                // The same SUCCESS envelope wraps both kinds of data.
                return new MockResponse().setBody(envelope("SUCCESS", "", "", data));
            }
        });
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void mobileIdDetailsGoOnToVideoKyc() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PACIVerificationActivity.class).putExtra("civilID", "290010100001");
        ActivityController<PACIVerificationActivity> controller = Robolectric.buildActivity(PACIVerificationActivity.class, intent).setup();
        PACIVerificationActivity activity = controller.get();

        // The PACI request must be the first call, made while setup() runs.
        assertEquals("/pub/register/paci/request", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        Intent next = null;
        // Polls up to 150 times at 20 ms each, about three seconds, idling the looper so the poll
        // reply can start the next screen.
        for (int i = 0; i < 150 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        // The next recorded request is the first poll, and its body must carry the id P-1 taken
        // from the first reply.
        RecordedRequest poll = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(poll.getBody().readUtf8().contains("\"paciRequestId\":\"P-1\""));
        assertNotNull(next);
        assertEquals(VkycInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("290010100001", next.getStringExtra("civilID"));
        // PACI_DATA holds the customerPersonalDetail object as a JSON string, so firstName is read
        // back by parsing it.
        assertEquals("ANN", new JSONObject(next.getStringExtra("PACI_DATA")).getString("firstName"));
        // The activity is destroyed before tearDown shuts the server down.
        controller.destroy();
    }
}

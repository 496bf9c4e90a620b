/*
 * Drives the real PhishingImageActivity, opened with reset=true, against a MockWebServer. The
 * dispatcher counts requests to the phishing-update path and answers USER_UPDATE_SUCCESS there and
 * SUCCESS elsewhere. The test takes the view model from the screen's binding and submits a caption
 * with no image. It expects the image error and no update within 200 ms. It then picks image index
 * 2 and submits, checks the JSON body, and pumps the main looper until DashboardActivity is
 * started.
 */
package app.question;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.dashboard.DashboardActivity;
import com.evvato.amxremit.registeration.PhishingImageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.databinding.AppBarBinding4;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J28: changing the anti-phishing image. Nothing is sent without a picked image; the picked image
 * (numbered from 1) and caption update the account, and the user returns to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class PhishingImageViewModelTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * Volatile because the dispatcher increments this on the server's threads while the test reads
     * it on its own.
     */
    private volatile int updates;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String key = "SUCCESS";
                // A prefix match on the path, as the screen sends it, so query strings do not
                // matter.
                if (request.getPath().startsWith("/api/user/phising")) {
                    updates++;
                    key = "USER_UPDATE_SUCCESS";
                }
                return new MockResponse().setBody(envelope(key, "", "", "{}"));
            }
        });
        server.start();
        // Drops the trailing slash of server.url("/") before registering the base URL with
        // AppController.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void pickedImageUpdatesTheAccountAndReturnsToTheDashboard() throws Exception {
        PhishingImageActivity activity = Robolectric.buildActivity(PhishingImageActivity.class,
                new Intent().putExtra("reset", true)).setup().get();
        AppBarBinding4 binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        PhishingImageViewModel vm = binding.getViewModel();
        // Forgets whatever setup() started, so only starts caused by the submit below are
        // examined.
        shadowOf(activity).clearNextStartedActivities();

        vm.getCaption().set("My cat");
        vm.onSubmit(new View(activity));
        // Submitting without a picked image must raise the image error flag.
        assertTrue(vm.getImageError().get());
        // Gives any stray request 200 ms to reach the dispatcher before the count is checked.
        Thread.sleep(200);
        // The count must still be zero: without an image, nothing reached the update path.
        assertEquals(0, updates);

        // Picked index 2 is sent as image number 3, because images are numbered from 1.
        vm.onImageSelected(2);
        vm.onSubmit(new View(activity));

        RecordedRequest r;
        // Skips other requests, waiting up to 5 seconds for each, until the update request arrives
        // or a timeout returns null.
        do {
            r = server.takeRequest(5, TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith("/api/user/phising"));
        assertNotNull(r);
        JSONObject body = new JSONObject(r.getBody().readUtf8());
        assertEquals("My cat", body.getString("caption"));
        assertEquals("3", body.getString("imageUrl"));

        Intent next = null;
        // Up to 100 rounds of idling and 20 ms sleeps. All started intents are drained each round,
        // because getNextStartedActivity consumes them.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null
                        && started.getComponent().getClassName().equals(DashboardActivity.class.getName())) {
                    next = started;
                }
            }
        }
        assertNotNull(next);
    }
}

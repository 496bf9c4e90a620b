/*
 * Runs WUDetailsActivity under Robolectric with a MockWebServer as its backend and drives the
 * screen through the FormButtonsViewModel held by its data binding. The server answers requests
 * strictly in enqueue order, so each response is queued before the action that sends the request:
 * the enrolment fetch before the activity is built, the save before the second click. Assertions
 * on view-model fields follow waitFor, which lets the main looper run until the expected state
 * appears.
 */
package com.evvato.amxremit.wu.activity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.databinding.AppBarTitleBinding;
import app.formbuttons.FormButtonsViewModel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J25: a customer without a Western Union number enters one; it is saved and then shown read only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class WUDetailsActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Wraps data in a SUCCESS envelope with both other fields empty.
     */
    private static String ok(String data) {
        return envelope("SUCCESS", "", "", data);
    }

    /**
     * Checks up to 100 times with 20 ms sleeps, about two seconds in all, idling the main looper
     * each round; on timeout it returns quietly and the assertion after it reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void enrolmentNumberIsSavedAndShownReadOnly() throws Exception {
        server.enqueue(new MockResponse().setBody(ok("{\"wuReferenceNo\":null}")));
        WUDetailsActivity activity = Robolectric.buildActivity(WUDetailsActivity.class).setup().get();
        AppBarTitleBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        FormButtonsViewModel vm = binding.getViewModel();

        RecordedRequest fetch = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", fetch.getMethod());
        assertEquals("/api/wu/enrollment", fetch.getPath());
        waitFor(() -> Boolean.TRUE.equals(vm.inputVisible.get()));
        assertTrue(vm.inputVisible.get());

        // A blank entry must be refused before any request; no request reaching the server within
        // 200 ms is taken as proof that nothing was sent.
        vm.text.set(" ");
        vm.onPrimaryClick(null);
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));

        server.enqueue(new MockResponse().setBody(ok("{}")));
        vm.text.set("WU7788");
        vm.onPrimaryClick(null);
        RecordedRequest save = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", save.getMethod());
        // A substring check on the raw body, so other fields and their order do not matter.
        assertTrue(save.getBody().readUtf8().contains("\"wuReferenceNo\":\"WU7788\""));
        waitFor(() -> "WU7788".equals(vm.secondText.get()));
        assertEquals("WU7788", vm.secondText.get());
        assertFalse(vm.inputVisible.get());
    }
}

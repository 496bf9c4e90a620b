/*
 * Checks that starting quick remit calls the most-frequent-beneficiary endpoint, and that the
 * repeat-transaction fragment's view model reaches its empty state. A dispatcher answers every
 * request with a SUCCESS envelope holding an empty array, so any number of start-up calls get a
 * reply in any order. The test first drains every recorded request, then finds the fragment and
 * polls its model until emptyState turns true.
 */
package com.evvato.amxremit.quick_remit.activity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.databinding.ImageListBinding;
import beneficiary.ui.BeneficiaryViewModel2;
import com.evvato.amxremit.AppController;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J12 repeat a past transaction: quick remit shows the repeat-transaction page, which asks for the
 * most frequent beneficiaries and shows its empty state when the server has none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class QuickRemitActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Unlike a queue of enqueued replies, a dispatcher answers every request, however many the
        // activity makes while it starts.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(envelope("SUCCESS", "ok", "", "[]"));
            }
        });
        server.start();
        // The trailing slash is cut off so that the base URL has none.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void repeatPageAsksForFrequentBeneficiariesAndShowsEmptyState() throws Exception {
        QuickRemitActivity activity = Robolectric.buildActivity(QuickRemitActivity.class).setup().get();
        // Runs the tasks waiting on the main looper, so that start-up work posted there is done
        // before the requests are read.
        shadowOf(Looper.getMainLooper()).idle();

        Set<String> paths = new HashSet<>();
        RecordedRequest request;
        // Paths are collected until two seconds pass with no new request, and query strings are
        // cut off so only the path is compared.
        while ((request = server.takeRequest(2, TimeUnit.SECONDS)) != null) {
            paths.add(request.getPath().replaceAll("\\?.*", ""));
        }
        // The set goes into the failure message, so a failure shows which endpoints were called
        // instead.
        assertTrue(paths.toString(), paths.contains("/api/user/bnfcry/most/frequent/bene/list"));

        RepeatTransactionFragment page = null;
        // If several RepeatTransactionFragments are attached, the last one found is kept; page
        // stays null if there are none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RepeatTransactionFragment) page = (RepeatTransactionFragment) fragment;
        }
        assertNotNull(page);
        ImageListBinding binding = DataBindingUtil.getBinding(page.requireView());
        BeneficiaryViewModel2 model = binding.getModel();
        // Polls up to 100 times at 20 ms each, about two seconds, idling the looper each round so
        // the empty-array reply can reach the model; Boolean.TRUE.equals also treats a null value
        // as not yet empty.
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(model.getEmptyState().get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Boolean.TRUE, model.getEmptyState().get());
    }
}

/*
 * Covers two lounge screens built from a JSON extra named "LoungeResp". The dashboard, given a
 * pending restaurant deep link, fetches coupon definitions and opens a partner screen. The lounge
 * list is checked with no visits left. The restaurant test sets offline mode and the deep link on
 * the application before the build, then polls the main looper until a started activity appears.
 */
package com.evvato.amxremit.lounge;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.databinding.ListHeaderBinding;
import app.databinding.ThreeImageBinding;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** J32: the lounge dashboard shows the visits left; a pending restaurant link opens the first coupon partner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class LougeMainDashboardActivityTest {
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

    @Test
    public void restaurantLinkOpensFirstPartner() throws Exception {
        AppController app = AppController.getInstance();
        // Both fields are application-wide state read during setup, so they must be set before the
        // activity is built.
        app.offlineMode = true;
        app.deeplinkpage = "//open?redirect=restaurant";
        // The coupon answer lists two partner codes, and the test expects the first, "R-17", to be
        // handed to the next screen.
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "", "[\"R-17\",\"R-18\"]")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LougeMainDashboardActivity.class)
                .putExtra("LoungeResp", "{\"visitLeft\":3,\"loungeDetails\":[]}");
        LougeMainDashboardActivity activity = Robolectric.buildActivity(LougeMainDashboardActivity.class, intent).setup().get();

        assertEquals("/api/reward/get/customer-coupon-definition", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        Intent next = null;
        // Polls up to 100 times with 20 ms sleeps, looking for a started activity after each idle.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LougeAlshayaMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R-17", next.getStringExtra("LoungeResp"));
        // The deep link is consumed: the screen clears it so that it does not fire again.
        assertNull(app.deeplinkpage);
        // The content view's first child is the screen's bound root, and its footer shows the
        // visitLeft value of 3 from the extra.
        assertEquals("Visits Remaining: 3", ((ThreeImageBinding) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).textFooter.getText().toString());
    }

    @Test
    public void loungesOpenWithNoPassesLeft() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LougeMainActivity.class)
                .putExtra("LoungeResp", "{\"visitLeft\":0,\"loungeDetails\":[]}");
        // No answer is queued: this test only checks what is drawn from the extra, a count of "0"
        // and an empty list.
        LougeMainActivity activity = Robolectric.buildActivity(LougeMainActivity.class, intent).setup().get();

        ListHeaderBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("0", binding.labelTwo.getText().toString());
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
    }
}

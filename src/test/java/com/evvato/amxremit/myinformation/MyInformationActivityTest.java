/*
 * Shows the my-information screen against a mock server that answers the profile path with a
 * profile and every other path with an income range. The first test polls until both the name and
 * the range are set, then checks that exactly two requests were made. The second waits for that
 * first load and then swaps the dispatcher, so the range list answers at once while the saved
 * range is delayed. It then opens the limit dialog and waits until the saved range shows.
 */
package com.evvato.amxremit.myinformation;

import static com.evvato.amxremit.ScreenWait.envelope;
import static com.evvato.amxremit.ScreenWait.idleUntil;
import static com.evvato.amxremit.ScreenWait.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.databinding.LinearFormBinding;
import app.profile.ProfileViewModel;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J23: my information shows the profile and the income range the server sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class MyInformationActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths are told apart by prefix alone; any request that is not for the profile
                // gets the income range.
                String data = request.getPath().startsWith("/api/user/profile")
                        ? "{\"firstName\":\"ANN\",\"lastName\":\"LEE\",\"email\":\"ann@mail.example\"}"
                        : "{\"incomeRangeFrom\":\"100\",\"incomeRangeTo\":\"500\"}";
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
    public void profileAndIncomeRangeAreShown() throws Exception {
        MyInformationActivity activity = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        LinearFormBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        ProfileViewModel vm = binding.getViewModel();
        // Polls until both values are set, since the two answers may arrive in either order.
        for (int i = 0; i < 100 && (vm.fullName.get() == null || vm.incomeRange.get() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The names arrive in capitals and are expected in title case, first name then last.
        assertEquals("Ann Lee", vm.fullName.get());
        assertEquals("ann@mail.example", vm.email.get());
        // The expected text is built as from, currency string, "to", to, currency string, with the
        // currency taken from the app's resources.
        assertEquals("100 " + activity.getString(com.evvato.amxremit.R.string.dom_cur) + " to 500 "
                + activity.getString(com.evvato.amxremit.R.string.dom_cur), vm.incomeRange.get());
        // Exactly two requests: one for the profile and one for the income range.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void savedIncomeRangeIsPreselectedWhenTheRangeListAnswersFirst() throws Exception {
        MyInformationActivity activity = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        LinearFormBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Waits for the two start-up requests before replacing the dispatcher, so that the new
        // dispatcher does not answer them.
        idleUntil(() -> server.getRequestCount() >= 2);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/pub/meta/trnx_limit/list")) {
                    return new MockResponse().setBody(envelope("SUCCESS", "", "", "[{\"incomeRangeFrom\":0,\"incomeRangeTo\":100},{\"incomeRangeFrom\":100,\"incomeRangeTo\":500}]"));
                }
                // The saved range is delayed 300 ms so the range list answers first, which is the
                // order this test is about.
                return new MockResponse().setBodyDelay(300, TimeUnit.MILLISECONDS)
                        .setBody(envelope("SUCCESS", "", "", "{\"incomeRangeFrom\":\"100\",\"incomeRangeTo\":\"500\"}"));
            }
        });

        // Opening help sends two more requests and shows the limit dialog. Its view is taken at
        // once so that the wait below can check its contents.
        binding.getViewModel().onHelpClicked(null);
        View limitDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Four requests in all, two from start-up and two from the dialog. The row "100-500"
        // matches the delayed saved range, 100 to 500.
        idleUntil(() -> server.getRequestCount() >= 4 && shows(limitDialog, "100-500"));
        assertTrue(shows(limitDialog, "100-500"));
    }
}

/*
 * Runs the reset-password screen's civil ID step against a MockWebServer that answers the reset
 * call with OTP prefixes and every other call with a plain success. The view model is taken from
 * the screen's binding and driven through onNextClicked. Its observable fields are polled after
 * the request, since the reply reaches them asynchronously.
 */
package app.civilid2;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.login.resetpassword.ResetPasswordActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.databinding.AppBarImageBinding;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J4: forgot password. A civil ID of the wrong length is refused on the spot; a good one asks the
 * server to send the OTP, and the OTP fields open with the prefixes the server sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class CivilIdViewModelTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * Wraps data in the shared envelope from ScreenWait, with the given status key and empty
     * second and third arguments.
     */
    private static MockResponse answer(String statusKey, String data) {
        return new MockResponse().setBody(envelope(statusKey, "", "", data));
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/pub/auth/password/v2/reset")) {
                    // The reply carries an empty otp and the prefixes AB and CD; only AB shows up
                    // in the asserted header.
                    return answer("OTP_SENT", "{\"otp\":\"\",\"mOtpPrefix\":\"AB\",\"eOtpPrefix\":\"CD\"}");
                }
                // the customer-status check that a complete civil ID starts
                return answer("SUCCESS", "{}");
            }
        });
        server.start();
        // Drops the trailing slash from the server's base URL; every path matched here starts with
        // a slash.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void nextSendsTheOtpAndOpensTheOtpFields() throws Exception {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        AppBarImageBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        CivilIdViewModel vm = binding.getViewModel();

        // Seven digits are refused on the spot, which sets errorVisible.
        vm.getCivilId().set("2870101");
        vm.onNextClicked(new View(activity));
        assertTrue(vm.getErrorVisible().get());

        // Twelve digits are accepted.
        vm.getCivilId().set("287010112345");
        vm.onNextClicked(new View(activity));

        RecordedRequest r;
        // Drains requests, waiting up to five seconds for each, until the reset call arrives;
        // others such as the customer-status check are skipped, and r is null if the server fell
        // silent first.
        do {
            r = server.takeRequest(5, TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith("/pub/auth/password/v2/reset"));
        assertNotNull(r);
        assertEquals("POST", r.getMethod());
        // The civil ID is sent as the identity field of the JSON body.
        assertEquals("287010112345", new JSONObject(r.getBody().readUtf8()).getString("identity"));

        // Polls up to 100 times, with 20 ms sleeps, for the header built from the mobile OTP
        // prefix: AB followed by " - ". If it never arrives, the assertion after the loop fails.
        for (int i = 0; i < 100 && !"AB - ".equals(vm.getHeader().get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("AB - ", vm.getHeader().get());
        // Once the reply is applied, Next is enabled and the OTP fields are editable.
        assertTrue(vm.getNextEnabled().get());
        assertTrue(vm.getEditable().get());
    }
}

/*
 * Exercises civil ID entry on RegistrationActivity. The CivilIdViewModel is taken from the
 * data-bound root view, given an ID, and its Next handler is called directly. A dispatcher routes
 * requests by path: the verify-ID call gets a chosen status key, and every other path gets SUCCESS
 * with an empty object. Tests then read recorded requests from the server, or poll the main looper
 * for a started activity or the latest dialog. One test builds a CredentialsRequest itself to
 * check that the OTP stored in AppSessionPrefs reaches the form body.
 */
package app.question;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.ScreenWait;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.registeration.LoginDetailActivity;
import com.evvato.amxremit.registeration.RegistrationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.databinding.InputFormBinding;
import app.verification.CredentialsRequest;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J5: registering a branch customer for online access. A short civil ID is refused on the spot; a
 * verified one whose next step is setting credentials goes to the login-details screen, and the
 * credentials carry the session OTP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class CivilIdViewModelTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * Lets each dispatcher branch choose only a status key and a payload. The envelope's second
     * and third arguments stay empty strings.
     */
    private static MockResponse answer(String statusKey, String data) {
        return new MockResponse().setBody(envelope(statusKey, "", "", data));
    }

    @Before
    public void setUp() throws Exception {
        // A dispatcher answers each request by its path rather than by arrival order, so the extra
        // status check a complete ID sets off cannot take the verify response. The verify answer's
        // state has nStep CREDS_SET and presentEmail true.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/pub/register/verifyid/v2")) {
                    return answer("VERIFY_SUCCESS", "{\"state\":{\"nStep\":\"CREDS_SET\",\"presentEmail\":true}}");
                }
                // the customer-status check that a complete civil ID starts
                return answer("SUCCESS", "{}");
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
    public void verifiedIdGoesOnToLoginDetails() throws Exception {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        InputFormBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The view model comes from the binding of the content view's first child, so the test
        // drives the same instance the screen displays.
        CivilIdViewModel vm = binding.getViewModel();

        // A seven-digit ID must set the error flag straight after the click, with no waiting on
        // the server.
        vm.getCivilId().set("2870101");
        vm.onNextClicked(new View(activity));
        assertTrue(vm.getErrorVisible().get());

        // A twelve-digit ID passes the local check. The loop below skips other requests, such as
        // the status check, until the verify request appears or a five-second poll returns null.
        vm.getCivilId().set("287010112345");
        vm.onNextClicked(new View(activity));

        RecordedRequest r;
        do {
            r = server.takeRequest(5, TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith("/pub/register/verifyid/v2"));
        assertNotNull(r);
        // sent as form fields
        assertTrue(r.getBody().readUtf8().startsWith("identity=287010112345"));

        // Runs up to 100 rounds of idling the main looper and sleeping 20 ms, about two seconds in
        // all. Each round drains every started intent and keeps only one aimed at
        // LoginDetailActivity, so a different screen started earlier does not end the search.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null
                        && started.getComponent().getClassName().equals(LoginDetailActivity.class.getName())) {
                    next = started;
                }
            }
        }
        assertNotNull(next);
        // isEmail is read with a default of true, so the next assertion passes only if the extra
        // is present and false.
        assertEquals("Branch", next.getStringExtra("AccountType"));
        assertFalse(next.getBooleanExtra("isEmail", true));
    }

    @Test
    public void lockedIdShowsTheNoticeUnderItsTitle() throws Exception {
        // Setting a dispatcher after setUp has started the server takes effect for the requests
        // that follow. Here only the verify path answers OTP_ATTEMPT_EXCEEDED.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request.getPath().startsWith("/pub/register/verifyid/v2") ? "OTP_ATTEMPT_EXCEEDED" : "SUCCESS", "{}");
            }
        });
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        CivilIdViewModel vm = ((InputFormBinding) DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).getViewModel();
        vm.getCivilId().set("287010112345");
        vm.onNextClicked(new View(activity));

        // Waits until the newest dialog's view tree shows the attempt text. It then checks that
        // the same dialog also shows the title Alert.
        ScreenWait.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ScreenWait.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Too many wrong attempts"));
        assertTrue(ScreenWait.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Alert"));
    }

    @Test
    public void credentialsAfterTheVideoCallSendTheSessionOtp() throws Exception {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The OTP is stored in session prefs before the request is built; the body assertion below
        // expects to find this value.
        AppSessionPrefs.Companion.initialize(activity).setMotp("246810");

        // The listener ignores both outcomes because only the outgoing request body is checked.
        new CredentialsRequest(activity, true, false, "user1", "v1-pass", null, null, null)
                .execute(new ApiClient.ResponseListener<Object, Object>() {
                    @Override public void onResponse(Object o, ResponseData d) { }
                    @Override public void onError(Object e) { }
                });

        RecordedRequest r;
        do {
            r = server.takeRequest(5, TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith("/pub/register/creds"));
        assertNotNull(r);
        // sent as form fields
        String body = r.getBody().readUtf8();
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("mOtp=246810"));
    }
}

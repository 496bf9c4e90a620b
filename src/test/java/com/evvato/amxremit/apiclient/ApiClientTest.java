/*
 * Drives KeyPartRequest against a local MockWebServer to test the branches that ApiClient applies
 * to every call. The branches are a success envelope, an error body, a step-up OTP reply and an
 * expired session, plus the choice of the lang header. Each test enqueues replies and fires the
 * request. It then pumps the main looper until the listener records an outcome, because callbacks
 * arrive there and not on the test thread. Language flags, the client state and the server are
 * reset after every test because they are shared statics.
 */
package com.evvato.amxremit.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.logindashboard.activity.PreLoginActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.common.DialogManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The branches every request goes through: success, server error, step-up, session expiry, lang header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class ApiClientTest {

    /** A screen that hosts the step-up dialogs, like every BaseActivity. */
    public static class HostActivity extends BaseActivity {
    }

    /**
     * Results captured by the listener: response and status come from onResponse, and error comes
     * from onError. done is set by whichever one fires.
     */
    private MockWebServer server;
    private Object response;
    private ResponseData status;
    private Object error;
    private boolean done;

    /**
     * Raw listener that records the outcome. A test that needs a second call clears done and error
     * by hand first.
     */
    private final ApiClient.ResponseListener listener = new ApiClient.ResponseListener() {
        @Override
        public void onResponse(Object r, ResponseData s) {
            response = r;
            status = s;
            done = true;
        }

        @Override
        public void onError(Object e) {
            error = e;
            done = true;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Drops the trailing slash from the server URL so that request paths such as /pub/... join
        // without a double slash.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        // Puts back the global language and client state so the next test starts from English and
        // a clean ApiClient.
        AppController.setLanguageFlags("en");
        ApiClient.reset(false);
        server.shutdown();
    }

    /**
     * Wraps data in the server's reply envelope. The same key fills both statusKey and messageKey,
     * so a test picks the branch with one argument.
     */
    private static String envelope(String statusKey, String data) {
        return "{\"status\":\"200\",\"statusKey\":\"" + statusKey + "\",\"message\":\"Done\",\"messageKey\":\"" + statusKey
                + "\",\"timestamp\":\"1700000000000\",\"redirectUrl\":null,\"data\":" + data + "}";
    }

    /**
     * Polls for about two seconds at most (100 rounds of 20 ms), idling the main looper each round
     * so that posted callbacks run.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 100 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void successHandsOnDataAndSendsTheLanguageHeader() throws Exception {
        AppController.setLanguageFlags("ar");
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "[\"part-2\"]")));

        new KeyPartRequest().fetchKeyPart(listener);

        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", r.getMethod());
        // The key-part call is a GET with a fixed path and version=V1 query, and it carries both
        // the lang and the Accept headers.
        assertEquals("/pub/meta/datacrypt/generateKeyPart2?version=V1", r.getPath());
        assertEquals("ar", r.getHeader("lang"));
        assertEquals("application/json", r.getHeader("Accept"));
        await();
        assertNull(error);
        assertEquals("part-2", ((JSONArray) response).getString(0));
        assertEquals("SUCCESS", status.getName());
    }

    @Test
    public void languageSettingPicksTheLangHeader() {
        // Pairs of setting and expected header. A full language name maps to its two-letter code,
        // and an unknown setting such as "fr" falls back to "en".
        String[][] cases = {{"ar", "ar"}, {"Hindi", "hi"}, {"ml", "ml"}, {"Tagalog", "tl"}, {"Tamil", "ta"}, {"fr", "en"}};
        for (String[] c : cases) {
            AppController.setLanguageFlags(c[0]);
            assertEquals(c[0], c[1], ApiClient.addHeaders(new HashMap<>()).get("lang"));
        }
    }

    @Test
    public void serverErrorReachesTheCallerWithTheServerText() throws Exception {
        // The errors field holds a JSON string, not an object, so its fields are double-escaped.
        // The second enqueue answers the failure-log POST that follows.
        server.enqueue(new MockResponse().setResponseCode(400).setBody(
                "{\"errors\":\"{\\\"error_type\\\":\\\"INVALID_PARAMETER\\\",\\\"error_description\\\":\\\"Civil ID is not valid\\\",\\\"error_code\\\":1002}\"}"));
        server.enqueue(new MockResponse().setBody("{}"));

        new KeyPartRequest().fetchKeyPart(listener);
        server.takeRequest(5, TimeUnit.SECONDS);
        await();
        ApiError apiError = (ApiError) error;
        assertEquals(ErrorType.INVALID_PARAMETER, apiError.getErrorType());
        assertEquals("Civil ID is not valid", apiError.getMessage());
        assertEquals(1002, apiError.getCode());
        // The failed call is reported to the log hook on the same server.
        RecordedRequest log = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", log.getMethod());
        assertTrue(log.getBody().readUtf8().contains("generateKeyPart2"));

        // A failure without the error envelope gets the generic server-error text.
        done = false;
        error = null;
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        server.enqueue(new MockResponse().setBody("{}"));
        new KeyPartRequest().fetchKeyPart(listener);
        server.takeRequest(5, TimeUnit.SECONDS);
        await();
        apiError = (ApiError) error;
        assertEquals(ErrorType.SERVER_ERROR, apiError.getErrorType());
        // A body without the errors envelope, such as plain "oops" with status 500, becomes
        // SERVER_ERROR with the app's generic text.
        assertEquals(AppController.getInstance().getString(R.string.error_server), apiError.getMessage());
    }

    @Test
    public void otpRequiredShowsTheCodeDialogInsteadOfAnswering() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Step-up dialogs need a host screen and a DialogManager, so the client is bound to a live
        // BaseActivity before the call.
        ApiClient.init(activity, new DialogManager(activity), null);
        server.enqueue(new MockResponse().setBody("{\"status\":\"200\",\"statusKey\":\"OTP_REQUIRED\",\"message\":\"Enter the code\","
                + "\"messageKey\":\"OTP_REQUIRED\",\"timestamp\":\"1\",\"redirectUrl\":null,\"meta\":{\"otpPrefix\":\"AB\",\"id\":\"7\"},\"data\":{}}"));

        new KeyPartRequest().fetchKeyPart(listener);
        server.takeRequest(5, TimeUnit.SECONDS);
        Dialog dialog = null;
        // Polls until a dialog appears, for at most about two seconds.
        for (int i = 0; i < 100 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            Thread.sleep(20);
        }
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // An OTP_REQUIRED reply opens the code dialog and calls neither listener method.
        assertNull(response);
        assertNull(error);
    }

    @Test
    public void expiredSessionLogsOutToPreLogin() throws Exception {
        AppController app = AppController.getInstance();
        // rememberMe starts true so that the test can show the logout clearing it.
        app.rememberMe = true;
        // The expired session answers with the log-out page instead of JSON.
        server.enqueue(new MockResponse().setBody("logout"));

        new KeyPartRequest().fetchKeyPart(listener);
        server.takeRequest(5, TimeUnit.SECONDS);
        // The logout starts pre-login from the application context, so the app's shadow is polled
        // rather than an activity's.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        assertEquals(PreLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.error_logged_out)));
        // The expiry clears rememberMe and shows the logged-out toast, and the caller gets no
        // callback.
        assertTrue(!app.rememberMe);
        assertNull(response);
        assertNull(error);
    }
}

/*
 * Drives the login screen's presenter against a MockWebServer whose dispatcher answers by path:
 * login requests get the status the test sets, and every other request gets a plain success. setUp
 * builds the screen and takes the presenter from the screen's data binding. Each test then either
 * calls performLogin directly or clicks with incomplete input. Sent requests are read back from
 * the server, and started screens from the activity's shadow, with polling because the answer
 * arrives asynchronously.
 */
package app.branch;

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
import com.evvato.amxremit.dashboard.DashboardActivity;
import com.evvato.amxremit.login.CaptchaActivity;
import com.evvato.amxremit.login.LoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import app.databinding.ContentLayoutBinding;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J2: log in with civil ID and password. A good login opens the dashboard; the server's step-up
 * answer (captcha) opens the captcha screen; incomplete input (or a short civil ID) sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class LoginPresenterTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Set by each test before logging in and read on the dispatcher's thread, hence volatile.
     */
    private volatile String loginStatus;
    private volatile String loginStatusKey;
    /**
     * Becomes true once any request for /pub/meta/datacrypt arrives; nothing resets it within a
     * test.
     */
    private volatile boolean keyPartAsked;
    private LoginActivity activity;
    private LoginPresenter presenter;

    /**
     * Builds the server's reply envelope; messageKey repeats statusKey, and the data field is left
     * out when data is null.
     */
    private static MockResponse answer(String status, String statusKey, String data) {
        return new MockResponse().setBody("{\"status\":\"" + status + "\",\"statusKey\":\"" + statusKey
                + "\",\"message\":\"\",\"messageKey\":\"" + statusKey + "\",\"timestamp\":\"1\",\"redirectUrl\":\"\""
                + (data == null ? "" : ",\"data\":" + data) + "}");
    }

    @Before
    public void setUp() throws Exception {
        // Android sets it on every device; the login response handler logs it.
        System.setProperty("http.agent", "Dalvik/2.1.0");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/pub/auth/login/v2")) {
                    // Only a 200 status carries a data object; the step-up reply has no data at
                    // all.
                    return answer(loginStatus, loginStatusKey, "200".equals(loginStatus) ? "{}" : null);
                }
                // The |= keeps the flag true once set, so a later request on another path cannot
                // clear it.
                keyPartAsked |= request.getPath().startsWith("/pub/meta/datacrypt");
                // the customer-status check that a complete civil ID starts
                return answer("200", "SUCCESS", "{}");
            }
        });
        server.start();
        // The base URL is passed without its trailing slash; the request paths matched above all
        // start with one.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ContentLayoutBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The presenter is the model of the binding on the content view's first child, so the test
        // drives the same object the screen's views are bound to.
        presenter = binding.getModel();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RecordedRequest awaitLoginRequest() throws InterruptedException {
        // Takes requests one at a time, waiting up to five seconds for each, and skips any that
        // are not the login call, such as the customer-status check; null means the server went
        // five seconds without a request.
        for (RecordedRequest r; (r = server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().startsWith("/pub/auth/login/v2")) {
                return r;
            }
        }
        return null;
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 20 ms each round, about two
     * seconds in all; every started intent is drained and those for other screens are dropped, and
     * null means the wanted one never appeared.
     */
    private Intent awaitScreen(Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void goodLoginOpensTheDashboard() throws Exception {
        loginStatus = "200";
        loginStatusKey = "AUTH_OK";
        presenter.getCivilId().set("287010112345");
        // Called directly, skipping the click's validation; the third argument is sent unchanged
        // as the password.
        presenter.performLogin(false, null, "v1-encrypted");

        RecordedRequest r = awaitLoginRequest();
        assertNotNull(r);
        assertEquals("POST", r.getMethod());
        JSONObject body = new JSONObject(r.getBody().readUtf8());
        assertEquals("287010112345", body.getString("identity"));
        assertEquals("v1-encrypted", body.getString("password"));

        Intent next = awaitScreen(DashboardActivity.class);
        assertNotNull(next);
        // The dashboard receives the civil ID under the key civilId, while the captcha screen
        // below uses civilid; extra keys are case-sensitive.
        assertEquals("287010112345", next.getStringExtra("civilId"));
    }

    @Test
    public void captchaStepUpOpensTheCaptchaScreenAndEmptyInputSendsNothing() throws Exception {
        presenter.getCivilId().set("");
        presenter.getPassword().set("secret");
        // The password is filled but the civil ID is empty, which raises the civil ID error.
        presenter.onLoginClick(new View(activity));
        assertTrue(presenter.getCivilIdError().get());
        // Eleven digits: no error flag is asserted here, and the test only requires that no
        // request follows.
        presenter.getCivilId().set("28701011234"); // one digit short
        presenter.onLoginClick(new View(activity));
        presenter.getCivilId().set("287010112345");
        presenter.getPassword().set("");
        presenter.onLoginClick(new View(activity));
        assertTrue(presenter.getPasswordError().get());
        // Waits and flushes the main looper so that any request the three clicks might have
        // started has reached the dispatcher before the flag is read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(keyPartAsked);

        loginStatus = "401";
        loginStatusKey = "CAPTCHA_REQUIRED";
        // The dispatcher now answers the login with 401 and CAPTCHA_REQUIRED, without data.
        presenter.performLogin(false, null, "v1-encrypted");
        assertNotNull(awaitLoginRequest());
        Intent next = awaitScreen(CaptchaActivity.class);
        assertNotNull(next);
        assertEquals("287010112345", next.getStringExtra("civilid"));
    }

    @Test
    public void solvedCaptchaGoesWithTheNextLogin() throws Exception {
        // An arbitrary captcha token, compared only as a string.
        String token = "03AFcWeA6pZ1qXm7bR2sT9uV4wY6zA8cD0eF3gH5iJ7kL9mN1oP3qR5sT7uV9wX1yZ";
        loginStatus = "200";
        loginStatusKey = "AUTH_OK";
        presenter.getCivilId().set("287010112345");
        presenter.performLogin(false, token, "v1-encrypted");

        RecordedRequest r = awaitLoginRequest();
        assertNotNull(r);
        // Takes everything after the 19-character key x-app-authd-params= to the end of the path,
        // so it must be the last query parameter; the value is MIME Base64 of a JSON object whose
        // captcha field carries the token.
        String params = r.getPath().substring(r.getPath().indexOf("x-app-authd-params=") + 19);
        assertEquals(token, new JSONObject(new String(Base64.getMimeDecoder().decode(params), "UTF-8")).getString("captcha"));
    }
}

/*
 * Runs the pre-login home against a mock server whose dispatcher answers by path prefix, so
 * requests may come in any order and any number. Most tests build the activity, and dismiss the
 * status dialog tagged "CustomDialog" when the location permission is missing. They then poll the
 * main looper until the view model's country name is set, and only after that inspect the requests
 * the server recorded. Two more tests cover logging out through the session preferences and the
 * dialog surviving an activity recreate.
 */
package com.evvato.amxremit.logindashboard.activity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.login.LoginActivity;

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

/**
 * J1: the pre-login home. Once the status dialog is closed the rate calculator loads the country
 * list and picks the default destination, and the login button opens the login screen. J39: log out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class PreLoginActivityTest {
    /**
     * setUp installs the dispatcher before start, so every request this server sees is answered by
     * path.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Wraps data in the app's response envelope with status SUCCESS and the two middle fields
     * empty.
     */
    private static MockResponse ok(String data) {
        return new MockResponse().setBody(envelope("SUCCESS", "", "", data));
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The default destination the tests expect, "UNITED STATES", is the second entry
                // here, so the choice is not simply the first row.
                if (request.getPath().startsWith("/pub/meta/country/list")) {
                    return ok("[{\"countryId\":\"91\",\"countryName\":\"INDIA\",\"countryAlpha3Code\":\"IND\"},"
                            + "{\"countryId\":\"1\",\"countryName\":\"UNITED STATES\",\"countryAlpha3Code\":\"USA\"}]");
                }
                // A health answer with no maintenance flag, which lets the status check go on to
                // the calculator.
                if (request.getPath().startsWith("/health/")) {
                    return new MockResponse().setBody("{\"env\":\"PROD\",\"network\":\"UP\"}");
                }
                // One currency for the chosen destination; its values are not asserted.
                if (request.getPath().startsWith("/pub/meta/bnfcry/ccy/v2")) {
                    return ok("[{\"currencyId\":\"2\",\"currencyCode\":\"840\",\"currencyName\":\"US DOLLAR\",\"quoteName\":\"USD\"}]");
                }
                // Every other path gets an empty success object rather than being left unanswered.
                return ok("{}");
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
    public void countriesLoadAfterTheStatusDialogAndLoginOpensTheLoginScreen() throws Exception {
        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Without the location permission the status dialog comes first; closing it starts the calculator.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        assertNotNull(dialog);
        // Dismissing the dialog starts the calculator, so the country request is only expected
        // after this.
        dialog.dismiss();

        // Polls for about two seconds at most, running main-looper work between checks, until the
        // country name is filled.
        for (int i = 0; i < 100 && activity.getViewModel().countryName.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("UNITED STATES", activity.getViewModel().countryName.get());
        boolean countriesAsked = false;
        // Drains every recorded request, with each wait ending after a second of silence, and
        // notes whether any was a GET of the country list.
        for (RecordedRequest r; (r = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            countriesAsked |= r.getPath().startsWith("/pub/meta/country/list") && "GET".equals(r.getMethod());
        }
        assertTrue(countriesAsked);

        // Clears activities started during setup, so the next started activity is the one the
        // login click opens.
        shadowOf(activity).clearNextStartedActivities();
        activity.getViewModel().onFingerprintLoginClick(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** J1: with the location permission the status check comes first; a status without the maintenance flag goes on to the calculator. */
    @Test
    public void statusWithoutTheMaintenanceFlagLoadsTheCountries() throws Exception {
        // Granting the permission before the build skips the dialog, so the countries load with no
        // dismiss.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.getViewModel().countryName.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("UNITED STATES", activity.getViewModel().countryName.get());
    }

    /** J1: an amount typed in the send field (KWD) is quoted as the local amount after the typing pause. */
    @Test
    public void typedSendAmountIsQuotedAsTheLocalAmount() throws Exception {
        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomDialog")).dismiss();
        for (int i = 0; i < 100 && activity.getViewModel().countryName.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Empties the server's record of earlier requests, stopping once 300 ms pass with none, so
        // the loop below only sees requests caused by typing.
        while (server.takeRequest(300, TimeUnit.MILLISECONDS) != null) { }

        activity.binding.cardNumber.requestFocus();
        activity.binding.cardNumber.setText("250");
        // Advances the looper clock by two seconds so that the typing pause elapses and the
        // delayed quote request goes out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        String quoted = null;
        for (RecordedRequest r; (r = server.takeRequest(2, TimeUnit.SECONDS)) != null; ) {
            // If several rate requests arrive, the body of the last one is the one checked.
            if (r.getPath().startsWith("/pub/remitt/xrate/routes")) quoted = r.getBody().readUtf8();
        }
        assertNotNull(quoted);
        assertTrue(quoted, quoted.contains("\"localAmount\":\"250\""));
    }

    /** J39: logging out ends the signed-in session and leaves the pre-login home as the only screen. */
    @Test
    public void logoutReturnsToThePreLoginHome() {
        AppController app = AppController.getInstance();
        // Set beforehand so that the assertion below shows logout clears it.
        app.rememberMe = true;
        // The next screen is started from the application context, which is why the intent is read
        // from the app's shadow and not an activity's.
        AppSessionPrefs.Companion.initialize(app).logoutUser(true);
        assertFalse(app.rememberMe);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PreLoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is what leaves the home as the only screen in the task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** J1: turning the phone while the status dialog shows rebuilds the home with the dialog. */
    @Test
    public void statusDialogSurvivesTheHomeBeingRebuilt() {
        ActivityController<PreLoginActivity> home = Robolectric.buildActivity(PreLoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity as a rotation would; the fragment manager
        // restores the dialog fragment under the same tag.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.get().getSupportFragmentManager().findFragmentByTag("CustomDialog"));
    }
}

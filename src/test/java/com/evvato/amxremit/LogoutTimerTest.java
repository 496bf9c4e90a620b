/*
 * Checks AppController's idle logout by moving the main looper's clock forward. startLogoutTimer
 * arms the countdown, and stopLogoutTimer, called where a server answer arrives, restarts it. When
 * the count runs out for a user with rememberMe set, the app starts PreLoginActivity and clears
 * rememberMe.
 */
package com.evvato.amxremit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evvato.amxremit.logindashboard.activity.PreLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** J39: a signed-in user left idle is logged out to the pre-login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class LogoutTimerTest {

    private static void idleMinutes(long minutes) {
        // idleFor advances the looper clock by the given span and runs every task that falls due,
        // so no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    @Test
    public void idleSignedInUserIsLoggedOutAndEachServerAnswerRestartsTheCount() {
        AppController app = AppController.getInstance();
        app.rememberMe = true;
        app.startLogoutTimer();

        idleMinutes(4);
        app.stopLogoutTimer(); // a server answer arrives
        idleMinutes(4);
        // Eight minutes since the start but only four since the restart, and nothing has been
        // started yet.
        assertNull(shadowOf(app).getNextStartedActivity());

        idleMinutes(2);
        // Six minutes after the restart the logout has fired, so the timeout lies between four and
        // six minutes.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PreLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(app.rememberMe);
    }

    @Test
    public void signedOutUserIsNotLoggedOutAgain() {
        AppController app = AppController.getInstance();
        app.rememberMe = false;
        // Starting and at once restarting the count, then waiting ten minutes, still starts
        // nothing when rememberMe is false.
        app.startLogoutTimer();
        app.stopLogoutTimer();
        idleMinutes(10);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

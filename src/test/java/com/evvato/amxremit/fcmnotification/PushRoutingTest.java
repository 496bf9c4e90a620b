/*
 * Drives notification routing by starting the notification-handling activities directly with
 * hand-built intents. It then reads which activity each one starts next. One test first checks
 * that app start-up has put the app's own listener on the push helper. The others cover the
 * routes: a rating link goes to feedback, an order link stores its numeric id and sends a
 * signed-out user to pre-login, and a link with no usable order id falls back to the same default
 * screen. An insurance push without a link goes to login.
 */
package com.evvato.amxremit.fcmnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.login.LoginActivity;
import com.evvato.amxremit.logindashboard.activity.PreLoginActivity;
import com.moengage.pushbase.MoEPushHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.push.AppPushListener;

/** J30: pushes reach the app's listener; an opened notification goes to the rating page or the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class PushRoutingTest {

    /**
     * Wraps a URL the way an opened push delivers it, as the "url" extra of an intent aimed at
     * NotificationNavigationActivity.
     */
    private static Intent opened(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), NotificationNavigationActivity.class).putExtra("url", url);
    }

    @Test
    public void appStartRegistersPushListenerAndRatingPushOpensFeedback() {
        // This needs no setup because the application class configured on the runner has already
        // run its start-up code before the test body.
        assertTrue(MoEPushHelper.getInstance().getMessageListener() instanceof AppPushListener);

        String rating = "https://host.example/pub/rating?trnx=9";
        NotificationNavigationActivity activity =
                Robolectric.buildActivity(NotificationNavigationActivity.class, opened(rating)).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        // The rating URL is forwarded unchanged so the feedback screen can load it. The routing
        // activity also finishes itself, leaving nothing behind on the back stack.
        assertEquals(rating, next.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderPushKeepsOrderIdAndSignedOutUserGoesToPreLogin() {
        // Turning rememberMe off makes the user count as signed out, which is why the next screen
        // is pre-login rather than the order itself.
        AppController.getInstance().rememberMe = false;
        NotificationNavigationActivity activity = Robolectric.buildActivity(NotificationNavigationActivity.class,
                opened("https://host.example/order?placeOrderId=42")).setup().get();

        // The placeOrderId query value "42" is parsed and kept in session prefs as the controller
        // value, so it can be used once the user has signed in.
        assertEquals(42, AppSessionPrefs.Companion.getInstance(activity).getControllerValue());
        assertEquals(PreLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void insurancePushWithoutALinkGoesToLogin() {
        // This intent has only a title extra and no link, so the default route to login is taken.
        InsuranceNotificationActivity activity = Robolectric.buildActivity(InsuranceNotificationActivity.class,
                new Intent().putExtra("gcm_title", "Your insurance")).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderLinkOrPushWithoutANumericOrderIdOpensTheDefaultScreen() {
        AppController.getInstance().rememberMe = false;
        // A VIEW intent is the deep-link path; the URL lacks placeOrderId entirely, unlike the
        // push below, whose id "ORD-42" is not a number.
        NotificationNavigationActivity link = Robolectric.buildActivity(NotificationNavigationActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://host.example/order"))).setup().get();
        assertEquals(PreLoginActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertTrue(link.isFinishing());

        NotificationNavigationActivity push = Robolectric.buildActivity(NotificationNavigationActivity.class,
                opened("https://host.example/order?placeOrderId=ORD-42")).setup().get();
        assertEquals(PreLoginActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
        assertTrue(push.isFinishing());
    }
}

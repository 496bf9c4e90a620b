/*
 * Checks how a deep link is routed depending on whether the user is remembered. The app singleton
 * is shared across the three cases, so each case sets rememberMe before it opens its link. Each
 * link goes through the same helper, which launches the handler and returns the screen it started.
 * The last case also checks the offline flag and the stored page that the pre-login path keeps for
 * later.
 */
package com.evvato.amxremit.adjustDeeplinkHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.documentUpload.acitivity.DocumentUploadActivity;
import com.evvato.amxremit.logindashboard.activity.PreLoginActivity;
import com.evvato.amxremit.registeration.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J35: a deep link opens its screen for a remembered user, else sign-up or pre-login keeping the link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class DeeplinkHandlerActivityTest {

    /**
     * Builds the handler with a VIEW intent for the link and runs it through setup. It then
     * returns the first activity the handler started, which is null if nothing was launched.
     */
    private static Intent next(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        DeeplinkHandlerActivity activity = Robolectric.buildActivity(DeeplinkHandlerActivity.class, view).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksRouteByUserState() {
        AppController app = AppController.getInstance();
        app.rememberMe = true;
        assertEquals(DocumentUploadActivity.class.getName(),
                next("amxremit://open?redirect=docupload").getComponent().getClassName());

        // With rememberMe off, a page=signup link goes to registration, while a redirect link goes
        // to pre-login.
        app.rememberMe = false;
        Intent signup = next("amxremit://open?page=signup");
        assertEquals(RegistrationActivity.class.getName(), signup.getComponent().getClassName());
        assertEquals("", signup.getStringExtra("CIVILID"));

        String link = "amxremit://open?redirect=fxorder";
        assertEquals(PreLoginActivity.class.getName(), next(link).getComponent().getClassName());
        assertTrue(app.offlineMode);
        // The stored page is the link without its "amxremit:" scheme, so it can be replayed once
        // the user signs in.
        assertEquals("//open?redirect=fxorder", app.deeplinkpage);
    }
}

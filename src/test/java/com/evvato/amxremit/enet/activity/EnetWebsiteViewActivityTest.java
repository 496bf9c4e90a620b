/*
 * Builds the e-net bill-payment launch intent through the navigator from a plain host activity,
 * then starts the target screen with that intent. It checks the URL its web view loaded. The path
 * must be the e-net host plus "/payg/", and the query must carry the customer id and language
 * exactly as they were passed in.
 */
package com.evvato.amxremit.enet.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J37 pay bills: the navigator hands the customer and language on and the e-net site opens for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class EnetWebsiteViewActivityTest {

    @Test
    public void enetSiteOpensForTheCustomerInTheChosenLanguage() {
        // The API server is configured before navigating, but the expected path prefix comes from
        // ApiRequestBase.ENET_SERVER_HOST_NAME, not from this configured server.
        AppController.configureServer("http://localhost:1");
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityNavigator.Companion.openEnetWebsite(from, "284010", "AR");
        // The navigator's intent is captured here and replayed unchanged into the next activity,
        // so the whole hand-off from caller to page is covered.
        Intent intent = shadowOf(from).getNextStartedActivity();

        EnetWebsiteViewActivity activity = Robolectric.buildActivity(EnetWebsiteViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wv_customization);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // The query is cleared before comparing, so the order of the custId and lang parameters
        // cannot affect this check.
        assertEquals(ApiRequestBase.ENET_SERVER_HOST_NAME + "/payg/", loaded.buildUpon().clearQuery().build().toString());
        assertEquals("284010", loaded.getQueryParameter("custId"));
        assertEquals("AR", loaded.getQueryParameter("lang"));
    }
}

/*
 * Checks that the Application takes the server address from a system property and that the
 * launcher then talks to that server. The property is set once before the class runs and cleared
 * after, and one MockWebServer is shared. The test queues 404 answers for the start-up requests,
 * then checks the host constants on ApiRequestBase. It starts PreLoginActivity and reads the first
 * request the server received.
 */
package com.evvato.amxremit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.logindashboard.activity.PreLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Program start: the Application points every host at the configured server and the launcher comes up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class AppStartTest {

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // The setting is read when the Application starts, before each test.
        System.setProperty(AppController.SERVER_PROPERTY, server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty(AppController.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void launcherComesUpWithEveryHostOnTheSetting() throws Exception {
        // Six 404 answers with an empty JSON body are queued, so the launcher's start-up requests
        // get replies in order.
        for (int i = 0; i < 6; i++) {
            server.enqueue(new MockResponse().setResponseCode(404).setBody("{}"));
        }
        // The constants hold the host without a trailing slash, so the expected value drops it.
        String host = server.url("/").toString().replaceAll("/$", "");
        assertSame(RuntimeEnvironment.getApplication(), AppController.getInstance());
        assertEquals(host, ApiRequestBase.SERVER_HOST_NAME);
        assertEquals(host, ApiRequestBase.ENET_SERVER_HOST_NAME);
        // These two are full URLs with a path under the same host, so only their prefix is
        // compared.
        assertTrue(ApiRequestBase.FLOCK_HOST_NAME.startsWith(host + "/"));
        assertTrue(ApiRequestBase.BRANCH_API_URL.startsWith(host + "/"));

        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        // The first thing the launcher asks is whether an app update is out, from the same server.
        RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(first);
        assertTrue(first.getPath(), first.getPath().startsWith("/folio/api/v1/applications"));
    }
}

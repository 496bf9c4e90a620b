/*
 * Tests the branch locator screen built on the HMS map. The tests queue branch-list replies on a
 * MockWebServer, open HuwaiMapActivity, and read the markers off the map held by the view model
 * bound to the mapHW view. One test also follows the kiosk navigation into a second activity and
 * checks its locator query. The other test taps the kiosk radio and waits for the markers to
 * change from the branch to the kiosk coordinates.
 */
package com.evvato.amxremit.huwaiMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppController;
import com.huawei.hms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import androidx.databinding.DataBindingUtil;

import app.databinding.MapSegmentBinding;
import com.huawei.hms.maps.HuaweiMap;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * J22 on a device without Play services: the locator opens on the HMS map, which marks the
 * branches of the list; the kiosk locator asks for kiosks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class HuwaiMapActivityTest {

    /**
     * One server per test object, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The map of the screen's own manager. */
    private static HuaweiMap map(HuwaiMapActivity activity) {
        // findBinding walks up from the mapHW view to the nearest bound root. The map field is
        // null until the map is ready, which marked() waits out.
        MapSegmentBinding binding = DataBindingUtil.findBinding(activity.findViewById(com.evvato.amxremit.R.id.mapHW));
        return binding.getViewModel().map;
    }

    private static Set<String> marked(HuwaiMapActivity activity) throws InterruptedException {
        // Polls up to 100 times until the map exists and holds at least one marker, idling the
        // main looper on each pass.
        for (int i = 0; i < 100 && (map(activity) == null || map(activity).getMarkers().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Set<String> places = new TreeSet<>();
        for (Marker marker : map(activity).getMarkers()) {
            // Keys each marker as "lat,lon", e.g. "29.08,48.13". The TreeSet drops duplicate
            // markers at the same place.
            places.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        return places;
    }

    @Test
    public void branchesAreMarkedAndTheKioskLocatorAsksForKiosks() throws Exception {
        // The second branch has no coordinates, so only one place is expected on the map.
        server.enqueue(new MockResponse().setBody("["
                + "{\"branchName\":\"Fahaheel\",\"govName\":\"Ahmadi\",\"latitude\":\"29.08\",\"longitude\":\"48.13\"},"
                + "{\"branchName\":\"Mobile van\",\"govName\":\"\"}]"));
        HuwaiMapActivity activity = Robolectric.buildActivity(HuwaiMapActivity.class).setup().get();
        assertEquals(Set.of("29.08,48.13"), marked(activity));
        // The request path is read after the markers appear. The recorded request stays queued
        // until taken.
        assertEquals("/resources/app-main/content/maps/_branch.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        server.enqueue(new MockResponse().setBody("[]"));
        // The empty reply queued just before this line answers the kiosk activity's load.
        ActivityNavigator.openBranchOrMapAsKiosk(activity, new Bundle());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HuwaiMapActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isKiosk", false));

        // Starts the kiosk screen from the captured intent. A fixed 20 idle passes give its
        // request time to be sent.
        Robolectric.buildActivity(HuwaiMapActivity.class, next).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("/resources/app-main/content/maps/_branch.json?locator=KIOSK",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void choosingKiosksReplacesTheBranchesOnTheMap() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"branchName\":\"Fahaheel\",\"govName\":\"Ahmadi\",\"latitude\":\"29.08\",\"longitude\":\"48.13\"}]"));
        server.enqueue(new MockResponse().setBody("[{\"branchName\":\"Kiosk\",\"govName\":\"Jahra\",\"latitude\":\"29.34\",\"longitude\":\"47.67\"}]"));
        HuwaiMapActivity activity = Robolectric.buildActivity(HuwaiMapActivity.class).setup().get();
        assertEquals(Set.of("29.08,48.13"), marked(activity));

        activity.findViewById(com.evvato.amxremit.R.id.kioskRB).performClick();
        // The first take returns the initial branch load, which marked() never consumed. The
        // second take is the kiosk request triggered by the click.
        assertEquals("/resources/app-main/content/maps/_branch.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/resources/app-main/content/maps/_branch.json?locator=KIOSK", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Waits for the marker count to settle at one. marked() then also waits if the map was
        // cleared in between.
        for (int i = 0; i < 100 && map(activity).getMarkers().size() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Set.of("29.34,47.67"), marked(activity));
    }
}

/*
 * Builds the map pick screen, checks its map fragment, then hands it a fake map by calling
 * onMapReady directly, since no map loads under Robolectric. The fake records marker options and
 * camera moves as strings, which the test reads to check the four titled points and a single
 * framing move.
 */
package com.evvato.amxremit.partialregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvato.amxremit.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.maps.FakeGoogleMap;

/** The map pick screen: its map fragment, then the four points marked and framed once the map is ready. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Test
    public void mapShowsTheFourPointsAndFramesThem() {
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);

        FakeGoogleMap fake = new FakeGoogleMap();
        activity.onMapReady(fake.map);

        List<String> titles = new ArrayList<>();
        for (MarkerOptions marker : fake.markers) titles.add(marker.getTitle());
        assertEquals(List.of("One", "Two", "Three", "Four"), titles);
        // The first marker's longitude, 47.663947, is also the west edge the framing bounds below
        // must include.
        assertEquals(47.663947, fake.markers.get(0).getPosition().longitude, 1e-9);

        // One move, to bounds that hold the westmost and the eastmost point.
        assertEquals(1, fake.cameraMoves.size());
        String move = fake.cameraMoves.get(0);
        assertTrue(move, move.startsWith("newLatLngBoundsWithSize"));
        // Both corner pairs must appear in the move's text, so the bounds reach from 47.663947 in
        // the west to 48.094579 in the east.
        assertTrue(move, move.contains("29.300691,47.663947") && move.contains("29.389308,48.094579"));
    }
}

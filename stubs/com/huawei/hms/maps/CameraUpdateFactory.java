// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, not served here): makes camera moves.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0);
    }

    /** The camera looks at the centre of the box; width and height only size the view it must fit in. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        // Zoom stays 0 here; the map kit works out the zoom that fits the box.
        return new CameraUpdate(centre, 0f, bounds, padding);
    }
}

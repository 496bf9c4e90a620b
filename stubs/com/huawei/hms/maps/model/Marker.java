// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, not served here): a marker placed on a HuaweiMap.
package com.huawei.hms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final List<Marker> owner;

    /** The map's marker list is passed in so that remove() takes the marker off that map. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** Markers are only made from MarkerOptions here, which carry no snippet. */
    public String getSnippet() {
        return null;
    }

    public void remove() {
        owner.remove(this);
    }
}

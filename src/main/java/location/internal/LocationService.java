/*
 * Remote location service interface covering geofences, settings checks, current location and
 * update registration. Most calls take a callback object; flushLocations takes only a zzdf, and
 * getLastLocation returns a Location directly.
 */
package location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public interface LocationService extends IInterface {
    void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencerCallback geofencerCallback);

    /**
     * LocationSettingsOperation passes null for the final string.
     */
    void checkLocationSettings(LocationSettingsRequest locationSettingsRequest, SettingsCallback settingsCallback, String str);

    void flushLocations(zzdf flushRequest);

    void getCurrentLocation(LastLocationRequest lastLocationRequest, LocationStatusCallback locationStatusCallback);

    Location getLastLocation();

    /**
     * Removal by ids takes a package name string as well as the callback.
     */
    void removeGeofencesByIds(String[] requestIds, GeofencerCallback geofencerCallback, String packageName);

    /**
     * Both update calls take the same kind of zzdb registration, and only the request call also
     * carries a LocationRequest.
     */
    void removeLocationUpdates(zzdb registration, sb.e_2 statusCallback);

    void requestLocationUpdates(zzdb registration, LocationRequest locationRequest, sb.e_2 statusCallback);
}

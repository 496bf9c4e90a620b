/*
 * Formats a Location as a latitude and longitude pair, and stores a boolean flag in
 * SharedPreferences. The flag uses the same string as both the preferences file name and the entry
 * key. Reads return false until a value is written, and writes use apply, so they are saved in the
 * background.
 */
package app.common;

import android.content.Context;
import android.location.Location;

/**
 * Location text formatting and the stored "requesting location updates" flag.
 */
public abstract class LocationUtils {

    public static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting_locaction_updates";

    public static String getLocationText(Location location) {
        // A null location gives a fixed placeholder; otherwise the text is both coordinates in
        // parentheses, separated by a comma.
        return location == null ?
                "Unknown location" :
                "(" + location.getLatitude() + ", " + location.getLongitude() + ")";
    }

    public static boolean isRequestingLocationUpdates(Context context) {
        return context.getSharedPreferences(KEY_REQUESTING_LOCATION_UPDATES, Context.MODE_PRIVATE)
                .getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false);
    }

    public static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        context.getSharedPreferences(KEY_REQUESTING_LOCATION_UPDATES, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates)
                .apply();
    }
}

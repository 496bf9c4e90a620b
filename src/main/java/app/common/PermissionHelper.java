package app.common;

import android.Manifest;
import android.app.Activity;

/**
 * Permission questions asked before a screen needs the device location.
 */
public final class PermissionHelper {

    public static final PermissionHelper instance = new PermissionHelper();

    private PermissionHelper() {
    }

    /** True when the precise or the approximate location may be read. */
    public boolean hasLocationPermission(Activity activity) {
        return PermissionChecker.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionChecker.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}

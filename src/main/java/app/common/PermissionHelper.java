/*
 * One shared instance answers questions about groups of permissions by combining
 * PermissionChecker's single-permission checks.
 */
package app.common;

import android.Manifest;
import android.content.Context;

/**
 * Permission questions about groups of permissions.
 */
public final class PermissionHelper {

    public static final PermissionHelper instance = new PermissionHelper();

    private PermissionHelper() {
    }

    /** True when either the fine or the coarse location permission is held. */
    public boolean hasLocationPermission(Context context) {
        // Fine is checked first, and coarse is only asked when fine is not held, so either grant
        // alone gives true.
        return PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}

/*
 * Answers whether a single runtime permission is granted, through ContextCompat. The three public
 * methods give the same answer.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the app holds a runtime permission; screens offer the settings page when it does not.
 */
public final class PermissionChecker {

    /**
     * The private constructor means the class only holds static methods.
     */
    private PermissionChecker() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // True only for PERMISSION_GRANTED, so a denied permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean check(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean checkPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }
}

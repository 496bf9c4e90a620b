/*
 * Asks NotificationManagerCompat whether notifications are enabled for this app. No runtime
 * permission is requested.
 */
package app.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app may post push notifications (the user has not turned them off).
 */
object PermissionChecker {

    @JvmStatic
    fun hasPermissions(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}

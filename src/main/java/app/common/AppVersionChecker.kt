package app.common

import android.content.Context
import android.content.pm.PackageManager

/**
 * Detects the first call after the installed version code rises.
 */
object AppVersionChecker {
    /**
     * Returns the current version code of the app.
     */
    private fun getVersionCode(context: Context): Int {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // A failed lookup gives 0, which never exceeds the saved value, so it reports no
            // change.
            0
        }
    }

    /**
     * Returns the saved version code from SharedPreferences.
     */
    private fun getSavedVersionCode(context: Context): Int {
        val prefs = context.getSharedPreferences("REMIT_APP", Context.MODE_PRIVATE)
        return prefs.getInt("APP_VERSION_CODE", 0)
    }

    /**
     * Saves the current version code to SharedPreferences.
     */
    private fun saveVersionCode(context: Context, versionCode: Int) {
        val prefs = context.getSharedPreferences("REMIT_APP", Context.MODE_PRIVATE)
        // apply() writes asynchronously.
        prefs.edit().putInt("APP_VERSION_CODE", versionCode).apply()
    }

    /**
     * Returns true if the current version code is greater than the saved one,
     * and saves the current version code in that case; otherwise false.
     */
    fun hasVersionChanged(context: Context): Boolean {
        val currentVersion = getVersionCode(context)
        val savedVersion = getSavedVersionCode(context)
        // The comparison is strict, so an equal or lower version returns false and the higher
        // saved value is kept. Example: saved 12, current 13 returns true and saves 13; the next
        // call returns false.
        return if (currentVersion > savedVersion) {
            saveVersionCode(context, currentVersion)
            true
        } else false
    }
}

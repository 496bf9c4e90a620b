/*
 * Wraps one private SharedPreferences file opened through the application context. Each put or
 * remove uses its own editor and apply(), so the in-memory value changes at once and the disk
 * write follows in the background. Two puts are therefore never one atomic write.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value settings of one SDK instance, written at once.
 */
class KeyValueStore(context: Context, name: String) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    /**
     * With SharedPreferences, putting a null string removes the key, so a later getString returns
     * the caller's default.
     */
    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}

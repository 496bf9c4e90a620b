/*
 * Persists one customer-id hash in a private shared-preferences file, written asynchronously with
 * apply and read back under the same file name and key.
 */
package app.common

import android.content.Context

object NotificationPrefs {

    private const val NOTIFICATION_APP = "NOTIFICATION_APP"

    private const val CUST_ID_HASH_VALUE = "custIdHashValue"


    fun getCustIdHashValue(context: Context): String? {
        // Yields an empty string until a value is first stored.
        return context.getSharedPreferences(NOTIFICATION_APP, Context.MODE_PRIVATE)
            .getString(CUST_ID_HASH_VALUE, "")
    }

    fun setCustIdHashValue(context: Context,custIdHashValue: String) {
        val app = context.getSharedPreferences(NOTIFICATION_APP, Context.MODE_PRIVATE)
        val editor = app.edit()
        editor.putString(CUST_ID_HASH_VALUE, custIdHashValue)
        editor.apply()
    }
}

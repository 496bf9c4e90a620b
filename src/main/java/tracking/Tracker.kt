/*
 * Stores each customer attribute as a string in one private preferences file, keyed by the KEY_
 * constants or by any name a caller passes. Every setter funnels through put, which removes the
 * key on null and otherwise writes with apply(). trackEvent only writes a log line under the
 * "Tracker" tag. It reads the stored user id at that moment, so the id set most recently before
 * the event is the one logged.
 */
package tracking

import android.content.Context
import android.util.Log

/**
 * Customer analytics facade: keeps the signed-in customer's identity and profile attributes
 * (id, nationality, names, date of birth) and records named events. Attributes are kept in the
 * app's "tracker_user" preferences, so they survive restarts and are cleared with app data.
 * Callers reach it as `Tracker.TrackerInstance.x(...)` (Java) or `Tracker.x(...)` (Kotlin).
 */
class Tracker private constructor() {

    companion object TrackerInstance {
        private const val PREFS = "tracker_user"
        private const val TAG = "Tracker"

        const val KEY_USER_ID = "USER_ATTRIBUTE_UNIQUE_ID"
        const val KEY_FIRST_NAME = "USER_ATTRIBUTE_USER_FIRST_NAME"
        const val KEY_LAST_NAME = "USER_ATTRIBUTE_USER_LAST_NAME"
        const val KEY_FULL_NAME = "USER_ATTRIBUTE_USER_NAME"
        const val KEY_BIRTHDAY = "USER_ATTRIBUTE_USER_BDAY"

        @JvmStatic
        fun setUserId(context: Context, userId: String?) = put(context, KEY_USER_ID, userId)

        /** Same attribute as [setUserId]: the customer id identifies the user. */
        @JvmStatic
        fun setCustomerId(context: Context, customerId: String?) = put(context, KEY_USER_ID, customerId)

        /**
         * Any name is written into the same file. A name equal to a KEY_ constant therefore
         * overwrites that attribute, and setCustomAttribute below does exactly the same thing.
         */
        @JvmStatic
        fun setUserProperty(context: Context, name: String, value: String?) = put(context, name, value)

        @JvmStatic
        fun setCustomAttribute(context: Context, name: String, value: String?) = put(context, name, value)

        @JvmStatic
        fun setDateOfBirth(context: Context, dateOfBirth: String?) = put(context, KEY_BIRTHDAY, dateOfBirth)

        @JvmStatic
        fun setFirstName(context: Context, firstName: String?) = put(context, KEY_FIRST_NAME, firstName)

        @JvmStatic
        fun setLastName(context: Context, lastName: String?) = put(context, KEY_LAST_NAME, lastName)

        @JvmStatic
        fun setFullName(context: Context, fullName: String?) = put(context, KEY_FULL_NAME, fullName)

        /** The stored value of one attribute, or null when it was never set. */
        @JvmStatic
        fun getAttribute(context: Context, name: String): String? =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(name, null)

        /**
         * Records one event with its attributes for the given app id, tagged with the stored user
         * id.
         */
        @JvmStatic
        fun trackEvent(context: Context, eventName: String, attributes: Any?, appId: String?) {
            // The line begins with "event=", the name and a space, followed by app, user and the
            // attributes' toString. The analytics test finds events by that prefix, so changing
            // the format breaks it. An unset user id prints as null.
            Log.i(TAG, "event=$eventName app=$appId user=${getAttribute(context, KEY_USER_ID)} attributes=$attributes")
        }

        /** A null value removes the attribute, so a stale value is never reported. */
        private fun put(context: Context, name: String, value: String?) {
            // apply() makes the change visible to getAttribute at once; the disk write follows in
            // the background.
            val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            if (value == null) editor.remove(name) else editor.putString(name, value)
            editor.apply()
        }
    }
}

/*
 * Keeps a single token per SDK instance in private shared preferences and turns it into a Bearer
 * header when asked.
 */
package authorization

import analytics.data.SdkInstance
import android.content.Context

/**
 * Holds the token the SDK's server issued to this instance and gives the header that carries it.
 */
class AuthorizationHandler(context: Context, sdkInstance: SdkInstance) {
    /**
     * The file name contains the instance id, so each SDK instance keeps its own token apart from
     * the others.
     */
    private val preferences = context.applicationContext.getSharedPreferences(
        "moe_auth_${sdkInstance.instanceMeta.instanceId}", Context.MODE_PRIVATE
    )

    fun saveToken(token: String?) {
        // Saving null removes the stored token, after which the header getter returns null.
        preferences.edit().apply { if (token == null) remove(KEY_TOKEN) else putString(KEY_TOKEN, token) }.apply()
    }

    /** "Bearer <token>", or null while no token is held. */
    fun getAuthorizationHeader(): String? = preferences.getString(KEY_TOKEN, null)?.let { "Bearer $it" }

    private companion object {
        const val KEY_TOKEN = "jwt_token"
    }
}

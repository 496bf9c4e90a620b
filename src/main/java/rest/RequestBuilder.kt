/*
 * build assembles a BaseRequest from the instance's app id, the OS and its API level, the app
 * version code, a unique id and the default encryption key. The unique id lives in a private
 * SharedPreferences file named per instance, so each SDK instance keeps its own id across
 * launches.
 */
package rest

import analytics.data.EncryptionKey
import analytics.data.SdkInstance
import android.content.Context
import android.os.Build
import org.json.JSONObject
import request2.BaseRequest
import request2.RequestParams
import java.util.UUID

/**
 * Builds the fields every request of an SDK instance carries: the install's unique id (made on
 * first use and kept), the platform and the default query parameters.
 */
object RequestBuilder {
    private const val PLATFORM = "ANDROID"
    private const val KEY_UNIQUE_ID = "unique_id"

    @JvmStatic
    fun build(context: Context, sdkInstance: SdkInstance): BaseRequest {
        val queryParams = JSONObject()
            .put("app_id", sdkInstance.instanceMeta.appId)
            .put("os", PLATFORM)
            .put("os_ver", Build.VERSION.SDK_INT)
            .put("app_ver", appVersionCode(context))
        return BaseRequest(
            uniqueId(context, sdkInstance),
            PLATFORM,
            RequestParams(queryParams),
            EncryptionKey.defaultKey()
        )
    }

    /**
     * Synchronized so two threads that both find no id cannot each store a different UUID.
     */
    @Synchronized
    private fun uniqueId(context: Context, sdkInstance: SdkInstance): String {
        val preferences = context.applicationContext.getSharedPreferences(
            "moe_request_${sdkInstance.instanceMeta.instanceId}", Context.MODE_PRIVATE
        )
        // apply() saves in the background; the new id is returned at once.
        return preferences.getString(KEY_UNIQUE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_UNIQUE_ID, it).apply() }
    }

    private fun appVersionCode(context: Context): Long =
        try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        } catch (e: Exception) {
            // When the package info cannot be read, version 0 is sent.
            0L
        }
}

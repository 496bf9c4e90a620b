/*
 * Keeps one instance per id in an insertion-ordered map and tracks the default. Every access is
 * synchronized on this object.
 */
package sdk

import analytics.data.SdkInstance

/**
 * The SDK instances set up in this process, by app id; the first one added is the default unless
 * an instance marked default is added.
 */
object SdkInstanceManager {
    private val instances = LinkedHashMap<String, SdkInstance>()
    private var defaultInstance: SdkInstance? = null

    @JvmStatic
    @Synchronized
    fun addInstance(sdkInstance: SdkInstance) {
        instances[sdkInstance.instanceMeta.instanceId] = sdkInstance
        // The default moves only when none is set yet or the new instance is flagged default.
        // Adding A, then a flagged B, then an unflagged C leaves B as the default.
        if (defaultInstance == null || sdkInstance.instanceMeta.isDefaultInstance) {
            defaultInstance = sdkInstance
        }
    }

    @JvmStatic
    @Synchronized
    fun getInstance(appId: String?): SdkInstance? = appId?.let { instances[it] }

    @JvmStatic
    @Synchronized
    fun getDefaultInstance(): SdkInstance? = defaultInstance
}

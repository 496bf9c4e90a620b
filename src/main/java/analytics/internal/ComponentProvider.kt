/*
 * Builds a CoreRepository and an EventStorage per instance id on first request and caches them;
 * later calls with that id get the cached object, whatever Context they pass.
 */
package analytics.internal

import analytics.data.SdkInstance
import android.content.Context

/**
 * One repository and one event store per SDK instance.
 */
object ComponentProvider {
    private val repositories = HashMap<String, CoreRepository>()
    private val eventStorages = HashMap<String, EventStorage>()

    @JvmStatic
    fun getRepository(context: Context, sdkInstance: SdkInstance): CoreRepository = synchronized(repositories) {
        repositories.getOrPut(sdkInstance.instanceMeta.instanceId) {
            CoreRepository(context, sdkInstance.instanceMeta.instanceId)
        }
    }

    @JvmStatic
    fun getEventStorage(context: Context, sdkInstance: SdkInstance): EventStorage = synchronized(eventStorages) {
        eventStorages.getOrPut(sdkInstance.instanceMeta.instanceId) {
            EventStorage(context, sdkInstance.instanceMeta.instanceId)
        }
    }
}

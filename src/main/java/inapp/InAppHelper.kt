/*
 * Provides one lazily created InAppHelper. Its show methods look up an SDK instance, either the
 * default one or the one for an app id, and hand the context to that instance's in-app controller.
 * If no instance is found, the call is logged and does nothing. setTestMode turns test mode on in
 * the shared controller.
 */
package inapp

import android.content.Context
import analytics.data.SdkInstance
import inappcore.InAppController
import inappcore.InAppManager
import logging.Logger
import sdk.SdkInstanceManager as MoEngageSdk

/**
 * This class provides methods to show in-app campaigns.
 */
class InAppHelper private constructor() {

    private val tag = "InApp_6.7.0_MoEInAppHelper"

    companion object {
        private var instance: InAppHelper? = null

        fun getInstance(): InAppHelper {
            // The first read of instance happens without locking; inside the lock it is checked
            // again, so threads that both pass the first check still share one helper.
            return instance ?: synchronized(InAppHelper::class.java) {
                val inst = instance ?: InAppHelper()
                instance = inst
                inst
            }
        }
    }

    /**
     * Opens the campaign available for the default instance of SDk.
     */
    fun showInApp(context: Context) {
        val sdkInstance = MoEngageSdk.getDefaultInstance()
        // Nothing is shown until the SDK instance exists; a call made before initialisation is
        // logged and dropped.
        if (sdkInstance == null) {
            Logger.print { "$tag showInApp() : Instance not initialised, cannot process further" }
            return
        }
        openInApp(sdkInstance, context)
    }

    /**
     * Opens the campaign available for the provided [appId]
     */
    fun showInAppForApp(context: Context, appId: String) {
        val sdkInstance = MoEngageSdk.getInstance(appId)
        if (sdkInstance == null) {
            Logger.print { "$tag showInApp() : Instance not initialised, cannot process further" }
            return
        }
        openInApp(sdkInstance, context)
    }

    /**
     * Enables test mode.
     */
    fun setTestMode() {
        // Only ever passes true; this class has no way to turn test mode off.
        InAppController.getInstance().setTestMode(true)
    }

    private fun openInApp(sdkInstance: SdkInstance, context: Context) {
        InAppManager.getController(sdkInstance).showInApp(context)
    }
}

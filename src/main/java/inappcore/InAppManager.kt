/*
 * Keeps one campaign controller per SDK instance id. Each controller queues JSON campaigns through
 * addCampaign. showInApp takes the highest-priority campaign out under the controller's lock and
 * shows it in a dialog, or puts it back when the context is not an activity.
 */
package inappcore

import analytics.data.SdkInstance
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import org.json.JSONObject

/**
 * One in-app controller per SDK instance.
 */
object InAppManager {
    /**
     * Keyed by instance id and guarded by its own monitor, so getOrPut never creates two
     * controllers for one id.
     */
    private val controllers = HashMap<String, InstanceInAppController>()

    @JvmStatic
    fun getController(sdkInstance: SdkInstance): InstanceInAppController = synchronized(controllers) {
        controllers.getOrPut(sdkInstance.instanceMeta.instanceId) { InstanceInAppController(sdkInstance) }
    }
}

/**
 * The in-app campaigns of one SDK instance. No campaign server is reached from this build:
 * campaigns are those given to [addCampaign] (JSON with "title", "message", "priority"), and
 * [showInApp] shows the one with the highest priority in a dialog, once.
 */
class InstanceInAppController(private val sdkInstance: SdkInstance) {
    private val tag = "InApp_6.7.0_InAppController"
    private val campaigns = ArrayList<JSONObject>()

    @Synchronized
    fun addCampaign(campaign: JSONObject) {
        campaigns.add(campaign)
    }

    fun showInApp(context: Context) {
        val campaign = synchronized(this) {
            // A missing priority counts as 0, and on a tie the first added wins: priorities 1, 5,
            // 5 take the first 5.
            campaigns.maxByOrNull { it.optInt("priority", 0) }?.also { campaigns.remove(it) }
        }
        if (campaign == null) {
            sdkInstance.logger.log { "$tag showInApp() : No campaign to show" }
            return
        }
        if (context !is Activity) {
            sdkInstance.logger.log(2) { "$tag showInApp() : An in-app needs an activity, campaign kept" }
            synchronized(this) { campaigns.add(campaign) }
            return
        }
        AlertDialog.Builder(context)
            .setTitle(campaign.optString("title"))
            .setMessage(campaign.optString("message"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

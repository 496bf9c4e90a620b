/*
 * Sends view and like calls for a tutorial video through the dashboard API call classes. All calls
 * share one DialogManager, which each listener dismisses when its call ends.
 */
package viewmodel

import app.common.DialogManager
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.dashboard.model.GetTutorialVideoLikeUnlikeCountApiCall
import com.evvato.amxremit.dashboard.model.GetTutorialVideoViewCountApiCall
import org.json.JSONObject

/**
 * Reports what the customer does with a tutorial video: a view once enough of it was watched,
 * and a like or unlike.
 */
class VideoReelViewModel(private val activity: BaseActivity) {

    private val dialogManager = DialogManager(activity)

    /** Counts a view of the video. */
    fun saveWatchTime(videoId: String?) {
        // A null or empty id sends nothing and calls no listener.
        if (videoId.isNullOrEmpty()) return
        GetTutorialVideoViewCountApiCall().call(activity, videoId, dialogManager, logListener("view"))
    }

    /** Toggles the customer's like of the video. */
    fun toggleLike(videoId: String?) {
        if (videoId.isNullOrEmpty()) return
        // Without a stored profile or customer id the like is dropped silently, before any request
        // is made.
        val customerId = AppSessionPrefs.initialize(activity).profile?.customerId ?: return
        GetTutorialVideoLikeUnlikeCountApiCall(customerId).call(activity, videoId, dialogManager, logListener("like"))
    }

    /**
     * Both outcomes dismiss the dialog. Failures are only logged with the action name, so the
     * caller of saveWatchTime or toggleLike is never told.
     */
    private fun logListener(action: String) = object : ApiClient.ResponseListener<JSONObject, ApiError> {
        override fun onResponse(response: JSONObject?, status: ResponseData?) {
            dialogManager.dismissDialogSafely()
        }

        override fun onError(error: ApiError?) {
            dialogManager.dismissDialogSafely()
            android.util.Log.w("VideoReelViewModel", "video $action not saved: ${error?.message}")
        }
    }
}

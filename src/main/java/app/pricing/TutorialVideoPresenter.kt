/*
 * Sends tutorial-video requests from the reel screen: updateViewCount reports a view and
 * toggleLikeUnlike sends a like or unlike tied to the signed-in customer. Each request goes
 * through its API call object with a DialogManager built from the activity and a fresh callback.
 * The callbacks cast the raw response to JSONObject and the raw error to ApiError before passing
 * them on.
 */
package app.pricing

import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.dashboard.VideoTutorialReelViewActivity
import com.evvato.amxremit.dashboard.model.GetTutorialVideoLikeUnlikeCountApiCall
import com.evvato.amxremit.dashboard.model.GetTutorialVideoViewCountApiCall
import app.common.DialogManager
import org.json.JSONObject

class TutorialVideoPresenter(baseActivity: VideoTutorialReelViewActivity) {

    private val context: VideoTutorialReelViewActivity
    private val activity: VideoTutorialReelViewActivity = baseActivity
    private val tutorialList = ArrayList<Any>()

    private var requestHelper: DialogManager

    init {
        this.context = baseActivity

        requestHelper = DialogManager(baseActivity)
    }


    fun updateViewCount(videoID:String){
        GetTutorialVideoViewCountApiCall().call(context, videoID, requestHelper, ViewCountCallback())
    }


    fun toggleLikeUnlike(videoID:String){

       // profile!! throws if no profile is stored; with a profile but no customerId the request is
       // skipped without notice.
       var userModel= AppSessionPrefs.getInstance(context).profile!!
        if(userModel.customerId!=null)
        {
        GetTutorialVideoLikeUnlikeCountApiCall(userModel.customerId).call(context, videoID, requestHelper, LikeCountCallback())
        }
    }



    class ViewCountCallback : ApiClient.ResponseListener<Any?, Any?> {
        override fun onError(e: Any?) {
            // Any error that is not an ApiError, including null, makes this cast throw.
            onFailure(e as ApiError)
        }

        override fun onResponse(response: Any?, responseData: ResponseData?) {
            // The nullable cast lets a null response through, but any response that is not a
            // JSONObject throws.
            onSuccess(response as JSONObject?, responseData)
        }

        fun onSuccess(responseObject: JSONObject?, data: ResponseData?) {

        }

        fun onFailure(err: ApiError) {

        }
    }
    class LikeCountCallback : ApiClient.ResponseListener<Any?, Any?> {
        override fun onError(e: Any?) {
            onFailure(e as ApiError)
        }

        override fun onResponse(response: Any?, responseData: ResponseData?) {
            onSuccess(response as JSONObject?, responseData)
        }

        fun onSuccess(responseObject: JSONObject?, data: ResponseData?) {

        }

        fun onFailure(err: ApiError) {

        }
    }

}

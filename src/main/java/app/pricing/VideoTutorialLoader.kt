/*
 * Loads the tutorial video list in two requests and hands the result to the list screen.
 * fetchTutorials first requests language tags and records the ids for the codes ar and en. It then
 * picks one id by AppController.isArabic and calls requestVideos with it. requestVideos needs a
 * stored profile, sends the keyword, the customer id and the language id, keeps only active
 * videos, and publishes a new VideoTutorialAdapter through listLiveData. A failure at either step
 * calls updateListState(false) on the activity, while a result with no videos shows the empty
 * state.
 */
package app.pricing

import androidx.databinding.ObservableField
import app.common.DialogManager
import app.login2.TagsRequest
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.dashboard.VideoTutorialListActivity
import com.evvato.amxremit.dashboard.model.GetTutorialVideoApiCall
import com.evvato.amxremit.dashboard.model.VideoTutorialListModel
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class VideoTutorialLoader(baseActivity: VideoTutorialListActivity) {

    private val activity: VideoTutorialListActivity = baseActivity
    private val videos: ArrayList<VideoTutorialListModel> = ArrayList()
    val listLiveData = ObservableField<VideoTutorialAdapter>()
    private var listActivity: VideoTutorialListActivity = baseActivity
    private var dialogManager = DialogManager(baseActivity)
    /**
     * Set from the tag response and kept across calls. A later response that lacks a code leaves
     * the earlier id in place.
     */
    var englishId: String? = null
    var arabicId: String? = null
    fun getActivity():VideoTutorialListActivity{
        return listActivity
    }

    fun fetchTutorials(keyword:String) {
        TagsRequest(true).fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            // A failed tag request marks the list as failed.
            override fun onError(error: ApiError?) {
                activity.updateListState(false)
            }

            override fun onResponse(json: JSONObject?, data: ResponseData?) {
                // A null or empty body, or success being false, ends the call without any update
                // to the screen.
                if (json != null && json.length() > 0) {
                    try {
                        val success = json.getBoolean("success")
                        if (success) {
                            val jsonArray = json.getJSONArray("results")
                            val models = ArrayList<Any?>()
                            for (i in 0 until jsonArray.length()) {
                                // Codes are compared exactly, so "ar" and "en" must match in case.
                                // If several entries share a code, the last one wins.
                                if (jsonArray.getJSONObject(i).getString("code").equals("ar")){
                                    arabicId = jsonArray.getJSONObject(i).getString("_id")
                                }
                                if (jsonArray.getJSONObject(i).getString("code").equals("en")){
                                    englishId = jsonArray.getJSONObject(i).getString("_id")
                                }
                            }
                            // The language flag is read when the tag response arrives, not when
                            // fetchTutorials is called.
                            if (AppController.isArabic) {
                                // If the response had no matching code, the list is marked as failed.
                                arabicId?.let { requestVideos(keyword, it) } ?: activity.updateListState(false)
                            }else{
                                englishId?.let { requestVideos(keyword, it) } ?: activity.updateListState(false)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
            }
        })
    }


    fun requestVideos(keyword: String, langtag: String) {
        // Without a stored profile no request is sent and the list is marked as failed.
        if (AppSessionPrefs.initialize(listActivity).getProfile() !=null){
            val profile = AppSessionPrefs.initialize(listActivity).getProfile()!!
            val call = GetTutorialVideoApiCall(keyword,profile.customerId, langtag)
            // showLoading runs only after the profile check, so the no-profile path never shows
            // the loader.
            activity.showLoading()
            call.call(listActivity, dialogManager, object : ApiClient.ResponseListener<JSONObject, ApiError> {
                override fun onError(error: ApiError?) {
                    activity.updateListState(false)
                }

                override fun onResponse(json: JSONObject?, data: ResponseData?) {

                    if (json != null && json.length() > 0) {
                        val gson = Gson()
                        try {
                            val jsonArray = json.getJSONArray("results")
                            // Clearing first drops the results of any earlier search, so each
                            // response replaces the list instead of adding to it.
                            videos.clear()
                            // Each entry is parsed on its own, so a JSONException in one entry is
                            // printed and the loop moves on to the next.
                            for (i in 0 until (if (jsonArray != null) jsonArray.length() else null)!!) {
                                try {
                                    val model =
                                        gson.fromJson(jsonArray.getJSONObject(i).toString(), VideoTutorialListModel::class.java)
                                    // Only isActive equal to 1 is kept. Null, 0 or any other value
                                    // drops the video, so results with isActive 1, 0 and null
                                    // leave one video.
                                    if (model.isActive!= null && model.isActive ==1) {
                                        videos.add(model)
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            // Every response creates a new adapter and sets it on listLiveData, so
                            // observers bind a fresh adapter. It is read straight back so the
                            // filtered list can be submitted to it.
                            listLiveData.set(VideoTutorialAdapter(getActivity()))
                            val adapter = listLiveData.get() as VideoTutorialAdapter?
                            if (adapter != null) {
                                adapter.submitList(videos)
                            }

                            // The check runs on the filtered list, so a response whose videos are
                            // all inactive shows the empty state.
                            if (videos.size == 0) {
                                getActivity().showEmptyState()
                            } else {
                                getActivity().showList()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }else {
            activity.updateListState(false)
        }
    }

}

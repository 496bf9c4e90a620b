/*
 * Builds URLs for web pages that show lounge restaurant offers and a single coupon, passing their
 * content as URL-encoded JSON in a data query parameter. loadOffers parses the lounge JSON into
 * AlshayaLoungeDetails, keeps the raw string in loungeString and posts the offers page URL to
 * offers. redeemCoupon relies on loadOffers having run, because it reparses loungeString to find
 * the restaurant whose id matches. On a SUCCESS reply carrying a label, redeemCoupon builds the
 * coupon page URL into selectedId, logs analytics and opens the coupon screen. The language
 * setting picks the Arabic or English fields and sets lang to "ar" or "en".
 */
package app.lounge2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.common.DialogManager
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.model.AlshayaLoungeDetails
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import rewards.CustomerCouponApi
import java.net.URLEncoder
import com.evvato.amxremit.apiclient.ApiRequestBase

class LoungeOffersViewModel(private val mBaseActivity: BaseActivity) {

    /**
     * Holds the full offers page URL: the server host, the offers index path, and the encoded JSON
     * after "data=".
     */
    val offers = MutableLiveData<String>()
    /**
     * Set only by loadOffers; redeemCoupon reads it back to rebuild the restaurant details.
     */
    var loungeString: String? = null
        private set
    /**
     * The last coupon page URL built by redeemCoupon.
     */
    var selectedId: String? = null

    private val loader: DialogManager? = DialogManager(mBaseActivity)

    /**
     * id is both sent to CustomerCouponApi and matched against each restaurant's id to pick the
     * restaurant shown on the coupon page.
     */
    fun redeemCoupon(id: String) {
        loader?.showLoaderDialog(mBaseActivity.resources.getString(R.string.label_loading))
        val api = CustomerCouponApi(id)

        api.call(mBaseActivity, loader, object : ResponseListener<Any?, Any?> {
            override fun onResponse(r: Any?, apiStatus: ResponseData?) {
                val response = r as JSONObject?
                loader!!.dismissDialogSafely()
                val gson = Gson()
                if(apiStatus != null){
                    if(apiStatus.name.equals("SUCCESS")){
                        // A reply without label shows error_coupon in a snackbar; a null or
                        // non-SUCCESS status shows nothing.
                        if(response != null && response.has("label")){
                            val aRests = gson.fromJson<AlshayaLoungeDetails>(loungeString, AlshayaLoungeDetails::class.java)
                            try {
                                val cResp = JSONObject()
                                for (rest in aRests.restaurants) {
                                    // Every restaurant whose id equals id gets its own URL and
                                    // navigation, so with duplicates the last match is left in
                                    // selectedId.
                                    if(rest.id.equals(id)){
                                        val tLabel = rest.label
                                        val cLabel = response.getString("label")
                                        // The coupon JSON carries the restaurant name, logo id,
                                        // discount, the coupon label as code, terms built into a
                                        // JSONArray from tc or tcar, the image base URL and lang.
                                        cResp.put("restaurant", rest.label )
                                        cResp.put("logo", rest.info.logoFileId )
                                        cResp.put("discount", rest.info.discount )
                                        cResp.put("code", response.getString("label") )
                                        if (AppController.arabicSelected) {
                                            cResp.put("info", JSONArray(rest.info.tcar))
                                        } else {
                                            cResp.put("info", JSONArray(rest.info.tc))
                                        }
                                        cResp.put("imagebase", ApiRequestBase.SERVER_HOST_NAME + "/docs/pub/v2/view/" )
                                        if (AppController.arabicSelected) {
                                            cResp.put("lang", "ar")
                                        } else {
                                            cResp.put("lang", "en")
                                        }
                                        val data = cResp.toString()
                                        // UTF-8 form encoding lets the JSON fit in one query
                                        // value; for example {"lang":"en"} becomes
                                        // %7B%22lang%22%3A%22en%22%7D, and spaces become +.
                                        val encodeData = URLEncoder.encode(data, "UTF-8")
                                        selectedId = ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/PARTNER/coupon/index.html?data=$encodeData"
                                        Log.d("LG2:", selectedId!!)
                                        // Analytics fire only when a profile is stored; navigation
                                        // happens either way.
                                        val profile = AppSessionPrefs.getInstance(mBaseActivity).profile
                                        if(profile!=null){
                                            AnalyticsTracker.trackEventRestaurantClicked(mBaseActivity,profile.customerId,tLabel)
                                            AnalyticsTracker.trackEventRestaurantCouponViewed(mBaseActivity,profile.customerId,tLabel,cLabel)
                                        }
                                        ActivityNavigator.openLougeAlshayaCoupon(mBaseActivity,selectedId!!)
                                    }
                                }
                            }catch (ex : Exception){
                                // Any exception thrown inside the loop is printed here, and
                                // restaurants after that point are not checked.
                                ex.printStackTrace()
                            }

                        }else{
                            val message = mBaseActivity.getString(R.string.error_coupon)
                            AppUtils.showAlertSnackbar(mBaseActivity, message)
                        }
                    }
                }
            }

            override fun onError(error: Any?) {

            }
        })
    }

    /**
     * Parses the lounge JSON, keeps it for redeemCoupon, and builds one entry per restaurant with
     * its name, description, id, logo id and banner image id.
     */
    fun loadOffers(laungeString: String) {
        this.loungeString = laungeString
        val gson = Gson()
        val aRests = gson.fromJson<AlshayaLoungeDetails>(laungeString, AlshayaLoungeDetails::class.java)
        try {
            val mResp = JSONObject()
            val rests  = JSONArray()
            for (rest in aRests.restaurants) {
                val cRest = JSONObject()
                cRest.put("name", rest.label )
                if (AppController.arabicSelected) {
                    // The description comes from tagLinear when Arabic is selected and from
                    // tagLine otherwise.
                    cRest.put("description", rest.info.tagLinear)
                } else {
                    cRest.put("description", rest.info.tagLine)
                }
                cRest.put("id", rest.id )
                cRest.put("logo", rest.info.logoFileId )
                cRest.put("image", rest.info.bannerFileId )
                rests.put(cRest)
            }
            // imagebase is the server path under /docs/pub/v2/view/, placed next to the file ids
            // in the page data.
            mResp.put("imagebase", ApiRequestBase.SERVER_HOST_NAME + "/docs/pub/v2/view/" )
            mResp.put("restaurants", rests )
            if (AppController.arabicSelected) {
                mResp.put("lang", "ar")
            } else {
                mResp.put("lang", "en")
            }
            val data = mResp.toString()
            val encodeData = URLEncoder.encode(data, "UTF-8")
            // setValue must run on the main thread, so loadOffers has to be called from it.
            offers.setValue(ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/PARTNER/offers/index.html?data="+encodeData);
            Log.d("LGG:",offers.value!!)
            }catch (ex : Exception){
            // If building fails, the exception is printed and offers keeps its previous value,
            // although loungeString has already been updated.
            ex.printStackTrace()
        }



    }



}

/*
 * Resolves a pending restaurant deeplink by fetching coupon definitions from the server.
 * checkDeeplink shows a loader and calls CustomerCouponDefinitionApi. On a SUCCESS status with a
 * non-empty array, it stores the first element as restaurantId. Only when AppController's pending
 * deeplinkpage contains "redirect=restaurant" does it clear offline mode and the pending page,
 * then open the lounge main screen with that id.
 */
package app.lounge2

import app.common.DialogManager
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener
import com.evvato.amxremit.apiclient.ResponseData
import com.google.gson.Gson
import org.json.JSONArray
import rewards.CustomerCouponDefinitionApi

class CouponDeeplinkHandler(private val mBaseActivity: BaseActivity) {

    var restaurantId: String? = null
    private val loader: DialogManager? = DialogManager(mBaseActivity)

    fun checkDeeplink() {
        loader?.showLoaderDialog(mBaseActivity.resources.getString(R.string.label_loading))
        val api = CustomerCouponDefinitionApi()

        api.call(mBaseActivity, loader, object : ResponseListener<Any?, Any?> {
            override fun onResponse(r: Any?, apiStatus: ResponseData?) {
                val response = r as JSONArray?
                loader!!.dismissDialogSafely()
                val gson = Gson()
                if(apiStatus != null){
                    // restaurantId stays set after a successful reply even when no redirect is
                    // pending.
                    if(apiStatus.name.equals("SUCCESS")){
                        if(response!= null && response.length() > 0){
                            restaurantId = response.get(0).toString()
                            if(AppController.getInstance().deeplinkpage != null && AppController.getInstance().deeplinkpage.contains("redirect=restaurant")){
                                    AppController.getInstance().offlineMode = false
                                    // deeplinkpage is cleared before navigating, so a later
                                    // response will not redirect a second time.
                                    AppController.getInstance().deeplinkpage = null
                                    restaurantId?.let { ActivityNavigator.openLougeAlshayaMain(mBaseActivity,it) }
                            }

                        }
                    }
                }
            }

            // On error the loader is dismissed and restaurantId keeps whatever value it had
            // before.
            override fun onError(error: Any?) {
                loader?.dismissDialogSafely()

            }
        })
    }



}

/*
 * Shows the lounge dashboard with the user's remaining visits and two entry tiles. The top tile,
 * wired only when the LoungeResp extra is present, opens the lounge list with the same raw JSON
 * string. The middle tile opens the restaurant web page with the restaurantId that
 * CouponDeeplinkHandler holds. The footer text and close arrow image follow
 * AppController.arabicSelected, and both tile taps log an analytics event before navigating.
 */
package com.evvato.amxremit.lounge

import app.analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.LoungeDetails
import com.google.gson.Gson
import app.databinding.ThreeImageBinding
import kotlin.jvm.internal.Ref
import app.lounge2.CouponDeeplinkHandler

class LougeMainDashboardActivity : BaseActivity() {
    private lateinit var mBinding: ThreeImageBinding
    private var loungeDetails: List<*>? = null
    private var presenter: CouponDeeplinkHandler? = null

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun onShareClick(response: Ref.ObjectRef<String?>, view: View) {
        AnalyticsTracker.trackEventPrestigeLoungeSelected(this)
        // element is only set in onCreate when extras exist, which is also the only case that
        // wires this listener.
        ActivityNavigator.openLougeMain(this, response.element!!)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun onActionClick(view: View) {
        // The id is read at tap time, so a null id makes the tap do nothing.
        val restaurantDetail = presenter?.restaurantId

        restaurantDetail?.let {
            AnalyticsTracker.trackEventPrestigeRestaurantSelected(this)
            ActivityNavigator.openLougeAlshayaMain(this, restaurantDetail)
        }
    }
    private fun onCloseClick(view: View) {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ThreeImageBinding>(
            this,
            R.layout.activity_lounge_dashboard_main
        )
        val gson = Gson()
        val extras = intent.extras
        if (extras != null) {
            // The Ref holds the extra so that the top tile's listener later reads the same string.
            val response = Ref.ObjectRef<String?>()
            response.element = extras.getString("LoungeResp")
            // A missing extra becomes the text "null" in this template before Gson parses it.
            val loungeDetailsReceived = gson.fromJson(
                "${response.element}",
                LoungeDetails::class.java
            )
            loungeDetails = loungeDetailsReceived.loungeDetails

            if (AppController.arabicSelected) {
                mBinding.textFooter.text =
                    "عدد الزيارات المتبقية: " + loungeDetailsReceived.visitLeft
                mBinding.imageRight.setImageDrawable(getDrawable(R.drawable.ic_back_arrow_new))
            } else {
                mBinding.imageRight.setImageDrawable(getDrawable(R.drawable.ic_back_arrow_new_white))
                mBinding.textFooter.text = "Visits Remaining: " + loungeDetailsReceived.visitLeft
            }

            mBinding.layoutTop.setOnClickListener { view: View -> onShareClick(response, view) }

        }
        // The handler is made and checkDeeplink is called on every create, with or without extras,
        // before the middle tile's listener needs restaurantId.
        presenter = CouponDeeplinkHandler(this)
        presenter!!.checkDeeplink()

        mBinding.layoutMiddle.setOnClickListener { view: View -> onActionClick(view) }
        // The arrow closes the screen; its drawable is only set when extras exist.
        mBinding.imageRight.setOnClickListener { view: View -> onCloseClick(view) }

    }

}

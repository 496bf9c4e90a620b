/*
 * Shows the user's profile screen: on creation it records a profile visit with the analytics
 * tracker, inflates the form layout, binds a ProfileViewModel built on this activity and sets up
 * the toolbar with a back arrow.
 */
package com.evvato.amxremit.myinformation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.databinding.LinearFormBinding
import app.profile.ProfileViewModel
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class MyInformationActivity : BaseActivity() {
    private val items: ArrayList<Any> = ArrayList<Any>()
    private lateinit var mBinding: LinearFormBinding
    private lateinit var presenter: ProfileViewModel
    /**
     * Back presses are handed to ActivityNavigator.goBack instead of the default handler.
     */
    override fun onBackPressed() {
        ActivityNavigator.goBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.trackVisitMyProfile(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_information)
        presenter = ProfileViewModel(this)
        mBinding.setViewModel(presenter)
        showActionBar(mBinding.footer.toolbar, getString(R.string.label_my_information), true, false);
    }
}

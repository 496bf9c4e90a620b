/*
 * Shows the contact-detail edit screen: onCreate inflates the layout, binds a ContactEditViewModel
 * built on this activity and shows the toolbar, titled for updating the mobile number, with a back
 * arrow.
 */
package com.evvato.amxremit.myinformation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarOnlyBinding
import app.profile.ContactEditViewModel
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class UpdateContactDetailActivity : BaseActivity() {
    private val items: ArrayList<Any> = ArrayList<Any>()
    private lateinit var mBinding: AppBarOnlyBinding
    private lateinit var presenter: ContactEditViewModel
    /**
     * Back presses are handed to ActivityNavigator.goBack instead of the default handler.
     */
    override fun onBackPressed() {
        ActivityNavigator.goBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_contact_detail)
        presenter = ContactEditViewModel(this)
        mBinding.setViewModel(presenter)
        showActionBar(mBinding.toolbarInclude.toolbar, getString(R.string.title_update_mobile_number), true, false);
    }
}

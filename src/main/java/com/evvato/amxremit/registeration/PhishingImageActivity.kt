/*
 * Opens the secure access image screen. It builds a PhishingImageViewModel from the intent extras,
 * binds it and shows a toolbar with a back arrow.
 */
package com.evvato.amxremit.registeration

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarBinding4 as PhishingImageBinding
import app.question.PhishingImageViewModel
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class PhishingImageActivity : BaseActivity() {

    private lateinit var mBinding: PhishingImageBinding;
    private lateinit var mVm: PhishingImageViewModel


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_phishing_image)
        // The activity must be started with extras; with none, this !! throws before any view
        // model exists.
        var isPartialCustomer = intent.extras!!.getBoolean("isPartial")

        // Keys are checked in the order reset, isEmail, isPartial, and only the first one present
        // applies. Reset is chosen by the key's presence alone, not its value, and it is the only
        // case that passes true as the second argument.
        if (intent.extras != null && intent.extras!!.containsKey("reset")) {
            mVm = PhishingImageViewModel(this, true, isPartialCustomer);
        } else if (intent.extras != null && intent.extras!!.containsKey("isEmail")) {
            mVm = PhishingImageViewModel(this, false, isPartialCustomer);
            mVm.setIsEmail(intent.extras!!.getBoolean("isEmail"))
        } else if (intent.extras != null && intent.extras!!.containsKey("isPartial")) {
            mVm = PhishingImageViewModel(this, false, isPartialCustomer);
            mVm.setIsPartial(intent.extras!!.getBoolean("isPartial"))
        } else {
            mVm = PhishingImageViewModel(this, false, isPartialCustomer);
        }
        intent.extras!!.getBoolean("isPartial")


        mBinding.viewModel = mVm
        showActionBar(mBinding.includedHeader!!.toolbar, getString(R.string.label_secure_access_image), showBackArrow = true, isToolbarColorBackground = false)

    }


}

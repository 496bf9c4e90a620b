/*
 * Shows the video-call success screen and binds its layout to a PartialLoginViewModel created with
 * this activity, so the screen's behaviour comes from that view model.
 */
package com.evvato.amxremit.videoKyc.activity

import android.os.Bundle
import app.databinding.ModelBinding2
import app.kyc.dialogs.PartialLoginViewModel
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class VideoCallSuccessActivity : BaseActivity() {

    private lateinit var mBinding: ModelBinding2
    private lateinit var mVm: PartialLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_video_call_success
        )
        mVm = PartialLoginViewModel(this)
        mBinding.model = mVm
    }
}

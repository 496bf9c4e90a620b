/*
 * Inflates the video KYC layout, creates a VideoKycPresenter for the civil ID from the launching
 * intent and binds it as the layout's model, then sends activity results to that presenter first.
 */
package com.evvato.amxremit.videoKyc.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarSwitchListBinding
import app.kyc.dialogs.VideoKycPresenter
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

/**
 * The video KYC interview of a new customer (civil ID in "civilID"): capture, record and upload each
 * step, then submit; the steps and their logic are the [VideoKycPresenter]'s.
 */
class VideoKycActivity : BaseActivity() {
    private lateinit var mBinding: ToolbarSwitchListBinding
    private lateinit var presenter: VideoKycPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_kyc)
        // A missing extras bundle or key gives an empty civil ID rather than null.
        val civilId = intent.extras?.getString("civilID") ?: ""
        presenter = VideoKycPresenter(this, civilId)
        mBinding.setModel(presenter)
        showActionBar(mBinding.toolbar.toolbar, getString(R.string.title_ekyc), true, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for which the presenter returns false go on to the default handling.
        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

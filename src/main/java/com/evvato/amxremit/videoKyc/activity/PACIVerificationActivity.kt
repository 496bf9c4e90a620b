/*
 * Shows the PACI verification screen, binding it to a PaciVerifier built from the civil ID passed
 * in the launching intent. The ID stays empty when no civilID extra was sent, and the consent
 * analytics event fires only when one was.
 */
package com.evvato.amxremit.videoKyc.activity

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.databinding.ProgressBinding
import app.kyc.dialogs.PaciVerifier
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class PACIVerificationActivity : BaseActivity() {

    private lateinit var mBinding: ProgressBinding
    private lateinit var mVm: PaciVerifier
    private var civilId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_paciverification
        )

        if (intent.extras != null) {
            if (intent.extras!!.containsKey("civilID")) {
                civilId = intent.extras!!.getString("civilID")!!
                AnalyticsTracker.trackSignupInitiatedNewuserPaciprocessConsent(this, civilId)
            }
        }

        mVm = PaciVerifier(this, civilId)
        mBinding.model = mVm
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the verifier's timer so it does not keep running after the screen is gone.
        mVm.stopTimer()
    }
}

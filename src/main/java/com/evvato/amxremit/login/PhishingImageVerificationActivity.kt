/*
 * Runs the secure-access verification screen. It reads the "user" and "navKey" extras, builds a
 * FingerprintSetupController from them, binds it, and sets the toolbar title. Back logs a
 * PHISHING_IDLE analytics event when the controller's ready flag is true.
 */
package com.evvato.amxremit.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.branch.FingerprintSetupController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.UserModel
import app.databinding.AppBarWebBinding
import app.common.AnalyticsEvents

class PhishingImageVerificationActivity : BaseActivity() {
    private lateinit var binding: AppBarWebBinding
    private var verificationViewModel: FingerprintSetupController? = null
    /**
     * Must be set from the extras before the controller is built; if it was not set, reading it
     * throws.
     */
    private lateinit var user: UserModel
    private var navKey: String? = null


    /**
     * This list is reused: it is cleared before each idle event so that only one entry is logged.
     */
    private val events = ArrayList<EventModel>()


    override fun onBackPressed() {
        // A null controller counts as not ready, so no event is logged.
        if (verificationViewModel?.ready == true) {
            events.clear()

            val eventModel=EventModel("IDLE","true")
            events.add(eventModel)
            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.PHISHING_IDLE,events)

        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phishing_image_verification)
        val bundle = intent.extras
        if (bundle != null) {

            if (bundle.containsKey("user")) {
                // If the key exists but holds null, the !! throws.
                user = bundle.getParcelable("user")!!
            }
            if (bundle.containsKey("navKey")) {
                navKey = bundle.getString("navKey")
            }
        }

        // A null navKey is passed through as it is when the extra is absent.
        verificationViewModel = FingerprintSetupController(this, user, navKey)
        binding.viewModel = verificationViewModel;
        showActionBar(
            binding.includedToolbar.toolbar,
            getString(R.string.label_secure_access_verification),
            true,
            false
        )



    }



}

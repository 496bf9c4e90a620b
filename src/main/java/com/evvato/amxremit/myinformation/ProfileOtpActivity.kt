/*
 * Hosts the one-time-code entry screen for a profile change, and picks from the launching intent's
 * extras which kind of change it confirms. onCreate copies whichever optional extras are present
 * into fields, then builds ProfileUpdateViewModel with one of three constructors in a fixed
 * priority: security questions, then an image with caption, then a password. The chosen model,
 * which stays null when no branch matches, is bound to the layout before the toolbar is shown.
 */
package com.evvato.amxremit.myinformation

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import app.databinding.PinEntryBinding2
import app.profile.ProfileUpdateViewModel
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class ProfileOtpActivity : BaseActivity() {
    private lateinit var mBinding: PinEntryBinding2
    private var otpPrefix: String? = null
    private var questionList: ArrayList<Parcelable> = ArrayList()
    private val unusedQuestions: ArrayList<Parcelable> = ArrayList()
    /**
     * -1 marks that no image id arrived in the extras, and the image branch below tests for it.
     */
    private var imageId = -1
    private var imageCaption = ""
    private var password = ""
    private var presenter: ProfileUpdateViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile_otp)
        if (intent.extras != null) {
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey("otpPrefix")) {
                otpPrefix = bundle.getString("otpPrefix")
            }
            if (bundle != null && bundle.containsKey("questionList")) {
                // The key is present at this point, so a null value here fails the non-null
                // assertion rather than keeping the empty default.
                questionList = bundle.getParcelableArrayList<Parcelable>("questionList")!!
            }
            if (bundle != null && bundle.containsKey("imageId")) {
                imageId = bundle.getInt("imageId")
            }
            if (bundle != null && bundle.containsKey("imageCaption")) {
                imageCaption = bundle.getString("imageCaption").toString()
            }
            if (bundle != null && bundle.containsKey("password")) {
                password = bundle.getString("password").toString()
            }
        }
        // With both questions and a password supplied, questions win; an image id of 3 with an
        // empty caption falls through to the password check.
        if (questionList.size > 0) {
            presenter = ProfileUpdateViewModel(this, otpPrefix, questionList)
        } else if (imageId != -1 && !TextUtils.isEmpty(imageCaption)) {
            presenter = ProfileUpdateViewModel(this, otpPrefix, imageId, imageCaption)
        } else if (!TextUtils.isEmpty(password)) {
            presenter = ProfileUpdateViewModel(this, otpPrefix, password)
        }
        mBinding.setViewModel(presenter)
        showActionBar(mBinding.toolbarInclude.toolbar, getString(R.string.title_my_information), true, false)
    }
}

/*
 * Shows the data verification screen for one security question. It copies the question details
 * from the launching intent's extras into a SecurityQuestionViewModel, binds that view model to
 * the layout and sets a toolbar title with no back arrow. Every extra is read first and the view
 * model is built afterwards, so any extra that was not sent reaches it as its default.
 */
package com.evvato.amxremit.registeration

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import app.databinding.ProgressToolbarBinding
import app.question.SecurityQuestionViewModel
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class DataVerificationActivity : BaseActivity() {

    private lateinit var mVm: SecurityQuestionViewModel
    private lateinit var mBinding: ProgressToolbarBinding;

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_data_verification)
        // These are the values kept when an extra is absent: empty strings and an empty answer
        // list.
        var answerKey: String? = ""
        var answerType: String? = ""
        var possibleAnswers=ArrayList<Parcelable>()
        var questId: String? = ""
        var description: String? = ""
        var mOtp:String?=""
        var identity:String?=""

        var extras = intent.extras



        if (extras != null) {
            if (extras.containsKey("answerKey")) {
                answerKey = extras.getString("answerKey").toString()
            }

        }
        if (extras != null) {
            if (extras.containsKey("answerType")) {
                answerType = extras.getString("answerType").toString()
            }

        }
        if (extras != null) {
            if (extras.containsKey("possibleAnswers")) {
                // When this key is present, its value must be a Parcelable list. A missing value
                // or a value of another type makes getParcelableArrayList return null, and the !!
                // then throws.
                possibleAnswers = extras.getParcelableArrayList<Parcelable>("possibleAnswers")!!
            }

        }
        if (extras != null) {
            if (extras.containsKey("description")) {
                description = extras.getString("description").toString()
            }

        }

        if (extras != null) {
            if (extras.containsKey("questId")) {
                questId = extras.getString("questId").toString()
            }

        }
        if (extras != null) {
            if (extras.containsKey("mOtp")) {
                mOtp = java.lang.String.valueOf(extras.getString("mOtp"))
            }

        }
        if (extras != null) {
            if (extras.containsKey("identity")) {
                identity = extras.getString("identity").toString()
            }

        }

        // The constructor takes description before questId, which is not the order the extras are
        // read in, so keep the argument order exactly as written.
        mVm = SecurityQuestionViewModel(this,answerKey,answerType,possibleAnswers,description,questId,mOtp,identity)
        mBinding.viewModel = mVm
        showActionBar(mBinding.contentInclude!!.toolbar, getString(R.string.label_data_verification), showBackArrow = false, isToolbarColorBackground = false)
    }

}

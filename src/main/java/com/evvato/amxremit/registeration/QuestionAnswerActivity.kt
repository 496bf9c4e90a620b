/*
 * Shows the security question answer form through a SecurityQuestionsViewModel and passes a
 * question picked in another activity back into that view model.
 */
package com.evvato.amxremit.registeration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.FiveTextBinding
import app.question.SecurityQuestionsViewModel
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class QuestionAnswerActivity : BaseActivity() {
    private lateinit var mBinding: FiveTextBinding
    private lateinit var mVm: SecurityQuestionsViewModel
    private val requestCode = 1001

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_question_answer)

        mVm = SecurityQuestionsViewModel(this);
        mBinding.viewModel = mVm;
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 1001 that came back OK with data are used; all others are
        // ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // An id missing from the result becomes -1, while a missing question skips the update
            // entirely.
            val id = data.getIntExtra("id", -1)
            val question = data.getStringExtra("question")
            question?.let { mVm.onQuestionSelected(id, it) }
        }
    }
}

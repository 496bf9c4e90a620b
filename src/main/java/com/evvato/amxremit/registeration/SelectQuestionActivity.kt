/*
 * Shows the list of questions to pick from for one page, built from the "questions" and "id"
 * extras that SecurityQuestionActivity sends.
 */
package com.evvato.amxremit.registeration

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarPresenterBinding
import app.question.SelectQuestionViewModel
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.SecurityQuestionModel

class SelectQuestionActivity : BaseActivity() {

    private var questions: ArrayList<SecurityQuestionModel>? = null
    private var selectedId: Int? = null
    private lateinit var binding: AppBarPresenterBinding
    private lateinit var viewModel: SelectQuestionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_select_question)

        // Both extras are needed: the view model is built only when both are present, and the
        // binding reads it right after.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("questions")) questions =
                intent.extras!!.getParcelableArrayList("questions")
            if (intent.extras!!.containsKey("id")) selectedId = intent.extras!!.getInt("id")
        }

        if (questions != null && selectedId != null) {
            viewModel = SelectQuestionViewModel(this, questions!!, selectedId!!)
        }
        binding.presenter = viewModel

        val toolbar=binding.toolbar.toolbar
        // The title is the title string, a space, then the page number, so page 3 appends " 3".
        val title:String=getString(R.string.title_choose_question) + " " + selectedId
        showActionBar(toolbar, title, true, false)
    }

}

/*
 * Runs a five-page security question flow: a pager of SecurityQuestionFragment pages, a question
 * list fetched from the server, and a separate picker screen for choosing each page's question.
 * loadQuestions fills questions and, in reset mode, also answers and the question each page shows.
 * A page calls openSelectQuestion, and the picker's result returns through onActivityResult into
 * setSelectedQuestion and then the page's view model. In normal mode a question picked on one page
 * leaves the shared pool so no other page can pick it, and a replaced pick goes back in; in reset
 * mode each picker gets the pool minus the questions named in answers. onCreate must set the mode
 * flags before loadQuestions, because its response handler reads isReset.
 */
package com.evvato.amxremit.registeration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import app.common.AppUtils
import app.common.DepthPageTransformer
import app.common.DialogManager
import app.databinding.PagerIndicatorBinding
import app.question.SecurityQuestionPagerController
import app.question.SecurityQuestionPageViewModel
import app.verification.SecurityQuestionsRequest
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.AuthStatus
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.SecurityQuestionListener
import com.evvato.amxremit.model.QuestionAnswerModel
import com.evvato.amxremit.model.SecurityQuestionModel
import com.evvato.amxremit.TitledFragment
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class SecurityQuestionActivity: BaseActivity(), SecurityQuestionListener {

    private lateinit var binding:PagerIndicatorBinding
    private lateinit var viewModel: SecurityQuestionPagerController
    /**
     * View model of the page that last opened the picker; onActivityResult hands it the chosen
     * question. It is null on a recreated screen until a page opens the picker again.
     */
    private var fragmentViewModel: SecurityQuestionPageViewModel? = null
    private lateinit var dialogHelper:DialogManager

    /**
     * Set in onCreate from the "reset" extra; reset mode loads saved answers and filters the
     * picker by them.
     */
    private var isReset = false
    private var isEmail = false
    /**
     * True only when the "isPartial" extra is present and true; both the question request and the
     * pager controller take it.
     */
    private var isPartial = false
    /**
     * Last question picked on any page; in reset mode it is also left out of the next picker.
     */
    private var selectedQuestion: SecurityQuestionModel? = null
    /**
     * 0-based page that last opened the picker in reset mode; setSelectedQuestion writes into
     * answers at this position.
     */
    private var selectedIndex = 0

    /**
     * Checked in onActivityResult so that only results of the picker started here are handled.
     */
    private val requestCode = 1001
    private var fragments:ArrayList<SecurityQuestionFragment> = ArrayList()
    /**
     * Question pool from the server. In normal mode it shrinks as pages pick questions and grows
     * again when a page replaces its pick.
     */
    private val questions:ArrayList<SecurityQuestionModel> = ArrayList()
    private var tempQuestions:ArrayList<SecurityQuestionModel> = ArrayList()
    /**
     * Page number to its current pick; the keys are the picker's returned id, which
     * openSelectQuestion sends as index + 1.
     */
    private val selectedQuestions:HashMap<Int, SecurityQuestionModel> = HashMap()
    private val selectedAnswers:HashMap<Int, Any> = HashMap()
    /**
     * Saved answers in reset mode, by page position: answers[i] belongs to page i.
     */
    private var answers:ArrayList<QuestionAnswerModel> = ArrayList()

    private fun createFragments() {
        // Exactly five pages; the reset path below reads answers[i] for each of them that has a
        // saved answer.
        for (i in 0 until 5) {
            // Read from the intent for each page, because the isReset field is set later in
            // onCreate, after this runs.
            var isReset = false
            if (intent.extras != null && intent.extras!!.containsKey("reset")) {
                isReset = true
            }
            // A page the system restored (a recreation, e.g. a rotation) is the one the pager shows
            // again, so it is kept instead of a new page that would never be shown.
            fragments.add(supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.pager + ":" + i) as SecurityQuestionFragment?
                ?: SecurityQuestionFragment.newInstance(i, this, isReset))
        }
    }

    /**
     * Fetches the question list with a loader shown; every outcome dismisses the loader and hides
     * the keyboard first. A successful response appends to questions rather than replacing it.
     */
    private fun loadQuestions() {
        val securityQuestionsRequest = SecurityQuestionsRequest(isPartial)
        dialogHelper.showLoaderDialog(getString(R.string.label_loading))
        securityQuestionsRequest.execute(object : ApiClient.ResponseListener<Any?, Any?> {
            override fun onError(errorObj: Any?) {
                val apiError = errorObj as ApiError
                dialogHelper.dismissDialogSafely()
                AppUtils.hideKeyboard(this@SecurityQuestionActivity)
                // Without a connection the alert offers Retry, which calls loadQuestions again, or
                // a second action that goes back; on the first page that closes the screen.
                if (apiError.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    val msg = getString(R.string.error_no_internet_connection)
                    val title = getString(R.string.error_retry)
                    val retry = getString(R.string.btn_retry)
                    dialogHelper.showLinkedAlert(msg, title, retry, { _ ->
                        dialogHelper.dismissDialogSafely()
                        loadQuestions()
                    }) {
                        dialogHelper.dismissDialogSafely()
                        onBackPressed()
                    }
                } else if (!TextUtils.isEmpty(apiError.message)) {
                    AppUtils.showAlertSnackbar(this@SecurityQuestionActivity, apiError.message!!)
                } else {
                    val generalError = getString(R.string.error_general)
                    AppUtils.showAlertSnackbar(
                        this@SecurityQuestionActivity,
                        generalError
                    )
                }
            }

            override fun onResponse(
                response: Any?,
                errorMessage: ResponseData?
            ) {
                val jsonObject = response as JSONObject?
                dialogHelper.dismissDialogSafely()
                AppUtils.hideKeyboard(this@SecurityQuestionActivity)
                val gson = Gson()

                // Data is read only when the body and the status are both present, the id is "200"
                // and the status name is SUCCESS; a 200 with another status shows nothing.
                if (jsonObject != null && errorMessage != null && errorMessage.id.equals("200")) {
                    val status = errorMessage.name
                    if (status == AuthStatus.SUCCESS.name) {
                        val questionArray: JSONArray = jsonObject.getJSONArray("secQuesMeta")
                        for (i in 0 until questionArray.length()) {
                            val questionObject = questionArray.getJSONObject(i)
                            val question = gson.fromJson(
                                questionObject.toString(),
                                SecurityQuestionModel::class.java
                            )
                            questions.add(question)
                        }
                        if (isReset) {
                            var securityAnswerArray:JSONArray = JSONArray()
                            // A missing or null secQuesAns leaves the array empty, so every page
                            // gets an empty description.
                            if(!jsonObject.isNull("secQuesAns")) {
                                securityAnswerArray =
                                    jsonObject.getJSONArray("secQuesAns")
                            }

                            for (i in 0 until securityAnswerArray.length()) {
                                val answerObj = securityAnswerArray.getJSONObject(i)
                                val answer = gson.fromJson(answerObj.toString(), QuestionAnswerModel::class.java)
                                answers.add(answer)
                            }
                            // Show on each page the question its saved answer belongs to
                            for (i in fragments.indices) {
                                val fragment= fragments[i]
                                var description = ""

                                for (j in questions.indices) {
                                    // Example: answers for q7 then q3 put q7's text on page 0 and
                                    // q3's on page 1, while pages 2 to 4 lie past the answers and
                                    // keep "". If two questions share an id, the later one wins.
                                    if (i < answers.size && questions[j].questId.equals(answers[i].questionSrNo)) {
                                        description = questions[j].description
                                        fragment.setSecurityQuestion(questions[j]);
                                    }
                                }
                                fragment.selectQuestion(description)
                            }
                        }
                    }
                } else if (errorMessage != null) {
                    if (TextUtils.isEmpty(errorMessage.message)) {
                        val noInternet = getString(R.string.error_general)
                        AppUtils.showAlertSnackbar(
                            this@SecurityQuestionActivity,
                            noInternet
                        )
                    } else {
                        AppUtils.showAlertSnackbar(
                            this@SecurityQuestionActivity,
                            errorMessage.message!!
                        )
                    }
                }
            }
        })
    }

    /**
     * Opens the picker for a page given by its 0-based index and sends the question list plus the
     * 1-based page number as "id". The page's view model is kept so the result can be applied to
     * it.
     */
    fun openSelectQuestion(index: Int, securityQuestionFragmentViewModel: SecurityQuestionPageViewModel) {
        if (isReset) {
            selectedIndex = index

            tempQuestions.clear()
            tempQuestions.addAll(questions)
            val temp:ArrayList<SecurityQuestionModel> = ArrayList()
            temp.addAll(tempQuestions)
            // Example: questions 1 to 4, saved answers for 1 and 2, last pick 3: the picker gets
            // only 4. The last-pick check runs inside the answer loop, so with no answers the full
            // list is sent.
            for (answer in answers) {
                for (question in tempQuestions) {
                    if (answer.questionSrNo == question.questId) {
                        temp.remove(question)
                    } else if (selectedQuestion != null && selectedQuestion!!.questId == question.questId) {
                        temp.remove(question)
                    }
                }
            }

            this.fragmentViewModel = securityQuestionFragmentViewModel
            val intent = Intent(this, SelectQuestionActivity::class.java)
            intent.putParcelableArrayListExtra("questions", temp)
            intent.putExtra("id", index + 1)
            startActivityForResult(intent, requestCode)
        } else {
            this.fragmentViewModel = securityQuestionFragmentViewModel
            val intent = Intent(this, SelectQuestionActivity::class.java)
            // Normal mode sends the live pool, which already lacks the other pages' picks.
            intent.putParcelableArrayListExtra("questions", questions)
            intent.putExtra("id", index + 1)
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Records a pick for a page; index is the 1-based number the picker returned.
     */
    fun setSelectedQuestion(index: Int, question: SecurityQuestionModel) {
        if (isReset) {
            selectedQuestion = question
            selectedQuestions[index] = question
            val temp = QuestionAnswerModel("",question.questId)
            // In reset mode the answer at the page that opened the picker (selectedIndex, not the
            // passed index) is replaced by an empty answer for the new question, so it is hidden
            // from the next picker; a page past the saved answers gets its place first.
            while (answers.size <= selectedIndex) answers.add(QuestionAnswerModel())
            answers[selectedIndex] = temp
        } else {
            // Example: pool [A, B, C], this page had A, so the pool is [B, C]; picking B puts A
            // back, giving [B, C, A], then removes B, giving [C, A].
            if (selectedQuestions.isNotEmpty() && selectedQuestions.containsKey(index)) {
                if (selectedQuestions[index] != null) {
                    questions.add(selectedQuestions[index]!!)
                }
            }
            selectedQuestion = question
            selectedQuestions[index] = question
            // Only the first match is removed; a question not in the pool (a recreated screen
            // whose list has not loaded again yet) removes nothing.
            for (i in 0 until questions.size) {
                if (questions[i].description == question.description) {
                    questions.removeAt(i)
                    break
                }
            }
        }
    }


    /**
     * On the first page Back leaves the screen; on any other page it moves one page back.
     */
    override fun onBackPressed() {
        if (binding.pager.currentItem == 0) super.onBackPressed()
        else binding.pager.currentItem = binding.pager.currentItem - 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createFragments()
        dialogHelper=DialogManager(this)

        // Set before the controller and loadQuestions, both of which take it.
        isPartial = intent.extras != null && intent.extras!!.containsKey("isPartial") && intent.getBooleanExtra("isPartial", false)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_question)

        // The controller gets the same fragment objects created above, so later calls on fragments
        // reach the pages it shows.
        viewModel = SecurityQuestionPagerController(this, supportFragmentManager, ArrayList<TitledFragment>(fragments), isPartial)
        binding.viewModel = viewModel
        viewModel.viewPager = binding.pager

        // With five pages, a limit of 5 keeps every page alive while the user moves between them.
        binding.pager.offscreenPageLimit = 5
        binding.pager.clipToPadding = false
        binding.pager.pageMargin = resources.getDimensionPixelSize(R.dimen.space_18)
        binding.pager.setPadding(
            resources.getDimensionPixelSize(R.dimen.space_18),
            resources.getDimensionPixelSize(R.dimen.space_18),
            resources.getDimensionPixelSize(R.dimen.space_18),
            resources.getDimensionPixelSize(R.dimen.space_18)
        )
        binding.pager.setPageTransformer(false, DepthPageTransformer(binding.pager))
        binding.indicator.setPager(binding.pager)

        // Reset wins: when both extras are present, isEmail stays false. isReset must be set here,
        // before loadQuestions, for the response to load saved answers.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("reset")) {
                viewModel.markCompleted()
                isReset = true
            } else if (intent.extras!!.containsKey("isEmail")) {
                isEmail = intent.getBooleanExtra("isEmail", false)
            }
        }
        viewModel.isEmail = isEmail

        val toolbar = binding.footerInclude.toolbar
        val title:String = getString(R.string.label_security_question)
        showActionBar(toolbar, title, true, false)

        loadQuestions()

    }

    /**
     * Fragments report navigation through SecurityQuestionListener; both callbacks go straight to
     * the pager controller.
     */
    override fun onPreviousClicked() {
        viewModel.goToPreviousPage()
    }

    override fun onNextClicked(question: SecurityQuestionModel, answer:String) {
        viewModel.SaveAnswerAndNext(question, answer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and canceled picks are ignored, and so is a result with no data.
        if (requestCode != this.requestCode) return
        if (resultCode != Activity.RESULT_OK) return
        if (data != null) {
            // The 1-based page number that openSelectQuestion sent, or -1 when the extra is
            // missing.
            val id = data.getIntExtra("id", -1)
            val question =
                data.getParcelableExtra<SecurityQuestionModel>("question")
            setSelectedQuestion(id, question!!)
            // A recreated screen (a rotation while the picker was open) did not open the picker
            // itself, so the pick goes to the page of the returned number.
            if (fragmentViewModel != null) fragmentViewModel!!.setQuestion(question)
            else fragments[id - 1].setSecurityQuestion(question)
        }
    }
}

/*
 * Drives one page of the security question pager, showing the chosen question, an answer field, a
 * Next or Submit button and a heading for either register or reset mode. The page asks the
 * activity to open the question picker and passes itself along, so the picked question comes back
 * through setQuestion. onNextClick forwards the question and answer only when both are present.
 * Otherwise it logs an analytics error event and flags whichever part is missing.
 */
package app.question

import android.text.TextUtils
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.SecurityQuestionModel
import com.evvato.amxremit.registeration.SecurityQuestionActivity

import app.common.AnalyticsEvents
import app.common.AppUtils

/**
 * View Model for security question item screen, use to set the parameters for each screen in the ViewPager.
 * @property currentQuestion currently selected question
 * @property resetMode if true, changes the labels for reset password flow
 */
class SecurityQuestionPageViewModel(
  selectedActivity: BaseActivity,
  number: Int,
  securityQuestionActivity: SecurityQuestionActivity,
  resetPassword: Boolean
) {

  private var currentQuestion: SecurityQuestionModel? = null
  val title = ObservableField<String>()
  val hint = ObservableField<String>()
  val answer = ObservableField<String>()
  val heading = ObservableField<String>()
  val answerError = ObservableField(false)
  val questionError = ObservableField(false)
  val showPrevious = ObservableField(true)
  val buttonText = ObservableField<String>()
  /**
   * Zero-based page index: page 0 hides Previous, and page 4 gets Submit instead of Next.
   */
  private var questionNumber = -1
  private val activity: BaseActivity = selectedActivity
  private val errors = ArrayList<EventModel>()
  private val listener: SecurityQuestionActivity = securityQuestionActivity
  private var resetMode: Boolean

  init {
    questionNumber = number
    title.set(selectedActivity.resources.getString(R.string.lable_select_que))
    if (questionNumber == 4) {
      buttonText.set(activity.getString(R.string.btn_submit))
    } else {
      buttonText.set(activity.getString(R.string.btn_next))
    }
    resetMode = resetPassword
    showPrevious.set(number != 0)
    // The hint shows the one-based number, so page 2 gives the hint label followed by 3.
    hint.set(activity.getString(R.string.hint_question) + " " + (questionNumber + 1))

    // Any edit to the answer clears its error flag, so the error disappears as soon as the user
    // types.
    answer.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        answerError.set(false)
      }
    })
    if (resetMode) {
      heading.set(activity.getString(R.string.label_reset_question))

    } else {
      heading.set(activity.getString(R.string.label_register_security))
    }
  }

  fun onNextClick(view: View) {
    // title starts as the select-question label, so it is non-empty before any pick. A null
    // currentQuestion is what blocks Next until setQuestion runs.
    if (!TextUtils.isEmpty(title.get()) && !TextUtils.isEmpty(answer.get()) && currentQuestion != null) {
      listener.onNextClicked(currentQuestion!!, answer.get()!!)

    } else if (TextUtils.isEmpty(title.get()) || currentQuestion == null) {
      // Cleared so that each logged event list holds only this one error.
      errors.clear()
      val event = EventModel(
        "SET_SECURITY_QUESTION_UI_ERROR",
        AppSessionPrefs.getInstance(activity).civilId + " : question not entered"
      )
      errors.add(event)
      AnalyticsEvents.instance.logEvent(
        AnalyticsEvents.SET_QUESTION_UI_ERROR,
        errors
      )
      questionError.set(true)
    } else if (TextUtils.isEmpty(answer.get())) {
      errors.clear()
      val event = EventModel(
        "SET_SECURITY_QUESTION_UI_ERROR", AppSessionPrefs.getInstance(activity).civilId +
            " : answer_error"
      )
      errors.add(event)
      AnalyticsEvents.instance.logEvent(
        AnalyticsEvents.SET_QUESTION_UI_ERROR,
        errors
      )
      // A missing answer shows a snackbar instead of setting answerError.
      AppUtils.showAlertSnackbar(activity, activity.resources.getString(R.string.error_enter_valid_answer_to_proceed))
    }
  }

  fun onPreviousClick(view: View) {
    listener.onPreviousClicked()
  }

  fun onSelectQuestionClick(view: View) {
    // Passes this page so the activity can hand the picked question back through setQuestion.
    listener.openSelectQuestion(questionNumber, this@SecurityQuestionPageViewModel)
  }

  fun setQuestion(question: SecurityQuestionModel) {
    currentQuestion = question
    questionError.set(false)
    title.set(question.description)
  }
}

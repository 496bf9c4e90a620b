package app.question

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.registeration.PhishingImageActivity
import com.evvato.amxremit.registeration.SelectQuestionActivity

/**
 * View Model for Security questions screen
 * @property activity Hosting BaseActivity
 * @property selectedQuestions Hashmap of already selected question description
 * @property questionList ArrayList of available questions
 * @property requestCode Request code for Activity start result callback
 *
 * @property questionOneSelected Selection status of 1st dropdown
 * @property questionTwoSelected Selection status of 2nd dropdown
 * @property questionThreeSelected Selection status of 3rd dropdown
 * @property questionFourSelected Selection status of 4th dropdown
 * @property questionFiveSelected Selection status of 5th dropdown
 * @property questionOneText Selected question text for 1st dropdown
 * @property questionTwoText Selected question text for 2nd dropdown
 * @property questionThreeText Selected question text for 3rd dropdown
 * @property questionFourText Selected question text for 4th dropdown
 * @property questionFiveText Selected question text for 5th dropdown
 * @property questionOneError Error state of 1st dropdown
 * @property questionTwoError Error state of 2nd dropdown
 * @property questionThreeError Error state of 3rd dropdown
 * @property questionFourError Error state of 4th dropdown
 * @property questionFiveError Error state of 5th dropdown
 * @property answerOne Text in 1st question's answer
 * @property answerTwo Text in 2nd question's answer
 * @property answerThree Text in 3rd question's answer
 * @property answerFour Text in 4th question's answer
 * @property answerFive Text in 5th question's answer
 * @property answerOneError Error state of 1st question's answer
 * @property answerTwoError Error state of 2nd question's answer
 * @property answerThreeError Error state of 3rd question's answer
 * @property answerFourError Error state of 4th question's answer
 * @property answerFiveError Error state of 5th question's answer
 */
class SecurityQuestionsViewModel(selectedActivity: BaseActivity) {
  /**
   * Same code for every dropdown. The pick is told apart by the "id" extra, not by this code.
   */
  private val requestCode = 1001
  private val selectedQuestions: HashMap<Int, String>
  private val questionList: ArrayList<String>
  val questionOneSelected = ObservableField(false)
  val questionTwoSelected = ObservableField(false)
  val questionThreeSelected = ObservableField(false)
  val questionFourSelected = ObservableField(false)
  val questionFiveSelected = ObservableField(false)
  val primaryColor = ObservableField<Int>()
  val primaryTextColor = ObservableField<Int>()
  val questionOneText = ObservableField<String>()
  val questionTwoText = ObservableField<String>()
  val questionThreeText = ObservableField<String>()
  val questionFourText = ObservableField<String>()
  val questionFiveText = ObservableField<String>()
  val answerOne = ObservableField<String>()
  val answerTwo = ObservableField<String>()
  val answerThree = ObservableField<String>()
  val answerFour = ObservableField<String>()
  val answerFive = ObservableField<String>()
  val questionOneError = ObservableField(false)
  val questionTwoError = ObservableField(false)
  val questionThreeError = ObservableField(false)
  val questionFourError = ObservableField(false)
  val questionFiveError = ObservableField(false)
  val answerOneError = ObservableField(false)
  val answerTwoError = ObservableField(false)
  val answerThreeError = ObservableField(false)
  val answerFourError = ObservableField(false)
  val answerFiveError = ObservableField(false)
  private val activity = selectedActivity

  init {
    // The list and map start empty. addDefaultQuestions fills the list from initListeners, so init
    // must run initListeners after both exist.
    questionList = ArrayList()
    selectedQuestions = HashMap()
    initListeners()
  }

  /** Adds default questions to the list **/
  private fun addDefaultQuestions() {
    questionList.add("What was the brand name of the first car you ever owned?")
    questionList.add("In which city was your father born?")
    questionList.add("Who is your childhood hero?")
    questionList.add("What is the name of your first school?")
    questionList.add("In which city did you get married?")
    questionList.add("Where in Kuwait did you stay?")
    questionList.add("What was the name of your first pet?")
    questionList.add("What brand of coffee/tea do you like the best?")
    questionList.add("What is your favourite color?")
  }

  /**
   * Method for init listeners for the fields
   */
  private fun initListeners() {
    // Each dropdown starts with placeholder text. Its Selected flag stays false until a real
    // question is picked, so validation never accepts the placeholder.
    questionOneText.set(activity.getString(R.string.text_default_question_one))
    questionTwoText.set(activity.getString(R.string.text_default_question_two))
    questionThreeText.set(activity.getString(R.string.text_default_question_three))
    questionFourText.set(activity.getString(R.string.text_default_question_four))
    questionFiveText.set(activity.getString(R.string.text_default_question_fifth))
    primaryColor.set(R.color.colorPrimary)
    primaryTextColor.set(R.color.colorPrimary)
    addDefaultQuestions()

    // Any edit to an answer clears its error flag, so the error shows only until the user types
    // again.
    answerOne.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        answerOneError.set(false)
      }
    })

    answerTwo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        answerTwoError.set(false)
      }
    })

    answerThree.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        answerThreeError.set(false)
      }
    })

    answerFour.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        answerFourError.set(false)
      }
    })

    answerFive.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        answerFiveError.set(false)
      }
    })
  }

  /**
   * Method for validating input fields
   */
  private fun validateInputs(): Boolean {
    // Checks stop at the first failing field, so only one error flag is raised per submit. All
    // dropdowns are checked before any answer.
    val questionOneSelected= questionOneSelected.get()!!
    if (!questionOneSelected) {
      questionOneError.set(true)
      return false
    }
    val questionTwoSelected= questionTwoSelected.get()!!
    if (!questionTwoSelected) {
      questionTwoError.set(true)
      return false
    }
    val questionThreeSelected= questionThreeSelected.get()!!
    if (!questionThreeSelected) {
      questionThreeError.set(true)
      return false
    }
    val questionFourSelected= questionFourSelected.get()!!
    if (!questionFourSelected) {
      questionFourError.set(true)
      return false
    }
    val questionFiveSelected= questionFiveSelected.get()!!
    if (!questionFiveSelected) {
      questionFiveError.set(true)
      return false
    }
    // TextUtils.isEmpty treats a null answer, one never typed, the same as an empty string.
    // Whitespace-only answers pass.
    if (TextUtils.isEmpty(answerOne.get())) {
      answerOneError.set(true)
      return false
    }
    if (TextUtils.isEmpty(answerTwo.get())) {
      answerTwoError.set(true)
      return false
    }
    if (TextUtils.isEmpty(answerThree.get())) {
      answerThreeError.set(true)
      return false
    }
    if (TextUtils.isEmpty(answerFour.get())) {
      answerFourError.set(true)
      return false
    }
    if (TextUtils.isEmpty(answerFive.get())) {
      answerFiveError.set(true)
      return false
    }
    return true
  }

  /** Callback for back button click from header **/
  fun onBackClick(view: View) {
    ActivityNavigator.navigateBack(activity)
  }

  /** Callback for dropdown click, starts new activity to show list of questions **/
  fun onQuestionClick(view: View) {
    val intent = Intent(activity, SelectQuestionActivity::class.java)
    // The list sent is the live one, so questions already taken by other dropdowns are never
    // offered.
    intent.putStringArrayListExtra("questions", questionList)
    // Maps the clicked view to dropdown ids 1 to 5, matching the cases in onQuestionSelected. An
    // unmatched view sends no "id" extra.
    when(view.id) {
      R.id.firstQuestion -> {
        intent.putExtra("id", 1)
      }

      R.id.secondQuestion -> {
        intent.putExtra("id", 2)
      }

      R.id.thirdQuestion -> {
        intent.putExtra("id", 3)
      }

      R.id.fourthQuestion -> {
       intent.putExtra("id", 4)
      }

      R.id.fifthQuestion -> {
        intent.putExtra("id", 5)
      }
    }
    activity.startActivityForResult(intent, requestCode)
  }

  /** Callback for selection of question for particular dropdown and update the view accordingly  **/
  fun onQuestionSelected(id: Int, question: String) {
    // The question this dropdown held before goes back into the shared list, so each question is
    // held by at most one of the five dropdowns.
    if (selectedQuestions != null && selectedQuestions.containsKey(id) && selectedQuestions[id] != null) {
      questionList.add(selectedQuestions[id]!!)
    }
    // A put on an existing id replaces that dropdown's earlier choice.
    selectedQuestions.put(id, question)
    // Removing the new choice after restoring the old one means re-picking the same question
    // leaves the list unchanged.
    questionList.remove(question)

    // An id outside 1 to 5 still updates the list and map but changes no dropdown.
    when (id) {
      1 -> {
        questionOneText.set(question)
        questionOneSelected.set(true)
        questionOneError.set(false)
      }

      2 -> {
        questionTwoText.set(question)
        questionTwoSelected.set(true)
        questionTwoError.set(false)
      }

      3 -> {
        questionThreeText.set(question)
        questionThreeSelected.set(true)
        questionThreeError.set(false)
      }

      4 -> {
        questionFourText.set(question)
        questionFourSelected.set(true)
        questionFourError.set(false)
      }

      5 -> {
        questionFiveText.set(question)
        questionFiveSelected.set(true)
        questionFiveError.set(false)
      }
    }
  }

  /** Callback for Submit button click, validates the input then navigates to phishing screen **/
  fun onSubmitClick(view: View) {
    // Navigates only when every question is picked and every answer is non-empty. Otherwise one
    // error flag is set by validateInputs.
    if (validateInputs()) {
      val intent = Intent(activity, PhishingImageActivity::class.java)
      activity.startActivity(intent)
    }
  }
}

/*
 * Holds the bindable state of one security-question row: the question text, plus a background and
 * a text color resource id. The colors switch between a highlighted pair and a plain pair
 * depending on selection. A click reports the question and its construction-time position to the
 * listener, and setSelected recolors the row in place.
 */
package app.question

import android.view.View

import androidx.databinding.ObservableField

import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.ItemClickListener
import com.evvato.amxremit.interfaces.ViewModel
import com.evvato.amxremit.model.SecurityQuestionModel

class QuestionItemViewModel(
  selectedActivity: BaseActivity,
  private val question: SecurityQuestionModel,
  private var selected: Boolean,
  private val itemClickListener: ItemClickListener,
  private val position: Int
) : ViewModel {

  /**
   * Holds a color resource id from R.color, not a resolved color value.
   */
  val backgroundColor = ObservableField<Int>()
  val textColor = ObservableField<Int>()
  val description = ObservableField<String>()
  private val activity = selectedActivity

  init {
    description.set(question.description)
    if (selected) {
      backgroundColor.set(R.color.colorPrimary)
      textColor.set(R.color.white)
    } else {
      backgroundColor.set(R.color.white)
      textColor.set(R.color.greyish_brown)
    }
  }

  override fun close() {
  }

  fun onItemClick(view: View) {
    // Selection is not changed here, so setSelected must be called separately to recolor the row.
    itemClickListener.onItemClicked(question, position)
  }

  fun setSelected(select: Boolean) {
    selected = select
    if (selected) {
      backgroundColor.set(R.color.colorPrimary)
      textColor.set(R.color.white)
    } else {
      backgroundColor.set(R.color.white)
      textColor.set(R.color.black)
    }
  }
}

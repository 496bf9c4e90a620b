/*
 * Shows security questions as selectable rows and returns the tapped one to the calling activity.
 * Construction wraps each question in a QuestionItemViewModel that carries its index and this
 * object as the click listener. It then publishes a QuestionListAdapter over those rows. A click
 * selects only the matching row, refreshes the adapter, sets an OK result and finishes the
 * activity.
 */
package app.question

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.interfaces.ItemClickListener
import com.evvato.amxremit.interfaces.ViewModel
import com.evvato.amxremit.model.SecurityQuestionModel

/**
 * selectedPosition is the 1-based page that opened the picker; it goes back with the pick as "id".
 */
class SelectQuestionViewModel(
    private val activity: BaseActivity,
    private val questionList: ArrayList<SecurityQuestionModel>,
    private val selectedPosition: Int
) : ItemClickListener {
    val itemsObservable = ObservableField<Any>()

    private var questionItems: ArrayList<Any> = ArrayList()

    init {
        buildItems()
    }

    private fun buildItems() {
        // Row positions start at 0, so the third question gets position 2, which onItemClicked
        // later compares against.
        var i = 0

        for (model in this.questionList) {
            val question = model
            val item: ViewModel =

                QuestionItemViewModel(
                    this.activity,
                    question, false, this, i
                )
            this.questionItems.add(item)
            i++
        }
        this.itemsObservable.set(QuestionListAdapter(this.questionItems))
        (this.itemsObservable.get() as QuestionListAdapter).notifyDataSetChanged()
    }

    override fun onItemClicked(question: SecurityQuestionModel, position: Int) {
        val arrayList = ArrayList<Any>()
        val iterator = this.questionItems.iterator()
        var index = 0
        while (iterator.hasNext()) {
            // Every stored item is cast to ViewModel, which holds because buildItems only adds
            // QuestionItemViewModel instances.
            val item = iterator.next() as ViewModel
            if (item is QuestionItemViewModel) {
                // For example, with three rows and position 1, rows 0 and 2 are deselected and row
                // 1 is selected.
                item.setSelected(index == position)
                questionItems[index] = item
            }
             index++
        }

        (this.itemsObservable.get() as QuestionListAdapter).notifyDataSetChanged()
        val intent = Intent()
        intent.putExtra("question", question)
        intent.putExtra("id", selectedPosition)
        // The caller receives the chosen question under "question" and its page under "id".
        this.activity.setResult(Activity.RESULT_OK, intent)
        this.activity.finish()
    }
}

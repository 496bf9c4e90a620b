/*
 * Builds the answer rows shown in the answer dialog and exposes a RowLayoutAdapter and a hint
 * through observable fields for data binding.
 */
package app.question;

import androidx.databinding.ObservableField;

import app.pricing.RowLayoutAdapter;
import app.pricing.SelectableItemViewModel;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.ItemSelectionListener;
import com.evvato.amxremit.model.PossibleAnswerModel;

import java.util.ArrayList;
import java.util.List;

public class AnswerListViewModel {

	public ObservableField adapter = new ObservableField();
	public ObservableField hint = new ObservableField();
	private BaseActivity activity;
	private List possibleAnswers = new ArrayList();
	private List answerItems = new ArrayList();
	private List optionValues = new ArrayList();
	private String title;

	public AnswerListViewModel(BaseActivity activity, List possibleAnswers, ItemSelectionListener listener, String title) {
		this.activity = activity;
		this.possibleAnswers = possibleAnswers;
		this.title = title;
		// Only one item per distinct option value
		for (Object object : possibleAnswers) {
			// The first answer with a given option value wins: values A, B, A give two rows, and
			// the later A is dropped. Every element must be a PossibleAnswerModel, or the cast
			// fails.
			if(!optionValues.contains(((PossibleAnswerModel)object).getOptionValue())) {
				optionValues.add(((PossibleAnswerModel)object).getOptionValue());
				answerItems.add(new SelectableItemViewModel(this.activity, (PossibleAnswerModel) object, listener, this.title, ""));
			}
		}
		this.adapter.set(new RowLayoutAdapter(answerItems));
		((RowLayoutAdapter)adapter.get()).notifyDataSetChanged();
		// The hint comes from a string resource, so it follows the app's language.
		hint.set(this.activity.getString(R.string.label_select_answer));
	}
}

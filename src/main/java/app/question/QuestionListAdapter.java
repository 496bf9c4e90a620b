/*
 * Data-binding adapter that renders QuestionItemViewModel items with the row_question_list layout,
 * looked up by item class through getLayoutMap, and keeps the item list in questions.
 */
package app.question;

import app.adapter.DataBindingAdapter;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionListAdapter extends DataBindingAdapter {

	private List questions;
	private Map layoutByType;

	public QuestionListAdapter(List items) {
		super(items);
		questions = items;
		layoutByType = new HashMap<>();
		layoutByType.put(QuestionItemViewModel.class, R.layout.row_question_list);
	}
	@Override
	public Map getLayoutMap() {
		return layoutByType;
	}
}

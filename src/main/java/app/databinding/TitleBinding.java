/*
 * Abstract binding for a page with one title text view, bound to a SecurityQuestionPageViewModel
 * that subclasses store through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.question.SecurityQuestionPageViewModel;

import com.evvato.amxremit.widgets.CustomTextView;

public abstract class TitleBinding extends ViewDataBinding {
	
	public final CustomTextView titleText;
	

    protected SecurityQuestionPageViewModel viewModel;
	protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
		, CustomTextView titleText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
	}
	public abstract void setViewModel(SecurityQuestionPageViewModel viewModel);

	/**
	 * Returns the stored view model, or null when none is set.
	 */
	@Nullable
	public SecurityQuestionPageViewModel getViewModel() {
	    return viewModel;
	}

}

/*
 * Binds two text views to a RatingViewModel. The views are fixed at construction, and the model is
 * stored by an implementation of setViewModel and read back by getViewModel, which returns null
 * until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.RatingViewModel;

import com.evvato.amxremit.widgets.CustomTextView;

public abstract class TextPairBinding extends ViewDataBinding {

	public final CustomTextView labelOne;

	public final CustomTextView labelTwo;

	protected RatingViewModel viewModel;

	protected TextPairBinding(Object _bindingComponent, View _root,
			int _localFieldCount, CustomTextView labelOne,
			CustomTextView labelTwo) {
		super(_bindingComponent, _root, _localFieldCount);
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
	}

	public abstract void setViewModel(RatingViewModel viewModel);

	@Nullable
	public RatingViewModel getViewModel() {
	    return viewModel;
	}
}

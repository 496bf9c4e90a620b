/*
 * Binds an icon and six text views to a ContactSupportViewModel. The views are passed in once and
 * kept in final fields. An implementation of setViewModel stores the model, and getViewModel
 * returns it unchanged, or null before then.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.zentaro.ContactSupportViewModel;

import com.evvato.amxremit.widgets.CustomTextView;

public abstract class TextGridBinding extends ViewDataBinding {

	public final AppCompatImageView iconView;

	public final CustomTextView labelOne;

	public final CustomTextView labelTwo;

	public final CustomTextView labelThree;

	public final CustomTextView labelFour;

	public final CustomTextView labelFive;

	public final CustomTextView labelSix;

	protected ContactSupportViewModel viewModel;

	/**
	 * The six label parameters all share CustomTextView, so only their position (labelOne through
	 * labelSix, after iconView) decides which field each view fills.
	 */
	protected TextGridBinding(Object _bindingComponent, View _root,
			int _localFieldCount, AppCompatImageView iconView,
			CustomTextView labelOne, CustomTextView labelTwo,
			CustomTextView labelThree, CustomTextView labelFour,
			CustomTextView labelFive, CustomTextView labelSix) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
		this.labelSix = labelSix;
	}

	public abstract void setViewModel(ContactSupportViewModel viewModel);

	@Nullable
	public ContactSupportViewModel getViewModel() {
	    return viewModel;
	}
}

/*
 * Binds three radio buttons and a linear layout to a ContactChannelViewModel. The buttons are
 * handed in at construction and stay fixed. An implementation of setViewModel stores the model,
 * and getViewModel returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.ContactChannelViewModel;

public abstract class RadioGroupBinding extends ViewDataBinding {

	public final RadioButton firstRadio;

	public final RadioButton secondRadio;

	public final LinearLayout container;

	public final RadioButton thirdRadio;

	protected ContactChannelViewModel viewModel;

	/**
	 * The three RadioButton parameters share a type, so their position (first, second, then third
	 * after the container) decides which field gets which view.
	 */
	protected RadioGroupBinding(Object _bindingComponent, View _root,
			int _localFieldCount, RadioButton firstRadio,
			RadioButton secondRadio, LinearLayout container,
			RadioButton thirdRadio) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstRadio = firstRadio;
		this.secondRadio = secondRadio;
		this.container = container;
		this.thirdRadio = thirdRadio;
	}

	public abstract void setViewModel(ContactChannelViewModel viewModel);

	@Nullable
	public ContactChannelViewModel getViewModel() {
	    return viewModel;
	}
}

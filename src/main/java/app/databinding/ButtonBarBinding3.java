/*
 * Abstract binding for a layout with two buttons and a description text view, holding a
 * ButtonBarViewModel that subclasses store through setViewModel and expose through the getter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.ButtonBarViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class ButtonBarBinding3 extends ViewDataBinding {
	
	public final CustomButton primaryButton;
	public final CustomButton secondaryButton;
	public final CustomTextView descriptionText;
	

    protected ButtonBarViewModel viewModel;
	protected ButtonBarBinding3(Object _bindingComponent, View _root, int _localFieldCount
		, CustomButton primaryButton, CustomButton secondaryButton, CustomTextView descriptionText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryButton = primaryButton;
this.secondaryButton = secondaryButton;
this.descriptionText = descriptionText;
	}
	public abstract void setViewModel(ButtonBarViewModel viewModel);

	/**
	 * Returns the last view model stored, or null when none is stored.
	 */
	@Nullable
	public ButtonBarViewModel getViewModel() {
	    return viewModel;
	}

}

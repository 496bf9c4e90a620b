/*
 * Abstract binding with no view references whose only variable is a FlashbarDialogViewModel,
 * stored by a subclass's setViewModel and returned, possibly null, by getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FlashbarDialogViewModel;

public abstract class RateBinding extends ViewDataBinding {
	
	

    protected FlashbarDialogViewModel viewModel;
	protected RateBinding(Object _bindingComponent, View _root, int _localFieldCount
		
	) {
		super(_bindingComponent, _root, _localFieldCount);
		
	}
	public abstract void setViewModel(FlashbarDialogViewModel viewModel);

	@Nullable
	public FlashbarDialogViewModel getViewModel() {
	    return viewModel;
	}

}

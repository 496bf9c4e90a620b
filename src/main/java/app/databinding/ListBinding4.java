/*
 * Abstract binding with no view references that holds only an ErrorViewModel; subclasses store it
 * via setViewModel, and the getter returns it, possibly null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ErrorViewModel;

public abstract class ListBinding4 extends ViewDataBinding {
	
	

    protected ErrorViewModel viewModel;
	protected ListBinding4(Object _bindingComponent, View _root, int _localFieldCount
		
	) {
		super(_bindingComponent, _root, _localFieldCount);
		
	}
	public abstract void setViewModel(ErrorViewModel viewModel);

	@Nullable
	public ErrorViewModel getViewModel() {
	    return viewModel;
	}

}

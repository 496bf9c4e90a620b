/*
 * Abstract binding whose single variable is named model, not viewModel. It holds a
 * PartialLoginViewModel that is set through setModel and read back, possibly null, via getModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.PartialLoginViewModel;

public abstract class ModelBinding2 extends ViewDataBinding {
	
	

    protected PartialLoginViewModel model;
	protected ModelBinding2(Object _bindingComponent, View _root, int _localFieldCount
		
	) {
		super(_bindingComponent, _root, _localFieldCount);
		
	}
	public abstract void setModel(PartialLoginViewModel model);

	@Nullable
	public PartialLoginViewModel getModel() {
	    return model;
	}

}

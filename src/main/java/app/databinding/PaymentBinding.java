/*
 * Abstract binding that holds a NomineeItemViewModel field for subclasses, with no view references
 * and no setter or getter here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import insurance.nominee.NomineeItemViewModel;

public abstract class PaymentBinding extends ViewDataBinding {
	
	

    protected NomineeItemViewModel viewModel;
	protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
		
	) {
		super(_bindingComponent, _root, _localFieldCount);
		
	}

}

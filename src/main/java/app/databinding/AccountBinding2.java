/*
 * Abstract layout binding that holds only an AccountViewModel reference for subclasses; it
 * declares no views and no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account.AccountViewModel;

public abstract class AccountBinding2 extends ViewDataBinding {
	
	

    protected AccountViewModel viewModel;
	protected AccountBinding2(Object _bindingComponent, View _root, int _localFieldCount
		
	) {
		super(_bindingComponent, _root, _localFieldCount);
		
	}

}

/*
 * Root-only binding that declares a CartItemViewModel field but no views, getter or setter, so
 * only subclasses can read or assign the model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.CartItemViewModel;

public abstract class ResultBinding extends ViewDataBinding {

	protected CartItemViewModel viewModel;

	protected ResultBinding(Object _bindingComponent, View _root,
			int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}

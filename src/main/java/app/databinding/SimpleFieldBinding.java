/*
 * Root-only binding with a LabelActionViewModel field and no views, getter or setter, so the model
 * is reachable only from subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.LabelActionViewModel;

public abstract class SimpleFieldBinding extends ViewDataBinding {

	protected LabelActionViewModel viewModel;

	protected SimpleFieldBinding(Object _bindingComponent, View _root,
			int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}

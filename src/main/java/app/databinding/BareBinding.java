package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BareBinding extends ViewDataBinding {

	/**
	 * Root-only binding with no named views or model; the constructor just forwards its three
	 * arguments to ViewDataBinding.
	 */
	protected BareBinding(Object _bindingComponent, View _root,
			int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}

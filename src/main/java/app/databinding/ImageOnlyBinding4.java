/*
 * Wraps a single image view from an inflated layout and carries a ServiceProviderItemViewModel
 * field. Only subclasses can reach that field, since this class declares no getter or setter for
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bank.branch.ServiceProviderItemViewModel;

import com.evvato.amxremit.widgets.CustomImageView;

public abstract class ImageOnlyBinding4 extends ViewDataBinding {

	public final CustomImageView imageView;

	protected ServiceProviderItemViewModel viewModel;

	protected ImageOnlyBinding4(Object _bindingComponent, View _root,
			int _localFieldCount, CustomImageView imageView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
	}
}

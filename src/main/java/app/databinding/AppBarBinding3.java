/*
 * Abstract binding for a layout with an app bar and an included toolbar layout, whose own binding
 * is exposed as contentInclude; subclasses implement setViewModel to store the presenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AddressFormPresenter;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding3 extends ViewDataBinding {
	
	public final AppBarLayout appBar;
	public final ToolbarBinding4 contentInclude;
	

    protected AddressFormPresenter viewModel;
	protected AppBarBinding3(Object _bindingComponent, View _root, int _localFieldCount
		, AppBarLayout appBar, ToolbarBinding4 contentInclude
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
this.contentInclude = contentInclude;
	}
	public abstract void setViewModel(AddressFormPresenter viewModel);

	/**
	 * Returns the stored presenter, or null when none has been set.
	 */
	@Nullable
	public AddressFormPresenter getViewModel() {
	    return viewModel;
	}

}

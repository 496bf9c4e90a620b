/*
 * Binds an app bar, a scroll view, a content layout and a nested footer binding to a
 * NavigationHandler model. Views are fixed at construction. An implementation of setViewModel
 * stores the model, and getViewModel reads it back, returning null before that.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.NavigationHandler;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ScrollContentBinding extends ViewDataBinding {

	public final AppBarLayout appBar;

	public final RelativeLayout contentLayout;

	public final ScrollView scrollView;

	/**
	 * A binding object, not a view; the footer's own views are reached through it.
	 */
	public final ToolbarBinding4 footerInclude;

	protected NavigationHandler viewModel;

	protected ScrollContentBinding(Object _bindingComponent, View _root,
			int _localFieldCount, AppBarLayout appBar,
			RelativeLayout contentLayout, ScrollView scrollView,
			ToolbarBinding4 footerInclude) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.contentLayout = contentLayout;
		this.scrollView = scrollView;
		this.footerInclude = footerInclude;
	}

	public abstract void setViewModel(NavigationHandler viewModel);

	@Nullable
	public NavigationHandler getViewModel() {
	    return viewModel;
	}
}

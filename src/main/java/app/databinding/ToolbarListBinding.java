/*
 * Abstract binding for a screen with an app bar, two buttons, an expandable list, a title text and
 * an included toolbar layout whose binding is contentInclude. Its one variable is an
 * ActivityHolder, stored by a subclass through setViewModel and returned by getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cache.ActivityHolder;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarListBinding extends ViewDataBinding {
	
	public final AppBarLayout appBar;
	public final Button firstButton;
	public final Button secondButton;
	public final ExpandableListView itemList;
	public final RelativeLayout rootLayout;
	public final TextView titleText;
	/**
	 * Binding of the included toolbar layout rather than a view; the toolbar's own views are
	 * reached through it.
	 */
	public final ToolbarBinding4 contentInclude;
	

    protected ActivityHolder viewModel;
	protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppBarLayout appBar, Button firstButton, Button secondButton, ExpandableListView itemList, RelativeLayout rootLayout, TextView titleText, ToolbarBinding4 contentInclude
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
this.firstButton = firstButton;
this.secondButton = secondButton;
this.itemList = itemList;
this.rootLayout = rootLayout;
this.titleText = titleText;
this.contentInclude = contentInclude;
	}
	public abstract void setViewModel(ActivityHolder viewModel);

	/**
	 * Returns null when no holder has been set.
	 */
	@Nullable
	public ActivityHolder getViewModel() {
	    return viewModel;
	}

}

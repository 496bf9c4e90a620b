/*
 * Holds fixed references to the views of one inflated layout, plus a nested footer binding and a
 * CivilIdUploadScreen model slot. A subclass supplies the views through the constructor and must
 * implement setViewModel to fill that slot, which getViewModel then reads.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.civilid.CivilIdUploadScreen;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActionMenuBinding extends ViewDataBinding {

	public final AppBarLayout appBar;

	public final FloatingActionButton fab;

	public final RelativeLayout layout;

	public final FloatingActionMenu fabMenu;

	public final FloatingActionButton secondFab;

	public final ToolbarBinding4 footerInclude;

	/**
	 * Null until a subclass's setViewModel stores a model here; getViewModel returns it unchanged.
	 */
	protected CivilIdUploadScreen viewModel;

	protected ActionMenuBinding(Object _bindingComponent, View _root,
			int _localFieldCount, AppBarLayout appBar,
			FloatingActionButton fab, RelativeLayout layout,
			FloatingActionMenu fabMenu, FloatingActionButton secondFab,
			ToolbarBinding4 footerInclude) {
		// The base class is set up before any field is assigned, and localFieldCount tells
		// ViewDataBinding how many observed fields to track.
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.fab = fab;
		this.layout = layout;
		this.fabMenu = fabMenu;
		this.secondFab = secondFab;
		this.footerInclude = footerInclude;
	}

	public abstract void setViewModel(CivilIdUploadScreen viewModel);

	@Nullable
	public CivilIdUploadScreen getViewModel() {
	    return viewModel;
	}
}

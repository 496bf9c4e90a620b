/*
 * Binds a screen's views to a SupportScreen model: an app bar, two floating action buttons, a
 * floating action menu, two buttons, an icon, a title and a subtitle, plus a nested footer
 * binding. Views arrive once through the constructor and stay fixed. The model is set through the
 * abstract setViewModel and read back with getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.civilid.SupportScreen;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FabMenuBinding3 extends ViewDataBinding {

	public final AppBarLayout appBar;

	public final FloatingActionButton addFab;

	public final CustomButton firstButton;

	public final CustomButton secondButton;

	public final AppCompatImageView iconView;

	public final RelativeLayout container;

	public final FloatingActionMenu fabMenu;

	public final FloatingActionButton mainFab;

	public final CustomTextView titleText;

	public final CustomTextView subtitleText;

	/**
	 * Unlike the other fields this is a binding object, not a view, so its own views are reached
	 * through it.
	 */
	public final ToolbarBinding4 footerInclude;

	/**
	 * Null until an implementation of setViewModel stores a value here.
	 */
	protected SupportScreen viewModel;

	protected FabMenuBinding3(Object _bindingComponent, View _root,
			int _localFieldCount, AppBarLayout appBar,
			FloatingActionButton addFab, CustomButton firstButton,
			CustomButton secondButton, AppCompatImageView iconView,
			RelativeLayout container, FloatingActionMenu fabMenu,
			FloatingActionButton mainFab, CustomTextView titleText,
			CustomTextView subtitleText, ToolbarBinding4 footerInclude) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.addFab = addFab;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.iconView = iconView;
		this.container = container;
		this.fabMenu = fabMenu;
		this.mainFab = mainFab;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerInclude = footerInclude;
	}

	/**
	 * Callers must invoke this before they can expect getViewModel to return non-null.
	 */
	public abstract void setViewModel(SupportScreen viewModel);

	@Nullable
	public SupportScreen getViewModel() {
	    return viewModel;
	}
}

/*
 * Exposes a screen's header views and a BranchLocatorMap model: an app bar, a toolbar, a logo, a
 * back button, two radio buttons, a SegmentedGroup, title and subtitle text views and two layouts.
 * The view references are set once in the constructor. The model is written by a subclass's
 * setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.login.BranchLocatorMap;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class LoginHeaderBinding extends ViewDataBinding {

	public final AppBarLayout appBar;

	public final CustomImageView logoImage;

	public final RadioButton firstRadio;

	public final AppCompatImageButton backButton;

	public final CustomTextView titleText;

	public final RadioButton secondRadio;

	public final RelativeLayout headerLayout;

	public final RelativeLayout bodyLayout;

	public final SegmentedGroup segmentedGroup;

	public final Toolbar toolbar;

	public final CustomTextView subtitleText;

	/**
	 * getViewModel returns this field, so an implementation of setViewModel has to store its
	 * argument here for the getter to see it; until then the field is null.
	 */
	protected BranchLocatorMap loginModel;

	protected LoginHeaderBinding(Object _bindingComponent, View _root,
			int _localFieldCount, AppBarLayout appBar,
			CustomImageView logoImage, RadioButton firstRadio,
			AppCompatImageButton backButton, CustomTextView titleText,
			RadioButton secondRadio, RelativeLayout headerLayout,
			RelativeLayout bodyLayout, SegmentedGroup segmentedGroup,
			Toolbar toolbar, CustomTextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.logoImage = logoImage;
		this.firstRadio = firstRadio;
		this.backButton = backButton;
		this.titleText = titleText;
		this.secondRadio = secondRadio;
		this.headerLayout = headerLayout;
		this.bodyLayout = bodyLayout;
		this.segmentedGroup = segmentedGroup;
		this.toolbar = toolbar;
		this.subtitleText = subtitleText;
	}

	public abstract void setViewModel(BranchLocatorMap viewModel);

	@Nullable
	public BranchLocatorMap getViewModel() {
	    // Returns the loginModel reference directly rather than a copy, so changes made to the
	    // returned object are the ones the binding holds.
	    return loginModel;
	}
}

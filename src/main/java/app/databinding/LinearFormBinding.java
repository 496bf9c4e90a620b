/*
 * Abstract data-binding base for a layout with an app bar, a LinearLayout container, five
 * CustomTextViews and an included ToolbarBinding4 footer. It is tied to a ProfileViewModel that
 * subclasses set through setViewModel and getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.profile.ProfileViewModel;

public abstract class LinearFormBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final LinearLayout container;

    public final CustomTextView titleView;

    public final CustomTextView labelView;

    public final CustomTextView valueView;

    public final CustomTextView hintView;

    public final CustomTextView subtitleView;

    public final ToolbarBinding4 footer;

    /**
     * Null until a subclass's setViewModel runs.
     */
    protected ProfileViewModel viewModel;

    /**
     * After the superclass call, the eight references are stored once. The five text views share
     * one type, so their argument order must match the caller's.
     */
    protected LinearFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, LinearLayout container, CustomTextView titleView,
            CustomTextView labelView, CustomTextView valueView, CustomTextView hintView,
            CustomTextView subtitleView, ToolbarBinding4 footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.titleView = titleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.subtitleView = subtitleView;
        this.footer = footer;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return viewModel;
    }
}

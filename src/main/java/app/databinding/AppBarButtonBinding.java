/*
 * Declares the view holder for an app bar screen with an action button, an icon and a title, bound
 * to one CivilIdProofChecker variable. A concrete subclass implements setViewModel, and
 * getViewModel returns the stored field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.civilid.CivilIdProofChecker;

public abstract class AppBarButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomButton actionButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final CustomTextView titleText;
    /**
     * An included toolbar exposed as its own ToolbarBinding4, so its views are reached through it.
     */
    @NonNull
    public final ToolbarBinding4 toolbar;

    @Bindable
    protected CivilIdProofChecker viewModel;

    /**
     * Stores each view exactly as passed; nothing here checks for null.
     */
    protected AppBarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appBar, CustomButton actionButton,
                                  AppCompatImageView iconImage, CustomTextView titleText, ToolbarBinding4 toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CivilIdProofChecker viewModel);

    @Nullable
    public CivilIdProofChecker getViewModel() {
        // Null until a value is assigned, since Java fields default to null.
        return viewModel;
    }
}

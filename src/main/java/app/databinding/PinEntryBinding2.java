/*
 * Abstract binding for a PIN screen with an app bar, a PinEntryView and a nested ToolbarBinding4.
 * The subclass's setViewModel sets a nullable ProfileUpdateViewModel variable, and getViewModel
 * returns it from the protected field. The view fields are final and set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.PinEntryView;
import com.google.android.material.appbar.AppBarLayout;

import app.profile.ProfileUpdateViewModel;

public abstract class PinEntryBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final PinEntryView pinEntry;
    @NonNull
    public final ToolbarBinding4 toolbarInclude;
    // variables
    @Nullable
    protected ProfileUpdateViewModel viewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    protected PinEntryBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, PinEntryView pinEntry, ToolbarBinding4 toolbarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.pinEntry = pinEntry;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(@Nullable ProfileUpdateViewModel ViewModel);

    @Nullable
    public ProfileUpdateViewModel getViewModel() {
        return viewModel;
    }

}

/*
 * Carries one SideChoiceDialog value and no view references. setViewModel is left to the subclass,
 * and getViewModel returns whatever it last stored, or null before any call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.SideChoiceDialog;

public abstract class ItemViewModelBinding extends ViewDataBinding {

    // variables
    protected SideChoiceDialog viewModel;

    protected ItemViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(SideChoiceDialog sideChoiceDialog);

    @Nullable
    public SideChoiceDialog getViewModel() {
        return viewModel;
    }
}

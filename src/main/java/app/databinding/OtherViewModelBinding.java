/*
 * Abstract data-binding base with no view fields, only a RemitBranchViewModel slot. Subclasses
 * fill it through setViewModel, and getViewModel returns it, or null until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.branch.RemitBranchViewModel;

public abstract class OtherViewModelBinding extends ViewDataBinding {

    protected RemitBranchViewModel viewModel;

    protected OtherViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(RemitBranchViewModel viewModel);

    @Nullable
    public RemitBranchViewModel getViewModel() {
        return viewModel;
    }
}

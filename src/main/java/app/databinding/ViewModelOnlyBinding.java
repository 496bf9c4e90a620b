/*
 * References no views and carries one BeneficiaryListViewModel. The subclass implements
 * setViewModel to store it, and getViewModel returns that stored value, or null if it has never
 * been set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pricing.BeneficiaryListViewModel;

public abstract class ViewModelOnlyBinding extends ViewDataBinding {

    // variables
    protected BeneficiaryListViewModel viewModel;

    protected ViewModelOnlyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(BeneficiaryListViewModel beneficiaryListViewModel);

    @Nullable
    public BeneficiaryListViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Abstract binding with no view references and one nullable FilterTabsViewModel variable. The
 * subclass implements setViewModel, and getViewModel returns the protected field, which is null
 * until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.FilterTabsViewModel;

public abstract class AccountBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected FilterTabsViewModel viewModel;

    protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable FilterTabsViewModel ViewModel);

    @Nullable
    public FilterTabsViewModel getViewModel() {
        return viewModel;
    }

}

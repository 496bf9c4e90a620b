/*
 * References no views and carries a single CountryCodeDialog value. The subclass stores it in
 * setViewModel, and getViewModel returns null until that has happened.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.CountryCodeDialog;

public abstract class DetailItemBinding extends ViewDataBinding {

    // variables
    protected CountryCodeDialog viewModel;

    protected DetailItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CountryCodeDialog countryCodeDialog);

    @Nullable
    public CountryCodeDialog getViewModel() {
        return viewModel;
    }
}

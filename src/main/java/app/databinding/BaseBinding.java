/*
 * Abstract data-binding base for a layout whose only bound variable is an AccountLockViewModel;
 * subclasses implement setViewModel and keep the model in the protected field that getViewModel
 * returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.AccountLockViewModel;

public abstract class BaseBinding extends ViewDataBinding {

    protected AccountLockViewModel viewModel;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    public abstract void setViewModel(@Nullable AccountLockViewModel model);

    @Nullable
    public AccountLockViewModel getViewModel() {
        return viewModel;
    }

}

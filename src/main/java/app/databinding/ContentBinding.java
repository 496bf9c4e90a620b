/*
 * Abstract data-binding base for a layout whose only bound variable is a GuidelinesViewModel; a
 * concrete subclass implements setViewModel and stores the model in the protected field that
 * getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bank.branch.GuidelinesViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    protected GuidelinesViewModel viewModel;

    protected ContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    public abstract void setViewModel(@Nullable GuidelinesViewModel model);

    @Nullable
    public GuidelinesViewModel getViewModel() {
        return viewModel;
    }

}

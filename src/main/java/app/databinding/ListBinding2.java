/*
 * Abstract data binding with no views of its own whose only variable is an ErrorDialogViewModel.
 * The model is set by the subclass's setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.ErrorDialogViewModel;

public abstract class ListBinding2 extends ViewDataBinding {
    protected ErrorDialogViewModel viewModel;
    protected ListBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable ErrorDialogViewModel model);

    @Nullable
    public ErrorDialogViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Abstract data binding base with no view fields. It only carries the model slot, leaving
 * subclasses to supply the layout's views and implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.civilid2.PasswordChangeViewModel;

/**
 * Base for a layout bound to a PasswordChangeViewModel held in the mViewModel field.
 */
public abstract class ScreenBinding extends ViewDataBinding {

    protected ScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(PasswordChangeViewModel PasswordChangeViewModel);

    @Nullable
    public PasswordChangeViewModel getViewModel() {
        // Null until setViewModel has run in a subclass.
        return mViewModel;
    }

    protected PasswordChangeViewModel mViewModel;
}

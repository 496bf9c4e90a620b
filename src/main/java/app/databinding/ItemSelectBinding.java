/*
 * Carries a ProgressViewModel named selection. Only a subclass's setSelection stores it, and
 * getSelection returns null until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.ProgressViewModel;

public abstract class ItemSelectBinding extends ViewDataBinding {
    protected ProgressViewModel selection;

    protected ItemSelectBinding(Object _bindingComponent, View _root,
                                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelection(ProgressViewModel selection);

    @Nullable
    public ProgressViewModel getSelection() {
        return selection;
    }
}

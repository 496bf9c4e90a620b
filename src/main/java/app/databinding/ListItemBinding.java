/*
 * Binding with no view fields whose one bindable variable is a ButtonViewModel; a subclass
 * implements setItem, and getItem returns the field, null until it is assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.flex.ButtonViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
    @Bindable
    protected ButtonViewModel item;

    protected ListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(ButtonViewModel item);

    @Nullable
    public ButtonViewModel getItem() {
        return item;
    }
}

/*
 * Binding with no view fields that holds one bindable CountdownViewModel; a subclass implements
 * setListModel, and getListModel returns the field as is.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.CountdownViewModel;

public abstract class RowItemBinding extends ViewDataBinding {
    @Bindable
    protected CountdownViewModel listModel;

    protected RowItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setListModel(CountdownViewModel listModel);

    /**
     * The field stays null until it is assigned, so callers must check before use.
     */
    @Nullable
    public CountdownViewModel getListModel() {
        return listModel;
    }
}

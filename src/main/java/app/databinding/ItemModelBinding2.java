/*
 * Base binding with no view fields that holds an ErrorViewModel slot; getModel returns mModel,
 * which stays null unless a subclass's setModel stores a value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ErrorViewModel;

public abstract class ItemModelBinding2 extends ViewDataBinding {

    protected ErrorViewModel mModel;

    protected ItemModelBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable ErrorViewModel model);

    @Nullable
    public ErrorViewModel getModel() {
        return mModel;
    }

}

/*
 * Base binding with no view fields that pairs a FlashbarDialogViewModel slot with an abstract
 * setter and a getter; getModel returns null until a subclass stores a model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FlashbarDialogViewModel;

public abstract class ModelBinding3 extends ViewDataBinding {

    protected FlashbarDialogViewModel mModel;

    protected ModelBinding3(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable FlashbarDialogViewModel model);

    @Nullable
    public FlashbarDialogViewModel getModel() {
        return mModel;
    }

}

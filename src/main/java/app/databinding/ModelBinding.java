/*
 * Abstract binding with no view fields that holds only a CivilIdFormViewModel, which subclasses
 * store through setModel and getModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.branch.CivilIdFormViewModel;

public abstract class ModelBinding extends ViewDataBinding {

    protected CivilIdFormViewModel model;
    protected ModelBinding(final Object bindingComponent, final View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setModel(CivilIdFormViewModel model);

    /**
     * Returns null before any setModel call.
     */
    @Nullable
    public CivilIdFormViewModel getModel() {
        return model;
    }
}

/*
 * Abstract binding with no view fields that holds a FilterConditionListViewModel slot, which
 * subclasses fill through setModel and getModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pricing.FilterConditionListViewModel;

public abstract class StatusBinding3 extends ViewDataBinding {

    protected FilterConditionListViewModel model;
    public abstract void setModel(FilterConditionListViewModel model);

    /**
     * Returns null before any setModel call.
     */
    @Nullable
    public FilterConditionListViewModel getModel() {
        return model;
    }
    protected StatusBinding3(final Object bindingComponent, final View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

}

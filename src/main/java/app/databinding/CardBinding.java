/*
 * Abstract binding with no view references and a nullable IncomeRangeController as its only
 * variable. The subclass implements setViewModel, and getViewModel returns the protected field,
 * which is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.employment.IncomeRangeController;

public abstract class CardBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected IncomeRangeController viewModel;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable IncomeRangeController ViewModel);

    @Nullable
    public IncomeRangeController getViewModel() {
        return viewModel;
    }

}

/*
 * Base binding with no view fields that only reserves a protected DynamicPricingViewModel field,
 * exposed by no getter or setter here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dynamicpricing.DynamicPricingViewModel;

public abstract class ListBinding5 extends ViewDataBinding {

    protected DynamicPricingViewModel viewModel;

    protected ListBinding5(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Base binding with no view fields; it only reserves a protected BankAccountViewModel field, with
 * no getter or setter here, for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.pricing.BankAccountViewModel;

public abstract class DetailBinding3 extends ViewDataBinding {

    protected BankAccountViewModel mModel;

    protected DetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

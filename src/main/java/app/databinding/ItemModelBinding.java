/*
 * Declares only an AddressItemViewModel variable with no setter or getter, so the field is
 * reachable only from subclasses and the package.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AddressItemViewModel;

public abstract class ItemModelBinding extends ViewDataBinding {
    @Bindable
    protected AddressItemViewModel model;

    protected ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}

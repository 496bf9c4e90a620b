/*
 * Holds no views or variables of its own. The constructor only passes the binding component, the
 * root view and the observed-field count on to ViewDataBinding for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding for bene_dialog_layout: the dialog's list has no views that code reads and
 * its presenter variable is set through the implementation.
 */
public abstract class BaseListBinding extends ViewDataBinding {
    protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Adds nothing to ViewDataBinding. Its constructor passes the binding component, the root view and
 * the number of observed local fields straight through.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the bottom sheet the remittance screen declares; the sheet's layout has no variables
 * and no views that code reads.
 */
public abstract class BottomSheetBinding extends ViewDataBinding {
    protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

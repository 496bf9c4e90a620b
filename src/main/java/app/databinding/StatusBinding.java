/*
 * Keeps a protected SelectionViewModel named model, with no accessor, and binds no views, so only
 * subclasses can set or read it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SelectionViewModel;

public abstract class StatusBinding extends ViewDataBinding {

    // variables
    protected SelectionViewModel model;

    protected StatusBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

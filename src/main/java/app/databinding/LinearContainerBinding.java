/*
 * Exposes a root LinearLayout and keeps a PreFlexViewModel that subclasses store through
 * setContainer. getContainer returns that model, or null if none was set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.flex.PreFlexViewModel;

public abstract class LinearContainerBinding extends ViewDataBinding {
    protected PreFlexViewModel container;
    public final LinearLayout rootLayout;

    protected LinearContainerBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final, so the layout is fixed at construction.
        this.rootLayout = rootLayout;
    }

    public abstract void setContainer(PreFlexViewModel container);

    @Nullable
    public PreFlexViewModel getContainer() {
        return container;
    }
}

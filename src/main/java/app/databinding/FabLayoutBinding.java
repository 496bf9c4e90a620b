/*
 * Exposes a floating action button and its RelativeLayout container as final fields, with no
 * variables and no data binding of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabLayoutBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final RelativeLayout container;

    protected FabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.container = container;
    }
}

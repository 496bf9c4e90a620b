/*
 * Keeps a protected NavigationItemViewModel with no setter or getter, so only subclasses can
 * assign or read it; no views are referenced.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.navigation.NavigationItemViewModel;

public abstract class NavigationBinding extends ViewDataBinding {

    // variables
    protected NavigationItemViewModel navigator;

    protected NavigationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

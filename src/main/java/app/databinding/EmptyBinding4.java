/*
 * Bare base binding that adds nothing to ViewDataBinding beyond passing its three constructor
 * arguments up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding4 extends ViewDataBinding {

    protected EmptyBinding4(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

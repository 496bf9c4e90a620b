/*
 * Abstract ViewDataBinding base that adds nothing beyond passing its three constructor arguments
 * to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {

    protected BaseBinding2(final Object bindingComponent, final View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

}

/*
 * Wraps a layout whose only referenced view is a CustomImageView, assigned once in the
 * constructor; no variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;

public abstract class ImageBinding2 extends ViewDataBinding {

    // views
    public final CustomImageView imageView;

    protected ImageBinding2(Object bindingComponent, View root, int localFieldCount, CustomImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}

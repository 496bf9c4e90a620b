/*
 * Abstract data binding for a layout with a single CustomImageView, exposed as the final image
 * field, and no bound variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {

    public final CustomImageView image;

    protected ImageOnlyBinding2(Object bindingComponent, View root, int localFieldCount, CustomImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}

/*
 * Exposes a single CustomImageView as a final field, with no variables and no binding logic of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;

public abstract class ImageOnlyBinding3 extends ViewDataBinding {

    public final CustomImageView imageView;

    protected ImageOnlyBinding3(Object _bindingComponent, View _root, int _localFieldCount, CustomImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}

/*
 * Abstract binding for a small item layout that holds a LinearLayout root and an ImageView, with a
 * nullable ReviewImageDialog variable. The subclass implements setViewModel, and getViewModel
 * returns the protected field, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.ReviewImageDialog;

public abstract class ImageItemBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final ImageView imageIcon;
    // variables
    @Nullable
    protected ReviewImageDialog viewModel;

    /**
     * Stores both views unchanged, and _localFieldCount goes to ViewDataBinding as is.
     */
    protected ImageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutRoot, ImageView imageIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.imageIcon = imageIcon;
    }

    public abstract void setViewModel(@Nullable ReviewImageDialog ViewModel);

    @Nullable
    public ReviewImageDialog getViewModel() {
        return viewModel;
    }

}

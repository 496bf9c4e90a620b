/*
 * Abstract binding for a small layout with an icon, title and subtitle labels and one action
 * button, bound to a nullable DialogViewModel. The subclass implements setViewModel, and
 * getViewModel returns whatever was stored in the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.common.DialogViewModel;

public abstract class ReceiptActionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CustomButton buttonAction;
    @NonNull
    public final CustomImageView imageIcon;
    @NonNull
    public final CustomTextView labelTitle;
    @NonNull
    public final CustomTextView labelSubtitle;
    // variables
    @Nullable
    protected DialogViewModel viewModel;

    /**
     * Stores the four views in their final fields in argument order. The two CustomTextView
     * arguments share a type, so swapping them would still compile.
     */
    protected ReceiptActionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomButton buttonAction, CustomImageView imageIcon, CustomTextView labelTitle
            , CustomTextView labelSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.imageIcon = imageIcon;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
    }

    public abstract void setViewModel(@Nullable DialogViewModel ViewModel);

    @Nullable
    public DialogViewModel getViewModel() {
        return viewModel;
    }

}

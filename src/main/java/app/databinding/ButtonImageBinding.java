/*
 * Exposes a layout's action button and close icon as public final fields and holds one bindable
 * BranchItemViewModel named detail. Both views are assigned once in the constructor, after the
 * base class has stored the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bank.branch.BranchItemViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;

public abstract class ButtonImageBinding extends ViewDataBinding {
    public final CustomButton actionButton;
    public final CustomImageView closeIcon;
    @Bindable
    protected BranchItemViewModel detail;

    protected ButtonImageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomButton actionButton, CustomImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
    }
}

/*
 * Gives typed access to a layout's root RelativeLayout and its CustomButton, and reserves a
 * PaciPollingDialog model slot that getModel reads and that a concrete subclass's setModel is left
 * to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.PaciPollingDialog;

import com.evvato.amxremit.widgets.CustomButton;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

    protected PaciPollingDialog mModel;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CustomButton actionButton;

    protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, CustomButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    public abstract void setModel(@Nullable PaciPollingDialog model);

    /**
     * Returns mModel as it stands; it stays null until some subclass assigns it, so callers must
     * handle null.
     */
    @Nullable
    public PaciPollingDialog getModel() {
        return mModel;
    }

}

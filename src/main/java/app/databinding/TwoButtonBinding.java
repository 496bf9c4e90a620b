/*
 * Holds final references to a positive and a negative CustomButton and reserves a protected
 * ButtonsModel field that no accessor here reads or writes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.login.ButtonsModel;

import com.evvato.amxremit.widgets.CustomButton;

public abstract class TwoButtonBinding extends ViewDataBinding {

    protected ButtonsModel viewModel;
    @NonNull
    public final CustomButton positiveButton;
    @NonNull
    public final CustomButton negativeButton;

    /**
     * Both buttons share a type, so swapping the two arguments compiles but swaps the fields.
     */
    protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton positiveButton, CustomButton negativeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

}

/*
 * Abstract data binding for a recipient screen with an app bar, cancel and confirm CustomButtons,
 * a RecyclerView, an included toolbar binding and two LinearLayout panels, tied to a CartCheckout
 * model. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and then stores each view in the order received. Binding the model is left to a
 * concrete setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.widgets.CustomButton;
import com.google.android.material.appbar.AppBarLayout;

import beneficiary.ui.CartCheckout;

public abstract class RecipientScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CustomButton cancelButton;
    public final CustomButton confirmButton;
    public final RecyclerView recyclerView;
    public final ToolbarBinding4 contentBinding;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    protected CartCheckout mViewModel;

    /**
     * The view arguments must arrive in this exact order, because each is assigned positionally to
     * the field of the same role. Swapping two views of the same type would compile but wire the
     * wrong widgets.
     */
    protected RecipientScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CustomButton cancelButton
        , CustomButton confirmButton
        , RecyclerView recyclerView
        , ToolbarBinding4 contentBinding
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
        this.contentBinding = contentBinding;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    /**
     * Implemented by a subclass, which decides how the model reaches the views.
     */
    public abstract void setViewModel(CartCheckout mViewModel);

    @Nullable
    public CartCheckout getViewModel() {
        return mViewModel;
    }
}

/*
 * Abstract data binding for a form screen bound to an UpiIdVerifyPresenter. It has a text input
 * made of a layout, a field, label, hint and error texts, plus a submit button with a progress
 * bar, close and help icons, two recycler views, and left, right and content layouts. A subclass
 * implements setViewModel and stores the presenter in the protected field that getViewModel
 * returns; until a subclass sets it, that field is null.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.beneficiary2.UpiIdVerifyPresenter;

public abstract class FormBinding2 extends ViewDataBinding {

    public final CustomButton submitButton;
    public final CustomTextView errorText;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final View divider;
    public final AppCompatImageView closeIcon;
    public final TextInputLayout inputLayout;
    public final CustomTextView labelText;
    public final RecyclerView listView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final TextInputEditText inputField;
    public final ProgressBar progressBar;
    public final CustomTextView hintText;
    protected UpiIdVerifyPresenter viewModel;
    public final AppCompatImageView helpIcon;

    /**
     * Each parameter is assigned to a final field one by one. listView and recyclerView share a
     * type, as do closeIcon and helpIcon and the four CustomTextView parameters, so the subclass's
     * argument order alone decides which view each field holds.
     */
    protected FormBinding2(Object bindingComponent,
                           View root,
                           int localFieldCount,
                           CustomButton submitButton,
                           ProgressBar progressBar,
                           AppCompatImageView closeIcon,
                           AppCompatImageView helpIcon,
                           RecyclerView listView,
                           RecyclerView recyclerView,
                           TextInputLayout inputLayout,
                           CustomTextView errorText,
                           TextInputEditText inputField,
                           CustomTextView labelText,
                           CustomTextView hintText,
                           RelativeLayout leftLayout,
                           ConstraintLayout contentLayout,
                           RelativeLayout rightLayout,
                           View divider) {
        super(bindingComponent, root, localFieldCount);

        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.listView = listView;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
        this.inputField = inputField;
        this.labelText = labelText;
        this.hintText = hintText;
        this.leftLayout = leftLayout;
        this.contentLayout = contentLayout;
        this.rightLayout = rightLayout;
        this.divider = divider;
    }

    /**
     * Declared abstract, so the concrete binding decides how setting the presenter stores it and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable UpiIdVerifyPresenter model);

    @Nullable
    public UpiIdVerifyPresenter getViewModel() {
        return viewModel;
    }
}

/*
 * Holds typed references to one layout's views (a button, an image and two text views) plus one
 * bindable variable of type BaseActivityHolder. A concrete subclass supplies the views through the
 * protected constructor, which first hands the root and observable-slot count to ViewDataBinding,
 * and it implements setPayment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import pin.BaseActivityHolder;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final CustomButton primaryButton;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    // variables
    protected BaseActivityHolder payment;

    protected ActionButtonsBinding2(Object bindingComponent, View root, int localFieldCount
            , CustomButton primaryButton
            , AppCompatImageView icon
            , CustomTextView titleText
            , CustomTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setPayment(@Nullable BaseActivityHolder Payment);

    @Nullable
    public BaseActivityHolder getPayment() {
        return payment;
    }
}

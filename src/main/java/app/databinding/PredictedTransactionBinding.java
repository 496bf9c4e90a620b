package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.model.PredictedTransactionDetailsModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Base binding for a predicted transaction card: type spinner, amount input, confirm and cancel
 * buttons, and detail labels.
 */
public abstract class PredictedTransactionBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton confirmButton;
    @NonNull
    public final Spinner typeSpinner;
    @NonNull
    public final CustomTextView amountLabel;
    @NonNull
    public final CustomButton cancelButton;
    @NonNull
    public final CustomEdittext amountInput;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CustomTextView typeLabel;
    @NonNull
    public final CustomTextView feeLabel;
    @NonNull
    public final CustomTextView totalLabel;
    @NonNull
    public final CustomTextView noteText;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextView dateLabel;
    @NonNull
    public final CustomTextView refLabel;
    @NonNull
    public final CustomTextView statusLabel;

    /**
     * Title, subtitle, amount, date and reference are bound as ready-made strings, so any
     * formatting is done before they are set.
     */
    @Bindable
    protected String mTitle;

    @Bindable
    protected String mSubtitle;

    @Bindable
    protected String mAmount;

    @Bindable
    protected String mDate;

    /**
     * The two Boolean flags are boxed and may be null.
     */
    @Bindable
    protected Boolean mCancellable;

    @Bindable
    protected Boolean mEditable;

    @Bindable
    protected String mReference;

    @Bindable
    protected PredictedTransactionDetailsModel transactionModel;

    /**
     * Parameter order follows the layout, not the fields. The two buttons and eight
     * CustomTextViews share types, so a swap compiles but binds the wrong view.
     */
    protected PredictedTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CustomButton confirmButton, CustomButton cancelButton,
                                          Spinner typeSpinner, CustomEdittext amountInput, ImageView infoIcon,
                                          LinearLayout detailsLayout, ConstraintLayout container,
                                          CustomTextView typeLabel, CustomTextView amountLabel, CustomTextView dateLabel,
                                          CustomTextView refLabel, CustomTextView statusLabel, CustomTextView feeLabel,
                                          CustomTextView totalLabel, CustomTextView noteText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.typeSpinner = typeSpinner;
        this.amountInput = amountInput;
        this.infoIcon = infoIcon;
        this.detailsLayout = detailsLayout;
        this.container = container;
        this.typeLabel = typeLabel;
        this.amountLabel = amountLabel;
        this.dateLabel = dateLabel;
        this.refLabel = refLabel;
        this.statusLabel = statusLabel;
        this.feeLabel = feeLabel;
        this.totalLabel = totalLabel;
        this.noteText = noteText;
        this.divider = divider;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setAmount(@Nullable String amount);

    public abstract void setDate(@Nullable String date);

    public abstract void setCancellable(@Nullable Boolean cancellable);

    public abstract void setEditable(@Nullable Boolean editable);

    public abstract void setReference(@Nullable String reference);

    /**
     * Accepts null to unbind the transaction model.
     */
    public abstract void setTransaction(@Nullable PredictedTransactionDetailsModel transaction);

    @Nullable
    public PredictedTransactionDetailsModel getTransaction() {
        return transactionModel;
    }
}

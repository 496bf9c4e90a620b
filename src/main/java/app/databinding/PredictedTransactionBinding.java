/*
 * Holds the views of a predicted transaction form and its bound values. The views are confirm,
 * cancel and do-not-remind buttons, a type spinner, an amount input, the predicted date, several
 * error labels and an error layout; the values are String and Boolean variables and a
 * PredictedTransactionDetailsModel. The setters are abstract and named for their role, such as
 * setTitle, setDomLimitError and setIsDom, not after the fields, so the subclass decides which
 * field each one fills. Getters exist only for errorMessage and the transaction model.
 */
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

public abstract class PredictedTransactionBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton confirmButton;
    @NonNull
    public final Spinner typeSpinner;
    @NonNull
    public final CustomTextView nameView;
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
    public final CustomTextView predictedDateLabel;
    @NonNull
    public final CustomTextView amountError;
    @NonNull
    public final CustomTextView totalLabel;
    @NonNull
    public final CustomTextView zeroAmountError;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextView doNotRemindButton;
    @NonNull
    public final CustomTextView domLimitError;
    @NonNull
    public final CustomTextView predictedDateText;
    public final android.widget.LinearLayout errorLayout;

    @Bindable
    protected String titleText;

    @Bindable
    protected String subtitleText;

    @Bindable
    protected String amountText;

    @Bindable
    protected String dateValue;

    /**
     * flagEnabled and visibilityFlag are boxed, so null is a third state besides true and false.
     */
    @Bindable
    protected Boolean flagEnabled;

    @Bindable
    protected Boolean visibilityFlag;

    @Bindable
    protected String bankNameText;

    /**
     * Read back through getTransaction, whose name differs from this field's name.
     */
    @Bindable
    protected PredictedTransactionDetailsModel transactionModel;

    @Bindable
    protected String errorMessage;

    /**
     * Two CustomButtons are followed by many CustomTextViews of one type, so the subclass must
     * pass them in this order; a swap compiles and wires the wrong view.
     */
    protected PredictedTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CustomButton confirmButton, CustomButton cancelButton,
                                          Spinner typeSpinner, CustomEdittext amountInput, ImageView infoIcon,
                                          LinearLayout detailsLayout, ConstraintLayout container,
                                          CustomTextView predictedDateLabel, CustomTextView nameView, CustomTextView doNotRemindButton,
                                          CustomTextView domLimitError, CustomTextView predictedDateText, CustomTextView amountError,
                                          CustomTextView totalLabel, CustomTextView zeroAmountError, View divider, android.widget.LinearLayout errorLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.typeSpinner = typeSpinner;
        this.amountInput = amountInput;
        this.infoIcon = infoIcon;
        this.detailsLayout = detailsLayout;
        this.container = container;
        this.predictedDateLabel = predictedDateLabel;
        this.nameView = nameView;
        this.doNotRemindButton = doNotRemindButton;
        this.domLimitError = domLimitError;
        this.predictedDateText = predictedDateText;
        this.amountError = amountError;
        this.totalLabel = totalLabel;
        this.zeroAmountError = zeroAmountError;
        this.divider = divider;
        this.errorLayout = errorLayout;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setDomLimitError(@Nullable String subtitle);

    public abstract void setAmountText(@Nullable String amount);

    public abstract void setPredictedDate(@Nullable String date);

    /**
     * setIsDom and setIsForeign take boxed Booleans, so null can be passed; how null is shown is
     * up to the subclass.
     */
    public abstract void setIsDom(@Nullable Boolean cancellable);

    public abstract void setIsForeign(@Nullable Boolean editable);

    public abstract void setInvalidAmountError(@Nullable String reference);

    /**
     * The whole model is passed in, so views can read any of its fields.
     */
    public abstract void setTransaction(@Nullable PredictedTransactionDetailsModel transaction);

    public abstract void setErrorMessage(@Nullable String errorMessage);

    /**
     * Returns the field as is, which is null until something assigns it.
     */
    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns transactionModel, which is null until assigned.
     */
    @Nullable
    public PredictedTransactionDetailsModel getTransaction() {
        return transactionModel;
    }
}

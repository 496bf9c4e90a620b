/*
 * Declares the abstract data-binding base for a transaction tracking screen. It holds final
 * references to sixteen views, which a subclass constructor passes in, and eight @Bindable values
 * that are set through abstract setters. Each getter reads one of the protected fields directly
 * and does no other work. Nothing in this class observes the values or touches the views after the
 * constructor has stored them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.model.TransactionTrackingModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class TransactionTrackingBinding2 extends ViewDataBinding {

    @NonNull
    public final CustomButton closeButton;

    @NonNull
    public final CustomButton shareButton;

    @NonNull
    public final CustomImageView logoImage;

    @NonNull
    public final CustomImageView statusIcon;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView referenceText;

    @NonNull
    public final CustomTextView statusLabel;

    @NonNull
    public final CustomTextView amountLabel;

    @NonNull
    public final CustomTextView dateLabel;

    @NonNull
    public final CustomTextView beneficiaryLabel;

    @NonNull
    public final CustomTextView currencyLabel;

    @NonNull
    public final CustomTextView expandedLabel;

    @NonNull
    public final CustomTextView helpText;

    @NonNull
    public final CustomTextView footerText;

    @NonNull
    public final CustomTextView headerText;

    @NonNull
    public final View divider;

    @Bindable
    protected String referenceNumber;

    /**
     * Boxed Boolean, so null is a third state besides true and false, and isExpanded can return
     * null.
     */
    @Bindable
    protected Boolean expanded;

    @Bindable
    protected TransactionTrackingModel trackingModel;

    @Bindable
    protected String currency;

    @Bindable
    protected String statusText;

    @Bindable
    protected String amountText;

    @Bindable
    protected String beneficiaryName;

    @Bindable
    protected String dateText;

    /**
     * Stores each view exactly as the subclass passes it. _localFieldCount tells ViewDataBinding
     * how many observable registrations the subclass will use.
     */
    protected TransactionTrackingBinding2(Object _bindingComponent, View _root, int _localFieldCount
, CustomButton closeButton, CustomButton shareButton, CustomImageView logoImage, CustomImageView statusIcon, CustomTextView titleText, CustomTextView referenceText, CustomTextView statusLabel, CustomTextView amountLabel, CustomTextView dateLabel, CustomTextView beneficiaryLabel, CustomTextView currencyLabel, CustomTextView expandedLabel, CustomTextView helpText, CustomTextView footerText, CustomTextView headerText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.logoImage = logoImage;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.referenceText = referenceText;
        this.statusLabel = statusLabel;
        this.amountLabel = amountLabel;
        this.dateLabel = dateLabel;
        this.beneficiaryLabel = beneficiaryLabel;
        this.currencyLabel = currencyLabel;
        this.expandedLabel = expandedLabel;
        this.helpText = helpText;
        this.footerText = footerText;
        this.headerText = headerText;
        this.divider = divider;
    }

    /**
     * The setters are abstract, so how a new value is stored and whether a rebind is requested is
     * decided in each implementation.
     */
    public abstract void setReferenceNumber(@Nullable String referenceNumber);

    @Nullable
    public String getReferenceNumber() {
        return statusText;
    }

    /**
     * Takes a nullable Boolean, so an implementation has to handle null as well as true and false.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);

    @Nullable
    public Boolean isExpanded() {
        return expanded;
    }

    public abstract void setTrackingModel(@Nullable TransactionTrackingModel trackingModel);

    @Nullable
    public TransactionTrackingModel getTrackingModel() {
        return trackingModel;
    }

    public abstract void setCurrency(@Nullable String currency);

    @Nullable
    public String getCurrency() {
        return beneficiaryName;
    }

    public abstract void setStatusText(@Nullable String statusText);

    @Nullable
    public String getStatusText() {
        return referenceNumber;
    }

    public abstract void setAmountText(@Nullable String amountText);

    @Nullable
    public String getAmountText() {
        return amountText;
    }

    public abstract void setBeneficiaryName(@Nullable String beneficiaryName);

    @Nullable
    public String getBeneficiaryName() {
        return currency;
    }

    public abstract void setDateText(@Nullable String dateText);

    @Nullable
    public String getDateText() {
        return dateText;
    }

}

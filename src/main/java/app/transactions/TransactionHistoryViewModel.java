/*
 * Turns one transaction history record into observable fields for data binding. The constructor
 * formats the date, decides from the payment transaction id whether the row counts as cancelled,
 * and copies the amount and descriptive fields when their text is present. Fields left unfilled
 * stay null, or false for the flag fields. Clicks on the row are forwarded to the primary
 * listener.
 */
package app.transactions;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.model.EnetTransactionHistoryModel;

import app.common.AppUtils;

public class TransactionHistoryViewModel {

    public final ObservableField date = new ObservableField<>();
    public final ObservableField dateText = new ObservableField<>();
    public final ObservableField transactionDisplay = new ObservableField<>();
    public final ObservableField receiptLabel = new ObservableField<>();
    public final ObservableField reference = new ObservableField<>();
    public final ObservableField statusText = new ObservableField<>();
    public final ObservableField statusLabel = new ObservableField<>();
    public final ObservableField footerText = new ObservableField<>();
    public final ObservableField headerText = new ObservableField<>();
    public final ObservableField paymentTranId = new ObservableField<>();
    public final ObservableField remarks = new ObservableField<>();
    public final ObservableField cancelled = new ObservableField<>(false);
    public final ObservableField hasPaymentTranId = new ObservableField<>(false);
    public final ObservableField paygId = new ObservableField<>();
    public final ObservableField amount = new ObservableField<>();
    public final ObservableField serviceTypeName = new ObservableField<>();
    public final ObservableField serviceDescription = new ObservableField<>();

    public final ObservableField showDetails = new ObservableField<>(false);
    public final ObservableField showActions = new ObservableField<>(false);

    private EnetTransactionHistoryModel transaction;
    private View.OnClickListener primaryClickListener;
    private View.OnClickListener secondaryClickListener;
    private BaseActivity activity;

    public TransactionHistoryViewModel(final BaseActivity activity, EnetTransactionHistoryModel transaction,
                                       View.OnClickListener primaryClickListener, View.OnClickListener secondaryClickListener) {
        this.activity = activity;
        this.transaction = transaction;
        this.primaryClickListener = primaryClickListener;
        this.secondaryClickListener = secondaryClickListener;

        // The date is skipped when it is empty or the text "null" or "0". Otherwise only the part
        // before the first space is taken and reformatted from MM/dd/yyyy to dd MMM yy, so any
        // trailing time is dropped.
        if (!TextUtils.isEmpty(transaction.getTransactionDateStr()) && !this.transaction.getTransactionDateStr().equals("null") && !this.transaction.getTransactionDateStr().equals("0"))
            this.date.set(AppUtils.COMPANION.formatDate(this.transaction.getTransactionDateStr().split(" ")[0], "MM/dd/yyyy", "dd MMM yy"));

        // A null or empty id marks the row cancelled and shows the label "Cancelled". An id whose
        // text is the literal "null" matches neither branch, leaving cancelled and
        // hasPaymentTranId false and paymentTranId unset.
        if (this.transaction.getPaymentTranID() == null || this.transaction.getPaymentTranID().equals("")) {
            this.cancelled.set(true);
            this.hasPaymentTranId.set(false);
            this.paymentTranId.set("Cancelled");
        } else {
            if (!TextUtils.isEmpty(this.transaction.getPaymentTranID().toString()) && !this.transaction.getPaymentTranID().toString().equals("null")) {
                hasPaymentTranId.set(true);
                this.cancelled.set(false);
                this.paymentTranId.set(this.transaction.getPaymentTranID().toString());
            }
        }

        // Each of the next four fields is set only when its text is non-empty and not the literal
        // "null"; otherwise it stays null.
        if (!TextUtils.isEmpty(this.transaction.getPaygId().toString()) && !this.transaction.getPaygId().toString().equals("null"))  {
            this.paygId.set(this.transaction.getPaygId().toString());
        }
        if (!TextUtils.isEmpty(this.transaction.getAmount().toString()) && !this.transaction.getAmount().toString().equals("null"))  {
            // The amount gets three decimal places and a "KD" prefix with no space, so 12.5
            // becomes "KD12.500". String.format uses the default locale, so the decimal separator
            // can vary.
            this.amount.set("KD" +String.format("%.3f", this.transaction.getAmount()));
        }
        if (!TextUtils.isEmpty(this.transaction.getServiceTypeName().toString()) && !this.transaction.getServiceTypeName().toString().equals("null"))  {
            this.serviceTypeName.set(this.transaction.getServiceTypeName().toString());
        }
        if (!TextUtils.isEmpty(this.transaction.getServiceDescription().toString()) && !this.transaction.getServiceDescription().toString().equals("null"))  {
            this.serviceDescription.set(this.transaction.getServiceDescription().toString());
        }
    }

    /**
     * The clicked view is passed unchanged to the primary listener, which must be non-null or this
     * throws.
     */
    public void onViewClick(View view) {
        primaryClickListener.onClick(view);
    }

}

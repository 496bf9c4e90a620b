/*
 * Abstract data binding that only holds view references for a transaction detail layout: a header,
 * a submit button, amount, date and status texts, several label rows, three dividers and four
 * value texts. It has no model variable or getter, and the constructor only forwards the base
 * arguments to ViewDataBinding before assigning each view to its field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class TransactionDetailBinding extends ViewDataBinding {

    public final CustomTextView headerText;
    public final CustomButton submitButton;
    public final CustomTextView txtAmount;
    public final CustomTextView txtDate;
    public final CustomTextView txtStatus;
    public final LinearLayout layoutToPayLabel;
    public final LinearLayout layoutCreditCardLabel;
    public final LinearLayout layoutPayByLabel;
    /**
     * The dividers are typed as plain View, so only generic View operations are available on them.
     */
    public final View divider1;
    public final LinearLayout layoutExchangeRateLabel;
    public final View divider2;
    public final View divider3;
    public final LinearLayout layoutLocalCurrencyLabel;
    public final LinearLayout layoutCommanDiscountLabel;
    public final CustomTextView txtToPayValue;
    public final CustomTextView txtCreditCardValue;
    public final CustomTextView txtPayByValue;
    public final CustomTextView txtExchRateValue;

    /**
     * The eighteen view arguments are assigned positionally to fields of the same role. Several
     * share the CustomTextView or LinearLayout type, so a misordered call would compile but bind
     * the wrong widgets.
     */
    protected TransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView headerText
        , CustomButton submitButton
        , CustomTextView txtAmount
        , CustomTextView txtDate
        , CustomTextView txtStatus
        , LinearLayout layoutToPayLabel
        , LinearLayout layoutCreditCardLabel
        , LinearLayout layoutPayByLabel
        , View divider1
        , LinearLayout layoutExchangeRateLabel
        , View divider2
        , View divider3
        , LinearLayout layoutLocalCurrencyLabel
        , LinearLayout layoutCommanDiscountLabel
        , CustomTextView txtToPayValue
        , CustomTextView txtCreditCardValue
        , CustomTextView txtPayByValue
        , CustomTextView txtExchRateValue
        ) {
        // The base constructor must run before the final fields are assigned, and it receives the
        // local field count that the subclass supplies.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.submitButton = submitButton;
        this.txtAmount = txtAmount;
        this.txtDate = txtDate;
        this.txtStatus = txtStatus;
        this.layoutToPayLabel = layoutToPayLabel;
        this.layoutCreditCardLabel = layoutCreditCardLabel;
        this.layoutPayByLabel = layoutPayByLabel;
        this.divider1 = divider1;
        this.layoutExchangeRateLabel = layoutExchangeRateLabel;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.layoutLocalCurrencyLabel = layoutLocalCurrencyLabel;
        this.layoutCommanDiscountLabel = layoutCommanDiscountLabel;
        this.txtToPayValue = txtToPayValue;
        this.txtCreditCardValue = txtCreditCardValue;
        this.txtPayByValue = txtPayByValue;
        this.txtExchRateValue = txtExchRateValue;
    }

}

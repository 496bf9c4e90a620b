/*
 * Builds the display strings for one place-order row from a PlaceOrderModel once, when the object
 * is constructed, and passes the row's delete and item taps to listeners supplied by the caller.
 * The constructor fills the bindable fields for the quote pair, the validity range and the amount
 * line. Each is filled only when its source values are present, so an unset field keeps its empty
 * initial value. The three style fields are reset to the same defaults they were created with. The
 * tap handlers pass the model itself to the listeners, not this wrapper.
 */
package app.form.model;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.PlaceOrderClickListener;
import com.evvato.amxremit.interfaces.PlaceOrderDeleteListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.PlaceOrderModel;

import app.common.AppUtils;

public class PlaceOrderItemViewModel implements ViewModel {

    public ObservableField amountText = new ObservableField();
    public ObservableField validityText = new ObservableField();
    public ObservableField quoteText = new ObservableField();
    public ObservableField textColor = new ObservableField(R.color.red);
    public ObservableField icon = new ObservableField(R.drawable.ic_rubbish_bin);
    public ObservableField alpha = new ObservableField(1.0f);

    private PlaceOrderModel placeOrder;
    private PlaceOrderDeleteListener deleteListener;
    private PlaceOrderClickListener clickListener;

    public PlaceOrderItemViewModel(BaseActivity activity, PlaceOrderModel placeOrder,
                                   PlaceOrderDeleteListener deleteListener,
                                   PlaceOrderClickListener listener) {

        this.placeOrder = placeOrder;
        this.deleteListener = deleteListener;
        this.clickListener = listener;

        // The quote text is two lines, base currency above foreign currency, and the localized
        // dom_cur string takes the base's place when the base quote is empty. If the foreign quote
        // is empty, nothing is set.
        if (!TextUtils.isEmpty(placeOrder.getForeignCurrencyQuote())) {

            if (!TextUtils.isEmpty(placeOrder.getBaseCurrencyQuote())) {
                quoteText.set(placeOrder.getBaseCurrencyQuote() + "\n" + placeOrder.getForeignCurrencyQuote());
            } else {
                String domCurrency = activity.getString(R.string.dom_cur);
                quoteText.set(domCurrency + "\n" + placeOrder.getForeignCurrencyQuote());
            }

        }
        // Both dates must be non-empty. Each date is formatted on its own, and the two are joined
        // as "from - to".
        if (!TextUtils.isEmpty(placeOrder.getValidFromDate()) && !TextUtils.isEmpty(placeOrder.getValidToDate())) {
            validityText.set
                    (AppUtils.COMPANION.formatDdMmmYyDash(String.valueOf(placeOrder.getValidFromDate()))
                            + " " + "-" + " "
                            + AppUtils.COMPANION.formatDdMmmYyDash(String.valueOf(placeOrder.getValidToDate())));
        }
        // A null or zero amount or rate leaves amountText unset. The pay amount is joined as it is
        // and only the rate goes through formatGrouped. For example, amount 500 with base quote
        // "USD" gives "500 USD @ " followed by the grouped rate.
        if (placeOrder.getPayAmount() != null && placeOrder.getPayAmount() != 0
                && placeOrder.getTargetExchangeRate() != null && placeOrder.getTargetExchangeRate() != 0) {

            if (!TextUtils.isEmpty(placeOrder.getBaseCurrencyQuote())) {
                amountText.set(placeOrder.getPayAmount() + " " + placeOrder.getBaseCurrencyQuote()
                        + " @ "
                        + AppUtils.COMPANION.formatGrouped(placeOrder.getTargetExchangeRate()));
            } else {
                String domCurrency = activity.getString(R.string.dom_cur);
                amountText.set(placeOrder.getPayAmount() + " " + domCurrency
                        + " @ "
                        + AppUtils.COMPANION.formatGrouped(placeOrder.getTargetExchangeRate()));
            }

        }
        textColor.set(R.color.red);
        icon.set(R.drawable.ic_rubbish_bin);
        alpha.set(1.0f);
    }

    /**
     * There are no resources to release, so close has nothing to do.
     */
    @Override
    public void close() {

    }

    /**
     * The row does not remove itself. The listener decides what a delete means.
     */
    public void onDeleteClicked(View v) {
        deleteListener.onPlaceOrderDeleteClicked(placeOrder);
    }

    public void onItemClicked(View v) {
        clickListener.onPlaceOrderClicked(placeOrder);
    }

}

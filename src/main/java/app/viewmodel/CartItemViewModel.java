/*
 * Turns one ShoppingCartModel into display strings held in observable fields for data binding. All
 * fields are filled once in the constructor, and only expanded and moreLabel change afterwards,
 * through onMoreToggled. The local currency label comes from the session profile's currency model,
 * while the foreign side uses the cart entry's own quote name. The click handlers change no cart
 * data: removal goes to the CartItemRemoveListener, and details open through ActivityNavigator
 * with the model in a Bundle.
 */
package app.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.fxOrder.model.ShoppingCartModel;
import com.evvato.amxremit.interfaces.CartItemRemoveListener;
import com.evvato.amxremit.interfaces.ViewModel;

import java.math.BigDecimal;

import app.common.AppUtils;
import app.common.DialogManager;

public class CartItemViewModel implements ViewModel {
    public final ObservableField<String> orderNo = new ObservableField<>();
    public final ObservableField<String> sourceOfIncome = new ObservableField<>();
    public final ObservableField<String> purposeOfTransfer = new ObservableField<>();
    public final ObservableField<String> denominationType = new ObservableField<>();
    public final ObservableField<String> currencyName = new ObservableField<>();
    public final ObservableField<String> quoteName = new ObservableField<>();
    public final ObservableField<String> foreignAmount = new ObservableField<>();
    public final ObservableField<String> localAmount = new ObservableField<>();
    public final ObservableField<String> exchangeRate = new ObservableField<>();
    public final ObservableField<String> forwardRate = new ObservableField<>();
    public final ObservableField<String> moreLabel = new ObservableField<>();
    public final ObservableField<String> primaryRate = new ObservableField<>();
    public final ObservableField<String> secondaryRate = new ObservableField<>();
    /**
     * Starts false, which matches the label_more text set in the constructor; onMoreToggled keeps
     * this flag and moreLabel in step.
     */
    public final ObservableField<Boolean> expanded = new ObservableField<>(false);

    private BaseActivity activity;
    private ShoppingCartModel cartModel;
    private DialogManager priceFormatter;
    private Boolean expandedByDefault;
    private CartItemRemoveListener removeListener;
    private AppSessionPrefs session;
    private String currencyCode;

    public CartItemViewModel(BaseActivity activity, ShoppingCartModel cartModel, boolean expandedByDefault, CartItemRemoveListener removeListener) {
        this.activity = activity;
        this.cartModel = cartModel;
        this.priceFormatter = new DialogManager(activity);
        this.expandedByDefault = expandedByDefault;
        this.removeListener = removeListener;
        this.session = new AppSessionPrefs();
        // Read once per item and used for both currencyName and the localAmount prefix; a null
        // profile or currency model throws a NullPointerException here.
        this.currencyCode = session.getProfile().getCurrencyModel().getQuoteName();

        moreLabel.set(activity.getResources().getString(R.string.label_more));

        // The label is the order_no string, a space, then the application id, so getApplicationId
        // must be non-null.
        orderNo.set(activity.getResources().getString(R.string.order_no) + " " + cartModel.getApplicationId().toString());
        sourceOfIncome.set(cartModel.getSourceOfIncomeDesc());
        purposeOfTransfer.set(cartModel.getPurposeOftrnxDesc());
        denominationType.set(cartModel.getDenominationTypeDesc());

        currencyName.set(currencyCode);
        quoteName.set(cartModel.getQuoteName());
        // The foreign amount goes through String.valueOf and Double.parseDouble, then
        // roundToThreeDecimals, and back to a string; the next line parses that string again for
        // grouped formatting, so the amount must be parseable as a number.
        String foreignAmnt = String.valueOf(AppUtils.Companion.roundToThreeDecimals(Double.parseDouble(String.valueOf(cartModel.getForeignTranxAmount()))));
        foreignAmount.set(cartModel.getQuoteName() + " " + AppUtils.Companion.formatGrouped(Double.parseDouble(foreignAmnt)));
        // Unlike the foreign amount, the local amount is shown as returned, with no rounding or
        // grouping.
        localAmount.set(currencyCode + " " + cartModel.getLocalTranxAmount());
        exchangeRate.set(cartModel.getExchangeRateApplied().toString());
        forwardRate.set(cartModel.getForXRate().toString());

        // The Arabic layout swaps which rate is primary: forX rate first and applied rate second,
        // the reverse of the default order.
        if (AppController.arabicSelected) {
            primaryRate.set(cartModel.getForXRate().toString());
            // BigDecimal.valueOf(double) uses Double.toString, so an applied rate of 0.25 shows as
            // "0.25".
            secondaryRate.set(BigDecimal.valueOf(cartModel.getExchangeRateApplied().doubleValue()).toString());
        } else {
            primaryRate.set(BigDecimal.valueOf(cartModel.getExchangeRateApplied().doubleValue()).toString());
            secondaryRate.set(cartModel.getForXRate().toString());
        }
    }

    public void onRemoveClicked(View view) {
        // Only the id string and its hash value are passed; removing the entry and refreshing the
        // list are left to the listener.
        removeListener.onCartItemRemoved(cartModel.getApplicationId().toString(), cartModel.getAppIdHashValue());
    }

    public void onDetailsClicked(View view) {
        Bundle bundle = new Bundle();
        // The receiving screen must read the same "shoppingCart" key to get the Parcelable model
        // back.
        bundle.putParcelable("shoppingCart", cartModel);
        ActivityNavigator.navigator.openCartDetails(activity, bundle);
    }

    public void onMoreToggled(View view) {
        // Each tap flips the state and switches the label between label_more and label_less.
        if (expanded.get()) {
            expanded.set(false);
            moreLabel.set(activity.getResources().getString(R.string.label_more));
        } else {
            expanded.set(true);
            moreLabel.set(activity.getResources().getString(R.string.label_less));
        }
    }

    /**
     * Nothing to release: no listeners are registered and no resources are held.
     */
    @Override
    public void close() {}
}

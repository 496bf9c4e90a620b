/*
 * Renders one pricing option from a DynamicPricingModel as a selectable card for data binding. The
 * constructor first picks the highlighted or plain set of drawables and colors, then
 * updateObservables fills every text and visibility flag from the pricing model, the CurrencyModel
 * and the expected delivery duration and rate passed in. The expected values decide whether the
 * rate section stays visible. The click handlers forward the model, plus the selected flag and
 * rateIndex captured at construction, to ExchangeRateItemSelectedListener. After construction,
 * onRetainOriginalRateClicked is the only handler here that changes a field, clearing
 * betterRateVisible.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.ExchangeRateItemSelectedListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.CurrencyModel;
import com.evvato.amxremit.model.DynamicPricingModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.common.AppUtils;

public class DynamicPricingViewModel implements ViewModel{

    /**
     * Given white icons up front; the constructor's theme branch then sets these again for the
     * chosen theme.
     */
    public final ObservableField<Drawable> fastRateIcon = new ObservableField<>();
    public final ObservableField<Drawable> bestRateIcon = new ObservableField<>();
    /**
     * Final fields with no initializer are assigned in the constructor, before updateObservables
     * reads or sets them.
     */
    public final ObservableField<Drawable> dashedLineDrawable;
    public final ObservableField<Drawable> lineBackground;
    public final ObservableField<String> txnFee;
    public final ObservableField<String> domCurrencyRate;
    public final ObservableField<Drawable> background;
    public final ObservableField<Integer> textColor;
    public final ObservableField<Integer> accentColor;
    /**
     * The "" defaults keep bound text empty when updateObservables skips a field because a part of
     * the pricing model is missing.
     */
    public final ObservableField<String> inverseRackRateText = new ObservableField<>("");
    public final ObservableField<String> rackRateText = new ObservableField<>("");
    public final ObservableField<String> domXRateText;
    public final ObservableField<String> forXRateText = new ObservableField<>("");
    public final ObservableField<String> savedAmountText = new ObservableField<>("");
    public final ObservableField<String> quoteNameText = new ObservableField<>("");
    public final ObservableField<String> domCurrencyText = new ObservableField<>("");
    /**
     * updateObservables only ever sets the two match flags to true and showRateSection to false,
     * so the defaults decide the result when no condition fires.
     */
    public final ObservableField<Boolean> deliveryMatches = new ObservableField<>(false);
    public final ObservableField<Boolean> rateMatches = new ObservableField<>(false);
    public final ObservableField<Boolean> showRateSection = new ObservableField<>(true);
    public final ObservableField<Drawable> infoIcon;
    public final ObservableField<Boolean> betterRateVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> showPromo = new ObservableField<>(false);
    public final ObservableField<String> betterRateMessage;
    public final ObservableField<String> infoMessage;
    public final ObservableField<Boolean> beneDeductVisible = new ObservableField<>(false);
    public final ObservableField<String> domAmountText;
    public final ObservableField<String> txnFeeText;
    public final ObservableField<String> totalAmountText;
    public final ObservableField<String> quoteXRateText;
    public final ObservableField<String> forAmountText;
    public final ObservableField<String> beneDeductText;
    public final ObservableField<String> deliveryDurationText;

    private BaseActivity activity;
    private DynamicPricingModel pricingModel;
    private ExchangeRateItemSelectedListener exchangeRateListener;
    private CurrencyModel currencyModel;
    /**
     * selected and rateIndex are only handed back through onExchangeRateClicked; highlighted picks
     * the theme and also gates the better-rate message.
     */
    private boolean selected;
    private boolean highlighted;
    private int rateIndex;
    private String expectedDeliveryDurationValue;
    private String expectedDomXRateValue;
    /**
     * A value of 1 hides the rate section without looking at the expected duration or rate.
     */
    private int displayMode;
    private boolean showPromoFlag;

    public DynamicPricingViewModel(BaseActivity activity, DynamicPricingModel pricingModel, CurrencyModel currencyModel,
                                   ExchangeRateItemSelectedListener exchangeRateListener, boolean selected,
                                   boolean highlighted, int rateIndex, String expectedDeliveryDuration, String expectedDomXRate,
                                   int displayMode, boolean showPromo) {
        this.activity = activity;
        this.pricingModel = pricingModel;
        this.currencyModel = currencyModel;
        this.exchangeRateListener = exchangeRateListener;
        this.selected = selected;
        this.highlighted = highlighted;
        this.rateIndex = rateIndex;
        this.expectedDeliveryDurationValue = expectedDeliveryDuration;
        this.expectedDomXRateValue = expectedDomXRate;
        this.displayMode = displayMode;
        this.showPromoFlag = showPromo;

        accentColor = new ObservableField<>();
        textColor = new ObservableField<>();
        background = new ObservableField<>();
        betterRateMessage = new ObservableField<>();
        infoMessage = new ObservableField<>();
        // Created with no initial value, so it stays null unless routing paths and estimated
        // delivery details are both present.
        deliveryDurationText = new ObservableField<>();
        beneDeductText = new ObservableField<>("");
        domAmountText = new ObservableField<>();
        txnFeeText = new ObservableField<>();
        totalAmountText = new ObservableField<>();
        quoteXRateText = new ObservableField<>();
        forAmountText = new ObservableField<>();
        domXRateText = new ObservableField<>();
        domCurrencyRate = new ObservableField<>();
        txnFee = new ObservableField<>();
        lineBackground = new ObservableField<>();
        dashedLineDrawable = new ObservableField<>();

        dashedLineDrawable.set(ContextCompat.getDrawable(activity, R.drawable.dotted_dash_line_verticle));
        fastRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_fast_rate_white));
        bestRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_best_rate_white));
        // infoIcon is final and built here with the white icon; the branch below sets it again.
        infoIcon = new ObservableField<>(ContextCompat.getDrawable(activity, R.drawable.ic_info_new_white));

        // Highlighted cards use the selected background, white text and accents, and white icons
        // and lines; the rest use the plain background, the primary accent and green or black
        // variants.
        if (highlighted) {
            background.set(ContextCompat.getDrawable(activity, R.drawable.selected_background));
            textColor.set(ContextCompat.getColor(activity, R.color.white));
            accentColor.set(ContextCompat.getColor(activity, R.color.white));
            dashedLineDrawable.set(ContextCompat.getDrawable(activity, R.drawable.dotted_dash_line_verticle));
            fastRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_fast_rate_white));
            bestRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_best_rate_white));
            infoIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_info_new_white));
            lineBackground.set(ContextCompat.getDrawable(activity, R.drawable.line_white_background));

        } else {
            background.set(ContextCompat.getDrawable(activity, R.drawable.non_selected_background));
            textColor.set(ContextCompat.getColor(activity, R.color.text_color_bucket_card));
            accentColor.set(ContextCompat.getColor(activity, R.color.primary));
            dashedLineDrawable.set(ContextCompat.getDrawable(activity, R.drawable.dotted_dash_line_verticle_black));
            fastRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_fast_rate));
            bestRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_best_rate));
            infoIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_info_new_green));
            lineBackground.set(ContextCompat.getDrawable(activity, R.drawable.line_green_background));
        }

        // Must run last, after every final field is assigned and the theme is set, because it
        // reads and writes those fields.
        updateObservables();
    }

    public void onAddBetterRateClicked(View view){
        exchangeRateListener.onAddBetterRateSelected(pricingModel);
    }

    public void onInfoClicked(View view){
        exchangeRateListener.onDynamicPricingInfoClicked(pricingModel);
    }

    public void onExchangeRateClicked(View view) {
        // Passes the selected state captured at construction, not a current one, together with the
        // card's index.
        exchangeRateListener.onExchangeRateSelected(pricingModel, selected, rateIndex);
    }

    public void onRetainOriginalRateClicked(View view){
        // Hides the better-rate prompt locally before the listener is told, so the card updates
        // even if the listener does nothing visible.
        betterRateVisible.set(false);
        exchangeRateListener.onRetainOriginalRateSelected(pricingModel);
    }

    /**
     * The pricing model must be non-null: the duration check, the fee text and the amount texts
     * dereference it without a check. The currency model and an exchange-rate breakup are also
     * required by the amount texts near the end.
     */
    private void updateObservables(){
        // A false flag leaves showPromo at its false default.
        if(showPromoFlag){
            showPromo.set(true);
        }
        if(this.pricingModel != null){
            // A bene deduct entry with non-empty charge text gets label_bene_deduct_msg with that
            // text inserted; an empty or missing text, or no routing paths, gets the static
            // message; other entries get label_info_small.
            if(this.pricingModel.isBeneDeduct()){

                if(this.pricingModel.getTrnxRoutingPaths() != null){
                    if(this.pricingModel.getTrnxRoutingPaths().getBeneDeductChargeText() != null
                            && !this.pricingModel.getTrnxRoutingPaths().getBeneDeductChargeText().isEmpty() ){

                        infoMessage.set(String.format(activity.getResources().getString(R.string.label_bene_deduct_msg),
                                this.pricingModel.getTrnxRoutingPaths().getBeneDeductChargeText()));
                    } else {

                        infoMessage.set(activity.getResources().getString(R.string.label_bene_deduct_msg_static));
                    }
                } else {
                    infoMessage.set(activity.getResources().getString(R.string.label_bene_deduct_msg_static));
                }
            } else {
                infoMessage.set(activity.getResources().getString(R.string.label_info_small));
            }
        }

        if(this.pricingModel != null){
            // The prompt shows only on a highlighted card whose model reports a better rate. For
            // quote "INR" and a difference of 12.5, "INR 12.5" is inserted into better_rate_msg.
            if(highlighted){
                if(this.pricingModel.isBetterRateAvailable()){

                    String betterRateMsg = activity.getResources().getString(R.string.better_rate_msg_with_saving);

                    betterRateMessage.set(
                            String.format(activity.getResources().getString(R.string.better_rate_msg), this.currencyModel.getQuoteName() + " " + String.valueOf(this.pricingModel.getDiffInBetterRateFcAmount())
                            )
                    );
                    betterRateVisible.set(true);

                } else {
                    betterRateVisible.set(false);
                }

            } else {
                betterRateVisible.set(false);
            }
        }

        // In any other mode, the section stays visible if either the delivery duration or the dom
        // rate equals its expected value.
        if(displayMode == 1){
            showRateSection.set(false);
        } else {

            if(expectedDeliveryDurationValue != null && pricingModel.getTrnxRoutingPaths() != null
                    && pricingModel.getTrnxRoutingPaths().getEstimatedDeliveryDetails() != null){
                // The expected duration is compared only when the routing path and its estimated
                // delivery details are present.
                if(expectedDeliveryDurationValue.equals(pricingModel.getTrnxRoutingPaths().getEstimatedDeliveryDetails().getDeliveryDuration())){
                    deliveryMatches.set(true);
                }
            }

            if(expectedDomXRateValue != null){
                // Matching is exact string equality on String.valueOf output, so an expected
                // "0.0040" never matches a rate printed as "0.004"; a non-null expected rate also
                // requires getExRateBreakup to be non-null.
                if(expectedDomXRateValue.equals(String.valueOf(pricingModel.getExRateBreakup().getDomXRate()))){
                    rateMatches.set(true);
                }
            }

            // When both expected values are null, neither flag can be set, so the section is
            // hidden.
            if(!rateMatches.get() && !deliveryMatches.get()){
                showRateSection.set(false);
            }
        }

        // Here the R.string.dom_cur text follows the value, while the other amount texts put it
        // first.
        txnFee.set(String.valueOf(pricingModel.getTxnFee()) + " " + activity.getResources().getString(R.string.dom_cur));
        domCurrencyRate.set(activity.getResources().getString(R.string.dom_cur) + " 1");
        if(this.pricingModel != null){
            inverseRackRateText.set(String.valueOf(this.pricingModel.getInverseRackExchangeRate()));
        }
        if(this.pricingModel != null){
            rackRateText.set(String.valueOf(this.pricingModel.getRackExchangeRate()));
        }

        if(pricingModel.getExRateBreakup() != null){
            domXRateText.set(String.valueOf(this.pricingModel.getExRateBreakup().getDomXRate()));
            // The charge text is set only when the routing path and the text are present.
            // Otherwise it stays empty.
            if(this.pricingModel.getTrnxRoutingPaths() != null
                    && this.pricingModel.getTrnxRoutingPaths().getBeneDeductChargeText() != null){
                beneDeductText.set(String.valueOf(this.pricingModel.getTrnxRoutingPaths().getBeneDeductChargeText()));
            }
        }

        if(this.pricingModel != null && pricingModel.getExRateBreakup() != null){
            forXRateText.set(String.valueOf(this.pricingModel.getExRateBreakup().getForXRate()));
        }

        if(this.pricingModel != null){
            // Only a positive saving is shown; zero or a negative amount displays "-".
            if(this.pricingModel.getYouSavedAmountInFC() > 0){
                savedAmountText.set(String.valueOf(this.pricingModel.getYouSavedAmountInFC()));
            } else {
                savedAmountText.set("-");
            }
        }

        // US symbols force a period separator and exactly three decimals whatever the device
        // locale, so 12.5 becomes "12.500" and 0.1234 becomes "0.123".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("0.000");
        df.setDecimalFormatSymbols(symbols);

        domAmountText.set(activity.getResources().getString(R.string.dom_cur) + " " + df.format(pricingModel.getExRateBreakup().getDomAmount()));
        txnFeeText.set(activity.getResources().getString(R.string.dom_cur) + " " + df.format(pricingModel.getTxnFee()));
        // The total is the dom amount plus the fee, so 100.0 and 1.5 give "101.500" after the
        // R.string.dom_cur text.
        totalAmountText.set(activity.getResources().getString(R.string.dom_cur) + " " + df.format((pricingModel.getExRateBreakup().getDomAmount() + pricingModel.getTxnFee())));
        // getDomXRateStr must hold a numeric string, or Double.parseDouble throws a
        // NumberFormatException.
        quoteXRateText.set(currencyModel.getQuoteName() + " " + AppUtils.Companion.formatDecimal(Double.parseDouble(pricingModel.getExRateBreakup().getDomXRateStr())));
        forAmountText.set(currencyModel.getQuoteName() + " "  + AppUtils.Companion.formatDecimal(pricingModel.getExRateBreakup().getForAmount()));
        if(currencyModel != null){
            quoteNameText.set(currencyModel.getQuoteName());
        }
        domCurrencyText.set(activity.getResources().getString(R.string.dom_cur));
        // If either part is missing, deliveryDurationText keeps its null initial value.
        if(this.pricingModel.getTrnxRoutingPaths() != null){
            if(this.pricingModel.getTrnxRoutingPaths().getEstimatedDeliveryDetails() != null){
                deliveryDurationText.set(this.pricingModel.getTrnxRoutingPaths().getEstimatedDeliveryDetails().getDeliveryDuration());
            }
        }

        // Only ever set to true, so a model that is not bene deduct leaves the false default.
        if(this.pricingModel.isBeneDeduct()){
            beneDeductVisible.set(true);
        }
    }

    /**
     * Nothing to release: the listener and resources are only referenced, never registered.
     */
    @Override
    public void close() {

    }
}

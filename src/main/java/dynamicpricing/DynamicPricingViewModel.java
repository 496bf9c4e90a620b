/*
 * Drives one selectable pricing card through data-binding fields. The constructor picks a charge
 * message, colours and icons, fills the card's texts from the pricing model via updateFields, and
 * starts a countdown to the offer's expiry when the model carries a service provider. Once a
 * second the countdown updates timerText, progress, urgent and the timer colours. When it reaches
 * zero it marks the offer as timed out and notifies the time listener once. Click handlers pass
 * the model and card state to the item-selected listener, and onConfirmClicked derives a
 * one-letter option code from the rate and duration matches; close cancels a running countdown.
 */
package dynamicpricing;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.common.AppUtils;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener;
import com.evvato.amxremit.interfaces.TimeCompletionListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.DynamicPricingModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

public class DynamicPricingViewModel implements ViewModel {

    /**
     * Each field below is bound by the layout, so every set call refreshes the bound views; the
     * card writes them from the constructor, updateFields and the countdown ticks.
     */
    public final ObservableField<Drawable> backgroundImage;
    public final ObservableField<String> deliveryDuration;
    public final ObservableField<String> rateTitle;
    public final ObservableField<String> currencyCode;
    public final ObservableField<String> exchangeRate;
    public final ObservableField<Drawable> lineBackground;
    public final ObservableField<String> beneDeductText;
    public final ObservableField<String> forExchangeRate;
    public final ObservableField<String> inverseRackRate;
    public final ObservableField<String> rackRate;
    public final ObservableField<String> timerText;
    public final ObservableField<String> savedAmount;
    /**
     * Share of the whole offer window still left, as a value from 0 to 100; it starts at 100 and
     * is rewritten on each tick.
     */
    public final ObservableField<Float> progress;
    public final ObservableField<Boolean> timerStarted;
    public final ObservableField<Boolean> rateMatched;
    public final ObservableField<Boolean> durationMatched;
    public final ObservableField<Boolean> visible;
    public final ObservableField<Boolean> hasSavings;
    public final ObservableField<Boolean> savingsHighlight;
    public final ObservableField<Boolean> showSavingsIcon;
    /**
     * Gets the same colour as timerColor on every tick, but has no value until the first tick,
     * because the constructor sets only timerColor.
     */
    public final ObservableField<Integer> timerColorOne;
    public final ObservableField<Integer> timerColor;
    public final ObservableField<String> domAmountText;
    public final ObservableField<String> txnFeeText;
    public final ObservableField<String> totalText;
    public final ObservableField<String> domRateText;
    public final ObservableField<String> forAmountText;
    public final ObservableField<Integer> textColor;
    public final ObservableField<Integer> secondaryTextColor;
    public final ObservableField<Drawable> dashLineIcon;
    public final ObservableField<Drawable> arrowIcon;
    public final ObservableField<Drawable> fastRateIcon;
    public final ObservableField<Drawable> bestRateIcon;
    public final ObservableField<Drawable> infoIcon;
    public final ObservableField<Boolean> highlightFlag;
    public final ObservableField<String> beneDeductMessage;
    public final ObservableField<String> label;
    public final ObservableField<String> note;
    public final ObservableField<String> subtitle;
    public final ObservableField<String> betterRateMessage;
    /**
     * True while fewer than 15 whole minutes remain on the countdown.
     */
    public final ObservableField<Boolean> urgent;
    private BaseActivity activity;
    private DynamicPricingModel pricingModel = null;
    int rateIndex;
    private String baseCurrency = null;
    private String quoteCurrency = null;
    /**
     * Offer start and end are subtracted from Date.getTime(), so they are treated as epoch
     * milliseconds.
     */
    private long offerStart = 0;
    private long offerEnd = 0;
    private long currentTime = 0;
    private long remainingTime = 0;
    private long totalDuration = 0;
    private long elapsedTime;
    private double percentRemaining;
    /**
     * Becomes true once the countdown ends and is passed to the listener on confirm, so a late
     * confirm can be told apart from a timely one.
     */
    private boolean timeOver = false;
    private CountDownTimer timer = null;
    private String initialDomRate = null;
    private String initialDeliveryDuration = null;
    /**
     * A value of 1 hides the card in updateFields, regardless of any rate or duration match.
     */
    private int rateMode;
    private boolean betterRateEnabled;
    private boolean showDynamic;
    private int offerCode;
    private boolean beneDeduct;
    private int priority;

    /**
     * Recomputed on every confirm from the match flags, so the initial "N" only holds until then.
     */
    private String selectedOption = "N";
    private boolean savingsEnabled = false;
    DynamicPricingItemSelectedListener pricingListener;
    TimeCompletionListener timeListener;

    /**
     * Shows the better-rate prompt; it is set in updateFields and hidden again when the user keeps
     * the original rate.
     */
    public final ObservableField<Boolean> betterRateVisible = new ObservableField<>(false);

    /**
     * datModel is read straight away through isBeneDeduct, and after updateFields through
     * getServiceProviderDto, so it has to be non-null.
     */
    public DynamicPricingViewModel(
            BaseActivity activity,
            boolean beneDeduct,
            int rateIndex,
            boolean betterRateEnabled,
            DynamicPricingItemSelectedListener pricingListener,
            DynamicPricingModel datModel,
            String baseCurrency,
            String quoteCurrency,
            boolean showDynamic,
            TimeCompletionListener timeListener,
            String initialDomRate,
            String initialDeliveryDuration,
            int rateMode,
            int offerCode,
            int priority,
            boolean savingsEnabled
    ) {

        this.timerStarted = new ObservableField<>(false);
        this.rateMatched = new ObservableField<>(false);
        this.durationMatched = new ObservableField<>(false);
        this.visible = new ObservableField<>(true);
        // Starts true and holds until updateFields checks the saved amount.
        this.hasSavings = new ObservableField<>(true);
        this.savingsHighlight = new ObservableField<>(false);
        this.showSavingsIcon = new ObservableField<>(true);
        this.timerColorOne = new ObservableField<>();
        this.timerColor = new ObservableField<>();
        this.domAmountText = new ObservableField<>();
        this.txnFeeText = new ObservableField<>();
        this.totalText = new ObservableField<>();
        this.domRateText = new ObservableField<>();
        this.forAmountText = new ObservableField<>();
        this.textColor = new ObservableField<>();
        this.secondaryTextColor = new ObservableField<>();
        this.dashLineIcon = new ObservableField<>();
        this.arrowIcon = new ObservableField<>();
        this.fastRateIcon = new ObservableField<>();
        this.bestRateIcon = new ObservableField<>();
        this.infoIcon = new ObservableField<>();
        this.lineBackground = new ObservableField<>();
        this.highlightFlag = new ObservableField<>(false);
        this.beneDeductMessage = new ObservableField<>();
        this.label = new ObservableField<>();
        this.note = new ObservableField<>();
        this.subtitle = new ObservableField<>();
        this.betterRateMessage = new ObservableField<>();
        this.urgent = new ObservableField<>(false);

        this.backgroundImage = new ObservableField<>();
        this.deliveryDuration = new ObservableField<>("");
        this.rateTitle = new ObservableField<>("");
        this.currencyCode = new ObservableField<>("");
        this.exchangeRate = new ObservableField<>("");
        this.beneDeductText = new ObservableField<>("");
        this.forExchangeRate = new ObservableField<>("");
        this.inverseRackRate = new ObservableField<>("");
        this.rackRate = new ObservableField<>("");
        this.timerText = new ObservableField<>("");
        this.savedAmount = new ObservableField<>("");
        // Starts at 100 so the progress ring looks full before the first tick arrives.
        this.progress = new ObservableField<>(100f);

        this.activity = activity;
        this.rateIndex = rateIndex;
        this.betterRateEnabled = betterRateEnabled;
        this.beneDeduct = datModel.isBeneDeduct();
        this.pricingListener = pricingListener;
        this.pricingModel = datModel;
        this.baseCurrency = baseCurrency;
        this.quoteCurrency = quoteCurrency;
        this.timeListener = timeListener;
        this.showDynamic = showDynamic;
        this.initialDomRate = initialDomRate;
        this.initialDeliveryDuration = initialDeliveryDuration;
        this.rateMode = rateMode;
        this.offerCode = offerCode;
        this.priority = priority;
        this.savingsEnabled = savingsEnabled;
        if (savingsEnabled) {
            this.savingsHighlight.set(true);
        }
        // Sets a default white theme; the betterRateEnabled branch below then replaces the colours
        // and icons with either the selected or the unselected look.
        this.timerColor.set(activity.getResources().getColor(R.color.colorPrimary));
        this.textColor.set(activity.getResources().getColor(R.color.white));
        this.secondaryTextColor.set(activity.getResources().getColor(R.color.white));
        this.dashLineIcon.set(ContextCompat.getDrawable(activity, R.drawable.dotted_dash_line_verticle));
        this.arrowIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_right_arrow_white));
        this.fastRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_fast_rate_white));
        this.bestRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_best_rate_white));
        this.infoIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_info_new_white));

        // Picks the charge message. For a bene-deduct option with non-empty charge text, that text
        // is formatted into label_bene_deduct_msg. For a bene-deduct option without a routing path
        // or charge text, the static variant is used. Any other option gets the small info label.
        if (pricingModel != null) {
            if (this.beneDeduct) {
                if (pricingModel.getTrnxRoutingPaths() != null) {
                    if (pricingModel.getTrnxRoutingPaths().getBeneDeductChargeText() != null && !pricingModel.getTrnxRoutingPaths().getBeneDeductChargeText().equals("")) {
                        this.beneDeductMessage.set(String.format(activity.getResources().getString(R.string.label_bene_deduct_msg), pricingModel.getTrnxRoutingPaths().getBeneDeductChargeText()));
                    } else {
                        this.beneDeductMessage.set(activity.getResources().getString(R.string.label_bene_deduct_msg_static));
                    }
                } else {
                    this.beneDeductMessage.set(activity.getResources().getString(R.string.label_bene_deduct_msg_static));
                }
            } else {
                this.beneDeductMessage.set(activity.getResources().getString(R.string.label_info_small));
            }

        }

        // With betterRateEnabled the card uses the selected background with white text and white
        // icons; without it, the card uses the unselected background, dark or primary text, black
        // or green icons and a green line.
        if (betterRateEnabled) {
            this.backgroundImage.set(ContextCompat.getDrawable(activity, R.drawable.selected_background));
            this.textColor.set(ContextCompat.getColor(activity, R.color.white));
            this.secondaryTextColor.set(ContextCompat.getColor(activity, R.color.white));
            this.dashLineIcon.set(ContextCompat.getDrawable(activity, R.drawable.dotted_dash_line_verticle));
            this.arrowIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_right_arrow_white));
            this.fastRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_fast_rate_white));
            this.bestRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_best_rate_white));
            this.infoIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_info_new_white));
            this.lineBackground.set(ContextCompat.getDrawable(activity, R.drawable.line_white_background));
        } else {
            this.backgroundImage.set(ContextCompat.getDrawable(activity, R.drawable.non_selected_background));
            this.textColor.set(ContextCompat.getColor(activity, R.color.text_color_bucket_card));
            this.secondaryTextColor.set(ContextCompat.getColor(activity, R.color.primary));
            this.dashLineIcon.set(ContextCompat.getDrawable(activity, R.drawable.dotted_dash_line_verticle_black));
            this.arrowIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_right_arrow_black));
            this.fastRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_fast_rate));
            this.bestRateIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_best_rate));
            this.infoIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_info_new_green));
            this.lineBackground.set(ContextCompat.getDrawable(activity, R.drawable.line_green_background));
        }
        // Runs after the theme is chosen and before the countdown starts, so the texts are filled
        // before the first tick.
        updateFields();

        // Without a service provider no countdown runs: timerStarted stays false, timerText stays
        // empty and the time listener is never called.
        if (pricingModel.getServiceProviderDto() != null)
            startTimer();

    }

    private void startTimer() {

        this.timerStarted.set(true);
        // remaining = end - now and total = end - start. For example, with an offer from 0 to 30
        // min and now at 10 min, 20 min remain out of 30, so the first tick shows about 66.7%
        // progress.
        currentTime = new Date().getTime();
        offerStart = pricingModel.getServiceProviderDto().getOfferStartingDate();
        offerEnd = pricingModel.getServiceProviderDto().getOfferExpirationDate();
        remainingTime = offerEnd - currentTime;
        totalDuration = offerEnd - offerStart;
        elapsedTime = currentTime - offerStart;
        // One-element arrays let the anonymous timer write these values, since captured locals
        // must be effectively final.
        final long[] min = {0};
        final long[] sec = {0};


        // Ticks every 1000 ms until remainingTime runs out; an offer that has already expired
        // gives a non-positive duration, for which CountDownTimer goes straight to onFinish.
        timer = new CountDownTimer(remainingTime, 1000) {

            @Override
            public void onFinish() {
                // The null check makes onFinish do nothing if a tick has already reported time
                // over and cleared the listener, so onTimeOver fires at most once.
                if (timeListener != null) {
                    timerText.set("00:00");
                    timeOver = true;
                    timeListener.onTimeOver();
                    if (timer != null) {
                        timer.cancel();
                    }
                    timeListener = null;
                }

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. For example, 905000 ms gives 905 s, which is 15 min
                // 5 s, shown as "15:05" with urgent false; 899000 ms shows "14:59" with urgent
                // true.
                min[0] = (millisUntilFinished / 1000) / 60;
                sec[0] = (millisUntilFinished / 1000) % 60;
                if (min[0] < 15) {
                    urgent.set(true);


                } else {
                    urgent.set(false);

                }

                timerText.set(String.format(Locale.US, "%02d", min[0]) + ":" + String.format(Locale.US, "%02d", sec[0]));
                // Measured against the whole offer window, not the time left at start. For
                // example, 9 min left of 30 min gives 30%, which falls in the ocher band below.
                percentRemaining = ((double) millisUntilFinished / totalDuration) * 100;
                progress.set((float) percentRemaining);
                // Above 50% the timer uses the primary colour, above 25% ocher, and at 25% or less
                // the badge colour.
                if (percentRemaining > 50) {
                    timerColor.set(activity.getResources().getColor(R.color.colorPrimary));
                    timerColorOne.set(activity.getResources().getColor(R.color.colorPrimary));
                } else if (percentRemaining > 25) {
                    timerColor.set(activity.getResources().getColor(R.color.ocher));
                    timerColorOne.set(activity.getResources().getColor(R.color.ocher));
                } else {
                    timerColor.set(activity.getResources().getColor(R.color.badge_background_color));
                    timerColorOne.set(activity.getResources().getColor(R.color.badge_background_color));
                }

                // A tick with under one second left yields 0 min and 0 s, so time over can be
                // reported here before onFinish; clearing timeListener afterwards stops onFinish
                // from reporting it again.
                if (min[0] == 0 && sec[0] == 0 && timeListener != null) {
                    timerText.set("00:00");
                    timeOver = true;
                    timeListener.onTimeOver();
                    timer.cancel();
                    timeListener = null;

                }
            }

        }.start();

    }


    /**
     * Stops further ticks and the finish callback; the owner must call this when the card is
     * discarded, or the countdown keeps writing to these fields.
     */
    @Override
    public void close() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Refreshes all display text from pricingModel. The formatting block below dereferences
     * pricingModel without a null check, so it must be present.
     */
    public void updateFields() {
        // Set only when the whole routing and delivery chain is present; otherwise the field keeps
        // its earlier value, which starts as an empty string.
        if (pricingModel != null && pricingModel.getTrnxRoutingPaths() != null && pricingModel.getTrnxRoutingPaths().getEstimatedDeliveryDetails() != null && pricingModel.getTrnxRoutingPaths().getEstimatedDeliveryDetails().getDeliveryDuration() != null)
            deliveryDuration.set(pricingModel.getTrnxRoutingPaths().getEstimatedDeliveryDetails().getDeliveryDuration());
        if (baseCurrency != null)
            rateTitle.set(baseCurrency);
        if (quoteCurrency != null)
            currencyCode.set(quoteCurrency);
        if (pricingModel != null && pricingModel.getExRateBreakup() != null) {
            exchangeRate.set(String.valueOf(pricingModel.getExRateBreakup().getDomXRateStr()));
            // The charge text is set only when the routing path and the text are present.
            // Otherwise it stays empty.
            if (pricingModel.getTrnxRoutingPaths() != null && pricingModel.getTrnxRoutingPaths().getBeneDeductChargeText() != null)
                beneDeductText.set(String.valueOf(pricingModel.getTrnxRoutingPaths().getBeneDeductChargeText()));

        }
        if (pricingModel != null)
            inverseRackRate.set(String.valueOf(pricingModel.getInverseRackExchangeRate()));

        if (pricingModel != null)
            rackRate.set(String.valueOf(pricingModel.getRackExchangeRate()));

        // The prompt shows only when better rates are enabled for this card and the model reports
        // one. The message is built from the quote currency code, a space, and the difference
        // amount from the model.
        if (pricingModel != null) {
            if (betterRateEnabled) {
                if (pricingModel.isBetterRateAvailable()) {
                    activity.getResources().getString(R.string.better_rate_msg_with_saving);
                    betterRateMessage.set(String.format(activity.getResources().getString(R.string.better_rate_msg), quoteCurrency + " " + String.valueOf(pricingModel.getDiffInBetterRateFcAmount())));
                    betterRateVisible.set(true);
                } else {
                    betterRateVisible.set(false);
                }
            } else {
                betterRateVisible.set(false);
            }
        }

        // A positive saving shows the amount. Otherwise the text is "-", and the savings icon
        // stays only when savings are enabled for this card.
        if (pricingModel != null) {
            if (pricingModel.getYouSavedAmountInFC() > 0) {
                savedAmount.set(String.valueOf(pricingModel.getYouSavedAmountInFC()));
                hasSavings.set(true);
                showSavingsIcon.set(true);
            } else {
                savedAmount.set("-");
                hasSavings.set(false);
                if (this.savingsEnabled)
                    showSavingsIcon.set(true);
                else
                    showSavingsIcon.set(false);
            }
        }

        // US symbols keep '.' as the decimal separator whatever the device locale; the pattern
        // always gives three decimals, so 12.5 becomes "12.500".
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat twoDForm = new DecimalFormat("0.000");
        twoDForm.setDecimalFormatSymbols(otherSymbols);

        if (pricingModel.getExRateBreakup() != null)
            domAmountText.set(activity.getResources().getString(R.string.dom_cur) + " " + twoDForm.format(pricingModel.getExRateBreakup().getDomAmount()));
        txnFeeText.set(activity.getResources().getString(R.string.dom_cur) + " " + twoDForm.format(pricingModel.getTxnFee()));
        if (pricingModel.getExRateBreakup() != null) {
            // Total is the domestic amount plus the fee. For example, 100 and 1.5 give the dom_cur
            // label followed by "101.500".
            totalText.set(activity.getResources().getString(R.string.dom_cur) + " " + twoDForm.format(pricingModel.getExRateBreakup().getDomAmount() + pricingModel.getTxnFee()));
            // Double.parseDouble throws on null or non-numeric text, so domXRateStr must hold a
            // number whenever the breakup is present.
            domRateText.set(quoteCurrency + " " + AppUtils.COMPANION.formatDecimal(Double.parseDouble(pricingModel.getExRateBreakup().getDomXRateStr())));
            forAmountText.set(quoteCurrency + " " + AppUtils.COMPANION.formatDecimal(pricingModel.getExRateBreakup().getForAmount()));
        }
        if (pricingModel != null && pricingModel.getExRateBreakup() != null)
            forExchangeRate.set(String.valueOf(pricingModel.getExRateBreakup().getForXRate()));
        // Mode 1 hides the card outright. In other modes a non-bene-deduct card stays visible only
        // if its rate or its delivery duration matches the initial values, and bene-deduct cards
        // are never hidden here.
        if (rateMode == 1) {
            this.visible.set(false);
        } else {
            if (!beneDeduct) {
                // The rate is compared as text against initialDomRate, so both must be formatted
                // the same way to match. The match flags are only ever set to true here, so a
                // match from an earlier call persists.
                if (initialDomRate != null && pricingModel.getExRateBreakup() != null && initialDomRate.equals(String.valueOf(pricingModel.getExRateBreakup().getDomXRate()))) {
                    this.rateMatched.set(true);
                }

                if (initialDeliveryDuration != null && pricingModel.getTrnxRoutingPaths() != null && pricingModel.getTrnxRoutingPaths().getEstimatedDeliveryDetails() != null
                        && initialDeliveryDuration.equals(pricingModel.getTrnxRoutingPaths().getEstimatedDeliveryDetails().getDeliveryDuration())) {
                    this.durationMatched.set(true);
                }

                if (!rateMatched.get() && !durationMatched.get())
                    this.visible.set(false);
            }
        }


    }

    /**
     * Forwards the model so the listener can apply the better rate.
     */
    public void onAddBetterRateClicked(View v) {
        pricingListener.onAddBetterRateSelected(pricingModel);
    }

    /**
     * Hides the prompt before notifying, so the card no longer offers the better rate after the
     * user keeps the original.
     */
    public void onRetainOriginalClicked(View v) {
        betterRateVisible.set(false);
        pricingListener.onRetainOriginalRateSelected(pricingModel);
    }

    /**
     * Option code: duration match only gives "F", rate match only gives "B", and both or neither
     * give "N". timeOver tells the listener whether the offer had already expired.
     */
    public void onConfirmClicked(View v) {
        if (durationMatched.get() && rateMatched.get()) {
            selectedOption = "N";
        } else if (durationMatched.get()) {
            selectedOption = "F";
        } else if (rateMatched.get()) {
            selectedOption = "B";
        } else {
            selectedOption = "N";
        }
        pricingListener.onDynamicPriceSelected(beneDeduct, rateIndex, pricingModel, showDynamic, timeOver, selectedOption);
    }

    /**
     * Passes the card's bene-deduct flag, which comes from the model, so the listener can show the
     * matching pricing info.
     */
    public void onPricingInfoClicked(View v) {
        pricingListener.onDynamicPricingInfoClicked(this.beneDeduct);
    }

}

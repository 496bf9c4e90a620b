/*
 * Presents one shopping-cart remittance entry as bindable text, colours and flags, and counts down
 * until the entry's transaction expires. The constructor resolves the currency name from the
 * session profile and sets the locale-dependent arrow and fee labels. It then calls bindDetails to
 * copy and format the ShoppingCartDetail amounts into the observable fields. When both start and
 * expiration timestamps are present, it starts a CountDownTimer whose ticks update the remaining
 * time, progress bar, colours and warning flag, and which notifies the time listener once at
 * expiry. close cancels that timer; remove and expand clicks are handled by their own methods.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.CartItemRemoveListener;
import com.evvato.amxremit.interfaces.CartTimeCompletionListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.onlineShoppingCart.model.ShoppingCartDetail;

import app.common.AppUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

public class CartItemViewModel2 implements ViewModel {

    private ShoppingCartDetail cartDetail = null;
    public final ObservableField<Boolean> expanded;
    public final ObservableField<Boolean> discountVisible;
    public final ObservableField<Boolean> isOptionOn;
    public final ObservableField<String> expandLabel;
    public final ObservableField<String> bankLabel;
    public final ObservableField<String> currency;
    public final ObservableField<String> currencyCode;
    public final ObservableField<String> date;
    public final ObservableField<String> route;
    public final ObservableField<String> referenceNo;
    public final ObservableField<String> beneficiaryName;
    public final ObservableField<String> sentAmount;
    public final ObservableField<String> amount;
    public final ObservableField<String> serviceCharge;
    public final ObservableField<String> discount;
    public final ObservableField<String> tax;
    public final ObservableField<String> surcharge;
    public final ObservableField<String> promoDiscount;
    public final ObservableField<String> total;
    public final ObservableField<String> payable;
    public final ObservableField<String> netAmount;
    public final ObservableField<String> exchangeRate;
    public final ObservableField<String> rate;
    public final ObservableField<String> leftValue;
    public final ObservableField<String> rightValue;
    public final ObservableField<String> appNumber;

    public final ObservableField<String> netFeeLabel;
    public final ObservableField<String> fee;
    public final ObservableField<String> extraCharge;
    public final ObservableField<Boolean> timerStarted;
    public final ObservableField<Boolean> hasReference;
    /**
     * Starts at 80 and is replaced on each tick by the percentage of the full window still left.
     */
    public final ObservableField<Float> progressValue;
    public final ObservableField<Integer> progressTint;
    public final ObservableField<String> remainingTime;
    public final ObservableField<Integer> timerColor;

    public final ObservableField<Drawable> arrowIcon;

    private boolean isEnabled;
    /**
     * Epoch milliseconds parsed from the cart detail; with endTime they fix the whole window that
     * progress is measured against.
     */
    private long startTime = 0;
    private long endTime = 0;
    private long currentTime = 0;
    private long remainingMillis = 0;
    private long totalDuration = 0;
    private long elapsedTime;
    private boolean timeOver = false;
    private CountDownTimer countDownTimer = null;
    private double progressPercent;
    public final ObservableField<Boolean> warningVisible;
    private BaseActivity activity;
    private CartItemRemoveListener removeListener;
    /**
     * Set to null after it is notified, so onTimeOver runs only once across the two expiry paths.
     */
    CartTimeCompletionListener timeListener;

    private AppSessionPrefs session;
    private String currencyName;

    public CartItemViewModel2(BaseActivity _activity, boolean _isEnabled, ShoppingCartDetail _cartDetaill, CartItemRemoveListener _removeListener, CartTimeCompletionListener _timeListener) {
        expanded = new ObservableField<>(Boolean.FALSE);
        discountVisible = new ObservableField<>(Boolean.FALSE);
        isOptionOn = new ObservableField<>(Boolean.FALSE);
        expandLabel = new ObservableField<>("");
        bankLabel = new ObservableField<>("");
        currency = new ObservableField<>();
        currencyCode = new ObservableField<>();
        date = new ObservableField<>();
        route = new ObservableField<>();
        referenceNo = new ObservableField<>();
        beneficiaryName = new ObservableField<>();
        sentAmount = new ObservableField<>();
        amount = new ObservableField<>();
        serviceCharge = new ObservableField<>();
        discount = new ObservableField<>();
        tax = new ObservableField<>();
        surcharge = new ObservableField<>();
        promoDiscount = new ObservableField<>();
        total = new ObservableField<>();
        payable = new ObservableField<>();
        netAmount = new ObservableField<>();
        exchangeRate = new ObservableField<>();
        rate = new ObservableField<>();
        leftValue = new ObservableField<>();
        rightValue = new ObservableField<>();
        appNumber = new ObservableField<>();

        netFeeLabel = new ObservableField<>();
        fee = new ObservableField<>();
        extraCharge = new ObservableField<>();
        timerStarted = new ObservableField<>(Boolean.FALSE);
        hasReference = new ObservableField<>(Boolean.TRUE);
        progressValue = new ObservableField<>(80f);
        progressTint = new ObservableField<>();
        remainingTime = new ObservableField<>("");
        timerColor = new ObservableField<>();

        arrowIcon = new ObservableField<>();
        warningVisible = new ObservableField<>(Boolean.FALSE);
        this.activity = _activity;
        this.session = new AppSessionPrefs();
        this.timeListener = _timeListener;
        // The profile's quote name is used only when the profile, its currency model and the quote
        // name are all present. Otherwise the domestic currency string is used, and this name is
        // appended to every local amount below.
        if (session.getProfile() != null && session.getProfile().getCurrencyModel() != null && session.getProfile().getCurrencyModel().getQuoteName() != null) {
            currencyName = session.getProfile().getCurrencyModel().getQuoteName();
        } else {
            currencyName = activity.getResources().getString(R.string.dom_cur);
        }

        this.cartDetail = _cartDetaill;
        this.removeListener = _removeListener;
        this.isEnabled = _isEnabled;

        // Arabic layouts get the left-pointing arrow, others the right-pointing one.
        if (AppController.arabicSelected) {
            arrowIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_left_arrrow_new));
        } else {
            arrowIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_right_arrow));
        }
        bankLabel.set(activity.getResources().getString(R.string.label_bank));

        // Only an Oman build with VAT applicable adds a percentage to the label. A stored VAT of 5
        // yields the label followed by " 5% )", and a missing percentage falls back to the same "
        // 5% )". Other builds use the plain net fee label.
        if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN") && AppSessionPrefs.COMPANION.initialize(activity).isVatApplicable()) {
            if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN") && AppSessionPrefs.COMPANION.initialize(activity).getVatPercent() != null) {
                netFeeLabel.set(activity.getResources().getString(R.string.label_net_trnx_fee_omn_vat) + " "
                        + AppSessionPrefs.COMPANION.initialize(activity).getVatPercent() + "% )");
            } else {
                netFeeLabel.set(activity.getResources().getString(R.string.label_net_trnx_fee_omn_vat) + " 5% )");
            }
        } else {
            netFeeLabel.set(activity.getResources().getString(R.string.label_net_trnx_fee));
        }
        // Runs after currencyName and the default bank label are set, because it reads the first
        // and may override the second.
        bindDetails();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Default colour shown until the first tick picks one from the remaining percentage.
        timerColor.set(activity.getResources().getColor(R.color.colorPrimary));

        // Without both timestamps no timer is created, timerStarted stays FALSE and remainingTime
        // stays empty.
        if (cartDetail.getTrnxStartDate() != null && cartDetail.getTrnxExpirationDate() != null) {
            this.startTimer();
        }
    }

    // Counts down to the transaction's expiration and notifies the listener once when time runs out
    private void startTimer() {
        timerStarted.set(Boolean.TRUE);
        currentTime = new Date().getTime();
        // Both dates must be numeric epoch-millisecond strings; Long.parseLong throws
        // NumberFormatException for anything else.
        startTime = Long.parseLong(cartDetail.getTrnxStartDate());
        endTime = Long.parseLong(cartDetail.getTrnxExpirationDate());

        // The countdown runs only for the time left from now, while totalDuration spans the whole
        // window. A 30-minute window opened 10 minutes in has 20 minutes left and starts near 66.7
        // percent.
        remainingMillis = endTime - currentTime;
        totalDuration = endTime - startTime;
        elapsedTime = currentTime - startTime;
        // Single-element arrays let the anonymous timer write these values, since captured locals
        // must be effectively final.
        final long[] minutes = {0};
        final long[] seconds = {0};

        // Ticks once a second, and each onTick receives the milliseconds still to go.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {

                // 125000 ms left gives 2 minutes and 5 seconds, shown as "02:05". Locale.US keeps
                // ASCII digits even when Arabic is selected.
                minutes[0] = (millisUntilFinished / 1000) / 60;
                seconds[0] = (millisUntilFinished / 1000) % 60;
                // The warning shows whenever fewer than 15 whole minutes remain.
                if (minutes[0] < 15) {
                    warningVisible.set(Boolean.TRUE);
                } else {
                    warningVisible.set(Boolean.FALSE);
                }
                remainingTime.set(String.format(Locale.US, "%02d", minutes[0]) + ":" + String.format(Locale.US, "%02d", seconds[0]));
                // Progress is the remaining share of the full window. Above 50 uses the primary
                // colour, above 25 ocher, and anything lower the badge colour; 600000 ms left of
                // 1800000 gives about 33.3 and ocher.
                progressPercent = (double) millisUntilFinished / totalDuration * 100.0;
                progressValue.set((float) progressPercent);
                if (progressPercent > 50) {
                    timerColor.set(activity.getResources().getColor(R.color.colorPrimary));
                    progressTint.set(activity.getResources().getColor(R.color.colorPrimary));
                } else if (progressPercent > 25) {
                    timerColor.set(activity.getResources().getColor(R.color.ocher));
                    progressTint.set(activity.getResources().getColor(R.color.ocher));
                } else {
                    timerColor.set(activity.getResources().getColor(R.color.badge_background_color));
                    progressTint.set(activity.getResources().getColor(R.color.badge_background_color));
                }

                // A tick with under one second left reads 00:00 and triggers expiry here, before
                // onFinish. Clearing timeListener keeps onFinish from notifying again.
                if (minutes[0] == 0 && seconds[0] == 0) {
                    if (timeListener != null) {
                        remainingTime.set("00:00");
                        timeOver = true;
                        timeListener.onTimeOver(cartDetail);
                        countDownTimer.cancel();
                        timeListener = null;
                    }
                }

            }

            @Override
            public void onFinish() {
                // Runs the same expiry steps when no zero tick fired first; after either path
                // timeListener is null.
                if (timeListener != null) {
                    remainingTime.set("00:00");
                    timeOver = true;
                    timeListener.onTimeOver(cartDetail);
                    countDownTimer.cancel();
                    timeListener = null;
                }
            }
        };
        countDownTimer.start();

    }

    /**
     * Stops further ticks from updating fields or calling the listener once the row is discarded.
     */
    @Override
    public void close() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Copies each cart value into the field the layout binds, title-casing text and suffixing
     * amounts with currencyName or the foreign currency code.
     */
    public void bindDetails() {
        expandLabel.set(activity.getResources().getString(R.string.label_more));
        currency.set(currencyName);
        if (cartDetail.getForeignCurrencyCode() != null) {
            currencyCode.set(cartDetail.getForeignCurrencyCode());
        }
        // date receives the title-cased beneficiary name, and further down beneficiaryName
        // receives the source-of-income text and sentAmount the purpose.
        if (cartDetail.getBeneficiaryName() != null) {
            date.set(AppUtils.COMPANION.toTitleCase(cartDetail.getBeneficiaryName()));
        }
        // Bank and branch are shown only as a pair, "Bank, Branch"; if either is missing, route
        // stays unset.
        if (cartDetail.getBeneficiaryBank() != null && cartDetail.getBeneficiaryBranch() != null) {
            route.set(AppUtils.COMPANION.toTitleCase(cartDetail.getBeneficiaryBank()) + ", " + AppUtils.COMPANION.toTitleCase(cartDetail.getBeneficiaryBranch()));
        }
        // A missing account number shows "NA" and clears hasReference, so the layout can hide the
        // reference row.
        if (cartDetail.getBeneficiaryAccountNo() != null) {
            referenceNo.set(cartDetail.getBeneficiaryAccountNo());
            hasReference.set(Boolean.TRUE);
        } else {
            referenceNo.set("NA");
            hasReference.set(Boolean.FALSE);
        }
        // Bank code "WU" in any case replaces the bank label with the service-provider label.
        if (cartDetail.getBankCode() != null && cartDetail.getBankCode().equalsIgnoreCase("WU")) {
            bankLabel.set(activity.getResources().getString(R.string.label_service_provide));
        }

        if (cartDetail.getSourceOfIncomeDesc() != null) {
            beneficiaryName.set(AppUtils.COMPANION.toTitleCase(cartDetail.getSourceOfIncomeDesc()));

        }
        if (cartDetail.getPurposeOfTrnx() != null) {
            sentAmount.set(AppUtils.COMPANION.toTitleCase(cartDetail.getPurposeOfTrnx()));
        } else {
            sentAmount.set("-");
        }
        amount.set(cartDetail.getLocalTranxAmount() + " " + currencyName);
        serviceCharge.set("+ " + cartDetail.getLocalCommissionAmountStr() + " " + currencyName);
        // A zero promotion discount shows "0.000" plus the currency; any other value is prefixed
        // with "- ".
        if (cartDetail.getPromotionDiscount() != 0.0) {
            discount.set("- " + cartDetail.getPromotionDiscountStr() + " " + currencyName);
        } else {
            discount.set("0.000 " + currencyName);
        }

        if (cartDetail.getTotalNetTrnxFeesStr() != null) {
            surcharge.set("+ "+cartDetail.getTotalNetTrnxFeesStr() + " " + currencyName);
        } else {
            surcharge.set("0.000 " + currencyName);
        }

        // The rebate row becomes visible only for a positive rebate that also has a formatted
        // string.
        if (cartDetail.getBankRebateCommission() > 0 && cartDetail.getBankRebateCommissionStr() != null) {
            discountVisible.set(Boolean.TRUE);
            promoDiscount.set("- " + cartDetail.getBankRebateCommissionStr() + " " + currencyName);
        }

        if (cartDetail.getOtherChargesStr() != null) {
            tax.set("+ " + cartDetail.getOtherChargesStr() + " " + currencyName);
        } else {
            tax.set("0.000 " + currencyName);
        }
        total.set(cartDetail.getLocalNextTranxAmount() + " " + currencyName);


        // With the foreign-currency bonus applied, payable shows the amount before the bonus;
        // otherwise it shows the plain foreign amount.
        if (cartDetail.isFcBonusApplied()) {
            payable.set(cartDetail.getFcTrnxAmountBeforeBonusStr() + " " + cartDetail.getForeignCurrencyCode());
        } else {
            payable.set(String.valueOf(cartDetail.getForeignTranxAmount()) + " " + cartDetail.getForeignCurrencyCode());
        }

        exchangeRate.set(cartDetail.getDomXRateStr());
        rate.set((java.math.BigDecimal.valueOf(cartDetail.getExchangeRateApplied())).toString());

        appNumber.set(activity.getResources().getString(R.string.label_app_no) + " " + String.valueOf(cartDetail.getRemittanceApplicationId()));

        // In Arabic the two rate strings swap sides, so their on-screen order follows
        // right-to-left reading.
        if (AppController.arabicSelected) {
            leftValue.set(cartDetail.getDomXRateStr());
            rightValue.set((java.math.BigDecimal.valueOf(cartDetail.getExchangeRateApplied())).toString());
        } else {
            leftValue.set((java.math.BigDecimal.valueOf(cartDetail.getExchangeRateApplied())).toString());
            rightValue.set(cartDetail.getDomXRateStr());
        }


        isOptionOn.set(cartDetail.isFcBonusApplied());

        // Shown only when the string is present and not exactly "0.00"; another zero spelling such
        // as "0.000" still appears.
        if (cartDetail.getFcBonusAmountStr() != null && !cartDetail.getFcBonusAmountStr().equals("0.00")) {
            fee.set(cartDetail.getFcBonusAmountStr() + " " + cartDetail.getForeignCurrencyCode());
        }

        // With the bonus applied, netAmount shows the with-bonus amount unless the before-bonus
        // string is "0.00", in which case it uses the plain foreign amount. A null before-bonus
        // string leaves netAmount unchanged.
        if (cartDetail.isFcBonusApplied()) {
            if (cartDetail.getFcTrnxAmountBeforeBonusStr() != null) {
                if (!cartDetail.getFcTrnxAmountBeforeBonusStr().equals("0.00")) {
                    netAmount.set(cartDetail.getFcTrnxAmountWithBonusStr() + " " + cartDetail.getForeignCurrencyCode());
                } else {
                    netAmount.set(String.valueOf(cartDetail.getForeignTranxAmount()) + " " + cartDetail.getForeignCurrencyCode());
                }
            }
        } else {
            netAmount.set(String.valueOf(cartDetail.getForeignTranxAmount()) + " " + cartDetail.getForeignCurrencyCode());
        }
        if (cartDetail.getFcTrnxAmountWithBonusStr() != null && !cartDetail.getFcTrnxAmountWithBonusStr().equals("0.00")) {
            extraCharge.set(cartDetail.getFcTrnxAmountWithBonusStr() + " " + cartDetail.getForeignCurrencyCode());
        }
    }

    public void onRemoveClick(View view) {
        // The listener receives the application id and its hash value, both as strings.
        removeListener.onCartItemRemoved(String.valueOf(cartDetail.getRemittanceApplicationId()), String.valueOf(cartDetail.getRemitAppIdHashValue()));
    }

    public void onToggleExpand(View view) {
        // expanded starts FALSE, so it is never null when unboxed here. Each click flips it and
        // swaps the label between more and less.
        if (expanded.get()) {
            expanded.set(Boolean.FALSE);
            expandLabel.set(activity.getResources().getString(R.string.label_more));
        } else {
            expanded.set(Boolean.TRUE);
            expandLabel.set(activity.getResources().getString(R.string.label_less));
        }
    }

}

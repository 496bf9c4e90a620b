/*
 * Keeps the state of a rate alert form in observable fields and reacts to typing, picks and server
 * replies. Typing in the three number fields reaches onDomesticAmountEntered, onTargetRateEntered
 * and onForeignAmountEntered through InputWatcher; a change to the amount to pay schedules a
 * debounced rate fetch, whose reply sets currentRate, fills the purpose choices or shows a limit
 * message. The two amounts follow each other at the target rate through receiveAmountFor and
 * payAmountFor. Source-of-fund and purpose choices come from SpinnerDialogs filled from the
 * server, and onPlaceOrderClick runs validate before it sends the order.
 */
package app.form.model;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.model.CurrencyModel;
import com.evvato.amxremit.model.ExRateBreakup;
import com.evvato.amxremit.model.ExchangeRateRequest;
import com.evvato.amxremit.model.PlaceOrderModel;
import com.evvato.amxremit.model.SourceIncomeModel;
import com.evvato.amxremit.model.UserProfile;
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel;
import com.evvato.amxremit.placeorder.activity.BenePlaceOrderActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.api3.ExchangeRateRequestCall;
import app.api3.PlaceOrderCreateRequest;
import app.api3.PlaceOrderUpdateRequest;
import app.common.AppUtils;
import app.common.DialogManager;
import app.dialog.SpinnerDialog;
import app.remittance.request.IncomeSourcesRequest;

/**
 * Drives the rate alert form: a beneficiary, the amount to pay, the target rate (which must beat
 * today's rate from /api/po/calc), the amount received at that rate, the source of funds, the
 * purpose and the validity dates. The order passed in is edited and saved with /api/po/update;
 * without one a new order is saved with /api/po/save.
 */
public class PlaceOrderPresenter {

    /** Request code under which BenePlaceOrderActivity returns the picked beneficiary. */
    public static final int REQUEST_BENEFICIARY = 101;
    /** A new rate alert is valid from today for this many days. */
    static final int DEFAULT_VALIDITY_DAYS = 30;
    /**
     * Delay before a scheduled rate fetch; a new change inside it cancels the pending fetch, so
     * typing 1, 12 and 125 within a second gives one fetch, for 125.
     */
    private static final long RATE_FETCH_DELAY_MS = 1000;
    /**
     * formatDate uses it with an English locale, so month names stay English whatever the device
     * language.
     */
    private static final String DATE_FORMAT = "dd-MMM-yyyy";

    private final ObservableField<String> beneficiaryDetails = new ObservableField<>();
    private final ObservableField<String> domesticAmount = new ObservableField<>();
    private final ObservableField<TextWatcher> domesticAmountChanges = new ObservableField<>();
    private final ObservableField<String> domesticLimitMessage = new ObservableField<>();
    /**
     * Starts false, is set false when a rate arrives and true when the server refuses the amount.
     */
    private final ObservableField<Boolean> domesticEnabled = new ObservableField<>(false);
    private final ObservableField<String> targetRate = new ObservableField<>();
    private final ObservableField<TextWatcher> targetRateChanges = new ObservableField<>();
    /**
     * True only while currentRate holds a breakup for the present beneficiary; it is cleared on a
     * new beneficiary, a failed fetch or a refused amount.
     */
    private final ObservableField<Boolean> rateFetched = new ObservableField<>(false);
    private final ObservableField<Boolean> rateMismatch = new ObservableField<>(false);
    private final ObservableField<String> errorMessage = new ObservableField<>();
    private final ObservableField<String> foreignAmount = new ObservableField<>();
    private final ObservableField<TextWatcher> foreignAmountChanges = new ObservableField<>();
    private final ObservableField<String> foreignCurrencyName = new ObservableField<>();
    private final ObservableField<String> sourceOfFund = new ObservableField<>();
    private final ObservableField<String> purposeText = new ObservableField<>();
    private final ObservableField<String> validFromDate = new ObservableField<>();
    private final ObservableField<String> validToDate = new ObservableField<>();
    private final ObservableField<Boolean> submitting = new ObservableField<>(false);

    private final BaseActivity activity;
    /** The order being edited, or null for a new one. */
    private final PlaceOrderModel placeOrder;
    /**
     * Posts on the main looper, so the debounced fetchRate runs on the UI thread, like the
     * watchers that schedule it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rateFetch = new Runnable() {
        @Override
        public void run() {
            fetchRate();
        }
    };

    /**
     * Filled by loadSources and readPurposes; each dialog is shown only when its list is
     * non-empty.
     */
    private final ArrayList<DialogObject> sources = new ArrayList<>();
    private final ArrayList<DialogObject> purposes = new ArrayList<>();
    private SpinnerDialog sourceDialog;
    private SpinnerDialog purposeDialog;

    /**
     * Ids copied from the order being edited or from picks; null means not chosen yet, and
     * validate and buildRateRequest test for that.
     */
    private Integer beneficiarySeqId;
    private Integer foreignCurrencyId;
    private Integer sourceOfIncomeId;
    private Integer bankRuleFieldId;
    private Integer srlId;
    /**
     * The last breakup from the rate call; it is null until a fetch succeeds and again after a new
     * beneficiary, and while it is null validate refuses the form.
     */
    private ExRateBreakup currentRate;
    /**
     * Never null after the constructor, because missing or unreadable order dates fall back to
     * today and thirty days later.
     */
    private Calendar validFrom;
    private Calendar validTo;

    public PlaceOrderPresenter(BaseActivity activity, PlaceOrderModel placeOrder) {
        this.activity = activity;
        this.placeOrder = placeOrder;
        beneficiaryDetails.set(activity.getString(R.string.label_select_bene));
        sourceOfFund.set(activity.getString(R.string.label_source_of_fund));
        purposeText.set(activity.getString(R.string.label_purpose_of_transaction));

        // Each watcher reports trimmed text after every edit, and the handlers ignore text equal
        // to what the field already holds.
        domesticAmountChanges.set(new InputWatcher() {
            @Override
            void onInput(String text) {
                onDomesticAmountEntered(text);
            }
        });
        targetRateChanges.set(new InputWatcher() {
            @Override
            void onInput(String text) {
                onTargetRateEntered(text);
            }
        });
        foreignAmountChanges.set(new InputWatcher() {
            @Override
            void onInput(String text) {
                onForeignAmountEntered(text);
            }
        });

        // Midnight today, so the default start and the validity check compare whole days.
        Calendar today = startOfDay(Calendar.getInstance());
        if (placeOrder != null) {
            beneficiarySeqId = placeOrder.getBeneficiaryRelationshipSeqId();
            foreignCurrencyId = placeOrder.getForeignCurrencyId();
            sourceOfIncomeId = placeOrder.getSourceOfIncomeId();
            bankRuleFieldId = placeOrder.getBankRuleFieldId();
            srlId = placeOrder.getSrlId();
            foreignCurrencyName.set(placeOrder.getForeignCurrencyQuote());
            // For an edited order the beneficiary line shows only the order's currency quote until
            // a new beneficiary is picked.
            beneficiaryDetails.set(placeOrder.getForeignCurrencyQuote());
            if (placeOrder.getPayAmount() != null) {
                // plain strips trailing zeros, so a stored 100.0 shows as 100.
                domesticAmount.set(plain(BigDecimal.valueOf(placeOrder.getPayAmount())));
            }
            if (placeOrder.getTargetExchangeRate() != null) {
                targetRate.set(plain(BigDecimal.valueOf(placeOrder.getTargetExchangeRate())));
            }
            if (placeOrder.getReceiveAmount() != null) {
                foreignAmount.set(plain(BigDecimal.valueOf(placeOrder.getReceiveAmount())));
            }
            // fromMillis reads the stored epoch-millisecond text; null or unreadable values leave
            // the defaults below to apply.
            validFrom = fromMillis(placeOrder.getValidFromDate());
            validTo = fromMillis(placeOrder.getValidToDate());
        }
        if (validFrom == null) {
            validFrom = today;
        }
        if (validTo == null) {
            validTo = defaultValidTo(validFrom);
        }
        validFromDate.set(formatDate(validFrom));
        validToDate.set(formatDate(validTo));

        // Sources load for every form, so an edited order's source label is restored once the list
        // arrives.
        loadSources();
        // An edited order with a beneficiary and an amount fetches its rate at once, without the
        // debounce delay.
        if (beneficiarySeqId != null && isPositiveAmount(domesticAmount.get())) {
            fetchRate();
        }
    }

    public ObservableField<String> getBeneficiaryDetails() {
        return beneficiaryDetails;
    }

    public ObservableField<String> getDomesticAmount() {
        return domesticAmount;
    }

    public ObservableField<TextWatcher> getDomesticAmountChanges() {
        return domesticAmountChanges;
    }

    public ObservableField<String> getDomesticLimitMessage() {
        return domesticLimitMessage;
    }

    public ObservableField<Boolean> getDomesticEnabled() {
        return domesticEnabled;
    }

    public ObservableField<String> getTargetRate() {
        return targetRate;
    }

    public ObservableField<TextWatcher> getTargetRateChanges() {
        return targetRateChanges;
    }

    public ObservableField<Boolean> getRateFetched() {
        return rateFetched;
    }

    public ObservableField<Boolean> getRateMismatch() {
        return rateMismatch;
    }

    public ObservableField<String> getErrorMessage() {
        return errorMessage;
    }

    public ObservableField<String> getForeignAmount() {
        return foreignAmount;
    }

    public ObservableField<TextWatcher> getForeignAmountChanges() {
        return foreignAmountChanges;
    }

    public ObservableField<String> getForeignCurrencyName() {
        return foreignCurrencyName;
    }

    public ObservableField<String> getSourceOfFund() {
        return sourceOfFund;
    }

    public ObservableField<String> getPurposeText() {
        return purposeText;
    }

    public ObservableField<String> getValidFromDate() {
        return validFromDate;
    }

    public ObservableField<String> getValidToDate() {
        return validToDate;
    }

    public ObservableField<Boolean> getSubmitting() {
        return submitting;
    }

    /** Opens the beneficiary list; the pick comes back through onBeneficiarySelected. */
    public void onSelectBeneficiary(View view) {
        activity.startActivityForResult(new Intent(activity, BenePlaceOrderActivity.class), REQUEST_BENEFICIARY);
    }

    /**
     * The alert is for this beneficiary's currency: a new pick drops the rate fetched for the last
     * one and the purposes that came with it.
     */
    public void onBeneficiarySelected(BeneficiaryModel bene) {
        // toInteger turns a missing or non-numeric id into null, which validate then reports as no
        // beneficiary picked.
        beneficiarySeqId = toInteger(bene.getBeneficiaryRelationShipSeqId());
        foreignCurrencyId = toInteger(bene.getCurrencyId());
        foreignCurrencyName.set(bene.getCurrencyQuoteName());
        String bank = bene.getBankName() != null ? bene.getBankName() : "";
        beneficiaryDetails.set(bene.getBenificaryName() + "\n" + bank + " - " + bene.getCurrencyQuoteName());
        currentRate = null;
        rateFetched.set(false);
        purposes.clear();
        // Purpose ids belong to the previous beneficiary's reply, so they are dropped along with
        // the purpose list and label.
        bankRuleFieldId = null;
        srlId = null;
        purposeText.set(activity.getString(R.string.label_purpose_of_transaction));
        // A rate is fetched for the new beneficiary only when an amount is already entered.
        scheduleRateFetch();
    }

    public void onSourceClick(View view) {
        // The list is reloaded when the first load failed or has not answered yet; the dialog then
        // opens only on a later tap.
        if (sourceDialog != null && !sources.isEmpty()) {
            sourceDialog.showSpinner(sources);
        } else {
            loadSources();
        }
    }

    public void onPurposeClick(View view) {
        // Purposes exist only after a rate reply asked for them; otherwise a tap first checks the
        // beneficiary and the amount, then fetches the rate, whose reply may open the purpose
        // list.
        if (purposeDialog != null && !purposes.isEmpty()) {
            purposeDialog.showSpinner(purposes);
        } else if (beneficiarySeqId == null) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.please_select_beneficiary));
        } else if (!isPositiveAmount(domesticAmount.get())) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.pls_entr_amount));
        } else {
            fetchRate();
        }
    }

    /**
     * Checks the form, then saves the order: an update when an order was passed in, else a new
     * one. The screen closes once the server accepts it.
     */
    public void onPlaceOrderClick(View view) {
        String error = validate();
        if (error != null) {
            AppUtils.Companion.showAlertSnackbar(activity, error);
            return;
        }
        // An edited order is changed in place and sent back whole, so fields this screen does not
        // set keep their values.
        PlaceOrderModel order = placeOrder != null ? placeOrder : new PlaceOrderModel();
        order.setBeneficiaryRelationshipSeqId(beneficiarySeqId);
        // validate has already checked that these three texts read as positive numbers.
        order.setTargetExchangeRate(Double.valueOf(targetRate.get()));
        order.setPayAmount(Double.valueOf(domesticAmount.get()));
        order.setReceiveAmount(Double.valueOf(foreignAmount.get()));
        order.setSourceOfIncomeId(sourceOfIncomeId);
        order.setBankRuleFieldId(bankRuleFieldId);
        order.setSrlId(srlId);
        // Dates go out as epoch milliseconds in text, the form that fromMillis reads back.
        order.setValidFromDate(String.valueOf(validFrom.getTimeInMillis()));
        order.setValidToDate(String.valueOf(validTo.getTimeInMillis()));
        order.setForeignCurrencyId(foreignCurrencyId);
        order.setForeignCurrencyQuote(foreignCurrencyName.get());
        // The base currency comes from the stored profile and is left unset when the profile or
        // its currency is missing.
        UserProfile profile = AppSessionPrefs.Companion.initialize(activity).getProfile();
        if (profile != null && profile.getCurrencyModel() != null) {
            CurrencyModel base = profile.getCurrencyModel();
            order.setBaseCurrencyId((int) base.getCurrencyId());
            order.setBaseCurrencyQuote(base.getQuoteName());
        }

        // submitting stays true until either callback answers.
        submitting.set(true);
        ApiClient.ResponseListener listener = new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                submitting.set(false);
                // Success is status id 200; only then does the screen close, otherwise the form
                // stays for another try.
                if (status != null && "200".equals(status.getId())) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.label_rate_alert_saved));
                    activity.finish();
                } else if (status != null && !TextUtils.isEmpty(status.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, status.getMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            @Override
            public void onError(Object error) {
                submitting.set(false);
                showError((ApiError) error);
            }
        };
        // The same listener serves both calls; only the request class differs, by whether an order
        // was passed in.
        if (placeOrder != null) {
            new PlaceOrderUpdateRequest(order).send(listener);
        } else {
            new PlaceOrderCreateRequest(order).send(listener);
        }
    }

    /** The first thing that keeps the form from being saved, or null when it can be saved. */
    String validate() {
        if (beneficiarySeqId == null) {
            return activity.getString(R.string.please_select_beneficiary);
        }
        // Both amounts are checked before the rate, so an empty amount reports an invalid amount
        // even when no rate was fetched.
        if (!isPositiveAmount(domesticAmount.get()) || !isPositiveAmount(foreignAmount.get())) {
            return activity.getString(R.string.invalid_amount);
        }
        if (currentRate == null || !isPositiveAmount(targetRate.get())) {
            return activity.getString(R.string.invalid_amount_to_proceed);
        }
        // Equal rates fail too: with today's rate at 3.25, a target of 3.25 is refused and 3.26
        // passes.
        if (!isTargetRateAbove(Double.parseDouble(targetRate.get()), currentRate.getDomXRate())) {
            return rateMismatchMessage();
        }
        if (sourceOfIncomeId == null) {
            return activity.getString(R.string.error_source);
        }
        // A purpose is required only when the server sent purpose choices.
        if (!purposes.isEmpty() && srlId == null) {
            return activity.getString(R.string.error_purpose);
        }
        // Today is taken at midnight, so an alert ending later today still passes.
        if (!isValidityRange(validFrom, validTo, startOfDay(Calendar.getInstance()))) {
            return activity.getString(R.string.error_rate_alert_validity);
        }
        return null;
    }

    private void onDomesticAmountEntered(String text) {
        // Stops the round trip when setting the observable writes the same text back into the
        // field and the watcher fires again.
        if (TextUtils.equals(text, domesticAmount.get())) {
            return;
        }
        domesticAmount.set(text);
        // The amount received is recomputed at the present target rate before the rate fetch is
        // scheduled.
        updateForeignAmount();
        scheduleRateFetch();
    }

    private void onTargetRateEntered(String text) {
        if (TextUtils.equals(text, targetRate.get())) {
            return;
        }
        targetRate.set(text);
        // The target rate does not trigger a rate fetch; it is only checked against currentRate
        // and used to recompute the amount received.
        checkTargetRate();
        updateForeignAmount();
    }

    /** The amount to receive was typed: the amount to pay follows from it at the target rate. */
    private void onForeignAmountEntered(String text) {
        if (TextUtils.equals(text, foreignAmount.get())) {
            return;
        }
        foreignAmount.set(text);
        if (isPositiveAmount(text) && isPositiveAmount(targetRate.get())) {
            // Example: 325 to receive at 3.25 with 3 domestic decimals gives 100.000, shown as
            // 100.
            String domestic = payAmountFor(new BigDecimal(text), new BigDecimal(targetRate.get()), domesticDecimals());
            if (!TextUtils.equals(domestic, domesticAmount.get())) {
                // Setting domesticAmount re-fires the amount watcher with equal text, so the typed
                // foreign amount is not recomputed over.
                domesticAmount.set(domestic);
                scheduleRateFetch();
            }
        }
    }

    private void updateForeignAmount() {
        // Both values must be positive; otherwise the amount received keeps its last text.
        if (isPositiveAmount(domesticAmount.get()) && isPositiveAmount(targetRate.get())) {
            foreignAmount.set(receiveAmountFor(new BigDecimal(domesticAmount.get()), new BigDecimal(targetRate.get()), foreignDecimals()));
        }
    }

    private void checkTargetRate() {
        // No mismatch is shown before a rate is fetched, or while the target is empty or not a
        // number.
        boolean mismatch = currentRate != null && isPositiveAmount(targetRate.get())
                && !isTargetRateAbove(Double.parseDouble(targetRate.get()), currentRate.getDomXRate());
        rateMismatch.set(mismatch);
        errorMessage.set(mismatch ? rateMismatchMessage() : null);
    }

    private String rateMismatchMessage() {
        // Today's rate fills the message's placeholder; with no rate it is empty text.
        String rate = currentRate != null ? plain(BigDecimal.valueOf(currentRate.getDomXRate())) : "";
        return activity.getString(R.string.error_target_rate_low, rate);
    }

    private void scheduleRateFetch() {
        // Removing first keeps at most one fetch pending; with no beneficiary or no amount, the
        // pending fetch is only cancelled.
        handler.removeCallbacks(rateFetch);
        if (beneficiarySeqId != null && isPositiveAmount(domesticAmount.get())) {
            handler.postDelayed(rateFetch, RATE_FETCH_DELAY_MS);
        }
    }

    /**
     * Asks /api/po/calc for today's rate on the amount to pay. The reply either carries the rate
     * breakup, or asks for the purpose first (its choices come with it), or refuses the amount
     * with a message that is shown under the amount.
     */
    private void fetchRate() {
        // Guards the direct calls from the constructor, the purpose tap and the purpose pick, as
        // well as the delayed runnable.
        if (beneficiarySeqId == null || !isPositiveAmount(domesticAmount.get())) {
            return;
        }
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        // Each fetch shows its own loader, which both callbacks dismiss.
        new ExchangeRateRequestCall(buildRateRequest()).send(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                onRateResponse((JSONObject) response, status);
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                rateFetched.set(false);
                showError((ApiError) error);
            }
        });
    }

    ExchangeRateRequest buildRateRequest() {
        ExchangeRateRequest request = new ExchangeRateRequest();
        request.setBeneId(String.valueOf(beneficiarySeqId));
        request.setLocalAmount(domesticAmount.get());
        // Loyalty points are never applied to the quoted rate.
        request.setAvailLoyalityPoints(false);
        if (sourceOfIncomeId != null) {
            request.setSourceOfFund(String.valueOf(sourceOfIncomeId));
        }
        // The purpose pair is sent only when both halves are set, as after a pick in the purpose
        // dialog.
        if (bankRuleFieldId != null && srlId != null) {
            request.setAdditionalBankRuleFiledId(String.valueOf(bankRuleFieldId));
            request.setSrlId(String.valueOf(srlId));
        }
        return request;
    }

    private void onRateResponse(JSONObject response, ResponseData status) {
        // Three outcomes, checked in order: a 200 reply with exRateBreakup, a reply asking for the
        // additional field, and anything else, which is treated as a refused amount.
        if (status != null && "200".equals(status.getId()) && response != null && response.has("exRateBreakup")) {
            try {
                currentRate = new Gson().fromJson(response.getJSONObject("exRateBreakup").toString(), ExRateBreakup.class);
            } catch (JSONException e) {
                // A breakup that cannot be read leaves currentRate and the fields as they were.
                e.printStackTrace();
                return;
            }
            domesticEnabled.set(false);
            domesticLimitMessage.set(null);
            rateFetched.set(true);
            // An empty target rate is prefilled with today's rate, which checkTargetRate then
            // flags, since the target must be strictly above it.
            if (!isPositiveAmount(targetRate.get())) {
                targetRate.set(plain(BigDecimal.valueOf(currentRate.getDomXRate())));
            }
            checkTargetRate();
            updateForeignAmount();
        } else if (status != null && (ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name().equals(status.getmMessageKey())
                || ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name().equals(status.getmMessage()))) {
            // The ErrorType name is matched against both the message key and the message text.
            readPurposes(status.getItems());
            if (!purposes.isEmpty()) {
                // readPurposes creates purposeDialog whenever it fills purposes, so the dialog
                // exists here.
                purposeDialog.showSpinner(purposes);
            }
        } else {
            rateFetched.set(false);
            String message = status != null && !TextUtils.isEmpty(status.getMessage())
                    ? status.getMessage() : activity.getString(R.string.error_general);
            domesticLimitMessage.set(message);
            // The server's message goes under the amount, and the amount field is enabled for a
            // new value.
            domesticEnabled.set(true);
        }
    }

    /** The purpose choices are the possible values of the INDIC1 field in the reply's items. */
    private void readPurposes(JSONArray items) {
        purposes.clear();
        if (items == null) {
            return;
        }
        Gson gson = new Gson();
        for (int i = 0; i < items.length(); i++) {
            // Each item is expected to hold a field object; items without one, or with another
            // name or no possibleValues, are skipped.
            JSONObject field = items.optJSONObject(i) != null ? items.optJSONObject(i).optJSONObject("field") : null;
            if (field == null || !"INDIC1".equals(field.optString("name")) || field.optJSONArray("possibleValues") == null) {
                continue;
            }
            JSONArray values = field.optJSONArray("possibleValues");
            for (int j = 0; j < values.length(); j++) {
                JSONObject value = values.optJSONObject(j);
                if (value != null) {
                    PurposeOfTransactionModel purpose = gson.fromJson(value.toString(), PurposeOfTransactionModel.class);
                    purposes.add(purpose);
                    // When editing, the label of the purpose matching the stored srlId is
                    // restored.
                    if (srlId != null && purpose.getValue() != null && purpose.getValue().getSrlId() == srlId) {
                        purposeText.set(purpose.getOptLable());
                    }
                }
            }
        }
        // A new dialog replaces the previous one on every reply, bound to the fresh list.
        purposeDialog = new SpinnerDialog(activity, activity.getString(R.string.label_purpose_of_transaction),
                activity.getString(R.string.btn_close));
        purposeDialog.setCancelable(true);
        purposeDialog.setSearchFocus(false);
        // A pick stores both ids and refetches the rate, so the next request carries the purpose.
        purposeDialog.setListener((object, pos, title) -> {
            PurposeOfTransactionModel purpose = (PurposeOfTransactionModel) object;
            purposeText.set(purpose.getOptLable());
            if (purpose.getValue() != null) {
                bankRuleFieldId = (int) purpose.getValue().getAdditionalBankRuleFiledId();
                srlId = (int) purpose.getValue().getSrlId();
            }
            fetchRate();
        });
    }

    private void loadSources() {
        new IncomeSourcesRequest().execute(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                JSONArray data = (JSONArray) response;
                // On a failed or empty reply, the previous list and dialog are kept.
                if (data == null || status == null || !"200".equals(status.getId())) {
                    return;
                }
                sources.clear();
                Gson gson = new Gson();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    if (item != null) {
                        SourceIncomeModel source = gson.fromJson(item.toString(), SourceIncomeModel.class);
                        sources.add(source);
                        // Restores the label for an edited order's source once the list arrives.
                        if (sourceOfIncomeId != null && source.getSourceofIncomeId() == sourceOfIncomeId) {
                            sourceOfFund.set(source.getDescription());
                        }
                    }
                }
                sourceDialog = new SpinnerDialog(activity, activity.getString(R.string.label_source_of_fund),
                        activity.getString(R.string.btn_close));
                sourceDialog.setCancelable(true);
                sourceDialog.setSearchFocus(false);
                sourceDialog.setListener((object, pos, title) -> {
                    SourceIncomeModel source = (SourceIncomeModel) object;
                    sourceOfFund.set(source.getDescription());
                    // Picking a source only records it; the next rate fetch sends it.
                    sourceOfIncomeId = source.getSourceofIncomeId();
                });
            }

            @Override
            public void onError(Object error) {
                showError((ApiError) error);
            }
        });
    }

    private void showError(ApiError error) {
        // No connection gets its own message, ahead of the server's text.
        if (error != null && ErrorType.NO_CONNECTION_ERROR.equals(error.getErrorType())) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
        } else if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            AppUtils.Companion.showAlertSnackbar(activity, error.getMessage());
        } else {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
        }
    }

    /**
     * Decimals come from the rate breakup, falling back to 3 for the amount paid and 2 for the
     * amount received when no rate is known or it gives zero.
     */
    private int domesticDecimals() {
        return currentRate != null && currentRate.getLcDecimalNumber() > 0 ? currentRate.getLcDecimalNumber() : 3;
    }

    private int foreignDecimals() {
        return currentRate != null && currentRate.getFcDecimalNumber() > 0 ? currentRate.getFcDecimalNumber() : 2;
    }

    // ---- rules of a rate alert ----

    /** An amount or rate is a number above zero; empty or unreadable text is not. */
    static boolean isPositiveAmount(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            // The text is trimmed first, so " 5 " passes, while "0", "-1" and "abc" do not.
            return new BigDecimal(text.trim()).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** An alert only makes sense for a rate better than today's: more foreign currency a unit. */
    static boolean isTargetRateAbove(double target, double current) {
        return target > current;
    }

    /** The alert may not end before it starts, nor before today. */
    static boolean isValidityRange(Calendar from, Calendar to, Calendar today) {
        // Instants are compared, so with today at midnight a range ending later today passes and
        // one ending yesterday fails.
        return from != null && to != null && !to.before(from) && !to.before(today);
    }

    /** The end date of a new alert that starts on the given day. */
    static Calendar defaultValidTo(Calendar from) {
        // The start is cloned so it is not moved, and adding 30 days rolls into the next month as
        // needed.
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, DEFAULT_VALIDITY_DAYS);
        return to;
    }

    /** The amount received for an amount paid at a rate, rounded half up to the given decimals. */
    static String receiveAmountFor(BigDecimal pay, BigDecimal rate, int decimals) {
        // Example: paying 100 at 3.25 with 2 decimals gives 325.00, shown as 325.
        return plain(pay.multiply(rate).setScale(decimals, RoundingMode.HALF_UP));
    }

    /** The amount to pay to receive an amount at a rate, rounded half up to the given decimals. */
    static String payAmountFor(BigDecimal receive, BigDecimal rate, int decimals) {
        // rate must be non-zero; callers check that it is positive before dividing.
        return plain(receive.divide(rate, decimals, RoundingMode.HALF_UP));
    }

    private static String plain(BigDecimal value) {
        // stripTrailingZeros alone can give 1E+2 for 100, and toPlainString writes it as 100.
        return value.stripTrailingZeros().toPlainString();
    }

    private static Calendar startOfDay(Calendar calendar) {
        // Changes the given calendar and returns it; callers pass a fresh Calendar.getInstance().
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** The order's dates are kept as epoch milliseconds in text; anything else reads as absent. */
    private static Calendar fromMillis(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // Example: "0" gives the start of the epoch, while "abc" gives null and the
            // constructor's defaults apply.
            calendar.setTimeInMillis(Long.parseLong(millis));
            return calendar;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String formatDate(Calendar calendar) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));
    }

    private static Integer toInteger(String text) {
        try {
            // " 42 " gives 42; empty, null or non-numeric text gives null.
            return TextUtils.isEmpty(text) ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A watcher that hands the finished text of its field on. */
    private abstract static class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged reports, with the text trimmed, so the presenter compares and
            // stores trimmed values.
            onInput(s.toString().trim());
        }

        abstract void onInput(String text);
    }
}

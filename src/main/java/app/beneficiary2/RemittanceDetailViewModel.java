/*
 * Backs a remittance detail screen. The constructor reads the transfer data from the launching
 * Intent and its nested "screenDetailBundle", copies it and the exchange-rate model into
 * observable fields for data binding, starts an offer countdown when the rate carries a
 * service-provider offer, and fetches the source-of-income list. The purpose and source pickers
 * are spinner dialogs; their picks are kept in purposeModel and sourceIncomeModel and shown
 * through purposeSelected and sourceSelected. onSubmit is the submit entry point: after a VPN,
 * form and purpose check it either posts the remittance through FlexFieldRequest or forwards every
 * value to FlexActivity as extras, and server replies are routed to a result screen, a flex screen
 * or a snackbar.
 */
package app.beneficiary2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.common.AppUtils;
import app.common.DialogManager;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;
import app.remittance.request.FlexFieldRequest;
import app.remittance.request.IncomeSourcesRequest;
import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.AuthStatus;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.dashboard.flexfields.FlexActivity;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.model.DynamicPricingModel;
import com.evvato.amxremit.model.SourceIncomeModel;
import com.evvato.amxremit.model.bpi.BPIPackageModel;
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel;
import com.evvato.amxremit.onlineShoppingCart.model.ShoppingCartDetail;
import com.google.gson.Gson;
import shoppingcart.ShoppingCartRequest;
import ui.dialogs.VpnBottomSheet;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one activity instance and is not shared between screens. Each public
 * ObservableField notifies bound views when set, and each public on...Clicked(View) method has the
 * shape data binding uses for click handlers.
 */
public class RemittanceDetailViewModel {


    // Observable fields for UI
    public final ObservableField<String> beneDetails = new ObservableField<>();
    public final ObservableField<String> localAmount = new ObservableField<>();
    public final ObservableField<String> foreignAmount = new ObservableField<>();
    public final ObservableField<String> forCurrencyQuote = new ObservableField<>();
    public final ObservableField<String> youPay = new ObservableField<>();
    public final ObservableField<String> youPayCurrency = new ObservableField<>();
    public final ObservableField<String> receiveAmount = new ObservableField<>();
    public final ObservableField<String> receiveCurrency = new ObservableField<>();
    /**
     * Label of the chosen source of income. It is set from the bundle, then by the match or
     * first-entry default in loadSourceOfIncome, then by the source picker. onSourceClicked opens
     * the picker only while this is non-empty.
     */
    public final ObservableField<String> sourceSelected = new ObservableField<>();
    /**
     * Label of the chosen purpose; isPurposeValid blocks every submission while it is null or
     * empty.
     */
    public final ObservableField<String> purposeSelected = new ObservableField<>();
    public final ObservableField<String> transactionFee = new ObservableField<>();
    /**
     * Filled only when the rate reports an FC bonus, as the breakup's bonus amount followed by a
     * space and the quote currency.
     */
    public final ObservableField<String> afterBonusAmount = new ObservableField<>();

  public final ObservableField<Boolean> isFcBonusApplied = new ObservableField<>();
  public final ObservableField<String> bonusAmount = new ObservableField<>();
    public final ObservableField<Boolean> isBusy = new ObservableField<>(false);
    public final ObservableField<String> isDomesticLabelShown = new ObservableField<>();
    public final ObservableField<String> forCurrencyQuoteLabel = new ObservableField<>();
    public final ObservableField<String> inverseRackRate = new ObservableField<>();
    public final ObservableField<String> domXRateText = new ObservableField<>();
    public final ObservableField<String> youSavedAmount = new ObservableField<>();
    /**
     * Starts false and is switched on once in the constructor when the session prefs flag
     * isVideoTutorials is set.
     */
    public final ObservableField<Boolean> isSecureMode = new ObservableField<>(false);
    // beneficiary deduct
    public final ObservableField<Boolean> showBeneDeductInfo = new ObservableField<>(false);
    public final ObservableField<String> beneDeductMessage = new ObservableField<>();

    public final ObservableField<String> deliveryDuration = new ObservableField<>("");
    public final ObservableField<Boolean> isBeneDeductBucketShown = new ObservableField<>(true);
    /**
     * Rate-option flags derived in bindPricingFields from the customer choice code. Both true
     * marks the case of more than one rate bucket with choice N.
     */
    public final ObservableField<Boolean> isFixedRateSelected = new ObservableField<>(false);
    public final ObservableField<Boolean> isBestRateSelected = new ObservableField<>(false);
    public final ObservableField<Boolean> isArabicLayout = new ObservableField<>(false);
    public final ObservableField<Boolean> isBonusApplicable = new ObservableField<>(false);
    public final ObservableField<String> domAmountText = new ObservableField<>();
    public final ObservableField<String> forCurrencyTotal = new ObservableField<>();
    public final ObservableField<String> totalAmountText = new ObservableField<>();
    public final ObservableField<String> domRateText = new ObservableField<>();
    public final ObservableField<String> forRateText = new ObservableField<>();

    /**
     * Countdown display state written on each tick of startOfferCountdown. progressBar starts at
     * 100 and then holds the percentage of the whole offer period still left.
     */
    public final ObservableField<Boolean> isTimerVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isTimerCritical = new ObservableField<>(false);
    public final ObservableField<Float> progressBar = new ObservableField<>(100f);
    public final ObservableField<Integer> timerColor = new ObservableField<>();
    public final ObservableField<String> timerText = new ObservableField<>("");
    public final ObservableField<Integer> progressColor = new ObservableField<>();



    /**
     * Help icon chosen once in the constructor, with a separate drawable when Arabic is selected.
     */
    public final ObservableField<Drawable> helpIconRes = new ObservableField<>();


    /**
     * Gate for onSubmit. It starts false; the first submit flips it to true and raises
     * showFormError instead of submitting, so a request is only made from the second call on.
     */
    public final ObservableField<Boolean> isFormValid = new ObservableField<>(false);
    public final ObservableField<Boolean> showFormError = new ObservableField<>(false);

    // Value passed with the flex field request
    public        final ObservableField<String> selectedFlexValue = new ObservableField<>("");

    /**
     * Offer window in epoch milliseconds as given by the service-provider object; all derived
     * values below are recomputed each time startOfferCountdown runs.
     */
    private long offerStartMillis = 0;
    private long offerEndMillis = 0;
    private long nowMillis = 0;
    /**
     * End minus now, used as the CountDownTimer length.
     */
    private long remainingMillis = 0;
    /**
     * End minus start, the denominator of progressPercent, so progress is measured against the
     * whole offer and not against the time this screen was open.
     */
    private long totalMillis = 0;
    private long offerElapsedMillis; // how much time has passed since start
    private double progressPercent;     // calculated % remaining
    /**
     * Kept in a field so the timer's own callbacks can cancel it.
     */
    private CountDownTimer countdownTimer = null;

    /**
     * Values read from the screen bundle. They stay empty strings when that bundle is absent, and
     * become null when the bundle lacks a key, since Bundle.getString returns null for a missing
     * key.
     */
    private String screenBeneDetails = "";
    private String screenLocalAmount =  "";
    private String screenForeignAmount = "" ;
    private String screenForCurrencyQuote =  "";
    private String screenYouPay =  "";
    private String screenYouPayCurrency =  "";
    private String screenReceive =  "";
    private String screenAfterBonusAmount =  "";
    private String screenReceiveCurrency = "" ;
    private String screenSourceSelected = "" ;
    private String screenPurpose = ""; 
    private String screenTransactionFee = "" ;
    /**
     * Number of rate buckets from the Intent, default 0; above 1 together with choice N,
     * bindPricingFields marks both rate options.
     */
    private int totalRateBucket = 0;
/**
 * Begins as the literal text "null" and is replaced by the Intent's meta extra, which onSubmit
 * forwards unchanged to FlexActivity.
 */
private String meta = "null"; 
/**
 * Replaced by the picked purpose's rule field id in submitRemittance, and overridden the same way
 * in onSubmit's extras, so a purpose chosen on this screen wins over the Intent value.
 */
private String additionalBankRuleFieldId = "";
private boolean isLoyaltyChecked = false;
private String beneId = "";
private String foreignCurrency = "";
private String couponCode = "";
private String domesticCurrency = "";
private String sourceOfIncomeId = "";
private String srlId = "";
private String domesticCurrencyName = "";
private String foreignCurrencyName = "";
/**
 * Pricing model parcelled in under exchangeRateResponse. bindPricingFields, startOfferCountdown
 * and both submit paths read it, and it is passed on unchanged to the next screen.
 */
private DynamicPricingModel exchangeRate = null;
private BPIPackageModel servicePackage = null;
private boolean isDomestic = false;
/**
 * Defaults to 0 when the extra is absent, as Bundle.getInt does.
 */
private int placeOrderId;
private boolean isBeneDeductSelected = false;
/**
 * Public so the activity or layout can read it; when true, bindPricingFields turns on
 * showBeneDeductInfo.
 */
public boolean isBeneDeductBucketAvailable = false;
/**
 * JSON object text; submitRemittance parses it only when it is neither null nor the literal text
 * "null".
 */
private String flexFields = null;
/**
 * JSON array text with the same null rules as flexFields; forwarded as is by both submit paths.
 */
public String dynamicPricingJson = null;
    /**
     * Read from the screen bundle only when the key is present. When true, the constructor loads
     * the shopping cart and onSubmit posts the remittance directly instead of opening
     * FlexActivity.
     */
    private boolean isTransactionDone = false; // Flag to check if transaction is done

    /**
     * Built once by setupPurposeDialog during construction, so it exists before any purpose tap.
     */
    private SpinnerDialog purposeDialog = null;
    /**
     * Last picked purpose. While null, the srlId and rule field id received in the Intent are used
     * unchanged.
     */
    private PurposeOfTransactionModel purposeModel = null;
/**
 * Raw purpose options from the screen bundle; onPurposeClicked copies them into purposeList on
 * each tap.
 */
private ArrayList  additionListData =  null ;
private ArrayList purposeList =  null ;
    /**
     * Filled by the source-of-income response handler after the constructor returns.
     */
    private ArrayList sourceIncomeList = new ArrayList<>();
    /**
     * Copy of sourceIncomeList rebuilt on each tap and handed to the source picker.
     */
    private ArrayList selectedSourceList = new ArrayList<>();
    /**
     * Chosen source. Both submit paths read its id through getSourceofIncomeId, so a source has to
     * be set, by the loader or the picker, before submitting.
     */
    private SourceIncomeModel sourceIncomeModel = null;
    private SpinnerDialog sourceDialog = null;

    /**
     * Filled by loadShoppingCart and cleared at the start of each reload.
     */
    private ArrayList shoppingCartList = new ArrayList<>(); // shopping cart items

    private String beneAccountId = "";
    private String beneRelationSeqId = "";
    private String beneMasterSeqId = "";

    /**
     * Owning screen, used as the Context for resources, dialogs, permissions and navigation, and
     * finished when the offer timer runs out.
     */
    private BaseActivity activity ;
    /**
     * Sheet shown by onSubmit in place of any submission while a VPN is detected.
     */
    VpnBottomSheet vpnSheet;



    /**
     * Order matters here: all Intent and bundle fields must be read before bindPricingFields
     * copies them into observables and before startOfferCountdown reads exchangeRate. The
     * source-of-income and shopping-cart requests are asynchronous, so their results arrive after
     * the constructor returns.
     */
    public RemittanceDetailViewModel(BaseActivity activity) {
       this.activity = activity;
       vpnSheet = new VpnBottomSheet(activity);
purposeList = new ArrayList<>();
       // The global Arabic flag is read only here, so the layout direction and help icon are fixed
       // for the life of this instance.
       if (AppController.arabicSelected) {
            isArabicLayout.set(true); // Set to true if Arabic is selected
        }
        if (AppController.arabicSelected) {
            helpIconRes.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected_ar));
        } else {
            helpIconRes.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected));
        }

       // Get the saved instance of AppSessionPrefs
       AppSessionPrefs prefs = AppSessionPrefs.Companion.initialize(activity);
       if (prefs.isVideoTutorials()) {
           isSecureMode.set(true);
       }

       // The keys read here match the names that onSubmit and submitRemittance put back, spelling
       // included, such as additionalBankRuleFiledId and sourceofIncomeId, so renaming one side
       // alone loses the value.
       if (activity.getIntent() != null){
           // Get the intent extras
              meta = activity.getIntent().getStringExtra("meta");
           additionalBankRuleFieldId = activity.getIntent().getStringExtra("additionalBankRuleFiledId");
           isLoyaltyChecked = activity.getIntent().getBooleanExtra("isLoyaltyChecked", false);
           beneId = activity.getIntent().getStringExtra("beneId");
           foreignCurrency = activity.getIntent().getStringExtra("foreignCurrency");
           couponCode = activity.getIntent().getStringExtra("couponCode");
           domesticCurrency = activity.getIntent().getStringExtra("domesticCurrency");
           sourceOfIncomeId = activity.getIntent().getStringExtra("sourceofIncomeId");
           srlId = activity.getIntent().getStringExtra("srlId");
           domesticCurrencyName = activity.getIntent().getStringExtra("domesticCurrencyName");
           foreignCurrencyName = activity.getIntent().getStringExtra("foreignCurrencyName");
           // Parcelables are read from getExtras under these exact keys, so callers must send
           // Parcelable objects under the same names.
           exchangeRate = activity.getIntent().getExtras().getParcelable("exchangeRateResponse");
           servicePackage = activity.getIntent().getExtras().getParcelable("servicePackage");
           // Primitive getters fall back to false or 0 when the key is absent.
           isDomestic = activity.getIntent().getExtras().getBoolean("isDom");
           placeOrderId = activity.getIntent().getExtras().getInt("placeOrderId");
           isBeneDeductSelected = activity.getIntent().getExtras().getBoolean("isBeneDeductSelected");
           isBeneDeductBucketAvailable = activity.getIntent().getExtras().getBoolean("isBeneDeductBucketAvailable");
           flexFields = activity.getIntent().getExtras().getString("flexFields");
           dynamicPricingJson = activity.getIntent().getExtras().getString("dynamicPricingModelJsonArray");
           // Explicit default 0, so a missing extra never triggers the two-option rate case.
           totalRateBucket = activity.getIntent().getIntExtra("totalRateBucket",0);
       }

        // The nested bundle is optional; when it is missing, every screen field keeps its empty
        // default and the purpose options stay null.
        if (activity.getIntent().getExtras().getBundle("screenDetailBundle") != null) {
            // screen data
        screenBeneDetails = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("beneDetails");
        screenLocalAmount = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("localAmount");
        screenForeignAmount = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("foreignAmount");
        screenForCurrencyQuote = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("forCurrencyQuote");
        screenYouPay = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("youPay");
        screenYouPayCurrency = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("youPayCurrency");
        screenReceive = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("recieve");
        screenAfterBonusAmount = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("afterBonusAmount");
        screenReceiveCurrency = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("recieveCurrency");
        screenSourceSelected = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("sourceSelected");
        screenPurpose = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("purposeOfTransaction");
        screenTransactionFee = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("transactionFee");
          // Purpose options arrive as a parcelable list and are later treated as
          // PurposeOfTransactionModel items in onPurposeClicked.
          additionListData  = activity.getIntent().getExtras().getBundle("screenDetailBundle").getParcelableArrayList("mListAdditionAmeicData");
            // Defaults to false when the key is missing.
            isBonusApplicable.set(activity.getIntent().getExtras().getBundle("screenDetailBundle").getBoolean("isBonusApplicable"));

          beneAccountId = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("beneAccountId");
          beneRelationSeqId = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("beneRelationseqId");
          beneMasterSeqId = activity.getIntent().getExtras().getBundle("screenDetailBundle").getString("beneficaryMasterSeqId");

            if (activity.getIntent().getExtras().getBundle("screenDetailBundle").containsKey("isTransactionDone")) {
                // Check if the key exists in the bundle
                isTransactionDone = activity.getIntent().getExtras().getBundle("screenDetailBundle").getBoolean("isTransactionDone");
            }

        }


        // Runs after all extras are read because it copies the screen values into the bound fields
        // and formats the amounts from exchangeRate.
        bindPricingFields();
        // The countdown is started only for offers that carry a service-provider object with start
        // and expiry times.
        if (exchangeRate.getServiceProviderDto() != null) {
            // Start the countdown timer if service provider details are available
            startOfferCountdown();
        }

        // Load source of income options
        loadSourceOfIncome();
        // Initialize the purpose dialog
        setupPurposeDialog();
        if (isTransactionDone) {
            // If the transaction is done, load the shopping cart data
            loadShoppingCart();

        }
    }

    /**
     * Turns the exchange-rate model and the screen strings into display values. Amounts use three
     * decimals with a dot and the dom_cur string in front; for example a domestic amount of 12.5
     * and a fee of 0.75 give domAmountText "… 12.500", forCurrencyTotal "… 0.750" and
     * totalAmountText "… 13.250".
     */
    private void bindPricingFields() {

      // Choice codes: N clears both flags, F marks fixed, B marks best; any other code leaves both
      // flags as they were, which is false on the first bind.
      if (exchangeRate.getCustomerChoice() != null) {

          if (exchangeRate.getCustomerChoice().equals("N")) {
              isBestRateSelected.set(false);
              isFixedRateSelected.set(false);
          }
          else if (exchangeRate.getCustomerChoice().equals("F")) {
              isFixedRateSelected.set(true);
              isBestRateSelected.set(false);

          }
          else if (exchangeRate.getCustomerChoice().equals("B")) {
              isBestRateSelected.set(true);
              isFixedRateSelected.set(false);
          }

          if (totalRateBucket > 1 && exchangeRate.getCustomerChoice().equals("N")) {
              // Several rate buckets and no customer choice: show both rate options
            isBestRateSelected.set(true);
            isFixedRateSelected.set(true);
          }
      }

        // Each link of this chain may be null; deliveryDuration keeps its empty default unless
        // every part is present.
        if (exchangeRate!=null && exchangeRate.getTrnxRoutingPaths()!=null && exchangeRate.getTrnxRoutingPaths().getEstimatedDeliveryDetails()!=null &&
        exchangeRate.getTrnxRoutingPaths().getEstimatedDeliveryDetails().getDeliveryDuration() != null) {
        deliveryDuration.set(exchangeRate.getTrnxRoutingPaths().getEstimatedDeliveryDetails().getDeliveryDuration());
    }

    // This only turns the info row on; nothing in this class turns it back off.
    if (isBeneDeductBucketAvailable){
        showBeneDeductInfo.set(true);
    }

        // Message choice: deduct selected with non-empty charge text gives the formatted message
        // with that text; selected with no routing paths or no text gives the static message; not
        // selected gives the small info label.
        if (isBeneDeductSelected){
            if (exchangeRate.getTrnxRoutingPaths() !=null){
                if (exchangeRate.getTrnxRoutingPaths().getBeneDeductChargeText() !=null && !exchangeRate.getTrnxRoutingPaths().getBeneDeductChargeText().isEmpty()) {
                    // String.format fills the resource's placeholder with the charge text taken
                    // from the routing paths.
                    beneDeductMessage.set(String.format(activity.getResources().getString(R.string.label_bene_deduct_msg), exchangeRate.getTrnxRoutingPaths().getBeneDeductChargeText()));
                }
                else{
                    beneDeductMessage.set(activity.getResources().getString(R.string.label_bene_deduct_msg_static));
                }
            }else{
                beneDeductMessage.set(activity.getResources().getString(R.string.label_bene_deduct_msg_static));
            }
        }else{
            beneDeductMessage.set(activity.getResources().getString(R.string.label_info_small));
        }
        // Screen values are copied as received, so null entries from the bundle become null
        // observables.
        beneDetails.set(screenBeneDetails);
        localAmount.set(screenLocalAmount);
        foreignAmount.set(screenForeignAmount);
        forCurrencyQuote.set(screenForCurrencyQuote);
        youPay.set(screenYouPay);
        youPayCurrency.set(screenYouPayCurrency);
        receiveAmount.set(screenReceive);
        receiveCurrency.set(screenReceiveCurrency);
        sourceSelected.set(screenSourceSelected);
        purposeSelected.set(screenPurpose);
        refreshDisplay();
        transactionFee.set(screenTransactionFee);
        // This label is the fixed dom_cur resource text, not a currency name from the Intent.
        isDomesticLabelShown.set(activity.getResources().getString(R.string.dom_cur));
         forCurrencyQuoteLabel.set(screenForCurrencyQuote);

        if (exchangeRate!=null) {
            // Shown as plain String.valueOf text, with no decimal formatting applied.
            inverseRackRate.set(String.valueOf(exchangeRate.getInverseRackExchangeRate()));
        }

        if (exchangeRate != null && exchangeRate.getExRateBreakup() != null) {

            // For Domestic Ex Rate
            domXRateText.set(String.valueOf(exchangeRate.getExRateBreakup().getDomXRateStr()));
            // For Foreign Amount
            if (exchangeRate.isFcBonusApplied()){
                // The quote currency is appended after a space, e.g. a breakup value "105.50" with
                // quote "USD" shows "105.50 USD".
                afterBonusAmount.set(String.valueOf(exchangeRate.getExRateBreakup().getForAmountWithBonusStr() + " " + screenForCurrencyQuote));
                bonusAmount.set(String.valueOf(exchangeRate.getExRateBreakup().getForBonusAmountStr() + " " + screenForCurrencyQuote));
                isFcBonusApplied.set(true);
            } else {
                // Without a bonus, afterBonusAmount and bonusAmount keep their earlier values,
                // which are null on the first bind.
                isFcBonusApplied.set(false);
            }
        }

        if (exchangeRate != null) {
            double youSaved = exchangeRate.getYouSavedAmountInFC();
            // Only a positive saving is shown as a number; zero or negative shows a dash.
            if (youSaved > 0) {
                youSavedAmount.set(String.valueOf(exchangeRate.getYouSavedAmountInFC()));
            } else {
                youSavedAmount.set("-");
            }
        }

        // US symbols fix the decimal separator to a dot whatever the device locale; the pattern
        // 0.000 always prints three decimals and at least one integer digit, e.g. 0.5 becomes
        // "0.500".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
      DecimalFormat df = new DecimalFormat("0.000");
        df.setDecimalFormatSymbols(symbols);

       // Domestic amount
                domAmountText.set(
                        activity.getResources().getString(R.string.dom_cur)
                        + " " + df.format(exchangeRate.getExRateBreakup().getDomAmount())
                );

// Transaction fee
        forCurrencyTotal.set(activity.getResources().getString(R.string.dom_cur)
                + " " + df.format(exchangeRate.getTxnFee()));
// Total amount
        totalAmountText.set(
                activity.getResources().getString(R.string.dom_cur)
                        + " " + df.format(exchangeRate.getExRateBreakup().getDomAmount() + exchangeRate.getTxnFee())
        );
// Exchange rate text
        if (exchangeRate.getExRateBreakup().getDomXRateStr() == null) {
            // The string form of the rate wins when present and is parsed with Double.parseDouble
            // before AppUtils formatting; the numeric field is used only when the string is null.
            domRateText.set(screenForCurrencyQuote + " " + AppUtils.Companion.formatDecimal((exchangeRate.getExRateBreakup().getDomXRate())));
        }else{
            domRateText.set(screenForCurrencyQuote + " " + AppUtils.Companion.formatDecimal(Double.parseDouble(exchangeRate.getExRateBreakup().getDomXRateStr())));
        }
        // forRateText holds the foreign amount from the breakup, prefixed by the quote currency.
        forRateText.set(screenForCurrencyQuote + " " + AppUtils.Companion.formatDecimal(exchangeRate.getExRateBreakup().getForAmount()));

    }

    /**
     * Dials only the first number of a slash-separated value, e.g. "1800/1900" dials 1800.
     * ACTION_CALL is started only when CALL_PHONE is granted; otherwise it returns with no
     * feedback, which is why onCallClicked asks for the permission first.
     */
    private void callNumber(String phone){
        String phoneNumber = phone;
        if (phone.contains("/")) {
            // If the phone number contains a slash, split it and take the first part
            String[] parts = phone.split("/");
            phoneNumber = parts[0]; // Use only the first part of the phone number
        }

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));

        // Check for CALL_PHONE permission before making the call
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.startActivity(intent);
    }


    /**
     * Fetches income sources with a loader shown until the reply, then picks the displayed source
     * and builds the source picker. On error the loader is dismissed and nothing else changes, so
     * sourceIncomeModel stays null.
     */
    private void loadSourceOfIncome() {
        DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getResources().getString(R.string.label_loading));
        IncomeSourcesRequest request = new IncomeSourcesRequest();

        request.execute(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onError(ApiError error) {
                dialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(JSONArray responseData, ResponseData response) {
                dialog.dismissDialogSafely();

                try {
                    // Success requires a non-null array and response id "200"; any other non-null
                    // reply shows its message, or the general error when the message is empty.
                    if (responseData != null && response != null && response.getId().equals("200")) {
                        Gson gson = new Gson();

                        // Entries whose JSON access fails are skipped, so the list can end up
                        // shorter than the array.
                        for (int i = 0; i < responseData.length(); i++) {
                            try {
                                SourceIncomeModel appData = gson.fromJson(responseData.getJSONObject(i).toString(), SourceIncomeModel.class);
                                sourceIncomeList.add(appData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // With a saved label, each source whose description or local name equals
                        // it ignoring case is accepted; the loop does not stop, so the last match
                        // wins. With a null label, the first source is used, shown by its local
                        // name or else its title-cased description.
                        if (screenSourceSelected != null){
                            for (SourceIncomeModel source: (ArrayList<SourceIncomeModel>) sourceIncomeList){
                                if (source.getDescription().equalsIgnoreCase(screenSourceSelected)){
                                    sourceSelected.set(screenSourceSelected);
                                    sourceIncomeModel = source;
                                }else if (source.get_local_name()!=null){
                                    if (source.get_local_name().equalsIgnoreCase(screenSourceSelected)){
                                        sourceSelected.set(screenSourceSelected);
                                        sourceIncomeModel = source;
                                    }
                                }


                            }
                        }
                        else {
                            if (sourceIncomeList.size() > 0) {
                                if (((SourceIncomeModel) sourceIncomeList.get(0)).get_local_name() != null) {
                                    sourceSelected.set(((SourceIncomeModel) sourceIncomeList.get(0)).get_local_name());
                                } else {
                                sourceSelected.set( AppUtils.Companion.toTitleCase(((SourceIncomeModel) sourceIncomeList.get(0)).getDescription()));
                            }
                            sourceIncomeModel = (SourceIncomeModel) sourceIncomeList.get(0);
                        }
                        }

                        // The picker is built only after the list is filled; onSourceClicked
                        // relies on this through its non-empty list check.
                        showSourceDialog();

                    } else if (response != null)  {
                        if (TextUtils.isEmpty(response.getMessage())) {
                            AppUtils.Companion.showAlertSnackbar( activity , activity.getString(R.string.error_general));
                        } else {
                            AppUtils.Companion.showAlertSnackbar( activity , response.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing or matching is only logged, leaving whatever part
                    // of the list was already filled.
                    e.printStackTrace();
                }
            }
        });



    }



    /**
     * Posts the remittance with the picked purpose and source. The loader stays up until a reply
     * branch dismisses it, and replies are checked in this order: blacklisted, SUCCESS, exchange
     * rate changed, additional flex fields required, then anything else.
     */
    private void submitRemittance() {
        DialogManager dialog = new DialogManager(activity);
        try {

            dialog.showLoaderDialog(activity.getString(R.string.label_loading));
          // A picked purpose replaces the rule field id and srlId from the Intent, so the choice
          // made on this screen is the one sent.
          if (purposeModel!=null && purposeModel.getValue() !=null)
          additionalBankRuleFieldId =  String.valueOf(purposeModel.getValue().getAdditionalBankRuleFiledId());

            if (purposeModel!=null && String.valueOf(purposeModel.getValue().getSrlId()) !=null)
            srlId =  String.valueOf(purposeModel.getValue().getSrlId());

            JSONArray objExchangeRate = null;
            JSONObject data = null;
            // Both JSON extras are optional and skipped when null or the literal text "null";
            // invalid JSON throws JSONException into the catch below, which shows the general
            // error.
            if (flexFields != null && !flexFields.equalsIgnoreCase("null"))
                data = new JSONObject(flexFields);

            if (dynamicPricingJson != null && !dynamicPricingJson.equals("null"))
                objExchangeRate = new JSONArray(dynamicPricingJson);


            // sourceIncomeModel is dereferenced here, so a source must already be loaded or picked
            // before this runs.
            FlexFieldRequest request = new FlexFieldRequest(additionalBankRuleFieldId,
                    isLoyaltyChecked, beneId, screenForeignAmount, screenLocalAmount,
                    String.valueOf(sourceIncomeModel.getSourceofIncomeId()),
                    srlId,
                    exchangeRate,
                    placeOrderId,
                    isDomestic,servicePackage,
                    data,activity,objExchangeRate, couponCode, selectedFlexValue.get());

            // The loader dialog is handed to submit as well, and each reply branch dismisses it
            // itself.
            request.submit(dialog, activity, new ApiClient.ResponseListener<JSONObject, ApiError>() {
                @Override
                public void onError(ApiError error) {
                    dialog.dismissDialogSafely();
                    AppUtils.Companion.showAlertSnackbar(  activity , activity.getString(R.string.error_general));
                }

                @Override
                public void onResponse(JSONObject responseData, ResponseData response) {

                    if (response != null) {
                        // Blacklist codes may arrive in either the message or the detail, so both
                        // are checked for both codes.
                        if ("BLACK_LISTED_CUSTOMER".equals(response.getMessage()) ||
                                response.getDetail().equals("BLACK_LISTED_CUSTOMER")
                                || "BLACK_LISTED_EXISTING_CIVIL_ID".equals(response.getMessage()) ||
                                response.getDetail().equals("BLACK_LISTED_EXISTING_CIVIL_ID")) {

                            dialog.dismissDialogSafely();
                            String message = activity.getString(R.string.label_blacklisted);
                            dialog.showFlashbarAlert(activity.getString(R.string.success),
                                    message,
                                    activity.getString(R.string.btn_ok),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismissDialogSafely();
                                        }
                                    });
                        }
                        else if (response.getName().equals("SUCCESS")) {

                            // A SUCCESS reply opens the result screen with fromActivity set to
                            // REMITTANCE.
                            dialog.dismissDialogSafely();
                            Bundle bundle = new Bundle();
                            // Create a bundle to pass data to the next activity
                            bundle.putString("fromActivity", "REMITTANCE");
                            ActivityNavigator.navigator.openRemittanceResult(activity, bundle);
                        } else if (ErrorType.EXCHANGE_RATE_CHANGED.name()
                                .equals(response.getMessage()) ||
                                response.getDetail()
                                        .equals(ErrorType.EXCHANGE_RATE_CHANGED.name())) {

                            // A changed exchange rate is reported with the server message as it
                            // came.
                            dialog.dismissDialogSafely();
                            AppUtils.Companion.showAlertSnackbar(activity,
                                    response.getMessage());
                        }
                        else if(response.getDetail().equals(ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name())||
                                ErrorType.ADDTIONAL_FLEX_FIELD_REQUIRED.name().equals(response.getMessage())){
                            // Only a reply that carries items reopens FlexActivity with the
                            // current screen state.
                            if (response.getItems() !=null) {
                                dialog.dismissDialogSafely();
                                dialog.dismissDialogSafely();
                                Intent intent = new Intent(activity, FlexActivity.class);
                                // Create a bundle to pass data to the next activity
                                Bundle bundle = new Bundle();
                                // Screen values are packed under the same keys the constructor
                                // reads from the screen bundle, so the next screen can rebuild
                                // this view.
                                bundle.putString("beneDetails", beneDetails.get());
                                bundle.putString("localAmount", localAmount.get());
                                bundle.putString("foreignAmount", foreignAmount.get());
                                bundle.putString("forCurrencyQuote", forCurrencyQuote.get());
                                bundle.putString("youPay", youPay.get());
                                bundle.putString("recieve", receiveAmount.get());
                                bundle.putString("couponCode", couponCode);
                                bundle.putString("afterBonusAmount", afterBonusAmount.get());
                                bundle.putString("bonusAmount", bonusAmount.get());
                                bundle.putString("sourceSelected", sourceSelected.get());
                                bundle.putString("purposeOfTransaction", purposeSelected.get());
                                bundle.putString("transactionFee", transactionFee.get());
                                bundle.putParcelableArrayList("mListAdditionAmeicData", additionListData);
                                intent.putExtra("screenDetailBundle", bundle);
                                // meta is sent here as the literal text "null", unlike onSubmit,
                                // which forwards the received meta value.
                                intent.putExtra("meta", "null");
                                intent.putExtra("additionalBankRuleFiledId", additionalBankRuleFieldId);
                                intent.putExtra("isLoyaltyChecked", isLoyaltyChecked);
                                intent.putExtra("beneId", beneId);
                                intent.putExtra("couponCode", couponCode);
                                intent.putExtra("foreignCurrency", foreignAmount.get());
                                intent.putExtra("domesticCurrency", localAmount.get());
                                intent.putExtra("sourceofIncomeId", String.valueOf(sourceIncomeModel.getSourceofIncomeId()));
                                intent.putExtra("srlId", srlId);
                                intent.putExtra("exchangeRateResponse", exchangeRate);
                                intent.putExtra("domesticCurrencyName", domesticCurrencyName);
                                intent.putExtra("foreignCurrencyName", foreignCurrencyName);
                                intent.putExtra("servicePackage", servicePackage);
                                intent.putExtra("isDom", isDomestic);
                                intent.putExtra("placeOrderId", placeOrderId);
                                intent.putExtra("isBeneDeductSelected", isBeneDeductSelected);
                                intent.putExtra("isBeneDeductBucketAvailable", isBeneDeductBucketAvailable);
                                intent.putExtra("flexFields", flexFields);
                                intent.putExtra("dynamicPricingModelJsonArray", dynamicPricingJson);
                                try {
                                    // A failed launch is caught and only logged.
                                    activity.startActivity(intent);

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        } else  {

                            // Other replies show the server message when it is non-null, else the
                            // general error.
                            dialog.dismissDialogSafely();
                            if (response.getMessage() !=null) {
                                AppUtils.Companion.showAlertSnackbar(activity, response.getMessage());
                            }else{
                                AppUtils.Companion.showAlertSnackbar(activity,  activity.getResources().getString(R.string.error_general) );
                            }
                        }


                    } else {

                        // Reached only when response is null, so every guarded branch below is
                        // false and the general error snackbar appears.
                        dialog.dismissDialogSafely();
                        if (response != null && (response.getDetail().equals(ErrorType.EXCHANGE_RATE_CHANGED.name()) ||
                                response.getMessage().equals(ErrorType.EXCHANGE_RATE_CHANGED.name()))) {
                            AppUtils.Companion.showAlertSnackbar(activity, response.getMessage());
                        } else if (response != null && response.getDetail().contains(AuthStatus.USER_LOGIN_ATTEMPT_EXCEEDED.name())) {
                            // login attempts exceeded: no message is shown
                        } else if (response != null && !TextUtils.isEmpty(response.getMessage()) && !response.getMessage().equals("null")) {
                            if (!response.getName().equals("ADDTIONAL_FLEX_FIELD_REQUIRED"))
                                AppUtils.Companion.showAlertSnackbar(activity, response.getMessage());
                        } else {
                            AppUtils.Companion.showAlertSnackbar(activity,  activity.getString(R.string.error_general));
                        }
                    }

                }
            });
        }catch (Exception e) {
            // Any exception while building or sending the request clears the loader and shows the
            // general error.
            e.printStackTrace();
            dialog.dismissDialogSafely();
            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
        }



    }

    /**
     * Opens a wa.me chat link made from the support number resource plus a fixed preset text;
     * ACTION_VIEW lets the system pick the handler.
     */
    private void openWhatsApp() {
        String url = "https://wa.me/" + activity.getResources().getString(R.string.whatsapp_support_number)
                + "?text=Init Remittance";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        activity.startActivity(intent);
    }

    /**
     * Starts a one-second CountDownTimer for the rest of the offer window and closes the activity
     * when it ends. Example: start 0, end 3,600,000 ms, now 1,800,000 ms gives remainingMillis
     * 1,800,000 and totalMillis 3,600,000; a tick at 1,800,000 ms shows "30:00" with progress 50,
     * which is not above 50, so the colours switch to ocher.
     */
    private void startOfferCountdown() {

       isTimerVisible.set(true); // Show the timer

        // The offer dates are subtracted from the current epoch time, so the provider must give
        // them in epoch milliseconds too.
        nowMillis = new Date().getTime();
        offerStartMillis = exchangeRate.getServiceProviderDto().getOfferStartingDate();
        offerEndMillis = exchangeRate.getServiceProviderDto().getOfferExpirationDate();
        remainingMillis = offerEndMillis - nowMillis;
        totalMillis = offerEndMillis - offerStartMillis;
        offerElapsedMillis = nowMillis - offerStartMillis;
        // Single-element arrays let the anonymous timer write these values, since captured locals
        // must be effectively final.
        long[] minutes = {0};
        long[] seconds = {0};

         // A remainingMillis at or below zero means the offer has already ended, and
         // CountDownTimer then finishes at once.
         countdownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onFinish() {
                // Cancelling inside onFinish and then finishing the activity ends the screen when
                // the time is up.
                countdownTimer.cancel();
                timerText.set("00:00"); // Set timer text to zero

                activity.finish(); // Close the activity when the offer expires
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Convert milliseconds to minutes and seconds

                minutes[0] = (millisUntilFinished / 1000) / 60;
                // Whole seconds are split into minutes and seconds, e.g. 899,999 ms is 899 s, that
                // is 14 min 59 s, which is under 15 and sets isTimerCritical.
                seconds[0] = (millisUntilFinished / 1000) % 60;
                if (minutes[0] < 15){
                    isTimerCritical.set(true); // Set to true if less than 15 minutes
                }
                else{
                    isTimerCritical.set(false); // Set to false if greater than or equal to 15 minutes
                }

                // Two digits each with US digits, e.g. 5 min 7 s shows "05:07"; minutes above 99
                // print in full.
                timerText.set(String.format(Locale.US, "%02d", minutes[0]) + ":" + String.format(Locale.US, "%02d", seconds[0]));

                // Remaining share of the whole offer period
                progressPercent = ((double) millisUntilFinished / totalMillis) * 100;
                // Progress is the share of the whole offer still left; above 50 uses the primary
                // colour, above 25 ocher, otherwise the badge colour.
                progressBar.set((float) progressPercent); // Update observable for progress bar/circle

                // Change color at thresholds (50%, 25%)
                if (progressPercent > 50) {
                    progressColor.set(activity.getResources().getColor(R.color.colorPrimary));
                    timerColor.set(activity.getResources().getColor(R.color.colorPrimary));
                } else if (progressPercent > 25) {
                    progressColor.set(activity.getResources().getColor(R.color.ocher));
                    timerColor.set(activity.getResources().getColor(R.color.ocher));

                }
               else{
               progressColor.set(activity.getResources().getColor(R.color.badge_background_color));
               timerColor.set(activity.getResources().getColor(R.color.badge_background_color));

                }

                // A tick with under one second left gives 0 and 0, so the screen may close here
                // before onFinish runs.
                if (minutes[0] == 0 && seconds[0] == 0) {
                    // Timer has ended
                    timerText.set("00:00");
                    countdownTimer.cancel();
                    activity.finish(); // Close the activity
                }
            }
        }.start();
    }


    /**
     * Builds the purpose picker once; its listener stores the picked model and sets the label by
     * precedence: local name, then option label, then the title-cased description from the model
     * value.
     */
    private void setupPurposeDialog() {
        purposeDialog = new SpinnerDialog(activity,
                activity.getResources().getString(R.string.label_purpose_of_transaction),
                activity.getResources().getString(R.string.btn_close));

        purposeDialog.setCancelable(true);
        purposeDialog.setSearchFocus(false);
        purposeDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String itemName) {
                // The cast expects each item shown in this dialog to be a
                // PurposeOfTransactionModel, which is what onPurposeClicked passes in.
                purposeModel = (PurposeOfTransactionModel) item;
                if (purposeModel.getLocalName() != null) {
                    purposeSelected.set(purposeModel.getLocalName());
                } else if (purposeModel.getOptLable() != null) {
                    purposeSelected.set(purposeModel.getOptLable());
                } else {
                    purposeSelected.set( AppUtils.Companion.toTitleCase(purposeModel.getValue().getAmieceDescription()));
                }
                 refreshDisplay();
            }
        });
    }

    private void refreshDisplay(){
    }

    /**
     * Builds, without showing, the source picker. Picking an item replaces sourceIncomeModel and
     * shows its local name, or its title-cased description when the local name is null.
     */
    private void showSourceDialog() {
        sourceDialog = new SpinnerDialog(activity,
                activity.getResources().getString(R.string.label_source_of_fund),
                activity.getResources().getString(R.string.btn_close));

        sourceDialog.setCancelable(true);
        sourceDialog.setSearchFocus(false);
        sourceDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String itemName) {
                sourceIncomeModel = (SourceIncomeModel) item;
                if (sourceIncomeModel.get_local_name() != null) {
                    sourceSelected.set(sourceIncomeModel.get_local_name());
                } else {
                    sourceSelected.set( AppUtils.Companion.toTitleCase(sourceIncomeModel.getDescription()));
                }

            }
        });
    }

    /**
     * Submission steps in order: VPN check, form gate, purpose check, then either a direct post
     * when isTransactionDone is set or a hand-off to FlexActivity.
     */
    public void onSubmit() {

            // An active VPN stops everything here, and nothing else is checked until it is off.
            if ( AppUtils.Companion.isVpnConnected(activity)) {
                vpnSheet.show(activity.getSupportFragmentManager(), "VPNBottomSheetDialog");
                return;
            }

        if (isFormValid.get()){

            if (isPurposeValid()) {

                // When the transaction is already flagged done, the flex screen is skipped and the
                // remittance is posted from here.
                if (isTransactionDone) {
                    submitRemittance();
                }else {

                    // Every value needed to rebuild a remittance request is forwarded under the
                    // keys the constructor reads, including totalRateBucket and meta.
                    Intent intent = new Intent(activity, FlexActivity.class);
                    intent.putExtra("totalRateBucket", totalRateBucket);
                    intent.putExtra("meta", meta);
                    if (purposeModel != null) {
                        // If purposeModel is not null, use its value for additionalBankRuleFiledId

                        intent.putExtra("additionalBankRuleFiledId", String.valueOf(purposeModel.getValue().getAdditionalBankRuleFiledId()));
                    } else {
                        // If purposeModel is null, use the existing additionalBankRuleFieldId
                        intent.putExtra("additionalBankRuleFiledId", additionalBankRuleFieldId);
                    }
                    intent.putExtra("isLoyaltyChecked", isLoyaltyChecked);
                    intent.putExtra("beneId", beneId);
                    intent.putExtra("couponCode", couponCode);
                    intent.putExtra("foreignCurrency", foreignCurrency);
                    intent.putExtra("domesticCurrency", domesticCurrency);
                    // Requires a loaded or picked source, since its id is read here before the
                    // activity starts.
                    intent.putExtra("sourceofIncomeId", String.valueOf(sourceIncomeModel.getSourceofIncomeId()));

                    // Check if purposeModel is not null before accessing its value
                    if (purposeModel != null) {
                        intent.putExtra("srlId", String.valueOf(purposeModel.getValue().getSrlId()));
                    } else {
                        // If purposeModel is null, use the existing srlId
                        intent.putExtra("srlId", srlId);
                    }
                    intent.putExtra("exchangeRateResponse", exchangeRate);
                    intent.putExtra("domesticCurrencyName", domesticCurrencyName);
                    intent.putExtra("foreignCurrencyName", foreignCurrencyName);
                    intent.putExtra("servicePackage", servicePackage);
                    intent.putExtra("isDom", isDomestic);
                    intent.putExtra("placeOrderId", placeOrderId);
                    intent.putExtra("isBeneDeductSelected", isBeneDeductSelected);
                    intent.putExtra("isBeneDeductBucketAvailable", isBeneDeductBucketAvailable);
                    intent.putExtra("flexFields", flexFields);
                    intent.putExtra("dynamicPricingModelJsonArray", dynamicPricingJson);
                    try {
                        activity.startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

            }


        }
        else{
            // First submit only marks the form and shows its messages

            isFormValid.set(true);
            // showFormError lets the layout show its messages; no request is made on this call.
            showFormError.set(true);
            refreshDisplay(); // Refresh the display to reflect changes


        }
    }

    /**
     * TextUtils.isEmpty treats null and empty the same, so a missing purpose blocks submission and
     * a snackbar explains why nothing happened.
     */
    private boolean isPurposeValid() {
        if (TextUtils.isEmpty(purposeSelected.get())) {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_purpose));


            return false; // Purpose is not valid
        }
        return true; // Purpose is valid
    }

    /**
     * Returns true only when CALL_PHONE is already granted; otherwise it asks with request code 1
     * and returns false, so the call happens on a later tap once allowed. The permission result is
     * not handled in this class.
     */
    public  boolean checkCallPermission() {
        if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted, request it
            ActivityCompat.requestPermissions( activity, new String[]{Manifest.permission.CALL_PHONE},
                    1);
            return false;
        } else {
            // Permission granted, you can make the call
            return true;
        }
    }

    /**
     * Reloads the cart list from the server. Success needs a non-null body and the response name
     * SUCCESS; entries under shoppingCartDetails are parsed one by one with Gson, and entries that
     * fail are skipped.
     */
    public void loadShoppingCart() {
        if (shoppingCartList.size() > 0) {
            // If the cart list is not empty, clear it before loading new data
            shoppingCartList.clear();
        }

        DialogManager dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getString(R.string.label_loading));

        ShoppingCartRequest request = new ShoppingCartRequest();

        request.execute(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onError(ApiError error) {
                dialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(JSONObject responseData, ResponseData response) {
                dialog.dismissDialogSafely();

                Gson gson = new Gson();

                try {
                    if (responseData != null && response != null && response.getName().equals("SUCCESS")) {

                        // isNull covers both an absent key and a JSON null before the array is
                        // read.
                        if (!responseData.isNull("shoppingCartDetails")
                                && responseData.getJSONArray("shoppingCartDetails").length() > 0) {

                            for (int i = 0; i < responseData.getJSONArray("shoppingCartDetails").length(); i++) {
                                try {
                                    ShoppingCartDetail data = gson.fromJson(responseData.getJSONArray("shoppingCartDetails")
                                            .getJSONObject(i).toString(), ShoppingCartDetail.class);
                                    shoppingCartList.add(data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }
                } catch (Exception e) {
                    // Any other failure is only logged, leaving whatever entries were already
                    // added.
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Reads the helpline number from session prefs and dials it; nothing happens when the
     * permission is not yet granted or the number is null.
     */
    public void onCallClicked(View view) {
        if  (checkCallPermission())  {
        if (AppSessionPrefs.Companion.initialize(activity).getHelplineNumber() != null) {
        String phone = AppSessionPrefs.Companion.initialize(activity).getHelplineNumber();
            callNumber(phone);
            }
        }
    }

    public void onWhatsAppClicked(View view) {
        openWhatsApp();
    }

    public void onContactClicked(View view) {
        ActivityNavigator.navigator.openContact(activity);
    }


    /**
     * Opens rate details with a bundle holding a fixed PB entry of EX.
     */
    public void onRateDetailsClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("PB", "EX");
        ActivityNavigator.navigator.openRateDetails(activity,bundle);
    }

    /**
     * Shows an info dialog whose text depends on isBeneDeductSelected; its OK handler only
     * dismisses it.
     */
    public void onBeneInfoClicked(View view) {
        if (isBeneDeductSelected) {
            DialogManager dialog = new DialogManager(activity);
            dialog.showInfoDialog(activity.getResources().getString(R.string.bene_msg), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialogSafely();
                }
            });
        } else {
            DialogManager dialog = new DialogManager(activity);
            dialog.showInfoDialog(activity.getResources().getString(R.string.no_bene_msg), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialogSafely();
                }
            });

        }
    }



    /**
     * Bound handler for the submit button, taking the same path as onSubmit.
     */
    public void onSubmitClicked(View view) {
        onSubmit();
    }

    public void onFaqClicked(View view) {
        ActivityNavigator.navigator.openFaq(activity);
    }

    public void onMoreInfoClicked(View view) {
        ActivityNavigator.navigator.openMoreInfo(activity);
    }


    /**
     * Rebuilds purposeList from the bundle options on every tap, so repeated taps don't add
     * duplicates. Whether or not a purpose is already shown, the picker opens only when at least
     * one option exists.
     */
    public void onPurposeClicked(View view) {
        purposeList.clear();
        if (additionListData != null) {
            // Unchecked cast: each element of additionListData is treated as a
            // PurposeOfTransactionModel.
            for (PurposeOfTransactionModel purpose : (ArrayList<PurposeOfTransactionModel>) additionListData) {
                purposeList.add(purpose);
            }
        }

        if (!TextUtils.isEmpty(purposeSelected.get())) {
            if (purposeList.size() > 0) {
                purposeDialog.showSpinner(purposeList);

            }

        }else {
            if (additionListData !=null && additionListData.size() > 0) {
                if (purposeList.size() > 0) {
                    purposeDialog.showSpinner(purposeList);

                }
            }
            }

    }

    /**
     * Opens the source picker only when a source label is shown and the list has loaded, passing a
     * fresh copy so the picker matches sourceIncomeList at tap time.
     */
    public void onSourceClicked(View view) {
        if (!TextUtils.isEmpty(sourceSelected.get())) {
            if (sourceIncomeList.size() > 0) {
                if (selectedSourceList.size() > 0) {
                    selectedSourceList.clear();
                }

                for (SourceIncomeModel source : (ArrayList<SourceIncomeModel>) sourceIncomeList) {
                    selectedSourceList.add(source);
                }

                sourceDialog.showSpinner(selectedSourceList);

            }
        }


    }








}

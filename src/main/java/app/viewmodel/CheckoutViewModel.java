/*
 * Drives a checkout screen that holds two kinds of pending items, remittance applications in
 * cartDetails and fx orders in cartModels, each loaded by its own request and shown through
 * ObservableField bindings. The constructor reads intent extras and session preferences, starts
 * the bank-account, cart, fx-order and address loads, and installs the listeners the layout binds
 * to. Each callback parses its JSON with Gson into the shared lists and then refreshes totals,
 * counts and visibility flags. An address load leads to a time-slot load, and deleting an item
 * clears its list and reloads it. Payment buttons copy a payment mode code from paymentModes into
 * paymentCode, check terms and VPN state, and then call submitRemittance or submitFxOrder, whose
 * responses open the next screen.
 */
package app.viewmodel;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.CouponCodeRequest;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.PaymentModeRequest;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.couponCode.CouponCodeFxOrderListAdapter;
import com.evvato.amxremit.couponCode.CouponCodeFxOrderListModel;
import com.evvato.amxremit.fxOrder.model.AddressModel;
import com.evvato.amxremit.fxOrder.model.ShoppingCartModel;
import com.evvato.amxremit.fxOrder.model.TimeSlotsModel;
import com.evvato.amxremit.interfaces.CartItemRemoveListener;
import com.evvato.amxremit.interfaces.CartTimeCompletionListener;
import com.evvato.amxremit.interfaces.DateTimeSelectionListener;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.interfaces.PayModeListener;
import com.evvato.amxremit.interfaces.WireTransferBankClickListener;
import com.evvato.amxremit.model.BankAccountListModel;
import com.evvato.amxremit.model.DebitCardPaymodeModel;
import com.evvato.amxremit.model.PaymentModeModel;
import com.evvato.amxremit.model.UserProfile;
import com.evvato.amxremit.onlineShoppingCart.model.ShoppingCartDetail;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;

import app.adapter2.CartItemAdapter;
import app.adapter2.RemittanceItemAdapter;
import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;
import app.remittance.request.CartPayRequest;
import app.remittance.request.WtAccountListRequest;
import kotlin.Unit;
import locale.LanguageCode;
import requests.AddressListRequest;
import requests.ApplicationListRequest;
import requests.CheckoutRequest;
import requests.ApplicationRemoveRequest;
import requests.SlotsListRequest;
import shoppingcart.ShoppingCartRequest;
import shoppingcart.DeleteRemittanceRequest;
import ui.dialogs.VpnBottomSheet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the CartTimeCompletionListener handed to every remittance row, so a row whose
 * time runs out calls back into onTimeOver here.
 */
public class CheckoutViewModel implements CartTimeCompletionListener {

    /**
     * Starts true and is cleared only when the address request succeeds with an empty list, so the
     * layout can offer to add an address.
     */
    public final ObservableField<Boolean> hasAddressFlag = new ObservableField<>(true);
    public final ObservableField<CompoundButton.OnCheckedChangeListener> termsCheckedChangeFlag = new ObservableField<>();
    public final ObservableField<CartItemAdapter> cartItemsObservable = new ObservableField<>();
    public final ObservableField<String> addressNameText = new ObservableField<>();
    public final ObservableField<String> deliveryAddressText = new ObservableField<>();
    public final ObservableField<String> addressTypeText = new ObservableField<>();
    public final ObservableField<String> deliveryChargesText = new ObservableField<>();
    public final ObservableField<String> discountText = new ObservableField<>();
    public final ObservableField<String> totalNetAmountLabel = new ObservableField<>();
    public final ObservableField<String> deliveryTotalText = new ObservableField<>();
    public final ObservableField<String> totalFeesLabel = new ObservableField<>();
    public final ObservableField<String> timeSlotText = new ObservableField<>();
    public final ObservableField<String> payNowLabel = new ObservableField<>();
    /**
     * Date of the second time-slot entry, set by applyTimeSlots and passed to the date picker
     * together with the chosen date and slot.
     */
    private String slotDate;
    private BaseActivity activity;
    private DialogManager loadingDialog;
    /**
     * Fx order items from the application-list response. loadFxOrders clears and refills it, and
     * it feeds the row adapter, the checkout request and the edit screen.
     */
    private ArrayList<ShoppingCartModel> cartModels = new ArrayList<>();
    /**
     * Row view models for cartModels. refreshCartItems rebuilds this list from scratch each time.
     */
    private ArrayList<CartItemViewModel> cartItemAdapterList = new ArrayList<>();
    /**
     * Addresses from the address request. Entries are appended and never removed here, and the
     * list is handed whole to the address chooser screen.
     */
    private ArrayList<AddressModel> addressList = new ArrayList<>();
    public final ObservableField<RadioGroup.OnCheckedChangeListener> radioGroupObservable = new ObservableField<>();
    /**
     * Terms checkbox state for the fx order flow, checked by onFxOrderCheckoutClick. The
     * remittance payments read the separate termsAccepted field.
     */
    public final ObservableField<Boolean> termsCheckedFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> rememberMeFlag = new ObservableField<>();
    public final ObservableField<Boolean> remittanceListVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> addRemittanceVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> remittanceSubmitVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> fxOrderVisible = new ObservableField<>(true);
    /**
     * The remittance totals below start empty and are filled by loadCart. buildPaymentBundle and
     * the checkout analytics read them back as display strings, currency code included.
     */
    public final ObservableField<String> totalPayableText = new ObservableField<>("");
    public final ObservableField<String> totalFeesText = new ObservableField<>("");
    public final ObservableField<String> promotionText = new ObservableField<>("");
    public final ObservableField<String> otherChargesText = new ObservableField<>("");
    public final ObservableField<String> netFeesText = new ObservableField<>("");
    public final ObservableField<String> rebateText = new ObservableField<>("");
    public final ObservableField<String> totalAmountText = new ObservableField<>("");
    public final ObservableField<CompoundButton.OnCheckedChangeListener> termsAcceptedObservable = new ObservableField<>();
    public final ObservableField<Boolean> addressSaveFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> remittanceFlowFlag = new ObservableField<>(true);
    public final ObservableField<Boolean> addressFormVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> otherChargesVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> netFeesVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> rebateVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> remittanceListFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> emptyRemittanceFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> fxListFlag = new ObservableField<>(true);
    public final ObservableField<Boolean> emptyCartFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> emptyFxFlag = new ObservableField<>(false);
    public final ObservableField<RemittanceItemAdapter> fxOrderListObservable = new ObservableField<>();
    /**
     * Holds parsed time-slot entries despite its name. loadTimeSlots appends to it and
     * applyTimeSlots reads its first two entries.
     */
    private ArrayList<TimeSlotsModel> fxOrderList = new ArrayList<>();
    /**
     * Row view models for cartDetails. Each row gets this object as its time listener, and close()
     * stops all of them.
     */
    private ArrayList<CartItemViewModel2> cartItemViewModels = new ArrayList<>();
    private AddressModel selectedAddress;
    /**
     * Address id passed in the intent extras. A non-zero value makes selectDefaultAddress prefer
     * that address over the one flagged as default.
     */
    public int requestedAddressId = 0;
    /**
     * Id of the address on screen. It stays 0 until an address is shown, and 0 blocks the fx order
     * checkout.
     */
    private int selectedAddressId = 0;
    public Boolean isLoggedInFlag = false;
    VpnBottomSheet vpnSheet;
    /**
     * Remittance items from the cart response, kept sorted by the RemittanceIdDescComparator.
     * Index 0 supplies the per-item values for buildPaymentBundle.
     */
    private ArrayList<ShoppingCartDetail> cartDetails = new ArrayList<>();
    public final ObservableField<SpannableString> cartPriceObservable = new ObservableField<>();
    private AppSessionPrefs appPrefs;
    /**
     * Payment modes from the cart response. The pay buttons scan it for their code, and an absent
     * code leaves paymentCode unchanged.
     */
    private ArrayList<PaymentModeModel> paymentModes=new ArrayList<>();
    private String currencyCode;
    /**
     * slotDateTime and selectedDate both start from the first usable slot's date. Only
     * selectedDate changes when the user picks another slot.
     */
    private String slotDateTime;
    private String selectedDate;
    private String slotTime;
    /**
     * Total from the fx order response, kept as a string so it can be sent back unchanged in the
     * checkout request.
     */
    private String totalNetAmount;
    public final ObservableField<String> remittanceTitle = new ObservableField<>();
    public final ObservableField<String> fxOrderTitle = new ObservableField<>();
    /**
     * The two counters feed the tab titles, for example "(3)" after three fx orders are parsed.
     */
    private int remittanceCount = 0;
    private int fxOrderCount = 0;
    /**
     * True when the cart held exactly one remittance at the last refresh. It decides whether a
     * successful delete opens the add-remittance screen or reloads the cart.
     */
    private boolean singleRemittanceItem=false;
    private FloatingActionMenu paymentMenu = null;
    /**
     * Payment mode code sent with each application in submitRemittance. The click handlers set it
     * before submitting, and a debit-card choice replaces it with the specific mode's code.
     */
    private String paymentCode=null;
    public final ObservableField<Boolean> fxAllowedFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> remittanceEnabled= new ObservableField<>(false);
    public final ObservableField<Boolean> debitCardEnabled= new ObservableField<>(false);
    public final ObservableField<Boolean> wireTransferEnabled= new ObservableField<>(false);
    /**
     * Taken from the cart response key "booWuTc" and forwarded under the same key whenever the
     * terms screen is opened.
     */
    private boolean wireTermsRead = false;

    public final ObservableField<CouponCodeFxOrderListAdapter> couponAdapterObservable = new ObservableField<>();
    /**
     * The same list instance is given to the coupon adapter in the constructor, and loadCoupons
     * clears and refills it.
     */
    private ArrayList<CouponCodeFxOrderListModel> couponCodes = new ArrayList<>();
    public final ObservableField<Boolean> couponSelectedFlag = new ObservableField<>(false);
    public final ObservableField<CouponCodeFxOrderListModel> selectedCoupon = new ObservableField<>();
    /**
     * Controls whether the coupon section is expanded. loadCoupons flips it on success and
     * onCouponToggleClick closes it.
     */
    public final ObservableField<Boolean> couponToggleFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> hasCouponsFlag = new ObservableField<>(true);
    public final ObservableField<Boolean> freeTextCouponFlag = new ObservableField<>(false);
    public final ObservableField<String> couponTextObservable = new ObservableField<>();
    public final ObservableField<Boolean> couponVisibleFlag = new ObservableField<>(false);
    /**
     * Set from the "fromActivity" extra. "REMITTANCE" (any case) opens the remittance tab, and any
     * other value opens the fx order tab.
     */
    public String fromActivity="";
    /**
     * Net collection and loyalty amounts are kept as the raw response strings and passed unchanged
     * to CartPayRequest.
     */
    private String netCollectionAmount=null;
    private String loyaltyPointAmount=null;
    private String languageCode=null;
    /**
     * Remittance terms checkbox state, written by the listener in termsAcceptedObservable and
     * required by every remittance pay button.
     */
    private boolean termsAccepted=false;
    private boolean singleCartItem=false;
    /**
     * Cart warning text. When present, the kiosk and online buttons show a confirm dialog before
     * paying, and a successful remittance delete clears it.
     */
    private String warningMessage=null;
    private boolean debitCardAvailable=false;
    /**
     * Set when the cart response reports addToCart false. From then on, switching to the
     * remittance tab keeps the add button hidden.
     */
    private boolean addToCartRequired=false;
    /**
     * Wire-transfer bank accounts, appended by loadBankAccounts and shown by onWireTransferClick.
     */
    private ArrayList<BankAccountListModel> bankAccounts=new ArrayList<>();
    /**
     * Debit-card payment modes, cleared and refilled on each successful loadDebitCardPaymodes
     * response.
     */
    private ArrayList<DebitCardPaymodeModel> debitCardPaymodes=new ArrayList<>();


    /**
     * Work here runs in a fixed order: view lookup and labels first, then tab flags from the
     * intent, then the four loads, then listeners. The loads come before selectDefaultAddress, so
     * an address list already filled by then can be used.
     */
    public CheckoutViewModel(BaseActivity activity, boolean isLoggedInFlag) {
        this.activity = activity;
        this.isLoggedInFlag = isLoggedInFlag;
        vpnSheet = new VpnBottomSheet(activity);

        // The adapter takes a Kotlin function type, so the lambda must return Unit.INSTANCE.
        // Tapping a coupon routes to onCouponSelected, which reloads the fx orders with that
        // coupon.
        couponAdapterObservable.set(new CouponCodeFxOrderListAdapter(activity, model -> {
            onCouponSelected(model);
            return Unit.INSTANCE;
        }));
        if (couponAdapterObservable.get() != null)
            couponAdapterObservable.get().submitList(couponCodes);

        loadingDialog = new DialogManager(activity);
        payNowLabel.set(activity.getResources().getString(R.string.btn_pay_now));
        appPrefs = new AppSessionPrefs();
        // Fx orders are offered only when the session preferences allow them. Otherwise
        // fxAllowedFlag keeps its false default.
        if (AppSessionPrefs.COMPANION.initialize(activity).isFxOrderAllowed()){
            fxAllowedFlag.set(true);
        }
        // The activity must already show a layout containing R.id.menu_yellow. Otherwise the
        // lookup yields null and the next call throws.
        paymentMenu = (FloatingActionMenu) activity.findViewById(R.id.menu_yellow);
        paymentMenu.setClosedOnTouchOutside(true);
        // Both counts are still 0 here, so the titles read "(0)" until loadCart and loadFxOrders
        // replace them.
        remittanceTitle.set(activity.getResources().getString(R.string.title_remittance)+" ("+String.valueOf(remittanceCount)+")");
        fxOrderTitle.set(activity.getResources().getString(R.string.lable_fx_order)+" ("+String.valueOf(fxOrderCount)+")");

        // When the app_country resource is OMAN and VAT applies, the fee label gets the stored VAT
        // percent followed by "% )", or a literal 5 when no percent is stored. Every other case
        // uses the plain fee label.
        if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")&&AppSessionPrefs.COMPANION.initialize(activity).isVatApplicable()){
            if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")&&AppSessionPrefs.COMPANION.initialize(activity).getVatPercent()!=null){
                totalFeesLabel.set(activity.getResources().getString(R.string.label_total_net_trnx_fee_omn_vat)+" "+AppSessionPrefs.COMPANION.initialize(activity).getVatPercent()+"% )");
            }else {
                totalFeesLabel.set(activity.getResources().getString(R.string.label_total_net_trnx_fee_omn_vat)+" 5% )");
            }
        }else {
            totalFeesLabel.set(activity.getResources().getString(R.string.label_total_net_trnx_fee));
        }



        // The colors and icon are swapped before toggle(true), so they reflect the state the menu
        // is about to enter. Closing the menu also resets the pay button label.
        paymentMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!paymentMenu.isOpened()) {
                    paymentMenu.setMenuButtonColorNormal(activity.getResources().getColor(R.color.black));
                    paymentMenu.setMenuButtonColorPressed(activity.getResources().getColor(R.color.black));
                    paymentMenu.getMenuIconView().setImageResource(R.drawable.ic_plus_new);
                } else {
                    paymentMenu.setMenuButtonColorNormal(activity.getResources().getColor(R.color.colorPrimary));
                    paymentMenu.setMenuButtonColorPressed(activity.getResources().getColor(R.color.colorPrimary));
                    paymentMenu.getMenuIconView().setImageResource(R.drawable.ic_send_money_white);
                    payNowLabel.set(activity.getResources().getString(R.string.btn_pay_now));
                }
                paymentMenu.toggle(true);
            }
        });

        // The profile's quote currency name is preferred, and the dom_cur resource is the fallback
        // when any link in the profile chain is null. Every amount label below appends this code.
        if (appPrefs != null && appPrefs.getProfile() != null && appPrefs.getProfile().getCurrencyModel() != null && appPrefs.getProfile().getCurrencyModel().getQuoteName() != null) {
            currencyCode = appPrefs.getProfile().getCurrencyModel().getQuoteName();
        }else {
            currencyCode = activity.getResources().getString(R.string.dom_cur);
        }

        // getInt returns 0 for a missing key, so 0 means no requested address and the
        // default-address rule applies.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getInt("addressId") != 0) {
            requestedAddressId = activity.getIntent().getExtras().getInt("addressId");
        }

        if (activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getString("fromActivity") != null) {
            fromActivity = activity.getIntent().getExtras().getString("fromActivity");

        }

        // The remittance branch shows the remittance list and both of its buttons and hides the fx
        // order section, while every other value does the reverse. In the else branch
        // debitCardAvailable is still false at this point, so remittanceEnabled keeps its current
        // value.
        if (fromActivity != null) {
            if (fromActivity.equalsIgnoreCase("REMITTANCE")) {
                remittanceFlowFlag.set(true);
                remittanceListVisible.set(true);
                addRemittanceVisible.set(true);
                remittanceSubmitVisible.set(true);
                fxOrderVisible.set(false);

            } else {
                remittanceFlowFlag.set(false);
                remittanceListVisible.set(false);
                if (debitCardAvailable)
                    remittanceEnabled.set(false);
                addRemittanceVisible.set(false);
                remittanceSubmitVisible.set(false);
                fxOrderVisible.set(true);
            }
        } else {
            remittanceFlowFlag.set(false);
            remittanceListVisible.set(false);
            remittanceEnabled.set(false);
            addRemittanceVisible.set(false);
            remittanceSubmitVisible.set(false);
            fxOrderVisible.set(true);
        }

        Date presentTime = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        // All four requests start here. Their callbacks fill the lists and totals, and each
        // callback can arrive in any order relative to the others.
        loadBankAccounts();
        loadCart();
        loadFxOrders();
        loadAddresses();

        // Mirrors the fx terms checkbox into termsCheckedFlag, which onFxOrderCheckoutClick checks
        // before submitting.
        termsCheckedChangeFlag.set(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    termsCheckedFlag.set(true);
                } else {
                    termsCheckedFlag.set(false);
                }
            }
        });

        // Chooses and shows an address from whatever addressList holds at this moment.
        // loadAddresses calls it again when its own response arrives.
        selectDefaultAddress();

        // Switching tabs sets the visibility flags of both sections. The add-remittance button
        // stays hidden after a cart response that reported addToCart false.
        radioGroupObservable.set(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.remittanceViewRB) {
                    remittanceListVisible.set(true);
                    remittanceSubmitVisible.set(true);
                    if (addToCartRequired){
                        addRemittanceVisible.set(false);
                    }else {
                        addRemittanceVisible.set(true);
                    }

                    fxOrderVisible.set(false);
                    remittanceEnabled.set(true);

                } else if (checkedId == R.id.fxOrderViewRB) {
                    remittanceListVisible.set(false);
                    remittanceSubmitVisible.set(false);
                    remittanceEnabled.set(false);
                    addRemittanceVisible.set(false);
                    fxOrderVisible.set(true);
                }

            }
        });
        // The terms sentence becomes a link over a fixed character range chosen per session
        // language. Each range must match the localized terms_message text, or the link covers the
        // wrong words.
        try {
            SpannableString cartPriceSpan = new SpannableString(activity.getString(R.string.terms_message));
            languageCode = AppSessionPrefs.COMPANION.initialize(activity).getLanguage();
            // Each ClickableSpan reads wireTermsRead when it is clicked, not when it is built, so
            // it passes the value from the latest cart response.
            if (languageCode != null && languageCode.equals(LanguageCode.English.language)) {
                ClickableSpan cps = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("booWuTc", wireTermsRead);
                        ActivityNavigator.COMPANION.openTerms(activity, bundle);

                    }
                };

                cartPriceSpan.setSpan(cps, 30, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (languageCode != null && languageCode.equals(LanguageCode.Arabic.language)) {
                ClickableSpan cps = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("booWuTc", wireTermsRead);
                        ActivityNavigator.COMPANION.openTerms(activity, bundle);

                    }
                };

                cartPriceSpan.setSpan(cps, 19, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (languageCode != null && languageCode.equals(LanguageCode.Hindi.language)) {
                ClickableSpan cps = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("booWuTc", wireTermsRead);
                        ActivityNavigator.COMPANION.openTerms(activity, bundle);

                    }
                };

                cartPriceSpan.setSpan(cps, 23, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (languageCode != null && languageCode.equals(LanguageCode.Bengali.language)) {
                ClickableSpan cps = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("booWuTc", wireTermsRead);
                        ActivityNavigator.COMPANION.openTerms(activity, bundle);

                    }
                };

                cartPriceSpan.setSpan(cps, 25, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (languageCode != null && languageCode.equals(LanguageCode.Gujarati.language)) {
                ClickableSpan cps = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("booWuTc", wireTermsRead);
                        ActivityNavigator.COMPANION.openTerms(activity, bundle);

                    }
                };

                cartPriceSpan.setSpan(cps, 25, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (languageCode != null && languageCode.equals(LanguageCode.Telugu.language)) {
                // The Telugu link runs from offset 29 to the end of the string, and it also sends
                // FxOrder false.
                ClickableSpan cps = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("FxOrder",false);
                        bundle.putBoolean("booWuTc", wireTermsRead);
                        ActivityNavigator.COMPANION.openTerms(activity, bundle);

                    }
                };

                cartPriceSpan.setSpan(cps, 29, cartPriceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (languageCode != null && languageCode.equals(LanguageCode.Marathi.language)) {
                // The Marathi link opens the terms screen with a null bundle, so neither FxOrder
                // nor booWuTc is passed.
                ClickableSpan cps = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        ActivityNavigator.COMPANION.openTerms(activity, null);

                    }
                };

                cartPriceSpan.setSpan(cps, 23, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (languageCode != null && languageCode.equals(LanguageCode.Sinhala.language)) {
                ClickableSpan cps = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("FxOrder",false);
                        bundle.putBoolean("booWuTc", wireTermsRead);
                        ActivityNavigator.COMPANION.openTerms(activity, bundle);

                    }
                };

                cartPriceSpan.setSpan(cps, 25, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                ClickableSpan cps = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("booWuTc", wireTermsRead);
                        ActivityNavigator.COMPANION.openTerms(activity, bundle);

                    }
                };

                cartPriceSpan.setSpan(cps, 30, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cartPriceObservable.set(cartPriceSpan);

            // Only this listener writes termsAccepted. Because it is set inside the try, an
            // exception from setSpan leaves the terms checkbox without a listener.
            termsAcceptedObservable.set(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    termsAccepted = isChecked;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns rate minus cur, rounded through roundToScale with scale 3 and parsed back to double.
     * With 12.5 and 1.25 for rate and cur, it returns 11.25.
     */
    private double computeRoundedDifference(double cur, double rate) {
        return Double.parseDouble(AppUtils.COMPANION.roundToScale(3, rate - cur));
    }


    //fetch the available payment Modes
    private void loadDebitCardPaymodes() {
        // The loading dialog is separate from the pay-mode dialog shown later, so each can be
        // dismissed on its own.
        final DialogManager payModesDialog = new DialogManager(activity);
        payModesDialog.showLoading(activity.getResources().getString(R.string.label_loading));

        new PaymentModeRequest().fetchPaymentModes(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                payModesDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object responseObject, ResponseData responseHeader) {
                JSONArray response = (JSONArray) responseObject;
                payModesDialog.dismissDialogSafely();
                Gson gson = new Gson();
                // Success is judged by the header name alone. The cast above assumes the payload
                // is a JSONArray.
                if (responseHeader != null && responseHeader.getName() != null && responseHeader.getName().equalsIgnoreCase("SUCCESS")) {
                    // Clearing first means a second tap does not duplicate modes. An entry that
                    // fails to parse is skipped and the rest are still added.
                    if (debitCardPaymodes.size()>0)
                        debitCardPaymodes.clear();

                    for (int i = 0; i < response.length(); i++) {
                        try {
                            DebitCardPaymodeModel payMode = gson.fromJson(response.getJSONObject(i).toString(), DebitCardPaymodeModel.class);
                            debitCardPaymodes.add(payMode);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    System.out.println(debitCardPaymodes.toString());
                    DialogManager payModeDialog = new DialogManager(activity);
                    // Picking a mode replaces paymentCode with that mode's own code, then submits
                    // as a remittance payment. The submit's analytics then take the non-"PK"
                    // branch unless that code is "PK".
                    payModeDialog.showPayModeDialog(debitCardPaymodes, new PayModeListener() {
                        @Override
                        public void onPayModeSelected(DebitCardPaymodeModel debitCardPaymodeModel) {
                            payModeDialog.dismissDialogSafely();
                            paymentCode=debitCardPaymodeModel.getPaymentModeCode();
                            System.out.println(paymentCode);
                            submitRemittance(null,true);
                        }

                        @Override
                        public void onCloseClicked() {
                            payModeDialog.dismissDialogSafely();
                        }
                    });
                } else if (responseHeader.getMessage() != null) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, responseHeader.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                }

            }
        });

    }


    /**
     * Fetches the coupon list and the free-text option, then opens or forces the coupon section.
     * couponCodes is cleared before the request, so a failed request leaves it empty.
     */
    private void loadCoupons() {

        couponCodes.clear();
        final DialogManager dialog = new DialogManager(activity);
        dialog.showLoading(activity.getResources().getString(R.string.label_loading));

        new CouponCodeRequest().fetchCouponCodes(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object errorObject) {
                // The error object is cast to ApiError, and its message is preferred over the
                // general error text.
                ApiError error = (ApiError) errorObject;
                if (dialog != null) {
                    dialog.dismissDialogSafely();
                }
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            @Override
            public void onResponse(Object responseObject, ResponseData responseHeader) {
                JSONObject response = (JSONObject) responseObject;
                dialog.dismissDialogSafely();
                // An empty or null payload shows the general error only when the header exists and
                // carries no message.
                if (response != null && response.length() > 0) {
                    Gson gson = new Gson();
                    try {
                        JSONArray couponArray = response.optJSONArray("fxCouponCodeList");
                        boolean freeText = response.optBoolean("fxCouponFreeTextDisplay", false);
                        boolean userEntrable = response.optBoolean("couponUserEntrable", false);

                        // A missing or empty "fxCouponCodeList" marks the user as having no
                        // coupons. Otherwise each entry is parsed into couponCodes.
                        if (couponArray == null || couponArray.length() == 0) {
                            hasCouponsFlag.set(false);
                        } else {
                            hasCouponsFlag.set(true);
                            for (int j = 0; j < couponArray.length(); j++) {
                                CouponCodeFxOrderListModel coupon = gson.fromJson(couponArray.getJSONObject(j).toString(), CouponCodeFxOrderListModel.class);
                                couponCodes.add(coupon);
                            }
                        }
                        freeTextCouponFlag.set(freeText);
                        // hasCouponsFlag is recomputed from the list itself, so it ends up false
                        // even if the array was present but nothing got added.
                        hasCouponsFlag.set(!couponCodes.isEmpty());

                        // If coupons or free text exist, the toggle flips. From the collapsed
                        // state this opens the section.
                        if (hasCouponsFlag.get() || freeTextCouponFlag.get()) {
                            couponToggleFlag.set(!couponToggleFlag.get());
                        }
                        // With neither coupons nor free text, the section is forced visible and
                        // open. For example, an empty array with free text false gives
                        // couponVisibleFlag true and couponToggleFlag true.
                        if (!hasCouponsFlag.get() && !freeTextCouponFlag.get()) {
                            couponVisibleFlag.set(true);
                            couponToggleFlag.set(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (responseHeader != null && TextUtils.isEmpty(responseHeader.getMessage())) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }
        });
    }


    /**
     * Needs at least two entries. Entry 1 always supplies slotDate, and the initial selection is
     * entry 0 when its slot list is non-empty, otherwise entry 1's first slot.
     */
    private void applyTimeSlots(ArrayList<TimeSlotsModel> timeSlots) {
        slotDate = timeSlots.get(1).getDate();
        // Example: if entry 0 has slots ["10-12"], the text becomes entry 0's date plus " |
        // 10-12". If entry 0's list is null or empty, entry 1's date and its first slot are used
        // instead.
        if (timeSlots.get(0).getTimeSlot() != null) {
            if (timeSlots.get(0).getTimeSlot().size() != 0) {
                slotDateTime = timeSlots.get(0).getDate();
                selectedDate = timeSlots.get(0).getDate();
                slotTime = timeSlots.get(0).getTimeSlot().get(0);
            } else {
                slotDateTime = timeSlots.get(1).getDate();
                selectedDate = timeSlots.get(1).getDate();
                slotTime = timeSlots.get(1).getTimeSlot().get(0);
            }
        } else {
            slotDateTime = timeSlots.get(1).getDate();
            selectedDate = timeSlots.get(1).getDate();
            slotTime = timeSlots.get(1).getTimeSlot().get(0);

        }
        timeSlotText.set(selectedDate + " | " + slotTime);// set the initial date and time for selection
    }

    /**
     * Requires selectedAddress to be set. It updates selectedAddressId, requests time slots for
     * that id, and fills the name, delivery-address and address-type labels.
     */
    private void showSelectedAddress() {
        selectedAddressId = selectedAddress.getAddressId();
        StringBuilder builder = new StringBuilder();
        StringBuilder header = new StringBuilder();
        // The slot request starts before the labels are filled, so each address shown triggers one
        // slot request.
        loadTimeSlots(String.valueOf(selectedAddressId));// gets the time slot for the selected address
        if (selectedAddress.getBlockNo() != null)
            header.append(selectedAddress.getBlockNo()).append(", ");
        if (selectedAddress.getStreet() != null)
            header.append(selectedAddress.getStreet()).append(", ");
        if (selectedAddress.getHouse() != null)
            header.append(selectedAddress.getHouse()).append(", ");
        if (selectedAddress.getLocalContactCity() != null)
            header.append(selectedAddress.getLocalContactCity()).append(", ");
        if (selectedAddress.getLocalContactDistrict() != null)
            header.append(selectedAddress.getLocalContactDistrict()).append(", ");
        if (selectedAddress.getLocalContactState() != null)
            header.append(selectedAddress.getLocalContactState()).append(", ");
        if (selectedAddress.getLocalContactCountry() != null)
            header.append(selectedAddress.getLocalContactCountry());
        // Present name parts are joined with a trailing space after the first and middle names.
        // For example, first "A" and last "B" give "A B".
        if (selectedAddress.getFirstName() != null)
            builder.append(selectedAddress.getFirstName() + " ");
        if (selectedAddress.getMiddleName() != null)
            builder.append(selectedAddress.getMiddleName() + " ");
        if (selectedAddress.getLastName() != null)
            builder.append(selectedAddress.getLastName());
        // deliveryAddressText changes only when the address has a delivery address, otherwise the
        // previous text stays.
        if (selectedAddress.getDeliveryAddress() != null)
            deliveryAddressText.set(selectedAddress.getDeliveryAddress());
        addressNameText.set(builder.toString());
        // An address DTO whose code is "LHA" (any case) shows the home label, any other code shows
        // the office label, and a missing DTO also shows home.
        if (selectedAddress.getAddressDto() != null) {
            if (selectedAddress.getAddressDto().getCode().equalsIgnoreCase("LHA")) {
                addressTypeText.set(activity.getResources().getString(R.string.label_home));
            } else addressTypeText.set(activity.getResources().getString(R.string.label_office));
        } else {
            addressTypeText.set(activity.getResources().getString(R.string.label_home));
        }
    }

    /**
     * Picks which address to show. The requested id wins, then an address flagged as default with
     * a non-null type, then the first entry. Once selectedAddress is set it stays set, so later
     * calls with no match keep the current address.
     */
    private void selectDefaultAddress() {
        try {
            // Every matching entry is shown in turn, so the last match in list order ends up
            // selected, and each match starts its own slot request.
            if (requestedAddressId != 0) {
                for (AddressModel addressModel : addressList) {
                    if (requestedAddressId == addressModel.getAddressId()) {
                        selectedAddressId = addressModel.getAddressId();
                        selectedAddress = addressModel;
                        showSelectedAddress();
                    }
                }
                // Falls back to the first address when nothing matched. With an empty list, get(0)
                // throws and the catch below leaves the address fields unchanged.
                if (selectedAddress == null) {
                    selectedAddress = addressList.get(0);
                    showSelectedAddress();
                }
            } else {
                // Default addresses are accepted only when their address type is non-null, and the
                // last qualifying one in list order wins.
                for (AddressModel addressModel : addressList) {
                    if (addressModel.getAdressType() != null && addressModel.isDefault()) {
                        selectedAddress = addressModel;
                        showSelectedAddress();
                    }
                }
                if (selectedAddress == null) {
                    selectedAddress = addressList.get(0);
                    showSelectedAddress();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies customer, cart-total and first-item details into the given bundle and returns that
     * same bundle. It needs a stored profile and at least one item in cartDetails.
     */
    public Bundle buildPaymentBundle(Bundle bundle) {
       String civilId= AppSessionPrefs.COMPANION.initialize(activity).getCivilId();
       UserProfile profile=AppSessionPrefs.COMPANION.initialize(activity).getProfile();
       String customerName=profile.getFirstName()+" "+profile.getLastName();
       // The mobile number is sent with "+965" prepended to the stored mobile.
       String customerMobile="+965"+profile.getMobile();
       // Per-item keys describe only the first cart item after sorting, even when the cart holds
       // several.
       ShoppingCartDetail shoppingCartDetail=cartDetails.get(0);
       // When the bonus applies, its bonus-inclusive amount string is used as the receive amount.
       // Otherwise the plain foreign amount is used.
       String receiveAmount=(shoppingCartDetail.isFcBonusApplied())?String.valueOf(shoppingCartDetail.getFcTrnxAmountWithBonusStr()):String.valueOf(shoppingCartDetail.getForeignTranxAmount());

        bundle.putString("CivilID",civilId);
        bundle.putString("CustomerName",customerName);
        bundle.putString("MobileNumber",customerMobile);
        bundle.putString("TotalAmountTobePaid",totalPayableText.get());
        bundle.putString("TotalTransactionFees",totalFeesText.get());
        bundle.putString("TotalPromotionDiscount",promotionText.get());
        bundle.putString("TotalOtherCharges",otherChargesText.get());
        bundle.putString("TotalNetTranxFee",netFeesText.get());
        bundle.putString("TotalRebateComm",rebateText.get());
        bundle.putString("TotalAmount",totalAmountText.get());
        bundle.putString("Application Id",String.valueOf(shoppingCartDetail.getRemittanceApplicationId()));
        bundle.putString("LocalCurrency",String.valueOf(shoppingCartDetail.getLocalCurrencyCode()));
        bundle.putString("ForeignCurrency",String.valueOf(shoppingCartDetail.getForeignCurrencyCode()));
        bundle.putString("LocalAmount",String.valueOf((shoppingCartDetail.getLocalTranxAmount())));
        bundle.putString("ForeignAmount",String.valueOf(shoppingCartDetail.getForeignTranxAmount()));
        bundle.putString("BeneId",String.valueOf(shoppingCartDetail.getBeneficiaryId()));
        // isUpiBene is read inside a try, so a NullPointerException from that call records false
        // instead of aborting the bundle.
        try {
            bundle.putBoolean("isUPIBene",shoppingCartDetail.isUpiBene());
        }catch (NullPointerException npe){
            bundle.putBoolean("isUPIBene",false);
        }
        bundle.putString("BankName",AppUtils.COMPANION.toTitleCase(shoppingCartDetail.getBeneficiaryBank())+", "+AppUtils.COMPANION.toTitleCase(shoppingCartDetail.getBeneficiaryBranch()));
        bundle.putString("AccountNumber",shoppingCartDetail.getBeneficiaryAccountNo());
        bundle.putString("PurposeOfTransaction",shoppingCartDetail.getPurposeOfTrnx());
        bundle.putString("YouSend",String.valueOf(shoppingCartDetail.getLocalTranxAmount()));
        bundle.putString("TransactionFees",shoppingCartDetail.getLocalCommissionAmountStr());
        bundle.putString("PromotionDiscount",shoppingCartDetail.getPromotionDiscountStr());
        bundle.putString("MessageCharge",shoppingCartDetail.getOtherChargesStr());
        bundle.putString("NetTransactionFees",shoppingCartDetail.getTotalNetTrnxFeesStr());
        bundle.putString("FinalYouPay",String.valueOf(shoppingCartDetail.getLocalNextTranxAmount()));
        bundle.putString("ReceiveAmount",receiveAmount);
        return bundle;
    }

    /**
     * Loads the wire-transfer bank accounts shown by onWireTransferClick. It shows no loading
     * dialog and appends to bankAccounts without clearing it.
     */
    public void loadBankAccounts() {
        new WtAccountListRequest().execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object errorObject) {
                ApiError error = (ApiError) errorObject;
                if (!TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }

            }

            @Override
            public void onResponse(Object responseObject, ResponseData header) {
                JSONArray response = (JSONArray) responseObject;

                Gson gson = new Gson();

                // Success needs a non-null array and a header named exactly "SUCCESS". Entries
                // that fail to parse are skipped.
                if (response != null && header != null && header.getName() != null && header.getName().equals("SUCCESS")) {
                    for (int i = 0; i < response.length(); i++) {
                        BankAccountListModel bankAccount = null;
                        try {
                            bankAccount = gson.fromJson(response.getJSONObject(i).toString(), BankAccountListModel.class);
                            bankAccounts.add(bankAccount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Any other outcome shows the header's message if there is one, and the
                    // general error otherwise.
                    if (header != null) {
                        if (TextUtils.isEmpty(header.getMessage())) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                        } else {
                            AppUtils.COMPANION.showAlertSnackbar(activity, header.getMessage());
                        }
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }
        });
    }

    /**
     * Loads the saved addresses into addressList and then either selects one or, when none exist,
     * marks the user as having none.
     */
    public void loadAddresses() {
        final DialogManager loadAddressDialog = new DialogManager(activity);
        loadAddressDialog.showLoading(activity.getString(R.string.label_loading));

        new AddressListRequest().execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                loadAddressDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object responseObject, ResponseData header) {
                JSONArray response = (JSONArray) responseObject;
                loadAddressDialog.dismissDialogSafely();
                Gson gson = new Gson();
                // Success here is judged by the header id "200", unlike the cart calls, which
                // check the header name.
                if (response != null && header != null && header.getId().equals("200")) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            AddressModel address = gson.fromJson(response.getJSONObject(i).toString(), AddressModel.class);
                            addressList.add(address);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // With no addresses, slots are still requested using id "0", so the date
                    // picker has data even before an address is added.
                    if (addressList.size() == 0) {
                        hasAddressFlag.set(false);
                        loadTimeSlots("0");
                    } else {
                        // With addresses present, selection runs here, because the constructor's
                        // own call may have run before this list was filled.
                        selectDefaultAddress();
                    }
                } else if (header != null && TextUtils.isEmpty(header.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }


            }
        });

    }


    /**
     * Sends the fx order checkout with every application id, the chosen date, slot, address and
     * total, and the selected coupon type. On success it opens the URL returned in the header.
     */
    public void submitFxOrder() {
        final DialogManager timeSlotDialog = new DialogManager(activity);
        timeSlotDialog.showLoading(activity.getString(R.string.label_loading));

        new ArrayList<>();
        JSONArray applicationIds = new JSONArray();
        String applicationId = "";
        String couponCodeType="";

        // Each item adds one {"applicationId": id} object to the JSON array and one id to a comma
        // list that is used only for error analytics.
        for (ShoppingCartModel cartItem : cartModels) {
            JSONObject jsonObject = new JSONObject();
            try {
                applicationId += cartItem.getApplicationId() + (",");
                jsonObject.put("applicationId", cartItem.getApplicationId());
                applicationIds.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
       // Drops the trailing comma. For example, ids 11 and 12 build "11,12," and become "11,12",
       // while an empty cart stays "".
       String applicationIdList=(!applicationId.isEmpty()&&applicationId.endsWith(","))?applicationId.substring(0,applicationId.length()-1):applicationId;

        // With no coupon selected, an empty coupon type is sent.
        if (selectedCoupon.get() != null) {
            couponCodeType = selectedCoupon.get().getCouponCodeType();
        }

        final String finalApplicationIds = applicationIdList;

        // selectedDate and slotTime are whatever applyTimeSlots or the date picker last set.
        new CheckoutRequest(applicationIds, selectedDate, String.valueOf(selectedAddressId), slotTime, totalNetAmount, couponCodeType)
                .execute(new ApiClient.ResponseListener() {
                    @Override
                    public void onError(Object error) {
                        timeSlotDialog.dismissDialogSafely();
                    }

                    @Override
                    public void onResponse(Object responseObject, ResponseData header) {
                        JSONObject response = (JSONObject) responseObject;
                        timeSlotDialog.dismissDialogSafely();
                        if (response != null && header != null && header.getId().equals("200")) {
                            timeSlotDialog.dismissDialogSafely();
                            ActivityNavigator.COMPANION.openWebPage(activity, header.getUrl(), null);

                        } else if (header != null && TextUtils.isEmpty(header.getMessage())) {
                            AnalyticsTracker.INSTANCE.trackShoppingCartError(activity, finalApplicationIds, activity.getString(R.string.error_general));
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                        }


                    }
                });


    }


    /**
     * Pays every remittance in cartDetails with the current paymentCode. wireTransAccId is null
     * except for wire transfers. When isRemmitance is true, paymentCode must be non-null because
     * it is compared before the request.
     */
    public void submitRemittance(String wireTransAccId, Boolean isRemmitance) {
        // goes to transaction
        String totalPromotionDiscount=promotionText.get();
        String applicationId = "";
        String beneId="";
        String net_amount="";
        String isUpiBeneList="";
        // Builds four parallel comma lists for analytics. For example, two items give beneId "5,9"
        // and isUpiBeneList "true,false" once the trailing commas are removed.
        for (ShoppingCartDetail cartItem : cartDetails) {
            beneId+=cartItem.getBeneficiaryId()+",";
            net_amount+=cartItem.getLocalNextTranxAmount()+",";
            applicationId += cartItem.getRemittanceApplicationId() + (",");
            try {
                isUpiBeneList=isUpiBeneList+cartItem.isUpiBene()+",";
            }catch (NullPointerException npe){
                isUpiBeneList=isUpiBeneList+"false"+",";
            }

        }
        beneId=(!beneId.isEmpty()&&beneId.endsWith(","))?beneId.substring(0,beneId.length()-1):beneId;
        net_amount=(!net_amount.isEmpty()&&net_amount.endsWith(","))?net_amount.substring(0,net_amount.length()-1):net_amount;
        applicationId=(!applicationId.isEmpty()&&applicationId.endsWith(","))?applicationId.substring(0,applicationId.length()-1):applicationId;
        isUpiBeneList=(!isUpiBeneList.isEmpty()&&isUpiBeneList.endsWith(","))?isUpiBeneList.substring(0,isUpiBeneList.length()-1):isUpiBeneList;
        // Remittance payments are tracked as kiosk when paymentCode is "PK" and as the other type
        // otherwise. The branch path is tracked with the application ids instead.
        if (isRemmitance){
            if (paymentCode.equalsIgnoreCase("PK")){
                AnalyticsTracker.INSTANCE.trackPayAtKiosk(activity,isUpiBeneList);
            }else {
                AnalyticsTracker.INSTANCE.trackMyCartKnet(activity,isUpiBeneList);
            }
            AnalyticsTracker.INSTANCE.trackMyCartRemittance(activity,beneId,net_amount,totalPromotionDiscount,isUpiBeneList);
        }else {
            AnalyticsTracker.INSTANCE.trackPayAtBranch(activity,beneId,applicationId,net_amount,totalPromotionDiscount,isUpiBeneList);
        }

        final DialogManager cartDialog = new DialogManager(activity);
        cartDialog.showLoading(activity.getString(R.string.label_loading));

        // Every application goes out with the same paymentType. allAppIds is used only when
        // tracking a failed payment.
        JSONArray paymentList = new JSONArray();
        String anIds = "";
        for (ShoppingCartDetail cartItem : cartDetails) {
            JSONObject paymentJson = new JSONObject();
            try {
                anIds+=cartItem.getRemittanceApplicationId()+",";
                paymentJson.put("applicationId", cartItem.getRemittanceApplicationId());
                paymentJson.put("paymentType", paymentCode);
                paymentList.put(paymentJson);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
       final String allAppIds=(!anIds.isEmpty()&&anIds.endsWith(","))?anIds.substring(0,anIds.length()-1):anIds;

        // netCollectionAmount is passed in two argument positions. Both amounts are the raw
        // strings saved by loadCart, so loadCart must have succeeded first.
        new CartPayRequest(paymentList, netCollectionAmount, loyaltyPointAmount, netCollectionAmount, wireTransAccId).execute(new ApiClient.ResponseListener() {

            @Override
            public void onError(Object error) {
                cartDialog.dismissDialogSafely();

            }

            @Override
            public void onResponse(Object responseObject, ResponseData header) {
                JSONObject response = (JSONObject) responseObject;

                cartDialog.dismissDialogSafely();
                // Success requires a header named "SUCCESS". The response's "serviceCode" then
                // decides which screen opens next.
                if (response != null && header != null && header.getName().equals("SUCCESS")) {
                    cartDialog.dismissDialogSafely();

                    try {
                        // For "PB" and "PK", the pay id is preferred and the track id is the
                        // fallback. Each opens its own screen and finishes this activity, so the
                        // cart cannot be paid twice from here.
                        if (response.getString("serviceCode") != null && response.getString("serviceCode").equalsIgnoreCase("PB")) {
                            Log.e("TAG", "onResponse: ");
                            Bundle bundle = new Bundle();
                            bundle.putString("pgCode", response.getString("serviceCode"));
                            bundle.putString("netPayableAmount", response.getString("amount"));
                            if (response.has("payId")) {
                                bundle.putString("remittanceAppId", response.getString("payId"));
                            } else {
                                bundle.putString("remittanceAppId", response.getString("trackId"));
                            }
                            bundle.putString("documentNumber", "NA");
                            bundle.putString("financeYear", "NA");
                            bundle.putBoolean("isCart", true);
                            // buildPaymentBundle adds the cart details to the same bundle, so the
                            // keys set above travel along with them.
                            Bundle bundleF=buildPaymentBundle(bundle);

                            ActivityNavigator.COMPANION.openTransaction(activity, bundleF);
                            activity.finish();
                        } else if (response.getString("serviceCode") != null && response.getString("serviceCode").equalsIgnoreCase("PK")) {
                            Log.e("TAG", "onResponse: ");
                            Bundle bundle = new Bundle();
                            bundle.putString("pgCode", response.getString("serviceCode"));
                            bundle.putString("netPayableAmount", response.getString("amount"));
                            if (response.has("payId")) {
                                bundle.putString("remittanceAppId", response.getString("payId"));
                            } else {
                                bundle.putString("remittanceAppId", response.getString("trackId"));
                            }
                            bundle.putString("documentNumber", "NA");
                            bundle.putString("financeYear", "NA");
                            bundle.putBoolean("isCart", true);
                            Bundle bundleF=buildPaymentBundle(bundle);
                            ActivityNavigator.COMPANION.openPayAtKiosk(activity, bundleF);
                            activity.finish();
                        } else if (response.getString("serviceCode") != null && response.getString("serviceCode").equalsIgnoreCase("WT")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pgCode", response.getString("serviceCode"));
                            bundle.putString("netPayableAmount", response.getString("amount"));
                            if (response.has("trackId")) {
                                bundle.putString("remittanceAppId", response.getString("trackId"));
                            } else {
                                bundle.putString("remittanceAppId", response.getString("trackId"));
                            }
                            if (response.has("wireTransferStatus") && response.getJSONObject("wireTransferStatus") != null && response.getJSONObject("wireTransferStatus").optString("bankName", null) != null) {
                                bundle.putString("bankName", response.getJSONObject("wireTransferStatus").getString("bankName"));
                            }
                            bundle.putString("documentNumber", "NA");
                            bundle.putString("financeYear", "NA");
                            bundle.putBoolean("isCart", true);

                            Bundle bundleF=buildPaymentBundle(bundle);
                            ActivityNavigator.COMPANION.openTransaction(activity, bundleF);
                        } else {
                            if (header.getUrl() != null) {
                                Bundle bundle=new Bundle();
                                Bundle bdl=buildPaymentBundle(bundle);
                                ActivityNavigator.COMPANION.openWebPageWithBundle(activity, header.getUrl(),paymentCode, bdl);
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (header.getUrl() != null) {
                            Bundle bundle=new Bundle();
                            Bundle bundleF=buildPaymentBundle(bundle);
                            ActivityNavigator.COMPANION.openWebPageWithBundle(activity, header.getUrl(),paymentCode, bundleF);
                        }

                    }


                } else if (header != null) {
                    String errorMsg="";
                    if (TextUtils.isEmpty(header.getMessage())) {
                        errorMsg=activity.getString(R.string.error_general);
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    } else {
                        errorMsg= header.getMessage();
                        AppUtils.COMPANION.showAlertSnackbar(activity, header.getMessage());
                    }

                    AnalyticsTracker.INSTANCE.trackShoppingCartError(activity,allAppIds,errorMsg);
                }


            }
        });
    }

    /**
     * Loads the remittance cart: payment modes, items, totals and warning. It enables the pay
     * buttons and then rebuilds the remittance rows. Callers that reload clear cartDetails first,
     * because this method only appends.
     */
    public void loadCart() {
        final DialogManager loadCartDialog = new DialogManager(activity);
        loadCartDialog.showLoading(activity.getString(R.string.label_loading));
        new ShoppingCartRequest().execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                loadCartDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object responseObject, ResponseData header) {
                JSONObject response = (JSONObject) responseObject;
                loadCartDialog.dismissDialogSafely();
                Gson gson = new Gson();
                try {
                    // One outer try covers the whole parse. If a required key is missing,
                    // getString or getDouble throws, and the labels already set keep their new
                    // values while the later ones keep their old values.
                    if (response != null && header != null && header.getName().equals("SUCCESS")) {
                        try {
                            // A missing "booWuTc" leaves wireTermsRead at its previous value.
                            wireTermsRead = response.getBoolean("booWuTc");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Modes are appended to paymentModes, and the enable flags come only from
                        // what that list contains.
                        if (!response.isNull("paymentModeList") && response.getJSONArray("paymentModeList").length() > 0) {

                            for (int i = 0; i < response.getJSONArray("paymentModeList").length(); i++) {
                                PaymentModeModel paymentMode = null;
                                try {
                                    paymentMode = gson.fromJson(response.getJSONArray("paymentModeList").getJSONObject(i).toString(), PaymentModeModel.class);
                                    paymentModes.add(paymentMode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // isPb and isPk decide the final enabled states after the loop,
                            // whatever the fromActivity checks set inside it. "WT" only ever
                            // switches wire transfer on.
                            boolean isPk = false;
                            boolean isPb = false;
                            for (PaymentModeModel model : paymentModes) {
                                if (model.getPaymentModeCode() != null && model.getPaymentModeCode().equalsIgnoreCase("PB")) {
                                    isPb = true;
                                    if (fromActivity.equalsIgnoreCase("REMITTANCE")) {
                                        remittanceEnabled.set(true);
                                    }
                                    debitCardAvailable=true;
                                } else if (model.getPaymentModeCode() != null && model.getPaymentModeCode().equalsIgnoreCase("PK")) {
                                    isPk = true;
                                    if (fromActivity.equalsIgnoreCase("REMITTANCE")) {
                                        debitCardEnabled.set(true);
                                    }
                                }

                                if (model.getPaymentModeCode() != null && model.getPaymentModeCode().equalsIgnoreCase("WT")) {
                                    wireTransferEnabled.set(true);
                                }

                            }

                            if (isPb) {
                                remittanceEnabled.set(true);
                            } else {
                                remittanceEnabled.set(false);
                            }

                            if (isPk) {
                                debitCardEnabled.set(true);
                            } else {
                                debitCardEnabled.set(false);
                            }
                        }
                        // Items are parsed and the list is re-sorted after each one. The final
                        // order is the same as a single sort by the RemittanceIdDescComparator.
                        if (!response.isNull("shoppingCartDetails") && response.getJSONArray("shoppingCartDetails").length() > 0) {
                            remittanceListFlag.set(true);

                            for (int i = 0; i < response.getJSONArray("shoppingCartDetails").length(); i++) {
                                ShoppingCartDetail cart = null;
                                try {
                                    cart = gson.fromJson(response.getJSONArray("shoppingCartDetails").getJSONObject(i).toString(), ShoppingCartDetail.class);
                                    cartDetails.add(cart);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Collections.sort(cartDetails, new ShoppingCartDetail.RemittanceIdDescComparator());

                            }
                            if (cartDetails.size()>0){
                                emptyCartFlag.set(false);
                            }else {
                                emptyCartFlag.set(true);
                            }

                            // A false "addToCart" hides the add button and records
                            // addToCartRequired, so later tab switches keep it hidden.
                            if (!response.getBoolean("addToCart")){
                                addToCartRequired=true;
                                addRemittanceVisible.set(false);
                                remittanceSubmitVisible.set(true);
                            }

                            remittanceCount = cartDetails.size();
                            remittanceTitle.set(activity.getResources().getString(R.string.title_remittance) + " (" + String.valueOf(remittanceCount) + ")");
                            // The total is parsed to double before display, so trailing zeros
                            // drop. For example, "12.500" is shown as "12.5" followed by the
                            // currency code.
                            totalPayableText.set(Double.parseDouble(response.getString("totalLocalAmount")) + " " + currencyCode);
                            totalFeesText.set("+ " + response.getString("totalTrnxFeesStr") + " " + currencyCode);
                            // A zero promotion discount shows "0.000" with the currency, and a
                            // non-zero one shows "- " plus the server's formatted string.
                            if (response.getDouble("totalpromotionDiscount") != 0) {
                                promotionText.set("- " + response.getString("totalpromotionDiscountStr") + " " + currencyCode);
                            } else {
                                promotionText.set("0.000" + " " + currencyCode);
                            }
                            if (response.getDouble("otherCharges") != 0) {
                                otherChargesVisible.set(true);
                                otherChargesText.set("+ " + response.getString("otherChargesStr") + " " + currencyCode);
                            } else {
                                otherChargesVisible.set(false);
                            }

                            // The net fee row shows whenever the key exists. The rebate row shows
                            // only for a positive amount that has a formatted string.
                            if (response.has("totalNetTrnxFeesStr") && response.getString("totalNetTrnxFeesStr") != null) {
                                netFeesVisible.set(true);
                                netFeesText.set("+ " + response.getString("totalNetTrnxFeesStr") + " " + currencyCode);
                            } else {
                                netFeesVisible.set(false);
                            }

                            if (response.has("totalBankRebateCommAmt") && response.getDouble("totalBankRebateCommAmt") > 0) {
                                if (response.has("totalBankRebateCommAmtStr") && response.getString("totalBankRebateCommAmtStr") != null) {
                                    rebateVisible.set(true);
                                    rebateText.set("- " + response.getString("totalBankRebateCommAmtStr") + " " + currencyCode);
                                }
                            } else {
                                rebateVisible.set(false);
                            }

                            // The displayed total goes through double parsing, while
                            // netCollectionAmount keeps the exact response string for the payment
                            // request.
                            totalAmountText.set(Double.parseDouble(response.getString("totalNetCollectionAmount")) + " " + currencyCode);
                            netCollectionAmount = response.getString("totalNetCollectionAmount");
                            loyaltyPointAmount = response.getString("totalLyltyPointAmt");
                            // getString on a JSON null returns the text "null", so that text is
                            // treated as no warning.
                            if (response.getString("warnigMsg") != null && !response.getString("warnigMsg").equalsIgnoreCase("null")) {
                                warningMessage = response.getString("warnigMsg");
                            }

                            // Rows are rebuilt only when the cart has items. An empty cart only
                            // resets the flags and the title below.
                            refreshRemittanceItems();
                        } else {
                            emptyRemittanceFlag.set(false);
                            remittanceListFlag.set(false);

                            remittanceCount = cartDetails.size();
                            remittanceTitle.set(activity.getResources().getString(R.string.title_remittance) + " (" + String.valueOf(0) + ")");

                        }
                    } else {
                        // A header named NO_RECORD_FOUND shows its message. Other failures show
                        // the general error only when the header has no message.
                        if (header.getName().equals(ErrorType.NO_RECORD_FOUND.toString())) {
                            emptyRemittanceFlag.set(false);
                            remittanceListFlag.set(false);
                            AppUtils.COMPANION.showAlertSnackbar(activity, header.getMessage());
                        } else {
                            emptyRemittanceFlag.set(false);
                            remittanceListFlag.set(false);
                            if (TextUtils.isEmpty(header.getMessage())) {
                                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Removes one fx order application and reloads the fx list on success. applicationId must
     * parse as an int, or parseInt throws before any request is sent.
     */
    public void deleteFxOrder(String applicationId, String quoteShortName) {
        final DialogManager deleteAppDialog = new DialogManager(activity);
        deleteAppDialog.showLoading(activity.getString(R.string.label_loading));

        new ApplicationRemoveRequest(Integer.parseInt(applicationId), quoteShortName).load(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                deleteAppDialog.dismissDialogSafely();

            }

            @Override
            public void onResponse(Object responseObject, ResponseData header) {
                JSONObject response = (JSONObject) responseObject;
                deleteAppDialog.dismissDialogSafely();
                // Clearing cartModels before loadFxOrders empties the rows right away, and
                // loadFxOrders clears the list again itself.
                if (response != null && header != null && header.getId().equals("200")) {
                    loadingDialog.dismissDialogSafely();
                    cartModels.clear();
                    loadFxOrders();
                } else if (header != null && TextUtils.isEmpty(header.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }


            }
        });

    }

    /**
     * Deletes one remittance application. On success, a cart that held a single item either opens
     * the add-remittance screen (when isCart is true) or is reloaded. Larger carts are always
     * reloaded.
     */
    public void deleteRemittance(String applicationId, boolean isCart, String finYear) {
        final DialogManager loadCartDialog = new DialogManager(activity);
        loadCartDialog.showLoading(activity.getString(R.string.label_loading));
        new DeleteRemittanceRequest(applicationId, finYear).execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                loadCartDialog.dismissDialogSafely();

            }

            @Override
            public void onResponse(Object responseObject, ResponseData header) {
                loadCartDialog.dismissDialogSafely();

                if (header != null && header.getName() != null && header.getName().equals("SUCCESS")) {
                    // The warning is cleared before any reload, so a cart response without a
                    // warning leaves none behind.
                    warningMessage = null;
                    if (singleRemittanceItem) {
                        if (isCart) {
                            ActivityNavigator.COMPANION.openAddRemittance(activity);
                        } else {
                            // cartDetails must be emptied before loadCart, because loadCart
                            // appends to it.
                            cartDetails.clear();
                            loadCart();
                        }
                    } else {
                        cartDetails.clear();
                        loadCart();

                    }
                } else if (header != null) {
                    if (header.getMessage() != null) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, header.getMessage());
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }


            }
        });

    }


    /**
     * Loads the fx orders, priced with the selected coupon type if there is one, and then updates
     * the totals, rows, address and coupon discount. It also runs after a coupon is picked or
     * removed, and after a delete.
     */
    public void loadFxOrders() {
        final DialogManager loadCartDialog = new DialogManager(activity);
        loadCartDialog.showLoading(activity.getString(R.string.label_loading));

        // The list is cleared before the request, so the rows can be rebuilt from nothing even if
        // the request fails.
        cartModels.clear();
        String couponCodeType = "";
        if (selectedCoupon.get() != null) {
            couponCodeType = selectedCoupon.get().getCouponCodeType();
        }

        ApplicationListRequest applicationListRequest = new ApplicationListRequest(couponCodeType);
        applicationListRequest.execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                loadCartDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object responseObject, ResponseData header) {
                JSONObject response = (JSONObject) responseObject;

                loadCartDialog.dismissDialogSafely();
                Gson gson = new Gson();
                try {
                    if (response != null && header != null && header.getId().equals("200")) {
                        if (!response.isNull("shoppingCartList") && response.getJSONArray("shoppingCartList").length() > 0) {
                            fxListFlag.set(true);

                            for (int i = 0; i < response.getJSONArray("shoppingCartList").length(); i++) {
                                ShoppingCartModel cart = null;
                                try {
                                    cart = gson.fromJson(response.getJSONArray("shoppingCartList").getJSONObject(i).toString(), ShoppingCartModel.class);
                                    cartModels.add(cart);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The list is re-sorted after each added item with CartComparator,
                                // so the final order is that comparator's order.
                                Collections.sort(cartModels,new ShoppingCartModel.CartComparator());
                            }
                            fxOrderCount = cartModels.size();
                            fxOrderTitle.set(activity.getResources().getString(R.string.lable_fx_order)+" (" + String.valueOf(fxOrderCount) + ")");
                            if (response.has("deliveryCharges")){
                                deliveryChargesText.set("+ " + response.getDouble("deliveryCharges") + " " + currencyCode);
                            }

                            if (response.has("discountAmount")){
                                // A discount that cannot be read as a number, which optDouble
                                // returns as NaN, is shown as 0.0.
                                double discount = response.optDouble("discountAmount");
                                discount = Double.isNaN(discount) ? 0.000 : discount;
                                discountText.set("- "+discount+" " + currencyCode);
                            }

                            totalNetAmountLabel.set(response.getDouble("totalNetAmount") + " " + currencyCode);
                            totalNetAmount=String.valueOf(response.getDouble("totalNetAmount"));
                            // The delivery total is totalNetAmount minus deliveryCharges, and
                            // missing charges count as 0. For example, 10.0 and 0.5 give 9.5
                            // followed by the currency code.
                            deliveryTotalText.set(computeRoundedDifference(response.optDouble("deliveryCharges", 0),response.getDouble("totalNetAmount")) + " " + currencyCode);
                            refreshCartItems();
                            // Re-runs address selection, so the current selection stays unless the
                            // address list offers a match.
                            selectDefaultAddress();

                            // optDouble with no default returns NaN for a missing key, and NaN
                            // never equals 0, so this branch runs unless the response carries
                            // exactly 0.
                            if (!(response.optDouble("couponDiscountPercent") == 0)) {
                                loadingDialog.showCouponDialog(activity, selectedCoupon.get().getCouponCodeType(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingDialog.dismissDialogSafely();
                                    }
                                });

                                CouponCodeFxOrderListModel coupon = selectedCoupon.get();
                                coupon.setDiscPercentOnDelivery(response.optDouble("couponDiscountPercent"));
                                // ObservableField notifies only when the stored reference changes,
                                // so the coupon is set to null and then back to the same object to
                                // push the new percent to the layout.
                                selectedCoupon.set(null);
                                selectedCoupon.set(coupon);
                            }
                        } else {
                            fxListFlag.set(false);
                            fxOrderCount = cartModels.size();
                            fxOrderTitle.set(activity.getResources().getString(R.string.lable_fx_order)+" (" + String.valueOf(0) + ")");
                        }
                    } else {
                        if (header.getName().equals(ErrorType.NO_RECORD_FOUND.toString())) {
                            fxListFlag.set(false);
                            AppUtils.COMPANION.showAlertSnackbar(activity, header.getMessage());
                        } else if (header.getName().equals(ErrorType.JAX_FIELD_VALIDATION_FAILURE.toString())) {
                            onCouponRemove(null);
                            AppUtils.COMPANION.showAlertSnackbar(activity, header.getMessage());
                        } else {
                            fxListFlag.set(false);
                            if (TextUtils.isEmpty(header.getMessage())) {
                                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Requests delivery slots for an address id, where "0" is used when no address exists, and
     * then applies them.
     */
    public void loadTimeSlots(String addressId) {
        final DialogManager timeSlotsDialog = new DialogManager(activity);
        timeSlotsDialog.showLoading(activity.getString(R.string.label_loading));

        SlotsListRequest slotsListRequest = new SlotsListRequest(addressId);

        slotsListRequest.execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                timeSlotsDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object responseObject, ResponseData header) {
                JSONArray response = (JSONArray) responseObject;
                timeSlotsDialog.dismissDialogSafely();
                Gson gson = new Gson();
                if (response != null && header != null && header.getId().equals("200")) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            TimeSlotsModel timeSlot = gson.fromJson(response.getJSONObject(i).toString(), TimeSlotsModel.class);
                            // New entries are appended to the existing list, and applyTimeSlots
                            // reads only indices 0 and 1.
                            fxOrderList.add(timeSlot);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    applyTimeSlots(fxOrderList);
                } else if (header != null && TextUtils.isEmpty(header.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }


            }
        });
    }

    /**
     * When no VPN is connected, opens the fx order screen with the current items as a parcelable
     * list. Otherwise the VPN sheet is shown.
     */
    public void onEditFxOrderClick(View v) {
        if (!AppUtils.COMPANION.isVpnConnected(activity)) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("shoppingCartList", cartModels);
            ActivityNavigator.COMPANION.openFxOrderClearTop(activity, bundle);
        } else {
            vpnSheet.show(activity.getSupportFragmentManager(), "VPNBottomSheetDialog");
        }
    }

    /**
     * Access is checked before opening an fx order. A blocked user is tracked and shown the
     * blocked dialog.
     */
    public void onOpenFxOrderClick(View v) {
        if (ActivityNavigator.COMPANION.isAccessAllowed(activity)) {
            ActivityNavigator.COMPANION.openFxOrder(activity, null);
        } else {
            AnalyticsTracker.INSTANCE.trackOmanNetBlock(activity);
            DialogManager sandbox = new DialogManager(activity);
            sandbox.showAccessBlockedDialog();
        }
    }

    /**
     * Finishes this screen and then opens the address list, so the user does not come back to this
     * checkout instance.
     */
    public void onAddAddressClick(View v) {
        activity.finish();
        ActivityNavigator.COMPANION.openAddressList(activity, null);
    }

    /**
     * Marks a coupon as chosen, clears the typed coupon text, and reloads the fx orders so the
     * totals reflect the coupon.
     */
    public void onCouponSelected(CouponCodeFxOrderListModel couponCodeFxOrderListModel) {
        couponSelectedFlag.set(true);
        selectedCoupon.set(couponCodeFxOrderListModel);
        couponTextObservable.set("");
        loadFxOrders();
    }

    /**
     * Opens the picker seeded with the current address, date, slot and slot dates. A pick updates
     * selectedDate, slotTime and the label, while slotDateTime and slotDate stay as they were.
     */
    public void onSelectTimeSlotClick(View v) {
        loadingDialog.showDatePickerDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismissDialogSafely();
            }
        }, new DateTimeSelectionListener() {
            @Override
            public void onDateTimeSelected(String date, String time) {
                selectedDate = date;
                slotTime = time;
                timeSlotText.set(selectedDate + " | " + slotTime);
                loadingDialog.dismissDialogSafely();

            }
        }, selectedAddressId, selectedDate, slotTime, slotDateTime, slotDate);
    }


    /**
     * Passes all addresses and the current id so the chooser can mark the selected one.
     */
    public void onChangeAddressClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ADDRESS_MODEL", addressList);
        bundle.putInt("shoppingAddressId", selectedAddressId);
        ActivityNavigator.COMPANION.openChooseShippingAddressForResult(activity, bundle);
    }


    /**
     * Access is checked before adding a remittance. Blocked users are tracked and shown the
     * blocked dialog instead.
     */
    public void onAddRemittanceClick(View v) {
        if (ActivityNavigator.COMPANION.isAccessAllowed(activity)) {
            AnalyticsTracker.INSTANCE.trackMyCartAddRemittance(activity);
            ActivityNavigator.COMPANION.openAddRemittance(activity);
        } else {
            AnalyticsTracker.INSTANCE.trackOmanNetBlock(activity);
            DialogManager sandbox = new DialogManager(activity);
            sandbox.showAccessBlockedDialog();
        }
    }


    public void onMainScreenClick(View v) {
        ActivityNavigator.COMPANION.openMainScreen(activity);
    }

    /**
     * Nothing happens while a coupon is selected. Otherwise an open section is closed and a closed
     * one triggers loadCoupons, which opens it on success.
     */
    public void onCouponToggleClick(View v) {
        couponVisibleFlag.set(false);
        if (!couponSelectedFlag.get()) {
            if (couponToggleFlag.get()) {
                couponToggleFlag.set(!couponToggleFlag.get());
            } else {
                loadCoupons();
            }

        }
    }

    /**
     * Uses the last payment mode whose code is "PB". Then it needs at least one cart item and
     * accepted terms before submitting along the non-remittance path.
     */
    public void onPayAtBranchClick(View v) {
        if (!AppUtils.COMPANION.isVpnConnected(activity)) {
            if (paymentModes.size() > 0) {
                for (PaymentModeModel model : paymentModes) {
                    if (model.getPaymentModeCode().equalsIgnoreCase("PB")) {
                        paymentCode = model.getPaymentModeCode();
                    }
                }
            }
            if (cartDetails.size() > 0) {
                if (termsAccepted) {
                    submitRemittance(null,false);
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_terms));
                }


            } else {
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.no_application));
            }
        } else {
            vpnSheet.show(activity.getSupportFragmentManager(), "VPNBottomSheetDialog");
        }
    }

    /**
     * The kiosk click is tracked with every application id and UPI flag before any VPN or terms
     * check, so blocked attempts are counted too.
     */
    public void onPayAtKioskClick(View v) {
        String anIds = "";
        String isUpiBeneList="";
        for (ShoppingCartDetail cartItem : cartDetails) {
            anIds += cartItem.getRemittanceApplicationId() + (",");
            try {
                isUpiBeneList=isUpiBeneList+cartItem.isUpiBene()+",";
            }catch (NullPointerException npe){
                isUpiBeneList=isUpiBeneList+"false"+",";
            }
        }

        final String allAppIds=((!anIds.isEmpty()&&anIds.endsWith(","))?anIds.substring(0,anIds.length()-1):anIds);
        isUpiBeneList=(!isUpiBeneList.isEmpty()&&isUpiBeneList.endsWith(","))?isUpiBeneList.substring(0,isUpiBeneList.length()-1):isUpiBeneList;

        AnalyticsTracker.INSTANCE.trackPayAtKioskClicked(activity, allAppIds,isUpiBeneList);
        if (!AppUtils.COMPANION.isVpnConnected(activity)) {

            // Uses the last mode whose code is "PK". Without one, paymentCode keeps its earlier
            // value, and that value must be non-null for the comparisons below.
            if (paymentModes.size() > 0) {
                for (PaymentModeModel model : paymentModes) {
                    if (model.getPaymentModeCode().equalsIgnoreCase("PK")) {
                        paymentCode = model.getPaymentModeCode();
                    }
                }
            }
            if (cartDetails.size() > 0) {
                if (termsAccepted) {
                    // A cart warning must be confirmed first. Confirming follows the same "DC"
                    // check as the path without a warning.
                    if (warningMessage != null) {
                        DialogManager warningDialog = new DialogManager(activity);
                        warningDialog.showLoadingAlertWithButtons(activity.getResources().getString(R.string.label_alert), warningMessage, activity.getResources().getString(R.string.confirm), activity.getResources().getString(R.string.btn_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                warningDialog.dismissDialogSafely();
                                if (paymentCode.equalsIgnoreCase("DC")){
                                    loadDebitCardPaymodes();
                                }else {
                                    submitRemittance(null,true);
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                warningDialog.dismissDialogSafely();
                            }
                        });
                    } else {
                        if (paymentCode.equalsIgnoreCase("DC")){
                            loadDebitCardPaymodes();
                        }else {
                            submitRemittance(null,true);
                        }

                    }
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_terms));
                }
            } else {
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.no_application));
            }
        } else {
            vpnSheet.show(activity.getSupportFragmentManager(), "VPNBottomSheetDialog");
        }

    }

    /**
     * Checks, in order, the VPN, at least one fx order, the fx terms checkbox and a chosen
     * address. It then tracks the order details and submits.
     */
    public void onFxOrderCheckoutClick(View v) {

        if (!AppUtils.COMPANION.isVpnConnected(activity)) {
            if (cartModels.size() > 0) {
                if (termsCheckedFlag.get()) {
                    if (selectedAddressId != 0) {
                        String facList = "";
                        String currenceList = "";
                        String amtList = "";
                        String cityList = "";
                        String isUpiBene="";
                        // Builds comma lists of country ids, currencies, amounts, UPI flags and
                        // formatted travel end dates ("dd-MMM-yyyy"), one entry per fx order, for
                        // analytics only.
                        for (ShoppingCartModel model : cartModels) {
                            facList += model.getTravelCountryId() + ",";
                            currenceList += model.getForeignCurrency() + ",";
                            amtList += model.getLocalNetTranxAmount() + ",";
                            isUpiBene+=model.getIsUpiBene()+",";
                            cityList += AppUtils.COMPANION.formatMillis(model.getTravelEndDate(),"dd-MMM-yyyy")+ ",";
                        }
                        facList=(!facList.isEmpty()&&facList.endsWith(","))?facList.substring(0,facList.length()-1):facList;
                        currenceList=(!currenceList.isEmpty()&&currenceList.endsWith(","))?currenceList.substring(0,currenceList.length()-1):currenceList;
                        amtList=(!amtList.isEmpty()&&amtList.endsWith(","))?amtList.substring(0,amtList.length()-1):amtList;
                        isUpiBene=(!isUpiBene.isEmpty()&&isUpiBene.endsWith(","))?isUpiBene.substring(0,isUpiBene.length()-1):isUpiBene;
                        cityList=(!cityList.isEmpty()&&cityList.endsWith(","))?cityList.substring(0,cityList.length()-1):cityList;
                        AnalyticsTracker.INSTANCE.trackMyCartFxOrder(activity,facList,currenceList,amtList,cityList);
                        AnalyticsTracker.INSTANCE.trackMyCartKnet(activity,isUpiBene);
                        submitFxOrder();
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.please_add_shipping_address));
                    }
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_sel_terms_condition));
                }
            } else {
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.no_fx_application));
            }
        } else {
            vpnSheet.show(activity.getSupportFragmentManager(), "VPNBottomSheetDialog");
        }

    }

    /**
     * Uses the last mode whose code is "K", "BOD" or "DC". "DC" first fetches the debit-card modes
     * and lets the user choose one before paying.
     */
    public void onOnlinePaymentClick(View v) {
        if (!AppUtils.COMPANION.isVpnConnected(activity)) {

            if (paymentModes.size() > 0) {
                for (PaymentModeModel model : paymentModes) {
                    if (model.getPaymentModeCode().equalsIgnoreCase("K") || model.getPaymentModeCode().equalsIgnoreCase("BOD") || model.getPaymentModeCode().equalsIgnoreCase("DC")) {
                        paymentCode = model.getPaymentModeCode();
                    }
                }
            }


            if (cartDetails.size() > 0) {
                if (termsAccepted) {
                    if (warningMessage != null) {
                        DialogManager warningDialog = new DialogManager(activity);
                        warningDialog.showLoadingAlertWithButtons(activity.getResources().getString(R.string.label_alert), warningMessage, activity.getResources().getString(R.string.confirm), activity.getResources().getString(R.string.btn_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                warningDialog.dismissDialogSafely();

                                if (paymentCode.equalsIgnoreCase("DC")){
                                    loadDebitCardPaymodes();
                                }else {
                                    submitRemittance(null,true);
                                }

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                warningDialog.dismissDialogSafely();
                            }
                        });
                    } else {
                        if (paymentCode.equalsIgnoreCase("DC")){
                            loadDebitCardPaymodes();
                        }else {
                            submitRemittance(null,true);
                        }
                    }
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_terms));
                }
            } else {
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.no_application));
            }
        } else {
            vpnSheet.show(activity.getSupportFragmentManager(), "VPNBottomSheetDialog");
        }
    }


    /**
     * Clears the coupon and reloads the fx orders at the uncoupled price. It is also called with a
     * null view when the server rejects the coupon.
     */
    public void onCouponRemove(View v) {
        couponSelectedFlag.set(false);
        selectedCoupon.set(null);
        loadFxOrders();
    }

    /**
     * Opens the terms with FxOrder true, so the terms screen can tell this entry apart from the
     * remittance terms link.
     */
    public void onFxTermsClick(View v) {

        AppUtils.COMPANION.showAlertSnackbar(activity, "Terms and condition");
        Bundle bundle = new Bundle();
        bundle.putBoolean("FxOrder",true);
        bundle.putBoolean("booWuTc", wireTermsRead);
        ActivityNavigator.COMPANION.openTerms(activity, bundle);
    }

    /**
     * Uses the last "WT" mode and requires accepted terms. Unlike the other pay buttons, it does
     * not check that the cart has items before showing the bank list.
     */
    public void onWireTransferClick(View v) {
        if (!AppUtils.COMPANION.isVpnConnected(activity)) {
            if (paymentModes.size() > 0) {
                for (PaymentModeModel model : paymentModes) {
                    if (model.getPaymentModeCode().equalsIgnoreCase("WT")) {
                        paymentCode = model.getPaymentModeCode();
                    }
                }
            }
            if (termsAccepted) {


                final DialogManager wireBankDialog = new DialogManager(activity);
                wireBankDialog.showWireBankDialog(bankAccounts, activity.getResources().getString(R.string.label_modern_exch_omn_bank_list), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wireBankDialog.dismissDialogSafely();
                    }
                }, new WireTransferBankClickListener() {
                    @Override
                    public void onWireTransferBankClicked(BankAccountListModel bankAccount) {
                        wireBankDialog.dismissDialogSafely();
                        // The chosen bank account's id becomes wireTransAccId in the payment
                        // request.
                        submitRemittance(String.valueOf(bankAccount.getAccountId()),true);

                    }
                });
            } else {
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_terms));
            }
        } else {
            vpnSheet.show(activity.getSupportFragmentManager(), "VPNBottomSheetDialog");
        }
    }

    /**
     * Called by a remittance row when its time is over. After the alert, that application is
     * deleted with isCart true, so removing the only item opens the add-remittance screen.
     */
    @Override
    public void onTimeOver(ShoppingCartDetail model) {
        final DialogManager timeOverDialog = new DialogManager(activity);
        timeOverDialog.showFlashbarAlert(activity.getResources().getString(R.string.label_alert), activity.getResources().getString(R.string.exchange_rate_changed_error_msg), activity.getResources().getString(R.string.btn_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeOverDialog.dismissDialogSafely();
                // The item's hash value is sent in the finYear argument of the delete request.
                deleteRemittance(String.valueOf(model.getRemittanceApplicationId()), true, String.valueOf(model.getRemitAppIdHashValue()));

            }
        });
    }

    /**
     * Rebuilds the fx order rows from cartModels. Each row gets a remove callback that asks for
     * confirmation and then calls deleteFxOrder.
     */
    public void refreshCartItems() {
        if (cartModels != null) {
            cartItemAdapterList.clear();
            singleCartItem=false;
            // singleCartItem is passed to every row and also read by the remove callback. Both
            // branches currently show the same confirmation sheet.
            if (cartModels.size()==1)
                singleCartItem=true;

            for (final ShoppingCartModel finalModel : cartModels) {
                cartItemAdapterList.add(new CartItemViewModel(activity, finalModel, singleCartItem, new CartItemRemoveListener() {
                    @Override
                    public void onCartItemRemoved(String applicationId, String quoteShortName) {

                        if (singleCartItem) {
                            AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString(R.string.label_alert), activity.getString(R.string.delete_all_currency), activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), new FlashbarButtonClickListener() {
                                @Override
                                public void onPositiveBtnClicked() {
                                    deleteFxOrder(applicationId, quoteShortName);
                                }

                                @Override
                                public void onNegativeBtnClicked() {

                                }
                            });
                        } else {
                            AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString(R.string.label_alert), activity.getString(R.string.delete_all_currency), activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), new FlashbarButtonClickListener() {
                                @Override
                                public void onPositiveBtnClicked() {
                                    deleteFxOrder(applicationId, quoteShortName);
                                }

                                @Override
                                public void onNegativeBtnClicked() {

                                }
                            });
                        }
                    }
                }));
            }
            if (cartItemAdapterList.size() > 0) {
                cartItemsObservable.set(new CartItemAdapter(cartItemAdapterList));
            }
        }

        // The adapter is always replaced, even with an empty list, so the rows clear once the last
        // fx order is gone.
        cartItemsObservable.set(new CartItemAdapter(cartItemAdapterList));

    }

    /**
     * Rebuilds the remittance rows from cartDetails, with this object as each row's time listener.
     * When logged in, it also tracks a checkout summary built from the totals and the first item.
     */
    public void refreshRemittanceItems() {
        if (cartDetails != null) {
            // Stops the previous rows before replacing them, so discarded rows do not keep
            // running.
            close();
            cartItemViewModels.clear();
            singleRemittanceItem=false;
            if (cartDetails.size()==1)
                singleRemittanceItem=true;

            for (final ShoppingCartDetail finalModel : cartDetails) {
                cartItemViewModels.add(new CartItemViewModel2(activity,singleRemittanceItem,finalModel, new CartItemRemoveListener() {
                    @Override
                    public void onCartItemRemoved(String applicationId, String quoteShortName) {
                        if (singleRemittanceItem) {
                            AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString(R.string.label_alert), activity.getString(R.string.delete_remmitance_application), activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), new FlashbarButtonClickListener() {
                                @Override
                                public void onPositiveBtnClicked() {
                                    // The remittance view model passes the application's hash
                                    // value in the quoteShortName slot; it is forwarded as finYear.
                                    deleteRemittance(applicationId,false,quoteShortName);
                                }

                                @Override
                                public void onNegativeBtnClicked() {

                                }
                            });
                        } else {
                            AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getString(R.string.label_alert), activity.getString(R.string.delete_remmitance_application), activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), new FlashbarButtonClickListener() {
                                @Override
                                public void onPositiveBtnClicked() {
                                    deleteRemittance(applicationId,false,quoteShortName);
                                }

                                @Override
                                public void onNegativeBtnClicked() {

                                }
                            });
                        }
                    }
                },this));

            }
            // Any exception while building the analytics event is swallowed, so a missing profile
            // does not stop the adapter update below.
            if (cartItemViewModels.size() > 0) {
                try {
                    if (isLoggedInFlag) {
                        //Analytics code for cartCheckout call
                        String civilId=AppSessionPrefs.COMPANION.initialize(activity).getCivilId();
                        UserProfile profile=AppSessionPrefs.COMPANION.initialize(activity).getProfile();
                        String customerName=profile.getFirstName()+" "+profile.getLastName();
                        String customerMobile="+965"+profile.getMobile();

                        ShoppingCartDetail shoppingCartDetail=cartDetails.get(0);
                        String receiveAmount=(shoppingCartDetail.isFcBonusApplied())?String.valueOf(shoppingCartDetail.getFcTrnxAmountWithBonusStr()):String.valueOf(shoppingCartDetail.getForeignTranxAmount());

                         AnalyticsTracker.INSTANCE.trackCartCheckout(activity,civilId,customerName,customerMobile,totalPayableText.get(),
                                totalFeesText.get(),promotionText.get(),otherChargesText.get(),netFeesText.get(),rebateText.get(),totalAmountText.get(),
                                String.valueOf(shoppingCartDetail.getRemittanceApplicationId()),String.valueOf(shoppingCartDetail.getLocalCurrencyCode()),String.valueOf(shoppingCartDetail.getForeignCurrencyCode()),
                                String.valueOf((shoppingCartDetail.getLocalTranxAmount())),String.valueOf(shoppingCartDetail.getForeignTranxAmount()),shoppingCartDetail.getBeneficiaryName(),
                                AppUtils.COMPANION.toTitleCase(shoppingCartDetail.getBeneficiaryBank())+", "+AppUtils.COMPANION.toTitleCase(shoppingCartDetail.getBeneficiaryBranch()),shoppingCartDetail.getBeneficiaryAccountNo(),
                                shoppingCartDetail.getPurposeOfTrnx(),String.valueOf(shoppingCartDetail.getLocalTranxAmount()),
                                shoppingCartDetail.getLocalCommissionAmountStr(),shoppingCartDetail.getPromotionDiscountStr(),shoppingCartDetail.getOtherChargesStr(),shoppingCartDetail.getTotalNetTrnxFeesStr(),
                                String.valueOf(shoppingCartDetail.getLocalNextTranxAmount()),receiveAmount);
                    }
                } catch (Exception e) {
                }
                // The adapter is set only when rows exist, so an empty rebuild leaves the previous
                // adapter in place.
                fxOrderListObservable.set(new RemittanceItemAdapter(cartItemViewModels));
            }
        }
    }

    // Stops the countdown of every remittance row, when the rows are rebuilt or the screen closes.
    public void close() {
        for (CartItemViewModel2 item : cartItemViewModels) {
            item.close();
        }
    }

}

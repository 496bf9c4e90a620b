/*
 * Drives the pre-login screen: it holds the observable fields that the layout binds to, runs the
 * rate calculator, starts login by fingerprint or stored token, loads the customer profile after
 * login, and shows app-update, language, banner and help actions. At startup the constructor runs
 * the app-update check and then either the health check or a status dialog; both lead to
 * loadCountries, which auto-selects a country and calls loadCurrencies, which auto-selects a
 * currency and calls loadPricingRoutes, which fills pricingList and calls updateExchangeRateList
 * to build the route view models. Two text watchers turn amount edits into debounced rate
 * requests. The flags countryEventEnabled, currencyEventEnabled, shouldUpdateAmount and inputReady
 * stop writes made by the code itself from starting further requests. LoginResponseHandler and the
 * other listeners in the package reach the private state through the static accessors at the end.
 */
package app.login2;

import app.viewmodel.DynamicPricingViewModel;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiConfig;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ApplicationsRequest;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ExchangeRateRequest2;
import com.evvato.amxremit.apiclient.ProcessingStage;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.ExchangeRateItemSelectedListener;
import com.evvato.amxremit.interfaces.FingerprintListener;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.logindashboard.activity.PreLoginActivity;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.Config;
import com.evvato.amxremit.model.CurrencyModel;
import com.evvato.amxremit.model.DynamicPricingModel;
import com.evvato.amxremit.model.SystemUpdateModel;
import com.evvato.amxremit.model.UserProfile;
import com.evvato.amxremit.model.specialRates.SpecialRateResponse;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessaging;

import app.adapter.BannerPagerAdapter;
import app.adapter2.ExchangeRateAdapter;
import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;
import app.common.FingerprintHelper;
import app.common.PermissionChecker;
import app.common.PermissionHelper;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;
import language.LanguageCodes;
import app.notification.NotificationPrefs;
import tracking.Tracker;
import app.api2.CountryListOptionsRequest;
import app.api2.HealthStatusRequest;
import app.api2.PubCurrencyV2Request;
import unlock.DeviceUnlockRequest;
import otp.SendOtpRequest;
import pricing.RateRequest;
import request.LoginRequest;
import request.OffSessionRequest;
import request.ResetDeviceRequest;
import request.UserMetaRequest;
import ui.dialogs.SystemUpdateDialog;
import ui.dialogs.VpnBottomSheet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/*
Presenter(MVP) of login_dashboard
 */
public class LoginDashboardPresenter implements ExchangeRateItemSelectedListener, FingerprintListener {

    /**
     * Host activity for every dialog, resource lookup, session-preference call and navigation;
     * several callbacks cast it to PreLoginActivity, so in practice the presenter needs that
     * activity type.
     */
    private BaseActivity activity;
    /**
     * Country choices for the country picker. loadCountries appends to it without clearing, and
     * showCountryList opens the picker only once it holds at least one entry.
     */
    private ArrayList countryList = new ArrayList();
    /**
     * Currency choices for the currency picker; loadCurrencies clears it before each fetch and
     * refills it from the response.
     */
    private ArrayList currencyList = new ArrayList();
    /**
     * Picker dialogs, rebuilt by showCountryPicker and showCurrencyPicker each time those run; the
     * most recent instance is the one showCountryList and showCurrencyList open.
     */
    private SpinnerDialog countryDialog, currencyDialog;
    /**
     * Country shown on screen; showCurrencyPicker's selection handler reads its alpha-3 code, and
     * loadSpecialRates parses its country id.
     */
    public BeneCountryModel selectedCountry = null;
    /**
     * Country whose id drives loadCurrencies and loadPricingRoutes; every place that sets
     * selectedCountry sets this to the same object.
     */
    private BeneCountryModel pendingCountry = null;
    /**
     * Codes copied from the latest picker selection and also saved to session preferences, so the
     * next loadCountries and loadCurrencies can select them again by default.
     */
    private String countryAlpha3Code, currencyCode;
    public CurrencyModel selectedCurrency = null;
    /**
     * Gates onFingerprintLoginClick; nothing in this class sets it to true, so while it stays
     * false that button does nothing.
     */
    public boolean loggedIn = false;
    /**
     * Observable fields bound to the layout. domAmount starts at "100" and is reset to "100"
     * whenever the user picks a new country.
     */
    public ObservableField countryName = new ObservableField();
    public ObservableField countryFlagUrl = new ObservableField();
    public ObservableField currencyFlagUrl = new ObservableField();
    public ObservableField domAmount = new ObservableField("100");
    public ObservableField currencyName = new ObservableField();


    /**
     * Stays null until loadCountries auto-selects a country, which sets it to "demo".
     */
    public final ObservableField mode = new ObservableField();

    /**
     * Foreign-amount text. loadPricingRoutes fills it with a grouped number when the local amount
     * drove the request, and it is cleared, with its watcher suppressed, on failure.
     */
    public ObservableField forAmount =  new ObservableField();
    /**
     * Set to the rate notice string whenever the chosen pricing route carries a bank name.
     */
    public final ObservableField rateMessage = new ObservableField();
    public final ObservableField versionLabel = new ObservableField();
    /**
     * Shows the bonus badge when the first pricing route has the foreign-currency bonus applied.
     */
    public final ObservableField bonusVisible = new ObservableField();

    /**
     * Drives the language toggle; true unless the saved language differs from the English label.
     */
    public ObservableField englishSelected = new ObservableField(true);
    /**
     * Set when loadCurrencies picks a currency without the user, either by a saved default, by a
     * country match or by falling back to the first entry.
     */
    boolean currencyAutoSelected = false;

    /**
     * Input views whose focus state decides whether a text change came from the user; both
     * watchers only schedule requests while their own input is focused.
     */
    private CustomEdittext domInput;
    private CustomEdittext forInput;

    /**
     * Fallback selections for loadCountries and loadCurrencies. The country code starts as "USA"
     * and is only replaced by a non-null saved code, so it is never null.
     */
    private String defaultCountryCode, defaultCurrencyCode;
    /**
     * Routes split by deduction type, filled by loadPricingRoutes next to pricingList;
     * beneDeductList's size sets beneDeductAvailable.
     */
    private ArrayList noBeneDeductList = new ArrayList();
    private ArrayList beneDeductList = new ArrayList();

    /**
     * Ordered pricing routes from the last successful rate request; position i in this list
     * becomes view-model position i + 1.
     */
    private ArrayList pricingList = new ArrayList();

    /**
     * First entry of pricingList after each load; updateExchangeRateList compares its amounts with
     * the input fields to decide whether the response still matches them.
     */
    private DynamicPricingModel selectedPricing = null;
    /**
     * Route position passed to onExchangeRateSelected.
     */
    private int selectedRouteIndex = -1;
    /**
     * Despite the names, routeBankName holds the fastest delivery-duration text and
     * routeCurrencyName the best rate as text; both are passed to every DynamicPricingViewModel.
     */
    private String routeBankName = null;
    private String routeCurrencyName = null;
    /**
     * Number of routes in pricingList, passed to each view model.
     */
    private int pricingCount = 0;
    /**
     * True when the last load returned at least one beneficiary-deduct route.
     */
    private boolean beneDeductAvailable = false;
    private boolean foreignAmountSelected;
    /**
     * Holds the ExchangeRateAdapter currently bound to the route list.
     */
    public final ObservableField routeItems = new ObservableField();
    /**
     * One DynamicPricingViewModel per pricingList entry, in the same order, rebuilt by
     * updateExchangeRateList and onExchangeRateSelected.
     */
    public ArrayList routeViewModels = new ArrayList();
    private ArrayList selectedRouteViewModels = new ArrayList();

    /**
     * Local amount that last scheduled a request. The local-amount watcher skips text equal to it,
     * and it is reset to "0" so that the next non-zero amount always differs.
     */
    private String enteredAmount;

    /**
     * Becomes true once the route list has been built for the current amounts; any new edit or
     * reload sets it back to false.
     */
    public final ObservableField loadingFlag = new ObservableField(false);
    /**
     * True when three or more routes came back.
     */
    public final ObservableField hasMultipleRoutes = new ObservableField(true);
    public final ObservableField animationRes = new ObservableField(0);

    /**
     * Set once the user has picked a route from the list.
     */
    public final ObservableField ratePicked = new ObservableField(false);
    public final ObservableField hasBanners = new ObservableField(false);
    /**
     * Cleared in the constructor when the session already has a logged-in user.
     */
    public final ObservableField fingerprintEnabled = new ObservableField(true);
    /**
     * True from the start of loadPricingRoutes until its response or error arrives.
     */
    public final ObservableField loadingRates = new ObservableField(true);
    /**
     * Going by the code, true means the route list is trimmed to its first two view models;
     * onToggleBeneDeduct flips it.
     */
    public final ObservableField showAllRoutes = new ObservableField(true);
    /**
     * False while a rate request is being prepared or is in flight, so the watchers do not queue
     * another one. Responses, errors and the foreign-amount watcher set it back to true.
     */
    public boolean inputReady = false;
    public boolean dataLoaded = false;
    public ViewPager bannerPager;
    /**
     * One-based position of the highlighted route; reset to 1 after each load and changed by
     * onExchangeRateSelected.
     */
    int currentRoute = -1;
    /**
     * Cleared right after loadPricingRoutes writes an amount back into a field, so that change
     * does not trigger another fetch; both watchers set it back to true after every change.
     */
    private boolean shouldUpdateAmount = true;
    public boolean amountEditable = true;
    public boolean showBeneRoutes = false;
    public boolean routeSelected = false;
    /**
     * TextWatchers stored in observable fields so the layout can attach them to the two amount
     * inputs.
     */
    public ObservableField forAmountText = new ObservableField();
    public final ObservableField domAmountText = new ObservableField();



    /**
     * Shared by both watchers; clearing it in either watcher also cancels a fetch the other one
     * queued.
     */
    private Handler debounceHandler = null;
    private Runnable debounceRunnable;

    /**
     * Quiet period in milliseconds between the last keystroke and the rate request.
     */
    int debounceDelay = 1000;
    /**
     * Set by onAmountCleared; the local-amount watcher skips its zero-amount handling while it is
     * true and resets it to false after every change.
     */
    boolean userEditingForeign = false;
    ArrayList specialRates = new ArrayList();
    private int bannerCount = 0;
    private Timer bannerTimer = null;
    /**
     * Created in the constructor only when fingerprint hardware is detected, otherwise null;
     * authenticate and loadCustomerInfo check for null before using it.
     */
    private FingerprintHelper fingerprintHelper = null;
    private int fingerprintFailCount = 0;
    /**
     * Identity number from the saved profile, sent as the username for fingerprint login.
     */
    private String identityInt = "";
    /**
     * True when fingerprint login is enabled and a fingerprint token is stored;
     * onFingerprintLoginClick uses it to choose between fingerprint and the regular login screen.
     */
    private boolean fingerprintAvailable = false;
    /**
     * Last dialog built by showOneButtonDialog, exposed to the package through getAlertDialog.
     */
    private AlertDialog alertDialog = null;
    /**
     * Ordering switches for loadPricingRoutes. All are false by default, which lists
     * beneficiary-deduct routes first.
     */
    public boolean showNoBeneDeduct = false;
    public boolean showBeneDeduct = false;
    public boolean showFirstOnly = false;

    private FingerprintManager fingerprintManager = null;
    private KeyguardManager keyguardManager = null;

    /**
     * Holds a country flag drawable, chosen in the constructor from the app_country resource.
     */
    public final ObservableField<Drawable> fingerprintIcon = new ObservableField<>();

    /**
     * Topic sets built from the profile response, persisted through NotificationPrefs and then
     * applied to the push services on background threads.
     */
    private HashSet subscribedTopics;
    private HashSet unsubscribedTopics;
    VpnBottomSheet vpnSheet;

    /**
     * Going by the code, countryEventEnabled gates the foreign-amount watcher and
     * currencyEventEnabled gates the local-amount watcher. Each is turned off around a write the
     * code makes itself and turned back on right after.
     */
    private boolean countryEventEnabled = true;
    private boolean currencyEventEnabled = true;


    /**
     * Builds all screen state in a set order: app-update check, flag icon, defaults, fingerprint
     * availability, the two amount watchers, then the health check or status dialog that
     * eventually loads countries, and finally the language toggle. It must run on a thread with a
     * Looper, because new Handler() with no arguments binds to the calling thread's looper.
     */
    public LoginDashboardPresenter(BaseActivity activity, CustomEdittext domAmountInput, CustomEdittext forAmountInput) {

        this.activity = activity;
        vpnSheet = new VpnBottomSheet(activity);

        domInput = domAmountInput;
        forInput = forAmountInput;
        // Starts a network request at once; its response can open update dialogs over the screen
        // while the rest of setup goes on.
        checkForAppUpdate();

        // Only the exact app_country value "OMAN", in any letter case, selects the Oman flag;
        // every other value gets the Kuwait flag.
        if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            fingerprintIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_flag_oman));
        } else {
            fingerprintIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_flag_kuwait));
        }

        versionLabel.set("Version : 1.2.222");
        mode.set(null);
        defaultCountryCode = "USA";
        defaultCurrencyCode = null;
        // Single handler used for debouncing by both watchers.
        debounceHandler = new Handler();
        subscribedTopics = new HashSet();
        unsubscribedTopics = new HashSet();

        AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
        // A user who is already logged in does not get the fingerprint prompt enabled on this
        // screen.
        if (session.initialize(activity).isUserLoggedIn()) {
            fingerprintEnabled.set(false);
        }
        // The literal service names are the platform keyguard and fingerprint service names.
        keyguardManager =
                (KeyguardManager) activity.getSystemService("keyguard");

        if (activity.getSystemService("fingerprint") != null) {
            fingerprintManager = (FingerprintManager) activity.getSystemService("fingerprint");
        }

        // Fingerprint login is possible only when the hardware exists, the helper reports
        // fingerprint login enabled and a non-empty token is stored. identityInt is copied from
        // the saved profile when one exists and otherwise stays "".
        if (activity.getSystemService("fingerprint") != null && ((FingerprintManager) activity.getSystemService("fingerprint")).isHardwareDetected()) {
            fingerprintHelper = new FingerprintHelper(activity, (FingerprintListener) LoginDashboardPresenter.this);
            if (fingerprintHelper.getFingerprintStatus() && !TextUtils.isEmpty(fingerprintHelper.getFingerprintToken())) {
                if (session.initialize(activity).getProfile() != null && session.initialize(activity).getProfile().getIdentityInt() != null) {
                    identityInt = session.initialize(activity).getProfile().getIdentityInt();
                }
                fingerprintAvailable = true;
            }
        }

        // Foreign-amount watcher. A non-empty change typed into the focused foreign input, while
        // inputReady and shouldUpdateAmount are both true, replaces any pending fetch with
        // loadPricingRoutes(false) after debounceDelay. Typing 2, 25 and 250 within one second
        // therefore sends a single request, one second after 250.
        forAmountText.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped entirely while the code itself is writing forAmount, such as after a
                // failed rate request or a route selection.
                if (countryEventEnabled) {

                    if (!TextUtils.isEmpty(s.toString())) {
                        // Any non-empty foreign text, even one that starts no request, marks the
                        // amount as not editable.
                        amountEditable = false;

                        if (forInput.isFocused()) {
                            if (inputReady && shouldUpdateAmount) {
                                try {
                                    // Clears every pending runnable on the shared handler,
                                    // including a fetch queued by the local-amount watcher, so
                                    // only the newest edit sends a request.
                                    debounceHandler.removeCallbacksAndMessages(null);
                                    debounceRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // The route state is reset when the delayed task runs
                                            // rather than when it is queued, so the previous list
                                            // stays visible during the quiet period.
                                            loadingFlag.set(false);
                                            routeSelected = false;
                                            showBeneRoutes = false;
                                            // false makes the response write the local amount
                                            // back, since the foreign amount led this request.
                                            loadPricingRoutes(false);
                                        }
                                    };
                                    debounceHandler.postDelayed(debounceRunnable, debounceDelay);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Emptying the foreign amount also empties the local amount, through
                        // onAmountCleared.
                        onAmountCleared();
                    }
                }
                // These run for every change, including suppressed ones, so a suppression lasts
                // for exactly one change event; for example, after a pricing write-back the next
                // user keystroke can schedule a fetch again.
                shouldUpdateAmount = true;
                inputReady = true;
            }
        });

        // Local-amount watcher. A lone "." is ignored, a value that parses to zero clears the
        // foreign amount through onForeignAmountChanged, and a non-zero value that differs from
        // enteredAmount in the focused input schedules loadPricingRoutes(true). Text that does not
        // parse, such as "1.2.3", raises NumberFormatException, which the empty catch turns into
        // no action.
        domAmountText.set(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                if (currencyEventEnabled) {

                        try {
                            if (!TextUtils.isEmpty(s.toString())) {

                                // Double.parseDouble would reject "." on its own, so this is
                                // checked before parsing.
                                if(!s.toString().equalsIgnoreCase(".")) {
                                // "0", "0.0" and "00" all land here.
                                if(Double.parseDouble(s.toString()) == 0) {

                                    // Skipped while onAmountCleared is clearing this field, so
                                    // clearing one amount does not call back into clearing the
                                    // other.
                                    if (!userEditingForeign) {
                                        onForeignAmountChanged(s.toString());
                                    }
                                }
                                else {
                                    // A repeated value, or a change made while the field is not
                                    // focused, sends no request; for example, retyping "100" over
                                    // "100" does nothing.
                                    if (!s.toString().equalsIgnoreCase(enteredAmount) && domInput.isFocused()) {
                                        enteredAmount = s.toString();
                                        amountEditable = false;
                                        if (inputReady && shouldUpdateAmount) {
                                            try {
                                                debounceHandler.removeCallbacksAndMessages(null);
                                                debounceRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingFlag.set(false);
                                                        showBeneRoutes = false;
                                                        routeSelected = false;
                                                        loadPricingRoutes(true);
                                                    }
                                                };
                                                // Like the foreign watcher, this replaces any
                                                // pending fetch; true makes the response fill in the
                                                // foreign amount.
                                                debounceHandler.postDelayed(debounceRunnable, debounceDelay);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }


                                    }
                                }
                           }
                        }
                        } catch (NumberFormatException e) {
                        }
                }
                shouldUpdateAmount = true;
                // Clears the flag set by onAmountCleared after every change, whether or not that
                // change was handled.
                userEditingForeign = false;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // With location permission the health check runs and decides the host and status. Without
        // it, a status dialog with no model is shown and countries load only when that dialog is
        // dismissed.
        if(PermissionHelper.instance.hasLocationPermission(activity)) {
            loadSystemUpdate();
        } else {
            SystemUpdateDialog dialog = new SystemUpdateDialog(null);
            // The dismiss action casts the host to PreLoginActivity before calling setupSession.
            dialog.setDismissListener(() -> {
                loadCountries();
                ((PreLoginActivity) activity).setupSession();
            });
            dialog.show(activity.getSupportFragmentManager(), "CustomDialog");

        }

            /*Loading the language*/
        if (session.initialize(activity).getLanguage() != null) {
            // Any saved language other than the English label counts as not English; no saved
            // language counts as English.
            if (session.initialize(activity).getLanguage().equals(activity.getString(R.string.english))) {
                englishSelected.set(true);
            } else {
                englishSelected.set(false);
            }
        } else {
            englishSelected.set(true);
        }
    }

    /**
     * Starts a fingerprint prompt with a fresh helper rather than the field. The outcome comes
     * back through this presenter's onSuccess or onFailure as the FingerprintListener. Nothing
     * happens without hardware, an enabled status or a stored token.
     */
    private void startFingerprintLogin() {

        if (activity.getSystemService("fingerprint") != null && ((FingerprintManager) activity.getSystemService("fingerprint")).isHardwareDetected()) {
            FingerprintHelper fphelper = new FingerprintHelper(activity, (FingerprintListener) LoginDashboardPresenter.this);
            if (fphelper.getFingerprintStatus() && !TextUtils.isEmpty(fphelper.getFingerprintToken())) {
                AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
                if (session.initialize(activity).getProfile() != null && session.initialize(activity).getProfile().getIdentityInt() != null) {
                    identityInt = session.initialize(activity).getProfile().getIdentityInt();
                }
                fingerprintAvailable = true;
                // The prompt shows the login title and the login-with-fingerprint subtitle and
                // carries identityInt.
                fphelper.authenticate(activity.getString(R.string.label_login), identityInt, activity.getString(R.string.label_login_with_fp), true);
            }
        }
    }

    /**
     * Records an analytics event, then opens a WhatsApp chat with the configured support number
     * and a prefilled message through an ACTION_VIEW intent.
     */
    private void openWhatsAppSupport() {
        AnalyticsTracker.INSTANCE.trackPreLoginWatappHelp(activity, "/TalkToAgent LoginDashboard");
        String url = "https://wa.me/" + activity.getResources().getString(R.string.whatsapp_support_number) + "?text=" + "/TalkToAgent LoginDashboard";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Builds a fresh, non-cancelable country picker. Its selection handler stores the country in
     * every place the calculator reads, saves the alpha-3 code to the session, resets the local
     * amount to "100" and chains into loadCurrencies, which ends in a new rate request.
     */
    private void showCountryPicker() {
        countryDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_country), activity.getResources().getString(R.string.btn_close));
        countryDialog.setSearchFocus(true);
        countryDialog.setCancelable(false);

        countryDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject country, int position, String baseItemData) {
                selectedCountry = (BeneCountryModel) country;
                countryName.set(selectedCountry.getCountryName());
                pendingCountry = selectedCountry;
                countryAlpha3Code = selectedCountry.getCountryAlpha3Code();
                AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
                session.initialize(activity).setCountryAlpha3Code(countryAlpha3Code);

                if (selectedCountry.getQuoteName() != null) {
                    // The flag image is a .jpg named after the country's quote name under the
                    // server host; without a quote name the flag URL is cleared.
                    countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCountry.getQuoteName() + ".jpg");
                } else {
                    countryFlagUrl.set(null);
                }
                // Resetting the amount before loadCurrencies means the rate request that follows
                // uses 100 in the local currency.
                domAmount.set("100");
                loadCurrencies();
            }
        });
    }

    /**
     * Builds a fresh, non-cancelable currency picker. Selection updates the currency fields and
     * session, then requests rates with the local amount leading. It reads selectedCountry, so a
     * country must have been chosen first.
     */
    private void showCurrencyPicker() {
        currencyDialog = new SpinnerDialog(activity, activity.getResources().getString(R.string.label_currency), activity.getResources().getString(R.string.btn_close));
        currencyDialog.setSearchFocus(true);
        currencyDialog.setCancelable(false);

        currencyDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject currency, int position, String baseItemData) {
                currencyName.set(((CurrencyModel) currency).getQuoteName());
                selectedCurrency = (CurrencyModel) currency;
                currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCurrency.getQuoteName() + ".jpg");
                currencyCode = selectedCurrency.getQuoteName();
                AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
                session.initialize(activity).setCurrencyQuoteName(currencyCode);
                // The country code is saved together with the currency, so the pair is restored
                // together by the next loadCountries and loadCurrencies.
                session.initialize(activity).setCountryAlpha3Code(selectedCountry.getCountryAlpha3Code());
                loadPricingRoutes(true);
            }
        });
    }

    /**
     * Returns the highest domestic exchange rate in the list as text. Because the comparison is
     * >=, the first entry always sets the text and ties go to the later entry. For rates 0.30,
     * 0.35 and 0.35 the result is "0.35", taken from the last one. An empty list throws on get(0),
     * which in loadPricingRoutes falls into that method's catch.
     */
    private String findBestRateText(ArrayList list) {

        double bestRate = ((DynamicPricingModel) list.get(0)).getExRateBreakup().getDomXRate();
        String fastestDuration = "";
        for (int i = 0; i < list.size(); i++) {
            double totardhdt = ((DynamicPricingModel) list.get(i)).getExRateBreakup().getDomXRate();
            if (totardhdt >= bestRate) {
                bestRate = ((DynamicPricingModel) list.get(i)).getExRateBreakup().getDomXRate();
                fastestDuration = String.valueOf(bestRate);
            }
        }
        return fastestDuration;
    }

    /**
     * Decides whether a non-super update should be offered, using the customer's own priority.
     * When a saved profile has a customer id, OffSessionRequest fetches that priority and stores
     * it. Priority 0 follows the default path, which uses 10 for staged releases and shows the
     * dialog directly when the release priority is 10. Otherwise a staged release waits out a
     * number of days and a non-staged one is offered when 1 <= customer priority <= release
     * priority; customer 3 against release 5 is offered, customer 7 is not.
     */
    private void checkAppUpdate(boolean dateCheck, Integer appUpdatePriority, String stamp, String version) {

        AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
        if (session.initialize(activity).getProfile() != null && session.initialize(activity).getProfile().getCustomerId() != null) {
            new OffSessionRequest(session.initialize(activity).getProfile().getCustomerId(), session.initialize(activity).getMetaKey()).
                    send(new ApiClient.ResponseListener() {
                        @Override
                        public void onResponse(Object jsonObject, ResponseData responseData) {
                            try {
                                if (responseData != null && responseData.getName() != null && responseData.getName().equals("SUCCESS")) {
                                    JSONObject responseObject = (JSONObject) jsonObject;
                                    // getInt returns a primitive, so the null check never fails; a
                                    // missing key throws JSONException, and the catch below
                                    // absorbs it.
                                    Integer updatePriority = responseObject.getJSONArray("results").getJSONObject(0).getInt("appUpdatePriority");
                                    if (updatePriority != null)
                                        session.initialize(activity).setCustomerPriority(updatePriority);
                                    Integer customerPriority = session.initialize(activity).getCustomerPriority();
                                    // Reads the value back from the session, so a stored priority
                                    // is used even though it was just written.
                                    if (customerPriority == 0) {
                                        if (dateCheck)
                                            checkTimestampUpdate(10, stamp, version);

                                        if (appUpdatePriority == 10)
                                            showUpdateOrIgnore(false, version);
                                    } else {
                                        if (dateCheck) {
                                            checkTimestampUpdate(customerPriority, stamp, version);

                                        } else {
                                            // Customer priority must lie between 1 and the update priority
                                            if (customerPriority >= 1 && customerPriority <= appUpdatePriority) {
                                                showUpdateOrIgnore(false, version);
                                            } else {
                                                System.out.println("Customer priority is outside the priority of update.");

                                            }
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Object error) {
                        }
                    });
        } else {
            // Without a saved customer, only staged releases are considered, again with priority
            // 10.
            if (dateCheck)
                checkTimestampUpdate(10, stamp, version);
        }
    }

    /**
     * Shows a loader, records analytics, asks the server to set the user's language, and on
     * SUCCESS stores the Arabic flag, applies the language code the server returns and restarts
     * the app. The callers save the chosen language before calling this, so it stays saved even
     * when the request fails; on error only the loader is dismissed.
     */
    private void changeLanguage(String text) {

        final DialogManager loaderDialog = new DialogManager(activity);
        loaderDialog.showLoaderDialog(activity.getResources().getString(R.string.label_loading));

        try {
            AnalyticsTracker.INSTANCE.trackPreLoginLangSelection(activity, LanguageCodes.holder.toLanguageCode(text));
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserMetaRequest userMetaRequest = new UserMetaRequest(String.valueOf(332), null, LanguageCodes.holder.toLanguageCode(text), activity);
        userMetaRequest.fetchMeta(activity, new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object responseObject, ResponseData responseData) {
                loaderDialog.dismissDialogSafely();
                if (responseData != null && responseData.getName() != null && responseData.getName().equals("SUCCESS")) {
                    try {
                        JSONObject responseString = (JSONObject) responseObject;
                        // The Arabic flag follows the requested language; the language actually
                        // applied below follows the server's reply.
                        if (LanguageCodes.holder.toLanguageCode(text).equals("AR")) {
                            AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
                            session.initialize(activity).setArabicSelected(true);
                        } else {
                            AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
                            session.initialize(activity).setArabicSelected(false);
                        }

                        // Apply the language code from the server response.
                        String code = responseString.getString("lang");
                        String langCode = LanguageCodes.holder.toLanguageName(code);
                        LanguageCodes.holder.applyLanguage(langCode);

                        // The restart is what makes the new language take effect on screen; an
                        // exception before this line leaves the app in the old language.
                        ActivityNavigator.navigator.restartApp(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Object error) {
                loaderDialog.dismissDialogSafely();
            }
        });
    }

    /**
     * Returns the delivery-duration text of the route with the smallest completion time. The
     * comparison is strict, so ties keep the earliest route; completion times 48, 24 and 24 give
     * the text of the second route. The list must be non-empty.
     */
    private String findFastestDeliveryDuration(ArrayList list) {

        String fastestDuration = ((DynamicPricingModel) list.get(0)).getTrnxRoutingPaths().getEstimatedDeliveryDetails().getDeliveryDuration();
        long shortestDuration = ((DynamicPricingModel) list.get(0)).getTrnxRoutingPaths().getEstimatedDeliveryDetails().getCompletionTT();

        for (int i = 0; i < list.size(); i++) {
            long totardh = ((DynamicPricingModel) list.get(i)).getTrnxRoutingPaths().getEstimatedDeliveryDetails().getCompletionTT();
            if (totardh < shortestDuration) {
                shortestDuration = ((DynamicPricingModel) list.get(i)).getTrnxRoutingPaths().getEstimatedDeliveryDetails().getCompletionTT();
                fastestDuration = ((DynamicPricingModel) list.get(i)).getTrnxRoutingPaths().getEstimatedDeliveryDetails().getDeliveryDuration();
            }
        }
        return fastestDuration;
    }

    /**
     * Runs after a successful login, through loadCustomerProfile. It fetches the customer meta
     * with the push token and language, copies its parts into session preferences and the profile,
     * configures analytics identity and push topics, then opens fingerprint setup or the
     * dashboard. Any exception in the response handler is printed and leaves the user on this
     * screen.
     */
    private void loadCustomerInfo() {
        NotificationPrefs prefs = new NotificationPrefs(activity);
        // An empty token is sent when none has been stored yet.
        String fcmId = prefs.getNotificationToken() != null ? prefs.getNotificationToken() : "";

        AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
        // Falls back to "EN" when no language has been saved.
        String language = session.initialize(activity).getLanguage() != null ? LanguageCodes.holder.toLanguageCode(session.initialize(activity).getLanguage()) : "EN";

        final DialogManager loaderDialog = new DialogManager(activity);
        loaderDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        Gson gson = new Gson();
        UserMetaRequest userMetaRequest = new UserMetaRequest(String.valueOf(332), fcmId, language, null, activity);
        userMetaRequest.fetchMeta(activity, new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object customerObject, ResponseData responseData) {
                UserProfile profile;
                loaderDialog.dismissDialogSafely();
                try {
                    if (customerObject != null) {
                        JSONObject customerJSONObject = (JSONObject)customerObject;
                        if(customerJSONObject.has("active")) {
                            Boolean isActive = customerJSONObject.getBoolean("active");
                            AnalyticsTracker.INSTANCE.trackLoginSuccess(activity, true, isActive);
                        }
                        AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
                        // The session is marked logged in before any parsing that could throw, so
                        // a failure further down still leaves the user recorded as logged in.
                        session.initialize(activity).setUserLoggedIn(true);
                        // A missing "lang" key throws JSONException here and skips everything
                        // below, including navigation.
                        String lang = customerJSONObject.getString("lang");
                        String langCode = LanguageCodes.holder.toLanguageName(lang);
                        LanguageCodes.holder.applyLanguage(langCode);
                        session.initialize(activity).setLanguage(langCode);

                        if (customerJSONObject.getString("lang").equals("AR")) {
                            session.initialize(activity).setArabicSelected(true);
                        } else {
                            session.initialize(activity).setArabicSelected(false);
                        }
                        // Starting from the saved profile keeps fields that this response does not
                        // carry.
                        profile = new UserProfile();

                        if (session.initialize(activity).getProfile() != null) {
                            profile = session.initialize(activity).getProfile();
                        }

                        // isNull is true both for a missing key and for an explicit JSON null.
                        if(!(customerJSONObject.isNull("config"))) {
                            if (!(customerJSONObject.getJSONObject("config").isNull("placeOrderOnlineExpiry")) && customerJSONObject.getJSONObject("config").getString("placeOrderOnlineExpiry") != null)
                                session.initialize(activity).setPlaceOrderOnlineExpiry(customerJSONObject.getJSONObject("config").getString("placeOrderOnlineExpiry"));
                        }
                        if(!(customerJSONObject.isNull("custLastYrTrnxDet"))) {
                            if (customerJSONObject.getJSONObject("custLastYrTrnxDet").getString("lastYearNoOfTrnx") != null)
                                session.initialize(activity).setLastYearNoOfTrnx(customerJSONObject.getJSONObject("custLastYrTrnxDet").getString("lastYearNoOfTrnx"));
                            if (customerJSONObject.getJSONObject("custLastYrTrnxDet").getString("lastYearTrnxValue") != null)
                                session.initialize(activity).setLastYearTrnxValue(customerJSONObject.getJSONObject("custLastYrTrnxDet").getString("lastYearTrnxValue"));
                            if (customerJSONObject.getJSONObject("custLastYrTrnxDet").getString("latYearAmountsaved") != null)
                                session.initialize(activity).setLastYearAmountSaved(customerJSONObject.getJSONObject("custLastYrTrnxDet").getString("latYearAmountsaved"));
                        }
                        if(!(customerJSONObject.isNull("custLastTrnxDetails"))) {
                            if (customerJSONObject.getJSONObject("custLastTrnxDetails").getString("lastTrnxCountryId") != null) {
                                session.initialize(activity).setLastTrnxCountryId(customerJSONObject.getJSONObject("custLastTrnxDetails").getString("lastTrnxCountryId"));
                            }
                            if (customerJSONObject.getJSONObject("custLastTrnxDetails").getString("lastTrnxCurrencyId") != null) {
                                session.initialize(activity).setLastTrnxCurrencyId(customerJSONObject.getJSONObject("custLastTrnxDetails").getString("lastTrnxCurrencyId"));
                            }
                        }

                        if(!(customerJSONObject.isNull("jaxProperty"))) {
                            if (customerJSONObject.getJSONObject("jaxProperty").getString("limitOtpExpireInterval") != null) {
                                session.initialize(activity).setLimitOtpExpireInterval(customerJSONObject.getJSONObject("jaxProperty").getString("limitOtpExpireInterval"));
                            }

                            if (customerJSONObject.getJSONObject("jaxProperty").getString("limitOtpSendInterval") != null) {
                                session.initialize(activity).setLimitOtpSendInterval(customerJSONObject.getJSONObject("jaxProperty").getString("limitOtpSendInterval"));
                            }
                        }

                        // Any UI mode other than "NONE", in any case, switches the app to dark
                        // mode.
                        if(customerJSONObject.has("tagUiMode")){
                            if(customerJSONObject.getString("tagUiMode") != null) {
                                session.initialize(activity).setTagUiMode(customerJSONObject.getString("tagUiMode"));
                                if(customerJSONObject.getString("tagUiMode").equalsIgnoreCase("NONE")){
                                    AppController.getInstance().darkMode = false;
                                } else {
                                    AppController.getInstance().darkMode = true;
                                }
                            } else {
                                AppController.getInstance().darkMode = false;
                            }
                        }

                        /** Meta key **/
                        if(customerJSONObject.has("metaKey")) {
                            if (customerJSONObject.getString("metaKey") != null) {
                                session.initialize(activity).setMetaKey(customerJSONObject.getString("metaKey"));
                            }
                        }

                        /** Available features**/
                        JSONArray features = customerJSONObject.getJSONArray("features");
                        int count = features.length();

                        // These flags are reset before the loop, so features no longer listed turn
                        // off; privilege_restaurant and refer_friend_reward are not reset and keep
                        // their earlier value when missing.
                        session.initialize(activity).setUpdateMobileAllowed(false);
                        session.initialize(activity).setUpdateEmailAllowed(false);
                        session.initialize(activity).setInsuranceFeatureAllowed(false);
                        session.initialize(activity).setReferFriendAllowed(false);
                        session.initialize(activity).setFxOrderAllowed(false);
                        session.initialize(activity).setEkycAllowed(false);
                        session.initialize(activity).setVideoCall(false);
                        session.initialize(activity).setVideoTutorials(false);
                        session.initialize(activity).setEnetEnable(false);
                        if(customerJSONObject.has("videoCallUrl")) {
                            if (customerJSONObject.getString("videoCallUrl") != null) {
                                session.initialize(activity).setVideoCallUrl(customerJSONObject.getString("videoCallUrl"));
                            }
                        }
                        // Each listed feature name turns on its session flag; unknown names are
                        // ignored and duplicates do no harm.
                        for (int i = 0; i < count; i++) {
                            if (features.getString(i) != null && features.getString(i).equals("insurance")) {
                                AppSessionPrefs.Companion.initialize(activity).setInsuranceFeatureAllowed(true);
                            }
                            if (features.getString(i) != null && features.getString(i).equals("video_tutorials")) {
                                AppSessionPrefs.Companion.initialize(activity).setVideoTutorials(true);
                            }
                            if (features.getString(i) != null && features.getString(i).equals("enet_enable")) {
                                AppSessionPrefs.Companion.initialize(activity).setEnetEnable(true);
                            }

                            if (features.getString(i) != null && features.getString(i).equals("privilege_restaurant")) {
                                AppSessionPrefs.Companion.initialize(activity).setPrivilegeRestaurant(true);
                            }
                            if (features.getString(i) != null && features.getString(i).equals("refer_friend")) {
                                AppSessionPrefs.Companion.initialize(activity).setReferFriendAllowed(true);
                            }
                            if (features.getString(i) != null && features.getString(i).equals("refer_friend_reward")) {
                                AppSessionPrefs.Companion.initialize(activity).setReferRewardAllowed(true);
                            }
                            if (features.getString(i) != null && features.getString(i).equals("fxorder")) {
                                AppSessionPrefs.Companion.initialize(activity).setFxOrderAllowed(true);
                                // The fxorder feature also turns on vibration for the whole app.
                                AppController.getInstance().vibrateEnabled = true;
                            }

                            if (features.getString(i) != null && features.getString(i).equals("mobile_update")) {
                                AppSessionPrefs.Companion.initialize(activity).setUpdateMobileAllowed(true);
                            }

                            if (features.getString(i) != null && features.getString(i).equals("email_update")) {
                                AppSessionPrefs.Companion.initialize(activity).setUpdateEmailAllowed(true);
                            }

                            if (features.getString(i) != null && features.getString(i).equals("ekyc_renew")) {
                                AppSessionPrefs.Companion.initialize(activity).setEkycAllowed(true);
                            }
                            if (features.getString(i) != null && features.getString(i).equals("videocall_ekyc")) {
                                AppSessionPrefs.Companion.initialize(activity).setVideoCall(true);
                            }
                        }

                        // optJSONObject returns null when "info" is absent; in that case only a
                        // success snackbar appears and no profile is saved and no navigation
                        // happens.
                        JSONObject userObject = customerJSONObject.optJSONObject("info");
                        if (userObject != null) {
                            profile.setFirstName(userObject.getString("firstName"));
                            profile.setMiddleName(userObject.getString("middleName"));
                            profile.setLastName(userObject.getString("lastName"));
                            profile.setFirstNameLocal(userObject.getString("firstNameLocal"));
                            profile.setMiddleNameLocal(userObject.getString("middleNameLocal"));
                            profile.setLastNameLocal(userObject.getString("lastNameLocal"));
                            profile.setDateOfBirth(userObject.getString("dateOfBirth"));
                            profile.setMobile(userObject.getString("mobile"));
                            profile.setCustomerId(customerJSONObject.getString("customerId"));
                            profile.setEmail(userObject.getString("email"));
                            profile.setCustomerId(customerJSONObject.getString("customerId"));
                            profile.setNationalityId(userObject.getString("nationalityId"));
                            profile.setIdentityInt(userObject.getString("identityInt"));
                            profile.setTenant(customerJSONObject.getString("tenant"));

                            // The domestic currency object is copied into the profile through
                            // Gson.
                            profile.setCurrencyModel(gson.fromJson(customerJSONObject.getJSONObject("domCurrency").toString(), CurrencyModel.class));

                            if (customerJSONObject.getString("customerId") != null) {
                                Tracker.TrackerInstance.setUserId(activity, customerJSONObject.getString("customerId"));
                            }
                            if (userObject.getString("nationalityId") != null) {
                                Tracker.TrackerInstance.setUserProperty(activity, "Nationality", userObject.getString("nationalityId"));
                            }
                            if (userObject.getString("dateOfBirth") != null) {
                                String dateOfBirth = AppUtils.COMPANION.formatDate(userObject.getString("dateOfBirth"));
                                Tracker.TrackerInstance.setDateOfBirth(activity, dateOfBirth);
                            }

                            Tracker.TrackerInstance.setFirstName(activity, profile.getFirstName());
                            Tracker.TrackerInstance.setLastName(activity, profile.getLastName());

                            String fullName = "";
                            // org.json renders a JSON null as the text "null", so that text means
                            // there is no middle name; for example "A", "null" and "B" give "A B".
                            if ((profile.getMiddleName()).equals("null")) {
                                fullName = profile.getFirstName() + " " + profile.getLastName();
                            } else {
                                fullName = profile.getFirstName() + " " + profile.getMiddleName() + " " + profile.getLastName();
                            }

                            Tracker.TrackerInstance.setFullName(activity, fullName);
                            if(customerJSONObject.has("subscriptions")) {
                                JSONArray subscriptions = customerJSONObject.getJSONArray("subscriptions");
                                // Last valid index; an empty array makes the inclusive loop run
                                // zero times.
                                int lastIndex = subscriptions.length();
                                lastIndex = lastIndex - 1;

                                for (int i = 0; i <= lastIndex; i++) {
                                    // Stores topic names without the "/topics/" prefix; the set
                                    // drops duplicates.
                                    String topic = subscriptions.getString(i).replace("/topics/", "");
                                    Log.d("TOPIC:", topic);
                                    subscribedTopics.add(topic);
                                }


                                // Topics are saved first, and the background task reads them back
                                // from NotificationPrefs instead of the local set.
                                prefs.setTopicList(subscribedTopics);
                                Runnable runnable = new Runnable() {
                                    public void run() {

                                        try {
                                            // Waits for the Firebase token, stores it, then
                                            // subscribes to each topic with "_and" appended and
                                            // spaces removed, on both Firebase and HMS, plus the
                                            // location topic. For example "offers kw" becomes
                                            // "offerskw_and". A failed token task logs and
                                            // subscribes to nothing in this callback.
                                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                                                @Override
                                                public void onComplete(Task<String> task) {
                                                    if (!task.isSuccessful()) {
                                                        Log.w(AppController.TAG, "FCM registration token failed", task
                                                                .getException());
                                                        return;
                                                    }

                                                    // Get new FCM registration token
                                                    String token = task.getResult();
                                                    if (token != null) {
                                                        prefs.setNotificationToken(token);
                                                    }

                                                    if (prefs.getTopicList() != null) {
                                                        Iterator<String> iterator = prefs.getTopicList().iterator();
                                                        while (iterator.hasNext()) {
                                                            String item = iterator.next();
                                                            try {
                                                                Log.d("NOTI:", item);
                                                                FirebaseMessaging.getInstance().subscribeToTopic((item + "_and").replace(" ", ""));
                                                                HmsMessaging.getInstance(activity).subscribe((item + "_and").replace(" ", ""));
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                    if (prefs.getLocationTopic() != null) {
                                                        FirebaseMessaging.getInstance().subscribeToTopic(prefs.getLocationTopic().replace(" ", ""));
                                                        HmsMessaging.getInstance(activity).subscribe(prefs.getLocationTopic().replace(" ", ""));
                                                    }
                                                }
                                            });
                                            // HMS subscriptions are also made here without waiting
                                            // for the Firebase token, so they happen even if the
                                            // token task fails; on success the callback above
                                            // subscribes the same names to HMS again.
                                            if (prefs.getTopicList() != null) {
                                                Iterator<String> iterator = prefs.getTopicList().iterator();
                                                while (iterator.hasNext()) {
                                                    String item = iterator.next();
                                                    try {
                                                        Log.d("NOTI:", item);
                                                        HmsMessaging.getInstance(activity).subscribe((item + "_and").replace(" ", ""));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            if (prefs.getLocationTopic() != null) {
                                                HmsMessaging.getInstance(activity).subscribe(prefs.getLocationTopic().replace(" ", ""));
                                            }
                                        } catch (Exception e) {

                                        }


                                    }
                                };

                                // Runs on a plain thread named "Background"; the token callback
                                // itself is delivered by the Firebase task.
                                new Thread(null, runnable, "Background").start();
                            }

                            // Mirror of the subscription block for topics to leave, with the same
                            // "_and" suffix and space removal, so the names match those used when
                            // subscribing.
                            if(customerJSONObject.has("unsubscriptions")) {
                                JSONArray unsubscriptions = customerJSONObject.getJSONArray("unsubscriptions");
                                int lastIndex = unsubscriptions.length();
                                lastIndex = lastIndex - 1;

                                for (int i = 0; i <= lastIndex; i++) {
                                    String topic = unsubscriptions.getString(i).replace("/topics/", "");
                                    unsubscribedTopics.add(topic);
                                }
                                prefs.setUnsubscribeTopicList(unsubscribedTopics);
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                                            @Override
                                            public void onComplete(Task<String> task) {
                                                if (!task.isSuccessful()) {
                                                    Log.w(AppController.TAG, "FCM registration token failed", task
                                                            .getException());
                                                    return;
                                                }

                                                // Get new FCM registration token
                                                String token = task.getResult();
                                                if (token != null) {
                                                    prefs.setNotificationToken(token);
                                                }
                                                if (prefs.getUnsubscribeTopicList() != null) {
                                                    Iterator<String> iterator = prefs.getUnsubscribeTopicList().iterator();
                                                    while (iterator.hasNext()) {
                                                        String item = iterator.next();
                                                        try {
                                                            FirebaseMessaging.getInstance().unsubscribeFromTopic((item + "_and").replace(" ", ""));
                                                            HmsMessaging.getInstance(activity).unsubscribe((item + "_and").replace(" ", ""));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                        if (prefs.getUnsubscribeTopicList() != null) {
                                            Iterator<String> iterator = prefs.getUnsubscribeTopicList().iterator();
                                            while (iterator.hasNext()) {
                                                String item = iterator.next();
                                                try {
                                                    HmsMessaging.getInstance(activity).unsubscribe((item + "_and").replace(" ", ""));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                };

                                new Thread(null, runnable, "Background").start();
                            }


                            // The config object is optional; a parse failure here is printed
                            // without stopping login.
                            try {
                                if(customerJSONObject.has("config") ) {
                                    if (customerJSONObject.getJSONObject("config") != null) {
                                        profile.setConfig(gson.fromJson(customerJSONObject.getJSONObject("config").toString(), Config.class));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Clears the old session state and marks the main screens for refresh
                            // before the profile is saved and any navigation starts.
                            AppController.getInstance().resetSession();
                            AppController.getInstance().homeRefreshNeeded = true;
                            AppController.getInstance().beneRefreshNeeded = true;
                            AppController.getInstance().historyRefreshNeeded = true;
                            AppController.getInstance().profileRefreshNeeded = true;
                            session.initialize(activity).setProfile(new JSONObject(gson.toJson(profile)));

                            Bundle args = new Bundle();
                            // A non-zero controller value makes the dashboard open at position 0.
                            if (session.initialize(activity).getControllerValue() != 0) {
                                args.putInt("position", 0);
                            }

                            // The fingerprint path needs the helper, which exists only with
                            // hardware, so fingerprintManager is non-null whenever this is
                            // reached.
                            if(!(fingerprintHelper == null) && fingerprintManager.isHardwareDetected()) {
                                //Check lockout status and request if lockout thershold(30 Days ) reached.
                                try {
                                    // A null status means fingerprint login was never set up,
                                    // which leads straight to fingerprint setup.
                                    if (fingerprintHelper.getFingerprintStatus() != null) {
                                        // Days between the saved fingerprint date and now.
                                        long fingerprintLockOutDays = AppUtils.COMPANION.daysBetween(fingerprintHelper.getFingerprintDate(), System.currentTimeMillis()).intValue();

                                        // Disabled fingerprint login for more than 30 days sends
                                        // the user to fingerprint setup with the compliance flags
                                        // in the bundle; 30 days or fewer, or enabled fingerprint
                                        // login, stores the flags and opens the dashboard. For
                                        // example, 45 days disabled leads to setup and 10 days
                                        // leads to the dashboard.
                                        if (!fingerprintHelper.getFingerprintStatus()) {

                                            if (fingerprintLockOutDays > 0 && fingerprintLockOutDays > 30) {

                                                boolean isAnnualIncomeExpired = false;
                                                boolean isIdProofRequired = false;
                                                boolean docUpload = false;
                                                if(!(customerJSONObject.isNull("flags")) && customerJSONObject.getJSONObject("flags") != null) {
                                                    // Either the income flag or the transaction-limit
                                                    // flag counts as annual income expired.
                                                    isAnnualIncomeExpired = (customerJSONObject.getJSONObject("flags").getBoolean("annualIncomeExpired") || customerJSONObject.getJSONObject("flags").getBoolean("annualTransactionLimitExpired") )?true:false;

                                                    isIdProofRequired = (!(customerJSONObject.getJSONObject("flags").isNull("idProofRequired")) && customerJSONObject.getJSONObject("flags").getBoolean("idProofRequired"))?customerJSONObject.getJSONObject("flags").getBoolean("idProofRequired"):false;
                                                    docUpload = (customerJSONObject.getJSONObject("flags").isNull("isComplianceDocUploadRequired") == false && customerJSONObject.getJSONObject("flags").getBoolean("isComplianceDocUploadRequired"))?customerJSONObject.getJSONObject("flags").getBoolean("isComplianceDocUploadRequired"):false;
                                                }

                                                Bundle fpBundle = new Bundle();
                                                fpBundle.putBoolean("isAnnualIncomeExpired", isAnnualIncomeExpired);
                                                fpBundle.putBoolean("idProofRequired", isIdProofRequired);
                                                fpBundle.putBoolean("isComplianceDocUploadRequired", docUpload);
                                                ActivityNavigator.navigator.openFingerprintSetup(activity, fpBundle);
                                            } else {

                                                // Both expiry flags map to the same session setting
                                                // and only ever set it to true; a false value leaves
                                                // the earlier setting in place.
                                                if(!(customerJSONObject.isNull("flags"))) {

                                                    if( customerJSONObject.getJSONObject("flags") != null) {
                                                        if (customerJSONObject.getJSONObject("flags").getBoolean("annualIncomeExpired")) {
                                                            session.initialize(activity).setAnnualIncomeExpired(true);
                                                        }

                                                        if (customerJSONObject.getJSONObject("flags").getBoolean("annualTransactionLimitExpired")) {
                                                            session.initialize(activity).setAnnualIncomeExpired(true);
                                                        }

                                                        if (!(customerJSONObject.getJSONObject("flags").isNull("idProofRequired"))) {
                                                            if (customerJSONObject.getJSONObject("flags").getBoolean("idProofRequired")) {
                                                                session.initialize(activity).setIdProofRequired(customerJSONObject.getJSONObject("flags").getBoolean("idProofRequired"));
                                                            } else {
                                                                session.initialize(activity).setIdProofRequired(false);
                                                            }
                                                        }
                                                        if (!(customerJSONObject.getJSONObject("flags").isNull("isComplianceDocUploadRequired"))) {
                                                            session.initialize(activity).setComplianceDocUploadRequired(customerJSONObject.getJSONObject("flags").getBoolean("isComplianceDocUploadRequired"));
                                                        }
                                                        ActivityNavigator.navigator.openDashboard(activity, args);
                                                    }
                                                    else {
                                                        ActivityNavigator.navigator.openDashboard(activity, args);
                                                    }

                                                }
                                                else {
                                                    ActivityNavigator.navigator.openDashboard(activity, args);
                                                }
                                            }
                                        } else {
                                            if(!(customerJSONObject.isNull("flags"))) {


                                                if( customerJSONObject.getJSONObject("flags") != null) {

                                                    if (customerJSONObject.getJSONObject("flags").getBoolean("annualIncomeExpired")) {
                                                        session.initialize(activity).setAnnualIncomeExpired(true);
                                                    }

                                                    if (customerJSONObject.getJSONObject("flags").getBoolean("annualTransactionLimitExpired")) {
                                                        session.initialize(activity).setAnnualIncomeExpired(true);
                                                    }

                                                    if (!(customerJSONObject.getJSONObject("flags").isNull("idProofRequired"))) {
                                                        if (customerJSONObject.getJSONObject("flags").getBoolean("idProofRequired")) {
                                                            session.initialize(activity).setIdProofRequired(customerJSONObject.getJSONObject("flags").getBoolean("idProofRequired"));
                                                        } else {
                                                            session.initialize(activity).setIdProofRequired(false);
                                                        }
                                                    }

                                                    if (!(customerJSONObject.getJSONObject("flags").isNull("isComplianceDocUploadRequired"))) {
                                                        session.initialize(activity).setComplianceDocUploadRequired(customerJSONObject.getJSONObject("flags").getBoolean("isComplianceDocUploadRequired"));
                                                    }
                                                    ActivityNavigator.navigator.openDashboard(activity, args);
                                                }
                                                else {
                                                    ActivityNavigator.navigator.openDashboard(activity, args);
                                                }
                                            }
                                            else {
                                                ActivityNavigator.navigator.openDashboard(activity, args);
                                            }
                                        }
                                    } else {
                                        Bundle fpBundle = new Bundle();
                                        fpBundle.putBoolean("isAnnualIncomeExpired", false);
                                        ActivityNavigator.navigator.openFingerprintSetup(activity, fpBundle);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            } else {



                                // Without fingerprint hardware the same flags are stored, except
                                // that the compliance-document flag is stored only when it is
                                // true, and the dashboard always opens.
                                if(!(customerJSONObject.isNull("flags"))) {

                                    if(customerJSONObject.getJSONObject("flags") != null) {

                                        if (customerJSONObject.getJSONObject("flags").getBoolean("annualIncomeExpired")) {
                                            session.initialize(activity).setAnnualIncomeExpired(true);
                                        }

                                        if (customerJSONObject.getJSONObject("flags").getBoolean("annualTransactionLimitExpired")) {
                                            session.initialize(activity).setAnnualIncomeExpired(true);
                                        }

                                        if(!(customerJSONObject.getJSONObject("flags").isNull("idProofRequired"))) {
                                            if (customerJSONObject.getJSONObject("flags").getBoolean("idProofRequired")) {
                                                session.initialize(activity).setIdProofRequired(customerJSONObject.getJSONObject("flags").getBoolean("idProofRequired"));
                                            } else {
                                                session.initialize(activity).setIdProofRequired(false);
                                            }
                                        }

                                        if (!(customerJSONObject.getJSONObject("flags").isNull("isComplianceDocUploadRequired"))) {
                                            if (customerJSONObject.getJSONObject("flags").getBoolean("isComplianceDocUploadRequired")) {
                                                session.initialize(activity).setComplianceDocUploadRequired(customerJSONObject.getJSONObject("flags").getBoolean("isComplianceDocUploadRequired"));
                                            }
                                        }
                                        ActivityNavigator.navigator.openDashboard(activity, args);
                                    }
                                    else {
                                        ActivityNavigator.navigator.openDashboard(activity, args);
                                    }
                                }
                                else {
                                    ActivityNavigator.navigator.openDashboard(activity, args);
                                }
                            }
                        } else {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.success));
                        }
                    } else {
                        // A null response body dismisses the loader and shows the general error.
                        loaderDialog.dismissDialogSafely();
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                // The error object is cast to ApiError. A missing connection gets its own message,
                // then the server message if there is one, then the general error.
                ApiError apiError = (ApiError) error;
                loaderDialog.dismissDialogSafely();
                AppUtils.COMPANION.hideKeyboard(activity);
                if (apiError.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(apiError.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, apiError.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    /**
     * Turns off fingerprint login for this device after a failure. It clears the saved fingerprint
     * user, sends the stored token alias to DeviceUnlockRequest and, on SUCCESS, clears the
     * helper's status, date and token so the next login falls back to the regular screen. It needs
     * fingerprintHelper to be non-null.
     */
    private void handleFingerprintFailure(Boolean trackAction) {
        AppSessionPrefs.Companion.initialize(activity).setFingerprintUser("");
        final DialogManager loaderDialog = new DialogManager(activity);
        loaderDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        String alias = fingerprintHelper.getFingerprintToken();
        DeviceUnlockRequest tokenRequest = new DeviceUnlockRequest(alias);
        tokenRequest.send(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object jsonObject, ResponseData responseData) {
                loaderDialog.dismissDialogSafely();
                if (responseData.getName().equalsIgnoreCase("SUCCESS")) {
                    fingerprintHelper.setFingerprintStatus(false);
                    fingerprintHelper.setFingerprintDate(0L);
                    fingerprintHelper.setFingerprintToken(null);
                    fingerprintAvailable = false;
                    // The alert sheet is shown only for lockout failures; for other failures
                    // onFailure has already shown the message.
                    if (trackAction) {
                        AppUtils.COMPANION.showFlashBottomSheet(activity, activity.getResources().getString(R.string.label_alert)
                                , activity.getString(R.string.error_wrong_attmept), activity.getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                                    @Override
                                    public void onPositiveBtnClicked() {

                                    }

                                    @Override
                                    public void onNegativeBtnClicked() {

                                    }
                                });
                    }


                }
            }

            @Override
            public void onError(Object error) {
                loaderDialog.dismissDialogSafely();
                ApiError apiError = (ApiError) error;
                if (apiError.getErrorType() == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(apiError.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, apiError.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }


    /**
     * Fetches pricing routes for the current country, currency and amounts. Requests are sent only
     * when both a country id and a currency id are known; otherwise loadingRates stays true and
     * inputReady stays false. selectingForeign true means the local amount led and the foreign
     * amount is filled in from the first route; false means the opposite.
     */
    private void loadPricingRoutes(boolean selectingForeign) {
        loadingRates.set(true);
        // Lists are emptied before the request, so the old routes disappear even if the request
        // fails.
        pricingList.clear();
        noBeneDeductList.clear();
        beneDeductList.clear();
        routeViewModels.clear();
        loadingFlag.set(false);

        boolean isValid = true;
        routeSelected = false;
        showBeneRoutes = false;

        String fromCurrencyId = null;
        String toCountryId = null;
        String localAmount = (String) domAmount.get();
        String foreignAmount = null;

        // Blocks both watchers from scheduling another request until this one answers.
        inputReady = false;

        // An empty foreign amount is sent as null rather than "".
        if (!TextUtils.isEmpty((String) forAmount.get())) {
            foreignAmount = (String) forAmount.get();
        }

        if (pendingCountry != null) {
            toCountryId = pendingCountry.getCountryId();
        }
        if (selectedCurrency != null) {
            fromCurrencyId = String.valueOf(selectedCurrency.getCurrencyId());
        }

        if (toCountryId == null || fromCurrencyId == null) {
            isValid = false;
        }
        try {
            // Analytics failures are ignored so they cannot stop the rate request.
            AnalyticsTracker.INSTANCE.trackPreLoginRateInquiry(activity, toCountryId, fromCurrencyId);
        } catch (Exception ex) {

        }
        RateRequest rateRequest;
        rateRequest = new RateRequest(localAmount, foreignAmount, selectingForeign, toCountryId, fromCurrencyId);

        if (isValid) {

            rateRequest.send(new ApiClient.ResponseListener() {
                @Override
                public void onResponse(Object jsonObject, ResponseData responseData) {
                    loadingRates.set(false);
                    if (responseData != null && responseData.getName() != null && responseData.getName().equals("SUCCESS")) {
                        try {
                            JSONObject responseObject = (JSONObject) jsonObject;
                            Gson gson = new Gson();
                            // Each object in the list carries either a NO_BENE_DEDUCT or a
                            // BENE_DEDUCT array. A later object with the same key replaces the
                            // earlier array, and an object with both keys only yields its
                            // NO_BENE_DEDUCT array.
                            JSONArray pricingArray = responseObject.getJSONArray("results").getJSONObject(0).getJSONArray("dynamicRoutingPricingList");
                            JSONArray noBeneDeductArray = new JSONArray();
                            JSONArray beneDeductArray = new JSONArray();
                            for (int i = 0; i < pricingArray.length(); i++) {
                                if (pricingArray.getJSONObject(i) != null) {
                                    if (pricingArray.getJSONObject(i).has("NO_BENE_DEDUCT")) {
                                        noBeneDeductArray = pricingArray.getJSONObject(i).getJSONArray("NO_BENE_DEDUCT");
                                    } else if (pricingArray.getJSONObject(i).has("BENE_DEDUCT")) {
                                        beneDeductArray = pricingArray.getJSONObject(i).getJSONArray("BENE_DEDUCT");
                                    }
                                }
                            }
                            ArrayList routes = new ArrayList();

                            for (int a = 0; a < noBeneDeductArray.length(); a++) {
                                DynamicPricingModel route = gson.fromJson(noBeneDeductArray.getJSONObject(a).toString(), DynamicPricingModel.class);
                                routes.add(route);
                            }

                            ArrayList beneDeductRoutes = new ArrayList();

                            for (int b = 0; b < beneDeductArray.length(); b++) {
                                DynamicPricingModel beneDeductRoute = gson.fromJson(beneDeductArray.getJSONObject(b).toString(), DynamicPricingModel.class);
                                beneDeductRoutes.add(beneDeductRoute);
                            }

                            pricingList.clear();
                            // Route order depends on the flags. showBeneDeduct lists all no-deduct
                            // routes and then all deduct routes; showFirstOnly lists the first of
                            // each and then the rest of each; the default lists deduct routes
                            // first. With N = n1, n2 and B = b1, b2, showFirstOnly gives n1, b1,
                            // n2, b2 and the default gives b1, b2, n1, n2.
                            if (showBeneDeduct) {
                                for (int i = 0; i < noBeneDeductArray.length(); i++) {
                                    DynamicPricingModel route = gson.fromJson(noBeneDeductArray.getJSONObject(i).toString(), DynamicPricingModel.class);
                                    route.setBeneDeduct(false);
                                    noBeneDeductList.add(route);
                                    pricingList.add(route);
                                }

                                for (int i = 0; i < beneDeductArray.length(); i++) {
                                    DynamicPricingModel beneDeductRoute = gson.fromJson(beneDeductArray.getJSONObject(i).toString(), DynamicPricingModel.class);
                                    beneDeductRoute.setBeneDeduct(true);
                                    beneDeductList.add(beneDeductRoute);
                                    pricingList.add(beneDeductRoute);
                                }
                            } else if (showFirstOnly) {

                                if (noBeneDeductArray.length() != 0) {
                                    DynamicPricingModel route = gson.fromJson(noBeneDeductArray.getJSONObject(0).toString(), DynamicPricingModel.class);
                                    route.setBeneDeduct(false);
                                    noBeneDeductList.add(route);
                                    pricingList.add(route);
                                }
                                if (beneDeductArray.length() != 0) {
                                    DynamicPricingModel beneDeductRoute = gson.fromJson(beneDeductArray.getJSONObject(0).toString(), DynamicPricingModel.class);
                                    beneDeductRoute.setBeneDeduct(true);
                                    beneDeductList.add(beneDeductRoute);
                                    pricingList.add(beneDeductRoute);
                                }

                                // Starts from the second entry through i + 1; an empty array gives
                                // a bound of -1 and no iterations.
                                for (int i = 0; i < noBeneDeductArray.length() - 1; i++) {
                                    DynamicPricingModel route = gson.fromJson(noBeneDeductArray.getJSONObject(i + 1).toString(), DynamicPricingModel.class);
                                    route.setBeneDeduct(false);
                                    noBeneDeductList.add(route);
                                    pricingList.add(route);
                                }


                                for (int i = 0; i < beneDeductArray.length() - 1; i++) {
                                    DynamicPricingModel beneDeductRoute = gson.fromJson(beneDeductArray.getJSONObject(i + 1).toString(), DynamicPricingModel.class);
                                    beneDeductRoute.setBeneDeduct(true);
                                    beneDeductList.add(beneDeductRoute);
                                    pricingList.add(beneDeductRoute);
                                }
                            } else {
                                for (int i = 0; i < beneDeductArray.length(); i++) {
                                    DynamicPricingModel beneDeductRoute = gson.fromJson(beneDeductArray.getJSONObject(i).toString(), DynamicPricingModel.class);
                                    beneDeductRoute.setBeneDeduct(true);
                                    beneDeductList.add(beneDeductRoute);
                                    pricingList.add(beneDeductRoute);
                                }
                                for (int i = 0; i < noBeneDeductArray.length(); i++) {
                                    DynamicPricingModel route = gson.fromJson(noBeneDeductArray.getJSONObject(i).toString(), DynamicPricingModel.class);
                                    route.setBeneDeduct(false);
                                    noBeneDeductList.add(route);
                                    pricingList.add(route);
                                }
                            }

                            // Every fresh load shows the list trimmed to two routes again.
                            showAllRoutes.set(true);
                            if (pricingList.size() >= 3) {
                                hasMultipleRoutes.set(true);
                            } else {
                                hasMultipleRoutes.set(false);
                            }
                            if (beneDeductList.size() > 0) {
                                beneDeductAvailable = true;
                            } else {
                                beneDeductAvailable = false;
                            }

                            // Both helpers call get(0), so an empty result throws and lands in the
                            // catch below with loadingRates false.
                            routeBankName = findFastestDeliveryDuration(pricingList);
                            routeCurrencyName = findBestRateText(pricingList);

                            pricingCount = pricingList.size();

                            if (noBeneDeductList.size() > 0) {
                                selectedPricing = (DynamicPricingModel) pricingList.get(0);
                            } else {
                                selectedPricing = (DynamicPricingModel) pricingList.get(0);
                            }

                            // Position 1 matches selectedPricing, which is always pricingList's
                            // first entry.
                            currentRoute = 1;

                            if (selectedPricing != null) {
                                if (selectedPricing.isFcBonusApplied()) {
                                    bonusVisible.set(true);

                                    Log.i("TAG", String.valueOf(selectedPricing.isFcBonusApplied()));
                                } else {
                                    bonusVisible.set(false);
                                    Log.i("TAG", String.valueOf(selectedPricing.isFcBonusApplied()));
                                }
                                if (selectedPricing.getTrnxRoutingPaths() != null && selectedPricing.getTrnxRoutingPaths().getBankFullName() != null) {
                                    rateMessage.set(activity.getResources().getString(R.string.exchange_rate_shown_msg_new));
                                }

                                // Writes the amount that did not lead the request. The foreign
                                // amount is grouped for display and the local amount is written as
                                // a plain number.
                                if (selectingForeign) {
                                    forAmount.set(AppUtils.COMPANION.formatGrouped(selectedPricing.getExRateBreakup().getForAmount()));
                                } else {
                                    domAmount.set(String.valueOf(selectedPricing.getExRateBreakup().getDomAmount()));
                                }
                                // Set after the write so that the watcher pass caused by it, which
                                // resets the flag, does not schedule another fetch.
                                shouldUpdateAmount = false;
                            }
                            // Builds the route list only if the amount the user typed still
                            // matches the response; see updateExchangeRateList.
                            updateExchangeRateList(selectingForeign);
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingRates.set(false);
                        }
                    } else {
                        // On failure the foreign amount is cleared with its watcher suppressed, so
                        // clearing does not empty the local amount through onAmountCleared.
                        countryEventEnabled = false;
                        forAmount.set("");
                        countryEventEnabled = true;
                        // Both routing errors share one message. The "enter any one amount" error
                        // is left silent, any other server message is shown as is, and the general
                        // error covers the rest.
                        if (responseData != null && responseData.getName() != null && (responseData.getName().equals("EXCH_ROUTING_DEAILS_NOT_AVAIL"))) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.exchange_routing_detail_not_available_error_msg));
                        } else if (responseData != null && responseData.getName() != null && (responseData.getName().equals("DEFAULT_BENEFICIARY_SETUP_MISSING"))) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.exchange_routing_detail_not_available_error_msg));
                        } else if (responseData != null && responseData.getName() != null && responseData.getName().equals("UNKNOWN_JAX_ERROR")
                                && responseData.getMessage() != null && responseData.getMessage().equalsIgnoreCase(
                                        "Please enter any one of local or foreign amount")) {
                            // No alert when neither amount was entered
                        } else if (responseData != null && responseData.getMessage() != null) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, responseData.getMessage());
                        } else {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                        }
                    }
                    // Re-arms the watchers after every response, whether it succeeded or not.
                    inputReady = true;
                }

                @Override
                public void onError(Object error) {
                    // A transport error shows nothing to the user and only unblocks input.
                    loadingRates.set(false);
                    inputReady = true;

                }
            });
        }
    }

    /**
     * Reports whether the saved skip timestamp falls on today's UTC calendar day. An empty value
     * counts as not updated, and an unparsable value counts as updated, which suppresses the
     * prompt. Year and day of year are both compared, so the same day number in another year does
     * not match.
     */
    boolean isUpdatedToday() {

        String lastUpdateDate = AppSessionPrefs.Companion.initialize(activity).getAppLastUpdateDate();

        if (lastUpdateDate.isEmpty()) {
            // Last update date doesn't exist, app needs to be updated
            return false;
        }

        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));


        try {
            // Parse the timestamp string into a Date object
            Date lastUpdate = parser.parse(lastUpdateDate);

            // Get current date in UTC time zone
            Calendar currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Get last update date in UTC time zone
            Calendar lastUpdateCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            lastUpdateCalendar.setTime(lastUpdate);

            // Check if the dates (year and day of the year) match
            boolean isSameDay = currentCalendar.get(Calendar.YEAR) == lastUpdateCalendar.get(Calendar.YEAR) &&
                    currentCalendar.get(Calendar.DAY_OF_YEAR) == lastUpdateCalendar.get(Calendar.DAY_OF_YEAR);

            if (isSameDay) {
                // App is already updated today
                return true;
            } else {
                // OTHERWISE APP NEEDS UPDATION
                return false;
            }
        } catch (ParseException e) {
            System.err.println("Error parsing the date: " + e.getMessage());
            // Error occurred
            return true;
        } catch (java.text.ParseException e) {
            return true;
        }
    }

    /**
     * Offers an update at most once per UTC day. While the stored skip count is 3 or less the
     * dialog is skippable, either staged or priority depending on updateType; from 4 on the super
     * dialog is shown. Each skip adds one to the count, so the fifth offer, after four skips, is
     * the super dialog.
     */
    void showUpdateOrIgnore(boolean updateType, String version) {

        if (!isUpdatedToday()) {
            if (AppSessionPrefs.Companion.initialize(activity).getAppUpdateCount() <= 3) {
                if (updateType)
                    showUpdateDialog(ProcessingStage.STAGED.toString(), version);
                else
                    showPriorityUpdateDialog(version);
            } else {
                showSuperUpdateDialog(version);
            }
        }

    }


    /**
     * True only when the last super-update version code is strictly greater than the installed
     * one; equal codes are not outdated.
     */
    public boolean isVersionOutdated(Integer lastSuperUpdateVersionCode, Integer currentVersion) {
        if (lastSuperUpdateVersionCode > currentVersion) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * load currencies from jax server
     * */
    public void loadCurrencies() {
        currencyAutoSelected = false;
        currencyList.clear();
        PubCurrencyV2Request request = new PubCurrencyV2Request(pendingCountry.getCountryId());
        request.fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData responseData) {
                // The response is cast to an array before the success check; a failed response
                // takes the branches below without reading it.
                JSONArray currencyArray = (JSONArray) response;
                Gson gson = new Gson();
                if (responseData != null && responseData.getName() != null && responseData.getName().equals("SUCCESS")) {
                    if (currencyArray.length() > 0) {
                        boolean isCurrencyNotFound = true;
                        String currencyIdCheck = null;
                        for (int i = 0; i < currencyArray.length(); i++) {
                            AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
                            if (session.initialize(activity).isUserLoggedIn()) {
                                if (!(TextUtils.isEmpty(session.initialize(activity).getLastTrnxCurrencyId()))) {
                                    currencyIdCheck = session.initialize(activity).getLastTrnxCurrencyId();
                                }

                                if (session.initialize(activity).getCurrencyQuoteName() != null) {
                                    defaultCurrencyCode = session.initialize(activity).getCurrencyQuoteName();
                                }

                                try {
                                    CurrencyModel currencyModel = gson.fromJson(currencyArray.getJSONObject(i).toString(), CurrencyModel.class);
                                    currencyList.add(currencyModel);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                if (!(TextUtils.isEmpty(session.initialize(activity).getLastTrnxCurrencyId()))) {
                                    currencyIdCheck = session.initialize(activity).getLastTrnxCurrencyId();
                                }

                                if (session.initialize(activity).getCurrencyQuoteName() != null) {
                                    defaultCurrencyCode = session.initialize(activity).getCurrencyQuoteName();
                                }

                                try {
                                    CurrencyModel currencyModel = gson.fromJson(currencyArray.getJSONObject(i).toString(), CurrencyModel.class);
                                    currencyList.add(currencyModel);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The currency is chosen only after the whole list is parsed, so the
                        // saved-default match can hit any position in the list.
                        for (Object currency : currencyList) {
                            if (currencyIdCheck != null) {

                                if (defaultCurrencyCode != null) {

                                    if (defaultCurrencyCode.equalsIgnoreCase(String.valueOf(((CurrencyModel) currency).getQuoteName()))) {

                                        selectedCurrency = (CurrencyModel) currency;
                                        currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCurrency.getQuoteName() + ".jpg");
                                        currencyName.set(selectedCurrency.getQuoteName());
                                        isCurrencyNotFound = false;
                                        currencyAutoSelected = true;
                                        loadPricingRoutes(true);
                                    }
                                }
                                else {

                                    if (pendingCountry.getCountryId().equalsIgnoreCase(String.valueOf(((CurrencyModel) currency).getCountryId()))) {

                                        selectedCurrency = (CurrencyModel) currency;
                                        currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCurrency.getQuoteName() + ".jpg");
                                        currencyName.set(selectedCurrency.getQuoteName());
                                        isCurrencyNotFound = false;
                                        currencyAutoSelected = true;
                                        loadPricingRoutes(true);
                                    }
                                }

                            }
                            else {

                                if (defaultCurrencyCode != null) {

                                    if (defaultCurrencyCode.equalsIgnoreCase(String.valueOf(((CurrencyModel) currency).getQuoteName()))) {

                                        selectedCurrency = (CurrencyModel) currency;
                                        currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCurrency.getQuoteName() + ".jpg");
                                        currencyName.set(selectedCurrency.getQuoteName());
                                        isCurrencyNotFound = false;
                                        currencyAutoSelected = true;
                                        loadPricingRoutes(true);
                                    }
                                }
                                else {

                                    if (pendingCountry.getCountryId().equalsIgnoreCase(String.valueOf(((CurrencyModel) currency).getCountryId()))) {

                                        selectedCurrency = (CurrencyModel) currency;
                                        currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCurrency.getQuoteName() + ".jpg");
                                        currencyName.set(selectedCurrency.getQuoteName());
                                        isCurrencyNotFound = false;
                                        currencyAutoSelected = true;
                                        loadPricingRoutes(true);
                                    }
                                }
                            }
                        }

                        // Fallback to the first parsed currency when nothing matched; this also
                        // triggers a rate request.
                        if (isCurrencyNotFound) {
                            selectedCurrency = (CurrencyModel) currencyList.get(0);
                            currencyFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + selectedCurrency.getQuoteName() + ".jpg");
                            currencyName.set(selectedCurrency.getQuoteName());
                            currencyAutoSelected = true;
                            loadPricingRoutes(true);

                        }
                        // The picker is rebuilt after each successful load, so showCurrencyList
                        // always shows the current currencies.
                        showCurrencyPicker();

                        if (!currencyAutoSelected) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.please_select_currency));
                        }
                    } else {
                        loadPricingRoutes(true);
                    }

                } else if(responseData != null) {
                    if(responseData.getMessage() != null) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, responseData.getMessage());
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));

                    }
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));

                }
            }

            @Override
            public void onError(Object error) {
            }
        });
    }

    /**
     * USing banner list preparing the views and viewModel
     */
    public void setupBanners(ArrayList bannerList) {

        if(bannerList.size() > 0) {
            hasBanners.set(true);
        } else {
            hasBanners.set(false);
        }

        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(activity, bannerList);
        bannerPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        bannerCount = bannerList.size();

        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable update = new Runnable() {
            @Override
            public void run() {
                // Wraps after the last banner; with 3 banners the pages go 0, 1, 2, 0.
                int currentItem = bannerPager.getCurrentItem();
                int nextItem = currentItem + 1;
                if (nextItem == bannerCount) {
                    nextItem = 0;
                }
                bannerPager.setCurrentItem(nextItem, true);
            }
        };


        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        final Timer timer = new Timer();
        bannerTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer stops itself once the activity is finishing or destroyed, so it does
                // not keep a dead screen running.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    timer.cancel();
                    return;
                }
                handler.post(update);
            }
        }, 12000, 12000);


    }

    /**
     * from jax server loading the country list.
     */
    public void loadCountries() {
        CountryListOptionsRequest request = new CountryListOptionsRequest(true, true);
        request.fetch(true, new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object countryArrayObj, ResponseData responseData) {

                JSONArray countryArray = (JSONArray) countryArrayObj;
                Gson gson = new Gson();
                // Success here means response id "200", not the response name used by the other
                // requests.
                if (countryArray != null && responseData != null && responseData.getId().equals("200")) {

                    for (int i = 0; i < countryArray.length(); i++) {
                        try {

                            BeneCountryModel countryModel = gson.fromJson(countryArray.getJSONObject(i).toString(), BeneCountryModel.class);
                            // Only for the Oman build with Google Play services available, the
                            // names Hong Kong, Taiwan and Macau get " OF CHINA" appended before
                            // display.
                            if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {

                                if (AppUtils.COMPANION.isGooglePlayServicesAvailable(activity)) {

                                    if (countryModel.getCountryName().equalsIgnoreCase("hong kong")
                                            || countryModel.getCountryName().equalsIgnoreCase("taiwan")
                                            || countryModel.getCountryName().equalsIgnoreCase("macau")) {

                                        countryModel.setCountryName(countryModel.getCountryName() + " OF CHINA");
                                    }
                                }
                            }
                            AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
                            if (session.initialize(activity).isUserLoggedIn()) {
                                String countryIdCheck = null;

                                if (!(TextUtils.isEmpty(session.initialize(activity).getLastTrnxCountryId()))) {
                                    countryIdCheck = session.initialize(activity).getLastTrnxCountryId();
                                }

                                if (session.initialize(activity).getCountryAlpha3Code() != null) {
                                    defaultCountryCode = session.initialize(activity).getCountryAlpha3Code();
                                }

                                // When a last-transaction country id is saved, it alone decides
                                // the default, and the saved alpha-3 code is not consulted.
                                if (countryIdCheck != null) {
                                    if (countryIdCheck.equals(countryModel.getCountryId())) {
                                        countryName.set(countryModel.getCountryName());
                                        selectedCountry = countryModel;
                                        pendingCountry = countryModel;
                                        mode.set("demo");
                                        if (countryModel.getQuoteName() != null) {
                                            countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + countryModel.getQuoteName() + ".jpg");
                                        } else {
                                            countryFlagUrl.set(null);
                                        }
                                        loadCurrencies();
                                    }
                                } else {

                                    if (defaultCountryCode.equals(countryModel.getCountryAlpha3Code())) {
                                        countryName.set(countryModel.getCountryName());
                                        selectedCountry = countryModel;
                                        pendingCountry = countryModel;
                                        mode.set("demo");
                                        if (countryModel.getQuoteName() != null) {
                                            countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + countryModel.getQuoteName() + ".jpg");
                                        } else {
                                            countryFlagUrl.set(null);
                                        }
                                        loadCurrencies();
                                    }
                                }
                            } else {

                                String countryIdCheck = null;

                                if (!(TextUtils.isEmpty(session.initialize(activity).getLastTrnxCountryId()))) {
                                    countryIdCheck = session.initialize(activity).getLastTrnxCountryId();
                                }

                                if (session.initialize(activity).getCountryAlpha3Code() != null) {
                                    defaultCountryCode = session.initialize(activity).getCountryAlpha3Code();
                                }

                                if (countryIdCheck != null) {
                                    if (countryIdCheck.equals(countryModel.getCountryId())) {
                                        countryName.set(countryModel.getCountryName());
                                        selectedCountry = countryModel;
                                        pendingCountry = countryModel;
                                        mode.set("demo");
                                        if (countryModel.getQuoteName() != null) {
                                            countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + countryModel.getQuoteName() + ".jpg");
                                        } else {
                                            countryFlagUrl.set(null);
                                        }
                                        loadCurrencies();
                                    }
                                } else {

                                    if (defaultCountryCode != null && defaultCountryCode.equals(countryModel.getCountryAlpha3Code())) {
                                        countryName.set(countryModel.getCountryName());
                                        selectedCountry = countryModel;
                                        pendingCountry = countryModel;
                                        mode.set("demo");
                                        if (countryModel.getQuoteName() != null) {
                                            countryFlagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + countryModel.getQuoteName() + ".jpg");
                                        } else {
                                            countryFlagUrl.set(null);
                                        }
                                        loadCurrencies();
                                    }
                                }

                            }
                            countryList.add(countryModel);
                            showCountryPicker();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if(responseData != null && TextUtils.isEmpty(responseData.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            @Override
            public void onError(Object errorObject) {
            }
        });
    }


    /**
     * Starts a login request and passes the response to LoginResponseHandler together with the
     * loader. Fingerprint login sends the stored fingerprint token with identityInt as the
     * username. Otherwise the username is empty and no fingerprint is sent, so only the token
     * argument identifies the user. The PIN is always empty, and a missing civil id is saved as ""
     * first.
     */
    public void authenticate(boolean isFinger, String token) {

        String username;
        String finger;
        String pin = "";

        AppSessionPrefs.Companion session = AppSessionPrefs.Companion;
        if (session.initialize(activity).getCivilId() == null) {
            session.initialize(activity).setCivilId("");
        }

        // Falls back to the token-only form when fingerprint login is requested but no helper
        // exists.
        if (isFinger && fingerprintHelper != null) {
            finger = fingerprintHelper.getFingerprintToken();
            username = identityInt;
        } else {
            finger = null;
            username = "";
        }

        final DialogManager loaderDialog = new DialogManager(activity);
        loaderDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        LoginResponseHandler responseHandler = new LoginResponseHandler(this, loaderDialog, isFinger, username);
        LoginRequest loginRequest = new LoginRequest(username, pin, finger, token);
        loginRequest.send((ApiClient.ResponseListener) responseHandler);

    }

    /**
     * Sends the given value to ResetDeviceRequest; the loader is also handed to send. A SUCCESS
     * response records analytics and shows the unlock-success dialog, and errors follow the usual
     * no-connection, message, general order.
     */
    public void confirmActivation(String userSecurewcm) {
        final DialogManager loaderDialog = new DialogManager(activity);
        loaderDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        ResetDeviceRequest request = new ResetDeviceRequest(userSecurewcm);
        request.send(loaderDialog, activity, new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData responseData) {
                loaderDialog.dismissDialogSafely();

                if (response != null) {
                    loaderDialog.dismissDialogSafely();
                    if (responseData != null && "SUCCESS".equalsIgnoreCase(responseData.getName())) {
                        AnalyticsTracker.INSTANCE.trackCivilIdUnlock(activity);
                        DialogManager dialogManager = new DialogManager(activity);
                        dialogManager.showUnlockSuccessDialog();
                    }
                }
            }

            @Override
            public void onError(Object error) {
                loaderDialog.dismissDialogSafely();
                ApiError apiError = (ApiError) error;
                if (apiError.getErrorType() == ErrorType.NO_CONNECTION_ERROR) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(apiError.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, apiError.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }

            }
        });
    }


    /**
     * Builds the route view models only when the first route's amount equals the amount now in the
     * input that led the request. A reply for "100" is ignored if the field has since changed to
     * "150", so a late response cannot fill the list with routes for an old amount. Position
     * currentRoute is marked selected.
     */
    public void updateExchangeRateList(boolean isFromCurrencyAPI) {
        boolean isRateUpdated = false;

            if (isFromCurrencyAPI) {

                if (!(TextUtils.isEmpty((String) domAmount.get()))) {
                    // The field text is parsed as a double and compared exactly with the route's
                    // domestic amount; "100" matches 100.0.
                    if(selectedPricing.getExRateBreakup().getDomAmount() == Double.parseDouble((String) domAmount.get())) {
                        isRateUpdated = true;
                    }

                }
            } else {

                // The foreign amount is parsed with Float.parseFloat, and a parse failure
                // propagates to the caller's catch.
                if (!(TextUtils.isEmpty((String) forAmount.get())))
                    if(selectedPricing.getExRateBreakup().getForAmount() == Float.parseFloat((String) forAmount.get())) {
                        isRateUpdated = true;
                    }
            }

        if (isRateUpdated) {
            loadingFlag.set(true);
            routeSelected = true;
            routeViewModels.clear();

            animationRes.set(R.anim.layout_animation_fall_down);

            // View-model positions are one-based to match currentRoute.
            int i = 1;
            for (DynamicPricingModel pricingItem : (ArrayList<DynamicPricingModel>) pricingList) {
                //create pricing viewModel
                if (i == currentRoute) {
                    DynamicPricingViewModel viewModel = new DynamicPricingViewModel(activity, pricingItem, selectedCurrency, this, isFromCurrencyAPI, true, i, routeBankName, routeCurrencyName, pricingCount, beneDeductAvailable);
                    routeViewModels.add(viewModel);
                } else {
                    DynamicPricingViewModel viewModel = new DynamicPricingViewModel(activity, pricingItem, selectedCurrency, this, isFromCurrencyAPI, false, i, routeBankName, routeCurrencyName, pricingCount, beneDeductAvailable);
                    routeViewModels.add(viewModel);
                }
                i++;
            }
            if (routeViewModels.size() > 0) {

                // While showAllRoutes is true, only the first two view models reach the adapter;
                // with fewer than two, all of them do.
                if((Boolean) showAllRoutes.get()) {
                    ArrayList route = new ArrayList();
                    if(routeViewModels.size() >= 2) {
                        route.add((ViewModel) routeViewModels.get(0));
                        route.add((ViewModel) routeViewModels.get(1));
                        routeItems.set(new ExchangeRateAdapter(route));
                    } else {
                        routeItems.set(new ExchangeRateAdapter(routeViewModels));
                    }
                } else {
                    routeItems.set(new ExchangeRateAdapter(routeViewModels));
                }
            }

        }
    }


    /**
     * Must be called before setupBanners or any banner button handler, since they all use
     * bannerPager.
     */
    public void setBannerPager(ViewPager banners) {
        bannerPager = banners;
    }

    /**
     * Shows a non-cancelable dialog from layout_one_button_dialog with an HTML-formatted message
     * and one button. The title argument becomes the button label, and the listener becomes its
     * click handler. The views are looked up only after show(), once the dialog's content is in
     * place. The dialog is kept in alertDialog.
     */
    public void showOneButtonDialog(String messge, String title, View.OnClickListener listener) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        final FrameLayout frameView = new FrameLayout(activity);
        alertDialogBuilder.setView(frameView);

        alertDialog = alertDialogBuilder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = alertDialog.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.layout_one_button_dialog, frameView);
        alertDialog.setCancelable(false);
        alertDialog.setView(dialoglayout);
        alertDialog.show();

        //Intializing the views and assigning the values to it
        TextView message = (TextView) alertDialog.findViewById(R.id.txt_message);
        Button done = (Button) alertDialog.findViewById(R.id.btn_dialog);

        message.setText(Html.fromHtml(messge));
        done.setText(title);
        done.setOnClickListener(listener);

    }

    /**
     * Skippable dialog of the PRIORITY stage.
     */
    void showPriorityUpdateDialog(String version) {
        showUpdateDialog(ProcessingStage.PRIORITY.toString(), version);
    }

    /**
     * Offers a staged update once enough whole days have passed since the release timestamp: at
     * least priority minus 1. Priority 1 offers it at once, priority 3 from day 2, priority 10
     * from day 9. The difference is absolute, so a timestamp in the future also counts. A
     * java.text.ParseException is rethrown unchecked.
     */
    void checkTimestampUpdate(int customerPriority, String timeStamp, String versionName) {
        try {
            // Parse the timestamp string into a Date object
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            Date timestampDate = parser.parse(timeStamp);

            // Calculate the difference between the timestamp date and the current date
            long currentTime = new Date().getTime();
            long timestampTime = timestampDate.getTime();
            long timeDifference = Math.abs(currentTime - timestampTime);


            // Offer the update once enough days have passed for this priority
            if ((int) TimeUnit.MILLISECONDS.toDays(timeDifference) >= (customerPriority - 1)) {
                showUpdateOrIgnore(true, versionName);
            }
        } catch (ParseException e) {
            System.err.println("Error parsing the timestamp: " + e.getMessage());

        } catch (java.text.ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Forced dialog of the SUPER stage.
     */
    void showSuperUpdateDialog(String version) {
        showUpdateDialog(ProcessingStage.SUPER.toString(), version);
    }

    /**
     * Shows the update dialog for the given stage; the second argument carries the version name
     * from the callers. Update records forced or skippable analytics and opens the store. Skip
     * adds one to the stored skip count, saves the current time as the last update date so
     * isUpdatedToday hides the prompt for the rest of the day, records the skip and dismisses.
     */
    public void showUpdateDialog(String updateType, String message) {

        DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showAppUpdateDialog(updateType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateType.equals(ProcessingStage.SUPER.toString())) {
                    AnalyticsTracker.INSTANCE.trackForcedUpdateClicked(activity, message);
                } else {
                    AnalyticsTracker.INSTANCE.trackSkippableUpdateClicked(activity, message);
                }


                openPlayStore(activity);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSessionPrefs.Companion session = AppSessionPrefs.Companion;

                // Get the current updateCount from shared preferences
                Integer updateCount = session.initialize(activity).getAppUpdateCount();

                // Increment the updateCount by 1
                updateCount = updateCount + 1;

                // Update the sharedUpdateCount with the new updateCount
                session.initialize(activity).setAppUpdateCount(updateCount);

                // Get the current date
                Date currentDate = new Date();

                // Format the date as a string
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                // Written in the same pattern that isUpdatedToday parses.
                String formattedDate = dateFormat.format(currentDate);

                // Update the appLastUpdateDate in shared preferences
                session.initialize(activity).setAppLastUpdateDate(formattedDate);

                AnalyticsTracker.INSTANCE.trackSkippableUpdateSkipped(activity, message);
                dialogManager.dismissDialogSafely();
            }
        });

    }


    /**
     * Opens the store app through the market scheme; if that throws, for example when no store app
     * handles it, the store web page opens instead.
     */
    public void openPlayStore(Context context) {
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (Exception anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * Shows the status dialog when the network is reported DOWN or maintenance is on, and loads
     * countries and the session only after it is dismissed. If the activity is already finishing,
     * no dialog is shown, so neither happens. In the normal state both start at once.
     */
    public void handleSystemStatus(SystemUpdateModel appInfo) {
            if (appInfo.getNetwork().equalsIgnoreCase("DOWN") || Boolean.TRUE.equals(appInfo.getUnderMaintenance())) {

                SystemUpdateDialog dialog = new SystemUpdateDialog(appInfo);
                dialog.setDismissListener(() -> {
                    loadCountries();
                    ((PreLoginActivity) activity).setupSession();
                });
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.show(activity.getSupportFragmentManager(), "CustomDialog");
                }
            } else {
                loadCountries();
                ((PreLoginActivity) activity).setupSession();
            }
    }

    /**
     * Asks for the service health before anything else talks to the server. When the
     * disaster-recovery status is enabled, its URL becomes the server host; otherwise the primary
     * host is set again. The host is set before handleSystemStatus, so the country and session
     * requests go to the chosen host. A null response shows the general error and loads nothing; a
     * transport error loads countries with the host unchanged.
     */
    private void loadSystemUpdate() {
        HealthStatusRequest statusRequest = new HealthStatusRequest();
        statusRequest.fetchHealthStatus(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData responseData) {
                JSONObject statusObject = (JSONObject) response;
                Gson gson = new Gson();
                if (statusObject != null) {
                    SystemUpdateModel systemModel = gson.fromJson(statusObject.toString(), SystemUpdateModel.class);
                    if (statusObject.has("drStatus")) {
                        try {
                            // Switch to the disaster-recovery host when it is enabled
                            if (!statusObject.getString("drStatus").equalsIgnoreCase("null")) {
                                JSONObject drStatus = statusObject.getJSONObject("drStatus");
                                if (drStatus.getBoolean("enable")) {
                                    ApiConfig.setServerHostName(drStatus.getString("url"));
                                    handleSystemStatus(systemModel);
                                } else {
                                    ApiConfig.setServerHostName(ApiConfig.getPrimaryHost());
                                    handleSystemStatus(systemModel);
                                }
                            } else {
                                ApiConfig.setServerHostName(ApiConfig.getPrimaryHost());
                                handleSystemStatus(systemModel);
                            }
                        } catch (JSONException e) {
                            ApiConfig.setServerHostName(ApiConfig.getPrimaryHost());
                            handleSystemStatus(systemModel);
                        }
                    } else {
                        ApiConfig.setServerHostName(ApiConfig.getPrimaryHost());
                        handleSystemStatus(systemModel);
                    }
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            @Override
            public void onError(Object error) {
                loadCountries();
                ((PreLoginActivity) activity).setupSession();
            }
        });
    }

    /**
     * Sends a verification code request for the given value. A response whose errorCode is
     * SEND_OTP_LIMIT_EXCEEDED shows a toast; a response without errorCode throws inside the try
     * and shows nothing. A null response shows the server message or the general error.
     */
    private void sendOtpRequest(String mobileNumber) {

                final DialogManager loaderDialog = new DialogManager(activity);
                loaderDialog.showLoaderDialog(activity.getString(R.string.label_loading));

                SendOtpRequest sendOtpRequest = new SendOtpRequest(mobileNumber);
                sendOtpRequest.send(new ApiClient.ResponseListener() {
                    @Override
                    public void onResponse(Object response, ResponseData responseData) {
                        loaderDialog.dismissDialogSafely();

                        try {
                            if(response!=null) {
                                loaderDialog.dismissDialogSafely();
                                JSONObject jaxResponse = (JSONObject) response;
                                if (jaxResponse.getString("errorCode") != null && jaxResponse.getString("errorCode").equals("SEND_OTP_LIMIT_EXCEEDED")) {
                                    AppUtils.COMPANION.showToast(activity, "Sending Verification Limit(4) has exceeded try again after 24 hours",false);
                                }
                            }else{
                                if(responseData != null) {
                                    if (!TextUtils.isEmpty(responseData.getMessage())) {
                                        AppUtils.COMPANION.showAlertSnackbar(activity, responseData.getMessage());
                                    } else {
                                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Object error) {
                        loaderDialog.dismissDialogSafely();
                        ApiError apiError = (ApiError) error;

                        if (apiError.getErrorType() == ErrorType.NO_CONNECTION_ERROR) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                        } else if (!TextUtils.isEmpty(apiError.getMessage())) {
                            AppUtils.COMPANION.showAlertSnackbar(activity, apiError.getMessage());
                        } else {
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                        }
                    }
                });

    }


    /**
     * Fetches the application list and, for the entry whose name matches this app's listing,
     * compares its version code with the installed one. A super update, or a last super-update
     * code above the installed one, shows the forced dialog at once. Otherwise checkAppUpdate
     * decides, staged or not. For example, installed 50, offered 52, last super 51 gives the
     * forced dialog; with last super 48 the priority path runs.
     */
    private void checkForAppUpdate() {
            ApplicationsRequest applicationRequest = new ApplicationsRequest();
            applicationRequest.fetchApplications(new ApiClient.ResponseListener() {

                @Override
                public void onResponse(Object jsonObject, ResponseData responseData) {
                    try {
                        JSONObject jsonResponse = (JSONObject) jsonObject;

                        JSONArray results = jsonResponse.getJSONArray("results");

                        for (int i = 0; i < results.length(); i++) {
                            JSONObject result = results.getJSONObject(i);
                            if ("Al Mulla Exchange Android".equals(result.getString("name"))) {
                                JSONObject version = result.getJSONObject("version");
                                boolean isSuperUpdate = version.getBoolean("isSuperUpdate");
                                int priority = version.getInt("priority");
                                boolean isStagedUpdate = version.getBoolean("isStagedUpdate");
                                int versionCode = version.getInt("versionCode");
                                String versionName = version.getString("versionNumber");
                                int lastSuperUpdateVersionCode = result.getInt("lastSuperUpdateVersionCode");
                                JSONObject timestamp = version.getJSONObject("timestamp");
                                String stamp = timestamp.getString("stamp");

                                try {
                                    PackageManager packageManager = activity.getPackageManager();
                                    PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                                    Integer currentVersion = packageInfo.versionCode;
                                    if (versionCode > currentVersion) {
                                        // Version is higher than the current build
                                        if (isSuperUpdate) {
                                            showSuperUpdateDialog(versionName);
                                            // Clearing the saved date makes isUpdatedToday return
                                            // false, so later prompts are not held back by an
                                            // earlier skip.
                                            AppSessionPrefs.Companion.initialize(activity).setAppLastUpdateDate("");
                                        } else {
                                            // Check last super update above the current version or not
                                            if (isVersionOutdated(lastSuperUpdateVersionCode, currentVersion)) {
                                                showSuperUpdateDialog(versionName);
                                                AppSessionPrefs.Companion.initialize(activity).setAppLastUpdateDate("");
                                            } else {
                                                if (isStagedUpdate) {
                                                    checkAppUpdate(true, priority, stamp, versionName);
                                                } else {
                                                    checkAppUpdate(false, priority, stamp, versionName);
                                                }
                                            }

                                        }
                                    }
                                    // Stops at the first matching entry, whether or not an update
                                    // was offered.
                                    break;
                                } catch (PackageManager.NameNotFoundException e) {
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                }

                @Override
                public void onError(Object error) {
                }
            });
    }


    /**
     * Shows the info text for the route's deduction type; each dialog closes itself from its own
     * button.
     */
    @Override
    public void onDynamicPricingInfoClicked(DynamicPricingModel pricing) {
        if (pricing.isBeneDeduct()) {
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


    @Override
    public void onAddBetterRateSelected(DynamicPricingModel pricing) {

    }


    @Override
    public void onRetainOriginalRateSelected(DynamicPricingModel pricing) {

    }


    /**
     * A connected VPN blocks login and shows the VPN sheet instead. Otherwise, when loggedIn is
     * true, fingerprint login starts if available, or the regular login screen opens.
     */
    public void onFingerprintLoginClick(View view) {

        if(AppUtils.COMPANION.isVpnConnected(activity)) {
            vpnSheet.show(activity.getSupportFragmentManager(), "VPNBottomSheetDialog");
        }
        else {
            if (loggedIn) {
                if (fingerprintAvailable) {
                    startFingerprintLogin();
                } else {
                    ActivityNavigator.navigator.openLogin(activity);
                }
            }
        }

    }

    public void onHelpClick(View view) {
        ActivityNavigator.navigator.openHelp(activity, true);
    }

    /**
     * Same wrap-around step as the auto-scroll timer.
     */
    public void onBannerNextClick(View view) {
        int currentItem = bannerPager.getCurrentItem();
        int nextItem = currentItem + 1;
        if (nextItem == bannerCount) {
            nextItem = 0;
        }
        bannerPager.setCurrentItem(nextItem, true);
    }

    /**
     * Opens registration with an empty CIVILID.
     */
    public void onRegisterClick(View view) {
        Bundle args = new Bundle();
        args.putString("CIVILID", "");
        ActivityNavigator.navigator.openRegistration(activity, args);
    }

    /**
     * Needs both a selected country and a selected currency; the country id must be a numeric
     * string and the currency id is narrowed to int.
     */
    public void loadSpecialRates() {
        fetchSpecialRates(Integer.parseInt(selectedCountry.getCountryId()), (int) selectedCurrency.getCurrencyId());
    }

    /**
     * Called when the local amount parses to zero. It clears the foreign amount with its watcher
     * suppressed and resets the route state. enteredAmount becomes "0", so the next non-zero local
     * amount differs and starts a fetch. For a zero amount it shows the message about amounts
     * below 1 FC. Nothing happens before a currency is selected.
     */
    public void onForeignAmountChanged(String amount) {
        if (selectedCurrency != null) {
            countryEventEnabled = false;
            forAmount.set("");
            countryEventEnabled = true;
            loadingFlag.set(false);
            showBeneRoutes = false;
            routeSelected = false;
            enteredAmount = "0";
            if (!TextUtils.isEmpty(amount) && Double.parseDouble(amount) == 0.0) {
                AppUtils.COMPANION.showAlertSnackbar(activity, "No valid transaction routes are eligible for amount less than 1 FC");
            }
        }
    }

    /**
     * Called when the foreign amount is emptied; it clears the local amount with its watcher
     * suppressed and resets the route state. userEditingForeign is set first so that the local
     * watcher's zero-amount branch stays quiet.
     */
    public void onAmountCleared() {
        if (selectedCurrency != null) {
            userEditingForeign = true;
            currencyEventEnabled = false;
            domAmount.set("");
            currencyEventEnabled = true;
            loadingFlag.set(false);
            routeSelected = false;
            showBeneRoutes = false;
            enteredAmount = "0";
            if (!TextUtils.isEmpty((String) forAmount.get()) && Double.parseDouble((String) forAmount.get()) > 0.0) {
                AppUtils.COMPANION.showAlertSnackbar(activity, "No valid transaction routes are eligible for amount less than 1 FC");
            }
        }
    }

    /**
     * Fetches special rates for the country and currency and, on response id "200", stores them
     * and shows them in a dialog with an empty bank name and the current currency name. Errors are
     * not reported.
     */
    public void fetchSpecialRates(int countryId, int currencyId) {

        ExchangeRateRequest2 exchangeRateRequest2 = new ExchangeRateRequest2(countryId, currencyId);
        exchangeRateRequest2.fetchExchangeRate(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object jsonObject, ResponseData responseData) {
                Gson gson = new Gson();
                JSONObject response = (JSONObject) jsonObject;

                if (response != null && responseData != null && responseData.getId().equalsIgnoreCase("200")) {
                    SpecialRateResponse specialRateResponse = gson.fromJson(response.toString(), SpecialRateResponse.class);
                    specialRates = specialRateResponse.getResults();
                    String bankName = "";
                    DialogManager loaderDialog = new DialogManager(activity);
                    loaderDialog.showSpecialRatesDialog(specialRates, bankName, (String) currencyName.get(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loaderDialog.dismissDialogSafely();
                        }
                    });
                }
            }

            @Override
            public void onError(Object error) {
            }
        });
    }

    /**
     * Handles the user's choice of a route. Both inputs lose focus, so the watchers, which act
     * only on a focused input, ignore the amount written here, and the watcher flag is turned off
     * around the write as well. The route list is then rebuilt with the chosen one-based position
     * marked, and ratePicked is set. selectedPricing keeps pointing at the first route.
     */
    @Override
    public void onExchangeRateSelected(DynamicPricingModel pricing, boolean isForeignAmountEdit, int position) {

        routeViewModels.clear();
        selectedRouteViewModels.clear();
        domInput.clearFocus();
        forInput.clearFocus();

        foreignAmountSelected = isForeignAmountEdit;
        selectedRouteIndex = position;

        if (pricing.getTrnxRoutingPaths() != null && pricing.getTrnxRoutingPaths().getBankFullName() != null) {
            rateMessage.set(activity.getResources().getString(R.string.exchange_rate_shown_msg_new));
        }

        if (pricing.getExRateBreakup() != null) {
            // Fills the foreign amount when the choice came from a foreign-amount edit, and the
            // local amount otherwise.
            if (foreignAmountSelected) {
                countryEventEnabled = false;
                forAmount.set(AppUtils.COMPANION.formatGrouped(pricing.getExRateBreakup().getForAmount()));
                countryEventEnabled = true;
            } else {
                currencyEventEnabled = false;
                domAmount.set(String.valueOf(pricing.getExRateBreakup().getDomAmount()));
                currencyEventEnabled = true;
            }
        }

        currentRoute = position;
        int i = 1;
        for (DynamicPricingModel pricingItem : (ArrayList<DynamicPricingModel>) pricingList) {
            //create pricing viewModel
            if (i == currentRoute) {
                DynamicPricingViewModel viewModel = new DynamicPricingViewModel(activity, pricingItem, selectedCurrency, this, isForeignAmountEdit, true, i, routeBankName, routeCurrencyName, pricingCount, beneDeductAvailable);
                routeViewModels.add(viewModel);
            } else {
                DynamicPricingViewModel viewModel = new DynamicPricingViewModel(activity, pricingItem, selectedCurrency, this, isForeignAmountEdit, false, i, routeBankName, routeCurrencyName, pricingCount, beneDeductAvailable);
                routeViewModels.add(viewModel);
            }
            i++;
        }
        if (routeViewModels.size() > 0) {

            // Keeps the current trimmed or full state of the list.
            if((Boolean) showAllRoutes.get()) {
                ArrayList route = new ArrayList();
                if(routeViewModels.size() >= 2) {
                    route.add((ViewModel) routeViewModels.get(0));
                    route.add((ViewModel) routeViewModels.get(1));
                    routeItems.set(new ExchangeRateAdapter(route));
                } else {
                    routeItems.set(new ExchangeRateAdapter(routeViewModels));
                }
            } else {
                routeItems.set(new ExchangeRateAdapter(routeViewModels));
            }
        }
        LoginDashboardPresenter.this.ratePicked.set(true);
    }

    public void onInfoClick(View view) {
        ActivityNavigator.navigator.openInfo(activity);
    }

    /**
     * A user cancel is ignored. A FINGER_LOCK failure disables fingerprint login and shows the
     * lockout alert; any other failure shows its message first and then disables fingerprint login
     * without the alert.
     */
    @Override
    public void onFailure(String message) {
        if (!message.contains("USER_CANCEL")) {
            if (message.contains("FINGER_LOCK")) {
                handleFingerprintFailure(true);
            } else {
                AppUtils.COMPANION.showAlertSnackbar(activity, message);
                handleFingerprintFailure(false);
            }
        }
    }


    /**
     * A confirmed fingerprint logs in with the stored fingerprint token and the session token.
     */
    @Override
    public void onSuccess() {
        authenticate(true, AppSessionPrefs.Companion.initialize(activity).getToken());
    }


    /**
     * Saves the Arabic label as the language, then asks the server to switch; a successful reply
     * restarts the app.
     */
    public void onArabicClick(View view) {

        AppSessionPrefs.Companion.initialize(activity).setLanguage(activity.getString(R.string.btn_arabic));
        changeLanguage(activity.getString(R.string.btn_arabic));

    }

    /**
     * Opens the branch locator when the activity reports location permission. Otherwise, if fine
     * location is not granted, a dialog offers to open this app's settings page; in any other case
     * nothing happens.
     */
    public void onBranchClick(View view) {

        if(((PreLoginActivity) activity).checkLocationPermission()) {
            Bundle args = new Bundle();
            ActivityNavigator.navigator.openBranchLocator(activity, args);
        } else if(!PermissionChecker.check(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Please enable location permission to view branches.")
                    .setCancelable(false)
                    .setPositiveButton("Enable Permission", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);

                        }
                    })
                    .setNegativeButton("Cancel", null);
            builder.show();
        }
    }

    public void onWhatsAppClick(View view) {
        openWhatsAppSupport();
    }

    /**
     * The list fills only inside loadCountries, which builds countryDialog in the same step, so
     * the dialog exists whenever this opens it.
     */
    public void showCountryList(View view) {
        if (countryList.size() > 0) {
            countryDialog.showSpinner(countryList);
        }
    }

    /**
     * currencyList is filled only by loadCurrencies, which builds currencyDialog afterwards in the
     * same callback.
     */
    public void showCurrencyList(View view) {
        if (currencyList.size() > 0) {
            currencyDialog.showSpinner(currencyList);
        }
    }

    /**
     * Saves the English label as the language, then asks the server to switch.
     */
    public void onEnglishClick(View view) {
        AppSessionPrefs.Companion.initialize(activity).setLanguage(activity.getString(R.string.english));
        changeLanguage(activity.getString(R.string.english));
    }

    /**
     * Switches between the first two routes and the full list. When trimming back while the
     * highlighted route is neither first nor second, the activity's clickFirstBanner is called.
     * With fewer than two view models the full list is always shown.
     */
    public void onToggleBeneDeduct(View view) {
        showAllRoutes.set(!(Boolean) showAllRoutes.get());
        if((Boolean) showAllRoutes.get()) {
            ArrayList route = new ArrayList();
            if(routeViewModels.size() >= 2) {
                route.add((ViewModel) routeViewModels.get(0));
                route.add((ViewModel) routeViewModels.get(1));
                routeItems.set(new ExchangeRateAdapter(route));
                if(activity instanceof PreLoginActivity) {
                    if (currentRoute != 1 && currentRoute != 2) {
                        ((PreLoginActivity) activity).clickFirstBanner();
                    }
                }
            } else {
                showBeneRoutes = false;
                routeItems.set(new ExchangeRateAdapter(routeViewModels));
            }
        } else {
            showBeneRoutes = true;
            routeItems.set(new ExchangeRateAdapter(routeViewModels));
        }


    }

    public void onSettingsClick(View view) {
        ActivityNavigator.navigator.openSettings(activity);
    }

    /**
     * Advances the banner exactly like onBannerNextClick.
     */
    public void onBannerSkipClick(View view) {
        int currentItem = bannerPager.getCurrentItem();
        int nextItem = currentItem + 1;
        if (nextItem == bannerCount) {
            nextItem = 0;
        }
        bannerPager.setCurrentItem(nextItem, true);
    }

    // Accessors for the package's listeners and response handler, which act on this presenter's
    // private state.
    static BaseActivity getActivity(LoginDashboardPresenter presenter) {
        return presenter.activity;
    }

    static AlertDialog getAlertDialog(LoginDashboardPresenter presenter) {
        return presenter.alertDialog;
    }

    static FingerprintHelper getFingerprintHelper(LoginDashboardPresenter presenter) {
        return presenter.fingerprintHelper;
    }

    static void setFingerprintAvailable(LoginDashboardPresenter presenter, boolean available) {
        presenter.fingerprintAvailable = available;
    }

    /**
     * Runs the post-login profile load and navigation for the response handler.
     */
    static void loadCustomerProfile(LoginDashboardPresenter presenter) {
        presenter.loadCustomerInfo();
    }

    /**
     * Passes the value unchanged to sendOtpRequest, which sends it as the only argument of
     * SendOtpRequest.
     */
    static void sendVerificationCode(LoginDashboardPresenter presenter, String civilId) {
        presenter.sendOtpRequest(civilId);
    }

}

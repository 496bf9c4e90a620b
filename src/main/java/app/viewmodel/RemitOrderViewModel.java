/*
 * Backs a data-bound form for ordering foreign currency cash, covering currency, amount, purpose,
 * source of funds, travel country, travel dates and note type. It prices the order through an
 * exchange rate request and then submits it. The constructor reads the user profile and intent
 * extras and starts four list requests, whose handlers fill the lists, preselect defaults and
 * apply values from a cart entry passed in the intent. After the currency list arrives, currencies
 * already in the cart are removed, first those in the intent's cart list and then those in the
 * server cart fetched by loadCart. Amount edits and currency choices trigger a rate fetch, and the
 * rateReady flag decides whether submit may go ahead.
 */
package app.viewmodel;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.fxOrder.model.PurposeOfTransactionModel;
import com.evvato.amxremit.fxOrder.model.ShoppingCartModel;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.ItemClickedListener;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.CurrencyModel;
import com.evvato.amxremit.model.ExRateBreakup;
import com.evvato.amxremit.model.SourceIncomeModel;
import com.evvato.amxremit.model.UserProfile;
import com.google.gson.Gson;

import app.adapter2.CountryAdapter;
import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;
import app.api2.CountryListOptionsRequest;
import app.remittance.request.IncomeSourcesRequest;
import app.validation.InputValidator;
import requests.ApplicationListRequest;
import requests.CurrenciesRequest;
import requests.ExchangeRateRequest2;
import requests.PurposesRequest;
import requests.SubmitOrderRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Selections can arrive through the spinner dialog listeners, the country list click listener or
 * onItemClicked, and all of them write the same selected fields that submit reads.
 */
public class RemitOrderViewModel implements ItemClickedListener {
    private BaseActivity activity;
    public final ObservableField<String> currencyLabel = new ObservableField<>();
    public final ObservableField<String> purposeLabel = new ObservableField<>();
    public final ObservableField<String> sourceOfIncomeLabel = new ObservableField<>();
    public final ObservableField<String> countryLabel = new ObservableField<>();
    public final ObservableField<String> flagUrl = new ObservableField<>();
    public final ObservableField<String> travelDates = new ObservableField<>();
    public final ObservableField<String> quoteName = new ObservableField<>();
    public final ObservableField<String> rateLabel = new ObservableField<>();
    public final ObservableField<String> inverseRateLabel = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();
    public final ObservableField<String> forXRate = new ObservableField<>();
    public final ObservableField<String> domXRate = new ObservableField<>();
    public final ObservableField<String> domAmountLabel = new ObservableField<>();
    public final ObservableField<String> forAmountLabel = new ObservableField<>();
    public final ObservableField<String> defaultCurrencyName = new ObservableField<>();
    public final ObservableField<String> netAmountLabel = new ObservableField<>();
    /**
     * True only after a successful rate response for the current amount and currency. It is
     * cleared on every amount keystroke, on currency choice from the dialog and on most error
     * responses, and onSubmitClick refuses to go on while it is false.
     */
    public final ObservableField<Boolean> rateReady = new ObservableField<>(false);
    /**
     * Starts true and is set false only when loadCurrencies applies a cart entry passed in the
     * intent.
     */
    public final ObservableField<Boolean> isCartEmpty = new ObservableField<>(true);
    /**
     * Receives a freshly loaded fade-in animation each time rateReady turns from false to true.
     */
    public final ObservableField<Animation> rateAnimation = new ObservableField<>();
    public final ObservableField<TextWatcher> amountInput = new ObservableField<>();
    public ObservableField<TextView.OnEditorActionListener> editorAction = new ObservableField<>();
    /**
     * Transaction fee taken as an integer from the last successful rate response, kept as text and
     * sent with the order.
     */
    private String txnFee;
    /**
     * Raw lists that hold model objects and are handed to the spinner dialogs. Currencies,
     * purposes and sources are sorted by name after loading, while countries keep server order.
     */
    private ArrayList currencyList = new ArrayList();
    private ArrayList purposeList = new ArrayList();
    private ArrayList sourceIncomeList = new ArrayList();
    private ArrayList countryList = new ArrayList();
    /**
     * Breakup from the last successful rate response. Error responses do not reset it, so a
     * non-null value does not by itself mean the current amount is priced.
     */
    private ExRateBreakup exRateBreakup;
    /**
     * Each selection stays null until the user picks a value or a loader preselects one, and
     * onSubmitClick checks each of them before submitOrder dereferences it.
     */
    private CurrencyModel selectedCurrency = null;
    private PurposeOfTransactionModel selectedPurpose = null;
    private SourceIncomeModel selectedSourceOfIncome = null;
    private BeneCountryModel selectedCountry = null;
    private SpinnerDialog currencyDialog;
    private SpinnerDialog purposeDialog;
    private SpinnerDialog sourceOfIncomeDialog;
    private SpinnerDialog travelCountryDialog;
    /**
     * Set only by applyCartItem from a cart entry's denomination, and they do not change
     * notesType, which only the radio group listener writes.
     */
    public final ObservableField<Boolean> isHighValue=new ObservableField<>(true);
    public final ObservableField<Boolean> isMixedNotes=new ObservableField<>(false);
    public final ObservableField<String> toDate =new ObservableField<>();
    public final ObservableField<String> fromDate =new ObservableField<>();
    public ObservableField<RadioGroup.OnCheckedChangeListener> notesSelection = new ObservableField<>();
    /**
     * Note type text sent with the order. The default matches the high value radio, which
     * isHighValue also starts as checked.
     */
    private String notesType = "High Value Note";
    /**
     * API-format (dd/MM/yyyy) copies of the travel dates that are sent with the order. They are
     * kept next to the display-format fromDate and toDate fields and updated together with them by
     * setFromDate and setToDate.
     */
    private String fromDateText = "";
    private String toDateText = "";
    /**
     * Replaced on every amount keystroke, because a cancelled java.util.Timer cannot schedule new
     * tasks.
     */
    private Timer debounceTimer;
    /**
     * Quote name of the currency preselected from the nationality. The cart filters compare it
     * against cart entries to clear that preselection when its currency is already in the cart.
     */
    private String selectedQuoteName = "";
    /**
     * Cart list passed in the intent extras, used only to filter currencies. cartList holds the
     * entries fetched by loadCart.
     */
    private ArrayList passedCartList = null;
    private ArrayList cartList = new ArrayList();
    /**
     * Becomes "SUCCESS" when an order is accepted and "FAILED" when loadCart finds the server cart
     * empty.
     */
    public String orderStatus = "SUCCESS";
    /**
     * Number of server cart entries, also shown as the activity badge.
     */
    public int cartCount = 0;
    private AppSessionPrefs userSession;
    /**
     * Kept as a string and compared with country ids, and with currency country ids turned to
     * strings, to preselect a default country and currency.
     */
    private String nationalityId;
    /**
     * Quote name of the user's home currency from the profile, or the dom_cur resource when the
     * profile has none. It labels the domestic side of rates and amounts.
     */
    private String userCurrencyName;
    private String userCurrencyId;
    /**
     * Cart entry passed in the intent. When present, the loaders override their defaults with its
     * currency, purpose, source, country, amount, dates and denomination.
     */
    private ShoppingCartModel cartItem;
    /**
     * Bound adapter for the country list. It is set once countries load and shares countryList
     * with the country spinner dialog.
     */
    public final ObservableField<ListAdapter> countryAdapterObs = new ObservableField<>();
    public final ObservableField<AdapterView.OnItemClickListener> countryListener = new ObservableField<>();
    CountryAdapter countryAdapter;
    private DialogManager loadingDialog;
    public RemitOrderViewModel(BaseActivity activity) {
        this.activity = activity;
        flagUrl.set(null);
        // Created up front so the first keystroke has a timer to cancel.
        debounceTimer = new Timer();
        userSession = new AppSessionPrefs();
        // The nationality stays null when there is no profile or no nationality, and then no
        // country or currency is preselected by nationality.
        UserProfile user = userSession.getProfile();
        if (user != null) {
            if (user.getNationalityId() != null) {
                nationalityId = user.getNationalityId();
            }
        }
        // Each link of the profile chain is checked, so a missing profile, currency or quote falls
        // back to the dom_cur string resource.
        if (userSession != null && userSession.getProfile() != null
                && userSession.getProfile().getCurrencyModel() != null
                && userSession.getProfile().getCurrencyModel().getQuoteName() != null) {
            userCurrencyName = userSession.getProfile().getCurrencyModel().getQuoteName();
        } else {
            userCurrencyName = activity.getResources().getString(R.string.dom_cur);
        }
        // userCurrencyId is set from the profile currency id only when that currency's country id
        // is non-zero, and otherwise stays null.
        if (userSession != null) {
            if (userSession.getProfile() != null) {
                if (userSession.getProfile().getCurrencyModel() != null) {
                    if (userSession.getProfile().getCurrencyModel().getCountryId() != 0) {
                        userCurrencyId = String.valueOf(userSession.getProfile().getCurrencyModel().getCurrencyId());
                    }
                }
            }
        }
        // The four requests start before cartItem and passedCartList are read below. Their
        // response handlers read those fields, so they rely on the responses arriving after the
        // constructor has returned.
        loadSourceIncomes();
        loadPurposes();
        loadCountries();
        loadCurrencies();
        // Every link from activity to extras is null-checked, so a screen opened without extras
        // leaves passedCartList null and no currencies are filtered by it.
        if (activity != null)
            if (activity.getIntent() != null)
                if (activity.getIntent().getExtras() != null)
                    if ((ArrayList) activity.getIntent().getExtras().getParcelableArrayList("shoppingCartList") != null)
                        passedCartList = activity.getIntent().getExtras().getParcelableArrayList("shoppingCartList");
        // With no "shoppingCart" parcelable, cartItem stays null and the loaders keep their own
        // defaults.
        if (activity != null)
            if (activity.getIntent() != null)
                if (activity.getIntent().getExtras() != null)
                    if ((ShoppingCartModel)activity.getIntent().getExtras().getParcelable("shoppingCart") != null)
                        cartItem = (ShoppingCartModel) activity.getIntent().getExtras().getParcelable("shoppingCart");
        // Exposes the home currency name to the layout once, at construction.
        defaultCurrencyName.set(userCurrencyName);
        amountInput.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Wait until typing pauses for a second before fetching the rate
                rateReady.set(false);
                // This is a debounce. Each keystroke cancels the pending task and schedules a new
                // one a second later. Typing 1, 0, 0 within a second cancels two tasks and sends
                // one request, with "100" read from the amount field when the last task fires.
                debounceTimer.cancel();
                debounceTimer = new Timer();
                debounceTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // With no currency chosen nothing is fetched. Choosing a currency later
                        // from the dialog fetches the rate itself when an amount exists.
                        if (selectedCurrency != null) {
                            fetchExchangeRate(String.valueOf(selectedCurrency.getCurrencyId()), amount.get());
                        }
                    }
                }, 1000);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Only the two known radio ids change notesType, and any other id leaves the previous
        // value.
        notesSelection.set(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (id == R.id.highValueNotes) {
                    notesType = "High Value Note";
                }
                if (id == R.id.mixedNotes) {
                    notesType = "Mixed Notes";
                }
            }
        });
        // Item clicks on the bound country list set the label and selection directly, without the
        // spinner dialog.
        countryListener.set(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                BeneCountryModel country = (BeneCountryModel) parent.getItemAtPosition(position);
                // The name rewrite applies only when the app_country resource is OMAN and Google
                // Play Services is available, the same condition used when the list loads.
                if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
                    if (AppUtils.Companion.isGooglePlayServicesAvailable(activity)) {
                        // The match is exact apart from case, so a name that already got the
                        // suffix while loading, such as "TAIWAN OF CHINA", no longer matches and
                        // is not suffixed twice.
                        if (country.getCountryName().equalsIgnoreCase("hong kong") || country.getCountryName().equalsIgnoreCase("taiwan") || country.getCountryName().equalsIgnoreCase("macau")) {
                            country.setCountryName(country.getCountryName() + " OF CHINA");
                        }
                    }
                }
                countryLabel.set(country.getCountryName());
                selectedCountry = country;
            }

        });
        // Defaults are 5 and 15 days after today, so the to date starts ten days after the from
        // date.
        setFromDate(defaultFromDate());
        setToDate(defaultToDate());
        editorAction.set(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Go action hides the keyboard and consumes the event. Other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    AppUtils.Companion.hideKeyboard(activity);
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Produces the slash-separated day/month/four-digit-year form sent to the server. Locale.US
     * keeps the digits ASCII whatever the device locale.
     */
    private String formatApiDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return sdf.format(date);
    }

    /**
     * Formats with the device's default locale, so the month abbreviation follows the device
     * language.
     */
    private String formatDisplayDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        return sdf.format(date);
    }

    /**
     * Calendar.add rolls over month and year ends, so adding 15 days near a month's end gives a
     * date in the next month.
     */
    public static Calendar defaultToDate() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 15);
        return date;
    }

    public static Calendar defaultFromDate() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 5);
        return date;
    }

    /**
     * Parses the display form with Locale.US. On a ParseException the stack trace is printed and
     * the calendar keeps the current time, so callers get "now" instead of an error.
     */
    private Calendar parseDisplayDate(String dateStr) {
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = df.parse(dateStr);
            c.setTime(date);
            long dd = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }

    /**
     * Country picks from the spinner set the label and selection, but unlike the list click
     * listener they do not rewrite the name.
     */
    private void buildCountryDialog() {
        travelCountryDialog = new SpinnerDialog(activity,
                activity.getResources().getString(R.string.country_of_travel),
                activity.getResources().getString(R.string.btn_close));
        travelCountryDialog.setCancelable(true);
        travelCountryDialog.setSearchFocus(false);
        travelCountryDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject object, int pos, String title) {
                countryLabel.set(((BeneCountryModel) object).getCountryName());
                selectedCountry = ((BeneCountryModel) object);
            }
        });
    }

    /**
     * Choosing a currency updates every label derived from it, clears rateReady and refetches the
     * rate for the current amount. The new rate is not ready until the response arrives.
     */
    private void buildCurrencyDialog() {
        currencyDialog = new SpinnerDialog(activity,
                activity.getResources().getString(R.string.label_currency),
                activity.getResources().getString(R.string.btn_close));
        currencyDialog.setCancelable(true);
        currencyDialog.setSearchFocus(false);
        currencyDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject object, int pos, String title) {
                currencyLabel.set(((CurrencyModel) object).getQuoteName() + " - " + ((CurrencyModel) object).getCurrencyName());
                // The flag image URL is the server host plus a fixed path and the quote name with
                // a ".jpg" suffix.
                flagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + ((CurrencyModel) object).getQuoteName() + ".jpg");
                selectedCurrency = ((CurrencyModel) object);
                rateReady.set(false);
                quoteName.set(((CurrencyModel) object).getQuoteName());
                rateLabel.set(((CurrencyModel) object).getQuoteName() + " - " + userCurrencyName);
                inverseRateLabel.set(userCurrencyName + " - " + ((CurrencyModel) object).getQuoteName());
                // amount is null until something is entered, so a currency picked before any
                // amount triggers no request. An empty string still does.
                if (amount.get() != null) {
                    fetchExchangeRate(String.valueOf(selectedCurrency.getCurrencyId()), amount.get());
                }
            }
        });
    }

    /**
     * The purpose pick replaces any preselected first entry or cart purpose.
     */
    private void buildPurposeDialog() {
        purposeDialog = new SpinnerDialog(activity,
                activity.getResources().getString(R.string.label_purpose_of_transaction),
                activity.getResources().getString(R.string.btn_close));
        purposeDialog.setCancelable(true);
        purposeDialog.setSearchFocus(false);
        purposeDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject object, int pos, String title) {
                purposeLabel.set(((PurposeOfTransactionModel) object).getPurposeFullDesc());
                selectedPurpose = ((PurposeOfTransactionModel) object);
            }
        });
    }

    /**
     * The source pick replaces the first entry preselected by loadSourceIncomes or the cart
     * source.
     */
    private void buildSourceDialog() {
        sourceOfIncomeDialog = new SpinnerDialog(activity,
                activity.getResources().getString(R.string.label_source_of_fund),
                activity.getResources().getString(R.string.btn_close));
        sourceOfIncomeDialog.setCancelable(true);
        sourceOfIncomeDialog.setSearchFocus(false);
        sourceOfIncomeDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject object, int pos, String title) {
                sourceOfIncomeLabel.set(((SourceIncomeModel) object).getDescription());
                selectedSourceOfIncome = ((SourceIncomeModel) object);
            }
        });
    }

    /**
     * Both forms come from the same Calendar, so the API text and the displayed date always
     * describe the same day.
     */
    private void setToDate(Calendar calendar) {
        DateFormat uiFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        toDateText = formatApiDate(calendar.getTime());
        toDate.set(uiFormat.format(calendar.getTime()));
    }

    private void setFromDate(Calendar calendar) {
        DateFormat uiFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        fromDateText = formatApiDate(calendar.getTime());
        fromDate.set(uiFormat.format(calendar.getTime()));
    }

    /**
     * The picker opens on the currently shown from date, or on today when the field is empty or
     * unparsable.
     */
    private void pickFromDate() {
        String dateStr = fromDate.get();
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();

        if (dateStr != null && !dateStr.isEmpty()) {
            try {
                Date startDate = dateFormat.parse(dateStr);
                cal.setTime(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only year, month and day are replaced, so the time of day is the moment of
                // picking. monthOfYear is zero-based, as Calendar.MONTH expects.
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                setFromDate(myCalendar);
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        // The lower bound is the date the picker opened on, so the from date can be moved later
        // but never earlier than its current value.
        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * The picker opens on the shown to date, or on today when the field is empty or unparsable.
     */
    private void pickToDate() {
        String dateStr = toDate.get();
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();

        if (dateStr != null && !dateStr.isEmpty()) {
            try {
                Date startDate = dateFormat.parse(dateStr);
                cal.setTime(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                setToDate(myCalendar);
            }

        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        // The to date cannot precede the shown from date. If that text fails to parse, the bound
        // falls back to the current time.
        datePickerDialog.getDatePicker().setMinDate(parseDisplayDate(fromDate.get()).getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Expects a cart entry with a non-null amount and denomination description. It fills the
     * amount, the travel dates when both exist, and the note type radios.
     */
    public void applyCartItem(ShoppingCartModel item) {
        amount.set(item.getForeignTranxAmount().toString());

        if (item.getTravelStartDate() != null && item.getTravelEndDate() != null) {
            String start = AppUtils.Companion.formatMillis(item.getTravelStartDate(), "dd-MMM-yyyy");
            String end = AppUtils.Companion.formatMillis(item.getTravelEndDate(), "dd-MMM-yyyy");
            // Here both date fields are set from the dd-MMM-yyyy strings from formatMillis, and
            // the travel dates are only copied when both are present.
            setFromDate(parseDisplayDate(start));
            setToDate(parseDisplayDate(end));

            // travelDates joins the two display strings with " To ", the same form onDatesPicked
            // uses.
            travelDates.set(start + " To " + end);
        }
        // The check is case-sensitive. "High Value Note" selects the high value radio, and any
        // other text, "Mixed Notes" included, selects mixed notes.
        if (item.getDenominationTypeDesc().contains("High")) {
            isHighValue.set(true);
            isMixedNotes.set(false);
        } else {
            isHighValue.set(false);
            isMixedNotes.set(true);
        }
    }

    /**
     * item is the currency id as text, and amount is the raw field text sent without checks. The
     * result arrives through handleError or handleResponse.
     */
    public void fetchExchangeRate(String item, String amount) {
        new ExchangeRateRequest2(item, amount).execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object body, ResponseData responseData) {
                handleResponse((JSONObject) body, responseData);
            }
        });
    }

    /**
     * Transport-level failures clear rateReady and show the error's message, or the generic error
     * text when it has none.
     */
    private void handleError(ApiError error) {
        rateReady.set(false);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            AppUtils.Companion.showAlertSnackbar(activity, error.getMessage());
        } else {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
        }
    }

    /**
     * Pricing succeeds only when the body is present and the response id is "200". Anything else
     * falls through the named-error checks in order, and the first match decides the message
     * shown.
     */
    private void handleResponse(JSONObject data, ResponseData responseData) {
        if (data != null && responseData != null && responseData.getId().equals("200")) {
            Gson gson = new Gson();
            try {
                exRateBreakup = gson.fromJson(data.getJSONObject("exRateBreakup").toString(), ExRateBreakup.class);
                // getInt throws when txnFee is missing or not a number. The catch below then
                // leaves the remaining labels and rateReady as they were.
                txnFee = String.valueOf(data.getInt("txnFee"));
                forXRate.set(String.valueOf(exRateBreakup.getForXRate()));
                domXRate.set(String.valueOf(exRateBreakup.getDomXRate()));
                domAmountLabel.set(String.valueOf(exRateBreakup.getDomAmount())+" "+userCurrencyName);
                // The foreign amount label uses the currency selected now, so it assumes
                // selectedCurrency was not cleared while the request was in flight.
                forAmountLabel.set(String.valueOf(exRateBreakup.getForAmount()) +" "+ selectedCurrency.getQuoteName());
                netAmountLabel.set(String.valueOf(exRateBreakup.getNetAmount()));
                rateLabel.set(selectedCurrency.getQuoteName() + " - " + userCurrencyName);
                inverseRateLabel.set(userCurrencyName + " - " + selectedCurrency.getQuoteName());
                // The fade animation plays each time the rate goes from not ready to ready, that
                // is after every change of amount or currency.
                if (rateReady.get() == false) {
                    rateReady.set(true);
                    Animation fade = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                    rateAnimation.set(fade);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (responseData != null && responseData.getName() != null && responseData.getName().equalsIgnoreCase("MIN_DENOMINATION_ERROR")) {
            rateReady.set(false);
            if (responseData.getMessage() != null) {
                AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
            } else {
                AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
            }
        } else if (responseData == null || responseData.getDetail() == null) {
            rateReady.set(false);
            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
        } else if (responseData.getDetail().equals(ErrorType.NO_RECORD_FOUND.toString())) {
            rateReady.set(false);
            AppUtils.Companion.showAlertSnackbar(activity,
                    activity.getResources().getString(R.string.no_xch_rate_avai));
        } else if (responseData.getDetail().equals(ErrorType.INVALID_APPLICATION_COUNTRY_ID.toString())) {
            AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
        } else if (responseData.getDetail().equals(ErrorType.INVALID_CURRENCY_ID.toString())) {
            AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
        } else if (responseData.getDetail().equals(ErrorType.INVALID_COMPANY_ID.toString())) {
            AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
        } else if (responseData.getDetail().equals(ErrorType.FC_SALE_TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED.toString())) {
            AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
            rateReady.set(false);
            amount.set("");
        } else {
            rateReady.set(false);
            if (responseData.getMessage() != null) {
                AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
            } else {
                AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
            }
        }
    }

    /**
     * Shows a loader for the request and builds countryList in server order. It preselects the
     * nationality country and then lets the cart entry's travel country override it.
     */
    public void loadCountries() {
        final DialogManager loadingDialog=new DialogManager(activity);
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        new CountryListOptionsRequest(false).fetch(false, new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                loadingDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object body, ResponseData responseData) {
                JSONArray data = (JSONArray) body;
                loadingDialog.dismissDialogSafely();
                Gson gson = new Gson();
                // Only a present body with id "200" counts as success. Parse failures of single
                // entries are printed and skipped.
                if (data != null && responseData != null && responseData.getId().equals("200")) {
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            BeneCountryModel country = gson.fromJson(data.getJSONObject(i).toString(), BeneCountryModel.class);
                            if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
                                if (AppUtils.Companion.isGooglePlayServicesAvailable(activity)) {
                                    if (country.getCountryName() != null && (country.getCountryName().equalsIgnoreCase("hong kong") || country.getCountryName().equalsIgnoreCase("taiwan") || country.getCountryName().equalsIgnoreCase("macau"))) {
                                        country.setCountryName(country.getCountryName() + " OF CHINA");
                                    }
                                }
                            }
                            // Entries without a name are left out of the list but can still be
                            // preselected below only if named, so unnamed countries never become
                            // the selection.
                            if (country.getCountryName() != null) {
                                countryList.add(country);
                            }
                            // When several countries match the nationality, the last one in server
                            // order is the one left selected.
                            if (nationalityId != null) {
                                if (country.getCountryId() != null) {
                                    if (nationalityId.equals(country.getCountryId())) {
                                        if (country.getCountryName() != null) {
                                            countryLabel.set(country.getCountryName());
                                            selectedCountry = country;
                                        }
                                    }
                                }
                            }
                            buildCountryDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter and the spinner dialog share the same countryList instance.
                    countryAdapter = new CountryAdapter(activity, R.layout.custom_row, countryList);
                    countryAdapterObs.set(countryAdapter);
                    // This runs after the nationality loop, so a cart travel country replaces the
                    // nationality default.
                    if (cartItem != null) {
                        if (cartItem.getTravelCountryId() != null) {
                            for (DialogObject country : (ArrayList<DialogObject>) countryList) {
                                // Country ids are strings parsed as integers, and a non-numeric id
                                // throws. For example, id "91" matches a cart travel country id of
                                // 91.
                                if (Integer.parseInt(((BeneCountryModel) country).getCountryId()) == cartItem.getTravelCountryId().longValue()) {

                                    countryLabel.set(((BeneCountryModel) country).getCountryName());
                                    selectedCountry = ((BeneCountryModel) country);
                                }
                            }
                        }
                    }
                } else if (responseData != null && TextUtils.isEmpty(responseData.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    /**
     * Builds the sorted currency list, preselects the nationality currency and removes currencies
     * already carted in the intent list. It then applies the cart entry and finally calls
     * loadCart.
     */
    public void loadCurrencies() {
        final DialogManager loadingDialog=new DialogManager(activity);
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        new CurrenciesRequest().execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                loadingDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object body, ResponseData responseData) {
                JSONArray data = (JSONArray) body;
                loadingDialog.dismissDialogSafely();
                Gson gson = new Gson();
                if (data != null && responseData != null && responseData.getId().equals("200")) {
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            CurrencyModel currency = gson.fromJson(data.getJSONObject(i).toString(), CurrencyModel.class);
                            if (nationalityId != null) {
                                // The currency's numeric country id is turned to text for
                                // comparison with the string nationality id.
                                if (nationalityId.equals(String.valueOf(currency.getCountryId()))) {
                                    String quote = currency.getQuoteName();
                                    selectedQuoteName = quote;
                                    currencyLabel.set(currency.getQuoteName() + " - " + currency.getCurrencyName());
                                    flagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + currency.getQuoteName() + ".jpg");
                                    quoteName.set(currency.getQuoteName());
                                    selectedCurrency = currency;
                                }
                            }
                            // Every parsed currency is added, including the preselected one, so it
                            // may still be removed by the cart filters below.
                            currencyList.add(currency);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Case-insensitive alphabetical order by currency name. The comparator expects
                    // every currency to have a name.
                    Collections.sort(currencyList, new Comparator() {
                        public int compare(final Object o1, final Object o2) {
                            return ((CurrencyModel) o1).getCurrencyName().compareToIgnoreCase(((CurrencyModel) o2).getCurrencyName());
                        }
                    });
                    // Built after sorting, so the dialog shows the sorted list. The filter below
                    // shrinks the same list the dialog receives.
                    buildCurrencyDialog();
                    // Drop currencies that are already in the passed shopping cart
                    if (passedCartList != null) {
                        // The loop walks a copy because removing from currencyList while iterating
                        // it directly would throw ConcurrentModificationException.
                        ArrayList li = new ArrayList();
                        li.addAll(currencyList);
                        for (DialogObject dd : (ArrayList<DialogObject>) li) {
                            for (ShoppingCartModel model : (ArrayList<ShoppingCartModel>) passedCartList) {
                                // A currency is removed when any intent cart entry has its id. If
                                // that entry's quote equals the preselected quote, the
                                // preselection is cleared as well.
                                if (model.getForeignCurrency().longValue() == ((CurrencyModel) dd).getCurrencyId()) {
                                    String quote = model.getQuoteName();
                                    if (selectedQuoteName.equals(quote)) {
                                        currencyLabel.set("");
                                        flagUrl.set("blank");
                                        quoteName.set("");
                                        selectedCurrency = null;
                                    }
                                    currencyList.remove(dd);
                                }
                            }
                        }
                    }
                    // Applying the cart entry marks the cart non-empty and reselects its currency
                    // from the filtered list. If that currency was filtered out, the nationality
                    // selection or null stays.
                    if (cartItem != null) {
                        applyCartItem(cartItem);
                        isCartEmpty.set(false);
                        for (DialogObject currency : (ArrayList<DialogObject>) currencyList) {
                            if (((CurrencyModel) currency).getCurrencyId() == cartItem.getForeignCurrency().longValue()) {
                                currencyLabel.set(((CurrencyModel) currency).getQuoteName() + " - " + ((CurrencyModel) currency).getCurrencyName());
                                flagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + ((CurrencyModel) currency).getQuoteName() + ".jpg");
                                selectedCurrency = ((CurrencyModel) currency);
                                quoteName.set(((CurrencyModel) currency).getQuoteName());
                            }
                        }
                    }
                    // loadCart starts only after currencyList is built and filtered, because its
                    // filter removes server-cart currencies from that same list.
                    loadCart();
                } else if (responseData != null && TextUtils.isEmpty(responseData.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    /**
     * Loads purposes, sorts them by full description and preselects the first. A purpose id in the
     * cart entry then replaces that default.
     */
    public void loadPurposes() {
        final DialogManager loadingDialog=new DialogManager(activity);
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        new PurposesRequest().execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                loadingDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object body, ResponseData responseData) {
                JSONArray data = (JSONArray) body;
                loadingDialog.dismissDialogSafely();
                Gson gson = new Gson();
                if (data != null && responseData != null && responseData.getId().equals("200")) {
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            PurposeOfTransactionModel purpose = gson.fromJson(data.getJSONObject(i).toString(), PurposeOfTransactionModel.class);
                            purposeList.add(purpose);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Collections.sort(purposeList, new Comparator() {
                        public int compare(final Object o1, final Object o2) {
                            return ((PurposeOfTransactionModel) o1).getPurposeFullDesc().compareToIgnoreCase(((PurposeOfTransactionModel) o2).getPurposeFullDesc());
                        }

                    });
                    // An empty list leaves purposeLabel and selectedPurpose unset, so submit asks
                    // for a purpose.
                    if (purposeList.size() > 0) {
                        DialogObject dd = (DialogObject) purposeList.get(0);
                        purposeLabel.set(((PurposeOfTransactionModel) dd).getPurposeFullDesc());
                        selectedPurpose = ((PurposeOfTransactionModel) dd);
                    }

                    buildPurposeDialog();
                    if (cartItem != null) {
                        if (cartItem.getPurposeOftrnxId() != null) {
                            for (DialogObject purpose : (ArrayList<DialogObject>) purposeList) {
                                // The cart stores the purpose id as text, which is parsed to
                                // compare with the numeric id and throws when non-numeric.
                                if (((PurposeOfTransactionModel) purpose).getPurposeId() == Integer.parseInt(cartItem.getPurposeOftrnxId())) {
                                    purposeLabel.set(((PurposeOfTransactionModel) purpose).getPurposeFullDesc());
                                    selectedPurpose = ((PurposeOfTransactionModel) purpose);
                                }
                            }
                        }
                    }
                } else if (responseData != null && TextUtils.isEmpty(responseData.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    /**
     * The dialog is null until countries load, so taps before then do nothing.
     */
    public void onTravelCountryClick(View view) {
        if( travelCountryDialog!=null){
             travelCountryDialog.showSpinner(countryList);
        }
    }

    /**
     * The dialog is null until currencies load, so taps before then do nothing.
     */
    public void onCurrencyClick(View view) {
        if( currencyDialog !=null){
             currencyDialog.showSpinner((currencyList));
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: currency, amount, priced
     * rate, source, purpose, country, from date, then to date. Only when all pass is the order
     * submitted.
     */
    public void onSubmitClick(View view) {
        if(selectedCurrency!=null) {
            if (InputValidator.isNotEmpty(amount.get())) {
                if (exRateBreakup != null) {
                    // A rate breakup from an earlier fetch is not enough. rateReady is false after
                    // an error response or a change not yet priced, and submit then reports an
                    // invalid amount.
                    if (rateReady.get()) {
                        if(selectedSourceOfIncome!=null) {
                            if (selectedPurpose != null) {
                            if (selectedCountry != null) {
                                if (InputValidator.isNotEmpty(fromDate.get())) {
                                    if (InputValidator.isNotEmpty(toDate.get())) {
                                        // The " KWD" suffix is stripped for analytics, so "25.5
                                        // KWD" is sent as "25.5". A label with any other home
                                        // currency suffix is sent unchanged.
                                        AnalyticsTracker.INSTANCE.trackFxOrder(activity, String.valueOf(selectedCurrency.getCountryId()), String.valueOf(selectedCurrency.getCurrencyId()), domAmountLabel.get().replace(" KWD", ""), selectedCountry.getCountryId());
                                        submitOrder();
                                    } else {
                                        AppUtils.Companion.showAlertSnackbar(activity,
                                                activity.getResources().getString(R.string.travel_to_date_err_msg));
                                    }
                                } else {
                                    AppUtils.Companion.showAlertSnackbar(activity,
                                            activity.getResources().getString(R.string.travel_from_date_err));
                                }
                            } else {
                                AppUtils.Companion.showAlertSnackbar(activity,
                                        activity.getResources().getString(R.string.pls_sel_travel_country));
                            }
                            } else {
                                AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_sel_trx_pur));
                            }
                        } else {
                            AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_sel_src_of_funds));
                        }
                    } else {
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.invalid_amount));
                    }
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.invalid_amount));

                }
            } else {
                AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_entr_amount));

            }
        }else {
            AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.pls_sel_currency));

        }
    }
    /**
     * Expects the selections and exRateBreakup checked by onSubmitClick to be non-null. The order
     * carries the API-format dates and the rate and fee from the last successful pricing.
     */
    public void submitOrder() {
        final DialogManager loadingDialog=new DialogManager(activity);
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        // The request takes a fixed argument order: note type, fee, rate, to date, amount,
        // currency id, domestic amount, purpose id, source id, from date and country id.
        new SubmitOrderRequest(notesType, txnFee, String.valueOf(exRateBreakup.getDomXRate()), toDateText,
                String.valueOf(amount.get()), String.valueOf(selectedCurrency.getCurrencyId()), String.valueOf(exRateBreakup.getDomAmount()),
                String.valueOf(selectedPurpose.getPurposeId()), String.valueOf(selectedSourceOfIncome.getSourceofIncomeId()),
                fromDateText, selectedCountry.getCountryId()).execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object errorObject) {
                ApiError error = (ApiError) errorObject;
                loadingDialog.dismissDialogSafely();
                if (!TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, error.getMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
            @Override
            public void onResponse(Object body, ResponseData responseData) {
                JSONObject data = (JSONObject) body;
                loadingDialog.dismissDialogSafely();
                // Success opens the order screen with no extra data and records the status.
                if (data != null && responseData != null && responseData.getId().equals("200")) {
                    orderStatus = "SUCCESS";
                    ActivityNavigator.Companion.openFxOrderScreen(activity, null);
                } else if ("UNKNOWN_JAX_ERROR".equalsIgnoreCase(responseData.getName())) {
                    String message = "";
                    if (responseData.getDetail().equalsIgnoreCase("FC_SALE_TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED")) {
                        message = responseData.getMessage();
                        AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());
                    } else if (responseData.getDetail().equalsIgnoreCase("FC_MAX_STOCK_ERROR")) {
                        message = responseData.getMessage();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(responseData.getMessage())
                                .setCancelable(false)
                                .setNegativeButton(activity.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        if (TextUtils.isEmpty(responseData.getMessage())) {
                            message = activity.getString(R.string.error_general);
                            AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));

                        } else {
                            message = responseData.getMessage();
                            AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());

                        }
                    }
                    // The message shown, or the generic text, is also sent to analytics as an
                    // order error.
                    AnalyticsTracker.INSTANCE.trackFxOrderError(activity, message);
                } else {
                    String message = "";
                    if (TextUtils.isEmpty(responseData.getMessage())) {
                        message = activity.getString(R.string.error_general);
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));

                    } else {
                        message = responseData.getMessage();
                        AppUtils.Companion.showAlertSnackbar(activity, responseData.getMessage());

                    }
                    AnalyticsTracker.INSTANCE.trackFxOrderError(activity, message);
                }
            }
        });
    }

    /**
     * Fetches the server shopping cart, updates the badge and status, and removes carted
     * currencies from the currency choices.
     */
    public void loadCart() {
        final DialogManager loadingDialog=new DialogManager(activity);
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading));new ApplicationListRequest().execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                loadingDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object body, ResponseData responseData) {
                JSONObject data = (JSONObject) body;
                loadingDialog.dismissDialogSafely();
                Gson gson = new Gson();
                try {
                    if (data != null && responseData != null && responseData.getId().equals("200")) {
                        // An empty cart marks the status "FAILED" and a badge of zero.
                        if (data.getJSONArray("shoppingCartList").length() == 0) {
                            orderStatus = "FAILED";
                        }
                        // cartCount is assigned inside the call, so the badge and the field always
                        // hold the same number.
                        activity.setBadgeNumber(cartCount = data.getJSONArray("shoppingCartList").length());

                        // Each cart entry is parsed on its own, so one bad entry is printed and
                        // skipped without losing the others.
                        for (int i = 0; i < data.getJSONArray("shoppingCartList").length(); i++) {
                            try {
                                ShoppingCartModel model = gson.fromJson(data.getJSONArray("shoppingCartList").getJSONObject(i).toString(), ShoppingCartModel.class);
                                cartList.add(model);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Drop currencies that are already in the shopping cart
                        ArrayList li = new ArrayList();
                        // The copy lets the loop remove currencies from currencyList without
                        // breaking iteration.
                        li.addAll(currencyList);
                        for (DialogObject dd : (ArrayList<DialogObject>) li) {
                            for (ShoppingCartModel model : (ArrayList<ShoppingCartModel>) cartList) {
                                if (model.getForeignCurrency().longValue() == ((CurrencyModel) dd).getCurrencyId()) {

                                    String quote = model.getQuoteName();
                                    // If the preselected currency is in the server cart, the
                                    // label, quote and selection are cleared, so the user must
                                    // choose another currency.
                                    if (selectedQuoteName.equals(quote)) {
                                        currencyLabel.set("");
                                        flagUrl.set("demo");
                                        quoteName.set("");
                                        selectedCurrency = null;
                                    }
                                    currencyList.remove(dd);
                                }
                            }
                        }
                    }
                     else if (responseData != null && TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The dialog is null until purposes load, so taps before then do nothing.
     */
    public void onPurposeClick(View view) {
        if( purposeDialog!=null){
             purposeDialog.showSpinner((purposeList));
        }
    }

    /**
     * The dialog is null until sources of income load, so taps before then do nothing.
     */
    public void onSourceClick(View view) {
        if( sourceOfIncomeDialog !=null){
             sourceOfIncomeDialog.showSpinner((sourceIncomeList));
        }
    }

    /**
     * Loads sources of income, sorts them by description and preselects the first. A source id in
     * the cart entry then replaces that default.
     */
    public void loadSourceIncomes() {
        final DialogManager loadingDialog=new DialogManager(activity);
        loadingDialog.showLoaderDialog(activity.getString(R.string.label_loading));
        new IncomeSourcesRequest().execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                loadingDialog.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object body, ResponseData responseData) {
                JSONArray data = (JSONArray) body;
                loadingDialog.dismissDialogSafely();
                Gson gson = new Gson();
                if (data != null && responseData != null && responseData.getId().equals("200")) {

                    for (int i = 0; i < data.length(); i++) {
                        try {
                            SourceIncomeModel source = gson.fromJson(data.getJSONObject(i).toString(), SourceIncomeModel.class);
                            sourceIncomeList.add(source);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Collections.sort(sourceIncomeList, new Comparator() {
                        public int compare(final Object o1, final Object o2) {
                            return ((SourceIncomeModel) o1).getDescription().compareToIgnoreCase(((SourceIncomeModel) o2).getDescription());
                        }
                    });
                    // An empty list leaves the source unselected, so submit asks for a source of
                    // funds.
                    if (sourceIncomeList.size() > 0) {
                        DialogObject dd = (DialogObject) sourceIncomeList.get(0);

                        sourceOfIncomeLabel.set(((SourceIncomeModel) dd).getDescription());
                        selectedSourceOfIncome = ((SourceIncomeModel) dd);
                    }

                    buildSourceDialog();
                    if (cartItem != null) {
                        if (cartItem.getSourceofincome() != null) {
                            for (DialogObject source : (ArrayList<DialogObject>) sourceIncomeList) {
                                // The cart stores the source id as text, which is parsed for
                                // comparison and throws when non-numeric.
                                if (((SourceIncomeModel) source).getSourceofIncomeId() == Integer.parseInt(cartItem.getSourceofincome())) {
                                    sourceOfIncomeLabel.set(((SourceIncomeModel) source).getDescription());
                                    selectedSourceOfIncome = ((SourceIncomeModel) source);
                                }
                            }
                        }
                    }
                } else if (responseData != null && TextUtils.isEmpty(responseData.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    /**
     * Expects "startDate" and "endDate" extras holding Calendar objects. It updates the
     * travelDates text and the API dates but not the fromDate and toDate display fields.
     */
    public void onDatesPicked(Intent data) {
        Calendar startCalendar = (Calendar) data.getSerializableExtra("startDate");
        Calendar endCalendar = (Calendar) data.getSerializableExtra("endDate");
        Date startDate = startCalendar.getTime();
        Date endDate = endCalendar.getTime();
        travelDates.set(formatDisplayDate(startDate) + " To " + formatDisplayDate(endDate));
        fromDateText = formatApiDate(startDate);
        toDateText = formatApiDate(endDate);
    }
    /**
     * Opens the from date picker, bounded below by the currently shown from date.
     */
    public void onFromDateClick(View view) {
        pickFromDate();
    }

    /**
     * The to date picker needs a from date for its lower bound, so without one the user gets an
     * error instead.
     */
    public void onToDateClick(View view) {
        if (!TextUtils.isEmpty(fromDate.get())) {
            pickToDate();
        } else {
            AppUtils.Companion.showAlertSnackbar(activity,
                    activity.getResources().getString(R.string.from_date_err_msg));
        }
    }

    /**
     * Applies a selection by its runtime type, as the spinner listeners do, and acts only when
     * loadingDialog is non-null. A currency choice here also refetches the rate when an amount
     * exists.
     */
    @Override
    public void onItemClicked(DialogObject dialogObject) {

        if (dialogObject != null) {
           if (dialogObject instanceof CurrencyModel && loadingDialog != null) {
                currencyLabel.set(((CurrencyModel) dialogObject).getQuoteName() + " - " + ((CurrencyModel) dialogObject).getCurrencyName());
                flagUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + ((CurrencyModel) dialogObject).getQuoteName() + ".jpg");
                selectedCurrency = ((CurrencyModel) dialogObject);
                quoteName.set(((CurrencyModel) dialogObject).getQuoteName());
                rateLabel.set(((CurrencyModel) dialogObject).getQuoteName() + " - " + userCurrencyName);
                inverseRateLabel.set(userCurrencyName + " - " + ((CurrencyModel) dialogObject).getQuoteName());
                if (amount.get() != null) {
                    fetchExchangeRate(String.valueOf(selectedCurrency.getCurrencyId()), amount.get());
                }
                loadingDialog.dismissDialogSafely();
            } else if (dialogObject instanceof PurposeOfTransactionModel && loadingDialog != null) {
                purposeLabel.set(((PurposeOfTransactionModel) dialogObject).getPurposeFullDesc());
                selectedPurpose = ((PurposeOfTransactionModel) dialogObject);
                loadingDialog.dismissDialogSafely();
           } else if (dialogObject instanceof SourceIncomeModel && loadingDialog != null) {
                sourceOfIncomeLabel.set(((SourceIncomeModel) dialogObject).getDescription());
                selectedSourceOfIncome = ((SourceIncomeModel) dialogObject);
                loadingDialog.dismissDialogSafely();
            } else if (dialogObject instanceof BeneCountryModel && loadingDialog != null) {
                countryLabel.set(((BeneCountryModel) dialogObject).getCountryName());
                selectedCountry = ((BeneCountryModel) dialogObject);
                loadingDialog.dismissDialogSafely();
            }
        }

    }
}

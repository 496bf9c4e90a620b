/*
 * Drives a bank-branch lookup screen where four search modes (branch name, IFSC, SWIFT, routing
 * number) share one text input. The active mode's text goes to BankBranchListRequest, and the JSON
 * array it returns becomes BranchItemViewModel rows in a BranchListAdapter. Typing goes into
 * searchQuery and, after a 300 ms debounce, into the active mode's field; that field's callback
 * checks the three-character minimum, writes the request parameters and calls searchBranches. The
 * request parameters live in shared instance fields, so each callback clears the other criteria
 * before it sets its own. Results, errors and the loading flag are exposed as ObservableFields for
 * data binding.
 */
package app.bank.branch;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.analytics.AnalyticsTracker;
import app.analytics.TrackingEvent;
import app.api2.BankBranchListRequest;
import app.common.DialogManager;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.BranchExpansionClicked;
import com.evvato.amxremit.interfaces.BranchSelectionListener;
import com.evvato.amxremit.model.BeneBankModel;
import com.evvato.amxremit.model.BranchModel;
import com.evvato.amxremit.model.CurrencyModel;
import com.evvato.amxremit.model.FieldListModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the BranchExpansionClicked callback given to every row, so a row tap comes back
 * to onBranchExpanded with that row's index.
 */
public class BranchSearchController implements BranchExpansionClicked {
    private BaseActivity activity;
    private ArrayList<FieldListModel> fields;
    private BeneBankModel beneBank;
    private CurrencyModel currency;
    /**
     * The bound views read and write these public observables. A set() on a field that has a
     * callback attached runs that callback at once, so the order of sets in this class decides
     * which searches fire.
     */
    public ObservableField<String> branchLabel = new ObservableField<>();
    public ObservableField<String> branchSearch = new ObservableField<>();
    public ObservableField<String> ifscLabel = new ObservableField<>();
    public ObservableField<String> ifscSearch = new ObservableField<>();
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableField<String> searchQuery = new ObservableField<>();
    public ObservableField<String> swiftLabel = new ObservableField<>();
    public ObservableField<String> swiftSearch = new ObservableField<>();
    public ObservableField<String> routingSearch = new ObservableField<>();
    public ObservableField<String> errorMessage = new ObservableField<>();
    /**
     * The Mode flags gate the field callbacks below: a field change only searches when its own
     * mode is on.
     */
    public ObservableField<Boolean> branchMode = new ObservableField<>(true);
    public ObservableField<Boolean> ifscMode = new ObservableField<>(false);
    public ObservableField<Boolean> swiftMode = new ObservableField<>(false);
    public ObservableField<Boolean> routingMode = new ObservableField<>(false);
    /**
     * The is-Search flags form a second, separate set that picks which field the debounced query
     * is copied into and which analytics event is logged. Both sets start in branch mode.
     */
    public ObservableField<Boolean> isBranchSearch = new ObservableField<>(true);
    public ObservableField<Boolean> isIfscSearch = new ObservableField<>(false);
    public ObservableField<Boolean> isSwiftSearch = new ObservableField<>(false);
    public ObservableField<Boolean> isRoutineSearch = new ObservableField<>(false);
    public ObservableField<Boolean> loading = new ObservableField<>(false);
    /**
     * Radio listeners are held in observables so they can be bound to the radio buttons.
     */
    public ObservableField<CompoundButton.OnCheckedChangeListener> branchRadio = new ObservableField<>();
    public ObservableField<CompoundButton.OnCheckedChangeListener> ifscRadio = new ObservableField<>();
    public ObservableField<CompoundButton.OnCheckedChangeListener> swiftRadio = new ObservableField<>();
    public ObservableField<CompoundButton.OnCheckedChangeListener> routingRadio = new ObservableField<>();

    public ObservableField<Boolean> showResults = new ObservableField<>(true);
    public ObservableField<BranchListAdapter> adapter = new ObservableField<>();
    private String searchType;
    /**
     * branches holds the parsed models of the last response and branchItems the rows built from
     * them, index for index; every search empties both first.
     */
    private List<BranchModel> branches = new ArrayList<>();
    private List<BranchItemViewModel> branchItems = new ArrayList<>();
    /**
     * Created on the constructing thread, so the debounce runs on that thread's Looper and the
     * constructor must run on a thread that has one, normally the main thread.
     */
    private Handler handler;
    private BranchSelectionListener listener;
    private boolean expanded = true;
    private DialogManager loader, dialogHelper;
    private View.OnClickListener buttonClickListener;
    /**
     * Request parameters; searchBranches reads them as they stand, so they must be set before it
     * is called.
     */
    private String bankCode, branchName, ifscCode, swiftCode, routingNo, countryCode;
    /**
     * Last query text per mode; starts as NA and is overwritten by the setters and the
     * constructor.
     */
    private String branchQuery = "NA", ifscQuery = "NA", swiftQuery = "NA", routingQuery = "NA";
    /**
     * Turned on in the constructor when the matching entry in the field list is mandatory, and
     * never turned off here.
     */
    public final ObservableField<Boolean> ifscMandatory = new ObservableField<>(false);
    public final ObservableField<Boolean> swiftMandatory = new ObservableField<>(false);
    public final ObservableField<Boolean> routingMandatory = new ObservableField<>(false);

    /**
     * Order matters in the constructor: state is seeded first, then the radio listeners, and the
     * field callbacks last, so none of the initial sets starts a search.
     */
    public BranchSearchController(BaseActivity activity,
                                  BeneBankModel bank,
                                  CurrencyModel currency,
                                  ArrayList<FieldListModel> fields,
                                  String bankCode,
                                  String countryCode,
                                  String branch,
                                  String ifsc,
                                  String swift,
                                  String routing,
                                  BranchSelectionListener listener,
                                  View.OnClickListener buttonClickListener,
                                  String searchType) {
        this.activity = activity;
        this.fields = fields;
        this.beneBank = bank;
        this.currency = currency;
        // Field names are matched exactly; a flag is set if any entry with that name is mandatory,
        // so the order of the list doesn't matter.
        for (FieldListModel f : fields) {
            if (f.getFieldName().equals("BRANCH_IFSC") && f.isMandatory())
                ifscMandatory.set(true);
            if (f.getFieldName().equals("BNFBANK_SWIFT") && f.isMandatory())
                swiftMandatory.set(true);
            if (f.getFieldName().equals("BNFBANK_ROUTING_NO") && f.isMandatory())
                routingMandatory.set(true);
        }
        this.listener = listener;
        this.searchType = searchType;
        this.handler = new Handler();
        loader = new DialogManager(this.activity);
        this.bankCode = bankCode;
        this.countryCode = countryCode;
        // Default empty-state text, later replaced by the field callbacks and the search
        // responses.
        errorMessage.set(this.activity.getString(R.string.no_branch));
        this.buttonClickListener = buttonClickListener;
        branchLabel.set(this.activity.getString(R.string.label_branch_new));
        ifscLabel.set(this.activity.getString(R.string.label_ifsc_code_new));
        swiftLabel.set(this.activity.getString(R.string.label_swift_code));
        // The initial search kind is compared case-insensitively. Each branch fills the chosen
        // field from its argument and empties the others. If no value matches, the flags keep
        // their declared defaults and the search fields stay null.
        if (searchType.equalsIgnoreCase("isBranch")) {
            branchSearch.set(branch);
            branchName = branchSearch.get();
            isBranchSearch.set(true);
            isIfscSearch.set(false);
            isSwiftSearch.set(false);
            isRoutineSearch.set(false);
            ifscSearch.set("");
            ifscQuery = ifscSearch.get();
            swiftSearch.set("");
            routingSearch.set("");
            swiftQuery = swiftSearch.get();
        } else if (searchType.equalsIgnoreCase("isIfsc")) {
            ifscSearch.set(ifsc);
            ifscQuery = ifscSearch.get();
            ifscCode = ifscSearch.get();
            isBranchSearch.set(false);
            isIfscSearch.set(true);
            isSwiftSearch.set(false);
            isRoutineSearch.set(false);
            branchSearch.set("");
            routingSearch.set("");
            swiftSearch.set("");
            swiftQuery = swiftSearch.get();
        } else if (searchType.equalsIgnoreCase("isSwift")) {
            swiftSearch.set(swift);
            swiftQuery = swiftSearch.get();
            swiftCode = swiftSearch.get();
            isBranchSearch.set(false);
            isIfscSearch.set(false);
            isRoutineSearch.set(false);
            isSwiftSearch.set(true);
            routingSearch.set("");
            branchSearch.set("");
            ifscSearch.set("");
            ifscQuery = ifscSearch.get();
        } else if (searchType.equalsIgnoreCase("isRoutineSearch")) {
            swiftSearch.set("");
            routingSearch.set(routing);
            swiftQuery = routingSearch.get();
            routingNo = routingSearch.get();
            isBranchSearch.set(false);
            isIfscSearch.set(false);
            isSwiftSearch.set(false);
            isRoutineSearch.set(true);
            branchSearch.set("");
            ifscSearch.set("");
            ifscQuery = ifscSearch.get();
        }
        dialogHelper = new DialogManager(this.activity);


        // Each radio listener acts only when its button becomes checked, so the previous button
        // being unchecked does nothing. It turns its own mode on and the others off before
        // emptying the other fields. Because the field callbacks then see their mode off, the
        // IFSC, SWIFT and routing callbacks show the three-character message instead of searching,
        // and the one search at the end uses the new parameters.
        branchRadio.set(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    branchMode.set(true);
                    ifscMode.set(false);
                    swiftMode.set(false);
                    routingMode.set(false);
                    ifscSearch.set("");
                    setIfscQuery(ifscSearch.get());
                    swiftSearch.set("");
                    // Copying the branch text into the shared input also restarts the 300 ms
                    // debounce, which later writes that text back into branchSearch.
                    hintText.set(branchLabel.get());
                    searchQuery.set(branchSearch.get());
                    routingSearch.set("");
                    setSwiftQuery(swiftSearch.get());
                    isIfscSearch.set(false);
                    isSwiftSearch.set(false);
                    isRoutineSearch.set(false);
                    isBranchSearch.set(true);

                    // Only the branch name remains as a criterion for the search that follows.
                    setSwiftCode("");
                    setBranchName(branchSearch.get());
                    setIfscCode("");
                    setRoutingNo("");
                    searchBranches();
                }
            }
        });
        // Same pattern as the branch listener, with the IFSC text kept as the only criterion.
        ifscRadio.set(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    branchMode.set(false);
                    ifscMode.set(true);
                    swiftMode.set(false);
                    routingMode.set(false);
                    branchSearch.set("");
                    swiftSearch.set("");
                    hintText.set(ifscLabel.get());
                    searchQuery.set(ifscSearch.get());
                    routingSearch.set("");
                    setSwiftQuery(swiftSearch.get());
                    isBranchSearch.set(false);
                    isSwiftSearch.set(false);
                    isRoutineSearch.set(false);
                    isIfscSearch.set(true);

                    setSwiftCode("");
                    setBranchName("");
                    setIfscCode(ifscSearch.get());
                    setRoutingNo("");
                    setIfscQuery(ifscSearch.get());
                    searchBranches();
                }
            }
        });
        // The SWIFT listener clears the branch, IFSC and routing parameters but leaves swiftCode
        // as it was, so the search sends the last SWIFT code stored by the SWIFT field callback.
        swiftRadio.set(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    branchMode.set(false);
                    ifscMode.set(false);
                    routingMode.set(false);
                    swiftMode.set(true);
                    branchSearch.set("");
                    ifscSearch.set("");
                    hintText.set(swiftLabel.get());
                    searchQuery.set(swiftSearch.get());
                    routingSearch.set("");
                    setIfscQuery(ifscSearch.get());
                    isIfscSearch.set(false);
                    isBranchSearch.set(false);
                    isSwiftSearch.set(true);
                    isRoutineSearch.set(false);

                    setBranchName("");
                    setIfscCode("");
                    setRoutingNo("");
                    searchBranches();
                }
            }
        });
        // The routing hint comes from a string resource rather than from a label observable.
        routingRadio.set(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    branchMode.set(false);
                    ifscMode.set(false);
                    routingMode.set(true);
                    swiftMode.set(false);
                    branchSearch.set("");
                    ifscSearch.set("");
                    hintText.set(activity.getString(R.string.label_routing_no));
                    searchQuery.set(routingSearch.get());
                    setIfscQuery(ifscSearch.get());
                    isIfscSearch.set(false);
                    isBranchSearch.set(false);
                    isSwiftSearch.set(false);
                    isRoutineSearch.set(true);

                    setSwiftCode("");
                    setBranchName("");
                    setIfscCode("");
                    setRoutingNo(routingSearch.get());
                    searchBranches();
                }
            }
        });

        // A second pass over the arguments sets the mode flags, and null counts as empty. The
        // first non-empty value in the order branch, IFSC, SWIFT, routing wins: with branch empty
        // and ifsc ABC1234 the screen opens in IFSC mode. A non-empty branch only refills
        // branchSearch and keeps the default branch mode, and if all four are empty nothing
        // changes.
        if (!TextUtils.isEmpty(branch)) {
            branchSearch.set(branch);
        } else if (!TextUtils.isEmpty(ifsc)) {
            ifscSearch.set(ifsc);
            ifscQuery = ifscSearch.get();
            branchMode.set(false);
            ifscMode.set(true);
            swiftMode.set(false);
            routingMode.set(false);
            branchSearch.set("");
            swiftSearch.set("");
            swiftQuery = swiftSearch.get();
            isBranchSearch.set(false);
            isSwiftSearch.set(false);
            isRoutineSearch.set(false);
            isIfscSearch.set(true);
        } else if (!TextUtils.isEmpty(swift)) {
            branchMode.set(false);
            ifscMode.set(false);
            routingMode.set(false);
            swiftMode.set(true);
            branchSearch.set("");
            ifscSearch.set("");
            ifscQuery = ifscSearch.get();
            isIfscSearch.set(false);
            isBranchSearch.set(false);
            isSwiftSearch.set(true);
            isRoutineSearch.set(false);
        } else if (!TextUtils.isEmpty(routing)) {
            branchMode.set(false);
            ifscMode.set(false);
            routingMode.set(true);
            swiftMode.set(false);
            branchSearch.set("");
            ifscSearch.set("");
            ifscQuery = ifscSearch.get();
            isIfscSearch.set(false);
            isBranchSearch.set(false);
            isSwiftSearch.set(false);
            isRoutineSearch.set(true);
        }

        // Debounce typing: after 300 ms the query is copied into the field of the active search mode
        searchQuery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Dropping every pending post restarts the timer on each change. Keys typed 100 ms
                // apart run the copy once, 300 ms after the last key.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacksAndMessages(null);
                        // The target is picked by the is-Search flags, and anything other than
                        // branch, IFSC or SWIFT falls through to the routing field. Only branch
                        // and IFSC searches are logged to analytics.
                        if (isBranchSearch.get()) {
                            AnalyticsTracker.INSTANCE.trackSearchEvent(activity, searchQuery.get(), TrackingEvent.ADD_BENE_BANK_DETAILS_BRANCH_SEARCH.name());
                            branchSearch.set(searchQuery.get());
                        } else if (isIfscSearch.get()) {
                            AnalyticsTracker.INSTANCE.trackSearchEvent(activity, searchQuery.get(), TrackingEvent.ADD_BENE_BANK_DETAILS_IFSC_CODE_SEARCH.name());
                            ifscSearch.set(searchQuery.get());
                        } else if (isSwiftSearch.get()) {
                            swiftSearch.set(searchQuery.get());
                        } else {
                            routingSearch.set(searchQuery.get());
                        }
                    }
                }, 300);
            }
        });

        // This check uses the constructor's branch argument captured by the callback. When that
        // argument was null, every branchSearch change searches, whatever the mode or length.
        // Otherwise, in branch mode, ab shows the message and abc searches.
        branchSearch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (branch != null && ((!branchMode.get() || branchSearch.get().length() < 3))) {
                    showResults.set(false);
                    errorMessage.set(activity.getString(R.string.err_three_character_msg));
                } else {
                    // Clears the SWIFT and IFSC criteria before setting the branch name, so they
                    // don't narrow this search.
                    setSwiftCode("");
                    setBranchName("");
                    setIfscCode("");
                    setBranchName(branchSearch.get());
                    setBranchQuery(branchSearch.get());
                    expanded = false;
                    searchBranches();
                }
            }
        });

        // Searches only in IFSC mode with at least three characters: ABC searches, while AB or any
        // other mode hides the results and shows the three-character message.
        ifscSearch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (ifscMode.get() && ifscSearch.get().length() >= 3) {
                    setSwiftCode("");
                    setBranchName("");
                    setIfscCode("");
                    setIfscCode(ifscSearch.get());
                    expanded = false;
                    setIfscQuery(ifscSearch.get());
                    searchBranches();
                } else {
                    showResults.set(false);
                    errorMessage.set(activity.getString(R.string.err_three_character_msg));
                }
            }
        });

        // Same rule as the IFSC callback, applied to SWIFT mode, with the SWIFT text becoming the
        // criterion.
        swiftSearch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (swiftMode.get() && swiftSearch.get().length() >= 3) {
                    setSwiftCode("");
                    setBranchName("");
                    setIfscCode("");
                    setSwiftCode(swiftSearch.get());
                    setSwiftQuery(swiftSearch.get());
                    expanded = false;
                    searchBranches();
                } else {
                    showResults.set(false);
                    errorMessage.set(activity.getString(R.string.err_three_character_msg));
                }
            }
        });

        // Same three-character rule for routing mode; the SWIFT code is emptied first and the
        // routing number becomes the criterion.
        routingSearch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (routingMode.get() && routingSearch.get().length() >= 3) {
                    setSwiftCode("");
                    setBranchName("");
                    setIfscCode("");
                    setSwiftCode("");
                    setRoutingNo(routingSearch.get());
                    setSwiftQuery(swiftSearch.get());
                    expanded = false;
                    searchBranches();
                } else {
                    showResults.set(false);
                    errorMessage.set(activity.getString(R.string.err_three_character_msg));
                }
            }
        });
    }

    /**
     * Private setters for the query text and request parameters; the name, code and number setters
     * feed searchBranches, and the radio listeners and field callbacks call them.
     */
    private void setBranchQuery(String value) {
        branchQuery = value;
    }

    private void setIfscQuery(String value) {
        ifscQuery = value;
    }

    private void setSwiftQuery(String value) {
        swiftQuery = value;
    }

    private void setBranchName(String value) {
        branchName = value;
    }

    private void setIfscCode(String value) {
        ifscCode = value;
    }

    private void setSwiftCode(String value) {
        swiftCode = value;
    }

    private void setRoutingNo(String value) {
        routingNo = value;
    }

    /**
     * Builds a WhatsApp chat link from the support number string resource with a preset message;
     * ACTION_VIEW lets the system pick the app that opens it.
     */
    private void openWhatsAppSupport() {
        String contactNumber = activity.getResources().getString(R.string.whatsapp_support_number);
        String url = "https://wa.me/" + contactNumber + "?text=Init AddBranch";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Rebuilds every row so at most one is expanded: the tapped position gets the toggled state
     * and all others are collapsed.
     */
    @Override
    public void onBranchExpanded(int position) {
        boolean expand = true;
        for (int i = 0; i < branchItems.size() - 1; i++) {

            // expand becomes the opposite of the row's current state, so a second tap on an open row
            // closes it.
            if (position == i) {
                expand = !branchItems.get(i).isExpanded();
            }
        }
        // Rows are rebuilt from branches rather than edited in place, and a new adapter replaces
        // the old one; each row keeps its index so its tap reports that position back here.
        branchItems.clear();
        int i = 0;
        for (BranchModel b : branches) {
            BranchItemViewModel item;
            if (position == i)
                item = new BranchItemViewModel(activity, b, expand, i, this, listener);
            else
                item = new BranchItemViewModel(activity, b, false, i, this, listener);
            branchItems.add(item);
            i = i + 1;
        }
        adapter.set(new BranchListAdapter(branchItems));
        adapter.get().notifyDataSetChanged();
    }

    /**
     * Logs a failed-search event only in branch or IFSC mode, then opens the support chat in every
     * mode.
     */
    public void onSupportClick(View view) {
        if (isBranchSearch.get())
            AnalyticsTracker.INSTANCE.trackAddBeneBankBranchSearchFailWhatsapp(activity);
        else if (isIfscSearch.get())
            AnalyticsTracker.INSTANCE.trackAddBeneBankIfscSearchFailWhatsapp(activity);
        openWhatsAppSupport();
    }

    /**
     * Starts one request with whatever parameters the setters last stored, sending the currency id
     * as a string. Both lists are emptied before the call, and loading stays on until one of the
     * two callbacks runs.
     */
    public void searchBranches() {
        loading.set(true);
        expanded = true;
        branches.clear();
        branchItems.clear();
        Gson gson = new Gson();
        BankBranchListRequest branchListRequest = new BankBranchListRequest(bankCode, branchName, countryCode, ifscCode, swiftCode, routingNo, String.valueOf(currency.getCurrencyId()));
        branchListRequest.fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onError(ApiError e) {
                // An error only ends loading; results and messages keep their previous values.
                loading.set(false);
            }

            @Override
            public void onResponse(JSONArray response, ResponseData apiResponse) {
                loading.set(false);
                // Three outcomes: a non-empty array shows rows, an empty array shows the no-branch
                // message, and with a null array the outcome is read from the response's detail,
                // message and name.
                if (response != null) {
                    if (response.length() > 0) {
                        showResults.set(true);
                        branches.clear();
                        // Gson parses each entry from its JSON string; an entry that can't be read
                        // as an object is skipped, so the row count can be lower than the array
                        // length.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject branchJson = response.getJSONObject(i);
                                BranchModel brModel = gson.fromJson(branchJson.toString(), BranchModel.class);
                                branches.add(brModel);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        branchItems.clear();
                        int i = 0;
                        // New rows all start collapsed and carry their index for onBranchExpanded.
                        for (BranchModel b : branches) {
                            BranchItemViewModel item = new BranchItemViewModel(activity, b, false, i, BranchSearchController.this, listener);
                            branchItems.add(item);
                            i = i + 1;
                        }
                        adapter.set(new BranchListAdapter(branchItems));
                        adapter.get().notifyDataSetChanged();
                    } else {
                        showResults.set(false);
                        // The failure event carries the IFSC parameter, whatever the mode.
                        AnalyticsTracker.INSTANCE.trackBranchSearchFailed(activity, ifscCode);
                        errorMessage.set(activity.getString(R.string.no_branch));
                    }
                } else if (apiResponse != null) {
                    AnalyticsTracker.INSTANCE.trackBranchSearchFailed(activity, ifscCode);
                    // The empty-search code is accepted in either the detail or the message,
                    // case-insensitively; the constant-first comparison tolerates a null message.
                    if (apiResponse.getDetail() != null && (apiResponse.getDetail().equalsIgnoreCase("BANK_BRANCH_SEARCH_EMPTY") || "BANK_BRANCH_SEARCH_EMPTY".equalsIgnoreCase(apiResponse.getMessage()))) {
                        dialogHelper.dismissDialogSafely();
                        // The message shown depends on whether the branch, IFSC and SWIFT fields
                        // are all empty; the routing field is not part of this check.
                        if (TextUtils.isEmpty(branchSearch.get()) && TextUtils.isEmpty(ifscSearch.get()) && TextUtils.isEmpty(swiftSearch.get())) {
                            errorMessage.set(activity.getString(R.string.no_branch));
                            showResults.set(false);
                        }
                        else {
                            errorMessage.set(activity.getString(R.string.message_information_new));
                            showResults.set(false);
                        }
                    }
                    else if (apiResponse.getName() != null && apiResponse.getName().equalsIgnoreCase("INVALID_BANK_IFSC")) {
                        dialogHelper.dismissDialogSafely();
                        errorMessage.set(activity.getString(R.string.add_branch_success));
                        showResults.set(false);
                    }
                }
            }
        });
    }

    /**
     * Confirm is handled entirely by the click listener passed to the constructor.
     */
    public void onConfirmClick(View view) {
        buttonClickListener.onClick(view);
    }

}

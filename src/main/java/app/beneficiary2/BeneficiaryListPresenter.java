/*
 * Drives a beneficiary list screen through data-bound observable fields. It fetches the customer's
 * beneficiaries, keeps them in several lists, and turns the chosen list into item view models
 * wrapped in a fresh adapter. Data flows from loadBeneficiaries into allBeneficiaries, which is
 * narrowed into loadedBeneficiaries by default or into filteredBeneficiaries by applyFilter.
 * currentBeneficiaries points at whichever of those two is shown and is the base for text search.
 * Row callbacks lead to selection redraws, detail and confirmation sheets, server calls or
 * navigation. Remittance navigation always passes a server permission check first, and successful
 * enable, disable or favourite changes lead to a full reload.
 */
package app.beneficiary2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.beneficiaryManagement.activity.BeneficiaryListActivity;
import com.evvato.amxremit.interfaces.DashboardCallback;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.model.BeneficiaryErrorstatus;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.model.ScoredResult;
import com.evvato.amxremit.model.SmartSearch;
import com.evvato.amxremit.model.TransitionModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import beneficiaries.BeneficiaryListAdapter;
import app.analytics.AnalyticsTracker;
import app.api2.DisableBeneRequest;
import app.apiclient.request.BeneficiaryListRequest;
import app.apiclient.request.FavoriteBeneficiarySaveRequest;
import app.cache.CacheStore;
import app.callback.beneficiary.BeneficiaryActionListener;
import app.callback.beneficiary.BeneficiaryClickListener;
import app.callback.beneficiary.MessageListener;
import app.common.AppUtils;
import app.common.DialogManager;
import app.common.ScreenId;
import app.databinding.AccountBinding;
import app.databinding.SwitchBinding;
import request.UserPermsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryListPresenter implements BeneficiaryActionListener, BeneficiaryClickListener {

    /**
     * Every model parsed from the last successful list response. It is the source every filter
     * reads from, and it is cleared in place when a load starts.
     */
    private ArrayList<BeneficiaryModel> allBeneficiaries = new ArrayList<>();
    /**
     * Result of the last applyFilter that matched at least one model. It is replaced by a new list
     * rather than cleared, so the previous list can be restored when a filter matches nothing.
     */
    private ArrayList<BeneficiaryModel> filteredBeneficiaries = new ArrayList<>();
    /**
     * Default view: models flagged active "Y" whose error status list is null or empty. It is
     * rebuilt on every successful load.
     */
    private ArrayList<BeneficiaryModel> loadedBeneficiaries = new ArrayList<>();
    /**
     * The list text search runs against. It is assigned the same list object as
     * loadedBeneficiaries or filteredBeneficiaries, not a copy, so clearing either of those
     * empties the search base too.
     */
    private ArrayList<BeneficiaryModel> currentBeneficiaries = new ArrayList<>();
    private BaseActivity activity;
    /**
     * The fields below are read by the layout through data binding, and views update when set is
     * called. beneficiaryAdapter gets a brand-new adapter on each redraw rather than being
     * mutated.
     */
    public final ObservableField<String> searchHint = new ObservableField<>();
    public final ObservableField<TextWatcher> searchText = new ObservableField<>();
    public final ObservableField<BeneficiaryListAdapter> beneficiaryAdapter = new ObservableField<>();
    public final ObservableField< Boolean> showNewBeneHint = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> showList = new ObservableField<>(Boolean.TRUE);
    public final ObservableField<Boolean> loading = new ObservableField<>(Boolean.FALSE);
    /**
     * The initial value is overwritten in the constructor with the localized active filter string.
     * All later comparisons are case-insensitive against resource strings.
     */
    private String currentFilter = "Active";
    /**
     * When true, choosing a beneficiary returns it to the calling screen with result code 101. No
     * checks are run and nothing is navigated to.
     */
    private boolean fromPlaceOrder = false;

    /**
     * One list reused for every redraw. It is cleared and refilled, and the same object is handed
     * to each new adapter.
     */
    private ArrayList<BeneficiaryItemViewModel> itemViewModels = new ArrayList<>();
    public final ObservableField<Drawable> helpIcon = new ObservableField<>();
    /**
     * Details sheet opened by showBeneficiaryDetails. It is kept so the toggle confirmation and
     * the favourite success dialogs can dismiss it.
     */
    private BottomSheetDialog bottomSheetDialog = null;
    /**
     * Last model chosen by a row action, click or edit. showBeneficiaryDetails and navigation read
     * it.
     */
    public BeneficiaryModel selectedBene = null;
    // Whether the selected beneficiary is a favourite when the list screen toggles it.
    public boolean isFromFavActivity = false;
    public boolean pendingRefresh = false;
    /**
     * Created lazily on the first remittance navigation and used to record the chosen beneficiary
     * id.
     */
    private TransitionModel transitionModel = null;
    private DashboardCallback dashboardCallback = null;


    /**
     * Setup order matters. Flags and icons are set first, then the asynchronous load starts, and
     * the search watcher is attached last. Until the response arrives, the lists are empty and
     * searches find nothing.
     */
    public BeneficiaryListPresenter(BaseActivity activity, DashboardCallback dashCallback) {
        this.activity = activity;
        this.dashboardCallback = dashCallback;
        currentFilter = activity.getResources().getString(R.string.active_filter);
        // fromPlaceOrder changes only when the extra is present and true, so it otherwise keeps
        // its false default.
        if (this.activity.getIntent() != null
                && this.activity.getIntent().hasExtra("isFromPlaceOrder")
                && this.activity.getIntent().getBooleanExtra("isFromPlaceOrder", false)) {
            fromPlaceOrder = this.activity.getIntent().getBooleanExtra("isFromPlaceOrder", false);
        }
        // The help icon variant follows the app-wide language flag.
        if (AppController.arabicSelected) {
            helpIcon.set(ContextCompat.getDrawable(this.activity, R.drawable.ic_help_png_selected_ar));
        } else {
            helpIcon.set(ContextCompat.getDrawable(this.activity, R.drawable.ic_help_png_selected_en));
        }
        // The new-beneficiary hint is shown only when the session preferences have video tutorials
        // enabled. Otherwise it keeps its FALSE default.
        if (AppSessionPrefs.Companion.initialize(activity).isVideoTutorials()) {
            showNewBeneHint.set(true);
        }
        loadBeneficiaries();
        searchText.set(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit to the search box re-runs the search over currentBeneficiaries with the
            // whole current text.
            public void afterTextChanged(Editable s) {
                searchBeneficiaries(s.toString());
            }
        });
    }

    /**
     * Only two outcomes act. Any screen other than bene_update, or any call with a model, falls
     * into the first branch, and there only the remit screen opens anything. bene_update with a
     * null model opens the priority or the regular update screen. For remit, the model must be
     * non-null because its id is read. For example, remit with a model whose id is "12" records
     * "12" in the transition model and opens remittance for "12".
     */
    private void navigateToScreen(String screenId, Boolean isUpdate, BeneficiaryModel selectedBene,
                                  boolean isPriorityList, boolean isEditBene, String countryName) {
        if (!screenId.equals(ScreenId.bene_update.name()) || selectedBene != null) {
            if (screenId.equals(ScreenId.remit.name())) {
                if (this.transitionModel == null) {
                    this.transitionModel = new TransitionModel();
                }
                this.transitionModel.setBeneId(selectedBene.getIdNo());
                ActivityNavigator.INSTANCE.openRemittanceForBeneficiary(this.activity, selectedBene.getIdNo(), isEditBene, countryName);
            }
        } else if (isPriorityList) {
            ActivityNavigator.INSTANCE.openPriorityBeneUpdate(this.activity);
        } else {
            ActivityNavigator.INSTANCE.openBeneUpdate(this.activity);
        }
    }

    private void openWhatsappSupport() {
        // The support number comes from resources, and the chat opens with a fixed prefilled text.
        String url = "https://wa.me/" + activity.getResources().getString(R.string.whatsapp_support_number) + "?text=Init Beneficiary List";
        // ACTION_VIEW lets the system choose which installed app handles the link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Builds one row per loaded model with positions 0 to n-1, none marked selected.
     * currentBeneficiaries is then pointed at the loaded list.
     */
    private void showLoadedBeneficiaries() {
        if (itemViewModels.size() > 0) {
            this.itemViewModels.clear();
        }
        int position = 0;
        Iterator it = this.loadedBeneficiaries.iterator();

        while (it.hasNext()) {
            this.itemViewModels.add(new BeneficiaryItemViewModel(this.activity, (BeneficiaryModel) it.next(), this, position, false));
            position++;
        }
        this.currentBeneficiaries = this.loadedBeneficiaries;
        if (this.itemViewModels.size() > 0) {
            // Both branches install a new adapter over the same list, so an empty result still
            // replaces the rows on screen.
            this.beneficiaryAdapter.set(new BeneficiaryListAdapter(this.itemViewModels));
        } else {
            this.beneficiaryAdapter.set(new BeneficiaryListAdapter(this.itemViewModels));
        }
    }

    /**
     * Used for search results. It does not change currentBeneficiaries, so the next search still
     * runs over the full shown list, not over the narrowed hits. With no rows, the adapter is left
     * as it was.
     */
    private void showBeneficiaries(ArrayList<BeneficiaryModel> list) {
        if (itemViewModels.size() > 0) {
            this.itemViewModels.clear();
        }
        int i = 0;
        Iterator it = list.iterator();

        while (it.hasNext()) {
            this.itemViewModels.add(new BeneficiaryItemViewModel(this.activity, (BeneficiaryModel) it.next(), this, i, false));
            i++;
        }
        if (this.itemViewModels.size() > 0) {
            beneficiaryAdapter.set(new BeneficiaryListAdapter(itemViewModels));
            this.beneficiaryAdapter.get().notifyDataSetChanged();
        }
    }

    /**
     * Shows filteredBeneficiaries and makes it the search base. With no rows, the adapter is not
     * replaced. applyFilter only calls this when the list is non-empty.
     */
    private void showActiveBeneficiaries() {
        if (itemViewModels.size() > 0) {
            this.itemViewModels.clear();
        }
        Iterator it = this.filteredBeneficiaries.iterator();

        while (it.hasNext()) {
            this.itemViewModels.add(new BeneficiaryItemViewModel(this.activity, (BeneficiaryModel) it.next(), this, 0, false));
        }
        this.currentBeneficiaries = this.filteredBeneficiaries;
        if (this.itemViewModels.size() > 0) {
            this.beneficiaryAdapter.set(new BeneficiaryListAdapter(this.itemViewModels));
        }
    }

    /**
     * The key names here must match the keys produced by buildSearchFields. SmartSearch receives
     * the key list together with a function that builds each model's field map.
     */
    private void searchBeneficiaries(String queryStr) {
        List<String> keysToIterate = new ArrayList();
        keysToIterate.add("benificaryName");
        keysToIterate.add("bankAccountNumber");
        keysToIterate.add("bankShortNames");
        keysToIterate.add("bankName");
        keysToIterate.add("currencyQuoteName");
        keysToIterate.add("countryName");
        List matches = SmartSearch.INSTANCE.search(this.currentBeneficiaries, queryStr, keysToIterate, b -> BeneficiaryListPresenter.buildSearchFields(b));
        ArrayList benelist = new ArrayList();
        Iterator it = matches.iterator();
        while (it.hasNext()) {
            // Matches are unwrapped from their scored wrappers in the order the search returned
            // them.
            benelist.add(((ScoredResult) it.next()).getItem());
        }
        // With no match, a message is shown and the visible list and search base stay unchanged.
        if (benelist.isEmpty()) {
            AppUtils.Companion.showAlertSnackbar(this.activity, "Search result not found");
            return;
        }
        showBeneficiaries(benelist);
    }
    /**
     * Builds a fresh filtered list from allBeneficiaries for one of five localized filter names. A
     * name that matches none of them adds nothing and is treated like an empty result. For
     * example, choosing the favourite filter when no model has a favourite flag of "Y" keeps the
     * earlier rows and current filter, and only shows a message.
     */
    private void applyFilter(String filter) {
        // Saved so it can be restored if the new filter matches nothing.
        ArrayList<BeneficiaryModel> previousFiltered = this.filteredBeneficiaries;
        // A new list is created instead of clearing the old one. That keeps previousFiltered
        // intact, and keeps the list that currentBeneficiaries may point at unchanged.
        if (this.filteredBeneficiaries.size() > 0) {
            this.filteredBeneficiaries = new ArrayList<>();
        }
        Iterator it;
        if (filter.equalsIgnoreCase(this.activity.getResources().getString(R.string.active_filter))) {
            it = this.allBeneficiaries.iterator();

            while (it.hasNext()) {
                BeneficiaryModel beneficiaryModel = (BeneficiaryModel) it.next();
                // Same rule as the default loaded list: flag "Y" and a null or empty error list.
                if (beneficiaryModel.getIsActive() != null && beneficiaryModel.getIsActive().equals("Y")) {
                    if (beneficiaryModel.getErrorstatusList() != null) {
                        if (beneficiaryModel.getErrorstatusList().size() <= 0) {
                            this.filteredBeneficiaries.add(beneficiaryModel);
                        }
                    } else {
                        this.filteredBeneficiaries.add(beneficiaryModel);
                    }
                }
            }
        } else if (filter.equalsIgnoreCase(this.activity.getResources().getString(R.string.disable_filter))) {
            it = this.allBeneficiaries.iterator();

            while (it.hasNext()) {
                BeneficiaryModel beneficiaryModel = (BeneficiaryModel) it.next();
                // Any non-null flag other than "Y" counts as disabled. A null flag is left out.
                if (beneficiaryModel.getIsActive() != null && !beneficiaryModel.getIsActive().equals("Y")) {
                    this.filteredBeneficiaries.add(beneficiaryModel);
                }
            }
        } else if (filter.equalsIgnoreCase(this.activity.getResources().getString(R.string.inactive_filter))) {
            it = this.allBeneficiaries.iterator();

            while (it.hasNext()) {
                BeneficiaryModel beneficiaryModel = (BeneficiaryModel) it.next();
                // Inactive needs update-needed, a non-empty error list and an active flag of "Y".
                // A missing flag does not match.
                if (beneficiaryModel.isUpdateNeeded() && beneficiaryModel.getErrorstatusList() != null && beneficiaryModel.getErrorstatusList().size() > 0 && "Y".equals(beneficiaryModel.getIsActive())) {
                    this.filteredBeneficiaries.add(beneficiaryModel);
                }
            }
        } else if (filter.equalsIgnoreCase(this.activity.getResources().getString(R.string.favourite_filter))) {
            it = this.allBeneficiaries.iterator();

            while (it.hasNext()) {
                BeneficiaryModel beneficiaryModel = (BeneficiaryModel) it.next();
                // Only an explicit favourite flag of "Y" matches. Null or any other value is
                // skipped.
                if (beneficiaryModel.isMyFavouriteBene() != null && beneficiaryModel.isMyFavouriteBene().equals("Y")) {
                    this.filteredBeneficiaries.add(beneficiaryModel);
                }
            }
        } else if (filter.equalsIgnoreCase(this.activity.getResources().getString(R.string.all_filter))) {
            Iterator it2 = this.allBeneficiaries.iterator();

            while (it2.hasNext()) {
                // Every model is copied, whatever its flags or errors.
                this.filteredBeneficiaries.add((BeneficiaryModel) it2.next());
            }
        }
        if (this.filteredBeneficiaries.size() > 0) {
            // The current filter changes only when the filter produced rows. The sheet is reopened
            // later with this value.
            this.currentFilter = filter;
            showActiveBeneficiaries();
        } else {
            // The previous list is put back, so the screen and later selection redraws keep using
            // it.
            this.filteredBeneficiaries = previousFiltered;
            AppUtils.Companion.showAlertSnackbar(this.activity, "Search result not found");
        }
    }

    /**
     * Opens the loader, asks the server whether the given page is permitted, and forwards all
     * arguments unchanged to navigateToScreen only when the response name is exactly "SUCCESS".
     * isEditBene and countryName pass straight through to the remittance screen.
     */
    private void validateAndNavigate(String page, Boolean isUpdate, BeneficiaryModel selectedBene,
                                     boolean isPriorityList, boolean isEditBene, String countryName) {
        DialogManager pm = new DialogManager(this.activity);
        pm.showLoaderDialog(this.activity.getResources().getString(R.string.label_loading));
        new UserPermsRequest(page).call(this.activity, pm, new ApiClient.ResponseListener<JSONArray, ApiError>() {
            public void onResponse(JSONArray response, ResponseData responseData) {
                // The loader is closed before any branch, so it is gone whether navigation follows
                // or an error is shown.
                pm.dismissDialogSafely();
                // A missing response, missing name or any other name is a refusal. The server's
                // message is shown when non-empty, otherwise the general error text.
                if (responseData == null || responseData.getName() == null || !responseData.getName().equals("SUCCESS")) {
                    if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getMessage())) {
                            AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, BeneficiaryListPresenter.this.activity.getString(R.string.error_general));
                            return;
                        } else {
                            AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, responseData.getMessage());
                            return;
                        }
                    }
                    AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, BeneficiaryListPresenter.this.activity.getString(R.string.error_general));
                } else {
                    BeneficiaryListPresenter.this.navigateToScreen(page, isUpdate, selectedBene, isPriorityList, isEditBene, countryName);
                }
            }

            public void onError(ApiError error) {
                // Transport or parse errors show the error's message, or the general text when it
                // is empty.
                if (!TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, error.getMessage());
                } else {
                    AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, BeneficiaryListPresenter.this.activity.getString(R.string.error_general));
                }
            }
        });
    }

    /**
     * Produces the per-model field map that SmartSearch reads. Keys mirror the list built in
     * searchBeneficiaries, so adding a searchable field means updating both places.
     */
    private static Map buildSearchFields(BeneficiaryModel bene) {
        Map fields = new HashMap();
        fields.put("benificaryName", bene.getBenificaryName());
        fields.put("bankAccountNumber", bene.getBankAccountNumber());
        fields.put("bankShortNames", bene.getBankShortNames());
        fields.put("bankName", bene.getBankName());
        fields.put("currencyQuoteName", bene.getCurrencyQuoteName());
        fields.put("countryName", bene.getCountryName());
        return fields;
    }

    private void callNumber(String phoneNumber) {
        // Only the part before the first slash is dialled. For example, "1800123/1800456" dials
        // "1800123".
        if (phoneNumber.contains("/")) {
            phoneNumber = phoneNumber.split("/")[0];
        }
        // ACTION_CALL places the call directly without showing the dialer, which is why the
        // CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the method returns
        // silently and nothing is started.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != 0) {
            return;
        }
        activity.startActivity(intent);
    }

    public void onCallClicked(View view) {
        // checkCallPermission requests the permission and returns false when it is missing. The
        // first tap then only shows the system prompt, and the user must tap again after granting.
        // No call is made when the session has no helpline number.
        if (checkCallPermission() && AppSessionPrefs.Companion.initialize(activity).getHelplineNumber() != null) {
            callNumber(AppSessionPrefs.Companion.initialize(activity).getHelplineNumber());
        }
    }

    public void onWhatsappClicked(View view) {
        openWhatsappSupport();
    }

    public void onManageClicked(View view) {
        ActivityNavigator.INSTANCE.openManage(this.activity);
    }

    public void onExchangeClicked(View view) {
        // The exchange screen receives a bundle with key "PB" set to "EX".
        Bundle bundle = new Bundle();
        bundle.putString("PB", "EX");
        ActivityNavigator.INSTANCE.openExchange(this.activity, bundle);
    }

    /**
     * Opens a bottom sheet whose tab view model starts on the current filter. The name the sheet
     * reports is passed to applyFilter after the sheet closes.
     */
    public void onFilterClicked(final View view) {
        final BottomSheetDialog sheet = new BottomSheetDialog(this.activity, R.style.TransparentDialog);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.bottom_sheet_filter_bene_dialog, null, false);
        FilterTabsViewModel beneficiaryFilterViewModel = new FilterTabsViewModel(this.activity, this.currentFilter, new MessageListener() {
            public void onMessage(String message) {
                sheet.dismiss();
                applyFilter(message);
            }
        });
        ((AccountBinding) binding).setViewModel(beneficiaryFilterViewModel);
        sheet.setContentView(binding.getRoot());
        sheet.show();
    }

    public void onAddBeneClicked(View view) {
        ActivityNavigator.INSTANCE.openAddBeneficiary(this.activity);
    }

    public void onHelpClicked(View view) {
        ActivityNavigator.INSTANCE.openHelp(this.activity);
    }

    /**
     * Redraws the list with rows whose id equals the model's id, ignoring case, marked as
     * selected. The toolbar is shown or hidden according to show.
     */
    @Override
    public void onBeneficiaryAction(BeneficiaryModel model, boolean show, int repeatrecenttransferCount) {
        if (show) {
            ((BeneficiaryListActivity) this.activity).showToolbar();
        } else {
            ((BeneficiaryListActivity) this.activity).hideToolbar();
        }
        this.selectedBene = model;
        if (this.itemViewModels.size() > 0) {
            this.itemViewModels.clear();
        }
        int i;
        Iterator it;
        // With the active filter, the rows come from loadedBeneficiaries, otherwise from
        // filteredBeneficiaries. Either way, currentBeneficiaries is reset to that list, so any
        // search narrowing on screen is replaced by the full list.
        if (this.currentFilter.equalsIgnoreCase(this.activity.getResources().getString(R.string.active_filter))) {
            i = 0;
            it = this.loadedBeneficiaries.iterator();
            while (it.hasNext()) {
                BeneficiaryModel b = (BeneficiaryModel) it.next();
                if (b.getIdNo().equalsIgnoreCase(model.getIdNo())) {
                    this.itemViewModels.add(new BeneficiaryItemViewModel(this.activity, b, this, i, true));
                } else {
                    this.itemViewModels.add(new BeneficiaryItemViewModel(this.activity, b, this, i, false));
                }
                i++;
            }
            this.currentBeneficiaries = this.loadedBeneficiaries;
        } else {
            i = 0;
            it = this.filteredBeneficiaries.iterator();
            while (it.hasNext()) {
                BeneficiaryModel b = (BeneficiaryModel) it.next();
                if (b.getIdNo().equalsIgnoreCase(model.getIdNo())) {
                    this.itemViewModels.add(new BeneficiaryItemViewModel(this.activity, b, this, i, true));
                } else {
                    this.itemViewModels.add(new BeneficiaryItemViewModel(this.activity, b, this, i, false));
                }
                i++;
            }
            this.currentBeneficiaries = this.filteredBeneficiaries;
        }
        if (this.itemViewModels.size() > 0) {
            this.beneficiaryAdapter.set(new BeneficiaryListAdapter(this.itemViewModels));
            this.beneficiaryAdapter.get().notifyDataSetChanged();
        }
    }

    @Override
    public void onBeneficiaryDelete(BeneficiaryModel beneficiaryModel) {
        // The model is handed to the delete screen through the shared cache store, not through the
        // intent.
        CacheStore.Companion.getInstance().setBeneficiary(beneficiaryModel);
        ActivityNavigator.INSTANCE.openDeleteBeneficiary(this.activity);
    }

    @Override
    public void onBeneficiaryClick(BeneficiaryModel beneficiaryModel) {
        this.selectedBene = beneficiaryModel;
        // A plain row click goes to remittance without the edit flag, using the model's country
        // name.
        validateAndNavigate(ScreenId.remit.name(), Boolean.FALSE, this.selectedBene, false, false, beneficiaryModel.getCountryName());
    }

    @Override
    public void onBeneficiaryToggled(BeneficiaryModel model, final boolean enable) {
        // The details sheet is closed first so the confirmation is not stacked over it.
        if (this.bottomSheetDialog != null) {
            this.bottomSheetDialog.dismiss();
        }
        // enable picks the enable or the disable confirmation text. Only the positive button sends
        // the request, and No leaves everything as it was.
        AppUtils.Companion.showFlashBottomSheet(this.activity, this.activity.getResources().getString(R.string.label_alert), enable ? this.activity.getString(R.string.enable_beneficiary) : this.activity.getString(R.string.disable_beneficiary), this.activity.getResources().getString(R.string.btn_yes), this.activity.getResources().getString(R.string.btn_no), new FlashbarButtonClickListener() {
            public void onNegativeBtnClicked() {
            }

            public void onPositiveBtnClicked() {
                BeneficiaryListPresenter.this.toggleStatus(model, enable);
            }
        });
    }

    /**
     * Handles the send or edit action on a row. Analytics are recorded first whenever a model is
     * given. The place-order return follows and skips all other checks. Then the model's creation
     * time and flags decide among a waiting timer, an explanatory sheet, doing nothing, or a
     * permission-checked navigation to remittance.
     */
    @Override
    public void onBeneficiaryEdit(BeneficiaryModel model) {
        if (model != null) {
            AnalyticsTracker.INSTANCE.trackSendMoney(this.activity, String.valueOf(model.getCountryId()), String.valueOf(model.getCurrencyId()),model.getIsUpiBene());
            AnalyticsTracker.INSTANCE.trackSendMoneySelectBeneficiary(this.activity, String.valueOf(model.getCountryId()), String.valueOf(model.getCurrencyId()), model.getIdNo(),model.getIsUpiBene(),model.getIsRepeatRemitBene());
        }
        if (this.fromPlaceOrder) {
            Intent intent = new Intent();
            intent.putExtra("bene", model);
            // Result code 101 and the "bene" extra are what the calling screen receives. The
            // activity finishes right after.
            this.activity.setResult(101, intent);
            this.activity.finish();
            return;
        }
        // The waiting period defaults to "1" minute unless the profile config supplies one. The
        // value must be a whole number, since Integer.parseInt throws on anything else.
        String strTimeLimit = "1";
        if (!(AppSessionPrefs.Companion.initialize(this.activity).getProfile() == null || AppSessionPrefs.Companion.initialize(this.activity).getProfile().getConfig() == null || AppSessionPrefs.Companion.initialize(this.activity).getProfile().getConfig().getNewBeneTransactionTimeLimit() == null)) {
            strTimeLimit = AppSessionPrefs.Companion.initialize(this.activity).getProfile().getConfig().getNewBeneTransactionTimeLimit();
        }
        if (model.getCreatedDate() != null) {
            // createdDate is parsed as epoch milliseconds and compared with the device clock.
            long duration = Long.valueOf(model.getCreatedDate()).longValue();
            long currentTime = System.currentTimeMillis();
            // a newly created beneficiary is usable only after the configured number of minutes
            long updatedTime = duration + ((long) (((Integer.parseInt(strTimeLimit) * 60) * 1000) + 0));
            if (currentTime < updatedTime) {
                DialogManager cm = new DialogManager(this.activity);
                cm.showLoadingTimerDialog(this.activity.getResources().getString(R.string.label_alert), updatedTime - currentTime, this.activity.getString(R.string.btn_ok), new View.OnClickListener() {
                    public void onClick(View view) {
                        cm.dismissDialogSafely();
                    }
                });
            } else if (model.getIsActive() != null && !model.getIsActive().equals("Y")) {
            } else {
                // Models needing an update and carrying errors get an explanation sheet instead of
                // navigation.
                if (model.isUpdateNeeded() && model.getErrorstatusList() != null && model.getErrorstatusList().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    boolean isBlacklisted = false;
                    for (int i = 0; i < model.getErrorstatusList().size(); i++) {
                        // Each blacklisted error adds its description plus branch advice. If any
                        // is found, the generic disable-and-re-add advice and its analytics event
                        // are left out.
                        if (model.getErrorstatusList().get(i).getErrorCode().equalsIgnoreCase("BLACK_LISTED_CUSTOMER")) {
                            isBlacklisted = true;
                            sb.append(model.getErrorstatusList().get(i).getErrorDesc() + ". Please correct information by going to your nearest branch.");
                        }
                    }
                    if (!isBlacklisted) {
                        AnalyticsTracker.INSTANCE.trackBeneficiaryDisabledFromList(this.activity, model.getBeneficaryMasterSeqId());
                        sb.append("You can disable the beneficiary with missing details and Add the same beneficiary with updated details");
                    }
                    AppUtils.Companion.showFlashBottomSheet(this.activity, this.activity.getResources().getString(R.string.label_alert), sb.toString(), this.activity.getResources().getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                        public void onNegativeBtnClicked() {
                        }

                        public void onPositiveBtnClicked() {
                        }
                    });
                    return;
                } else if (!model.getIsDisableEditBene()) {
                    this.selectedBene = model;
                    validateAndNavigate(ScreenId.remit.name(), Boolean.FALSE, this.selectedBene, false, true, model.getBenificaryBankCountryName());
                    return;
                } else {
                    this.selectedBene = model;
                    validateAndNavigate(ScreenId.remit.name(), Boolean.FALSE, this.selectedBene, false, false, model.getCountryName());
                    return;
                }
            }
        } else if (model.getIsActive() == null || model.getIsActive().equals("Y")) {
            if (!model.isUpdateNeeded()) {
                // A model needing no update navigates, with the edit flag taken from whether the
                // name may be edited.
                if (!model.isBeneNameEdit()) {
                    this.selectedBene = model;
                    validateAndNavigate(ScreenId.remit.name(), Boolean.FALSE, this.selectedBene, false, false, model.getCountryName());
                    return;
                } else {
                    this.selectedBene = model;
                    validateAndNavigate(ScreenId.remit.name(), Boolean.FALSE, this.selectedBene, false, true, model.getCountryName());
                    return;
                }
            } else if (model.getErrorstatusList() != null && model.getErrorstatusList().size() > 0) {
                StringBuilder sb = new StringBuilder();
                // Every error description is joined with ". " into one alert, and no navigation
                // follows.
                for (int i = 0; i < model.getErrorstatusList().size(); i++) {
                    sb.append(model.getErrorstatusList().get(i).getErrorDesc() + ". ");
                }
                AppUtils.Companion.showFlashBottomSheet(this.activity, this.activity.getResources().getString(R.string.label_alert), sb.toString(), this.activity.getResources().getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                    public void onNegativeBtnClicked() {
                    }

                    public void onPositiveBtnClicked() {
                    }
                });
                return;
            } else if (model.isBeneNameEdit()) {
                this.selectedBene = model;
                validateAndNavigate(ScreenId.remit.name(), Boolean.FALSE, this.selectedBene, false, true, model.getCountryName());
                return;
            } else {
                this.selectedBene = model;
                validateAndNavigate(ScreenId.remit.name(), Boolean.FALSE, this.selectedBene, false, false, model.getCountryName());
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void onBeneficiaryChecked(BeneficiaryModel model, boolean checked) {
        // The checkbox state is passed on, but toggleFavourite sends only the model. checked only
        // decides which success text is shown.
        toggleFavourite(model, checked);
    }


    /**
     * The toolbar is hidden first, which ends the selection mode even when no model is selected.
     * The sheet's card view model gets this presenter as its listener, so toggle and favourite
     * actions from the sheet come back here.
     */
    public void showBeneficiaryDetails() {
        ((BeneficiaryListActivity) this.activity).hideToolbar();
        if (this.selectedBene != null) {
            this.bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.TransparentDialog);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.bottom_sheet_bene_details_dialog, null, false);
            BeneficiaryCardViewModel viewModel = new BeneficiaryCardViewModel(this.activity, this.selectedBene, this);
            ((SwitchBinding) binding).setViewModel(viewModel);
            this.bottomSheetDialog.setContentView(binding.getRoot());
            this.bottomSheetDialog.show();
        }
    }


    public boolean checkCallPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (this.activity.checkSelfPermission("android.permission.CALL_PHONE") == 0) {
            return true;
        }
        // Request code 1. The method returns false while the system prompt is pending, so the
        // caller does not dial this time.
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CALL_PHONE"}, 1);
        return false;
    }

    /**
     * Sets the loading flag and clears the full and default lists in place. Because
     * currentBeneficiaries may point at the loaded list, the search base empties at once.
     * filteredBeneficiaries is not touched here.
     */
    public void loadBeneficiaries() {
        this.loading.set(Boolean.TRUE);
        if (this.allBeneficiaries.size() > 0) {
            this.allBeneficiaries.clear();
        }
        if (this.loadedBeneficiaries.size() > 0) {
            this.loadedBeneficiaries.clear();
        }
        new BeneficiaryListRequest(false).fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            public void onResponse(JSONArray response, ResponseData responseData) {
                BeneficiaryListPresenter.this.loading.set(Boolean.FALSE);
                Gson gson = new Gson();
                // Success is a response name of "SUCCESS" in any case. The raw array is saved to
                // session preferences before parsing.
                if (responseData != null && responseData.getName() != null && responseData.getName().equalsIgnoreCase("SUCCESS")) {
                    AppSessionPrefs.Companion.initialize(BeneficiaryListPresenter.this.activity).setBeneList(response);
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            // Each element is converted back to text and parsed by Gson. An
                            // element that cannot be read is logged and skipped, and the rest
                            // still load.
                            BeneficiaryModel beneficiaryModel = gson.fromJson(response.getJSONObject(i).toString(), BeneficiaryModel.class);
                            BeneficiaryListPresenter.this.allBeneficiaries.add(beneficiaryModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A reload always returns to the active filter, whichever filter was shown
                    // before.
                    BeneficiaryListPresenter.this.currentFilter = BeneficiaryListPresenter.this.activity.getResources().getString(R.string.active_filter);
                    Iterator it = BeneficiaryListPresenter.this.allBeneficiaries.iterator();
                    while (it.hasNext()) {
                        BeneficiaryModel beneficiaryModel = (BeneficiaryModel) it.next();
                        // Same active rule as applyFilter: flag "Y" and a null or empty error
                        // list.
                        if (beneficiaryModel.getIsActive() != null && beneficiaryModel.getIsActive().equals("Y")) {
                            if (beneficiaryModel.getErrorstatusList() != null) {
                                if (beneficiaryModel.getErrorstatusList().size() <= 0 ) {
                                    BeneficiaryListPresenter.this.loadedBeneficiaries.add(beneficiaryModel);
                                }
                            } else {
                                BeneficiaryListPresenter.this.loadedBeneficiaries.add(beneficiaryModel);
                            }
                        }
                    }
                    // Rows are rebuilt only when the server returned at least one beneficiary.
                    if (BeneficiaryListPresenter.this.allBeneficiaries.size() > 0) {
                        BeneficiaryListPresenter.this.showLoadedBeneficiaries();
                    }
                } else if (responseData == null || responseData.getMessage() == null) {
                    AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, BeneficiaryListPresenter.this.activity.getResources().getString(R.string.error_general));
                } else {
                    AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, responseData.getMessage());
                }
            }

            // A failed request only clears the loading flag, and no message is shown.
            public void onError(ApiError error) {
                BeneficiaryListPresenter.this.loading.set(Boolean.FALSE);
            }
        });
    }

    /**
     * Sends an ENABLE or DISABLE request with the remark resource text through an OTP-checked
     * submission that receives the loader. Only a "VERIFY_SUCCESS" response reloads the list.
     * Other named responses pick a wait message, an account-lock dialog, or the server or general
     * message.
     */
    public void toggleStatus(final BeneficiaryModel model, boolean checked) {
        String requestType = checked ? "ENABLE" : "DISABLE";
        final DialogManager pm = new DialogManager(this.activity);
        pm.showLoaderDialog(this.activity.getResources().getString(R.string.label_loading));
        new DisableBeneRequest(model, requestType, this.activity.getResources().getString(R.string.remark)).submitWithOtpCheck(pm, this.activity, new ApiClient.ResponseListener<JSONObject, ApiError>() {
            public void onResponse(JSONObject response, ResponseData responseData) {
                pm.dismissDialogSafely();
                ((BeneficiaryListActivity) BeneficiaryListPresenter.this.activity).hideToolbar();
                if (responseData == null || responseData.getName() == null || !responseData.getName().equalsIgnoreCase("VERIFY_SUCCESS")) {
                    String[] split;
                    if (responseData != null && responseData.getName() != null && responseData.getName().equals("SEND_OTP_LIMIT_WAIT")) {
                        // The detail must contain a colon. The text after the first colon is shown
                        // as the wait in seconds; for example, a detail of "WAIT:30" shows "Please
                        // try after 30 seconds".
                        split = responseData.getDetail().split(":");
                        AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, "Please try after " + split[1] + " seconds");
                    } else if (responseData != null && responseData.getName() != null && (responseData.getName().equals("SEND_OTP_LIMIT_EXCEEDED") || responseData.getName().equalsIgnoreCase("OTP_ATTEMPT_EXCEEDED"))) {
                        DialogManager dm = new DialogManager(BeneficiaryListPresenter.this.activity);
                        String title = BeneficiaryListPresenter.this.activity.getResources().getString(R.string.label_alert);
                        String messageFormat = BeneficiaryListPresenter.this.activity.getString(R.string.account_lock_dialog_message);
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = AppSessionPrefs.Companion.initialize(BeneficiaryListPresenter.this.activity).getHelplineNumber();
                        formatArgs[1] = AppSessionPrefs.Companion.initialize(BeneficiaryListPresenter.this.activity).getHelplineEmail();
                        dm.showAccountLockDialog(title, String.format(messageFormat, formatArgs), AppSessionPrefs.Companion.initialize(BeneficiaryListPresenter.this.activity).getHelplineNumber(), new View.OnClickListener() {
                            public void onClick(View view) {
                                dm.dismissDialogSafely();
                                // Closing the lock dialog hands control to the navigator's
                                // account-locked flow.
                                ActivityNavigator.INSTANCE.onAccountLocked(BeneficiaryListPresenter.this.activity);
                            }
                        }, true);
                    } else if (responseData != null && responseData.getMessage() != null) {
                        AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, responseData.getMessage());
                    } else {
                        AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, BeneficiaryListPresenter.this.activity.getResources().getString(R.string.error_general));
                    }
                } else {
                    BeneficiaryListPresenter.this.loadBeneficiaries();
                }
            }

            // Errors only close the loader, and no message is shown.
            public void onError(ApiError error) {
                pm.dismissDialogSafely();
            }
        });
    }

    /**
     * Sends the favourite request for the model and shows a success sheet on "SUCCESS" in any
     * case. Both success sheets, on OK, close the details sheet, hide the toolbar and reload.
     * Until OK is pressed, the list still shows the old favourite state.
     */
    public void toggleFavourite(final BeneficiaryModel model, final boolean checked) {
        final DialogManager pm = new DialogManager(this.activity);
        pm.showLoaderDialog(this.activity.getResources().getString(R.string.label_loading));
        new FavoriteBeneficiarySaveRequest(model).submit(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            public void onResponse(JSONObject response, ResponseData responseData) {
                pm.dismissDialogSafely();
                if (responseData == null || responseData.getName() == null || !responseData.getName().equalsIgnoreCase("SUCCESS")) {
                    if (responseData == null || responseData.getMessage() == null) {
                        AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, BeneficiaryListPresenter.this.activity.getResources().getString(R.string.error_general));
                    } else {
                        AppUtils.Companion.showAlertSnackbar(BeneficiaryListPresenter.this.activity, responseData.getMessage());
                    }
                } else if (!checked) {
                    AppUtils.Companion.showFlashBottomSheet(BeneficiaryListPresenter.this.activity, BeneficiaryListPresenter.this.activity.getResources().getString(R.string.label_success), BeneficiaryListPresenter.this.activity.getString(R.string.beneficiary_set_fav_success), BeneficiaryListPresenter.this.activity.getResources().getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                        public void onNegativeBtnClicked() {
                        }

                        public void onPositiveBtnClicked() {
                            if (BeneficiaryListPresenter.this.bottomSheetDialog != null) {
                                BeneficiaryListPresenter.this.bottomSheetDialog.dismiss();
                            }
                            ((BeneficiaryListActivity) BeneficiaryListPresenter.this.activity).hideToolbar();
                            BeneficiaryListPresenter.this.loadBeneficiaries();
                        }
                    });
                } else {
                    AppUtils.Companion.showFlashBottomSheet(BeneficiaryListPresenter.this.activity, BeneficiaryListPresenter.this.activity.getResources().getString(R.string.label_success), BeneficiaryListPresenter.this.activity.getString(R.string.beneficiary_remove_fav_success), BeneficiaryListPresenter.this.activity.getResources().getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
                        public void onNegativeBtnClicked() {
                        }

                        public void onPositiveBtnClicked() {
                            if (BeneficiaryListPresenter.this.bottomSheetDialog != null) {
                                BeneficiaryListPresenter.this.bottomSheetDialog.dismiss();
                            }
                            ((BeneficiaryListActivity) BeneficiaryListPresenter.this.activity).hideToolbar();
                            BeneficiaryListPresenter.this.loadBeneficiaries();
                        }
                    });
                }
            }

            // Errors only close the loader, and no message is shown.
            public void onError(ApiError error) {
                pm.dismissDialogSafely();
            }
        });
    }

}

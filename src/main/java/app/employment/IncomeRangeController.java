/*
 * Drives an income-range picker bound to a seek bar: it first reads the user's saved limit, then
 * fetches the list of allowed ranges, and finally submits the chosen range back. The two requests
 * are chained, with the list request starting only after the saved-limit request answers or fails,
 * so incomeFrom and incomeTo are already set when the list is matched against them. Observable
 * fields carry state to the bound layout: rangeCount and maxIndex size the bar, progressIndex
 * positions it, and rangeText and currencySuffix label it. selectedRange is shared by the seek
 * callback, the list matcher and submitLimit, which does nothing while it is null.
 */
package app.employment;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import app.api.TrnxLimitFetcher;
import app.api.TrnxLimitListFetcher;
import app.api.TrnxLimitUpdater;
import app.common.AppUtils;
import app.common.DialogManager;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.employmentDetails.model.IncomeRangeModel;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.widgets.widget.IndicatorSeekBar;
import com.evvato.amxremit.widgets.widget.SeekBarListener;
import com.evvato.amxremit.widgets.widget.SeekBarProgress;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeRangeController {


    /**
     * Highest valid seek position, held as a Float in a raw ObservableField; it becomes the range
     * count minus one once the list loads.
     */
    public final ObservableField                                maxIndex = new ObservableField(0.0f);
    /**
     * Seek position pushed from code only when a saved range is matched; otherwise it stays at
     * 0.0.
     */
    public final ObservableField                                progressIndex = new ObservableField(0.0f);
    public final ObservableField<String>                        rangeText = new ObservableField<String>();
    /**
     * Placeholder count of 10 until the list arrives, then replaced by the real list size.
     */
    public final ObservableField<Integer>                       rangeCount = new ObservableField<Integer>(10);
    private View.OnClickListener                    clickListener;
    public final ObservableField<String>                        currencySuffix = new ObservableField<String>();
    /**
     * Listener the bound seek bar reports to; it is cleared and replaced with a fresh one when a
     * saved range is matched.
     */
    public final ObservableField<SeekBarListener>               seekBarHost = new ObservableField<SeekBarListener>();
    /**
     * Seek progress is used directly as an index into this list, which is only ever appended to
     * here.
     */
    private ArrayList<DialogObject>                 ranges =  new ArrayList<>();
    /**
     * Default "0" means no saved range. If no saved limit is returned, the first listed range is
     * preselected instead.
     */
    private String                                  incomeTo = "0", incomeFrom="0";
    /**
     * Range that submitLimit sends; it is set either by seeking or by matching the saved limit.
     */
    private IncomeRangeModel                        selectedRange = null;
    private String                                  currencyLabel =  null;
    private BaseActivity                            activity;
    private AppSessionPrefs                         limitStore;
    /**
     * Index of a matched saved range, consumed by the next onSeeking call; -1 means nothing is
     * pending.
     */
    private int                                     pendingIndex = -1;

    /**
     * The click listener is kept only for forwardClick; the seek listener is published before any
     * request starts.
     */
    public IncomeRangeController(BaseActivity activity,View.OnClickListener listener) {
        this.activity = activity;
        this.limitStore = new AppSessionPrefs();
        this.clickListener = listener;
        currencyLabel = activity.getResources().getString(R.string.dom_cur);
        setupSeekBar();
        // The range list is fetched once the saved limit has answered, so incomeFrom and incomeTo
        // are already set when the range list is matched against them.
        loadIncomeRange();
    }


    /**
     * On a SUCCESS response, copies the non-null incomeRangeTo and incomeRangeFrom strings; on any
     * other response it shows the server message, or a general error when that message is empty.
     */
    private void loadIncomeRange() {
        DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading));
        new TrnxLimitFetcher().fetch(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ResponseData responseData) {
                dialogManager.dismissDialogSafely();
                // A null body or null response data falls to the else branch, which stays silent
                // when responseData itself is null.
                if (response != null && responseData != null && responseData.getName().equals("SUCCESS")) {
                    try {
                        if (!response.isNull("incomeRangeTo")) {
                            incomeTo = response.getString("incomeRangeTo");
                        }
                        if (!response.isNull("incomeRangeFrom")) {
                            incomeFrom = response.getString("incomeRangeFrom");
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getMessage())){
                            AppUtils.COMPANION.showSnackbar(activity, activity.getString(R.string.error_general));
                        }else {
                            AppUtils.COMPANION.showSnackbar(activity, responseData.getMessage());
                        }
                    }
                }
                loadIncomeRanges();
            }

            @Override
            public void onError(ApiError error) {
                dialogManager.dismissDialogSafely();
                // A network error shows nothing to the user but still goes on to load the range
                // list.
                loadIncomeRanges();
            }
        });

    }

    /**
     * Builds a new listener and publishes it through seekBarHost; only onSeeking does any work.
     */
    private void setupSeekBar() {
        SeekBarListener seekBarListener = new SeekBarListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekBarProgress seekParams) {

                // Progress is taken as a list index, so the bar's range has to line up with
                // maxIndex, which is ranges.size() - 1.
                int indexNew = seekParams.progress;
                // a preselected index from the saved income range wins once over the seek position
                if (pendingIndex > 0) {
                    indexNew = pendingIndex;
                    pendingIndex = -1;
                }

                if (currencyLabel != null) {
                    currencySuffix.set(" (" + currencyLabel + ") ");
                }

                // Before the list arrives, the label and the selection are left untouched.
                if (!ranges.isEmpty()) {
                    DialogObject range = ranges.get(indexNew);
                    // The label joins the bounds with a hyphen and no spaces, e.g. 1000-5000.
                    rangeText.set(((IncomeRangeModel) range).getIncomeRangeFrom()+"-"+((IncomeRangeModel) range).getIncomeRangeTo());
                    selectedRange = (IncomeRangeModel)range;
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        };
        seekBarHost.set(seekBarListener);
    }

    /**
     * Converts each JSON element into an IncomeRangeModel with Gson, sizes the bar, then chooses
     * the initial selection from the saved bounds.
     */
    public void loadIncomeRanges(){
        DialogManager dialogManager = new DialogManager(this.activity);
        dialogManager.showLoaderDialog(this.activity.getString(R.string.label_loading));
        new TrnxLimitListFetcher().fetch(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                dialogManager.dismissDialogSafely();
                Gson gson = new Gson();
                if (response != null && responseData != null && responseData.getName().equals("SUCCESS")) {
                    for (int i=0;i<response.length();i++){
                        // An element that fails to read is skipped, so later ranges move down one
                        // position.
                        try {
                            JSONObject object = response.getJSONObject(i);
                            IncomeRangeModel model = gson.fromJson(object.toString(),IncomeRangeModel.class);
                            ranges.add(model);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // With an empty list, maxIndex becomes -1 and the matching loop does not run.
                    rangeCount.set(ranges.size());
                    maxIndex.set((float)ranges.size()-1);
                    int index = 0;
                    for (DialogObject object : ranges){
                        // Only incomeTo decides the match: a range matches when it starts below
                        // incomeTo and ends at or above it. For saved 5001-10000 and ranges
                        // 0-5000, 5001-10000 and 10001-20000, only the second passes (5001 < 10000
                        // and 10000 >= 10000), giving index 1. incomeFrom only has to be non-zero
                        // and appear in the label.
                        if (Integer.parseInt(incomeFrom) != 0 && Integer.parseInt(incomeTo) !=0) {
                            if (((IncomeRangeModel) object).getIncomeRangeFrom() < Integer.parseInt(incomeTo) &&
                                    ((IncomeRangeModel) object).getIncomeRangeTo() >= Integer.parseInt(incomeTo)) {
                                selectedRange = (IncomeRangeModel) object;
                                // The label shows the saved bounds as stored, not the matched
                                // range's own values.
                                rangeText.set(incomeFrom + "-" + incomeTo);
                                // Setting null and then a new listener notifies the binding twice,
                                // and the new listener applies pendingIndex on its first
                                // onSeeking.
                                seekBarHost.set(null);
                                if (currencyLabel != null) {
                                    currencySuffix.set(" (" + currencyLabel + ") ");
                                }
                                // The loop never stops early, so if several ranges match, the last
                                // one sets the selection.
                                progressIndex.set((float) index);
                                pendingIndex = index;
                                setupSeekBar();
                            }
                            index++;
                        } else {
                            // This branch runs once per element and applies the same first range
                            // each time.
                            DialogObject range = ranges.get(0);
                            rangeText.set(((IncomeRangeModel) range).getIncomeRangeFrom()+"-"+((IncomeRangeModel) range).getIncomeRangeTo());
                            if (currencyLabel != null) {
                                currencySuffix.set(" (" + currencyLabel + ") ");
                            }
                            selectedRange = (IncomeRangeModel)range;
                        }
                    }
                } else {
                    // Here a non-empty server message is not shown; only an empty message produces
                    // the general error snackbar.
                    if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getMessage())) {
                            AppUtils.COMPANION.showSnackbar(activity, activity.getString(R.string.error_general));
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                // A transport error only closes the loader, leaving the bar at its placeholder
                // size.
                dialogManager.dismissDialogSafely();
            }
        });
    }

    /**
     * Sends the selected range's bounds as strings; with nothing selected it neither sends nor
     * shows anything.
     */
    public void submitLimit() {

        if (selectedRange != null){
            DialogManager dialogManager = new DialogManager(this.activity);
            dialogManager.showLoaderDialog(this.activity.getString(R.string.label_loading));
            TrnxLimitUpdater updater = new TrnxLimitUpdater(String.valueOf(selectedRange.getIncomeRangeFrom()),String.valueOf(selectedRange.getIncomeRangeTo()));
            updater.submit(new ApiClient.ResponseListener<JSONObject, ApiError>() {
                @Override
                public void onResponse(JSONObject response, ResponseData responseData) {
                    dialogManager.dismissDialogSafely();
                    if (responseData != null && responseData.getName().equals("SUCCESS")) {
                        // On SUCCESS, marks the stored annual-income flag as not expired, then
                        // shows a flashbar whose OK button navigates on from this activity.
                        AppSessionPrefs.Companion.getSessionPrefs(activity).setAnnualIncomeExpired(false);
                        AppUtils.COMPANION.showFlashbar(activity,
                                activity.getString(R.string.thank_you),
                                activity.getString(R.string.label_annual_transaction_limit_success),
                                activity.getString(R.string.btn_ok),
                                null,
                                new FlashbarButtonClickListener() {
                                  @Override
                                  public void onPositiveBtnClicked() {
                                      ActivityNavigator.navigator.navigate(activity);
                                  }

                                  @Override
                                  public void onNegativeBtnClicked() {
                                  }
                              });
                    } else {
                        // A general message is shown when there is no response data or the message
                        // is empty; otherwise the server's own message is shown.
                        if (responseData == null) {
                            AppUtils.COMPANION.showSnackbar(activity, activity.getString(R.string.error_general));
                        } else if (responseData.getName().equalsIgnoreCase("UNKNOWN_JAX_ERROR")) {
                            AppUtils.COMPANION.showSnackbar(activity, responseData.getMessage());
                        } else if (responseData.getName().equalsIgnoreCase("JAX_SYSTEM_ERROR")) {
                            AppUtils.COMPANION.showSnackbar(activity, responseData.getMessage());
                        } else if (TextUtils.isEmpty(responseData.getMessage())) {
                            AppUtils.COMPANION.showSnackbar(activity, activity.getString(R.string.error_general));
                        }else {
                            AppUtils.COMPANION.showSnackbar(activity, responseData.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ApiError error) {
                    // A transport error only closes the loader, with no message to the user.
                    dialogManager.dismissDialogSafely();

                }
            });
        }
    }


    /**
     * Layout click entry point for submitting; the view argument is not used.
     */
    public void onSubmitClick(View v) {
        submitLimit();
    }

    /**
     * Passes the click to the listener given at construction.
     */
    public void forwardClick(View view){
        clickListener.onClick(view);
    }
}

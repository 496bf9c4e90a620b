/*
 * Turns a list of field metadata into a vertical layout of input views, one row per known field
 * type, each tagged with its field name so later code can find it again. buildLayout must run
 * first: it sets formLayout, which the dropdown callbacks, getFieldValue and the month pickers
 * read, while validateForm and the populateJson methods take the layout as an argument and walk
 * its children by tag. Dropdown picks are kept in selectedValues keyed by field name. Picking a
 * parent option writes its code into the API filters of dependent fields and reloads their
 * options, which changes the shared metadata list. Text fields and the start month can be checked
 * by the server through validateRemote, and most user actions end in a PreFlexListener call only
 * when clearDependents is on and flex fields are off.
 */
package app.datepicker;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.common.AppUtils;
import app.common.DialogManager;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;
import app.remittance.request.LiveValidateRequest;
import app.remittance.request.RemittOptionsRequest;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.interfaces.ItemSelectionListener;
import com.evvato.amxremit.interfaces.LiveValidationListener;
import com.evvato.amxremit.interfaces.PreFlexListener;
import com.evvato.amxremit.model.ApiOpts;
import com.evvato.amxremit.model.FieldModel;
import com.evvato.amxremit.model.Filter;
import com.evvato.amxremit.model.MetaModel;
import com.evvato.amxremit.model.Params;
import com.evvato.amxremit.model.PossibleValuesModel;
import com.evvato.amxremit.model.ValidationRegex;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds dynamic form field UI components from metadata definitions.
 * 
 * This class is responsible for:
 * <ul>
 * <li>Dynamically building field layouts based on field metadata</li>
 * <li>Loading dependent field values based on filters</li>
 * <li>Validating field values (live and form submission)</li>
 * <li>Managing dropdowns and selections</li>
 * </ul>
 * 
 * <p><b>Supported Field Types and their behaviors:</b>
 * <ul>
 * <li>{@code TEXT} - Text input without dropdown</li>
 * <li>{@code NUMBER} - Digits-only input with optional min/max value hint</li>
 * <li>{@code SELECT} - Dropdown with static options</li>
 * <li>{@code SELECT-API} - Dropdown with options from API</li>
 * <li>{@code DATE} - Date picker</li>
 * <li>{@code DATE_RANGE_START_MONTH} - Month/year picker range</li>
 * </ul>
 * 
 * @see MetaModel
 * @see FieldModel
 */
public class FormFieldBuilder implements ItemSelectionListener {

    /**
     * Hosts every view and dialog created here and supplies resources and strings. It is also
     * handed to the loaders and snackbar helpers.
     */
    private BaseActivity activity;
    /**
     * Metadata in display order, held by reference. loadFilteredValues and loadDropdownValues
     * write filter values and possible values straight into these models, so the caller sees those
     * changes too.
     */
    private ArrayList<MetaModel> metaModels;
    private LinearLayout formLayout;
    /**
     * Stays null when the constructor receives null. Every call to it in this package sits behind
     * the check clearDependents && !useFlexFields.
     */
    private PreFlexListener listener;
    /**
     * The option most recently picked or resolved. The dropdown callbacks, loadDropdownValues and
     * both populateJson methods all overwrite it, so it is only meaningful right after it is set.
     */
    private PossibleValuesModel selectedValue;
    /**
     * Raw map from field name to the chosen PossibleValuesModel. The JSON builders look it up by
     * the layout child's tag, so each key must equal the field name used as that row's tag. A
     * later pick for the same field replaces the earlier entry.
     */
    private Map selectedValues = new HashMap();

    /**
     * Name of the select or select-api field whose dropdown was opened last. Both selection
     * callbacks use it to find the row to fill, so it must be set before the dropdown shows.
     */
    private String fieldName;
    /**
     * A fresh Dialog is created on every dropdown click. A pick that starts no dependent reload
     * dismisses it.
     */
    private Dialog dialog;
    /**
     * When true, text values go into the JSON under the field name, select values are also placed
     * under a top-level flexFields key, and every listener callback is suppressed.
     */
    private boolean useFlexFields;
    /**
     * Enables clearing the row after a picked dropdown. Together with useFlexFields being off, it
     * also enables the listener callbacks and the start month's live validation.
     */
    private boolean clearDependents;

    /**
     * Only one start/end pair is kept. A later DATE_RANGE_START_MONTH field replaces these
     * references, and DateRangeCallback and DateRangeValidationListener always write to the
     * current pair.
     */
    private CustomEdittext fromMonthField;
    private CustomEdittext toMonthField;
    /**
     * Main-looper handler that debounces live validation on text fields. One instance serves every
     * text field.
     */
    private Handler handler = null;
    /**
     * Holds the latest queued validation runnable. Cancelling does not use this reference: the
     * handler clears all of its callbacks instead.
     */
    private Runnable liveValidationTask;
    /**
     * Recreated by createDropdownDialog on every dropdown click, so its listener always belongs to
     * the newest click.
     */
    SpinnerDialog dropdownDialog;
    /**
     * One timer shared by all number fields. Each keystroke in any of them cancels it and starts a
     * new one.
     */
    private Timer amountTimer;

    /** Delay in ms before triggering live validation (debounce) */
    int liveDelayMs = 1000;


    /**
     * useFlexFields is a boxed Boolean that is unboxed on assignment, so passing null throws
     * NullPointerException. The handler is bound to the main looper, so delayed validation runs on
     * the UI thread whatever thread builds this object.
     */
    public FormFieldBuilder(BaseActivity activity, ArrayList<MetaModel> metaModels,boolean clearDependents, PreFlexListener listener, Boolean useFlexFields){
        this.activity = activity;
        this.metaModels=metaModels;
        this.clearDependents=clearDependents;
        this.useFlexFields=useFlexFields;
        this.handler = new Handler(Looper.getMainLooper());
        if(listener!=null){
            this.listener=listener;
        }
    }

    // Accessors used by the date range listener classes.

    static CustomEdittext getFromMonthField(FormFieldBuilder builder) {
        return builder.fromMonthField;
    }

    static CustomEdittext getToMonthField(FormFieldBuilder builder) {
        return builder.toMonthField;
    }

    static BaseActivity getActivity(FormFieldBuilder builder) {
        return builder.activity;
    }

    static boolean isUseFlexFields(FormFieldBuilder builder) {
        return builder.useFlexFields;
    }

    static boolean isClearDependents(FormFieldBuilder builder) {
        return builder.clearDependents;
    }

    /**
     * Returns null until buildLayout has finished, because formLayout is assigned only at the very
     * end of that method.
     */
    static LinearLayout getFormLayout(FormFieldBuilder builder) {
        return builder.formLayout;
    }

    static ArrayList<MetaModel> getMetaModels(FormFieldBuilder builder) {
        return builder.metaModels;
    }

    static PreFlexListener getListener(FormFieldBuilder builder) {
        return builder.listener;
    }

    /**
     * Gives the listener classes in this package access to the private validateRemote, passing
     * every argument through unchanged, silent included.
     */
    static void validateLive(FormFieldBuilder builder, String fieldValue, String validationKey, Params metaModelModule, LiveValidationListener validationListener, boolean silent) {
        builder.validateRemote(fieldValue, validationKey, metaModelModule, validationListener, silent);
    }

    // =====================================================================
    // DROPDOWN DIALOG
    // =====================================================================

    /**
     * Creates and configures the dropdown selection dialog.
     * 
     * <p>When an item is selected:
     * <ul>
     * <li>Clears the next field if clearDependents is true</li>
     * <li>Updates the corresponding EditText with selected label</li>
     * <li>Stores the selected value in selectedValues map</li>
     * <li>If field has dependentFieldName, updates dependent field's filter value and refreshes options</li>
     * <li>Otherwise dismisses the dialog and triggers the PreFlexListener callback if clearDependents is true and flex fields are not used</li>
     * </ul>
     */
    private void createDropdownDialog(){
            // The title is empty and the close label comes from resources. Each call replaces any
            // earlier instance, so only the newest click's listener is attached.
            dropdownDialog = new SpinnerDialog(activity, "", activity.getResources().getString(R.string.btn_close));
            dropdownDialog.setCancelable(true);
            dropdownDialog.setSearchFocus(false);
            // dependentFieldName comes from the SpinnerDialog with the pick. When it is non-empty,
            // it names the filter field whose dependents must reload their options.
            dropdownDialog.setListener(new DialogSelectionListener() {
                @Override
                public void onDialogItemSelected(DialogObject item, int position, String dependentFieldName) {
                    // Items that are not PossibleValuesModel are ignored, leaving the text, the
                    // map and the dialog untouched.
                    if(item!=null && item instanceof PossibleValuesModel){
                        selectedValue= (PossibleValuesModel) item;

                        // Rows are matched by tag against fieldName, which the click that opened
                        // this dialog has set.
                        if(formLayout.getChildCount()>0){
                            boolean isfilterfound=false;
                            for(int x=0;x<formLayout.getChildCount();x++){
                                // Every row built by buildLayout has a tag, so getTag() is never
                                // null for those rows. A view added later without a tag would
                                // throw here.
                                if(formLayout.getChildAt(x).getTag().equals(fieldName)){
                                    if(formLayout.getChildAt(x) instanceof CustomTextInputLayout) {
                                        EditText editText = (CustomEdittext) ((CustomTextInputLayout)formLayout.getChildAt(x)).getEditText();
                                        try {
                                            // With clearDependents, the row right after the picked
                                            // field is emptied. If there is no next row,
                                            // getChildAt returns null and the access throws. If
                                            // the next row is not a CustomTextInputLayout, the
                                            // cast throws. In both cases the catch prints the
                                            // exception and the pick goes on without clearing.
                                            if (clearDependents){
                                                ((CustomEdittext) ((CustomTextInputLayout)formLayout.getChildAt(x + 1)).getEditText()).setText("");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        if (editText != null) {
                                            // Shows the option's label and stores the whole option
                                            // under the field name, where populateJson later
                                            // serializes its value model.
                                            editText.setText(selectedValue.getOptLable());
                                            selectedValues.put(fieldName, selectedValue);

                                            // Each field whose API filter names dependentFieldName
                                            // gets the picked option's code as that filter's value
                                            // and is reloaded. loadFilteredValues runs once per
                                            // matching filter, so several matches send several
                                            // requests.
                                            if(dependentFieldName!=null && !TextUtils.isEmpty(dependentFieldName)){
                                                for(MetaModel dependentModel: metaModels){
                                                    if(dependentModel.getField()!=null){
                                                        if(dependentModel.getField().getApiOpts()!=null) {
                                                            if (dependentModel.getField().getApiOpts().getFilter()!=null) {
                                                                List<Filter> filter = dependentModel.getField().getApiOpts().getFilter();
                                                                for (Filter filterObj : filter) {
                                                                    if(filterObj.getFieldName()!=null) {
                                                                        if (filterObj.getFieldName().equalsIgnoreCase(dependentFieldName)) {
                                                                            filterObj.setValue(selectedValue.getValueModel().getAmieceCode());
                                                                            loadFilteredValues(dependentFieldName);
                                                                            isfilterfound = true;
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }

                                            // If a dependent reload started, the dialog stays open
                                            // and the listener is not told. Otherwise the dialog
                                            // closes and, with clearDependents on and flex fields
                                            // off, onDropdownSelected receives the option.
                                            if (dialog!=null && !isfilterfound){
                                                dialog.dismiss();
                                                if (clearDependents && !useFlexFields) {
                                                    listener.onDropdownSelected(selectedValue);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
    }


    /**
     * Loads filtered dropdown options based on filter criteria.
     * 
     * <p>Used when a dependent field's options need to be refreshed based on parent selection.
     * Makes an API call to fetch filtered options and updates the possible values of the
     * fields whose filter refers to the given field name.
     * 
     * @param eventName the field name the filters refer to
     */
    private void loadFilteredValues(String eventName) {
        // Takes the ApiOpts of the last field in metaModels that has a filter on eventName. If no
        // field has one, apiOpts stays null and is passed to the request as is.
        ApiOpts apiOpts = null;
        for(MetaModel model: metaModels){
            if(model.getField()!=null){
                if(model.getField().getApiOpts()!=null) {
                    if (model.getField().getApiOpts().getFilter()!=null) {
                        List<Filter> filter = model.getField().getApiOpts().getFilter();
                        for (Filter eventObj : filter) {
                            if(eventObj.getFieldName()!=null) {
                                if (eventObj.getFieldName().equalsIgnoreCase(eventName)) {
                                    apiOpts = model.getField().getApiOpts();
                                }
                            }
                        }
                    }

                }
            }
        }
        // A single list collects the response and is then set on every matching field, so those
        // fields share one list instance.
        ArrayList<PossibleValuesModel> PossibleValuesFilter = new ArrayList<>();

        // A loader dialog covers the request. Both the error path and the success path dismiss it.
        DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getResources().getString(R.string.label_loading));

        new RemittOptionsRequest(apiOpts).execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                // Errors are cast to ApiError. The keyboard is hidden and a snackbar explains the
                // failure, with a separate message for no connection. The dependent fields keep
                // their previous possible values.
                handleError((ApiError) error);
            }
            public void handleError(ApiError error) {
                loader.dismissDialogSafely();

                AppUtils.Companion.hideKeyboard(activity);
                if(error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showAlertSnackbar(activity,activity.getString(R.string.error_no_internet_connection));
                }else{
                    if(!TextUtils.isEmpty(error.getMessage()))
                        AppUtils.Companion.showAlertSnackbar(activity,error.getMessage());
                    else
                        AppUtils.Companion.showAlertSnackbar(activity,activity.getString(R.string.error_general));

                }

            }
            @Override
            public void onResponse(Object object, ResponseData responseData) {
                handleSuccess((JSONArray) object, responseData);
            }
            public void handleSuccess(JSONArray jsonArray, ResponseData responseData) {
                loader.dismissDialogSafely();

                // Only a response whose name is SUCCESS, ignoring case, updates the options. Any
                // other response shows its own message, or a general error when it has none.
                if(responseData!=null && responseData.getName()!=null && responseData.getName().equalsIgnoreCase("SUCCESS")) {
                    if (jsonArray != null) {
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                // Each array element is parsed on its own, so a malformed one is
                                // printed and skipped while the rest are kept.
                                PossibleValuesModel possibleValuesModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), PossibleValuesModel.class);
                                PossibleValuesFilter.add(possibleValuesModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    System.out.println(metaModels);
                    // The new list is set on the fields when the response arrives. A select-api
                    // row reads possible values at click time, so it shows them on its next open.
                    // A plain select row uses the list it copied during buildLayout and does not
                    // see them.
                    for (MetaModel model : metaModels) {
                        if (model.getField() != null) {
                            if (model.getField().getApiOpts() != null) {
                                if (model.getField().getApiOpts().getFilter() != null) {
                                    List<Filter> filter = model.getField().getApiOpts().getFilter();
                                    for (Filter eventObj : filter) {
                                        if(eventObj.getFieldName()!=null) {
                                            if (eventObj.getFieldName().equalsIgnoreCase(eventName)) {
                                                model.getField().setPossibleValues(PossibleValuesFilter);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                    System.out.println(metaModels);

                }else{
                    if(responseData !=null && responseData.getMessage()!=null)
                        AppUtils.Companion.showAlertSnackbar(activity,responseData.getMessage());
                    else
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                }
            }
        });

    }


    // =====================================================================
    // REMOTE OPTIONS AND VALIDATION
    // =====================================================================

    /**
     * Loads dropdown options from API.
     * 
     * <p>Used for SELECT-API field type. Makes an API call to fetch options
     * based on the provided ApiOpts configuration.
     * 
     * @param eventObj the API options configuration
     * @param eventName name of the field whose options are loaded
     * @param valueToSet ID of value to pre-select (from defaultValue)
     * @param dependentField name of the related select-api field (not used)
     */
    private void loadDropdownValues(ApiOpts eventObj, String eventName,String valueToSet,String dependentField) {
        // Options from the response for eventName collect here. valueToSet then picks one of them
        // by id.
        ArrayList<PossibleValuesModel> PossibleValuesFilter = new ArrayList<>();

        // A loader dialog covers the request and is dismissed in both callbacks.
        DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getResources().getString(R.string.label_loading));

        new RemittOptionsRequest(eventObj).execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }
            public void handleError(ApiError error) {
                loader.dismissDialogSafely();

                AppUtils.Companion.hideKeyboard(activity);
                if(error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showAlertSnackbar(activity,activity.getString(R.string.error_no_internet_connection));
                }else{
                    if(!TextUtils.isEmpty(error.getMessage()))
                        AppUtils.Companion.showAlertSnackbar(activity,error.getMessage());
                    else
                        AppUtils.Companion.showAlertSnackbar(activity,activity.getString(R.string.error_general));

                }

            }
            @Override
            public void onResponse(Object object, ResponseData responseData) {
                handleSuccess((JSONArray) object, responseData);
            }
            public void handleSuccess(JSONArray jsonArray, ResponseData responseData) {
                loader.dismissDialogSafely();

                // Only a response named SUCCESS, ignoring case, replaces the options and
                // selection. On any other response, or on failure, the row keeps its current text
                // and nothing is recorded.
                if(responseData!=null && responseData.getName()!=null && responseData.getName().equalsIgnoreCase("SUCCESS")) {
                    if (jsonArray != null) {
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                PossibleValuesModel possibleValuesModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), PossibleValuesModel.class);
                                PossibleValuesFilter.add(possibleValuesModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    System.out.println(metaModels);
                    // The target field is matched by name, ignoring case, so getName() must be
                    // non-null for every field that has a model.
                    for (MetaModel model : metaModels) {
                        if (model.getField() != null) {
                            if (model.getField().getName().equalsIgnoreCase(eventName)) {
                                model.getField().setPossibleValues(PossibleValuesFilter);
                            }
                        }
                    }
                    System.out.println(metaModels);

                    // selectedValue is reset and then set to the last option whose id equals
                    // valueToSet, ignoring case. The only caller passes the field default after
                    // checking it for null.
                    selectedValue=null;
                    if(PossibleValuesFilter!=null){
                        for(PossibleValuesModel possibleValuesModel:PossibleValuesFilter){
                            if(valueToSet.equalsIgnoreCase(possibleValuesModel.getId())){
                                selectedValue=possibleValuesModel;
                            }
                        }
                    }
                    // The row tagged eventName shows the matched label. When nothing matched, the
                    // row is emptied, so an earlier label never stays.
                    if(formLayout.getChildCount()>0){

                        for(int x=0;x<formLayout.getChildCount();x++){
                            if(formLayout.getChildAt(x).getTag().equals(eventName)){
                                if(formLayout.getChildAt(x) instanceof CustomTextInputLayout) {
                                    EditText editText = (CustomEdittext) ((CustomTextInputLayout)formLayout.getChildAt(x)).getEditText();
                                    if (editText != null) {
                                        if(selectedValue!=null && selectedValue.getOptLable()!=null) {
                                            editText.setText(selectedValue.getOptLable());
                                        }else{
                                            editText.setText("");

                                        }

                                    }
                                }
                            }
                        }
                    }

                    // For every field whose ApiOpts fieldName equals eventName, each filter with a
                    // field name gets the chosen option's code. No request is sent for those
                    // fields here. The selection enters selectedValues only inside this loop, so
                    // if no such field exists, the label shows but populateJson finds no entry for
                    // it.
                    if(selectedValue!=null && eventName!=null && !TextUtils.isEmpty(eventName)) {
                        for (MetaModel dependentModel : metaModels) {
                            if(dependentModel.getField()!=null){
                                 if (dependentModel.getField().getApiOpts() != null) {
                                     if (dependentModel.getField().getApiOpts().getFilter()!=null) {
                                         List<Filter> filter = dependentModel.getField().getApiOpts().getFilter();
                                         for (Filter filterObj : filter) {
                                             if(filterObj.getFieldName()!=null) {
                                                 if (dependentModel.getField().getApiOpts().getFieldName().equalsIgnoreCase(eventName)) {
                                                     filterObj.setValue(selectedValue.getValueModel().getAmieceCode());
                                                     selectedValues.put(eventName, selectedValue);

                                                 }
                                             }
                                         }
                                     }
                                 }
                            }
                        }
                    }

                }else{
                    if(responseData !=null && responseData.getMessage()!=null)
                        AppUtils.Companion.showAlertSnackbar(activity,responseData.getMessage());
                    else
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                }
            }
        });

    }


    /**
     * Validates a field value against remote server.
     * 
     * <p>Used for LiveValidation - when field has liveValidation config.
     * Makes an API call to validate the value.
     * 
     * @param fieldValue the value to validate
     * @param validationKey the validation identifier
     * @param metaModelModule the validation parameters
     * @param validationListener callback for validation result
     * @param silent if true, don't show loading indicator or the error sheet
     */
    private void validateRemote(String fieldValue, String validationKey, Params metaModelModule,LiveValidationListener validationListener,boolean silent) {
        // The loader is created even in silent mode, so both callbacks can call
        // dismissDialogSafely without checking silent.
        DialogManager loader = new DialogManager(activity);
        if(!silent)
            loader.showLoaderDialog(activity.getResources().getString(R.string.label_loading));

        new LiveValidateRequest(fieldValue,validationKey, metaModelModule).execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                // A transport error reports false to the listener, meaning no validation error,
                // and then shows a snackbar. The snackbar appears even in silent mode.
                handleError((ApiError) error);
            }
            public void handleError(ApiError error) {
                loader.dismissDialogSafely();
                validationListener.isErrorFound(false);
                AppUtils.Companion.hideKeyboard(activity);
                if(error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showAlertSnackbar(activity,activity.getString(R.string.error_no_internet_connection));
                }else{
                    if(!TextUtils.isEmpty(error.getMessage()))
                        AppUtils.Companion.showAlertSnackbar(activity,error.getMessage());
                    else
                        AppUtils.Companion.showAlertSnackbar(activity,activity.getString(R.string.error_general));

                }

            }
            @Override
            public void onResponse(Object object, ResponseData responseData) {
                handleSuccess((JSONObject) object, responseData);
            }
            public void handleSuccess(JSONObject object, ResponseData responseData) {
                loader.dismissDialogSafely();

                // Within a SUCCESS response, the JSON body decides the result: success false
                // together with an errorMessage reports true.
                if(responseData!=null && responseData.getName()!=null && responseData.getName().equalsIgnoreCase("SUCCESS")) {
                    try {
                        // If success is false but errorMessage is absent, getString throws and the
                        // catch reports false. A missing success key ends the same way.
                        if(!object.getBoolean("success")&& object.getString("errorMessage")!=null){
                            validationListener.isErrorFound(true);
                            if(!silent){
                                // Both buttons of the sheet do nothing. The sheet only shows the
                                // server's message and is skipped in silent mode.
                                AppUtils.Companion.showFlashBottomSheet(activity,activity.getResources().getString(R.string.label_error),object.getString("errorMessage"),activity.getResources().getString(R.string.btn_ok),null,new FlashbarButtonClickListener(){

                                    @Override
                                    public void onPositiveBtnClicked() {
                                    }

                                    @Override
                                    public void onNegativeBtnClicked() {

                                    }
                                });
                            }
                        }else{
                            validationListener.isErrorFound(false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        validationListener.isErrorFound(false);


                    }

                }else{
                    // A response not named SUCCESS also counts as no error, and a snackbar shows
                    // its message.
                    validationListener.isErrorFound(false);
                    if(responseData !=null && responseData.getMessage()!=null)
                        AppUtils.Companion.showAlertSnackbar(activity,responseData.getMessage());
                    else
                        AppUtils.Companion.showAlertSnackbar(activity, activity.getResources().getString(R.string.error_general));
                }
            }
        });

    }


    // =====================================================================
    // FORM BUILDING
    // =====================================================================

    /**
     * Builds the complete form layout dynamically from metadata.
     * 
     * <p>Iterates through all fields in metaModels and creates appropriate UI elements:
     * <ul>
     * <li>{@code text} → CustomEdittext with optional info message</li>
     * <li>{@code number} → digits-only CustomEdittext with optional value range hint</li>
     * <li>{@code DATE_RANGE_START_MONTH} → Dual month range picker</li>
     * <li>{@code date} → Single date picker</li>
     * <li>{@code select} → Dropdown with static options</li>
     * <li>{@code select-api} → Dropdown with options loaded from API</li>
     * </ul>
     * 
     * @return the constructed LinearLayout containing all fields
     */
    public LinearLayout buildLayout() {
        // Rows are added to this local layout. formLayout is assigned only after the loop, so code
        // that reads formLayout, such as dropdown callbacks and pickers, works only once
        // buildLayout has returned.
        LinearLayout mainLayout = new LinearLayout(activity);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // The previous field in metaModels order. A select-api field with a default but no options
        // uses its default to seed its first filter.
        FieldModel lastField = null;
        for (MetaModel meta : metaModels) {
            // The type is matched ignoring case. A field of any other type adds no row but still
            // becomes lastField.
            FieldModel field = meta.getField();
            if (field.getType().equalsIgnoreCase("text")) {
                CustomTextInputLayout textInputLayout = new CustomTextInputLayout(activity);
               String mandatory="";
                if (field.isRequired()) {
                    mandatory="";
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are 4dp on the sides and 10dp above and below, converted to pixels. The
                // number, date, select and select-api rows use the same values.
                params.setMargins((int)AppUtils.Companion.dpToPixels(4,activity), (int)AppUtils.Companion.dpToPixels(10, activity), (int)AppUtils.Companion.dpToPixels(4,activity), (int)AppUtils.Companion.dpToPixels(10, activity));
                textInputLayout.setLayoutParams(params);

                CustomEdittext editText = new CustomEdittext(activity);
                // Here the hint goes on the edit text, while the other types set it on the layout.
                // The label passes through DateFieldHelper.mapToRspKey and getLbl before it is
                // shown.
                editText.setHint(DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(field.getLabel()+mandatory)));
                editText.setText("");
                // Only the field whose dtoPath is flexFields.INDIC3 gets a length cap, equal to
                // its maxLength. Other text fields accept any length and rely on validateForm.
                if (field.getDtoPath()!=null && field.getDtoPath().equalsIgnoreCase("flexFields.INDIC3")){
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLength())});
                }

                // A default made of two double-quote characters counts as no default. Any other
                // default is shown through the same label lookup as the hint.
                if(field.getDefaultValue()!=null && !field.getDefaultValue().equalsIgnoreCase("\"\"")){
                    editText.setText(DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(field.getDefaultValue())));
                }
                // The layout's tag is the field name. Every later lookup by tag, in validation,
                // JSON building and dropdown callbacks, depends on it.
                textInputLayout.setTag(field.getName());

                LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                editText.setLayoutParams(textViewLayoutParams);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Only fields with liveValidation react. Each edit restarts a wait of
                        // liveDelayMs before the silent server check runs.
                        if (field.getLiveValidation()!=null){
                            try{
                                // Removing with a null token clears every pending callback on the
                                // shared handler, so typing in one text field also drops a check
                                // that another text field had queued.
                                handler.removeCallbacksAndMessages(null);
                                liveValidationTask= new Runnable() {
                                    @Override
                                    public void run() {
                                        // The Editable is read when the runnable runs, so the
                                        // check sees the text as it is after the pause. With
                                        // silent=true there is no loader and no error sheet, but
                                        // failures still show a snackbar.
                                        validateRemote(editable.toString(), field.getLiveValidation().getKey(),field.getLiveValidation().getParams(), new LiveValidationListener() {
                                            @Override
                                            public void isErrorFound(boolean liveValidationFound) {
                                                // On rejection, a red note is added under the edit
                                                // text unless one is already there. On acceptance,
                                                // the note is removed. The check relies on the
                                                // layout holding one child normally and two while
                                                // the note shows.
                                                if (liveValidationFound) {
                                                    CustomTextView errorTextView = new CustomTextView(activity);
                                                    errorTextView.setText(activity.getString(R.string.coupon_code_note));
                                                    errorTextView.setTextColor(activity.getResources().getColor(R.color.red));
                                                    LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    errorTextView.setLayoutParams(textViewLayoutParams);
                                                    if(textInputLayout.getChildCount() == 1)
                                                        textInputLayout.addView(errorTextView, textViewLayoutParams);
                                                } else {
                                                    if(textInputLayout.getChildCount() == 2)
                                                        textInputLayout.removeViewAt(1);
                                                }
                                            }
                                        },true);
                                    }
                                };
                                handler.postDelayed(liveValidationTask, liveDelayMs);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });

                // A disabled field still shows its default, and the JSON builders still read its
                // text.
                if (field.isEditable()){
                    editText.setClickable(true);
                    editText.setEnabled(true);
                }else {
                    editText.setClickable(false);
                    editText.setEnabled(false);
                }
                textInputLayout.addView(editText, textViewLayoutParams);
               // With an info message, a second row with the same tag is added right after the
               // field. Its -14dp top margin pulls the message up under the field. Lookups by this
               // field's tag can reach that row too, and it holds a text view instead of an edit
               // text.
               if (field.getFieldInfo()!= null){
                    if(field.getFieldInfo().getMessage()!=null) {
                        CustomTextView messageTextView = new CustomTextView(activity);
                        messageTextView.setText(field.getFieldInfo().getMessage());
                        messageTextView.setTextColor(activity.getResources().getColor(R.color.ocher));
                        CustomTextInputLayout textMessageInputLayout = new CustomTextInputLayout(activity);
                        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        messageParams.setMargins((int)AppUtils.Companion.dpToPixels(8,activity), (int)AppUtils.Companion.dpToPixels(-14, activity), (int)AppUtils.Companion.dpToPixels(8,activity), (int)AppUtils.Companion.dpToPixels(10, activity));
                        textMessageInputLayout.setLayoutParams(messageParams);

                        textMessageInputLayout.setTag(field.getName());
                        LinearLayout.LayoutParams messageTextViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        messageTextView.setLayoutParams(messageTextViewLayoutParams);
                        textMessageInputLayout.addView(messageTextView, messageTextViewLayoutParams);

                        mainLayout.addView(textInputLayout, params);
                        mainLayout.addView(textMessageInputLayout, messageParams);
                    }
                }else {
                    mainLayout.addView(textInputLayout, params);

                }

            } else if (field.getType().equalsIgnoreCase("number")) {
                CustomTextInputLayout textInputLayout = new CustomTextInputLayout(activity);
                // A range suffix is added to the hint only when a unit exists and both bounds are
                // nonzero. For example, unit U with min 10 and max 500 gives " (U 10 and U 500 )".
                String valueLimit="";
                if(field.getValueUnit()!=null && field.getMinValue()!=0 && field.getMaxValue()!=0) {
                    valueLimit=" ("+field.getValueUnit()+ " "+field.getMinValue()+" and "+field.getValueUnit()+ " "+field.getMaxValue()+" )";
                }
                String mandatory="";
                if (field.isRequired()) {
                    mandatory="";
                }

                textInputLayout.setHint(DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(field.getLabel()+valueLimit+mandatory)));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins((int)AppUtils.Companion.dpToPixels(4,activity), (int)AppUtils.Companion.dpToPixels(10, activity), (int)AppUtils.Companion.dpToPixels(4,activity), (int)AppUtils.Companion.dpToPixels(10, activity));
                textInputLayout.setLayoutParams(params);

                CustomEdittext editText = new CustomEdittext(activity);
                // The default goes through the label lookup, as for text fields. It is set before
                // the digits filter is installed, so the filter never checks it.
                if(field.getDefaultValue()!=null){
                    editText.setText(DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(field.getDefaultValue())));
                }
                textInputLayout.setTag(field.getName());

                LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                editText.setLayoutParams(textViewLayoutParams);
                // The phone keypad is shown, and digitsFilter then rejects any input that is not
                // all digits.
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setFilters(new InputFilter[]{digitsFilter});

                textInputLayout.addView(editText, textViewLayoutParams);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change cancels the previous timer and schedules a new 500 ms task.
                        // The task runs on the Timer's own background thread, not the UI thread,
                        // so onAmountTextWatcher is called off the main thread.
                        if(amountTimer!=null){
                            amountTimer.cancel();
                        }
                        amountTimer = new Timer();
                        amountTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (clearDependents && !useFlexFields) {
                                    listener.onAmountTextWatcher();
                                }
                            }
                        }, 500);

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }

                });
                if (field.isEditable()){
                    editText.setClickable(true);
                    editText.setEnabled(true);
                }else {
                    editText.setClickable(false);
                    editText.setEnabled(false);
                }
                mainLayout.addView(textInputLayout, params);

            } else if (field.getType().equalsIgnoreCase("DATE_RANGE_START_MONTH")) {
                // The start and end fields sit side by side in a plain horizontal LinearLayout
                // tagged with the field name. The JSON builders tell this row apart by its type.
                LinearLayout monthLayout = new LinearLayout(activity);
                monthLayout.setOrientation(LinearLayout.HORIZONTAL);

                CustomTextInputLayout monthContentLayoutEdd = new CustomTextInputLayout(activity);
                monthContentLayoutEdd.setHint("START MONTH");
                // Both month boxes are 300 pixels wide, a raw pixel size with no dp conversion.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins((int)AppUtils.Companion.dpToPixels(16,activity), (int)AppUtils.Companion.dpToPixels(10,activity), (int)AppUtils.Companion.dpToPixels(10,activity), (int)AppUtils.Companion.dpToPixels(10,activity));
                monthContentLayoutEdd.setLayoutParams(params);
                monthContentLayoutEdd.setOrientation(LinearLayout.HORIZONTAL);

                // The tag 11111 marks the start edit text. The comparison search and both JSON
                // builders find the start month by this tag.
                fromMonthField = new CustomEdittext(activity);
                LinearLayout.LayoutParams textViewLayoutParamsEdd = new LinearLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT);
                fromMonthField.setLayoutParams(textViewLayoutParamsEdd);
                fromMonthField.setTag("11111");
                // The field cannot take focus, so a tap runs the click listener instead of opening
                // the keyboard.
                fromMonthField.setFocusable(false);
                monthContentLayoutEdd.addView(fromMonthField,textViewLayoutParamsEdd);

                CustomTextInputLayout monthContentLayout = new CustomTextInputLayout(activity);
                monthContentLayout.setHint("END MONTH");
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.setMargins((int)AppUtils.Companion.dpToPixels(1,activity), (int)AppUtils.Companion.dpToPixels(10,activity), (int)AppUtils.Companion.dpToPixels(0,activity), (int)AppUtils.Companion.dpToPixels(10,activity));
                monthContentLayout.setLayoutParams(params2);
                monthContentLayout.setOrientation(LinearLayout.HORIZONTAL);

                toMonthField = new CustomEdittext(activity);
                LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT);
                toMonthField.setLayoutParams(textViewLayoutParams);
                toMonthField.setTag("22222");
                toMonthField.setFocusable(false);
                monthContentLayout.addView(toMonthField,textViewLayoutParams);
                monthLayout.addView(monthContentLayoutEdd,params);
                monthLayout.addView(monthContentLayout,params2);
                monthLayout.setTag(field.getName());
                // The row is added before its defaults and listeners are set. That is why the
                // comparison loop below stops short of the last child: this row must not match
                // itself.
                mainLayout.addView(monthLayout);

                // A default start month in MM/yyyy, together with the range from
                // additionalValidations, produces the end month. Any parse or lookup failure is
                // printed, and the fields keep whatever was set before the failure.
                if(field.getDefaultValue()!=null){
                    try{
                        String startMonth=field.getDefaultValue();
                        int monthGap=Integer.parseInt(field.getAdditionalValidations().get("range")) ;
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
                        Date date = sdf.parse(startMonth);

                        String[] parts = startMonth.split("/");

                        int startMonthNumber  = Integer.parseInt(parts[0]);
                        int toYear = Integer.parseInt(parts[1]);

                        int toMonth = 0;
                        String toDate="";

                        // End month of the range is start month + range - 1, rolling over into the next year
                        if((startMonthNumber+monthGap)/12!=0){
                            // Example: start 10/Y with range 6 gives 16 % 12 = 4, so endMonth is 3
                            // and the end is 3/(Y+1), October to March. Start 7 gives toMonth 1
                            // and endMonth 0, hence 12/Y. Start 6 gives toMonth 0 and endMonth -1,
                            // so toMonth becomes 1 and the end is 11/Y.
                            toMonth=((startMonthNumber+monthGap)%12);
                            toYear=toYear+1;
                            int endMonth=toMonth-1;
                            if(endMonth==0){
                                toYear=toYear-1;
                                toDate="12/"+toYear;
                            }else if(endMonth<0){
                                toMonth=toMonth+1;
                                toYear=toYear-1;
                                toDate=(12-toMonth)+"/"+toYear;
                            }else{
                                toDate=endMonth+"/"+toYear;
                            }
                        }else{
                            // Example: start 03/Y with range 6 gives toMonth 9 and end 8/Y, March
                            // to August inclusive. The computed end month has no leading zero.
                            toMonth=(startMonthNumber+monthGap);
                            toDate=(toMonth-1)+"/"+toYear;
                        }


                        // The start shows the default through the label lookup, while the end
                        // shows the computed text directly.
                        fromMonthField.setText(DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(field.getDefaultValue())));
                        toMonthField.setText(toDate);


                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH);
                        Date defaultDate=dateFormat.parse(field.getDefaultValue());
                        Date lteqDate=dateFormat.parse(field.getAdditionalValidations().get("lteq"));
                        Date givenDate=dateFormat.parse(field.getAdditionalValidations().get(""));
                        givenDate.setMonth(givenDate.getMonth()+1);
                        // A default later than the lteq month puts an error on the start field and
                        // shows a toast. Both fields keep their values.
                        if(defaultDate.after(lteqDate)){
                            fromMonthField.setError("Invalid date");
                            AppUtils.Companion.showToast(activity,"Invalid Date",false);
                        }

                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
                // Each date range field has its own helper. Its initial date and comparison value
                // are shared by the start and end click listeners.
                DateFieldHelper dateFieldHelper = new DateFieldHelper();
                String comparison = dateFieldHelper.getComparisonValue(activity, field);
                // A comparison without "/" names another field: an earlier row with that tag sets
                // the picker's initial date, and if no row matches, nothing is set. A null
                // comparison, or one that contains "/", starts the picker at today.
                if(comparison!=null && !comparison.contains("/")){
                    if(mainLayout.getChildCount()>0){

                        // The loop stops before the last child, which is the row just added for
                        // this field.
                        for(int x=0;x<mainLayout.getChildCount()-1;x++){
                            if(mainLayout.getChildAt(x).getTag().equals(comparison)){
                                if(mainLayout.getChildAt(x) instanceof LinearLayout) {
                                    LinearLayout monthLayout2 = (LinearLayout)mainLayout.getChildAt(x);
                                    int sizeChildren=monthLayout2.getChildCount();

                                    for(int y=0;y<sizeChildren;y++){
                                        View view=monthLayout2.getChildAt(y);
                                        // Inside a month row, only the child whose edit text has
                                        // the tag 11111 counts.
                                        if(view instanceof CustomTextInputLayout && "11111".equals(((CustomTextInputLayout)view).getEditText().getTag())) {
                                            EditText editText2 = (CustomEdittext) ((CustomTextInputLayout)view).getEditText();
                                            if(editText2.getText()!=null){
                                                dateFieldHelper.setInitialDate(comparison);
                                            }
                                        }
                                    }
                                }else  if(mainLayout.getChildAt(x) instanceof CustomEdittext) {
                                    EditText editText2 = (CustomEdittext) mainLayout.getChildAt(x);
                                    if(editText2.getText()!=null){
                                        dateFieldHelper.setInitialDate(comparison);
                                    }
                                }
                            }
                        }
                    }
                }else{
                    dateFieldHelper.setInitialDate("today");
                }
                if (field.isEditable()){
                    fromMonthField.setClickable(true);
                    fromMonthField.setEnabled(true);
                }else {
                    fromMonthField.setClickable(false);
                    fromMonthField.setEnabled(false);
                }
                // The start field's pick goes through DateRangeCallback, which may run live
                // validation before the listener hears of it.
                fromMonthField.setOnClickListener(new FromMonthClickListener(this, dateFieldHelper, field, comparison));
                if (field.isEditable()){
                    toMonthField.setClickable(true);
                    toMonthField.setEnabled(true);
                }else {
                    toMonthField.setClickable(false);
                    toMonthField.setEnabled(false);
                }

                // The end field opens the same picker, but its pick fills both fields and notifies
                // the listener directly, with no live validation.
                toMonthField.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // formLayout is read inside onClick, so the value passed is the one
                            // buildLayout set at its end.
                            dateFieldHelper.showMonthPicker(activity, field, metaModels , comparison, FormFieldBuilder.this, new DateFieldHelper.MonthSelectListener() {


                                @Override
                                public void onMonthSelected(String fromMonth, String toMonth) {
                                    fromMonthField.setText(fromMonth);
                                    toMonthField.setText(toMonth);

                                    if (clearDependents && !useFlexFields) {
                                        listener.onDateRangeSelected();
                                    }
                                }
                            },formLayout);
                    }
                });

            }else if (field.getType().equalsIgnoreCase("date")) {
                CustomTextInputLayout textInputLayout = new CustomTextInputLayout(activity);
                textInputLayout.setHint(DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(field.getLabel())));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins((int)AppUtils.Companion.dpToPixels(4,activity), (int)AppUtils.Companion.dpToPixels(10, activity), (int)AppUtils.Companion.dpToPixels(4,activity), (int)AppUtils.Companion.dpToPixels(10, activity));
                textInputLayout.setLayoutParams(params);

                CustomEdittext editText = new CustomEdittext(activity);
                LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                editText.setLayoutParams(textViewLayoutParams);
                textInputLayout.setTag(field.getName());

                // The field cannot take focus, so a tap opens the date picker instead of the
                // keyboard.
                editText.setFocusable(false);
                if(field.getDefaultValue()!=null){
                    // The default is shown as given, without the label lookup used by the other
                    // types.
                    editText.setText(field.getDefaultValue());
                }
                textInputLayout.addView(editText,textViewLayoutParams);

                DateFieldHelper dateFieldHelper = new DateFieldHelper();
                String comparison = dateFieldHelper.getComparisonValue(activity, field);
                if(comparison!=null && !comparison.contains("/")){
                    if(mainLayout.getChildCount()>0){

                        for(int x=0;x<mainLayout.getChildCount()-1;x++){
                            if(mainLayout.getChildAt(x).getTag().equals(comparison)){

                                    EditText editText2 = ((CustomTextInputLayout)mainLayout.getChildAt(x)).getEditText();
                                    if(editText2.getText()!=null){
                                        dateFieldHelper.setInitialDate(comparison);
                                    }

                            }
                        }
                    }
                }else{
                    dateFieldHelper.setInitialDate("today");
                }

                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dateFieldHelper.showDatePicker(activity, field,metaModels, comparison, FormFieldBuilder.this, new DateFieldHelper.DateSelectListener() {

                            @Override
                            public void onDateSelected(String date, Calendar calendar) {
                                // The picker returns dd/MM/yyyy, and a format rule rewrites it.
                                // "DD" becomes "dd" because SimpleDateFormat reads D as day of
                                // year. For example, DD-MM-yyyy becomes dd-MM-yyyy.
                                String dateFormat = "dd/MM/yyyy";
                                if (field.getAdditionalValidations().get("format") != null) {
                                    if (field.getAdditionalValidations().get("format").contains("DD")) {
                                        dateFormat = field.getAdditionalValidations().get("format").replaceAll("DD", "dd");
                                    } else {
                                        dateFormat = field.getAdditionalValidations().get("format");
                                    }
                                }

                                SimpleDateFormat dateFormatInsert = new SimpleDateFormat(dateFormat);
                                // The text keeps the configured format, and the populateJson
                                // methods send it unchanged.
                                date= AppUtils.Companion.reformatDateWithPatterns(date,"dd/MM/yyyy",dateFormat);
                                editText.setText(date);
                            }

                            }, formLayout);

                    }
                });

                mainLayout.addView(textInputLayout,params);
            } else if (field.getType().equalsIgnoreCase("select")) {
                CustomTextInputLayout textInputLayout = new CustomTextInputLayout(activity);
                textInputLayout.setHint(DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(field.getLabel())));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins((int)AppUtils.Companion.dpToPixels(4,activity), (int)AppUtils.Companion.dpToPixels(10, activity), (int)AppUtils.Companion.dpToPixels(4,activity), (int)AppUtils.Companion.dpToPixels(10, activity));
                textInputLayout.setLayoutParams(params);

                    CustomEdittext editText = new CustomEdittext(activity);
                    // A down-arrow drawable at the end of the field marks it as a dropdown.
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_down_arrow_spinner), null);

                    textInputLayout.setTag(field.getName());
                    LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    editText.setLayoutParams(textViewLayoutParams);
                    // Options without a value model or its description are left out. This list is
                    // built once, here, so later changes to the field's possible values never
                    // reach this dropdown.
                    ArrayList<PossibleValuesModel> dialogPossibleValues = new ArrayList<>();
                    if(field.getPossibleValues()!=null && field.getPossibleValues().size()>0){
                        for(PossibleValuesModel possibleValuesModel:field.getPossibleValues()){
                            if(possibleValuesModel.getValueModel() !=null && possibleValuesModel.getValueModel().getAmieceDescription()!=null) {
                                dialogPossibleValues.add(possibleValuesModel);
                            }

                        }
                    }
                    String fieldLabel=field.getName();
                    // On a form with a single field, a single option is chosen at once and
                    // recorded.
                    if(metaModels.size()==1){
                        if(field.getPossibleValues().size()==1){
                            editText.setText(field.getPossibleValues().get(0).getOptLable());
                            selectedValues.put(field.getName(),field.getPossibleValues().get(0));
                        }
                    }
                    // A default picks the option with that id, ignoring case. If several match,
                    // the last one wins.
                    if(field.getDefaultValue()!=null){
                        if (field.getPossibleValues()!=null && field.getPossibleValues().size()>0) {
                            for(PossibleValuesModel possibleValuesModel:field.getPossibleValues()){
                                if(field.getDefaultValue().equalsIgnoreCase(possibleValuesModel.getId())){
                                        editText.setText(possibleValuesModel.getOptLable());
                                        selectedValues.put(field.getName(),possibleValuesModel);
                                }
                            }
                        }
                    }

                    if (field.isEditable()){
                        editText.setClickable(true);
                        editText.setEnabled(true);
                    }else {
                        editText.setClickable(false);
                        editText.setEnabled(false);
                    }
                    // The field cannot take focus, so a tap opens the dropdown instead of the
                    // keyboard.
                    editText.setFocusable(false);
                    textInputLayout.addView(editText, textViewLayoutParams);

                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // fieldName is set before the dialog is built, so the selection
                            // callback fills this row.
                            fieldName = meta.getField().getName();
                            dialog = new Dialog(activity);
                            if (dialog != null) {
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                String editTextValue="";
                                if(!TextUtils.isEmpty(editText.getText())) {
                                    editTextValue = editText.getText().toString();
                                }
                                // A new SpinnerDialog is created for each click. Nothing opens
                                // when no option passed the filter.
                                createDropdownDialog();

                                ArrayList<PossibleValuesModel> filteredData = new ArrayList<>();
                                for (PossibleValuesModel model : dialogPossibleValues) {
                                    filteredData.add(model);
                                }
                                if (filteredData.size() > 0) {
                                    dropdownDialog.showPossibleValues(filteredData, field.getName(),field.getLabel());
                                }
                            }
                        }
                    });


                mainLayout.addView(textInputLayout,params);
            }else if (field.getType().equalsIgnoreCase("select-api")) {
                FieldModel parentField=meta.getField();

                for(MetaModel metaModel:metaModels){
                   if(metaModel.getField().getType().equalsIgnoreCase(field.getType())){
                       parentField=metaModel.getField();
                   }
                }

                CustomTextInputLayout textInputLayout = new CustomTextInputLayout(activity);
                textInputLayout.setHint(DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(field.getLabel())));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins((int)AppUtils.Companion.dpToPixels(4,activity), (int)AppUtils.Companion.dpToPixels(10, activity), (int)AppUtils.Companion.dpToPixels(4,activity), (int)AppUtils.Companion.dpToPixels(10, activity));
                    textInputLayout.setLayoutParams(params);
                    CustomEdittext editText = new CustomEdittext(activity);
                    textInputLayout.setTag(field.getName());
                    LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    editText.setLayoutParams(textViewLayoutParams);

                    // filteredValues is a field. Each select-api row replaces it with a new list
                    // during the build, and every click clears and refills the current list from
                    // the clicked field's possible values, read at click time.
                    filteredValues = new ArrayList<>();
                    if(filteredValues.size()>0){
                        filteredValues.clear();
                    }
                    if(parentField.getPossibleValues()!=null && parentField.getPossibleValues().size()>0){
                        for(PossibleValuesModel possibleValuesModel:parentField.getPossibleValues()){
                            if(possibleValuesModel.getValueModel() !=null && possibleValuesModel.getValueModel().getAmieceDescription()!=null) {
                                filteredValues.add(possibleValuesModel);
                            }

                        }
                    }
                    String fieldLabel=parentField.getName();
                    // On a form with a single field, a single option is chosen at once and
                    // recorded.
                    if(metaModels.size()==1){
                        if(parentField.getPossibleValues().size()==1){
                            editText.setText(parentField.getPossibleValues().get(0).getOptLable());
                            selectedValues.put(parentField.getName(),parentField.getPossibleValues().get(0));
                        }
                    }
                    // With a default but no options loaded, and an earlier field present, the
                    // first filter takes the earlier field's default and the options are fetched.
                    // The field must then have at least one filter. When the response arrives,
                    // loadDropdownValues selects the default by id.
                    if(parentField.getDefaultValue()!=null){
                        if (parentField.getPossibleValues()!=null) {
                            for(PossibleValuesModel possibleValuesModel:parentField.getPossibleValues()){
                                if(parentField.getDefaultValue().equalsIgnoreCase(possibleValuesModel.getId())){
                                    editText.setText(possibleValuesModel.getOptLable());
                                    selectedValues.put(parentField.getName(),possibleValuesModel);
                                }
                            }
                        }else if (lastField!=null){
                            ApiOpts eventObj = field.getApiOpts();
                            List<Filter> filter = eventObj.getFilter();
                            filter.get(0).setValue(lastField.getDefaultValue());
                            eventObj.setFilter(filter);
                            // The success callback searches formLayout for this row, and
                            // buildLayout sets formLayout only at its end.
                            loadDropdownValues(eventObj,field.getName(),field.getDefaultValue(),parentField.getName());
                        }
                    }
                    editText.setFocusable(false);
                    textInputLayout.addView(editText, textViewLayoutParams);

                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fieldName = meta.getField().getName();

                            // The list is rebuilt on every click, so options that
                            // loadFilteredValues stored after the build appear here.
                            if (filteredValues.size() > 0) {
                                filteredValues.clear();
                            }
                            FieldModel filterField=meta.getField();
                            for (MetaModel metaModel : metaModels) {
                                if (metaModel.getField().getType().equalsIgnoreCase(field.getType())) {
                                    filterField=meta.getField();
                                }
                            }
                            if (filterField.getPossibleValues() != null && filterField.getPossibleValues().size() > 0) {
                                for (PossibleValuesModel possibleValuesModel : filterField.getPossibleValues()) {
                                    if (possibleValuesModel.getValueModel() != null && possibleValuesModel.getValueModel().getAmieceDescription() != null) {
                                        filteredValues.add(possibleValuesModel);
                                    }
                                }
                            }
                            dialog = new Dialog(activity);
                            if (dialog != null) {
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                String editTextValue = "";
                                if (!TextUtils.isEmpty(editText.getText())) {
                                    editTextValue = editText.getText().toString();
                                }
                                createDropdownDialog();

                                ArrayList<PossibleValuesModel> filteredData = new ArrayList<>();
                                for (PossibleValuesModel model : filteredValues) {
                                    filteredData.add(model);
                                }
                                if (filteredData.size() > 0) {
                                    dropdownDialog.showPossibleValues(filteredData, field.getName(), field.getLabel());
                                }
                            }
                        }
                    });
                mainLayout.addView(textInputLayout,params);

            }
            // Recorded for every field, whatever its type.
            lastField=field;
        }
        // From here on, formLayout is what the callbacks, pickers and getFieldValue search.
        formLayout=mainLayout;
        return mainLayout;
    }

    /**
     * An insertion is accepted only when every character is a digit. Returning null keeps the
     * input, and returning an empty string drops the whole chunk, so pasting 12a3 inserts nothing.
     * As a field initializer, it is set up before the constructor body runs, so it is ready before
     * buildLayout.
     */
    InputFilter digitsFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Character.isDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Returns the text of the first text-input row whose tag contains eventName, but only when
     * some field has a validation rule with a non-empty pattern. Otherwise it returns null.
     */
    public String getFieldValue(String eventName){
        for(MetaModel meta:metaModels) {
            if(meta.getField().getValidationRegexModel()!=null){
                ArrayList<ValidationRegex> validationRegexModelArrayList = meta.getField().getValidationRegexModel();
                for (ValidationRegex validationRegexModel : validationRegexModelArrayList) {
                    if (!TextUtils.isEmpty(validationRegexModel.getValue())) {
                        if(formLayout.getChildCount() > 0) {
                            for (int x = 0; x < formLayout.getChildCount(); x++) {
                                String tag = formLayout.getChildAt(x).getTag().toString();
                                // contains also matches a tag that merely includes eventName, so
                                // amount would also find a row tagged amountLocal.
                                if(tag.contains(eventName)) {
                                    if (formLayout.getChildAt(x) instanceof CustomTextInputLayout) {
                                        EditText editText = (CustomEdittext) ((CustomTextInputLayout) formLayout.getChildAt(x)).getEditText();
                                        return editText.getText().toString();
                                    }
                                }
                            }
                        }

                    }
                }
            }

        }
        return null;
    }

    /**
     * Writes every field that has a dtoPath into jsonObject and returns that same object. For a
     * path a.b, the first pass puts an empty object under a if a is absent, and the second pass
     * writes the row's value under b inside it. A one-part path only creates an empty object.
     * Values are read from the given layout by matching each child's tag to the field name.
     */
    public JSONObject populateJson(LinearLayout field, JSONObject jsonObject) {
        Gson gson = new Gson();

        for (MetaModel meta : metaModels) {
            String path = meta.getField().getDtoPath();
            if(!TextUtils.isEmpty(path)) {
                String[] array = path.split("\\.");
                JSONObject flexFieldsObject = new JSONObject();
                for (int i = 0; i < array.length; i++) {
                    // A part is treated as a parent when it comes first or when the previous part
                    // is not a top-level key. Otherwise the value is written into the object
                    // stored under the first part.
                    if (i == 0 || !jsonObject.has(array[i - 1])) {
                        // If it's the first or if the parent node doesn't exist, create it
                        try {
                            if (!jsonObject.has(array[i])) {
                                jsonObject.put(array[i], flexFieldsObject);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Add to the existing node
                        try {
                            // This is always the top-level object of the first part, whatever the
                            // depth of the path.
                            flexFieldsObject = jsonObject.getJSONObject(array[0]);
                            if (field.getChildCount() > 0) {
                                for (int x = 0; x < field.getChildCount(); x++) {
                                    if (field.getChildAt(x).getTag().equals(meta.getField().getName())) {
                                        if (field.getChildAt(x) instanceof CustomTextInputLayout) {
                                            EditText editText = (CustomEdittext) ((CustomTextInputLayout) field.getChildAt(x)).getEditText();
                                            if(editText.getText()!=null) {
                                                if (meta.getField().getType().equalsIgnoreCase("text")) {
                                                    if (useFlexFields) {
                                                        // With flex fields on, text is keyed by the field
                                                        // name instead of the last path part.
                                                        flexFieldsObject.put(meta.getField().getName(), editText.getText());
                                                        jsonObject.put(array[0], flexFieldsObject);
                                                    } else {
                                                        flexFieldsObject.put(array[i], editText.getText());
                                                        jsonObject.put(array[0], flexFieldsObject);
                                                    }
                                                } else if (meta.getField().getType().equalsIgnoreCase("date")) {
                                                    try {
                                                        String formattedDate = editText.getText().toString();
                                                        flexFieldsObject.put(array[i], formattedDate);
                                                        jsonObject.put(array[0], flexFieldsObject);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (meta.getField().getType().equalsIgnoreCase("select")) {
                                                    String jsonStr;

                                                    // When selectedValues is empty, an empty string is
                                                    // written. Otherwise the stored option's value model
                                                    // is serialized by Gson into a nested object. A
                                                    // field with no stored entry writes nothing.
                                                    if(selectedValues.size()==0){
                                                        flexFieldsObject.put(array[i], "");
                                                        jsonObject.put(array[0], flexFieldsObject);
                                                    }else{
                                                        for(int y=0;y<selectedValues.size();y++){

                                                            if(selectedValues.containsKey(field.getChildAt(x).getTag().toString())) {
                                                                selectedValue = (PossibleValuesModel) selectedValues.get(field.getChildAt(x).getTag().toString());
                                                                jsonStr = gson.toJson(selectedValue.getValueModel());
                                                                JSONObject valueModelObject = new JSONObject(jsonStr);
                                                                flexFieldsObject.put(array[i], valueModelObject);
                                                                jsonObject.put(array[0], flexFieldsObject);
                                                                // With flex fields on, the same object is also
                                                                // placed under a top-level flexFields key.
                                                                if (useFlexFields) {
                                                                    jsonObject.put("flexFields", flexFieldsObject);
                                                                }
                                                            }
                                                        }


                                                    }
                                                }   else if (meta.getField().getType().equalsIgnoreCase("select-api")) {
                                                    String jsonStr;

                                                    if(selectedValues.size()==0){
                                                        flexFieldsObject.put(array[i], "");
                                                        jsonObject.put(array[0], flexFieldsObject);
                                                    }else{
                                                        for(int y=0;y<selectedValues.size();y++){

                                                            if(selectedValues.containsKey(field.getChildAt(x).getTag().toString())) {
                                                                selectedValue = (PossibleValuesModel) selectedValues.get(field.getChildAt(x).getTag().toString());
                                                                jsonStr = gson.toJson(selectedValue.getValueModel());
                                                                JSONObject valueModelObject = new JSONObject(jsonStr);
                                                                flexFieldsObject.put(array[i], valueModelObject);
                                                                jsonObject.put(array[0], flexFieldsObject);
                                                                if (useFlexFields) {
                                                                    jsonObject.put("flexFields", flexFieldsObject);
                                                                }
                                                            }
                                                        }

                                                    }
                                                } else {
                                                    // Number fields, and any other type, write the edit
                                                    // text as is.
                                                    flexFieldsObject.put(array[i], editText.getText());
                                                    jsonObject.put(array[0], flexFieldsObject);
                                                }
                                            }
                                        } else if (field.getChildAt(x) instanceof LinearLayout) {
                                            // A month range row writes only its start month text,
                                            // under the last path part.
                                            LinearLayout monthLayout2 = (LinearLayout) field.getChildAt(x);


                                            for (int j = 0; j < monthLayout2.getChildCount(); j++) {
                                                EditText editText = (CustomEdittext) ((CustomTextInputLayout) monthLayout2.getChildAt(j)).getEditText();
                                                if (editText.getTag().equals("11111")) {
                                                    flexFieldsObject.put(array[i], editText.getText());
                                                    jsonObject.put(array[0], flexFieldsObject);
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (Exception e) {
                            // A failure on one path part is printed, and the loop goes on with the
                            // next part.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return jsonObject;
    }

    /**
     * Builds the request JSON the same way as populateJson, except for three things: empty text
     * fields are left out, select and select-api share one branch, and with flex fields on a text
     * path may have three parts.
     */
    public JSONObject populateJsonSkipEmpty(LinearLayout field, JSONObject jsonObject) {
        Gson gson = new Gson();

        for (MetaModel meta : metaModels) {
            String path = meta.getField().getDtoPath();
            if(!TextUtils.isEmpty(path)) {
                String[] array = path.split("\\.");
                JSONObject flexFieldsObject = new JSONObject();
                pathParts:
                for (int i = 0; i < array.length; i++) {
                    if (i == 0 || !jsonObject.has(array[i - 1])) {
                        // If it's the first or if the parent node doesn't exist, create it
                        try {
                            if (!jsonObject.has(array[i])) {
                                jsonObject.put(array[i], flexFieldsObject);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Add to the existing node
                        try {
                            flexFieldsObject = jsonObject.getJSONObject(array[0]);
                            if (field.getChildCount() > 0) {
                                for (int x = 0; x < field.getChildCount(); x++) {
                                    if (field.getChildAt(x).getTag().equals(meta.getField().getName())) {
                                        if (field.getChildAt(x) instanceof CustomTextInputLayout) {
                                            EditText editText = (CustomEdittext) ((CustomTextInputLayout) field.getChildAt(x)).getEditText();
                                            if(editText.getText()!=null) {
                                                if (meta.getField().getType().equalsIgnoreCase("text")) {
                                                    // Empty text writes nothing, so the key is absent
                                                    // instead of holding an empty value.
                                                    if (!TextUtils.isEmpty(editText.getText())) {
                                                        if (useFlexFields) {
                                                            // With two parts, the value goes under the second
                                                            // part. With three parts a.b.c, a new object {c:
                                                            // text} replaces whatever was at a.b, and the
                                                            // labeled break ends this path because the leaf is
                                                            // written. With flex fields on, other lengths write
                                                            // nothing.
                                                            if(array.length==2) {
                                                                flexFieldsObject.put(array[1], editText.getText());
                                                                jsonObject.put(array[0], flexFieldsObject);
                                                            }else if(array.length==3){
                                                                JSONObject leafObject = new JSONObject();
                                                                leafObject.put(array[2], editText.getText());
                                                                // nestedObject is the same object as
                                                                // flexFieldsObject, so the change is visible in
                                                                // jsonObject.
                                                                JSONObject nestedObject = flexFieldsObject;
                                                                nestedObject.put(array[1], leafObject);
                                                                jsonObject.put(array[0], nestedObject);
                                                                break pathParts;
                                                            }
                                                        } else {
                                                            flexFieldsObject.put(array[i], editText.getText());
                                                            jsonObject.put(array[0], flexFieldsObject);
                                                        }

                                                    }

                                                } else if (meta.getField().getType().equalsIgnoreCase("date")) {
                                                    // Date text goes in unchanged, even when it is
                                                    // empty.
                                                    try {
                                                        String formattedDate = editText.getText().toString();
                                                        flexFieldsObject.put(array[i], formattedDate);
                                                        jsonObject.put(array[0], flexFieldsObject);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (meta.getField().getType().equalsIgnoreCase("select") || meta.getField().getType().equalsIgnoreCase("select-api")) {
                                                    String jsonStr;

                                                    if(selectedValues.size()==0){
                                                        flexFieldsObject.put(array[i], "");
                                                        jsonObject.put(array[0], flexFieldsObject);
                                                    }else{
                                                        for(int y=0;y<selectedValues.size();y++){

                                                            if(selectedValues.containsKey(field.getChildAt(x).getTag().toString())) {
                                                                selectedValue = (PossibleValuesModel) selectedValues.get(field.getChildAt(x).getTag().toString());
                                                                jsonStr = gson.toJson(selectedValue.getValueModel());
                                                                JSONObject valueModelObject = new JSONObject(jsonStr);
                                                                flexFieldsObject.put(array[i], valueModelObject);
                                                                jsonObject.put(array[0], flexFieldsObject);
                                                                if (useFlexFields) {
                                                                    jsonObject.put("flexFields", flexFieldsObject);
                                                                }
                                                            }
                                                        }

                                                    }
                                                } else {
                                                    flexFieldsObject.put(array[i], editText.getText());
                                                    jsonObject.put(array[0], flexFieldsObject);
                                                }
                                            }
                                        } else if (field.getChildAt(x) instanceof LinearLayout) {
                                            LinearLayout monthLayout2 = (LinearLayout) field.getChildAt(x);


                                            for (int j = 0; j < monthLayout2.getChildCount(); j++) {
                                                EditText editText = (CustomEdittext) ((CustomTextInputLayout) monthLayout2.getChildAt(j)).getEditText();
                                                if (editText.getTag().equals("11111")) {
                                                    flexFieldsObject.put(array[i], editText.getText());
                                                    jsonObject.put(array[0], flexFieldsObject);
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return jsonObject;
    }

    /**
     * Checks fields in metadata order and returns the first error message, ready to show, or null
     * when none is found. Each field takes one of three paths: its validation rules, a minLength
     * rule for types outside the five standard ones, or type-based length and range checks. Rows
     * are found in the given layout by tag.
     */
    public String validateForm(LinearLayout linearLayout) {
        DateFieldHelper dateFieldHelper = new DateFieldHelper();
        String error=null;
        // The flag is shared by the whole form. Only the first grouped field that reaches the
        // group check runs it, and later grouped fields skip both the group check and the pattern
        // check.
        boolean isFirstFieldToValidate=true;

        for (MetaModel meta : metaModels) {

            if(meta.getField().getValidationRegexModel()!=null){
                ArrayList<ValidationRegex> validationRegexModelArrayList = meta.getField().getValidationRegexModel();
                if (validationRegexModelArrayList.size() > 0) {
                    for (ValidationRegex validationRegexModel : validationRegexModelArrayList) {
                        // Rules with an empty pattern are skipped.
                        if(!TextUtils.isEmpty(validationRegexModel.getValue())) {
                            if(linearLayout.getChildCount() > 0) {
                                for (int x = 0; x < linearLayout.getChildCount(); x++) {
                                    if (linearLayout.getChildAt(x).getTag().equals(meta.getField().getName())) {
                                        if(linearLayout.getChildAt(x) instanceof CustomTextInputLayout && ((CustomTextInputLayout) linearLayout.getChildAt(x)).getEditText() != null) {
                                            EditText editTextRegex = (CustomEdittext) ((CustomTextInputLayout) linearLayout.getChildAt(x)).getEditText();
                                            if(meta.getField().getGroupName()!=null && meta.getField().getGroupStrategy()!=null) {
                                                ArrayList<MetaModel> filteredGroupdedData=new ArrayList<>();
                                            if(isFirstFieldToValidate){
                                                //Check the strategy of the group
                                               final String groupName=meta.getField().getGroupName();
                                               final String groupStrategy=meta.getField().getGroupStrategy();
                                                // The group's members are all fields with the same
                                                // group name, ignoring case. labels collects "label,
                                                // " for each member.
                                                for(MetaModel metaModel:metaModels){
                                                   if(groupName.equalsIgnoreCase(metaModel.getField().getGroupName())){
                                                       filteredGroupdedData.add(metaModel);
                                                   }

                                               }
                                                StringBuilder labels = new StringBuilder();
                                                boolean isError=false;
                                                for (MetaModel filteredGroupdedDataList : filteredGroupdedData) {


                                                    labels.append(filteredGroupdedDataList.getField().getLabel() + ", ");
                                                    for (int z = 0; z < linearLayout.getChildCount(); z++) {
                                                      if (linearLayout.getChildAt(z).getTag().equals(filteredGroupdedDataList.getField().getName())) {
                                                    if (linearLayout.getChildAt(z) instanceof CustomTextInputLayout) {
                                                        EditText editTextRegex2 = (CustomEdittext) ((CustomTextInputLayout) linearLayout.getChildAt(z)).getEditText();
                                                        // isError becomes true when any member has text,
                                                        // which means the group is filled.
                                                        if(editTextRegex2.getText()!=null && (!TextUtils.isEmpty(editTextRegex2.getText().toString()))){
                                                         isError=true;
                                                        }

                                                    }

                                                    }
                                                    }
                                                }
                                                // Example: Phone and Email in an
                                                // ATLEAST_ONE_REQUIRED group, both empty, return
                                                // "Please enter atleast Phone, Email, ".
                                                if(groupStrategy.equalsIgnoreCase(ValidationRule.ATLEAST_ONE_REQUIRED.toString())) {
                                                    if (!isError) {
                                                        return "Please enter atleast " + labels.toString();
                                                    }
                                                }else{

                                                        // For any other strategy, this field must match the
                                                        // pattern, and DateFieldHelper.validateValue may
                                                        // then return an error specific to the rule.
                                                        if (editTextRegex.getText() != null && editTextRegex.getText().toString().matches(validationRegexModel.getValue())) {
                                                            error = dateFieldHelper.validateValue(activity,editTextRegex.getText().toString(), validationRegexModel.getKey(),linearLayout.getChildAt(x).getTag().toString());
                                                            if (error!=null){
                                                                return error;
                                                            }
                                                        } else {
                                                        return  activity.getString(R.string.enter_a_valid)+' '+DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(meta.getField().getLabel()));
                                                    }
                                                }
                                                    isFirstFieldToValidate=false;
                                            }
                                            } else{
                                                    // An ungrouped field must match the pattern, then
                                                    // pass validateValue, then pass the length rules.
                                                    if (editTextRegex.getText() != null && editTextRegex.getText().toString().matches(validationRegexModel.getValue())) {
                                                        error = dateFieldHelper.validateValue(activity,editTextRegex.getText().toString(), validationRegexModel.getKey(),linearLayout.getChildAt(x).getTag().toString());
                                                        if (error!=null){
                                                            return error;
                                                        }
                                                        // A length equal to minLength counts as valid and
                                                        // ends the row search for this rule.
                                                        if(editTextRegex.getText().toString().length() == meta.getField().getMinLength()){
                                                            break;
                                                        }else {
                                                            // Example: minLength 3 and maxLength 10 with 12
                                                            // characters returns "Label should be between 3 and
                                                            // 10 characters". When minLength equals maxLength,
                                                            // any other length gets "should be N characters". A
                                                            // maxLength of 0 means no length limit.
                                                            if (meta.getField().getMaxLength() != 0) {
                                                                if (meta.getField().getMinLength() == meta.getField().getMaxLength()) {
                                                                    error = meta.getField().getLabel() + " should be " + meta.getField().getMinLength() + " characters";
                                                                } else {
                                                                    if ((editTextRegex.getText().toString().length() > meta.getField().getMaxLength() || editTextRegex.getText().toString().length() < meta.getField().getMinLength()) && !editTextRegex.getText().toString().isEmpty())
                                                                        error = meta.getField().getLabel() + " should be between " + meta.getField().getMinLength() + " and " + meta.getField().getMaxLength() + " characters";
                                                                    else
                                                                        error = null;
                                                                }
                                                            } else {
                                                                error = null;

                                                            }

                                                            if (error != null) {
                                                                return error;
                                                            }
                                                            if (error != null) {
                                                                return error;
                                                            }
                                                        }
                                                    } else {
                                                        // A value that fails the pattern returns "enter a
                                                        // valid" followed by the mapped label.
                                                        return  activity.getString(R.string.enter_a_valid)+' '+DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(meta.getField().getLabel()));
                                                    }

                                            }

                                        }
                                    }

                                }
                            }

                        }
                    }
                } else {
                    // An empty rule list means there is no pattern. Only required fields are
                    // length-checked, and an empty required field gets the "enter a valid"
                    // message.
                    if(linearLayout.getChildCount() > 0) {
                        for(int x=0;x<linearLayout.getChildCount();x++){
                            if(linearLayout.getChildAt(x).getTag().equals(meta.getField().getName())){
                                if(linearLayout.getChildAt(x) instanceof CustomTextInputLayout && ((CustomTextInputLayout) linearLayout.getChildAt(x)).getEditText() != null) {
                                    EditText editTextRegex = (CustomEdittext) ((CustomTextInputLayout)linearLayout.getChildAt(x)).getEditText();
                                    if((editTextRegex!=null?editTextRegex.getText():null)!=null && !editTextRegex.getText().toString().matches("")){
                                        if (meta.getField().isRequired()) {
                                            if(editTextRegex.getText().toString().length() == meta.getField().getMinLength()){
                                                break;
                                            }else {
                                                if (meta.getField().getMaxLength() != 0) {
                                                    if (meta.getField().getMinLength() == meta.getField().getMaxLength()) {
                                                        error = meta.getField().getLabel() + " should be " + meta.getField().getMinLength() + " characters";
                                                    } else {
                                                        if ((editTextRegex.getText().toString().length() > meta.getField().getMaxLength() || editTextRegex.getText().toString().length() < meta.getField().getMinLength()))
                                                            error = meta.getField().getLabel() + " should be between" + meta.getField().getMinLength() + " and " + meta.getField().getMaxLength() + " characters";
                                                        else
                                                            error = null;
                                                    }
                                                } else {
                                                    error = null;

                                                }


                                                if (error != null) {
                                                    return error;
                                                }
                                            }
                                        } else {
                                            error = null;
                                        }
                                        if (error != null) {
                                            return error;
                                        }
                                    }else{
                                        if ((editTextRegex!=null?editTextRegex.getText():null)==null){
                                            return null;
                                        }else {
                                            if (meta.getField().isRequired()) {
                                                return  activity.getString(R.string.enter_a_valid)+' '+DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(meta.getField().getLabel()));

                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }

                }
            }else if(meta.getField().getMinLength() != 0 && (!meta.getField().getType().equalsIgnoreCase("SELECT") && !meta.getField().getType().equalsIgnoreCase("SELECT-API") && !meta.getField().getType().equalsIgnoreCase("DATE") && !meta.getField().getType().equalsIgnoreCase("TEXT") && !meta.getField().getType().equalsIgnoreCase("NUMBER"))) {

                // Reached with no rule list, a nonzero minLength and a type outside the five
                // standard ones. A required field whose length equals minLength returns null at
                // once, and so does any optional field, which ends validation for the rest of the
                // form.
                if(linearLayout.getChildCount() > 0) {
                    for(int x=0;x<linearLayout.getChildCount();x++){
                        if(linearLayout.getChildAt(x).getTag().equals(meta.getField().getName())){
                            if(linearLayout.getChildAt(x) instanceof CustomTextInputLayout) {
                                EditText editTextRegex = (CustomEdittext) ((CustomTextInputLayout)linearLayout.getChildAt(x)).getEditText();

                                if(meta.getField().isRequired()) {
                                    if(editTextRegex.getText()!=null) {

                                        if (editTextRegex.getText().toString().length() == meta.getField().getMinLength()) {
                                            return null;
                                        } else {
                                        if (meta.getField().getMinLength() == meta.getField().getMaxLength()) {
                                           error = "Length of " + meta.getField().getLabel() + " should be " + meta.getField().getMinLength() + " characters";
                                        } else {
                                               error = "Length of " + meta.getField().getLabel() + " should be between" + meta.getField().getMinLength() + " and " + meta.getField().getMaxLength() + " characters";
                                        }

                                    if(error!=null){
                                    return  error;
                                     }
                                }}else{
                                        error = activity.getString(R.string.enter_a_valid)+' '+DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(meta.getField().getLabel()));

                                    }
                                }else{
                                    return  null;

                                }
                            }
                        }
                    }
                }
            }else{
                // All other fields are checked by type. An empty required field of any type gets
                // the "enter a valid" message, while non-empty select and date rows pass.
                if(linearLayout.getChildCount() > 0) {
                    for(int x=0;x<linearLayout.getChildCount();x++){
                        if(linearLayout.getChildAt(x).getTag().equals(meta.getField().getName())){
                            if(linearLayout.getChildAt(x) instanceof CustomTextInputLayout) {
                                EditText editTextRegex = (CustomEdittext) ((CustomTextInputLayout)linearLayout.getChildAt(x)).getEditText();
                                if (editTextRegex != null) {
                                    if (editTextRegex.getText() != null && !editTextRegex.getText().toString().matches("")) {
                                        if (editTextRegex.getText() != null) {
                                            if (meta.getField().getType().equalsIgnoreCase("TEXT")) {
                                                // For TEXT with a length other than minLength,
                                                // optional fields pass, and required ones fail only
                                                // outside the range minLength to maxLength. A length
                                                // equal to minLength on the last layout row returns
                                                // null.
                                                if (editTextRegex.getText().toString().length() != meta.getField().getMinLength()) {
                                                    String lengthError = meta.getField().getMinLength() == meta.getField().getMaxLength()
                                                            ? "Length of " + meta.getField().getLabel() + " should be " + meta.getField().getMinLength() + " characters"
                                                            : "Length of " + meta.getField().getLabel() + " should be between" + meta.getField().getMinLength() + " and " + meta.getField().getMaxLength() + " characters";
                                                    if (!meta.getField().isRequired()) {
                                                        break;
                                                    }
                                                    if (editTextRegex.getText().toString().length() > meta.getField().getMaxLength() || editTextRegex.getText().toString().length() < meta.getField().getMinLength()) {
                                                        return lengthError;
                                                    }
                                                    error = null;
                                                } else if (x + 1 == linearLayout.getChildCount()) {
                                                    return null;
                                                }
                                            } else if (meta.getField().getType().equalsIgnoreCase("NUMBER")) {
                                                // A NUMBER without value bounds is checked by
                                                // length. With bounds, the message is the range
                                                // text. Example: unit U, bounds 10 and 500, a
                                                // required field holding 600: the parsed 600.0 is
                                                // above 500, so the field shows and returns "Label
                                                // should be between U 10 and U 500".
                                                if (meta.getField().getMinValue() == 0 && meta.getField().getMaxValue() == 0) {
                                                    if (editTextRegex.getText().toString().length() <= meta.getField().getMaxLength() && editTextRegex.getText().toString().length() >= meta.getField().getMinLength() || meta.getField().getMinLength() == 0 && meta.getField().getMaxLength() == 0) {
                                                        error = null;
                                                    } else {
                                                        error = meta.getField().getLabel() + " should be between " + meta.getField().getMinLength() + " and " + meta.getField().getMaxLength() + " characters";
                                                    }
                                                } else {
                                                    error = meta.getField().getLabel() + " should be between " + meta.getField().getValueUnit() + " " + meta.getField().getMinValue() + " and " + meta.getField().getValueUnit() + " " + meta.getField().getMaxValue();
                                                }
                                                // With a nonzero maxValue, optional numbers pass. A
                                                // required number with maxValue 0 keeps the length
                                                // result as its error.
                                                if (meta.getField().getMaxValue() != 0) {
                                                    if (meta.getField().isRequired()) {
                                                        if (Double.parseDouble(editTextRegex.getText().toString()) <= meta.getField().getMaxValue() && Double.parseDouble(editTextRegex.getText().toString()) >= meta.getField().getMinValue()) {
                                                            error = null;
                                                            break;
                                                        }
                                                        editTextRegex.setError(error);
                                                        return error;
                                                    }
                                                    error = null;
                                                    break;
                                                }
                                                if (!meta.getField().isRequired()) {
                                                    error = null;
                                                    break;
                                                }
                                                if (editTextRegex.getText().toString() == null && !TextUtils.isEmpty(editTextRegex.getText().toString())) {
                                                    if (editTextRegex.getText().toString().length() <= meta.getField().getMaxLength() && editTextRegex.getText().toString().length() >= meta.getField().getMinLength()) {
                                                        return null;
                                                    }
                                                    return error;
                                                }
                                            }
                                        } else {
                                            error = activity.getString(R.string.enter_a_valid)+' '+DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(meta.getField().getLabel()));
                                        }
                                        if (error != null) {
                                            return error;
                                        }
                                    } else if (meta.getField().isRequired()) {
                                        return activity.getString(R.string.enter_a_valid)+' '+DateFieldHelper.getLbl(activity, DateFieldHelper.mapToRspKey(meta.getField().getLabel()));
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        // Reached when no check returned early. It returns whatever value error was last given.
        return error;
    }

    /**
     * The current dropdown list for select-api rows. It is replaced for each select-api row during
     * buildLayout and cleared and refilled on each click.
     */
    ArrayList<PossibleValuesModel> filteredValues=null;
    /**
     * The ItemSelectionListener path works like the SpinnerDialog callback, but it neither clears
     * the next row nor updates dependent filters, so the dialog always closes when it exists.
     */
    @Override
    public void onItemSelected(Object selectedObject, String title) {
        if(selectedObject!=null && selectedObject instanceof PossibleValuesModel){
            selectedValue = (PossibleValuesModel) selectedObject;

            if(formLayout.getChildCount()>0){
                for(int x=0;x<formLayout.getChildCount();x++){
                    // The row is found by the fieldName that the last dropdown click set.
                    if(formLayout.getChildAt(x).getTag().equals(fieldName)){
                        if(formLayout.getChildAt(x) instanceof CustomTextInputLayout) {
                            EditText editText = (CustomEdittext) ((CustomTextInputLayout)formLayout.getChildAt(x)).getEditText();

                            if (editText != null) {
                                editText.setText(selectedValue.getOptLable());
                                selectedValues.put(fieldName, selectedValue);

                                if (dialog != null) {
                                    dialog.dismiss();
                                    if (clearDependents && !useFlexFields) {
                                        listener.onDropdownSelected(selectedValue);}
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}

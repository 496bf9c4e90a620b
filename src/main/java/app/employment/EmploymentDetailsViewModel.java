/*
 * Backs an employment-details form through data-bound observable fields. The constructor builds
 * the user's full name and currency quote name from the stored profile, installs the income-range
 * slider listener and starts loading. Loading is chained: the saved employment record is fetched
 * first, and then, after a success, a failure or an error, the designation list is fetched. That
 * list is matched against the saved designation id to preselect an entry and is used to build the
 * picker dialog. Submission checks the company name and that a designation is chosen, then sends
 * the designation id, company, file name, full name and the first identity image.
 */
package app.employment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.employmentDetails.activity.EmploymentDetailsActivity;
import com.evvato.amxremit.employmentDetails.model.DesignationModel;
import com.evvato.amxremit.employmentDetails.model.IncomeRangeModel;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.interfaces.ItemClickedListener;
import com.evvato.amxremit.widgets.widget.IndicatorSeekBar;
import com.evvato.amxremit.widgets.widget.SeekBarListener;
import com.evvato.amxremit.widgets.widget.SeekBarProgress;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.DesignationListFetcher;
import app.api.IncomeFetcher;
import app.api.IncomeUpdater;
import app.common.AppUtils;
import app.common.DialogManager;
import app.common.EventType;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;
import app.validation.InputValidator;

public class EmploymentDetailsViewModel implements ItemClickedListener {

    /**
     * Bitmap decoded from the first Base64 string passed to setIdentityFiles.
     */
    private Bitmap identityImage;
    /**
     * Holds "from-to" text written by the slider listener, for example "100-500".
     */
    public final ObservableField incomeRangeText = new ObservableField("");
    public final ObservableField currencyText = new ObservableField("");
    public final ObservableField companyName = new ObservableField();
    public final ObservableField fileName = new ObservableField();
    public final ObservableField designationName = new ObservableField();
    public final ObservableField maxLength=new ObservableField(10);
    public final ObservableField minIncome = new ObservableField(0f);
    public final ObservableField maxIncome = new ObservableField(0f);
    /**
     * Base64 identity images; only the first is submitted, and an empty list submits a null image.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Index applied once by the slider in place of its own position; -1 means nothing is pending,
     * and the listener resets it to -1 after use.
     */
    private int selectedIndex = -1;

    /**
     * Filled by each successful designation load and shown in the picker; elements are
     * DesignationModel instances.
     */
    private ArrayList designations = new ArrayList<DesignationModel>();
    /**
     * Indexed directly by the slider position, so every position the slider reports must be a
     * valid index here.
     */
    private ArrayList incomeRanges = new ArrayList<IncomeRangeModel>();
    private DesignationModel selectedDesignation = null;
    private IncomeRangeModel selectedIncomeRange = null;
    public final ObservableField incomeRangeSlider = new ObservableField();
    /**
     * Separate instance read only in the constructor for the name parts and the currency quote
     * name.
     */
    private AppSessionPrefs user;
    private String quoteName = null;
    private DialogManager loadingDialog;
    /**
     * First, middle and last names joined with single spaces, each part skipped when null; first
     * "A" and last "B" with no middle give "A B".
     */
    private StringBuffer fullName = new StringBuffer();
    private BaseActivity context;
    /**
     * Shared session instance, used when naming the identity file in setIdentityFiles.
     */
    private AppSessionPrefs userSession;
    /**
     * Created only in handleDesignations, after the designations list has been filled.
     */
    private SpinnerDialog designationDialog;
    /**
     * Saved designation id as text, "0" until the fetched record supplies one; it must stay
     * numeric because matching parses it with Integer.parseInt.
     */
    private String articleDetailId = "0";
    private String incomeRangeTo = "0";
    private String incomeRangeFrom = "0";

    public EmploymentDetailsViewModel(BaseActivity context) {
        this.context = context;
        user = new AppSessionPrefs();
        loadingDialog = new DialogManager(context);
        userSession = AppSessionPrefs.Companion.getInstance(context);
        if (user != null && user.getProfile() != null && user.getProfile().getFirstName() != null) {
            fullName.append(user.getProfile().getFirstName());
        }
        if (user != null && user.getProfile() != null && user.getProfile().getMiddleName() != null) {
            fullName.append(" " + user.getProfile().getMiddleName());
        }
        if (user != null && user.getProfile() != null && user.getProfile().getLastName() != null) {
            fullName.append(" " + user.getProfile().getLastName());
        }
        if (user != null && user.getProfile() != null && user.getProfile().getCurrencyModel() != null
                && user.getProfile().getCurrencyModel().getQuoteName() != null) {
            quoteName = user.getProfile().getCurrencyModel().getQuoteName();
        }
        // The slider listener is installed before loading starts, so it exists before any fetched
        // data arrives.
        setupIncomeRangeSlider();
        loadEmploymentDetails();
    }

    /**
     * Returns true only when every needed permission is already granted; otherwise it requests the
     * missing set and returns false, so the caller acts only on a later call. On API 33 and above
     * it asks for camera and audio, and below that it also asks for external storage. The request
     * code is the ordinal of an EventType constant, so the activity's permission-result handler
     * must use that same code.
     */
    private boolean hasMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_DENIED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(context,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO},
                        EventType.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST.ordinal());
                return false;
            } else {
                return true;
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_DENIED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(context,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO},
                        EventType.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST.ordinal());
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Builds the designation dialog without showing it; onDesignationClick shows it. A selection
     * stores the model and updates the bound designation name.
     */
    private void showDesignationPicker() {
        designationDialog = new SpinnerDialog(
                context,
                context.getResources().getString(R.string.label_designation),
                context.getResources().getString(R.string.btn_close));
        designationDialog.setCancelable(true);
        designationDialog.setSearchFocus(false);
        designationDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String selectedString) {
                selectedDesignation = (DesignationModel) item;
                designationName.set(((DesignationModel) item).getDesignationName());
            }
        });
    }

    private void setupIncomeRangeSlider() {
        incomeRangeSlider.set(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBarProgress seekBarProgress) {
                int position = seekBarProgress.position;
                // A pending preselected index is applied once instead of the slider position
                if(selectedIndex > 0) {
                    position = selectedIndex;
                    selectedIndex = -1;
                }
                // Throws if position is outside incomeRanges, so the slider range must match the
                // list size.
                DialogObject item = (DialogObject) incomeRanges.get(position);
                incomeRangeText.set(((IncomeRangeModel) item).getIncomeRangeFrom()
                        + "-" + ((IncomeRangeModel) item).getIncomeRangeTo());
                // The currency suffix is set only when the profile supplied a quote name;
                // otherwise it keeps its previous text, "" at first.
                if (quoteName != null) {
                    currencyText.set(" (" + quoteName + ") ");
                }
                selectedIncomeRange = (IncomeRangeModel) item;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    /**
     * Accepts only ASCII letters, digits and spaces, and the empty string matches because of the
     * *; "Acme 2" passes and "A&B" fails. s must be non-null.
     */
    public boolean isAlphanumeric(String s) {
        String pattern = "^[a-z A-Z0-9]*$";
        return s.matches(pattern);
    }

    public void loadDesignations() {
        // This local loader shadows the field, so each call shows and dismisses its own dialog.
        DialogManager loadingDialog = new DialogManager(context);
        loadingDialog.showLoaderDialog(context.getString(R.string.label_loading));
        new DesignationListFetcher().fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object data, ResponseData responseData) {
                handleDesignations(((JSONArray) data), responseData);
            }

            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            public void handleError(ApiError error) {
                loadingDialog.dismissDialogSafely();
            }

            public void handleDesignations(JSONArray object, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();
                Gson gson = new Gson();

                // Only a response id of "200" is accepted; the array is parsed element by element.
                if (object != null && responseData != null && responseData.getId().equals("200")) {
                    for (int i = 0; i < object.length(); i++) {
                        try {
                            // A JSONException skips just this element, and entries that parse
                            // without a designation name are dropped.
                            DesignationModel designation = gson.fromJson(object.getJSONObject(i).toString()
                                    , DesignationModel.class);
                            if (designation != null && designation.getDesignationName() != null) {
                                designations.add(designation);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Compares every entry with the saved id; if several match, the last one wins.
                    // With the default "0", only an entry whose id is 0 is preselected.
                    for(DialogObject designation : (ArrayList<DialogObject>)designations) {
                        long designationId = Integer.parseInt(articleDetailId);
                        if(designationId == ((DesignationModel)designation).getDesignationId()) {
                            selectedDesignation = (DesignationModel) designation;
                            designationName.set(selectedDesignation.getDesignationName());
                        }
                    }
                    // The dialog is created only after the list is filled, which
                    // onDesignationClick relies on.
                    showDesignationPicker();
                } else if (responseData != null && TextUtils.isEmpty(responseData.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(context,context.getString(R.string.error_general));
                }
            }
        });
    }

    @Override
    public void onItemClicked(DialogObject item) {
        if (item != null && item instanceof DesignationModel) {
            if (loadingDialog != null) {
                selectedDesignation = (DesignationModel) item;
                designationName.set(((DesignationModel) item).getDesignationName());
                loadingDialog.dismissDialogSafely();
            }

        }
    }

    /**
     * After a success, a failure or an error, this continues into loadDesignations, so the saved
     * designation id is known before matching.
     */
    public void loadEmploymentDetails() {
        DialogManager loadingDialog = new DialogManager(context);
        loadingDialog.showLoaderDialog(context.getString(R.string.label_loading));
        new IncomeFetcher().fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object data, ResponseData responseData) {
                handleEmploymentDetails(((JSONObject) data), responseData);
            }

            @Override
            public void onError(Object error) {
               handleError((ApiError) error);
            }

            public void handleError(ApiError error) {
                loadingDialog.dismissDialogSafely();
                loadDesignations();
            }

            public void handleEmploymentDetails(JSONObject object, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();
                // Only a response named "SUCCESS" is read.
                if (object != null && responseData != null && responseData.getName().equals("SUCCESS")) {
                    try {
                        // getString throws when a key is absent, and the catch below then skips
                        // all the remaining keys. A JSON null comes back as the text "null", which
                        // is treated as absent here.
                        if(object.getString("companyName") != null && !object.getString("companyName").equals("null")) {
                            companyName.set(object.getString("companyName"));
                        }
                        if(object.getString("fileName") != null && !object.getString("fileName").equals("null")) {
                            fileName.set(object.getString("fileName"));
                        }
                        if(object.getString("articleDetailId") != null && !object.getString("articleDetailId").equalsIgnoreCase("null")) {
                            articleDetailId = object.getString("articleDetailId");
                        }
                        // These two keys use isNull instead, so a missing or null value leaves the
                        // "0" default.
                        if(!object.isNull("incomeRangeTo"))incomeRangeTo = object.getString("incomeRangeTo");
                        if(!object.isNull("incomeRangeFrom"))incomeRangeFrom = object.getString("incomeRangeFrom");
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                } else if (responseData != null && TextUtils.isEmpty(responseData.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(context, context.getString(R.string.error_general));
                }
                // Runs after articleDetailId is set, so the preselection in handleDesignations
                // uses the fetched id.
                loadDesignations();
            }
        });
    }

    /**
     * Requires selectedDesignation to be non-null, which onSubmitClick checks before calling.
     */
    public void submitEmploymentDetails() {
        DialogManager loadingDialog = new DialogManager(context);
        loadingDialog.showLoaderDialog(context.getString(R.string.label_loading));
        String image = null;
        if(fileList.size() > 0) {
            image = fileList.get(0);
        }

        new IncomeUpdater(String.valueOf(selectedDesignation.getDesignationId())
                , (String) companyName.get(), (String) fileName.get(),fullName.toString(),image).submit(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object data, ResponseData responseData) {
                handleSubmitResponse(((JSONObject) data),responseData);
            }

            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            public void handleError(ApiError error) {
                loadingDialog.dismissDialogSafely();
            }

            public void handleSubmitResponse(JSONObject object, ResponseData responseData) {
                loadingDialog.dismissDialogSafely();
                // On success a bottom sheet is shown whose OK button navigates home; its negative
                // button does nothing.
                if (responseData != null && responseData.getName().equals("SUCCESS")) {
                    AppUtils.Companion.showFlashBottomSheet(
                            context,
                            context.getString(R.string.label_success),
                            context.getString(R.string.label_employment_detail_success),
                            context.getString(R.string.btn_ok),
                            null,
                            new FlashbarButtonClickListener() {
                                @Override
                                public void onPositiveBtnClicked() {
                                    ActivityNavigator.Companion.navigateHome(context);
                                }

                                @Override
                                public void onNegativeBtnClicked() {

                                }
                            }
                    );
                } else if (responseData == null) {
                    AppUtils.Companion.showAlertSnackbar(context, context.getString(R.string.error_general));
                } else if(responseData.getName().equalsIgnoreCase("UNKNOWN_JAX_ERROR")) {
                    AppUtils.Companion.showAlertSnackbar(context, responseData.getMessage());
                } else if(responseData.getName().equalsIgnoreCase("JAX_SYSTEM_ERROR")) {
                    AppUtils.Companion.showAlertSnackbar(context, responseData.getMessage());
                } else if (TextUtils.isEmpty(responseData.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(context, context.getString(R.string.error_general));
                }
            }
        });
    }

    public void onCaptureClick(View view) {
        // The picker opens only after permissions are already granted; otherwise they are
        // requested.
        if ((hasMediaPermissions())
        ) {
            // Only EmploymentDetailsActivity can pick the image; any other host gets no response
            // after permissions pass.
            if (context instanceof EmploymentDetailsActivity) {
                ((EmploymentDetailsActivity) context).pickBusinessCard();
            }
        }
    }

    public void onDesignationClick(View view) {
        // A non-empty list implies designationDialog was already built by handleDesignations.
        if (designations.size() > 0) {
            designationDialog.showSpinner((ArrayList<DialogObject>) designations);
        }
    }

    /**
     * Runs the checks in order and shows the first failure's message: non-empty, then letters,
     * digits and spaces but not digits only, then a chosen designation. "12345" fails as digits
     * only and "Acme 2" passes.
     */
    public void onSubmitClick(View view) {
        if (InputValidator.isNotEmpty((String) companyName.get())) {
            if (isAlphanumeric((String) companyName.get()) && !TextUtils.isDigitsOnly((String) companyName.get())) {
                if (selectedDesignation != null) {
                    submitEmploymentDetails();
                } else {
                    AppUtils.Companion.showAlertSnackbar(context,
                            context.getString(R.string.error_select_designation));
                }
            } else {
                AppUtils.Companion.showAlertSnackbar(context,
                        context.getString(R.string.error_company_name_alphanumeric));
            }
        } else {
            AppUtils.Companion.showAlertSnackbar(context,
                    context.getString(R.string.error_enter_valid_company_name));
        }
    }

    /**
     * Leaves without submitting anything.
     */
    public void onCancelClick(View view) {
        ActivityNavigator.Companion.navigateHome(context);
    }

    /**
     * fileList must be non-empty because get(0) is read at once. The list reference is kept and
     * used at submit time. The file name becomes the profile's identity number plus ".png", for
     * example 42 gives "42.png"; when the profile lacks that number, the fetched name stays.
     */
    public void setIdentityFiles(ArrayList<String> fileList) {
        this.fileList = fileList;
        if (fileList.get(0) != null) {
            byte[] decodedString = Base64.decode(fileList.get(0), Base64.DEFAULT);
            identityImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (userSession != null && userSession.getProfile() != null && userSession.getProfile().getIdentityInt() != null) {
                fileName.set(userSession.getProfile().getIdentityInt() + ".png");
            }
        }
    }
}

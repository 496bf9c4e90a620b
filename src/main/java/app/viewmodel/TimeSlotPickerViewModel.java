/*
 * Backs a date and time slot picker. It fetches the available slots for a service when
 * constructed, lets the user pick a date within the given bounds and then a slot listed for that
 * date, and reports the pair through a DateTimeSelectionListener. Dates move between the picker,
 * the bounds and the slot list as dd/MM/yyyy text, and a slot entry matches only when its date
 * text equals the current date field, ignoring case. onTimeSlotClick opens the slot dialog and
 * onItemClicked closes it through the shared loadingDialog field, so a pick takes effect only
 * after that dialog has been opened.
 */
package app.viewmodel;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.fxOrder.model.TimeSlotsModel;
import com.evvato.amxremit.interfaces.DateTimeSelectionListener;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.ItemClickedListener;
import com.evvato.amxremit.model.TimeSlotStringModel;
import com.google.gson.Gson;

import app.common.AppUtils;
import app.common.DialogManager;
import app.validation.InputValidator;
import requests.SlotsListRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class TimeSlotPickerViewModel implements ItemClickedListener {

    private BaseActivity activity;
    private String initialDate;
    private DateTimeSelectionListener dateTimeListener;
    private View.OnClickListener confirmListener;
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    /**
     * Filled by loadTimeSlots with TimeSlotsModel entries; it is appended to, so each further load
     * adds to what is already there.
     */
    private ArrayList timeSlots = new ArrayList();
    private String minDate;
    private String maxDate;
    private int serviceId;
    /**
     * The last slot chosen in the dialog; it is passed back to the dialog as the current selection
     * the next time it opens.
     */
    private TimeSlotStringModel selectedSlot = null;
    private String pickedDate;
    /**
     * Created in onTimeSlotClick and read by onItemClicked, which ignores picks while this is
     * still null.
     */
    private DialogManager loadingDialog;

    public TimeSlotPickerViewModel(BaseActivity activity, View.OnClickListener confirmListener, DateTimeSelectionListener dateTimeListener, int serviceId, String initialDate, String initialTime, String minDate, String maxDate){
        this.activity = activity;
        this.confirmListener = confirmListener;
        this.dateTimeListener = dateTimeListener;
        this.serviceId = serviceId;
        this.initialDate = initialDate;
        this.minDate = minDate;
        this.maxDate = maxDate;

        date.set(initialDate);
        time.set(initialTime);
        // Slots load once here for the given service; the date and time fields already hold the
        // initial values while the request runs.
        loadTimeSlots(serviceId);

    }

    /**
     * Opens the system date picker at today's date, limited to the range from minDate to maxDate,
     * and writes the chosen day into the date field.
     */
    private void showDatePicker(){

        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, selectedYear);
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                calendar.set(Calendar.MONTH, selectedMonth);
                updateDateText(calendar);
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, datePickerListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Both bounds must be dd/MM/yyyy text, because parseDateMillis returns 0 for text it
        // cannot parse.
        datePickerDialog.getDatePicker().setMinDate(parseDateMillis(minDate));
        datePickerDialog.getDatePicker().setMaxDate(parseDateMillis(maxDate));
        datePickerDialog.show();
    }

    /**
     * Parses dd/MM/yyyy text in the US locale to epoch milliseconds at local midnight in the
     * default time zone, returning 0 when parsing fails.
     */
    private long parseDateMillis(String dateString){
        long millis = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            Date date = sdf.parse(dateString);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millis;
    }

    /**
     * Writes the date as dd/MM/yyyy, the same format the bounds use and the slot dates are
     * compared against.
     */
    private void updateDateText(Calendar calendar){
        String dateFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        String formatted = sdf.format(calendar.getTime());
        date.set(formatted);
    }

    /**
     * Shows a loader and fetches slots for the given service. It parses each array element with
     * Gson into a TimeSlotsModel and appends it, then picks a date from the first and last
     * entries.
     */
    public void loadTimeSlots(int serviceId){
        DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading));
        new SlotsListRequest(String.valueOf(serviceId)).execute(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onError(ApiError error) {
                dialogManager.dismissDialogSafely();
            }

            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                dialogManager.dismissDialogSafely();
                TimeSlotsModel timeSlotsModel = null;
                Gson gson = new Gson();

                if (response != null && responseData != null && responseData.getId().equals("200")){

                    for (int i=0; i<response.length(); i++){
                        try {
                            // Elements that are not JSON objects raise JSONException and are
                            // skipped.
                            timeSlotsModel = gson.fromJson(response.getJSONObject(i).toString(), TimeSlotsModel.class);
                            timeSlots.add(timeSlotsModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Nothing is picked if the response list is empty or every
                    // row failed to parse.
                    if (timeSlots.isEmpty()) {
                        return;
                    }
                    // timeSlots only ever receives TimeSlotsModel entries, so the casts through
                    // DialogObject succeed.
                    DialogObject object = (DialogObject) timeSlots.get(0);
                    TimeSlotsModel model = (TimeSlotsModel) object;

                    // First date without slots is taken as is, otherwise the last listed date
                    if (model.getTimeSlot() == null){
                        pickedDate = model.getDate();
                    } else {
                        object = (DialogObject) timeSlots.get(timeSlots.size()-1);
                        model = (TimeSlotsModel) object;
                        pickedDate = model.getDate();
                    }

                } else {
                    if (responseData != null){
                        // The general error snackbar appears only when the server message is
                        // empty.
                        if (TextUtils.isEmpty(responseData.getMessage())){
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                        }
                    }
                }
            }
        });
    }

    /**
     * Forwards to the confirm listener given to the constructor without checking the date or time,
     * unlike onSubmitClick.
     */
    public void onConfirmClick(View view){
        confirmListener.onClick(view);
    }

    public void onDateClick(View view){
        showDatePicker();
    }

    /**
     * Checks the date first and then the time, showing one snackbar for the first missing value;
     * the listener is called only when both are filled.
     */
    public void onSubmitClick(View view){

        if (InputValidator.isNotEmpty(date.get())){
            if (InputValidator.isNotEmpty(time.get())){
                dateTimeListener.onDateTimeSelected(date.get(), time.get());
            } else {
                AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.plse_sel_time_range));
            }
        } else {
            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.sel_date));
        }
    }

    /**
     * Collects the slot strings listed for the selected date and shows them in a selection dialog.
     * Each string is wrapped in a TimeSlotStringModel so onItemClicked can recognize it.
     */
    public void onTimeSlotClick(View view){
        ArrayList filteredSlots = new ArrayList();

        loadingDialog = new DialogManager(activity);

        for (Object timeObj : timeSlots){
            DialogObject dialogObj = (DialogObject) timeObj;
            TimeSlotsModel model = (TimeSlotsModel) dialogObj;

            // Matching ignores case and needs both texts in the same dd/MM/yyyy form; with no date
            // set, nothing matches.
            if (date.get() != null && model.getDate().equalsIgnoreCase(date.get())){
                if (model.getTimeSlot() != null){
                    for (String s : model.getTimeSlot()){
                        filteredSlots.add(new TimeSlotStringModel(s));
                    }
                } else {
                    // A matching date without slots only triggers this snackbar; the dialog below
                    // still opens with whatever slots were collected.
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getResources().getString(R.string.time_err_msg));
                }
            }
        }

        // Each call creates a new DialogManager and replaces any earlier one, so onItemClicked
        // dismisses the most recently opened dialog.
        loadingDialog.showSelectionDialog(filteredSlots, this, selectedSlot, "timeSlots");
    }

    @Override
    public void onItemClicked(DialogObject dialogObject) {
        if (dialogObject != null && dialogObject instanceof TimeSlotStringModel){
            if (loadingDialog != null) {
                selectedSlot = (TimeSlotStringModel) dialogObject;
                time.set(selectedSlot.getTimeSlot());
                loadingDialog.dismissDialogSafely();
            }
        }
    }
}

/*
 * Builds date and month pickers for dynamic form fields and checks typed field values.
 * showDatePicker reads the field's additional-validation map and resolves a reference date, either
 * today or another form field's value read through formBuilder. It turns rule keys such as gt or
 * lteq into the dialog's minimum and maximum dates and then shows it; onDateSet formats the pick
 * and hands it to the DateSelectListener given in that call. showMonthPicker sets year and month
 * bounds from "MM/yyyy" limits and reports a start and end month through MonthSelectListener. The
 * two static methods translate between form labels, response keys and localized labels.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.model.FieldModel;
import com.evvato.amxremit.widgets.monthpicker.MonthPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateFieldHelper implements DatePickerDialog.OnDateSetListener {

    /**
     * Set on each showMonthPicker call and read when a month is picked, so the latest call's
     * listener gets the result.
     */
    private MonthSelectListener monthListener;
    /**
     * Set on each showDatePicker call and reported to from onDateSet, so showDatePicker must run
     * before any date is set.
     */
    private DateSelectListener dateListener;
    /**
     * Created anew in each showDatePicker call; onDateSet dismisses this instance.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Reset to today's date by each show call and used as the pickers' starting position; the
     * month is 0-based, as in Calendar.
     */
    public int selectedYear, selectedMonth, selectedDay;
    private String initialDate;

    /**
     * Maps a form label to its response key by exact, case-sensitive match. Both "BENE ID TYPE"
     * and "BENEFICIARY ID TYPE" give BENE_ID_TYPE, and any other label comes back unchanged. A
     * null label throws NullPointerException from the string switch.
     */
    public static String mapToRspKey(String label) {
        switch (label) {

            case "BENE ID NUMBER":
                return "BENE_ID_NUMBER";
            case "BENE ID TYPE":
                return "BENE_ID_TYPE";
            case "BENEFICIARY ID TYPE":
                return "BENE_ID_TYPE";
            case "Healthcard No":
                return "HEALTH_CARD_NUMBER";
            case "Healthcard From Date":
                return "PAYMENT_PERIOD_FROM_DATE";
            case "Healthcard To Date":
                return "PAYMENT_PERIOD_TO_DATE";
            case "Routing Number":
                return "ROUTING_NUMBER";
            case "BENEFICIARY ID":
                return "BENEFICIARY_ID";
        }
        return label;
    }

    /**
     * Goes the other way, from a response key to a localized label from resources. The two
     * payment-period keys show the issue-date and expiry-date labels, and unknown keys are
     * returned as given.
     */
    public static String getLbl(BaseActivity activity, String input) {
        switch (input) {

            case "BENE_ID_NUMBER":
                return activity.getString(R.string.label_bene_id_number);
            case "BENE_ID_TYPE":
                return activity.getString(R.string.label_bene_id_type);
            case "HEALTH_CARD_NUMBER":
                return activity.getString(R.string.label_health_card_number);
            case "PAYMENT_PERIOD_FROM_DATE":
                return activity.getString(R.string.label_issue_date);
            case "PAYMENT_PERIOD_TO_DATE":
                return activity.getString(R.string.label_expiry_date);
            case "ROUTING_NUMBER":
                return activity.getString(R.string.label_routing_no);
            case "BENEFICIARY_ID":
                return activity.getString(R.string.lable_beneficiary_id);


        }
        return input;
    }


    /**
     * Stores the reference-date expression; each showDatePicker and showMonthPicker call
     * overwrites it with its own argument.
     */
    public void setInitialDate(String initalDate) {
        this.initialDate = initalDate;
    }

    /**
     * Receives the start and end of a picked period, each as "MM/yyyy".
     */
    public interface MonthSelectListener {
        public void onMonthSelected(String fromMonth, String toMonth);
    }

    /**
     * Receives the pick as "dd/MM/yyyy" text together with a Calendar set to the same day.
     */
    public interface DateSelectListener {
        public void onDateSelected(String formattedDate, Calendar cal);
    }


    /**
     * Returns null when the value passes, else the error text to show. The hint picks the rule and
     * is matched ignoring case. The alphanumeric pattern needs at least one character, so an empty
     * value fails it, and a null value or hint throws.
     */
    public String validateValue(Context context, String value, String type, String hint) {
        if (hint.equalsIgnoreCase("HEALTH CARD NUMBER")) {
            if (type.equalsIgnoreCase("ALPHANUMERIC")) {
                if (!value.matches("[A-Za-z0-9]+")) {
                    return context.getString(R.string.label_error_health_care);
                }
            }
            // Length is checked whatever the type: 10 to 12 characters inclusive pass, so 9 or 13
            // fail.
            if (value.length() < 10 || value.length() > 12) {
                return context.getString(R.string.error_health_card_length);
            }
        } else if (hint.equalsIgnoreCase("ROUTING NUMBER")) {
            if (type.equalsIgnoreCase("ALPHANUMERIC")) {
                if (!value.matches("[A-Za-z0-9]+")) {
                    return context.getString(R.string.label_error_routing_number);
                }
            }
            // Routing numbers must be exactly 9 characters, checked for every type.
            if (value.length() != 9) {
                return context.getString(R.string.error_routing_number_lenght);
            }
        } else if (hint.equalsIgnoreCase("BENE_BANK_IBAN_NUMBER")) {
            if (type.equalsIgnoreCase("ALPHANUMERIC")) {
                // The lookaheads demand at least one letter and one digit among otherwise plain
                // letters and digits, so "AB12" passes while "ABCD" and "1234" fail. No length
                // rule applies to this hint.
                if (!value.matches("^(?=.*?[A-Za-z])(?=.*?[0-9])[A-Za-z0-9]+$")) {

                    return context.getString(R.string.error_iban_alphanumeric);
                }
            }
        } else {
            if (type.equalsIgnoreCase("ALPHANUMERIC")) {
                if (!value.matches("[A-Za-z0-9]+")) {
                    // The hint is appended in lower case, so a hint of "Account Name" yields the
                    // generic text followed by " account name".
                    return context.getString(R.string.error_enter_valid) + " " + hint.toLowerCase();
                }
            }
        }
        return null;
    }

    /**
     * Returns the raw value of the first comparison key (gt, lt, gteq, eq, lteq) met while
     * iterating the map, or null when there is none. Other keys such as format are skipped. With
     * several comparison keys, the one returned depends on the map's iteration order.
     */
    public String getComparisonValue(BaseActivity mContext, FieldModel fieldModel) {
        if (fieldModel.getAdditionalValidations() != null && fieldModel.getAdditionalValidations().size() > 0) {
            for (Map.Entry<String, String> entry : fieldModel.getAdditionalValidations().entrySet()) {
                switch (entry.getKey()) {
                    case "gt":
                        return entry.getValue();
                    case "lt":
                        return entry.getValue();
                    case "gteq":
                        return entry.getValue();
                    case "eq":
                        return entry.getValue();
                    case "lteq":
                        return entry.getValue();

                }
            }
        }
        return null;
    }

    public void showDatePicker(BaseActivity mContext, FieldModel fieldModel, ArrayList fieldList, String initialDate, FormFieldBuilder formBuilder, DateSelectListener dateListener, LinearLayout formGroup) {

        this.dateListener = dateListener;

        // Null stands for no rules, so an empty map and a missing map are treated alike.
        final HashMap<String, String> additionalValidations = (fieldModel.getAdditionalValidations() != null && fieldModel.getAdditionalValidations().size() > 0) ? fieldModel.getAdditionalValidations() : null;


        // The dialog opens on today's date; the reference date resolved below only sets bounds.
        Calendar c = Calendar.getInstance();
        selectedYear = c.get(Calendar.YEAR);
        selectedMonth = c.get(Calendar.MONTH);
        selectedDay = c.get(Calendar.DAY_OF_MONTH);


        String expectedValue = null;

        Calendar cal = null;

        this.initialDate = initialDate;
        // Three cases. Empty text, "today" or any text containing "/" makes today the reference.
        // Anything else is taken as a placeholder naming another field: for example,
        // "${FROM_DATE}" becomes the key FROM_DATE, whose current value is read from formBuilder.
        if (!TextUtils.isEmpty(initialDate) && !initialDate.equalsIgnoreCase("today") && !initialDate.contains("/")) {
            String initialDateKey = initialDate.replace("$", "");
            initialDateKey = initialDateKey.replace("{", "");
            initialDateKey = initialDateKey.replace("}", "");
            String dependentValue = formBuilder.getFieldValue(initialDateKey);

            String formatPattern = "dd/MM/yyyy";

            // The rule map must be non-null here. A format using "DD" is rewritten to "dd",
            // because in SimpleDateFormat D is day of year and d is day of month; "DD/MM/yyyy"
            // becomes "dd/MM/yyyy". Without a format key, the pattern stays dd/MM/yyyy.
            if (fieldModel.getAdditionalValidations().get("format") != null) {
                if (fieldModel.getAdditionalValidations().get("format").contains("DD")) {
                    formatPattern = fieldModel.getAdditionalValidations().get("format").replaceAll("DD", "dd");
                } else {
                    formatPattern = fieldModel.getAdditionalValidations().get("format");
                }
            }
            SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
            // If the referenced field has no value, or its value fails to parse, cal stays null
            // and none of the bounds below are applied.
            if (dependentValue != null) {
                try {
                    Date date = sdf.parse(dependentValue);

                    cal = Calendar.getInstance();
                    cal.setTime(date);


                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            cal = Calendar.getInstance();
        }


        // This class is the listener, so the user's pick arrives in onDateSet.
        datePickerDialog = new DatePickerDialog(mContext, this, selectedYear, selectedMonth, selectedDay);


        // Each comparison key bounds the picker against cal, and other keys fall through the
        // switch. The gt and lt cases change cal in place.
        if (additionalValidations != null) {
            for (Map.Entry<String, String> entry : additionalValidations.entrySet()) {

                String key = entry.getKey();
                expectedValue = entry.getValue();

                expectedValue = expectedValue.replace("$", "");
                expectedValue = expectedValue.replace("{", "");
                expectedValue = expectedValue.replace("}", "");

                switch (key) {
                    // Strictly after: cal moves one day forward, so a reference of the 10th gives
                    // a minimum of the 11th. The maximum is set 200 years ahead.
                    case "gt":
                        if (cal != null) {
                            cal.add(Calendar.DAY_OF_MONTH, 1);
                            Calendar maxCal = Calendar.getInstance();
                            maxCal.add(Calendar.YEAR, 200);
                            datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                            datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                        }
                        break;
                    // Strictly before: cal moves one day back, so a reference of the 10th allows
                    // at most the 9th. No minimum is set.
                    case "lt":
                        if (cal != null) {
                            cal.add(Calendar.DAY_OF_MONTH, -1);
                            datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                        }
                        break;
                    case "gteq":
                        if (cal != null) {
                            datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                        }
                        break;
                    case "eq":
                        if (cal != null) {
                            datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                            // The minimum and maximum are the same instant, leaving only the
                            // reference day selectable.
                            datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                        }
                        break;
                    case "lteq":
                        if (cal != null) {
                            datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                        }
                        break;
                }

                System.out.println(entry.getKey() + " = " + entry.getValue());
            }
        }

        // Shown only after the bounds are set, so the first view already respects them.
        datePickerDialog.show();
    }

    /**
     * The picker opens on the current month and year. Limits come from gteq and lteq in the
     * field's rules, which must be non-null, and the "range" rule must be an integer string by the
     * time a month is picked.
     */
    public void showMonthPicker(final BaseActivity mContext, final FieldModel fieldModel, ArrayList fieldList, String initialDate, FormFieldBuilder formBuilder, MonthSelectListener monthListener, LinearLayout formGroup) {
        this.monthListener = monthListener;

        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.initialDate = initialDate;


        MonthPicker.MonthPickerBuilder monthPickerBuilder = new MonthPicker.MonthPickerBuilder(mContext, new MonthPicker.MonthSelectCallback() {
            @Override
            public void onMonthSelected(int month, int year) {
                // The picker's month is 0-based, and adding one gives 1 to 12 for display.
                // Single-digit months get a leading zero, so 3 becomes "03/" followed by the year.
                month = month + 1;
                String fDate = "";
                String sDate = "";
                if (String.valueOf(month).length() != 2) {
                    fDate = "0" + month + "/" + year;
                } else {
                    fDate = month + "/" + year;
                }
                // End of the period is the start month shifted by the configured range
                month = month + Integer.parseInt(fieldModel.getAdditionalValidations().get("range"));
                // The end is the month before it. For example, March (3) with range 12 gives 15,
                // which wraps to 3 of the next year, giving an end of "02/yyyy+1"; March with
                // range 6 gives 9, an end of "08/yyyy". The year advances only when that end
                // month passes December.
                if (month - 1 > 12) {
                    month = month - 12;
                    year += 1;
                }
                // The end month is zero-padded the same way as the start.
                if (String.valueOf(month - 1).length() != 2) {
                    sDate = "0" + (month - 1) + "/" + year;
                } else {
                    sDate = (month - 1) + "/" + year;
                }
                // Reports through the listener stored by the latest showMonthPicker call.
                DateFieldHelper.this.monthListener.onMonthSelected(fDate, sDate);
            }
        }, selectedYear, selectedMonth);


        // Limits are given as "MM/yyyy"
        String gteqMonth = null;
        String gteqYear = null;
        String lteqMonth = null;
        String lteqYear = null;
        if (fieldModel.getAdditionalValidations().containsKey("gteq")) {

            if (fieldModel.getAdditionalValidations().get("gteq") != null) {
                // Splitting "MM/yyyy" on "/" gives the month, then the year; a value without "/"
                // throws ArrayIndexOutOfBoundsException.
                String[] monthYear = fieldModel.getAdditionalValidations().get("gteq").split("/");
                gteqMonth = monthYear[0];
                gteqYear = monthYear[1];


            }

        }


        if (fieldModel.getAdditionalValidations().containsKey("lteq")) {

            if (fieldModel.getAdditionalValidations().get("lteq") != null) {
                String[] monthYear = fieldModel.getAdditionalValidations().get("lteq").split("/");
                lteqMonth = monthYear[0];
                lteqYear = monthYear[1];


            }

        }


        // When the gteq year comes before the lteq year, any month in that span of years is open,
        // and the picker starts on the current month.
        if (gteqYear != null && lteqYear != null && gteqYear != lteqYear && Integer.parseInt(gteqYear) < Integer.parseInt(lteqYear)) {
            monthPickerBuilder.activeMonth(selectedMonth).startYear(Integer.parseInt(gteqYear)).endYear(Integer.parseInt(lteqYear)).build().show();


        } else if (gteqYear != null && lteqYear != null && gteqYear != lteqYear && Integer.parseInt(gteqYear) > Integer.parseInt(lteqYear)) {
            // When the gteq year comes after the lteq year, only the gteq month of the gteq year
            // can be picked.
            monthPickerBuilder.activeMonth(Integer.parseInt(gteqMonth) - 1).startYear(Integer.parseInt(gteqYear)).endYear(Integer.parseInt(gteqYear)).minMonth(Integer.parseInt(gteqMonth) - 1).maxMonth(Integer.parseInt(gteqMonth) - 1).build().show();


        } else if (gteqYear != null && lteqYear != null && gteqYear != lteqYear && Integer.parseInt(gteqYear) == Integer.parseInt(lteqYear)) {
            // In the same year, months run from the gteq month to the lteq month, both shifted to
            // 0-based; gteq "04" with lteq "09" allows indices 3 to 8.
            monthPickerBuilder.activeMonth(Integer.parseInt(gteqMonth) - 1).startYear(Integer.parseInt(lteqYear)).endYear(Integer.parseInt(gteqYear)).minMonth(Integer.parseInt(gteqMonth) - 1).maxMonth(Integer.parseInt(lteqMonth) - 1).build().show();


        } else {
            // Without a usable pair of limits, the range is the current year through ten years
            // ahead, with no month limits.
            monthPickerBuilder.activeMonth(selectedMonth).startYear(selectedYear).endYear(selectedYear + 10).build().show();

        }
    }

    /**
     * Formats the pick as "dd/MM/yyyy" with zero padding and passes it on. It relies on
     * showDatePicker having set datePickerDialog and dateListener.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        datePickerDialog.dismiss();


        String month_ = String.valueOf(month + 1);
        String day_ = String.valueOf(dayOfMonth);
        String formattedDate = "";
        // month is 0-based, so index 2 with day 5 gives "05/03/" followed by the year.
        if ((month + 1) < 10) {
            month_ = "0" + month_;
        }

        if (dayOfMonth < 10) {
            day_ = "0" + day_;
        }

        formattedDate = day_ + "/" + month_ + "/" + year;


        Calendar selectedCal = Calendar.getInstance();
        // Calendar months are 0-based like the picker's month, so selectedCal is the picked date.
        selectedCal.set(year, month, dayOfMonth);

        dateListener.onDateSelected(formattedDate, selectedCal);
    }

}

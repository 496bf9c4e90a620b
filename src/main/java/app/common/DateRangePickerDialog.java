/*
 * Dialog fragment that picks a date range in two steps on a TabHost. The first button press reads
 * the start date, bars end dates before it, relabels the button and moves to the end tab. The
 * second press dismisses the dialog and passes both dates to the listener. Tab headers are
 * disabled, so the button is the only way between steps. Supply the listener through newInstance
 * or init before showing.
 */
package app.common;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.DialogFragment;

import com.evvato.amxremit.R;

import java.util.Calendar;

/**
 * A dialog for picking a start date and an end date on two tabs.
 */
public class  DateRangePickerDialog extends DialogFragment
        implements View.OnClickListener {

    private Button nextButton;

    private TabHost tabHost;
    private DatePicker startDatePicker;
    private DatePicker endDatePicker;
    /**
     * Which step the button press belongs to; set true once the start date is confirmed and never
     * reset in this class.
     */
    private boolean endTabSelected = false;
    private DateRangeListener listener;
    boolean showTimeRange;

    public interface DateRangeListener {
        /**
         * Months are zero-based, as DatePicker.getMonth returns them; dates are days of the month.
         */
        void onDateRangeSelected2(int startDate, int startMonth, int startYear, int endDate, int endMonth, int endYear);
    }

    public static DateRangePickerDialog newInstance(DateRangeListener listener, boolean showTimeRange) {

        DateRangePickerDialog dateRangePickerDialog = new DateRangePickerDialog();
        dateRangePickerDialog.init(listener, showTimeRange);
        return dateRangePickerDialog;

    }

    public void init(DateRangeListener listener, boolean showTimeRange) {
        this.listener = listener;
        this.showTimeRange = showTimeRange;
    }


    @Override
    public void onClick(View v) {

        // dismiss runs first, but the pickers still hold their values, so the callback arguments
        // read afterwards are unaffected.
        if (endTabSelected) {
            dismiss();
            if (listener != null) {
                listener.onDateRangeSelected2(startDatePicker.getDayOfMonth(), startDatePicker.getMonth(), startDatePicker.getYear(),
                        endDatePicker.getDayOfMonth(), endDatePicker.getMonth(), endDatePicker.getYear());
            }
        } else {

            // Only day, month and year are copied; the calendar keeps the current time of day, so
            // the minimum date carries that time too.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, startDatePicker.getDayOfMonth());
            calendar.set(Calendar.MONTH, startDatePicker.getMonth());
            calendar.set(Calendar.YEAR, startDatePicker.getYear());

            // Keeps the end date from being earlier than the chosen start date.
            endDatePicker.setMinDate(calendar.getTimeInMillis());
            nextButton.setText(getResources().getString(R.string.btn_done));
            // TAB_END is 1, the index of the end tab, which is added second.
            tabHost.setCurrentTab(TAB_END);
            endTabSelected = true;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.date_range_picker, container, false);
        // Requesting the no-title feature has to happen before the window gets content, which is
        // why it is done while the view is created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        tabHost = (TabHost) rootView.findViewById(R.id.tabHost);
        nextButton = (Button) rootView.findViewById(R.id.but_set_time_range);
        nextButton.setText(getResources().getString(R.string.btn_next));

        startDatePicker = (DatePicker) rootView.findViewById(R.id.start_date_picker);
        endDatePicker = (DatePicker) rootView.findViewById(R.id.end_date_picker);
        nextButton.setOnClickListener(this);

        tabHost.findViewById(R.id.tabHost);

        // Setup all tabs for this tab host.
        tabHost.setup();

        // Start tab.
        TabHost.TabSpec startTab = tabHost.newTabSpec("start");
        // Each tab shows a view group from the same inflated layout, so these ids must exist in
        // date_range_picker.
        startTab.setContent(R.id.start_date_group);
        startTab.setIndicator(getString(R.string.start_date));

        // End tab.
        TabHost.TabSpec endTab = tabHost.newTabSpec("end");
        endTab.setContent(R.id.end_date_group);
        endTab.setIndicator(getString(R.string.end_date));

        tabHost.addTab(startTab);
        tabHost.addTab(endTab);

        // Disable the change of the tab header itself.
        TabWidget tabWidget = tabHost.getTabWidget();
        // With the header disabled, the end tab can only be reached through the button step that
        // sets its minimum date.
        tabWidget.setEnabled(false);


        // Start date defaults to six months ago.
        Calendar calendar = Calendar.getInstance();
        // If today's day is past the end of the month six months back, Calendar clamps it to that
        // month's last day.
        calendar.add(Calendar.MONTH, -6);
        // A null change listener means start-date edits trigger nothing until the button is
        // pressed; the end picker keeps its own default date.
        startDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);

        calendar.setTimeInMillis(calendar.getTimeInMillis());


        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // No dialog exists when the fragment is used as an embedded view, so there is no window to
        // size.
        if (getDialog() == null) {
            return;
        }
        // Sized in onStart, once the dialog window exists: full width, height fitted to content.
        getDialog().getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

    }


    /**
     * Index of the end tab, matching the order of addTab calls.
     */
    public final static int TAB_END = 1;
}

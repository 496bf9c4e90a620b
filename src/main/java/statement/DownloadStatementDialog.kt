/*
 * Lets the user pick a statement date range and request the statement as a CSV, PDF or XLSX file,
 * or by email. onCreate binds the layout views, shows the start and end strings passed in, and
 * wires the clicks. Both date rows open one range picker through showDatePicker, which saves the
 * current locale in the locale field and switches to en-US. The picker answers through
 * onDateRangeSelected2, which rewrites startDate and endDate, updates the labels, restores the
 * locale and decides again whether the export options are shown. Export taps read the dates back
 * from the labels and hand them to the presenter.
 */
package statement

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.common.AppUtils
import app.common.DateRangePickerDialog
import app.beneficiary2.TransactionHistoryPresenter
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.widgets.CustomTextView
import app.common.LocaleUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DownloadStatementDialog(
    context: Context,
    private var startDate: String,
    private var endDate: String,
    private val mActivity:BaseActivity,
    transactionListNewViewModel:TransactionHistoryPresenter
) : Dialog(context), DateRangePickerDialog.DateRangeListener{
    /**
     * Held as a nullable copy of the constructor argument, and every call goes through ?., so a
     * null presenter makes the export taps do nothing.
     */
    private var transactionListNewViewModel : TransactionHistoryPresenter? = transactionListNewViewModel
    private lateinit var closeButton : ImageView
    private lateinit var textStartDate : CustomTextView
    private lateinit var textEndDate : CustomTextView
    private lateinit var dateFrom : LinearLayout
    private lateinit var dateTo : LinearLayout
    private lateinit var imageCsv : AppCompatImageView
    private lateinit var imagePdf : AppCompatImageView
    private lateinit var imageXls : AppCompatImageView
    private lateinit var imageEmail : AppCompatImageView
    private lateinit var viewCsv : RelativeLayout
    private lateinit var viewPdf : RelativeLayout
    private lateinit var viewXls : RelativeLayout
    private lateinit var textNote : CustomTextView
    /**
     * Null until showDatePicker first runs; after that it holds the locale to put back once the
     * picker has forced en-US.
     */
    private var locale : Locale?=null


    /**
     * Shows or hides the three format rows and the note as one group. It touches lateinit views,
     * so it may only run after onCreate has bound them.
     */
    private fun setExportOptionsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        viewCsv.visibility = visibility
        viewPdf.visibility = visibility
        viewXls.visibility = visibility
        textNote.visibility = visibility
    }

    private fun onCsvClick(view: View) {

    }
    private fun onPdfClick(view: View) {

    }
    private fun onXlsClick(view: View) {

    }
    private fun onDateFromClick(view: View) {
        showDatePicker()
    }
    private fun onDateToClick(view: View) {
        showDatePicker()
    }
    /**
     * Dates come from the labels rather than the fields. The two always match, because every write
     * to startDate or endDate is followed by setting the labels.
     */
    private fun onCsvExportClick(view: View) {
            transactionListNewViewModel?.downloadStatement(this.textStartDate.text.toString(),this.textEndDate.text.toString(),AppUtils.Companion.FileFormat.csv,this)
    }
    private fun onPdfExportClick(view: View) {
            transactionListNewViewModel?.downloadStatement(this.textStartDate.text.toString(),this.textEndDate.text.toString(),AppUtils.Companion.FileFormat.pdf,this)

    }
    private fun onXlsExportClick(view: View) {
            transactionListNewViewModel?.downloadStatement(this.textStartDate.text.toString(),this.textEndDate.text.toString(),AppUtils.Companion.FileFormat.xlsx,this)
    }
    /**
     * Reads the same dates as the file exports but calls sendStatement, which takes no file
     * format.
     */
    private fun onEmailExportClick(view: View) {
        transactionListNewViewModel?.sendStatement(textStartDate.text.toString(), this.textEndDate.text.toString(), this)

    }
    private fun onCloseClick(view: View) {
        this.dismiss()
    }


    /**
     * month1 and month2 go straight into Calendar.MONTH, which counts from 0. For example, day1 5
     * and month1 0 give start text "5-01-" followed by year1: the month is padded to two digits
     * and the day is not.
     */
    override fun onDateRangeSelected2(day1: Int, month1: Int, year1: Int, day2: Int, month2: Int, year2: Int) {
        // Calendar.getInstance starts from the current moment, so only day, month and year are
        // replaced and the time of day stays the current one, including for the comparison below.
        val startCalendar = Calendar.getInstance()
        startCalendar[Calendar.DAY_OF_MONTH] = day1
        startCalendar[Calendar.MONTH] = month1
        startCalendar[Calendar.YEAR] = year1

        // The cutoff is now minus six months. limitValid is true when the chosen start falls
        // before that point.
        val minimumDateToAllow = Calendar.getInstance()
        minimumDateToAllow.add(Calendar.MONTH, -6)
        val limitValid = startCalendar.compareTo(minimumDateToAllow) < 0
        if (limitValid) {
            startDate = "$day1-${SimpleDateFormat("MM").format(startCalendar.time)}-$year1"
            val endCalendar = Calendar.getInstance()
            endCalendar[Calendar.DAY_OF_MONTH] = day2
            endCalendar[Calendar.MONTH] = month2
            endCalendar[Calendar.YEAR] = year2
            endDate = "$day2-${SimpleDateFormat("MM").format(endCalendar.time)}-$year2"
        } else {
            startDate = "$day1-${SimpleDateFormat("MM").format(startCalendar.time)}-$year1"
            val endCalendar = Calendar.getInstance()
            endCalendar[Calendar.DAY_OF_MONTH] = day2
            endCalendar[Calendar.MONTH] = month2
            endCalendar[Calendar.YEAR] = year2
            endDate = "$day2-${SimpleDateFormat("MM").format(endCalendar.time)}-$year2"
        }
        textStartDate.text = startDate
        textEndDate.text = endDate
        // Restores the locale saved by showDatePicker, which switched to en-US while the picker
        // was open. A picker dismissed without a selection restores it when it closes.
        LocaleUtils.setLocale(locale)
        // The format rows and note are hidden whenever AppUtils.isSixMonthRange returns true for
        // the new label text.
        setExportOptionsVisible(!AppUtils.isSixMonthRange(textStartDate.text.toString(), textEndDate.text.toString()))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_download_trasaction_statement)
        // Copies the existing window attributes so that only the width changes, stretching the
        // dialog across the screen.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(this.window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        this.window?.attributes = layoutParams
        closeButton = findViewById(R.id.closeButton)
        textStartDate = findViewById(R.id.text_start_date)
        textEndDate = findViewById(R.id.text_end_date)
        dateFrom = findViewById(R.id.dateFrom)
        dateTo = findViewById(R.id.dateTo)
        imageCsv = findViewById(R.id.image_csv)
        imagePdf = findViewById(R.id.image_pdf)
        imageXls = findViewById(R.id.image_xls)
        imageEmail = findViewById(R.id.image_email)
        viewCsv = findViewById(R.id.view_csv)
        viewPdf = findViewById(R.id.view_pdf)
        viewXls = findViewById(R.id.view_xls)
        textNote = findViewById(R.id.text_note)
        val background = ContextCompat.getDrawable(context, R.drawable.rounded_grey_content)
        background?.setTint(context.getColor(R.color.transperent))
        window?.setBackgroundDrawable(background)
        // setPadding takes pixels, giving 5 px on the left and right of the decor view.
        window?.decorView?.setPadding(5,0,5,0)
        // Row taps and icon taps go to separate handlers. Only the CSV, PDF, XLS and email icons
        // start a download or send.
        viewCsv.setOnClickListener(::onCsvClick)
        viewPdf.setOnClickListener(::onPdfClick)
        viewXls.setOnClickListener(::onXlsClick)
        dateFrom.setOnClickListener(::onDateFromClick)
        dateTo.setOnClickListener(::onDateToClick)
        imageCsv.setOnClickListener(::onCsvExportClick)
        imagePdf.setOnClickListener(::onPdfExportClick)
        imageXls.setOnClickListener(::onXlsExportClick)
        imageEmail.setOnClickListener(::onEmailExportClick)
        // Shows the constructor's dates before the first visibility check, which reads them back
        // from these labels.
        textStartDate.text = startDate
        textEndDate.text = endDate
        setExportOptionsVisible(!AppUtils.isSixMonthRange(textStartDate.text.toString(), textEndDate.text.toString()))
        closeButton.setOnClickListener(::onCloseClick)
    }

    /**
     * Each opening overwrites locale with whatever is active at that moment, and that value is
     * what gets restored afterwards.
     */
    fun showDatePicker(){
        // Saves the current locale before forcing en-US, so onDateRangeSelected2 can put it back.
        locale =LocaleUtils.getCurrentLocale()
        LocaleUtils.setLocale(Locale("en", "US"))
        val dialog = DateRangePickerDialog.newInstance(this, false)
        dialog.isCancelable = true
        // Registers the saved locale to be restored when the picker closes; this matters because
        // the picker is cancelable and can close without a selection.
        LocaleUtils.restoreWhenClosed(mActivity.supportFragmentManager, dialog, locale)
        dialog.show(mActivity.supportFragmentManager, "datePicker")
    }


}

/*
 * Binds a list of transaction tracking records into slide pages shown inside a dialog. Each page
 * shows the transaction's overall status with its date and time, plus the latest progress step,
 * found by sorting the step list by seq. The share button asks the DashboardPresenter to load
 * transaction details, and the close button dismisses the dialog; both first log an analytics
 * event when the transaction id is present.
 */
package app.common

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.databinding.TransactionTrackingBinding2
import app.pricing.DashboardPresenter
import com.evvato.amxremit.R
import com.evvato.amxremit.model.TransactionProgress
import com.evvato.amxremit.model.TransactionTrackingModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class TransactionSlideAdapter (context: Activity, slides: ArrayList<TransactionTrackingModel>, dashboardViewModel: DashboardPresenter, mDialog: Dialog)
    : RecyclerView.Adapter<TransactionSlideAdapter.SlideViewHolder>() {
    private val activity = context
    private val slides = slides;
    private val dashboardViewModel = dashboardViewModel
    private val dialog = mDialog;
    private var text = ""

    /**
     * Takes the record at position i straight from slides, so i must lie within getItemCount.
     */
    fun bindItem(holder: SlideViewHolder, i: Int) {
        val data = slides[i];
        holder.bind(data, i);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        return SlideViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.trasaction_tracking_slide, parent, false));
    }


    override fun getItemCount(): Int {
        return slides.size
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class SlideViewHolder(private val binding: TransactionTrackingBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(transactionTrackingModel: TransactionTrackingModel, i: Int) {
            binding.trackingModel = transactionTrackingModel;
            // The title joins the localized status word with the status label and an exclamation
            // mark.
            binding.dateText = activity.getString(R.string.status)+" "+transactionTrackingModel.trackingStatusDto.trnxStatus.label + "!";
            var format = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
            // dtStr must match the dd MMM yyyy HH:mm:ss pattern with English month names, or parse
            // throws.
            var date = format.parse(transactionTrackingModel.trackingStatusDto.trnxStatus.dateMap.dtStr);
            var statusDate = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
            // hh:mm a turns 24-hour input into 12-hour time, so 14:30:00 shows as 02:30 PM.
            var statusTime = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date);
            binding.beneficiaryName = statusDate;
            binding.currency = statusTime;
            // Expanded only when the label equals In Process exactly, case included.
            binding.isExpanded = transactionTrackingModel.trackingStatusDto.trnxStatus.label == "In Process";
            // Progress steps ordered by sequence, kept while they carry a date
            var sortedList = (transactionTrackingModel.trackingStatusDto.trnxProgress).sortedWith(Comparator {a :TransactionProgress, b :TransactionProgress -> compareValues(a.seq, b.seq)} ).takeWhile { it.dateMap.dtStr != null && (it.dateMap.timeStamp.toLong() > 0) };
            // Picks the highest-seq dated step.
            var latestEntry = sortedList.lastOrNull();
            // takeWhile stops at the first undated step, so with seq 1 and 2 dated, 3 undated and
            // 4 dated, the chosen step is 2. If the lowest step is undated, the label falls back
            // to that first step, which needs a non-empty step list because first() throws on an
            // empty one.
            var statusText = latestEntry?.label ?:  (transactionTrackingModel.trackingStatusDto.trnxProgress).sortedWith(Comparator {a :TransactionProgress, b :TransactionProgress -> compareValues(a.seq, b.seq)}).first().label;
            var latestEntryDate = latestEntry?.dateMap?.dtStr ?:  (transactionTrackingModel.trackingStatusDto.trnxProgress).sortedWith(Comparator {a :TransactionProgress, b :TransactionProgress -> compareValues(a.seq, b.seq)}).first().dateMap?.dtStr;
            // When no step was chosen and the first step has no date string either, the overall
            // status date is reused.
            var updatedDate = if (latestEntryDate != null) format.parse(latestEntryDate) else date;
            binding.statusText = statusText;
            // Despite their names, referenceNumber and amountText carry the date and time of the
            // chosen step, or of the status when that step has no date.
            binding.referenceNumber = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(updatedDate);
            binding.amountText = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(updatedDate);
            // Listeners are set on every bind, so a recycled holder always acts on the record it
            // currently shows.
            binding.shareButton.setOnClickListener { view: View? -> onViewReceiptClick(transactionTrackingModel, this@TransactionSlideAdapter, view) };
            binding.closeButton.setOnClickListener { view: View? -> onCloseClick(transactionTrackingModel, this@TransactionSlideAdapter, view) };
            binding.executePendingBindings();
        }

        private fun onViewReceiptClick(transactionTrackingModel: TransactionTrackingModel, adapter: TransactionSlideAdapter, view: View?) {
            // Without a transaction id this tap does nothing, and the dialog stays open.
            transactionTrackingModel.remittanceTransactionId?.let {
                AnalyticsTracker.trackTxnStatusPopupDisplayDetails(adapter.activity, it.toInt());
                adapter.dashboardViewModel.fetchTransactionDetails(transactionTrackingModel.remittanceTransactionId.toString(), transactionTrackingModel.beneficiaryBank);
            }
        }

        private fun onCloseClick(transactionTrackingModel: TransactionTrackingModel, adapter: TransactionSlideAdapter, view: View?) {
            transactionTrackingModel.remittanceTransactionId?.let {
                AnalyticsTracker.trackTxnStatusPopupDisplayClose(adapter.activity, it.toInt());
            }
            // The dialog closes whether or not an id was logged.
            adapter.dialog.dismiss();
        }
    }
}

/*
 * Shows predicted transactions as pages of a dialog pager, one slide per
 * PredictedTransactionDetailsModel, where the user enters an amount in the domestic or the foreign
 * currency and then proceeds, postpones or stops the reminder. Each bind fills the slide and
 * attaches listeners that write the typed amount and the chosen currency onto the slide's
 * BeneficiaryModel. The confirm button reads those values back, checks them against the error
 * views the text watcher toggled, and hands a one-entry JSON request to the DashboardPresenter.
 * The two dismiss buttons notify the presenter, remove the slide from the caller's list in place,
 * and move the pager to the next slide, or close the dialog after the last one.
 */
package app.prediction

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.R
import com.evvato.amxremit.model.BeneficiaryModel
import com.evvato.amxremit.model.PredictedTransactionDetailsModel
import app.analytics.AnalyticsTracker
import app.beneficiary.BeneficiaryItem
import app.common.AppUtils
import app.databinding.IndicatorPagerBinding
import app.databinding.PredictedTransactionBinding
import app.pricing.DashboardPresenter
import app.alrevik.CurrencyQuoteAdapter
import app.alrevik.AlreVikState
import org.json.JSONArray
import org.json.JSONObject

class PredictionSlideAdapter(private val context: Activity,
                             private val slides: ArrayList<PredictedTransactionDetailsModel>,
                             private val dashboardViewModel: DashboardPresenter,
                             private val mDialog: Dialog,
                             private val mDialogTrasactionPredictionSliderLayoutBinding: IndicatorPagerBinding) :
    RecyclerView.Adapter<PredictionSlideAdapter.PredictionViewHolder>() {

    /**
     * Shared by every holder and overwritten from the session profile on each bind; it stays empty
     * when the profile has no limit, and an empty or non-numeric value makes the limit check in
     * the watcher always pass.
     */
    var maxDomAmountLimit: String = ""

    override fun getItemCount() = slides.size

    inner class PredictionViewHolder(
        private val binding: PredictedTransactionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept per holder so the next bind can detach it, because holders are reused for other
         * slides.
         */
        private var amountWatcher: TextWatcher? = null

        /**
         * The position argument is not read here; click handlers use the holder's adapterPosition
         * at click time instead.
         */
        fun bind(
            predictedTransactionDetailsModel: PredictedTransactionDetailsModel,
            position: Int
        ) {
            binding.transaction = predictedTransactionDetailsModel
            val beneficiary = predictedTransactionDetailsModel.beneficiaryModel
            binding.setPredictedDate(
                AppUtils.formatTimestamp(
                    predictedTransactionDetailsModel.predictedDate,
                    "dd-MMM-yyyy"
                )
            )

            // Dates for which AppUtils.isFutureDate returns false are shown in the error colour,
            // both label and value.
            if (AppUtils.isFutureDate(predictedTransactionDetailsModel.predictedDate)) {
                val color = ContextCompat.getColor(context, R.color.black)
                binding.predictedDateLabel.setTextColor(color)
                binding.predictedDateText.setTextColor(color)
            } else {
                val color = ContextCompat.getColor(context, R.color.red_error)
                binding.predictedDateLabel.setTextColor(color)
                binding.predictedDateText.setTextColor(color)
            }

            // Joins bank and branch with a comma only when both are present, e.g. "BankA" and
            // "Main" give "BankA, Main", while only "Main" gives "Main".
            var title = ""
            if (beneficiary?.bankName != null && beneficiary.bankName.isNotEmpty())
                title = title.toString() + beneficiary.bankName

            if (beneficiary?.bankBranchName != null && beneficiary.bankBranchName.isNotEmpty()) {
                if (title.isNotEmpty())
                    title = title.toString() + ", "
                title = title.toString() + beneficiary.bankBranchName
            }

            binding.setTitle(title.toString())
            // The layout always starts in domestic mode on bind; beneficiary.isDom itself is
            // changed only by the currency spinner below.
            binding.setIsDom(true)
            binding.setIsForeign(false)

            val profile = AppSessionPrefs.getInstance(context).getProfile()


            if (profile != null && profile.config != null && profile.config.maxDomAmountLimit != null) {
                maxDomAmountLimit =
                    profile.config.maxDomAmountLimit
            }
            // The message embeds the limit string as it stands, so with no profile limit it shows
            // an empty gap between the two texts.
            binding.setDomLimitError(context.getString(R.string.error_dom_cur) + " " + maxDomAmountLimit + " " + context.getString(
                R.string.dom_cur
            ))
            binding.setInvalidAmountError(context.getString(R.string.invalid_amount_to_proceed))

            // The amount field is cleared on every bind, so a reused holder does not show the
            // amount typed on another slide.
            binding.setAmountText("")

            binding.cancelButton.setOnClickListener { view ->
                onRemoveClick(
                    this@PredictionSlideAdapter,
                    predictedTransactionDetailsModel,
                    beneficiary,
                    adapterPosition,
                    this,
                    view
                )
            }

            binding.doNotRemindButton.setOnClickListener { view ->
                onBeneficiaryRemoveClick(
                    this@PredictionSlideAdapter,
                    beneficiary,
                    adapterPosition,
                    this,
                    view
                )
            }

            // The watcher of the previous bind is removed first, so a holder that is rebound
            // keeps a single watcher on the input.
            amountWatcher?.let { binding.amountInput.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every edit first hides both the zero-amount and limit errors, then stores the
                // parsed amount on the beneficiary under whichever currency is currently selected;
                // blank text, a lone "." or unparsable text such as "1.2.3" store 0.0 instead.
                override fun afterTextChanged(editable: Editable?) {
                    val amount = editable.toString().trim()
                    binding.zeroAmountError.visibility = View.GONE
                    binding.amountError.visibility = View.GONE
                    if (!amount.isNullOrBlank() && amount != ".") {
                        try {
                            val amountDouble = amount.toDouble()
                            if (beneficiary.isDom) {
                                beneficiary.localTrnxAmount = amountDouble

                                // The limit is exclusive: with a limit of "5000", an amount of
                                // 4999.5 hides the error and 5000 shows it.
                                if (maxDomAmountLimit.toDoubleOrNull()?.let { amountDouble < it } ?: true)
                                    binding.domLimitError.visibility = View.GONE
                                else
                                    binding.domLimitError.visibility = View.VISIBLE
                            } else {
                                // Foreign amounts are not limited here, so the domestic limit
                                // error is always hidden in this branch.
                                beneficiary.fcTrnxAmount = amountDouble
                                binding.domLimitError.visibility = View.GONE
                            }
                        } catch (e: NumberFormatException) {
                            if (beneficiary.isDom) {
                                beneficiary.localTrnxAmount = 0.0
                                binding.domLimitError.visibility = View.GONE
                            } else {
                                beneficiary.fcTrnxAmount = 0.0
                                binding.domLimitError.visibility = View.GONE
                            }
                        }

                    } else {
                        if (beneficiary.isDom) {
                            beneficiary.localTrnxAmount = 0.0
                            binding.domLimitError.visibility = View.GONE
                        } else {
                            beneficiary.fcTrnxAmount = 0.0
                            binding.domLimitError.visibility = View.GONE
                        }
                    }
                }
            }
            amountWatcher = watcher
            binding.amountInput.addTextChangedListener(watcher)

            // Index 0 is the domestic currency text and index 1 the beneficiary's quote currency,
            // matching the position test in the selection listener.
            val currencyTypeList = mutableListOf(
                context.getString(R.string.dom_cur),
                beneficiary.currencyQuoteName
            )


            val typeAdapter =
                CurrencyQuoteAdapter(context, R.layout.list_item, currencyTypeList)
            binding.typeSpinner.adapter = typeAdapter

            // Switching currency changes isDom but keeps both stored amounts, so the confirm check
            // reads whichever amount belongs to the new selection.
            binding.typeSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View?,
                        position1: Int,
                        id: Long
                    ) {
                        // The first entry is the domestic currency, any other is the foreign one
                        if (position1 == 0) {
                            beneficiary.isDom = true
                            binding.setIsDom(true)
                            binding.setIsForeign(false)

                        } else {
                            beneficiary.isDom = false
                            binding.setIsDom(false)
                            binding.setIsForeign(true)

                        }
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {
                    }
                }

            // The handler receives the beneficiary captured at this bind, so a holder that is
            // rebound gets a fresh listener for the new slide.
            binding.confirmButton.setOnClickListener { view ->
                onTransferClick(
                    beneficiary,
                    this,
                    this@PredictionSlideAdapter,
                    predictedTransactionDetailsModel,
                    view
                )
            }



            // Applies the binding variables set above at once instead of on the next frame.
            binding.executePendingBindings()

        }

        /**
         * Records the remind-later event, asks the presenter for prediction details by
         * predictionId, then removes the slide locally.
         */
        private fun onRemoveClick(
            adapter: PredictionSlideAdapter,
            predictedTransactionDetailsModel: PredictedTransactionDetailsModel,
            beneficiary: BeneficiaryModel,
            position: Int,
            holder: PredictionViewHolder,
            view: View
        ) {

            AnalyticsTracker.trackTxnReminderRemindLater(
                adapter.context,
                predictedTransactionDetailsModel.trnxId,
                beneficiary.predictionId
            )
            adapter.dashboardViewModel.fetchPredictionDetails(beneficiary.predictionId.toInt())

            // Move on to the next remaining slide, or close the dialog after the last one
            if (adapter.slides.size > 1) {

                // adapterPosition is -1 when the holder is no longer attached to the adapter, and
                // then nothing is removed.
                if (position >= 0 && position < adapter.slides.size) {
                    adapter.slides.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    // After removal the same index points at the following slide; the modulo wraps
                    // to the first one when the last slide was removed, e.g. removing index 2 of 3
                    // leaves size 2 and nextPosition 0.
                    val nextPosition = position % adapter.slides.size
                    val nextSlide = adapter.slides[nextPosition]
                    adapter.mDialogTrasactionPredictionSliderLayoutBinding.pager.currentItem = nextPosition
                    // The holder is rebound to the next slide; later clicks on it use its current
                    // adapter position.
                    holder.bind(nextSlide, position)
                    // The indicator is attached to the pager again after the slide count changed.
                    adapter.mDialogTrasactionPredictionSliderLayoutBinding.indicator.setViewPager(adapter.mDialogTrasactionPredictionSliderLayoutBinding.pager)
                }
            } else {
                adapter.mDialog.dismiss()
            }
        }

        /**
         * Same removal and paging flow as onRemoveClick, but the presenter is asked to remove the
         * beneficiary relation identified by beneficiaryRelationShipSeqId.
         */
        private fun onBeneficiaryRemoveClick(
            adapter: PredictionSlideAdapter,
            beneficiary: BeneficiaryModel,
            position: Int,
            holder: PredictionViewHolder,
            view: View
        ) {

            AnalyticsTracker
                .trackNextTransactionPredNotificationDoNotRemindMe(adapter.context)


            adapter.dashboardViewModel.removeBeneRelation(beneficiary.beneficiaryRelationShipSeqId)

            if (adapter.slides.size > 1) {

                if (position >= 0 && position < adapter.slides.size) {
                    adapter.slides.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    val nextPosition = position % adapter.slides.size
                    val nextSlide = adapter.slides[nextPosition]
                    adapter.mDialogTrasactionPredictionSliderLayoutBinding.pager.currentItem = nextPosition
                    holder.bind(nextSlide, position)
                    adapter.mDialogTrasactionPredictionSliderLayoutBinding.indicator.setViewPager(adapter.mDialogTrasactionPredictionSliderLayoutBinding.pager)
                }
            } else {
                adapter.mDialog.dismiss()
            }
        }

        /**
         * Validates the slide, logs the proceed event, and passes the request, this slide's
         * binding and the dialog to the presenter, which takes over from here.
         */
        private fun onTransferClick(
            beneficiary: BeneficiaryModel,
            holder: PredictionViewHolder,
            adapter: PredictionSlideAdapter,
            predictedTransactionDetailsModel: PredictedTransactionDetailsModel,
            view: View
        ) {


            // A stored 0.0 covers blank, unparsable and literal zero input alike, so all of them
            // show the zero-amount error and stop here.
            if (beneficiary.isDom && beneficiary.localTrnxAmount == 0.0) {
                holder.binding.zeroAmountError.visibility = View.VISIBLE
                return
            } else if (!beneficiary.isDom && beneficiary.fcTrnxAmount == 0.0) {
                holder.binding.zeroAmountError.visibility = View.VISIBLE
                return
            } else if (holder.binding.domLimitError.visibility == View.VISIBLE) {
                return
            }



            AnalyticsTracker.trackTxnReminderProceed(
                adapter.context,
                predictedTransactionDetailsModel.trnxId,
                beneficiary.predictionId,
                beneficiary.isUpiBene
            )

            val trnxArray = JSONArray()


            val jsonObject = JSONObject()

            // Only one of localAmount or foreignAmount is sent, chosen by the currency selected
            // when confirm is pressed.
            jsonObject.put("sourceOfFund", beneficiary.sourOfIncomeId.toInt())
            jsonObject.put("trnxType", "TRNX_PRED")
            if (beneficiary.isDom)
                jsonObject.put("localAmount", (beneficiary.localTrnxAmount))
            else
                jsonObject.put("foreignAmount", (beneficiary.fcTrnxAmount))

            jsonObject.put("beneId", beneficiary.beneficiaryRelationShipSeqId.toInt())
            jsonObject.put("predictionId", beneficiary.predictionId.toInt())
            trnxArray.put(jsonObject)

            // The beneficiary is wrapped in a one-element list and stored in the AlreVikState
            // singleton before the presenter call.
            val items = arrayListOf<BeneficiaryItem>().also {
                it.add(BeneficiaryItem(true, beneficiary))
            }

            AlreVikState.getInstance().setItems(items)

            adapter.dashboardViewModel.handleTransactionResponse(
                trnxArray,
                holder.binding,
                adapter.mDialog
            )
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<PredictedTransactionBinding>(
                inflater,
                R.layout.trasaction_prediction_slide,
                parent,
                false
            )
        return PredictionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PredictionViewHolder, position: Int) {
        // The adapter position is passed in along with the slide from the shared list.
        holder.bind(slides[position], position)
    }
}

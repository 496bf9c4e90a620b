/*
 * Binds saved beneficiaries to repeat-transaction rows. In each row the user enters an amount in
 * either the domestic currency or the quote currency, can apply a coupon, and can start a repeat
 * transfer through BeneficiaryViewModel2. The adapter diffs rows by equality and shares one
 * domestic amount limit across all rows; it reads that limit from the session profile on every
 * bind. Each view holder owns its coupon state as observable fields wired into the row binding.
 * bind rewires listeners for the current item, onCouponToggle fetches coupons, applyCoupon
 * validates one through the view model, and the confirm button sends the final request. Both the
 * coupon request and the confirm request put the chosen item into AlreVikState before calling the
 * view model.
 */
package app.alrevik

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.beneficiary.BeneficiaryItem
import app.common.AppUtils
import app.common.DialogManager
import app.databinding.RepeatTransactionItemBinding
import app.remittance.request.RepeatTrnxCouponDataRequest
import beneficiary.ui.BeneficiaryViewModel2
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.couponCode.CouponCodeListAdapter
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.model.BeneficiaryModel
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the BaseActivity, used for strings, session prefs and dialogs, and the view model that
 * receives the coupon and repeat-transaction requests.
 */
class BeneficiaryListAdapter(private val context: BaseActivity, private val viewModel: BeneficiaryViewModel2) : ListAdapter<BeneficiaryModel, BeneficiaryListAdapter.BeneficiaryViewHolder>(
    DIFF_CALLBACK) {
    /**
     * The domestic amount limit as text, copied from the profile config in bind and read by every
     * row's amount watcher. While it is blank, no row shows the over-limit warning. It belongs to
     * the adapter, so the value from the last bind holds for all rows.
     */
    var maxDomAmountLimit = ""

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    /**
     * Inflates the row without attaching it (false), so the RecyclerView adds it to parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val binding: RepeatTransactionItemBinding =
            RepeatTransactionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BeneficiaryViewHolder(binding)
    }

    /**
     * These three overrides only delegate to ListAdapter and change no behavior.
     */
    override fun getItem(position: Int): BeneficiaryModel {
        return super.getItem(position)
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun getCurrentList(): List<BeneficiaryModel> {
        return super.getCurrentList()
    }

    /**
     * Coupon state lives in the view holder and is cleared when the holder is bound to a
     * different beneficiary item.
     */
    inner class BeneficiaryViewHolder(private val binding: RepeatTransactionItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Holds the CouponCodeListAdapter made in the latest bind, so fetchCoupons can redraw it
         * after refilling couponCodeList.
         */
        val couponAdapter = ObservableField<CouponCodeListAdapter>()
        /**
         * The one list that every bind submits to the coupon adapter. fetchCoupons clears and
         * refills it in place, so it carries over when the holder is rebound.
         */
        val couponCodeList: ArrayList<CouponCodeListModel> = ArrayList<CouponCodeListModel>()
        /**
         * True only after the view model accepts a coupon; while it is true, onCouponToggle does
         * nothing.
         */
        var isCouponEnabled = ObservableField(false)
        /**
         * The coupon last passed to applyCoupon, or null after resetCoupon; the confirm request
         * reads its couponCode.
         */
        var selectedCoupon = ObservableField<CouponCodeListModel>()
        /**
         * Flipped by each fetch that finds coupons or free-text entry, and again by
         * onCouponToggle, so it works as the open or closed state of the coupon area.
         */
        var freeTextEnabled = ObservableField(false)
        /**
         * Whether the last fetch returned any coupon; it starts true before any fetch.
         */
        var showCouponList = ObservableField(true)
        /**
         * Cleared by applyCoupon; no other code here writes it.
         */
        private var couponText = ObservableField("")
        /**
         * Holds the couponFreeTextDisplay flag of the last result in the last fetch.
         */
        var couponFreeText = ObservableField(false)
        /**
         * Set when a fetch yields neither coupons nor free-text entry, and cleared at the start of
         * each toggle.
         */
        var couponRequested = ObservableField(false)
        /**
         * The watcher added in the latest bind, kept so the next bind can remove it from the
         * reused EditText.
         */
        private var amountWatcher: TextWatcher? = null
        /**
         * The item this holder last showed, compared by reference to decide whether the current
         * coupon state belongs to it.
         */
        private var boundItem: BeneficiaryModel? = null

        /**
         * Rewires the whole row for childItem. The observables, a fresh coupon adapter, the click
         * listeners, the amount watcher and the currency spinner all capture this item, which is
         * why they are set again on every bind rather than once per holder.
         */
        fun bind(childItem: BeneficiaryModel, position: Int) {
            binding.setBeneficiary(childItem)
            // A rebind to the same instance keeps an applied coupon; a different instance clears
            // isCouponEnabled and selectedCoupon. The fetched coupon list and the free-text flags
            // are not reset here.
            if (boundItem !== childItem) resetCoupon(binding.getRoot())
            boundItem = childItem
            // The setters receive the holder's observable fields, so later set calls on those
            // fields update the row without another bind.
            binding.setAmountObservable(showCouponList)
            binding.setRateObservable(isCouponEnabled)
            binding.setFeeObservable(freeTextEnabled)
            binding.setNameObservable(selectedCoupon)
            binding.setStatusObservable(couponText)
            binding.setTotalObservable(couponFreeText)
            binding.setDateObservable(couponRequested)

            // A new adapter is made on each bind so that its click callback applies the coupon to
            // the current childItem, not to an item captured in an earlier bind.
            val adapter =
                CouponCodeListAdapter(
                    context, { couponCodeListModel ->
                        applyCoupon(
                            couponCodeListModel,
                            childItem
                        )
                    })
            couponAdapter.set(adapter)
            couponAdapter.get()?.submitList(couponCodeList)
            binding.transactionList.setAdapter(couponAdapter.get())

            // Tapping the divider opens or closes the coupon area; tapping amountText drops the
            // applied-coupon state.
            binding.divider.setOnClickListener { view -> onCouponToggle(view, childItem) }
            binding.amountText.setOnClickListener { view -> resetCoupon(view) }

            // Each part ends in one space when present: bank name Alpha and branch Main give
            // "Alpha Main ", and a missing bank name gives just "Main ".
            var accountText = ""
            if (childItem.accountNumber != null) {
                accountText = StringBuilder(childItem.accountNumber)
                    .append(" ")
                    .toString()
            }
            var bankText = ""
            if (childItem.bankName != null) {
                bankText = StringBuilder(childItem.bankName)
                    .append(" ")
                    .toString()
            }
            if (childItem.bankBranchName != null) {
                bankText = StringBuilder(bankText)
                    .append(childItem.bankBranchName)
                    .append(" ")
                    .toString()
            }
            binding.setTargetName(bankText)
            binding.setSourceName(accountText)
            binding.setRepeat(true)
            binding.setSelected(false)
            // A null profile, config or limit leaves maxDomAmountLimit as it was, which starts
            // empty.
            val profile =
                AppSessionPrefs.getInstance(context).profile
            if (profile != null) {
                if (profile.getConfig() != null) {
                    if (profile.getConfig().getMaxDomAmountLimit() != null) {
                        this@BeneficiaryListAdapter.maxDomAmountLimit = profile.getConfig().getMaxDomAmountLimit()
                    }
                }
            }
            // With a limit of 1000 the text is the error_dom_cur string, a space, 1000, a space,
            // then the dom_cur string.
            binding.setReference(
                (context.getString(R.string.error_dom_cur)
                        + " " + maxDomAmountLimit) + " " + context.getString(R.string.dom_cur)
            )

            // Removing the previous watcher first stops a reused row from writing amounts into the
            // item it showed before, since the EditText calls every watcher still added to it.
            amountWatcher?.let { binding.startDateInput.removeTextChangedListener(it) }
            binding.startDateInput.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Writes the typed amount into the field for the currency mode active at the time
                // of typing; switching the mode later does not move the value to the other field.
                override fun afterTextChanged(s: Editable?) {
                    val textValue = s.toString().trim()
                    // Empty text, or a lone dot as when starting to type .5, counts as zero and
                    // hides the warning.
                    if (textValue.isNullOrBlank() || textValue == ".") {
                        if (childItem.isDom) {
                            childItem.localTrnxAmount = 0.0
                            binding.sourceText.setVisibility(View.GONE)
                        } else {
                            childItem.fcTrnxAmount = 0.0
                            binding.sourceText.setVisibility(View.GONE)
                        }
                    } else {
                        try {
                            val sourceAmount = textValue.toDouble()
                            if (childItem.isDom) {
                                childItem.localTrnxAmount = sourceAmount
                                // The warning shows once the amount reaches the limit: with a
                                // limit of 1000, 999.99 hides it and 1000 shows it.
                                if (maxDomAmountLimit.isBlank() || sourceAmount < maxDomAmountLimit.toDouble()) {
                                    binding.sourceText.setVisibility(View.GONE)
                                } else {
                                    binding.sourceText.setVisibility(View.VISIBLE)
                                }
                            } else {
                                // Foreign-currency amounts get no limit check here.
                                childItem.fcTrnxAmount = sourceAmount
                                binding.sourceText.setVisibility(View.GONE)
                            }
                        } catch (e: NumberFormatException) {
                            if (childItem.isDom) {
                                childItem.localTrnxAmount = 0.0
                                binding.sourceText.setVisibility(View.GONE)
                            } else {
                                childItem.fcTrnxAmount = 0.0
                                binding.sourceText.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            }.also { amountWatcher = it })

            // The edit and delete buttons set the currency mode and the repeat and selected flags
            // the same way the spinner does, without changing the spinner's selection.
            binding.editButton.setOnClickListener { v: View? ->
                childItem.isDom = true
                binding.setRepeat(true)
                binding.setSelected(false)
            }
            binding.deleteButton.setOnClickListener { v: View? ->
                childItem.isDom = false
                binding.setRepeat(false)
                binding.setSelected(true)
            }
            // Applies a typed coupon code; an empty field shows an alert instead of calling the
            // view model.
            binding.titleText.setOnClickListener { v: View? ->
                AppUtils.Companion.hideKeyboard(context)
                val couponCodeText = binding.endDateInput.getText()
                if (couponCodeText != null && couponCodeText.length == 0) {
                    AppUtils.Companion
                        .showAlertSnackbar(
                            context,
                            context.getString(R.string.invalid_coupon_code_to_proceed)
                        )
                } else {
                    applyCoupon(CouponCodeListModel(binding.endDateInput.getText().toString()), childItem)
                }
            }

            // Position 0 is the domestic currency and position 1 is the beneficiary's quote
            // currency, matching the position check in onItemSelected below.
            val arrayList: MutableList<String> = mutableListOf(
                context.getString(R.string.dom_cur),
                childItem.currencyQuoteName
            )
            val spinnerAdapter =
                CurrencyQuoteAdapter(
                    context, R.layout.list_item,
                    arrayList
                )
            binding.frequencySpinner.setAdapter(spinnerAdapter)

            binding.frequencySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Any position other than 0 selects the foreign-currency mode.
                    if (position == 0) {
                        childItem.isDom = true
                        binding.setRepeat(true)
                        binding.setSelected(false)
                    } else {
                        childItem.isDom = false
                        binding.setRepeat(false)
                        binding.setSelected(true)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })

            //repeat_trnx_init
            binding.confirmButton.setOnClickListener { v: View? ->
                var beneSeqId = childItem.beneficiaryRelationShipSeqId
                val repeatBeneSeqId: String?
                val prefInstance = AppSessionPrefs.getInstance(context)
                // Requires a saved profile; the !! throws when the session has none.
                val profileModel = prefInstance.profile!!
                // A seq id of 12 with customer id 345 gives 12345; with no customer id it stays
                // 12.
                repeatBeneSeqId = if (profileModel.getCustomerId() != null) {
                    beneSeqId.toString() + profileModel.getCustomerId()
                } else {
                    beneSeqId
                }
                // The analytics reference appends the current day, formatted ddMMyyyy, to that id,
                // so taps on the same row on the same day produce the same reference.
                val dateFormatter = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
                val processedDate = dateFormatter.format(Date())
                val beneReference = repeatBeneSeqId + processedDate
                AnalyticsTracker.trackQuickRemitRepeatTrnxInit(context, beneReference)
                // A zero amount in the active mode blocks the request with an alert, and the
                // analytics event above has already been sent.
                if (childItem.isDom && childItem.localTrnxAmount == 0.0) {
                    AppUtils.Companion
                        .showAlertSnackbar(
                            context,
                            context.getString(R.string.invalid_amount_to_proceed)
                        )
                } else if (!childItem.isDom && childItem.fcTrnxAmount == 0.0) {
                    AppUtils.Companion
                        .showAlertSnackbar(
                            context,
                            context.getString(R.string.invalid_amount_to_proceed)
                        )
                } else if (binding.sourceText.getVisibility() != View.VISIBLE) {
                    // Reached only while the over-limit warning is hidden; while it shows, the tap
                    // sends nothing but the analytics event. The request is a one-element array in
                    // the same shape that applyCoupon builds.
                    val couponRequest: JSONArray = JSONArray()
                    val couponParams: JSONObject = JSONObject()
                    couponParams.put(
                        "sourceOfFund",
                        childItem.sourOfIncomeId.toInt()
                    )
                    couponParams.put("trnxType", "REPT_TRNX")
                    if (childItem.isDom) {
                        couponParams.put(
                            "localAmount",
                            childItem.localTrnxAmount.toDouble()
                        )
                    } else {
                        couponParams.put(
                            "foreignAmount",
                            childItem.fcTrnxAmount.toDouble()
                        )
                    }
                    couponParams.put(
                        "beneId",
                        childItem.beneficiaryRelationShipSeqId.toInt()
                    )
                    // With no selected coupon the value is null, and JSONObject.put with a null
                    // value removes the key, so the request has no couponCode.
                    couponParams.put("couponCode", selectedCoupon.get()?.couponCode)
                    couponRequest.put(couponParams)

                    // The chosen row is handed to AlreVikState as the only item in a fresh list
                    // before the view model call.
                    val repeatTrnxItems = ArrayList<BeneficiaryItem>()
                    repeatTrnxItems.add(BeneficiaryItem(true, childItem))
                    AlreVikState.getInstance().setItems(repeatTrnxItems)

                    viewModel.checkRepeatTransactions(couponRequest)
                }
            }
            // Applies the pending binding changes immediately, so the recycled row shows the new
            // item at once.
            binding.executePendingBindings()
        }

        /**
         * Clears only the applied-coupon flag and the selection; the fetched list, the free-text
         * flags and couponText stay as they are.
         */
        fun resetCoupon(view: View) {
            isCouponEnabled.set(false)
            selectedCoupon.set(null)
        }

        /**
         * Refills couponCodeList from the server for childItem, showing a loader until a response
         * or error arrives, then sets the flags that decide which coupon controls show.
         */
        private fun fetchCoupons(childItem: BeneficiaryModel) {
            // Cleared before the request so that coupons from an earlier fetch are not kept
            // alongside the new ones.
            couponCodeList.clear()
            val dialogManager: DialogManager = DialogManager(context)
            dialogManager.showLoaderDialog(context.getResources().getString(R.string.label_loading))

            val couponDataRequest: RepeatTrnxCouponDataRequest =
                RepeatTrnxCouponDataRequest(
                    childItem.sourOfIncomeId,
                    childItem.localTrnxAmount,
                    childItem.beneficiaryRelationShipSeqId
                )
            // The listener casts the payload to JSONObject on success and to ApiError on failure.
            couponDataRequest.execute(object : ApiClient.ResponseListener<Any?, Any?> {
                public override fun onResponse(`object`: Any?, headers: ResponseData?) {
                    handleResponse(`object` as JSONObject?, headers)
                }
                public override fun onError(response: Any?) {
                    dialogManager.dismissDialogSafely()
                    handleErrorResponse(response as ApiError?)
                }

                private fun handleErrorResponse(response: ApiError?) {
                    // Only a non-empty message is shown; an error without one just closes the
                    // loader.
                    if (!TextUtils.isEmpty(response?.message) && response != null) {
                        response.message?.let { AppUtils.Companion.showAlertSnackbar(context, it) }
                    }
                }

                private fun handleResponse(jsonObject: JSONObject?, headers: ResponseData?) {
                    // The loader is dismissed first, as onError does before showing the message.
                    dialogManager.dismissDialogSafely()
                    // A null or empty object skips parsing and goes to the else branch below.
                    if (jsonObject != null && jsonObject.length() > 0) {
                        val gson: Gson = Gson()
                        try {
                            // A missing results array throws and lands in the catch, which leaves
                            // the list cleared and every flag unchanged.
                            val responseJsonArray = jsonObject.getJSONArray("results")
                            var i = 0
                            val resultCount = responseJsonArray.length()
                            while (i < resultCount) {
                                val couponJsonObject = responseJsonArray.getJSONObject(i)
                                val couponArray = couponJsonObject.optJSONArray("couponCodeList")
                                val couponDisplay = couponJsonObject.optBoolean("couponFreeTextDisplay", false)
                                // Coupons from all results go into the one list. showCouponList is
                                // set per result here but is overwritten after the loop.
                                if (couponArray != null && couponArray.length() != 0) {
                                    showCouponList.set(true)
                                    var j = 0
                                    val couponCount = couponArray.length()
                                    while (j < couponCount) {
                                        val couponObject = couponArray.getJSONObject(j)
                                        val couponModel =
                                            gson.fromJson(
                                                couponObject.toString(),
                                                CouponCodeListModel::class.java
                                            )
                                        couponCodeList.add(couponModel)
                                        j++
                                    }
                                } else {
                                    showCouponList.set(false)
                                }
                                // Each result overwrites couponFreeText, so the flag from the last
                                // result wins.
                                couponFreeText.set(couponDisplay)
                                i++
                            }
                            // Redraws the coupon adapter now that couponCodeList has been refilled
                            // in place.
                            couponAdapter.get()?.notifyDataSetChanged()
                            // The final value depends only on whether any result had coupons.
                            showCouponList.set(!couponCodeList.isEmpty())

                            // If there is anything to show, the coupon area flips. For example,
                            // one result with two coupons and free text off gives showCouponList
                            // true and couponFreeText false, and a freeTextEnabled of false
                            // becomes true.
                            if (showCouponList.get() == true || couponFreeText.get() == true) {
                                freeTextEnabled.set(!freeTextEnabled.get()!!)
                            }

                            // When there is nothing to offer, couponRequested records that a fetch
                            // happened, and freeTextEnabled is forced to true rather than flipped.
                            if (showCouponList.get() == false && couponFreeText.get() == false) {
                                couponRequested.set(true)
                                freeTextEnabled.set(true)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // The general error shows only when headers exist and carry no message of
                        // their own; null headers show nothing.
                        if (headers != null && TextUtils.isEmpty(headers.message)) {
                            AppUtils.Companion
                                .showAlertSnackbar(
                                    context,
                                    context.getString(R.string.error_general)
                                )
                        }
                    }
                }
            })
        }

        /**
         * Sends couponModel for the item's current amount and currency mode. The selection and
         * couponText change at once, before the server answers.
         */
        fun applyCoupon(couponModel: CouponCodeListModel, beneficiaryModel: BeneficiaryModel) {
            selectedCoupon.set(couponModel)
            couponText.set("")

            val couponRequest: JSONArray = JSONArray()
            val couponParams: JSONObject = JSONObject()
            couponParams.put(
                "sourceOfFund",
                beneficiaryModel.sourOfIncomeId.toInt()
            )
            couponParams.put("trnxType", "REPT_TRNX")
            if (beneficiaryModel.isDom) {
                couponParams.put(
                    "localAmount",
                    beneficiaryModel.localTrnxAmount.toDouble()
                )
            } else {
                couponParams.put(
                    "foreignAmount",
                    beneficiaryModel.fcTrnxAmount.toDouble()
                )
            }
            couponParams.put(
                "beneId",
                beneficiaryModel.beneficiaryRelationShipSeqId.toInt()
            )
            couponParams.put("couponCode", selectedCoupon.get()?.couponCode)
            couponRequest.put(couponParams)

            val repeatTrnxItems = ArrayList<BeneficiaryItem>()
            repeatTrnxItems.add(BeneficiaryItem(true, beneficiaryModel))
            AlreVikState.getInstance().setItems(repeatTrnxItems)

            // On success the coupon is marked as applied; onCouponFailed leaves selectedCoupon as
            // set above and isCouponEnabled as it was.
            viewModel.applyCoupon(couponRequest, object : BeneficiaryViewModel2.CouponListener {
                override fun onCouponApplied(percentage: String) {
                    isCouponEnabled.set(true)

                    val couponDiscountString: String = percentage
                    // The coupon passed to applyCoupon, which the request was sent with.
                    val coupon: CouponCodeListModel = couponModel
                    coupon.setCouponDiscountPercentStr(couponDiscountString)
                    // ObservableField.set notifies only when the value changes, so setting null
                    // first makes observers refresh with the new discount even though coupon is
                    // already the selected instance.
                    selectedCoupon.set(null)
                    selectedCoupon.set(coupon)
                    // The dialog shows the coupon code and closes from its own click callback.
                    val dialogManager: DialogManager = DialogManager(context)
                    dialogManager.showCouponDialog(
                        context, selectedCoupon.get()?.couponCode
                    ) { view -> dialogManager.dismissDialogSafely() }
                }

                override fun onCouponFailed() {
                }
            })
        }

        /**
         * Does nothing while a coupon is applied. Otherwise an open area closes, and a closed one
         * starts a new fetch, so taps alternate between fetching and closing.
         */
        fun onCouponToggle(view: View, beneficiaryModel: BeneficiaryModel) {
            // Cleared first so that a later fetch with nothing to offer can set it again.
            couponRequested.set(false)
            if (isCouponEnabled.get() == false) {
                if (freeTextEnabled.get() == true) {
                    freeTextEnabled.set(!freeTextEnabled.get()!!)
                } else {
                    fetchCoupons(beneficiaryModel)
                }
            }
        }
    }

    companion object {
        /**
         * Uses BeneficiaryModel equality for both checks, so any change that makes two items
         * unequal is handled as a removed item plus a new one, not as an update in place.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<BeneficiaryModel> =
            object : DiffUtil.ItemCallback<BeneficiaryModel>() {
                override fun areItemsTheSame(
                    oldItem: BeneficiaryModel,
                    newItem: BeneficiaryModel
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: BeneficiaryModel,
                    newItem: BeneficiaryModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}

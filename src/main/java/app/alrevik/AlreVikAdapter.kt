/*
 * Shows a list of beneficiary rows, each with an amount field, a selection toggle and a coupon
 * section, and keeps the coupon state of each row in observable fields on its holder that are
 * bound into the row layout. Tapping a row sends RepeatTrnxCouponDataRequest, and
 * CouponResponseCallback then fills the holder's coupon list and sets hasCoupon, discountVisible
 * and couponExpanded. Picking a listed coupon, or typing one and tapping apply, runs applyCoupon.
 * applyCoupon builds a one-element JSON array, replaces the AlreVikState items with this
 * beneficiary, and suspends until the listener's validateCoupon callback answers; the code it
 * returns is stored on the model. AmountTextWatcher writes typed amounts into the model and shows
 * the discount container once the amount reaches the limit that each bind reads from the session
 * profile.
 */
package app.alrevik

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.common.DialogManager
import app.databinding.AlreVikChildBinding
import app.remittance.request.RepeatTrnxCouponDataRequest
import app.beneficiary.BeneficiaryItem
import beneficiary.ui.BeneficiaryViewModel
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.couponCode.CouponCodeListAdapter
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.model.BeneficiaryModel
import com.evvato.amxremit.widgets.CustomEdittext
import com.evvato.amxremit.widgets.CustomImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Item data is bound per row, but the coupon state (the ObservableFields in ItemViewHolder)
 * belongs to the holder, and is reset when a recycled holder is bound to a different item.
 */
class AlreVikAdapter(
    private val activity: BaseActivity,
    private val listener: BeneficiaryViewModel?
) : ListAdapter<BeneficiaryItem, AlreVikAdapter.ItemViewHolder>(diffCallback) {

    companion object {
        /**
         * Both checks compare with equals, so any item that is not equal to an old one counts as a
         * different item. DiffUtil then removes the old row and inserts a new one, rather than
         * rebinding it in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BeneficiaryItem>() {
            override fun areItemsTheSame(oldItem: BeneficiaryItem, newItem: BeneficiaryItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: BeneficiaryItem, newItem: BeneficiaryItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * One value is shared by every row. Each bind overwrites it when the session profile has a
     * limit, so it stays empty until such a profile is seen. The watcher parses it as a double.
     */
    private var MaxDomAmountLimit: String = ""

    override fun getItem(position: Int): BeneficiaryItem {
        return super.getItem(position)
    }

    fun getMaxDomAmountLimit3(): String {
        return MaxDomAmountLimit
    }

    /**
     * The position is passed on only so the holder can tell whether this is the first row.
     */
    fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = AlreVikChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    fun setMaxDomAmountLimit(maxDomAmountLimit: String) {
        this.MaxDomAmountLimit = maxDomAmountLimit
    }

    override fun getCurrentList(): MutableList<BeneficiaryItem> {
        return super.getCurrentList()
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class ItemViewHolder(val binding: AlreVikChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val couponCodeListAdapter = ObservableField<CouponCodeListAdapter>()
        val LLcouponCodeList = ArrayList<CouponCodeListModel>()
        val couponEnabled = ObservableField(false)
        val selectedCoupon = ObservableField<CouponCodeListModel?>()
        val couponExpanded = ObservableField(false)
        val hasCoupon = ObservableField(true)
        val amountText = ObservableField("")
        val discountVisible = ObservableField(false)
        val isLoading = ObservableField(false)
        private var boundItem: BeneficiaryItem? = null
        private var amountWatcher: TextWatcher? = null

        /**
         * Every bind creates a new coupon adapter and replaces the amount watcher on the edit
         * field, so a rebound holder carries only one watcher.
         */
        fun bind(beneficiaryItem: BeneficiaryItem, position: Int) {
            // This is an identity check. Rebinding the same item object keeps the holder's coupon
            // state. A different object, whether from recycling or a replaced item, clears the
            // coupon list and resets every flag; hasCoupon resets to true, not false.
            if (boundItem !== beneficiaryItem) {
                boundItem = beneficiaryItem
                LLcouponCodeList.clear()
                couponEnabled.set(false)
                selectedCoupon.set(null)
                couponExpanded.set(false)
                hasCoupon.set(true)
                amountText.set("")
                discountVisible.set(false)
                isLoading.set(false)
            }
            // The binding receives the holder's own ObservableField objects, so later set calls
            // from callbacks update the layout without another bind.
            binding.setViewModel(beneficiaryItem)
            binding.hasCoupon = hasCoupon
            binding.couponEnabled = couponEnabled
            binding.couponExpanded = couponExpanded
            binding.selectedCoupon = selectedCoupon
            binding.amountText = amountText
            binding.discountVisible = discountVisible
            binding.loading = isLoading
            // This is false for the row at position 0 and true for every later row.
            binding.notFirstItem = position != 0
            // A new coupon adapter is built on every bind. Its lambda parameter named listener
            // shadows the adapter's listener field and is the picked coupon model. Picking one
            // runs applyCoupon on the main thread and stores the returned code, which is empty on
            // failure, on the model.
            val couponCodeListAdapter = CouponCodeListAdapter(activity, { listener ->
                GlobalScope.launch(Dispatchers.Main) {
                    val couponCode = applyCoupon(listener, beneficiaryItem.model)
                    beneficiaryItem.model.couponCode = couponCode
                }
            })
            this.couponCodeListAdapter.set(couponCodeListAdapter)
            // The adapter receives the holder's own list object. CouponResponseCallback adds to
            // that same list and then calls notifyDataSetChanged.
            this.couponCodeListAdapter.get()?.submitList(LLcouponCodeList)
            binding.couponRecycler.adapter = this.couponCodeListAdapter.get()
            binding.rowLayout.setOnClickListener {
                onRowClick(beneficiaryItem, it)
            }
            binding.clearButton.setOnClickListener {
                onClearClick(beneficiaryItem, it)

            }

            // The label joins account number, bank name and branch name, each followed by a space,
            // and skips null parts. For example, account "123", bank "X" and a null branch give
            // "123 X ".
            val item: BeneficiaryModel = beneficiaryItem.model
            var itemName = ""
            if (item.accountNumber != null) {
                itemName += item.accountNumber + " "
            }
            if (item.bankName != null) {
                itemName += item.bankName + " "
            }
            if (item.bankBranchName != null) {
                itemName += item.bankBranchName + " "
            }

            binding.setItemName(itemName)

            // The limit is refreshed on every bind, so all rows show and compare against the
            // latest value found in the profile.
            val profile = AppSessionPrefs.getInstance(activity).profile
            if (profile != null && profile.config != null && profile.config?.maxDomAmountLimit != null) {
                val maxDomAmountLimit: String = profile.config.maxDomAmountLimit
                setMaxDomAmountLimit(maxDomAmountLimit)
            }
            // The message is the error_dom_cur string, a space, the limit, a space and the dom_cur
            // string. With an empty limit the two spaces end up side by side.
            var itemCode = activity.getString(R.string.error_dom_cur)
            itemCode += " "
            itemCode += getMaxDomAmountLimit3()
            itemCode += " "
            itemCode += activity.getString(R.string.dom_cur)

            binding.setItemCode(itemCode)




            val toggle = binding.toggleIcon
            // The selected state mirrors the item's checked flag. A click flips the flag and the
            // icon together in toggle().
            toggle.isSelected = beneficiaryItem.checked
            toggle.setOnClickListener {
                toggle(beneficiaryItem, toggle, it)
            }

            val editText = binding.amountEdit
            val applyButton = binding.applyButton
            applyButton.setOnClickListener {
                onApplyClick(beneficiaryItem, it)
            }
            // The previous watcher is removed before a new one is added. Without this, a recycled
            // field would keep writing amounts into the previously bound item as well.
            amountWatcher?.let { editText.removeTextChangedListener(it) }
            amountWatcher = AmountTextWatcher(
                beneficiaryItem,
                this@AlreVikAdapter,
                this,
                editText
            )
            editText.addTextChangedListener(amountWatcher)



            // Pending binding changes are applied right away, so the row shows the new item's
            // values before it is drawn.
            binding.executePendingBindings()
        }

        /**
         * Nothing happens while a coupon is applied. An expanded section is collapsed. A collapsed
         * one triggers fetchCoupons, and CouponResponseCallback later decides whether to expand
         * it.
         */
        fun onSelect(view: View, beneficiaryModel: BeneficiaryModel) {
            isLoading.set(false)
            if (couponEnabled.get() == false) {
                if (couponExpanded.get() == true) {
                    couponExpanded.set(!couponExpanded.get()!!)
                } else {
                    fetchCoupons(beneficiaryModel)
                }
            }
        }

        /**
         * Clearing the applied flag lets a later row tap fetch coupons again. onClearClick also
         * blanks the code stored on the model.
         */
        fun onClear(view: View) {
            couponEnabled.set(false)
            selectedCoupon.set(null)
        }

        private fun onRowClick(beneficiaryItem: BeneficiaryItem, view: View) {
            onSelect(view, beneficiaryItem.model)
        }

        private fun onClearClick(beneficiaryItem: BeneficiaryItem, view: View) {
            onClear(view)
            beneficiaryItem.model.couponCode = ""
        }

        private fun toggle(beneficiaryItem: BeneficiaryItem, toggle: CustomImageView, view: View) {
            beneficiaryItem.checked = !beneficiaryItem.checked
            toggle.isSelected = beneficiaryItem.checked
        }

        /**
         * Empty coupon text only shows a snackbar. Otherwise the typed text is wrapped in a
         * CouponCodeListModel and goes through the same applyCoupon path as a coupon picked from
         * the list.
         */
        private fun onApplyClick(beneficiaryItem: BeneficiaryItem, view: View) {
            AppUtils.hideKeyboard(activity)
            if (binding.couponCodeEdit.text?.isEmpty() == true) {
                AppUtils.showAlertSnackbar(
                    activity,
                    activity.getString(R.string.invalid_coupon_code_to_proceed)
                )
            } else {
                val couponModel = CouponCodeListModel(binding.couponCodeEdit.text.toString())
                GlobalScope.launch(Dispatchers.Main) {
                    val couponCode =
                        applyCoupon(couponModel, beneficiaryItem.model)
                    beneficiaryItem.model.couponCode = couponCode

                }
            }
        }

        /**
         * The list is emptied first so fresh results replace old ones instead of appending to
         * them. The loader dialog shown here is dismissed by the callback on both the error path
         * and the response path.
         */
        private fun fetchCoupons(model: BeneficiaryModel) {
            LLcouponCodeList.clear()
            val dialog = DialogManager(activity)
            dialog.showLoaderDialog(activity.resources.getString(R.string.label_loading))
            val request = RepeatTrnxCouponDataRequest(
                model.sourOfIncomeId, model.localTrnxAmount,
                model.beneficiaryRelationShipSeqId
            )
            request.execute(CouponResponseCallback(dialog, this, this@AlreVikAdapter))
        }


        /**
         * selectedCoupon is set first because the request body and the success callback both read
         * the code from it. It then stays set after a failure. The call returns the applied code
         * on success and an empty string when validation fails.
         */
        suspend fun applyCoupon(couponModel: CouponCodeListModel, beneficiary: BeneficiaryModel): String {
            selectedCoupon.set(couponModel)
            amountText.set("")
            val jsonArray = JSONArray()
            val coupon = JSONObject()

            coupon.put("sourceOfFund", beneficiary.sourOfIncomeId.toInt())
            coupon.put("trnxType", "REPT_CART")
            // A domestic beneficiary sends localAmount and any other sends foreignAmount, so the
            // request carries only one amount key.
            if (beneficiary.isDom)
                coupon.put("localAmount", beneficiary.localTrnxAmount.toDouble())
            else
                coupon.put("foreignAmount", beneficiary.fcTrnxAmount.toDouble())
            coupon.put("beneId", beneficiary.beneficiaryRelationShipSeqId.toInt())
            coupon.put("couponCode", selectedCoupon.get()?.couponCode)
            jsonArray.put(coupon)
            // Before validating, the shared AlreVikState items are replaced with a single checked
            // item for this beneficiary.
            var newList = mutableListOf<BeneficiaryItem>()
            newList.add(BeneficiaryItem(true,beneficiary))
            AlreVikState.getInstance().setItems(ArrayList(newList))
            // The coroutine suspends on the IO dispatcher while validateCoupon is started on the
            // main thread. It resumes only when the coupon callback fires. If the listener is
            // null, no callback comes.
            return withContext(Dispatchers.IO) {
                suspendCancellableCoroutine { continuation ->
                    GlobalScope.launch(Dispatchers.Main) {
                        listener?.validateCoupon(jsonArray,
                            object : BeneficiaryViewModel.CouponCallback {
                                override fun onCouponApplied(responseString: String) {
                                    couponEnabled.set(true)
                                    // The field is set to null and then back to the same object.
                                    // ObservableField notifies only when the new value differs
                                    // from the old one, so this forces the layout to show the
                                    // updated discount text.
                                    val couponModelPre = selectedCoupon.get()!!
                                    couponModelPre.couponDiscountPercentStr = responseString
                                    selectedCoupon.set(null)
                                    selectedCoupon.set(couponModelPre)
                                    val dialog = DialogManager(activity)
                                    dialog.showCouponDialog(
                                        activity,
                                        selectedCoupon.get()?.couponCode
                                    ) { dialog.dismissDialogSafely() }
                                    continuation.resume(selectedCoupon.get()?.couponCode ?: "", null)
                                }

                                override fun onCouponFailed() {
                                    continuation.resume("", null)
                                }

                            })
                    }
                    continuation.invokeOnCancellation {
                        continuation.resume("", null)
                    }
                }
            }
        }
    }

    /**
     * Non-empty text is parsed into localTrnxAmount and then compared with the limit. With limit
     * "500", "499" hides the discount container and "500" shows it. Empty text sets the amount to
     * 0 and hides the container. Text that cannot be parsed logs an analytics event with the raw
     * text and leaves the model and the container unchanged.
     */
    private class AmountTextWatcher(
        private val beneficiaryItem: BeneficiaryItem,
        private val adapter: AlreVikAdapter,
        private val viewHolder: ItemViewHolder,
        private val editText: CustomEdittext
    ) : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isNotEmpty()) {
                try {
                    // The amount is stored before the limit is parsed. If only the limit fails to
                    // parse, the model already holds the new amount when the catch runs.
                    beneficiaryItem.model.localTrnxAmount = s.toString().toDouble()

                    if (s.toString().toDouble() < adapter.getMaxDomAmountLimit3().toDouble()) {
                        viewHolder.binding.discountContainer.visibility = View.GONE
                    } else {
                        viewHolder.binding.discountContainer.visibility = View.VISIBLE
                    }

                } catch (e: NumberFormatException) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(editText.context)
                    val bundle = Bundle()
                    bundle.putString("localTrnxAmount", s.toString())
                    firebaseAnalytics.logEvent(
                        "repeat_cart_number_format_crash",
                        bundle
                    )
                }
            } else {
                beneficiaryItem.model.localTrnxAmount = 0.0
                viewHolder.binding.discountContainer.visibility = View.GONE
            }
        }
    }

    private class CouponResponseCallback(
        private val dialog: DialogManager,
        private val holder: ItemViewHolder,
        private val adaptor: AlreVikAdapter
    ) : ApiClient.ResponseListener<JSONObject, ApiError> {
        override fun onError(error: ApiError?) {
            dialog.dismissDialogSafely()
            showError(error)
        }

        fun showError(error: ApiError?) {
            // Blank or missing messages are not shown. The loader dialog is dismissed in onError
            // before this runs.
            if (!TextUtils.isEmpty(error?.message))
                error?.message?.let { adaptor.activity.let { host -> AppUtils.showAlertSnackbar(host, it) } }
        }

        override fun onResponse(responseObject: JSONObject?, responseData: ResponseData?) {
            handleResponse(responseObject, responseData)
        }

        /**
         * Each entry in "results" appends its couponCodeList, parsed with Gson, to the holder's
         * list. Each entry also overwrites hasCoupon and discountVisible, so the last entry's
         * couponFreeTextDisplay decides discountVisible.
         */
        fun handleResponse(responseObject: JSONObject?, responseData: ResponseData?) {
            dialog.dismissDialogSafely()
            if (responseObject != null && responseObject.length() > 0) {
                val GSON = Gson()
                try {

                    val transactions = responseObject.getJSONArray("results")
                    val len = transactions.length()

                    for (i in 0 until len) {
                        val transaction = transactions.getJSONObject(i)


                        val couponCodeList = transaction.optJSONArray("couponCodeList")
                        val couponFreeTextDisplay = transaction.optBoolean("couponFreeTextDisplay", false)

                        if (couponCodeList != null && couponCodeList.length() != 0) {

                            holder.hasCoupon.set(true)
                            val len2 = couponCodeList.length()
                            for (i2 in 0 until len2) {
                                val couponModel = GSON.fromJson(
                                    couponCodeList.getJSONObject(i2).toString(),
                                    CouponCodeListModel::class.java
                                )
                                holder.LLcouponCodeList.add(couponModel)
                            }
                        } else {
                            holder.hasCoupon.set(false)
                        }

                        holder.discountVisible.set(couponFreeTextDisplay)

                    }

                    // After the loop, hasCoupon is recomputed from the whole list. Coupons or a
                    // visible discount toggle the expansion. When there are neither, isLoading is
                    // set and the section is forced open.
                    holder.couponCodeListAdapter.get()?.notifyDataSetChanged()
                    holder.hasCoupon.set(!(holder.LLcouponCodeList.isEmpty()))
                    if (holder.hasCoupon.get() == true || holder.discountVisible.get() == true) {
                        holder.couponExpanded.set(!holder.couponExpanded.get()!!)
                    }
                    if (holder.hasCoupon.get() == false && holder.discountVisible.get() == false) {
                        holder.isLoading.set(true)
                        holder.couponExpanded.set(true)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else  // error
            {
                // For a null or empty response, the general error snackbar appears only when
                // responseData exists and its message is blank. A non-blank message shows nothing
                // here.
                if (responseData != null) {
                    if (TextUtils.isEmpty(responseData.message)) {
                        adaptor.activity.let {
                            AppUtils.showAlertSnackbar(
                                it,
                                it.getString(R.string.error_general)
                            )
                        }
                    }

                }
            }
        }


    }


}

/*
 * Renders a list of beneficiary groups, each row holding its own nested list of selectable
 * beneficiaries shown by AlreVikAdapter. A tap on a row's action button checks that row's
 * selection. The check stops with a snackbar when nothing is checked or a checked amount is zero.
 * It also stops, silently, when any checked amount is at or above minAmount. When the check
 * passes, it builds a JSON cart array, sends per-beneficiary and combined analytics, stores the
 * checked items in AlreVikState and then navigates, in that order.
 */
package app.alrevik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.databinding.AlreVikParentItemBinding
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.common.StringUtils
import app.beneficiary.BeneficiaryGroup
import beneficiary.ui.BeneficiaryViewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * minAmount is the amount threshold checked on every click, and callback, which may be null, is
 * handed unchanged to each child adapter.
 */
class AlreVikParentAdapter(
    private val activity: BaseActivity,
    private val parentItems: List<BeneficiaryGroup>,
    val minAmount: Double,
    private val callback: BeneficiaryViewModel?
) : RecyclerView.Adapter<AlreVikParentAdapter.ParentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val binding : AlreVikParentItemBinding = AlreVikParentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
        holder.bind(parentItems[position], position)
    }

    override fun getItemCount(): Int {
        return parentItems.size
    }

    /**
     * Declared inner so bind and its click listener can read the outer adapter's activity,
     * callback and minAmount.
     */
    inner class ParentViewHolder(private val binding : AlreVikParentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(parentItem : BeneficiaryGroup, i : Int) {
            binding.viewModel = parentItem
            // The number shown is one-based, so position 0 shows as 1; the error message below
            // uses the same i + 1.
            binding.itemPosition = i + 1
            binding.itemList.layoutManager = LinearLayoutManager(activity)
            // A fresh child adapter is made on every bind, so a recycled holder never keeps the
            // list of the group it showed before.
            binding.itemList.adapter = AlreVikAdapter(activity, callback)
            val adapter = binding.itemList.adapter as AlreVikAdapter
            adapter.submitList(parentItem.items)
            // The listener reads the child adapter's currentList at click time, so the checked
            // flags it sees are the current ones, not those at bind time.
            binding.actionButton.setOnClickListener {
                var childAdapter = binding.itemList.adapter as AlreVikAdapter
                val items = childAdapter.currentList
                if (items.none { it.checked }) {
                    AppUtils.showAlertSnackbar(
                        activity, activity.getString(R.string.select_bene_error_part1) +
                                activity.getString(R.string.repeat_cart_space) +
                                (i + 1) +
                                activity.getString(R.string.select_bene_error_part2)
                    )
                } else {
                    val selectedBenes = items.filter {
                        it.checked
                    }
                    // Zero is matched exactly; any nonzero amount, even a tiny one, passes this
                    // check.
                    if (selectedBenes.any { it.model.localTrnxAmount == 0.0 }) {
                        AppUtils.showAlertSnackbar(activity,
                            activity.getString(R.string.invalid_amount_to_proceed))
                    } else {
                        // Example: with minAmount 500, checked amounts 200 and 300 give an empty
                        // list and the flow goes on, while 200 and 600 give one match and the
                        // click ends with no message.
                        val filtered = selectedBenes.filter { it.model.localTrnxAmount.toDouble() >= minAmount}
                        // Continues only when no selected beneficiary reaches minAmount
                        if(filtered.isEmpty()) {
                            // The array holds one object per checked item, in list order, with
                            // REPT_CART as the transaction type of each.
                            val arr = JSONArray()
                            // The try wraps the whole loop, so a JSONException drops the remaining
                            // items, yet the analytics, state and navigation below still run with
                            // the partial array.
                            try {
                                for (item in items) {
                                    if (item.checked) {
                                        val cartItem = JSONObject()
                                        cartItem.put("sourceOfFund", item.model.sourOfIncomeId.toInt())
                                        cartItem.put("trnxType", "REPT_CART")
                                        cartItem.put("localAmount", item.model.localTrnxAmount.toDouble())
                                        cartItem.put("beneId", item.model.beneficiaryRelationShipSeqId.toInt())
                                        cartItem.put("couponCode", item.model.couponCode)
                                        arr.put(cartItem)
                                        // The key joins the relationship sequence id, the customer
                                        // id when present and today's date as ddMMyyyy, with no
                                        // separators.
                                        val trackingKey = StringBuilder()
                                        trackingKey.append(item.model.beneficiaryRelationShipSeqId)
                                        // profile!! throws if the session holds no profile.
                                        AppSessionPrefs.getInstance(activity).profile!!.customerId?.let { trackingKey.append(it) }
                                        trackingKey.append(SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Date()))

                                        AnalyticsTracker.trackQuickRemitAlreVikInit(activity, trackingKey.toString())
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            var countryIds = ""
                            var currencyIds = ""
                            var beneIds = ""
                            var upiBenes = ""

                            var checkedItems = items.filter {
                                it.checked
                            }
                            // Each field becomes a comma list in the same order as checkedItems, so
                            // position n in every list belongs to the same beneficiary.
                            checkedItems.forEach {
                                countryIds += it.model.countryId + ","
                                currencyIds += it.model.currencyId + ","
                                beneIds += it.model.beneficaryMasterSeqId + ","
                                upiBenes += it.model.isUpiBene.toString() + ","
                            }

                            // The lists are never empty here, because at least one item is
                            // checked; for ids 10 and 12 the text "10,12," becomes "10,12".
                            if(countryIds.isNotEmpty()){
                                countryIds = StringUtils.removeTrailing(countryIds, ",")
                            }

                            if(currencyIds.isNotEmpty()){
                                currencyIds = StringUtils.removeTrailing(currencyIds, ",")
                            }

                            if(beneIds.isNotEmpty()){
                                beneIds = StringUtils.removeTrailing(beneIds, ",")
                            }

                            if(upiBenes.isNotEmpty()){
                                upiBenes = StringUtils.removeTrailing(upiBenes, ",")
                            }

                            AnalyticsTracker.trackQuickRemitAlreVik(
                                activity,
                                countryIds,
                                currencyIds,
                                beneIds,
                                upiBenes
                            )


                            // The checked items are stored before navigation, so the next screen
                            // can read them; this replaces any earlier selection in the shared
                            // state.
                            AlreVikState.getInstance().setItems(ArrayList(items.filter{ it.checked}))
                            ActivityNavigator.navigateToAlreVik(activity, arr, false)
                        }
                    }
                }
            }

        }
    }
}

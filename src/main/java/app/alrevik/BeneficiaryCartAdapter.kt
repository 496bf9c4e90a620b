/*
 * Shows each cart entry as a label plus an amount, and lets a tap open FlexAlreVikActivity to edit
 * that entry. Binding chooses the currency text and amount by whether the entry is domestic. The
 * tap passes its data through AlreVikState, not the intent.
 */
package app.alrevik

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.databinding.AlreVikItemBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.dashboard.flexfields.FlexAlreVikActivity
import app.beneficiary.BeneficiaryViewState

/**
 * The internal constructor limits creation to this module, and the list passed in is used
 * directly, not copied.
 */
class BeneficiaryCartAdapter internal constructor(
    private val activity: BaseActivity,
    private val items: ArrayList<BeneficiaryViewState>
) : RecyclerView.Adapter<BeneficiaryCartAdapter.BeneficiaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val view = AlreVikItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BeneficiaryViewHolder(view)
    }

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position, activity)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class BeneficiaryViewHolder(private val binding: AlreVikItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BeneficiaryViewState, i: Int, activity: BaseActivity) {
            binding.cartItem = item
            // The label joins account number, bank name and branch name, each followed by a space
            // and skipped when null; for example "123 BankX Main " keeps its trailing space.
            var labelText = ""
            item.model?.accountNumber?.let {
                labelText += "$it "
            }
            item.model?.bankName?.let{
                labelText += "$it "
            }
            item.model?.bankBranchName?.let {
                labelText += "$it "
            }

            binding.label = labelText
            // A null model or a null isDom falls to the else branch; domestic rows show dom_cur
            // with the local amount, and the others show the quote name with the foreign amount.
            if(item.model?.isDom == true){
                binding.priceText.text = activity.getText(R.string.dom_cur)
                // If model is null, toString on the null amount puts the text "null" in the input.
                binding.quantityInput.setText(item.model?.localTrnxAmount.toString())
            } else {
                binding.priceText.text = item.model?.currencyQuoteName
                binding.quantityInput.setText(item.model?.fcTrnxAmount.toString())

            }

            // The click hands this row's position, coupon and saved items to the shared
            // AlreVikState before the next screen starts, so that screen can read them. The
            // position is the one captured at bind time.
            binding.removeButton.setOnClickListener {
                item.model?.idNo?.let {
                    AnalyticsTracker.buildBeneParam(activity, it)
                }
                val state = AlreVikState.getInstance()
                state.setPosition(i)
                // This writes the coupon code into the item's own couponJson object; when
                // couponJson is null, nothing is written and null is stored.
                item.couponJson?.put("couponCode", item.model?.couponCode)
                state.setCouponJson(item.couponJson)
                state.setSavedItems(item.savedItems)
                activity.startActivity(Intent(activity, FlexAlreVikActivity::class.java))
            }
            // Applies the binding values now rather than on the next frame, so the row is laid out
            // with this item's data.
            binding.executePendingBindings()
        }
    }
}

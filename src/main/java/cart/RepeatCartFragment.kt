/*
 * Builds the view model and the list once the view is inflated, then builds a new adapter each
 * time the view model publishes groups. The domestic limit is read once per view creation and
 * handed to every adapter, together with the view model the groups act on.
 */
package cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.alrevik.AlreVikParentAdapter
import app.databinding.RecyclerListBinding2
import beneficiary.ui.BeneficiaryViewModel
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

/**
 * The "repeat cart" page of QuickRemitActivity: the customer's beneficiaries grouped by past
 * carts, each group with its own selection and "add to cart" action. The selected amounts are
 * checked against the profile's domestic limit.
 */
class RepeatCartFragment : Fragment() {

    private lateinit var binding: RecyclerListBinding2
    private var viewModel: BeneficiaryViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_repeat_cart, container, false)
        // When the host is not a BaseActivity nothing is bound or loaded, and an empty page is
        // returned.
        val host = activity as? BaseActivity
        if (host != null) {
            val model = BeneficiaryViewModel(host)
            viewModel = model
            binding.setViewModel(model)
            binding.itemList.layoutManager = LinearLayoutManager(host)
            // A missing profile or config, or a value that does not parse as a number, gives
            // DEFAULT_DOM_LIMIT. Example: "15000" gives 15000.0, while null or "abc" gives
            // 20000.0.
            val limit = AppSessionPrefs.getInstance(host).profile?.config?.maxDomAmountLimit?.toDoubleOrNull() ?: DEFAULT_DOM_LIMIT
            // The observer is tied to the view's lifecycle, so it stops with the view; a null list
            // shows as an empty list.
            model.groups.observe(viewLifecycleOwner) { groups ->
                binding.itemList.adapter = AlreVikParentAdapter(host, groups ?: emptyList(), limit, model)
            }
            // The empty-state action closes the screen, like the repeat transaction page.
            binding.actionButton.setOnClickListener { host.finish() }
            // The loaded groups arrive through the groups observer above.
            model.fetchBeneficiaries()
        }
        return binding.root
    }

    companion object {
        /** The domestic amount cap used when the profile has none. */
        const val DEFAULT_DOM_LIMIT = 20000.0
    }
}

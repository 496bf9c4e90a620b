/*
 * The binding is inflated in onCreateView and kept until onDestroyView, which closes the
 * controller and drops the binding. Between those two calls the controller is the layout's view
 * model. Arguments are written only by newInstance, which stores the header, heading, beneficiary
 * id and amount under the ARG_ keys that onViewCreated reads back.
 */
package app.pricing

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.RemittanceBaseBinding

/**
 * The dynamic pricing (send money) form as a fragment, for hosts other than RemittanceActivity.
 * Its DynamicPricingController is built once the view exists, with the header and heading passed
 * in the arguments; a beneficiary id in the arguments loads that beneficiary's default remittance.
 */
class DynamicPricingFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses depend on that order.
     */
    private var binding: RemittanceBaseBinding? = null

    /**
     * Readable from outside, but assigned only here, in each onViewCreated. A recreated view
     * therefore gets a new controller.
     */
    var controller: DynamicPricingController? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RemittanceBaseBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Without arguments, the controller receives a null header and a null heading.
        val pricing = DynamicPricingController(this, args?.getString(ARG_HEADER), args?.getString(ARG_HEADING))
        controller = pricing
        binding!!.setViewModel(pricing)
        // 0 means no beneficiary. It is the result both when the key is absent and when there are
        // no arguments.
        val beneId = args?.getInt(ARG_BENE_ID, 0) ?: 0
        val amount = args?.getString(ARG_DOM_AMOUNT)
        // A null amount is turned into an empty string, so the controller always receives a
        // non-null value.
        if (beneId != 0) {
            // With an amount the quote is requested at once; without one the beneficiary's
            // default remittance is loaded.
            pricing.onLocalRateChanged(beneId, if (TextUtils.isEmpty(amount)) "" else amount!!, true, false, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is closed before the binding is dropped. The controller reference itself
        // stays until the next onViewCreated replaces it.
        controller?.close()
        binding = null
    }

    companion object {
        const val ARG_HEADER = "header"
        const val ARG_HEADING = "heading"
        const val ARG_BENE_ID = "beneId"
        const val ARG_DOM_AMOUNT = "domCurrency"

        /**
         * Pass beneId 0 for no beneficiary. A null domAmount is stored as null and later read as
         * empty.
         */
        @JvmStatic
        fun newInstance(header: String?, heading: String?, beneId: Int, domAmount: String?): DynamicPricingFragment {
            val fragment = DynamicPricingFragment()
            val args = Bundle()
            args.putString(ARG_HEADER, header)
            args.putString(ARG_HEADING, heading)
            args.putInt(ARG_BENE_ID, beneId)
            args.putString(ARG_DOM_AMOUNT, domAmount)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * A pager page that lists beneficiaries for a repeat transaction, optionally scoped to one
 * relation id passed in through newInstance. onCreateView inflates the binding and reads the id
 * back from the arguments. It builds BeneficiaryViewModel2 only when hosted by a BaseActivity,
 * binds it and starts loading. The action button closes the whole host activity.
 */
package com.evvato.amxremit.quick_remit.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.ImageListBinding
import beneficiary.ui.BeneficiaryViewModel2

class RepeatTransactionFragment : Fragment() {
    lateinit var mBinding: ImageListBinding

    private var viewModel: BeneficiaryViewModel2? = null
    private var beneRelSeqId: String? = ""

    companion object {
        /**
         * Stores the id in the fragment arguments, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(beneRelSeqId: String) =
            RepeatTransactionFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreateView, or the id comes back null.
                    putString("", beneRelSeqId)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_repeat_transaction,
            container,
            false
        )
        arguments?.let {
            beneRelSeqId = it.getString("")
        }
        // Outside a BaseActivity the view model stays null, so the binding receives null and the
        // safe call skips loadBeneficiaries.
        if (activity is BaseActivity) {
            try {
                viewModel = BeneficiaryViewModel2(activity as BaseActivity, beneRelSeqId)
                mBinding.buttonAction.setOnClickListener { view ->
                    finishActivity(
                        view
                    )
                }
            } catch (e: Exception) {
            }
        }
        mBinding.model = viewModel
        viewModel?.loadBeneficiaries()
        return mBinding.root
    }

    /**
     * Finishes the host activity, not just this page.
     */
    private fun finishActivity(view: View) {
        requireActivity().finish()
    }
}

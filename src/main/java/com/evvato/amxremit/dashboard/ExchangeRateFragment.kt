/*
 * Builds an exchange-rate screen by inflating its layout and binding a DashboardViewModel to it,
 * handing that model the binding's list and both input fields. The callback comes from newInstance
 * or, when unset, from the host activity. The model is created only when the host is a
 * BaseActivity, and any exception during creation leaves presenter null. refresh forwards to
 * resetCountry only after onCreateView has produced a presenter.
 */
package com.evvato.amxremit.dashboard

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.TitledFragment
import com.evvato.amxremit.interfaces.DashboardCallback
import app.databinding.DashboardSearchBinding
import app.common.DecimalInputFilter
import app.common.AppUtils

class ExchangeRateFragment : TitledFragment() {
    var presenter: DashboardViewModel? = null
        private set
    lateinit var binding: DashboardSearchBinding
    lateinit var dashboardCallback: DashboardCallback

    override fun getScreenName(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_exchange_rate, container, false
        )
        if (activity is BaseActivity) {
            try {
                // A fragment the system recreates skips newInstance, so the host activity stands
                // in as the callback.
                if (!::dashboardCallback.isInitialized && activity is DashboardCallback)
                    dashboardCallback = activity as DashboardCallback
                // If dashboardCallback was never assigned here, reading it throws
                // UninitializedPropertyAccessException; the catch below swallows it and presenter
                // stays null.
                presenter = DashboardViewModel(
                    activity as BaseActivity,
                    dashboardCallback,
                    binding.list,
                    binding.firstInput,
                    binding.secondInput
                )
            } catch (ignored: Exception) {
            }
        }
        binding.model = presenter
        activity?.let { AppUtils.hideKeyboard(it) }
        // Assigning filters replaces every filter already on the field, including any length limit
        // set in the layout, with this single filter.
        binding.firstInput.filters =
            arrayOf<InputFilter>(DecimalInputFilter(6, 2, 999999.0))
        if (AppController.arabicSelected) {
            binding.title.gravity = Gravity.START
            binding.title.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        } else {
            binding.title.gravity = Gravity.END
            binding.title.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }
        return binding.root
    }

    /**
     * This does nothing before onCreateView has run or when creating the presenter failed.
     */
    fun refresh() {
        if (presenter != null && presenter != null) {
            presenter!!.resetCountry()
        }
    }

    companion object ExchangeRateFragmentFactory {
        /**
         * The callback is stored only on this instance and not in the arguments Bundle, so a
         * fragment the system recreates gets it from the activity in onCreateView instead.
         */
        fun newInstance(dashboardCallback: DashboardCallback): ExchangeRateFragment {
            val exchangeRateFragment = ExchangeRateFragment()
            try {
                exchangeRateFragment.dashboardCallback = dashboardCallback
            } catch (ignore: Exception) {
            }
            return exchangeRateFragment
        }
    }
}

/*
 * Hosts the remittance dashboard form and binds a RemitDashboardController as its view model. The
 * factory methods set the callback and optional beneficiary, currency and country fields, and they
 * reset the shared TrnxTypeState transaction type. The fragment has not been created yet when the
 * factories set these values. onCreate then builds the controller and asks for exchange or foreign
 * rates, based on those fields and on the host activity's intent extras. onCreateView inflates the
 * layout and creates the controller if onCreate did not. It also shows the content after a delay
 * and wires up the coupon button.
 */
package com.evvato.amxremit.dashboard

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.common.AppUtils
import app.databinding.DashboardFormBinding
import app.alrevik.TrnxTypeState
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.TitledFragment
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.model.TransitionModel

class RemittanceFragment : TitledFragment() {
    /**
     * Stays null after onCreate unless the host is a DashboardActivity and construction succeeds.
     * onCreateView creates it in that case.
     */
    var presenter: RemitDashboardController? = null

        private set

    lateinit var mBinding: DashboardFormBinding
    lateinit var callback: DashboardCallback
    private var beneId: Int = 0
    private var domCurrency: String = ""
    private var forCurrency: String = ""
    /**
     * enabled and selectedPosition are read with !! in onCreate. Those reads only happen on paths
     * that need a non-empty domCurrency or forCurrency, which newInstanceWithCurrency and
     * newInstanceForCountry set together with these values.
     */
    private var enabled: Boolean? = null
    private var selectedPosition: Int? = null
    private var country: String = ""

    override fun getScreenName(): String {
        return "A"
    }

    companion object Factory {

        fun newInstance(dashboardCallback: DashboardCallback): RemittanceFragment {
            val fragment = RemittanceFragment()
            try {
                fragment.callback = dashboardCallback
                // TrnxTypeState is a process-wide singleton. Plain and currency-based creation
                // clear the transaction type, while newInstanceForCountry marks it as REPT_TRNX.
                TrnxTypeState.getInstance().trnxType = ""
            } catch (e: Exception) {
            }

            return fragment
        }

        fun newInstanceWithCurrency(dashboardCallback: DashboardCallback, beneId: Int, domCurrency: String, enabled: Boolean): RemittanceFragment {
            val fragment = RemittanceFragment()
            try {
                fragment.callback = dashboardCallback
                fragment.beneId = beneId
                fragment.domCurrency = domCurrency
                fragment.enabled = enabled
                TrnxTypeState.getInstance().trnxType = ""
            } catch (e: Exception) {
            }

            return fragment
        }

        fun newInstanceForCountry(dashboardCallback: DashboardCallback, beneId: Int, forCurrency: String, enabled: Boolean, country: String, selectedPosition: Int): RemittanceFragment {
            var fragment = RemittanceFragment()
            try {
                fragment.callback = dashboardCallback
                fragment.beneId = beneId
                fragment.forCurrency = forCurrency
                fragment.enabled = enabled
                fragment.country = country
                fragment.selectedPosition = selectedPosition
                TrnxTypeState.getInstance().trnxType = "REPT_TRNX"
            } catch (e: Exception) {
            }

            return fragment
        }

    }

    /**
     * This does nothing if no presenter exists yet.
     */
    fun applyTransition(dashboardTransition: TransitionModel?, beneId: String?, currencyId: String?) {
        presenter?.applyTransition(dashboardTransition, beneId, currencyId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is BaseActivity) {
            try {
                if (activity is DashboardActivity) {
                    presenter = RemitDashboardController(activity as BaseActivity, activity as DashboardActivity, this)
                    // This check and the forCurrency checks below are independent, so one
                    // beneficiary can trigger both a domestic and a foreign request.
                    if (beneId != 0 && !TextUtils.isEmpty(domCurrency)) {
                        presenter?.updateExchangeRate(beneId, domCurrency, enabled!!, false, null)
                    }
                    // This compares against the four-letter text "null", not a null reference. In
                    // that case the rate is fetched with an empty currency and the country. Any
                    // other non-empty value primes the presenter's index, processing flag and
                    // payment type before the foreign rate request.
                    if (beneId != 0 && forCurrency.equals("null")) {
                        presenter?.updateExchangeRate(beneId, "", false, true, country)
                    } else if (beneId != 0 && !TextUtils.isEmpty(forCurrency)) {
                        presenter?.setSelectedIndex(selectedPosition!!)
                        presenter?.setProcessing(true)
                        presenter?.setPaymentType(forCurrency)
                        presenter?.updateForeignRate(beneId, forCurrency, false, true, country)
                    }

                    // Intent extras are checked in priority order. A beneID with isEditable true
                    // passes countryName. A plain beneID passes no country. Otherwise the beneId
                    // inside a TransitionModel is used.
                    try {
                        var bundle = activity?.intent?.extras?.getString("beneID")
                        if (bundle != null && activity?.intent?.extras?.getBoolean("isEditable") == true) {
                            presenter?.updateExchangeRate(activity?.intent?.extras?.getString("beneID")?.toInt() ?: 0, "", false, true, activity?.intent?.extras?.getString("countryName"))
                        } else if (activity?.intent?.extras?.getString("beneID") != null) {
                            presenter?.updateExchangeRate(activity?.intent?.extras?.getString("beneID")?.toInt() ?: 0, "", false, false, null)
                        } else if (activity?.intent?.extras?.getParcelable<TransitionModel>("transitionModel")?.beneId != null) {
                            presenter?.updateExchangeRate(activity?.intent?.extras?.getParcelable<TransitionModel>("transitionModel")?.beneId?.toInt() ?: 0, "", false, false, null)
                        }
                    } catch (e: java.lang.Exception) {
                        // A beneID that is not numeric makes toInt throw, and the exception lands
                        // here, so no rate request is made from the extras.
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Offer the rating dialog on every 15th counted visit
        val rating = AppSessionPrefs.initialize(AppController.getInstance()).getRating()
        // Zero is excluded here even though 0 % 15 is 0. The rating == 15 test is already covered
        // by the modulo. For example, 30 passes and 31 does not.
        if (rating != 0) {
            if (rating % 15 == 0 || rating == 15) {
                if (AppSessionPrefs.initialize(AppController.getInstance()).isShowRating) {
                    AppController.getInstance().showRatingDialog(activity)
                }

            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_remmitance, container, false)
        // The presenter is rebuilt here when onCreate left it null.
        if (presenter == null) {
            presenter = RemitDashboardController(getActivity() as BaseActivity, getActivity() as DashboardActivity, this)
        }
        mBinding.setViewModel(presenter)
        if (activity != null) {
            AppUtils.hideKeyboard(getActivity()!!)
        }
        var profile = AppSessionPrefs.initialize(activity as BaseActivity).getProfile()

        // "20000" is used when the profile or its config is missing. In this method the value is
        // only logged.
        var maxDomAmountLimit = profile?.config?.maxDomAmountLimit ?: "20000"
        AppUtils.logDebug("maxValue", maxDomAmountLimit)
        AppUtils.logDebug("Profile", profile.toString())
        // The no-argument Handler posts to the current thread's looper, so contentLayout becomes
        // visible one second after the view is created.
        Handler().postDelayed(Runnable { makeVisible() }, 1000)

        mBinding.applyCouponButton.setOnClickListener(View.OnClickListener { view -> onApplyCouponClick(view) })
        return mBinding.root
    }

    private fun makeVisible() {
        mBinding.contentLayout.visibility = View.VISIBLE
    }

    private fun onApplyCouponClick(view: View) {
        AppUtils.hideKeyboard(activity as BaseActivity)
        // Only empty input is rejected. Whitespace-only text is wrapped unchanged and sent to the
        // presenter.
        if (mBinding.couponCodeInput.text?.length == 0) {
            AppUtils.showAlertSnackbar(activity as BaseActivity, requireActivity().getString(R.string.invalid_coupon_code_to_proceed))
        } else {
            var couponCode = CouponCodeListModel(mBinding.couponCodeInput.text.toString())
            presenter?.applyCoupon(couponCode)
        }
    }

    fun clickFirstItem() {
        // This only acts when row 0 is currently laid out. Otherwise
        // findViewHolderForAdapterPosition returns null and nothing is clicked.
        mBinding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
    }
}

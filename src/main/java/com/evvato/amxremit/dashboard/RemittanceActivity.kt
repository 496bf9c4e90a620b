/*
 * Opens the send-money screen. It reads beneficiary, currency, amount, loyalty, country and
 * source-of-income extras, builds a DynamicPricingController bound to the layout, and asks it for
 * a rate depending on which extras are present. The extra checks are separate blocks, so one
 * launch can trigger more than one rate call. It may also show the rating dialog, hides the
 * progress overlay after a second and wires the coupon button to the controller; onDestroy closes
 * the controller.
 */
package com.evvato.amxremit.dashboard

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.common.AppUtils
import app.databinding.RemittanceBaseBinding
import app.pricing.DynamicPricingController
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.couponCode.CouponCodeListModel
import com.evvato.amxremit.model.TransitionModel

class RemittanceActivity : BaseActivity() {

    private lateinit var binding: RemittanceBaseBinding
    private var presenter: DynamicPricingController? = null

    private var isLoyalty: Boolean? = null
    private var sourceOfIncomeId: Int? = null

    /**
     * A beneId of 0 stands for no beneficiary, and every intent-driven rate request below requires
     * it to be nonzero.
     */
    private var beneId: Int? = 0
    private var domCurrency: String? = ""
    private var forAmount: String? = ""
    private var countryName: String? = ""

    private fun hideLoadingView() {
        binding.progressContainer.visibility = View.GONE
    }

    /**
     * Hides the keyboard first; an empty field only shows the snackbar and never reaches the
     * controller.
     */
    private fun onCouponApplyClicked(view: View) {

        AppUtils.hideKeyboard(this)

        if (binding.amountEdit.text?.length == 0)
            AppUtils.showAlertSnackbar(this@RemittanceActivity, getString(R.string.invalid_coupon_code_to_proceed))
        else {

            val code: String = binding.amountEdit.text.toString()

            val couponCodeListModel = CouponCodeListModel(code)

            presenter?.applyCoupon(couponCodeListModel)
        }

    }

    /**
     * If the first row is not laid out yet, findViewHolderForAdapterPosition returns null and
     * nothing is clicked.
     */
    fun clickFirstItem() {
        val itemView = binding.itemList.findViewHolderForAdapterPosition(0)?.itemView
        itemView?.performClick();
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RemittanceBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.summaryCard!!.toolbar

        val title = getString(R.string.title_send_money)

        showActionBar(toolbar, title, true, false)



        if (intent.hasExtra("domCurrency")) {
            domCurrency = intent.getStringExtra("domCurrency")
        }

        if (intent.hasExtra("beneId")) {
            beneId = intent.getIntExtra("beneId", 0)
        }

        if (intent.hasExtra("forAmount")) {
            forAmount = intent.getStringExtra("forAmount")
        }

        if (intent.hasExtra("isLoyalty")) {
            isLoyalty = intent.getBooleanExtra("isLoyalty", false)
        }

        if(intent.hasExtra("countryName")){
            countryName = intent.getStringExtra("countryName")
        }

        if(intent.hasExtra("sourceOfIncomeID")){
            sourceOfIncomeId = intent.getIntExtra("sourceOfIncomeID", 0)
        }

        presenter = DynamicPricingController(this, this)
        binding.setViewModel(presenter)

        // Local-currency path: runs when a beneficiary and a non-empty domCurrency were both
        // passed.
        if ((beneId!=0)&&!TextUtils.isEmpty(domCurrency)){
            beneId?.let { id ->
                domCurrency?.let { currency ->
                    presenter?.onLocalRateChanged(id, currency, isLoyalty!!, false, null)
                }
            }
        }
        // A forAmount holding the text "null" sends an empty currency with the editable flag and
        // the country. A null reference makes equals false, and a real amount goes through the
        // foreign-rate branch instead.
        if((beneId!=0)&&forAmount.equals("null")){
            beneId?.let { id ->
                presenter?.onLocalRateChanged(id, "", false, true, countryName)
            }
        }else if ((beneId!=0)&&!TextUtils.isEmpty(forAmount)) {

            // The max amount is set only when sourceOfIncomeID was passed alongside a real forAmount.
            sourceOfIncomeId?.let { presenter?.setMaxAmountValue(it) }
            // These setters run before onForeignRateChanged, so any state they set is in place
            // when that call runs.
            presenter?.setFromCache(true)
            presenter?.setCustomerChoice(forAmount.toString())
            beneId?.let { id ->
                forAmount?.let { amount ->
                    presenter?.onForeignRateChanged(id, amount, false, true, countryName)
                }
            }
        }
        // A second source of the beneficiary is read from a String "beneID" extra, distinct from
        // the Int "beneId" above, or from a TransitionModel, checked in that order. A non-numeric
        // beneID makes toInt throw, which is caught and printed so the screen still opens.
        try{
            if(intent?.extras?.getString("beneID") != null && intent?.extras?.getBoolean("isEditable") == true){
                presenter?.onLocalRateChanged(intent?.extras?.getString("beneID")?.toInt() ?: 0, "", false, true, intent?.extras?.getString("countryName"))
            } else if(intent?.extras?.getString("beneID") != null){
                presenter?.onLocalRateChanged(intent?.extras?.getString("beneID")?.toInt() ?: 0, "", false, false, null)
            } else if(intent?.extras?.getParcelable<TransitionModel?>("transitionModel")?.beneId != null){
                presenter?.onLocalRateChanged(intent?.extras?.getParcelable<TransitionModel?>("transitionModel")?.beneId?.toInt() ?: 0, "", false, false, null)
            }
        }catch(ex: Exception){
            ex.printStackTrace()
        }

        var rating = AppSessionPrefs.initialize(AppController.getInstance()).rating

        // Ask for a rating on every 15th count
        if (rating != 0) {

            // For example, counts 15, 30 and 45 pass this check and 16 does not; the dialog also
            // needs isShowRating.
            if (rating % 15 == 0 || rating == 15) {

                if (AppSessionPrefs.initialize(AppController.getInstance()).isShowRating) {
                    AppController.getInstance().showRatingDialog(this@RemittanceActivity)
                }

            }
        }

        AppUtils.hideKeyboard(this@RemittanceActivity);

        val profile = AppSessionPrefs.initialize(this@RemittanceActivity).profile

        // Falls back to "20000" when the profile, its config or the limit is null; here the value
        // is only logged.
        val maxValue = profile?.config?.maxDomAmountLimit ?: "20000"

        AppUtils.logDebug("maxValue", maxValue)
        AppUtils.logDebug("Profile", profile.toString())

        // The progress container covers the screen while it opens and is hidden one second after
        // creation.
        Handler().postDelayed(
            {
                hideLoadingView()
            },
            1000
        )

        binding.titleView.setOnClickListener {
            onCouponApplyClicked(it)
        }

    }

    /**
     * Releases the controller created in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.close()
    }


}

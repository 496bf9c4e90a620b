package app.pricing

import android.app.Dialog
import android.text.TextUtils
import androidx.databinding.ObservableField
import app.common.DialogManager
import app.dialog.SpinnerDialog
import app.model.ErrorScreenPresenter
import app.remittance.request.CouponCodeDataRequest
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.DynamicPricingItemSelectedListener
import com.evvato.amxremit.interfaces.ItemSelectionListener
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.PreFlexAmountListener
import com.evvato.amxremit.interfaces.TimeCompletionListener
import com.evvato.amxremit.model.Dto
import com.evvato.amxremit.model.DynamicPricingModel
import com.evvato.amxremit.model.ExchangeRateRequest
import com.evvato.amxremit.model.SourceIncomeModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class DynamicPricingController : OnErrorScreenCallback, ItemSelectionListener,
    DynamicPricingItemSelectedListener, TimeCompletionListener, PreFlexAmountListener {
    private var isEditable: Boolean = false
    private lateinit var loader: ErrorScreenPresenter
    private var dynamicPricingModel: DynamicPricingModel? = null

    private lateinit var activity2: BaseActivity
    private var beneficiaryText: String? = null
    private var progressDialog: Dialog? = null
    private var beneSelected: Boolean = false
    private lateinit var feeField: ObservableField<String>
    private lateinit var rateField: ObservableField<String>
    private lateinit var foreignAmount: ObservableField<String>
    private lateinit var localAmount: ObservableField<String>
    private var purposeListDialog: SpinnerDialog? = null
    private var availLoyaltyPoints: Boolean = false
    private lateinit var discountAmount: ObservableField<String>
    private lateinit var commissionField: ObservableField<String>
    private var isDirty: Boolean = false
    private var retryCount: Int = 0
    private var canSubmit: Boolean = false
    private var dtoModel: Dto? = null
    private var beneId: String? = null
    private var cachedInteger: Int? = null
    private var loadingDialog: DialogManager? = null
    private var sourceIncomeModel: SourceIncomeModel? = null
    private val couponList = ArrayList<Any>()

    /**
     * Sends the coupon request only when beneId is set and a beneficiary is selected. Any
     * exception while building or sending it hides the loader and dismisses the progress dialog.
     */
    private fun requestExchangeRate() {

        val fxRateRequestDto = ExchangeRateRequest()
        // Cleared on every call, even when no request is sent.
        couponList.clear()
        val gson = Gson()
        if (beneId != null)
            try {
                if(dtoModel!=null)
                    fxRateRequestDto.additionalBankRuleFiledId = dtoModel!!.additionalBankRuleFiledId.toString()
                if(beneId!=null)
                    fxRateRequestDto.beneId=beneId!!;


                // Empty amounts are left unset on the request rather than sent as empty text.
                if (!TextUtils.isEmpty(localAmount.get()))
                    fxRateRequestDto.localAmount = localAmount.get()

                if (!TextUtils.isEmpty(foreignAmount.get()))
                    fxRateRequestDto.foreignAmount = foreignAmount.get()

                fxRateRequestDto.isAvailLoyalityPoints = availLoyaltyPoints

                if (beneSelected) {
                    // canSubmit is consumed here, so this loader is shown at most once until
                    // canSubmit is set true again.
                    if (canSubmit) {
                        loadingDialog = DialogManager(activity2)
                        loadingDialog!!.showLoaderDialog(activity2.getString(R.string.label_loading))
                        canSubmit = false;
                    }

                    var forAmount: Double;
                    // A missing amount is sent as 0.0. Non-numeric text makes parseDouble throw,
                    // which the catch below handles.
                    if (fxRateRequestDto.foreignAmount != null) {
                        forAmount = java.lang.Double.parseDouble(fxRateRequestDto.foreignAmount)
                    } else {
                        forAmount = 0.0
                    }
                    val showCoupon: Boolean = true;
                    val locAmount: Double = if (fxRateRequestDto.localAmount != null) {
                        java.lang.Double.parseDouble(fxRateRequestDto.localAmount)
                    } else {
                        0.0
                    }
                       var sourceincomeId = ""
                    // Falls back to cachedInteger when no income source model is set. A null
                    // cachedInteger becomes the text "null".
                    if (sourceIncomeModel == null) {
                        sourceincomeId = cachedInteger.toString()

                    } else {
                         sourceincomeId = sourceIncomeModel!!.sourceofIncomeId.toString()
                    }

                    // Loader for this request, handed over to the callback
                    val loadingDialog = Ref.ObjectRef<DialogManager>()
                    loadingDialog.element = DialogManager(activity2)
                    loadingDialog.element.showLoaderDialog(activity2.resources.getString(R.string.label_loading))
                    val availLoyalityPonits=fxRateRequestDto.isAvailLoyalityPoints
                    // Throws if beneficiaryText is null or not a whole number, ending in the catch
                    // block before any request is sent.
                    val beneficiaryId:Long=beneficiaryText!!.toLong()
                    val request = CouponCodeDataRequest(
                        availLoyalityPonits,
                        beneficiaryId,
                        forAmount,
                        showCoupon,
                        locAmount,sourceincomeId,
                        dynamicPricingModel!!.trnxRoutingPaths.routingBankId,
                        dynamicPricingModel!!.trnxRoutingPaths.serviceMasterId,
                        dynamicPricingModel!!.trnxRoutingPaths.remittanceModeId,
                        dynamicPricingModel!!.trnxRoutingPaths.deliveryModeId
                    )
                    request.execute(CouponListCallback(loadingDialog,this@DynamicPricingController))
                }
            } catch (e: Exception) {

                // The error path closes both the loader and the progress dialog.
                e.printStackTrace()
                loader.hide()
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
            }

        else {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            loader.hide()
        }
        // Runs on every path, including right after the request has been started.
        loader.hide()
    }

}

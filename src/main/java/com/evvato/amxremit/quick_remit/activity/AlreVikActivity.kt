/*
 * Shows a cart of selected beneficiaries for a repeat payment, where the server result for each
 * entry decides how its row looks. onCreate reads the selected-items JSON from the intent and
 * hands it to a CartCheckout view model. It then observes the view model's response LiveData and
 * asks it to load cart details. Each emitted array goes through CartItemsLoader, which pairs
 * element i with entry i of the beneficiary list held by the shared AlreVikState, builds row
 * states and binds the adapter and buttons. onResume patches a coupon from AlreVikState into the
 * cached response and re-emits it, so the rows are rebuilt.
 */
package com.evvato.amxremit.quick_remit.activity

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.beneficiary.BeneficiaryItem
import app.beneficiary.BeneficiaryViewState
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.evvato.amxremit.model.MetaModel
import com.google.gson.Gson
import app.common.AppUtils
import app.databinding.RecipientScreenBinding
import org.json.JSONArray
import app.alrevik.BeneficiaryCartAdapter
import app.alrevik.AlreVikState
import beneficiary.ui.CartCheckout
import java.util.HashMap

class AlreVikActivity : BaseActivity(), View.OnClickListener {
    /**
     * Taken from the shared AlreVikState singleton; buildCartItems indexes it by response
     * position, so it must be in the same order as the response array and at least as long.
     */
    private var beneficiaryList: ArrayList<BeneficiaryItem>? = null
    private lateinit var selectedItems: JSONArray
    private var isRepeatTransaction: Boolean = false
    private lateinit var mBinding: RecipientScreenBinding
    lateinit var mVm: CartCheckout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_repeat_cart_screen)
        val selectedExtra = intent.getStringExtra("jsonArrayOfItemSelected")
        // A missing extra yields an empty array, which is passed unchanged to the view model and
        // to loadCartDetails.
        selectedItems = if (selectedExtra != null) {
            JSONArray(selectedExtra)
        } else {
            JSONArray()
        }
        beneficiaryList = AlreVikState.getInstance().getItems()
        isRepeatTransaction = intent.getBooleanExtra("isRepeatTransaction", false)
        mVm = CartCheckout(this, selectedItems, isRepeatTransaction)
        mBinding.viewModel = mVm
        mBinding.cancelButton.setOnClickListener(this)
        mBinding.confirmButton.setOnClickListener(this)
        // The title defaults to repeat cart; only an extra explicitly set to true switches it to
        // repeat transaction.
        var displayTitle = getString(R.string.repeat_cart)
        if (intent.hasExtra("isRepeatTransaction")) {
            if (intent.getBooleanExtra("isRepeatTransaction", false)) {
                displayTitle = getString(R.string.repeat_transaction)
            }
        }
        showActionBar(mBinding.contentBinding!!.toolbar, displayTitle, true, false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // LiveData delivers each posted value, including the one set in onResume, to
        // CartItemsLoader only while this activity is at least started.
        mVm.getResponseData().observe(this, LiveDataObserver(CartItemsLoader()))
        mVm.loadCartDetails(selectedItems)
    }

    /**
     * Adapts a plain function to LiveData's Observer interface, so CartItemsLoader can be passed
     * as the callback.
     */
    private class LiveDataObserver(private val function: (JSONArray) -> Unit) : Observer<JSONArray> {
        override fun onChanged(value: JSONArray) {
            function(value)
        }
    }

    /**
     * Bottom-sheet button listener; its positive button submits the cart held by the view model it
     * was built with.
     */
    private class ConfirmClickListener(private val cart: CartCheckout) :
        FlashbarButtonClickListener {
        override fun onPositiveBtnClicked() {
            cart.submitCart()
        }

        override fun onNegativeBtnClicked() {

        }
    }

    /**
     * The cancel button opens an info sheet whose OK button submits the cart through
     * ConfirmClickListener; the confirm button hands off to ActivityNavigator with a null
     * argument.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.cancelButton -> {
                AppUtils.showFlashBottomSheet(
                    this,
                    getString(R.string.label_info),
                    getString(R.string.note_repeat_transaction),
                    getString(R.string.btn_ok), null, ConfirmClickListener(mVm)
                )
            }

            mBinding.confirmButton -> {
                ActivityNavigator.navigate(this, null)
            }
        }
    }

    // Type 1 is a missing route, type 2 a failed field validation
    private fun updateButtonStates(list: java.util.ArrayList<BeneficiaryViewState>) {
        mBinding.leftLayout.visibility = View.VISIBLE
        // A single row with status 1 or 2 disables the cancel button and shows the right layout;
        // for example, statuses [0, 2, 0] give hasError true, while [0, 0] leave the button
        // enabled and the right layout gone.
        val hasError = list.any { it.status == 1 || it.status == 2 }
        mBinding.cancelButton.isEnabled = !hasError
        mBinding.rightLayout.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // AlreVikState acts as a one-shot flag set by another screen. It is cleared before
        // patching so the coupon is applied only once. If a position is stored, JSONArray.put
        // replaces that element of the current response with the coupon JSON. Setting the value
        // re-emits the array, which re-runs CartItemsLoader.
        val cartState = AlreVikState.getInstance()
        if (cartState.isEnabled()) {
            cartState.setEnabled(false)
            val json = mVm.getResponseData().value as JSONArray?
            cartState.getPosition()?.let { json?.put(it, cartState.getCouponJson()) }
            mVm.getResponseData().value = json
        }
    }

    /**
     * Declared inner so it can read beneficiaryList and mBinding of the enclosing activity.
     */
    private inner class CartItemsLoader : (JSONArray) -> Unit {
        override fun invoke(list: JSONArray) {
            buildCartItems(list)
        }

        private fun buildCartItems(list: JSONArray) {
            // An empty response leaves the recycler view and the button states exactly as they
            // were.
            if (list.length() == 0) return
            val listOfCart = ArrayList<BeneficiaryViewState>()
            for (i in 0 until list.length()) {
                val cartItem = list.getJSONObject(i)
                val exception = cartItem.optJSONObject("exception")
                // Entries without an exception object become status-0 rows with no validations and
                // no raw JSON.
                if (exception == null) {
                    listOfCart.add(
                        BeneficiaryViewState(
                            0, beneficiaryList?.get(i)?.model, null, null
                        )
                    )
                } else {
                    val errorKey = exception.getString("errorKey")
                    // A missing route is reported to analytics only when country, currency and
                    // beneficiary ids are all present, but the status-1 row is added either way.
                    if (errorKey == "INVALID_OR_MISSING_ROUTE") {
                        val model = beneficiaryList?.get(i)?.model
                        val countryId = model?.countryId
                        val currencyId = model?.currencyId
                        val beneficaryMasterSeqId = model?.beneficaryMasterSeqId
                        if (countryId != null && currencyId != null && beneficaryMasterSeqId != null) {
                            AnalyticsTracker.trackRoutingError(
                                this@AlreVikActivity,
                                countryId,
                                currencyId,
                                beneficaryMasterSeqId,
                                "INVALID_OR_MISSING_ROUTE"
                            )
                        }
                        listOfCart.add(
                            BeneficiaryViewState(
                                1, beneficiaryList?.get(i)?.model, null, null
                            )
                        )
                    } else {
                        // Any other error key: each element of the exception's meta array is
                        // parsed into a MetaModel by Gson. The field's additionalValidations
                        // object is then copied by hand into a string map, with values read
                        // through getString. For example, {"maxLength":20} becomes a map with key
                        // maxLength and value "20".
                        val validations = ArrayList<MetaModel>()
                        val gson = Gson()
                        val meta: JSONArray? = exception.optJSONArray("meta")
                        if (meta != null && meta.length() > 0) {
                            for (j in 0 until meta.length()) {
                                val metaModel = gson.fromJson(
                                    meta.getJSONObject(j).toString(),
                                    MetaModel::class.java
                                )
                                AppUtils.logDebug("TAG", "${metaModel.field.name}/${metaModel.field.type}")
                                val fieldObj = meta.getJSONObject(j).optJSONObject("field")
                                if (fieldObj != null && fieldObj.optJSONObject("additionalValidations") != null) {
                                    val additionalValidationJSONObject =
                                        fieldObj.getJSONObject("additionalValidations")
                                    val additionalValidation = additionalValidationJSONObject.keys()
                                    val additionalValidationMap = HashMap<String, String>()
                                    while (additionalValidation.hasNext()) {
                                        val key = additionalValidation.next()
                                        val value =
                                            additionalValidationJSONObject.getString(key)
                                        additionalValidationMap[key] = value
                                    }
                                    metaModel.field.additionalValidations = additionalValidationMap
                                }
                                validations.add(metaModel)
                            }
                        }
                        // Status-2 rows also carry the field validations and the raw response
                        // object for this position.
                        listOfCart.add(
                            BeneficiaryViewState(
                                2,
                                beneficiaryList?.get(i)?.model,
                                validations,
                                list.getJSONObject(i)
                            )
                        )
                    }
                }
            }
            // A new adapter is created on every emission and replaces the previous one.
            val adapter = BeneficiaryCartAdapter(this@AlreVikActivity, listOfCart)
            mBinding.recyclerView.adapter = adapter
            updateButtonStates(listOfCart)
        }
    }
}

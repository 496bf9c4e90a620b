/*
 * Reads the transaction identifiers from the launching Intent's extras and passes them, along with
 * the whole extras Bundle, to TransactionViewModel, which the transfer layout binds.
 * documentNumber and financeYear are required: they are non-null-asserted when the view model is
 * built. Launching without extras, or without either of those two values, therefore throws.
 * isFxOrder and isCart default to false when their keys are absent.
 */
package com.evvato.amxremit.transaction

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.TransferScreenBinding
import app.remittance.transaction.TransactionViewModel
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class TransactionActivity : BaseActivity() {
    private lateinit var mBinding: TransferScreenBinding

    private var documentNumber: String? = null
    private var financeYear: String? = null
    private var isFxOrder: Boolean? = false
    private var isCart: Boolean? = false
    /**
     * The view model can also read these two values from the extras Bundle it receives at
     * construction.
     */
    private var pgCode: String? = null
    private var netPayableAmount: String? = null
    private lateinit var mVm: TransactionViewModel

    override fun onBackPressed() {
        ActivityNavigator.navigateBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            val extras = intent.extras!!
            if (extras.containsKey("documentNumber")) {
                documentNumber = extras.getString("documentNumber")
            }
            if (extras.containsKey("financeYear")) {
                financeYear = extras.getString("financeYear")
            }
            if (extras.containsKey("isFxOrder")) {
                isFxOrder = extras.getBoolean("isFxOrder")
            }

            if (extras.containsKey("isFxOrder")) {
                isFxOrder = extras.getBoolean("isFxOrder")
            }
            if (extras.containsKey("isCart")) {
                isCart = extras.getBoolean("isCart")
            }
            if (extras.containsKey("pgCode")) {
                pgCode = extras.getString("pgCode")
            }
            if (extras.containsKey("netPayableAmount")) {
                netPayableAmount = extras.getString("netPayableAmount")
            }
        }

        // The layout is set only after the extras are read, so a missing required value fails
        // before the view model is bound.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_transaction)

        // isFxOrder and isCart start as false and are only ever set to a Boolean, so their
        // assertions cannot fail. The first two assertions and the extras assertion can fail.
        mVm = TransactionViewModel(this, documentNumber!!, financeYear!!, isFxOrder!!, isCart!!, intent.extras!!)
        mBinding.setViewModel(mVm)

    }
}

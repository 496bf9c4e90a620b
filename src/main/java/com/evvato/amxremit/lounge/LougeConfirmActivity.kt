/*
 * Shows a confirmation screen for a lounge visit and fills three labels from intent extras. Its
 * submit button starts the dashboard as a fresh task and finishes this screen.
 */
package com.evvato.amxremit.lounge

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.dashboard.DashboardActivity
import app.databinding.TransactionDetailBinding

class LougeConfirmActivity : BaseActivity() {

    lateinit var Name: String

    lateinit var date: String

    lateinit var loungeName: String

    lateinit var location: String

    lateinit var loungeTerminal:String

    private lateinit var mBinding: TransactionDetailBinding

    private fun returnToDashboard(view: View){
        val intent = Intent(this, DashboardActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so pressing back
        // from the dashboard cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<TransactionDetailBinding>(this, R.layout.activity_lounge_confirm)

        val extras = intent.extras
        if (extras != null) {
            // The templates turn a missing extra into the text "null", so these fields are always
            // set when extras exist; without extras they stay uninitialized and nothing here reads
            // them.
            Name = "${extras.getString("name")}"
            date = "${extras.getString("date_time")}"
            loungeName = "${extras.getString("lounge_name")}"
            location = "${extras.getString("loung_location")}"
            loungeTerminal = "${extras.getString("loung_terminal")}"


            // A name of Guest shows as Guest!.
            mBinding.txtCreditCardValue.text = "$Name!"

            mBinding.txtAmount.text = "$date"

            mBinding.txtToPayValue.text = loungeTerminal

        }
        mBinding.submitButton.setOnClickListener { view -> returnToDashboard(view) }


    }

}

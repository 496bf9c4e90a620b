/*
 * Shows the security question step: onCreate reads the User, navKey, civilId and block extras from
 * the launching intent, passes them to a SecurityQuestionPresenter, and binds that presenter to
 * the layout's settings variable. The back press depends on the presenter's submitAllowed flag to
 * decide whether to log an analytics event. It then always navigates back.
 */
package com.evvato.amxremit.login

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.UserModel

import app.common.AnalyticsEvents
import app.databinding.AppBarBinding

import app.branch.SecurityQuestionPresenter

class SecurityQuestionVerificationActivity : BaseActivity() {
    private lateinit var binding:AppBarBinding
    private lateinit var viewModel:SecurityQuestionPresenter
    private var user:UserModel?=null
    private var navKey:String?=null

    private var civilId:String?=null
    private val events = ArrayList<EventModel>()



    override fun onBackPressed() {
        // When submitAllowed is false, no event is logged and the screen just navigates back.
        if(viewModel.submitAllowed){


            (this@SecurityQuestionVerificationActivity).events.clear()
            val idle=EventModel("IDLE","true")

            (this@SecurityQuestionVerificationActivity).events.add(idle)

            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.SECURITY_QUESTION_IDLE, (this@SecurityQuestionVerificationActivity).events)
        }
        ActivityNavigator.navigateBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView<AppBarBinding>(this, R.layout.activity_security_question_verification)
        // This bundle is created but never used
        Bundle()
        // The !! throws if the activity starts with no extras at all. Each key below is optional:
        // a missing key leaves its field null, or block false.
        val extras = intent.extras!!
        var block:Boolean=false

        if(extras.containsKey("User")){
            user=extras.getParcelable("User")
        }
        if(extras.containsKey("navKey")){
            navKey=extras.getString("navKey")
        }
        if(extras.containsKey("civilId")){
            civilId=extras.getString("civilId")
        }

        if (extras.containsKey("block")){
            block=extras.getBoolean("block")
        }

        // viewModel is lateinit, so it must be assigned here before binding.settings reads it and
        // before onBackPressed uses it.
        viewModel= SecurityQuestionPresenter(this,user,navKey,civilId,block)
        binding.settings=viewModel
        showActionBarNew(binding.toolbar.toolbar,getString(R.string.label_security_question),true,false)


    }
}

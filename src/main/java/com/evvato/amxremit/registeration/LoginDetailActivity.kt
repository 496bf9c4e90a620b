/*
 * Opens the screen for creating login credentials, builds a SignUpViewModel from the launching
 * intent's extras, binds it and shows a toolbar with a back arrow. The partial flag is passed when
 * the view model is constructed. The account type and the email or existing-customer setting are
 * applied to it afterwards.
 */
package com.evvato.amxremit.registeration

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.databinding.ToolbarOnlyBinding
import app.question.SignUpViewModel
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class LoginDetailActivity : BaseActivity() {
    private lateinit var mBinding: ToolbarOnlyBinding
    private lateinit var mVm: SignUpViewModel


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_detail)

        val extra = intent?.extras;
        var isPartial = extra?.getBoolean("isPartial") ?: false




        // This runs on every onCreate, so a recreated activity records the initiation again.
        AnalyticsTracker.trackOnlineAccountInitiated(this@LoginDetailActivity)


        mVm = SignUpViewModel(this, isPartial);
        mBinding.viewModel = mVm;


        if (extra != null && extra!!.containsKey("AccountType")) {
            // The vKYC default applies only when the key is present with a null value, because an
            // absent key skips this block.
            val flowType = extra!!.getString("AccountType", "vKYC")
            mVm.flowType=flowType;
        }

        // isEmail takes precedence: when both keys are sent, setExistingCustomer is not called.
        if (extra != null && extra!!.containsKey("isEmail")) {
            mVm.setEmailRequired(extra!!.getBoolean("isEmail"))
        } else if (extra != null && extra!!.containsKey("isPartial")) {
            mVm.setExistingCustomer(extra!!.getBoolean("isPartial"))
        }

        if (extra != null) {
            extra!!.getBoolean("isPartial")
        }





        showActionBar(mBinding.toolbarContent!!.toolbar, getString(R.string.label_create_login_credential), showBackArrow = true, isToolbarColorBackground = false);


    }


}

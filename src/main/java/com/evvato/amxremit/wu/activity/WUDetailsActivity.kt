/*
 * Shows the activity_wudetails layout through data binding, gives that layout a
 * FormButtonsViewModel built on this activity, and sets up the action bar from the included
 * toolbar with the title_wu string.
 */
package com.evvato.amxremit.wu.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.AppBarTitleBinding
import app.formbuttons.FormButtonsViewModel

@SuppressLint("Registered")
class WUDetailsActivity : BaseActivity() {
    private lateinit var mBinding: AppBarTitleBinding
    private lateinit var mVm: FormButtonsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_wudetails)
        // The view model is bound only after setContentView, because mBinding exists only from
        // that call on.
        mVm = FormButtonsViewModel(this)
        mBinding.viewModel = mVm
        showActionBar(mBinding.includedToolbar.toolbar, resources.getString(R.string.title_wu), true, false)
    }
}

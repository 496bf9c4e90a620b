/*
 * Opens the edit form for the beneficiary held in CacheStore. It binds a BeneficiaryNameForm to
 * the layout and shows the footer toolbar with the detail title.
 */
package com.evvato.amxremit.beneficiaryManagement.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.beneficiary2.BeneficiaryNameForm
import app.databinding.AppBarScrollBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.BeneficiaryModel
import app.cache.CacheStore

class EditBeneficiaryActivity : BaseActivity() {

    private lateinit var binding:AppBarScrollBinding
    private var viewModel: BeneficiaryNameForm? = null
    private var beneficiary: BeneficiaryModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read from the cache before the form is built, so BeneficiaryNameForm receives it when it
        // is constructed. Nothing here checks it for null.
        beneficiary = CacheStore.getInstance().beneficiary
       binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_beneficiary)

        viewModel = BeneficiaryNameForm(this, beneficiary)
        binding.viewModel = viewModel

        val toolbar = binding.footer!!.toolbar
        val title = getString(R.string.title_bene_detail)
        showActionBar(toolbar,title,true,false)

    }

}

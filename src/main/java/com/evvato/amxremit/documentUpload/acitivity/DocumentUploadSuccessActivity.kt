/*
 * Shows the upload success screen, with a toolbar and a ButtonViewModel bound to the layout for
 * its controls.
 */
package com.evvato.amxremit.documentUpload.acitivity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarContentBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.button.ButtonViewModel

class DocumentUploadSuccessActivity : BaseActivity() {
    private var viewModel: ButtonViewModel? = null
    private lateinit var mBinding: ToolbarContentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_document_upload_success)
        viewModel = ButtonViewModel(this)
        mBinding.viewModel = viewModel
        val toolBar = mBinding.toolbarInclude.toolbar
        showActionBar(toolBar, getString(R.string.title_document_upload), false, false)
    }

    /**
     * The empty override ignores back presses, so leaving this screen depends on the layout's own
     * controls.
     */
    override fun onBackPressed() {}
}

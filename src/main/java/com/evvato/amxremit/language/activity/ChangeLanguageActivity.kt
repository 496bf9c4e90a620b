/*
 * Shows the change-language screen. It binds the layout to an AppBarModel built with this activity
 * and sets the toolbar title, with back navigation shown, through showActionBar.
 */
package com.evvato.amxremit.language.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.ToolbarBinding2
import language.AppBarModel

class ChangeLanguageActivity : BaseActivity() {
    private lateinit var binding: ToolbarBinding2
    private lateinit var viewModel: AppBarModel
    private val cartStore = ObservableField<Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_language)
        viewModel = AppBarModel(this)
        binding.model = viewModel

        showActionBar(binding.toolbarInclude.toolbar, getString(R.string.title_change_language), true,false)
    }
    override fun onBackPressed() {
        // Only the base back behaviour runs; nothing extra happens here.
        super.onBackPressed()
    }
}

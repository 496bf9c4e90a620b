/*
 * Sets up the KYC upload screen. It inflates the layout through data binding, binds a
 * SupportScreen created with this activity as the view model, and shows the toolbar. It then wires
 * three click listeners. The menu button and the container overlay both follow the fabMenu open
 * state, and the second button moves on through ActivityNavigator.
 */
package com.evvato.amxremit.eKyc.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.civilid.SupportScreen
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.FabMenuBinding3

class KYCUploadActivity : BaseActivity() {
    private lateinit var binding : FabMenuBinding3
    private var handler : SupportScreen? = null

    private fun toggleMenu(v : View){
        // The container is shown only while the menu is open, so it works as an overlay that
        // closes the menu when tapped.
        if (binding.fabMenu.isOpened()){
            binding.fabMenu.close(true);
            binding.container.visibility = View.GONE
        } else{
            binding.fabMenu.open(true);
            binding.container.visibility = View.VISIBLE
        }
    }

    private fun closeMenu(v : View){
        binding.fabMenu.close(true);
        binding.container?.visibility = View.GONE
    }

    private fun openNextScreen(v : View){
        val bundle = Bundle()
        // The Bundle is empty, so the navigator gets no extras from this screen.
        ActivityNavigator.navigator.navigate(this,bundle)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and every listener reads it, so it has to be assigned before the
        // listeners below are set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_upload)
        handler = SupportScreen(this)
        binding.setViewModel(handler)

        val toolbar: Toolbar = binding.footerInclude.toolbar
        showActionBar(toolbar, getString(R.string.kyc_upload), true, false)

        binding.fabMenu.setOnMenuButtonClickListener {
            toggleMenu(it)
        }
        binding.container.setOnClickListener {
            closeMenu(it)
        }
        binding.secondButton.setOnClickListener {
            openNextScreen(it)
        }

    }
}

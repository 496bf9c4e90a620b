/*
 * Runs the contact-sharing screen. It binds the layout to an InviteFriendsPresenter, sets the
 * toolbar title from the "contactType" extra, and then asks for the contact permissions if either
 * is missing. When the user denies a permission, a dialog can offer to ask again. A result that
 * comes back with request code 5000 is passed on to ActivityNavigator.
 */
package com.evvato.amxremit.inviteFriends.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.ListBinding3
import app.invite.InviteFriendsPresenter

class ShareContactActivity : BaseActivity() {
    private lateinit var binding: ListBinding3
    private lateinit var viewModel: InviteFriendsPresenter

    /**
     * onRequestPermissionsResult only handles results that carry this code, so both request paths
     * must use it.
     */
    private val CONTACT_PERMISSIONS_CODE = 101
    /**
     * hasContactPermissions is true only when both of these permissions are granted.
     */
    private val contactPermissions = arrayOf(
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_contact)
        viewModel = InviteFriendsPresenter(this)
        binding.model = viewModel

        // If the extras are missing, the key is absent, or the value matches none of the five
        // exact, case-sensitive strings, showActionBar is not called here and the toolbar keeps
        // its layout defaults.
        val bundle=intent?.extras
        if(bundle!=null){
            val contactType = bundle.getString("contactType")
            if(contactType!=null){
                if(contactType=="WHATSAPP"){
                    showActionBar(binding.includedLayout.toolbar, getString(R.string.title_share_by_whatsapp), true,false)
                }else if(contactType=="EMAIL"){
                    showActionBar(binding.includedLayout.toolbar, getString(R.string.title_share_by_email), true,false)
                }else if(contactType=="TWITTER"){
                    showActionBar(binding.includedLayout.toolbar, getString(R.string.title_share_by_twitter), true,false)
                }else if(contactType=="FACEBOOK"){
                    showActionBar(binding.includedLayout.toolbar, getString(R.string.title_share_by_facebook), true,false)
                }
                else if(contactType=="SMS"){
                    showActionBar(binding.includedLayout.toolbar, getString(R.string.title_share_by_sms), true,false)
                }
            }
        }

        // This runs on every onCreate, including recreation, but it only prompts while a
        // permission is still missing.
        requestContactPermissionsIfNeeded()
    }

    private fun hasContactPermissions(): Boolean {
        return contactPermissions.all { permission ->
            checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestContactPermissions() {
        // Only the missing permissions are requested; for example, if READ_CONTACTS is already
        // granted, the array holds just WRITE_CONTACTS.
        val permissionsToRequest = contactPermissions.filter { permission ->
            checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        requestPermissions(permissionsToRequest, CONTACT_PERMISSIONS_CODE)
    }

    fun requestContactPermissionsIfNeeded() {
        if (!hasContactPermissions()) {
            requestContactPermissions()
        }
    }

    /**
     * The loop looks for the first permission that was denied and decides whether to show the
     * re-ask dialog for it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == CONTACT_PERMISSIONS_CODE) {
            for (index in grantResults.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    // Check if we should show the rationale
                    if (shouldShowRequestPermissionRationale(permissions[index])) {
                        AlertDialog.Builder(this)
                            .setMessage("Your error message here")
                            .setPositiveButton("Allow") { _, _ -> requestContactPermissions() }
                            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                            .create()
                            .show()
                    }
                    // The loop stops at the first denial, so at most one dialog appears per
                    // result, even when both permissions are denied.
                    break
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with code 5000 triggers navigation, whatever its resultCode is.
        if(requestCode==5000){
            ActivityNavigator.navigateAfterShareContact(this)
        }
    }
}

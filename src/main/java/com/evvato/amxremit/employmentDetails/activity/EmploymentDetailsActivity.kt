/*
 * Lets the user pick a business card image and passes it, Base64-encoded, to the employment
 * details view model. pickBusinessCard checks camera permission, and also storage permission below
 * API 33. If any is missing it requests them; otherwise it opens ImageChooser. The chosen image
 * returns through onActivityResult, which turns it into a bitmap, encodes it and sends it on as a
 * one-element list. A denied permission can lead to a dialog that asks again.
 */
package com.evvato.amxremit.employmentDetails.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarViewModelBinding
import app.employment.EmploymentDetailsViewModel
import app.common.AppUtils
import picker.ImageChooser
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class EmploymentDetailsActivity : BaseActivity() {

    private lateinit var mBinding: AppBarViewModelBinding
    private var presenter: EmploymentDetailsViewModel? = null

    /**
     * Below API 33 (TIRAMISU) storage write and camera are both checked; from API 33 on only
     * cameraPermissions is.
     */
    private val legacyPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    private val requestCode : Int = 1888

    // Storage Permissions
    private fun hasPermissions(): Boolean {
        // Returns false at the first ungranted permission in the array chosen for this API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (permission in cameraPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false
            }
        } else {
            for (permission in legacyPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false
            }
        }
        return true
    }

    private fun onPermissionDialogAllow(dialog: DialogInterface, which: Int) {
        requestMissingPermissions()
    }

    private fun onPermissionDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun requestMissingPermissions() {
        val requestList: MutableList<String> = mutableListOf()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (permission in cameraPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) requestList.add(permission)
            }
        } else {
            for (permission in legacyPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) requestList.add(permission)
            }
        }
        // Only permissions that are still missing are requested, under code 101, which
        // onRequestPermissionsResult matches.
        requestPermissions(requestList.toTypedArray(), 101)
    }

    // Business Card Permissions

    fun pickBusinessCard() {
        if (hasPermissions()) {
            // The chooser is titled with the select_business_card string, and its outcome returns
            // through onActivityResult.
            ImageChooser.chooseImage(this, resources.getString(R.string.select_business_card))
        } else requestMissingPermissions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result goes to ImageChooser for decoding, and a null bitmap leaves the
        // view model untouched.
        val bmp: Bitmap? = ImageChooser.getBitmapFromResult(this, requestCode, resultCode, data)
        if (bmp != null) {
            val encodedImage = AppUtils.bitmapToBase64(bmp)
            val images = ArrayList<String>()
            images.add(encodedImage)
            // A fresh list holding one image is built for each result, so earlier picks are not
            // carried over.
            presenter?.setIdentityFiles(images)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_employment_details)
        presenter = EmploymentDetailsViewModel(this)
        mBinding.viewModel = presenter

        showActionBar(mBinding.toolbar.toolbar, getString(R.string.label_employment_details), true, false)
        // A VmPolicy builder with no detections turns on no VM-wide checks, so StrictMode reports
        // no VM policy violations from here on.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }

    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>,grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // Stops at the first denied permission, and shows the dialog only when a rationale
            // should be shown; Allow requests the missing permissions again.
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        val alertDialog: AlertDialog = AlertDialog.Builder(this)
                            .setMessage("Your error message here")
                            .setPositiveButton("Allow") { di, which -> onPermissionDialogAllow(di, which) }
                            .setNegativeButton("Cancel") { dialog, which -> onPermissionDialogCancel(dialog, which) }
                            .create()
                        alertDialog.show()
                    }
                    break
                }
            }
        }
    }
}

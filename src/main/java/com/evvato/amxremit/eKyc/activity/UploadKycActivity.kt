/*
 * Captures civil ID card images through camera screens and sends them to the presenter as Base64
 * text. captureCivilId and startCameraByType check permissions first, and then start a capture
 * screen under its own request code: 7777 for auto-detect, 5555 for the front, 6666 for both sides
 * and 4444 for the back. onActivityResult chooses a branch by that code, decodes the returned
 * image file into a bitmap and appends its Base64 form to encodedImages. That shared list builds
 * up across results until onCreate or clearImages empties it. For a both-sides capture, the first
 * result starts the camera again for the back.
 */
package com.evvato.amxremit.eKyc.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarSimpleBinding2
import app.civilid.CivilIdUploadModel
import app.common.AppUtils
import app.common.CardSide
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.videoKyc.activity.NewCameraActivity
import com.evvato.amxremit.videoKyc.model.BitmapImageModel

class UploadKycActivity : BaseActivity() {

    private lateinit var mBinding: AppBarSimpleBinding2
    private var presenter: CivilIdUploadModel? = null

    /**
     * Below API 33 (TIRAMISU) both storage write and camera are required; from API 33 on only
     * cameraPermissions is checked.
     */
    private val legacyPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Holds the Base64 strings of captured images in capture order, and the presenter is handed
     * this same list object.
     */
    private val encodedImages = ArrayList<String>()

    // Storage Permissions
    private fun hasPermissions(): Boolean {
        // Returns false at the first missing permission, and it picks its array by API level the
        // same way requestMissingPermissions does, so both agree on what is needed.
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
        // Asks only for the permissions not yet granted, using code 101, which
        // onRequestPermissionsResult checks.
        requestPermissions(requestList.toTypedArray(), 101)
    }

    private fun startAutoDetectCivilId() {
        val intent = Intent(this, AutoDetectCivilIDActivity::class.java)
        try {
            // The result comes back under 7777, and that branch needs both FRONT_BITMAP_IMAGE and
            // BACK_BITMAP_IMAGE extras.
            startActivityForResult(intent, 7777)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startFrontCamera() {
        val intent = Intent(this, NewCameraActivity::class.java)
        intent.putExtra("CAMERA_TYPE", "FRONT")
        try {
            startActivityForResult(intent, 5555)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isFront tells the camera which side to shoot, and results under 6666 decide whether a second
     * launch for the back follows.
     */
    private fun startBothCameras(isFront: Boolean) {
        val intent = Intent(this, NewCameraActivity::class.java)
        intent.putExtra("isFront", isFront)
        intent.putExtra("CAMERA_TYPE", "BOTH")
        try {
            startActivityForResult(intent, 6666)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startBackCamera() {
        val intent = Intent(this, NewCameraActivity::class.java)
        intent.putExtra("CAMERA_TYPE", "BACK")
        try {
            startActivityForResult(intent, 4444)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Pick Image
    fun clearImages() {
        if (encodedImages.size > 0)
            encodedImages.clear()
    }

    fun captureCivilId() {
        if (hasPermissions())
            startAutoDetectCivilId()
        else
            requestMissingPermissions()
    }

    /**
     * cameraType is compared with CardSide enum names, and with permissions held a value that
     * matches none of them does nothing.
     */
    fun startCameraByType(cameraType: String) {
        if (hasPermissions()) {
            if (cameraType == CardSide.both.name)
                startBothCameras(isFront = true)
            else if (cameraType == CardSide.front.name)
                startFrontCamera()
            else if (cameraType == CardSide.back.name)
                startBackCamera()
        } else {
            requestMissingPermissions()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            7777 -> {
                var front: Bitmap? = null
                var back: Bitmap? = null

                try {
                    // A cancelled result with null data, a missing extra or a wrong type throws
                    // here; the catch leaves the bitmaps null, so nothing is added.
                    front = BitmapFactory.decodeFile((data!!.extras!!["FRONT_BITMAP_IMAGE"] as BitmapImageModel).bitmapFile.path)
                    back = BitmapFactory.decodeFile((data!!.extras!!["BACK_BITMAP_IMAGE"] as BitmapImageModel).bitmapFile.path)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Both sides must decode or neither is added; on success the list gains two
                // entries, front first and then back.
                if (front != null && back != null) {
                    val encodeFrontImg = AppUtils.bitmapToBase64(front)
                    val encodeBackImg = AppUtils.bitmapToBase64(back)
                    encodedImages?.add(encodeFrontImg)
                    encodedImages?.add(encodeBackImg)
                    presenter?.setImagesAndUpload(encodedImages)
                }
            }

            5555 -> {
                var bitmap: Bitmap? = null
                    try {
                        // As in the other branches, any failure to read the extra leaves bitmap
                        // null and the list unchanged.
                        bitmap = BitmapFactory.decodeFile((data!!.extras!!["BITMAP_IMAGE"] as BitmapImageModel).bitmapFile.path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                if (bitmap != null) {
                    val encodeString = AppUtils.bitmapToBase64(bitmap)
                    encodedImages?.add(encodeString)
                    presenter?.setFrontImage(encodedImages)
                }
            }

            6666 -> {
                var bitmap: Bitmap? = null
                try {
                    bitmap = BitmapFactory.decodeFile((data!!.extras!!["BITMAP_IMAGE"] as BitmapImageModel).bitmapFile.path)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (bitmap != null) {
                    val encodeString = AppUtils.bitmapToBase64(bitmap)
                    encodedImages?.add(encodeString)
                    // With an empty list, the front result brings the size to 1, so the camera
                    // opens again for the back. The back result brings it to 2, and both images go
                    // to setImages. Any other size matches neither branch, so the list must be
                    // empty before a both-sides capture starts.
                    if (encodedImages.size == 1)
                        startBothCameras(isFront = false)
                    else if (encodedImages.size == 2)
                        presenter?.setImages(encodedImages)
                }
            }

            4444 -> {
                var bitmap: Bitmap? = null
                try {
                    bitmap = BitmapFactory.decodeFile((data!!.extras!!["BITMAP_IMAGE"] as BitmapImageModel).bitmapFile.path)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (bitmap != null) {
                    val encodeString = AppUtils.bitmapToBase64(bitmap)
                    encodedImages?.add(encodeString)
                    presenter?.setBackImage(encodedImages)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_upload_kyc)
        presenter = CivilIdUploadModel(this)
        mBinding.presenter = presenter

        showActionBar(mBinding.toolbar.toolbar, getString(R.string.title_upload_kyc), true, false)

        // Each new activity instance starts with no collected images.
        if (encodedImages.size > 0)
            encodedImages.clear()
    }

    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>,grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // Stops at the first denied permission. The dialog appears only when the system says a
            // rationale should be shown, and its Allow button runs requestMissingPermissions
            // again.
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

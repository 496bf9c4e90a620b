/*
 * Lets the user attach one beneficiary document, either picked from the gallery as an image or
 * taken with the in-app camera, and shows it through a DashboardModel bound to the layout. Capture
 * starts with startCaptureForType, which checks permissions and opens a gallery-or-camera chooser.
 * Gallery picks come back through pickFileLauncher, are copied into the cache directory, checked
 * for type and size, then turned into a preview bitmap. Camera captures come back in
 * onActivityResult as a file path. Both routes end by setting previewImage and selectedBitmap,
 * notifying the model and hiding the upload hint.
 */
package com.evvato.amxremit.assistedBene.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.beneficiary.DashboardModel
import app.common.AppUtils
import app.common.CardSide
import app.common.DialogManager
import app.databinding.DashboardFabBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.videoKyc.activity.NewCameraActivity
import com.evvato.amxremit.videoKyc.model.BitmapImageModel
import listeners.SideActions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar

class AssistedBeneficiaryActivity : BaseActivity() {

    private lateinit var mBinding: DashboardFabBinding

    private lateinit var mVm: DashboardModel

    /**
     * Storage plus camera are required below API 33; from API 33 hasCameraPermissions checks only
     * cameraPermissions.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA
    )

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires; the picker delivers a null uri when the user backs out.
     */
    private val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            handlePickedUri(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_assisted_beneficiary)

        // Missing extras become empty strings, so the model always receives non-null ids.
        val countryId = intent.getStringExtra("countryId") ?: ""
        val currencyId = intent.getStringExtra("currencyId") ?: ""

        mVm = DashboardModel(this, countryId, currencyId)
        mBinding.model = mVm

        val toolbar = mBinding.toolbarLayout!!.toolbar
        val toolbarText = getString(R.string.title_bene_upload_details)
        showActionBar(toolbar, toolbarText, true, false)

        // One listener toggles the menu and keeps the overlay visibility in step with it: open
        // menu means visible overlay, closed menu means gone.
        val openMenu = View.OnClickListener {
            if (mBinding.fabMenu.isOpened()) {
                mBinding.fabMenu.close(true)
                mBinding.overlay.visibility = View.GONE
            } else {
                mBinding.fabMenu.open(true)
                mBinding.overlay.visibility = View.VISIBLE
            }
        }

        mBinding.fabMenu.setOnMenuButtonClickListener(openMenu)

        // Tapping the dimmed overlay only closes the menu, never opens it.
        mBinding.overlay.setOnClickListener {
            mBinding.fabMenu.close(true)
            mBinding.overlay?.visibility = View.GONE
        }

        mBinding.toolbarLayout.backIcon?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The analytics event is sent after super.onBackPressed, so it still fires when the
        // activity finishes.
        AnalyticsTracker.trackAssistedBeneDetailsUploadFlowBack(this)
    }

    /**
     * Only CardSide.front is acted on; any other value does nothing when permissions are already
     * granted.
     */
    fun startCaptureForType(cameraType: String) {
        if (hasCameraPermissions()) {
            when (cameraType) {
                CardSide.front.name -> startCamera(CardSide.front.name)
            }
        } else {
            requestMissingPermissions()
        }
    }

    /**
     * The chooser dialog is dismissed before either action runs, so the picker or camera opens
     * over a clean screen.
     */
    fun startCamera(cameraType: String) {
        val dialog = DialogManager(this)
        dialog.showFileManagerDialog(object : SideActions {
            override fun onCancel() = dialog.dismissDialogSafely()
            override fun onGallerySelected() {
                dialog.dismissDialogSafely()
                launchImagePicker()
            }

            override fun onCameraSelected() {
                dialog.dismissDialogSafely()
                openCameraIfPermitted(cameraType)
            }
        })
    }

    fun launchImagePicker() {
        launchFilePicker("image/*")
    }

    private fun launchFilePicker(mime: String) {
        pickFileLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.SingleMimeType(mime)))
    }

    /**
     * Permissions are checked again here because they may have been revoked between the first
     * check and the user's choice.
     */
    private fun openCameraIfPermitted(type: String) {
        if (hasCameraPermissions()) startCameraActivity() else requestMissingPermissions()
    }

    /**
     * A null uri means the picker was cancelled, and nothing changes; 8888 tells processPickedFile
     * that the source is the gallery.
     */
    private fun handlePickedUri(uri: Uri?) {
        if (uri == null) return
        processPickedFile(uri, 8888)
    }

    private fun startCameraActivity() {
        val intent = Intent(this, NewCameraActivity::class.java)
        // The "SINGLE" camera type asks NewCameraActivity for one capture; request code 5555 is
        // matched in onActivityResult.
        intent.putExtra("CAMERA_TYPE", "SINGLE")
        try {
            startActivityForResult(intent, 5555)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled capture or any read failure leaves the
        // bitmap null. In that case the existing selection is kept.
        if (requestCode == 5555) {
            var imageBitmap: Bitmap? = null
            try {
                // Missing data or extras throw here and land in the catch, leaving imageBitmap
                // null.
                val bundle = data!!.extras!!
                val bitmapModel = bundle.get("BITMAP_IMAGE") as BitmapImageModel
                // The camera screen returns a model holding a file, not pixels, so the image is
                // decoded from that file's path.
                imageBitmap = BitmapFactory.decodeFile(bitmapModel.bitmapFile.path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (imageBitmap == null) return
            mVm.previewImage.set(imageBitmap)
            mVm.selectedBitmap = imageBitmap
            mVm.onImageSelected()
            if (imageBitmap != null) {
                AppUtils.bitmapToBase64(imageBitmap)
                mVm.showUploadHint.set(false)
            }
        }
    }

    private fun processPickedFile(uri: Uri, requestCode: Int) {
        try {
            val tempFile = copyUriToTempFile(uri)

            val mimeType: String? = getFileExtension(uri)
            // The extension comes from the content resolver's MIME type, for example image/png
            // gives png, so the check does not depend on the file name.
            if (mimeType == null || mimeType.lowercase() !in listOf("pdf", "png", "jpg", "jpeg")) {
                AppUtils.showAlertSnackbar(this@AssistedBeneficiaryActivity, "Please select PDF, PNG, JPG file only")
                return
            }

            // Integer division by 1024 gives kilobytes: 5,120,000 bytes is 5000 KB and is
            // rejected, while 5,119,999 bytes is 4999 KB and passes.
            if ((tempFile.length() / 1024) >= 5000) {
                AppUtils.showAlertSnackbar(this@AssistedBeneficiaryActivity, "Size of the file cannot be greater than 5 MB")
                return
            }

            // 8888 marks a file picked from the gallery
            if (requestCode == 8888) {
                try {
                    renderPreview(tempFile, mimeType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread { showImageError(e) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.showAlertSnackbar(this@AssistedBeneficiaryActivity, "Error loading selected file.")
        }
    }

    /**
     * A PDF is shown as a fixed PDF icon rather than rendered content; the real file is handed to
     * the model through onPdfSelected.
     */
    private fun renderPreview(file: File, mimeType: String?) {
        try {
            if (mimeType.equals("pdf", true)) {
                try {
                    val drawable = getDrawable(R.drawable.ic_pdf_new)
                    val photoBitmap = drawableToBitmap(drawable!!)
                    photoBitmap?.let {
                        runOnUiThread { showPdfPreview(it, file) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (file.exists()) {
                    try {
                        // Images are decoded at full size from the cached copy, not from the
                        // original uri.
                        var scannedBitmap: Bitmap? = BitmapFactory.decodeFile(file.absolutePath)
                        println(scannedBitmap)
                        runOnUiThread { showImagePreview(scannedBitmap) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread { showProcessingError(e) }
        }
    }

    /**
     * Only the PDF path passes the temp file to the model; the image path sends the bitmap alone.
     */
    private fun showPdfPreview(pdfBitmap: Bitmap, tempFile: File) {
        mVm.previewImage.set(pdfBitmap)
        mVm.selectedBitmap = pdfBitmap
        mVm.onPdfSelected(pdfBitmap, tempFile)
        AppUtils.bitmapToBase64(pdfBitmap)
        mVm.showUploadHint.set(false)
    }

    private fun showImagePreview(scannedBitmap: Bitmap?) {
        mVm.previewImage.set(scannedBitmap)
        mVm.selectedBitmap = scannedBitmap
        mVm.onImageSelected()
        AppUtils.bitmapToBase64(scannedBitmap!!)
        mVm.showUploadHint.set(false)
    }

    private fun showProcessingError(e: Exception) {
        AppUtils.showAlertSnackbar(this, "Error processing image file: ${e.message}")
    }

    private fun showImageError(e: Exception) {
        AppUtils.showAlertSnackbar(this, "Error processing image: ${e.message}")
    }

    @Throws(IOException::class)
    fun copyUriToTempFile(contentUri: Uri): File {
        val extension: String? = getFileExtension(contentUri)
        val filePath: File = File(
            cacheDir,
            "temp_file" + Calendar.getInstance().time + if (extension != null) ".$extension" else ""
        )
        filePath.createNewFile()
        // Copy errors are only printed, so the caller can receive an empty or partly written file;
        // a null input stream also leaves it empty.
        try {
            FileOutputStream(filePath).use { outputStream ->
                val inputStream: InputStream? = contentResolver.openInputStream(contentUri)

                inputStream?.use { copyStream(it, outputStream) }

                outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return filePath
    }

    /**
     * Returns null when the resolver gives no MIME type or MimeTypeMap knows no extension for it;
     * processPickedFile then rejects the file.
     */
    private fun getFileExtension(uri: Uri): String? {
        val mimeType: String? = contentResolver.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    /**
     * Only permissions not yet granted are requested, all under request code 101, which
     * onRequestPermissionsResult matches.
     */
    private fun requestMissingPermissions() {
        val missingPermissionsList: ArrayList<String?> = ArrayList()

        for (permission in requiredPermissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                missingPermissionsList.add(permission)
        }

        requestPermissions(missingPermissionsList.toTypedArray(), 101)

    }

    private fun hasCameraPermissions(): Boolean {
        if (Build.VERSION.SDK_INT >= 33) {
            return cameraPermissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        } else {
            return requiredPermissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 101) {
            // Stops at the first denied permission; a rationale dialog appears only when the
            // system says one should be shown. If the user has chosen not to be asked again,
            // nothing is shown.
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        AlertDialog.Builder(this)
                            .setMessage("Your error message here")
                            .setPositiveButton("Allow") { _: DialogInterface?, _: Int ->
                                requestMissingPermissions()
                            }
                            .setNegativeButton("Cancel") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                            .create()
                            .show()
                    }
                    return
                }
            }
        }
    }

    /**
     * The PDF preview uses this to turn the vector icon into a bitmap for the image view and the
     * model.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth.coerceAtLeast(1)  // Ensure at least 1 pixel
        val height = drawable.intrinsicHeight.coerceAtLeast(1) // Ensure at least 1 pixel
        // createBitmap rejects zero or negative sizes, and a drawable with no intrinsic size
        // reports -1, so each side is raised to at least 1.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds must match the canvas, or the drawable paints at its previous or empty
        // bounds.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @Throws(IOException::class)
    private fun copyStream(`is`: InputStream, os: OutputStream) {
        // Copies in 8 KB blocks. read returns -1 at end of stream, which ends the loop. The caller
        // owns both streams and closes them.
        val buffer = ByteArray(8 * 1024)
        var count: Int
        while (`is`.read(buffer).also { count = it } > 0) os.write(buffer, 0, count)
    }

    companion object
}

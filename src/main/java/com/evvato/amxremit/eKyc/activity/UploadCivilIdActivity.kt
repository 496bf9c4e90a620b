/*
 * Lets the user pick the front and back of a Civil ID, check each pick's type and size, and hand
 * the collected files to a CivilIdUploadScreen. Both pickers go through handleSelectedFile, which
 * copies the content into a cache file and validates it before calling processFile. A front pick
 * resets the shared files list and then shows a dialog whose button opens the back-side picker.
 * The back pick appends its file and passes the list to the handler. pdfSelected narrows all later
 * pickers to PDF.
 */
package com.evvato.amxremit.eKyc.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.civilid.CivilIdUploadScreen
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.common.AppUtils
import app.databinding.ActionMenuBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.Locale

class UploadCivilIdActivity : BaseActivity() {
    companion object

    private lateinit var binding: ActionMenuBinding
    /**
     * Created in onCreate. If it is still null, the safe calls in processFile skip the path
     * updates and the hand-off.
     */
    private var handler: CivilIdUploadScreen? = null
    /**
     * Set when either side's extension is pdf, and nothing in this class sets it back. While it is
     * set, openFilePicker asks both pickers for application/pdf.
     */
    private var pdfSelected : Boolean = false
    private val selectedFiles = ArrayList<File>()
    /**
     * Holds the current picks in order. A front pick clears it first, so a front pick followed by
     * a back pick leaves two files. Repeated back picks without a new front pick keep appending.
     */
    private val files = ArrayList<File>()

    // Register picker with ActivityResultLauncher
    private val anyFileLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // Every result from this launcher counts as the front side (pickType 1). A cancelled
            // pick delivers null and does nothing.
            onFrontPicked(it)
        }
    }

    private val imageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // Every result from this launcher counts as the back side (pickType 2).
            onBackPicked(it)
        }
    }

    private fun onBackPicked(uri: Uri) {
        handleSelectedFile(uri,2)
    }

    private fun onFrontPicked(uri: Uri) {
        handleSelectedFile(uri,1)
    }

    @Throws(IOException::class)
    private fun copyStream(input: InputStream, output: OutputStream) {
        // Copies in 8192-byte chunks until read returns 0 or -1. For example, a 20000-byte stream
        // is written as 8192, 8192 and 3616 bytes.
        val buffer = ByteArray(8192)
        var bytesRead: Int
        while (input.read(buffer).also { bytesRead = it } > 0) {
            output.write(buffer, 0, bytesRead)
        }
    }

    private fun getExtension(uri: Uri): String? {
        val contentResolver = contentResolver
        // The extension comes from the MIME type the resolver reports, not from the file name. An
        // unknown type gives null.
        val mimeType = contentResolver.getType(uri)
        val mime = MimeTypeMap.getSingleton()
        return mime.getExtensionFromMimeType(mimeType)
    }

    private fun handleSelectedFile(uri: Uri, pickType : Int) {
        try {
            // Create temp file based on content URI
            val file = createTempFile(uri)
            // The content is copied into the cache before validation, so the temp file exists even
            // when a check below rejects it.
            val extension = getExtension(uri)
            val allowedExtensions = listOf("pdf", "png", "jpg", "jpeg")

            // The comparison ignores case, so JPG passes. A null or unlisted extension shows the
            // format message.
            if (extension != null && allowedExtensions.contains(extension.lowercase(Locale.ROOT))) {
                // Check file size
                val fileSizeInKB = file.length() / 1024
                // Integer division truncates. A 5,119,999-byte file counts as 4999 KB and passes,
                // while 5,120,000 bytes counts as 5000 KB and is rejected.
                if (fileSizeInKB < 5000) {
                    // 1 means front and 2 means back. Any other value passes the checks and
                    // nothing happens.
                    if(pickType == 1){
                        try {
                            processFile(file, extension, true, pickType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            runOnUiThread { showProcessingError(e) }
                        }
                    }else if(pickType == 2){
                        try {
                            processFile(file, extension, false, pickType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            runOnUiThread { showProcessingError(e) }
                        }
                    }
                } else {
                    AppUtils.instance.showMessage(this,"Size of the file cannot be greater than 5 MB")
                }
            } else {
                AppUtils.instance.showMessage(this,"Please select PDF, PNG, JPG file only")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached when the temp file cannot be created, or when another step here throws
            // outside the inner handlers.
            AppUtils.instance.showMessage(this,"Error loading selected file.")
        }
    }

    private fun showProcessingError(e: Exception) {
        AppUtils.instance.showMessage(this,"Error processing image: ${e.message}")
    }

    private fun showFileProcessingError(e: Exception) {
        AppUtils.instance.showMessage(this,"Error processing image file: ${e.message}")
    }

    private fun launchImagePicker(intentType: String) {
        imageLauncher.launch(intentType)
    }

    private fun launchAnyPicker(intentType: String) {
        anyFileLauncher.launch(intentType)
    }

    /**
     * Same overlay rule as the menu elsewhere: the layout is visible only while the menu is open.
     */
    private  fun toggleMenu(v : View){
        if (binding.fabMenu.isOpened()){
            binding.fabMenu.close(true);
            binding.layout.visibility = View.GONE
        } else{
            binding.fabMenu.open(true);
            binding.layout.visibility = View.VISIBLE
        }
    }

    private fun closeMenu(v : View){
        binding.fabMenu.close(true);
        binding.layout?.visibility = View.GONE
    }

    // Front side asks for the back side next; back side hands all files to the handler
    private fun processFile(file: File, extension: String, isFrontSide: Boolean, pickType: Int) {
        try {
            // This is set before the side is handled, so a PDF front pick makes the following back
            // picker PDF-only.
            if (extension.equals("pdf", true)) {
                pdfSelected = true
            }
            if (isFrontSide) {
                // Clearing only on the front side means each new front pick starts a fresh set of
                // files.
                files.clear()
            }
            files.add(file)
            if (isFrontSide) {
                // For a PDF, frontPath keeps its old value, but the file still goes into files.
                if (!extension.equals("pdf", true)) {
                    handler?.frontPath = file.toString()
                }
                // An app_country of OMAN takes precedence over the language setting. Otherwise
                // arabicSelected picks the Arabic text, and the default is the remaining English
                // text.
                val dialogMessage: String =
                    if (getResources().getString(R.string.app_country).equals("OMAN", true)) {
                        "<b>Physical Civil ID image:</b> If you are uploading the physical Civil ID image, please upload back side of the Civil ID.<br><br><b>Digital Civil ID image:</b> If you are uploading the digital Civil ID image, please upload the page which becomes visible when you click on additional data in Oman Mobile ID Application."
                    } else if (AppController.arabicSelected) {
                        "<b>صورة البطاقة المدنية:</b> إذا كنت تقوم بتحميل البطاقة المدنية ، فيرجى تحميل صورة الجانب الخلفي من البطاقة المدنية<br><br><b>صورة الهوية الرقمية </b> إذا كنت تقوم بتحميل الهوية الرقمية ، فيرجى تحميل صورة الصفحة التي تظهر عند الضغط على بيانات أخرى في تطبيق هويتي"
                    } else {
                        "<b>Physical Civil ID image:</b> If you are uploading the physical Civil ID image, please upload back side of the Civil ID.<br><br><b>Digital Civil ID image:</b> If you are uploading the digital Civil ID image, please upload the page which becomes visible when you click on additional data in Kuwait Mobile ID Application."
                    }
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.back_side))
                // Html.fromHtml renders the b and br tags in the message.
                builder.setMessage(Html.fromHtml(dialogMessage))
                // The dialog has only the proceed button and cannot be cancelled, so leaving it
                // always opens the back-side image picker.
                builder.setCancelable(false)
                builder.setPositiveButton(getResources().getString(R.string.btn_proceed),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            openFilePicker(false)
                        }
                    })
                builder.show()
            } else {
                // As on the front, a PDF back side leaves backPath unchanged.
                if (!extension.equals("pdf", true)) {
                    handler?.backPath = file.toString()
                }
                // The handler gets the whole list; it is cleared on each front-side pick.
                handler?.onFilesSelected(files, pdfSelected)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors here are reported with the image-file message, separately from the caller's
            // own handlers.
            runOnUiThread { showFileProcessingError(e) }
        }
    }

    @Throws(IOException::class)
    fun createTempFile(contentUri: Uri): File {
        val fileExtension = getExtension(contentUri)
        val filename =
            "temp_file" + Calendar.getInstance().time + (if (fileExtension != null) ".$fileExtension" else "")
        val tempFile = File(cacheDir, filename)
        // createNewFile returns false if the name already exists, and the stream below then
        // truncates and overwrites that file.
        tempFile.createNewFile()
        try {
            // Copy failures are only logged, so the returned file may be empty or partial.
            FileOutputStream(tempFile).use { oos ->
                val inputStream = contentResolver.openInputStream(contentUri)
                // If openInputStream returns null, nothing is copied.
                inputStream?.use { copyStream(it, oos) }
                oos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tempFile
    }

    fun openFilePicker(fromFrontSide: Boolean) {
        val intentType =
            if (pdfSelected) "application/pdf" else if (fromFrontSide) "*/*" else "image/*"

        // The launcher decides how its result is handled, so fromFrontSide also decides whether
        // the pick counts as the front or the back.
        if(fromFrontSide) {
            launchAnyPicker(intentType)
        }else{
            launchImagePicker(intentType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_upload_civil_id
        )
        // handler is created after setContentView and bound before the menu listeners are set.
        handler = CivilIdUploadScreen(this)
        binding.setViewModel(handler)

        val toolbar: Toolbar = binding.footerInclude.toolbar
        showActionBar(toolbar,getString(R.string.title_upload_kyc), true, false)

        if(selectedFiles.size > 0)
            selectedFiles.clear()

        // The menu button and the layout overlay share the fabMenu state through toggleMenu and
        // closeMenu.
        binding.fabMenu.setOnMenuButtonClickListener {
            toggleMenu(it)
        }
        binding.layout.setOnClickListener{
            closeMenu(it)
        }

    }
}

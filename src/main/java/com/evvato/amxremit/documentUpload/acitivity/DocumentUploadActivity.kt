/*
 * Lets the user pick a file with the system content picker, copies it into the app cache, checks
 * its type and size, and passes it to the presenter for upload. pickDocument stores the model and
 * launches the picker with request code 5555. onActivityResult matches that code, copies the
 * content URI into a cache file named from its MIME type, and then uploads the file or shows a
 * message. The stored model goes with the upload, so it holds whatever the last pickDocument call
 * set. The presenter is created in onCreate; until then the ?. call skips the upload.
 */
package com.evvato.amxremit.documentUpload.acitivity

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.databinding.DataBindingUtil
import app.common.AppUtils
import app.databinding.RecipientListBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.documentUpload.model.DocumentUploadModel
import app.documents.DocumentUploadPresenter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DocumentUploadActivity : BaseActivity() {
    private lateinit var mBinding: RecipientListBinding
    private var presenter: DocumentUploadPresenter? = null
    private var uploadModel: DocumentUploadModel? = null

    @Throws(IOException::class)
    private fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        // The buffer is 8 KB, and the loop ends when read returns -1 at end of stream, or 0.
        val buffer = ByteArray(1024 * 8)
        while (true) {
            val bytesRead = inputStream.read(buffer)
            if (bytesRead <= 0) {
                return
            }
            outputStream.write(buffer, 0, bytesRead)
        }
    }

    /**
     * The extension comes from the MIME type the resolver reports, not from the display name:
     * "application/pdf" gives "pdf", and an unknown type gives null.
     */
    private fun getFileExtension(uri: Uri): String? {
        val cr = contentResolver
        val mimeType = cr.getType(uri)

        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    /**
     * Every call writes to the same cache path, so each call overwrites the last copy; if copying
     * fails, the returned File no longer exists.
     */
    fun copyToTempFile(contentUri: Uri): File {
        val name = "temp_file"
        val extension = getFileExtension(contentUri)

        // For example this gives "temp_file.jpg", or plain "temp_file" when no extension is known.
        val file = File(
            cacheDir,
            name + if (extension != null) "." + extension else ""
        )
        file.createNewFile()
        try {
            FileOutputStream(file).use { outputStream ->
                val contentResolver = contentResolver
                // Backticks are needed because is is a Kotlin keyword.
                val `is` = contentResolver.openInputStream(contentUri)
                    ?: throw FileNotFoundException(contentUri.toString())
                `is`.use {
                    copyStream(it, outputStream)
                }
                outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A copy that could not be read in full is not left behind as the picked file.
            file.delete()
        }
        return file
    }

    fun pickDocument(documentUploadModel: DocumentUploadModel) {
        if (this.uploadModel != null){
            this.uploadModel = null
        }
        this.uploadModel = documentUploadModel
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "*/*"
        // 5555 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 5555)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or any other request code goes straight to super.
        if (requestCode == 5555 && resultCode == Activity.RESULT_OK) {
            val uriString = data!!.data!!
            val returnValue: String = uriString.toString()
            var cursor: Cursor? = null
            var result: String? = null
            // The display name can only be looked up through a query on content URIs.
            if (returnValue.startsWith("content://")) {
                try {
                    cursor = contentResolver.query(uriString, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        result =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                } finally {
                    cursor?.close()
                }
            }
            File(returnValue, result ?: "").absolutePath
            // The exists check below relies on copyToTempFile deleting the file when the copy
            // fails.
            val pickedFile = copyToTempFile(uriString).toString()
            // The extension tested here comes from the MIME type, so a type with no known
            // extension gives "temp_file" and ends in the last branch.
            if (!File(pickedFile).exists()) {
                AppUtils.showMessage(this, getString(R.string.error_general))
            } else if (pickedFile.endsWith(".pdf") || copyToTempFile(uriString).toString().endsWith(".png") || copyToTempFile(
                    uriString
                ).toString().endsWith(".jpg") || copyToTempFile(uriString).toString().endsWith(
                    ".jpeg"
                )
            ) {
                // size limits are compared in kilobytes
                if (copyToTempFile(uriString).toString().endsWith(".pdf")) {
                    // Integer division rounds down: 4,800,000 bytes is 4687 KB, under 5000, so the
                    // file is uploaded.
                    if ((copyToTempFile(uriString).length() / 1024).toString().toInt() < 5000) {
                        // Each copyToTempFile call copies the content again into the same path,
                        // and the presenter gets that fresh copy.
                        presenter?.uploadDocument(copyToTempFile(uriString), uploadModel)
                    } else {
                        AppUtils.showMessage(
                            this,
                            "Size of the file can not be greater than 5 MB for PDF"
                        )
                    }
                } else {
                    // Images are capped at 1024 KB: 1,100,000 bytes is 1074 KB, so the file is
                    // rejected.
                    if ((copyToTempFile(uriString).length() / 1024).toString().toInt() < 1024) {
                        presenter?.uploadDocument(copyToTempFile(uriString), uploadModel)
                    } else {
                        AppUtils.showMessage(
                            this,
                            "Size of the file can not be greater than 1 MB for PNG and JPG"
                        )
                    }
                }
            } else {
                AppUtils.showMessage(this, "Please select PDF, PNG, JPG file only")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_document_upload)
        // The presenter gets this activity, and the layout binds it under the name recipients.
        presenter = DocumentUploadPresenter(this)
        mBinding.recipients = presenter
        val toolBar = mBinding.toolbar.toolbar
        showActionBar(toolBar, getString(R.string.title_document_upload), true, false)
    }
}

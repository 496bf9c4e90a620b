package app.beneficiary

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.apiclient.request.DocumentUploadUrlRequest
import app.common.AppUtils
import app.common.CardSide
import app.common.DialogManager
import app.upload.BeneficiaryDocumentUpload
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.assistedBene.activity.AssistedBeneficiaryActivity
import com.evvato.amxremit.documentUpload.model.DocumentUploadModel
import com.google.gson.Gson
import org.json.JSONObject
import upload.FileUploadRequest
import java.io.File
import java.io.FileOutputStream

/**
 * Model of the assisted-beneficiary upload screen: the user picks a photo or PDF of the
 * beneficiary's details, adds a note and sends it for the chosen country and currency. Sending
 * asks for an upload URL, uploads the file there and then posts the stored file's id with the
 * note.
 */
class DashboardModel(
    private val activity: AssistedBeneficiaryActivity,
    private val countryId: String,
    private val currencyId: String
) {
    /** Preview of the chosen document (a PDF shows a fixed icon). */
    @JvmField val previewImage = ObservableField<Bitmap?>()
    /** The upload hint shows until a document is chosen. */
    @JvmField val showUploadHint = ObservableField<Boolean>(true)
    /** The note sent with the document. */
    @JvmField val inputText = ObservableField<String>("")
    /** The send and clear actions show once a document is chosen. */
    @JvmField val amountVisible = ObservableField<Boolean>(false)
    @JvmField val fabPrimaryVisible = ObservableField<Boolean>(false)
    /** The "tap to choose" label shows while no document is chosen. */
    @JvmField val labelVisible = ObservableField<Boolean>(true)
    /** The note row shows once a document is chosen. */
    @JvmField val secondRowVisible = ObservableField<Boolean>(false)
    /** Kind of the chosen document: the PDF icon for a PDF, none for a photo. */
    @JvmField val iconDrawable = ObservableField<Drawable?>()
    @JvmField val buttonText = ObservableField<String>(activity.getString(R.string.btn_cancel))

    var selectedBitmap: Bitmap? = null
    private var pdfFile: File? = null

    fun onImageSelected() {
        pdfFile = null
        iconDrawable.set(null)
        showChosen(selectedBitmap != null)
    }

    fun onPdfSelected(preview: Bitmap, file: File) {
        pdfFile = file
        iconDrawable.set(ContextCompat.getDrawable(activity, R.drawable.ic_pdf_new))
        showChosen(true)
    }

    private fun showChosen(chosen: Boolean) {
        labelVisible.set(!chosen)
        amountVisible.set(chosen)
        fabPrimaryVisible.set(chosen)
        secondRowVisible.set(chosen)
        showUploadHint.set(!chosen)
    }

    /** Choosing (or choosing again) opens the gallery/camera choice of the screen. */
    fun onEdit(view: View) {
        activity.startCaptureForType(CardSide.front.name)
    }

    /** Drops the chosen document and the note. */
    fun onReset(view: View) {
        clearDocument()
        inputText.set("")
    }

    /** Drops the chosen document; the note is kept. */
    fun onDelete(view: View) {
        clearDocument()
    }

    private fun clearDocument() {
        previewImage.set(null)
        selectedBitmap = null
        pdfFile = null
        iconDrawable.set(null)
        showChosen(false)
    }

    fun onCancel(view: View) {
        activity.onBackPressed()
    }

    fun onSave(view: View) {
        val file = documentFile()
        if (file == null) {
            AppUtils.showAlertSnackbar(activity, "Please select a document to upload")
            return
        }
        val loader = DialogManager(activity)
        loader.showLoaderDialog(activity.getString(R.string.label_loading))
        DocumentUploadUrlRequest().fetch(object : ApiClient.ResponseListener<JSONObject?, ApiError?> {
            override fun onResponse(response: JSONObject?, status: ResponseData?) {
                val target = response?.let { Gson().fromJson(it.toString(), DocumentUploadModel::class.java) }
                if (target?.uploadUrl.isNullOrEmpty()) {
                    loader.dismissDialogSafely()
                    showError(null)
                    return
                }
                uploadFile(loader, file, target!!)
            }

            override fun onError(error: ApiError?) {
                loader.dismissDialogSafely()
                showError(error)
            }
        })
    }

    private fun uploadFile(loader: DialogManager, file: File, target: DocumentUploadModel) {
        FileUploadRequest(file, target.uploadUrl).submit(object : ApiClient.ResponseListener<Any?, ApiError?> {
            override fun onResponse(response: Any?, status: ResponseData?) {
                sendDocument(loader, target.dmsFileId.toString())
            }

            override fun onError(error: ApiError?) {
                loader.dismissDialogSafely()
                showError(error)
            }
        })
    }

    private fun sendDocument(loader: DialogManager, dmsFileId: String) {
        BeneficiaryDocumentUpload(dmsFileId, inputText.get(), countryId, currencyId)
            .upload(object : ApiClient.ResponseListener<JSONObject?, ApiError?> {
                override fun onResponse(response: JSONObject?, status: ResponseData?) {
                    loader.dismissDialogSafely()
                    ActivityNavigator.openAddBeneficiarySubmitted(activity)
                    activity.finish()
                }

                override fun onError(error: ApiError?) {
                    loader.dismissDialogSafely()
                    showError(error)
                }
            })
    }

    private fun showError(error: ApiError?) {
        val message = error?.message
        AppUtils.showAlertSnackbar(
            activity,
            if (message.isNullOrEmpty()) activity.getString(R.string.error_general) else message
        )
    }

    /** The chosen PDF as it is, or the chosen photo written to a JPEG in the cache. */
    private fun documentFile(): File? {
        pdfFile?.let { return it }
        val bitmap = selectedBitmap ?: return null
        val file = File(activity.cacheDir, "bene_document.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}

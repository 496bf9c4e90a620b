/*
 * Callback interface that hands the model of an uploaded document to whoever implements it.
 */
package upload2;

import com.evvato.amxremit.documentUpload.model.DocumentUploadModel;

public interface DocumentUploadCallback {
    void onDocumentUploaded(DocumentUploadModel documentUploadModel);
}

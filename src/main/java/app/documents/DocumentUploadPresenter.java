/*
 * Drives a document upload screen: on creation it fetches the pending documents, shows one row per
 * document, uploads a picked file for a row and submits the list once every document has a stored
 * file. Rows are rebuilt from the shared pending list after each change, and a document counts as
 * uploaded when its dmsFileId is above zero. All three server calls show a loader that is
 * dismissed in both callbacks, and they report failures through showMessage.
 */
package app.documents;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.documentUpload.acitivity.DocumentUploadActivity;
import com.evvato.amxremit.documentUpload.acitivity.DocumentUploadSuccessActivity;
import com.evvato.amxremit.documentUpload.model.DocumentUploadModel;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.content.Intent;

import app.account.AccountViewModel;
import app.common.AppUtils;
import app.common.DialogManager;
import upload.FileUploadRequest;
import upload.DocumentUploadRequest;
import upload.PendingUploadRequest;
import upload2.DocumentUploadCallback;

/**
 * The compliance document upload screen: lists the documents the back end still asks for, uploads
 * the file picked for each to that document's upload URL, and submits the uploaded set.
 */
public class DocumentUploadPresenter implements DocumentUploadCallback {
    /**
     * Replaced with a new adapter on every refresh rather than updated in place, so bound views
     * always see a fresh list.
     */
    public final ObservableField<DocumentListAdapter> recipientList = new ObservableField<>();

    private final DocumentUploadActivity activity;
    /**
     * The documents as last loaded; uploads write their file ids into these same objects, which
     * refreshRows and onButtonClick then read.
     */
    private final List<DocumentUploadModel> pending = new ArrayList<>();

    public DocumentUploadPresenter(DocumentUploadActivity activity) {
        this.activity = activity;
        // Loading starts in the constructor, so the activity must be able to show a dialog when it
        // creates the presenter.
        loadPending();
    }

    private void loadPending() {
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new PendingUploadRequest().submit(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                // Only an array reply counts as the list; any other reply shows the status
                // message, or the general error when there is none.
                if (response instanceof JSONArray) {
                    setPending(parse((JSONArray) response));
                } else {
                    showMessage(status != null ? status.getMessage() : null);
                }
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                showMessage(error instanceof ApiError ? ((ApiError) error).getMessage() : null);
            }
        });
    }

    static List<DocumentUploadModel> parse(JSONArray array) {
        List<DocumentUploadModel> list = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so an array of an object, the number
            // 5 and another object gives two documents.
            if (item != null) {
                list.add(gson.fromJson(item.toString(), DocumentUploadModel.class));
            }
        }
        return list;
    }

    void setPending(List<DocumentUploadModel> documents) {
        pending.clear();
        pending.addAll(documents);
        // An empty list still reaches refreshRows, which then sets an adapter with no rows.
        if (pending.isEmpty()) {
            AppUtils.Companion.showToast(activity, activity.getString(R.string.msg_no_pending_documents), false);
        }
        refreshRows();
    }

    private void refreshRows() {
        List<AccountViewModel> rows = new ArrayList<>();
        for (final DocumentUploadModel document : pending) {
            // The icon follows the upload state, and tapping a row hands that document to the
            // activity's picker.
            int icon = isUploaded(document) ? R.drawable.ic_edit_document_new_one : R.drawable.ic_document_upload_new_one;
            rows.add(new AccountViewModel(document.getDocumentTypeDesc(), ContextCompat.getDrawable(activity, icon),
                    v -> activity.pickDocument(document)));
        }
        recipientList.set(new DocumentListAdapter(rows));
    }

    static boolean isUploaded(DocumentUploadModel document) {
        return document.getDmsFileId() > 0;
    }

    /** Every requested document has a file stored for it. */
    static boolean allUploaded(List<DocumentUploadModel> documents) {
        // An empty list counts as not uploaded, so nothing can be submitted when there are no
        // documents.
        if (documents.isEmpty()) {
            return false;
        }
        for (DocumentUploadModel document : documents) {
            if (!isUploaded(document)) {
                return false;
            }
        }
        return true;
    }

    /** Uploads the picked file to the document's upload URL; the reply names the stored file. */
    public void uploadDocument(File file, final DocumentUploadModel document) {
        // Without a document or an upload URL nothing is sent and the general error is shown.
        if (document == null || TextUtils.isEmpty(document.getUploadUrl())) {
            showMessage(null);
            return;
        }
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        new FileUploadRequest(file, document.getUploadUrl()).submit(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                // A reply with no positive dmsFileId, for example one where dmsFileId is 0 or
                // missing, counts as a failure and shows the status message.
                long fileId = response instanceof JSONObject ? ((JSONObject) response).optLong("dmsFileId", 0) : 0;
                if (fileId > 0) {
                    // The id is written into the document object held in pending, so the rebuilt
                    // rows and the later submit both see it.
                    document.setDmsFileId(fileId);
                    onDocumentUploaded(document);
                } else {
                    showMessage(status != null ? status.getMessage() : null);
                }
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                showMessage(error instanceof ApiError ? ((ApiError) error).getMessage() : null);
            }
        });
    }

    @Override
    public void onDocumentUploaded(DocumentUploadModel documentUploadModel) {
        // Rebuilding the rows picks up the new file id and switches that row's icon.
        refreshRows();
    }

    /** Submits the uploaded documents once all are uploaded. */
    public void onButtonClick(View view) {
        if (!allUploaded(pending)) {
            showMessage(activity.getString(R.string.error_upload_documents_first));
            return;
        }
        final DialogManager loader = new DialogManager(activity);
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        // The whole pending list, file ids included, is sent as JSON.
        new DocumentUploadRequest(new Gson().toJson(pending)).submit(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                loader.dismissDialogSafely();
                // Success is a status named SUCCESS, compared without regard to case; the screen
                // then moves to the success activity and closes.
                if (status != null && "SUCCESS".equalsIgnoreCase(status.getName())) {
                    activity.startActivity(new Intent(activity, DocumentUploadSuccessActivity.class));
                    activity.finish();
                } else {
                    showMessage(status != null ? status.getMessage() : null);
                }
            }

            @Override
            public void onError(Object error) {
                loader.dismissDialogSafely();
                showMessage(error instanceof ApiError ? ((ApiError) error).getMessage() : null);
            }
        });
    }

    private void showMessage(String message) {
        // Null or empty text falls back to the general error string.
        AppUtils.Companion.showAlertSnackbar(activity, TextUtils.isEmpty(message) ? activity.getString(R.string.error_general) : message);
    }
}

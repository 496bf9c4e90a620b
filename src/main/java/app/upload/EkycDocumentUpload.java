/*
 * Uploads one eKYC document file as a multipart request through ApiClient.uploadFile and reports
 * the response object or the error to the listener.
 */
package app.upload;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.apiclient.MultipartUploadRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EkycDocumentUpload {

    private JSONObject jsonParams = new JSONObject();
    private Map files;
    /**
     * This default endpoint is always replaced by the url the constructor receives.
     */
    private String url = ApiRequestBase.SERVER_HOST_NAME + "/api/v1/customer/ekyc/upload";
    private Map formParams;

    /**
     * The map is created here and holds one entry, the document under the key "page_0".
     */
    public EkycDocumentUpload(File ekycDocument, String url) {
        try {
            this.url = url;
            files = new HashMap();
            files.put("page_0", ekycDocument);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void upload(final ApiClient.ResponseListener listener) {

        // The first callback turns the response into onResponse with an object, or into onError.
        // The second callback receives the transferred and total byte counts during the upload.
        ApiClient.getInstance().uploadFile(url, files, formParams, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse output) {
                handleResult(output);
            }

            public void handleResult(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }

        }, new MultipartUploadRequest.ProgressListener() {
            @Override
            public void onProgress(long transferredBytes, int totalBytes) {
                System.out.println("Error");
            }
        });

    }

}

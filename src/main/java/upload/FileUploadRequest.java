/*
 * Uploads one file as a multipart request to an address supplied by the caller. The file goes
 * under the part name "file", and the result object and status, or the error, go to the listener.
 */
package upload;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.MultipartUploadRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FileUploadRequest {

    private Map headers;
    private Map files;
    private String url = "";
    private JSONObject params = new JSONObject();

    /**
     * qmsURL is used as the whole upload address and is not joined to the server host name.
     */
    public FileUploadRequest(File file, String qmsURL) {

        try {
            url = qmsURL;
            this.files = new HashMap();
            files.put("file", file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submit(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().uploadFile(url, files,headers, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse result) {
                if (result.success) {
                    listener.onResponse(result.getObject(), result.getStatus());
                } else {
                    listener.onError(result.getError());
                }
            }
        }, new MultipartUploadRequest.ProgressListener() {
            @Override
            public void onProgress(long uploaded, int totalSize) {
                System.out.println("Error");

            }
        });
    }
}

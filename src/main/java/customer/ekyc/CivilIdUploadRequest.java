/*
 * Uploads the front and back images of a civil ID as a multipart request. The constructor maps the
 * two files to the part names file and fileback. upload sends that map through the shared
 * ApiClient and reports success or failure to the listener.
 */
package customer.ekyc;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ApiResponse;
import com.evvato.amxremit.apiclient.ApiClient.CompletionCallback;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.apiclient.MultipartUploadRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CivilIdUploadRequest {

    private String endpoint = ApiRequestBase.SERVER_HOST_NAME + "/api/v1/customer/ekyc/upload";
    private JSONObject payload = new JSONObject();
    /**
     * No form fields are set in this class, so uploadFile receives null for them.
     */
    private Map files, formFields;

    public CivilIdUploadRequest(File frontFile, File backFile) {

        try {
            files = new HashMap();
            files.put("file", frontFile);
            files.put("fileback", backFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void upload(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().uploadFile(endpoint, files, formFields,
                new CompletionCallback() {
                    @Override
                    public void onCompletion(Object result) {
                        ApiResponse apiResponse = (ApiResponse) result;
                        if (apiResponse.success) {
                            listener.onResponse(apiResponse.getObject(),
                                    apiResponse.getStatus());
                        } else {
                            listener.onError(apiResponse.getError());
                        }
                    }
                }, new MultipartUploadRequest.ProgressListener() {
                    @Override
                    public void onProgress(long uploaded, int percent) {
                        System.out.println("Error");
                    }
                });
    }
}

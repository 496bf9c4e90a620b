/*
 * POSTs an empty JSON body to the QR token validation endpoint, with the token handed to the
 * inherited createUrl under the key token. On success the listener gets the response object and
 * status; otherwise it gets the error.
 */
package app.api3;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class ValidateQrTokenApi extends ApiRequestBase{

    private StringBuilder url = new StringBuilder(SERVER_HOST_NAME+"/api/user/validate/qr-token");
    private JSONObject params = new JSONObject();

    public ValidateQrTokenApi(String qrToken) {
        createUrl("token",qrToken);
    }

    public void send(final ApiClient.ResponseListener listener)
    {
        // The url builder goes through addParams before toString, so anything it appends is part
        // of the posted URL.
        addParams(url);

        ApiClient.getInstance().postJsonOnly(url.toString(),params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse object) {
                if(object.success)
                {
                    listener.onResponse(object.getObject(),object.getStatus());
                }else {
                    listener.onError(object.getError());
                }
            }
        });

    }
}

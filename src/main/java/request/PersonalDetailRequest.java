/*
 * The constructor puts every field into the JSON body at once, and submit posts it through a
 * client set up with the screen and its dialog manager, passing the object and status to
 * onResponse on success or the error to onError. Nothing is checked here: names, e-mail and ids go
 * out as given.
 */
package request;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

/**
 * Sends the personal details of a new customer in partial registration (names, e-mail,
 * nationality, political-exposure and residence declarations, and the documents captured before).
 * The client is bound to the screen, so an e-mail OTP step-up is asked for over it.
 */
public class PersonalDetailRequest {

    private String url = ApiRequestBase.SERVER_HOST_NAME + "/pub/register/new/personal";
    private JSONObject params = new JSONObject();

    public PersonalDetailRequest(String identity, String firstName, String lastName, String email, String nationalityId,
                                 boolean pep, boolean nonResident, String imageId, String videoId, String paciData) {
        try {
            params.put("identity", identity);
            params.put("firstName", firstName);
            params.put("lastName", lastName);
            params.put("email", email);
            params.put("nationalityId", nationalityId);
            // Both declarations go as JSON booleans and are always sent, false included.
            params.put("pep", pep);
            params.put("nonResident", nonResident);
            // org.json's put removes the key when the value is null, so a missing image or video
            // id is left out of the body.
            params.put("imageId", imageId);
            params.put("videoId", videoId);
            if (paciData != null) {
                params.put("paciData", paciData);
            }
        } catch (JSONException e) {
            // A failed put is only printed; the body keeps the fields put before it.
            e.printStackTrace();
        }
    }

    public void submit(DialogManager dialogManager, BaseActivity activity, final ApiClient.ResponseListener listener) {
        ApiClient.init(activity, dialogManager, url).postJsonOnly(url, params, new ApiClient.CompletionCallback<ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }
}

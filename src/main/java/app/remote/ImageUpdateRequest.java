/*
 * Posts a caption and image URL to /api/user/phising, with an optional mobile OTP. The body is
 * fixed in the constructor; submit builds an ApiClient from the activity and dialog manager and
 * posts it. The reply reaches the listener through onResponse on success, otherwise through
 * onError.
 */
package app.remote;

import android.text.TextUtils;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.DialogManager;

public class ImageUpdateRequest {
        private String url = ApiRequestBase.SERVER_HOST_NAME+"/api/user/phising";
        private JSONObject json = new JSONObject();


        public ImageUpdateRequest(String caption,String imageUrl,String mOtp) {
            try {

                // Caption and imageUrl are put unconditionally, unlike the OTP, so the caller is
                // expected to supply both.
                json.put("caption", caption);
                json.put("imageUrl", imageUrl);

                // When mOtp is null or empty the key is omitted, e.g. a first call without an OTP
                // sends only caption and imageUrl.
                if(!TextUtils.isEmpty(mOtp)) {
                    json.put("mOtp", mOtp);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

        }
    public void submit(DialogManager dialogManager,BaseActivity activity, final ResponseListener listener) {
        ApiClient client = ApiClient.init(activity,dialogManager,url);
        client.postJsonOnly(url,json, new ApiClient.CompletionCallback() {
            @Override
            public void onCompletion(Object result) {
                handleResult((ApiClient.ApiResponse) result);
            }

            public void handleResult(ApiClient.ApiResponse response) {
                if(response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                }else {
                    listener.onError(response.getError());
                }
            }
        });
    }

}

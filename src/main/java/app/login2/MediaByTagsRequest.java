/*
 * Sends a GET to the media endpoint filtered by tags and hands the outcome to a ResponseListener.
 * The constructor passes five name and value pairs, one of them the tags argument, to the
 * inherited createWithEncoderUrl. fetch then gives the url builder to the inherited addParams
 * before the shared ApiClient sends it.
 */
package app.login2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class MediaByTagsRequest extends ApiRequestBase {


    private StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/folio/api/v1/dms/media");

    public MediaByTagsRequest(String tagName , String tags) {
        createWithEncoderUrl("tags",  tags);
        createWithEncoderUrl("isActive",  "1");
        createWithEncoderUrl("type",  "image");
        createWithEncoderUrl("getInsights",  "true");
        createWithEncoderUrl("includeAllResults",  "true");
    }




    public void fetch(final ResponseListener listener) {
        addParams(url);
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
            @Override
            public void onCompletion(Object result) {

                // The callback result is cast to ApiResponse, and its success flag decides whether
                // the listener gets the object with its status or only the error.
                ApiClient.ApiResponse response = (ApiClient.ApiResponse) result;
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });

    }


}

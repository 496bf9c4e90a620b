/*
 * Downloads the user's transaction history for a date range, in a requested format, as raw bytes.
 * fromDate, toDate and format are registered through createWithEncoderUrl, unlike the createUrl
 * used by the other requests. load then applies them with addParams and fetches the file via
 * downloadBytes.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class DownloadHistoryRequest extends ApiRequestBase {

    private final StringBuilder url;

    public DownloadHistoryRequest(final String fromDate, final String toDate, final String format) {

        this.url = new StringBuilder(SERVER_HOST_NAME + "/api/user/tranx/download_history/");

        this.createWithEncoderUrl("fromDate", fromDate);
        this.createWithEncoderUrl("toDate", toDate);
        this.createWithEncoderUrl("format", format);

    }

    public void load(final ApiClient.ResponseListener listener) {

        addParams(this.url);

        ApiClient.getInstance().downloadBytes(0, url.toString(),
                new ApiClient.CompletionCallback() {
                    @Override
                    public void onCompletion(@SuppressWarnings("rawtypes") Object apiResponse) {
                        onApiResponse((ApiClient.ApiResponse) apiResponse);
                    }

                    private void onApiResponse(ApiClient.ApiResponse apiResponse) {
                        if (apiResponse.success) {
                            // On success the listener receives the byte array with a null status;
                            // a failure passes only the error.
                            listener.onResponse(apiResponse.rawBytes, null);
                        } else {
                            listener.onError(apiResponse.getError());
                        }
                    }
                }, false);
    }
}

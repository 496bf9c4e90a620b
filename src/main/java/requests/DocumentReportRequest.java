/*
 * Downloads a transaction report as raw bytes. The constructor registers the collection document
 * code, its financial year and a duplicate flag as query parameters. load applies them with
 * addParams and then calls ApiClient.downloadBytes.
 */
package requests;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class DocumentReportRequest extends ApiRequestBase {

    private final StringBuilder url;

    public DocumentReportRequest(final String documentCode, final String documentFinYear) {

        this.url = new StringBuilder(SERVER_HOST_NAME + "/api/fxo/tranx/report.pdf");

        this.createUrl("collectionDocumentCode", documentCode);
        this.createUrl("collectionDocumentFinYear", documentFinYear);
        // String.valueOf(false) sends the literal text "false".
        this.createUrl("duplicate", String.valueOf(false));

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
                            // Binary results carry no status here, so the listener gets the raw
                            // bytes with a null status.
                            listener.onResponse(apiResponse.rawBytes, null);
                        } else {
                            listener.onError(apiResponse.getError());
                        }
                    }
                }, false);
    }
}

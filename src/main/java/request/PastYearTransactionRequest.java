/*
 * Requests a customer's past-year transaction data with a GET and passes the response object to
 * the listener. The constructor registers the query values with the base class. call then finishes
 * the URL and sends the request through a client bound to the given activity and dialog manager.
 */
package request;

import com.evvato.amxremit.BaseActivity;

import app.common.DialogManager;

public class PastYearTransactionRequest extends com.evvato.amxremit.apiclient.ApiRequestBase {

    private StringBuilder url = new StringBuilder(com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/pub/meta/past/year/transaction");

    public PastYearTransactionRequest(String customerId, String metaKey) {
        createUrl("customerId", customerId);
        // metaKey goes through the encoder variant of createUrl, while customerId goes through the
        // plain one.
        createWithEncoderUrl("metaKey", metaKey);
    }

    public void call(BaseActivity activity, DialogManager dialogManager, final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        // addParams runs before toString, so init and getJsonDefault receive the same finished
        // URL.
        addParams(url);
        com.evvato.amxremit.apiclient.ApiClient client = com.evvato.amxremit.apiclient.ApiClient.init(activity, dialogManager, url.toString());
        client.getJsonDefault(url.toString(), new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback<com.evvato.amxremit.apiclient.ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(com.evvato.amxremit.apiclient.ApiClient.ApiResponse response) {
                if (response.success) {
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }

}

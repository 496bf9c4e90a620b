/*
 * Looks up the tracking status of one transaction with a GET request. The constructor stores the
 * transaction ID as a query parameter. call adds it to the URL, sends the request through an
 * ApiClient made by init from the caller's activity, dialog manager and URL, and passes the
 * response object with its status, or the error, to the listener.
 */
package remit.request;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ApiResponse;
import com.evvato.amxremit.apiclient.ApiClient.CompletionCallback;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import app.common.DialogManager;

public class TransactionStatusRequest extends ApiRequestBase
{

    private StringBuilder url = new StringBuilder(
            SERVER_HOST_NAME +
                    "/api/trnx-status-tracking/"
    );

    public TransactionStatusRequest(String trnxNumber)
    {
        // The ID is passed as given; nothing here escapes it.
        createUrl("transactionId", trnxNumber);
    }

    /**
     * Unlike the other requests, this needs an activity and a dialog manager, which it forwards to
     * ApiClient.init instead of using the shared instance.
     */
    public void call(
            BaseActivity activity,
            DialogManager dialogManager,
            final ResponseListener listener
    )
    {


        addParams(url);

        ApiClient.init(activity, dialogManager, url.toString()).getJsonDefault(url.toString(), new CompletionCallback<ApiResponse>()
        {
            @Override
            public void onCompletion(ApiResponse response)
            {
                if (response.success)
                    listener.onResponse(response.getObject(), response.getStatus());
                else
                    listener.onError(response.getError());
            }
        });
    }
}

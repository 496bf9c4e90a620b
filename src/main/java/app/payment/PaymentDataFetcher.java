/*
 * Fetches a customer's payment data for a date range. fetchPaymentData appends the customer id and
 * both dates to a fixed query URL, sends an empty JSON body through the shared ApiClient, and
 * passes the outcome to the caller's listener.
 */
package app.payment;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONObject;

public class PaymentDataFetcher {

    //Request building fields
    private String baseUrl = ApiRequestBase.ENET_SERVER_HOST_NAME + "/payg/api/payment-data?" +
            "custId=";

    private JSONObject requestBody = new JSONObject();

    public void fetchPaymentData(ApiClient.ResponseListener listener, String customerId,
                                 String fromDate, String toDate){

        String url = baseUrl + customerId +
                "&fromDate=" + fromDate +
                "&toDate=" + toDate
                ;

        ApiClient apiClient = ApiClient.getInstance();

        apiClient.sendJsonPlain(url, requestBody, new ApiClient.CompletionCallback() {
            @Override
            public void onCompletion(Object result) {
                handleResult((ApiClient.ApiResponse) result);
            }

            public void handleResult(ApiClient.ApiResponse apiResult){
                // Success hands the response array and its status to onResponse; any other outcome
                // goes to onError with the client's error object.
                if(apiResult.success){
                    listener.onResponse(apiResult.getArray(), apiResult.getStatus());
                }else{
                    listener.onError(apiResult.getError());
                }
            }

        });

    }
}

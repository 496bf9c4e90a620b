/*
 * Issues a GET for the cart list through the client's default JSON call and routes the outcome to
 * the listener's response or error method.
 */
package shoppingcart;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Fetches the customer's remittance shopping cart: its "shoppingCartDetails" entries and the
 * payment modes open for them.
 */
public class ShoppingCartRequest extends ApiRequestBase {

    private final StringBuilder url = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/remitt/cart/list");

    public void execute(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().getJsonDefault(url.toString(), new ApiClient.CompletionCallback() {
            // Splits on the success flag: object and status go to onResponse, the error goes to
            // onError. onCompletion below only casts the untyped result and passes it here.
            public void handleResult(ApiClient.ApiResponse apiResponse) {
                if (apiResponse.success) {
                    listener.onResponse(apiResponse.getObject(), apiResponse.getStatus());
                } else {
                    listener.onError(apiResponse.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                handleResult((ApiClient.ApiResponse) o);
            }
        });
    }
}

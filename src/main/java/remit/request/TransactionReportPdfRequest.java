/*
 * Requests a transaction report as raw PDF bytes with a GET request whose identifiers are all
 * query parameters. Either constructor copies the same six document fields through createUrl. The
 * transaction-history constructor sets duplicate to true and the DTO constructor sets it to false.
 * execute adds the parameters to the URL, calls requestBytes, and gives the listener the bytes
 * with a null status or the error.
 */
package remit.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ApiResponse;
import com.evvato.amxremit.apiclient.ApiClient.CompletionCallback;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.model.TransactionHistoryDTOModel;
import com.evvato.amxremit.model.TransactionHistoryModel;

public class TransactionReportPdfRequest extends ApiRequestBase {

    private final StringBuilder url = new StringBuilder(
            SERVER_HOST_NAME
                    + "/api/user/tranx/report.pdf"
    );

    /**
     * Unlike IndividualReportPdfRequest, no documentCode parameter is sent, and this model path
     * marks the report as a duplicate.
     */
    public TransactionReportPdfRequest(TransactionHistoryModel transactionHistoryModel) {

        createUrl("collectionDocumentNo", String.valueOf(transactionHistoryModel.getCollectionDocumentNo()));
        createUrl("collectionDocumentFinYear", String.valueOf(transactionHistoryModel.getCollectionDocumentFinYear()));
        createUrl("collectionDocumentCode", String.valueOf(transactionHistoryModel.getCollectionDocumentCode()));
        createUrl("customerReference", String.valueOf(transactionHistoryModel.getCustomerReference()));
        createUrl("documentNumber", String.valueOf(transactionHistoryModel.getDocumentNumber()));
        createUrl("documentFinanceYear", String.valueOf(transactionHistoryModel.getDocumentFinanceYear()));
        createUrl("duplicate", String.valueOf(true));
    }

    /**
     * Sends the same keys as the other constructor, but with duplicate set to false.
     */
    public TransactionReportPdfRequest(TransactionHistoryDTOModel transactionHistoryModel) {

        createUrl("collectionDocumentNo", String.valueOf(transactionHistoryModel.getCollectionDocumentNo()));
        createUrl("collectionDocumentFinYear", String.valueOf(transactionHistoryModel.getCollectionDocumentFinYear()));
        createUrl("collectionDocumentCode", String.valueOf(transactionHistoryModel.getCollectionDocumentCode()));
        createUrl("customerReference", String.valueOf(transactionHistoryModel.getCustomerReference()));
        createUrl("documentNumber", String.valueOf(transactionHistoryModel.getDocumentNumber()));
        createUrl("documentFinanceYear", String.valueOf(transactionHistoryModel.getDocumentFinanceYear()));
        createUrl("duplicate", String.valueOf(false));
    }

    public void execute(ResponseListener listener) {

        // Must run before url.toString() so that the parameters stored by the constructor reach
        // the request.
        addParams(url);

        ApiClient.getInstance().requestBytes(
                1,
                url.toString(),
                new CompletionCallback<ApiResponse>() {
                    @Override
                    public void onCompletion(ApiResponse response) {
                        if (response.success) {
                            // A byte response has no status, so null stands in its place.
                            listener.onResponse(response.rawBytes, null);
                        } else {
                            listener.onError(response.getError());
                        }
                    }
                },
                false);

    }
}

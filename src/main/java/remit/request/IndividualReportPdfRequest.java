/*
 * Requests an individual transaction report as raw PDF bytes. Either constructor copies document
 * identifiers from a bene-list or transaction-history model into a string parameter map, with
 * duplicate always set to "false". execute adds the base-class parameters to the URL, then passes
 * the URL and the map to ApiClient.uploadBytes. On success the listener receives the raw bytes
 * with a null status; otherwise it receives the error.
 */
package remit.request;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiClient.ApiResponse;
import com.evvato.amxremit.apiclient.ApiClient.CompletionCallback;
import com.evvato.amxremit.apiclient.ApiClient.ResponseListener;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.model.BeneListShareModel;
import com.evvato.amxremit.model.TransactionHistoryModel;

import java.util.HashMap;

public class IndividualReportPdfRequest extends ApiRequestBase
{

    private final StringBuilder url = new StringBuilder(
            SERVER_HOST_NAME
                    + "/api/user/tranx/indi-report.pdf"
    );

    /**
     * Holds only string values, whether made by String.valueOf or taken directly from the model's
     * document code; it is passed unchanged to uploadBytes.
     */
    private HashMap params;

    /**
     * Copies every field through String.valueOf, including documentCode, so no field is checked
     * for null here.
     */
    public IndividualReportPdfRequest(BeneListShareModel beneListShareModel)
    {
        params = new HashMap();
        params.put("collectionDocumentNo",    String.valueOf(beneListShareModel.getCollectionDocumentNo()));
        params.put("collectionDocumentFinYear", String.valueOf(beneListShareModel.getCollectionDocumentFinYear()));
        params.put("collectionDocumentCode", String.valueOf(beneListShareModel.getCollectionDocumentCode()));
        params.put("customerReference", String.valueOf(beneListShareModel.getCustomerReference()));
        params.put("documentNumber", String.valueOf(beneListShareModel.getDocumentNumber()));
        params.put("documentFinanceYear", String.valueOf(beneListShareModel.getDocumentFinanceYear()));
        params.put("duplicate", String.valueOf(false));
        params.put("documentCode", String.valueOf(beneListShareModel.getDocumentCode()));
    }

    /**
     * Fills the same keys as the bene-list constructor, but handles documentCode differently.
     */
    public IndividualReportPdfRequest(TransactionHistoryModel transactionHistoryModel) {
        params = new HashMap();
        params.put("collectionDocumentNo", String.valueOf(transactionHistoryModel.getCollectionDocumentNo()));
        params.put("collectionDocumentFinYear", String.valueOf(transactionHistoryModel.getCollectionDocumentFinYear()));
        params.put("collectionDocumentCode", String.valueOf(transactionHistoryModel.getCollectionDocumentCode()));
        params.put("customerReference", String.valueOf(transactionHistoryModel.getCustomerReference()));
        params.put("documentNumber", String.valueOf(transactionHistoryModel.getDocumentNumber()));
        params.put("documentFinanceYear", String.valueOf(transactionHistoryModel.getDocumentFinanceYear()));
        params.put("duplicate", String.valueOf(false));
        // A non-null document code is stored as it is, and a null one is replaced by the fixed
        // value "3", so this path never stores a null code.
        if (transactionHistoryModel.getDocumentCode() != null)
        {
            params.put("documentCode", transactionHistoryModel.getDocumentCode());
            return;
        }
         else
        {
            params.put("documentCode", "3");
            return;
        }
    }

    public void execute(ResponseListener listener)
    {

        // Must run before url.toString() so that any parameters the base class appends to the
        // builder appear in the URL that is sent.
        addParams(url);

        ApiClient.getInstance().uploadBytes(
                1,
                url.toString(),
                params,
                new CompletionCallback<ApiResponse>() {
                    @Override
                    public void onCompletion(ApiResponse response)
                    {
                        if (response.success) {
                            // There is no status for a byte response, so null is passed in its
                            // place; listeners must accept a null status.
                            listener.onResponse(response.rawBytes, null);
                        } else {
                            listener.onError(response.getError());
                        }
                    }
                },
                false);

    }
}

/*
 * Builds the JSON body for the beneficiary account endpoint and posts it. The two constructors
 * produce two body shapes: one from full bank account details with an optional IBAN and routing
 * number, the other from service provider and branch identifiers. submitBankAccount posts
 * whichever body was built and forwards the result to a listener.
 */
package app.api2;

import android.text.TextUtils;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class BankAccountRequest {
    private final StringBuilder endpointUrl;
    private JSONObject requestBody;
    /**
     * Every value is sent as a string under an id-style key; for example, bankAccountType goes
     * under bankAccountTypeId and beneCountry under beneficaryCountryId.
     */
    public BankAccountRequest(String bankAccountNumber, String bankAccountType, String bankBranch, String bankId, String beneCountry, String currencyId, String serviceGroupId, String swiftCode, String ibanNumber, String routingNumber) {
        endpointUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/account");
        requestBody = new JSONObject();
        try {
            requestBody.put("bankAccountNumber", bankAccountNumber);
            requestBody.put("bankAccountTypeId", bankAccountType);
            requestBody.put("bankBranchId", bankBranch);
            requestBody.put("bankId", bankId);
            requestBody.put("beneficaryCountryId", beneCountry);
            requestBody.put("currencyId", currencyId);
            requestBody.put("serviceGroupId", serviceGroupId);
            requestBody.put("swiftCode", swiftCode);
            // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank IBAN or
            // routing number leaves its key out entirely instead of sending an empty value.
            if (!TextUtils.isEmpty(ibanNumber)) {
                requestBody.put("ibanNumber", ibanNumber);
            }
            if (!TextUtils.isEmpty(routingNumber)) {
                requestBody.put("routingNumber", routingNumber);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The keys differ from the parameter names: bankPackageBranchId goes to bankId, bankBranchCode
     * to serviceProviderBranchId, serviceProviderCode to serviceProviderId and
     * bankPackageCountryId to beneficaryCountryId.
     */
    public BankAccountRequest(String serviceProviderCode, String currencyId, String bankBranchCode, String bankPackageBranchId, String serviceGroupId, String bankPackageCountryId) {
        endpointUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/account");
        requestBody = new JSONObject();
        try {
            requestBody.put("bankId", bankPackageBranchId);
            // currencyId is optional in this shape, and a null value omits the key.
            if (currencyId != null) {
                requestBody.put("currencyId", currencyId);
            }
            requestBody.put("serviceProviderBranchId", bankBranchCode);
            requestBody.put("serviceProviderId", serviceProviderCode);
            requestBody.put("serviceGroupId", serviceGroupId);
            requestBody.put("beneficaryCountryId", bankPackageCountryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts through ApiClient.getInstance(), with no activity or loader supplied. Success passes
     * the response object and status, and failure passes the error.
     */
    public void submitBankAccount(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(endpointUrl.toString(), requestBody, new ApiClient.DefaultCompletionListener() {
            public void onResult(ApiClient.ApiResponse res) {
                if (res.success) {
                    listener.onResponse(res.getObject(), res.getStatus());
                } else {
                    listener.onError(res.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                onResult((ApiClient.ApiResponse) o);
            }
        });
    }
}

/*
 * Builds the JSON array body for the beneficiary add endpoint and posts it. Each constructor fills
 * requestArray with one or more field entries. Every entry carries the session id, a field key, a
 * final flag and a nested value object whose category, code, fieldDto, id, name and value slots
 * are either filled or set to explicit JSON null. The dropdown-based constructors and the
 * no-argument constructor send entries with final set to false, while the constructor taking only
 * the session id sends one entry with final set to true. submitBeneFields posts whatever array the
 * chosen constructor produced and forwards the outcome to a listener.
 */
package app.api2;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBeneFieldsRequest {
    /**
     * Set to the same add endpoint by every constructor and never appended to in this class, so
     * toString yields that base URL unchanged.
     */
    private final StringBuilder endpointUrl;
    /**
     * Entries go in the order each constructor appends them, so the server receives the fields in
     * that sequence.
     */
    private JSONArray requestArray;

    /**
     * Builds five entries in this order: COUNTRY, CURRENCY, BENE_FIRST_NAME, BENE_SECOND_NAME,
     * BENE_MOBILE. Country and currency come from dropdown picks: getExtra becomes code, and the
     * id string is parsed to an int. The three text fields fill only the inner value slot.
     */
    public AddBeneFieldsRequest(GenericDropDownApiDataModel country, GenericDropDownApiDataModel currency, String beneFirstName, String secondName, String mobile, String beneAddSessionId) {
        endpointUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/add");
        requestArray = new JSONArray();
        // The catch handles only JSONException; Integer.parseInt on a non-numeric dropdown id
        // throws NumberFormatException, which propagates out of the constructor.
        try {
            JSONObject countrymain = new JSONObject();
            countrymain.put("beneAddSessionId", beneAddSessionId);
            countrymain.put("field", "COUNTRY");
            countrymain.put("final", false);
            JSONObject valueCountry = new JSONObject();
            // JSONObject.NULL keeps the key in the output as an explicit JSON null, whereas put
            // with a Java null would remove the key from the object.
            valueCountry.put("category", JSONObject.NULL);
            valueCountry.put("code", country.getExtra());
            valueCountry.put("fieldDto", JSONObject.NULL);
            // Example: a dropdown item whose getId returns "12" is sent as the number 12, not the
            // string "12".
            valueCountry.put("id", Integer.parseInt(country.getId()));
            valueCountry.put("name", country.getName());
            valueCountry.put("value", JSONObject.NULL);
            // The outer entry's "value" key holds this nested object. For dropdown fields the
            // nested object's own "value" stays null because the choice is carried by code, id and
            // name.
            countrymain.putOpt("value", valueCountry);
            requestArray.put(countrymain);

            JSONObject currencyMain = new JSONObject();
            currencyMain.put("beneAddSessionId", beneAddSessionId);
            currencyMain.put("field", "CURRENCY");
            currencyMain.put("final", false);
            JSONObject valueCurrency = new JSONObject();
            valueCurrency.put("category", JSONObject.NULL);
            valueCurrency.put("code", currency.getExtra());
            valueCurrency.put("fieldDto", JSONObject.NULL);
            valueCurrency.put("id", Integer.parseInt(currency.getId()));
            valueCurrency.put("name", currency.getName());
            valueCurrency.put("value", JSONObject.NULL);
            currencyMain.putOpt("value", valueCurrency);
            requestArray.put(currencyMain);

            JSONObject beneFirstNameMain = new JSONObject();
            beneFirstNameMain.put("beneAddSessionId", beneAddSessionId);
            beneFirstNameMain.put("field", "BENE_FIRST_NAME");
            beneFirstNameMain.put("final", false);
            JSONObject valueBeneFirstName = new JSONObject();
            valueBeneFirstName.put("category", JSONObject.NULL);
            // For free-text fields the pattern is reversed: code, id and name are null and the
            // typed text goes into the inner value.
            valueBeneFirstName.put("code", JSONObject.NULL);
            valueBeneFirstName.put("fieldDto", JSONObject.NULL);
            valueBeneFirstName.put("id", JSONObject.NULL);
            valueBeneFirstName.put("name", JSONObject.NULL);
            valueBeneFirstName.put("value", beneFirstName);
            beneFirstNameMain.putOpt("value", valueBeneFirstName);
            requestArray.put(beneFirstNameMain);

            JSONObject secondNameMain = new JSONObject();
            secondNameMain.put("beneAddSessionId", beneAddSessionId);
            secondNameMain.put("field", "BENE_SECOND_NAME");
            secondNameMain.put("final", false);
            JSONObject valuesecondName = new JSONObject();
            valuesecondName.put("category", JSONObject.NULL);
            valuesecondName.put("code", JSONObject.NULL);
            valuesecondName.put("fieldDto", JSONObject.NULL);
            valuesecondName.put("id", JSONObject.NULL);
            valuesecondName.put("name", JSONObject.NULL);
            valuesecondName.put("value", secondName);
            secondNameMain.putOpt("value", valuesecondName);
            requestArray.put(secondNameMain);

            JSONObject beneMobileMain = new JSONObject();
            beneMobileMain.put("beneAddSessionId", beneAddSessionId);
            beneMobileMain.put("field", "BENE_MOBILE");
            beneMobileMain.put("final", false);
            JSONObject valueBeneMobile = new JSONObject();
            valueBeneMobile.put("category", JSONObject.NULL);
            valueBeneMobile.put("code", JSONObject.NULL);
            valueBeneMobile.put("fieldDto", JSONObject.NULL);
            valueBeneMobile.put("id", JSONObject.NULL);
            valueBeneMobile.put("name", JSONObject.NULL);
            // An empty mobile string is sent as JSON null rather than as "", so the field reaches
            // the server unset. mobile must be non-null here because isEmpty is called on it
            // directly.
            if (mobile.isEmpty()) {
                valueBeneMobile.put("value", JSONObject.NULL);
            } else {
                valueBeneMobile.put("value", mobile);
            }
            beneMobileMain.putOpt("value", valueBeneMobile);
            requestArray.put(beneMobileMain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bank flow: builds six entries in order CHANNEL, BANK, BANK_BRANCH, ACCOUNT_NUMBER,
     * BENE_FIRST_NAME, BENE_SECOND_NAME. The channel entry's code, id and name are fixed in the
     * code and not taken from any parameter.
     */
    public AddBeneFieldsRequest(GenericDropDownApiDataModel serviceProvider, GenericDropDownApiDataModel branchProvider, String accountNumber, String beneAddSessionId, String beneFirstName, String beneSecondName, Boolean apiBeneNameEdited) {
        endpointUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/add");
        requestArray = new JSONArray();
        try {
            JSONObject channelMain = new JSONObject();
            channelMain.put("beneAddSessionId", beneAddSessionId);
            channelMain.put("field", "CHANNEL");
            channelMain.put("final", false);
            JSONObject valueChannelMain = new JSONObject();
            valueChannelMain.put("category", JSONObject.NULL);
            valueChannelMain.put("code", "BANK");
            valueChannelMain.put("fieldDto", JSONObject.NULL);
            valueChannelMain.put("id", 2);
            valueChannelMain.put("name", "Bank Channel");
            valueChannelMain.put("value", JSONObject.NULL);
            channelMain.putOpt("value", valueChannelMain);
            requestArray.put(channelMain);

            JSONObject bankMain = new JSONObject();
            bankMain.put("beneAddSessionId", beneAddSessionId);
            bankMain.put("field", "BANK");
            bankMain.put("final", false);
            JSONObject valueBank = new JSONObject();
            valueBank.put("category", JSONObject.NULL);
            // Unlike the branch entry that follows, the BANK entry leaves code null and sends only
            // the provider's parsed id and its name.
            valueBank.put("code", JSONObject.NULL);
            valueBank.put("fieldDto", JSONObject.NULL);
            valueBank.put("id", Integer.parseInt(serviceProvider.getId()));
            valueBank.put("name", serviceProvider.getName());
            valueBank.put("value", JSONObject.NULL);
            bankMain.putOpt("value", valueBank);
            requestArray.put(bankMain);

            JSONObject bankbranchMain = new JSONObject();
            bankbranchMain.put("beneAddSessionId", beneAddSessionId);
            bankbranchMain.put("field", "BANK_BRANCH");
            bankbranchMain.put("final", false);
            JSONObject valueBankBranch = new JSONObject();
            valueBankBranch.put("category", JSONObject.NULL);
            valueBankBranch.put("code", branchProvider.getExtra());
            valueBankBranch.put("fieldDto", JSONObject.NULL);
            valueBankBranch.put("id", Integer.parseInt(branchProvider.getId()));
            valueBankBranch.put("name", branchProvider.getName());
            valueBankBranch.put("value", JSONObject.NULL);
            bankbranchMain.putOpt("value", valueBankBranch);
            requestArray.put(bankbranchMain);

            JSONObject accountMain = new JSONObject();
            accountMain.put("beneAddSessionId", beneAddSessionId);
            accountMain.put("field", "ACCOUNT_NUMBER");
            accountMain.put("final", false);
            JSONObject valueAccount = new JSONObject();
            valueAccount.put("category", JSONObject.NULL);
            valueAccount.put("code", JSONObject.NULL);
            valueAccount.put("fieldDto", JSONObject.NULL);
            valueAccount.put("id", JSONObject.NULL);
            valueAccount.put("name", JSONObject.NULL);
            valueAccount.put("value", accountNumber);
            accountMain.putOpt("value", valueAccount);
            requestArray.put(accountMain);

            JSONObject firstNameMain = new JSONObject();
            firstNameMain.put("beneAddSessionId", beneAddSessionId);
            firstNameMain.put("field", "BENE_FIRST_NAME");
            firstNameMain.put("final", false);
            JSONObject valueFirstName = new JSONObject();
            valueFirstName.put("category", JSONObject.NULL);
            valueFirstName.put("code", JSONObject.NULL);
            valueFirstName.put("fieldDto", JSONObject.NULL);
            valueFirstName.put("id", JSONObject.NULL);
            valueFirstName.put("name", JSONObject.NULL);
            valueFirstName.put("value", beneFirstName);
            // apiBeneNameEdited is attached to the inner objects of both name entries. If the
            // Boolean is null, put removes the key, so it is left out of both entries.
            valueFirstName.put("apiBeneNameEdited", apiBeneNameEdited);
            firstNameMain.putOpt("value", valueFirstName);
            requestArray.put(firstNameMain);

            JSONObject secondNameMain = new JSONObject();
            secondNameMain.put("beneAddSessionId", beneAddSessionId);
            secondNameMain.put("field", "BENE_SECOND_NAME");
            secondNameMain.put("final", false);
            JSONObject valueSecondName = new JSONObject();
            valueSecondName.put("category", JSONObject.NULL);
            valueSecondName.put("code", JSONObject.NULL);
            valueSecondName.put("fieldDto", JSONObject.NULL);
            valueSecondName.put("id", JSONObject.NULL);
            valueSecondName.put("name", JSONObject.NULL);
            valueSecondName.put("value", beneSecondName);
            valueSecondName.put("apiBeneNameEdited", apiBeneNameEdited);
            secondNameMain.putOpt("value", valueSecondName);
            requestArray.put(secondNameMain);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a single placeholder entry with null session id, null field and null value, and final
     * set to false; it needs no caller input.
     */
    public AddBeneFieldsRequest() {
        endpointUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/add");
        requestArray = new JSONArray();
        try {
            JSONObject main = new JSONObject();
            main.put("beneAddSessionId", JSONObject.NULL);
            main.put("field", JSONObject.NULL);
            main.put("final", false);
            main.put("value", JSONObject.NULL);
            requestArray.put(main);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one entry carrying only the session id, with no field or value. It is the only
     * constructor that sets final to true.
     */
    public AddBeneFieldsRequest(String beneAddSessionId) {
        endpointUrl = new StringBuilder(ApiRequestBase.SERVER_HOST_NAME + "/api/user/bnfcry/add");
        requestArray = new JSONArray();
        try {
            JSONObject main = new JSONObject();
            main.put("beneAddSessionId", beneAddSessionId);
            main.put("field", JSONObject.NULL);
            main.put("final", true);
            main.put("value", JSONObject.NULL);
            requestArray.put(main);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts requestArray as a JSON array body. onCompletion casts the raw result to ApiResponse
     * and hands it to onResult, which sends success to onResponse with the body object and status,
     * and failure to onError.
     */
    public void submitBeneFields(ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postArrayDefault(endpointUrl.toString(), requestArray, new ApiClient.DefaultCompletionListener() {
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

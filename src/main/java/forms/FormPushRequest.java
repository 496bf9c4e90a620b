/*
 * Turns beneficiary form field changes into a body shaped as {fields:[{name, value:{id, code,
 * name, value, emptyValue, searchKeywords}, category:null, fieldDto:null}]} and posts it to the
 * form-push endpoint. Both constructors build this same shape, one from a list and one from a
 * single field. fetch then sends the stored body through the shared ApiClient and passes the
 * object payload or the error to a listener.
 */
package forms;

import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class FormPushRequest extends ApiRequestBase {

    private String url;
    private JSONObject params;

    /**
     * Adds one field entry for each list element whose value is non-null and drops the rest. A
     * list of three with one null value gives a two-entry array, and an empty list gives an empty
     * fields array.
     */
    public FormPushRequest(ArrayList<AddBenePushModel> newFields) {
        url = ApiRequestBase.SERVER_HOST_NAME + "/api/form/push";
        params = new JSONObject();

        try {
            JSONArray fields = new JSONArray();
            for (AddBenePushModel newField : newFields) {
                JSONObject field = new JSONObject();

                field.put("name", newField.name);

                JSONObject value = new JSONObject();
                if (newField.value != null) {
                    value.put("id", newField.value.getId());
                    value.put("code", newField.value.getCode());
                    value.put("name", newField.value.getName());
                    value.put("value", newField.value.getValue());
                    value.put("emptyValue", newField.value.isEmptyValue());
                    value.put("searchKeywords", newField.value.getSearchKeywords());

                    // category and fieldDto are sent as explicit JSON nulls, so both keys appear
                    // in the body instead of being left out.
                    field.put("category", JSONObject.NULL);
                    field.put("fieldDto", JSONObject.NULL);
                    field.put("value", value);
                    fields.put(field);
                }
            }

            params.put("fields", fields);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * newField.value is dereferenced without a check, so it must be non-null or the constructor
     * throws NullPointerException.
     */
    public FormPushRequest(AddBenePushModel newField) {
        url = ApiRequestBase.SERVER_HOST_NAME + "/api/form/push";
        params = new JSONObject();

        try {
            JSONArray fields = new JSONArray();

            JSONObject field = new JSONObject();
            field.put("name", newField.name);

            JSONObject value = new JSONObject();
            value.put("id", newField.value.getId());
            value.put("code", newField.value.getCode());
            value.put("name", newField.value.getName());
            value.put("value", newField.value.getValue());
            value.put("emptyValue", newField.value.isEmptyValue());
            value.put("searchKeywords", newField.value.getSearchKeywords());

            field.put("value", value);
            field.put("category", JSONObject.NULL);
            field.put("fieldDto", JSONObject.NULL);
            fields.put(field);
            params.put("fields", fields);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void fetch(final ApiClient.ResponseListener listener) {
        ApiClient.getInstance().postJsonOnly(url, params, new ApiClient.CompletionCallback() {
            public void handleResponse(ApiClient.ApiResponse resp) {
                if(resp.success)
                    listener.onResponse(resp.getObject(), resp.getStatus());
                else
                    listener.onError(resp.getError());
            }

            @Override
            public void onCompletion(Object result) {
                handleResponse((ApiClient.ApiResponse) result);
            }
        });
    }
}

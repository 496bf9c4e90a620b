/*
 * Submits one security-question answer by POST through the shared ApiClient, and passes the
 * response object and status or the error to the listener.
 */
package request;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityQuestionAnswerRequest {
    private String url = com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/pub/auth/secques";
    private JSONObject params = new JSONObject();

    public SecurityQuestionAnswerRequest(String code, String answer) {
        try {
            // The answer is nested: code "3" and answer "blue" give the body
            // {"answer":{"questionSrNo":"3","answer":"blue"}}, with the question number sent as a
            // string.
            JSONObject answerJson = new JSONObject();
            answerJson.put("questionSrNo", code);
            answerJson.put("answer", answer);
            params.put("answer", answerJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void send(final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        com.evvato.amxremit.apiclient.ApiClient.getInstance().postJsonOnly(this.url, this.params, new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback<com.evvato.amxremit.apiclient.ApiClient.ApiResponse>() {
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

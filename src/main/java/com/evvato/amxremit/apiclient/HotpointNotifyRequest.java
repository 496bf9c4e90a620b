/*
 * Sends a hotpoint notification (token, hotpoint, customer ID) as JSON to SERVER_HOST_NAME,
 * writing timestamped FileLogger lines along the way. sendHotpoint logs a masked copy of the
 * parameters, posts the real payload with postJsonAsync, then forwards the response object or
 * ApiError to the listener and logs the outcome.
 */
package com.evvato.amxremit.apiclient;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppUtils;
import app.common.FileLogger;

public class HotpointNotifyRequest {
  private String hotpointUrl;
  private JSONObject payload;

  public HotpointNotifyRequest(String token, String hotpoint, String customerId) {
    hotpointUrl = ApiRequestBase.SERVER_HOST_NAME + "/pub/user/notify/hotpoint";
    payload = new JSONObject();
    try {
      payload.put("token", token);
      payload.put("hotpoint", hotpoint);
      payload.put("customerId", customerId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void sendHotpoint(final ApiClient.ResponseListener listener) {
    final FileLogger logger = new FileLogger();
    logger.writeLog(AppUtils.Companion.formatDate(System.currentTimeMillis(), "dd-MM-yyyy HH:mm:ss")+" "+"Parameters: "+payloadForLog());
    ApiClient.getInstance().postJsonAsync(hotpointUrl, payload, new ApiClient.CompletionCallback() {
      private void handleResponse(ApiClient.ApiResponse response) {
        if (response.success) {
          logger.writeLog(AppUtils.Companion.formatDate(System.currentTimeMillis(), "dd-MM-yyyy HH:mm:ss")+" "+"Response: ************"+"Successfully SENT"+"**********");
          listener.onResponse(response.getObject(), response.getStatus());
        } else {
          // The listener is notified before the error line is written, and the log reads the
          // message from getError, so that must not be null here.
          listener.onError(response.getError());
          logger.writeLog(AppUtils.Companion.formatDate(System.currentTimeMillis(), "dd-MM-yyyy HH:mm:ss")+" "+ "Error: " + response.getError().getMessage());
        }
      }

      @Override
      public void onCompletion(Object result) {
        handleResponse((ApiClient.ApiResponse) result);
      }
    });
  }

  // the token is masked before the parameters are written to the log
  private String payloadForLog() {
    try {
      // The copy is made by reparsing the serialized payload, so masking its token leaves the
      // posted payload unchanged; other fields are logged as they are.
      JSONObject copy = new JSONObject(payload.toString());
      if (copy.has("token")) {
        copy.put("token", "***");
      }
      return copy.toString();
    } catch (JSONException e) {
      // If reparsing fails, an empty object is logged rather than the raw payload.
      return "{}";
    }
  }
}

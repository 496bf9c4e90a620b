/*
 * Sends Volley requests of several body kinds and delivers each outcome as an ApiResponse through
 * a CompletionCallback. Every sender clears the URL's cache entry, fills its header map through
 * addHeaders when Volley asks for headers, and applies the same 60-second, two-retry policy.
 * Successful JSON replies pass verifySignature, then processResponse or processResponseLegacy,
 * which parse the status envelope and pick out the payload. Failures go to logError, which reports
 * them through sendLog and maps them to an ApiError. The activity, session and urlMarker set by
 * init, and the one-shot blockPending flag, are shared by all calls.
 */
package com.evvato.amxremit.apiclient;

import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.AnalyticsTracker;
import app.chat.ChatSessionBootstrap;
import app.common.AnalyticsEvents;
import app.common.AppUtils;
import app.common.DialogManager;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.login.resetpassword.ResetPasswordActivity;
import com.evvato.amxremit.model.EventModel;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance is created when the class loads and is returned by getInstance, init and reset
 * alike. Because activity, session and urlMarker are static and are read when a reply arrives
 * rather than when it was sent, the latest init or reset also governs replies to requests already
 * in flight.
 */
public class ApiClient {
    private static ApiClient instance = new ApiClient();
    /**
     * Read at response time by both process methods; while it is null they skip ResponseProcessor
     * and all OTP dialog handling.
     */
    private static BaseActivity activity;
    /**
     * Substring tested against each reply's URL; a match turns on the OTP dialog handling in the
     * process methods. reset leaves it unchanged.
     */
    private static String urlMarker;
    /**
     * One-shot flag: the next reply parsed by either process method has its messageKey replaced
     * with BLOCK_HANDLED and the flag is cleared, so it changes exactly one reply, whichever
     * arrives first.
     */
    public boolean blockPending;

    /**
     * In this class every result handed to onCompletion is an ApiResponse, with success false for
     * transport failures and TRUE once a non-null reply has been parsed.
     */
    public interface CompletionCallback<T> {
        void onCompletion(T result);
    }

    /** A completion callback whose result is handed on to {@link #onResult} as an {@link ApiResponse}. */
    public abstract static class DefaultCompletionListener implements CompletionCallback<Object> {
        public abstract void onResult(ApiResponse response);

        @Override
        public void onCompletion(Object result) {
            // The cast relies on every onCompletion call in this class passing an ApiResponse; any
            // other object would throw ClassCastException here.
            onResult((ApiResponse) result);
        }
    }

    /**
     * Used only by getArray, which passes the raw array on success and null on any error, with no
     * signature check or envelope parsing.
     */
    public interface ArrayCallback {
        void onArray(JSONArray response);
    }

    /**
     * In this class it is implemented only by the listener in sendLog, which ignores both
     * outcomes.
     */
    public interface ResponseListener<T, E> {
        void onResponse(T response, ResponseData status);
        void onError(E error);
    }

    public interface ObjectCallback {
        void onResult(Object object);
    }

    /**
     * DialogManager handed to ResponseProcessor together with activity; both must be non-null for
     * that step to run.
     */
    private static DialogManager session;

    /**
     * Non-static inner class, so instances are created through an ApiClient. data holds the
     * payload chosen by the process methods, which may be a JSONObject, a JSONArray, an Integer,
     * the whole reply, or null; rawBytes is set only by the binary requests.
     */
    public class ApiResponse {

        public byte[] rawBytes;
        public Object data;
        public ApiError error;
        public ResponseData status;
        public Boolean success;
        public String errorMessage;

        /**
         * An Integer payload makes both isArray and isObject false, so callers must read data
         * directly in that case.
         */
        public boolean isArray() {
            return data != null && data instanceof JSONArray;
        }

        public boolean isObject() {
            return data != null && data instanceof JSONObject;
        }

        /**
         * Returns null rather than throwing when the payload is not an array, so a null check can
         * stand in for isArray.
         */
        public JSONArray getArray() {
            return isArray() ? (JSONArray) data : null;
        }

        public JSONObject getObject() {
            return isObject() ? (JSONObject) data : null;
        }

        public ApiError getError() {
            return error;
        }

        public ResponseData getStatus() {
            return status;
        }
    }

    /**
     * Fills the given map in place and returns the same map, so repeated getHeaders calls on one
     * request, for example on a retry, overwrite the same keys instead of adding new ones. x-did
     * carries the device's ANDROID_ID, and x-debug-did repeats it only while
     * AppController.lockoutUntil is non-zero.
     */
    public static HashMap addHeaders(HashMap headers) {
        new String();
        String did = Settings.Secure.getString(AppController.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        headers.put("x-did", did);
        if (AppController.lockoutUntil != 0) {
            headers.put("x-debug-did", did);
        }
        headers.put("Accept", "application/json");

        // The first selected language flag wins in this fixed order; for example with both
        // hindiSelected and tamilSelected true the header is lang: hi, and with no flag set it
        // falls back to en.
        if (AppController.arabicSelected) {
            headers.put("lang", "ar");
        } else if (AppController.hindiSelected) {
            headers.put("lang", "hi");
        } else if (AppController.marathiSelected) {
            headers.put("lang", "mr");
        } else if (AppController.malayalamSelected) {
            headers.put("lang", "ml");
        } else if (AppController.gujaratiSelected) {
            headers.put("lang", "gu");
        } else if (AppController.teluguSelected) {
            headers.put("lang", "te");
        } else if (AppController.tagalogSelected) {
            headers.put("lang", "tl");
        } else if (AppController.tamilSelected) {
            headers.put("lang", "ta");
        } else {
            headers.put("lang", "en");
        }

        for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) headers.entrySet())) {
            String key = entry.getKey();
            String value = entry.getValue();
        }
        return headers;
    }

    /**
     * Same headers as addHeaders except that x-debug-did is never added; uploadFile uses this
     * version for multipart requests.
     */
    public static HashMap addBasicHeaders(HashMap headers) {
        new String();
        String did = Settings.Secure.getString(AppController.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        headers.put("x-did", did);

        headers.put("Accept", "application/json");
        if (AppController.arabicSelected) {
            headers.put("lang", "ar");
        } else if (AppController.hindiSelected) {
            headers.put("lang", "hi");
        } else if (AppController.marathiSelected) {
            headers.put("lang", "mr");
        } else if (AppController.malayalamSelected) {
            headers.put("lang", "ml");
        } else if (AppController.gujaratiSelected) {
            headers.put("lang", "gu");
        } else if (AppController.teluguSelected) {
            headers.put("lang", "te");
        } else if (AppController.tagalogSelected) {
            headers.put("lang", "tl");
        } else if (AppController.tamilSelected) {
            headers.put("lang", "ta");
        } else {
            headers.put("lang", "en");
        }

        for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) headers.entrySet())) {
            String key = entry.getKey();
            String value = entry.getValue();
        }
        return headers;
    }

    public static synchronized ApiClient getInstance() {
        return instance;
    }

    /**
     * Needs to run before requests whose replies depend on ResponseProcessor or the OTP dialog
     * handling; it stores the activity, DialogManager and URL marker statically and returns the
     * shared instance.
     */
    public static synchronized ApiClient init(BaseActivity baseActivity, DialogManager session, String backgroundUrlMarker) {
        activity = baseActivity;
        ApiClient.session = session;
        urlMarker = backgroundUrlMarker;
        return instance;
    }


    /**
     * Clears activity and session so later replies skip ResponseProcessor and the dialog handling;
     * urlMarker and blockPending keep their values.
     */
    public static synchronized ApiClient reset(boolean isPending) {

        activity = null;
        ApiClient.session = null;
        return instance;
    }

    /**
     * Maps the Volley error class to an ApiError with a localized message. The order of the tests
     * matters: in Volley NoConnectionError is a subclass of NetworkError, so it has to be tested
     * first, and the HTTP 302 test has to come before the general ServerError branch.
     */
    private ApiError toApiError(VolleyError volleyError) {
        ApiError error;

        if (volleyError instanceof TimeoutError) {
            error = new ApiError(ErrorType.TIMEOUT_ERROR, AppController.getInstance().getString(R.string.error_network_timeout));
        } else if (volleyError instanceof AuthFailureError) {
            error = new ApiError(ErrorType.AUTH_FAILURE_ERROR, AppController.getInstance().getString(R.string.error_auth_failure));
        } else if (volleyError instanceof NoConnectionError) {
            error = new ApiError(ErrorType.NO_CONNECTION_ERROR, AppController.getInstance().getString(R.string.error_no_internet_connection));
        } else if (volleyError instanceof NetworkError) {
            error = new ApiError(ErrorType.NETWORK_ERROR, AppController.getInstance().getString(R.string.error_network));
        } else if (volleyError instanceof ParseError) {
            error = new ApiError(ErrorType.PARSE_ERROR, AppController.getInstance().getString(R.string.error_parse));
        } else if ((volleyError instanceof ServerError) && volleyError.networkResponse != null && volleyError.networkResponse.statusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
            error = new ApiError(ErrorType.REDIRECT, AppController.getInstance().getString(R.string.redirect_error));
        } else if (volleyError instanceof ServerError) {
            error = new ApiError(ErrorType.SERVER_ERROR, AppController.getInstance().getString(R.string.error_server));
        } else {
            // Only this fallback passes an explicit code of -1; a plain VolleyError, such as the
            // wrappers built in downloadBytes and uploadBytes, always ends up here.
            error = new ApiError(ErrorType.UNKNOWN, AppController.getInstance().getString(R.string.unknown_error), -1);
        }

        return error;
    }

    /**
     * Sends a best-effort report, then completes the callback once with success false. The report
     * is built inside a NullPointerException guard, so an error without a network response skips
     * the report and goes straight to building the result.
     */
    private void logError(VolleyError volleyError, CompletionCallback callback, String headers, String url, String body) {
        String callResult = "";
        try {
            byte[] data = volleyError.networkResponse.data;
            // Response bodies larger than 2097152 bytes are replaced by a fixed note instead of
            // being decoded. Any text that is kept is then cut to its first 200 characters, so a
            // 5000-character error page is reported as 200 characters.
            if (data.length > 2097152) {
                callResult = "Response too large. The response size exceeds the limit of 2 MB";
            } else if (data != null) {
                // Extract the byte array from the NetworkResponse
                callResult = new String(data);
            } else {
                callResult = volleyError.toString();
            }
            if (callResult.length() > 200) {
                callResult = callResult.substring(0, 200);
            }
            if (body.length() > 200) {
                body = body.substring(0, 200);
            }
            try {
                // The report carries the stored Civil Id, the URL, the HTTP status, the sent
                // headers and the truncated response text. A JSONException while it is being built
                // only drops the report; the callback still runs below.
                AppSessionPrefs prefs = AppSessionPrefs.Companion.getInstance(AppController.getInstance());
                JSONObject object = new JSONObject();
                object.put("Civil Id", prefs.getCivilId());
                object.put("Device Id", "");
                object.put("Device Type", "Android");
                object.put("URL", url);
                object.put("Status", volleyError.networkResponse.statusCode);
                object.put("Headers", headers);
                object.put("Request", "");
                object.put("Response", callResult);
                sendLog(object.toString());
            } catch (JSONException e) {
            }
        } catch (NullPointerException e) {
        }

        ApiResponse result = new ApiResponse();
        result.success = false;
        // Error bodies are expected to be JSON with an errors field. getString returns that
        // field's text whether it holds a nested object or a string of JSON, and the text is then
        // parsed again as an object.
        if (volleyError != null && volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            try {
                String errorBody = new String(volleyError.networkResponse.data);
                JSONObject jsonObject = new JSONObject(errorBody);
                JSONObject errors = new JSONObject(jsonObject.getString("errors"));
                result.data = errors;

                // Example: the body
                // {"errors":{"error_type":"X","error_description":"Bad","error_code":12}} builds
                // an ApiError from type X, message Bad and code 12, and the errors object is
                // stored in both result.data and error.data. A missing error_type gives null and a
                // missing error_code gives -1.
                ApiError error = new ApiError(errors.optString("error_type", null), errors.optString("error_description"), errors.optInt("error_code", -1));
                result.error = error;
                error.data = errors;

                if (result.error.getErrorType() != null) {
                    switch (result.error.getErrorType()) {
                        case INVALID_PARAMETER:
                            break;
                    }
                }
            } catch (JSONException e) {
                // A body that is not JSON, or has no errors field, falls back to the class-based
                // mapping in toApiError.
                result.error = toApiError(volleyError);
            }
        } else {
            result.error = toApiError(volleyError);
        }

        callback.onCompletion(result);
    }

    /**
     * Turns a verified JSON reply into an ApiResponse and completes the callback. When the reply
     * is null, or ResponseProcessor returns null, the callback is not called from here. method is
     * a label that is passed on to ResponseProcessor.
     */
    private void processResponse(String method, int httpMethod, String url, JSONObject params, JSONArray arrParams, JSONObject jsonObject, CompletionCallback callback, String headers, String body) {
        ApiResponse result = new ApiResponse();
        // When a chat user is set, the raw reply text goes to ChatSessionBootstrap before any
        // other handling, so it sees the reply even when ResponseProcessor later returns null.
        if (AppController.chatUser != null) {
            ChatSessionBootstrap.start(AppController.chatUser, jsonObject.toString());

        }
        JSONObject response = jsonObject;
        if (jsonObject != null) {
            ResponseProcessor responseProcessor = new ResponseProcessor();
            // ResponseProcessor receives the callback and may return a replacement reply or null;
            // a null result means this method never calls the callback for this reply.
            if (activity != null && session != null) {
                response = responseProcessor.processResponse(method, activity, session, response, httpMethod, url, params, arrParams, callback);
            }

            // For the state list URL the processed reply text is attached to Crashlytics as a
            // custom key, next to the raw text recorded in getJson.
            if (response != null && url.contains("/api/meta/state/list")) {
                FirebaseCrashlytics.getInstance().setCustomKey("BeneContactDetailViewModel_response", response.toString());
            }

            if (response != null) {
                try {

                    // Each getString below throws JSONException when its field is missing. That
                    // jumps straight to the fallback payload parsing in the catch and leaves
                    // result.status null. Example: {"status":"OK","data":{"a":1}} has no
                    // messageKey, so its data is recovered there as the JSONObject {"a":1}.
                    ResponseData responseData = new ResponseData();
                    responseData.setMessage(response.getString("message"));
                    responseData.setDetail(response.getString("messageKey"));
                    responseData.setId(response.getString("status"));
                    responseData.setName(response.getString("statusKey"));
                    responseData.setCode(response.getString("timestamp"));
                    responseData.setUrl(response.getString("redirectUrl"));
                    // Warnings are optional; a value that is not an array only prints a stack
                    // trace, and parsing goes on.
                    if (response.has("warnings")) {
                        try {
                            responseData.setWarnings(response.getJSONArray("warnings"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // For URLs that contain urlMarker, any messageKey other than INVALID_OTP
                    // closes the OTP dialog. INVALID_OTP keeps the dialog open and shows the
                    // server message in it, and also tracks a forgot-password failure when the
                    // screen is a ResetPasswordActivity.
                    if (activity != null && urlMarker != null && url.contains(urlMarker)) {
                        if (!responseData.getDetail().equalsIgnoreCase("INVALID_OTP")) {
                            activity.dismissOtpDialog();

                        } else {
                            if (activity instanceof ResetPasswordActivity) {
                                AnalyticsTracker.Companion.trackForgotPasswordFailure(activity, responseData.getMessage());
                            }

                            activity.showErrorInDialog(responseData.getMessage());

                        }
                    }
                    // Runs after the OTP check, so that check still sees the server's messageKey,
                    // but before the exchange-rate check, which cannot match the replaced key.
                    if (blockPending) {
                        responseData.setDetail("BLOCK_HANDLED");
                        blockPending = false;
                    }

                    if (activity != null && urlMarker != null && url.contains(urlMarker) && responseData.getDetail().equalsIgnoreCase(ErrorType.EXCHANGE_RATE_CHANGED.name())) {
                        activity.dismissOtpDialog();
                    }
                    // Both branches set status, log analytics and choose the payload the same way;
                    // the meta branch first stores the meta array.
                    if (!response.has("meta")) {
                        result.status = responseData;
                        // Analytics is logged only when both statusKey and messageKey are
                        // non-empty. The three events carry status, statusKey and messageKey,
                        // under a name that includes the stored Civil Id when one is present.
                        if (!TextUtils.isEmpty(responseData.getName()) && !TextUtils.isEmpty(responseData.getDetail())) {
                            List<EventModel> eventModelList = new ArrayList<>();
                            String civilId = AppSessionPrefs.Companion.getInstance(AppController.getInstance()).getCivilId();
                            if (!TextUtils.isEmpty(civilId)) {
                                eventModelList.add(new EventModel("Response " + civilId, responseData.getId() + ":STATUS:"));
                                eventModelList.add(new EventModel("Response " + civilId, responseData.getName() + ":STATUS_KEY"));
                                eventModelList.add(new EventModel("Response " + civilId, responseData.getDetail() + ":MESSAGE_KEY"));
                            } else {
                                eventModelList.add(new EventModel("Response", responseData.getId() + ":STATUS"));
                                eventModelList.add(new EventModel("Response", responseData.getName() + ":STATUS_KEY"));
                                eventModelList.add(new EventModel("Response", responseData.getDetail() + ":MESSAGE_KEY"));
                            }

                            AnalyticsEvents.getInstance().logEvent("RESPONSE", eventModelList);
                        }
                        // UNKNOWN_JAX_ERROR replies may omit data or carry a non-object value,
                        // which leaves result.data null. Every other reply needs an object in
                        // data; a missing value or a non-object value throws into the catch below.
                        // Example: a data value of [1,2] fails getJSONObject and is recovered
                        // there as a JSONArray.
                        if (responseData.getName().equalsIgnoreCase("UNKNOWN_JAX_ERROR")) {
                            if (response.optJSONObject("data") != null)
                                result.data = response.optJSONObject("data");
                        } else {
                            result.data = response.getJSONObject("data");
                        }
                    } else {
                        try {

                            responseData.setMeta(response.getJSONArray("meta"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {

                            result.status = responseData;
                            if (!TextUtils.isEmpty(responseData.getName()) && !TextUtils.isEmpty(responseData.getDetail())) {
                                List<EventModel> eventModelList = new ArrayList<>();
                                String civilId = AppSessionPrefs.Companion.getInstance(AppController.getInstance()).getCivilId();
                                if (!TextUtils.isEmpty(civilId)) {
                                    eventModelList.add(new EventModel("Response " + civilId, responseData.getId() + ":STATUS:"));
                                    eventModelList.add(new EventModel("Response " + civilId, responseData.getName() + ":STATUS_KEY"));
                                    eventModelList.add(new EventModel("Response " + civilId, responseData.getDetail() + ":MESSAGE_KEY"));
                                } else {
                                    eventModelList.add(new EventModel("Response", responseData.getId() + ":STATUS"));
                                    eventModelList.add(new EventModel("Response", responseData.getName() + ":STATUS_KEY"));
                                    eventModelList.add(new EventModel("Response", responseData.getDetail() + ":MESSAGE_KEY"));
                                }

                                AnalyticsEvents.getInstance().logEvent("RESPONSE", eventModelList);
                            }
                            if (responseData.getName().equalsIgnoreCase("UNKNOWN_JAX_ERROR")) {
                                if (response.optJSONObject("data") != null)
                                    result.data = response.optJSONObject("data");
                            } else {
                                result.data = response.getJSONObject("data");
                            }
                        }
                    }
                } catch (JSONException e) {
                    // The payload is then tried in this order: the text of data parsed as an
                    // object, then as an array, then data read as an int, and finally the whole
                    // reply. Example: data 5 fails both parses and gives Integer 5, and a reply
                    // without data gives the whole reply.
                    try {
                        String resp = response.getString("data");
                        result.data = new JSONObject(resp);
                    } catch (JSONException o) {
                        try {
                            String resp = response.getString("data");
                            result.data = new JSONArray(resp);
                        } catch (JSONException k) {
                            e.printStackTrace();
                            try {
                                result.data = response.getInt("data");
                            } catch (JSONException g) {
                                result.data = response;
                            }
                        }
                    }
                } catch (Exception t) {
                    // Any exception other than JSONException keeps the whole reply as the payload
                    // only when it has a remittance.promotion.enabled field; otherwise the payload
                    // is null.
                    t.printStackTrace();
                    try {
                        if (response.has("remittance.promotion.enabled")) {
                            result.data = response;
                        } else {
                            result.data = null;
                        }
                    } catch (Exception r) {
                        r.printStackTrace();
                    }
                }

                // success is TRUE for every non-null reply, even when no payload was found or the
                // status fields report a failure, so callers must check status too.
                result.success = Boolean.TRUE;
            }
        } else {
            result.errorMessage = "Object is Null";
        }
        if (response != null) {
            // The logout timer is stopped only when a reply is delivered, and before the callback
            // runs.
            AppController.getInstance().stopLogoutTimer();
            callback.onCompletion(result);
        }
    }

    /**
     * Same flow as processResponse, used by postJsonPlain, with one difference: for a reply that
     * has meta and a statusKey other than UNKNOWN_JAX_ERROR, the payload is the first element of
     * the results array instead of data.
     */
    private void processResponseLegacy(String method, int httpMethod, String url, JSONObject params, JSONArray arrParams, JSONObject jsonObject, CompletionCallback callback) {
        ApiResponse result = new ApiResponse();
        if (AppController.chatUser != null) {
            ChatSessionBootstrap.start(AppController.chatUser, jsonObject.toString());

        }
        JSONObject response = jsonObject;
        if (jsonObject != null) {
            ResponseProcessor responseProcessor = new ResponseProcessor();
            if (activity != null && session != null) {
                response = responseProcessor.processResponse(method, activity, session, response, httpMethod, url, params, arrParams, callback);
            }

            if (response != null && url.contains("/api/meta/state/list")) {
                FirebaseCrashlytics.getInstance().setCustomKey("BeneContactDetailViewModel_response", response.toString());
            }

            if (response != null) {
                try {

                    ResponseData responseData = new ResponseData();
                    responseData.setMessage(response.getString("message"));
                    responseData.setDetail(response.getString("messageKey"));
                    responseData.setId(response.getString("status"));
                    responseData.setName(response.getString("statusKey"));
                    responseData.setCode(response.getString("timestamp"));
                    responseData.setUrl(response.getString("redirectUrl"));
                    if (response.has("warnings")) {
                        try {
                            responseData.setWarnings(response.getJSONArray("warnings"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (activity != null && urlMarker != null && url.contains(urlMarker)) {
                        if (!responseData.getDetail().equalsIgnoreCase("INVALID_OTP")) {
                            activity.dismissOtpDialog();

                        } else {
                            if (activity instanceof ResetPasswordActivity) {
                                AnalyticsTracker.Companion.trackForgotPasswordFailure(activity, responseData.getMessage());
                            }

                            activity.showErrorInDialog(responseData.getMessage());

                        }
                    }
                    if (blockPending) {
                        responseData.setDetail("BLOCK_HANDLED");
                        blockPending = false;
                    }

                    if (activity != null && urlMarker != null && url.contains(urlMarker) && responseData.getDetail().equalsIgnoreCase(ErrorType.EXCHANGE_RATE_CHANGED.name())) {
                        activity.dismissOtpDialog();
                    }
                    if (!response.has("meta")) {
                        result.status = responseData;
                        if (!TextUtils.isEmpty(responseData.getName()) && !TextUtils.isEmpty(responseData.getDetail())) {
                            List<EventModel> eventModelList = new ArrayList<>();
                            String civilId = AppSessionPrefs.Companion.getInstance(AppController.getInstance()).getCivilId();
                            if (!TextUtils.isEmpty(civilId)) {
                                eventModelList.add(new EventModel("Response " + civilId, responseData.getId() + ":STATUS:"));
                                eventModelList.add(new EventModel("Response " + civilId, responseData.getName() + ":STATUS_KEY"));
                                eventModelList.add(new EventModel("Response " + civilId, responseData.getDetail() + ":MESSAGE_KEY"));
                            } else {
                                eventModelList.add(new EventModel("Response", responseData.getId() + ":STATUS"));
                                eventModelList.add(new EventModel("Response", responseData.getName() + ":STATUS_KEY"));
                                eventModelList.add(new EventModel("Response", responseData.getDetail() + ":MESSAGE_KEY"));
                            }

                            AnalyticsEvents.getInstance().logEvent("RESPONSE", eventModelList);
                        }
                        if (responseData.getName().equalsIgnoreCase("UNKNOWN_JAX_ERROR")) {
                            if (response.optJSONObject("data") != null)
                                result.data = response.optJSONObject("data");
                        } else {
                            result.data = response.getJSONObject("data");
                        }
                    } else {
                        try {

                            responseData.setMeta(response.getJSONArray("meta"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {

                            result.status = responseData;
                            if (!TextUtils.isEmpty(responseData.getName()) && !TextUtils.isEmpty(responseData.getDetail())) {
                                List<EventModel> eventModelList = new ArrayList<>();
                                String civilId = AppSessionPrefs.Companion.getInstance(AppController.getInstance()).getCivilId();

                                if (!TextUtils.isEmpty(civilId)) {
                                    eventModelList.add(new EventModel("Response " + civilId, responseData.getId() + ":STATUS:"));
                                    eventModelList.add(new EventModel("Response " + civilId, responseData.getName() + ":STATUS_KEY"));
                                    eventModelList.add(new EventModel("Response " + civilId, responseData.getDetail() + ":MESSAGE_KEY"));
                                } else {
                                    eventModelList.add(new EventModel("Response", responseData.getId() + ":STATUS"));
                                    eventModelList.add(new EventModel("Response", responseData.getName() + ":STATUS_KEY"));
                                    eventModelList.add(new EventModel("Response", responseData.getDetail() + ":MESSAGE_KEY"));
                                }

                                AnalyticsEvents.getInstance().logEvent("RESPONSE", eventModelList);
                            }
                            if (responseData.getName().equalsIgnoreCase("UNKNOWN_JAX_ERROR")) {
                                if (response.optJSONObject("data") != null)
                                    result.data = response.optJSONObject("data");
                            } else {
                                // Responses with meta carry their payload as the first array of "results"
                                JSONArray results = response.getJSONArray("results");
                                Log.d("MYSIZE:", results.getJSONArray(0).toString());
                                // Example: {"meta":[...],"results":[[{"id":1}]]} gives result.data
                                // [{"id":1}]. A missing or empty results array throws
                                // JSONException into the catch, which then looks for data instead.
                                result.data = results.getJSONArray(0);
                            }
                        }
                    }
                } catch (JSONException e) {
                    try {
                        String resp = response.getString("data");
                        result.data = new JSONObject(resp);
                    } catch (JSONException o) {
                        try {
                            String resp = response.getString("data");
                            result.data = new JSONArray(resp);
                        } catch (JSONException k) {
                            e.printStackTrace();
                            try {
                                result.data = response.getInt("data");
                            } catch (JSONException g) {
                                result.data = response;
                            }
                        }
                    }
                } catch (Exception t) {
                    t.printStackTrace();
                    try {
                        if (response.has("remittance.promotion.enabled")) {
                            result.data = response;
                        } else {
                            result.data = null;
                        }
                    } catch (Exception r) {
                        r.printStackTrace();
                    }
                }

                result.success = Boolean.TRUE;
            }
        } else {
            result.errorMessage = "Object is Null";
        }
        if (response != null) {
            AppController.getInstance().stopLogoutTimer();
            callback.onCompletion(result);
        }
    }

    /**
     * Async request whose params are sent as the JSON body. headers stays empty until Volley calls
     * getHeaders while sending, so when a listener runs, headers.toString() shows what was sent.
     */
    private void getJson(final int method, final String url, final JSONObject params, final CompletionCallback callback) {
        // The cached entry for this URL is removed so the reply comes from the network and not
        // from Volley's cache; every sender in this class does the same.
        AppController.getInstance().getRequestQueue().getCache().remove(url);
        final HashMap headers = new HashMap<String, String>();
        Request jsonRequest = new JsonObjectRequest(method, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject response) {
                        // The raw backend reply for the state list URL goes to Crashlytics before
                        // the signature check, next to the processed copy recorded in
                        // processResponse.
                        if (url.contains("/api/meta/state/list")) {
                            FirebaseCrashlytics.getInstance().setCustomKey("BeneContactDetailViewModel_response_from_backend", response.toString());
                        }
                        // Verification runs before processing, so a reply whose signature does not
                        // match reaches processResponse as the fallback response.
                        JSONObject result = verifySignature(response);
                        String body = params != null ? params.toString() : "";
                        Log.d("CATALOG:", "CALL");

                        handleResponse(ApiClient.this, "request_api", method, url, params, null, result, callback, headers.toString(), body);


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("CALLLOG:", "CALL");

                        // Errors whose message contains logout end the session: an analytics event
                        // is logged, the user is logged out, and the callback is never called. All
                        // other errors reach the callback through reportError.
                        if (error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("logout")) {
                            List<EventModel> eventModelList = new ArrayList<>();
                            eventModelList.add(new EventModel("LOGOUT_DUE_TO_SESSION_TIME_OUT", "true"));
                            AnalyticsEvents.getInstance().logEvent("LOGOUT_DUE_TO_SESSION_TIME_OUT", eventModelList);
                            AppSessionPrefs.Companion.getInstance(AppController.getInstance()).logoutUser(true);
                        } else {
                            String body = params != null ? params.toString() : "";
                            reportError(ApiClient.this, error, callback, headers.toString(), url, body);
                        }


                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                addHeaders(headers);
                return headers;
            }
        };
        // With DefaultRetryPolicy(60000, 2, 1.0f) the first attempt times out after 60 s, and each
        // retry adds the current timeout multiplied by 1.0, so the two retries get 120 s and 240
        // s.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Blocking variant: it queues the same kind of request, waits on a RequestFuture, then
     * verifies and processes the reply on the calling thread. With Volley's default delivery on
     * the main thread, calling this from the main thread would wait forever. Every failure,
     * including logout messages, goes to logError, and an interruption returns without completing
     * the callback.
     */
    private void getJsonSync(int method, final String url, final JSONObject params, final CompletionCallback callback, boolean cancelOnError) {
        String body = "";
        AppController.getInstance().getRequestQueue().getCache().remove(url);
        RequestFuture future = RequestFuture.newFuture();
        final HashMap headers = new HashMap<String, String>();
        Request jsonRequest = new JsonObjectRequest(method, url, params,
                (Response.Listener<JSONObject>) future,
                (Response.ErrorListener) future
        ) {

            @Override
            public Map<String, String> getHeaders() {
                addHeaders(headers);
                return headers;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(jsonRequest);
        try {
            JSONObject result = verifySignature((JSONObject) future.get());
            String requestBody = params != null ? params.toString() : "";
            processResponse("request_api", method, url, params, null, result, callback, headers.toString(), requestBody);
        } catch (InterruptedException e) {
            e.toString();
        } catch (ExecutionException e) {
            // A VolleyError cause keeps its network response for error-body parsing; any other
            // cause is wrapped in a plain VolleyError, which toApiError maps to UNKNOWN.
            if (e.getCause() instanceof VolleyError) {
                VolleyError volleyError = (VolleyError) e.getCause();

                body = params != null ? params.toString() : body;
                logError(volleyError, callback, headers.toString(), url, body);
            } else {

                body = params != null ? params.toString() : body;
                logError(new VolleyError(e), callback, headers.toString(), url, body);
            }

        }

    }

    /**
     * The JSON object is sent as the body through getBody, not through the constructor. The raw
     * array goes to the callback with no signature check or processResponse, and any error gives
     * null.
     */
    private void getArray(final int method, final String url, final JSONObject params, final ArrayCallback callback) {
        AppController.getInstance().getRequestQueue().getCache().remove(url);
        final HashMap headers = new HashMap<String, String>();
        Request arrayRequest = new JsonArrayRequest(method, url,
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        callback.onArray(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onArray(null);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                addHeaders(headers);
                return headers;
            }

            // the JSON object params are the request body
            @Override
            public byte[] getBody() {
                // A null params sends no body; getArrayResponse always passes null.
                return params != null ? params.toString().getBytes(StandardCharsets.UTF_8) : null;
            }
        };
        arrayRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(arrayRequest);
    }

    /**
     * Form-encoded variant: StringRequest builds the body from getParams, which flattens params
     * into string pairs through jsonToMap. The text reply is parsed and verified before
     * processing; a reply that is not JSON only prints the JSONException, so the callback is not
     * called.
     */
    private void postJson(final int method, final String url, final JSONObject params, final CompletionCallback callback) {
        AppController.getInstance().getRequestQueue().getCache().remove(url);
        final HashMap headers = new HashMap<String, String>();

        Request postRequest = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject result = verifySignature(new JSONObject(response));
                            String body = params != null ? params.toString() : "";
                            handleResponse(ApiClient.this, "request_api_form_data", method, url, params, null, result, callback, headers.toString(), body);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("logout")) {
                            List<EventModel> eventModelList = new ArrayList<>();
                            eventModelList.add(new EventModel("LOGOUT_DUE_TO_SESSION_TIME_OUT", "true"));
                            AnalyticsEvents.getInstance().logEvent("LOGOUT_DUE_TO_SESSION_TIME_OUT", eventModelList);
                            AppSessionPrefs.Companion.getInstance(AppController.getInstance()).logoutUser(true);
                        } else {
                            String body = params != null ? params.toString() : "";
                            reportError(ApiClient.this, error, callback, headers.toString(), url, body);
                        }
                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() {
                addHeaders(headers);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> formParams = new HashMap<String, String>();
                try {
                    // A JSONException leaves the empty map, so an empty form is sent instead of
                    // failing the request.
                    formParams = jsonToMap(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return formParams;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * Although it passes the request_api_form_data label to processResponse, this blocking variant
     * sends params as a JSON body through JsonObjectRequest, unlike postJson. Waiting and failure
     * handling match getJsonSync.
     */
    private void postJsonSync(final int method, final String url, final JSONObject params, final CompletionCallback callback, boolean cancelOnError) {
        AppController.getInstance().getRequestQueue().getCache().remove(url);
        String body = "";
        RequestFuture future = RequestFuture.newFuture();
        final HashMap headers = new HashMap<String, String>();
        Request postRequest = new JsonObjectRequest(method, url, params,
                (Response.Listener<JSONObject>) future,
                (Response.ErrorListener) future
        ) {
            @Override
            public Map<String, String> getHeaders() {
                addHeaders(headers);
                return headers;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(postRequest);
        try {
            JSONObject result = verifySignature((JSONObject) future.get());
            String requestBody = params != null ? params.toString() : "";
            processResponse("request_api_form_data", method, url, params, null, result, callback, headers.toString(), requestBody);
        } catch (InterruptedException e) {
            e.toString();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof VolleyError) {
                VolleyError volleyError = (VolleyError) e.getCause();

                body = params != null ? params.toString() : body;
                logError(volleyError, callback, headers.toString(), url, body);
            } else {

                body = params != null ? params.toString() : body;
                logError(new VolleyError(e), callback, headers.toString(), url, body);
            }

        }
    }

    /**
     * The JsonObjectRequest is built with a null body, and getBody sends the JSONArray instead.
     * Processing receives params1 as the params and the array as arrParams, and the array text is
     * what gets logged as the body.
     */
    private void postArray(final int method, final String url, final JSONArray params, final JSONObject params1, final CompletionCallback callback) {
        AppController.getInstance().getRequestQueue().getCache().remove(url);
        final HashMap headers = new HashMap<String, String>();
        Request arrayRequest = new JsonObjectRequest(method, url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject result = verifySignature(response);
                        String body = params != null ? params.toString() : "";
                        handleResponse(ApiClient.this, "request_api", method, url, params1, params, result, callback, headers.toString(), body);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("logout")) {
                            List<EventModel> eventModelList = new ArrayList<>();
                            eventModelList.add(new EventModel("LOGOUT_DUE_TO_SESSION_TIME_OUT", "true"));
                            AnalyticsEvents.getInstance().logEvent("LOGOUT_DUE_TO_SESSION_TIME_OUT", eventModelList);
                            AppSessionPrefs.Companion.getInstance(AppController.getInstance()).logoutUser(true);
                        } else {
                            String body = params != null ? params.toString() : "";
                            reportError(ApiClient.this, error, callback, headers.toString(), url, body);
                        }


                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                addHeaders(headers);
                return headers;
            }

            // the JSON array is the request body
            @Override
            public byte[] getBody() {
                // String.valueOf turns a null array into the text null, so a null params still
                // sends a four-byte body.
                return String.valueOf(params).getBytes(StandardCharsets.UTF_8);
            }
        };
        arrayRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(arrayRequest);
    }

    /**
     * Same request as getJson, but replies go through handleResponseLegacy, which takes the
     * payload from results for meta replies and receives no headers or body.
     */
    private void postJsonPlain(final int method, final String url, final JSONObject params, final CompletionCallback callback) {
        AppController.getInstance().getRequestQueue().getCache().remove(url);
        final HashMap headers = new HashMap<String, String>();
        Request jsonRequest = new JsonObjectRequest(method, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject response) {
                        if (url.contains("/api/meta/state/list")) {
                            FirebaseCrashlytics.getInstance().setCustomKey("BeneContactDetailViewModel_response_from_backend", response.toString());
                        }
                        JSONObject result = verifySignature(response);
                        handleResponseLegacy(ApiClient.this, "request_api", method, url, params, null, result, callback);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("logout")) {
                            List<EventModel> eventModelList = new ArrayList<>();
                            eventModelList.add(new EventModel("LOGOUT_DUE_TO_SESSION_TIME_OUT", "true"));
                            AnalyticsEvents.getInstance().logEvent("LOGOUT_DUE_TO_SESSION_TIME_OUT", eventModelList);
                            AppSessionPrefs.Companion.getInstance(AppController.getInstance()).logoutUser(true);
                        } else {
                            String body = params != null ? params.toString() : "";
                            reportError(ApiClient.this, error, callback, headers.toString(), url, body);
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                addHeaders(headers);
                return headers;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Copies only the top-level keys, each value as its getString text; example
     * {"a":1,"b":{"c":2}} maps a to "1" and b to the JSON text {"c":2}.
     */
    public static Map jsonToMap(JSONObject json) throws JSONException {
        Map map = new HashMap();

        Iterator<String> keysItr = json.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            map.put(key, json.getString(key));
        }
        return map;
    }

    /**
     * Sends params as a JSON body with Volley method 1, POST; isDefault picks the async getJson
     * path or the blocking getJsonSync path.
     */
    public void sendJson(String path, final JSONObject params, final CompletionCallback callback, boolean isDefault) {
        if (isDefault) {
            getJson(1, path, params, callback);
        } else {
            getJsonSync(1, path, params, callback, false);
        }
    }

    public void sendJsonPlain(String path, final JSONObject params, final CompletionCallback callback) {
        postJsonPlain(1, path, params, callback);
    }

    /**
     * Uses Volley method 1, POST, with a null body; isDefault picks async or blocking delivery.
     */
    public void sendGet(String path, final CompletionCallback callback, boolean isDefault) {
        if (isDefault) {
            getJson(1, path, null, callback);
        } else {
            getJsonSync(1, path, null, callback, false);
        }
    }

    /**
     * Async form-encoded POST through postJson.
     */
    public void postJsonAsync(String path, final JSONObject params, final CompletionCallback callback) {
        postJson(1, path, params, callback);
    }

    /**
     * isDefault true sends form fields through postJson, and false sends a JSON body through
     * postJsonSync, so the two modes put different bodies on the wire.
     */
    public void postJsonOrSync(String path, final JSONObject params, final CompletionCallback callback, boolean isDefault) {
        if (isDefault) {
            postJson(1, path, params, callback);

        } else {
            postJsonSync(1, path, params, callback, false);
        }
    }

    /**
     * Sends with method 0, Volley's GET, through BinaryRequest and hands the raw bytes to the
     * callback with success true, with no signature check or envelope parsing.
     */
    public void downloadBytes(int method, String path, final CompletionCallback callback, boolean isDefault) {
        AppController.getInstance().getRequestQueue().getCache().remove(path);
        RequestFuture future = RequestFuture.newFuture();
        final HashMap headers = new HashMap<String, String>();

        Log.d("URLPRINT:", path);
        Request downloadRequest = new BinaryRequest(0, path, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                ApiResponse result = new ApiResponse();
                result.rawBytes = response;


                result.success = true;
                callback.onCompletion(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the error wraps a VolleyError, the inner error is reported. Otherwise the
                // error is wrapped in a new VolleyError that has no network response, so logError
                // skips its report and toApiError gives UNKNOWN.
                if (error.getCause() instanceof VolleyError) {
                    VolleyError volleyError = (VolleyError) error.getCause();
                    reportError(ApiClient.this, volleyError, callback, headers.toString(), path, "");
                } else {
                    reportError(ApiClient.this, new VolleyError(error), callback, headers.toString(), path, "");
                }

            }
        }, null
        ) {

            @Override
            public Map<String, String> getHeaders() {
                addHeaders(headers);
                return headers;
            }

        };
        downloadRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(downloadRequest);
    }

    /** Sends the request with the given method and hands the raw response bytes (e.g. a PDF) to the callback. */
    public void requestBytes(int method, String path, final CompletionCallback callback, boolean isDefault) {
        AppController.getInstance().getRequestQueue().getCache().remove(path);
        final HashMap headers = new HashMap<String, String>();
        Request bytesRequest = new BinaryRequest(method, path, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                ApiResponse result = new ApiResponse();
                result.rawBytes = response;
                result.success = true;
                callback.onCompletion(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.getCause() instanceof VolleyError) {
                    reportError(ApiClient.this, (VolleyError) error.getCause(), callback, headers.toString(), path, "");
                } else {
                    // Unlike downloadBytes, the original error is reported unwrapped, so its
                    // network response and class still decide the ApiError.
                    reportError(ApiClient.this, error, callback, headers.toString(), path, "");
                }
            }
        }, null
        ) {

            @Override
            public Map<String, String> getHeaders() {
                addHeaders(headers);
                return headers;
            }

        };
        bytesRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(bytesRequest);
    }

    /**
     * Always sends method 1, POST, through BinaryRequest with params handed to it, and returns the
     * raw reply bytes with success true. On error the params text is reported as the body, and the
     * cause handling matches downloadBytes.
     */
    public void uploadBytes(int method, String path, HashMap<String, String> params, final CompletionCallback callback, boolean isDefault) {
        AppController.getInstance().getRequestQueue().getCache().remove(path);
        RequestFuture future = RequestFuture.newFuture();
        final HashMap headers = new HashMap<String, String>();
        Request downloadRequest = new BinaryRequest(1, path, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                ApiResponse result = new ApiResponse();
                result.rawBytes = response;
                result.success = true;
                callback.onCompletion(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                boolean isInstance = error.getCause() instanceof VolleyError;

                if (isInstance) {
                    VolleyError cause = (VolleyError) error.getCause();
                    String body = params != null ? params.toString() : "";
                    reportError(ApiClient.this, cause, callback, headers.toString(), path, body);
                } else {
                    String body = params != null ? params.toString() : "";
                    reportError(ApiClient.this, new VolleyError(error), callback, headers.toString(), path, body);
                }

            }
        }, params
        ) {

            @Override
            public Map<String, String> getHeaders() {
                addHeaders(headers);
                return headers;
            }

        };
        downloadRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(downloadRequest);
    }

    /**
     * Multipart upload using addBasicHeaders. The text reply is parsed, verified and processed
     * under the file_upload label with no params; a reply that is not JSON only prints the
     * exception, so the callback is not called. A null or empty path skips the cache removal.
     */
    public void uploadFile(String path, Map entity, Map files, final CompletionCallback callback, MultipartUploadRequest.ProgressListener listener) {
        if (path != null && !path.isEmpty()) {
            AppController.getInstance().getRequestQueue().getCache().remove(path);
        }
        final HashMap headers = new HashMap<String, String>();

        Request request = new MultipartUploadRequest(path,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("logout")) {
                            List<EventModel> eventModelList = new ArrayList<>();
                            eventModelList.add(new EventModel("LOGOUT_DUE_TO_SESSION_TIME_OUT", "true"));
                            AnalyticsEvents.getInstance().logEvent("LOGOUT_DUE_TO_SESSION_TIME_OUT", eventModelList);
                            AppSessionPrefs.Companion.getInstance(AppController.getInstance()).logoutUser(true);
                        } else {
                            String body = "";
                            reportError(ApiClient.this, error, callback, headers.toString(), path, body);
                        }

                    }
                },
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = verifySignature(new JSONObject(response));
                            String body = "";
                            handleResponse(ApiClient.this, "file_upload", 1, path, null, null, object, callback, headers.toString(), body);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                entity,
                files,
                listener) {

            @Override
            public Map<String, String> getHeaders() {
                addBasicHeaders(headers);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 2, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Fire-and-forget: the listener ignores both success and error, so a failed report changes
     * nothing for the caller.
     */
    public void sendLog(String message) {
        FlockMessageRequest request = new FlockMessageRequest(message);
        request.sendFlockMessage(new ResponseListener() {


            @Override
            public void onResponse(Object response, ResponseData status) {
            }

            @Override
            public void onError(Object error) {

            }
        });

    }

    // Keeps the response when its signature matches either trace id field, otherwise substitutes the fallback response.
    public JSONObject verifySignature(JSONObject object) {
        JSONObject result = object;
        try {
            // Replies that lack any of these six fields are returned unchanged, without any check,
            // so verification applies only to replies that carry all of them.
            if (object.has("status") && object.has("timestamp") && object.has("messageKey") && object.has("statusKey") && object.has("traceId") && object.has("signature")) {
                String timestamp = object.getString("timestamp");
                String status = object.getString("status");
                String messageKey = object.getString("messageKey");
                String statusKey = object.getString("statusKey");
                String traceId = object.getString("traceId");
                String signature = object.getString("signature");

                if (signature.equals(AppUtils.Companion.buildDigestSignature(timestamp, status, messageKey, statusKey, traceId))) {
                    result = object;
                } else if (object.has("traceid") && signature.equals(AppUtils.Companion.buildDigestSignature(timestamp, status, messageKey, statusKey, object.getString("traceid")))) {
                    result = object;
                } else {
                    // The replacement from getInvalidSignatureResponse goes on into the process
                    // methods like any reply, so callers see its status fields instead of the
                    // server's.
                    result = AppUtils.Companion.getInvalidSignatureResponse();
                }
            }
        } catch (JSONException e) {
            result = AppUtils.Companion.getInvalidSignatureResponse();
        }
        return result;
    }

	/**
	 * These static bridges let the anonymous Volley listeners reach the private logError and
	 * process methods through ApiClient.this; they add no behaviour of their own.
	 */
	static void reportError(ApiClient client, VolleyError error, ApiClient.CompletionCallback callback, String headers, String url, String body) {
		client.logError(error, callback, headers, url, body);
	}

    static void handleResponse(ApiClient client, String method, int httpMethod, String url, JSONObject params, JSONArray arrParams, JSONObject jsonObject, CompletionCallback callback, String headers, String body) {
        client.processResponse(method, httpMethod, url, params, arrParams, jsonObject, callback, headers, body);
    }

    static void handleResponseLegacy(ApiClient client, String method, int httpMethod, String url, JSONObject params, JSONArray arrParams, JSONObject jsonObject, CompletionCallback callback) {
        client.processResponseLegacy(method, httpMethod, url, params, arrParams, jsonObject, callback);
    }

    /**
     * GET request whose array reply goes straight to the callback, or null on failure.
     */
    public void getArrayResponse(String path, final ArrayCallback callback) {
        getArray(0, path, null, callback);
    }

    /**
     * Async GET with no body through getJson.
     */
    public void getJsonDefault(String path, final CompletionCallback callback) {
        getJsonAsync(path, callback, true);
    }

    public void getJsonAsync(String path, final CompletionCallback callback, boolean isDefault) {
        if (isDefault) {
            getJson(0, path, null, callback);
        } else {
            getJsonSync(0, path, null, callback, false);
        }
    }

    /**
     * Method 0, GET, with null params: async through postJson's form request, or blocking through
     * postJsonSync.
     */
    public void fetchJson(String path, final CompletionCallback callback, boolean isDefault) {
        if (isDefault) {
            postJson(0, path, null, callback);

        } else {
            postJsonSync(0, path, null, callback, false);
        }
    }

    /**
     * Async POST with no body, through sendGet.
     */
    public void getJsonSimple(String path, final CompletionCallback callback) {
        sendGet(path, callback, true);
    }

    /**
     * Sends the array as the body, with an empty JSONObject as the params seen by processing.
     */
    public void postArrayDefault(String path, final JSONArray array, final CompletionCallback callback) {
        postArray(1, path, array, new JSONObject(), callback);
    }

    public void postArrayWithBody(String path, final JSONArray array, final JSONObject params, final CompletionCallback callback) {
        postArray(1, path, array, params, callback);
    }

    /**
     * Sends params as a JSON body asynchronously, the same as sendJson with isDefault true.
     */
    public void postJsonOnly(String path, final JSONObject params, final CompletionCallback callback) {
        getJson(1, path, params, callback);
    }
}

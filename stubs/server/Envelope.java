// Stand-in for the app's back end: the reply forms its API client reads (success envelope, errors, step-ups).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Success answers come with HTTP 200 in the envelope ApiClient.processResponse reads: status,
 * statusKey, message, messageKey, timestamp, redirectUrl and data (object, array or number). A
 * body status other than "200" (e.g. a refused login) still travels with HTTP 200; the screens
 * read it from the envelope. Errors are an HTTP error status with {"errors": {error_type,
 * error_description, error_code}}, which ApiClient.logError turns into an ApiError.
 */
public final class Envelope {
    private Envelope() { }

    /** statusKey SUCCESS with the given data (null leaves data out). */
    public static JsonObject ok(JsonElement data) {
        return of("200", "SUCCESS", "SUCCESS", "", data);
    }

    /** status, statusKey, messageKey and message as given; data left out when null. */
    public static JsonObject of(String status, String statusKey, String messageKey, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusKey", statusKey);
        o.addProperty("message", message == null ? "" : message);
        o.addProperty("messageKey", messageKey == null ? statusKey : messageKey);
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        o.addProperty("redirectUrl", "");
        if (data != null) o.add("data", data);
        return o;
    }

    /** SUCCESS whose data is {"results": [...]}, for callers that read getObject().getJSONArray("results"). */
    public static JsonObject results(JsonArray results) {
        JsonObject data = new JsonObject();
        data.add("results", results);
        return ok(data);
    }

    /** A refusal the screen reads from the envelope (HTTP 200, body status e.g. "401"). */
    public static JsonObject refuse(String status, String statusKey, String messageKey, String message) {
        return of(status, statusKey, messageKey, message, new JsonObject());
    }

    /** Adds "meta" (object or array) to an envelope, as the step-up answers carry it. */
    public static JsonObject withMeta(JsonObject envelope, JsonElement meta) {
        envelope.add("meta", meta);
        return envelope;
    }

    /** The body of an HTTP error: {"errors": {error_type, error_description, error_code}}. */
    public static JsonObject error(String errorType, String description, int code) {
        JsonObject e = new JsonObject();
        e.addProperty("error_type", errorType);
        e.addProperty("error_description", description);
        e.addProperty("error_code", code);
        JsonObject o = new JsonObject();
        o.add("errors", e);
        return o;
    }

    /**
     * OTP step-up: ResponseProcessor opens the OTP dialog from meta.otpPrefix (and meta.id when
     * present) and replays the request with ?x-app-authd-params=Base64({"mOtp": ..., "id": ...}).
     */
    public static JsonObject otpRequired(String prefix, String id, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("otpPrefix", prefix);
        meta.addProperty("mOtpPrefix", prefix);
        if (id != null) meta.addProperty("id", id);
        return withMeta(of("200", "OTP_REQUIRED", "OTP_REQUIRED", message, null), meta);
    }

    /**
     * Security-question step-up: ResponseProcessor opens the question screen from meta.ques
     * (questId, description ...); the answer goes to /pub/auth/secques and, once AUTH_DONE, the
     * app replays the request with no extra parameters.
     */
    public static JsonObject sqaRequired(JsonObject ques) {
        JsonObject meta = new JsonObject();
        meta.add("ques", ques);
        return withMeta(of("200", "SQA_REQUIRED", "SQA_REQUIRED", "", null), meta);
    }
}

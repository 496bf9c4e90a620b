// Stand-in for the app's back end: the session held by a cookie, who is logged in, and the OTP / security-question step-ups.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A session is made on the first request that needs one and travels in the cookie SESSION (the
 * app's HurlStack honours the CookieManager AppController installs). It ends on {@link #end()},
 * when a new login starts, or after amx.server.sessionMinutes (default 15) without a request.
 * The server runs one request at a time, so nothing here needs locking.
 */
public final class Session {
    public static final String COOKIE = "SESSION";

    /**
     * What a signed-in path answers without a logged-in customer: HTTP 200 with this non-JSON
     * body. The app's JSON request fails to parse it, and ApiClient's error listener logs the
     * user out because the error message (the parse error, which quotes the body) contains
     * "logout".
     */
    public static final String EXPIRED_BODY = "logout";

    private static final Map<String, Session> SESSIONS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long IDLE_MILLIS = Long.getLong("amx.server.sessionMinutes", 15) * 60_000L;

    public final String id;
    /** The key part of the last generateKeyPart2 call; the login's password is encrypted with it. */
    public String keyPart;
    /** The logged-in customer (the record in the store), or null. */
    public JsonObject customer;
    /** The customer whose login waits for its step-ups (OTP, security question), or null. */
    public JsonObject pendingLogin;
    /** Free room for the parts' own per-session state (a cart, a quote ...). */
    public final Map<String, Object> attributes = new HashMap<>();

    private String otp;
    private String otpPrefix;
    private String otpPurpose;
    private JsonObject question;
    /** The step-ups passed, as "OTP:purpose" / "SQA:purpose", until {@link #stepsDone} or the next login. */
    private final Set<String> passed = new HashSet<>();
    private long lastSeen = System.currentTimeMillis();

    private Session(String id) {
        this.id = id;
    }

    /** The live session of the request's cookie, or null (an idle one is ended here). */
    static Session existing(Router.Call call) {
        String id = cookie(call);
        Session s = id == null ? null : SESSIONS.get(id);
        if (s != null && System.currentTimeMillis() - s.lastSeen > IDLE_MILLIS) {
            System.out.println("  session " + s.id + " timed out");
            s.end();
            return null;
        }
        if (s != null) s.lastSeen = System.currentTimeMillis();
        return s;
    }

    /** The request's session, made and set in a cookie when it has none. */
    static Session of(Router.Call call) {
        Session s = existing(call);
        if (s == null) {
            s = new Session(Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
            SESSIONS.put(s.id, s);
            call.exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + s.id + "; Path=/; HttpOnly");
        }
        return s;
    }

    private static String cookie(Router.Call call) {
        for (String header : call.exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String p = part.trim();
                if (p.startsWith(COOKIE + "=")) return p.substring(COOKIE.length() + 1);
            }
        }
        return null;
    }

    /** Logs the customer in on this session (clearing any step-up state of an earlier login). */
    public void login(JsonObject customer) {
        this.customer = customer;
        this.pendingLogin = null;
        this.keyPart = null;
        passed.clear();
        otp = null;
        question = null;
    }

    /** Ends the session: a later signed-in request with its cookie gets the logout reply. */
    public void end() {
        SESSIONS.remove(id);
        customer = null;
        pendingLogin = null;
    }

    // ---- OTP step-up ----

    /** Forgets the step-ups passed for this purpose, once the action they guarded is done. */
    public void stepsDone(String purpose) {
        passed.remove("OTP:" + purpose);
        passed.remove("SQA:" + purpose);
    }

    /**
     * True when the request carries the right OTP for this purpose (in x-app-authd-params:
     * mOtp, eOtp, wOtp or otp), or one was given earlier for it (the app replays a request with
     * its last parameters after a later step-up). Otherwise it has answered: OTP_REQUIRED with a
     * new OTP, printed on the console as the SMS to the customer's mobile, or INVALID_OTP for a
     * wrong one (the app then keeps its OTP dialog open and shows the message).
     */
    public boolean requireOtp(Router.Call call, String purpose, JsonObject customer) throws IOException {
        if (passed.contains("OTP:" + purpose)) return true;
        JsonObject auth = call.authParams();
        String typed = first(auth, "mOtp", "eOtp", "wOtp", "otp");
        if (typed != null && otp != null && purpose.equals(otpPurpose)) {
            String digits = typed.replaceAll("[^0-9]", "");
            if (digits.equals(otp)) {
                otp = null;
                passed.add("OTP:" + purpose);
                System.out.println("  OTP accepted for " + purpose);
                return true;
            }
            System.out.println("  wrong OTP " + typed + " for " + purpose);
            call.send(Envelope.refuse("400", "INVALID_OTP", "INVALID_OTP", "The OTP you entered is not correct"));
            return false;
        }
        otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        otpPrefix = "" + (char) ('A' + RANDOM.nextInt(26)) + (char) ('A' + RANDOM.nextInt(26)) + (char) ('A' + RANDOM.nextInt(26));
        otpPurpose = purpose;
        String mobile = customer == null ? "?" : "+" + Router.Call.str(customer, "mobilePrefix") + " " + Router.Call.str(customer, "mobile");
        System.out.println("  [SMS to " + mobile + "] " + otpPrefix + "-" + otp + " is your OTP for " + purpose);
        call.send(Envelope.otpRequired(otpPrefix, null, "An OTP has been sent to your mobile"));
        return false;
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = Router.Call.str(o, k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    // ---- security-question step-up ----

    /**
     * True once the customer answered a security question for this purpose (through
     * /pub/auth/secques). Otherwise answers SQA_REQUIRED with one of the customer's questions
     * and returns false.
     */
    public boolean requireSqa(Router.Call call, String purpose, JsonObject customer) throws IOException {
        if (passed.contains("SQA:" + purpose)) return true;
        question = pickQuestion(customer, null);
        question.addProperty("purpose", purpose);
        System.out.println("  security question for " + purpose + ": " + Router.Call.str(question, "description"));
        call.send(Envelope.sqaRequired(publicQuestion(question)));
        return false;
    }

    /** The question waiting for its answer, or null. */
    public JsonObject pendingQuestion() {
        return question;
    }

    /** Checks an answer to the pending question (case and outer blanks ignored). */
    public boolean answer(String questionSrNo, String answer) {
        if (question == null || answer == null) return false;
        boolean right = (questionSrNo == null || questionSrNo.equals(Router.Call.str(question, "questId")))
                && answer.trim().equalsIgnoreCase(String.valueOf(Router.Call.str(question, "answer")).trim());
        if (right) {
            passed.add("SQA:" + Router.Call.str(question, "purpose"));
            question = null;
        }
        return right;
    }

    /** Asks another of the customer's questions (after a wrong answer); returns it as the app sees it. */
    public JsonObject nextQuestion(JsonObject customer) {
        String purpose = question == null ? "" : Router.Call.str(question, "purpose");
        question = pickQuestion(customer, question == null ? null : Router.Call.str(question, "questId"));
        question.addProperty("purpose", purpose);
        return publicQuestion(question);
    }

    private static JsonObject pickQuestion(JsonObject customer, String notThis) {
        JsonArray qs = customer.getAsJsonArray("questions");
        JsonObject pick = null;
        for (int tries = 0; tries < 10 && qs.size() > 0; tries++) {
            pick = qs.get(RANDOM.nextInt(qs.size())).getAsJsonObject();
            if (qs.size() == 1 || !pick.get("questId").getAsString().equals(notThis)) break;
        }
        return pick == null ? new JsonObject() : pick.deepCopy();
    }

    /** The question without its answer, in the app's QuesModel fields. */
    public static JsonObject publicQuestion(JsonObject q) {
        JsonObject p = new JsonObject();
        for (Map.Entry<String, JsonElement> e : q.entrySet()) {
            if (!e.getKey().equals("answer") && !e.getKey().equals("purpose")) p.add(e.getKey(), e.getValue());
        }
        return p;
    }
}

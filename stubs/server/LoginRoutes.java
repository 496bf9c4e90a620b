// Stand-in for the app's back end: the pre-login home (countries, currencies, rates, status, banners, user meta) and log-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static server.Router.Call.str;

/** J1 (pre-login home), J2 (log-in) and the log webhook. Data: core.json and login.json. */
public final class LoginRoutes {
    private LoginRoutes() { }

    /** The literals of the app's encryptV1 (app/common/AppUtils.kt): key = prefix + key part, fixed IV. */
    private static final String CIPHER_PREFIX = "TERCES1P";
    private static final String IV = "1111111111000000";
    private static final String KEY_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Router r) {
        // J1: pre-login home
        r.get("/health/{country}/{env}/status.json", LoginRoutes::health);
        r.get("/folio/api/v1/applications", LoginRoutes::applications);
        r.get("/folio/api/v1/dms/tags", LoginRoutes::tags);
        r.get("/folio/api/v1/dms/media", LoginRoutes::media);
        r.get("/folio/files/*", LoginRoutes::file);
        r.get("/pub/meta/country/list", LoginRoutes::countries);
        r.get("/api/meta/country/list", LoginRoutes::countries);
        r.get("/pub/meta/bnfcry/ccy/v2", LoginRoutes::currencies);
        r.post("/pub/remitt/xrate/routes", LoginRoutes::routeQuote);
        r.post("/pub/fc-xtrate/get", LoginRoutes::specialRates);
        r.post("/pub/v2/user/meta", LoginRoutes::userMeta);
        r.post("/pub/user/offsession", LoginRoutes::offSession);
        r.post("/pub/user/reset-device-app", LoginRoutes::resetDevice);
        r.post("/pub/customer/status", LoginRoutes::customerStatus);
        // J2: log-in
        r.get("/pub/meta/datacrypt/generateKeyPart2", LoginRoutes::keyPart);
        r.post("/pub/auth/login/v2", LoginRoutes::login);
        r.post("/pub/auth/secques", LoginRoutes::securityAnswer);
        r.get("/api/user/set-mkey-fkey", LoginRoutes::setMkeyFkey);
        registerAccountRoutes(r);
        // ApiClient.sendLog posts every failed call's summary here
        r.post("/hooks/sendMessage/*", LoginRoutes::flockLog);
    }

    // ---- J1 ----

    /** The system status the pre-login home checks first (plain JSON, no envelope). */
    static void health(Router.Call c) throws IOException {
        JsonObject h = Store.file("core").getAsJsonObject("health").deepCopy();
        h.addProperty("timestamp", System.currentTimeMillis());
        h.addProperty("env", c.param("env"));
        h.addProperty("country", c.param("country"));
        if (!h.has("underMaintenanceDetails")) h.add("underMaintenanceDetails", null);
        c.send(h);
    }

    /** Published app versions; the app looks for its own entry and offers an update only for a higher versionCode. */
    static void applications(Router.Call c) throws IOException {
        c.send(plainResults(folio("applications")));
    }

    static void tags(Router.Call c) throws IOException {
        c.send(plainResults(folio("tags")));
    }

    /** Media carrying every tag asked for (?tags=id,id), of the asked type, active; urls point back here. */
    static void media(Router.Call c) throws IOException {
        if ("video".equals(c.q("type"))) { RemittanceRoutes.media(c); return; } // the video tutorials (J33) are the remittance part's
        String host = c.header("Host");
        JsonArray out = new JsonArray();
        for (JsonElement e : folio("media")) {
            JsonObject m = e.getAsJsonObject();
            if (c.q("type") != null && !c.q("type").equals(str(m, "type"))) continue;
            if ("1".equals(c.q("isActive")) && m.get("isActive").getAsInt() != 1) continue;
            boolean all = true;
            if (c.q("tags") != null) {
                for (String t : c.q("tags").split(",")) {
                    all &= t.isBlank() || m.getAsJsonArray("tags").contains(new JsonPrimitive(t.trim()));
                }
            }
            if (!all) continue;
            JsonObject item = m.deepCopy();
            item.addProperty("url", "http://" + host + "/folio/files/" + str(m, "file"));
            out.add(item);
        }
        c.send(plainResults(out));
    }

    /** A file of the data folder's files/ (banner art); 404 when it is not there, so the app shows its placeholder. */
    static void file(Router.Call c) throws IOException {
        String name = c.path.substring("/folio/files/".length());
        Path f = Data.folder().resolve("files").resolve(name).normalize();
        if (name.contains("..") || !Files.isRegularFile(f)) {
            c.send(404, Envelope.error("NOT_FOUND", "No file " + name, 404));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        c.send(200, type, Files.readAllBytes(f));
    }

    /** Countries; ?routing=true keeps those the rate table and routes can send to. */
    static void countries(Router.Call c) throws IOException {
        boolean routing = "true".equals(c.q("routing"));
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.countries()) {
            String id = str(e.getAsJsonObject(), "countryId");
            if (routing && Store.find(Store.routes(), "countryId", id) == null) continue;
            out.add(e);
        }
        c.send(Envelope.ok(out));
    }

    /** Currencies one can send in, of ?countryId= when given (the domestic currency is never a destination). */
    static void currencies(Router.Call c) throws IOException {
        String countryId = c.q("countryId");
        String dom = Store.file("core").get("domCurrency").getAsString();
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.currencies()) {
            JsonObject cur = e.getAsJsonObject();
            if (dom.equals(str(cur, "quoteName"))) continue;
            if (countryId != null && !countryId.equals(str(cur, "countryId"))) continue;
            out.add(cur);
        }
        c.send(Envelope.ok(out));
    }

    /**
     * The calculator's quote: {localAmount | foreignAmount, countryId, currencyId}. Each route of
     * the country gets the table rate less its margin; a local amount is multiplied by it, a
     * foreign amount divided.
     */
    static void routeQuote(Router.Call c) throws IOException {
        JsonObject b = c.json();
        String local = str(b, "localAmount");
        String foreign = str(b, "foreignAmount");
        JsonObject currency = Store.currency(str(b, "currencyId"));
        if (currency == null) {
            c.send(Envelope.refuse("400", "INVALID_CURRENCY_ID", "INVALID_CURRENCY_ID", "Please select a currency"));
            return;
        }
        if (isBlank(local) && isBlank(foreign)) {
            c.send(Envelope.refuse("400", "UNKNOWN_JAX_ERROR", "UNKNOWN_JAX_ERROR", "Please enter any one of local or foreign amount"));
            return;
        }
        double base = Store.rate(str(currency, "quoteName"));
        int fcDecimals = currency.get("decimalNumber").getAsInt();
        JsonArray noBeneDeduct = new JsonArray();
        JsonArray beneDeduct = new JsonArray();
        for (JsonElement e : Store.routes()) {
            JsonObject route = e.getAsJsonObject();
            if (!String.valueOf(str(b, "countryId")).equals(str(route, "countryId")) || base <= 0) continue;
            double rate = round(base * (1 - route.get("rateMargin").getAsDouble()), 6);
            double fee = route.get("fee").getAsDouble();
            double dom;
            double fc;
            if (!isBlank(local)) {
                dom = round(Double.parseDouble(local), 3);
                fc = round(dom * rate, fcDecimals);
            } else {
                fc = round(Double.parseDouble(foreign), fcDecimals);
                dom = round(fc / rate, 3);
            }
            if (dom <= 0 || fc < 1) continue;
            JsonObject breakup = new JsonObject();
            breakup.addProperty("baseRate", base);
            breakup.addProperty("domXRate", rate);
            breakup.addProperty("domXRateStr", String.valueOf(rate));
            breakup.addProperty("forXRate", round(1 / rate, 8));
            breakup.addProperty("domAmount", dom);
            breakup.addProperty("forAmount", fc);
            breakup.addProperty("netAmount", round(dom + fee, 3));
            breakup.addProperty("netAmountWithoutLoyality", round(dom + fee, 3));
            breakup.addProperty("fcDecimalNumber", fcDecimals);
            breakup.addProperty("lcDecimalNumber", 3);
            JsonObject delivery = new JsonObject();
            delivery.addProperty("deliveryDuration", str(route, "deliveryDuration"));
            delivery.addProperty("completionTT", route.get("completionTT").getAsLong());
            JsonObject paths = new JsonObject();
            for (String k : new String[]{"routingBankId", "bankCode", "bankFullName", "serviceGroupCode", "remittanceDescription", "deliveryDescription"}) {
                paths.add(k, route.get(k));
            }
            paths.addProperty("routingCountryId", Long.parseLong(str(route, "countryId")));
            paths.addProperty("chargeAmount", fee);
            paths.addProperty("chargesType", "FIXED");
            paths.add("estimatedDeliveryDetails", delivery);
            JsonObject pricing = new JsonObject();
            pricing.addProperty("txnFee", fee);
            pricing.addProperty("costExchangeRate", base);
            pricing.addProperty("rackExchangeRate", base);
            pricing.addProperty("forAmount", fc);
            pricing.addProperty("isFcBonusApplied", false);
            pricing.add("exRateBreakup", breakup);
            pricing.add("trnxRoutingPaths", paths);
            (route.get("beneDeduct").getAsBoolean() ? beneDeduct : noBeneDeduct).add(pricing);
        }
        if (noBeneDeduct.size() + beneDeduct.size() == 0) {
            c.send(Envelope.refuse("404", "EXCH_ROUTING_DEAILS_NOT_AVAIL", "EXCH_ROUTING_DEAILS_NOT_AVAIL", "Exchange routing details are not available"));
            return;
        }
        JsonArray list = new JsonArray();
        list.add(single("NO_BENE_DEDUCT", noBeneDeduct));
        list.add(single("BENE_DEDUCT", beneDeduct));
        JsonObject result = new JsonObject();
        result.add("dynamicRoutingPricingList", list);
        JsonArray results = new JsonArray();
        results.add(result);
        System.out.println("  quote " + (isBlank(local) ? foreign + " " + str(currency, "quoteName") : local + " KWD")
                + " at " + base + " over " + (noBeneDeduct.size() + beneDeduct.size()) + " route(s)");
        c.send(Envelope.results(results));
    }

    /** The special-rate slabs of a currency: {foreignCountryId, foreignCurrencyId}; each slab is the table rate less its margin. */
    static void specialRates(Router.Call c) throws IOException {
        JsonObject b = c.json();
        JsonObject currency = Store.currency(str(b, "foreignCurrencyId"));
        JsonObject country = Store.country(str(b, "foreignCountryId"));
        double base = currency == null ? 0 : Store.rate(str(currency, "quoteName"));
        if (base <= 0) {
            c.send(Envelope.refuse("404", "INVALID_CURRENCY_ID", "INVALID_CURRENCY_ID", "No rates for this currency"));
            return;
        }
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : Store.array("core", "specialRateSlabs")) {
            JsonObject slab = e.getAsJsonObject();
            JsonObject rate = new JsonObject();
            rate.addProperty("uId", str(currency, "quoteName") + "-" + (++i));
            rate.add("fromAmount", slab.get("fromAmount"));
            rate.add("toamount", slab.get("toamount"));
            rate.addProperty("fcSpecialRate", round(base * (1 - slab.get("margin").getAsDouble()), 6));
            rate.add("currencyId", currency.get("currencyId"));
            rate.addProperty("currencyCode", str(currency, "quoteName"));
            rate.add("countryId", currency.get("countryId"));
            rate.addProperty("countryCode", country == null ? null : str(country, "countryAlpha3Code"));
            out.add(rate);
        }
        c.send(Envelope.results(out));
    }

    /**
     * The user meta: flags, device (its IP is the caller's address), phone prefixes and the
     * language; with a logged-in session also the customer's profile, features and last
     * transaction, which the app stores after log-in.
     */
    static void userMeta(Router.Call c) throws IOException {
        JsonObject b = c.json();
        JsonObject customer = c.customer();
        String lang = str(b, "lang") != null ? str(b, "lang") : formField(c, "lang") != null ? formField(c, "lang")
                : c.q("lang") != null ? c.q("lang") : c.header("lang");
        JsonObject meta = new JsonObject();
        meta.addProperty("lang", (lang == null ? "en" : lang).toUpperCase());
        JsonObject flags = new JsonObject();
        flags.addProperty("isTenantCountryIp", true);
        flags.addProperty("isMobileVerified", customer != null);
        flags.addProperty("whatsAppVerified", customer != null);
        flags.addProperty("annualIncomeExpired", false);
        flags.addProperty("annualTransactionLimitExpired", false);
        flags.addProperty("idProofRequired", customer != null && customer.has("idProofRequired") && customer.get("idProofRequired").getAsBoolean());
        flags.addProperty("isComplianceDocUploadRequired", customer != null && customer.has("isComplianceDocUploadRequired") && customer.get("isComplianceDocUploadRequired").getAsBoolean());
        flags.addProperty("vat", false);
        meta.add("flags", flags);
        JsonObject device = new JsonObject();
        device.addProperty("ip", c.ip());
        device.addProperty("appType", "ANDROID");
        device.addProperty("appVersion", str(b, "appVersion") != null ? str(b, "appVersion") : c.q("appVersion"));
        meta.add("device", device);
        JsonObject info = new JsonObject();
        info.addProperty("prefixCodeMobile", customer == null ? "965" : str(customer, "mobilePrefix"));
        info.addProperty("whatsappPrefixCode", customer == null ? "965" : str(customer, "whatsappPrefix"));
        meta.add("info", info);
        if (customer != null) {
            for (String k : new String[]{"firstName", "middleName", "lastName", "firstNameLocal", "middleNameLocal", "lastNameLocal",
                    "dateOfBirth", "mobile", "email", "gender", "nationalityId"}) {
                info.add(k, customer.get(k));
            }
            // the app reads the birth date as epoch milliseconds (AppUtils.formatIso8601)
            if (str(customer, "dateOfBirth") != null && str(customer, "dateOfBirth").contains("-")) {
                info.addProperty("dateOfBirth", java.time.LocalDate.parse(str(customer, "dateOfBirth")).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli());
            }
            info.addProperty("identityInt", str(customer, "civilId"));
            info.add("lastLoginTime", customer.get("lastLoginTime"));
            // the tenant's country id, which the delivery-address form compares country ids with
            info.addProperty("tenantCode", str(Store.domCurrency(), "countryId"));
            info.addProperty("whatsAppNumber", str(customer, "whatsappNumber"));
            meta.addProperty("customerId", str(customer, "customerId"));
            meta.addProperty("tenant", "KWT");
            meta.addProperty("active", true);
            meta.add("domCurrency", Store.domCurrency());
            meta.add("features", customer.get("features"));
            meta.add("permissions", customer.get("permissions"));
            meta.addProperty("tagUiMode", "NONE");
            meta.addProperty("metaKey", "mk-" + str(customer, "customerId"));
            // the customer's notification topics (none unless the record lists "topics"; the sign-up screen reads the key)
            meta.add("subscriptions", customer.has("topics") ? customer.get("topics") : new JsonArray());
            meta.add("unsubscriptions", new JsonArray());
            meta.add("config", Store.file("remittance").getAsJsonObject("profileConfig").deepCopy()); // limits of the remittance part (maxDomAmountLimit ...)
            JsonObject limits = new JsonObject();
            limits.addProperty("limitOtpExpireInterval", "300");
            limits.addProperty("limitOtpSendInterval", "60");
            meta.add("jaxProperty", limits);
            JsonArray txns = customer.has("transactions") ? customer.getAsJsonArray("transactions") : new JsonArray();
            double total = 0;
            for (JsonElement t : txns) total += t.getAsJsonObject().get("domAmount").getAsDouble();
            JsonObject year = new JsonObject();
            year.addProperty("lastYearNoOfTrnx", String.valueOf(txns.size()));
            year.addProperty("lastYearTrnxValue", String.valueOf(round(total, 3)));
            year.addProperty("latYearAmountsaved", "0");
            meta.add("custLastYrTrnxDet", year);
            if (txns.size() > 0) {
                JsonObject last = txns.get(txns.size() - 1).getAsJsonObject();
                JsonObject bene = Store.find(customer.getAsJsonArray("beneficiaries"), "beneficiaryId", str(last, "beneficiaryId"));
                JsonObject cur = Store.find(Store.currencies(), "quoteName", str(last, "currency"));
                if (bene != null && cur != null) {
                    JsonObject lastTx = new JsonObject();
                    lastTx.addProperty("lastTrnxCountryId", str(bene, "countryId"));
                    lastTx.addProperty("lastTrnxCurrencyId", str(cur, "currencyId"));
                    meta.add("custLastTrnxDetails", lastTx);
                }
            }
        }
        c.send(Envelope.ok(meta));
    }

    /** The customer's update priority for the app-update check. */
    static void offSession(Router.Call c) throws IOException {
        JsonObject customer = Store.customerById(str(c.json(), "customerId"));
        if (customer == null) {
            c.send(Envelope.refuse("404", "USER_NOT_FOUND", "USER_NOT_FOUND", "No such customer"));
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("customerId", str(customer, "customerId"));
        r.addProperty("appUpdatePriority", customer.has("appUpdatePriority") ? customer.get("appUpdatePriority").getAsInt() : 0);
        JsonArray results = new JsonArray();
        results.add(r);
        c.send(Envelope.results(results));
    }

    /** Unlocks the civil ID for a new device (?identityInt= and the body's identityInt). */
    static void resetDevice(Router.Call c) throws IOException {
        String id = c.q("identityInt") != null ? c.q("identityInt") : str(c.json(), "identityInt");
        JsonObject customer = Store.customerByCivilId(id);
        if (customer == null) {
            c.send(Envelope.refuse("404", "AUTH_FAILED", "USER_NOT_FOUND", "No customer with this civil ID"));
            return;
        }
        if (!c.session().requireOtp(c, "reset-device", customer)) return;
        customer.remove("deviceId");
        System.out.println("  device unlocked for civil ID " + id);
        c.send(Envelope.of("200", "SUCCESS", "SUCCESS", "Your civil ID is unlocked for this device", new JsonObject()));
    }

    /** The registration state the login screen asks for once a whole civil ID is typed. */
    static void customerStatus(Router.Call c) throws IOException {
        String id = str(c.json(), "identity");
        JsonObject customer = Store.customerByCivilId(id);
        if (customer == null) {
            System.out.println("  status: civil ID " + id + " is no customer: not registered at a branch");
            c.send(Envelope.of("200", "CUSTOMER_NOT_REGISTERED_BRANCH", "CUSTOMER_NOT_REGISTERED_BRANCH", "You are not registered with us yet", new JsonObject()));
            return;
        }
        if (!registeredOnline(customer)) {
            System.out.println("  status: civil ID " + id + " is a branch customer without online access");
            c.send(Envelope.of("200", "CUSTOMER_NOT_REGISTERED_ONLINE", "CUSTOMER_NOT_REGISTERED_ONLINE", "You are not registered online", new JsonObject()));
            return;
        }
        JsonObject d = new JsonObject();
        d.addProperty("identity", id);
        d.addProperty("active", true);
        c.send(Envelope.ok(d));
    }

    // ---- J2 ----

    /** A random 8-character key part, kept in the session: the app's AES key is its 8-character prefix + this. */
    static void keyPart(Router.Call c) throws IOException {
        StringBuilder k = new StringBuilder();
        for (int i = 0; i < 8; i++) k.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        Session s = c.session();
        s.keyPart = k.toString();
        JsonObject part = new JsonObject();
        part.addProperty("key", s.keyPart);
        part.addProperty("version", c.q("version") == null ? "V1" : c.q("version"));
        JsonArray data = new JsonArray();
        data.add(part);
        c.send(Envelope.ok(data));
    }

    /**
     * {identity, password, deviceToken, lockId}: the password is "v1-" + Base64(AES/CBC) under the
     * session's key part (a fingerprint log-in: no password, deviceToken = the linked token). Unknown civil ID: AUTH_FAILED / USER_NOT_FOUND. Wrong password:
     * AUTH_FAILED / WRONG_PASSWORDS_ATTEMPTS:n (n attempts left, never below 1; at 1 the app opens
     * its captcha screen). Then the customer's loginSteps ("OTP", "SQA") and AUTH_DONE with
     * state.nStep COMPLETED, after which the app asks /pub/v2/user/meta for the profile.
     */
    static void login(Router.Call c) throws IOException {
        JsonObject b = c.json();
        Session s = c.session();
        String identity = str(b, "identity");
        JsonObject customer = Store.customerByCivilId(identity);
        if (customer == null) customer = Store.find(Store.customers(), "loginId", identity);
        if (customer == null || !registeredOnline(customer)) {
            System.out.println("  login: no online customer with civil ID " + identity);
            c.send(Envelope.refuse("404", "AUTH_FAILED", "USER_NOT_FOUND", "No customer with this civil ID"));
            return;
        }
        String password = s.keyPart == null ? null : decrypt(str(b, "password"), s.keyPart);
        int max = Store.file("login").has("maxPasswordAttempts") ? Store.file("login").get("maxPasswordAttempts").getAsInt() : 5;
        // A fingerprint log-in sends no password but the token the link handed out (as deviceToken).
        boolean byFingerprint = str(b, "password") == null && str(b, "deviceToken") != null
                && str(b, "deviceToken").equals(str(customer, "fingerprintToken"));
        if (byFingerprint) System.out.println("  login: fingerprint token of " + identity + " accepted");
        if (!byFingerprint && (password == null || !password.equals(str(customer, "password")))) {
            int wrong = (customer.has("wrongAttempts") ? customer.get("wrongAttempts").getAsInt() : 0) + 1;
            customer.addProperty("wrongAttempts", wrong);
            int left = Math.max(1, max - wrong);
            System.out.println("  login: wrong password for " + identity + (s.keyPart == null ? " (no key part in this session)" : "") + ", " + left + " left");
            c.send(Envelope.refuse("401", "AUTH_FAILED", "WRONG_PASSWORDS_ATTEMPTS:" + left,
                    "Incorrect password. You have " + left + " attempt(s) left"));
            return;
        }
        customer.addProperty("wrongAttempts", 0);
        // A customer's civil ID works on the one device it was last unlocked for (the app's x-did).
        String device = c.header("x-did");
        if (customer.has("deviceId") && device != null && !device.equals(str(customer, "deviceId"))) {
            System.out.println("  login: " + identity + " is registered on another device, not " + device);
            c.send(Envelope.refuse("401", "UNAUTHORIZED_DEVICE_ACCESS", "UNAUTHORIZED_DEVICE_ACCESS",
                    "Your civil ID is registered on another device. Unlock it to use this one."));
            return;
        }
        if (device != null) customer.addProperty("deviceId", device);
        if (s.pendingLogin != customer) {
            s.stepsDone("login");
            s.pendingLogin = customer;
        }
        if (!stepsPassed(c, s, customer, "loginSteps", "login")) return;
        // After the security questions or the image changed, the next log-in asks one of the
        // stored questions once (the screen after the answer shows the stored image).
        if (customer.has("askQuestionAtLogin") && customer.get("askQuestionAtLogin").getAsBoolean()
                && !s.requireSqa(c, "login", customer)) return;
        customer.remove("askQuestionAtLogin");
        s.login(customer);
        customer.add("lastLoginTime", customer.get("loginTime")); // the log-in before this one, for the dashboard's "Last Seen"
        customer.addProperty("loginTime", System.currentTimeMillis());
        System.out.println("  login: " + identity + " (" + str(customer, "firstName") + ", customer " + str(customer, "customerId") + ") logged in");
        JsonObject state = new JsonObject();
        state.addProperty("nStep", "COMPLETED");
        JsonObject d = new JsonObject();
        d.add("state", state);
        d.addProperty("customerId", str(customer, "customerId"));
        d.addProperty("identityInt", identity);
        d.addProperty("imageId", str(customer.getAsJsonObject("phishingImage"), "imageId"));
        d.addProperty("imageCaption", str(customer.getAsJsonObject("phishingImage"), "caption"));
        c.send(Envelope.of("200", "AUTH_DONE", "AUTH_DONE", "Login successful", d));
    }

    /** Runs the step-ups a customer's record lists under KEY ("OTP", "SQA"); false once one of them has answered. */
    static boolean stepsPassed(Router.Call c, Session s, JsonObject customer, String key, String purpose) throws IOException {
        if (!customer.has(key)) return true;
        for (JsonElement step : customer.getAsJsonArray(key)) {
            String name = step.getAsString();
            if (name.equals("OTP") && !s.requireOtp(c, purpose, customer)) return false;
            if (name.equals("SQA") && !s.requireSqa(c, purpose, customer)) return false;
        }
        return true;
    }

    /**
     * {answer: {questionSrNo, answer}} to the session's pending question. Right: AUTH_DONE (the
     * app then replays the request that asked). Wrong: AUTH_FAILED with the next question in
     * data.question / data.ques, which the screen shows.
     */
    static void securityAnswer(Router.Call c) throws IOException {
        JsonObject a = c.json().getAsJsonObject("answer");
        Session s = c.session();
        JsonObject customer = s.pendingLogin != null ? s.pendingLogin : s.customer;
        if (customer == null || s.pendingQuestion() == null || a == null) {
            c.send(Envelope.refuse("400", "AUTH_FAILED", "NO_QUESTION_PENDING", "No security question is waiting for an answer"));
            return;
        }
        if (s.answer(str(a, "questionSrNo"), str(a, "answer"))) {
            System.out.println("  security answer right");
            c.send(Envelope.of("200", "AUTH_DONE", "AUTH_DONE", "", new JsonObject()));
            return;
        }
        JsonObject next = s.nextQuestion(customer);
        System.out.println("  security answer wrong; next question: " + str(next, "description"));
        JsonObject d = new JsonObject();
        d.addProperty("question", str(next, "description"));
        d.add("ques", next);
        c.send(Envelope.of("200", "AUTH_FAILED", "AUTH_FAILED", "The answer is not correct", d));
    }

    /**
     * The MPIN / fingerprint keys (GET): after the customer's setPinSteps (an OTP by default in
     * the seed), new random mKey and fKey, kept on the customer; the app stores its PIN encrypted
     * with them.
     */
    static void setMkeyFkey(Router.Call c) throws IOException {
        Session s = c.session();
        JsonObject customer = s.customer;
        if (!stepsPassed(c, s, customer, "setPinSteps", "set-mkey-fkey")) return;
        s.stepsDone("set-mkey-fkey");
        customer.addProperty("mKey", randomKey(16));
        customer.addProperty("fKey", randomKey(16));
        JsonObject d = new JsonObject();
        d.addProperty("mKey", str(customer, "mKey"));
        d.addProperty("fKey", str(customer, "fKey"));
        c.send(Envelope.ok(d));
    }

    // ---- log-in part: account services (J3-J6, J28, J29) ----

    /** The log-in part's own routes (account services), kept apart from J1/J2 above. */
    static void registerAccountRoutes(Router r) {
        // J4: forgot password (pre-login) and change password (drawer)
        r.post("/pub/auth/password/v2/reset", LoginRoutes::passwordReset);
        r.post("/pub/auth/password/v2/update", LoginRoutes::passwordResetUpdate);
        r.post("/api/user/password", LoginRoutes::passwordChange);
        // J3: MPIN keys and fingerprint link
        r.post("/api/user/reset-mkey-fkey", LoginRoutes::resetMkeyFkey);
        r.post("/api/user/fingerprint/link", LoginRoutes::fingerprintLink);
        r.post("/api/user/fingerprint/delink", LoginRoutes::fingerprintDelink);
        // J5: online registration of a branch customer (the steps after the data check run on
        // the session it authorises, as the app calls them under /api/)
        r.post("/pub/register/verifyid/v2", LoginRoutes::registerVerifyId);
        r.post("/pub/register/verifycustomer", LoginRoutes::registerVerifyCustomer);
        r.post("/pub/register/creds", LoginRoutes::registerCredentials);
        // J5 / J28: security questions and the anti-phishing image (registration and drawer)
        r.get("/api/secques/get/v2", LoginRoutes::securityQuestions);
        r.post("/api/user/secques/v2", LoginRoutes::saveSecurityAnswers);
        r.post("/api/phising/set", LoginRoutes::savePhishingImage);
        r.post("/api/user/phising", LoginRoutes::savePhishingImage);
        r.get("/onlinewebapp/dist/{name}", LoginRoutes::phishingImageFile);
        // J6: partial registration of a new customer (address lists, personal details, addresses)
        r.get("/pub/meta/state/list", c -> c.send(Envelope.ok(listOf("states", "countryId", c.q("countryId")))));
        r.get("/pub/meta/district/list", c -> c.send(Envelope.ok(listOf("districts", "stateId", c.q("stateId")))));
        r.get("/pub/meta/city/list", c -> c.send(Envelope.ok(listOf("cities", "districtId", c.q("districtId")))));
        r.post("/pub/register/new/personal", LoginRoutes::applicantPersonal);
        r.post("/pub/register/new/local-address", LoginRoutes::applicantLocalAddress);
        r.post("/pub/register/new/home-address", LoginRoutes::applicantHomeAddress);
        r.post("/pub/register/new/creds", LoginRoutes::applicantCredentials);
    }

    // ---- J6 ----

    /** The entries of login.json's list NAME whose FIELD is VALUE (all when VALUE is missing). */
    static JsonArray listOf(String name, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.array("login", name)) {
            if (value == null || value.equals(str(e.getAsJsonObject(), field))) out.add(e);
        }
        System.out.println("  " + name + " of " + field + " " + value + ": " + out.size());
        return out;
    }

    /**
     * A new customer's personal details {identity, firstName, lastName, email, nationalityId, pep,
     * nonResident}: a customer record without online access is made (or updated) for the civil
     * ID, and this session carries it through the address steps. From now on the status check
     * knows the civil ID (CUSTOMER_NOT_REGISTERED_ONLINE).
     */
    static void applicantPersonal(Router.Call c) throws IOException {
        JsonObject b = c.json();
        String id = str(b, "identity");
        if (isBlank(id) || !id.matches("\\d{12}")) {
            c.send(Envelope.refuse("400", "INVALID_CIVIL_ID", "INVALID_CIVIL_ID", "Please enter a valid 12-digit civil ID"));
            return;
        }
        JsonObject customer = Store.customerByCivilId(id);
        if (customer != null && registeredOnline(customer)) {
            c.send(Envelope.refuse("400", "USER_ALREADY_ACTIVE", "USER_ALREADY_ACTIVE", "You are already registered online"));
            return;
        }
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("customerId", String.valueOf(Store.nextId()));
            customer.addProperty("civilId", id);
            customer.addProperty("registeredOnline", false);
            customer.addProperty("password", "");
            customer.addProperty("mpin", "");
            customer.add("questions", new JsonArray());
            customer.add("loginSteps", new JsonArray());
            JsonArray steps = new JsonArray();
            steps.add("OTP");
            customer.add("setPinSteps", steps);
            customer.add("features", new JsonArray());
            JsonArray perms = new JsonArray();
            perms.add("REMITTANCE");
            perms.add("BENEFICIARY");
            perms.add("PROFILE");
            customer.add("permissions", perms);
            customer.add("beneficiaries", new JsonArray());
            customer.add("transactions", new JsonArray());
            Store.customers().add(customer);
        }
        for (String k : new String[] {"firstName", "lastName", "email", "nationalityId"}) customer.add(k, b.get(k));
        // a civil ID carries the birth date: century digit (2: 19xx, 3: 20xx), then YYMMDD
        if (!customer.has("dateOfBirth")) {
            customer.addProperty("dateOfBirth", (id.charAt(0) == '3' ? "20" : "19") + id.substring(1, 3) + "-" + id.substring(3, 5) + "-" + id.substring(5, 7));
        }
        customer.add("pep", b.get("pep"));
        customer.add("nonResident", b.get("nonResident"));
        customer.addProperty("partialRegistration", true);
        c.session().attributes.put("applicant", customer);
        System.out.println("  new customer " + str(customer, "customerId") + " for civil ID " + id + ": "
                + str(customer, "firstName") + " " + str(customer, "lastName") + ", nationality " + str(customer, "nationalityId"));
        JsonObject d = new JsonObject();
        d.addProperty("customerId", str(customer, "customerId"));
        c.send(Envelope.of("200", "USER_UPDATE_SUCCESS", "USER_UPDATE_SUCCESS", "", d));
    }

    /** The applicant of this session, or null after it answered that the details come first. */
    static JsonObject applicant(Router.Call c) throws IOException {
        JsonObject a = (JsonObject) c.session().attributes.get("applicant");
        if (a == null) c.send(Envelope.refuse("400", "USER_DATA_VERIFICATION_PENDING", "USER_DATA_VERIFICATION_PENDING", "Please enter your personal details first"));
        return a;
    }

    /** The Kuwait address {block, flat, house, street, cityId, countryId, districtId, stateId}: checked against the lists. */
    static void applicantLocalAddress(Router.Call c) throws IOException {
        JsonObject a = applicant(c);
        if (a == null) return;
        JsonObject b = c.json();
        String error = addressError(b, true);
        if (error != null) {
            c.send(Envelope.refuse("400", "INVALID_ADDRESS", "INVALID_ADDRESS", error));
            return;
        }
        a.add("localAddress", b);
        System.out.println("  local address of " + str(a, "civilId") + ": block " + str(b, "block") + ", street " + str(b, "street")
                + ", house " + str(b, "house") + ", " + name("cities", "cityMasterId", str(b, "cityId"), "cityName")
                + ", " + name("districts", "districtId", str(b, "districtId"), "districtDesc") + ", " + name("states", "stateId", str(b, "stateId"), "stateName"));
        c.send(Envelope.of("200", "USER_UPDATE_SUCCESS", "USER_UPDATE_SUCCESS", "", new JsonObject()));
    }

    /** The home-country address {countryId, stateId, districtId, mobile, telPrefix}. */
    static void applicantHomeAddress(Router.Call c) throws IOException {
        JsonObject a = applicant(c);
        if (a == null) return;
        JsonObject b = c.json();
        String error = addressError(b, false);
        String mobile = str(b, "mobile");
        if (error == null && (mobile == null || !mobile.matches("\\d{7,12}"))) {
            c.send(Envelope.refuse("400", "INVALID_MOBILE", "INCORRECT_LENGTH:7-12", "Please enter a valid mobile number"));
            return;
        }
        if (error != null) {
            c.send(Envelope.refuse("400", "INVALID_ADDRESS", "INVALID_ADDRESS", error));
            return;
        }
        a.add("homeAddress", b);
        if (!a.has("mobile")) {
            a.addProperty("mobilePrefix", str(b, "telPrefix"));
            a.addProperty("mobile", mobile);
        }
        System.out.println("  home address of " + str(a, "civilId") + ": " + name("districts", "districtId", str(b, "districtId"), "districtDesc")
                + ", " + name("states", "stateId", str(b, "stateId"), "stateName") + ", mobile +" + str(b, "telPrefix") + " " + mobile);
        c.send(Envelope.of("200", "USER_UPDATE_SUCCESS", "USER_UPDATE_SUCCESS", "", new JsonObject()));
    }

    /** Null when the state belongs to the country, the district to the state (and the city, if asked, to the district). */
    static String addressError(JsonObject b, boolean local) {
        JsonObject state = Store.find(Store.array("login", "states"), "stateId", str(b, "stateId"));
        if (state == null || !String.valueOf(str(b, "countryId")).equals(str(state, "countryId"))) return "Please pick a state of the country";
        JsonObject district = Store.find(Store.array("login", "districts"), "districtId", str(b, "districtId"));
        if (district == null || !str(state, "stateId").equals(str(district, "stateId"))) return "Please pick a district of the state";
        if (local) {
            JsonObject city = Store.find(Store.array("login", "cities"), "cityMasterId", str(b, "cityId"));
            if (str(b, "cityId") != null && (city == null || !str(district, "districtId").equals(str(city, "districtId")))) return "Please pick an area of the district";
            if (isBlank(str(b, "block")) || isBlank(str(b, "street"))) return "Please enter the block and the street";
        }
        return null;
    }

    private static String name(String list, String field, String value, String nameField) {
        JsonObject o = Store.find(Store.array("login", list), field, value);
        return o == null ? "?" : str(o, nameField);
    }

    /** The applicant's credentials {loginId, password (encrypted), email}: the new customer is online from now on. */
    static void applicantCredentials(Router.Call c) throws IOException {
        Session s = c.session();
        JsonObject a = (JsonObject) s.attributes.get("applicant");
        if (a != null) s.attributes.put("registering", a);
        registerCredentials(c);
        if (a != null && registeredOnline(a)) s.attributes.remove("applicant");
    }

    // ---- J5 ----

    /**
     * The registration's ID check, {identity}: no customer answers CUSTOMER_NOT_REGISTERED_BRANCH,
     * one already online USER_ALREADY_ACTIVE. A branch customer first gets an OTP to the mobile on
     * record, then VERIFY_SUCCESS with state.nStep DATA_VERIFY and one question on the record's
     * data (questAnswerModelDTO: answerKey, answerType "text"), which the next screen asks.
     */
    static void registerVerifyId(Router.Call c) throws IOException {
        String id = firstOf(c, "identity");
        JsonObject customer = Store.customerByCivilId(id);
        Session s = c.session();
        if (customer == null) {
            System.out.println("  register: civil ID " + id + " is no customer");
            c.send(Envelope.of("200", "VERIFY_FAILED", "CUSTOMER_NOT_REGISTERED_BRANCH", "You are not registered with us yet", new JsonObject()));
            return;
        }
        if (registeredOnline(customer)) {
            System.out.println("  register: civil ID " + id + " already has online access");
            c.send(Envelope.of("200", "USER_ALREADY_ACTIVE", "USER_ALREADY_ACTIVE", "You are already registered online", new JsonObject()));
            return;
        }
        if (!s.requireOtp(c, "register", customer)) return;
        s.stepsDone("register");
        s.attributes.put("registerId", id);
        JsonObject q = dataQuestion(customer);
        System.out.println("  register: OTP verified for " + id + "; data question: " + str(q, "description"));
        JsonObject dto = new JsonObject();
        dto.addProperty("answerKey", str(q, "answerKey"));
        dto.addProperty("answerType", "text");
        JsonObject ques = new JsonObject();
        ques.addProperty("questId", str(q, "questId"));
        ques.addProperty("description", str(q, "description"));
        ques.add("questAnswerModelDTO", dto);
        JsonObject state = new JsonObject();
        state.addProperty("nStep", "DATA_VERIFY");
        state.addProperty("presentEmail", !isBlank(str(customer, "email")));
        JsonObject d = new JsonObject();
        d.add("state", state);
        d.add("ques", ques);
        c.send(Envelope.of("200", "VERIFY_SUCCESS", "VERIFY_SUCCESS", "", d));
    }

    /** The data question for a customer: which record field (answerKey) it asks, from login.json "dataQuestions". */
    static JsonObject dataQuestion(JsonObject customer) {
        JsonArray qs = Store.array("login", "dataQuestions");
        int n = Math.abs(str(customer, "civilId").hashCode()) % Math.max(1, qs.size());
        return qs.size() == 0 ? new JsonObject() : qs.get(n).getAsJsonObject();
    }

    /**
     * {identity, mOtp, answer: {answer, answerKey, questionSrNo}} after the ID check of this
     * session: the answer is compared with the record's field answerKey (case and blanks
     * ignored). Right: SUCCESS, and the session acts for the customer for the remaining steps
     * (questions, image, credentials). Wrong: an error the screen shows.
     */
    static void registerVerifyCustomer(Router.Call c) throws IOException {
        JsonObject b = c.json();
        Session s = c.session();
        String id = str(b, "identity");
        JsonObject customer = Store.customerByCivilId(id);
        if (customer == null || !id.equals(s.attributes.get("registerId"))) {
            c.send(400, Envelope.error("VALIDATION", "Please start the registration with your civil ID again", 400));
            return;
        }
        JsonObject a = b.getAsJsonObject("answer");
        String key = str(a, "answerKey");
        String expected = key == null ? null : str(customer, key);
        String given = str(a, "answer");
        if (expected == null || given == null || !given.trim().equalsIgnoreCase(expected.trim())) {
            System.out.println("  register: wrong answer '" + given + "' for " + key + " of " + id);
            c.send(400, Envelope.error("VALIDATION", "The answer does not match our records", 400));
            return;
        }
        System.out.println("  register: data verified for " + id + " (" + str(customer, "firstName") + ")");
        s.login(customer);
        s.attributes.put("registering", customer);
        c.send(Envelope.ok(new JsonObject()));
    }

    /**
     * The new online credentials, {loginId, password (encrypted under the session's key part),
     * email}, for the customer this session registers: stored, the customer is online from now
     * on (log-in with the civil ID or the login ID). USER_UPDATE_SUCCESS.
     */
    static void registerCredentials(Router.Call c) throws IOException {
        Session s = c.session();
        JsonObject customer = (JsonObject) s.attributes.get("registering");
        if (customer == null) {
            c.send(Envelope.refuse("401", "AUTH_FAILED", "USER_DATA_VERIFICATION_PENDING", "Please verify your details first"));
            return;
        }
        String loginId = firstOf(c, "loginId");
        JsonObject other = Store.find(Store.customers(), "loginId", loginId);
        if (other != null && other != customer) {
            c.send(Envelope.refuse("400", "LOGIN_ID_TAKEN", "LOGIN_ID_TAKEN", "This login ID is taken; please choose another"));
            return;
        }
        String password = s.keyPart == null ? null : decrypt(firstOf(c, "password"), s.keyPart);
        if (password == null || password.length() < 8) {
            c.send(Envelope.refuse("400", "INVALID_PASSWORD", "INVALID_PASSWORD", "The password could not be read; please try again"));
            return;
        }
        customer.addProperty("loginId", loginId);
        customer.addProperty("password", password);
        String email = firstOf(c, "email");
        if (!isBlank(email)) customer.addProperty("email", email);
        customer.addProperty("registeredOnline", true);
        customer.addProperty("wrongAttempts", 0);
        s.attributes.remove("registering");
        s.attributes.remove("registerId");
        System.out.println("  register: " + str(customer, "civilId") + " now online, login ID " + loginId);
        c.send(Envelope.of("200", "USER_UPDATE_SUCCESS", "USER_UPDATE_SUCCESS", "Your online account is ready", new JsonObject()));
    }

    // ---- J5 / J28: security questions and image ----

    /** The question pool (secQuesMeta, login.json "questionPool") and the customer's answers as questionSrNo only. */
    static void securityQuestions(Router.Call c) throws IOException {
        JsonObject customer = c.session().customer;
        JsonArray answers = new JsonArray();
        for (JsonElement e : customer.getAsJsonArray("questions")) {
            JsonObject a = new JsonObject();
            a.addProperty("questionSrNo", str(e.getAsJsonObject(), "questId"));
            a.addProperty("answer", "");
            answers.add(a);
        }
        JsonObject d = new JsonObject();
        d.add("secQuesMeta", Store.array("login", "questionPool"));
        d.add("secQuesAns", answers);
        c.send(Envelope.ok(d));
    }

    /**
     * {secQuesAns: [{questionSrNo, answer}]}: five different pool questions with answers replace
     * the customer's questions; the next log-in asks one of them (see login).
     */
    static void saveSecurityAnswers(Router.Call c) throws IOException {
        JsonObject customer = c.session().customer;
        JsonArray given = c.json().getAsJsonArray("secQuesAns");
        JsonArray questions = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : given == null ? new JsonArray() : given) {
            String no = str(e.getAsJsonObject(), "questionSrNo");
            String answer = str(e.getAsJsonObject(), "answer");
            JsonObject q = Store.find(Store.array("login", "questionPool"), "questId", no);
            if (q == null || isBlank(answer) || !seen.add(no)) {
                c.send(Envelope.refuse("400", "INVALID_SEC_QUES", "INVALID_SEC_QUES", "Please answer five different questions"));
                return;
            }
            JsonObject stored = q.deepCopy();
            stored.addProperty("questNumber", String.valueOf(questions.size() + 1));
            stored.addProperty("answer", answer.trim());
            questions.add(stored);
        }
        if (questions.size() < 5) {
            c.send(Envelope.refuse("400", "INVALID_SEC_QUES", "INVALID_SEC_QUES", "Please answer five different questions"));
            return;
        }
        customer.add("questions", questions);
        customer.addProperty("askQuestionAtLogin", true);
        StringBuilder list = new StringBuilder();
        for (JsonElement q : questions) list.append(" [").append(str(q.getAsJsonObject(), "description")).append(" = ").append(str(q.getAsJsonObject(), "answer")).append("]");
        System.out.println("  security questions of " + str(customer, "civilId") + " set:" + list);
        c.send(Envelope.of("200", "SUCCESS", "SUCCESS", "Your security questions are saved", new JsonObject()));
    }

    /** {imageUrl: the image number 1..15, caption}: the customer's anti-phishing image, shown at the next log-in. */
    static void savePhishingImage(Router.Call c) throws IOException {
        JsonObject customer = c.session().customer;
        String image = firstOf(c, "imageUrl");
        if (image == null) image = firstOf(c, "imageId");
        String caption = firstOf(c, "caption");
        int n;
        try { n = Integer.parseInt(String.valueOf(image).trim()); } catch (NumberFormatException e) { n = 0; }
        if (n < 1 || n > 15 || isBlank(caption)) {
            c.send(Envelope.refuse("400", "INVALID_IMAGE", "INVALID_IMAGE", "Please pick an image and type a caption"));
            return;
        }
        JsonObject img = new JsonObject();
        img.addProperty("imageId", String.valueOf(n));
        img.addProperty("caption", caption.trim());
        customer.add("phishingImage", img);
        customer.addProperty("askQuestionAtLogin", true);
        System.out.println("  phishing image of " + str(customer, "civilId") + " set: file" + n + " \"" + caption.trim() + "\"");
        c.send(Envelope.of("200", "USER_UPDATE_SUCCESS", "USER_UPDATE_SUCCESS", "Your image is saved", new JsonObject()));
    }

    /** The fifteen anti-phishing images file1..file15.jpg: plain solid colours (placeholder art, PNG bytes). */
    static void phishingImageFile(Router.Call c) throws IOException {
        String name = c.params.get("name");
        int n;
        try { n = Integer.parseInt(name.replaceAll("^file(\\d+)\\.jpg$", "$1")); } catch (NumberFormatException e) { n = 0; }
        if (n < 1 || n > 15) {
            c.send(404, Envelope.error("NOT_FOUND", "No image " + name, 404));
            return;
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((n - 1) / 15f, 0.6f, 0.85f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        c.send(200, "image/png", out.toByteArray());
    }

    // ---- J3 ----

    /**
     * New MPIN / fingerprint keys after a reset ({isMkey, isFkey}, form-encoded): an OTP first
     * (setPinSteps), then fresh keys for the asked ones. The app keeps its PIN on the device,
     * encrypted with mKey; the PIN itself never reaches the back end.
     */
    static void resetMkeyFkey(Router.Call c) throws IOException {
        Session s = c.session();
        JsonObject customer = s.customer;
        if (!stepsPassed(c, s, customer, "setPinSteps", "reset-mkey-fkey")) return;
        s.stepsDone("reset-mkey-fkey");
        boolean m = !"false".equals(firstOf(c, "isMkey"));
        boolean f = "true".equals(firstOf(c, "isFkey"));
        if (m) customer.addProperty("mKey", randomKey(16));
        if (f) customer.addProperty("fKey", randomKey(16));
        JsonObject d = new JsonObject();
        d.addProperty("mKey", str(customer, "mKey"));
        d.addProperty("fKey", str(customer, "fKey"));
        c.send(Envelope.ok(d));
    }

    /** Links fingerprint log-in for the device: a new token (the app keeps it as its fingerprint password). */
    static void fingerprintLink(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        String token = randomKey(24);
        customer.addProperty("fingerprintToken", token);
        System.out.println("  fingerprint linked for " + str(customer, "civilId"));
        JsonObject d = new JsonObject();
        d.addProperty("password", token);
        c.send(Envelope.ok(d));
    }

    static void fingerprintDelink(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        boolean had = customer.has("fingerprintToken");
        customer.remove("fingerprintToken");
        System.out.println("  fingerprint " + (had ? "delinked" : "was not linked") + " for " + str(customer, "civilId"));
        c.send(Envelope.ok(new JsonObject()));
    }

    /**
     * The MPIN step-up on the features the customer's record lists under mpinFeatures: without
     * x-app-authd-params {contactType: MKEY, mkey} the answer is CONTACT_TYPE_REQUIRED offering
     * MKEY (the app then asks for the PIN); the PIN sent is checked against the record's mpin.
     * False once it has answered.
     */
    static boolean mpinPassed(Router.Call c, JsonObject customer, String feature) throws IOException {
        JsonArray features = customer.has("mpinFeatures") ? customer.getAsJsonArray("mpinFeatures") : new JsonArray();
        if (!features.contains(new JsonPrimitive(feature))) return true;
        String mkey = str(c.authParams(), "mkey");
        if (mkey == null) {
            JsonArray meta = new JsonArray();
            JsonObject type = new JsonObject();
            type.addProperty("contactType", "MKEY");
            meta.add(type);
            System.out.println("  " + feature + ": asks for the MPIN");
            c.send(Envelope.withMeta(Envelope.of("200", "CONTACT_TYPE_REQUIRED", "CONTACT_TYPE_REQUIRED", "Please enter your MPIN", null), meta));
            return false;
        }
        if (!mkey.equals(str(customer, "mpin"))) {
            System.out.println("  " + feature + ": wrong MPIN");
            c.send(Envelope.refuse("401", "AUTH_FAILED", "INVALID_OTP", "The MPIN you entered is not correct"));
            return false;
        }
        System.out.println("  " + feature + ": MPIN accepted");
        return true;
    }

    /** False for a branch customer the record marks "registeredOnline": false (no online credentials yet). */
    static boolean registeredOnline(JsonObject customer) {
        return !customer.has("registeredOnline") || customer.get("registeredOnline").getAsBoolean();
    }

    /** A field of the JSON body or of a form-encoded body. */
    static String firstOf(Router.Call c, String name) throws IOException {
        String v = str(c.json(), name);
        return v != null ? v : formField(c, name);
    }

    // ---- J4 ----

    /**
     * Forgot password, {identity} with ?x-app-authd-params={contactType, mOtp}. Without an OTP:
     * a new OTP goes to the customer's mobile (printed as the SMS) and the answer is OTP_SENT with
     * its prefix. With one: the OTP sent last for this civil ID is checked; right answers SUCCESS
     * (the app then asks for the new password), wrong VERIFY_FAILED / INVALID_OTP.
     */
    static void passwordReset(Router.Call c) throws IOException {
        String identity = str(c.json(), "identity");
        JsonObject customer = Store.customerByCivilId(identity);
        Session s = c.session();
        if (customer == null || !registeredOnline(customer)) {
            System.out.println("  reset: civil ID " + identity + " has no online access");
            c.send(Envelope.refuse("404", "CUSTOMER_NOT_REGISTERED_ONLINE", "CUSTOMER_NOT_REGISTERED_ONLINE", "You are not registered online"));
            return;
        }
        JsonObject auth = c.authParams();
        String typed = str(auth, "mOtp");
        if (typed == null || typed.isEmpty()) {
            String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
            String prefix = randomLetters(3);
            s.attributes.put("resetOtp", identity + ":" + otp);
            s.attributes.remove("resetVerified");
            System.out.println("  [SMS to +" + str(customer, "mobilePrefix") + " " + str(customer, "mobile") + "] " + prefix + "-" + otp + " is your OTP for password reset");
            JsonObject d = new JsonObject();
            d.addProperty("otp", "");
            d.addProperty("mOtpPrefix", prefix);
            d.addProperty("eOtpPrefix", prefix);
            c.send(Envelope.of("200", "OTP_SENT", "OTP_SENT", "An OTP has been sent to your mobile", d));
            return;
        }
        if (!(identity + ":" + typed.replaceAll("[^0-9]", "")).equals(s.attributes.get("resetOtp"))) {
            System.out.println("  reset: wrong OTP " + typed + " for " + identity);
            c.send(Envelope.of("200", "VERIFY_FAILED", "INVALID_OTP", "The OTP you entered is not correct", new JsonObject()));
            return;
        }
        s.attributes.remove("resetOtp");
        s.attributes.put("resetVerified", customer);
        System.out.println("  reset: OTP verified for " + identity);
        c.send(Envelope.ok(new JsonObject()));
    }

    /** The new password after a verified reset: {password} encrypted under the session's key part. */
    static void passwordResetUpdate(Router.Call c) throws IOException {
        Session s = c.session();
        JsonObject customer = (JsonObject) s.attributes.get("resetVerified");
        if (customer == null) {
            c.send(Envelope.refuse("401", "AUTH_FAILED", "OTP_NOT_VERIFIED", "Please verify the OTP first"));
            return;
        }
        if (!storeNewPassword(c, s, customer)) return;
        s.attributes.remove("resetVerified");
        c.send(Envelope.of("200", "USER_UPDATE_SUCCESS", "USER_UPDATE_SUCCESS", "Your password is updated", new JsonObject()));
    }

    /** Change password from the drawer: {password} encrypted; an OTP to the mobile first. */
    static void passwordChange(Router.Call c) throws IOException {
        Session s = c.session();
        JsonObject customer = s.customer;
        if (!s.requireOtp(c, "password-change", customer)) return;
        s.stepsDone("password-change");
        if (!storeNewPassword(c, s, customer)) return;
        c.send(Envelope.of("200", "USER_UPDATE_SUCCESS", "USER_UPDATE_SUCCESS", "Your password is updated", new JsonObject()));
    }

    /** Decrypts {password} and keeps it on the customer; false once it has answered a refusal. */
    static boolean storeNewPassword(Router.Call c, Session s, JsonObject customer) throws IOException {
        String password = s.keyPart == null ? null : decrypt(str(c.json(), "password"), s.keyPart);
        if (password == null || password.length() < 8) {
            c.send(Envelope.refuse("400", "INVALID_PASSWORD", "INVALID_PASSWORD", "The password could not be read; please try again"));
            return false;
        }
        if (password.equals(str(customer, "password"))) {
            c.send(Envelope.refuse("400", "PASSWORD_REUSED", "PASSWORD_REUSED", "The new password must differ from the old one"));
            return false;
        }
        customer.addProperty("password", password);
        customer.addProperty("wrongAttempts", 0);
        System.out.println("  password of " + str(customer, "civilId") + " changed");
        return true;
    }

    /** A field of a form-encoded body (ApiClient.postJsonAsync sends its parameters as a form), or null. */
    static String formField(Router.Call c, String name) throws IOException {
        String ct = c.header("Content-Type");
        if (ct == null || !ct.startsWith("application/x-www-form-urlencoded")) return null;
        for (String pair : c.bodyText().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    // ---- log webhook ----

    static void flockLog(Router.Call c) throws IOException {
        String text = str(c.json(), "text");
        String line = text == null ? c.bodyText() : text;
        try {
            JsonObject o = JsonParser.parseString(line).getAsJsonObject();
            line = o.get("Status") + " " + str(o, "URL") + " civil ID " + str(o, "Civil Id");
        } catch (RuntimeException notJson) {
            line = line.replaceAll("\\s+", " ");
        }
        System.out.println("  [app log] " + (line.length() > 200 ? line.substring(0, 200) + "..." : line));
        JsonObject ok = new JsonObject();
        ok.addProperty("uid", "log-" + Store.nextId());
        c.send(ok);
    }

    // ---- helpers ----

    /** The password text of "v1-" + Base64(AES/CBC/PKCS5Padding), or null when it does not decrypt. */
    static String decrypt(String sent, String keyPart) {
        if (sent == null || !sent.startsWith("v1-")) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec((CIPHER_PREFIX + keyPart).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sent.substring(3))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonArray folio(String key) {
        JsonObject f = Store.file("core").getAsJsonObject("folio");
        return f != null && f.has(key) ? f.getAsJsonArray(key) : new JsonArray();
    }

    /** The folio service's answer form: {"results": [...], "total": n} without the envelope. */
    private static JsonObject plainResults(JsonArray results) {
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("total", results.size());
        o.addProperty("success", true); // the tutorial list reads it
        return o;
    }

    private static JsonObject single(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String randomLetters(int n) {
        StringBuilder k = new StringBuilder();
        for (int i = 0; i < n; i++) k.append((char) ('A' + RANDOM.nextInt(26)));
        return k.toString();
    }

    private static String randomKey(int n) {
        StringBuilder k = new StringBuilder();
        for (int i = 0; i < n; i++) k.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        return k.toString();
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    static double round(double v, int decimals) {
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}

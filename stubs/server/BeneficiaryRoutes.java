// Stand-in for the app's back end: the customer's beneficiaries (list, favourite, enable/disable, name edit) and the three ways of adding one (assisted, quick form, channel wizard), with their bank, branch, agent and form look-ups.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;

import static server.Router.Call.str;

/**
 * J15-J18. The customer's own beneficiaries live in their record in login.json under
 * "beneficiaries" (the remittance part reads the same records): beneficiaryId, name, countryId,
 * currencyId, routingBankId, bankName, accountNumber, relationship, active, and as this part
 * needs them favourite, branchId, branchName, serviceGroup (BANK / CASH / WALLET ...), firstName,
 * secondName, thirdName, mobile, nationality, createdDate. The banks, branches, agents, channels,
 * relations and form definitions are in beneficiaries.json.
 */
public final class BeneficiaryRoutes {
    private BeneficiaryRoutes() { }

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Router r) {
        // J15: list, favourite, enable / disable, name edit and its field rules
        r.post("/api/user/bnfcry/list", BeneficiaryRoutes::list);
        r.get("/api/user/bnfcry/fav", BeneficiaryRoutes::favourites);
        r.post("/api/user/bnfcry/fav", BeneficiaryRoutes::toggleFavourite);
        r.post("/api/user/bnfcry/disable", BeneficiaryRoutes::disable);
        r.post("/api/user/bnfcry/edit", BeneficiaryRoutes::edit);
        r.get("/api/form/fields/bnfcry", BeneficiaryRoutes::nameFields);
        // J16: assisted add (country and currency, names, bank, branch search, account; or a document)
        r.get("/api/meta/bnfcry/ccy", BeneficiaryRoutes::currencies);
        r.post("/api/user/bnfcry/add", BeneficiaryRoutes::addFields);
        r.post("/api/bnfcry/meta/bank/list", BeneficiaryRoutes::banks);
        r.post("/api/bnfcry/meta/bank-branch/list", BeneficiaryRoutes::branches);
        r.get("/api/user/bnfcry/ifsc/search", BeneficiaryRoutes::ifsc);
        r.post("/api/bene/fetch-valid-bene-name", BeneficiaryRoutes::validName);
        r.post("/api/docs/upload/url", BeneficiaryRoutes::uploadUrl);
        r.on("*", "/api/bnfcry/docs/file/{id}", BeneficiaryRoutes::uploadFile);
        r.post("/api/user/bnfcry/upload", BeneficiaryRoutes::documentBene);
        // J18: channel wizard (country, currency, channel and bank; branch and account; personal and
        // contact details; commit with an OTP)
        r.get("/pub/meta/bnfcry/ccy", BeneficiaryRoutes::currencies);
        r.get("/api/meta/bank/list", BeneficiaryRoutes::banks);
        r.post("/api/bnfcry/meta/fields/list", BeneficiaryRoutes::bankFields);
        r.get("/api/meta/bnfcry/accounts/v1", BeneficiaryRoutes::accountTypes);
        r.post("/api/user/bnfcry/account", BeneficiaryRoutes::account);
        r.get("/api/bnfcry/meta/types", c -> c.send(Envelope.ok(dataArray("beneTypes"))));
        r.get("/api/bnfcry/meta/institution_category/list", c -> c.send(Envelope.ok(dataArray("institutionCategories"))));
        r.get("/api/meta/bnfcry/relations", c -> c.send(Envelope.ok(dataArray("relations"))));
        r.on("*", "/api/meta/state/list", BeneficiaryRoutes::states);
        r.on("*", "/pub/meta/state/list", BeneficiaryRoutes::states);
        r.on("*", "/api/meta/district/list", BeneficiaryRoutes::districts);
        r.on("*", "/pub/meta/district/list", BeneficiaryRoutes::districts);
        r.post("/pub/meta/city/list", BeneficiaryRoutes::cities);
        r.post("/pub/meta/town/list", c -> c.send(Envelope.ok(new JsonArray())));
        r.post("/api/user/bnfcry/personal", BeneficiaryRoutes::personal);
        r.post("/api/user/bnfcry/commit", BeneficiaryRoutes::commit);
        // J17: the quick form (sections, steps and fields served from the form state of the session)
        r.post("/api/form/init", BeneficiaryRoutes::formInit);
        r.get("/api/form/fetch-section-meta", c -> c.send(Envelope.ok(formSections())));
        r.post("/api/form/push", BeneficiaryRoutes::formPush);
        r.post("/api/form/pull", BeneficiaryRoutes::formPull);
        r.post("/api/form/validate", BeneficiaryRoutes::formValidate);
        r.get("/api/form/fetch-overview-meta", BeneficiaryRoutes::formOverview);
        r.post("/api/form/submit", BeneficiaryRoutes::formSubmit);
    }

    // ---- the customer's beneficiaries ----

    static JsonArray benes(JsonObject customer) {
        if (!customer.has("beneficiaries")) customer.add("beneficiaries", new JsonArray());
        return customer.getAsJsonArray("beneficiaries");
    }

    /** The beneficiary whose id (idNo, master or relationship sequence id: all the same here) is given. */
    static JsonObject bene(JsonObject customer, String id) {
        return id == null ? null : Store.find(benes(customer), "beneficiaryId", id.trim());
    }

    static JsonObject data() {
        return Store.file("beneficiaries");
    }

    static JsonArray dataArray(String key) {
        return Store.array("beneficiaries", key);
    }

    /** A stored beneficiary in the form the app's BeneficiaryModel reads. */
    static JsonObject model(JsonObject customer, JsonObject b) {
        JsonObject m = new JsonObject();
        String id = str(b, "beneficiaryId");
        m.addProperty("idNo", id);
        m.addProperty("beneficaryMasterSeqId", id);
        m.addProperty("beneficiaryRelationShipSeqId", id);
        m.addProperty("beneficiaryAccountSeqId", id);
        m.addProperty("customerId", str(customer, "customerId"));
        String name = str(b, "name");
        m.addProperty("benificaryName", name);
        String[] parts = name == null ? new String[0] : name.trim().split("\\s+");
        m.addProperty("firstName", b.has("firstName") ? str(b, "firstName") : parts.length > 0 ? parts[0] : "");
        m.addProperty("secondName", b.has("secondName") ? str(b, "secondName") : parts.length > 1 ? parts[parts.length - 1] : "");
        if (b.has("thirdName")) m.addProperty("thirdName", str(b, "thirdName"));
        m.addProperty("benificaryStatusName", b.has("type") ? str(b, "type") : "Individual");
        m.addProperty("benificaryStatusId", "1");
        boolean active = !b.has("active") || b.get("active").getAsBoolean();
        m.addProperty("isActive", active ? "Y" : "D");
        m.addProperty("myFavouriteBene", b.has("favourite") && b.get("favourite").getAsBoolean() ? "Y" : "N");
        String countryId = str(b, "countryId");
        JsonObject country = Store.country(countryId);
        String countryName = country == null ? "" : str(country, "countryName");
        m.addProperty("countryId", countryId);
        m.addProperty("benificaryCountry", countryId);
        m.addProperty("applicationCountryId", "1");
        m.addProperty("countryName", countryName);
        m.addProperty("benificaryBankCountryName", countryName);
        JsonObject cur = Store.currency(str(b, "currencyId"));
        m.addProperty("currencyId", str(b, "currencyId"));
        if (cur != null) {
            m.addProperty("currencyQuoteName", str(cur, "quoteName"));
            m.addProperty("currencyName", str(cur, "currencyName"));
        }
        m.addProperty("bankId", str(b, "routingBankId"));
        m.addProperty("bankName", str(b, "bankName"));
        JsonObject bank = Store.find(dataArray("banks"), "bankId", str(b, "routingBankId"));
        m.addProperty("bankCode", bank == null ? "" : str(bank, "bankCode"));
        m.addProperty("bankShortNames", bank == null ? str(b, "bankName") : str(bank, "bankShortName"));
        m.addProperty("branchId", str(b, "branchId"));
        m.addProperty("bankBranchName", str(b, "branchName"));
        m.addProperty("branchCode", str(b, "branchCode"));
        m.addProperty("branchIfsc", str(b, "branchCode"));
        m.addProperty("accountNumber", str(b, "accountNumber"));
        // a cash beneficiary has no account: null, as the pickers skip only a null part
        m.addProperty("bankAccountNumber", str(b, "accountNumber") == null || str(b, "accountNumber").isEmpty() ? null : str(b, "accountNumber"));
        String group = b.has("serviceGroup") ? str(b, "serviceGroup")
                : str(b, "accountNumber") == null || str(b, "accountNumber").isEmpty() ? "CASH" : "BANK";
        m.addProperty("serviceGroupCode", group);
        m.addProperty("serviceGroupName", group.charAt(0) + group.substring(1).toLowerCase(Locale.ROOT));
        m.addProperty("serviceGroupId", "BANK".equals(group) ? "2" : "1");
        m.addProperty("relationShipName", str(b, "relationship"));
        m.addProperty("relationShipId", str(b, "relationshipId"));
        m.addProperty("nationality", str(b, "nationality"));
        m.addProperty("mobileNumber", str(b, "mobile"));
        if (b.has("createdDate")) m.addProperty("createdDate", str(b, "createdDate"));
        int trnx = 0;
        if (customer.has("transactions")) {
            for (JsonElement t : customer.getAsJsonArray("transactions")) {
                if (id != null && id.equals(str(t.getAsJsonObject(), "beneficiaryId"))) trnx++;
            }
        }
        m.addProperty("totalTrnx", String.valueOf(trnx));
        m.addProperty("noOfRemittance", String.valueOf(trnx));
        m.addProperty("canTransact", active);
        m.addProperty("updateNeeded", false);
        m.add("beneficiaryErrorStatus", new JsonArray()); // no error statuses (the nominee picker reads the list's size)
        m.addProperty("isDom", false);
        m.addProperty("upiBene", "UPI".equals(group));
        m.addProperty("disableEditBene", false);
        m.addProperty("repeatRemitBene", false);
        // the name may be corrected until a beneficiary is marked otherwise ("nameEditable": false)
        m.addProperty("beneNameEdit", !b.has("nameEditable") || b.get("nameEditable").getAsBoolean());
        m.addProperty("creationType", b.has("creationType") ? str(b, "creationType") : "ONLINE");
        return m;
    }

    // ---- J15 ----

    /** Every beneficiary of the customer (active and disabled; the screens filter), newest last. */
    static void list(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonArray out = new JsonArray();
        for (JsonElement e : benes(customer)) out.add(model(customer, e.getAsJsonObject()));
        // an empty list says so in its message (the dashboard shows its general error for an empty list without one)
        c.send(out.size() > 0 ? Envelope.ok(out) : Envelope.of("200", "SUCCESS", "SUCCESS", "You have no beneficiaries yet.", out));
    }

    /** The customer's favourite beneficiaries (GET). */
    static void favourites(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonArray out = new JsonArray();
        for (JsonElement e : benes(customer)) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("favourite") && b.get("favourite").getAsBoolean()) out.add(model(customer, b));
        }
        c.send(Envelope.ok(out));
    }

    /** {beneficaryMasterSeqId, beneRelationShipSeqId}: turns the beneficiary's favourite mark on, or off when it is on. */
    static void toggleFavourite(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject body = body(c);
        JsonObject b = bene(customer, first(str(body, "beneficaryMasterSeqId"), str(body, "beneRelationShipSeqId")));
        if (b == null) {
            c.send(Envelope.refuse("404", "BENEFICIARY_NOT_FOUND", "BENEFICIARY_NOT_FOUND", "No such beneficiary"));
            return;
        }
        boolean now = !(b.has("favourite") && b.get("favourite").getAsBoolean());
        b.addProperty("favourite", now);
        System.out.println("  favourite " + (now ? "on" : "off") + " for " + str(b, "name"));
        JsonObject d = new JsonObject();
        d.addProperty("beneficaryMasterSeqId", str(b, "beneficiaryId"));
        d.addProperty("myFavouriteBene", now ? "Y" : "N");
        c.send(Envelope.ok(d));
    }

    /**
     * {beneficaryMasterSeqId, beneRelationShipSeqId, status: ENABLE | DISABLE, remarks}. First
     * answer: DOTP_REQUIRED with an SMS and an e-mail OTP (meta mOtpPrefix / eOtpPrefix, codes on
     * the console); the app asks for both and posts again with ?mOtp=&eOtp=. Right codes: the
     * status changes, VERIFY_SUCCESS. Wrong: INVALID_OTP (the codes stay valid for another try).
     */
    static void disable(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject body = body(c);
        JsonObject b = bene(customer, first(str(body, "beneficaryMasterSeqId"), str(body, "beneRelationShipSeqId")));
        String status = str(body, "status");
        if (b == null || status == null || !(status.equals("ENABLE") || status.equals("DISABLE"))) {
            c.send(Envelope.refuse("400", "BAD_REQUEST", "BAD_REQUEST", b == null ? "No such beneficiary" : "Status must be ENABLE or DISABLE"));
            return;
        }
        Session s = c.session();
        String key = "bene-status:" + str(b, "beneficiaryId") + ":" + status;
        String[] codes = (String[]) s.attributes.get("bene-otp");
        String mOtp = c.q("mOtp");
        String eOtp = c.q("eOtp");
        if (codes == null || !key.equals(codes[0]) || mOtp == null || eOtp == null) {
            codes = new String[]{key, digits(6), digits(6), letters(3), letters(3)};
            s.attributes.put("bene-otp", codes);
            String mobile = "+" + str(customer, "mobilePrefix") + " " + str(customer, "mobile");
            System.out.println("  [SMS to " + mobile + "] " + codes[3] + "-" + codes[1] + " is your OTP to " + status.toLowerCase(Locale.ROOT) + " " + str(b, "name"));
            System.out.println("  [e-mail to " + str(customer, "email") + "] " + codes[4] + "-" + codes[2] + " is your e-mail OTP to " + status.toLowerCase(Locale.ROOT) + " " + str(b, "name"));
            JsonObject meta = new JsonObject();
            meta.addProperty("mOtpPrefix", codes[3]);
            meta.addProperty("eOtpPrefix", codes[4]);
            c.send(Envelope.withMeta(Envelope.of("200", "DOTP_REQUIRED", "DOTP_REQUIRED", "OTPs have been sent to your mobile and e-mail", null), meta));
            return;
        }
        if (!mOtp.replaceAll("[^0-9]", "").equals(codes[1]) || !eOtp.replaceAll("[^0-9]", "").equals(codes[2])) {
            System.out.println("  wrong OTP for " + key + ": " + mOtp + " / " + eOtp);
            c.send(Envelope.refuse("400", "INVALID_OTP", "INVALID_OTP", "The OTP you entered is not correct"));
            return;
        }
        s.attributes.remove("bene-otp");
        b.addProperty("active", status.equals("ENABLE"));
        System.out.println("  beneficiary " + str(b, "name") + " " + (status.equals("ENABLE") ? "enabled" : "disabled"));
        c.send(Envelope.of("200", "VERIFY_SUCCESS", "VERIFY_SUCCESS", "The beneficiary is " + status.toLowerCase(Locale.ROOT) + "d", new JsonObject()));
    }

    /**
     * {idNo, firstName, secondName, thirdName ..., localFirstName ..., institutionName ...}: the
     * names given replace the stored ones. A name the country's form marks required may not be
     * empty, and Latin names take letters, digits and spaces only.
     */
    static void edit(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject body = body(c);
        JsonObject b = bene(customer, str(body, "idNo"));
        if (b == null) {
            c.send(Envelope.refuse("404", "BENEFICIARY_NOT_FOUND", "BENEFICIARY_NOT_FOUND", "No such beneficiary"));
            return;
        }
        String[][] names = {{"firstName", "BENE_FIRST_NAME"}, {"secondName", "BENE_SECOND_NAME"}, {"thirdName", "BENE_THIRD_NAME"},
                {"fourthName", "BENE_FOURTH_NAME"}, {"fifthName", "BENE_FIFTH_NAME"}};
        JsonArray rules = nameRules(str(b, "countryId"));
        for (String[] n : names) {
            if (!body.has(n[0])) continue;
            String v = str(body, n[0]).trim();
            boolean required = n[0].equals("firstName") || n[0].equals("secondName") || required(rules, n[1]);
            if (v.isEmpty() && required) {
                c.send(Envelope.refuse("400", "INVALID_NAME", "INVALID_NAME", "The " + n[0].replace("Name", " name") + " is required"));
                return;
            }
            if (!v.matches("[a-zA-Z0-9 ]*")) {
                c.send(Envelope.refuse("400", "INVALID_NAME", "INVALID_NAME", "Please enter a valid " + n[0].replace("Name", " name")));
                return;
            }
        }
        // a seeded record holds only its full name: its parts are the first and last words, as the list shows them
        String[] parts = str(b, "name") == null ? new String[0] : str(b, "name").trim().split("\\s+");
        if (!b.has("firstName") && parts.length > 0) b.addProperty("firstName", parts[0]);
        if (!b.has("secondName") && parts.length > 1) b.addProperty("secondName", parts[parts.length - 1]);
        for (String[] n : names) {
            if (body.has(n[0])) b.addProperty(n[0], str(body, n[0]).trim().toUpperCase(Locale.ROOT));
        }
        for (String k : new String[]{"localFirstName", "localSecondName", "localThirdName", "localFourthName", "localFifthName", "institutionName", "institutionNameLocal"}) {
            if (body.has(k)) b.addProperty(k, str(body, k).trim());
        }
        StringBuilder full = new StringBuilder();
        for (String[] n : names) {
            String v = str(b, n[0]);
            if (v != null && !v.isEmpty()) full.append(full.length() > 0 ? " " : "").append(v);
        }
        if (full.length() > 0) b.addProperty("name", full.toString());
        System.out.println("  beneficiary " + str(b, "beneficiaryId") + " renamed " + str(b, "name"));
        c.send(Envelope.of("200", "SUCCESS", "SUCCESS", "The beneficiary's name is updated", new JsonObject()));
    }

    /** ?countryId= (&beneficaryTypeId=): the name fields the country's form has, as EntityModel items. */
    static void nameFields(Router.Call c) throws IOException {
        c.send(Envelope.ok(nameRules(c.q("countryId"))));
    }

    static JsonArray nameRules(String countryId) {
        JsonObject all = data().getAsJsonObject("nameFields");
        JsonArray out = new JsonArray();
        if (all == null) return out;
        JsonArray list = all.has(String.valueOf(countryId)) ? all.getAsJsonArray(String.valueOf(countryId)) : all.getAsJsonArray("default");
        int i = 1;
        for (JsonElement e : list) {
            JsonObject f = e.getAsJsonObject();
            JsonObject field = new JsonObject();
            field.addProperty("name", str(f, "name"));
            field.addProperty("required", f.has("required") && f.get("required").getAsBoolean());
            field.addProperty("type", "TEXT");
            field.addProperty("minLength", 1);
            field.addProperty("maxLength", 35);
            field.add("validationRegex", f.has("validationRegex") ? f.get("validationRegex") : new JsonArray());
            JsonObject entity = new JsonObject();
            entity.addProperty("id", i++);
            entity.addProperty("entityName", "BENEFICIARY");
            entity.add("field", field);
            out.add(entity);
        }
        return out;
    }

    static boolean required(JsonArray rules, String name) {
        for (JsonElement e : rules) {
            JsonObject f = e.getAsJsonObject().getAsJsonObject("field");
            if (name.equals(str(f, "name"))) return f.get("required").getAsBoolean();
        }
        return false;
    }

    // ---- J16 ----

    /** ?countryId=: the currencies that country's beneficiaries are paid in (core.json), as CurrencyModel items. */
    static void currencies(Router.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.currencies()) {
            JsonObject cur = e.getAsJsonObject();
            if (c.q("countryId") == null || c.q("countryId").equals(str(cur, "countryId"))) out.add(cur);
        }
        c.send(Envelope.ok(out));
    }

    /** The session's beneficiary being added: field name to value object, under its beneAddSessionId. */
    @SuppressWarnings("unchecked")
    static JsonObject draft(Router.Call c, String id, boolean make) {
        java.util.Map<String, JsonObject> drafts = (java.util.Map<String, JsonObject>) c.session().attributes
                .computeIfAbsent("bene-drafts", k -> new java.util.HashMap<String, JsonObject>());
        JsonObject d = id == null ? null : drafts.get(id);
        if (d == null && make) {
            id = "BAS" + Store.nextId();
            d = new JsonObject();
            d.addProperty("beneAddSessionId", id);
            d.add("fields", new JsonObject());
            drafts.put(id, d);
        }
        return d;
    }

    /**
     * An array of {beneAddSessionId, field, final, value:{id, code, name, value}}. Without a known
     * session id a new draft starts. Each field is checked and kept in the draft; the answer
     * carries the draft's beneAddSessionId (and errorResp {code, message} for a refused value).
     * An item with final true turns the draft into a beneficiary of the customer.
     */
    static void addFields(Router.Call c) throws IOException {
        JsonArray items = c.jsonArray();
        String sid = null;
        for (JsonElement e : items) if (e.isJsonObject()) sid = first(sid, str(e.getAsJsonObject(), "beneAddSessionId"));
        JsonObject d = draft(c, sid, true);
        JsonObject fields = d.getAsJsonObject("fields");
        JsonObject answer = new JsonObject();
        answer.addProperty("beneAddSessionId", str(d, "beneAddSessionId"));
        boolean fin = false;
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            JsonObject item = e.getAsJsonObject();
            fin |= item.has("final") && item.get("final").getAsBoolean();
            String field = str(item, "field");
            if (field == null || !item.has("value") || !item.get("value").isJsonObject()) continue;
            JsonObject value = item.getAsJsonObject("value");
            String error = checkField(fields, field, value);
            if (error != null) {
                JsonObject err = new JsonObject();
                err.addProperty("code", error.contains(":") ? error : "INVALID_" + field);
                err.addProperty("message", error.contains(":") ? "The account number should have " + error.split(":")[1] + " digits" : error);
                answer.add("errorResp", err);
                System.out.println("  add " + str(d, "beneAddSessionId") + ": " + field + " refused: " + err.get("message").getAsString());
                c.send(Envelope.ok(answer));
                return;
            }
            fields.add(field, value);
        }
        System.out.println("  add " + str(d, "beneAddSessionId") + ": fields " + fields.keySet() + (fin ? " (final)" : ""));
        if (fin) {
            JsonObject b = commitDraft(c.customer(), fields, "ASSISTED");
            if (b == null) {
                c.send(Envelope.refuse("400", "INCOMPLETE", "INCOMPLETE", "Country, currency, name and bank are needed"));
                return;
            }
            answer.addProperty("beneficiaryId", str(b, "beneficiaryId"));
        }
        c.send(Envelope.ok(answer));
    }

    /** Null when the value fits the field, else the message (or INVALID_BANK_ACCOUNT_NUM_LENGTH:n). */
    static String checkField(JsonObject fields, String field, JsonObject value) {
        String v = str(value, "value");
        switch (field) {
            case "BENE_FIRST_NAME":
            case "BENE_SECOND_NAME":
                return v == null || !v.trim().matches("[A-Za-z ]{2,35}") ? "Please enter a valid name (letters only)" : null;
            case "BENE_MOBILE":
                return v != null && !v.isEmpty() && !v.matches("[0-9]{7,15}") ? "Please enter a valid mobile number" : null;
            case "ACCOUNT_NUMBER": {
                JsonObject bankValue = fields.has("BANK") ? fields.getAsJsonObject("BANK") : null;
                JsonObject bank = bankValue == null ? null : Store.find(dataArray("banks"), "bankId", str(bankValue, "id"));
                int len = bank != null && bank.has("accountLength") ? bank.get("accountLength").getAsInt() : 0;
                if (v == null || !v.matches("[0-9A-Za-z]{6,34}")) return "Please enter a valid account number";
                return len > 0 && v.length() != len ? "INVALID_BANK_ACCOUNT_NUM_LENGTH:" + len : null;
            }
            default:
                return null;
        }
    }

    /** Makes the customer's beneficiary from the kept fields (COUNTRY, CURRENCY, names, BANK, BANK_BRANCH, ACCOUNT_NUMBER ...). */
    static JsonObject commitDraft(JsonObject customer, JsonObject fields, String creationType) {
        String country = idOf(fields, "COUNTRY");
        String currency = idOf(fields, "CURRENCY");
        String firstName = valueOf(fields, "BENE_FIRST_NAME");
        String secondName = valueOf(fields, "BENE_SECOND_NAME");
        if (country == null || firstName == null) return null;
        JsonObject b = new JsonObject();
        b.addProperty("beneficiaryId", String.valueOf(Store.nextId()));
        b.addProperty("firstName", firstName.trim().toUpperCase(Locale.ROOT));
        b.addProperty("secondName", secondName == null ? "" : secondName.trim().toUpperCase(Locale.ROOT));
        b.addProperty("name", (firstName.trim() + (secondName == null ? "" : " " + secondName.trim())).toUpperCase(Locale.ROOT));
        b.addProperty("countryId", country);
        if (currency == null) {
            for (JsonElement e : Store.currencies()) if (country.equals(str(e.getAsJsonObject(), "countryId"))) currency = str(e.getAsJsonObject(), "currencyId");
        }
        if (currency != null) b.addProperty("currencyId", Integer.parseInt(currency));
        String bankId = idOf(fields, "BANK");
        JsonObject bank = Store.find(dataArray("banks"), "bankId", bankId);
        if (bank != null) {
            b.addProperty("routingBankId", bank.get("bankId").getAsInt());
            b.addProperty("bankName", str(bank, "bankFullName"));
        }
        JsonObject branch = Store.find(dataArray("branches"), "branchId", idOf(fields, "BANK_BRANCH"));
        if (branch != null) {
            b.addProperty("branchId", str(branch, "branchId"));
            b.addProperty("branchName", str(branch, "branchFullName"));
            b.addProperty("branchCode", str(branch, "branchCode"));
        }
        b.addProperty("accountNumber", valueOf(fields, "ACCOUNT_NUMBER") == null ? "" : valueOf(fields, "ACCOUNT_NUMBER"));
        String channel = first(str(fields.getAsJsonObject("CHANNEL"), "code"), valueOf(fields, "CHANNEL"));
        if (channel != null) b.addProperty("serviceGroup", channel.toUpperCase(Locale.ROOT));
        if (valueOf(fields, "BENE_MOBILE") != null) b.addProperty("mobile", valueOf(fields, "BENE_MOBILE"));
        b.addProperty("relationship", first(str(fields.getAsJsonObject("RELATIONSHIP"), "name"), "OTHER"));
        b.addProperty("active", true);
        b.addProperty("favourite", false);
        b.addProperty("creationType", creationType);
        b.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
        benes(customer).add(b);
        System.out.println("  beneficiary " + str(b, "beneficiaryId") + " " + str(b, "name") + " added (" + creationType + ")");
        return b;
    }

    static String idOf(JsonObject fields, String field) {
        JsonObject v = fields.has(field) && fields.get(field).isJsonObject() ? fields.getAsJsonObject(field) : null;
        return v == null ? null : first(str(v, "id"), str(v, "value"));
    }

    static String valueOf(JsonObject fields, String field) {
        JsonObject v = fields.has(field) && fields.get(field).isJsonObject() ? fields.getAsJsonObject(field) : null;
        return v == null ? null : first(str(v, "value"), str(v, "name"));
    }

    /** {countryId, currencyId, serviceGroupId}: the country's banks (of that channel), as BeneBankModel items. */
    static void banks(Router.Call c) throws IOException {
        JsonObject q = body(c);
        String country = first(str(q, "countryId"), c.q("countryId"));
        String group = first(str(q, "serviceGroupId"), c.q("serviceGroupId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : dataArray("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (country != null && !country.equals(str(bank, "countryId"))) continue;
            if (group != null && !channelsOf(bank).contains(group.equals("1") ? "CASH" : group.equals("2") ? "BANK" : group)) continue;
            out.add(bankModel(bank));
        }
        c.send(Envelope.ok(out));
    }

    static java.util.List<String> channelsOf(JsonObject bank) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (bank.has("channels")) for (JsonElement ch : bank.getAsJsonArray("channels")) out.add(ch.getAsString());
        return out;
    }

    static JsonObject bankModel(JsonObject bank) {
        JsonObject m = new JsonObject();
        m.addProperty("bankId", str(bank, "bankId"));
        m.addProperty("bankCode", str(bank, "bankCode"));
        m.addProperty("bankFullName", str(bank, "bankFullName"));
        m.addProperty("bankShortName", str(bank, "bankShortName"));
        m.addProperty("bankCountryId", str(bank, "countryId"));
        m.addProperty("acccountNoRequired", true);
        m.addProperty("acccountNoRender", true);
        m.addProperty("ibanRequired", false);
        m.addProperty("ibanRender", false);
        m.addProperty("accountNoValidationRegex", "^[0-9A-Za-z]{6,34}$");
        JsonArray keys = new JsonArray();
        keys.add(str(bank, "bankShortName"));
        for (String w : str(bank, "bankFullName").split(" ")) keys.add(w);
        m.add("searchKeywords", keys);
        return m;
    }

    /** {bankId, branchName, countryId, currencyId}: the bank's branches whose name, city or code contains the words typed. */
    static void branches(Router.Call c) throws IOException {
        JsonObject q = body(c);
        String bankId = first(str(q, "bankId"), c.q("bankId"));
        String words = first(str(q, "branchName"), c.q("branchName"));
        JsonArray out = new JsonArray();
        for (JsonElement e : dataArray("branches")) {
            JsonObject br = e.getAsJsonObject();
            if (bankId != null && !bankId.equals(str(br, "bankId"))) continue;
            String hay = (str(br, "branchFullName") + " " + str(br, "city") + " " + str(br, "branchCode")).toLowerCase(Locale.ROOT);
            if (words != null && !hay.contains(words.trim().toLowerCase(Locale.ROOT))) continue;
            // the search form's code fields narrow it further (IFSC or routing number: the branch code)
            String code = first(str(q, "ifscCode"), str(q, "routingNumber"));
            if (code != null && !str(br, "branchCode").toLowerCase(Locale.ROOT).contains(code.trim().toLowerCase(Locale.ROOT))) continue;
            if (str(q, "swift") != null && !str(br, "swift").equalsIgnoreCase(str(q, "swift").trim())) continue;
            out.add(branchModel(br));
        }
        String code = first(str(q, "ifscCode"), str(q, "routingNumber"), str(q, "swift"));
        System.out.println("  branches of bank " + bankId + (words == null ? "" : " matching '" + words + "'") + (code == null ? "" : " with code " + code) + ": " + out.size());
        c.send(Envelope.ok(out));
    }

    static JsonObject branchModel(JsonObject br) {
        JsonObject m = new JsonObject();
        m.addProperty("bankBranchId", br.get("branchId").getAsLong());
        m.addProperty("bankId", str(br, "bankId"));
        m.addProperty("branchCode", str(br, "branchCode"));
        m.addProperty("ifscCode", str(br, "branchCode"));
        m.addProperty("routingNumber", str(br, "branchCode"));
        m.addProperty("swift", str(br, "swift"));
        m.addProperty("branchFullName", str(br, "branchFullName"));
        m.addProperty("cityName", str(br, "city"));
        m.addProperty("stateName", str(br, "state"));
        m.addProperty("address1", str(br, "branchFullName") + ", " + str(br, "city"));
        return m;
    }

    /** ?ifscCode=: the branch with that code (and its bank), or BRANCH_NOT_FOUND. */
    static void ifsc(Router.Call c) throws IOException {
        JsonObject br = Store.find(dataArray("branches"), "branchCode", c.q("ifscCode") == null ? null : c.q("ifscCode").trim());
        if (br == null) {
            c.send(Envelope.refuse("404", "BRANCH_NOT_FOUND", "BRANCH_NOT_FOUND", "No branch has the code " + c.q("ifscCode")));
            return;
        }
        JsonObject m = branchModel(br);
        JsonObject bank = Store.find(dataArray("banks"), "bankId", str(br, "bankId"));
        if (bank != null) {
            m.add("bank", bankModel(bank));
            m.addProperty("bankFullName", str(bank, "bankFullName"));
        }
        c.send(Envelope.ok(m));
    }

    /** The names as the bank's records would hold them: letters and spaces, upper case; a name with other characters is refused. */
    static void validName(Router.Call c) throws IOException {
        JsonObject q = body(c);
        JsonObject out = new JsonObject();
        for (String k : q.keySet()) {
            String v = str(q, k);
            if (k.toLowerCase(Locale.ROOT).contains("name") && v != null) {
                if (!v.trim().matches("[A-Za-z ]*")) {
                    c.send(Envelope.refuse("400", "INVALID_NAME", "INVALID_NAME", "The name may hold letters and spaces only"));
                    return;
                }
                out.addProperty(k, v.trim().toUpperCase(Locale.ROOT));
            }
        }
        out.addProperty("nameMatched", true);
        // With an account ({bankId, beneAccountNumber}), the bank's record names its holder.
        if (str(q, "beneAccountNumber") != null) {
            JsonObject held = null;
            for (JsonElement e : dataArray("bankAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "bankId").equals(str(q, "bankId")) && str(a, "accountNumber").equals(str(q, "beneAccountNumber").trim())) held = a;
            }
            out.addProperty("firstName", held == null ? "" : str(held, "firstName").toUpperCase(Locale.ROOT));
            out.addProperty("lastName", held == null ? "" : str(held, "lastName").toUpperCase(Locale.ROOT));
            out.addProperty("accountHolderName", held == null ? "" : (str(held, "firstName") + " " + str(held, "lastName")).toUpperCase(Locale.ROOT));
            out.addProperty("isNameMatched", held != null);
            System.out.println("  account holder of " + str(q, "beneAccountNumber") + ": " + (held == null ? "not known" : str(out, "accountHolderName")));
        }
        c.send(Envelope.ok(out));
    }

    /** Where the next document goes: an upload address on this server and the file's id. */
    static void uploadUrl(Router.Call c) throws IOException {
        String id = String.valueOf(Store.nextId());
        JsonObject d = new JsonObject();
        d.addProperty("dmsFileId", id);
        d.addProperty("uploadUrl", "http://" + c.header("Host") + "/api/bnfcry/docs/file/" + id);
        d.addProperty("documentType", "BENE_DOCUMENT");
        d.addProperty("documentTypeDesc", "Beneficiary bank details");
        c.send(Envelope.ok(d));
    }

    /** The uploaded document's bytes, kept by id for the beneficiary request that names it. */
    @SuppressWarnings("unchecked")
    static void uploadFile(Router.Call c) throws IOException {
        byte[] bytes = c.bodyBytes();
        java.util.Map<String, Integer> docs = (java.util.Map<String, Integer>) c.session().attributes
                .computeIfAbsent("bene-docs", k -> new java.util.HashMap<String, Integer>());
        docs.put(c.param("id"), bytes.length);
        System.out.println("  document " + c.param("id") + " received, " + bytes.length + " bytes");
        JsonObject d = new JsonObject();
        d.addProperty("dmsFileId", c.param("id"));
        d.addProperty("size", bytes.length);
        c.send(Envelope.ok(d));
    }

    /**
     * {dmsFileId, note, countryId, currencyId}: a beneficiary whose bank details are in the
     * uploaded document. The note names the beneficiary; the branch staff complete the rest, so
     * it is kept as an assisted beneficiary with its bank "details under review".
     */
    @SuppressWarnings("unchecked")
    static void documentBene(Router.Call c) throws IOException {
        JsonObject q = body(c);
        java.util.Map<String, Integer> docs = (java.util.Map<String, Integer>) c.session().attributes.get("bene-docs");
        String file = str(q, "dmsFileId");
        if (docs == null || file == null || !docs.containsKey(file)) {
            c.send(Envelope.refuse("400", "DOCUMENT_MISSING", "DOCUMENT_MISSING", "The document was not received"));
            return;
        }
        String note = str(q, "note") == null ? "" : str(q, "note").trim();
        JsonObject fields = new JsonObject();
        fields.add("COUNTRY", idValue(str(q, "countryId")));
        if (str(q, "currencyId") != null && !str(q, "currencyId").isEmpty()) fields.add("CURRENCY", idValue(str(q, "currencyId")));
        String[] words = note.isEmpty() ? new String[]{"BENEFICIARY"} : note.split("\\s+", 2);
        fields.add("BENE_FIRST_NAME", textValue(words[0]));
        if (words.length > 1) fields.add("BENE_SECOND_NAME", textValue(words[1]));
        JsonObject b = commitDraft(c.customer(), fields, "ASSISTED_DOCUMENT");
        if (b == null) {
            c.send(Envelope.refuse("400", "INCOMPLETE", "INCOMPLETE", "Country is needed"));
            return;
        }
        b.addProperty("bankName", "DETAILS UNDER REVIEW");
        b.addProperty("documentId", file);
        JsonObject d = new JsonObject();
        d.addProperty("beneficiaryId", str(b, "beneficiaryId"));
        c.send(Envelope.ok(d));
    }

    static JsonObject idValue(String id) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        return v;
    }

    static JsonObject textValue(String text) {
        JsonObject v = new JsonObject();
        v.addProperty("value", text);
        return v;
    }

    // ---- J18: the channel wizard ----

    /** {countryId, currencyId, fieldNames, serviceGroupId}: how the country's bank form shows SWIFT, IFSC, routing number. */
    static void bankFields(Router.Call c) throws IOException {
        JsonObject q = body(c);
        JsonObject rules = data().has("bankFields") ? data().getAsJsonObject("bankFields") : new JsonObject();
        JsonObject country = rules.has(str(q, "countryId")) ? rules.getAsJsonObject(str(q, "countryId")) : new JsonObject();
        JsonArray out = new JsonArray();
        if (q.has("fieldNames")) {
            for (JsonElement e : q.getAsJsonArray("fieldNames")) {
                String name = e.getAsString();
                String how = str(country, name);
                JsonObject f = new JsonObject();
                f.addProperty("fieldName", name);
                f.addProperty("fieldDescription", name.replace('_', ' '));
                f.addProperty("render", how != null);
                f.addProperty("required", "required".equals(how));
                f.addProperty("mandatory", "required".equals(how));
                out.add(f);
            }
        }
        c.send(Envelope.ok(out));
    }

    static void accountTypes(Router.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : dataArray("accountTypes")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("countryId", c.q("countryId"));
            out.add(t);
        }
        c.send(Envelope.ok(out));
    }

    /** The wizard's beneficiary of this session: its account step, then its personal step. */
    static JsonObject wizard(Router.Call c) {
        return (JsonObject) c.session().attributes.computeIfAbsent("bene-wizard", k -> new JsonObject());
    }

    /**
     * The account step. A bank channel: {bankAccountNumber, bankAccountTypeId, bankBranchId,
     * bankId, beneficaryCountryId, currencyId, serviceGroupId, swiftCode, ibanNumber,
     * routingNumber}: the branch must be the bank's, the account number the bank's form (and not
     * one the customer already has at that bank). Cash: {serviceProviderId, serviceProviderBranchId,
     * bankId (the agent), currencyId, serviceGroupId, beneficaryCountryId}.
     */
    static void account(Router.Call c) throws IOException {
        JsonObject q = body(c);
        JsonObject customer = c.customer();
        String country = str(q, "beneficaryCountryId");
        JsonObject bank = Store.find(dataArray("banks"), "bankId", str(q, "bankId"));
        JsonObject w = new JsonObject();
        w.addProperty("countryId", country);
        w.addProperty("currencyId", str(q, "currencyId"));
        w.addProperty("serviceGroupId", str(q, "serviceGroupId"));
        if (q.has("bankAccountNumber") || q.has("bankBranchId") && !q.has("serviceProviderId")) {
            JsonObject branch = Store.find(dataArray("branches"), "branchId", str(q, "bankBranchId"));
            if (bank == null || !str(bank, "countryId").equals(country)) {
                c.send(Envelope.refuse("400", "INVALID_BANK", "INVALID_BANK", "Please select a bank of the beneficiary's country"));
                return;
            }
            if (branch == null || !str(branch, "bankId").equals(str(bank, "bankId"))) {
                c.send(Envelope.refuse("400", "INVALID_BRANCH", "INVALID_BRANCH", "Please select a branch of " + str(bank, "bankFullName")));
                return;
            }
            String account = str(q, "bankAccountNumber") == null ? "" : str(q, "bankAccountNumber").trim();
            int len = bank.has("accountLength") ? bank.get("accountLength").getAsInt() : 0;
            if (!account.matches("[0-9A-Za-z]{6,34}") || len > 0 && account.length() != len) {
                System.out.println("  account " + account + " refused for " + str(bank, "bankShortName"));
                c.send(Envelope.refuse("400", "INVALID_BANK_ACCOUNT_NUM_LENGTH", "INVALID_BANK_ACCOUNT_NUM_LENGTH:" + (len > 0 ? len : 6) + ":34",
                        "The account number is not valid for " + str(bank, "bankFullName")));
                return;
            }
            for (JsonElement e : benes(customer)) {
                JsonObject b = e.getAsJsonObject();
                if (account.equalsIgnoreCase(str(b, "accountNumber")) && str(bank, "bankId").equals(str(b, "routingBankId"))) {
                    c.send(Envelope.refuse("400", "DUPLICATE_BENE_BANK_ACCOUNT", "DUPLICATE_BENE_BANK_ACCOUNT", "You already have a beneficiary with this account"));
                    return;
                }
            }
            w.addProperty("bankId", str(bank, "bankId"));
            w.addProperty("branchId", str(branch, "branchId"));
            w.addProperty("accountNumber", account);
            w.addProperty("accountTypeId", str(q, "bankAccountTypeId"));
            w.addProperty("serviceGroup", "BANK");
            System.out.println("  wizard account: " + str(bank, "bankShortName") + " / " + str(branch, "branchFullName") + " / " + account);
        } else {
            if (bank == null || str(q, "serviceProviderId") == null) {
                c.send(Envelope.refuse("400", "INVALID_AGENT", "INVALID_AGENT", "Please select the service provider and the agent"));
                return;
            }
            w.addProperty("bankId", str(bank, "bankId"));
            w.addProperty("branchId", str(q, "serviceProviderBranchId"));
            w.addProperty("serviceGroup", "CASH");
            System.out.println("  wizard cash pick-up: agent " + str(bank, "bankShortName") + " branch " + str(q, "serviceProviderBranchId"));
        }
        c.session().attributes.put("bene-wizard", w);
        c.send(Envelope.ok(w));
    }

    static void states(Router.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : dataArray("states")) {
            JsonObject st = e.getAsJsonObject();
            if (c.q("countryId") != null && !c.q("countryId").equals(str(st, "countryId"))) continue;
            JsonObject m = st.deepCopy();
            m.addProperty("stateIdStr", str(st, "stateId"));
            m.addProperty("languageId", "1");
            out.add(m);
        }
        c.send(Envelope.ok(out));
    }

    static void districts(Router.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : dataArray("districts")) {
            JsonObject d = e.getAsJsonObject();
            if (c.q("stateId") == null || c.q("stateId").equals(str(d, "stateId"))) out.add(d);
        }
        c.send(Envelope.ok(out));
    }

    static void cities(Router.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : dataArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (c.q("districtId") != null && !c.q("districtId").equals(str(city, "districtId"))) continue;
            JsonObject m = city.deepCopy();
            m.addProperty("idNoStr", str(city, "idNo"));
            out.add(m);
        }
        c.send(Envelope.ok(out));
    }

    /**
     * The personal step (BenePersonalDetail: names, relationsId, nationality, countryId, stateId,
     * districtId, cityId, countryTelCode, mobileNumber ...): needs the account step first; names
     * take letters and spaces; the mobile number has the length of its country's numbers.
     */
    static void personal(Router.Call c) throws IOException {
        JsonObject q = body(c);
        JsonObject w = (JsonObject) c.session().attributes.get("bene-wizard");
        if (w == null || !w.has("bankId")) {
            c.send(Envelope.refuse("400", "BENE_ACCOUNT_MISSING", "BENE_ACCOUNT_MISSING", "Please enter the bank or cash details first"));
            return;
        }
        for (String k : new String[]{"firstName", "secondName", "thirdName", "fourthName", "fifthName"}) {
            String v = str(q, k);
            if (v != null && !v.trim().matches("[A-Za-z ]*")) {
                c.send(Envelope.refuse("400", "INVALID_NAME", "INVALID_NAME", "The names may hold letters and spaces only"));
                return;
            }
        }
        if (str(q, "firstName") == null || str(q, "firstName").trim().isEmpty()) {
            c.send(Envelope.refuse("400", "INVALID_NAME", "INVALID_NAME", "Please enter the first name"));
            return;
        }
        String mobile = str(q, "mobileNumber") == null ? "" : str(q, "mobileNumber").trim();
        JsonObject country = Store.country(first(str(q, "countryId"), str(w, "countryId")));
        String len = country == null ? null : str(country, "countryMobileLength");
        if (!mobile.isEmpty() && len != null && !String.valueOf(mobile.length()).equals(len)) {
            System.out.println("  mobile " + mobile + " refused: " + len + " digits wanted");
            c.send(Envelope.refuse("400", "VALIDATION_LENGTH_MOBILE", "VALIDATION_LENGTH_MOBILE:" + len,
                    "Length of Mobile number should be " + len + " digits"));
            return;
        }
        w.add("personal", q);
        System.out.println("  wizard personal: " + str(q, "firstName") + " " + first(str(q, "secondName"), "") + ", mobile " + mobile);
        c.send(Envelope.ok(w));
    }

    /**
     * The commit: first CONTACT_TYPE_REQUIRED (the customer's verified mobile and e-mail, masked),
     * then with {contactType} an OTP to that channel, then with the OTP the beneficiary is made
     * from the account and personal steps and shows in the next list.
     */
    static void commit(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject w = (JsonObject) c.session().attributes.get("bene-wizard");
        if (w == null || !w.has("personal")) {
            c.send(Envelope.refuse("400", "BENE_DETAILS_MISSING", "BENE_DETAILS_MISSING", "Please enter the beneficiary's details first"));
            return;
        }
        JsonObject auth = c.authParams();
        String purpose = "adding a beneficiary";
        if (str(auth, "contactType") == null && first(str(auth, "mOtp"), str(auth, "eOtp"), str(auth, "otp")) == null) {
            JsonArray meta = new JsonArray();
            String mobile = str(customer, "mobile");
            JsonObject sms = new JsonObject();
            sms.addProperty("contactType", "SMS");
            sms.addProperty("maskedValue", "+" + str(customer, "mobilePrefix") + " " + mobile.substring(0, 2) + "****" + mobile.substring(mobile.length() - 2));
            sms.addProperty("verified", true);
            meta.add(sms);
            c.send(Envelope.withMeta(Envelope.of("200", "CONTACT_TYPE_REQUIRED", "CONTACT_TYPE_REQUIRED", "Where shall we send the OTP?", null), meta));
            return;
        }
        if (!c.session().requireOtp(c, purpose, customer)) return;
        c.session().stepsDone(purpose);
        JsonObject p = w.getAsJsonObject("personal");
        JsonObject fields = new JsonObject();
        fields.add("COUNTRY", idValue(str(w, "countryId")));
        if (str(w, "currencyId") != null) fields.add("CURRENCY", idValue(str(w, "currencyId")));
        fields.add("BENE_FIRST_NAME", textValue(str(p, "firstName")));
        String second = String.join(" ", java.util.Arrays.stream(new String[]{str(p, "secondName"), str(p, "thirdName")})
                .filter(x -> x != null && !x.trim().isEmpty()).map(String::trim).toArray(String[]::new));
        if (!second.isEmpty()) fields.add("BENE_SECOND_NAME", textValue(second));
        fields.add("BANK", idValue(str(w, "bankId")));
        if (str(w, "branchId") != null) fields.add("BANK_BRANCH", idValue(str(w, "branchId")));
        if (str(w, "accountNumber") != null) fields.add("ACCOUNT_NUMBER", textValue(str(w, "accountNumber")));
        if (str(p, "mobileNumber") != null && !str(p, "mobileNumber").isEmpty()) fields.add("BENE_MOBILE", textValue(str(p, "mobileNumber")));
        JsonObject channel = new JsonObject();
        channel.addProperty("code", str(w, "serviceGroup"));
        fields.add("CHANNEL", channel);
        JsonObject rel = Store.find(dataArray("relations"), "relationsId", str(p, "relationsId"));
        if (rel != null) {
            JsonObject r = new JsonObject();
            r.addProperty("name", str(rel, "localRelationsDesc"));
            fields.add("RELATIONSHIP", r);
        }
        JsonObject b = commitDraft(customer, fields, "CHANNEL");
        if (b == null) {
            c.send(Envelope.refuse("400", "INCOMPLETE", "INCOMPLETE", "The beneficiary's details are incomplete"));
            return;
        }
        if (str(p, "relationsId") != null) b.addProperty("relationshipId", str(p, "relationsId"));
        if (str(p, "nationality") != null) {
            JsonObject nat = Store.country(str(p, "nationality"));
            b.addProperty("nationality", nat == null ? str(p, "nationality") : str(nat, "nationality"));
        }
        c.session().attributes.remove("bene-wizard");
        c.send(Envelope.ok(added(b, str(w, "countryId"), str(w, "currencyId"), str(w, "serviceGroup"))));
    }

    /** What the app reads after a beneficiary is committed: its id, account country and currency, channel and limits. */
    static JsonObject added(JsonObject b, String countryId, String currencyId, String channel) {
        JsonObject d = new JsonObject();
        d.addProperty("beneficaryRelationSeqId", str(b, "beneficiaryId"));
        JsonObject acc = new JsonObject();
        acc.addProperty("beneficaryCountryId", countryId);
        acc.addProperty("currencyId", currencyId);
        d.add("beneAccountModel", acc);
        d.addProperty("_message_type", "CASH".equals(channel) ? "CASH" : "BANK");
        d.addProperty("beneNewTrnxTimeLimit", "24 hours");
        d.addProperty("beneTransactionAmountLimit", "300");
        d.addProperty("beneChannelAmountLimit", "1000");
        return d;
    }

    // ---- J17: the quick form ----

    static final String[] SECTIONS = {"ADDBENE_SECTION_1", "ADDBENE_SECTION_2", "ADDBENE_SECTION_3"};

    /** The quick form's values of this session: field name to {id, code, name, value}. */
    static JsonObject form(Router.Call c) {
        return (JsonObject) c.session().attributes.computeIfAbsent("quick-form", k -> new JsonObject());
    }

    static void formInit(Router.Call c) throws IOException {
        c.session().attributes.put("quick-form", new JsonObject());
        c.send(Envelope.ok(new JsonObject()));
    }

    static JsonArray formSections() {
        JsonArray out = new JsonArray();
        for (int i = 0; i < SECTIONS.length; i++) {
            JsonObject sec = new JsonObject();
            sec.addProperty("name", SECTIONS[i]);
            sec.addProperty("order", i + 1);
            sec.addProperty("last", i == SECTIONS.length - 1);
            out.add(sec);
        }
        return out;
    }

    static JsonObject option(int id, String code, String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    static JsonObject field(String name, String type, String label, String section, JsonObject values) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("type", type);
        f.addProperty("label", label);
        f.addProperty("required", true);
        f.addProperty("editable", true);
        f.addProperty("section", section);
        if (values.has(name)) f.add("defaultValue", values.get(name));
        return f;
    }

    static JsonObject regex(JsonObject f, String key, String perChar) {
        JsonArray a = new JsonArray();
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        r.addProperty("value", perChar);
        r.addProperty("description", key);
        a.add(r);
        f.add("validationRegex", a);
        return f;
    }

    static JsonObject step(String name, String label, boolean last, JsonObject... fields) {
        JsonObject st = new JsonObject();
        st.addProperty("step", name);
        st.addProperty("label", label);
        st.addProperty("last", last);
        JsonArray fs = new JsonArray();
        for (JsonObject f : fields) fs.add(f);
        st.add("fields", fs);
        return st;
    }

    /** The banks (or cash agents) of the chosen country and channel, as options. */
    static JsonArray bankOptions(JsonObject values) {
        JsonArray out = new JsonArray();
        String country = idOf(values, "COUNTRY");
        String channel = values.has("SERVICE_GROUP") ? str(values.getAsJsonObject("SERVICE_GROUP"), "code") : null;
        for (JsonElement e : dataArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b, "countryId").equals(country) || channel != null && !channelsOf(b).contains(channel)) continue;
            out.add(option(b.get("bankId").getAsInt(), str(b, "bankCode"), str(b, "bankFullName"), str(b, "bankId")));
        }
        return out;
    }

    static JsonArray branchOptions(JsonObject values) {
        JsonArray out = new JsonArray();
        String bank = idOf(values, "BANK");
        for (JsonElement e : dataArray("branches")) {
            JsonObject br = e.getAsJsonObject();
            if (str(br, "bankId").equals(bank)) out.add(option(br.get("branchId").getAsInt(), str(br, "branchCode"), str(br, "branchFullName"), str(br, "branchId")));
        }
        return out;
    }

    /** The steps of a section as far as the values reach: a choice opens the step that follows it. */
    static JsonArray formSteps(String section, JsonObject values) {
        JsonArray steps = new JsonArray();
        if (section.equals(SECTIONS[0])) {
            JsonObject country = field("COUNTRY", "OPTION", "Country", section, values);
            country.addProperty("placeholder", "Country");
            steps.add(step("COUNTRY", "Country and currency", false, country, field("CURRENCY", "OPTION", "Currency", section, values)));
        } else if (section.equals(SECTIONS[1])) {
            JsonObject sg = field("SERVICE_GROUP", "OPTION_RADIO", "How will the money be received?", section, values);
            JsonArray opts = new JsonArray();
            JsonObject country = Store.country(idOf(values, "COUNTRY"));
            if (country != null && country.has("supportedServiceGroup")) {
                for (JsonElement e : country.getAsJsonArray("supportedServiceGroup")) {
                    JsonObject g = e.getAsJsonObject();
                    opts.add(option(g.get("serviceGroupMasterId").getAsInt(), str(g, "serviceGroupShortDesc"), str(g, "serviceGroupDesc"), str(g, "serviceGroupShortDesc")));
                }
            }
            sg.add("options", opts);
            steps.add(step("SERVICE_GROUP", "Channel", false, sg));
            if (values.has("SERVICE_GROUP")) {
                boolean cash = "CASH".equals(str(values.getAsJsonObject("SERVICE_GROUP"), "code"));
                JsonObject bank = field("BANK", "OPTION", cash ? "Cash pick-up agent" : "Bank", section, values);
                bank.add("options", bankOptions(values));
                bank.addProperty("searchPlaceholder", cash ? "Search agent" : "Search bank");
                steps.add(step("BANK", cash ? "Agent" : "Bank", false, bank));
                if (values.has("BANK")) {
                    JsonObject branch = field("BANK_BRANCH", "OPTION", cash ? "Pick-up location" : "Branch", section, values);
                    branch.add("options", branchOptions(values));
                    branch.addProperty("searchPlaceholder", "Search branch");
                    steps.add(step("BANK_BRANCH", "Branch", true, branch));
                }
            }
        } else if (section.equals(SECTIONS[2])) {
            boolean cash = values.has("SERVICE_GROUP") && "CASH".equals(str(values.getAsJsonObject("SERVICE_GROUP"), "code"));
            if (!cash) {
                JsonObject acc = regex(field("ACCOUNT_NUMBER", "TEXT_CONFIRM", "Account number", section, values), "NUMBERS_ONLY", "[0-9]");
                acc.addProperty("labelConfirm", "Re-enter account number");
                if (acc.has("defaultValue")) acc.getAsJsonObject("defaultValue").addProperty("compareValue", str(acc.getAsJsonObject("defaultValue"), "value"));
                steps.add(step("ACCOUNT_NUMBER", "Account", false, acc));
            }
            steps.add(step("BENE_NAME", "Beneficiary's name", false,
                    regex(field("BENE_FIRST_NAME", "TEXT", "First name", section, values), "LETTERS", "[A-Za-z ]"),
                    regex(field("BENE_SECOND_NAME", "TEXT", "Last name", section, values), "LETTERS", "[A-Za-z ]")));
            JsonObject mobileStep = step("BENE_MOBILE", "Contact", true,
                    regex(field("BENE_MOBILE", "TEXT", "Mobile number", section, values), "NUMBERS_ONLY", "[0-9]"));
            mobileStep.addProperty("submitBtnTxt", "Continue");
            steps.add(mobileStep);
        }
        return steps;
    }

    /** Why the form refuses a value, or null: the choice must be one offered; text fields have the country's and bank's rules. */
    static String formRefusal(String name, JsonObject v, JsonObject values) {
        String text = v == null ? null : str(v, "value");
        switch (name) {
            case "BANK":
                for (JsonElement e : bankOptions(values)) if (str(e.getAsJsonObject(), "id").equals(str(v, "id"))) return null;
                return "Please choose a bank of the list";
            case "BANK_BRANCH":
                for (JsonElement e : branchOptions(values)) if (str(e.getAsJsonObject(), "id").equals(str(v, "id"))) return null;
                return "Please choose a branch of the list";
            case "ACCOUNT_NUMBER": {
                JsonObject bank = Store.find(dataArray("banks"), "bankId", idOf(values, "BANK"));
                int len = bank != null && bank.has("accountLength") ? bank.get("accountLength").getAsInt() : 0;
                if (text == null || !text.matches("[0-9]{6,34}") || len > 0 && text.length() != len) return "INVALID_BANK_ACCOUNT_NUM_LENGTH:" + (len > 0 ? String.valueOf(len) : "6:34");
                return null;
            }
            case "BENE_FIRST_NAME":
            case "BENE_SECOND_NAME":
                return text == null || !text.trim().matches("[A-Za-z ]{2,40}") ? "Please enter the name in letters (at least two)" : null;
            case "BENE_MOBILE": {
                JsonObject country = Store.country(idOf(values, "COUNTRY"));
                String len = country == null ? null : str(country, "countryMobileLength");
                if (text == null || !text.matches("[0-9]+") || len != null && !String.valueOf(text.length()).equals(len))
                    return "The mobile number must have " + len + " digits";
                return null;
            }
            default:
                return null;
        }
    }

    static final String[] FORM_ORDER = {"COUNTRY", "CURRENCY", "SERVICE_GROUP", "BANK", "BANK_BRANCH", "ACCOUNT_NUMBER", "BENE_FIRST_NAME", "BENE_SECOND_NAME", "BENE_MOBILE"};

    /** {fields: [{name, value: {id, code, name, value}}]}: each value is checked and kept; a changed choice drops the choices after it. */
    static void formPush(Router.Call c) throws IOException {
        JsonObject values = form(c);
        JsonObject errors = new JsonObject();
        JsonObject q = body(c);
        if (q.has("fields")) {
            for (JsonElement e : q.getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject();
                String name = str(f, "name");
                JsonObject v = f.has("value") && f.get("value").isJsonObject() ? f.getAsJsonObject("value").deepCopy() : null;
                if (name == null || v == null) continue;
                String refusal = formRefusal(name, v, values);
                if (refusal != null) {
                    JsonObject err = new JsonObject();
                    err.addProperty("code", refusal.startsWith("INVALID_") ? refusal : "INVALID_" + name);
                    err.addProperty("message", refusal.startsWith("INVALID_") ? "The account number is not valid" : refusal);
                    errors.add(name, err);
                    System.out.println("  form: " + name + " '" + str(v, "value") + "' refused: " + refusal);
                    continue;
                }
                boolean changed = !values.has(name) || !String.valueOf(str(values.getAsJsonObject(name), "id")).equals(str(v, "id"))
                        || !String.valueOf(str(values.getAsJsonObject(name), "value")).equals(String.valueOf(str(v, "value")));
                int at = java.util.Arrays.asList(FORM_ORDER).indexOf(name);
                if (changed && at >= 0 && at < 5) {
                    for (int i = at + 1; i < 5; i++) values.remove(FORM_ORDER[i]);
                }
                values.add(name, v);
                System.out.println("  form: " + name + " = " + first(str(v, "name"), str(v, "value")));
            }
        }
        JsonObject d = new JsonObject();
        d.add("error", errors);
        c.send(Envelope.ok(d));
    }

    static void formPull(Router.Call c) throws IOException {
        String section = first(str(body(c), "currentSection"), SECTIONS[0]);
        int order = java.util.Arrays.asList(SECTIONS).indexOf(section);
        if (order < 0) {
            c.send(Envelope.refuse("400", "INVALID_SECTION", "INVALID_SECTION", "No such section"));
            return;
        }
        JsonObject d = new JsonObject();
        d.add("steps", formSteps(section, form(c)));
        d.add("section", formSections().get(order));
        c.send(Envelope.ok(d));
    }

    /** The section's required fields that have no value yet, as {name: {code, message}}. */
    static JsonObject formMissing(String section, JsonObject values) {
        JsonObject errors = new JsonObject();
        for (JsonElement st : formSteps(section, values)) {
            for (JsonElement f : st.getAsJsonObject().getAsJsonArray("fields")) {
                String name = str(f.getAsJsonObject(), "name");
                if (!values.has(name)) {
                    JsonObject err = new JsonObject();
                    err.addProperty("code", "REQUIRED");
                    err.addProperty("message", str(f.getAsJsonObject(), "label") + " is required");
                    errors.add(name, err);
                }
            }
        }
        return errors;
    }

    static void formValidate(Router.Call c) throws IOException {
        String section = first(str(body(c), "currentSection"), c.q("currentSection"), SECTIONS[0]);
        JsonObject d = new JsonObject();
        d.add("error", formMissing(section, form(c)));
        c.send(Envelope.ok(d));
    }

    static void formOverview(Router.Call c) throws IOException {
        JsonObject values = form(c);
        JsonArray rows = new JsonArray();
        String[][] labels = {{"COUNTRY", "Country"}, {"CURRENCY", "Currency"}, {"SERVICE_GROUP", "Channel"}, {"BANK", "Bank"},
                {"BANK_BRANCH", "Branch"}, {"ACCOUNT_NUMBER", "Account number"}, {"BENE_FIRST_NAME", "First name"},
                {"BENE_SECOND_NAME", "Last name"}, {"BENE_MOBILE", "Mobile number"}};
        for (String[] l : labels) {
            if (!values.has(l[0])) continue;
            JsonObject v = values.getAsJsonObject(l[0]);
            JsonObject row = new JsonObject();
            row.addProperty("label", l[1]);
            row.addProperty("value", first(str(v, "name"), str(v, "value")));
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("overview", rows);
        c.send(Envelope.ok(d));
    }

    /** The form's beneficiary is made (after an OTP) and shows in the next list. */
    static void formSubmit(Router.Call c) throws IOException {
        JsonObject values = form(c);
        JsonObject customer = c.customer();
        for (String section : SECTIONS) {
            JsonObject missing = formMissing(section, values);
            if (missing.size() > 0) {
                String first = missing.keySet().iterator().next();
                c.send(Envelope.refuse("400", "FORM_INCOMPLETE", "FORM_INCOMPLETE", str(missing.getAsJsonObject(first), "message")));
                return;
            }
        }
        String purpose = "adding a beneficiary (quick form)";
        if (!c.session().requireOtp(c, purpose, customer)) return;
        c.session().stepsDone(purpose);
        JsonObject fields = new JsonObject();
        for (String n : new String[]{"COUNTRY", "CURRENCY", "BANK", "BANK_BRANCH"}) fields.add(n, idValue(idOf(values, n)));
        for (String n : new String[]{"ACCOUNT_NUMBER", "BENE_FIRST_NAME", "BENE_SECOND_NAME", "BENE_MOBILE"}) {
            if (values.has(n)) fields.add(n, textValue(str(values.getAsJsonObject(n), "value")));
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("code", str(values.getAsJsonObject("SERVICE_GROUP"), "code"));
        fields.add("CHANNEL", channel);
        JsonObject b = commitDraft(customer, fields, "QUICK_FORM");
        c.session().attributes.remove("quick-form");
        JsonObject d = added(b, idOf(values, "COUNTRY"), idOf(values, "CURRENCY"), str(channel, "code"));
        // The screen takes a reply without a message key (JSON null) as the success.
        JsonObject env = Envelope.ok(d);
        env.add("message", com.google.gson.JsonNull.INSTANCE);
        env.add("messageKey", com.google.gson.JsonNull.INSTANCE);
        c.send(env);
    }

    // ---- helpers ----

    /** The body as JSON, or its form-encoded pairs as a JSON object of strings. */
    static JsonObject body(Router.Call c) throws IOException {
        JsonObject o = c.json();
        if (o.size() > 0) return o;
        String text = c.bodyText().trim();
        if (!text.contains("=")) return o;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty() && !v.equals("null")) return v;
        return null;
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    static String letters(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append((char) ('A' + RANDOM.nextInt(26)));
        return s.toString();
    }

    static JsonPrimitive text(String s) {
        return new JsonPrimitive(s == null ? "" : s);
    }
}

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
        r.post("/api/po/bnfcry/list", BeneficiaryRoutes::list);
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
        m.addProperty("bankAccountNumber", str(b, "accountNumber"));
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
        c.send(Envelope.ok(out));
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
            out.add(branchModel(br));
        }
        System.out.println("  branches of bank " + bankId + (words == null ? "" : " matching '" + words + "'") + ": " + out.size());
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

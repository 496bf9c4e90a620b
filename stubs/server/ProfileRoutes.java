// Stand-in for the app's back end: KYC and profile (civil-ID upload, PACI, video KYC, my information, employment, Western Union, insurance, documents, referral, lounge and coupons).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Router.Call.str;

/**
 * J7, J8, J23-J27, J31, J32 (J35's links land on these screens). Data: profile.json, whose
 * "profiles" hold each customer's KYC and profile record by civil ID (made from the defaults when
 * a customer has none), and the shared lists (designations, document types, lounge, coupons).
 * Uploads arrive as multipart bodies; {@link #parts} reads them and the files are kept in memory
 * with the customer's record.
 */
public final class ProfileRoutes {
    private ProfileRoutes() { }

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final long DAY = 24L * 3600 * 1000;

    public static void register(Router r) {
        // customers whose seeded insurance choice this run drops (J26's "not chosen yet")
        for (String id : System.getProperty("amx.server.insuranceUnanswered", "").split(",")) {
            JsonObject p = Store.file("profile").getAsJsonObject("profiles").getAsJsonObject(id.trim());
            if (p != null) p.getAsJsonObject("insurance").remove("optIn");
        }
        // -Damx.server.extraFeatures=civilId:feature,...: log-in features this run adds (J32's partner offers ask "privilege_restaurant")
        for (String pair : System.getProperty("amx.server.extraFeatures", "").split(",")) {
            String[] kv = pair.split(":");
            JsonObject customer = kv.length == 2 ? Store.customerByCivilId(kv[0].trim()) : null;
            if (customer != null) customer.getAsJsonArray("features").add(kv[1].trim());
        }
        // J23 my information
        r.post("/api/user/profile", ProfileRoutes::profile);
        r.get("/api/user/trnx_limit", ProfileRoutes::trnxLimit);
        r.post("/api/user/trnx_limit", ProfileRoutes::saveTrnxLimit);
        r.get("/pub/meta/trnx_limit/list", c -> c.send(Envelope.ok(Store.array("profile", "incomeRanges"))));
        r.post("/api/user/email", ProfileRoutes::updateEmail);
        r.post("/api/user/phone", ProfileRoutes::updatePhone);
        // J24 employment
        r.get("/pub/meta/designation/list", ProfileRoutes::designations);
        r.get("/api/user/income", ProfileRoutes::income);
        r.post("/api/user/income", ProfileRoutes::saveIncome);
        // J25 Western Union
        r.get("/api/wu/enrollment", ProfileRoutes::wuEnrollment);
        r.post("/api/wu/enrollment", ProfileRoutes::wuEnrol);
        // J26 insurance and nominees
        r.get("/api/insurance/details", ProfileRoutes::insurance);
        r.post("/api/insurance/save", ProfileRoutes::saveInsurance);
        // J27 documents
        r.post("/api/docs/api/customer/upload/pending", ProfileRoutes::pendingDocuments);
        r.get("/api/docs/api/customer/upload/pending", ProfileRoutes::pendingDocuments);
        r.post("/api/docs/file/{documentType}", ProfileRoutes::documentFile);
        r.post("/api/docs/api/customer/upload", ProfileRoutes::submitDocuments);
        // J7 civil-ID upload (eKYC)
        r.post("/api/v1/customer/ekyc/upload", ProfileRoutes::ekycUpload);
        // J8 PACI (Mobile ID) and video KYC
        r.get("/api/register/has-valid-mobile-id", ProfileRoutes::hasMobileId);
        r.post("/pub/register/paci/request", ProfileRoutes::paciRequest);
        r.post("/pub/register/paci/data", ProfileRoutes::paciData);
        r.post("/pub/register/paci/confirm", ProfileRoutes::paciConfirm);
        r.post("/pub/customer/details", ProfileRoutes::customerDetails);
        r.post("/pub/register/mobile/otp", ProfileRoutes::mobileOtp);
        r.post("/pub/register/mobile/otp/verify", ProfileRoutes::verifyMobileOtp);
        // J31 invite friends
        r.get("/api/referral/get", ProfileRoutes::referral);
        r.post("/api/link/get", ProfileRoutes::referralLink);
        // J32 lounge, rewards and partner coupons
        r.get("/api/user/lounge/details", ProfileRoutes::loungeDetails);
        r.get("/api/user/lounge/banner", ProfileRoutes::loungeBanner);
        r.get("/api/user/lounge/restaurant-link", ProfileRoutes::restaurantLinks);
        r.get("/api/reward/get/customer-coupon-definition", ProfileRoutes::restaurantLinks);
        r.get("/api/reward/get/customer-coupon", ProfileRoutes::customerCoupon);
        // art the lounge and coupon screens load (docs/pub/v2/view/<fileId>.png)
        r.get("/docs/pub/v2/view/*", ProfileRoutes::docFile);
        // pages the app shows in web views (data/pages by path): the insurance policy, the lounge card, offers and coupon; the rating (J30)
        r.get("/static/owa-content/KWT/*", ProfileRoutes::page);
        r.get("/static/owa-content/lounge_access/*", ProfileRoutes::page);
        r.get("/static/owa-content/PARTNER/*", ProfileRoutes::page);
        r.get("/pub/rating", ProfileRoutes::rating);
    }

    // ---- the customer's record ----

    /** The profile record of the signed-in customer (made from the defaults on first use). */
    static JsonObject record(JsonObject customer) {
        JsonObject profiles = Store.file("profile").getAsJsonObject("profiles");
        if (profiles == null) {
            profiles = new JsonObject();
            Store.file("profile").add("profiles", profiles);
        }
        String civilId = str(customer, "civilId");
        if (!profiles.has(civilId)) {
            JsonObject made = Store.file("profile").getAsJsonObject("defaults").deepCopy();
            made.addProperty("customerReference", "C-" + str(customer, "customerId"));
            profiles.add(civilId, made);
        }
        JsonObject p = profiles.getAsJsonObject(civilId);
        // a seeded expiry in days from today becomes the date the app reads (epoch millis)
        if (p.has("identityExpiresInDays")) {
            p.addProperty("identityExpiredDate", System.currentTimeMillis() + p.remove("identityExpiresInDays").getAsLong() * DAY);
        }
        return p;
    }

    private static JsonObject customer(Router.Call c) {
        return c.customer();
    }

    // ---- J23 ----

    /** The profile the app stores as UserProfile: the login record's names and contacts with this part's fields. */
    static void profile(Router.Call c) throws IOException {
        c.send(Envelope.ok(profileOf(customer(c))));
    }

    static JsonObject profileOf(JsonObject customer) {
        JsonObject p = record(customer);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"firstName", "middleName", "lastName", "firstNameLocal", "middleNameLocal", "lastNameLocal",
                "gender", "mobile", "email", "customerId", "nationalityId"}) {
            out.add(k, customer.get(k));
        }
        out.addProperty("identityInt", str(customer, "civilId"));
        out.addProperty("dateOfBirth", millis(str(customer, "dateOfBirth")));
        out.addProperty("tenant", "KWT");
        out.addProperty("tenantCode", str(Store.domCurrency(), "countryId")); // the tenant country's id, as the log-in meta gives it
        for (String k : new String[]{"identityExpiredDate", "customerReference", "street", "house", "blockNo", "localContactCity",
                "localContactDistrict", "localContactState", "loyaltyPoints", "referralRewards", "rewardsEndDate", "wuReferenceNo", "ekycStatus"}) {
            if (p.has(k)) out.add(k, p.get(k));
        }
        JsonObject cur = Store.domCurrency();
        if (cur != null) out.add("currencyModel", cur);
        return out;
    }

    /** An ISO date (yyyy-MM-dd) as epoch millis at midnight UTC, the form the app formats; other text as it is. */
    private static String millis(String iso) {
        try {
            return String.valueOf(LocalDate.parse(iso).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        } catch (RuntimeException e) {
            return iso;
        }
    }

    /** The annual income range the customer declared (kept with the employment details). */
    static void trnxLimit(Router.Call c) throws IOException {
        JsonObject emp = record(customer(c)).getAsJsonObject("employment");
        JsonObject d = new JsonObject();
        d.add("incomeRangeFrom", emp == null ? null : emp.get("incomeRangeFrom"));
        d.add("incomeRangeTo", emp == null ? null : emp.get("incomeRangeTo"));
        c.send(Envelope.ok(d));
    }

    /** {incomeRangeFrom, incomeRangeTo}: one of the listed ranges, kept with the employment details that the GET reads. */
    static void saveTrnxLimit(Router.Call c) throws IOException {
        JsonObject b = c.json();
        JsonObject range = Store.find(Store.array("profile", "incomeRanges"), "incomeRangeFrom", str(b, "incomeRangeFrom"));
        if (range == null || !str(range, "incomeRangeTo").equals(str(b, "incomeRangeTo"))) {
            c.send(Envelope.refuse("400", "UNKNOWN_JAX_ERROR", "INVALID_INCOME_RANGE", "Please choose one of the income ranges"));
            return;
        }
        JsonObject p = record(customer(c));
        if (!p.has("employment")) p.add("employment", new JsonObject());
        p.getAsJsonObject("employment").addProperty("incomeRangeFrom", str(range, "incomeRangeFrom"));
        p.getAsJsonObject("employment").addProperty("incomeRangeTo", str(range, "incomeRangeTo"));
        System.out.println("  income range of " + str(customer(c), "civilId") + ": " + str(range, "_name"));
        c.send(Envelope.ok(new JsonObject()));
    }

    /**
     * {email}: a malformed address is refused; one another customer uses is ALREADY_EXIST; then
     * the OTP step (to the customer's mobile) and USER_UPDATE_SUCCESS, after which the profile
     * shows the new address.
     */
    static void updateEmail(Router.Call c) throws IOException {
        JsonObject customer = customer(c);
        String email = str(c.json(), "email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            c.send(Envelope.refuse("400", "INVALID_EMAIL", "INVALID_EMAIL", "Please enter a valid email address"));
            return;
        }
        email = email.trim();
        for (JsonElement e : Store.customers()) {
            if (e.getAsJsonObject() != customer && email.equalsIgnoreCase(str(e.getAsJsonObject(), "email"))) {
                c.send(Envelope.refuse("400", "ALREADY_EXIST", "ALREADY_EXIST", "This email address is already registered"));
                return;
            }
        }
        Session s = c.session();
        if (!s.requireOtp(c, "email-update", customer)) return;
        s.stepsDone("email-update");
        System.out.println("  email of " + str(customer, "civilId") + ": " + str(customer, "email") + " -> " + email);
        customer.addProperty("email", email);
        c.send(Envelope.of("200", "USER_UPDATE_SUCCESS", "USER_UPDATE_SUCCESS", "Your email address is updated", new JsonObject()));
    }

    /**
     * {phone}: digits of the home country's mobile length (INCORRECT_LENGTH:n otherwise), not
     * another customer's (ALREADY_EXIST); then the OTP step, sent to the new number, and
     * USER_UPDATE_SUCCESS.
     */
    static void updatePhone(Router.Call c) throws IOException {
        JsonObject customer = customer(c);
        String phone = str(c.json(), "phone");
        phone = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        JsonObject home = Store.country("1");
        int length = home == null ? 8 : Integer.parseInt(str(home, "countryMobileLength"));
        if (!phone.matches("\\d+") || phone.length() != length) {
            c.send(Envelope.refuse("400", "INCORRECT_LENGTH", "INCORRECT_LENGTH:" + length,
                    "The mobile number must have " + length + " digits"));
            return;
        }
        for (JsonElement e : Store.customers()) {
            if (e.getAsJsonObject() != customer && phone.equals(str(e.getAsJsonObject(), "mobile"))) {
                c.send(Envelope.refuse("400", "ALREADY_EXIST", "ALREADY_EXIST", "This mobile number is already registered"));
                return;
            }
        }
        JsonObject to = customer.deepCopy();
        to.addProperty("mobile", phone);
        Session s = c.session();
        if (!s.requireOtp(c, "mobile-update", to)) return;
        s.stepsDone("mobile-update");
        System.out.println("  mobile of " + str(customer, "civilId") + ": " + str(customer, "mobile") + " -> " + phone);
        customer.addProperty("mobile", phone);
        c.send(Envelope.of("200", "USER_UPDATE_SUCCESS", "USER_UPDATE_SUCCESS", "Your mobile number is updated", new JsonObject()));
    }

    // ---- J24 ----

    static void designations(Router.Call c) throws IOException {
        c.send(Envelope.ok(Store.array("profile", "designations")));
    }

    /** The saved employment details with the income range. */
    static void income(Router.Call c) throws IOException {
        JsonObject emp = record(customer(c)).getAsJsonObject("employment");
        c.send(Envelope.ok(emp == null ? new JsonObject() : emp));
    }

    /**
     * {articleDetailId, companyName, fileName, fullName, image}: the designation must be one of
     * the list and the company name letters, digits and spaces; stored and shown on the next
     * fetch.
     */
    static void saveIncome(Router.Call c) throws IOException {
        JsonObject b = c.json();
        String id = str(b, "articleDetailId");
        JsonObject designation = Store.find(Store.array("profile", "designations"), "_id", id);
        if (designation == null) {
            c.send(Envelope.refuse("400", "UNKNOWN_JAX_ERROR", "INVALID_DESIGNATION", "Please select a designation from the list"));
            return;
        }
        String company = str(b, "companyName");
        if (company == null || company.isBlank() || !company.matches("[A-Za-z0-9 ]+")) {
            c.send(Envelope.refuse("400", "UNKNOWN_JAX_ERROR", "INVALID_COMPANY", "Please enter a valid company name"));
            return;
        }
        JsonObject p = record(customer(c));
        JsonObject emp = p.has("employment") ? p.getAsJsonObject("employment") : new JsonObject();
        emp.addProperty("articleDetailId", designation.get("_id").getAsLong());
        emp.addProperty("designation", str(designation, "_name"));
        emp.addProperty("companyName", company.trim());
        if (str(b, "fileName") != null) emp.addProperty("fileName", str(b, "fileName"));
        if (str(b, "image") != null) emp.addProperty("imageBytes", str(b, "image").length());
        p.add("employment", emp);
        System.out.println("  employment saved: " + str(emp, "companyName") + ", " + str(emp, "designation"));
        c.send(Envelope.ok(emp));
    }

    // ---- J25 ----

    static void wuEnrollment(Router.Call c) throws IOException {
        JsonObject p = record(customer(c));
        JsonObject d = new JsonObject();
        d.add("wuReferenceNo", p.has("wuReferenceNo") ? p.get("wuReferenceNo") : null);
        d.add("totalPointsEarned", p.has("wuReferenceNo") ? p.get("wuPoints") : null);
        c.send(Envelope.ok(d));
    }

    /** {wuReferenceNo}: 9 to 10 digits (the card's number), then the OTP step; stored and shown from then on. */
    static void wuEnrol(Router.Call c) throws IOException {
        JsonObject customer = customer(c);
        String no = str(c.json(), "wuReferenceNo");
        no = no == null ? "" : no.replaceAll("\\s", "");
        if (!no.matches("\\d{9,10}")) {
            c.send(Envelope.refuse("400", "INVALID_WU_NUMBER", "INVALID_WU_NUMBER", "Please enter the 9 or 10 digit number of your Western Union card"));
            return;
        }
        JsonObject p = record(customer);
        if (p.has("wuReferenceNo")) {
            c.send(Envelope.refuse("400", "ALREADY_EXIST", "ALREADY_EXIST", "You are already enrolled"));
            return;
        }
        Session s = c.session();
        if (!s.requireOtp(c, "wu-enrol", customer)) return;
        s.stepsDone("wu-enrol");
        p.addProperty("wuReferenceNo", no);
        p.addProperty("wuPoints", 0);
        System.out.println("  Western Union number " + no + " enrolled for " + str(customer, "civilId"));
        JsonObject d = new JsonObject();
        d.addProperty("wuReferenceNo", no);
        c.send(Envelope.ok(d));
    }

    // ---- J26 ----

    /** The policy and the nominees, each with the beneficiary it names (from the customer's beneficiaries). */
    static void insurance(Router.Call c) throws IOException {
        JsonObject customer = customer(c);
        JsonObject ins = record(customer).getAsJsonObject("insurance").deepCopy();
        JsonArray nominees = new JsonArray();
        for (JsonElement e : ins.getAsJsonArray("nominees")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            JsonObject bene = Store.find(beneList(customer), "beneficiaryRelationShipSeqId", str(n, "beneficiaryRelationShipSeqId"));
            n.add("beneficiaryDetail", bene == null ? new JsonObject() : bene);
            nominees.add(n);
        }
        ins.add("nominees", nominees);
        c.send(Envelope.ok(ins));
    }

    /**
     * {optIn, nominees: [{nomineeId?, beneficiaryRelationShipSeqId, percent}]}: each nominee one
     * of the customer's beneficiaries, shares adding up to 100 when opted in.
     */
    static void saveInsurance(Router.Call c) throws IOException {
        JsonObject customer = customer(c);
        JsonObject b = c.json();
        boolean optIn = b.has("optIn") && b.get("optIn").getAsBoolean();
        JsonArray in = b.has("nominees") ? b.getAsJsonArray("nominees") : new JsonArray();
        JsonArray saved = new JsonArray();
        double total = 0;
        for (JsonElement e : in) {
            JsonObject n = e.getAsJsonObject();
            String seq = str(n, "beneficiaryRelationShipSeqId");
            if (Store.find(beneList(customer), "beneficiaryRelationShipSeqId", seq) == null) {
                c.send(Envelope.refuse("400", "INVALID_NOMINEE", "INVALID_NOMINEE", "A nominee must be one of your beneficiaries"));
                return;
            }
            double pct;
            try {
                pct = Double.parseDouble(str(n, "percent"));
            } catch (RuntimeException ex) {
                pct = 0;
            }
            total += pct;
            JsonObject s = new JsonObject();
            s.addProperty("nomineeId", str(n, "nomineeId") != null ? str(n, "nomineeId") : String.valueOf(Store.nextId()));
            s.addProperty("beneficiaryRelationShipSeqId", seq);
            s.addProperty("percent", str(n, "percent"));
            saved.add(s);
        }
        if (optIn && saved.size() > 0 && Math.abs(total - 100) > 0.001) {
            c.send(Envelope.refuse("400", "INVALID_NOMINEE_SHARE", "INVALID_NOMINEE_SHARE", "The nominees' shares must add up to 100%"));
            return;
        }
        JsonObject ins = record(customer).getAsJsonObject("insurance");
        ins.addProperty("optIn", optIn);
        ins.add("nominees", saved);
        System.out.println("  insurance: optIn " + optIn + ", " + saved.size() + " nominee(s)");
        c.send(Envelope.ok(new JsonObject()));
    }

    /**
     * The dashboard gate (RemittanceRoutes.perms, feature "dashboard"): a customer offered
     * insurance (log-in feature "insurance") whose record holds no choice yet ("optIn" absent) is
     * answered REDIRECT_MODULE to the insurance screen, which the app opens in its "block" mode;
     * once the choice is saved the gate passes. -Damx.server.insuranceUnanswered=civilId,... drops
     * those customers' seeded choice.
     */
    static boolean insuranceAnswered(Router.Call c, JsonObject customer, String feature) throws IOException {
        if (!"dashboard".equals(feature) || customer == null || !customer.has("features")
                || !customer.getAsJsonArray("features").contains(new com.google.gson.JsonPrimitive("insurance"))) return true;
        JsonObject ins = record(customer).getAsJsonObject("insurance");
        if (ins.has("optIn") && !ins.get("optIn").isJsonNull()) return true;
        System.out.println("  insurance: no choice yet from " + str(customer, "civilId") + ", the insurance screen first");
        JsonObject out = Envelope.of("200", "REDIRECT_MODULE", "REDIRECT_MODULE", "Please choose your insurance cover", null);
        out.addProperty("redirectUrl", "http://" + c.header("Host") + "/insurance");
        c.send(out);
        return false;
    }

    private static JsonArray beneList(JsonObject customer) {
        JsonArray out = new JsonArray();
        if (customer == null || !customer.has("beneficiaries")) return out;
        for (JsonElement e : customer.getAsJsonArray("beneficiaries")) {
            JsonObject bene = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            String[] names = String.valueOf(str(bene, "name")).split(" ", 2);
            m.addProperty("firstName", names[0]);
            m.addProperty("secondName", names.length > 1 ? names[1] : "");
            m.addProperty("beneficiaryRelationShipSeqId", str(bene, "beneficiaryId"));
            m.addProperty("relationShipName", str(bene, "relationship"));
            m.addProperty("bankName", str(bene, "bankName"));
            m.addProperty("countryId", str(bene, "countryId"));
            m.add("currencyId", bene.get("currencyId"));
            m.addProperty("isActive", bene.has("active") && !bene.get("active").getAsBoolean() ? "N" : "Y");
            m.addProperty("canTransact", !bene.has("active") || bene.get("active").getAsBoolean());
            m.add("beneficiaryErrorStatus", new JsonArray());
            out.add(m);
        }
        return out;
    }

    // ---- J27 ----

    /** The documents still asked for, each with the URL its file goes to and the stored file once uploaded. */
    static void pendingDocuments(Router.Call c) throws IOException {
        String host = c.header("Host");
        JsonArray out = new JsonArray();
        for (JsonElement e : record(customer(c)).getAsJsonArray("pendingDocuments")) {
            JsonObject d = e.getAsJsonObject();
            if ("SUBMITTED".equals(str(d, "status"))) continue;
            JsonObject item = new JsonObject();
            for (String k : new String[]{"documentType", "documentTypeDesc", "documentCategory", "documentCategoryDesc", "docTypeMasterId"}) {
                item.add(k, d.get(k));
            }
            item.addProperty("uploadUrl", "http://" + host + "/api/docs/file/" + str(d, "documentType"));
            item.addProperty("dmsFileId", d.has("dmsFileId") ? d.get("dmsFileId").getAsLong() : 0);
            out.add(item);
        }
        c.send(Envelope.ok(out));
    }

    /** One document's file (multipart part "file"): a PDF, PNG or JPEG is stored and its file id answered. */
    static void documentFile(Router.Call c) throws IOException {
        JsonObject d = Store.find(record(customer(c)).getAsJsonArray("pendingDocuments"), "documentType", c.param("documentType"));
        Part file = part(parts(c), "file");
        if (d == null) {
            c.send(Envelope.refuse("404", "DOCUMENT_NOT_PENDING", "DOCUMENT_NOT_PENDING", "This document is not asked for"));
            return;
        }
        String kind = file == null ? null : kind(file.data);
        if (kind == null) {
            c.send(Envelope.refuse("400", "INVALID_FILE", "INVALID_FILE", "Please upload a PDF, PNG or JPG file"));
            return;
        }
        long id = Store.nextId();
        d.addProperty("dmsFileId", id);
        d.addProperty("fileName", file.filename);
        d.addProperty("fileKind", kind);
        d.addProperty("fileBytes", file.data.length);
        System.out.println("  document " + str(d, "documentType") + ": " + file.filename + " (" + kind + ", " + file.data.length + " bytes) stored as file " + id);
        JsonObject out = new JsonObject();
        out.addProperty("dmsFileId", id);
        c.send(Envelope.ok(out));
    }

    /** The uploaded set: every listed document must name the file stored for it; they leave the pending list. */
    static void submitDocuments(Router.Call c) throws IOException {
        JsonObject customer = customer(c);
        JsonArray pending = record(customer).getAsJsonArray("pendingDocuments");
        JsonArray sent = c.jsonArray();
        if (sent.size() == 0 && c.json().has("documents")) sent = c.json().getAsJsonArray("documents");
        List<JsonObject> done = new ArrayList<>();
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            JsonObject d = Store.find(pending, "documentType", str(s, "documentType"));
            if (d == null || !d.has("dmsFileId") || !str(d, "dmsFileId").equals(str(s, "dmsFileId"))) {
                c.send(Envelope.refuse("400", "DOCUMENT_NOT_UPLOADED", "DOCUMENT_NOT_UPLOADED", "Please upload " + str(s, "documentTypeDesc") + " first"));
                return;
            }
            done.add(d);
        }
        for (JsonObject d : done) d.addProperty("status", "SUBMITTED");
        boolean left = false;
        for (JsonElement e : pending) left |= !"SUBMITTED".equals(str(e.getAsJsonObject(), "status"));
        customer.addProperty("isComplianceDocUploadRequired", left);
        System.out.println("  documents submitted: " + done.size() + (left ? ", some still pending" : ", none pending"));
        c.send(Envelope.ok(new JsonObject()));
    }

    // ---- J7 ----

    /**
     * Multipart "file" (front) and "fileback" (back): both pictures (JPEG, PNG or PDF) are kept
     * with the customer; the identity's expiry moves to the new card's and the KYC flags clear,
     * so the profile and user meta read next follow.
     */
    static void ekycUpload(Router.Call c) throws IOException {
        JsonObject customer = customer(c);
        List<Part> parts = parts(c);
        Part front = part(parts, "file");
        Part back = part(parts, "fileback");
        if (front == null || back == null) {
            c.send(Envelope.refuse("400", "EKYC_FILE_MISSING", "EKYC_FILE_MISSING", "Please upload both sides of your civil ID"));
            return;
        }
        if (kind(front.data) == null || kind(back.data) == null) {
            c.send(Envelope.refuse("400", "INVALID_FILE", "INVALID_FILE", "The civil ID pictures must be JPG, PNG or PDF files"));
            return;
        }
        JsonObject p = record(customer);
        JsonObject ekyc = new JsonObject();
        // Only each picture's file name, byte count and detected kind are recorded; the uploaded
        // bytes themselves are not kept in the customer's record.
        ekyc.addProperty("front", front.filename + " (" + front.data.length + " bytes, " + kind(front.data) + ")");
        ekyc.addProperty("back", back.filename + " (" + back.data.length + " bytes, " + kind(back.data) + ")");
        ekyc.addProperty("uploadedAt", System.currentTimeMillis());
        p.add("ekyc", ekyc);
        p.addProperty("ekycStatus", "EKYC_UPLOAD_SUCCESS");
        long years = Store.file("profile").has("newCivilIdYears") ? Store.file("profile").get("newCivilIdYears").getAsLong() : 5;
        p.addProperty("identityExpiredDate", System.currentTimeMillis() + years * 365 * DAY);
        customer.addProperty("idProofRequired", false);
        System.out.println("  civil ID of " + str(customer, "civilId") + " stored: front " + str(ekyc, "front") + ", back " + str(ekyc, "back"));
        JsonObject d = new JsonObject();
        d.addProperty("ekycStatus", "EKYC_UPLOAD_SUCCESS");
        d.add("identityExpiredDate", p.get("identityExpiredDate"));
        c.send(Envelope.ok(d));
    }

    // ---- J8 ----

    /** Whether the customer's civil ID has a Mobile ID (the record's mobileId). */
    static void hasMobileId(Router.Call c) throws IOException {
        JsonObject p = record(customer(c));
        JsonObject d = new JsonObject();
        boolean has = p.has("mobileId") && !"NONE".equals(str(p.getAsJsonObject("mobileId"), "status"));
        d.addProperty("success", has);
        if (!has) {
            c.send(Envelope.of("200", "MOBILE_ID_NOT_FOUND", "MOBILE_ID_NOT_FOUND", "Your civil ID has no Kuwait Mobile ID", d));
            return;
        }
        c.send(Envelope.ok(d));
    }

    /**
     * Starts a Mobile ID request for the session's civil ID (the signed-in customer, or the one
     * registering): answered from that civil ID's Mobile ID once paciSeconds have passed.
     */
    static void paciRequest(Router.Call c) throws IOException {
        Session s = c.session();
        JsonObject customer = s.customer != null ? s.customer : s.pendingLogin;
        String civilId = customer != null ? str(customer, "civilId") : (String) s.attributes.get("registerCivilId");
        if (civilId == null) civilId = str(c.json(), "civilId");
        JsonObject mobileIds = Store.file("profile").getAsJsonObject("mobileIds");
        JsonObject p = customer != null ? record(customer) : null;
        JsonObject mid = p != null && p.has("mobileId") ? p.getAsJsonObject("mobileId")
                : (civilId != null && mobileIds != null && mobileIds.has(civilId) ? mobileIds.getAsJsonObject(civilId) : null);
        if (mid == null || "NONE".equals(str(mid, "status"))) {
            c.send(Envelope.refuse("404", "MOBILE_ID_NOT_FOUND", "MOBILE_ID_NOT_FOUND", "No Kuwait Mobile ID was found for this civil ID."));
            return;
        }
        String id = "P-" + Store.nextId();
        JsonObject req = new JsonObject();
        req.addProperty("civilId", civilId);
        req.addProperty("createdAt", System.currentTimeMillis());
        req.add("mobileId", mid);
        if (customer != null) req.addProperty("customerCivilId", str(customer, "civilId"));
        paciRequests().add(id, req);
        System.out.println("  PACI request " + id + " for civil ID " + civilId + " sent to the Mobile ID app");
        JsonObject d = new JsonObject();
        d.addProperty("paciRequestId", id);
        c.send(Envelope.ok(d));
    }

    private static JsonObject paciRequests() {
        JsonObject f = Store.file("profile");
        if (!f.has("paciRequests")) f.add("paciRequests", new JsonObject());
        return f.getAsJsonObject("paciRequests");
    }

    /**
     * {paciRequestId}: pending until the Mobile ID app's answer (paciSeconds after the request,
     * default 8), then the customer's details, or isPollingStopped when the Mobile ID rejects.
     */
    static void paciData(Router.Call c) throws IOException {
        String id = str(c.json(), "paciRequestId");
        JsonObject req = id == null ? null : paciRequests().getAsJsonObject(id);
        if (req == null) {
            c.send(Envelope.refuse("404", "PACI_REQUEST_NOT_FOUND", "PACI_REQUEST_NOT_FOUND", "No such Mobile ID request"));
            return;
        }
        // The Mobile ID answer comes from no outside service. A request counts as answered once
        // amx.server.paciSeconds (8 by default) have passed since it was made, and the seeded
        // mobileId status then decides between approval and rejection.
        long wait = Long.getLong("amx.server.paciSeconds", 8) * 1000;
        long age = System.currentTimeMillis() - req.get("createdAt").getAsLong();
        JsonObject mid = req.getAsJsonObject("mobileId");
        JsonObject d = new JsonObject();
        if (age < wait) {
            d.addProperty("status", "PENDING");
            System.out.println("  PACI " + id + ": still waiting for the Mobile ID app (" + (age / 1000) + "s)");
        } else if ("REJECT".equals(str(mid, "status"))) {
            d.addProperty("status", "REJECTED");
            d.addProperty("isPollingStopped", true);
            req.addProperty("state", "REJECTED");
            System.out.println("  PACI " + id + ": rejected in the Mobile ID app");
        } else {
            d.addProperty("status", "APPROVED");
            d.add("customerPersonalDetail", mid.getAsJsonObject("details"));
            req.addProperty("state", "APPROVED");
            System.out.println("  PACI " + id + ": approved, details of " + str(mid.getAsJsonObject("details"), "firstName") + " sent");
        }
        c.send(Envelope.ok(d));
    }

    /** {paciRequestId}: an approved request updates the signed-in customer's civil-ID expiry from the Mobile ID. */
    static void paciConfirm(Router.Call c) throws IOException {
        String id = str(c.json(), "paciRequestId");
        JsonObject req = id == null ? null : paciRequests().getAsJsonObject(id);
        if (req == null || !"APPROVED".equals(str(req, "state"))) {
            c.send(Envelope.refuse("400", "PACI_NOT_APPROVED", "PACI_NOT_APPROVED", "The Mobile ID request is not approved yet"));
            return;
        }
        JsonObject customer = Store.customerByCivilId(str(req, "customerCivilId"));
        if (customer != null) {
            JsonObject p = record(customer);
            JsonObject details = req.getAsJsonObject("mobileId").getAsJsonObject("details");
            if (details.has("identityExpiryInDays")) {
                p.addProperty("identityExpiredDate", System.currentTimeMillis() + details.get("identityExpiryInDays").getAsLong() * DAY);
            }
            p.addProperty("ekycStatus", "PACI_VERIFIED");
            customer.addProperty("idProofRequired", false);
        }
        req.addProperty("state", "CONFIRMED");
        c.send(Envelope.ok(new JsonObject()));
    }

    /** {identity}: the stored record of that civil ID (the signed-in customer's when empty); no customerPersonalDetail for an unknown one. */
    static void customerDetails(Router.Call c) throws IOException {
        String identity = str(c.json(), "identity");
        JsonObject customer = identity == null || identity.isEmpty() ? c.customer() : Store.customerByCivilId(identity);
        JsonObject d = new JsonObject();
        if (customer != null) {
            JsonObject detail = new JsonObject();
            for (String k : new String[]{"firstName", "middleName", "lastName", "mobile", "email", "nationalityId"}) detail.add(k, customer.get(k));
            detail.add("telPrefix", customer.get("mobilePrefix"));
            detail.addProperty("identityInt", str(customer, "civilId"));
            detail.addProperty("paciVerified", "PACI_VERIFIED".equals(str(record(customer), "ekycStatus")));
            d.add("customerPersonalDetail", detail);
        }
        System.out.println("  customer details of " + (customer == null ? "unknown civil ID " + identity : str(customer, "civilId")));
        c.send(Envelope.ok(d));
    }

    /** {identity, mobile, telPrefix}: the number must have its country's length; an OTP goes to it (printed as the SMS). */
    static void mobileOtp(Router.Call c) throws IOException {
        JsonObject b = c.json();
        String mobile = str(b, "mobile") == null ? "" : str(b, "mobile");
        JsonObject country = Store.find(Store.countries(), "countryTelCode", str(b, "telPrefix"));
        if (country == null || !mobile.matches("\\d{" + str(country, "countryMobileLength") + "}")) {
            c.send(Envelope.refuse("400", "INVALID_MOBILE", "INVALID_MOBILE", "Please enter a valid mobile number"));
            return;
        }
        String otp = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000));
        String prefix = LoginRoutes.randomLetters(3);
        c.session().attributes.put("mobileOtp", otp);
        // The OTP is only printed to the console, not sent by SMS. The digits stay in the session
        // for verifyMobileOtp, and only the random prefix goes back to the app.
        System.out.println("  [SMS to +" + str(b, "telPrefix") + " " + mobile + "] " + prefix + "-" + otp + " is your OTP for video KYC");
        JsonObject d = new JsonObject();
        d.addProperty("mOtpPrefix", prefix);
        c.send(Envelope.of("200", "OTP_SENT", "OTP_SENT", "An OTP has been sent to your mobile", d));
    }

    /** {mOtp}: the OTP sent last on this session; paciVerification tells whether the signed-in customer's Mobile ID check is done. */
    static void verifyMobileOtp(Router.Call c) throws IOException {
        String typed = str(c.json(), "mOtp");
        if (typed == null || !typed.replaceAll("[^0-9]", "").equals(c.session().attributes.get("mobileOtp"))) {
            System.out.println("  wrong OTP " + typed + " for video KYC");
            c.send(Envelope.refuse("400", "INVALID_OTP", "INVALID_OTP", "The OTP you entered is not correct"));
            return;
        }
        c.session().attributes.remove("mobileOtp");
        JsonObject customer = c.customer();
        JsonObject d = new JsonObject();
        d.addProperty("paciVerification", customer != null && "PACI_VERIFIED".equals(str(record(customer), "ekycStatus")));
        System.out.println("  mobile OTP verified");
        c.send(Envelope.of("200", "VERIFY_SUCCESS", "VERIFY_SUCCESS", "", d));
    }

    // ---- J31 ----

    /** The customer's referral code (made once from the customer id). */
    static void referral(Router.Call c) throws IOException {
        JsonObject customer = customer(c);
        JsonObject p = record(customer);
        if (!p.has("referralCode")) {
            p.addProperty("referralCode", "R" + Long.toString(Long.parseLong(str(customer, "customerId")) * 7919L, 36).toUpperCase());
        }
        JsonObject d = new JsonObject();
        d.add("referralCode", p.get("referralCode"));
        d.addProperty("invitesSent", p.has("invites") ? p.getAsJsonArray("invites").size() : 0);
        c.send(Envelope.ok(d));
    }

    /** {customerDetail, contactType}: one link id per invitation, kept with the recipients. */
    static void referralLink(Router.Call c) throws IOException {
        JsonObject b = c.json();
        String type = str(b, "contactType");
        if (type == null) {
            c.send(Envelope.refuse("400", "INVALID_CONTACT_TYPE", "INVALID_CONTACT_TYPE", "Please choose how to share"));
            return;
        }
        JsonObject p = record(customer(c));
        if (!p.has("invites")) p.add("invites", new JsonArray());
        String linkId = "L" + Store.nextId();
        JsonObject invite = new JsonObject();
        invite.addProperty("linkId", linkId);
        invite.addProperty("contactType", type);
        invite.addProperty("customerDetail", str(b, "customerDetail"));
        p.getAsJsonArray("invites").add(invite);
        System.out.println("  invitation " + linkId + " by " + type + " to " + str(b, "customerDetail"));
        JsonObject d = new JsonObject();
        d.addProperty("linkId", linkId);
        c.send(Envelope.ok(d));
    }

    // ---- J32 ----

    /** {loungeDetails: {visitLeft, loungeDetails: [...]}}: the lounge passes left on the customer's record. */
    static void loungeDetails(Router.Call c) throws IOException {
        JsonObject p = record(customer(c));
        JsonObject d = new JsonObject();
        int left = p.has("loungeVisitsLeft") ? p.get("loungeVisitsLeft").getAsInt() : 0;
        if (left <= 0 && !p.has("loungeVisitsLeft")) {
            d.add("loungeDetails", null);
        } else {
            JsonObject lounge = new JsonObject();
            lounge.addProperty("visitLeft", left);
            JsonArray passes = new JsonArray();
            for (int i = 0; i < left; i++) {
                JsonObject pass = new JsonObject();
                pass.addProperty("id", "LNG-" + str(customer(c), "customerId") + "-" + (i + 1));
                pass.addProperty("expiredOn", String.valueOf(System.currentTimeMillis() + 180 * DAY));
                pass.add("rewardInfo", Store.file("profile").getAsJsonObject("lounge"));
                passes.add(pass);
            }
            lounge.add("loungeDetails", passes);
            d.add("loungeDetails", lounge);
        }
        c.send(Envelope.ok(d));
    }

    /** The aspirational banner: transactions and amount still needed for lounge access, from the customer's transactions. */
    static void loungeBanner(Router.Call c) throws IOException {
        JsonObject customer = customer(c);
        JsonArray txns = customer.has("transactions") ? customer.getAsJsonArray("transactions") : new JsonArray();
        double total = 0;
        for (JsonElement t : txns) total += t.getAsJsonObject().get("domAmount").getAsDouble();
        JsonObject d = new JsonObject();
        d.addProperty("displayBanner", true);
        d.addProperty("targetTransactionCount", Math.max(0, 12 - txns.size()));
        d.addProperty("targetSumOfTransaction", Math.max(0, (int) (3000 - total)));
        c.send(Envelope.ok(d));
    }

    /** The partner restaurant offers, each a JSON text the coupon screens read (groupCode, restaurants). */
    static void restaurantLinks(Router.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.array("profile", "partnerOffers")) out.add(e.toString());
        c.send(Envelope.ok(out));
    }

    /** ?couponDefId=: a coupon code for that restaurant, at most its userPerDayLimit a day. */
    static void customerCoupon(Router.Call c) throws IOException {
        String def = c.q("couponDefId");
        JsonObject rest = null;
        for (JsonElement e : Store.array("profile", "partnerOffers")) {
            JsonObject r = Store.find(e.getAsJsonObject().getAsJsonArray("restaurants"), "id", def);
            if (r != null) rest = r;
        }
        if (rest == null) {
            c.send(Envelope.refuse("404", "COUPON_NOT_FOUND", "COUPON_NOT_FOUND", "This offer is not available"));
            return;
        }
        JsonObject p = record(customer(c));
        if (!p.has("coupons")) p.add("coupons", new JsonArray());
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        int count = 0;
        for (JsonElement e : p.getAsJsonArray("coupons")) {
            JsonObject k = e.getAsJsonObject();
            if (def.equals(str(k, "couponDefId")) && today.equals(str(k, "date"))) count++;
        }
        int limit = rest.has("userPerDayLimit") ? rest.get("userPerDayLimit").getAsInt() : 1;
        if (count >= limit) {
            c.send(Envelope.of("200", "SUCCESS", "COUPON_LIMIT_REACHED", "You have used today's coupons for this offer", new JsonObject()));
            return;
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponDefId", def);
        coupon.addProperty("label", str(rest, "groupCode") + "-" + Long.toString(Store.nextId(), 36).toUpperCase());
        coupon.addProperty("date", today);
        p.getAsJsonArray("coupons").add(coupon);
        System.out.println("  coupon " + str(coupon, "label") + " for " + str(rest, "label"));
        c.send(Envelope.ok(coupon));
    }

    /** Lounge and partner art: a plain PNG of the file's name in files/, else 404 (the app shows its placeholder). */
    static void docFile(Router.Call c) throws IOException {
        String name = c.path.substring("/docs/pub/v2/view/".length());
        java.nio.file.Path f = Data.folder().resolve("files").resolve(name).normalize();
        if (name.contains("..") || !java.nio.file.Files.isRegularFile(f)) {
            c.send(404, Envelope.error("NOT_FOUND", "No file " + name, 404));
            return;
        }
        c.send(200, "image/png", java.nio.file.Files.readAllBytes(f));
    }

    // ---- pages ----

    /** The page of data/pages at the request's path, its slots filled from the query and the query's "data" JSON (the app's page parameters). */
    static void page(Router.Call c) throws IOException {
        sendPage(c, c.path, pageModel(c));
    }

    /** The query read as a page reads it (form-encoded: '+' is a space, as the app's URLEncoder and a form send it). */
    static JsonObject pageModel(Router.Call c) {
        JsonObject m = new JsonObject();
        String raw = c.exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) m.addProperty(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        try {
            JsonElement data = m.has("data") ? com.google.gson.JsonParser.parseString(m.get("data").getAsString()) : null;
            if (data != null && data.isJsonObject()) data.getAsJsonObject().entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        } catch (RuntimeException e) {
            System.out.println("  page data is no JSON: " + e.getMessage());
        }
        return m;
    }

    /** data/pages/PATH (".html" added to a path without one) filled from MODEL, else 404. */
    static void sendPage(Router.Call c, String path, JsonObject model) throws IOException {
        java.nio.file.Path f = Data.folder().resolve("pages").resolve(path.substring(1) + (path.contains(".") ? "" : ".html")).normalize();
        if (path.contains("..") || !java.nio.file.Files.isRegularFile(f)) {
            c.send(404, Envelope.error("NOT_FOUND", "No page " + path, 404));
            return;
        }
        String html = fill(new String(java.nio.file.Files.readAllBytes(f), StandardCharsets.UTF_8), model);
        c.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static final Pattern SECTION = Pattern.compile("(?s)\\{\\{([#^])(\\w+)}}(.*?)\\{\\{/\\2}}");
    private static final Pattern SLOT = Pattern.compile("\\{\\{(\\.|\\w+)}}");

    /**
     * {{name}}: the model's value, HTML-escaped ({{.}} the item itself); {{#name}}...{{/name}}: once for each item of a
     * list (an item's fields over the model's), once for another present value; {{^name}}...{{/name}}: when it is
     * absent, empty or false.
     */
    static String fill(String template, JsonObject model) {
        StringBuilder out = new StringBuilder();
        Matcher m = SECTION.matcher(template);
        int at = 0;
        while (m.find()) {
            out.append(slots(template.substring(at, m.start()), model));
            JsonElement v = model.get(m.group(2));
            boolean empty = v == null || v.isJsonNull() || (v.isJsonArray() && v.getAsJsonArray().size() == 0)
                    || (v.isJsonPrimitive() && (v.getAsString().isEmpty() || "false".equals(v.getAsString())));
            if (m.group(1).equals("^") ? empty : !empty) {
                JsonArray items = new JsonArray();
                if (v != null && v.isJsonArray() && !empty) items.addAll(v.getAsJsonArray());
                else items.add(v == null ? JsonNull.INSTANCE : v);
                for (JsonElement item : items) {
                    JsonObject scope = model.deepCopy();
                    if (item.isJsonObject()) item.getAsJsonObject().entrySet().forEach(e -> scope.add(e.getKey(), e.getValue()));
                    else scope.add(".", item);
                    out.append(fill(m.group(3), scope));
                }
            }
            at = m.end();
        }
        return out.append(slots(template.substring(at), model)).toString();
    }

    private static String slots(String text, JsonObject model) {
        Matcher m = SLOT.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            JsonElement v = model.get(m.group(1));
            String s = v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            s = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
            m.appendReplacement(out, Matcher.quoteReplacement(s));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * The rating push's page: ?trnx= names a transfer of any customer (?source=signup: the app); ?rating=1..5 (and
     * ?comment=, the page's form) records the rating on that transfer, or with the run's app ratings, and thanks.
     */
    static void rating(Router.Call c) throws IOException {
        JsonObject model = pageModel(c);
        JsonObject txn = null;
        for (JsonElement e : Store.customers()) {
            JsonObject cu = e.getAsJsonObject();
            JsonObject t = cu.has("transactions") ? Store.find(cu.getAsJsonArray("transactions"), "transactionId", str(model, "trnx")) : null;
            if (t == null) continue;
            txn = t;
            JsonObject transfer = t.deepCopy();
            JsonObject b = BeneficiaryRoutes.bene(cu, str(t, "beneficiaryId"));
            transfer.addProperty("beneficiary", b == null ? "" : str(b, "name"));
            transfer.addProperty("domAmount", String.format(java.util.Locale.ROOT, "%.3f", t.get("domAmount").getAsDouble()));
            model.add("transfer", transfer);
        }
        String rating = str(model, "rating");
        if (rating != null || model.has("comment")) { // the form sends its comment always, a rating only when one is chosen
            if (rating == null || !rating.matches("[1-5]")) {
                model.addProperty("error", "Please choose a rating from 1 to 5.");
            } else {
                JsonObject r = new JsonObject();
                r.addProperty("rating", Integer.parseInt(rating));
                r.addProperty("comment", str(model, "comment"));
                if (txn != null) txn.add("rating", r);
                else Store.array("profile", "appRatings").add(r);
                System.out.println("  rating " + rating + " for " + (txn != null ? str(txn, "transactionId") : "the app"));
                model.addProperty("thanks", true);
            }
        }
        sendPage(c, "/pub/rating", model);
    }

    // ---- multipart ----

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** The parts of the request's multipart/form-data body (empty for another body). */
    static List<Part> parts(Router.Call c) throws IOException {
        List<Part> out = new ArrayList<>();
        String type = c.header("Content-Type");
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (m == null || !m.find()) return out;
        byte[] body = c.bodyBytes();
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2 >= headEnd + 4 ? next - 2 : next;
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
            out.add(new Part(headerParam(head, "name"), headerParam(head, "filename"), headerLine(head, "Content-Type"), data));
            pos = next;
        }
        return out;
    }

    private static Part part(List<Part> parts, String name) {
        for (Part p : parts) if (name.equals(p.name)) return p;
        return null;
    }

    private static String headerParam(String head, String param) {
        Matcher m = Pattern.compile("[;\\s]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String headerLine(String head, String name) {
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith(name.toLowerCase() + ":")) return line.substring(name.length() + 1).trim();
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** "JPEG", "PNG", "PDF" or "MP4" from the file's first bytes; null for anything else. */
    static String kind(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) return "JPEG";
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "PNG";
        if (d.length > 4 && d[0] == '%' && d[1] == 'P' && d[2] == 'D' && d[3] == 'F') return "PDF";
        if (d.length > 12 && d[4] == 'f' && d[5] == 't' && d[6] == 'y' && d[7] == 'p') return "MP4";
        return null;
    }
}

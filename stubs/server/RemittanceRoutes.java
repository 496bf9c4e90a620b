// Stand-in for the app's back end: the signed-in remittance services (feature gate, home cards, predictions, send money, cart and payment, repeat, history and PDFs, kiosk QR, tutorials, e-net).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import static server.Router.Call.str;

/**
 * J9-J14, J19, J33, J37, J38. State: the customer's "transactions" and "beneficiaries" in
 * login.json (what a payment stores, the history shows), the session's cart, and
 * remittance.json (feature permissions, coupons, purposes, kiosk tokens).
 */
public final class RemittanceRoutes {
    private RemittanceRoutes() { }

    static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE;

    public static void register(Router r) {
        // J9: dashboard
        r.get("/api/user/perms/{feature}", RemittanceRoutes::perms);
        r.get("/api/meta/ccy/list", RemittanceRoutes::currencyList);
        r.post("/api/user/tranx/history", RemittanceRoutes::history);
        r.get("/pub/meta/past/year/transaction", RemittanceRoutes::pastYear);
        r.post("/api/user/tranx/pending/list", RemittanceRoutes::pendingList);
        r.get("/api/user/bnfcry/predicted-trnx-details-List", RemittanceRoutes::predicted);
        r.get("/api/user/bnfcry/remind-me/prediction", RemittanceRoutes::remindMe);
        r.post("/api/user/bnfcry/never-remind-me/prediction", RemittanceRoutes::neverRemindMe);
        // J10: send money
        r.post("/api/remitt/default", RemittanceRoutes::remitDefault);
        r.post("/api/meta/income_sources", RemittanceRoutes::incomeSources);
        r.post("/api/remitt/xrate/v2", RemittanceRoutes::xrate);
        r.post("/api/coupon-code/data", RemittanceRoutes::couponList);
    }

    // ---- J9 ----

    /**
     * The feature gate: the ScreenId name needs the permission remittance.json maps it to (""
     * for none); the customer's "permissions" decide. A feature not in the map is refused.
     */
    static void perms(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        String feature = c.param("feature");
        if (!LoginRoutes.mpinPassed(c, customer, feature)) return;
        JsonObject map = Store.file("remittance").getAsJsonObject("featurePermissions");
        String needed = map.has(feature) ? map.get(feature).getAsString() : null;
        boolean allowed = needed != null && (needed.isEmpty() || hasPermission(customer, needed));
        System.out.println("  feature " + feature + (needed == null ? " (unknown)" : needed.isEmpty() ? "" : " needs " + needed)
                + ": " + (allowed ? "allowed" : "refused"));
        if (!allowed) {
            c.send(Envelope.refuse("403", "FEATURE_NOT_AVAILABLE", "FEATURE_NOT_AVAILABLE",
                    "This service is not enabled for your account. Please visit a branch."));
            return;
        }
        JsonArray data = new JsonArray();
        data.add(feature);
        c.send(Envelope.ok(data));
    }

    static boolean hasPermission(JsonObject customer, String permission) {
        if (customer == null || !customer.has("permissions")) return false;
        for (JsonElement e : customer.getAsJsonArray("permissions")) {
            if (permission.equalsIgnoreCase(e.getAsString())) return true;
        }
        return false;
    }

    /** The currencies the session keeps (the core table). */
    static void currencyList(Router.Call c) throws IOException {
        c.send(Envelope.ok(Store.currencies().deepCopy()));
    }

    /** The customer's transactions, newest first, in the history record form; ?trnxLimit=n keeps the first n. */
    static void history(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonArray out = new JsonArray();
        JsonArray txns = transactions(customer);
        for (int i = txns.size() - 1; i >= 0; i--) out.add(historyRecord(customer, txns.get(i).getAsJsonObject()));
        String limit = c.q("trnxLimit");
        if (limit != null) {
            int n = Integer.parseInt(limit);
            while (out.size() > n) out.remove(out.size() - 1);
        }
        if (out.size() == 0) {
            c.send(Envelope.of("200", "SUCCESS", "TRANSACTION_HISTORY_NOT_FOUND", "No transactions yet", out));
            return;
        }
        c.send(Envelope.ok(out));
    }

    /** The home summary: count and KWD value of the paid transactions of the last 365 days, and what the fees saved (coupon discounts). */
    static void pastYear(Router.Call c) throws IOException {
        JsonObject customer = c.customer() != null ? c.customer() : Store.customerById(c.q("customerId"));
        if (customer == null) {
            c.send(Envelope.refuse("404", "USER_NOT_FOUND", "USER_NOT_FOUND", "No such customer"));
            return;
        }
        LocalDate from = LocalDate.now(ZoneOffset.UTC).minusDays(365);
        int count = 0;
        double value = 0;
        double saved = 0;
        for (JsonElement e : transactions(customer)) {
            JsonObject t = e.getAsJsonObject();
            if (!"PAID".equals(str(t, "status")) || LocalDate.parse(str(t, "date")).isBefore(from)) continue;
            count++;
            value += t.get("domAmount").getAsDouble();
            if (t.has("discount")) saved += t.get("discount").getAsDouble();
        }
        JsonObject d = new JsonObject();
        d.addProperty("lastYearNoOfTrnx", count);
        d.addProperty("lastYearTrnxValue", LoginRoutes.round(value, 3));
        d.addProperty("latYearAmountsaved", LoginRoutes.round(saved, 3));
        c.send(Envelope.ok(d));
    }

    /** Applications waiting for payment at a branch or kiosk (PB / PK): the cart items the customer chose to pay elsewhere. */
    static void pendingList(Router.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : transactions(c.customer())) {
            JsonObject t = e.getAsJsonObject();
            if (!"PENDING".equals(str(t, "status"))) continue;
            JsonObject a = historyRecord(c.customer(), t);
            a.addProperty("paymentType", str(t, "paymentType") == null ? "PB" : str(t, "paymentType"));
            out.add(a);
        }
        if (out.size() == 0) {
            c.send(Envelope.of("200", "SUCCESS", "TRANSACTION_HISTORY_NOT_FOUND", "No pending applications", out));
            return;
        }
        c.send(Envelope.ok(out));
    }

    /**
     * The next transfers the customer is likely to make, worked out from the paid transactions:
     * per beneficiary, the next date is the last date plus the mean gap between transfers (the
     * data file's interval when there is only one), the amount the mean amount. Predictions the
     * customer turned off ("never remind me") are left out.
     */
    static void predicted(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonArray list = new JsonArray();
        int defaultDays = Store.file("remittance").get("predictionIntervalDays").getAsInt();
        for (JsonElement be : beneficiaries(customer)) {
            JsonObject bene = be.getAsJsonObject();
            String beneId = str(bene, "beneficiaryId");
            if (bene.has("neverRemind") && bene.get("neverRemind").getAsBoolean()) continue;
            JsonObject last = null;
            LocalDate first = null;
            int n = 0;
            double dom = 0;
            double fc = 0;
            for (JsonElement te : transactions(customer)) {
                JsonObject t = te.getAsJsonObject();
                if (!beneId.equals(str(t, "beneficiaryId")) || !"PAID".equals(str(t, "status"))) continue;
                if (first == null) first = LocalDate.parse(str(t, "date"));
                last = t;
                n++;
                dom += t.get("domAmount").getAsDouble();
                fc += t.get("forAmount").getAsDouble();
            }
            if (last == null) continue;
            LocalDate lastDate = LocalDate.parse(str(last, "date"));
            long gap = n > 1 ? ChronoUnit.DAYS.between(first, lastDate) / (n - 1) : defaultDays;
            LocalDate next = lastDate.plusDays(Math.max(gap, 1));
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            while (next.isBefore(today)) next = next.plusDays(Math.max(gap, 1));
            JsonObject dto = beneDto(customer, bene);
            dto.addProperty("predictionId", Integer.parseInt(beneId));
            dto.addProperty("localTrnxAmount", LoginRoutes.round(dom / n, 3));
            dto.addProperty("fcTrnxAmount", LoginRoutes.round(fc / n, 2));
            JsonObject p = new JsonObject();
            p.add("beneficiaryListDTO", dto);
            p.addProperty("bankName", str(bene, "bankName"));
            p.addProperty("beneName", str(bene, "name"));
            p.addProperty("localAmount", LoginRoutes.round(dom / n, 3));
            p.addProperty("localCurrency", Store.file("core").get("domCurrency").getAsString());
            p.addProperty("predictedDate", String.valueOf(millis(next.format(DAY))));
            p.addProperty("trnxId", Integer.parseInt(str(last, "transactionId").replaceAll("[^0-9]", "")));
            list.add(p);
            System.out.println("  prediction: " + str(bene, "name") + " about KWD " + LoginRoutes.round(dom / n, 3) + " on " + next);
        }
        JsonObject d = new JsonObject();
        d.add("predictedTrnxDetailsDTO", list);
        c.send(Envelope.ok(d));
    }

    static void remindMe(Router.Call c) throws IOException {
        JsonObject bene = Store.find(beneficiaries(c.customer()), "beneficiaryId", c.q("predictionId"));
        if (bene == null) {
            c.send(Envelope.refuse("404", "PREDICTION_NOT_FOUND", "PREDICTION_NOT_FOUND", "No such reminder"));
            return;
        }
        bene.addProperty("neverRemind", false);
        c.send(Envelope.of("200", "SUCCESS", "SUCCESS", "We will remind you", new JsonObject()));
    }

    static void neverRemindMe(Router.Call c) throws IOException {
        String id = c.q("predictionId") != null ? c.q("predictionId") : str(c.json(), "predictionId");
        JsonObject bene = Store.find(beneficiaries(c.customer()), "beneficiaryId", id);
        if (bene == null) {
            c.send(Envelope.refuse("404", "PREDICTION_NOT_FOUND", "PREDICTION_NOT_FOUND", "No such reminder"));
            return;
        }
        bene.addProperty("neverRemind", true);
        c.send(Envelope.of("200", "SUCCESS", "SUCCESS", "You will not be reminded for " + str(bene, "name"), new JsonObject()));
    }

    // ---- J10 ----

    /** The send screen's start: the beneficiary (beneId, else the last one sent to), its currency, the domestic currency and the last transfer to it. */
    static void remitDefault(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject b = c.json();
        String beneId = str(b, "beneId");
        JsonArray txns = transactions(customer);
        JsonObject bene = "0".equals(beneId) || beneId == null ? null : Store.find(beneficiaries(customer), "beneficiaryId", beneId);
        if (bene == null && txns.size() > 0) {
            bene = Store.find(beneficiaries(customer), "beneficiaryId", str(txns.get(txns.size() - 1).getAsJsonObject(), "beneficiaryId"));
        }
        if (bene == null) {
            c.send(Envelope.refuse("404", "BENEFICIARY_LIST_NOT_FOUND", "BENEFICIARY_LIST_NOT_FOUND", "Please choose a beneficiary"));
            return;
        }
        JsonObject last = null;
        for (JsonElement e : txns) if (str(bene, "beneficiaryId").equals(str(e.getAsJsonObject(), "beneficiaryId"))) last = e.getAsJsonObject();
        JsonObject d = new JsonObject();
        d.add("beneficiaryDto", beneDto(customer, bene));
        d.add("forCur", Store.currency(str(bene, "currencyId")));
        d.add("domCur", Store.domCurrency());
        d.addProperty("sourceOfIncomeId", last != null && last.has("sourceOfFund") ? last.get("sourceOfFund").getAsInt() : 1);
        if (last != null) {
            JsonObject h = new JsonObject();
            h.addProperty("idno", documentNumber(last));
            h.addProperty("customerReference", str(customer, "customerId"));
            h.addProperty("documentNumber", documentNumber(last));
            h.addProperty("documentFinanceYear", str(last, "date").substring(0, 4));
            h.addProperty("localTrnxAmount", last.get("domAmount").getAsDouble());
            d.add("trnxHistDto", h);
        }
        c.send(Envelope.ok(d));
    }

    static void incomeSources(Router.Call c) throws IOException {
        c.send(Envelope.ok(Store.array("remittance", "incomeSources").deepCopy()));
    }

    /**
     * The dynamic pricing of a beneficiary: {beneficiaryRelationshipSeqId, localAmount |
     * foreignAmount, couponCode}. Each route of the beneficiary's country gets the table rate less
     * its margin and its fee; a valid coupon lowers the total, an unknown one is refused.
     */
    static void xrate(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject b = c.json();
        JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(b, "beneficiaryRelationshipSeqId"));
        if (bene == null) {
            c.send(Envelope.of("500", "UNKNOWN_JAX_ERROR", "INVALID_OR_MISSING_ROUTE", "No such beneficiary", null));
            return;
        }
        double local = b.has("localAmount") ? b.get("localAmount").getAsDouble() : 0;
        double foreign = b.has("foreignAmount") ? b.get("foreignAmount").getAsDouble() : 0;
        String coupon = str(b, "couponCode");
        JsonObject couponRecord = null;
        if (coupon != null && !coupon.isBlank() && !"null".equals(coupon)) {
            couponRecord = Store.find(Store.array("remittance", "coupons"), "code", coupon.trim());
            if (couponRecord == null) {
                System.out.println("  coupon " + coupon + " refused: unknown");
                c.send(Envelope.of("500", "UNKNOWN_JAX_ERROR", "INVALID_COUPON_CODE", "The coupon code " + coupon + " is not valid", null));
                return;
            }
        }
        JsonObject pricing = pricing(bene, local, foreign, couponRecord);
        if (pricing == null) {
            c.send(Envelope.of("500", "UNKNOWN_JAX_ERROR", "EXCH_ROUTING_DEAILS_NOT_AVAIL", "Exchange routing details are not available", null));
            return;
        }
        double max = Store.file("remittance").get("maxTrnxAmount").getAsDouble();
        if (pricing.get("domAmount").getAsDouble() > max) {
            c.send(Envelope.of("500", "UNKNOWN_JAX_ERROR", "TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED",
                    "The amount is above the limit of KWD " + max + " for one transfer", null));
            return;
        }
        c.send(Envelope.ok(pricing.getAsJsonObject("result")));
    }

    /**
     * Quotes for a beneficiary from the rate table and the routes of its country, its own bank
     * first. result = {dynamicRoutingPricingList: [{NO_BENE_DEDUCT: [...]}, {BENE_DEDUCT: [...]}],
     * defaultType}; domAmount is the KWD amount quoted. Null when no route can quote it.
     */
    static JsonObject pricing(JsonObject bene, double local, double foreign, JsonObject coupon) {
        JsonObject cur = Store.currency(str(bene, "currencyId"));
        double base = cur == null ? 0 : Store.rate(str(cur, "quoteName"));
        if (base <= 0 || (local <= 0 && foreign <= 0)) return null;
        int fcDecimals = cur.get("decimalNumber").getAsInt();
        JsonArray noBeneDeduct = new JsonArray();
        JsonArray beneDeduct = new JsonArray();
        double quotedDom = 0;
        for (JsonElement e : Store.routes()) {
            JsonObject route = e.getAsJsonObject();
            if (!String.valueOf(str(bene, "countryId")).equals(str(route, "countryId"))) continue;
            double rate = LoginRoutes.round(base * (1 - route.get("rateMargin").getAsDouble()), 6);
            double fee = route.get("fee").getAsDouble();
            double dom = local > 0 ? LoginRoutes.round(local, 3) : LoginRoutes.round(foreign / rate, 3);
            double fc = local > 0 ? LoginRoutes.round(dom * rate, fcDecimals) : LoginRoutes.round(foreign, fcDecimals);
            double discount = 0;
            if (coupon != null && dom >= coupon.get("minAmount").getAsDouble()) {
                discount = coupon.has("feeWaiver") && coupon.get("feeWaiver").getAsBoolean() ? fee : coupon.get("discount").getAsDouble();
            }
            double net = LoginRoutes.round(dom + fee - discount, 3);
            JsonObject breakup = new JsonObject();
            breakup.addProperty("baseRate", base);
            breakup.addProperty("domXRate", rate);
            breakup.addProperty("forXRate", LoginRoutes.round(1 / rate, 8));
            breakup.addProperty("domAmount", dom);
            breakup.addProperty("forAmount", fc);
            breakup.addProperty("netAmount", net);
            breakup.addProperty("netAmountWithoutLoyality", net);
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
            paths.addProperty("serviceMasterId", 101);
            paths.addProperty("remittanceModeId", 1);
            paths.addProperty("deliveryModeId", 1);
            paths.addProperty("chargeAmount", fee);
            paths.addProperty("chargesType", "FIXED");
            paths.add("estimatedDeliveryDetails", delivery);
            JsonObject p = new JsonObject();
            p.addProperty("txnFee", fee);
            p.addProperty("txnFeeStr", String.format("%.3f", fee));
            p.addProperty("costExchangeRate", base);
            p.addProperty("rackExchangeRate", rate);
            p.addProperty("inverseRackExchangeRate", LoginRoutes.round(1 / rate, 8));
            p.addProperty("forAmount", fc);
            p.addProperty("isFcBonusApplied", false);
            p.addProperty("isBeneDeduct", route.get("beneDeduct").getAsBoolean());
            p.addProperty("beneDeductFlag", route.get("beneDeduct").getAsBoolean() ? "Y" : "N");
            p.addProperty("discountAvailed", discount > 0);
            p.addProperty("discountOnComission", discount);
            p.addProperty("youSavedAmount", discount);
            if (coupon != null) {
                p.addProperty("couponDiscount", String.format("%.3f", discount));
                p.addProperty("couponDiscountPercentStr", discount > 0 ? str(coupon, "description") : "Coupon needs at least KWD " + coupon.get("minAmount").getAsDouble());
            }
            p.addProperty("totalNetTrnxFeesStr", String.format("%.3f", fee - discount));
            p.add("exRateBreakup", breakup);
            p.add("trnxRoutingPaths", paths);
            JsonArray bucket = route.get("beneDeduct").getAsBoolean() ? beneDeduct : noBeneDeduct;
            if (str(route, "routingBankId").equals(str(bene, "routingBankId"))) {
                JsonArray reordered = new JsonArray();
                reordered.add(p);
                reordered.addAll(bucket);
                while (bucket.size() > 0) bucket.remove(0);
                bucket.addAll(reordered);
                quotedDom = dom;
            } else if (quotedDom == 0) {
                quotedDom = dom;
            }
        }
        if (noBeneDeduct.size() + beneDeduct.size() == 0) return null;
        JsonArray list = new JsonArray();
        JsonObject nb = new JsonObject();
        nb.add("NO_BENE_DEDUCT", noBeneDeduct);
        list.add(nb);
        JsonObject bd = new JsonObject();
        bd.add("BENE_DEDUCT", beneDeduct);
        list.add(bd);
        JsonObject result = new JsonObject();
        result.add("dynamicRoutingPricingList", list);
        result.addProperty("defaultType", noBeneDeduct.size() > 0 ? "NO_BENE_DEDUCT" : "BENE_DEDUCT");
        System.out.println("  pricing for " + str(bene, "name") + ": " + (local > 0 ? "KWD " + local : foreign + " " + str(cur, "quoteName"))
                + " at " + base + " over " + (noBeneDeduct.size() + beneDeduct.size()) + " route(s)" + (coupon != null ? ", coupon " + str(coupon, "code") : ""));
        JsonObject out = new JsonObject();
        out.add("result", result);
        out.addProperty("domAmount", quotedDom);
        return out;
    }

    /** The coupons the customer may use: {results: [{couponCodeList: [...], couponFreeTextDisplay}]}. */
    static void couponList(Router.Call c) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.array("remittance", "coupons")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("couponCode", str(k, "code"));
            m.addProperty("couponDiscountPercentStr", str(k, "description"));
            list.add(m);
        }
        JsonObject r = new JsonObject();
        r.add("couponCodeList", list);
        r.addProperty("couponFreeTextDisplay", true);
        JsonArray results = new JsonArray();
        results.add(r);
        c.send(Envelope.results(results));
    }

    // ---- records ----

    static JsonArray transactions(JsonObject customer) {
        if (customer == null) return new JsonArray();
        if (!customer.has("transactions")) customer.add("transactions", new JsonArray());
        return customer.getAsJsonArray("transactions");
    }

    static JsonArray beneficiaries(JsonObject customer) {
        if (customer == null) return new JsonArray();
        if (!customer.has("beneficiaries")) customer.add("beneficiaries", new JsonArray());
        return customer.getAsJsonArray("beneficiaries");
    }

    /** The route (bank) of a beneficiary, from core.json. */
    static JsonObject route(JsonObject bene) {
        return Store.find(Store.routes(), "routingBankId", str(bene, "routingBankId"));
    }

    /** A beneficiary in the app's list form (BeneficiaryModel). */
    static JsonObject beneDto(JsonObject customer, JsonObject bene) {
        JsonObject country = Store.country(str(bene, "countryId"));
        JsonObject cur = Store.currency(str(bene, "currencyId"));
        JsonObject route = route(bene);
        String[] names = String.valueOf(str(bene, "name")).split(" ");
        JsonObject d = new JsonObject();
        d.addProperty("idNo", str(bene, "beneficiaryId"));
        d.addProperty("beneficaryMasterSeqId", str(bene, "beneficiaryId"));
        d.addProperty("beneficiaryRelationShipSeqId", str(bene, "beneficiaryId"));
        d.addProperty("beneficiaryAccountSeqId", str(bene, "beneficiaryId"));
        d.addProperty("benificaryName", str(bene, "name"));
        d.addProperty("firstName", names[0]);
        d.addProperty("secondName", names.length > 1 ? names[1] : "");
        d.addProperty("customerId", str(customer, "customerId"));
        d.addProperty("countryId", str(bene, "countryId"));
        d.addProperty("benificaryCountry", str(bene, "countryId"));
        d.addProperty("countryName", country == null ? null : str(country, "countryName"));
        d.addProperty("benificaryBankCountryName", country == null ? null : str(country, "countryName"));
        d.addProperty("currencyId", str(bene, "currencyId"));
        d.addProperty("currencyName", cur == null ? null : str(cur, "currencyName"));
        d.addProperty("currencyQuoteName", cur == null ? null : str(cur, "quoteName"));
        d.addProperty("bankId", str(bene, "routingBankId"));
        d.addProperty("bankName", str(bene, "bankName"));
        d.addProperty("bankCode", route == null ? null : str(route, "bankCode"));
        d.addProperty("bankShortNames", route == null ? null : str(route, "bankCode"));
        d.addProperty("bankAccountNumber", str(bene, "accountNumber"));
        d.addProperty("accountNumber", str(bene, "accountNumber"));
        d.addProperty("serviceGroupCode", route == null ? "BANK" : str(route, "serviceGroupCode"));
        d.addProperty("serviceGroupName", route == null ? "BANK" : str(route, "serviceGroupCode"));
        d.addProperty("relationShipName", str(bene, "relationship"));
        d.addProperty("isActive", bene.has("active") && !bene.get("active").getAsBoolean() ? "N" : "Y");
        d.addProperty("canTransact", true);
        d.addProperty("repeatRemitBene", true);
        int total = 0;
        for (JsonElement e : transactions(customer)) if (str(bene, "beneficiaryId").equals(str(e.getAsJsonObject(), "beneficiaryId"))) total++;
        d.addProperty("totalTrnx", String.valueOf(total));
        d.addProperty("noOfRemittance", String.valueOf(total));
        d.addProperty("recentTransactionExists", total > 0);
        d.addProperty("myFavouriteBene", bene.has("favourite") && bene.get("favourite").getAsBoolean() ? "Y" : "N");
        d.add("beneficiaryErrorStatus", new JsonArray());
        d.addProperty("sourOfIncomeId", 1);
        return d;
    }

    /** A stored transaction in the app's history form (TransactionHistoryModel). */
    static JsonObject historyRecord(JsonObject customer, JsonObject t) {
        JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(t, "beneficiaryId"));
        JsonObject cur = Store.find(Store.currencies(), "quoteName", str(t, "currency"));
        String number = documentNumber(t);
        JsonObject h = new JsonObject();
        h.addProperty("idno", number);
        h.addProperty("customerReference", str(customer, "customerId"));
        h.addProperty("customerId", str(customer, "customerId"));
        h.addProperty("documentNumber", number);
        h.addProperty("documentCode", "2");
        h.addProperty("documentFinanceYear", str(t, "date").substring(0, 4));
        h.addProperty("documentDate", String.valueOf(millis(str(t, "date"))));
        h.addProperty("collectionDocumentNo", number);
        h.addProperty("collectionDocumentCode", "1");
        h.addProperty("collectionDocumentFinYear", str(t, "date").substring(0, 4));
        h.addProperty("trnxIdNumber", str(t, "transactionId"));
        h.addProperty("remitTrnxId", number);
        h.addProperty("beneficiaryRelationSeqId", str(t, "beneficiaryId"));
        h.addProperty("beneficaryName", bene == null ? null : str(bene, "name"));
        h.addProperty("beneficaryBankName", bene == null ? null : str(bene, "bankName"));
        h.addProperty("beneficaryAccountNumber", bene == null ? null : str(bene, "accountNumber"));
        h.addProperty("beneficaryBranchName", bene == null ? null : str(bene, "bankName"));
        h.addProperty("beneIsActive", bene == null || !bene.has("active") || bene.get("active").getAsBoolean());
        h.addProperty("foreignCurrencyCode", str(t, "currency"));
        h.addProperty("currencyQuoteName", str(t, "currency"));
        h.addProperty("foreignTransactionAmount", String.valueOf(t.get("forAmount").getAsDouble()));
        h.addProperty("exRateApplied", String.valueOf(t.get("rate").getAsDouble()));
        h.addProperty("exRateReversed", String.valueOf(LoginRoutes.round(1 / t.get("rate").getAsDouble(), 8)));
        JsonObject route = bene == null ? null : route(bene);
        h.addProperty("serviceDescription", route == null ? "BANK TRANSFER" : str(route, "remittanceDescription"));
        h.addProperty("transactionStatusDesc", str(t, "status"));
        h.addProperty("transactionTypeDesc", "ONLINE REMITTANCE");
        h.addProperty("branchDesc", "ONLINE");
        h.addProperty("applicationCountryId", 1);
        h.addProperty("languageId", 1);
        h.addProperty("companyId", 1);
        h.addProperty("currencyId", cur == null ? null : str(cur, "currencyId"));
        h.add("beneficiaryErrorStatus", new JsonArray());
        return h;
    }

    /** A yyyy-MM-dd day as the epoch milliseconds the app formats. */
    static long millis(String day) {
        return LocalDate.parse(day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** The document number of a transaction: the digits of its id. */
    static String documentNumber(JsonObject t) {
        return str(t, "transactionId").replaceAll("[^0-9]", "");
    }
}

// Stand-in for the app's back end: the signed-in remittance services (feature gate, home cards, predictions, send money, cart and payment, repeat, history and PDFs, kiosk QR, tutorials, e-net).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
        r.post("/api/remitt/packages", RemittanceRoutes::packages);
        r.post("/api/remitt/cart/add", RemittanceRoutes::cartAdd);
        // J12: repeat / predicted transactions into the cart
        r.post("/api/user/bnfcry/most/frequent/bene/list", RemittanceRoutes::frequentBenes);
        r.post("/api/user/bnfcry/list/repeat/cart", RemittanceRoutes::repeatCartList);
        r.post("/api/remitt/repeat/cart/validate", RemittanceRoutes::repeatValidate);
        r.post("/api/remitt/repeat/cart/save", RemittanceRoutes::repeatSave);
        // J11: cart, payment page, status
        r.get("/api/remitt/cart/list", RemittanceRoutes::cartList);
        r.post("/api/remitt/account/wt/list", RemittanceRoutes::wireAccounts);
        r.post("/api/remitt/cart/remove", RemittanceRoutes::cartRemove);
        r.post("/api/remitt/cart/pay/v2", RemittanceRoutes::cartPay);
        r.get("/pay/gateway", RemittanceRoutes::gatewayPage);
        r.get("/pay/gateway/submit", RemittanceRoutes::gatewaySubmit);
        r.post("/api/remitt/cart/status", RemittanceRoutes::cartStatus);
        r.post("/api/remitt/tranx/status", RemittanceRoutes::cartStatus);
        // J14: the kiosk's QR token (pay at kiosk)
        r.post("/api/user/validate/qr-token", RemittanceRoutes::qrToken);
        // J13: receipt and statements built from the stored transactions
        r.get("/api/user/tranx/report.pdf", RemittanceRoutes::receiptPdf);
        r.get("/api/trnx-notification-tracking/", RemittanceRoutes::trackingFeed);
        r.get("/api/trnx-status-tracking/", RemittanceRoutes::trackingStatus);
        r.post("/api/user/tranx/report.pdf", RemittanceRoutes::receiptPdf);
        r.post("/api/user/tranx/indi-report.pdf", RemittanceRoutes::receiptPdf);
        r.post("/api/remitt/indi-details", RemittanceRoutes::collectionDetails);
        r.get("/api/user/tranx/download_history/", RemittanceRoutes::statementPdf);
        r.get("/api/user/tranx/download_history", RemittanceRoutes::statementPdf);
        r.get("/api/user/tranx/print_history", RemittanceRoutes::statementMail);
        // J33: video tutorials (media store); J37: the e-net bill-payment site
        // (the tutorial videos are answered through LoginRoutes' /folio/api/v1/dms/media, type=video)
        r.get("/payg/", RemittanceRoutes::enetPage);
        r.get("/docs/pub/v2/view/tutorials/*", RemittanceRoutes::tutorialFile);
        r.on("*", "/folio/api/v1/dms/media/{id}/view", RemittanceRoutes::mediaView);
        // J11: the tenant's keyword settings the payment result reads (promotions)
        r.get("/onlinewebapp/dist//tenant/{file}", RemittanceRoutes::tenantFile);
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
        if (!ProfileRoutes.insuranceAnswered(c, customer, feature)) return;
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
        String beneId = LoginRoutes.firstOf(c, "beneId");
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
        d.add("serviceProviderBankCode", bene.get("serviceProviderBankCode")); // null for a bank route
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

    /** `_local_name` is a source's name in the session's language (the app shows it before the description): Arabic only for lang=ar. */
    static void incomeSources(Router.Call c) throws IOException {
        JsonArray sources = Store.array("remittance", "incomeSources").deepCopy();
        if (!"ar".equalsIgnoreCase(c.header("lang"))) sources.forEach(s -> s.getAsJsonObject().remove("_local_name"));
        c.send(Envelope.ok(sources));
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
            breakup.addProperty("domXRateStr", String.valueOf(rate));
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
            p.addProperty("inverseRackExchangeRateStr", String.valueOf(LoginRoutes.round(1 / rate, 8)));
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
            } else {
                bucket.add(p);
                if (quotedDom == 0) quotedDom = dom;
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

    // ---- J10: purpose, extra fields, add to cart ----

    /** The purpose field (INDIC1) the cart asks for, its choices from remittance.json. */
    static JsonArray purposeMeta() {
        JsonArray values = new JsonArray();
        for (JsonElement e : Store.array("remittance", "purposes")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.addProperty("additionalBankRuleFiledId", 7001);
            v.addProperty("amieceDescription", str(p, "purposeName"));
            v.addProperty("srlId", p.get("purposeId").getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("id", p.get("purposeId").getAsLong());
            o.addProperty("optLable", str(p, "purposeName"));
            o.add("value", v);
            values.add(o);
        }
        JsonObject field = new JsonObject();
        field.addProperty("name", "INDIC1");
        field.addProperty("label", "Purpose of transaction");
        field.addProperty("type", "select");
        field.addProperty("required", true);
        field.add("possibleValues", values);
        field.add("additionalValidations", new JsonObject());
        JsonObject m = new JsonObject();
        m.addProperty("id", "INDIC1");
        m.add("field", field);
        JsonArray meta = new JsonArray();
        meta.add(m);
        return meta;
    }

    /**
     * {beneId, flexFields}: the packages and extra fields a route needs before the cart. The
     * beneficiary's route decides: a route with "extraFields" in core.json asks for them (until
     * flexFields carries each), others need none.
     */
    static void packages(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject b = c.json();
        JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(b, "beneId"));
        JsonObject d = new JsonObject();
        d.add("fcAmount", null);
        d.addProperty("preFlexCallComplete", true);
        JsonArray required = new JsonArray();
        JsonObject route = bene == null ? null : route(bene);
        JsonObject flex = b.has("flexFields") && b.get("flexFields").isJsonObject() ? b.getAsJsonObject("flexFields") : new JsonObject();
        if (route != null && route.has("extraFields")) {
            for (JsonElement e : route.getAsJsonArray("extraFields")) {
                JsonObject f = e.getAsJsonObject();
                if (flex.has(str(f, "name"))) continue;
                JsonObject field = f.deepCopy();
                if (!field.has("additionalValidations")) field.add("additionalValidations", new JsonObject());
                JsonObject m = new JsonObject();
                m.addProperty("id", str(f, "name"));
                m.add("field", field);
                required.add(m);
            }
        }
        if (required.size() > 0) d.add("requiredFlexFields", required);
        else d.add("requiredFlexFields", null);
        System.out.println("  packages for bene " + str(b, "beneId") + ": " + required.size() + " extra field(s) needed");
        c.send(Envelope.ok(d));
    }

    /**
     * {beneId, localAmount | foreignAmount, sourceOfFund, couponCode, additionalBankRuleFiledId,
     * srlId (the purpose), dynamicRroutingPricingBreakup}. Without a purpose the cart answers
     * ADDTIONAL_FLEX_FIELD_REQUIRED with the purpose field; with one, the remittance is priced again
     * from the rate table (the route the customer chose) and stored in the customer's cart.
     */
    static void cartAdd(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject b = c.json();
        JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(b, "beneId"));
        if (bene == null) {
            c.send(Envelope.of("500", "UNKNOWN_JAX_ERROR", "INVALID_BENEFICIARY", "No such beneficiary", null));
            return;
        }
        String srl = str(b, "srlId");
        JsonObject purpose = srl == null ? null : Store.find(Store.array("remittance", "purposes"), "purposeId", srl);
        if (purpose == null) {
            System.out.println("  cart add for " + str(bene, "name") + ": purpose needed (INDIC1)");
            c.send(Envelope.withMeta(Envelope.of("400", "ADDTIONAL_FLEX_FIELD_REQUIRED", "ADDTIONAL_FLEX_FIELD_REQUIRED",
                    "Choose the purpose of the transaction", null), purposeMeta()));
            return;
        }
        double local = num(b, "localAmount");
        double foreign = num(b, "foreignAmount");
        String coupon = str(b, "couponCode");
        JsonObject couponRecord = null;
        if (coupon != null && !coupon.isBlank() && !"null".equals(coupon)) {
            couponRecord = Store.find(Store.array("remittance", "coupons"), "code", coupon.trim());
            if (couponRecord == null) {
                c.send(Envelope.of("500", "UNKNOWN_JAX_ERROR", "INVALID_COUPON_CODE", "The coupon code " + coupon + " is not valid", null));
                return;
            }
        }
        JsonObject pricing = pricing(bene, local, foreign, couponRecord);
        if (pricing == null) {
            c.send(Envelope.of("400", "REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL", "REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL",
                    "Enter an amount to send", null));
            return;
        }
        String chosenBank = null;
        if (b.has("dynamicRroutingPricingBreakup") && b.get("dynamicRroutingPricingBreakup").isJsonObject()) {
            JsonObject paths = b.getAsJsonObject("dynamicRroutingPricingBreakup").getAsJsonObject("trnxRoutingPaths");
            if (paths != null) chosenBank = str(paths, "routingBankId");
        }
        Object r = storeInCart(customer, bene, pricing, chosenBank, couponRecord, purpose, str(b, "sourceOfFund"));
        if (r instanceof String) {
            c.send(Envelope.of("400", "REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL", "TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED", (String) r, null));
            return;
        }
        JsonObject item = (JsonObject) r;
        JsonObject d = new JsonObject();
        d.add("remittanceApplicationId", item.get("applicationId"));
        d.addProperty("netAmount", LoginRoutes.round(item.get("domAmount").getAsDouble() + item.get("fee").getAsDouble() - item.get("discount").getAsDouble(), 3));
        c.send(Envelope.ok(d));
    }

    /** The quote of the chosen route (else the first) from a pricing() answer. */
    static JsonObject quoteOf(JsonObject pricing, String chosenBank) {
        JsonObject quote = null;
        for (JsonElement bucket : pricing.getAsJsonObject("result").getAsJsonArray("dynamicRoutingPricingList")) {
            for (java.util.Map.Entry<String, JsonElement> en : bucket.getAsJsonObject().entrySet()) {
                for (JsonElement q : en.getValue().getAsJsonArray()) {
                    JsonObject qo = q.getAsJsonObject();
                    if (quote == null) quote = qo;
                    if (chosenBank != null && chosenBank.equals(str(qo.getAsJsonObject("trnxRoutingPaths"), "routingBankId"))) quote = qo;
                }
            }
        }
        return quote;
    }

    /** Stores a priced remittance in the customer's cart; a String is the refusal (over the limit). */
    static Object storeInCart(JsonObject customer, JsonObject bene, JsonObject pricing, String chosenBank, JsonObject coupon,
                              JsonObject purpose, String sourceOfFund) {
        JsonObject quote = quoteOf(pricing, chosenBank);
        JsonObject br = quote.getAsJsonObject("exRateBreakup");
        double dom = br.get("domAmount").getAsDouble();
        double max = Store.file("remittance").get("maxTrnxAmount").getAsDouble();
        if (dom > max) return "The amount KWD " + f3(dom) + " is above the limit of KWD " + f3(max) + " for one transfer";
        JsonObject item = new JsonObject();
        long appId = Store.nextId();
        item.addProperty("applicationId", appId);
        item.addProperty("beneficiaryId", str(bene, "beneficiaryId"));
        item.addProperty("domAmount", dom);
        item.addProperty("forAmount", br.get("forAmount").getAsDouble());
        JsonObject cur = Store.currency(str(bene, "currencyId"));
        item.addProperty("currency", str(cur, "quoteName"));
        item.addProperty("currencyId", str(bene, "currencyId"));
        item.addProperty("rate", br.get("domXRate").getAsDouble());
        item.addProperty("fee", quote.get("txnFee").getAsDouble());
        item.addProperty("discount", quote.get("discountOnComission").getAsDouble());
        item.addProperty("coupon", coupon == null ? "" : str(coupon, "code"));
        item.addProperty("purposeId", str(purpose, "purposeId"));
        item.addProperty("purpose", str(purpose, "purposeName"));
        item.addProperty("sourceOfFund", sourceOfFund == null ? "1" : sourceOfFund);
        item.add("routingBankId", quote.getAsJsonObject("trnxRoutingPaths").get("routingBankId"));
        item.add("bankName", quote.getAsJsonObject("trnxRoutingPaths").get("bankFullName"));
        cart(customer).add(item);
        System.out.println("  cart add: application " + appId + " " + str(bene, "name") + " KWD " + dom + " -> " + item.get("forAmount")
                + " " + str(cur, "quoteName") + " at " + item.get("rate") + ", fee " + item.get("fee") + ", discount " + item.get("discount")
                + ", purpose " + str(purpose, "purposeName") + "; cart has " + cart(customer).size());
        return item;
    }

    // ---- J12: repeat and predicted transactions ----

    /** The purpose of the customer's last transaction to this beneficiary, else the first purpose. */
    static JsonObject lastPurpose(JsonObject customer, JsonObject bene) {
        JsonArray purposes = Store.array("remittance", "purposes");
        JsonObject p = purposes.get(0).getAsJsonObject();
        for (JsonElement e : transactions(customer)) {
            JsonObject t = e.getAsJsonObject();
            if (!str(bene, "beneficiaryId").equals(str(t, "beneficiaryId")) || !t.has("purpose")) continue;
            JsonObject q = Store.find(purposes, "purposeName", str(t, "purpose"));
            if (q != null) p = q;
        }
        return p;
    }

    /** A beneficiary with the amounts, source of funds and coupon of one of its past transfers (the repeat screens' row). */
    static JsonObject repeatRow(JsonObject customer, JsonObject bene, JsonObject t) {
        JsonObject d = beneDto(customer, bene);
        d.addProperty("localTrnxAmount", t.get("domAmount").getAsDouble());
        d.addProperty("fcTrnxAmount", t.get("forAmount").getAsDouble());
        d.addProperty("sourOfIncomeId", t.has("sourceOfFund") ? Integer.parseInt(str(t, "sourceOfFund")) : 1);
        d.addProperty("couponCode", t.has("coupon") && !str(t, "coupon").isEmpty() ? str(t, "coupon") : null);
        return d;
    }

    /**
     * ?excludeSpBene=&beneRelSeqId=: the beneficiaries the customer has paid, most transfers first,
     * each with its last transfer; beneRelSeqId keeps only that one, excludeSpBene=true leaves out
     * service-provider beneficiaries.
     */
    static void frequentBenes(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        String only = c.q("beneRelSeqId");
        boolean noSp = "true".equals(c.q("excludeSpBene"));
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        java.util.Map<JsonObject, Integer> counts = new java.util.HashMap<>();
        for (JsonElement be : beneficiaries(customer)) {
            JsonObject bene = be.getAsJsonObject();
            if (only != null && !only.equals(str(bene, "beneficiaryId"))) continue;
            if (noSp && bene.has("serviceProviderBankCode") && !bene.get("serviceProviderBankCode").isJsonNull()) continue;
            JsonObject last = null;
            int n = 0;
            for (JsonElement te : transactions(customer)) {
                JsonObject t = te.getAsJsonObject();
                if (str(bene, "beneficiaryId").equals(str(t, "beneficiaryId")) && "PAID".equals(str(t, "status"))) { last = t; n++; }
            }
            if (last == null) continue;
            JsonObject row = repeatRow(customer, bene, last);
            counts.put(row, n);
            rows.add(row);
        }
        rows.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        System.out.println("  frequent beneficiaries" + (only != null ? " (bene " + only + ")" : "") + ": " + out.size());
        c.send(Envelope.ok(out));
    }

    /** The customer's past carts (paid transfers grouped by their payment's collection document), newest first. */
    static void repeatCartList(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonArray out = new JsonArray();
        JsonArray txns = transactions(customer);
        for (int i = txns.size() - 1; i >= 0; i--) {
            JsonObject t = txns.get(i).getAsJsonObject();
            JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(t, "beneficiaryId"));
            if (bene == null || !"PAID".equals(str(t, "status"))) continue;
            JsonObject row = repeatRow(customer, bene, t);
            row.addProperty("collectionDocNo", Integer.parseInt(collectionDocument(t)));
            row.addProperty("collectionDocFYear", Integer.parseInt(str(t, "date").substring(0, 4)));
            row.addProperty("documentDateStr", LocalDate.parse(str(t, "date")).format(DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)));
            out.add(row);
        }
        System.out.println("  repeat carts: " + out.size() + " past transfer(s)");
        c.send(Envelope.ok(out));
    }

    /**
     * [{beneId, localAmount | foreignAmount, sourceOfFund, trnxType, predictionId}]: each row is
     * priced from the rate table; a row over the limit or of an unknown beneficiary carries its
     * exception, the others the purpose (INDIC1) they will be sent with.
     */
    static void repeatValidate(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonArray rows = c.jsonArray();
        JsonArray out = new JsonArray();
        double max = Store.file("remittance").get("maxTrnxAmount").getAsDouble();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(row, "beneId"));
            JsonObject pricing = bene == null ? null : pricing(bene, num(row, "localAmount"), num(row, "foreignAmount"), null);
            String errKey = null, errMsg = null;
            if (bene == null) { errKey = "INVALID_BENEFICIARY"; errMsg = "No such beneficiary"; }
            else if (pricing == null) { errKey = "INVALID_TNX_AMOUNT"; errMsg = "Enter an amount to send"; }
            else if (pricing.get("domAmount").getAsDouble() > max) {
                errKey = "TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED";
                errMsg = "KWD " + f3(pricing.get("domAmount").getAsDouble()) + " is above the limit of KWD " + f3(max) + " for one transfer";
            }
            if (errKey != null) {
                JsonObject ex = new JsonObject();
                ex.addProperty("errorKey", errKey);
                ex.addProperty("errorMessage", errMsg);
                row.add("exception", ex);
                row.add("flexFields", null);
            } else {
                row.add("exception", null);
                JsonObject purpose = lastPurpose(customer, bene);
                JsonObject ind = new JsonObject();
                ind.addProperty("additionalBankRuleFiledId", 7001);
                ind.addProperty("srlId", purpose.get("purposeId").getAsInt());
                JsonObject flex = new JsonObject();
                flex.add("INDIC1", ind);
                row.add("flexFields", flex);
                row.addProperty("domAmount", pricing.get("domAmount").getAsDouble());
            }
            System.out.println("  repeat validate bene " + str(row, "beneId") + ": " + (errKey == null ? "ok, KWD " + row.get("domAmount") : errKey));
            out.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("responseLst", out);
        c.send(Envelope.ok(d));
    }

    /** The validated rows go into the cart (priced again, with their purpose srlId); the cart opens next. */
    static void repeatSave(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonArray rows = c.jsonArray();
        int saved = 0;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(row, "beneId"));
            if (bene == null) continue;
            JsonObject pricing = pricing(bene, num(row, "localAmount"), num(row, "foreignAmount"), null);
            if (pricing == null) continue;
            JsonObject purpose = Store.find(Store.array("remittance", "purposes"), "purposeId", str(row, "srlId"));
            if (purpose == null) purpose = lastPurpose(customer, bene);
            Object r = storeInCart(customer, bene, pricing, null, null, purpose, str(row, "sourceOfFund"));
            if (r instanceof String) {
                c.send(Envelope.of("400", "REMITTANCE_TRANSACTION_DATA_VALIDATION_FAIL", "TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED", (String) r, null));
                return;
            }
            saved++;
        }
        JsonObject env = Envelope.ok(new JsonObject());
        env.addProperty("redirectUrl", "http://" + c.header("Host") + "/api/remitt/cart/list");
        System.out.println("  repeat save: " + saved + " row(s) into the cart");
        c.send(env);
    }

    // ---- J11: cart, payment, status ----

    static JsonArray cart(JsonObject customer) {
        if (!customer.has("cart")) customer.add("cart", new JsonArray());
        return customer.getAsJsonArray("cart");
    }

    static JsonArray payments(JsonObject customer) {
        if (!customer.has("payments")) customer.add("payments", new JsonArray());
        return customer.getAsJsonArray("payments");
    }

    static double num(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isBlank() || "null".equals(v)) return 0;
        try { return Double.parseDouble(v.replace(",", "")); } catch (NumberFormatException e) { return 0; }
    }

    static String f3(double v) { return String.format(java.util.Locale.ROOT, "%.3f", v); }

    /** The cart in the app's form (shoppingCartDetails with the totals and the ways to pay). */
    static void cartList(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonArray items = cart(customer);
        if (items.size() == 0) {
            c.send(Envelope.of("200", "NO_RECORD_FOUND", "NO_RECORD_FOUND", "There are no remittances in your cart.", new JsonObject()));
            return;
        }
        JsonArray details = new JsonArray();
        double total = 0, fees = 0, disc = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(it, "beneficiaryId"));
            double dom = it.get("domAmount").getAsDouble(), fee = it.get("fee").getAsDouble(), dis = it.get("discount").getAsDouble();
            total += dom; fees += fee; disc += dis;
            JsonObject d = new JsonObject();
            d.addProperty("remittanceApplicationId", it.get("applicationId").getAsLong());
            d.addProperty("remitAppIdHashValue", Integer.toHexString(str(it, "applicationId").hashCode()));
            d.addProperty("beneficiaryId", Long.parseLong(str(it, "beneficiaryId")));
            d.addProperty("beneRelationSeqId", Long.parseLong(str(it, "beneficiaryId")));
            d.addProperty("beneficiaryName", bene == null ? "" : str(bene, "name"));
            d.addProperty("beneficiaryBank", str(it, "bankName"));
            d.addProperty("beneficiaryAccountNo", bene == null ? "" : str(bene, "accountNumber"));
            d.addProperty("foreignTranxAmount", it.get("forAmount").getAsDouble());
            d.addProperty("localTranxAmount", dom);
            d.addProperty("localCommissionAmount", fee);
            d.addProperty("localCommissionAmountStr", f3(fee));
            d.addProperty("promotionDiscount", dis);
            d.addProperty("promotionDiscountStr", f3(dis));
            d.addProperty("totalNetTrnxFeesStr", f3(fee - dis));
            d.addProperty("localNextTranxAmount", LoginRoutes.round(dom + fee - dis, 3));
            d.addProperty("exchangeRateApplied", it.get("rate").getAsDouble());
            d.addProperty("domXRateStr", String.valueOf(it.get("rate").getAsDouble()));
            d.addProperty("foreignCurrencyDesc", str(it, "currency"));
            d.addProperty("foreignCurrencyId", Long.parseLong(str(it, "currencyId")));
            d.addProperty("purposeOfTrnx", str(it, "purpose"));
            d.addProperty("couponEncashed", str(it, "coupon"));
            d.addProperty("routingBank", str(it, "bankName"));
            d.addProperty("active", "Y");
            details.add(d);
        }
        JsonArray modes = new JsonArray();
        for (String[] m : new String[][]{{"K", "KNET"}, {"PB", "Pay at branch"}, {"PK", "Pay at kiosk"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("paymentModeCode", m[0]);
            o.addProperty("paymentModeDesc", m[1]);
            modes.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("shoppingCartDetails", details);
        r.add("paymentModeList", modes);
        r.addProperty("addToCart", true);
        r.addProperty("booWuTc", true);
        r.addProperty("totalLocalAmount", f3(total));
        r.addProperty("totalTrnxFeesStr", f3(fees));
        r.addProperty("totalpromotionDiscount", disc);
        r.addProperty("totalpromotionDiscountStr", f3(disc));
        r.addProperty("otherCharges", 0);
        r.addProperty("otherChargesStr", f3(0));
        r.addProperty("totalNetTrnxFeesStr", f3(fees - disc));
        r.addProperty("totalNetCollectionAmount", f3(total + fees - disc));
        r.addProperty("totalLyltyPointAmt", "0");
        r.add("warnigMsg", null);
        System.out.println("  cart: " + items.size() + " application(s), to pay KWD " + f3(total + fees - disc));
        c.send(Envelope.ok(r));
    }

    /** The customer's accounts for a wire transfer payment ("wtAccounts" of the customer; none seeded). */
    static void wireAccounts(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        c.send(Envelope.ok(customer.has("wtAccounts") ? customer.getAsJsonArray("wtAccounts").deepCopy() : new JsonArray()));
    }

    /** {remittanceApplicationId, hashValue}: takes one application out of the cart. */
    static void cartRemove(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject b = c.json();
        JsonObject it = Store.find(cart(customer), "applicationId", str(b, "remittanceApplicationId"));
        if (it == null) {
            c.send(Envelope.of("400", "NO_RECORD_FOUND", "NO_RECORD_FOUND", "No such application in the cart", null));
            return;
        }
        cart(customer).remove(it);
        System.out.println("  cart remove: application " + str(b, "remittanceApplicationId") + "; cart has " + cart(customer).size());
        c.send(Envelope.ok(new JsonObject()));
    }

    /**
     * {remittanceApplicationId: [{applicationId, paymentType}], paidAmount, totalTrnxAmount}: the
     * amount must be the cart's; a payment (collection document) is opened and the gateway page
     * to pay it is the redirect. Pay at branch (PB) keeps the applications for the branch.
     */
    static void cartPay(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject b = c.json();
        JsonArray ids = new JsonArray();
        String type = "K";
        double due = 0;
        for (JsonElement e : b.getAsJsonArray("remittanceApplicationId")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject it = Store.find(cart(customer), "applicationId", str(o, "applicationId"));
            if (it == null) {
                c.send(Envelope.of("400", "NO_RECORD_FOUND", "NO_RECORD_FOUND", "Application " + str(o, "applicationId") + " is not in the cart", null));
                return;
            }
            ids.add(it.get("applicationId"));
            type = str(o, "paymentType");
            due += it.get("domAmount").getAsDouble() + it.get("fee").getAsDouble() - it.get("discount").getAsDouble();
        }
        double paid = num(b, "paidAmount");
        if (Math.abs(paid - due) > 0.0005) {
            c.send(Envelope.of("400", "EXCHANGE_RATE_CHANGED", "EXCHANGE_RATE_CHANGED", "The amount to pay is now KWD " + f3(due), null));
            return;
        }
        long docNo = Store.nextId();
        JsonObject p = new JsonObject();
        p.addProperty("payId", "P" + docNo);
        p.addProperty("docNo", String.valueOf(docNo));
        p.addProperty("docFy", String.valueOf(LocalDate.now().getYear()));
        p.add("applicationIds", ids);
        p.addProperty("amount", f3(due));
        p.addProperty("paymentType", type);
        p.addProperty("category", "INITIATED");
        payments(customer).add(p);
        JsonObject d = new JsonObject();
        d.addProperty("serviceCode", type);
        d.addProperty("amount", f3(due));
        d.addProperty("payId", "P" + docNo);
        d.addProperty("trackId", String.valueOf(docNo));
        JsonObject env = Envelope.ok(d);
        String host = c.header("Host");
        String gateway = "http://" + host + "/pay/gateway?payId=P" + docNo;
        env.addProperty("redirectUrl", gateway);
        System.out.println("  cart pay: KWD " + f3(due) + " for " + ids + " by " + type + ", payment P" + docNo + "; gateway page " + gateway);
        c.send(env);
    }

    static JsonObject payment(String payId) {
        for (JsonElement e : Store.customers()) {
            JsonObject cu = e.getAsJsonObject();
            if (!cu.has("payments")) continue;
            JsonObject p = Store.find(cu.getAsJsonArray("payments"), "payId", payId);
            if (p != null) { p.addProperty("_customer", str(cu, "customerId")); return p; }
        }
        return null;
    }

    /** The card page of the payment gateway: the amount and the two buttons (pay, cancel). */
    static void gatewayPage(Router.Call c) throws IOException {
        JsonObject p = payment(c.q("payId"));
        String html;
        if (p == null) html = "<html><body><h3>Unknown payment</h3></body></html>";
        else html = "<html><body><h3>KNET payment</h3><p>Amount: KWD " + str(p, "amount") + "</p>"
                + "<form action='/pay/gateway/submit'><input type='hidden' name='payId' value='" + str(p, "payId") + "'>"
                + "Card number <input name='card'> PIN <input name='pin'>"
                + "<button name='result' value='CAPTURED'>Pay</button><button name='result' value='CANCELLED'>Cancel</button></form></body></html>";
        c.send(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * The gateway's answer: CAPTURED with a card of 16 digits stores the cart's applications as
     * paid transactions; a short card number is DECLINED, CANCELLED leaves the cart as it was. It
     * redirects to the return address the app waits for (docNo, docFy, cart).
     */
    static void gatewaySubmit(Router.Call c) throws IOException {
        JsonObject p = payment(c.q("payId"));
        if (p == null || !"INITIATED".equals(str(p, "category"))) {
            c.send(400, "text/plain", "payment unknown or already closed".getBytes());
            return;
        }
        JsonObject customer = Store.customerById(str(p, "_customer"));
        String result = "CAPTURED".equals(c.q("result")) ? "CAPTURED" : "CANCELLED";
        String card = c.q("card") == null ? "" : c.q("card").replaceAll("\\s", "");
        if ("CAPTURED".equals(result) && !card.matches("\\d{16}")) result = "DECLINED";
        p.addProperty("category", result);
        p.addProperty("pgTransId", String.valueOf(Store.nextId()));
        p.addProperty("pgReferenceId", "REF" + str(p, "docNo"));
        if ("CAPTURED".equals(result)) {
            JsonArray txnIds = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("applicationIds")) {
                JsonObject it = Store.find(cart(customer), "applicationId", id.getAsString());
                if (it == null) continue;
                cart(customer).remove(it);
                JsonObject t = new JsonObject();
                t.addProperty("transactionId", "T-" + Store.nextId());
                t.addProperty("beneficiaryId", str(it, "beneficiaryId"));
                t.addProperty("date", LocalDate.now().toString());
                t.add("domAmount", it.get("domAmount"));
                t.add("forAmount", it.get("forAmount"));
                t.add("currency", it.get("currency"));
                t.add("rate", it.get("rate"));
                t.add("fee", it.get("fee"));
                t.add("discount", it.get("discount"));
                t.add("purpose", it.get("purpose"));
                t.addProperty("sourceOfFund", it.has("sourceOfFund") ? str(it, "sourceOfFund") : "1");
                t.addProperty("collectionDocNo", str(p, "docNo"));
                t.addProperty("status", "PAID");
                t.addProperty("paidAt", System.currentTimeMillis());
                transactions(customer).add(t);
                txnIds.add(str(t, "transactionId"));
            }
            p.add("transactionIds", txnIds);
        }
        String back = "http://" + c.header("Host") + "/remit/cart/return?result=" + result + "&docNo=" + str(p, "docNo") + "&docFy=" + str(p, "docFy");
        System.out.println("  gateway: payment " + str(p, "payId") + " " + result + (p.has("transactionIds") ? ", stored " + p.get("transactionIds") : "") + "; back to " + back);
        c.exchange.getResponseHeaders().set("Location", back);
        c.send(302, "text/plain", back.getBytes());
    }

    /** {applicationDocumentNumber, documentFinancialYear}: the outcome of a cart payment. */
    static void cartStatus(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject b = c.json();
        JsonObject p = Store.find(payments(customer), "docNo", str(b, "applicationDocumentNumber"));
        if (p == null) {
            c.send(Envelope.of("400", "NO_RECORD_FOUND", "NO_RECORD_FOUND", "No payment " + str(b, "applicationDocumentNumber"), null));
            return;
        }
        JsonObject r = new JsonObject();
        JsonObject code = new JsonObject();
        code.addProperty("category", str(p, "category"));
        code.addProperty("almullaErrorCode", "CAPTURED".equals(str(p, "category")) ? "" : "PG-" + str(p, "category"));
        code.addProperty("pgReferenceId", p.has("pgReferenceId") ? str(p, "pgReferenceId") : "NA");
        code.addProperty("pgTransId", p.has("pgTransId") ? str(p, "pgTransId") : "NA");
        r.add("responseCodeDetail", code);
        r.addProperty("netAmount", str(p, "amount"));
        r.addProperty("status", str(p, "category"));
        if (p.has("transactionIds") && p.getAsJsonArray("transactionIds").size() > 0) {
            JsonObject t = Store.find(transactions(customer), "transactionId", p.getAsJsonArray("transactionIds").get(0).getAsString());
            r.add("transactionHistroyDTO", historyRecord(customer, t));
        } else {
            r.add("transactionHistroyDTO", new JsonObject());
        }
        r.add("additionalMessage", new JsonArray());
        r.add("highValueTrnxMessage", null);
        System.out.println("  status of payment " + str(p, "payId") + ": " + str(p, "category"));
        c.send(Envelope.ok(r));
    }

    // ---- J14: kiosk QR ----

    /** ?token=: a kiosk of remittance.json; the customer's open pay-at-kiosk payment is handed to it. */
    static void qrToken(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject kiosk = Store.find(Store.array("remittance", "kioskTokens"), "token", c.q("token"));
        if (kiosk == null) {
            System.out.println("  qr token " + c.q("token") + ": unknown");
            c.send(Envelope.refuse("400", "INVALID_QR_TOKEN", "INVALID_QR_TOKEN", "This QR code is not a kiosk of ours"));
            return;
        }
        JsonObject open = null;
        for (JsonElement e : payments(customer)) {
            JsonObject p = e.getAsJsonObject();
            if ("PK".equals(str(p, "paymentType")) && "INITIATED".equals(str(p, "category"))) open = p;
        }
        if (open == null) {
            c.send(Envelope.refuse("400", "NO_RECORD_FOUND", "NO_RECORD_FOUND", "No payment waits for a kiosk"));
            return;
        }
        open.addProperty("kioskId", str(kiosk, "kioskId"));
        System.out.println("  qr token " + c.q("token") + ": payment " + str(open, "payId") + " (KWD " + str(open, "amount") + ") handed to " + str(kiosk, "location"));
        JsonObject d = new JsonObject();
        d.addProperty("kioskId", str(kiosk, "kioskId"));
        d.addProperty("location", str(kiosk, "location"));
        c.send(Envelope.ok(d));
    }

    // ---- J13: receipt and statement PDFs ----

    /** A one-page PDF of text lines (Helvetica), offsets computed so any reader opens it. */
    static byte[] pdf(java.util.List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String l : lines) {
            content.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET\n");
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The query and, for a form post, the form body's fields. */
    static java.util.Map<String, String> fields(Router.Call c) throws IOException {
        java.util.Map<String, String> m = new java.util.LinkedHashMap<>(c.query);
        if ("POST".equals(c.method)) {
            for (String kv : c.bodyText().split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(java.net.URLDecoder.decode(kv.substring(0, i), "UTF-8"), java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    static java.util.List<String> receiptLines(JsonObject customer, JsonObject t) {
        JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(t, "beneficiaryId"));
        java.util.List<String> l = new java.util.ArrayList<>();
        l.add("REMITTANCE RECEIPT");
        l.add("");
        l.add("Transaction: " + str(t, "transactionId") + "   Date: " + str(t, "date") + "   Status: " + str(t, "status"));
        l.add("Customer: " + str(customer, "firstName") + " " + str(customer, "lastName") + " (" + str(customer, "customerId") + ")");
        l.add("Beneficiary: " + (bene == null ? "?" : str(bene, "name") + ", " + str(bene, "bankName") + " " + str(bene, "accountNumber")));
        l.add("Amount: KWD " + f3(t.get("domAmount").getAsDouble()) + "   Rate: " + t.get("rate").getAsDouble());
        l.add("Fee: KWD " + f3(t.get("fee").getAsDouble()) + (t.has("discount") ? "   Discount: KWD " + f3(t.get("discount").getAsDouble()) : ""));
        l.add("Beneficiary receives: " + t.get("forAmount").getAsDouble() + " " + str(t, "currency"));
        if (t.has("purpose")) l.add("Purpose: " + str(t, "purpose"));
        return l;
    }

    /** The receipt of one transaction, found by its documentNumber. */
    static void receiptPdf(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        java.util.Map<String, String> f = fields(c);
        String number = f.get("documentNumber");
        JsonObject t = null;
        for (JsonElement e : transactions(customer)) if (documentNumber(e.getAsJsonObject()).equals(number)) t = e.getAsJsonObject();
        if (t == null) {
            c.send(Envelope.of("400", "NO_RECORD_FOUND", "NO_RECORD_FOUND", "No transaction " + number, null));
            return;
        }
        byte[] bytes = pdf(receiptLines(customer, t));
        System.out.println("  receipt of " + str(t, "transactionId") + ": PDF of " + bytes.length + " bytes");
        c.send(200, "application/pdf", bytes);
    }

    /**
     * {collectionDocCode, collectionDocumentNumber, collectionFinYear}: the transfers paid under that
     * collection document, one receipt each (results[BeneListShareModel]).
     */
    static void collectionDetails(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonObject b = c.json();
        JsonArray out = new JsonArray();
        for (JsonElement e : transactions(customer)) {
            JsonObject t = e.getAsJsonObject();
            if (!collectionDocument(t).equals(str(b, "collectionDocumentNumber")) || !str(t, "date").startsWith(String.valueOf(str(b, "collectionFinYear")))) continue;
            JsonObject h = historyRecord(customer, t);
            JsonObject r = new JsonObject();
            for (String k : new String[] {"collectionDocumentNo", "collectionDocumentCode", "collectionDocumentFinYear", "documentNumber",
                    "documentFinanceYear", "documentCode", "customerReference"}) r.add(k, h.get(k));
            r.add("beneficiaryName", h.get("beneficaryName"));
            JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(t, "beneficiaryId"));
            r.addProperty("contactNumber", bene != null && bene.has("mobile") ? str(bene, "mobile") : "");
            out.add(r);
        }
        System.out.println("  collection document " + str(b, "collectionDocumentNumber") + ": " + out.size() + " receipt(s)");
        if (out.size() == 0) {
            c.send(Envelope.of("400", "NO_RECORD_FOUND", "NO_RECORD_FOUND", "No transfers under collection document " + str(b, "collectionDocumentNumber"), null));
            return;
        }
        c.send(Envelope.results(out));
    }

    static LocalDate day(String v) {
        v = java.net.URLDecoder.decode(v, java.nio.charset.StandardCharsets.UTF_8).trim();
        if (v.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(v);
        String[] p = v.split("[/-]");
        return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
    }

    static java.util.List<String> statementLines(JsonObject customer, LocalDate from, LocalDate to) {
        java.util.List<String> l = new java.util.ArrayList<>();
        l.add("STATEMENT OF TRANSACTIONS " + from + " TO " + to);
        l.add(str(customer, "firstName") + " " + str(customer, "lastName") + " (" + str(customer, "customerId") + ")");
        l.add("");
        double total = 0;
        int n = 0;
        for (JsonElement e : transactions(customer)) {
            JsonObject t = e.getAsJsonObject();
            LocalDate d = LocalDate.parse(str(t, "date"));
            if (d.isBefore(from) || d.isAfter(to)) continue;
            JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(t, "beneficiaryId"));
            l.add(d + "  " + str(t, "transactionId") + "  " + (bene == null ? "?" : str(bene, "name")) + "  KWD " + f3(t.get("domAmount").getAsDouble())
                    + "  " + t.get("forAmount").getAsDouble() + " " + str(t, "currency") + "  " + str(t, "status"));
            total += t.get("domAmount").getAsDouble();
            n++;
        }
        l.add("");
        l.add(n + " transaction(s), total KWD " + f3(total));
        return l;
    }

    /** The ?fromDate&toDate range of a statement; null once a missing or reversed range has been refused. */
    static LocalDate[] range(Router.Call c) throws IOException {
        LocalDate from, to;
        try {
            from = day(c.q("fromDate"));
            to = day(c.q("toDate"));
        } catch (RuntimeException e) {
            c.send(Envelope.of("400", "INVALID_DATE", "INVALID_DATE", "Choose a start and an end date", null));
            return null;
        }
        if (to.isBefore(from)) {
            c.send(Envelope.of("400", "INVALID_DATE", "INVALID_DATE", "The start date is after the end date", null));
            return null;
        }
        return new LocalDate[] {from, to};
    }

    /** ?fromDate=dd/MM/yyyy&toDate=...&format=PDF: the statement of that range as a file. */
    static void statementPdf(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        LocalDate[] range = range(c);
        if (range == null) return;
        LocalDate from = range[0], to = range[1];
        java.util.List<String> lines = statementLines(customer, from, to);
        byte[] bytes = pdf(lines);
        System.out.println("  statement " + from + " .. " + to + ": " + lines.get(lines.size() - 1) + ", PDF of " + bytes.length + " bytes");
        c.send(200, "application/pdf", bytes);
    }

    /** ?fromDate&toDate: the statement is e-mailed (printed here with the file it attaches). */
    static void statementMail(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        LocalDate[] range = range(c);
        if (range == null) return;
        LocalDate from = range[0], to = range[1];
        java.util.List<String> lines = statementLines(customer, from, to);
        java.nio.file.Path file = java.nio.file.Files.createTempFile("statement-" + str(customer, "customerId") + "-", ".pdf");
        java.nio.file.Files.write(file, pdf(lines));
        System.out.println("  [e-mail to " + str(customer, "email") + "] statement " + from + " .. " + to + " (" + lines.get(lines.size() - 1) + ") attached " + file);
        c.send(Envelope.ok(new JsonObject()));
    }

    // ---- J33 tutorials, J37 e-net ----

    /**
     * ?tags=<tag id>&keywords=&type=video|image&isActive=1: the media of that tag whose title,
     * description or keywords hold the keyword; tags are given as the app's TagModel objects.
     */
    public static void media(Router.Call c) throws IOException {
        String tag = c.q("tags");
        String kw = c.q("keywords") == null ? "" : c.q("keywords").trim().toLowerCase();
        JsonArray tags = Store.file("core").getAsJsonObject("folio").getAsJsonArray("tags");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.array("remittance", "media")) {
            JsonObject m = e.getAsJsonObject();
            boolean tagged = tag == null || tag.isEmpty();
            for (JsonElement t : m.getAsJsonArray("tags")) if (t.getAsString().equals(tag)) tagged = true;
            if (!tagged) continue;
            String hay = (str(m, "title") + " " + str(m, "description") + " " + m.get("keywords")).toLowerCase();
            if (!kw.isEmpty() && !hay.contains(kw)) continue;
            JsonObject v = m.deepCopy();
            JsonArray tagObjs = new JsonArray();
            for (JsonElement t : m.getAsJsonArray("tags")) {
                JsonObject to = Store.find(tags, "_id", t.getAsString());
                if (to != null) tagObjs.add(to.deepCopy());
            }
            v.add("tags", tagObjs);
            v.addProperty("type", "video");
            v.addProperty("mimeType", "video/mp4");
            v.addProperty("url", str(m, "url")); // a path under the document viewer (the app puts its host and /docs/pub/v2/view/ before it)
            JsonObject created = new JsonObject();
            created.addProperty("stamp", millis(str(m, "created")));
            v.add("createTime", created);
            out.add(v);
        }
        System.out.println("  media tag " + tag + " keyword '" + kw + "': " + out.size() + " item(s)");
        JsonObject d = new JsonObject();
        d.addProperty("success", true);
        d.add("results", out);
        c.send(Envelope.ok(d));
    }

    /**
     * The tutorial's file under the document viewer: the media item whose url is this path, answered
     * as a silent track of its "durationSeconds" (16-bit mono PCM in a WAV container, built here
     * from the media data; the stand-in keeps no pictures). An unknown or withdrawn file is a 404.
     */
    static void tutorialFile(Router.Call c) throws IOException {
        String name = c.path.substring("/docs/pub/v2/view/".length());
        JsonObject m = Store.find(Store.array("remittance", "media"), "url", name);
        if (m == null || m.get("isActive").getAsInt() != 1) {
            c.send(404, Envelope.error("NOT_FOUND", "No file " + name, 404));
            return;
        }
        int rate = 8000, seconds = m.get("durationSeconds").getAsInt(), data = rate * 2 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        System.out.println("  tutorial " + str(m, "_id") + " '" + str(m, "title") + "': " + seconds + " s, " + b.capacity() + " bytes");
        c.send(200, "audio/wav", b.array());
    }

    /** A view of a tutorial (the reel counts one after 30% of it was watched): the stored count goes up. */
    static void mediaView(Router.Call c) throws IOException {
        JsonObject m = Store.find(Store.array("remittance", "media"), "_id", c.param("id"));
        if (m == null) {
            c.send(Envelope.error("NOT_FOUND", "No video " + c.param("id"), 404));
            return;
        }
        m.addProperty("viewsCount", m.get("viewsCount").getAsInt() + 1);
        System.out.println("  video " + str(m, "_id") + " viewed: " + m.get("viewsCount").getAsInt() + " view(s)");
        JsonObject d = new JsonObject();
        d.addProperty("success", true);
        d.addProperty("viewsCount", m.get("viewsCount").getAsInt());
        c.send(Envelope.ok(d));
    }

    /** ?custId=&lang=: the e-net bill-payment home of that customer (name, billers, last payments). */
    static void enetPage(Router.Call c) throws IOException {
        JsonObject customer = Store.customerById(c.q("custId"));
        boolean ar = "AR".equalsIgnoreCase(c.q("lang"));
        StringBuilder h = new StringBuilder("<html" + (ar ? " dir='rtl'" : "") + "><body><h3>e-net bill payment</h3>");
        if (customer == null) {
            h.append("<p>Unknown customer ").append(c.q("custId")).append(": please log in again.</p>");
        } else {
            h.append("<p>").append(ar ? "مرحبا " + str(customer, "firstNameLocal") : "Welcome " + str(customer, "firstName")).append("</p><ul>");
            for (JsonElement e : Store.array("remittance", "enetBillers")) {
                JsonObject b = e.getAsJsonObject();
                h.append("<li><a href='/payg/bill?custId=").append(str(customer, "customerId")).append("&biller=").append(str(b, "code")).append("'>")
                        .append(str(b, "name")).append("</a></li>");
            }
            h.append("</ul>");
        }
        h.append("</body></html>");
        System.out.println("  e-net page for customer " + c.q("custId") + " (" + (customer == null ? "unknown" : str(customer, "firstName")) + "), lang " + c.q("lang"));
        c.send(200, "text/html; charset=utf-8", h.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A tenant settings file of remittance.json's "tenantFiles", as the web app serves it (plain JSON). */
    static void tenantFile(Router.Call c) throws IOException {
        JsonObject files = Store.file("remittance").getAsJsonObject("tenantFiles");
        if (!files.has(c.param("file"))) {
            c.send(404, Envelope.error("NOT_FOUND", "No file " + c.param("file"), 404));
            return;
        }
        System.out.println("  tenant file " + c.param("file") + ": " + files.getAsJsonObject(c.param("file")).size() + " keys");
        c.send(files.getAsJsonObject(c.param("file")));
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
        d.addProperty("bankAccountNumber", str(bene, "accountNumber") == null || str(bene, "accountNumber").isEmpty() ? null : str(bene, "accountNumber"));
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
        h.addProperty("collectionDocumentNo", collectionDocument(t));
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
        // a paid transfer is in process (its row offers tracking) until its tracking reaches the beneficiary's credit
        JsonObject trnxStatus = tracking(customer, t).getAsJsonObject("trackingStatusDto").getAsJsonObject("trnxStatus");
        h.addProperty("transactionStatusDesc", "In Process".equals(str(trnxStatus, "label")) ? "IN PROCESS" : str(t, "status"));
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

    /** The collection document (the payment's) a transfer was paid under; a seeded transfer is its own. */
    static String collectionDocument(JsonObject t) {
        return t.has("collectionDocNo") ? str(t, "collectionDocNo") : documentNumber(t);
    }

    /** The document number of a transaction: the digits of its id. */
    static String documentNumber(JsonObject t) {
        return str(t, "transactionId").replaceAll("[^0-9]", "");
    }

    /** The tracking of the transfers paid in the last 7 days: results[{status: [one entry a transfer]}]. */
    static void trackingFeed(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonArray status = new JsonArray();
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        for (JsonElement e : transactions(customer)) {
            JsonObject t = e.getAsJsonObject();
            if (paidAt(t) >= weekAgo) status.add(tracking(customer, t));
        }
        System.out.println("  tracking feed: " + status.size() + " transfer(s) of the last 7 days");
        JsonObject one = new JsonObject();
        one.add("status", status);
        JsonArray results = new JsonArray();
        results.add(one);
        c.send(Envelope.results(results));
    }

    /** ?transactionId= : the stages of one transfer, worked out from when it was paid and its route's delivery time. */
    static void trackingStatus(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        String id = c.q("transactionId");
        for (JsonElement e : transactions(customer)) {
            JsonObject t = e.getAsJsonObject();
            if (documentNumber(t).equals(id)) {
                JsonObject entry = tracking(customer, t).getAsJsonObject("trackingStatusDto");
                System.out.println("  tracking of " + str(t, "transactionId") + ": " + str(entry.getAsJsonObject("trnxStatus"), "label"));
                JsonArray results = new JsonArray();
                results.add(entry);
                c.send(Envelope.results(results));
                return;
            }
        }
        c.send(Envelope.refuse("404", "TRANSACTION_HISTORY_NOT_FOUND", "TRANSACTION_HISTORY_NOT_FOUND", "No such transaction " + id));
    }

    static long paidAt(JsonObject t) {
        if (t.has("paidAt")) return t.get("paidAt").getAsLong();
        return LocalDate.parse(str(t, "date")).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    static JsonObject tracking(JsonObject customer, JsonObject t) {
        JsonObject bene = Store.find(beneficiaries(customer), "beneficiaryId", str(t, "beneficiaryId"));
        long paid = paidAt(t), now = System.currentTimeMillis();
        int hours = 2;
        for (JsonElement r : Store.routes()) {
            JsonObject route = r.getAsJsonObject();
            if (bene != null && str(route, "routingBankId").equals(str(bene, "routingBankId"))) hours = route.get("completionTT").getAsInt();
        }
        String[] labels = {"Payment received", "Sent to the bank", "Credited to the beneficiary"};
        long[] at = {paid, paid + 3600_000L, paid + hours * 3600_000L};
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm:ss", java.util.Locale.ENGLISH).withZone(ZoneOffset.UTC);
        JsonArray progress = new JsonArray();
        JsonObject last = null;
        for (int i = 0; i < labels.length; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("seq", i + 1);
            step.addProperty("label", labels[i]);
            JsonObject dm = new JsonObject();
            boolean done = at[i] <= now;
            dm.addProperty("dtStr", done ? f.format(java.time.Instant.ofEpochMilli(at[i])) : null);
            dm.addProperty("timeStamp", done ? at[i] : 0);
            step.add("dateMap", dm);
            progress.add(step);
            if (done) last = step;
        }
        JsonObject status = new JsonObject();
        status.addProperty("seq", last.get("seq").getAsInt());
        status.addProperty("label", at[labels.length - 1] <= now ? "Completed" : "In Process");
        status.add("dateMap", last.get("dateMap"));
        JsonObject dto = new JsonObject();
        dto.addProperty("remittanceTransactionId", Long.parseLong(documentNumber(t)));
        dto.addProperty("beneName", bene == null ? "" : str(bene, "name"));
        dto.addProperty("beneficiaryBank", bene == null ? "" : str(bene, "bankName"));
        dto.addProperty("trnxRefNo", str(t, "transactionId"));
        dto.addProperty("lcAmtStr", String.format("KWD %.3f", t.get("domAmount").getAsDouble()));
        dto.addProperty("fcAmtStr", t.get("forAmount").getAsString() + " " + str(t, "currency"));
        dto.add("trnxStatus", status);
        dto.add("trnxProgress", progress);
        JsonObject m = new JsonObject();
        m.addProperty("remittanceTransactionId", Long.parseLong(documentNumber(t)));
        m.addProperty("customerId", Long.parseLong(str(customer, "customerId")));
        m.addProperty("beneficiaryName", bene == null ? "" : str(bene, "name"));
        m.addProperty("beneficiaryBank", bene == null ? "" : str(bene, "bankName"));
        m.addProperty("documentNo", Long.parseLong(documentNumber(t)));
        m.addProperty("documentFinanceYear", Integer.parseInt(str(t, "date").substring(0, 4)));
        m.add("foreignTranxAmount", t.get("forAmount"));
        m.addProperty("documentDate", paid);
        m.add("trackingStatusDto", dto);
        return m;
    }
}

// Stand-in for the app's back end: rate orders, FX orders with delivery addresses and slots, the FX cart, its payment through the card gateway, the FX receipt and the terms pages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import static server.Router.Call.str;

/**
 * J20 (rate orders), J21 (FX order, addresses, slots), J11 FX side (FX cart, coupon, checkout,
 * payment page, status, receipt) and J34 (terms). Data: orders.json; rates and currencies from
 * core.json; income sources from remittance.json; beneficiaries and customer names from login.json.
 */
public final class OrderRoutes {
    private OrderRoutes() { }

    private static final DateTimeFormatter SLOT_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    public static void register(Router r) {
        // the feature gates of these jobs
        // J20 rate orders
        r.get("/api/po/list", OrderRoutes::rateOrders);
        r.post("/api/po/bnfcry/list", OrderRoutes::rateOrderBenes);
        r.post("/api/po/calc", OrderRoutes::rateCalc);
        r.post("/api/po/save", OrderRoutes::rateSave);
        r.post("/api/po/update", OrderRoutes::rateSave);
        r.post("/api/po/delete", OrderRoutes::rateDelete);
        // J21 FX order
        r.get("/api/fxo/ccy/list", OrderRoutes::fxCurrencies);
        r.get("/api/fxo/purpose/list", c -> c.send(Envelope.ok(data().getAsJsonArray("purposes"))));
        r.get("/api/fxo/price", OrderRoutes::fxPrice);
        r.post("/api/fxo/application/add", OrderRoutes::fxAdd);
        r.get("/api/fxo/address/types", c -> c.send(Envelope.ok(data().getAsJsonArray("addressTypes"))));
        r.get("/pub/meta/v2/governate/list", c -> c.send(Envelope.ok(data().getAsJsonArray("governorates"))));
        r.get("/pub/meta/v2/area/list", OrderRoutes::areas);
        r.get("/api/fxo/address-new/list", OrderRoutes::addressList);
        r.post("/api/fxo/address/add", OrderRoutes::addressSave);
        r.post("/api/fxo/address/update", OrderRoutes::addressSave);
        r.post("/api/fxo/address/delete", OrderRoutes::addressDelete);
        r.get("/api/fxo/slots/list", OrderRoutes::slots);
        // J11 FX cart and payment
        r.get("/api/fxo/application/list", OrderRoutes::fxCart);
        r.post("/api/fxo/application/remove/v1", OrderRoutes::fxRemove);
        r.get("/api/fxo/fx-coupon-code-data", OrderRoutes::coupons);
        r.post("/api/fxo/checkout", OrderRoutes::checkout);
        r.get("/pg/knet/pay", OrderRoutes::gatewayPage);
        r.get("/api/fxo/tranx/status", OrderRoutes::fxStatus);
        r.get("/api/fxo/tranx/list", OrderRoutes::fxHistory);
        r.get("/api/fxo/tranx/report.pdf", OrderRoutes::fxReceipt);
        // J34 terms
        r.get("/pub/terms", OrderRoutes::terms);
    }

    static JsonObject data() {
        return Store.file("orders");
    }

    static String customerId(Router.Call c) {
        return str(c.customer(), "customerId");
    }

    /** The records of ARRAY that belong to the logged-in customer. */
    static JsonArray mine(Router.Call c, String array) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.array("orders", array)) {
            if (customerId(c).equals(str(e.getAsJsonObject(), "customerId"))) out.add(e);
        }
        return out;
    }

    static JsonObject mineById(Router.Call c, String array, String field, String id) {
        for (JsonElement e : mine(c, array)) {
            if (id != null && id.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    static void refuse(Router.Call c, String key, String message) throws IOException {
        System.out.println("  refused: " + key + " - " + message);
        c.send(Envelope.refuse("400", key, key, message));
    }

    static BigDecimal dec(JsonObject o, String key) {
        String v = str(o, key);
        try {
            return v == null || v.isBlank() ? null : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double round(double v, int decimals) {
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    // ---- feature gates, income sources ----

    // ---- J20 rate orders ----

    static void rateOrders(Router.Call c) throws IOException {
        JsonArray list = mine(c, "rateOrders");
        System.out.println("  " + list.size() + " rate order(s)");
        c.send(Envelope.ok(list));
    }

    /** The rate-order beneficiary picker: the customer's beneficiaries, each with its (empty) error status list, which the picker reads. */
    static void rateOrderBenes(Router.Call c) throws IOException {
        JsonObject customer = c.customer();
        JsonArray out = new JsonArray();
        for (JsonElement e : BeneficiaryRoutes.benes(customer)) {
            JsonObject m = BeneficiaryRoutes.model(customer, e.getAsJsonObject());
            m.add("beneficiaryErrorStatus", new JsonArray());
            out.add(m);
        }
        c.send(Envelope.ok(out));
    }

    /** The customer's beneficiary by its id (the app's beneficiaryRelationShipSeqId). */
    static JsonObject beneficiary(Router.Call c, String id) {
        JsonArray benes = c.customer().getAsJsonArray("beneficiaries");
        return benes == null ? null : Store.find(benes, "beneficiaryId", id);
    }

    /** Today's rate to the beneficiary: the rate table less the margin of the beneficiary's route. */
    static double beneRate(JsonObject bene) {
        JsonObject cur = Store.currency(str(bene, "currencyId"));
        double rate = Store.rate(str(cur, "quoteName"));
        JsonObject route = Store.find(Store.routes(), "routingBankId", str(bene, "routingBankId"));
        double margin = route == null ? 0 : route.get("rateMargin").getAsDouble();
        return round(rate * (1 - margin), 6);
    }

    static void rateCalc(Router.Call c) throws IOException {
        JsonObject body = c.json();
        JsonObject bene = beneficiary(c, str(body, "beneId"));
        BigDecimal local = dec(body, "localAmount");
        if (bene == null) {
            refuse(c, "INVALID_BENEFICIARY", "Please select a beneficiary");
            return;
        }
        JsonObject limits = data().getAsJsonObject("rateOrder");
        if (local == null || local.signum() <= 0) {
            refuse(c, "INVALID_AMOUNT", "Please enter the amount to pay");
            return;
        }
        if (local.doubleValue() < limits.get("minPayAmount").getAsDouble() || local.doubleValue() > limits.get("maxPayAmount").getAsDouble()) {
            refuse(c, "AMOUNT_OUT_OF_RANGE", "The amount must be between KWD " + limits.get("minPayAmount").getAsString()
                    + " and KWD " + limits.get("maxPayAmount").getAsString());
            return;
        }
        String srl = str(body, "srlId");
        if (srl == null || Store.find(Store.array("remittance", "purposes"), "purposeId", srl) == null) {
            // the route asks the purpose first (INDIC1), as the remittance cart does; the form lists its choices
            System.out.println("  rate to " + str(bene, "name") + ": purpose needed (INDIC1)");
            c.send(Envelope.withMeta(Envelope.of("400", "ADDTIONAL_FLEX_FIELD_REQUIRED", "ADDTIONAL_FLEX_FIELD_REQUIRED",
                    "Choose the purpose of the transaction", null), RemittanceRoutes.purposeMeta()));
            return;
        }
        JsonObject cur = Store.currency(str(bene, "currencyId"));
        double rate = beneRate(bene);
        JsonObject b = new JsonObject();
        b.addProperty("domXRate", rate);
        b.addProperty("domXRateStr", String.valueOf(rate));
        b.addProperty("forXRate", round(1 / rate, 8));
        b.addProperty("baseRate", Store.rate(str(cur, "quoteName")));
        b.addProperty("domAmount", local.doubleValue());
        b.addProperty("netAmount", local.doubleValue());
        b.addProperty("forAmount", round(local.doubleValue() * rate, cur.get("decimalNumber").getAsInt()));
        b.addProperty("lcDecimalNumber", 3);
        b.addProperty("fcDecimalNumber", cur.get("decimalNumber").getAsInt());
        JsonObject out = new JsonObject();
        out.add("exRateBreakup", b);
        System.out.println("  rate to " + str(bene, "name") + ": 1 KWD = " + rate + " " + str(cur, "quoteName"));
        c.send(Envelope.ok(out));
    }

    /** Saves a new rate order (/save) or changes one of the customer's (/update), after the same checks. */
    static void rateSave(Router.Call c) throws IOException {
        JsonObject body = c.json();
        boolean update = c.path.endsWith("/update");
        JsonObject existing = update ? mineById(c, "rateOrders", "placeOrderId", str(body, "placeOrderId")) : null;
        if (update && existing == null) {
            refuse(c, "NO_RECORD_FOUND", "This rate order no longer exists");
            return;
        }
        JsonObject bene = beneficiary(c, str(body, "beneficiaryRelationshipSeqId"));
        BigDecimal pay = dec(body, "payAmount");
        BigDecimal target = dec(body, "targetExchangeRate");
        JsonObject limits = data().getAsJsonObject("rateOrder");
        if (bene == null) {
            refuse(c, "INVALID_BENEFICIARY", "Please select a beneficiary");
            return;
        }
        if (pay == null || pay.signum() <= 0) {
            refuse(c, "INVALID_AMOUNT", "Please enter the amount to pay");
            return;
        }
        if (pay.doubleValue() < limits.get("minPayAmount").getAsDouble() || pay.doubleValue() > limits.get("maxPayAmount").getAsDouble()) {
            refuse(c, "AMOUNT_OUT_OF_RANGE", "The amount must be between KWD " + limits.get("minPayAmount").getAsString()
                    + " and KWD " + limits.get("maxPayAmount").getAsString());
            return;
        }
        double today = beneRate(bene);
        if (target == null || target.doubleValue() <= today) {
            refuse(c, "INVALID_TARGET_RATE", "The target rate must be above today's rate of " + today);
            return;
        }
        if (str(body, "sourceOfIncomeId") == null
                || Store.find(Store.array("remittance", "incomeSources"), "sourceofIncomeId", str(body, "sourceOfIncomeId")) == null) {
            refuse(c, "INVALID_SOURCE_OF_FUND", "Please select the source of funds");
            return;
        }
        long from = parseLong(str(body, "validFromDate"));
        long to = parseLong(str(body, "validToDate"));
        long maxDays = limits.get("maxValidityDays").getAsLong();
        if (to < from || to < System.currentTimeMillis() - 86_400_000L || to - from > maxDays * 86_400_000L) {
            refuse(c, "INVALID_VALIDITY", "A rate order can be valid for at most " + maxDays + " days from today");
            return;
        }
        JsonObject cur = Store.currency(str(bene, "currencyId"));
        JsonObject order = existing != null ? existing : new JsonObject();
        if (existing == null) {
            order.addProperty("placeOrderId", Store.nextId());
            order.addProperty("customerId", Long.parseLong(customerId(c)));
            order.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
            order.addProperty("isActive", "Y");
        }
        order.addProperty("beneficiaryRelationshipSeqId", Long.parseLong(str(bene, "beneficiaryId")));
        order.addProperty("targetExchangeRate", target.doubleValue());
        order.addProperty("payAmount", pay.doubleValue());
        // what the beneficiary gets once the target rate is reached
        order.addProperty("receiveAmount", pay.multiply(target).setScale(cur.get("decimalNumber").getAsInt(), RoundingMode.HALF_UP).doubleValue());
        order.addProperty("sourceOfIncomeId", body.get("sourceOfIncomeId").getAsInt());
        if (body.has("srlId")) order.add("srlId", body.get("srlId"));
        if (body.has("bankRuleFieldId")) order.add("bankRuleFieldId", body.get("bankRuleFieldId"));
        order.addProperty("validFromDate", String.valueOf(from));
        order.addProperty("validToDate", String.valueOf(to));
        JsonObject dom = Store.domCurrency();
        order.addProperty("baseCurrencyId", dom.get("currencyId").getAsInt());
        order.addProperty("baseCurrencyQuote", str(dom, "quoteName"));
        order.addProperty("foreignCurrencyId", cur.get("currencyId").getAsInt());
        order.addProperty("foreignCurrencyQuote", str(cur, "quoteName"));
        if (existing == null) Store.array("orders", "rateOrders").add(order);
        System.out.println("  rate order " + str(order, "placeOrderId") + (update ? " changed" : " saved") + ": KWD " + pay
                + " to " + str(bene, "name") + " at " + target + " " + str(cur, "quoteName") + " (today " + today + ")");
        c.send(Envelope.ok(order));
    }

    static long parseLong(String s) {
        try {
            return s == null ? -1 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static void rateDelete(Router.Call c) throws IOException {
        String id = str(c.json(), "placeOrderId");
        JsonObject order = mineById(c, "rateOrders", "placeOrderId", id);
        if (order == null) {
            refuse(c, "NO_RECORD_FOUND", "This rate order no longer exists");
            return;
        }
        Store.array("orders", "rateOrders").remove(order);
        System.out.println("  rate order " + id + " deleted");
        c.send(Envelope.ok(new JsonObject()));
    }

    // ---- J21 FX order ----

    static JsonObject fx() {
        return data().getAsJsonObject("fx");
    }

    static void fxCurrencies(Router.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (String quote : fx().getAsJsonObject("currencies").keySet()) {
            JsonObject cur = Store.find(Store.currencies(), "quoteName", quote);
            if (cur != null && Store.rate(quote) > 0) out.add(cur);
        }
        c.send(Envelope.ok(out));
    }

    /** The price of an FX amount: what the customer pays in KWD, at the rate table less the FX margin. */
    static JsonObject price(JsonObject cur, long foreign) {
        double sell = round(Store.rate(str(cur, "quoteName")) * (1 - fx().get("margin").getAsDouble()), 6);
        double dom = round(foreign / sell, 3);
        int fee = fx().get("txnFee").getAsInt();
        JsonObject b = new JsonObject();
        b.addProperty("domXRate", sell);
        b.addProperty("domXRateStr", String.valueOf(sell));
        b.addProperty("forXRate", round(1 / sell, 6));
        b.addProperty("baseRate", Store.rate(str(cur, "quoteName")));
        b.addProperty("forAmount", foreign);
        b.addProperty("domAmount", dom);
        b.addProperty("netAmount", round(dom + fee, 3));
        b.addProperty("lcDecimalNumber", 3);
        b.addProperty("fcDecimalNumber", cur.get("decimalNumber").getAsInt());
        b.addProperty("deliveryCharges", 0);
        JsonObject out = new JsonObject();
        out.add("exRateBreakup", b);
        out.addProperty("txnFee", fee);
        return out;
    }

    /** Null when the amount can be sold, else [key, message] of the refusal. */
    static String[] fxAmountProblem(JsonObject cur, BigDecimal amount) {
        if (cur == null || !fx().getAsJsonObject("currencies").has(str(cur, "quoteName"))) {
            return new String[]{"INVALID_CURRENCY_ID", "This currency is not sold for delivery"};
        }
        int note = fx().getAsJsonObject("currencies").get(str(cur, "quoteName")).getAsInt();
        if (amount == null || amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0
                || amount.longValue() % note != 0) {
            return new String[]{"MIN_DENOMINATION_ERROR", str(cur, "quoteName") + " is delivered in notes of " + note
                    + ": please enter a multiple of " + note};
        }
        double dom = price(cur, amount.longValue()).getAsJsonObject("exRateBreakup").get("domAmount").getAsDouble();
        double max = fx().get("maxLocalAmount").getAsDouble();
        if (dom > max) {
            return new String[]{"FC_SALE_TRANSACTION_MAX_ALLOWED_LIMIT_EXCEED", "An order may be worth at most KWD " + max
                    + "; " + amount + " " + str(cur, "quoteName") + " costs KWD " + dom};
        }
        return null;
    }

    static void fxPrice(Router.Call c) throws IOException {
        JsonObject cur = Store.currency(c.q("forCur"));
        BigDecimal amount;
        try {
            amount = c.q("forAmount") == null ? null : new BigDecimal(c.q("forAmount").trim());
        } catch (NumberFormatException e) {
            amount = null;
        }
        String[] problem = fxAmountProblem(cur, amount);
        if (problem != null) {
            refuse(c, problem[0], problem[1]);
            return;
        }
        JsonObject p = price(cur, amount.longValue());
        System.out.println("  " + amount + " " + str(cur, "quoteName") + " = KWD " + p.getAsJsonObject("exRateBreakup").get("domAmount"));
        c.send(Envelope.ok(p));
    }

    /** Puts an FX order line into the customer's FX cart, priced again here. */
    static void fxAdd(Router.Call c) throws IOException {
        JsonObject body = c.json();
        JsonObject cur = Store.currency(str(body, "foreignCurrencyId"));
        String[] problem = fxAmountProblem(cur, dec(body, "foreignAmount"));
        if (problem != null) {
            refuse(c, problem[0], problem[1]);
            return;
        }
        JsonObject purpose = Store.find(data().getAsJsonArray("purposes"), "purposeId", str(body, "purposeOfTrnx"));
        JsonObject source = Store.find(Store.array("remittance", "incomeSources"), "sourceofIncomeId", str(body, "sourceOfFundId"));
        JsonObject country = Store.country(str(body, "travelCountryId"));
        if (purpose == null || source == null || country == null) {
            refuse(c, "JAX_FIELD_VALIDATION_FAILURE", "Please choose the purpose, the source of funds and the country of travel");
            return;
        }
        long start = parseDate(str(body, "startDate"));
        long end = parseDate(str(body, "endDate"));
        if (start < 0 || end < start) {
            refuse(c, "INVALID_TRAVEL_DATES", "The travel dates are not valid");
            return;
        }
        for (JsonElement e : mine(c, "fxCart")) {
            if (str(cur, "currencyId").equals(str(e.getAsJsonObject(), "foreignCurrency"))) {
                refuse(c, "CURRENCY_ALREADY_IN_CART", str(cur, "quoteName") + " is already in your cart");
                return;
            }
        }
        long foreign = dec(body, "foreignAmount").longValue();
        JsonObject b = price(cur, foreign).getAsJsonObject("exRateBreakup");
        int fee = fx().get("txnFee").getAsInt();
        JsonObject line = new JsonObject();
        long id = Store.nextId();
        line.addProperty("applicationId", id);
        line.addProperty("customerId", Long.parseLong(customerId(c)));
        line.addProperty("documentFinanceYear", LocalDate.now().getYear());
        line.addProperty("isActive", "Y");
        line.addProperty("appIdHashValue", Long.toHexString(id * 31 + foreign));
        line.addProperty("foreignTranxAmount", foreign);
        line.addProperty("localTranxAmount", b.get("domAmount").getAsDouble());
        line.addProperty("localCommisionAmount", fee);
        line.addProperty("localNetTranxAmount", round(b.get("domAmount").getAsDouble() + fee, 3));
        line.addProperty("exchangeRateApplied", b.get("domXRate").getAsDouble());
        line.addProperty("forXRate", b.get("forXRate").getAsDouble());
        line.addProperty("foreignCurrency", cur.get("currencyId").getAsLong());
        line.addProperty("localCurrency", Store.domCurrency().get("currencyId").getAsLong());
        line.addProperty("quoteName", str(cur, "quoteName"));
        line.addProperty("foreignCurrencyDesc", str(cur, "currencyName"));
        line.addProperty("applicationType", "FC");
        line.addProperty("applicationTypeDesc", "FOREIGN CURRENCY SALE");
        line.addProperty("denominationTypeDesc", str(body, "currencyDenominationType") == null ? "High Value Note" : str(body, "currencyDenominationType"));
        line.addProperty("sourceofincome", str(source, "sourceofIncomeId"));
        line.addProperty("sourceOfIncomeDesc", str(source, "description"));
        line.addProperty("purposeOftrnxId", str(purpose, "purposeId"));
        line.addProperty("purposeOftrnxDesc", str(purpose, "purposeFullDesc"));
        line.addProperty("travelCountryId", Long.parseLong(str(country, "countryId")));
        line.addProperty("travelCountryName", str(country, "countryName"));
        line.addProperty("applicationCountryId", 1);
        line.addProperty("travelStartDate", start);
        line.addProperty("travelEndDate", end);
        line.addProperty("isUpiBene", false);
        Store.array("orders", "fxCart").add(line);
        System.out.println("  FX cart: " + foreign + " " + str(cur, "quoteName") + " for KWD " + str(line, "localNetTranxAmount")
                + " added (" + mine(c, "fxCart").size() + " line(s))");
        c.send(Envelope.ok(line));
    }

    static long parseDate(String ddMMyyyy) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            f.setLenient(false);
            return ddMMyyyy == null ? -1 : f.parse(ddMMyyyy).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    // ---- delivery addresses ----

    static void areas(Router.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("areas")) {
            if (String.valueOf(c.q("governateId")).equals(str(e.getAsJsonObject(), "govendateId"))) out.add(e);
        }
        c.send(Envelope.ok(out));
    }

    static void addressList(Router.Call c) throws IOException {
        JsonArray list = mine(c, "addresses");
        System.out.println("  " + list.size() + " delivery address(es)");
        c.send(Envelope.ok(list));
    }

    static JsonObject idName(JsonElement id, String name, String code) {
        JsonObject o = new JsonObject();
        o.add("_id", id);
        o.addProperty("_name", name);
        if (code != null) o.addProperty("_code", code);
        return o;
    }

    /** Adds (/add) or changes (/update) a delivery address in Kuwait: governorate, area of it, type, block or house, street or building. */
    static void addressSave(Router.Call c) throws IOException {
        JsonObject body = c.json();
        boolean update = c.path.endsWith("/update");
        JsonObject existing = update ? mineById(c, "addresses", "addressId", str(body, "addressId")) : null;
        if (update && existing == null) {
            refuse(c, "NO_RECORD_FOUND", "This address no longer exists");
            return;
        }
        String governorateId = update ? str(body.getAsJsonObject("governoatesDto"), "_id") : str(body, "govermentId");
        String areaId = update ? str(body.getAsJsonObject("governoateAreaDto"), "_id") : str(body, "govermentAreaId");
        JsonObject typeDto = update ? body.getAsJsonObject("addressDto") : body.getAsJsonObject("addressTypeDto");
        JsonObject gov = Store.find(data().getAsJsonArray("governorates"), "governateId", governorateId);
        JsonObject area = Store.find(data().getAsJsonArray("areas"), "areaId", areaId);
        JsonObject type = typeDto == null ? null : Store.find(data().getAsJsonArray("addressTypes"), "_code", str(typeDto, "_code"));
        String block = str(body, "block");
        String house = update ? str(body, "flat") : str(body, "flatNo");
        String street = str(body, "street");
        String building = str(body, "buildingNo");
        String mobile = str(body, "mobile");
        if (type == null) {
            refuse(c, "JAX_FIELD_VALIDATION_FAILURE", "Please choose the address type");
        } else if (gov == null || area == null || !str(gov, "governateId").equals(str(area, "govendateId"))) {
            refuse(c, "JAX_FIELD_VALIDATION_FAILURE", "Please choose a governorate and one of its areas");
        } else if (isBlank(block) && isBlank(house)) {
            refuse(c, "JAX_FIELD_VALIDATION_FAILURE", "Please enter the block or the house");
        } else if (isBlank(street) && isBlank(building)) {
            refuse(c, "JAX_FIELD_VALIDATION_FAILURE", "Please enter the street or the building");
        } else if (!isBlank(mobile) && !mobile.matches("[0-9]{8}")) {
            refuse(c, "JAX_FIELD_VALIDATION_FAILURE", "The mobile number must have 8 digits");
        } else {
            JsonObject customer = c.customer();
            JsonObject a = existing != null ? existing : new JsonObject();
            if (existing == null) {
                a.addProperty("addressId", Store.nextId());
                a.addProperty("customerId", Long.parseLong(customerId(c)));
                a.addProperty("isDefault", mine(c, "addresses").size() == 0);
                a.addProperty("firstName", str(customer, "firstName"));
                a.addProperty("middleName", str(customer, "middleName"));
                a.addProperty("lastName", str(customer, "lastName"));
            }
            a.addProperty("mobile", isBlank(mobile) ? str(customer, "mobile") : mobile);
            a.addProperty("telephoneCode", "965");
            a.addProperty("block", block);
            a.addProperty("blockNo", isBlank(block) ? null : "Block " + block);
            a.addProperty("house", house);
            a.addProperty("flat", house);
            a.addProperty("street", street);
            a.addProperty("buildingNo", building);
            a.addProperty("adressType", str(type, "_name"));
            a.add("addressDto", idName(type.get("_id"), str(type, "_name"), str(type, "_code")));
            a.add("governoatesDto", idName(gov.get("governateId"), str(gov, "fullName"), null));
            a.add("governoateAreaDto", idName(area.get("areaId"), str(area, "fullName"), null));
            a.add("countryDto", idName(Store.country("1").get("countryId"), str(Store.country("1"), "countryName"), null));
            a.addProperty("areaDesc", str(area, "fullName"));
            a.addProperty("localContactDistrict", str(area, "fullName"));
            a.addProperty("localContactState", str(gov, "fullName"));
            a.addProperty("localContactCountry", str(Store.country("1"), "countryName"));
            StringBuilder text = new StringBuilder();
            for (String part : new String[]{isBlank(block) ? null : "Block " + block, isBlank(street) ? null : "Street " + street,
                    isBlank(building) ? null : "Building " + building, isBlank(house) ? null : "House " + house,
                    str(area, "fullName"), str(gov, "fullName")}) {
                if (part != null) text.append(text.length() > 0 ? ", " : "").append(part);
            }
            a.addProperty("deliveryAddress", text.toString());
            if (existing == null) Store.array("orders", "addresses").add(a);
            System.out.println("  address " + str(a, "addressId") + (update ? " changed: " : " added: ") + text);
            c.send(Envelope.ok(a));
        }
    }

    static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    static void addressDelete(Router.Call c) throws IOException {
        JsonObject a = mineById(c, "addresses", "addressId", str(c.json(), "addressId"));
        if (a == null) {
            refuse(c, "NO_RECORD_FOUND", "This address no longer exists");
            return;
        }
        Store.array("orders", "addresses").remove(a);
        c.send(Envelope.ok(new JsonObject()));
    }

    /** The delivery days and times for an address: from its governorate's lead days on, the closed day left out. */
    static JsonArray slotsFor(Router.Call c, String addressId) {
        JsonObject conf = data().getAsJsonObject("slots");
        JsonObject address = mineById(c, "addresses", "addressId", addressId);
        int lead = 1;
        if (address != null) {
            JsonObject gov = Store.find(data().getAsJsonArray("governorates"), "governateId", str(address.getAsJsonObject("governoatesDto"), "_id"));
            if (gov != null) lead = gov.get("leadDays").getAsInt();
        }
        JsonArray out = new JsonArray();
        LocalDate day = LocalDate.now().plusDays(lead);
        while (out.size() < conf.get("days").getAsInt()) {
            if (day.getDayOfWeek() != DayOfWeek.valueOf(str(conf, "closedDay"))) {
                JsonObject slot = new JsonObject();
                slot.addProperty("date", day.format(SLOT_DATE));
                slot.add("timeSlot", conf.getAsJsonArray("times").deepCopy());
                out.add(slot);
            }
            day = day.plusDays(1);
        }
        return out;
    }

    static void slots(Router.Call c) throws IOException {
        c.send(Envelope.ok(slotsFor(c, c.q("addressId"))));
    }

    // ---- J11 FX cart, coupon, checkout, payment ----

    /** The cart's totals: lines, delivery charges, the coupon's discount on delivery. Null when the coupon is unknown. */
    static JsonObject cartTotals(Router.Call c, String couponCode) {
        JsonObject coupon = null;
        if (!isBlank(couponCode)) {
            coupon = Store.find(data().getAsJsonArray("coupons"), "couponCodeType", couponCode.trim());
            if (coupon == null) return null;
        }
        JsonArray lines = mine(c, "fxCart");
        double sum = 0;
        for (JsonElement e : lines) sum += e.getAsJsonObject().get("localNetTranxAmount").getAsDouble();
        double delivery = lines.size() == 0 ? 0 : fx().get("deliveryCharges").getAsDouble();
        double percent = coupon == null ? 0 : coupon.get("discPercentOnDelivery").getAsDouble();
        double discount = round(delivery * percent / 100, 3);
        JsonObject out = new JsonObject();
        out.add("shoppingCartList", lines);
        out.addProperty("deliveryCharges", delivery);
        out.addProperty("discountAmount", discount);
        out.addProperty("couponDiscountPercent", percent);
        out.addProperty("totalNetAmount", round(sum + delivery - discount, 3));
        return out;
    }

    static void fxCart(Router.Call c) throws IOException {
        JsonObject totals = cartTotals(c, c.q("fxCouponCode"));
        if (totals == null) {
            refuse(c, "JAX_FIELD_VALIDATION_FAILURE", "The coupon code " + c.q("fxCouponCode") + " is not valid");
            return;
        }
        System.out.println("  FX cart: " + totals.getAsJsonArray("shoppingCartList").size() + " line(s), total KWD "
                + totals.get("totalNetAmount") + (c.q("fxCouponCode") != null ? " with coupon " + c.q("fxCouponCode") : ""));
        c.send(Envelope.ok(totals));
    }

    static void fxRemove(Router.Call c) throws IOException {
        JsonObject line = mineById(c, "fxCart", "applicationId", LoginRoutes.firstOf(c, "receiptApplId"));
        if (line == null) {
            refuse(c, "NO_RECORD_FOUND", "This order is no longer in your cart");
            return;
        }
        Store.array("orders", "fxCart").remove(line);
        c.send(Envelope.ok(new JsonObject()));
    }

    static void coupons(Router.Call c) throws IOException {
        JsonObject out = new JsonObject();
        out.add("fxCouponCodeList", data().getAsJsonArray("coupons"));
        out.addProperty("fxCouponFreeTextDisplay", true);
        out.addProperty("couponUserEntrable", true);
        c.send(Envelope.ok(out));
    }

    /**
     * Checks the cart, address, slot and amount the app sends, turns the cart into an FX order
     * waiting for payment and answers the card gateway's page in redirectUrl. The gateway sends
     * the customer back to the return address (docNo, docFy) that the app waits for.
     */
    static void checkout(Router.Call c) throws IOException {
        JsonObject body = c.json();
        String coupon = str(body, "fxCouponCode");
        JsonObject totals = cartTotals(c, coupon);
        if (totals == null) {
            refuse(c, "JAX_FIELD_VALIDATION_FAILURE", "The coupon code " + coupon + " is not valid");
            return;
        }
        JsonArray lines = totals.getAsJsonArray("shoppingCartList");
        JsonArray asked = body.has("cartDetailList") && body.get("cartDetailList").isJsonArray() ? body.getAsJsonArray("cartDetailList") : new JsonArray();
        if (lines.size() == 0 || asked.size() != lines.size()) {
            refuse(c, "CART_CHANGED", "Your cart has changed, please review it again");
            return;
        }
        for (JsonElement e : asked) {
            if (mineById(c, "fxCart", "applicationId", str(e.getAsJsonObject(), "applicationId")) == null) {
                refuse(c, "CART_CHANGED", "Your cart has changed, please review it again");
                return;
            }
        }
        JsonObject address = mineById(c, "addresses", "addressId", str(body, "shippingAddressId"));
        if (address == null) {
            refuse(c, "INVALID_ADDRESS", "Please add a delivery address");
            return;
        }
        boolean slotOk = false;
        for (JsonElement e : slotsFor(c, str(address, "addressId"))) {
            JsonObject s = e.getAsJsonObject();
            slotOk |= s.get("date").getAsString().equals(str(body, "deliveryDate"))
                    && s.getAsJsonArray("timeSlot").toString().contains("\"" + str(body, "timeSlot") + "\"");
        }
        if (!slotOk) {
            refuse(c, "INVALID_DELIVERY_SLOT", "This delivery slot is no longer available, please choose another");
            return;
        }
        BigDecimal paid = dec(body, "totalKnetAmount");
        double total = totals.get("totalNetAmount").getAsDouble();
        if (paid == null || Math.abs(paid.doubleValue() - total) > 0.0005) {
            refuse(c, "AMOUNT_CHANGED", "The amount to pay is now KWD " + total + ", please review your cart");
            return;
        }
        JsonObject order = new JsonObject();
        long docNo = Store.nextId();
        int docFy = LocalDate.now().getYear();
        order.addProperty("docNo", docNo);
        order.addProperty("docFy", docFy);
        order.addProperty("customerId", Long.parseLong(customerId(c)));
        order.addProperty("status", "INITIATED");
        order.addProperty("paymentId", "PG" + docNo);
        order.add("lines", lines);
        order.add("address", address.deepCopy());
        order.addProperty("deliveryDate", str(body, "deliveryDate"));
        order.addProperty("deliveryTime", str(body, "timeSlot"));
        order.addProperty("coupon", coupon);
        order.add("deliveryCharges", totals.get("deliveryCharges"));
        order.add("discountAmount", totals.get("discountAmount"));
        order.addProperty("netAmount", total);
        order.addProperty("createdDate", System.currentTimeMillis());
        Store.array("orders", "fxOrders").add(order);
        for (JsonElement e : lines) Store.array("orders", "fxCart").remove(e);
        String host = "http://" + c.header("Host");
        String gateway = host + "/pg/knet/pay?paymentId=" + str(order, "paymentId");
        System.out.println("  FX order " + docFy + "/" + docNo + " for KWD " + total + " waits for payment at " + gateway);
        System.out.println("  the gateway sends the customer back to " + returnAddress(host, order));
        JsonObject reply = Envelope.ok(order);
        reply.addProperty("redirectUrl", gateway);
        c.send(reply);
    }

    static String returnAddress(String host, JsonObject order) {
        return host + "/pg/knet/fxorder/return?docNo=" + str(order, "docNo") + "&docFy=" + str(order, "docFy");
    }

    static JsonObject orderByPayment(String paymentId) {
        return Store.find(Store.array("orders", "fxOrders"), "paymentId", paymentId);
    }

    /** The card gateway's page (plain HTML): the amount, and where paying or cancelling leads. */
    static void gatewayPage(Router.Call c) throws IOException {
        JsonObject order = orderByPayment(c.q("paymentId"));
        String host = "http://" + c.header("Host");
        // Following the Pay link is all this page asks, with no card details taken and no way to
        // decline; a real KNET payment page has the customer enter the card before it sends them
        // back to the return address.
        String html = order == null
                ? "<html><body><h3>Payment not found</h3></body></html>"
                : "<html><head><title>KNET payment</title></head><body><h3>Pay KWD " + str(order, "netAmount")
                + "</h3><a href=\"" + returnAddress(host, order) + "\">Pay</a></body></html>";
        c.send(order == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The order's status. An order still waiting when the app asks has come back from the gateway:
     * the stand-in gateway captures it, or declines it above the amount orders.json sets.
     */
    /** The history's FX tab: the customer's paid FX orders, one row each (the app sorts them by idno). */
    static void fxHistory(Router.Call c) throws IOException {
        JsonArray rows = new JsonArray();
        for (JsonElement e : mine(c, "fxOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (!"CAPTURED".equals(str(order, "status"))) continue;
            JsonObject first = order.getAsJsonArray("lines").get(0).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("idno", order.get("docNo"));
            row.add("documentNumber", order.get("docNo"));
            row.add("documentFinanceYear", order.get("docFy"));
            row.addProperty("documentDate", java.time.Instant.ofEpochMilli(order.get("createdDate").getAsLong())
                    .atZone(java.time.ZoneOffset.UTC).toLocalDate().format(SLOT_DATE) + " 00:00");
            row.addProperty("customerName", str(c.customer(), "firstName") + " " + str(c.customer(), "lastName"));
            row.addProperty("currencyQuoteName", str(first, "quoteName"));
            row.addProperty("localTrnxAmount", order.get("netAmount").getAsDouble());
            row.addProperty("deliveryDate", str(order, "deliveryDate"));
            row.addProperty("deliveryTime", str(order, "deliveryTime"));
            row.addProperty("orderStatusCode", "ORD");
            rows.add(row);
        }
        // None is an empty list: the history shows the FX tab's empty message on that tab only
        // (TRANSACTION_HISTORY_NOT_FOUND here put it over whichever tab was shown).
        c.send(Envelope.ok(rows));
    }

    static void fxStatus(Router.Call c) throws IOException {
        JsonObject order = mineById(c, "fxOrders", "docNo", c.q("docNo"));
        if (order == null) {
            refuse(c, "NO_RECORD_FOUND", "No order with this number");
            return;
        }
        if ("INITIATED".equals(str(order, "status"))) {
            boolean declined = order.get("netAmount").getAsDouble() > data().getAsJsonObject("gateway").get("declineAbove").getAsDouble();
            order.addProperty("status", declined ? "DECLINED" : "CAPTURED");
            order.addProperty("pgReferenceId", String.valueOf(100000000L + order.get("docNo").getAsLong()));
            order.addProperty("pgTransId", "TX" + order.get("docNo").getAsLong());
            System.out.println("  gateway: payment " + str(order, "paymentId") + " " + str(order, "status"));
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("category", str(order, "status"));
        detail.addProperty("almullaErrorCode", "CAPTURED".equals(str(order, "status")) ? "00" : "05");
        detail.addProperty("pgReferenceId", str(order, "pgReferenceId"));
        detail.addProperty("pgTransId", str(order, "pgTransId"));
        JsonArray history = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject h = new JsonObject();
            h.addProperty("deliveryDate", str(order, "deliveryDate") + " 00:00");
            h.addProperty("deliveryTime", str(order, "deliveryTime"));
            h.addProperty("currencyQuoteName", str(l, "quoteName"));
            h.addProperty("foreignTrnxAmount", str(l, "foreignTranxAmount"));
            h.addProperty("localTrnxAmount", str(l, "localNetTranxAmount"));
            history.add(h);
        }
        JsonObject out = new JsonObject();
        out.addProperty("receiptNo", str(order, "docFy") + "/" + str(order, "docNo"));
        out.addProperty("transactionReference", str(order, "docFy") + "/" + str(order, "docNo"));
        out.addProperty("netAmount", String.format(Locale.US, "%.3f", order.get("netAmount").getAsDouble()));
        out.add("responseCodeDetail", detail);
        out.add("fxOrderTrnxHistroyDTO", history);
        System.out.println("  FX order " + str(out, "receiptNo") + ": " + str(order, "status"));
        c.send(Envelope.ok(out));
    }

    /** The receipt of a paid FX order as a one-page PDF. */
    static void fxReceipt(Router.Call c) throws IOException {
        JsonObject order = mineById(c, "fxOrders", "docNo", c.q("collectionDocumentCode"));
        if (order == null || !String.valueOf(c.q("collectionDocumentFinYear")).equals(str(order, "docFy"))
                || !"CAPTURED".equals(str(order, "status"))) {
            c.send(404, Envelope.error("NO_RECORD_FOUND", "No receipt for this order", 404));
            return;
        }
        JsonObject a = order.getAsJsonObject("address");
        java.util.List<String> text = new java.util.ArrayList<>();
        text.add("Foreign currency order " + str(order, "docFy") + "/" + str(order, "docNo"));
        text.add("Customer: " + str(a, "firstName") + " " + str(a, "lastName"));
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            text.add(str(l, "foreignTranxAmount") + " " + str(l, "quoteName") + " at " + str(l, "exchangeRateApplied")
                    + "  KWD " + str(l, "localNetTranxAmount"));
        }
        text.add("Delivery KWD " + str(order, "deliveryCharges") + ", discount KWD " + str(order, "discountAmount"));
        text.add("Paid KWD " + str(order, "netAmount") + " by card, reference " + str(order, "pgReferenceId"));
        text.add("Delivery " + str(order, "deliveryDate") + " " + str(order, "deliveryTime") + " to " + str(a, "deliveryAddress"));
        System.out.println("  receipt of FX order " + str(order, "docNo"));
        c.send(200, "application/pdf", pdf(text));
    }

    /** A one-page PDF with these lines of text (Helvetica). */
    static byte[] pdf(java.util.List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 50 780 Td 16 TL\n");
        for (String l : lines) {
            content.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        content.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        byte[] b = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    // ---- J34 terms ----

    /** The terms page for ?lang= (EN, AR) and ?product= (FXORDER, else the general terms), as HTML. */
    static void terms(Router.Call c) throws IOException {
        String lang = c.q("lang") == null ? "EN" : c.q("lang").toUpperCase(Locale.ROOT);
        JsonObject byLang = data().getAsJsonObject("terms").getAsJsonObject(lang);
        if (byLang == null) byLang = data().getAsJsonObject("terms").getAsJsonObject("EN");
        String product = c.q("product") == null ? "GENERAL" : c.q("product").toUpperCase(Locale.ROOT);
        String text = byLang.has(product) ? str(byLang, product) : str(byLang, "GENERAL");
        String dir = "AR".equals(lang) ? " dir=\"rtl\"" : "";
        String html = "<html" + dir + "><head><meta charset=\"utf-8\"><title>" + ("FXORDER".equals(product) ? "FX order terms" : "Terms")
                + "</title></head><body><p>" + text + "</p></body></html>";
        System.out.println("  terms " + lang + " " + product);
        c.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}

// Stand-in for the app's back end: the run's state in memory, seeded from the data files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Each data file is read once, on first use, and then lives (and changes) in memory for the run:
 * {@code Store.file("remittance")} is remittance.json of the data folder. core.json holds the
 * countries, currencies, rate table and routes; login.json the customers. A route changes the
 * state by changing these objects (e.g. adding to a customer's "beneficiaries" array), so the
 * next answer shows it. Requests are served one at a time, so no locking is needed.
 */
public final class Store {
    private Store() { }

    private static final Map<String, JsonObject> FILES = new HashMap<>();
    private static long nextId = 900_000;

    /** The data file NAME.json as a live object (an empty one when the file is missing). */
    public static JsonObject file(String name) {
        return FILES.computeIfAbsent(name, n -> {
            JsonElement e = Data.load(n);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        });
    }

    /** The array under KEY of file NAME, made empty when absent. */
    public static JsonArray array(String name, String key) {
        JsonObject f = file(name);
        if (!f.has(key) || !f.get(key).isJsonArray()) f.add(key, new JsonArray());
        return f.getAsJsonArray(key);
    }

    /** A fresh id for new records (beneficiaries, transactions ...). */
    public static long nextId() {
        return ++nextId;
    }

    /** The first object in ARRAY whose FIELD equals VALUE (compared as text), or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : array) {
            if (e.isJsonObject() && e.getAsJsonObject().has(field)
                    && value.equalsIgnoreCase(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- core.json ----

    public static JsonArray countries() { return array("core", "countries"); }

    public static JsonArray currencies() { return array("core", "currencies"); }

    public static JsonArray routes() { return array("core", "routes"); }

    public static JsonObject country(String countryId) { return find(countries(), "countryId", countryId); }

    public static JsonObject currency(String currencyId) { return find(currencies(), "currencyId", currencyId); }

    /** Units of the currency one KWD buys, from the rate table; 0 when the table has none. */
    public static double rate(String quoteName) {
        JsonObject rates = file("core").getAsJsonObject("rates");
        return rates != null && quoteName != null && rates.has(quoteName) ? rates.get(quoteName).getAsDouble() : 0;
    }

    /** The domestic currency (KWD) record. */
    public static JsonObject domCurrency() {
        return find(currencies(), "quoteName", file("core").get("domCurrency").getAsString());
    }

    // ---- login.json ----

    public static JsonArray customers() { return array("login", "customers"); }

    public static JsonObject customerByCivilId(String civilId) { return find(customers(), "civilId", civilId); }

    public static JsonObject customerById(String customerId) { return find(customers(), "customerId", customerId); }
}

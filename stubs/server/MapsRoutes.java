// Stand-in for the app's back end: the static branch list (branches and kiosks), the directions service the branch map asks for a route, and the notification list by type.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;

import static server.Router.Call.str;

/**
 * J22 (branch locator: the branch list and a route between two points) and J30 (the notification
 * list). Data: maps.json (branches with governorate and coordinates, promotions) and the
 * customers' transactions in login.json.
 */
public final class MapsRoutes {
    private MapsRoutes() { }

    public static void register(Router r) {
        // J22: the static branch file (ApiRequestBase.BRANCH_API_URL), ?locator=KIOSK for kiosks
        r.get("/resources/app-main/content/maps/_branch.json", MapsRoutes::branches);
        // J22: the route the branch map asks for (Google Directions form)
        r.get("/maps/api/directions/json", MapsRoutes::directions);
        // J30: promotions (PROMO) or transaction notices (TRNX) of a customer
        r.get("/pub/user/notifications/bytype/v1", MapsRoutes::notifications);
    }

    // ---- J22 ----

    /** A plain JSON array (a static file, no envelope): the branches, or with ?locator=KIOSK the kiosks. */
    static void branches(Router.Call c) throws IOException {
        String locator = c.q("locator");
        String type = locator == null || locator.isBlank() ? "BRANCH" : locator.trim().toUpperCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.array("maps", "branches")) {
            JsonObject b = e.getAsJsonObject();
            if (type.equals(str(b, "type"))) out.add(b);
        }
        System.out.println("  " + out.size() + " of type " + type);
        c.send(200, out);
    }

    /**
     * A driving route from origin to destination ("lat,lng" each): two legs' worth of steps along
     * the streets' grid (first north-south, then east-west), each step an encoded polyline, with
     * the distance measured along them and a time at 40 km/h. A missing or unreadable point
     * answers status INVALID_REQUEST, as the directions service does.
     */
    static void directions(Router.Call c) throws IOException {
        // Only origin and destination are read. Other parameters the real service honours, such as
        // key or mode, are ignored, so a request without a key still gets an OK route here.
        double[] from = point(c.q("origin"));
        double[] to = point(c.q("destination"));
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        if (from == null || to == null) {
            answer.addProperty("status", "INVALID_REQUEST");
            answer.addProperty("error_message", "origin and destination must be given as lat,lng");
            c.send(200, answer);
            return;
        }
        double[] corner = {to[0], from[1]};
        JsonArray steps = new JsonArray();
        double metres = 0;
        // Unlike the Google Directions service, which follows roads, this stub always builds an
        // L-shaped path: first along the origin's longitude to the destination's latitude, then
        // along that latitude. A step shorter than one metre is dropped, so equal points give an
        // OK route with no steps.
        for (double[][] step : new double[][][] {{from, corner}, {corner, to}}) {
            double d = distance(step[0], step[1]);
            if (d < 1) continue;
            metres += d;
            // Steps here carry only locations, distance, duration and polyline. The real service's
            // steps also include html_instructions and travel_mode, which this stub never sends.
            JsonObject s = new JsonObject();
            s.add("start_location", latLng(step[0]));
            s.add("end_location", latLng(step[1]));
            s.add("distance", measure(d));
            s.add("duration", duration(d));
            JsonObject poly = new JsonObject();
            poly.addProperty("points", encode(step[0], step[1]));
            s.add("polyline", poly);
            steps.add(s);
        }
        JsonObject leg = new JsonObject();
        leg.add("start_location", latLng(from));
        leg.add("end_location", latLng(to));
        // The leg's distance is the sum of the two great-circle step lengths rather than a road
        // distance. For example, 1 km north then 1 km east gives 2.0 km.
        leg.add("distance", measure(metres));
        leg.add("duration", duration(metres));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        JsonObject overview = new JsonObject();
        overview.addProperty("points", encode(from, corner, to));
        route.add("overview_polyline", overview);
        routes.add(route);
        answer.addProperty("status", "OK");
        System.out.printf("  route %.5f,%.5f -> %.5f,%.5f: %.1f km%n", from[0], from[1], to[0], to[1], metres / 1000);
        c.send(200, answer);
    }

    private static double[] point(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        if (p.length != 2) return null;
        try {
            double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[] {lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(double[] a, double[] b) {
        double r = 6_371_000, dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    private static JsonObject latLng(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static JsonObject measure(double metres) {
        JsonObject o = new JsonObject();
        o.addProperty("text", metres >= 1000 ? String.format("%.1f km", metres / 1000) : Math.round(metres) + " m");
        o.addProperty("value", Math.round(metres));
        return o;
    }

    private static JsonObject duration(double metres) {
        // The time comes from a fixed 40 km/h, about 11.1 m/s, instead of the real service's
        // estimate. So 1000 m gives a value of 90 s.
        long seconds = Math.round(metres / (40_000.0 / 3600));
        JsonObject o = new JsonObject();
        // The 90 s above rounds to the text "2 mins". The minimum is 1, and the unit always stays
        // plural, so even very short routes read "1 mins", where the real service writes "1 min".
        o.addProperty("text", Math.max(1, Math.round(seconds / 60.0)) + " mins");
        o.addProperty("value", seconds);
        return o;
    }

    /** The encoded polyline form of the points (1e-5 degrees, zigzag, 5-bit chunks). */
    private static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            chunk(lat - lastLat, out);
            chunk(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void chunk(long delta, StringBuilder out) {
        long v = delta < 0 ? ~(delta << 1) : delta << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ---- J30 ----

    /**
     * ?customerId=&type=PROMO|TRNX. PROMO: the promotions running today for everyone or for this
     * customer; TRNX: one notice per transfer of the customer (so a transfer made in this run shows
     * on the next load). Each in the app's NotificationModel fields, notificationDate in epoch ms.
     */
    static void notifications(Router.Call c) throws IOException {
        String customerId = c.q("customerId");
        String type = c.q("type");
        if (customerId == null || customerId.isBlank()) {
            c.send(400, Envelope.error("BAD_REQUEST", "customerId is required", 400));
            return;
        }
        if (!"PROMO".equals(type) && !"TRNX".equals(type)) {
            c.send(400, Envelope.error("BAD_REQUEST", "Unknown notification type: " + type, 400));
            return;
        }
        JsonObject customer = Store.customerById(customerId);
        JsonArray out = new JsonArray();
        if (customer == null) {
            System.out.println("  no customer " + customerId + ": no notifications");
        } else if (type.equals("PROMO")) {
            LocalDate today = LocalDate.now();
            for (JsonElement e : Store.array("maps", "promotions")) {
                JsonObject p = e.getAsJsonObject();
                String audience = str(p, "audience");
                if (!"ALL".equals(audience) && !customerId.equals(audience)) continue;
                LocalDate from = LocalDate.parse(str(p, "from")), to = LocalDate.parse(str(p, "to"));
                if (today.isBefore(from) || today.isAfter(to)) continue;
                JsonObject n = new JsonObject();
                n.addProperty("notificationDate", String.valueOf(millis(str(p, "from"))));
                n.addProperty("title", str(p, "title"));
                n.addProperty("message", str(p, "message"));
                if (str(p, "image_url") != null) n.addProperty("image_url", str(p, "image_url"));
                n.add("actions", p.has("actions") ? p.get("actions") : new JsonArray());
                out.add(n);
            }
        } else {
            JsonArray transactions = customer.has("transactions") ? customer.getAsJsonArray("transactions") : new JsonArray();
            JsonArray benes = customer.has("beneficiaries") ? customer.getAsJsonArray("beneficiaries") : new JsonArray();
            for (JsonElement e : transactions) {
                JsonObject t = e.getAsJsonObject();
                JsonObject bene = Store.find(benes, "beneficiaryId", str(t, "beneficiaryId"));
                String to = bene == null ? "your beneficiary" : str(bene, "name");
                String status = str(t, "status") == null ? "CREATED" : str(t, "status");
                JsonObject n = new JsonObject();
                n.addProperty("notificationDate", String.valueOf(millis(str(t, "date"))));
                n.addProperty("title", "Transfer " + str(t, "transactionId") + ": " + status.replace('_', ' ').toLowerCase());
                n.addProperty("message", String.format("%s KWD to %s (%s %s) is %s.",
                        amount(t, "domAmount", 3), to, amount(t, "forAmount", 2), str(t, "currency"), status.replace('_', ' ').toLowerCase()));
                JsonArray actions = new JsonArray();
                JsonObject copy = new JsonObject();
                copy.addProperty("action_id", "copy-" + str(t, "transactionId"));
                copy.addProperty("action_tag", "m_copy");
                copy.addProperty("action_title", "Copy reference");
                copy.addProperty("value", str(t, "transactionId"));
                copy.addProperty("content", "");
                actions.add(copy);
                n.add("actions", actions);
                out.add(n);
            }
        }
        System.out.println("  " + out.size() + " " + type + " notifications for customer " + customerId);
        c.send(Envelope.ok(out));
    }

    private static String amount(JsonObject o, String key, int decimals) {
        return o.has(key) && !o.get(key).isJsonNull() ? String.format("%." + decimals + "f", o.get(key).getAsDouble()) : "?";
    }

    /** A day (yyyy-MM-dd, noon UTC) or epoch milliseconds as epoch milliseconds; now when absent. */
    private static long millis(String date) {
        if (date == null) return System.currentTimeMillis();
        if (date.matches("\\d{9,}")) return Long.parseLong(date);
        try {
            return LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }
}

/*
 * Turns a directions JSON response into lists of points: parseRoutes walks routes, legs and steps,
 * decodes each step's encoded polyline with decodePolyline, and stores each point as a map holding
 * string lat and lng values. Points from every step of a route go into one path list, and that
 * same list object is added to the result once per leg. JSON errors are printed and other
 * exceptions are dropped, and in both cases whatever was gathered so far is returned.
 */
package app.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsParser  {

    /** Decodes an encoded polyline string into a list of LatLng points */
    private List decodePolyline(String encoded) {

        List poly = new ArrayList();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        // Each point is two variable-length values, latitude then longitude, each a difference
        // from the previous point, so lat and lng keep running totals.
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each character minus 63 gives a 6-bit chunk; the low 5 bits are data, filled in
                // least-significant first, and bit 0x20 means another chunk follows. For 'A', 65 -
                // 63 = 2, which is data 2 with no continuation.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit holds the sign: a result of 2 gives +1, and a result of 3 gives ~1 =
            // -2.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                // A string that ends partway through a value throws
                // StringIndexOutOfBoundsException, which the general catch in parseRoutes absorbs.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;

            // Totals are in units of 1e-5 degrees, e.g. 3850000 becomes 38.5.
            LatLng p = new LatLng( (((double) lat / 1E5)),
                    (((double) lng / 1E5) ) );
            poly.add(p);
        }

        return poly;
    }

    public List parseRoutes(JSONObject jObject){

        List routes = new ArrayList();
        JSONArray jRoutes;
        JSONArray jLegs;
        JSONArray jSteps;

        try {

            // A missing routes key throws JSONException, so the result comes back empty.
            jRoutes = jObject.getJSONArray("routes");

            /** Traversing all routes */
            for(int i=0;i<jRoutes.length();i++){
                jLegs = ( (JSONObject)jRoutes.get(i)).getJSONArray("legs");
                List path = new ArrayList();

                /** Traversing all legs */
                for(int j=0;j<jLegs.length();j++){
                    jSteps = ( (JSONObject)jLegs.get(j)).getJSONArray("steps");

                    /** Traversing all steps */
                    for(int k=0;k<jSteps.length();k++){
                        String polyline;
                        // If points is not a string, the cast throws ClassCastException, which the
                        // silent catch ends the parse with.
                        polyline = (String)((JSONObject)((JSONObject)jSteps.get(k)).get("polyline")).get("points");
                        List list = decodePolyline(polyline);

                         /** Traversing all points */
                        for(int l=0;l<list.size();l++){
                            // Coordinates are stored as Double.toString text, so readers have to
                            // parse them back into numbers.
                            HashMap hm = new HashMap();
                            hm.put("lat", Double.toString(((LatLng)list.get(l)).latitude) );
                            hm.put("lng", Double.toString(((LatLng)list.get(l)).longitude) );
                            path.add(hm);
                        }
                    }
                    routes.add(path);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){

        }
        return routes;
    }
}

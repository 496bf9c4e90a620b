/*
 * Turns a directions JSON response into a route line on the shared map. doInBackground parses the
 * string given as the first execute argument with DirectionsParser, off the main thread, and keeps
 * the second argument as the activity. onPostExecute then runs drawRoute on the main thread, where
 * the map can be changed. drawRoute converts each path's "lat"/"lng" strings into LatLng points,
 * adds the last path as a polyline to BranchLocatorMap.googleMap, and animates the camera to fit
 * that path.
 */
package app.directions;

import android.app.Activity;
import android.os.AsyncTask;

import app.maps.DirectionsParser;

import com.evvato.amxremit.R;
import com.evvato.amxremit.login.BranchLocatorMap;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RoutePolylineTask extends AsyncTask {
    Activity activity;
    @Override
    protected List doInBackground(Object... jsonList) {
        JSONObject jObject;
        List routes = null;
        // The activity is read before parsing, so it is set even when the JSON fails to parse.
        activity = (Activity) jsonList[1];
        try {
            jObject = new JSONObject((String) jsonList[0]);
            DirectionsParser parser = new DirectionsParser();
            routes = parser.parseRoutes(jObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return routes;
    }

    protected void drawRoute(List res){
        if (res == null) {
            return;
        }
        ArrayList points = null;
        PolylineOptions polylineOptions = null;
        MarkerOptions markerOptions = new MarkerOptions();
       Double maxLat = null, minLat= null, maxLng=null, minLng=null;
       boolean isLatLngExists = false;
        // Each pass replaces points and polylineOptions, so only the options built for the last
        // path reach the map. An empty result leaves polylineOptions null.
        for (int i = 0; i < res.size(); i++) {
            points = new ArrayList();
            polylineOptions = new PolylineOptions();
            List path = (List) res.get(i);
            for (int j = 0; j < path.size(); j++) {
                HashMap point = (HashMap) path.get(j);
                double lat = Double.parseDouble((String) point.get("lat"));
                double lng = Double.parseDouble((String) point.get("lng"));
                LatLng position = new LatLng(lat, lng);
                points.add(position);
            }
            polylineOptions.addAll(points);
            polylineOptions.width(12);
            polylineOptions.color(activity.getResources().getColor(R.color.colorPrimary));
            polylineOptions.geodesic(true);
        }
        if (polylineOptions != null) {
            BranchLocatorMap.googleMap.addPolyline(polylineOptions);
            // Bounding box of the last route, used to fit the camera
            if(polylineOptions.getPoints() != null){
                // Example: points (25.1, 55.2) and (25.3, 55.0) give maxLat 25.3, minLat 25.1,
                // maxLng 55.2 and minLng 55.0.
                for (LatLng item : polylineOptions.getPoints()) {
                    maxLat = maxLat!=null ? Math.max(item.latitude, maxLat): item.latitude;
                    minLat = minLat!=null ? Math.min(item.latitude, minLat): item.latitude;
                    maxLng = maxLng!=null ? Math.max(item.longitude, maxLng): item.longitude;
                    minLng = minLng!=null ? Math.min(item.longitude, minLng): item.longitude;
                    isLatLngExists = true;
                }
            }
            // This is skipped when the last path had no points, so the camera is not moved for an
            // empty line.
            if(isLatLngExists) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(new LatLng(maxLat, maxLng));
                builder.include(new LatLng(minLat, minLng));
                // The two opposite corners span the box; 48 is the padding in pixels kept between
                // the route and the map edge.
                BranchLocatorMap.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds((builder.build()), 48));
            }
        }
    }
    @Override
    protected void onPostExecute(Object result) {
        drawRoute((List) result);
    }
}

/*
 * Drives a branch-locator map screen. It loads branch records from a remote request, groups them
 * by governorate, draws markers, and keeps a list adapter and observable fields in step for data
 * binding. loadBranches resets every list, the markers and the bounds; when the response arrives
 * it builds view models, the governorate list, the nearest-branch choice and the markers.
 * onGovernerateSelected filters allBranches and rebuilds the markers the same way, and tapping a
 * marker looks up its branch in markerBranches and opens a details bottom sheet. Drawing steps are
 * skipped while map is null, so onMapReady must run before anything appears.
 */
package branchmap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.branch.BranchListAdapter;
import app.branch.BranchViewModel;
import app.branch.RemitBranchViewModel;
import app.common.AppUtils;
import app.common.DialogManager;
import app.databinding.OtherViewModelBinding;
import app.directions.UrlFetchTask;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.BranchLocatorRequest;
import com.evvato.amxremit.interfaces.GovernerateSelectionListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.RemitBranchModel;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.maps.CameraUpdate;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import static android.graphics.Typeface.BOLD;
import com.evvato.amxremit.apiclient.ApiRequestBase;

public class BranchMapManager implements GovernerateSelectionListener, HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener, HuaweiMap.OnMyLocationButtonClickListener {

    /**
     * Last branch handled by the addBranchMarkers loop; it is overwritten on each iteration.
     */
    BranchViewModel selectedBranch;
    /**
     * Every branch view model from the latest response, and the source that governorate filtering
     * reads from.
     */
    private ArrayList allBranches            = new ArrayList();
    /**
     * Branches shown in the list adapter: all of them for "All" or "Nearby", otherwise those whose
     * governorate name matches.
     */
    private List      filteredBranches       = new ArrayList<>();
    /**
     * Markers placed by showNearbyMarkers, removed at the start of its next call before new ones
     * are added.
     */
    private List branchMarkers = new ArrayList<>();
    private RemitBranchViewModel detailsView;
    private OtherViewModelBinding detailsBinding;
    /**
     * Holds a BranchListAdapter, replaced with a new instance after each load or filter.
     */
    public  ObservableField branchListLive             = new ObservableField();
    public  ObservableField                governorateLive        = new ObservableField();
    /**
     * Distinct governorate names in first-seen order, with index 0 set aside for "All".
     * updateLocation can rewrite index 0 to "Nearby", so the list must be non-empty before it
     * runs.
     */
    private ArrayList governorates = new ArrayList();
    /**
     * True when the device lies within the map_radius resource, in meters, of the chosen
     * destination.
     */
    public ObservableField                nearbyFlagLive        = new ObservableField<>(false);
    private String selectedGovernorate;
    private BottomSheetDialog bottomSheet;
    LatLng currentLatLng;
    /**
     * Collects every marker position for zoomToCurrentBounds. It is recreated whenever the map is
     * cleared so that positions from earlier markers do not widen the view.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    HuaweiApiClient apiClient;
    LocationRequest locationRequest;
    Location lastLocation;
    private BaseActivity activity;
    Marker currentMarker;
    /**
     * Set true in updateNearestBranch when a branch falls within the radius; it decides whether
     * addCurrentMarker runs.
     */
    private boolean nearbyMode = false;
    /**
     * List handed to addBranchMarkers: the single chosen nearest branch, or every filtered branch
     * when none was chosen.
     */
    private ArrayList     nearestBranches = new ArrayList<>();
    public    HuaweiMap map;
    private DialogManager dialogHelper;
    /**
     * Maps each marker from addBranchMarkers to the branch model it shows; the marker click
     * listeners read it.
     */
    private HashMap markerBranches = new HashMap();
    /**
     * Coordinates read as strings from the private "Location" preferences at construction, null
     * when absent.
     */
    private String savedLat;
    private String savedLong;
    private Boolean kioskMode;
    /**
     * Branch chosen by updateNearestBranch; its coordinates become destLat and destLong.
     */
    private RemitBranchModel nearestBranch;
    /**
     * Destination stored by an earlier updateNearestBranch, read with a default of 0 when no value
     * was saved.
     */
    float savedDestLat;
    float savedDestLong;
    SharedPreferences prefs;
    /**
     * Destination coordinates used by the distance test in updateLocation and by
     * onDirectionsClicked; both stay 0 until a nearest branch is set.
     */
    float destLat;
    float destLong;
    String branchName = "";
    String branchAddress = "";
    /**
     * Radio-group listener exposed for binding to the branch/kiosk toggle.
     */
    public final ObservableField filterSelectionLive = new ObservableField();



    /**
     * Reads the stored coordinates and installs the toggle listener. No load starts here; loading
     * waits for onMapReady or a toggle change.
     */
    public BranchMapManager(BaseActivity activity, boolean kioskMode) {
        this.activity = activity;

        dialogHelper = new DialogManager(activity);
        prefs = activity.getSharedPreferences("Location", Context.MODE_PRIVATE);
        savedLat = prefs.getString("lat", null);
        savedLong = prefs.getString("long", null);
        this.kioskMode = kioskMode;
        savedDestLat = prefs.getFloat("destLat", 0);
        savedDestLong = prefs.getFloat("destLong", 0);
        // The branch radio loads with a null type and the kiosk radio with "KIOSK"; any other id
        // does nothing.
        filterSelectionLive.set(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.branchRB) {
                    loadBranches(null);
                } else if (id == R.id.kioskRB) {
                    loadBranches("KIOSK");
                }
            }
        });
    }









    /**
     * Adds the "You are here!" pin, opens the details sheet for entry 0 of nearestBranches and
     * adds the pin to the bounds. While map is set, nearestBranches must hold at least one entry,
     * or get(0) throws IndexOutOfBoundsException.
     */
    private void addCurrentMarker(LatLng latLng) {

            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.title("You are here!");
            options.icon(AppUtils.COMPANION.getMarkerIcon(activity, R.drawable.ic_pin));
            if (map != null) {
                currentMarker = map.addMarker(options);
                showBranchDetails(((BranchViewModel) nearestBranches.get(0)).getBranchModel());
                boundsBuilder.include(currentMarker.getPosition());
            }
    }

    /**
     * Replaces the user pin and decides whether the user counts as nearby. The test is distance <=
     * map_radius, so a distance exactly equal to the radius still selects "Nearby"; anything
     * farther selects "All". Both branches write index 0 of governorates and mirror it into
     * governorateLive and selectedGovernorate.
     */
    private void updateLocation(Location lastLocation) {
        if(currentMarker != null )
            currentMarker.remove();
        currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        LatLng destLatLng = new LatLng(this.destLat,this.destLong);
        Location loc2 = new Location("Destination");
        loc2.setLatitude(this.destLat);
        loc2.setLongitude(this.destLong);
        if(lastLocation.distanceTo(loc2) <= activity.getResources().getInteger(R.integer.map_radius)) {
            governorates.set(0,"Nearby");
            nearbyFlagLive.set(true);
            governorateLive.set((String) governorates.get(0));
            selectedGovernorate = (String) governorateLive.get();
            // The old pin has already been removed, so outside nearby mode no pin is shown.
            if (nearbyMode) {
                addCurrentMarker(currentLatLng);
            }
        }else{
            governorates.set(0,"All");
            nearbyFlagLive.set(false);
            governorateLive.set((String) governorates.get(0));
            selectedGovernorate = (String) governorateLive.get();
        }
        // Zooms using the shared bounds, which include the new pin when one was added.
        zoomToCurrentBounds();
    }

    /**
     * Kiosk-mode drawing. It removes the previous nearby markers, then plots each branch that has
     * coordinates. The (up to) three closest to the device get the big icon and the rest get the
     * small one, and the camera then fits only those closest positions.
     */
    private void showNearbyMarkers(Location lastLocation, ArrayList branches) {

        for (Marker nearbyMarker : (List<Marker>) branchMarkers) {
            nearbyMarker.remove();
        }
        branchMarkers.clear();
        LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        List<LatLng> latLngs = toLatLngs(branches);
        List<LatLng> nearestLatLngs = findNearestLatLngs(currentLatLng, latLngs);
        for (LatLng latLng : latLngs) {
            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.title("Location");
            // Membership is checked against the short list from findNearestLatLngs, not against
            // the whole branch list.
            if(nearestLatLngs.contains(latLng)){
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_big));
            }else{
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_small));
            }
            Marker marker = map.addMarker(options);
            branchMarkers.add(marker);

        }
        fitBoundsToList(nearestLatLngs);
    }

    /**
     * Builds a new bottom sheet on every call and binds RemitBranchViewModel with two click
     * handlers: the first dials the branch contact number and the second closes the sheet. The
     * bottomSheet field is replaced each time, so dismissBottomSheet closes only the latest sheet.
     */
    private void showBranchDetails(final com.evvato.amxremit.model.RemitBranchModel nearestBranch) {
        bottomSheet = new BottomSheetDialog(activity);
        detailsView = new RemitBranchViewModel(activity,new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The DIAL action opens the dialer with the number filled in but does not place
                // the call, so no call permission is needed.
                Intent phoneownIntent = new Intent("android.intent.action.DIAL");
                phoneownIntent.setData(Uri.parse("tel:" + nearestBranch.getContactNumber()));
                activity.startActivity(phoneownIntent);
            }
        },
                new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        bottomSheet.dismiss();
                    }
                },nearestBranch);

       // Inflated without a parent because the bottom sheet supplies the container through
       // setContentView.
       detailsBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.bottom_sheet_map_details_dialog, null, false);
        detailsBinding.setViewModel(detailsView);
        bottomSheet.setContentView(detailsBinding.getRoot());
        bottomSheet.show();
    }

    /**
     * For each branch whose latitude and longitude strings are both non-null, parses them with
     * Double.parseDouble, adds the position to the bounds, places a default marker and records it
     * in markerBranches. A non-numeric string throws NumberFormatException. Bounds are extended
     * even while map is null, so a later zoom still covers these positions.
     */
    private void addBranchMarkers(ArrayList branches) {
        for (Object branch : branches) {

            selectedBranch = (BranchViewModel) branch;
            if(selectedBranch.getBranchModel().getLatitude() != null && selectedBranch.getBranchModel().getLongitude() != null) {
                LatLng branchLatLng = new LatLng(Double.parseDouble(selectedBranch.getBranchModel().getLatitude()), Double.parseDouble(selectedBranch.getBranchModel().getLongitude()));
                MarkerOptions options = new MarkerOptions().position(branchLatLng);

                boundsBuilder.include(options.getPosition());
                if (map != null) {
                    Marker m = map.addMarker(options);
                    markerBranches.put(m, selectedBranch.getBranchModel());

                }
            }
        }
        // Installs a listener that replaces any earlier one. Returning true marks the tap as
        // handled, so the map's default marker behavior does not run.
        if (map != null) {
            map.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Linear scan over every recorded marker per tap; a match opens that branch's
                    // details.
                    Iterator it = markerBranches.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pair = (Map.Entry) it.next();
                        Marker startGoalsMarker = (Marker) pair.getKey();
                        RemitBranchModel startGoals = (RemitBranchModel) pair.getValue();
                        if (startGoalsMarker != null && startGoals != null) {
                            if (marker.equals(startGoalsMarker)) {
                                showBranchDetails(startGoals);
                            }
                        }
                    }
                    return true;
                }
            });
        }
    }

    // Picks the closest branch inside the map radius and stores it as the destination.
    private void updateNearestBranch(List branches) {
        nearestBranches.addAll(branches);
        nearestBranches.clear();
        // A previousDistance of 0 means no branch has been measured yet. The first branch with
        // coordinates always sets it, but is chosen only if it is inside the radius. Later
        // branches must be both inside the radius and closer than previousDistance. Example with a
        // radius of 1000: distances 3000, 600 and 800 give no choice at first, then 600 is chosen,
        // and 800 is ignored.
        float previousDistance = 0;
        Location currentLoc = new Location("currentLocation");
        for(Object branch : branches) {
            BranchViewModel b = (BranchViewModel) branch;
            if(b.getBranchModel().getLatitude() != null && b.getBranchModel().getLongitude() != null) {
                Location loc2 = new Location("branch");
                loc2.setLatitude(Double.parseDouble(b.getBranchModel().getLatitude()));
                loc2.setLongitude(Double.parseDouble(b.getBranchModel().getLongitude()));
                float distanceInMeters = currentLoc.distanceTo(loc2);
                if (previousDistance != 0) {
                    if (distanceInMeters < activity.getResources().getInteger(R.integer.map_radius)) {
                        if (distanceInMeters < previousDistance) {
                            nearestBranches.clear();
                            nearestBranches.add(b);
                            nearbyMode = true;
                            nearestBranch = b.getBranchModel();
                            previousDistance = distanceInMeters;
                        }
                    }

                } else {
                    previousDistance = distanceInMeters;
                    if (previousDistance < activity.getResources().getInteger(R.integer.map_radius)) {
                        nearbyMode = true;
                        nearestBranches.clear();
                        nearestBranches.add(b);
                        nearestBranch = b.getBranchModel();
                    }
                }
            }
            // nearestBranch is a field, so when no branch in this list qualifies it keeps its
            // value from an earlier call. That value is still written to destLat, destLong and the
            // preferences; commit writes synchronously.
            if(nearestBranch != null) {
                destLat = Float.parseFloat(nearestBranch.getLatitude());
                destLong = Float.parseFloat(nearestBranch.getLongitude());
                prefs.edit().putFloat("destLat", destLat).commit();
                prefs.edit().putFloat("destLong", destLong).commit();
                branchName = nearestBranch.getBranchName();
                branchAddress = nearestBranch.getBranchAddress();
            }


        }
        // Requires governorates to be non-empty, which the response handler in loadBranches
        // ensures by adding "All" first.
        governorateLive.set((String) governorates.get(0));
        selectedGovernorate = (String) governorateLive.get();

    }
    private void zoomToCurrentBounds() {

        Log.d("Zoom:","Zoomcall");
            // Building bounds from a builder with no points throws, so the zoom is skipped when
            // no point has been included.
            LatLngBounds currentBounds;
            try {
                currentBounds = boundsBuilder.build();
            } catch (IllegalStateException e) {
                return;
            }
            // Padding is 15% of the screen height; for example, a 2000 px tall display gives
            // int(2000 * 0.15) = 300 px. Width and height come from the whole display.
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (height * 0.15);
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(currentBounds, width,
                    height, padding);
            if(map != null)
                map.animateCamera(cu);
    }
    /**
     * Like zoomToCurrentBounds, but builds fresh bounds from the given points only. The early
     * return on an empty list keeps build() from throwing.
     */
    private void fitBoundsToList(List<LatLng> latLngs) {
        if (latLngs.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngs) {
            builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();
        // Specify padding in pixels
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        int padding = (int) (height * 0.15); // Adjust padding as needed

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        map.animateCamera(cameraUpdate);
    }


    public void onPause() {
    }

    /**
     * Builds and connects the client only once; later calls keep the existing client whatever its
     * connection state.
     */
    public void connectIfNeeded() {
        if (apiClient == null) {
            buildApiClient();
        }
    }

    /**
     * The map is kept by this instance only, so it and the listeners set on it go with the screen.
     */
    public void onMapReady(HuaweiMap huaweiMap) {
        // Stored before loading because loadBranches and the marker steps skip drawing while map
        // is null. Kiosk mode starts with the "KIOSK" type, otherwise with no type.
        map = huaweiMap;
        if(kioskMode) {
            loadBranches("KIOSK");
        } else {
            loadBranches(null);
        }
    }

    @Override
    public void onConnected() {
        // Requests updates every 1000 ms (fastest 1000 ms) at balanced power accuracy; the request
        // is kept in locationRequest.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
    /**
     * Called with the code chosen in the governorate dialog, which must be non-null. It filters
     * the branches, clears the map and bounds, picks the nearest branch, redraws the markers,
     * repositions the user pin when a location is known, and replaces the list adapter.
     */
    @Override
    public void onGovernerateSelected(String code) {

        dismissBottomSheet();
        selectedGovernorate  = code;

        filteredBranches.clear();
        if(code.equalsIgnoreCase("All") || code.equalsIgnoreCase("Nearby")) {
            filteredBranches.addAll(allBranches);

        } else {
        for (Object branch : allBranches) {
            BranchViewModel remitBranchViewModel = (BranchViewModel) branch;
            // getGovName is not null here because loadBranches replaces missing or empty names
            // with "Others".
            if (remitBranchViewModel.getBranchModel().getGovName().equalsIgnoreCase(code)) {
                filteredBranches.add(branch);
                Log.d("LAT:", String.valueOf(remitBranchViewModel.getBranchModel().getLatitude()));
                if (remitBranchViewModel.getBranchModel().getLatitude() != null && remitBranchViewModel.getBranchModel().getLongitude() != null) {
                    Location selected = new Location(remitBranchViewModel.getBranchModel().getBranchName());
                    selected.setLatitude(Double.parseDouble(remitBranchViewModel.getBranchModel().getLatitude()));
                    selected.setLongitude(Double.parseDouble(remitBranchViewModel.getBranchModel().getLongitude()));
                }

            }
        }
            // Same marker-to-branch lookup as in addBranchMarkers; addBranchMarkers installs it
            // again further down.
            if(map != null) {
                map.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        Iterator it = markerBranches.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry pair = (Map.Entry) it.next();
                            Marker startGoalsMarker = (Marker) pair.getKey();
                            RemitBranchModel startGoals = (RemitBranchModel) pair.getValue();
                            if (startGoalsMarker != null && startGoals != null) {
                                if (marker.equals(startGoalsMarker)) {
                                    showBranchDetails(startGoals);
                                }
                            }
                        }
                        return true;
                    }
                });
            }
        }
        // Clearing the map removes every marker, the user pin included. The fresh builder makes
        // only the filtered set define the zoom.
        if(map != null)
            map.clear();
        boundsBuilder = new LatLngBounds.Builder();
        if (filteredBranches.size() > 0) {
          nearestBranches.addAll(filteredBranches);
          Log.d("SELECTED1:",String.valueOf(filteredBranches.size()));
          updateNearestBranch(filteredBranches);
          // Fallback: when no branch lies within the radius, every filtered branch is drawn
          // instead of a single nearest one.
          if(nearestBranches.size() <= 0 ) {
            nearestBranches.addAll(filteredBranches);
          }
            addBranchMarkers(nearestBranches);
            if (lastLocation != null ) {
               // The user pin appears only when "Nearby" was chosen. updateLocation may rewrite
               // governorateLive, which the code after this block sets again.
               nearbyMode = code.equalsIgnoreCase("Nearby");
               updateLocation(lastLocation);
            }
            if (map != null) {

                // getInfoWindow returns null, so the default window frame is used around the view
                // from getInfoContents: a bold, centered title above a gray snippet.
                map.setInfoWindowAdapter(new HuaweiMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        return null;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        Context context = activity.getApplicationContext();


                        LinearLayout info = new LinearLayout(context);
                        info.setOrientation(LinearLayout.VERTICAL);

                        TextView title = new TextView(context);
                        title.setTextColor(Color.BLACK);
                        title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                        title.setTypeface(null, BOLD);
                        title.setText(marker.getTitle());

                        TextView snippet = new TextView(context);
                        snippet.setTextColor(Color.GRAY);
                        snippet.setText(marker.getSnippet());

                        info.addView(title);
                        info.addView(snippet);

                        return info;
                    }
                });
            }
            zoomToCurrentBounds();
        }

        // The stored label is whatever AppUtils.COMPANION.getGovernorateKey returns for the code,
        // not the code itself.
        governorateLive.set(AppUtils.COMPANION.getGovernorateKey(code));
        selectedGovernorate = (String) governorateLive.get();
        // Closes any open progress dialog, then wraps the same filteredBranches list object in a
        // new adapter.
        dialogHelper.dismissDialogSafely();
        branchListLive.set(new BranchListAdapter(filteredBranches));
    }

    @Override
    public boolean onMyLocationButtonClick() {

        // Zoom level 20 is close to the street level; currentLatLng is null until a location
        // update has run, which this call checks first.
        if (currentLatLng == null)
            return false;
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(currentLatLng, 20);
        if(map != null)
             map.animateCamera(cu);
        // Returning true consumes the click so the map does not also run its default my-location
        // camera move.
        return true;
    }


    /**
     * detailsView and bottomSheet are set together in showBranchDetails, so a non-null detailsView
     * means a sheet exists to dismiss.
     */
    private void dismissBottomSheet() {
        if(detailsView != null)
          bottomSheet.dismiss();
    }
    // Requests directions between the origin and the destination.
    private void fetchDirections(LatLng origin, LatLng destination) {
            String urlString = buildDirectionsUrl(origin, destination);
            new UrlFetchTask().execute(urlString, activity);

    }


    /**
     * Synchronized so concurrent calls assign apiClient one at a time. Registering this object
     * routes connection results to onConnected and onConnectionFailed here.
     */
    public synchronized void buildApiClient() {
        apiClient = new HuaweiApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        apiClient.connect(activity);
    }

    public void requestLocationPermission() {

        // Check if permission is already granted
        int permissionCheck = ContextCompat.checkSelfPermission(activity,android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Both paths use request code 99, which is the value the activity receives back with the
        // permission result. The explanation dialog appears only when the platform reports that a
        // rationale should be shown.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted, request it
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,android.Manifest.permission.ACCESS_FINE_LOCATION)) {

                // Show an explanation to the user
                new AlertDialog.Builder(activity)
                        .setTitle("Location Permission Needed")
                        .setMessage("This app needs the location permission, please accept to use location functionality")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(activity,
                                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                        99);
                            }
                        })
                        .create()
                        .show();

            } else {
                // Request permission
                ActivityCompat.requestPermissions(activity,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            }
        }
    }
    /**
     * bd_kiosk is passed straight to BranchLocatorRequest; the callers in this class pass null or
     * "KIOSK".
     */
    public void loadBranches(final String bd_kiosk) {
        // The lists and the markers are rebuilt from the response, so clearing them first keeps a
        // reload (branches or kiosks) from mixing in the earlier result.
        if(governorates.size() > 0)
            governorates.clear();
        allBranches.clear();
        filteredBranches.clear();
        nearestBranches.clear();
        if (map != null) map.clear();
        boundsBuilder = new LatLngBounds.Builder();
        // The progress dialog is dismissed first thing in the response callback.
        dialogHelper.showProgressDialog(activity.getString(R.string.label_loading));
        BranchLocatorRequest request = new BranchLocatorRequest(bd_kiosk);
        request.fetchBranches(new ApiClient.ObjectCallback() {
            @Override
            public void onResult(Object data) {
                // A null response leaves every list empty and skips adding "All", so governorates
                // stays empty.
                JSONArray branches = (JSONArray) data;
                dialogHelper.dismissDialogSafely();
                Gson gson = new Gson();

                if (branches != null) {
                    // "All" always sits at index 0, ahead of every governorate name.
                    governorates.add("All");
                    for (int i = 0; i < branches.length(); i++) {
                        try {
                            RemitBranchModel branchModel = gson.fromJson(branches.getJSONObject(i).toString(), RemitBranchModel.class);
                            // A missing, empty or literal "null" area or governorate becomes
                            // "Others". For example, govName "" turns into "Others", so every
                            // branch has a name that filtering and the dialog can use.
                            if(branchModel.getArea() == null || branchModel.getArea().equalsIgnoreCase("") || branchModel.getArea().equalsIgnoreCase("null"))
                                branchModel.setArea("Others");
                            if(branchModel.getGovName() == null || branchModel.getGovName().equalsIgnoreCase("") || branchModel.getGovName().equalsIgnoreCase("null"))
                                branchModel.setGovName("Others");
                            allBranches.add(new BranchViewModel(activity, branchModel));
                          // contains keeps each name once, in the order it is first seen.
                          if (!governorates.contains(branchModel.getGovName())) {
                                governorates.add(branchModel.getGovName());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    governorateLive.set((String) governorates.get(0));
                    selectedGovernorate = (String) governorateLive.get();
                    filteredBranches.addAll(allBranches);
                    branchListLive.set(new BranchListAdapter(filteredBranches));
                    nearestBranches.addAll(filteredBranches);
                    // Same nearest-branch selection and fallback as onGovernerateSelected.
                    updateNearestBranch(filteredBranches);
                    if(nearestBranches.size() <= 0 ) {
                        nearestBranches.addAll(filteredBranches);
                    }
                    if(nearestBranches.size() > 0) {
                        addBranchMarkers(nearestBranches);
                        if (lastLocation != null) {
                            // With a known location, kiosk mode draws the big and small icon
                            // markers; otherwise updateLocation places the user pin.
                            if (kioskMode) {
                                showNearbyMarkers(lastLocation,nearestBranches);
                            } else {
                                updateLocation(lastLocation);
                            }
                        }
                        if (map != null) {
                            map.setInfoWindowAdapter(new HuaweiMap.InfoWindowAdapter() {
                                @Override
                                public View getInfoWindow(Marker marker) {
                                    return null;
                                }

                                @Override
                                public View getInfoContents(Marker marker) {
                                    Context context = activity.getApplicationContext();


                                    LinearLayout info = new LinearLayout(context);
                                    info.setOrientation(LinearLayout.VERTICAL);

                                    TextView title = new TextView(context);
                                    title.setTextColor(Color.BLACK);
                                    title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                    title.setTypeface(null, BOLD);
                                    title.setText(marker.getTitle());

                                    TextView snippet = new TextView(context);
                                    snippet.setTextColor(Color.GRAY);
                                    snippet.setText(marker.getSnippet());

                                    info.addView(title);
                                    info.addView(snippet);

                                    return info;
                                }
                            });
                        }
                    }
                }
            }

        });
    }

    /**
     * Replaces dialogHelper with a new DialogManager and passes this as the
     * GovernerateSelectionListener along with the current selection.
     */
    public void showGovernorateDialog(View view) {
         dialogHelper = new DialogManager(activity);
        dialogHelper.showGovernorateDialogAlt(governorates, this, selectedGovernorate);
    }

    /**
     * Skips branches missing either coordinate, so the result can be shorter than the input and
     * its indexes need not match the branch list.
     */
    private List toLatLngs(ArrayList branchList) {
        List list = new ArrayList();
        for (Object branch : branchList) {
            BranchViewModel b = (BranchViewModel) branch;
            if(b.getBranchModel().getLatitude() != null && b.getBranchModel().getLongitude() != null) {
                LatLng latLng = new LatLng(Double.parseDouble(b.getBranchModel().getLatitude()), Double.parseDouble(b.getBranchModel().getLongitude()));
                list.add(latLng);
            }
        }
        return list;
    }

    /**
     * Returns at most three positions, nearest first; with fewer than three inputs it returns all
     * of them.
     */
    private List<LatLng> findNearestLatLngs(LatLng target, List<LatLng> latLngs) {
        // Create a HashMap to store the distances from the target to each LatLng
        Map<LatLng, Double> distances = new HashMap<>();

        // Loop through each LatLng in the list
        for (LatLng latLng : latLngs) {
            // Calculate the distance between the target and the current LatLng
            double distance = distanceBetween(target, latLng);
            // Store the distance in the HashMap
            distances.put(latLng, distance);
        }

        // Sort the distances in ascending order
        List<Map.Entry<LatLng, Double>> entryList = new ArrayList<>(distances.entrySet());
        // Ties keep no defined order because the entries come from a HashMap.
        Collections.sort(entryList, Map.Entry.comparingByValue());

        // Create a new list to hold the three nearest LatLngs
        List<LatLng> nearestLatLngs = new ArrayList<>();
        // Add the first three LatLngs from the sorted list to the result
        for (int i = 0; i < Math.min(3, entryList.size()); i++) {
            nearestLatLngs.add(entryList.get(i).getKey());
        }

        // Return the result
        return nearestLatLngs;
    }

    private double distanceBetween(LatLng a, LatLng b) {
        // Distance in meters between the two points
        Location loc1 = new Location("from");
        loc1.setLatitude(a.latitude);
        loc1.setLongitude(a.longitude);
        Location loc2 = new Location("to");
        loc2.setLatitude(b.latitude);
        loc2.setLongitude(b.longitude);
        // distanceTo gives meters on the WGS84 ellipsoid as a float, which is widened to double on
        // return.
        float distanceInMeters = loc1.distanceTo(loc2);
        return distanceInMeters;
    }

    /**
     * Builds a directions query for driving with origin and destination written as "lat,lng". For
     * example, origin (29.3, 47.9) becomes "origin=29.3,47.9". The path is appended to
     * ApiRequestBase.SERVER_HOST_NAME.
     */
    private String buildDirectionsUrl(LatLng origin, LatLng destination) {
        String originParam = "origin=" + origin.latitude + "," + origin.longitude;
        String destParam = "destination=" + destination.latitude + "," + destination.longitude;
        String params = originParam + "&" + destParam + "&sensor=false&mode=driving&key=" + "YOUR_GOOGLE_MAPS_API_KEY";
        return ApiRequestBase.SERVER_HOST_NAME + "/maps/api/directions/json?" + params;
    }

    /**
     * Does nothing until a location update has set currentLatLng. The destination is destLat and
     * destLong, which stay 0 until updateNearestBranch picks a branch.
     */
    public void onDirectionsClicked(View view) {
        if (currentLatLng == null)
            return;
        LatLng destLatLn = new LatLng(this.destLat,this.destLong);
        fetchDirections(currentLatLng,destLatLn);

    }

}

/*
 * Loads branch records from a server request, turns them into view models and draws them as
 * markers on a shared Google map, exposing the branch list and the governorate choice through
 * observable fields for data binding. A load fills allBranchItems, then filteredBranchItems for
 * the current governorate, then nearbyBranchItems, which is the subset that gets markers. Choosing
 * a governorate in the dialog repeats the same filter, marker and camera steps, starting from
 * allBranchItems. A location saved in preferences, or one from fused location updates, decides
 * whether a branch lies within the map radius; if so, the first governorate entry becomes "Nearby"
 * and that branch's details open. setMap must be called before the first branch response arrives,
 * because the response handler uses the map without a null check.
 */
package com.evvato.amxremit.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.BranchLocatorRequest;
import com.evvato.amxremit.interfaces.GovernerateSelectionListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.RemitBranchModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsTracker;
import app.branch.BranchListAdapter;
import app.branch.BranchViewModel;
import app.branch.RemitBranchViewModel;
import app.common.AppUtils;
import app.common.DialogManager;
import app.directions.UrlFetchTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Serves as both the governorate dialog's listener and the Google API client's connection
 * callbacks, so one instance receives the user's filter choice and the location client's
 * connection events.
 */
public class BranchLocatorMap implements GovernerateSelectionListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
  /**
   * Every branch from the last load, in response order; each governorate filter starts from this
   * list.
   */
  private ArrayList<ViewModel> allBranchItems= new ArrayList<>();
  /**
   * Branches of the current governorate; the list adapter is built on this list.
   */
  private List<ViewModel> filteredBranchItems= new ArrayList<>();
  /**
   * Holds the BranchListAdapter for the list view; a new adapter is set after each load and after
   * each governorate choice.
   */
  public  ObservableField branchListState = new ObservableField();
    /**
     * Latest location, set by the location listener and replaced by the saved preference location
     * whenever findNearestBranch runs with one.
     */
    Location currentLocation;
  GoogleApiClient googleApiClient;
    /**
     * Coordinates of the branch that findNearestBranch chose; they stay 0,0 until a branch is
     * chosen, and updateLocation and onDirectionsClick read them.
     */
    float destinationLat, destinationLng;
  LocationRequest locationRequest;
    private RemitBranchViewModel filterState;
    Marker currentMarker;
    private com.google.android.material.bottomsheet.BottomSheetDialog directionsDialog;
    private DialogManager progressHelper;
    /**
     * Markers drawn by showMarkers, kept so the next call can remove them.
     */
    private List<Marker> markerObjects = new ArrayList<>();
    public ObservableField selectedGovernorate = new ObservableField();
    /**
     * Choices for the governorate dialog: index 0 is always "All" or "Nearby", followed by each
     * distinct governorate name in first-seen order.
     */
    private ArrayList<String> governorateNames = new ArrayList<>();
    private Activity activity;
    /**
     * Collects marker positions for fitMapBounds; it is replaced by a fresh builder whenever the
     * map is cleared, so old positions do not widen the view.
     */
    private LatLngBounds.Builder boundsBuilder;
    private Boolean isKiosk;
    String branchAddress;
    /**
     * Branches that receive markers: either the single nearest branch within the radius or, when
     * none qualifies, the filtered branches.
     */
    private ArrayList<ViewModel> nearbyBranchItems = new ArrayList<>();
    /**
     * Lets a marker click find the branch it was drawn for; only addBranchMarkers fills it.
     */
    private HashMap<Marker,RemitBranchModel> markerBranchMap = new HashMap<>();
    /**
     * Branch picked by findNearestBranch; each load clears it.
     */
    private RemitBranchModel selectedBranch;
    String branchName;
    BranchViewModel currentBranchItem;
    /**
     * Holds the radio group listener that switches between all branches and kiosks by reloading.
     */
    public final ObservableField filterChoice = new ObservableField();
    SharedPreferences prefs;
    /**
     * Last known coordinates, saved as strings under "lat" and "long" in the "Location"
     * preferences; null when nothing was saved, which turns off the nearest-branch search.
     */
    private  String savedLatitude,savedLongitude;
    /**
     * The field is static, so setMap on any instance replaces the map that every instance draws
     * on.
     */
    public static GoogleMap googleMap;
    /**
     * Only updateLocation sets this; onDirectionsClick uses it as the route origin.
     */
    LatLng currentLatLng;
    /**
     * Governorate name currently shown, passed to the dialog as the preselected entry.
     */
    private String governorate;
    /**
     * True when the location is within the map radius of the chosen branch.
     */
    public ObservableField nearbyFlag=new ObservableField(false);
    /**
     * When true, updateLocation also drops a "You are here!" pin and opens the chosen branch's
     * details.
     */
    private boolean isNearbyMode=false;
    /**
     * Starts the first load at once, so the caller must set the map before the response arrives;
     * kiosk mode sends the "KIOSK" query and other modes send no query.
     */
    public BranchLocatorMap(Activity mContext,boolean kiosk) {

        activity = mContext;
        isKiosk=kiosk;
        branchAddress="";
        branchName="";
        boundsBuilder = new LatLngBounds.Builder();
      progressHelper=new DialogManager(activity);

        // Reads the location saved earlier in the private "Location" preferences; later loads
        // compare branches against this point.
        prefs=mContext.getSharedPreferences("Location",Context.MODE_PRIVATE);
        savedLatitude=prefs.getString("lat",null);
        savedLongitude=prefs.getString("long",null);
        savedDestLat=prefs.getFloat("destLat",0.0F);
        savedDestLng=prefs.getFloat("destLong",0.0F);


        // Each radio change starts a new load, which first clears the map and the lists.
        filterChoice.set((RadioGroup.OnCheckedChangeListener) (group, checkedId) -> {
            if (checkedId == R.id.branchRB) {
                loadBranches(null);
            } else if (checkedId == R.id.kioskRB) {
                loadBranches("KIOSK");
            }
        });
        if(kiosk){

            loadBranches("KIOSK");
        }
        else{
            loadBranches(null);
        }

    }

    /**
     * Ranks each destination by straight-line distance in meters from current and returns at most
     * three, closest first. Destinations are map keys, so identical coordinates count once.
     * Example: distances of 500, 120, 900 and 300 return the points at 120, 300 and 500; an empty
     * list gives an empty result.
     */
    private List<LatLng> nearestBranches(LatLng current, List<LatLng> destinations) {
        Map<LatLng, Double> distanceMap = new HashMap<>();

        for (LatLng dest : destinations) {
            double dist = distanceBetween(current, dest);
            distanceMap.put(dest, dist);
        }

        List<Map.Entry<LatLng, Double>> entries = new ArrayList<>(distanceMap.entrySet());
        // comparingByValue sorts in ascending order, so the shortest distances come first.
        entries.sort(Map.Entry.comparingByValue());

        List<LatLng> nearest = new ArrayList<>();
        for (int i = 0; i < Math.min(3, entries.size()); i++) {
            nearest.add(entries.get(i).getKey());
        }

        return nearest;
    }

    /**
     * Receives each fused location update; loads and governorate choices read currentLocation
     * later rather than reacting here.
     */
    private void setCurrentLocation(Location location){
        /// update location
        currentLocation=location;
    }
    // The one listener that onConnected registers, so that the same one can be removed.
    private final LocationListener locationListener = this::setCurrentLocation;

    public void startLocationUpdates() {
        // Asks again for the updates that stopLocationUpdates removed, once the client is connected.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            onConnected(null);
        }
    }

    public void stopLocationUpdates() {
        // Updates stop only after the client exists and the check on it passes.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
        }
    }
    float savedDestLat,savedDestLng;

  /**
   * q goes to BranchLocatorRequest as the query: null for all branches and "KIOSK" for kiosks. The
   * response is handled asynchronously in processBranches.
   */
  private void loadBranches(String q) {
      // Every list, the markers, the bounds and the previous selection are reset so a new load
      // does not mix in branches from the last query.
      if (allBranchItems.size()>0)allBranchItems.clear();
      if (governorateNames.size()>0) governorateNames.clear();
      filteredBranchItems.clear();
      nearbyBranchItems.clear();
      markerBranchMap.clear();
      if (googleMap != null) googleMap.clear();
      boundsBuilder = new LatLngBounds.Builder();
      if(selectedBranch!=null) selectedBranch=null;
      // The loader stays visible until the response handler dismisses it as its first step.
      progressHelper.showLoaderDialogNoCheck(activity.getString(R.string.label_loading));
      new BranchLocatorRequest(q).fetchBranches(new ApiClient.ObjectCallback() {
          @Override
          public void onResult(Object object) {
              // The callback result is cast to JSONArray, so the request must deliver an array or
              // null.
              processBranches((JSONArray)object);
          }

          public void processBranches(JSONArray branchesArray) {
              progressHelper.dismissDialogSafely();

                  Gson gson = new Gson();
                  // A null array leaves the lists empty and draws nothing; the loader is already
                  // gone at that point.
                  if (branchesArray != null) {
                      // "All" is added first so that it sits at index 0, the slot that
                      // updateLocation later renames.
                      governorateNames.add("All");
                      for (int i = 0; i < branchesArray.length(); i++) {
                          try {
                              JSONObject branchJson = branchesArray.getJSONObject(i);
                              RemitBranchModel branch = gson.fromJson(branchJson.toString(), RemitBranchModel.class);
                              // Missing, empty or literal "null" areas and governorates are
                              // grouped under "Others", so every branch has a name to filter by.
                              if(branch.getArea()==null || branch.getArea().equalsIgnoreCase("") || branch.getArea().equalsIgnoreCase("null") ){
                                  branch.setArea("Others");
                              }
                              if(branch.getGovName()==null || branch.getGovName().equalsIgnoreCase("") || branch.getGovName().equalsIgnoreCase("null") ){
                                  branch.setGovName("Others");
                              }
                              BranchViewModel branchViewModel = new BranchViewModel(activity,branch);
                               allBranchItems.add(branchViewModel);
                              // Names are compared case-sensitively here. Example: governorates A,
                              // B, A give the list All, A, B.
                              if (!governorateNames.contains(branch.getGovName())){
                                  governorateNames.add(branch.getGovName());
                              }
                          } catch (JSONException e) {
                              // A malformed entry is skipped and the remaining entries still load.
                              e.printStackTrace();
                          }
                      }
                      // Each load first selects "All" and reports it to analytics;
                      // findNearestBranch and updateLocation may change the selection below.
                      selectedGovernorate.set(governorateNames.get(0));
                      AnalyticsTracker.INSTANCE.trackPreLoginBranchSelection(activity,governorateNames.get(0));

                      governorate = (String) selectedGovernorate.get();
                      Log.e("TAG", "onResponse: "+governorate );
                      filteredBranchItems.addAll(allBranchItems);
                      branchListState.set(new BranchListAdapter(filteredBranchItems));
                      nearbyBranchItems.addAll(filteredBranchItems);
                      // With a saved location, this narrows nearbyBranchItems to the nearest
                      // branch within the radius, or empties it when no branch is close enough.
                      findNearestBranch(filteredBranchItems);

                      // Falls back to every filtered branch when no branch lies within the radius.
                      if(nearbyBranchItems.size()<=0) {
                          nearbyBranchItems.addAll(filteredBranchItems);

                      }
                      if(nearbyBranchItems.size()>0) {
                          addBranchMarkers(nearbyBranchItems);
                          // currentLocation is non-null here whenever a saved location exists,
                          // because findNearestBranch sets it from the preferences.
                          if(currentLocation!=null ){
                              if (isKiosk) {
                                  // Kiosk mode highlights and frames the three closest kiosks;
                                  // other modes check whether the chosen branch is near and frame
                                  // all markers.
                                  showMarkers(currentLocation, nearbyBranchItems);
                              } else {
                                  updateLocation(currentLocation);
                              }
                          }
                          // Returning null from getInfoWindow keeps the map's default window frame
                          // and places this view inside it: the marker title in bold black above
                          // its snippet in gray.
                          googleMap.setInfoWindowAdapter( new GoogleMap.InfoWindowAdapter() {
                              @Override
                              public View getInfoContents(Marker marker) {
                                  Context context = activity.getApplicationContext();
                                  LinearLayout info = new LinearLayout(context);
                                  info.setOrientation(LinearLayout.VERTICAL);
                                  TextView title = new TextView(context);
                                  title.setTextColor(Color.BLACK);
                                  title.setGravity(Gravity.CENTER);
                                  title.setTypeface(null, Typeface.BOLD);
                                  title.setText(marker.getTitle());
                                  TextView snippet = new TextView(context);
                                  snippet.setTextColor(Color.GRAY);
                                  snippet.setText(marker.getSnippet());
                                  info.addView(title);
                                  info.addView(snippet);
                                  return info;


                              }

                              @Override
                              public View getInfoWindow(Marker marker) {
                                  return null;
                              }
                          });

                      }
                  }
              }
      });

  }

    /**
     * Refilters from allBranchItems: "All" and "Nearby" keep every branch, and any other name
     * keeps branches whose governorate matches it, ignoring case. The map is then cleared and
     * redrawn with the same nearest-branch steps that a load uses.
     */
    @Override
    public void onGovernerateSelected(String gov) {
        dismissDialog();
        governorate = gov;
        filteredBranchItems.clear();
        nearbyBranchItems.clear();
        if(gov.equalsIgnoreCase("All")|| gov.equalsIgnoreCase("Nearby")) {
            filteredBranchItems.addAll(allBranchItems);
        }
        else {
            for (ViewModel branch : allBranchItems) {
                BranchViewModel benMoneyBranch = (BranchViewModel) branch;
                if (benMoneyBranch.getBranchModel().getGovName().equalsIgnoreCase(gov)) {
                    filteredBranchItems.add(branch);
                            if (benMoneyBranch.getBranchModel().getLatitude() != null && benMoneyBranch.getBranchModel().getLongitude() != null) {
                                Location branchLocation = new Location(benMoneyBranch.getBranchModel().getBranchName());
                                branchLocation.setLatitude(Double.parseDouble(benMoneyBranch.getBranchModel().getLatitude()));
                                branchLocation.setLongitude(Double.parseDouble(benMoneyBranch.getBranchModel().getLongitude()));
                            }
                        }
                    }
                                // This listener is installed only for a named governorate; when
                                // the filtered list is not empty, addBranchMarkers below replaces
                                // it with a listener that behaves the same way.
                                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(Marker marker){
                                        // markerBranchMap is cleared only when a list loads, so
                                        // entries from earlier governorate choices remain, and a
                                        // click can match any stored marker that equals the
                                        // clicked one.
                                        for (Map.Entry<Marker,RemitBranchModel> entry : markerBranchMap.entrySet()) {
                                            Marker marker1 = entry.getKey();
                                            RemitBranchModel branchModel = entry.getValue();
                                            if (marker1!=null && branchModel!=null) {
                                                if (marker.equals(marker1)) {
                                                    selectBranch(branchModel);
                                                }
                                            }
                                        }
                                        // Returning true marks the click as consumed, so the map
                                        // does not also open the default info window or move the
                                        // camera.
                                        return true;
                                    }
                                });
                }
                    // Clearing removes every marker, including the "You are here!" pin, and the
                    // fresh bounds builder keeps positions from the previous governorate out of
                    // the camera fit.
                    googleMap.clear();
                    boundsBuilder = new LatLngBounds.Builder();

                    if(filteredBranchItems.size()>0) {
                        nearbyBranchItems.addAll(filteredBranchItems);

                        findNearestBranch(filteredBranchItems);

                        if(nearbyBranchItems.size()<=0) {
                            nearbyBranchItems.addAll(filteredBranchItems);

                        }
                        addBranchMarkers(nearbyBranchItems);
                        if (currentLocation != null) {
                            // Only the "Nearby" choice lets updateLocation drop the pin and open
                            // the nearest branch.
                            if(gov.equalsIgnoreCase("Nearby")){
                                isNearbyMode=true;
                            }
                            else{
                                isNearbyMode=false;
                            }
                            updateLocation(currentLocation);

                        }
                        googleMap.setInfoWindowAdapter( new GoogleMap.InfoWindowAdapter() {
                            @Override
                            public View getInfoContents(Marker marker) {
                                Context context = activity.getApplicationContext();
                                LinearLayout info = new LinearLayout(context);
                                info.setOrientation(LinearLayout.VERTICAL);
                                TextView title = new TextView(context);
                                title.setTextColor(Color.BLACK);
                                title.setGravity(Gravity.CENTER);
                                title.setTypeface(null, Typeface.BOLD);
                                title.setText(marker.getTitle());
                                TextView snippet = new TextView(context);
                                snippet.setTextColor(Color.GRAY);
                                snippet.setText(marker.getSnippet());
                                info.addView(title);
                                info.addView(snippet);

                                return info;


                            }

                            @Override
                            public View getInfoWindow(Marker marker) {
                                return null;
                            }
                        });
                    }
                    // This is set after findNearestBranch and updateLocation because both reset
                    // selectedGovernorate to entry 0; setting it last keeps the user's choice on
                    // screen.
                    selectedGovernorate.set(AppUtils.COMPANION.toTitleCase(gov));


                    AnalyticsTracker.INSTANCE.trackPreLoginBranchSelection(activity,AppUtils.COMPANION.toTitleCase(gov));

                    governorate= (String) selectedGovernorate.get();

        // Dismisses through whichever DialogManager was created last, since selectBranch and
        // onBranchListClick each replace progressHelper.
        progressHelper.dismissDialogSafely();
        // A new adapter is built over the same list so the bound view picks up the change.
        branchListState.set(new BranchListAdapter(filteredBranchItems));

    }

    /**
     * Replaces progressHelper with a new DialogManager and opens the details dialog for the given
     * branch.
     */
    private void selectBranch(RemitBranchModel branchViewModel) {
        progressHelper =new DialogManager(activity);
        progressHelper.showMapDetailsDialog(branchViewModel);

    }
    // Keeps only the closest branch inside the map radius of the saved location
    private void findNearestBranch(List<? extends ViewModel> filteredBranchItems){
       // Without saved coordinates this append is the only effect, so every filtered branch stays
       // eligible for markers.
       nearbyBranchItems.addAll(filteredBranchItems);
        // The saved strings must hold decimal numbers, because parseDouble throws otherwise.
        if(savedLatitude!=null && savedLongitude!=null) 
        {
            nearbyBranchItems.clear();
            // Overwrites any location from updates, so the saved point is the one used for the
            // radius check and the markers that follow.
            currentLocation =new Location("currentLocation");
            currentLocation.setLongitude(Double.parseDouble(savedLongitude));
            currentLocation.setLatitude(Double.parseDouble(savedLatitude));
            // Zero means no branch has been measured yet. Example with a radius of 5000 m and
            // distances of 8000, 3000 and 4000: the first branch sets minDistance to 8000 but lies
            // outside the radius; the second is inside and closer, so it becomes the only nearby
            // branch; the third is not closer and is ignored.
            float minDistance = 0;
            for (ViewModel branchViewModel : filteredBranchItems) {
                BranchViewModel benMoneyBranch = (BranchViewModel) branchViewModel;
                if (benMoneyBranch.getBranchModel().getLatitude() != null && benMoneyBranch.getBranchModel().getLongitude() != null) {
                    Location branchLocation = new Location("branch");
                    branchLocation.setLatitude(Double.parseDouble(benMoneyBranch.getBranchModel().getLatitude()));
                    branchLocation.setLongitude(Double.parseDouble(benMoneyBranch.getBranchModel().getLongitude()));
                    float distance =  currentLocation.distanceTo(branchLocation);

                    // A first distance of exactly 0 leaves minDistance at 0, so the next branch
                    // takes this first-branch path again and can replace it.
                    if (minDistance != 0) {
                        if (distance < activity.getResources().getInteger(R.integer.map_radius) && distance < minDistance) {
                            minDistance = distance;
                            nearbyBranchItems.clear();
                            nearbyBranchItems.add(branchViewModel);
                            isNearbyMode=true;
                            selectedBranch = benMoneyBranch.getBranchModel();
                        }
                    } else {
                        // The first measured branch always sets the bar, even when it lies outside
                        // the radius, so a later branch must be both closer and inside the radius.
                        minDistance = distance;
                        if(distance <activity.getResources().getInteger(R.integer.map_radius)) {
                            isNearbyMode=true;
                            nearbyBranchItems.clear();
                            nearbyBranchItems.add(branchViewModel);
                            selectedBranch = benMoneyBranch.getBranchModel();
                        }
                    }

                }
                // Copies the chosen branch's coordinates, name and address for updateLocation and
                // onDirectionsClick; this runs on every pass, so the last choice wins.
                if(selectedBranch!=null){
                    destinationLat = Float.parseFloat(selectedBranch.getLatitude());
                    destinationLng = Float.parseFloat(selectedBranch.getLongitude());
                    branchName =selectedBranch.getBranchName();
                    branchAddress = selectedBranch.getBranchAddress();
                }
            }
            // Resets the displayed governorate to entry 0 and reports it; this happens only when a
            // saved location exists.
            selectedGovernorate.set(governorateNames.get(0));
            AnalyticsTracker.INSTANCE.trackPreLoginBranchSelection(activity, governorateNames.get(0));
            governorate= (String) selectedGovernorate.get();

        }

    }

    /**
     * The pin's position joins the bounds, so the next fitMapBounds frames both the user and the
     * branch markers. It expects nearbyBranchItems to be non-empty, because it opens the first
     * item's details.
     */
    private void showCurrentMarker(LatLng location) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        markerOptions.title("You are here!");
        markerOptions.icon(AppUtils.COMPANION.drawableToIcon(activity, R.drawable.ic_pin));

        currentMarker= googleMap.addMarker(markerOptions);
        selectBranch(((BranchViewModel) nearbyBranchItems.get(0)).getBranchModel());
        boundsBuilder.include(currentMarker.getPosition()); // Include the current marker
    }
    /**
     * Chooses "Nearby" or "All" by comparing the distance from location to the chosen branch's
     * coordinates with the map_radius integer resource, in meters; with no chosen branch, the
     * destination is 0,0. It then fits the camera to every collected position.
     */
    private void updateLocation(Location location){
        // Removes the previous pin so repeated updates leave only one.
        if(currentMarker!=null){
            currentMarker.remove();
        }
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng destination = new LatLng(destinationLat, destinationLng);
        Location destinationLocation =new Location("Destination");
        destinationLocation.setLatitude(destinationLat);
        destinationLocation.setLongitude(destinationLng);

        if (location.distanceTo(destinationLocation) <=  activity.getResources().getInteger(R.integer.map_radius)) {
           // Renames the first dialog entry, so the governorate dialog then offers "Nearby" in
           // place of "All".
           governorateNames.set(0,"Nearby");
            nearbyFlag.set(true);
            selectedGovernorate.set(governorateNames.get(0));
            governorate= (String) selectedGovernorate.get();
            if(isNearbyMode){
                showCurrentMarker(currentLatLng);
            }
        } else {
            governorateNames.set(0, "All");
            nearbyFlag.set(false);
            selectedGovernorate.set(governorateNames.get(0));
            governorate= (String) selectedGovernorate.get();
        }
        // Runs in both cases so the camera covers the markers added by the current load or choice.
        fitMapBounds();
    }

    /**
     * Routes from currentLatLng, which only updateLocation sets, to the chosen branch.
     */
    public void onDirectionsClick(View v) {
            LatLng destination = new LatLng(destinationLat, destinationLng);
            requestDirections(currentLatLng, destination);
    }
    /**
     * Returns the distance in meters between two coordinates, using Location.distanceTo.
     */
    private double distanceBetween(LatLng a, LatLng b) {
        Location la = new Location("from");
        la.setLatitude(a.latitude);
        la.setLongitude(a.longitude);
        Location lb = new Location("to");
        lb.setLatitude(b.latitude);
        lb.setLongitude(b.longitude);
        return la.distanceTo(lb);
    }

    /**
     * Unlike addBranchMarkers, this does not add its markers to markerBranchMap, so clicking one
     * opens no details. The local currentLatLng shadows the field, so the field is not changed
     * here.
     */
    private void showMarkers(Location location, ArrayList<? extends ViewModel> data) {
        // Removes the markers from the previous call first.
        for (Marker marker : markerObjects) marker.remove();
        markerObjects.clear();

        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        List<LatLng> allDestinations = toLatLngList(data);
        List<LatLng> nearest = nearestBranches(currentLatLng,allDestinations);
        for (LatLng point : allDestinations) {
            MarkerOptions marker = new MarkerOptions();
            marker.position(point);
            marker.title("Location");
            // LatLng compares by value, so any point equal to one of the three nearest gets the
            // big icon.
            if (nearest.contains(point)) {
                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_big)); // bigger for nearest
            } else {
                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_small)); // smaller for others
            }
            Marker marker1=googleMap.addMarker(marker);

            markerObjects.add(marker1);
        }
        // Frames only the nearest points, not every kiosk marker.
        fitBoundsTo(nearest);
    }

    /**
     * Adds one marker per branch that has coordinates, records each in markerBranchMap and in the
     * bounds builder, then installs the click listener that opens that branch's details. Branches
     * missing a coordinate get no marker and do not affect the camera.
     */
    private void addBranchMarkers(ArrayList<? extends ViewModel> data) {

        for (ViewModel item : data) {
            // currentBranchItem is a field, so after the loop it holds the last item.
            currentBranchItem = (BranchViewModel) item;
            if(currentBranchItem.getBranchModel().getLatitude()!=null && currentBranchItem.getBranchModel().getLongitude()!=null) {
                LatLng position = new LatLng(Double.parseDouble(currentBranchItem.getBranchModel().getLatitude()), Double.parseDouble(currentBranchItem.getBranchModel().getLongitude()));
                MarkerOptions markerOptions=new MarkerOptions().position(position);
                boundsBuilder.include(markerOptions.getPosition());
                Marker marker= googleMap.addMarker(markerOptions);
                Log.e("TAG", "showBranchMarkers: "+marker );
                markerBranchMap.put(marker,currentBranchItem.getBranchModel());
            }


        }
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Scans every stored entry; a stored marker equal to the clicked one opens the
                // details dialog for its branch.
                for (Map.Entry<Marker, RemitBranchModel> entry : markerBranchMap.entrySet()) {
                    Marker marker1 = entry.getKey();
                    RemitBranchModel branchModel = entry.getValue();
                    if (marker1!=null &&branchModel!=null ) {
                        if (marker.equals(marker1)) {
                            selectBranch(branchModel);
                        }
                    }
                }

                return true;
             }
        });
        }

    private void fitMapBounds() {
        // build() throws if nothing was included (branches without coordinates), so the camera
        // is then left as it was.
        LatLngBounds bounds;
        try {
            bounds = boundsBuilder.build();
        } catch (IllegalStateException e) {
            return;
        }
        // Example: on a 1080 by 1920 screen, the padding is 288 pixels.
        int width =  activity.getResources().getDisplayMetrics().widthPixels;
        int height =  activity.getResources().getDisplayMetrics().heightPixels;
        int padding = (int) (height * 0.15);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        googleMap.moveCamera(cu);
    }

    private void fitBoundsTo(List<LatLng> points) {
        // Empty input returns early because LatLngBounds.Builder.build throws when no point was
        // included.
        if (points.isEmpty()) return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) builder.include(point);
        LatLngBounds bounds = builder.build();
        int width =  activity.getResources().getDisplayMetrics().widthPixels;
        int height =  activity.getResources().getDisplayMetrics().heightPixels;
        int padding = (int) (height * 0.15);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        googleMap.moveCamera(cu);
    }

    /**
     * Skips branches with a missing coordinate; a coordinate that is not a number throws
     * NumberFormatException.
     */
    private List<LatLng> toLatLngList(ArrayList<? extends ViewModel> data) {
        List<LatLng> points = new ArrayList<>();
        for (ViewModel item : data) {
            BranchViewModel site = (BranchViewModel) item;
            if(site.getBranchModel().getLatitude()!=null && site.getBranchModel().getLongitude()!=null) {
                points.add(new LatLng(Double.parseDouble(site.getBranchModel().getLatitude()), Double.parseDouble(site.getBranchModel().getLongitude())));
            }
        }
        return points;
    }

    private void dismissDialog() {
        if (filterState!=null) directionsDialog.dismiss();
    }

    /**
     * Passes the built URL and the activity to UrlFetchTask.execute.
     */
    private void requestDirections(LatLng origin, LatLng destination) {
        String url = buildDirectionsUrl(origin, destination);
         new UrlFetchTask().execute(url, activity);
    }



    /**
     * Joins the driving-directions parameters with "&". Example: origin 29.3,47.9 and destination
     * 29.1,48.0 give "origin=29.3,47.9&destination=29.1,48.0&sensor=false&mode=driving" followed
     * by the key parameter, appended to the server host and the directions path.
     */
    private String buildDirectionsUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = "sensor=false";
        String mode = "mode=driving";
        String key="key=YOUR_GOOGLE_MAPS_API_KEY";
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + mode + "&" + key;
        return ApiRequestBase.SERVER_HOST_NAME + "/maps/api/directions/json?" + parameters;
    }




    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Builds a request for updates every second at balanced accuracy and registers
     * locationListener, but only when fine location is granted; without that permission nothing is
     * registered and no error is raised. startLocationUpdates also calls this method.
     */
    @Override
    public void onConnected(Bundle bundle) {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        if (ContextCompat.checkSelfPermission( activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationListener);
        }
    }
    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Builds and connects the client only once; later calls do nothing, and onConnected runs when
     * the connection completes.
     */
    public void ensureApiClient() {
        if (googleApiClient == null) {
            buildApiClient();
        }
    }

    /**
     * connect returns at once; the result arrives later through onConnected or onConnectionFailed.
     */
    protected synchronized void buildApiClient() {
        googleApiClient = new GoogleApiClient.Builder( activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }

    /**
     * Opens the governorate dialog with the current names and selection; this instance receives
     * the choice through onGovernerateSelected.
     */
    public void onBranchListClick(View v) {
        progressHelper=new DialogManager( activity);
        progressHelper.showGovernorateDialog(governorateNames,this,governorate);
    }


    /**
     * Writes the static map field, so every instance shares this map.
     */
    public void setMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * Asks for fine location only when it is not yet granted, first showing an explanation when
     * the system says a rationale should be shown. Request code 99 is passed to the activity's
     * permission result callback.
     */
    public void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission( activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if ( ActivityCompat.shouldShowRequestPermissionRationale( activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder( activity)
                        .setTitle("Location Permission Needed")
                        .setMessage("This app needs the location permission, please accept to use location functionality")
                        .setPositiveButton("OK", (dialogInterface, i) -> ActivityCompat.requestPermissions( activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99))
                        .create()
                        .show();
            } else {
                ActivityCompat.requestPermissions( activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            }
        }
    }
}

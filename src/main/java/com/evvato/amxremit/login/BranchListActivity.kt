/*
 * Shows a map screen for branches or kiosks. onCreate reads two flags from the extras, builds a
 * BranchLocatorMap, picks the toolbar title and asks the map fragment for its map. When the map
 * arrives, onMapReady styles it, hands it to the view model, and then either starts the location
 * client or requests permission. Location updates follow the activity lifecycle, and the back
 * button can be routed through ActivityNavigator.
 */
package com.evvato.amxremit.login

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import app.databinding.LoginHeaderBinding
import com.google.android.gms.maps.GoogleMap as GoogleMapWrapper
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import app.common.AppUtils

class BranchListActivity : BaseActivity(), MapReadyCallback {
    private lateinit var binding: LoginHeaderBinding
    private var mapViewModel: BranchLocatorMap? = null
    /**
     * Set from the extras; when true, back goes through ActivityNavigator instead of the default
     * back handling.
     */
    private var isRedirectedFromPartial = false
    private lateinit var googleMap: GoogleMapWrapper
    /**
     * Read before the view model is built, because it is passed into BranchLocatorMap and also
     * chooses the toolbar title.
     */
    private var isKiosk = false

    /**
     * Only permission results carrying this code are handled in onRequestPermissionsResult.
     */
    private var locationRequestCode: Int = 99

    /**
     * Each call returns a new list of four fixed points, with providers "One" through "Four", in
     * that order.
     */
    fun buildSampleLocations(): ArrayList<Location> {

        var locations = ArrayList<Location>()
        val locSR = Location("One")
        locSR.setLatitude(29.354278)
        locSR.setLongitude(47.663947)
        locations.add(locSR)

        val locSF = Location("Two")
        locSF.setLatitude(29.300691)
        locSF.setLongitude(47.890905)
        locations.add(locSF)

        val locDC = Location("Three")
        locDC.setLatitude(29.389308)
        locDC.setLongitude(47.979903)
        locations.add(locDC)

        val locLX = Location("Four")
        locLX.setLatitude(29.347600)
        locLX.setLongitude(48.094579)
        locations.add(locLX)

        return locations
    }

    /**
     * Called once the map is ready after getMapAsync in onCreate. The map is stored in the
     * property first so that later code can reach it.
     */
    override fun onMapReady(googleMap: GoogleMapWrapper) {
        this.googleMap = googleMap;

        googleMap!!.getUiSettings().setZoomControlsEnabled(false)
        googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_json))
        googleMap!!.getUiSettings().setCompassEnabled(true)
        googleMap!!.getUiSettings().setMapToolbarEnabled(false)
        // The my-location layer starts off and is switched on only after the fine-location check
        // below passes.
        googleMap!!.setMyLocationEnabled(false)

        val locations = buildSampleLocations()

        val boundsBuilder = LatLngBounds.Builder()



        // The view model receives the map before buildApiClient or the permission request runs.
        mapViewModel?.setMap(googleMap)

        // Only fine location is checked; if it is granted, the client is built at once and
        // my-location is turned on.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            mapViewModel?.buildApiClient()
            googleMap!!.setMyLocationEnabled(true)

        } else {
            mapViewModel?.requestLocationPermission()
        }
    }

    override fun onBackPressed() {
        if (isRedirectedFromPartial) {
            ActivityNavigator.navigateBackFromBranchList(this)
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key leaves its flag at the default of false.
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("isRedirectedFromPartial")) {
                isRedirectedFromPartial = bundle.getBoolean("isRedirectedFromPartial")
            }

            if (bundle.containsKey("isKiosk")) {
                isKiosk = bundle.getBoolean("isKiosk")

            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_branch_list)
        // Built after the extras are read, so it receives the final isKiosk value.
        mapViewModel = BranchLocatorMap(this, isKiosk)
        binding.viewModel = mapViewModel
        if (isKiosk) {
            showActionBar(binding.toolbar, getString(R.string.kiosk_locator), true,false)
        } else {
            showActionBar(binding.toolbar, getString(R.string.branch_locator), true,false)
        }

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map)
        (mapFragment as SupportMapFragment).getMapAsync(this)
    }

    override fun onPause() {
        super.onPause()
        // Updates stop while the activity is paused and start again in onResume.
        mapViewModel?.stopLocationUpdates();

    }

    override fun onResume() {
        super.onResume()
        mapViewModel?.startLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == locationRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    mapViewModel?.ensureApiClient()
                }
            } else {
                // Any denial or cancelled request with this code shows a short toast.
                AppUtils.showToast(this, "permission denied", false);
            }
        }
    }
}

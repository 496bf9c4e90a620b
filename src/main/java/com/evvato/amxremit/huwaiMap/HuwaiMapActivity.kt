/*
 * Shows branch locations, or kiosk locations in kiosk mode, on a Huawei MapView and hands the
 * ready map to BranchMapManager. onCreate reads two intent flags, initializes the maps SDK, binds
 * the layout, creates the presenter and asks the MapView for its map asynchronously. onMapReady
 * then sets up the map UI and either starts the presenter's location client or has the presenter
 * request permission. The result of that request comes back through onRequestPermissionsResult.
 * The lifecycle overrides forward to the MapView, so mapView must be set in onCreate before any of
 * them run.
 */
package com.evvato.amxremit.huwaiMap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import branchmap.BranchMapManager
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MapStyleOptions
import app.common.AppUtils
import app.databinding.MapSegmentBinding

class HuwaiMapActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var mBinding: MapSegmentBinding
    private var huaweiMap: HuaweiMap? = null
    private var mapView: MapView? = null
    private var presenter: BranchMapManager? = null
    /**
     * Key looked up in savedInstanceState so the MapView can restore its own state in onCreate.
     */
    private val mapViewBundleKey = "MapViewBundleKey"
    /**
     * When true, back navigation goes through ActivityNavigator.navigateBack instead of the
     * default finish.
     */
    private var redirectedFromPartial = false
    /**
     * Chooses the toolbar title and is passed into BranchMapManager, so it must be read from the
     * intent before the presenter is built.
     */
    private var kioskMode = false
    /**
     * Only permission results carrying this request code are handled; results with any other code
     * are ignored.
     */
    private var permissionRequestCode = 99;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            if (intent!!.extras!!.containsKey("isRedirectedFromPartial")) {
                redirectedFromPartial = intent!!.extras!!.getBoolean("isRedirectedFromPartial")
            }
            if (intent.extras?.containsKey("isKiosk") == true) {
                kioskMode = intent.extras!!.getBoolean("isKiosk");
            }
        }
        // Runs before the layout holding the MapView is inflated.
        MapsInitializer.initialize(applicationContext);
        mBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_huwai_map
            )
        // Created before binding, so the layout's view model is set at once.
        presenter = BranchMapManager(this, kioskMode)
        mBinding.setViewModel(presenter)
                if (kioskMode) {
            showActionBar(
                mBinding.footerInclude!!.toolbar,
                getString(R.string.kiosk_locator),
                true,
                false
            )
        } else showActionBar(
            mBinding.footerInclude!!.toolbar,
            getString(R.string.branch_locator),
            true,
            false
        )
        // Every lifecycle forward below dereferences this with !!, so the layout must contain
        // R.id.mapHW.
        mapView = findViewById<View>(R.id.mapHW) as MapView
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle =
                savedInstanceState.getBundle(mapViewBundleKey)
        }
        // Receives null on a fresh start and the saved bundle after recreation.
        mapView!!.onCreate(mapViewBundle)
        // Triggers onMapReady on this activity once the map is available.
        mapView!!.getMapAsync(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView!!.onDestroy()
    }

    override fun onBackPressed() {
        if (redirectedFromPartial) {
            ActivityNavigator.navigateBack(this)
        } else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        mapView!!.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView!!.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView!!.onStop()
    }

    /**
     * The nullable map is stored and then dereferenced with !!, so a null map would throw here.
     */
    override fun onMapReady(huaweiMap: HuaweiMap?) {
        this.huaweiMap = huaweiMap;
        huaweiMap!!.uiSettings.setMapToolbarEnabled(false)
        this.huaweiMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_json))
        this.huaweiMap!!.uiSettings.setZoomControlsEnabled(true)
        this.huaweiMap!!.getUiSettings().setMyLocationButtonEnabled(false);
        // Turns on the my-location layer only if fine location is already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.huaweiMap!!.setMyLocationEnabled(true);
        }
        // The presenter gets the map before any location client is built or permission is
        // requested.
        presenter!!.onMapReady(this.huaweiMap!!)
        // With permission, the presenter builds its API client. Without it, the presenter requests
        // permission and the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (presenter != null) {
                presenter!!.buildApiClient();
            }
            this.huaweiMap!!.setMyLocationEnabled(true);
        } else {
            if (presenter != null) {
                presenter!!.requestLocationPermission()
            }
        }
        // Every time the map becomes ready, the camera animates to this fixed point at zoom 4.
        var latLng = LatLng(29.261892, 48.084117);
        var cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 4f)
        this.huaweiMap!!.animateCamera(cameraUpdate)

    }

    /**
     * Only the presenter is paused here; the MapView gets no onPause call.
     */
    override fun onPause() {
        super.onPause()
        if (presenter != null) {
            presenter!!.onPause()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, as happens when the request is interrupted, falls
            // through to the denial toast.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Checks the permission again before connectIfNeeded, since the presenter's
                // connection relies on fine location.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (presenter != null) {
                        presenter!!.connectIfNeeded()
                    }
                }
                // permission was granted
            } else {
                // permission denied
                AppUtils.showToast(this, "permission denied", false)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
            super.attachBaseContext(newBase)
    }
}

/*
 * Shows a Google map with four fixed markers and fits the camera around them. onCreate inflates
 * the layout and asks the SupportMapFragment for its map asynchronously. onMapReady then builds
 * the location list and adds one marker per location, titled with its provider string. It gathers
 * every position into a LatLngBounds and moves the camera so all markers fit the screen with 10%
 * padding. mMap is assigned only in onMapReady, so no other code may read it before that callback
 * has run.
 */
package com.evvato.amxremit.partialregistration

import android.location.Location
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evvato.amxremit.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

class MapsActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap

    /**
     * Returns a fresh list on each call. Each provider name becomes the marker title.
     */
    fun buildLocations(): ArrayList<Location> {
        val list = ArrayList<Location>()
        val one = Location("One")
        one.latitude = 29.354278
        one.longitude =  47.663947

        val two = Location("Two")
        two.latitude = 29.300691
        two.longitude = 47.890905

        val three = Location("Three")
        three.latitude = 29.389308
        three.longitude = 47.979903

        val four = Location("Four")
        four.latitude = 29.347600
        four.longitude = 48.094579
        list.add(one)
        list.add(two)
        list.add(three)
        list.add(four)
        return list
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val list = buildLocations()
        val builder = LatLngBounds.Builder()
        list.forEach {
            val articleLatLng = LatLng(it.latitude, it.longitude)
            val marker = MarkerOptions().position(articleLatLng).title(it.getProvider())
            builder.include(marker.getPosition())
            mMap.addMarker(marker);
        }

        // build() needs at least one included point, and the four locations above provide them.
        val bounds = builder.build()
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // Example: on a 1080-pixel-wide screen the padding is (1080 * 0.10).toInt() = 108 pixels.
        val padding = (width * 0.10).toInt() // offset from edges of the map 10% of screen
        // The overload that takes width and height can be used before the map view is laid out.
        // The sizes passed are the full screen, not the map view.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)

        mMap.moveCamera(cameraUpdate)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }
}

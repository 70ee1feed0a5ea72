package com.bellezo.app.activities.trip

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.otozenmap.AppMapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import unnamed.AddressFormatter
import unnamed.AppUtils
import unnamed.DestinationLocationCallback

/** Views of act_my_park that the parking screen and its callbacks use. */
class ActMyParkBinding(val root: View, val distanceIndicator: ImageView, val distanceLayout: LinearLayout)

/**
 * Parking spot screen (a saved place of type "10", passed as "DATA"): the spot on a map and whether
 * the user is more than a mile from it.
 */
class ActMyPark : ActBase() {
    var binding: ActMyParkBinding? = null
    var parkLocation: LocationClassResponse? = null
    var parkLatLng = LatLng(0.0, 0.0)
    var location: Location? = null
    var googleMap: GoogleMap? = null
    val locationCallback = DestinationLocationCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_my_park)
        binding = ActMyParkBinding(
            findViewById(android.R.id.content),
            findViewById(R.id.distanceIndicator),
            findViewById(R.id.distanceLayout)
        )
        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
        parkLocation = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("DATA", LocationClassResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("DATA") as LocationClassResponse?
        }
        val mapFragment = AppMapFragment()
        supportFragmentManager.beginTransaction().replace(R.id.frmMainMap, mapFragment).commitNow()
        mapFragment.getMapAsync { map ->
            googleMap = map
            loadParkingData()
            // Fixes tell whether the user is more than a mile from the spot (as the family map registers).
            AddressFormatter.getInstance().removeListener(locationCallback)
            AddressFormatter.getInstance().addListener(locationCallback)
        }
    }

    override fun onDestroy() {
        AddressFormatter.getInstance().removeListener(locationCallback)
        super.onDestroy()
    }

    /** Reads the parking spot again from the saved places (it may have moved) and redraws it. */
    fun loadParkingData() {
        val current = parkLocation ?: return
        for (saved in App.getLabelLocations().locationAddressClasses) {
            if (saved.locationId == current.locationId) {
                parkLocation = saved
            }
        }
        val park = parkLocation ?: return
        if (park.latitude.isNotEmpty() && park.longitude.isNotEmpty()) {
            parkLatLng = LatLng(park.latitude.toDouble(), park.longitude.toDouble())
        }
        setUpMap()
    }

    fun setUpMap() {
        val map = googleMap ?: return
        map.clear()
        map.addMarker(MarkerOptions().position(parkLatLng))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(parkLatLng, 17f))
    }

    /** Parks here: the spot moves to the user's current location. */
    fun handleParkRequest() {
        val here = location ?: return
        val park = parkLocation ?: return
        park.latitude = here.latitude.toString()
        park.longitude = here.longitude.toString()
        AppUtils.saveMyLocation(park)
        loadParkingData()
    }
}

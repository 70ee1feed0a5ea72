/*
 * Shows one saved place on a map with its name, address and type icon, and offers navigation,
 * nearby exploring, renaming and a map-type choice. onCreate reads the place from the intent,
 * fills the fields and views, keeps the map frame invisible and schedules a task for 500 ms later.
 * onMapReady then places the marker, centers the camera and only after that reveals the frame.
 * updateMapZoom picks the map type from the app setting, or from the zoom level in automatic mode.
 * Edits come back through applyLocation, which sets locationChanged so that onComplete finishes
 * with RESULT_OK.
 */
package com.bellezo.app.activities.trip

import android.app.Activity
import android.content.ActivityNotFoundException
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.eventbus.messages.NewLocationAdded
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import java.util.Objects
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.MapNavigationEnum
import unnamed.AddressFormatter
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.AlertDialogBuilder
import unnamed.BackPressCallback
import unnamed.AppUtils
import com.google.android.gms.maps.GoogleMap
import unnamed.CallbackAdapter
import unnamed.CameraMoveHandler
import com.google.android.gms.maps.CameraUpdateFactory
import unnamed.CleverTapTracker
import unnamed.DeviceStatusBuilder
import unnamed.EventBusHelper
import unnamed.FavPlaceLabelDialogAction
import unnamed.ActFavPlacesClickListener
import unnamed.IntentExtras
import unnamed.IntentExtras2
import com.google.android.gms.maps.model.Marker
import unnamed.MarkerIconFactory
import unnamed.NavigationLauncher
import unnamed.TaskDispatcher2
import unnamed.AddressRequest
import unnamed.PlacesChangeListener
import unnamed.ViewLookup

class ActFavPlaces : ActBase(), OnMapReadyCallback {
    /**
     * Defaults to 0,0 and stays there when the intent carries no place, so the marker and camera
     * then point at that spot.
     */
    var location: LatLng? = LatLng(0.0, 0.0)
    /**
     * Place type from the intent; it selects the marker drawable and the place icon, and is passed
     * to the location sheet.
     */
    var locationType: String = ""
    var address: String = ""
    var locationName: String? = ""
    var binding: DeviceStatusBuilder? = null

    var googleMap: GoogleMap? = null
    var marker: Marker? = null
    var mapFragment: SupportMapFragment? = null
    var currentLocation: LocationClassResponse? = null
    /**
     * Set by applyLocation and cleared in onComplete; it alone decides whether RESULT_OK is set.
     */
    var locationChanged = false

    companion object {
        const val defaultMode: Int = 0
    }

    fun onComplete() {
        // Only a changed place reports RESULT_OK; otherwise the activity finishes with whatever
        // result was set before, which by default is canceled.
        if (this.locationChanged) {
            this.locationChanged = false
            setResult(Activity.RESULT_OK)
            finish()
        }
        finish()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        val settings = googleMap.getUiSettings()
        // Turns off the map toolbar, so tapping the marker brings up no extra map buttons.
        if (settings != null) {
            settings.setMapToolbarEnabled(false)
        }
        // The frame is shown only after the camera move, so the map first appears already centered
        // on the place.
        if (this.googleMap != null) {
            val options: MarkerOptions = MarkerOptions()
            // location is read with !!, so it must be non-null here; onCreate leaves either the
            // 0,0 default or the place's coordinates.
            options.position(this.location!!)
            options.icon(MarkerIconFactory.create(AppUtils.getMarkerDrawable(this.locationType, false)))
            // Anchors the icon at its horizontal center and 70% of its height, so that point of
            // the drawable sits on the coordinates.
            options.anchor(0.5f, 0.7f)
            // Removes any earlier marker, so a repeated map-ready call still leaves one marker.
            this.marker?.remove()
            this.marker = this.googleMap?.addMarker(options)
            // Zoom 17 with no tilt or bearing, centered on the place.
            val cameraPosition: CameraPosition = CameraPosition(LatLng(this.location!!.latitude, this.location!!.longitude), 17.0f, 0.0f, 0.0f)
            this.googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            this.googleMap?.setOnCameraMoveListener(CameraMoveHandler(this))
            // Applies the map type right after the camera is set. At zoom 17 the automatic mode
            // starts as the hybrid map.
            updateMapZoom()
        }
        (this.binding?.frmMainMap as FrameLayout?)?.setVisibility(View.VISIBLE)
    }

    fun updateMapZoom() {
        if (this.googleMap != null) {
            // A fixed map type from the app setting is applied only when it differs from the
            // current one; otherwise the call is skipped.
            if (App.getMapType() != IntentExtras2.autoMapType) {
                if (this.googleMap?.getMapType() == App.getMapType()) {
                    return
                }
                this.googleMap?.setMapType(App.getMapType())
            } else {
                // Automatic mode: the hybrid map when zoomed in close, the normal map otherwise
                val position: CameraPosition? = this.googleMap?.getCameraPosition()
                Objects.toString(position)
                if (position != null) {
                    // The threshold is 16: zoom 16.0 or higher gives the hybrid map, while 15.9 gives the
                    // normal map.
                    if (position.zoom >= 16.0f) {
                        // The hybrid and normal types are set only when they change, so repeated
                        // calls at the same zoom leave the map as it is.
                        if (this.googleMap?.getMapType() != GoogleMap.MAP_TYPE_HYBRID) {
                            this.googleMap?.setMapType(GoogleMap.MAP_TYPE_HYBRID)
                        }
                    } else if (this.googleMap?.getMapType() != GoogleMap.MAP_TYPE_NORMAL) {
                        this.googleMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                    }
                } else if (this.googleMap?.getMapType() != GoogleMap.MAP_TYPE_NORMAL) {
                    this.googleMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.act_fav_places, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.frmMainMap
        run views@{
            val frmMainMap: FrameLayout = ViewLookup.findChildView(view, id) as FrameLayout? ?: return@views
            id = R.id.imgBack
            val imgBack: ImageView = ViewLookup.findChildView(view, id) as ImageView? ?: return@views
            id = R.id.imgEditLocationName
            val imgEditLocationName: ImageView = ViewLookup.findChildView(view, id) as ImageView? ?: return@views
            id = R.id.imgLocation
            val imgLocation: ImageView = ViewLookup.findChildView(view, id) as ImageView? ?: return@views
            id = R.id.imgMapSelection
            val imgMapSelection: ImageView = ViewLookup.findChildView(view, id) as ImageView? ?: return@views
            id = R.id.lnrDirection
            val lnrDirection: LinearLayout = ViewLookup.findChildView(view, id) as LinearLayout? ?: return@views
            id = R.id.lnrMainLayout
            val lnrMainLayout: LinearLayout = ViewLookup.findChildView(view, id) as LinearLayout? ?: return@views
            id = R.id.lnrNearExplore
            val lnrNearExplore: LinearLayout = ViewLookup.findChildView(view, id) as LinearLayout? ?: return@views
            id = R.id.txtAddress
            val txtAddress: TextView = ViewLookup.findChildView(view, id) as TextView? ?: return@views
            id = R.id.txtLocationName
            val txtLocationName: TextView = ViewLookup.findChildView(view, id) as TextView? ?: return@views
            id = R.id.txtTitle
            ViewLookup.findChildView(view, id) as TextView? ?: return@views
            val linearLayout: FrameLayout = view as FrameLayout
            this.binding = DeviceStatusBuilder(linearLayout, frmMainMap, imgBack, imgEditLocationName, imgLocation, imgMapSelection, lnrDirection, lnrMainLayout, lnrNearExplore, txtAddress, txtLocationName)
            setContentView(linearLayout)
            val tracker = synchronized(CleverTapTracker::class.java) {
                if (CleverTapTracker.instance == null) {
                    CleverTapTracker.instance = CleverTapTracker()
                }
                CleverTapTracker.instance
            }
            tracker?.track(CleverTapModule.PROFILE, HashMap(), ProfileEvents.FAVORITE_PLACE_VIEWED)
            // The place is read from key "DATA" on older versions and through IntentExtras on API
            // 33 and later; a missing place leaves the defaults in place.
            this.currentLocation = if (Build.VERSION.SDK_INT >= 33) {
                IntentExtras.getLocationResponseExtra(getIntent()) as LocationClassResponse?
            } else {
                getIntent().getSerializableExtra("DATA") as LocationClassResponse?
            }
            if (this.currentLocation != null) {
                this.locationType = this.currentLocation!!.location_type
                val double: Double = this.currentLocation!!.latitude.toDouble()
                val d2: Double = this.currentLocation!!.longitude.toDouble()
                this.location = LatLng(double, d2)
                // The shown name comes from the type and the location id via
                // AppUtils.getLocationLabel, not from the stored title.
                this.locationName = AppUtils.getLocationLabel(this.locationType, this.currentLocation!!.locationId)
                this.address = this.currentLocation!!.address
                (this.binding?.imgLocation as ImageView?)?.setImageResource(AppUtils.getPlaceIconRes(this.locationType))
            }
            (this.binding?.frmMainMap as FrameLayout?)?.setVisibility(View.INVISIBLE)
            // Without a fragment under mapPark, the delayed task is not posted.
            this.mapFragment = supportFragmentManager.findFragmentById(R.id.mapPark) as SupportMapFragment?
            if (this.mapFragment != null) {
                // The no-argument Handler uses the calling thread's looper, the main thread here,
                // so the task runs on the UI thread after 500 ms.
                Handler().postDelayed(TaskDispatcher2(this, 7), 500L)
            }
            if (this.binding != null) {
                (this.binding?.txtLocationName as TextView?)?.setText(this.locationName)
                val addressView = this.binding?.txtAddress as TextView?
                if (addressView != null) {
                    addressView.setText(AddressFormatter.getInstance().format(this.address))
                }
            }
            (this.binding?.lnrDirection as LinearLayout?)?.setOnClickListener(ActFavPlacesClickListener(this, 0))
            (this.binding?.lnrNearExplore as LinearLayout?)?.setOnClickListener(ActFavPlacesClickListener(this, 1))
            (this.binding?.imgBack as ImageView?)?.setOnClickListener(ActFavPlacesClickListener(this, 2))
            (this.binding?.imgEditLocationName as ImageView?)?.setOnClickListener(ActFavPlacesClickListener(this, 3))
            (this.binding?.imgMapSelection as ImageView?)?.setOnClickListener(ActFavPlacesClickListener(this, 4))
            // Registered with this activity as lifecycle owner, so the callback is active only
            // while the activity is started and is removed on destroy.
            onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
            return
        }
        // Reached only when a lookup exits the run block; id then names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    fun openMapNavigation(vehicleMode: Boolean) {
        try {
            // "end" is only the provider label of this Location; just its latitude and longitude
            // are set.
            val localLocation: Location = Location("end")
            localLocation.latitude = this.location!!.latitude
            localLocation.longitude = this.location!!.longitude
            NavigationLauncher.getInstance()!!.chooseNavigationApp(this, localLocation, vehicleMode, MapNavigationEnum.FAVORITE_PLACES)
        } catch (e: Exception) {
            // Every exception is caught, but only ActivityNotFoundException, thrown when no app
            // can handle the request, shows the dialog; the rest are only printed.
            if (e is ActivityNotFoundException) {
                val alertDialogBuilder: AlertDialogBuilder = AlertDialogBuilder(this)
                alertDialogBuilder.setTitle(R.string.can_not_open_google_map_title)
                alertDialogBuilder.setMessage(R.string.can_not_open_google_map_desc)
                alertDialogBuilder.positiveText = getString(R.string.ok)
                alertDialogBuilder.show()
            }
            e.printStackTrace()
        }
    }

    fun showLocationSheet() {
        val ubdFavouriteOBJ: AddressRequest = AddressRequest()
        ubdFavouriteOBJ.activity = this
        ubdFavouriteOBJ.enabled = false
        ubdFavouriteOBJ.dismissible = false
        ubdFavouriteOBJ.data = this.currentLocation
        ubdFavouriteOBJ.locationType = this.locationType
        ubdFavouriteOBJ.callback = CallbackAdapter(this, 7)
        ubdFavouriteOBJ.show()
    }

    fun applyLocation(locationResponse: LocationClassResponse) {
        // Marks the change so the next onComplete finishes with RESULT_OK.
        this.locationChanged = true
        // Coordinates are passed to the reminder update as strings built by concatenation; for
        // example, 12.5 becomes "12.5".
        App.updateLocationReminder(locationResponse, locationResponse.locationTitle, "" + locationResponse.latitude, "" + locationResponse.longitude)
        AppUtils.saveMyLocation(locationResponse)
        val title: String = locationResponse.title
        this.locationName = title
        // The title is copied onto currentLocation, so a later rename dialog is prefilled with the
        // new name.
        if (this.currentLocation != null) {
            this.currentLocation!!.title = title
        }
        (this.binding?.txtLocationName as TextView?)?.setText(title)
        // NewLocationAdded is posted only when EventBusHelper reports that event type registered.
        if (EventBusHelper.isRegistered(NewLocationAdded::class.java)) {
            EventBusHelper.post(NewLocationAdded())
        }
    }

    /**
     * Asks for a new name for this place (written from its caller, the edit-name button); the
     * dialog's save is the place's label action (FavPlaceLabelDialogAction kind 4), which saves a
     * place the backend keeps there first.
     */
    fun runWithCallback(activity: ActFavPlaces, listener: PlacesChangeListener) {
        // With no current place, no dialog opens; otherwise the input starts with the place's
        // present title, which applyLocation keeps up to date.
        val place = activity.currentLocation ?: return
        val titleInput = EditText(activity)
        titleInput.setText(place.title)
        val builder = AlertDialogBuilder(activity)
        builder.title = "Change Name"
        builder.setCustomView(titleInput)
        builder.positiveText = activity.getString(R.string.ok)
        builder.negativeText = activity.getString(R.string.cancel)
        builder.callback = FavPlaceLabelDialogAction(place, titleInput, activity, 4)
        builder.show()
    }

    /**
     * Shows the place's name again after the places changed (written from its caller, CallbackHolder).
     */
    fun reloadPlaces() {
        (this.binding?.txtLocationName as TextView?)?.text = this.locationName
    }
}

/*
 * Performs a trip-related job using untyped fields that the constructors fill and run() casts back
 * per job. For job 0 it formats an address into a TextView and into the trip's start or end
 * address. For any other taskType it builds a location record for the trip's end point, may place
 * an end-location marker on the fragment's map, and may open the favourite-place screen. The
 * second constructor fixes taskType to 2 and maps its arguments onto the same fields.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.RemoteException
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

/**
 * Runs one of three jobs picked by taskType: 0 writes a formatted address to a TextView and the
 * response, and any other value handles the trip's end location (taskType 1 is in
 * FragmentTransitionCallbackTask).
 */
class TripActionTask : Runnable {

    /**
     * run() tests only for 0, so any other value, including 1, takes the end-location path.
     */
    @JvmField
    val taskType: Int

    @JvmField
    val inFragment: Any?
    @JvmField
    val out: Any?
    @JvmField
    val flag: Boolean
    @JvmField
    val extra: Any?

    constructor(taskType: Int, inFragment: Any?, out: Any?, extra: Any?, flag: Boolean) {
        this.taskType = taskType
        this.inFragment = inFragment
        this.out = out
        this.flag = flag
        this.extra = extra
    }

    /**
     * The response goes to extra and the Context goes to out, which is where the else branch of
     * run() reads them.
     */
    constructor(fragment: BuddiesMapFragment?, response: MyTripOtozenResponse?, run: Boolean, act: Context?) {
        taskType = 2
        this.inFragment = fragment
        this.extra = response
        this.flag = run
        this.out = act
    }


    override fun run() {
        if (taskType == 0) {
            AddressFormatter.getInstance()
            // out, inFragment and extra must hold a String or null, a TextView and a trip
            // response, or these casts throw ClassCastException.
            val address = out as String?
            val geocoderService = AddressFormatter.formatAddress(address)
            (inFragment as TextView).text = geocoderService
            val response = extra as MyTripOtozenResponse
            // flag picks which address receives the formatted text: true writes the start address
            // and false writes the end address.
            if (flag) {
                AddressFormatter.getInstance()
                response.startLocationAddress = AddressFormatter.formatAddress(address)
            } else {
                AddressFormatter.getInstance()
                response.endLocationAddress = AddressFormatter.formatAddress(address)
            }
        } else {
            val fragment: BuddiesMapFragment = this.inFragment as BuddiesMapFragment

            val myTripOtozenResponse = extra as MyTripOtozenResponse
            // A non-numeric end coordinate makes parseDouble throw NumberFormatException before
            // any marker or record is used.
            val latLng = LatLng(
                java.lang.Double.parseDouble(myTripOtozenResponse.endlatitude),
                java.lang.Double.parseDouble(myTripOtozenResponse.endlongitude)
            )
            val locationClassResponse = LocationClassResponse()
            locationClassResponse.latitude = myTripOtozenResponse.endlatitude
            locationClassResponse.longitude = myTripOtozenResponse.endlongitude
            locationClassResponse.address = myTripOtozenResponse.endLocationAddress
            locationClassResponse.time = myTripOtozenResponse.tripEndTime
            locationClassResponse.location_type = "10"
            locationClassResponse.isLocationMarker = true
            // A marker is placed only when flag is false, the fragment is attached and the map
            // exists, but the record built above is used either way.
            if (!flag) if (fragment.isAdded) {
                if (fragment.googleMap != null) {
                    val option = MarkerOptions()
                    option.position(LatLng(latLng.latitude, latLng.longitude))
                    val scale: Float = fragment.getMarkerScale(true)
                    val smallMarker: Bitmap = BitmapFactory.decodeResource(
                        fragment.resources,
                        R.drawable.ic_car_park_marker
                    )
                    // The scale is truncated, so 96.7 gives a 96 by 96 pixel icon. A scale below 1
                    // yields size 0, which createScaledBitmap rejects with
                    // IllegalArgumentException.
                    val resized =
                        Bitmap.createScaledBitmap(
                            smallMarker, scale.toInt(),
                            scale.toInt(), true
                        )
                    option.icon(MarkerIconFactory.fromBitmap(resized))
                    option.zIndex(0f)
                    val stringResponse = App.gson.h(locationClassResponse)
                    option.snippet(stringResponse)
                    if (fragment.googleMap != null) {
                        val marker = fragment.endLocationMarker
                        if (marker != null) {
                            // The previous end marker's info window is hidden before its reference
                            // is replaced. A RemoteException from the map service is rethrown
                            // unchecked as RuntimeRemoteException.
                            val infoWindowShown = try {
                                marker.isInfoWindowShown
                            } catch (e: RemoteException) {
                                throw RuntimeRemoteException(e)
                            }
                            if (infoWindowShown)
                                fragment.endLocationMarker!!.hideInfoWindow()
                        }
                        fragment.endLocationMarker = fragment.googleMap!!.addMarker(option)
                    }
                    smallMarker.recycle()
                    resized.recycle()
                }
            }

            // This runs whether or not a marker was added. Only an ActDashboard context opens the
            // favourite place, and a null or other Context skips it.
            val context = out as Context?
            if (context is ActDashboard) {
                BuddiesMapFragment.openFavoritePlace(
                    context,
                    locationClassResponse
                )
            }
        }
    }
}

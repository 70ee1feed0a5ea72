/*
 * Draws one trip's speeding segments, and in driver mode its phone-unlock spots, onto a GoogleMap.
 * The trip's driveScoreJson is parsed with App.gson.fromJson, and drawing happens only when
 * parsing gives a result and AppUtils reports full access for the trip. Segment paths come from
 * highSpeedList for trip version "1" and from speedPathList otherwise. Each path is decoded by
 * PathDecoder into points for a polyline.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.drivescore.SpeedingPathClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.Constant.TripViewStateEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.util.ArrayList

/**
 * Each call to drawTripRoutes adds new polylines and markers to googleMap without removing those
 * drawn earlier.
 */
class MapRouteDrawer(@JvmField val googleMap: GoogleMap, @JvmField val mapFragment: SupportMapFragment) {
    fun drawTripRoutes(myTripResponse: MyTripOtozenResponse) {
        val driveScoreData = App.gson.fromJson(
            DriveScoreResponse::class.java, myTripResponse.driveScoreJson
        ) as DriveScoreResponse?
        val tripViewStateEnum = AppUtils.getTripViewState(myTripResponse)
        if (driveScoreData != null && (tripViewStateEnum == TripViewStateEnum.TRIP_FULL_ACCESS)) {
            val tripVersion = driveScoreData.tripVersion
            val speedingPathList = ArrayList<SpeedingPathClass?>()
            // Version "1" data is copied into new SpeedingPathClass objects holding only
            // speedPath, so both versions share the drawing loop below.
            if (tripVersion == "1") {
                if (driveScoreData.highSpeedList != null) {
                    if (!driveScoreData.highSpeedList.isEmpty()) {
                        val highSpeedList = driveScoreData.highSpeedList.size
                        for (j in 0..<highSpeedList) {
                            val speedingPathClass = SpeedingPathClass()
                            speedingPathClass.speedPath = driveScoreData.highSpeedList[j].speedPath
                            speedingPathList.add(speedingPathClass)
                        }
                    }
                }
            } else {
                if (driveScoreData.speedPathList != null) {
                    if (!driveScoreData.speedPathList.isEmpty()) {
                        speedingPathList.addAll(driveScoreData.speedPathList)
                    }
                }
            }
            val pathLineWidth: Float = Constant.lineWidth
            for (i in speedingPathList.indices) {
                val speedingPathClass = speedingPathList.get(i)
                // Every entry is dereferenced with !!, so a null element in the list would throw
                // here.
                val polylinePath = PathDecoder.decodePath(speedingPathClass!!.speedPath)
                val polylineOptions: PolylineOptions = PolylineOptions()
                polylineOptions.addAll(polylinePath)
                polylineOptions.color(ColorUtils.getColor(App.instance, R.color.watch_out_bg))
                polylineOptions.width(pathLineWidth)
                // Joint type 2 is the Maps SDK constant for round joints, which matches the round
                // caps. The high z-index draws the segments above overlays with lower values.
                polylineOptions.jointType(2)
                polylineOptions.startCap(RoundCap())
                polylineOptions.endCap(RoundCap())
                polylineOptions.geodesic(true)
                polylineOptions.zIndex(2000.0f)
                googleMap.addPolyline(polylineOptions)
            }


            // Unlock markers only appear for driver-mode users. unlockAtHighSpeeds is used without
            // a null check.
            if (App.instance.isDriverMode(myTripResponse.userType)) {
                val unlockSpeedClassList = driveScoreData.unlockAtHighSpeeds
                if (!unlockSpeedClassList.isEmpty()) {
                    for (i in driveScoreData.unlockAtHighSpeeds.indices) {
                        val unlock = driveScoreData.unlockAtHighSpeeds[i]
                        val pickupLatLng = LatLng(unlock.latitude, unlock.longitude)
                        val pickupMarkerOptions: MarkerOptions = MarkerOptions()
                        pickupMarkerOptions.position(pickupLatLng)
                        // A flat marker lies against the map surface, and the 0.5 anchor centres
                        // the icon on the unlock point.
                        pickupMarkerOptions.flat(true)
                        pickupMarkerOptions.anchor(0.5f, 0.5f)
                        pickupMarkerOptions.icon(MarkerIconFactory.fromResource(R.drawable.ic_phone_usage_marker))
                        googleMap.addMarker(pickupMarkerOptions)
                    }
                }
            }
        }
    }

}

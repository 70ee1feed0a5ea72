/*
 * Runs one of several background jobs chosen by kind, casting target and payload to the types that
 * kind expects and returning the result to whoever submitted this Callable. Kind 0 merges a
 * live-location socket update into the matching buddy of a map fragment. It reads the buddy list
 * under buddyListLock and edits liveGroupLocations under liveLocationLock, then returns that buddy
 * or null. Kind 1 recomputes a weekly drive score for the activity's current trip, kind 4 only
 * pairs its inputs, and kind 12 refreshes the fragment's selected buddy before handing back the
 * payload.
 */
package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.UpdateLiveLocationDataEvent
import com.bellezo.app.framework.SocketResponseClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.grouplocation.LiveGroupLocationClass
import com.bellezo.app.helper.triphelper.WeeklyDriveScoreHelper
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse
import com.google.gson.reflect.TypeToken
import velretor.com.blellibrary.ble.model.GPSGroupingModel
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * target and payload are untyped, so a value of the wrong type for the chosen kind throws
 * ClassCastException inside call().
 */
class BackgroundTask2(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Callable<Any?> {

    /**
     * Kinds 0, 1, 4 and 12 are handled explicitly. Any other value, including negatives, falls to
     * the last branch.
     */
    override fun call(): Any? = when (kind) {
        0 -> {
            val fragment = target as BuddiesMapFragment
            val updateLiveLocationDataEvent = payload as UpdateLiveLocationDataEvent
            // The !! throws NullPointerException when the event carries no socket response, so the
            // task fails instead of returning null.
            val response: SocketResponseClass = updateLiveLocationDataEvent.socketRequestResponse!!
            val isCurrentUser = response.userId.equals(App.getUserId())
            // This is a probe with only userBuddyId set, and whether indexOf finds the buddy
            // depends on how GetBuddyData defines equality.
            val searchBuddy = GetBuddyData()
            searchBuddy.userBuddyId = response.userId
            val buddyIndex: Int
            val buddy: GetBuddyData?
            synchronized(fragment.buddyListLock) {
                // The index lookup and the element read share one lock, so the list cannot change
                // between them; the field updates below run after the lock is released.
                buddyIndex = fragment.buddyList.indexOf(searchBuddy)
                if (buddyIndex != -1) {
                    buddy = fragment.buddyList.get(buddyIndex) as GetBuddyData?
                } else {
                    buddy = null
                }
            }

            if (buddyIndex != -1) {
                // The id is checked again, ignoring case, against the entry found, while
                // isCurrentUser above compares with case.
                if (buddy != null && response.userId.equals(buddy.userBuddyId, ignoreCase = true)) {
                    val currentState = response.currentState
                    if (currentState != null && !currentState.isEmpty()) {
                        buddy.currentState = response.currentState
                    }
                    // An empty string or the literal "0.0" counts as no reading and keeps the
                    // previous value, but "0" or "0.00" would still overwrite it.
                    if (!response.latitude.isEmpty() && !response.latitude.equals("0.0")) {
                        buddy.latitude = response.latitude
                    }
                    if (!response.longitude.isEmpty() && !response.longitude.equals("0.0")) {
                        buddy.longitude = response.longitude
                    }
                    if (!response.locationUpdateTime.isEmpty()) {
                        buddy.locationUpdateTime = response.locationUpdateTime
                    }
                    if (!response.course.isEmpty() && !response.course.equals("0.0")) {
                        buddy.course = response.course
                    }
                    // The Wi-Fi flag and battery level are copied without any emptiness check.
                    buddy.isWifiEnable = response.isWifiEnable
                    buddy.batteryPercentage = response.batteryPercentage
                    // Speed, speed limit, road data and grouped GPS samples are taken only from
                    // events that come from a trip.
                    if (updateLiveLocationDataEvent.isFromTrip) {
                        buddy.carSpeed = response.carSpeed
                        buddy.speedLimit = response.speedLimit
                        buddy.nearbyInfo = response.nearbyInfo
                        buddy.roadInfo = response.roadInfo
                        synchronized(fragment.liveLocationLock) {
                            // When the buddy's location is not sharable, its live group entry is
                            // removed instead of updated.
                            if (AppUtils.isLocationSharable(buddy)) {
                                val locationGroupingSample = response.locationGroupingSample
                                if (locationGroupingSample != null && !locationGroupingSample.isEmpty()) {
                                    // The anonymous TypeToken keeps the generic element type for
                                    // Gson, and malformed JSON makes Gson throw.
                                    val gpsGroupingModelArrayList: ArrayList<GPSGroupingModel>? = App.gson.fromJson(response.locationGroupingSample, object : TypeToken<ArrayList<GPSGroupingModel>>() {}.type)
                                    if (gpsGroupingModelArrayList != null) {
                                        gpsGroupingModelArrayList.size
                                        val liveGroupLocationClass = LiveGroupLocationClass()
                                        liveGroupLocationClass.userId = response.userId
                                        // These are the buddy's coordinates after the merge above,
                                        // so a "0.0" in this response keeps the earlier position.
                                        liveGroupLocationClass.latitude = buddy.latitude
                                        liveGroupLocationClass.longitude = buddy.longitude
                                        liveGroupLocationClass.gpsGroupingModelArrayList.clear()
                                        liveGroupLocationClass.gpsGroupingModelArrayList.addAll(gpsGroupingModelArrayList)
                                        // An existing equal entry is overwritten in place;
                                        // otherwise the new entry is appended.
                                        val liveLocationIndex = fragment.liveGroupLocations.indexOf(liveGroupLocationClass)
                                        if (liveLocationIndex != -1) {
                                            fragment.liveGroupLocations.set(liveLocationIndex, liveGroupLocationClass)
                                        } else {
                                            fragment.liveGroupLocations.add(liveGroupLocationClass)
                                        }
                                    }
                                }
                            } else {
                                fragment.removeLiveLocation(response.userId)
                            }
                        }
                    }
                    val liveLatitude = response.liveLatitude
                    // Live coordinates follow the same rule, so null, empty or "0.0" leaves the
                    // stored value in place.
                    if (liveLatitude != null && liveLatitude.isNotEmpty() && !response.liveLatitude.equals("0.0")) {
                        buddy.liveLatitude = response.liveLatitude
                    }
                    val liveLongitude = response.liveLongitude
                    if (liveLongitude != null && liveLongitude.isNotEmpty() && !response.liveLongitude.equals("0.0")) {
                        buddy.liveLongitude = response.liveLongitude
                    }
                    val liveLocationUpdateTime = response.liveLocationUpdateTime
                    if (liveLocationUpdateTime != null && liveLocationUpdateTime.isNotEmpty()) {
                        buddy.liveLocationUpdateTime = response.liveLocationUpdateTime
                    }
                    // For the user's own trip events, busyMode is "0" in trip mode and "1"
                    // otherwise, and myBuddyData then points at the same object held in buddyList.
                    if (isCurrentUser) {
                        if (updateLiveLocationDataEvent.isFromTrip) {
                            TripController.getInstance()
                            buddy.busyMode = if (TripController.isTripMode()) "0" else "1"
                        }
                        fragment.myBuddyData = buddy
                    }
                }
            }
            // The result is the updated buddy, null when no entry matched, or the unchanged entry
            // when the id check fails.
            buddy
        }
        1 -> {
            val activity = target as ActMyDriveScore
            val userType = payload as String
            val weeklyDriveScoreHelper = WeeklyDriveScoreHelper.getInstance()
            val tripResponse: MyTripOtozenResponse = activity.tripResponse
            // userType goes to updateTripUserType along with the trip's uuId and local start time,
            // and the result is whatever buildRequestJson builds from the returned score.
            val weeklyDriveScoreResponse: WeeklyDriveScoreResponse = weeklyDriveScoreHelper.updateTripUserType(tripResponse.uuId, tripResponse.tripStartTimeLocal, userType)
            WeeklyDriveScoreHelper.getInstance()
            WeeklyDriveScoreHelper.buildRequestJson(weeklyDriveScoreResponse)
        }
        4 -> {
            // No work is done here: the inputs are only cast and paired, and either element may be
            // null.
            android.util.Pair(target as ArrayList<*>?, payload as MyTripLocationTriggerResponse?)
        }
        12 -> {
            (target as BuddiesMapFragment).refreshSelectedBuddy()
            // The fragment refresh runs first, and the payload is then returned as it is, possibly
            // null.
            payload as GetBuddyResponse?
        }
        else -> null
    }
}

/*
 * Groups unrelated callbacks behind one integer-keyed class: inset padding, Rx error reporting,
 * road snapping of trip samples, ExoPlayer bundle restoring, trip-issue reporting, dialog
 * dismissal, activity-result and Firebase token handling, and database cleanup or trip marking.
 * The road-snapping path takes a pair of location samples and a trigger, serializes a SnapRequest
 * to JSON bytes for Ods.maxSpeed, and on success stores the enriched SnapResponse as JSON on the
 * trigger before inserting it. Shared state lives outside the class, in App's database and gson,
 * PrefsHelper, IntentExtras2 flags and the static tripLock. The companion turns connectivity into
 * an Rx stream that completes at once when a fast connection already exists.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import io.reactivex.ObservableEmitter
import androidx.activity.result.ActivityResult
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.hwlocation.BLELocationSampleClass
import com.bellezo.app.framework.osmnearby.OSMLocation
import com.bellezo.app.framework.osmnearby.OSMNearbyInfoResponse
import com.bellezo.app.framework.snaprequetsresponse.SnapRequest
import com.bellezo.app.framework.snaprequetsresponse.SnapRequestLocationSample
import com.bellezo.app.framework.snaprequetsresponse.SnapResponse
import com.bellezo.app.framework.snaprequetsresponse.SnapRoadInfoClass
import com.bellezo.app.framework.snaprequetsresponse.SnapSpeedClass
import com.bellezo.app.framework.snaprequetsresponse.SnapSpeedResponseMainClass
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.HashMap
import ods.Ods
import ods.RoadInfo
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSContactSource
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.ReportIssueTypeSource
import androidx.core.view.WindowInsetsCompat
import io.reactivex.functions.Consumer

/**
 * One object serves several callback interfaces; fromBundle, onResult, onDialogAction
 * and run pick their behaviour from kind.
 */
class ButtonRef(@JvmField val kind: Int) : DialogButtonHandler, ActivityResultConsumer, BundleCreator, ReportTaskBase,
        Consumer<Any?>, DialogButtonCallback, MapFunction, OnCompleteListener<Any>, WindowInsetsDispatcher, Runnable {

    /**
     * The owner argument is neither stored nor used; only kind decides behaviour.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * Pads the view with the left, right and bottom insets of the type mask passed to getInsets
     * and forces top padding to 0. It returns CONSUMED so the insets are not passed further down
     * the view tree.
     */
    override fun applyInsetPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(7)
        view.setPadding(bars.left, 0, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Expects a Throwable, otherwise the cast throws ClassCastException. It sends the message and
     * localized message, either of which may be null, as a PROFILE APP_RX_CRASH_EVENT.
     */
    override fun accept(value: Any?) {
        val e = value as Throwable
        val gson = App.gson
        e.message
        val map = HashMap<String, Any?>()
        map["message"] = e.message
        map["localized_message"] = e.localizedMessage
        // Creates the shared CleverTapTracker lazily under a class-level lock, so concurrent
        // callers end up with one instance.
        val tracker = synchronized(CleverTapTracker::class.java) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = CleverTapTracker()
            }
            CleverTapTracker.instance
        }
        tracker.pushEvent(CleverTapModule.PROFILE, map, ProfileEvents.APP_RX_CRASH_EVENT)
    }

    /**
     * Expects a Pair of a sample list and a nullable trigger. It does nothing when the trigger is
     * null or the list is empty, and always returns Unit.
     */
    override fun apply(value: Any): Any {
        val pair = value as Pair<*, *>
        val first = pair.first as ArrayList<BLELocationSampleClass>
        val second = pair.second as MyTripLocationTriggerResponse?
        if (second != null && first.isNotEmpty()) {
            RoadSpeedHelper.getInstance()
            // The last sample's speed later decides whether the trigger's own coordinates are
            // replaced.
            val lastSample = first[first.size - 1]
            val response = SnapResponse()
            val request = SnapRequest()
            var count = 0
            var speed = 0.0f
            // Each pass overwrites response lat, lon, time and heading, so after the loop they
            // hold the last sample's values until snapping replaces lat and lon.
            for (i in first.indices) {
                val locationSample = first[i]
                val sample = SnapRequestLocationSample()
                val latitude = locationSample.latitude.also { sample.lat = it.toDouble() }
                val longitude = locationSample.longitude.also { sample.lon = it.toDouble() }
                val heading = locationSample.course.toInt().also { sample.heading = it }
                val timeSeconds = (locationSample.locationTimeStamp / 1000).also { sample.time = it }
                response.lat = latitude.toFloat()
                response.lon = longitude.toFloat()
                response.time = timeSeconds
                response.heading = heading
                val sampleSpeed = SnapSpeedClass()
                sampleSpeed.unit = "mph"
                // Per-sample speed is truncated by toInt, so 20.9 mph is sent as 20, while the
                // unrounded value feeds the sum.
                sampleSpeed.value = locationSample.speedInMiles.toInt()
                sample.snapSpeedClass = sampleSpeed
                speed += locationSample.speedInMiles
                count++
                request.snapRequestLocationSampleArrayList.add(sample)
            }
            // Keeps the divisor at least 1; because the list was checked as non-empty, count
            // equals the sample count here.
            if (count == 0) count = 1
            val allowedSpeed = SnapSpeedClass()
            // No speed limit is known at this point, so the allowed speed reports unknown in both
            // unit and value.
            allowedSpeed.unit = "unknown"
            allowedSpeed.value = "unknown"
            val measuredSpeed = SnapSpeedClass()
            measuredSpeed.unit = "mph"
            // Mean speed rounded to nearest: samples of 20.4 and 30.6 mph sum to 51.0, which
            // divides to 25.5, and Math.round gives 26.
            measuredSpeed.value = Math.round(speed / count)
            val speedResponse = SnapSpeedResponseMainClass()
            speedResponse.measuredSpeedResponse = measuredSpeed
            speedResponse.allowedSpeedResponse = allowedSpeed
            response.snapSpeedResponseMainClass = speedResponse


            try {
                val gson = App.gson
                val toJson = gson.toJson(request)
                val bytes = toJson.toByteArray(StandardCharsets.UTF_8)
                // The request travels as UTF-8 JSON bytes. The result supplies snapped
                // coordinates, road info and optional location and nearby JSON.
                val result = Ods.maxSpeed(bytes)
                // Proceeds only when error is present and empty; a null or non-empty error leaves
                // the trigger uninserted.
                if (result.error != null && result.error.isEmpty()) {

                    // Only at 13 mph or faster does the trigger take the snapped coordinates. At
                    // 12.9 mph it keeps its original ones, while the response still gets the
                    // snapped values.
                    if (lastSample.speedInMiles >= 13.0f) {
                        second.latitude = "" + result.lat
                        second.longitude = "" + result.lon
                    }
                    response.lat = result.lat
                    response.lon = result.lon
                    val roadInfo: RoadInfo = result.roadInfo
                    val roadInfoClass = SnapRoadInfoClass()
                    // Null road fields become empty strings, so the stored JSON carries text for
                    // each of them.
                    roadInfoClass.className = roadInfo.rClass ?: ""
                    roadInfoClass.name = roadInfo.name ?: ""
                    roadInfoClass.direction = roadInfo.direction ?: ""
                    roadInfoClass.ref = roadInfo.ref ?: ""
                    response.snapRoadInfoClass = roadInfoClass

                    // Location and nearby payloads are optional; a null or empty byte array leaves
                    // the matching response field unset.
                    if (result.location != null && result.location.isNotEmpty()) {
                        val locationString = result.location.let { String(it, StandardCharsets.UTF_8) }
                        response.osmLocation = gson.fromJson(OSMLocation::class.java, locationString) as OSMLocation?
                    }
                    if (result.nearby != null && result.nearby.isNotEmpty()) {
                        val locationString = result.nearby.let { String(it, StandardCharsets.UTF_8) }
                        response.osmNearbyInfoResponse = gson.fromJson(OSMNearbyInfoResponse::class.java, locationString) as OSMNearbyInfoResponse?
                    }

                    // The trigger is inserted only on this path. Any exception from serialization,
                    // Ods or the DAO is printed, and the trigger is not stored.
                    second.snapResponse = gson.toJson(response)
                    App.instance.database.getMyTripLocationTriggerDao().insertTrigger(second)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return Unit
    }

    /**
     * kind 7 builds an AdPlaybackState, kind 8 an AdGroup, and any other kind a ColorInfo.
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        return when (kind) {
            7 -> com.google.android.exoplayer2.source.ads.AdPlaybackState.CREATOR.fromBundle(bundle)
            8 -> com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle)
            else -> com.google.android.exoplayer2.video.ColorInfo.CREATOR.fromBundle(bundle)
        }
    }

    override fun onResult(flag: Boolean) {
        when (kind) {
            // kinds 9 and 29 (the trip-delete and TomTom-error log uploads) ignore the result;
            // every other kind reports CRASH_DETECTED with its own message and empty extra text.
            9, 29 -> {
            }
            else -> {
                TripLogReporter.getInstance()
                val source = ReportIssueTypeSource.CRASH_DETECTED
                val message = source.message
                TripLogReporter.reportTripIssue(flag, source, message, "")
            }
        }
    }

    override fun accept2(value: Any?) {
        // Clears isSubscriptionLaunched first. Any result other than RESULT_OK, including a
        // cancel, is recorded and tracked as no emergency contact added.
        val result = value as ActivityResult
        IntentExtras2.isSubscriptionLaunched = false

        PrefsHelper.putBoolean("is_otozen_emergency_contact_added", result.resultCode == Activity.RESULT_OK)
        AppUtils.trackEmergencyContact((result.resultCode == Activity.RESULT_OK), SOSContactSource.MEMBERSHIP_SCREEN)
        // Subscription state is refreshed on every result, OK or not.
        App.instance.refreshSubscription()
    }

    /**
     * The result must be a GetTokenResult. Only a successful task stores the token and the current
     * time in milliseconds; on failure the saved values stay unchanged.
     */
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            PrefsHelper.putString("ACCESS_TOKEN", (task.result as GetTokenResult).token)
            // This putLong call takes the value before the key, the reverse of putString above.
            PrefsHelper.putLong(Calendar.getInstance().timeInMillis,
                    "ACCESS_TOKEN_TIME")
        }
    }

    /**
     * Every kind, 1 and 2 included, just dismisses the dialog and ignores the action.
     */
    override fun onDialogAction(dialog: MaterialDialog, action: DialogAction) {
        when (kind) {
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }

    private fun handleFlag(flag: Boolean) {}

    override fun run() {
        when (kind) {
            // Kind 12 clears the trip, score, alert, call, notification, speed-limit and log
            // tables without taking tripLock.
            12 -> {
                App.instance.database.getMyTripOtoZenDao().deleteAll()
                App.instance.database.getMyTripLocationTriggerDao().deleteAll()
                App.instance.database.getWeeklyDriveScoreDao().deleteAll()
                App.instance.database.getPastWeeklyDriveScoreDao().deleteAll()
                App.instance.database.getBuddyDriveAlertDao().deleteAll()
                App.instance.database.getConferenceCallDao().deleteAll()
                App.instance.database.getNotificationTripDao().clearNotifications()
                App.instance.database.getTomTomSpeedLimitDao().clearSpeedLimits()
                App.instance.database.getDortelorLogDataDao().deleteAll()
            }

            else -> {
                // Holding tripLock stops concurrent runs from marking trips at the same time. Each
                // batch is queried again after the previous one is written.
                synchronized(IntentExtras2.tripLock) {
                    var hasMore = true
                    // Marks the user's trips with user type "3" batch by batch; a batch under 100 ends the loop
                    while (hasMore) {
                        val mtt = App.instance.database.getMyTripOtoZenDao().queryTripsByMonthYear(App.getUserId()) as ArrayList<MyTripOtozenResponse>
                        for (ob in mtt.indices) {
                            mtt[ob].userType = "3"
                        }
                        // Trips are written back one call at a time, after every trip in the batch
                        // has been changed.
                        mtt.forEach { App.instance.database.getMyTripOtoZenDao().updateTrip(it) }
                        if (mtt.size < 100) {
                            // Set only on the final short batch, so an exception thrown mid-loop
                            // leaves this preference unset.
                            PrefsHelper.putBoolean("RE_SET_TRIP_MODE_DB", true)
                            hasMore = false
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun registerNetworkCallback(emitter: ObservableEmitter<Int>) {
            val systemService = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (AppUtils.hasFastConnection(systemService)) {
                emitter.onNext(0)
                emitter.onComplete()
                return
            }
            val receiver = ActionKey(systemService, emitter)
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            App.instance.registerReceiver(receiver, filter)
            // Unregisters the receiver when the subscriber disposes, so the receiver does not
            // outlive the stream.
            emitter.setCancellable(UnregisterReceiverAction(receiver))
        }
    }
}

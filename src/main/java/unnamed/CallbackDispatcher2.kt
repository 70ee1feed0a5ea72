/*
 * Acts as an RxJava Action, a Play Services task completion listener and, by declaration, a dialog
 * button callback, keeping four untyped arguments plus an integer kind. When a geofence task
 * completes, the outcome becomes a message that is handed, with the GPS model and status, to the
 * logger held in second. When run, kind 0 looks up an address and posts a text view update to the
 * main thread, and any other kind starts a drive score calculation. Each argument must have the
 * runtime type its path casts to, or a ClassCastException is thrown.
 */
package unnamed

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bellezo.app.R
import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse
import com.bellezo.app.helper.googledrive.GoogleDriveHelper
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper.TripDriveScoreEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import java.util.Objects
import velretor.com.blellibrary.ble.core.location.LocationEnum
import velretor.com.blellibrary.ble.model.GPSModel

/**
 * What each of the four fields holds depends on which callback fires and, for run, on kind.
 */
class CallbackDispatcher2(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int
) : io.reactivex.functions.Action, DialogButtonCallback, OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val helper = this.first as GeofenceHelper
        val isSuccessful = task.isSuccessful
        // Success gives a fixed English string, while every failure gives a localized resource
        // string.
        val message = if (isSuccessful) {
            "GeoFence Added Successfully"
        } else {
            val context = helper.context
            val exception = task.exception
            if (exception is ApiException) {
                val statusCode = exception.statusCode
                val resources = context.resources
                // Only these three status codes get dedicated messages; any other code, or a
                // failure that is not an ApiException, falls back to the unknown error text.
                when (statusCode) {
                    1000 -> resources.getString(R.string.geofence_not_available)
                    1001 -> resources.getString(R.string.geofence_too_many_geofences)
                    1002 -> resources.getString(R.string.geofence_too_many_pending_intents)
                    else -> resources.getString(R.string.unknown_geofence_error)
                }
            } else {
                context.resources.getString(R.string.unknown_geofence_error)
            }
        }
        val logger = this.second as TripLocationManager
        val location = this.third as GPSModel
        val geofenceStatus = this.fourth as LocationEnum
        // The logger receives both the message and the raw success flag.
        logger.logGeofenceResult(location, message, geofenceStatus, isSuccessful)
    }

    override fun run() {
        // Only 0 selects the address path; every other value, negatives included, runs the drive
        // score calculation.
        when (kind) {
            0 -> {
                AddressFormatter.getInstance()
                val location = this.first as Location
                val address = AddressFormatter.getAddress(location, true)
                val addressValues = this.second as Array<String>
                // A null or empty lookup result keeps whatever default is already in addressValues[0].
                if (!address.isNullOrEmpty()) {
                    addressValues[0] = address
                }
                // Android views may only be changed on the main thread, so the update goes through
                // a Handler on the main looper instead of touching the text views here.
                val mainHandler = Handler(Looper.getMainLooper())
                val task = MultiTaskRunnable2(
                    this.third as TextView,
                    this.fourth as TextView,
                    addressValues,
                    location,
                    1
                )
                // post returns at once, so the text views change after run returns, reading the
                // same array that was filled in above.
                mainHandler.post(task)
            }
            else -> {
                (this.first as TripDriveScoreManager).calculateDriveScoreFromSnap(
                    this.second as MyTripOtozenResponse,
                    this.third as TripDriveScoreEnum,
                    this.fourth as List<MyTripLocationTriggerResponse>
                )
            }
        }
    }
}

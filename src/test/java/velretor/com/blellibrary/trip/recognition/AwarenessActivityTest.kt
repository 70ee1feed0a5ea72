/*
 * Builds the broadcast that activity-transition updates deliver: an ActivityTransitionResult with
 * one WALKING ENTER event, serialized into the extra it is read back from, and sent to the app's
 * own package under the awareness action. After the main looper has run the receiver, the
 * CURRENT_ACTIVITY_TYPE preference must hold "1".
 */
package velretor.com.blellibrary.trip.recognition

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper

/**
 * The activity-transition PendingIntent's broadcast ("com.bellezo.awarness.activity")
 * turns a "started walking" transition into the motion code the trip detection reads.
 */
@RunWith(RobolectricTestRunner::class)
class AwarenessActivityTest {
    @Test
    fun walkingTransitionSetsMotionCode() {
        val app = RuntimeEnvironment.getApplication()
        // The receiver runs with location permissions granted and high-accuracy location mode on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        // The third argument is the event's elapsed-realtime timestamp in nanoseconds.
        val result = ActivityTransitionResult(listOf(ActivityTransitionEvent(DetectedActivity.WALKING,
            ActivityTransition.ACTIVITY_TRANSITION_ENTER, 1_000_000L)))
        // setPackage limits the broadcast to this app, so its own receiver gets it.
        val intent = Intent("com.bellezo.awarness.activity").setPackage(app.packageName)
        // ActivityTransitionResult.extractResult reads the result from this extra key, so the
        // receiving side finds the result as if Play services had sent it.
        SafeParcelableSerializer.serializeToIntentExtra(result, intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")

        app.sendBroadcast(intent)
        // Broadcasts are delivered on the main looper, so idling runs the receiver before the
        // preference is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1", PrefsHelper.getString("CURRENT_ACTIVITY_TYPE", ""))
    }
}

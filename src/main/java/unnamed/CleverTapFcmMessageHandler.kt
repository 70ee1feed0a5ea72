/*
 * Passes an FCM message to the push handler as a bundle. When the priority FCM delivered the
 * message with differs from the priority it was sent with, the delivered one is added under
 * wzrk_pn_prt first. The type field plays no part in handling.
 */
package unnamed

import com.google.android.material.animation.AnimationUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.geofenceclassresponse.ReminderGeofenceLocalResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.lang.reflect.Field
import java.util.Calendar
import java.util.concurrent.TimeUnit
import velretor.com.blellibrary.ble.model.TripModel

/**
 * CleverTap's FCM message handler (bundle from the message, priority note, hand-off to the push\nhandler), moved verbatim out of MediaHelper (its kind 9); the app now calls CleverTap's public\nCTFcmMessageHandler, which does this inside CleverTap's jar.
 */
class CleverTapFcmMessageHandler(@JvmField val type: Int) {

    fun handlePushMessage(context: Context, remoteMessage: RemoteMessage) {
        // A null bundle means the message is dropped without any handling.
        val extras: Bundle? = EmptyResult.toBundle(remoteMessage)
        if (extras != null) {
            var pr = "high"
            // The sent priority is read from a, preferring google.original_priority and falling
            // back to google.priority.
            val priority: String? = remoteMessage.a.getString("google.original_priority") ?: remoteMessage.a.getString("google.priority")
            // Maps the text to the codes getPriority uses: high is 1, normal is 2, and anything
            // else or a missing value is 0.
            val nativeInt = if("high" == priority) {
                1
            } else if("normal" == priority) {
                2
            } else {
                0
            }

            // The note is added only on a mismatch. If a message was sent high but delivered
            // normal, the codes are 1 and 2, so wzrk_pn_prt becomes "normal". When the codes
            // match, nothing is stored.
            if (nativeInt != remoteMessage.getPriority()) {
                // A delivered code of 0 stores fcm_unknown, and any code not listed stores an
                // empty string.
                pr = when (remoteMessage.getPriority()) {
                    0 -> "fcm_unknown"
                    1 -> "high"
                    2 -> "normal"
                    else -> ""
                }

                extras.putString("wzrk_pn_prt", pr)
            }

            // The handler runs with FCM as the source, whether or not the note was added.
            PushMessageHandler.instance.handleMessage(context, "FCM", extras)
        }
    }
}

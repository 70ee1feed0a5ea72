/*
 * Runs one of two posted actions chosen by type, with target as the receiver and payload as the
 * format. Type 1 stores the format on the player reached through the notifier's listener, then
 * sends event 1009 through that player's collector, so the stored format is already updated when
 * the event goes out. Type 26 asks the holder's manager for a session through manager.e, stores
 * the result on the holder and adds the holder to manager.n. This happens only when the check on
 * the manager and the holder passes. Any other type does nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.zxing.ResultMetadataType
import com.bellezo.app.R
import com.bellezo.app.activities.sos.ActSosButton
import com.bellezo.app.customview.CustomImageView
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass
import com.bellezo.app.framework.commute.CommuteTotalCountClass
import com.bellezo.app.framework.commute.CommuteTotalHoursNightHoursClass
import com.bellezo.app.helper.CommonUtilsKt
import unnamed.CleverTapTracker as Analytics
import com.bellezo.app.helper.formatMinutesDuration
import com.dortelor.sdk.crashdetection.api.VehicleCrashDiagnostic
import com.dortelor.sdk.crashdetection.api.VehicleCrashDiagnosticListener
import com.dortelor.sdk.crashdetection.api.VehicleCrashEvent
import com.dortelor.sdk.crashdetection.api.VehicleCrashListener
import com.dortelor.sdk.events.controlmessageextras.EventUploadResult
import com.dortelor.sdk.events.controlmessageextras.LogUploadResult
import io.fenteno.ext.Attribute
import io.fenteno.ext.Fenteno
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * ExoPlayer's posted tasks (audio format change event to the analytics collector, DRM session
 * preacquire), kinds 1 and 26 of ContextMessageRunnable, moved out here; the library's own copy
 * runs inside the ExoPlayer jar.
 */
class ExoPlayerEventTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * This always builds type 1. changeInfo is accepted but ignored.
     */
    constructor(notifier: AudioEventNotifier?, format: TrackFormat?, changeInfo: FormatChangeInfo?) : this(1, notifier, format)

    override fun run() {
        when (type) {
            1 -> {
                val notifier = target as AudioEventNotifier
                val listener = notifier.listener as PlayerListener
                // Nullable, so a null payload stores null as the player's audio format.
                val format = payload as TrackFormat?
                val player = listener.player
                player.audioFormat = format
                val collector = player.eventCollector as EventCollector
                // The event time is read from the collector at send time, while 1009 and the
                // AnalyticsEvent argument 6 are fixed values.
                collector.sendEvent(collector.currentEventTime(), 1009, AnalyticsEvent(6))
            }
            26 -> {
                // Any target that is not a ChunkHolder throws ClassCastException before the check
                // runs.
                val chunkHolder = target as ChunkHolder
                val manager = chunkHolder.manager
                // A session is created only when manager.p is nonzero and the holder has not been
                // released. In that case looper t must be non-null.
                if (manager.p != 0 && !chunkHolder.isReleased) {
                    // The unwrap throws NullPointerException rather than going on without a
                    // looper.
                    val looper = manager.t!!
                    // Here the format is passed on to manager.e without being stored on any
                    // player.
                    val format = payload as TrackFormat?
                    chunkHolder.session = manager.e(looper, chunkHolder.eventDispatcher, format, false)
                    // Reached only on this branch, so a released holder or a zero p leaves both
                    // the holder's session and manager.n unchanged.
                    manager.n.add(chunkHolder)
                }
            }
        }
    }
}

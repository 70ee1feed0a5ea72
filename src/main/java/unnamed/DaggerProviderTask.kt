/*
 * Runs one of two provider hand-offs chosen by type. Type 11 installs a provider into a
 * DoubleCheckProvider once and passes it to the factory that was waiting. Type 12 adds a provider
 * to a WrappedRandomAccessList, queuing it while the list has no values yet and resolving it right
 * away afterwards. Both change shared state only inside a lock on the target object; other types
 * do nothing.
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
import com.google.firebase.inject.Provider

/**
 * Dagger's provider resolution (double-check provide once, set factory add), kinds 11 and 12 of
 * ContextMessageRunnable, moved out here; the library's own copy runs inside the Dagger jar.
 */
class DaggerProviderTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (type) {
            11 -> {
                val doubleCheckProvider = target as DoubleCheckProvider
                val syncHolder = payload as Provider<Any?>?
                if (doubleCheckProvider.delegate !== DoubleCheckProvider.resolvedSentinel) {
                    // Installing requires the delegate to still be the sentinel; once it has been
                    // replaced, any further call for the same provider ends here.
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The factory is cleared and the delegate is set together under the provider's
                // lock; the former factory is returned from the block.
                val providerHandler = synchronized(doubleCheckProvider) {
                    val pending = doubleCheckProvider.factory
                    doubleCheckProvider.factory = null
                    doubleCheckProvider.delegate = syncHolder
                    pending
                }
                // The handler is called after the lock is released, so its onEvent runs without
                // holding the provider's monitor.
                providerHandler.onEvent(syncHolder)
            }
            12 -> {
                val wrappedRandomAccessList = target as WrappedRandomAccessList
                val syncHolder = payload as Provider<Any?>?
                synchronized(wrappedRandomAccessList) {
                    // While values is null, the provider is only stored in pendingProviders and
                    // get() is not called.
                    if (wrappedRandomAccessList.values == null) {
                        wrappedRandomAccessList.pendingProviders.add(syncHolder)
                    } else {
                        // Once values exists, get() is called immediately under the lock and its
                        // result is added; a null payload here throws NullPointerException from
                        // !!.
                        wrappedRandomAccessList.values.add(syncHolder!!.get())
                    }
                }
            }
        }
    }
}

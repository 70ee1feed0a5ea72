/*
 * Shortens a stack trace by detecting frame sequences that repeat back to back and dropping
 * repetitions past a limit. A map records the last index at which each frame was seen. When a
 * frame recurs, the gap to its previous index is taken as a candidate period, and the two windows
 * of that length are compared frame by frame. The input array itself is returned when nothing was
 * removed.
 */
package unnamed

import com.google.zxing.common.BitMatrix
import okio.ByteString.Companion.toByteString
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.location.Location
import android.util.Base64
import com.android.volley.AuthFailureError
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import com.google.android.gms.maps.model.LatLng
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshMyTripAfterTripStartStop
import com.bellezo.app.framework.changebusymode.BusyModeClass
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.Constant.SavePlaceEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import com.dortelor.core.model.datasync.TransportMode
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.io.ByteArrayInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.text.Charsets
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okio.ByteString

// Crashlytics stack trace trimming strategy (repeated frames): moved verbatim from Action2 (a library kind; the library's own copy does this work at run time).
class CrashlyticsStackTrimmer {

    // Collapses repeated frame sequences, keeping at most ten repetitions of each.
    fun collapseRepeatedFrames(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // The map is keyed by frame equality; only the first frame of each processed window is
        // recorded, at the index where that window starts.
        val lastIndexBySequence: MutableMap<StackTraceElement, Int> =
            HashMap<StackTraceElement, Int>()
        val newElements = arrayOfNulls<StackTraceElement>(elements.size)
        // Counts consecutive repetitions of the current run, starting at 1 for the first
        // occurrence, and resets on every frame that does not begin a repeat.
        var repeatedFrames = 1
        var newIndex = 0

        var oldIndex = 0
        while (oldIndex < elements.size) {
            val element = elements[oldIndex]

            var newEnd = oldIndex
            run {
                val lastIndex = lastIndexBySequence[element]
                // A frame seen before starts a candidate only if a full period fits. At index 4
                // with last index 2, the window is 4..5, so the array needs a size of at least 6.
                if (lastIndex == null || oldIndex + (oldIndex - lastIndex) > elements.size) {
                    newElements[newIndex++] = elements[oldIndex]
                    repeatedFrames = 1
                    newEnd = oldIndex
                    return@run
                }
                var inBoth = true
                for (j in 0 until oldIndex - lastIndex) {
                    if (elements[lastIndex + j] != elements[oldIndex + j]) {
                        inBoth = false
                        break
                    }
                }
                if (!inBoth) {
                    newElements[newIndex++] = elements[oldIndex]
                    repeatedFrames = 1
                    newEnd = oldIndex
                    return@run
                }
                val length = oldIndex - lastIndex
                // Because the counter starts at 1, copies happen while it is 1 through 9, so one
                // run keeps its first occurrence plus nine repeats. Later repeats are skipped but
                // still consumed.
                if (repeatedFrames < 10) {
                    System.arraycopy(elements, oldIndex, newElements, newIndex, length)
                    newIndex += length
                    repeatedFrames += 1
                }
                // Jumps past the whole matched window. For A B A B A B, index 2 matches 0..1, the
                // window 2..3 is copied, and scanning resumes at 4.
                newEnd = oldIndex + (length - 1)
            }

            lastIndexBySequence[element] = oldIndex
            oldIndex = newEnd + 1
        }

        @Suppress("UNCHECKED_CAST") val shortenedStackTraceElements =
            arrayOfNulls<StackTraceElement>(newIndex) as Array<StackTraceElement>
        System.arraycopy(newElements, 0, shortenedStackTraceElements, 0, newIndex)

        // Callers get the very same array instance back when no frame was dropped.
        return if (newIndex < elements.size)
            shortenedStackTraceElements
        else
            elements
    }

}

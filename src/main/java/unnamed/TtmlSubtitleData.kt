/*
 * Holds a CueNode tree together with its style, region and image maps, and answers time-based
 * queries against it. The constructor collects the tree's event times into a sorted array in
 * items. getNextEventTimeIndex, getEventTime and getEventTimeCount all read only that array. For a
 * given time, getCues walks the tree to gather image references and text builders for each region,
 * and applies styles. It then builds one bitmap cue per image that is found and one text cue per
 * region, with its whitespace tidied and its layout taken from that region.
 */
package unnamed

import com.google.android.exoplayer2.util.Util
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.afollestad.materialdialogs.GravityEnum
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.material.slider.Slider
import com.google.android.datatransport.runtime.EncodedPayload
import com.bellezo.app.R
import com.bellezo.app.proxy.TripSosEventManager
import com.dortelor.core.model.thrift.TimeSeriesType
import kotlin.jvm.internal.ClassReference
import org.json.JSONException
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSCancelType
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * TTML subtitle data (ExoPlayer library internal: event times and cues), moved out of ActCheckInBinding variant 24.
 */
class TtmlSubtitleData {

    /**
     * Always 24 for objects made by this constructor.
     */
    @JvmField
    val variant: Int

    /**
     * Maps each region id to a CueRegion. getCues looks up every image and text region here and
     * casts the result to CueRegion.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Maps each image id to a Base64 string. The string is decoded into a bitmap on every call to
     * getCues.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * A LongArray of event times in ascending order with no repeats.
     */
    @JvmField
    var items: Any? = null

    /**
     * The root CueNode, walked on every call to getCues.
     */
    @JvmField
    var primary: Any? = null

    /**
     * A read-only view of the styles map, passed to applyStyles.
     */
    @JvmField
    var extra: Any? = null

    constructor(root: CueNode, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        this.variant = 24
        this.primary = root
        this.secondary = regions
        this.tertiary = images
        this.extra = Collections.unmodifiableMap(styles)

        // A TreeSet sorts the times and drops duplicates, so times 5, 2, 5 become the array [2,
        // 5].
        val h: TreeSet<Long> = TreeSet<Long>()
        var i = 0
        root.collectEventTimes(h, false)
        val timestampsCopy = LongArray(h.size)
        for (timestamp in h) {
            timestampsCopy[i] = timestamp
            i++
        }
        this.items = timestampsCopy
    }

    /**
     * Returns the index of the first event time strictly after timeUs, or -1 when none exists. For
     * example, with times [2, 5, 9], timeUs 5 gives 2, while timeUs 9 gives 3, which is out of
     * range, so -1.
     */
    fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = items as LongArray
        val index = Util.binarySearchCeil(times, timeUs, false, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * There is no bounds check, so index must be below getEventTimeCount().
     */
    fun getEventTime(index: Int): Long {
        return (items as LongArray)[index]
    }

    fun getCues(timeUs: Long): List<SubtitleCue> {
        val root = primary as CueNode
        val imageRegions = ArrayList<android.util.Pair<String, String>>()
        // Each pair holds a region id first and an image id second, as the loop below reads them.
        root.collectImages(timeUs, root.regionId, imageRegions)
        // The TreeMap is keyed by region id, so text cues are added in sorted id order after all
        // image cues.
        val textRegions = TreeMap<String, SubtitleCueBuilder>()
        root.collectText(timeUs, false, root.regionId, textRegions)
        val regions = secondary as HashMap<*, *>
        // Styles are applied before the whitespace cleanup below, so the cleanup runs on the
        // styled text.
        root.applyStyles(timeUs, extra as Map<*, *>, regions, root.regionId, textRegions)
        val cues = ArrayList<SubtitleCue>()
        for (pair in imageRegions) {
            // An image id with no entry in the images map produces no cue.
            val encoded = (tertiary as HashMap<*, *>)[pair.second] as String? ?: continue
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regions[pair.first] as CueRegion
            cues.add(SubtitleCue(null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0, Int.MIN_VALUE, -3.4028235E38f, region.width,
                    region.height, false, -16777216, region.verticalType, 0.0f))
        }
        for ((key, value) in textRegions) {
            // Every text region id must be in the regions map, because a missing one makes this
            // cast fail.
            val region = regions[key] as CueRegion
            val builder = value.text as SpannableStringBuilder
            // Deletes the text covered by each RemovedTextSpan. Each span's start and end are read
            // at the moment it is deleted.
            for (span in builder.getSpans(0, builder.length, RemovedTextSpan::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces, then trim spaces at the ends and around line breaks.
            var index = 0
            // When a space is found, the spaces that follow it are deleted. For example, "a   b"
            // has start 2 and end 4 at index 1, so delete(1, 3) leaves "a b".
            while (index < builder.length) {
                if (builder[index] == ' ') {
                    val start = index + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val count = end - start
                    if (count > 0) {
                        builder.delete(index, count + index)
                    }
                }
                index++
            }
            // After collapsing, at most one leading space can remain.
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            index = 0
            // Removes a space that directly follows a line break, so "x\n y" becomes "x\ny".
            while (index < builder.length - 1) {
                if (builder[index] == '\n') {
                    val next = index + 1
                    if (builder[next] == ' ') {
                        builder.delete(next, index + 2)
                    }
                }
                index++
            }
            // Only one trailing space can remain after collapsing, so a single delete is enough.
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            index = 0
            // Removes a space that directly precedes a line break, so "x \ny" becomes "x\ny".
            while (index < builder.length - 1) {
                if (builder[index] == ' ') {
                    val next = index + 1
                    if (builder[next] == '\n') {
                        builder.delete(index, next)
                    }
                }
                index++
            }
            // Drops only one trailing line break.
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // The cue's layout is taken from its region; the builder's size comes from the
            // region's width.
            value.line = region.line
            value.lineType = region.lineType
            value.lineAnchor = region.lineAnchor
            value.position = region.position
            value.size = region.width
            value.textSize = region.textSize
            value.textSizeType = region.textSizeType
            value.verticalType = region.verticalType
            cues.add(value.build())
        }
        return cues
    }

    fun getEventTimeCount(): Int {
        return (items as LongArray).size
    }

}

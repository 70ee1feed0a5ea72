/*
 * Keeps an append-only sequence in a chain of five-slot arrays, where slots 0 to 3 hold values and
 * slot 4 links to the next array. primary stays on the first array and secondary on the last, so
 * add writes only at the tail while containsMatch walks from the head. index counts the values
 * already in the tail array and decides when add must link a new one.
 */
package unnamed

import com.google.android.exoplayer2.extractor.ts.TsUtil
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.util.Xml

import com.github.mikephil.charting.data.DataSet.Rounding
import com.github.mikephil.charting.data.Entry
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.common.collect.ImmutableSet
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.adapters.MessageAdapter
import com.bellezo.app.fragments.insights.FamilyInsightFragment
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.insights.FamilyInsightWDSModel
import com.bellezo.app.framework.insights.FamilyInsightWDSSelectedModel
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.chart.FamilyWDSChart
import okhttp3.Protocol

import io.reactivex.internal.util.NotificationLite

import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.net.ProtocolException
import java.util.ArrayList
import java.util.HashMap
import java.util.logging.Level
import java.util.logging.Logger


import org.xmlpull.v1.XmlPullParserException

/**
 * RxJava's append-only chunked list (AdapterHolder kind 4), moved from AdapterHolder.
 */
class AppendOnlyLinkedArray {


    /**
     * Always 4 for this class; set once in the constructor.
     */
    val kind: Int

    var primary: Any? = null

    /**
     * Number of values in the tail array, from 0 to 4; 4 means the next add must start a new
     * array.
     */
    var index: Int = 0

    var secondary: Any? = null

    constructor() {
        this.kind = 4
        // both ends start at the same first chunk
        val container = arrayOfNulls<Any>(5)
        // Because both ends share one array, containsMatch sees values written through secondary
        // before any second array exists.
        this.primary = container
        this.secondary = container
    }

    fun containsMatch(observer: EventObserver): Boolean {
        // Hands each stored element, oldest first, to observer through NotificationLite.acceptFull
        // and returns true the first time that call does; a null slot ends the scan of its array.
        var node: Array<Any?>? = primary as Array<Any?>?
        while (node != null) {
            for (i in 0..3) {
                val nodeToSearch = node[i] ?: break
                if (NotificationLite.acceptFull(nodeToSearch, observer)) {
                    return true
                }
            }
            // slot 4 links to the next chunk
            node = (node as Array<Any?>)[4] as Array<Any?>?
        }

        return false
    }

    fun add(value: Any?) {
        var offset = index
        // Example: after four adds index is 4, so the fifth add links a new array, stores its
        // value at slot 0 and leaves index at 1.
        if (offset == 4) {
            // chunk is full: link a new one through its last slot
            val next = arrayOfNulls<Any>(5)
            (secondary as Array<Any?>)[4] = next
            secondary = next
            offset = 0
        }
        (secondary as Array<Any?>)[offset] = value
        offset++
        index = offset
    }
}

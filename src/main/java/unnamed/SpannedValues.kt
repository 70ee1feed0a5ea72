/*
 * Returns the value whose key is the last one not greater than a given version in a SparseArray.
 * It keeps a cursor between calls, so lookups for nearby versions move only a few steps. The
 * constructor leaves the array empty and the cursor at -1. valueAtOrBefore first walks the cursor
 * back while its key is too large, then forward while the next key still fits.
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
 * ExoPlayer's values keyed by the start of their span (AdapterHolder kind 18), moved from AdapterHolder.
 */
class SpannedValues {


    val kind: Int

    var primary: Any? = null

    /**
     * Cursor into primary that is reused across calls, so each lookup starts from where the
     * previous one stopped.
     */
    var index: Int = 0

    var secondary: Any? = null

    /**
     * The index of -1 means no cached position exists yet. valueAtOrBefore turns it into 0 on
     * first use.
     */
    constructor(secondary: StateOwner)
    {
        this.kind = 18
        this.primary = SparseArray<Any>()
        this.secondary = secondary
        this.index = -1
    }

    /**
     * Example: keys 0, 10 and 20 with the cursor at 2 and version 15. The first loop steps back to
     * 1 because 15 < 20. The second loop stops because 15 < 20. The result is the value at key 10.
     * A version below the first key still returns the value at index 0.
     */
    fun valueAtOrBefore(version: Int): Any? {
        if (index == -1) {
            index = 0
        }
        // The cast is unchecked, so a non-SparseArray in primary fails here with
        // ClassCastException.
        val values =
            primary as SparseArray<Any?>
        // move the cached position to the last key not greater than version
        while (index > 0 && version < values.keyAt(index)) {
            index = index - 1
        }
        // The loop stops at the last index, so a version past every key lands on the final entry.
        while (index < values.size()-1 && version >= values.keyAt(index + 1)) {
            index += 1
        }
        return values.valueAt(index)
    }
}

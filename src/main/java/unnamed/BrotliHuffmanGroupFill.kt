/*
 * Fills a tree group's offset table. For each slot of the group's secondary IntArray, it records
 * that entry's starting offset in the primary IntArray, then passes the group's index, the primary
 * array, that offset and the reader to org.brotli.dec.c.e. Offsets advance by a fixed 1080 per
 * entry, so the secondary array's length alone sets how many entries are filled.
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
 * Brotli decoder's fill of the Huffman tree group offsets (moved from AdapterHolder, its library-internal static).
 */
class BrotliHuffmanGroupFill {

    companion object {
        /**
         * JvmStatic lets Java callers invoke fillBlockOffsets as a static method; it keeps no
         * state, and the group and reader carry everything read and written.
         */
        @JvmStatic
        fun fillBlockOffsets(group: AdapterHolder, reader: org.brotli.dec.a) {
            // The entry count comes from the secondary array as already allocated; an empty array
            // makes no call and leaves both arrays untouched.
            val length = (group.secondary as IntArray).size
            // With three entries the secondary array ends as [0, 1080, 2160].
            var offset = 0
            for (i in 0 until length) {
                (group.secondary as IntArray)[i] = offset
                // Each entry's offset is stored before its call, and entries are visited in index
                // order with the same reader passed to every call.
                org.brotli.dec.c.e(group.index, group.primary as IntArray, offset, reader)
                // every tree gets a table slot of the same fixed size
                offset += 1080
            }
        }
    }
}

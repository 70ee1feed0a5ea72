/*
 * Wraps another StreamWriter so that its output goes through a LoggingSink built on the real sink
 * together with a Logger and an index. writeTo builds that wrapper, lets the wrapped writer write
 * into it, closes the wrapper's buffer and then flushes the real sink.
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
 * A StreamWriter that logs what it writes (AdapterHolder kind 12), moved from AdapterHolder.
 */
class LoggingStreamingContent : StreamWriter {


    /**
     * Always 12 for objects built by the shown constructor.
     */
    val kind: Int

    /**
     * Held as Any?, so the types are checked only when writeTo casts them; primary must stay a
     * StreamWriter and secondary a Logger, or writeTo throws ClassCastException.
     */
    var primary: Any? = null

    /**
     * Passed unchanged to each LoggingSink that writeTo creates.
     */
    var index: Int = 0

    var secondary: Any? = null

    constructor(primary: StreamWriter, secondary: Logger, index: Int) {
        this.kind = 12
        val level = Level.CONFIG
        this.primary = primary
        this.secondary = secondary
        this.index = index
    }

    @Throws(IOException::class)
    override fun writeTo(sink: OutputStream) {
        val level = Level.CONFIG
        val loggingStream: LoggingSink = LoggingSink(sink, (secondary as Logger), index)
        // Taken before the write so the finally block can close it even if the wrapped writer
        // throws.
        val buffer = loggingStream.buffer
        try {
            (primary as StreamWriter).writeTo(loggingStream)
        } finally {
            buffer.close()
        }
        // Runs only when the write succeeded; on an exception the buffer is still closed, but the
        // sink is not flushed and the exception propagates.
        sink.flush()
    }
}

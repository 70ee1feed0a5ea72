/*
 * Locates a seek target time for ExoPlayer's binary search seeker within the transport stream
 * bytes ahead of the input's position. It works from the program clock reference (PCR) of the PID
 * given in index. primary is the TimestampAdjuster that turns each PCR into the compared time.
 * secondary is a byte buffer reused across searches: seekTsPacket fills it by peeking, and
 * writeHeaderBytes empties it afterwards.
 */
package unnamed

import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ts.TsUtil
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.TimestampAdjuster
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
 * ExoPlayer's TS PCR timestamp search (library internal), moved out of AdapterHolder.
 */
class TsPcrTimestampSearcher(@JvmField val primary: Any?, @JvmField val secondary: Any?, @JvmField val index: Int) : TimestampSearcher {

    override fun seekTsPacket(positionHolder: ExtractorInput, targetTimestampUs: Long): BinarySearchSeeker.TimestampSearchResult {
        val startPosition = positionHolder.position
        // Looks at most 112 800 bytes ahead, which is 600 packets of 188 bytes, or fewer when less
        // input remains.
        val bytesToSearch: Int = Math.min(112_800L, positionHolder.length - startPosition).toInt()
        val buffer = secondary as ParsableByteArray
        buffer.reset(bytesToSearch)
        positionHolder.peekFully(buffer.data, 0, bytesToSearch, false)
        val limit = buffer.limit()
        var endOfLastPacketPosition = -1L
        var startOfLastPacketPosition = -1L
        // -9223372036854775807 is ExoPlayer's unset-time value (C.TIME_UNSET). Here it means no
        // PCR has been seen yet, and readPcrFromPacket also returns it for packets without a PCR
        // on this PID.
        var lastPts = -9223372036854775807L
        while (buffer.bytesLeft() >= 188) {
            val data = buffer.data
            var packetStart = buffer.position
            // 71 (0x47) is the sync byte that starts every transport stream packet
            while (packetStart < limit && data[packetStart] != 71.toByte()) {
                packetStart++
            }
            // A packet starting at the found sync byte must fit inside the peeked bytes. A partial
            // packet, or no sync byte at all, ends the scan.
            val packetEnd = packetStart + 188
            if (packetEnd > limit) {
                break
            }
            val pcr = TsUtil.readPcrFromPacket(buffer, packetStart, index)
            if (pcr != -9223372036854775807L) {
                val pts = (primary as TimestampAdjuster).adjustTsTimestamp(pcr)
                // A first PCR already past the target means the target lies before this range.
                // Otherwise the previous PCR packet, which fell short, is the answer.
                if (pts > targetTimestampUs) {
                    return if (lastPts == -9223372036854775807L) {
                        BinarySearchSeeker.TimestampSearchResult.overestimatedResult(
                            pts,
                            startPosition
                        )
                    } else {
                        BinarySearchSeeker.TimestampSearchResult.targetFoundResult(
                            (startPosition + startOfLastPacketPosition)
                        )
                    }
                }
                lastPts = pts
                // Within 100 000 µs below the target counts as found. With target 5 000 000, a pts
                // of 4 950 000 returns at once, while 4 800 000 is kept and a later 5 200 000
                // returns that earlier packet.
                if (100000L + lastPts > targetTimestampUs) {
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(
                        (startPosition + packetStart)
                    )
                }
                startOfLastPacketPosition = packetStart.toLong()
            }
            buffer.setPosition(packetEnd)
            // Records the end of the last whole packet scanned, even one without a PCR. It becomes
            // the next start when every PCR fell short.
            endOfLastPacketPosition = packetEnd.toLong()
        }
        return if (lastPts != -9223372036854775807L)
            BinarySearchSeeker.TimestampSearchResult.underestimatedResult(
                lastPts,
                startPosition + endOfLastPacketPosition
            )
        else
            BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    /**
     * Starts with an empty buffer, which seekTsPacket sizes on each call.
     */
    constructor(index: Int, primary: TimestampAdjuster) : this(primary, ParsableByteArray(), index)

    /**
     * Drops the peeked bytes by pointing the buffer at an empty array, so they are not held
     * between searches.
     */
    override fun writeHeaderBytes()
    {
        val buffer = (secondary as ParsableByteArray)
        val empty = Util.EMPTY_BYTE_ARRAY
        buffer.reset(empty, empty.size)
    }
}

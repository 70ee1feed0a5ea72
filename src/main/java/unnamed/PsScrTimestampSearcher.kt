/*
 * Searches a window of an MPEG program stream for pack headers and reports where reading should
 * resume for a target time. seekInMpegStream peeks up to 20000 bytes into the ParsableByteArray
 * kept in value, then walks pack by pack. It reads each SCR, converts it with the
 * TimestampAdjuster held in owner and compares it with the target. appendPadding points the buffer
 * at an empty array between searches. Each result carries a type, a time and an absolute stream
 * position.
 */
package unnamed

import io.reactivex.disposables.Disposable

import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.util.Util

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId

import android.os.Handler
import android.util.Pair
import android.view.View

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.bellezo.app.eventbus.messages.NoonLightStatus
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SpeedAlertFragment
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe as TripAlertFragment
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.helper.Constant.EmergencyType
import com.bellezo.app.helper.MessageHelper

import io.reactivex.internal.disposables.DisposableHelper

import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.min

import okhttp3.ResponseBody

import org.json.JSONException

import velretor.com.blellibrary.ble.model.SOSApiModel
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import com.google.android.exoplayer2.util.ParsableByteArray

/**
 * ExoPlayer's MPEG-PS SCR timestamp searcher (search a window for pack headers, reset on seek
 * finish), kind 9 of PersonPropertyBuilder, moved out here; the library's own copy runs inside the
 * ExoPlayer jar.
 */
class PsScrTimestampSearcher : TimestampSearcher {

    @JvmField
    val kind: Int
    /**
     * The TimestampAdjuster set by the constructor; every SCR goes through it before being
     * compared with the target.
     */
    @JvmField
    var owner: Any? = null
    /**
     * One ParsableByteArray is reused by every search; reset sizes it to the window before each
     * peek.
     */
    @JvmField
    var value: Any? = null

    constructor(adjuster: TimestampAdjuster) {
        this.kind = 0x9
        owner = adjuster
        value = ParsableByteArray()
    }

    override fun seekInMpegStream(input: StreamInput, targetTime: Long): SeekSearchResult {
        val searchStart = input.position
        // The window is capped at 20000 bytes or at what is left of the input, whichever is
        // smaller. For example, a position 5000 bytes before the end searches only those 5000
        // bytes.
        val bytesToSearch = min(20000L, input.length - searchStart).toInt()
        val reader = value as ParsableByteArray
        reader.reset(bytesToSearch)
        // Peeking fills the buffer without advancing the input, so every result position is
        // computed as searchStart plus an offset into the buffer.
        input.peekFully(reader.data, 0, bytesToSearch, false)
        var endOfLastPack = -1
        var lastScrPosition = -1
        // -9223372036854775807L stands for "no SCR seen yet". It is the same value that
        // readScrValue's result is checked against below.
        var lastScrTime: Long = -9223372036854775807L
        // MPEG program stream start codes: 442 pack header, 443 system header, 441 program end
        while (reader.bytesLeft() >= 4) {
            // The scan moves one byte at a time until the four bytes at the current position read
            // as the pack start code.
            if (ByteUtils.readIntAt(reader.position, reader.data) != 442) {
                reader.skipBytes(1)
                continue
            }
            reader.skipBytes(4)
            val scr = PackHeaderReader.readScrValue(reader)
            if (scr != -9223372036854775807L) {
                val adjusted = (owner as TimestampAdjuster).adjustTsTimestamp(scr)
                if (adjusted > targetTime) {
                    // If the very first SCR overshoots, the result is type -1 with that time at
                    // the window's start. A later overshoot gives type 0 at the previous SCR's
                    // position, whose time was not past the target.
                    return if (lastScrTime == -9223372036854775807L) SeekSearchResult(-1, adjusted, searchStart) else SeekSearchResult(0, -9223372036854775807L, searchStart + lastScrPosition)
                } else if (adjusted + 100000L > targetTime) {
                    // An SCR less than 100000 below the target counts as close enough, giving type
                    // 0 at the current buffer position.
                    return SeekSearchResult(0, -9223372036854775807L, searchStart + reader.position)
                }
                lastScrPosition = reader.position
                lastScrTime = adjusted
            }
            val packLimit = reader.limit()
            run packSkip@{
                // Each truncated case jumps to the limit, which leaves fewer than 4 bytes, so the
                // outer loop ends after endOfLastPack is recorded.
                if (reader.bytesLeft() < 10) {
                    reader.setPosition(packLimit)
                } else {
                    reader.skipBytes(9)
                    // Nine more pack header bytes are skipped, and only the low three bits of the
                    // next byte give the stuffing length, so at most 7 stuffing bytes are skipped.
                    val stuffingLength = reader.readUnsignedByte() and 7
                    if (reader.bytesLeft() < stuffingLength) {
                        reader.setPosition(packLimit)
                    } else {
                        reader.skipBytes(stuffingLength)
                        if (reader.bytesLeft() < 4) {
                            reader.setPosition(packLimit)
                        } else {
                            // An optional system header is skipped whole, using its two-byte
                            // length field.
                            if (ByteUtils.readIntAt(reader.position, reader.data) == 443) {
                                reader.skipBytes(4)
                                val headerLength = reader.readUnsignedShort()
                                if (reader.bytesLeft() < headerLength) {
                                    reader.setPosition(packLimit)
                                    return@packSkip
                                }
                                reader.skipBytes(headerLength)
                            }
                            while (reader.bytesLeft() >= 4) {
                                val nextCode = ByteUtils.readIntAt(reader.position, reader.data)
                                // Packets are skipped while the next word's top three bytes read
                                // as 1 (ushr 8 == 1). Skipping stops at another pack header, at
                                // the program end code, or at any word without that prefix.
                                if (nextCode == 442 || nextCode == 441 || nextCode ushr 8 != 1) {
                                    break
                                }
                                reader.skipBytes(4)
                                if (reader.bytesLeft() < 2) {
                                    reader.setPosition(packLimit)
                                    break
                                }
                                val packetLength = reader.readUnsignedShort()
                                // The position is clamped to the limit, so a packet length running
                                // past the window leaves the reader at the limit instead of beyond
                                // it.
                                reader.setPosition(min(reader.limit(), reader.position + packetLength))
                            }
                        }
                    }
                }
            }
            // Records where this pack ends, so a type -2 result can point the next search just
            // after the last complete pack.
            endOfLastPack = reader.position
        }
        // If every SCR fell below the target window, the result is type -2 with the last SCR time
        // and the end of the last pack. With no SCR at all it is NOT_FOUND.
        return if (lastScrTime != -9223372036854775807L) SeekSearchResult(-2, lastScrTime, searchStart + endOfLastPack) else SeekSearchResult.NOT_FOUND
    }

    override fun appendPadding() {
        // Swaps in an empty array, dropping the bytes peeked by the last search; the next search's
        // reset sizes the buffer again.
        val bytes: ByteArray = Util.EMPTY_BYTE_ARRAY
        val reader = value as ParsableByteArray
        reader.reset(bytes, bytes.size)
    }
}

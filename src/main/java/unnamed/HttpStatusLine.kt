/*
 * Parses and prints an HTTP response status line. parseStatusLine checks for an "HTTP/1.0",
 * "HTTP/1.1" or "ICY" prefix, a three-digit code and an optional space-separated message, and
 * throws ProtocolException on any mismatch. The result is an instance of kind 20 with the protocol
 * in primary, the code in index and the message in secondary. toString rebuilds the line from
 * these fields only when kind is 20.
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
 * okhttp's HTTP status line (AdapterHolder kind 20), moved from AdapterHolder.
 */
class HttpStatusLine {

    companion object {
        @JvmStatic
        fun parseStatusLine(str: String): HttpStatusLine {
            val protocol: Protocol
            val codeStart: Int
            if (str.startsWith("HTTP/1.")) {
                // A line of eight characters or fewer, or one without a space right after the
                // version, is rejected.
                if (str.length < 9 || str.get(8) != ' ') { // "HTTP/1.x".length() == 8
                    throw ProtocolException("Unexpected status line: $str")
                }
                // Subtracting the Char '0' from a Char gives an Int. '1' maps to HTTP_1_1, '0' to
                // HTTP_1_0, and any other digit such as '2' is rejected.
                val httpMinorVersion = str.get(7) - '0'
                codeStart = 9
                protocol = if (httpMinorVersion == 0) {
                    Protocol.HTTP_1_0
                } else if (httpMinorVersion == 1) {
                    Protocol.HTTP_1_1
                } else {
                    throw ProtocolException("Unexpected status line: $str")
                }
            } else if (str.startsWith("ICY ")) { // "ICY " is also acceptable as HTTP/1.0
                protocol = Protocol.HTTP_1_0
                // For ICY the code begins right after the four-character prefix.
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: $str")
            }

            // Fewer than three characters after the prefix, as in "HTTP/1.1 20", cannot hold a
            // code.
            if (str.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $str")
            }
            val code: Int
            try {
                // Non-numeric characters make toInt throw, and the error is reported as a
                // ProtocolException.
                code = str.substring(codeStart, codeStart + 3).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $str")
            }

            var message = ""
            // Example: in "HTTP/1.1 200 OK" the code is "200" at indexes 9 to 11, index 12 is a
            // space, and the message is "OK". For "HTTP/1.1 200" nothing follows the code, so the
            // message stays "".
            if (str.length > codeStart + 3) {
                if (str.get(codeStart + 3) != ' ') {
                    throw ProtocolException("Unexpected status line: $str") // Missing space between the code and the message.
                }
                message = str.substring(codeStart + 4)
            }
            // Kind 20 selects the status-line branch of toString.
            return HttpStatusLine(protocol, code, message, 20)
        }
    }


    /**
     * Chooses how toString renders. Only 20 has its own output.
     */
    val kind: Int

    /**
     * The parsed Protocol.
     */
    var primary: Any? = null

    /**
     * The numeric status code.
     */
    var index: Int = 0

    /**
     * The reason message, which parseStatusLine always sets, possibly to "".
     */
    var secondary: Any? = null

    constructor(primary: Any?, index: Int, secondary: Serializable?, kind: Int)
    {
        this.kind = kind
        this.primary = primary
        this.index = index
        this.secondary = secondary
    }

    override fun toString(): String {
        when(kind) {
        20-> {
            val builder = StringBuilder()
            // Any protocol other than HTTP_1_0 prints as HTTP/1.1, which covers both values
            // parseStatusLine produces.
            builder.append(if (primary === Protocol.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
                .append(' ').append(index)
            if (secondary != null) {
                builder.append(' ').append(secondary as String)
            }
            return builder.toString()
        }
            else->{
                // Any other kind falls back to the default Any representation.
                return super.toString()
            }
        }
    }
}

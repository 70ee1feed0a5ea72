/*
 * Builds RTSP requests for one RtspSession and sends them, numbering each with a CSeq taken from
 * index. buildRequest adds an Authorization header when the session holds auth info, then the
 * caller's extra headers. handleResponse records the request in the session's pendingRequests
 * under its CSeq, serializes it, sends it over the session's message channel and keeps it in
 * primary. resendWithHeaders rebuilds the request held in primary with a fresh CSeq and sends it
 * again, so a request must have been sent before it is called.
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
 * ExoPlayer RTSP request building and sending (library internal), moved out of AdapterHolder (kind 16).
 */
class RtspMessageSender {

    /**
     * Set to 16 by the only constructor and never changed.
     */
    @JvmField
    val kind: Int
    /**
     * The last request passed to handleResponse, read back by resendWithHeaders; null until the
     * first send.
     */
    @JvmField
    var primary: Any? = null
    /**
     * The next CSeq: it starts at 0 and goes up by one for each built request.
     */
    @JvmField
    var index: Int = 0
    /**
     * The RtspSession given to the constructor, cast back on each use.
     */
    @JvmField
    var secondary: Any? = null

    constructor(secondary: RtspSession) {
        this.kind = 16
        this.secondary = secondary
    }

    fun resendWithHeaders() {
        // Throws if nothing has been sent yet.
        Assertions.checkNotNull(primary)
        val headers = (primary as RtspRequestMessage).headers.values
        val extraHeaders = HashMap<String, String>()
        // the standard headers are filled in again when the request is rebuilt
        for (headerName in headers.d.keys as ImmutableSet<String>) {
            // The comparisons are case-sensitive, so a header spelled differently, such as "cseq",
            // would be copied as an extra header.
            if (!headerName.equals("CSeq") && !headerName.equals("User-Agent") && !headerName.equals(
                    "Session"
                ) && !headerName.equals("Authorization")
            ) {
                // Only the last value of each header name is carried over.
                extraHeaders.put(headerName, IterableHelper.lastOf(headers.e(headerName)) as String)
            }
        }
        val last = primary as RtspRequestMessage
        // The old method and uri are reused, but the current session id is used and the CSeq is
        // new because buildRequest takes it from index.
        val new: RtspRequestMessage = buildRequest(
            last.method,
            (secondary as RtspSession).sessionId,
            extraHeaders,
            last.uri
        )
        // handleResponse also stores this request in primary, so a later resend repeats it.
        handleResponse(new)
    }

    fun buildRequest(rtpChannel: Int, basicAuthentication: String?, extraHeaders: Map<*, *>, uri: Uri): RtspRequestMessage {
        val session = secondary as RtspSession
        val userAgent = session.userAgent
        // Post-increment: with index at 3, this request gets CSeq 3 and index becomes 4.
        val cSeq = index++
        val builder = SharedHelper(cSeq, userAgent, basicAuthentication)
        if (session.authInfo != null) {
            // Auth info without credentials throws here, before any header is added.
            Assertions.checkNotNull(session.credentials)
            try {
                val digestChallenge = session.authInfo
                val credentials = session.credentials
                val authorization = digestChallenge!!.getAuthorizationHeader(credentials, uri, rtpChannel)
                builder.addHeader("Authorization", authorization)
            } catch (exception: ParserException) {
                val error = RtspPlaybackException(exception)
                RtspSession.dispatchError(session, error)
            }
        }
        // Extra headers are added after Authorization. Each key and value must be a String, or the
        // cast throws.
        for (m in extraHeaders.entries) {
            builder.addHeader(m.key as String, m.value as String)
        }
        val request = MessageHeaders(builder)
        return RtspRequestMessage(uri, rtpChannel, request, "")
    }

    fun handleResponse(request: RtspRequestMessage) {
        // The CSeq header is read back as text and parsed, so a non-numeric value throws
        // NumberFormatException.
        val cSeq: Int = ((request.headers.get("CSeq")) as String).toInt()
        // A second request with a CSeq that is still pending fails here, before it is recorded or
        // sent.
        Assertions.checkState((secondary as RtspSession).pendingRequests.get(cSeq) == null)
        (secondary as RtspSession).pendingRequests.append(cSeq, request)
        val parseRtspMessage = RtspMessageFormat.serializeRequest(request)
        (secondary as RtspSession).messageChannel.send(parseRtspMessage)
        // primary changes only after send returns without throwing.
        primary = request
    }

}

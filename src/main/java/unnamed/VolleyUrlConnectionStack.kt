/*
 * Performs one blocking HTTP request per executeRequest call. It merges headers, opens an
 * HttpURLConnection, applies timeouts, the verb and any body, and wraps the answer in a Volley
 * HttpResponse. The companion helpers map Volley's numeric method to a verb, write the body, and
 * flatten the connection's header map into a Header list. When a response carries a body, its
 * connection stays open inside a UrlConnectionStream, which disconnects it on close; otherwise the
 * connection is disconnected before returning.
 */
package unnamed

import com.google.zxing.common.BitMatrix
import okio.ByteString.Companion.toByteString
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.HttpResponse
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

/**
 * Volley's HurlStack (one blocking HttpURLConnection request per call), moved verbatim out of
 * Action2; Volley's own copy runs inside its jar.
 */
class VolleyUrlConnectionStack {

    companion object {
        @JvmStatic
        @Throws(AuthFailureError::class, IOException::class) fun applyRequestMethod(
            connection: HttpURLConnection,
            request: Request<*>
        ) {
            // -1 becomes POST only when getPostBody is non-null. With a null body it leaves the
            // connection's default method. Any number outside -1 to 7 throws before anything is
            // sent.
            when (request.method) {
                -1 -> {
                    val postBody = request.postBody
                    if (postBody != null) {
                        connection.requestMethod = "POST"
                        writeRequestBody(connection, request, postBody)
                        return
                    }
                }
                0 -> {
                    connection.requestMethod = "GET"
                    return
                }
                // POST, PUT and PATCH set the verb even without a body, and only a non-null body
                // is written. GET, DELETE, HEAD, OPTIONS and TRACE never write one.
                1 -> {
                    connection.requestMethod = "POST"
                    val body = request.body
                    if (body != null) {
                        writeRequestBody(connection, request, body)
                        return
                    }
                }
                2 -> {
                    connection.requestMethod = "PUT"
                    val body = request.body
                    if (body != null) {
                        writeRequestBody(connection, request, body)
                        return
                    }
                }
                3 -> {
                    connection.requestMethod = "DELETE"
                    return
                }
                4 -> {
                    connection.requestMethod = "HEAD"
                    return
                }
                5 -> {
                    connection.requestMethod = "OPTIONS"
                    return
                }
                6 -> {
                    connection.requestMethod = "TRACE"
                    return
                }
                7 -> {
                    connection.requestMethod = "PATCH"
                    val body = request.body
                    if (body != null) {
                        writeRequestBody(connection, request, body)
                        return
                    }
                }
                else -> throw IllegalStateException("Unknown method type.")
            }
        }

        @JvmStatic
        @Throws(IOException::class) fun writeRequestBody(
            connection: HttpURLConnection,
            request: Request<*>,
            bytes: ByteArray
        ) {
            // A Content-Type already taken from the request headers is kept. executeRequest
            // therefore sets the headers before calling applyRequestMethod.
            connection.doOutput = true
            if (!connection.requestProperties.containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.bodyContentType)
            }
            val stream: OutputStream = DataOutputStream(connection.outputStream)
            stream.write(bytes)
            stream.close()
        }

        /**
         * Entries with a null key, which HttpURLConnection uses for the status line, are dropped.
         * Each value of a multi-valued header becomes its own Header. Example: Set-Cookie with
         * values a and b gives two Headers.
         */
        @JvmStatic
        fun toHeaderList(headers: Map<String?, List<String>>): ArrayList<Header> {
            val result = ArrayList<Header>(headers.size)
            for ((key, list) in headers) {
                key?.let { nonNullKey ->
                    list.forEach { value ->
                        result.add(Header(nonNullKey, value))
                    }
                }
            }
            return result
        }
    }

    @Throws(AuthFailureError::class, IOException::class)
    fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        val url = request.url
        // The request's headers go in last, so on a shared name they win. Example: additional
        // Accept=x and request Accept=y send y.
        val headers = HashMap<String, String>()
        headers.putAll(additionalHeaders)
        headers.putAll(request.headers)
        val parsedUrl = URL(url)
        val connection = parsedUrl.openConnection() as HttpURLConnection
        // The same timeout governs both connecting and each read.
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs = request.timeoutMs
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        var keepConnectionOpen = false
        connection.useCaches = false
        connection.doInput = true
        "https" == parsedUrl.protocol
        val response: HttpResponse
        try {
            for (name in headers.keys) {
                connection.setRequestProperty(name, headers[name])
            }
            applyRequestMethod(connection, request)
            // Reading responseCode sends the request and waits for the status. A value of -1 means
            // no valid status line was read.
            val responseCode = connection.responseCode
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // A body is expected unless the method is HEAD (4), the code is 1xx, or the code is
            // 204 or 304. Example: a 200 GET returns a stream with contentLength, while a 204
            // returns length -1 and no stream.
            if (request.method != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204
                && responseCode != 304
            ) {
                // The body stream still needs the connection, so it is not closed here.
                keepConnectionOpen = true
                // keepConnectionOpen is already true, so if UrlConnectionStream's constructor
                // throws after disconnecting, the catch block does not disconnect a second time.
                return HttpResponse(
                    responseCode, toHeaderList(connection.headerFields), connection.contentLength,
                    UrlConnectionStream(connection)
                )
            }
            response = HttpResponse(responseCode, toHeaderList(connection.headerFields), -1, null)
        } catch (e: Throwable) {
            if (!keepConnectionOpen) {
                connection.disconnect()
            }
            throw e
        }
        connection.disconnect()
        return response
    }
}

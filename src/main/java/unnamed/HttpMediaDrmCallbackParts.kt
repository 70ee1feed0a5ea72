/*
 * Fetches DRM license and provisioning responses over HTTP for ExoPlayer. The constructor stores a
 * DataSource.Factory in source, the default license URL in value, the force flag in closed and an
 * extra-header map in holder. getLicenseRequestData chooses the URL and headers, while
 * getProvisionRequestData builds its URL from the request. Both send through
 * executeLicenseRequest, which reads the whole response body, follows up to five 307/308 redirects
 * by hand and wraps any failure in MediaDrmCallbackException.
 */
package unnamed

import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.net.Uri
import android.opengl.Matrix
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.Util
import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.FirebaseMessaging
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * ExoPlayer HTTP DRM callback (library internal: license and provisioning requests), moved out of DrmSessionHolder.
 */
class HttpMediaDrmCallbackParts {

    /**
     * Set to 5 by the constructor.
     */
    var kind: Int = 0
    /**
     * The DataSource.Factory every request is made through.
     */
    var source: Any? = null
    /**
     * The default license URL. It may be null or empty unless closed is true.
     */
    var value: Any? = null
    /**
     * Extra license-request headers, read while synchronized on the map itself.
     */
    var holder: Any? = null
    /**
     * When true, the default URL in value is used even if the key request carries its own URL.
     */
    var closed = false

    constructor(defaultLicenseUrl: String?, forceDefaultLicenseUrl: Boolean, dataSourceFactory: DataSource.Factory) {
        kind = 5
        // The condition is false only when forcing is requested with a null or empty default URL.
        ViewFinder.checkArgument(!forceDefaultLicenseUrl || !TextUtils.isEmpty(defaultLicenseUrl))
        source = dataSourceFactory
        value = defaultLicenseUrl
        closed = forceDefaultLicenseUrl
        holder = HashMap<String, String>()
    }

    @Throws(MediaDrmCallbackException::class)
    fun getLicenseRequestData(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        // Example: if the request's URL is empty and value holds a URL, value is used. With closed
        // true, value wins even when the request's URL is set.
        var str: String? = request.licenseServerUrl
        if (closed || TextUtils.isEmpty(str)) {
            str = value as String?
        }
        // With no URL from either source, no request is sent. The exception carries an empty URI,
        // no headers, zero bytes read and the cause "No license URL".
        if (TextUtils.isEmpty(str)) {
            val options = emptyMap<String, String>()
            val uri = Uri.EMPTY
            ViewFinder.checkNotNull(uri, "The uri must be set.")
            throw MediaDrmCallbackException(
                DataSpec(uri, 1, null, options, 0L, -1L, null, 0),
                uri,
                ImmutableMap.of(),
                0L,
                IllegalStateException("No license URL")
            )
        }
        val headers = HashMap<String, String>()
        val contentType = when {
            C.PLAYREADY_UUID == uuid -> "text/xml"
            C.CLEARKEY_UUID == uuid -> "application/json"
            else -> "application/octet-stream"
        }
        headers["Content-Type"] = contentType
        if (C.PLAYREADY_UUID == uuid) {
            headers["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
        }
        // The map is copied while holding its lock. Its entries are added last, so a Content-Type
        // or SOAPAction key in it replaces the value set above.
        val map = holder as HashMap<String, String>
        synchronized(map) {
            headers.putAll(map)
        }
        // str was checked non-empty above, so the !! cannot fail here.
        return executeLicenseRequest(source as DataSource.Factory, str!!, request.data, headers)
    }

    @Throws(MediaDrmCallbackException::class)
    fun getProvisionRequestData(request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // The signed request bytes are decoded as UTF-8 and appended to the default URL as-is. No
        // body and no extra headers are sent.
        val url = request.defaultUrl + "&signedRequest=" + Util.fromUtf8Bytes(request.data)
        return executeLicenseRequest(source as DataSource.Factory, url, null, emptyMap<String, String>())
    }

        @JvmStatic
        @Throws(MediaDrmCallbackException::class)
        fun executeLicenseRequest(dataSource: DataSource.Factory, url: String, optionalData: ByteArray?, requestProperties: Map<String, String>): ByteArray {
            // Wrapping the upstream source lets the failure path report the last opened URI, the
            // response headers and the bytes read.
            val responseData = ForwardingDataSource(dataSource.createDataSource())
            val options = emptyMap<String, Any>()
            val uri = Uri.parse(url)
            ViewFinder.checkNotNull(uri, "The uri must be set.")
            var dataSpec = DataSpec(uri, 2, optionalData, requestProperties, 0L, -1L, null, 1)
            // Failures are reported against this first spec, even after redirects have changed
            // dataSpec.
            val originalDataSpec = dataSpec
            var manualRedirectCount = 0
            try {
                // Each pass opens the current spec. A full read returns the body, and a followed
                // redirect replaces dataSpec and loops again.
                while (true) {
                    val inputStream = DataSourceInputStream(responseData, dataSpec)
                    try {
                        val sdkLevel = Util.sdkLevel
                        // The body is copied in 4096-byte chunks until read returns -1.
                        val buffer = ByteArray(4096)
                        val bos = ByteArrayOutputStream()
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) {
                                return bos.toByteArray()
                            }
                            bos.write(buffer, 0, read)
                        }
                    } catch (e: HttpDataSource.InvalidResponseCodeException) {
                        // follow up to five 307/308 redirects by hand
                        var redirectUrl: String? = null
                        // The count is checked before the increment, so redirects are followed
                        // while it is 0 to 4. Any other code, a missing or empty Location header,
                        // or a sixth redirect rethrows the original error.
                        if ((e.responseCode == 307 || e.responseCode == 308) && manualRedirectCount < 5) {
                            val headerFields = e.headerFields
                            if (headerFields != null) {
                                val locations = headerFields["Location"]
                                if (locations != null && !locations.isEmpty()) {
                                    redirectUrl = locations[0]
                                }
                            }
                        }
                        if (redirectUrl == null) {
                            throw e
                        }
                        ++manualRedirectCount
                        val specBuilder = dataSpec.buildUpon()
                        specBuilder.uri = Uri.parse(redirectUrl)
                        ViewFinder.checkNotNull(specBuilder.uri, "The uri must be set.")
                        // Only the URI changes. The method, body, headers, position, length, key
                        // and flags are carried over, so the same body is sent to the new
                        // location.
                        dataSpec = DataSpec(
                            specBuilder.uri as Uri,
                            specBuilder.httpMethod,
                            specBuilder.body as ByteArray?,
                            specBuilder.headers as Map<String, String>,
                            specBuilder.position,
                            specBuilder.length,
                            specBuilder.key as String?,
                            specBuilder.flags
                        )
                    } finally {
                        // Runs on every path, including the return and the rethrow.
                        Util.closeQuietly(inputStream)
                    }
                }
            } catch (e: Exception) {
                // Every exception is wrapped, including a rethrown response-code error. If no URI
                // was ever opened, requireNonNull throws instead of this exception being built.
                throw MediaDrmCallbackException(
                    originalDataSpec,
                    Objects.requireNonNull(responseData.lastOpenedUri),
                    responseData.upstream.getResponseHeaders(),
                    responseData.bytesRead,
                    e
                )
            }
        }

}

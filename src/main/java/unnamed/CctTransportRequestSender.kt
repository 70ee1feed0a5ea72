/*
 * Sends one batch of events to a transport backend as a gzip-compressed JSON POST and turns the
 * outcome into a TransportResponse holding a status, an optional redirect URL and a wait time. The
 * target must be a FirebaseImpl, which supplies the read timeout and the encoder config used to
 * write the body. sendRequest opens the connection, sets headers and streams the encoded
 * EventContext. It then reads the status: redirects return their Location, other non-200 codes
 * return bare, and a 200 body is parsed for the next request delay. Failures while writing are
 * mapped to 500 or 400, but an IOException while reading the reply propagates to the caller.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.encoders.EncodingException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.membership.ActSubscription
import com.bellezo.app.activities.onboarding.ActFeatureExplanation
import com.bellezo.app.activities.onboarding.ActOnBoardingSetupDone
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.onboarding.buddyflow.ActRequestSubscriptionSharing
import com.bellezo.app.activities.onboarding.paymentflow.ActShareMemberScreen
import com.bellezo.app.activities.schema.ActHelpShiftDeepLink
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.activities.sos.ActSosButton
import com.bellezo.app.activities.trip.ActMyPark
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.customview.CustomImageView
import com.bellezo.app.framework.AddPlanMember
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.buddylocationpermission.BuddyLocationPermissionClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.reportedspeedlimitdata.ReportedSpeedLimitResponse
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import ods.Ods
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import com.google.android.datatransport.runtime.logging.Logging

/**
 * Datatransport's CCT backend request send (library internal), moved out of DialogCallback.
 */
class CctTransportRequestSender(val target: Any) {

    // Posts the gzipped JSON batch; connection failures map to 500, encoding and write failures to 400.
    @Throws(IOException::class)
    fun sendRequest(request2: HttpRequest): TransportResponse {
        // A target of any other type throws ClassCastException before a connection is opened.
        val sdk: FirebaseImpl = target as FirebaseImpl
        // request2.url must be a URL and request2.body an EventContext, or these casts throw.
        val requestUrl = request2.url as URL
        if (Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", requestUrl)
        }
        // openConnection only creates the connection object. The socket opens when the output
        // stream is first requested inside the try, which is why connect and host failures are
        // caught there.
        val conn = requestUrl.openConnection() as HttpURLConnection
        // Connecting is capped at 30 seconds, while the read timeout comes from the target's
        // configuration.
        conn.connectTimeout = 30000
        // In milliseconds, as HttpURLConnection expects; a value of zero means no read timeout at
        // all.
        conn.readTimeout = sdk.readTimeout
        // Required before getOutputStream may be called to send the request body.
        conn.doOutput = true
        // Redirects are not followed here. A 301, 302 or 307 comes back to the caller with its
        // Location URL.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // Declares the body as gzip, matching the GZIPOutputStream below. Accept-Encoding only
        // invites a compressed reply, so the 200 branch checks which one actually came back.
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")

        // The key header is added only when the request carries one. A null key sends no header at
        // all.
        val apiKey = request2.apiKey as String?
        if (apiKey != null) {
            // Sent as a plain request header alongside the body.
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Send failures never throw out of this method; each is turned into a TransportResponse
        // with no redirect URL and zero wait.
        try {
            // The inner use closes the gzip stream, which writes the compressed trailer and closes
            // the connection's output beneath it. The outer use then closes that same output.
            conn.outputStream.use { output ->
                GZIPOutputStream(output).use { gzippedOutput ->
                    val bundleEncoder = sdk.encoder
                    val eventContext = request2.body as EventContext

                    val writer = BufferedWriter(OutputStreamWriter(gzippedOutput))
                    val config = bundleEncoder.config as EncoderConfig

                    // The JSON shape follows the object encoders, value encoders, fallback encoder
                    // and null-value flag taken from the target's encoder config.
                    val zs = JsonEventWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)

                    zs.add(eventContext)
                    zs.finish()
                    // The writer is never closed, so this flush is what moves buffered JSON into
                    // the gzip stream before `use` closes it and writes the trailer. Without it
                    // the body could arrive truncated.
                    zs.jsonWriter.flush()
                }
            }
        } catch (socketException: ConnectException) {
            // Caught ahead of the general IOException clause because it is a subclass of
            // IOException; a refused connection therefore maps to 500, not 400.
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            return TransportResponse(500, null, 0L)
        } catch (unknownHostException: UnknownHostException) {
            // A host that cannot be resolved is also reported as 500 with no URL and zero wait.
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            return TransportResponse(500, null, 0L)
        } catch (jsonIOException: EncodingException) {
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            // A body the encoders cannot serialise is reported as 400.
            return TransportResponse(400, null, 0L)
        } catch (ioException: IOException) {
            Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 6)
            // Any other failure while writing the body, such as a stream broken mid-write, is
            // reported as 400.
            return TransportResponse(400, null, 0L)
        }

        // Blocks until the server replies. An IOException thrown here is outside the try and
        // leaves the method instead of becoming a TransportResponse.
        val responseCode = conn.responseCode
        if (Log.isLoggable("TRuntime.".plus("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        // Logged before the status branch, so the reply's encoding is recorded for error and
        // redirect statuses too; either header may be absent.
        Logging.d("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
        Logging.d("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))

        // If the Location header is absent, URL(null) throws MalformedURLException, which
        // propagates as an IOException.
        return if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val url = conn.getHeaderField("Location")
            // Only these three codes produce a non-null URL, and they always pair it with zero
            // wait.
            TransportResponse(responseCode, URL(url),
                0L)
        } else if (responseCode != 200) {
            // Every other status, including other 2xx codes such as 204, returns here without
            // reading the body.
            TransportResponse(responseCode, null, 0L)
        } else {
            conn.inputStream.use { inputStream ->
                val stream = if ("gzip" == conn.getHeaderField("Content-Encoding"))
                    // GZIPInputStream reads the gzip header at construction, so a body marked gzip
                    // but not compressed throws ZipException, an IOException, from this point.
                    GZIPInputStream(inputStream)
                else
                    inputStream
                stream.use {
                    // The server's nextRequestMillis becomes the wait in the response. Non-200
                    // results at 433 always carry zero.
                    val waitMillis = ResponseParser.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                    // Reached only for status 200, so a successful send always carries a null URL
                    // together with the parsed wait.
                    TransportResponse(responseCode, null, waitMillis)
                }
            }
        }
    }

}

/*
 * Maps a media Format's sample MIME type to an ExoPlayer metadata decoder. isMetadataMimeType
 * reports whether the format's type is one of the handled ones, and createDecoder builds a new
 * decoder for that type. Both methods use exact, case-sensitive string equality on sampleMimeType,
 * so a type such as "Application/ID3" is treated as unsupported. createDecoder keeps no state
 * between calls and returns a new decoder object each time.
 */
package unnamed

import com.google.zxing.common.BitMatrix
import okio.ByteString.Companion.toByteString
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder
import com.google.android.exoplayer2.metadata.icy.IcyDecoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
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
 * ExoPlayer's default metadata decoder factory (supported MIME types and the decoder for each),
 * moved out of Action2 here; the library's own copy runs inside the ExoPlayer jar.
 */
class MetadataDecoderFactoryImpl {

    /**
     * This must list the same five MIME types that createDecoder handles, so a type that passes
     * this check never makes createDecoder throw.
     */
    fun isMetadataMimeType(format: Format) =
        "application/id3" == format.sampleMimeType
                || "application/x-emsg" == format.sampleMimeType
                || "application/x-scte35" == format.sampleMimeType
                || "application/x-icy" == format.sampleMimeType
                || "application/vnd.dvb.ait" == format.sampleMimeType

    /**
     * Throws for every MIME type that isMetadataMimeType rejects.
     */
    fun createDecoder(format: Format): MetadataDecoder {
        // A null sampleMimeType matches no branch and falls to the else, so the exception message
        // ends in "null". Any type that differs from these five literals, even only by case, also
        // lands there. Only the id3 branch passes an argument to its decoder, and that argument is
        // null.
        return when (format.sampleMimeType) {
            "application/x-emsg" -> EventMessageDecoder()
            "application/id3" -> Id3Decoder(null)
            "application/x-scte35" -> SpliceInfoDecoder()
            "application/vnd.dvb.ait" -> AppInfoTableDecoder()
            "application/x-icy" -> IcyDecoder()
            else -> throw IllegalArgumentException(
                "Attempted to create decoder for unsupported MIME type: " + format.sampleMimeType
            )
        }
    }
}

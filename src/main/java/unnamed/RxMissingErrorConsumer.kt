/*
 * Consumer for a stream that has no error handler of its own. Each value it receives is cast to
 * Throwable, wrapped in RxJava's OnErrorNotImplementedException and passed to
 * GeoUtils.onUnhandledError, so an error with nowhere else to go still reaches one central place.
 */
package unnamed

import com.google.zxing.common.BitMatrix
import okio.ByteString.Companion.toByteString
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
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
import io.reactivex.functions.Consumer

/**
 * RxJava's missing-onError consumer (wraps the error in OnErrorNotImplementedException for the\nglobal handler), moved verbatim out of Action2; RxJava's own copy runs inside its jar.
 */
class RxMissingErrorConsumer(val type: Int) : Consumer<Any?> {

    /**
     * The argument must be a Throwable. Anything else fails the cast with ClassCastException
     * before it reaches the handler.
     */
    override fun accept(o: Any?) {
        // The wrapper carries the original throwable as its cause, so the handler can still reach
        // the real error. A null argument also fails here, because the cast is to the non-null
        // Throwable type.
        GeoUtils.onUnhandledError(OnErrorNotImplementedException(o as Throwable))
    }
}

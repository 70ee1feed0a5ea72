/*
 * Builds okio ByteString values from a byte array, a base64 string, a hex string or a String's
 * UTF-8 bytes. Each helper is a standalone static companion function. decodeBase64 returns null on
 * bad input, while decodeHex throws on an odd length.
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

/**
 * okio's ByteString helpers (from bytes, base64, hex and UTF-8), moved verbatim out of Action2 (used\nby OkioBase64); okio's own copy runs inside its jar.
 */
class OkioByteStrings {

    companion object {
        @JvmStatic
        fun toByteString(bytes: ByteArray): ByteString {
            val length = bytes.size
            return bytes.toByteString(0, length)
        }

        @JvmStatic
        fun decodeBase64(encoded: String): ByteString? {
            val alphabet = Base2.STANDARD_ALPHABET
            // Ignore trailing padding and whitespace.
            var limit = encoded.length
            while (limit > 0) {
                val c = encoded[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // This is an upper bound of 6 bits per kept character, so a limit of 8 gives 6 bytes.
            // Whitespace inside the text is counted too, so the array can be longer than needed
            // and is trimmed at the end.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0

            var pos = 0
            while (pos < limit) {
                val c = encoded[pos]

                val bits: Int

                // Both the standard (+ /) and the URL-safe (- _) alphabets are accepted, and
                // whitespace is skipped. Any other character gives null, including an '=' that is
                // not part of the trailing run.
                when (c) {
                    in 'A'..'Z' -> bits = c.code - 'A'.code
                    in 'a'..'z' -> bits = c.code - 'a'.code + 26
                    in '0'..'9' -> bits = c.code - '0'.code + 52
                    '+', '-' -> bits = 62
                    '/', '_' -> bits = 63
                    '\n', '\r', ' ', '\t' -> {
                        pos++
                        continue
                    }
                    else -> return null
                }

                // Only the low 24 bits matter: after every fourth character they hold three whole
                // bytes, and older bits shift out of the Int without affecting them.
                word = (word shl 6) or bits

                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }

            // These are the characters left after the last full group of four. One leftover cannot
            // form a byte and gives null; 2 carry 12 bits (one byte); 3 carry 18 bits (two bytes).
            val lastWordChars = inCount % 4

            if (lastWordChars == 1) {
                return null
            } else if (lastWordChars == 2) {
                // word holds 12 bits here, and shifting left 12 then right 16 keeps the top 8 of
                // them. Example: 3 data characters plus one '=' give limit 3, an out size of 3*6/8
                // = 2, and two bytes from the 3-character branch below.
                out[outCount++] = (word shl 12 shr 16).toByte()
            } else if (lastWordChars == 3) {
                // Shifting the 18 bits up by 6 aligns them as a 24-bit group, so the two bytes
                // come out as in the full-group case.
                word = word shl 6
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
            }

            // If we sized our out byte array perfectly, we can return it directly.
            val result = if (outCount == out.size) {
                out
            } else {
                Arrays.copyOf(out, outCount)
            }
            return result.toByteString()
        }

        @JvmStatic
        fun decodeHex(hexBytes: String): ByteString {
            // Two hex characters make one byte, so an odd length is rejected before any digit is
            // read. A 6-character string gives a 3-byte result.
            if (hexBytes.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hexBytes")
            }

            val result = ByteArray(hexBytes.length / 2)
            for (i in result.indices) {
                // The even-index character is the high nibble, shifted by 4, and the next one is
                // the low nibble.
                val d1 = FloatArrayUtils.decodeHexDigit(hexBytes[i * 2]) shl 4
                val d2 = FloatArrayUtils.decodeHexDigit(hexBytes[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return result.toByteString()
        }

        /**
         * The returned ByteString holds the UTF-8 bytes of this string.
         */
        @JvmStatic
        @JvmName("encodeUtf8") fun String.encodeUtf8(): ByteString {
            val bytes = this.toByteArray(Charsets.UTF_8)
            val instance = bytes.toByteString()
            return instance
        }
    }
}

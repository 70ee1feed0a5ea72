/*
 * Reads image facts from the ByteBuffer in primary: c asks each parser in secondary for an
 * orientation, m decodes a Bitmap, and t hands the parsers and the buffer to a24.o for the image
 * type. Every method first passes primary through ja0.c. The three fields start null, so they must
 * be set before any call or the casts throw.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.work.impl.WorkDatabase_Impl
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.cryption.CryptHandler.EncryptionAlgorithm
import com.clevertap.android.sdk.db.DatabaseHelper
import com.clevertap.android.sdk.db.Table
import com.google.android.datatransport.Priority
import unnamed.TransportContext as e00
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog as AlertSettingDialog
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.AlertClass
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.io.use
import kotlin.text.toIntOrNull
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Glide's byte-buffer image reader (orientation, decode, image type from a ByteBuffer), moved out
 * of ApiRequest here; the library's own copy runs inside the Glide jar.
 */
class GlideByteBufferImageReader(@JvmField val kind: Int) {
    @JvmField var primary: Any? = null
    /**
     * c tries the parsers in list order, so an earlier parser's answer wins over a later one.
     */
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    @Throws(IOException::class)
    fun c(): Int {
        // When this is null, c returns -1 without calling any parser. The cast of tertiary to k13
        // still comes before that check, so tertiary must be set even then.
        val buffer = ja0.c(this.primary as ByteBuffer)
        val arrayPool = this.tertiary as k13
        if (buffer != null) {
            @Suppress("UNCHECKED_CAST")
            val parsers = this.secondary as ArrayList<ek2>
            for (i in 0 until parsers.size) {
                val parser = parsers[i]
                // finally rewinds the buffer even when b throws, and the exception then leaves c.
                // After a parser that read part of the buffer returns -1, the next parser still
                // starts at position 0.
                val orientation = try {
                    parser.b(buffer, arrayPool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                // The first result other than -1 wins; -1 means the buffer was null or no parser
                // recognised it.
                if (orientation != -1) {
                    return orientation
                }
            }
        }
        return -1
    }

    /**
     * Decodes from a stream built by ia0 with the caller's options; if decodeStream cannot decode
     * the data it returns null, which m passes back as is.
     */
    fun m(options: BitmapFactory.Options): Bitmap? {
        val resource = ja0.c(this.primary as ByteBuffer)
        return BitmapFactory.decodeStream(ia0(resource), null, options)
    }

    // Nothing to stop for a byte buffer source
    fun o() {}

    @Throws(IOException::class)
    fun t(): ImageType {
        val resource = ja0.c(this.primary as ByteBuffer)
        @Suppress("UNCHECKED_CAST")
        val parsers = this.secondary as ArrayList<ek2>
        // Unlike c, t neither checks the buffer for null nor rewinds it afterwards.
        return a24.o(parsers, resource)
    }
}

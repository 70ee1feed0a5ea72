/*
 * Turns a Drawable resource into a byte-array resource for Glide by choosing a path from the
 * drawable's runtime type. transcode casts primary, secondary and tertiary only on the branch that
 * uses them, so each must be set before a drawable of that kind arrives; for example, a
 * BitmapDrawable reads primary and secondary but never tertiary.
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
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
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
 * Glide's drawable transcoder (bitmap drawables through the bitmap transcoder, gif drawables
 * through the gif transcoder), moved out of ApiRequest here; the library's own copy runs inside
 * the Glide jar.
 */
class GlideDrawableBytesTranscoder(@JvmField val kind: Int) : ResourceTranscoder<Drawable, ByteArray> {
    /**
     * Read only on the BitmapDrawable branch, as the first argument to y60.d.
     */
    @JvmField var primary: Any? = null
    /**
     * Read only on the BitmapDrawable branch; its j receives the rebuilt drawable and the same
     * options.
     */
    @JvmField var secondary: Any? = null
    /**
     * Read only for an x72 drawable, and then given the original resource rather than the
     * unwrapped drawable.
     */
    @JvmField var tertiary: Any? = null

    override fun transcode(resource: Resource<Drawable>, options: Options): Resource<ByteArray>? {
        val drawable = (resource.get() as Drawable)
        // A bitmap is rewrapped through y60 before x9 handles it, an x72 goes to q72, and anything
        // else yields null.
        return if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // Only the bitmap is taken from the drawable, so the drawable's other settings are not
            // carried to y60.d, and the original resource is not passed on.
            val newDrawable = y60.d(this.primary as x60, bitmap)
            (this.secondary as x9).j(newDrawable, options)
        } else if (drawable is x72) {
            (this.tertiary as q72).j(resource, options)
        } else {
            // A drawable that is neither a BitmapDrawable nor an x72 gets no result, and its
            // resource is left untouched.
            null
        }
    }
}

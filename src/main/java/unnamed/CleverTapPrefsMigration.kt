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
 * CleverTap's shared-preferences migration, kind 21 of ApiRequest, moved out here; the library's
 * own copy runs inside the CleverTap jar.
 */
class CleverTapPrefsMigration(@JvmField val kind: Int) {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    constructor(oldSharedPreferences: SharedPreferences, newSharedPreferences: SharedPreferences, condition: u50) : this(21) {
        primary = oldSharedPreferences
        secondary = newSharedPreferences
        tertiary = condition
    }

    // Copies the string entries accepted by the condition into the new preferences, then clears the old ones
    fun migratePreferences() {
        // Non-string entries and strings the condition rejects are not copied, yet the old
        // preferences are still cleared. The editor goes to StorageHelper.persist before the old file is wiped.
        val oldPrefs = primary as SharedPreferences
        val all = oldPrefs.all
        val editor = (secondary as SharedPreferences).edit()
        for ((key, value) in all) {
            // The condition's result must be a Boolean, or the cast throws.
            if (value is String && (tertiary as u50).invoke(value) as Boolean) {
                editor.putString(key, value)
            }
        }
        StorageHelper.persist(editor)
        oldPrefs.edit().clear().apply()
    }
}

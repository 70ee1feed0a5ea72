/*
 * Holds a WorkDatabase_Impl and statement objects of type o03 built from it. deleteByKey binds a
 * single string or null argument at index 1 into the secondary statement and runs it, with calls
 * on the database placed before and around the run. The fields are untyped Any?, and only the
 * WorkDatabase_Impl constructor fills them. An instance made with just the primary constructor
 * leaves them null, so the casts in deleteByKey would throw.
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
 * WorkManager's delete-by-key statement on WorkDatabase, kind 0 of ApiRequest, moved out here;
 * the library's own copy runs inside the WorkManager jar.
 */
class WorkProgressDeleter(@JvmField val kind: Int) {
    /**
     * deleteByKey casts this back to WorkDatabase_Impl, so it must hold the database given to the
     * secondary constructor.
     */
    @JvmField var primary: Any? = null
    /**
     * This is the statement that deleteByKey acquires from, binds and runs. It is created from the
     * same database as primary.
     */
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    /**
     * This path always sets kind to 0 and fills the fields from the given database before any call
     * to deleteByKey can use them.
     */
    constructor(workDatabase: WorkDatabase_Impl) : this(0) {
        primary = workDatabase
        f10(workDatabase, 28)
        secondary = o03(workDatabase, 19)
        tertiary = o03(workDatabase, 20)
    }

    fun deleteByKey(str: String?) {
        val db = primary as WorkDatabase_Impl
        db.b()
        val statement = secondary as o03
        // The object returned by a() is the one that gets bound and run, and it is later passed to
        // statement.d in the finally block.
        val acquire = statement.a()
        // A null key takes the V path and a non-null key the g path, both at index 1.
        if (str == null) {
            acquire.V(1)
        } else {
            acquire.g(1, str)
        }
        // c runs after binding and outside the try, so the finally block covers only i and n. An
        // exception from b, a, V, g or c leaves the method before j or d is reached.
        db.c()
        // j and d sit in finally so they run even when i throws; n runs only after i succeeds.
        try {
            acquire.i()
            db.n()
        } finally {
            // On every path through the try, j runs before statement.d, and d receives the same
            // object that a() returned.
            db.j()
            statement.d(acquire)
        }
    }
}

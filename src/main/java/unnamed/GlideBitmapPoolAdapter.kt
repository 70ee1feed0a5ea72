/*
 * A bitmap allocator for Glide that keeps no pool: get and getDirty each create a new Bitmap, put
 * recycles the bitmap it is given at once, and clearMemory and trimMemory have nothing to release.
 * Nothing is shared between calls, so each get costs a fresh allocation.
 */
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import io.reactivex.disposables.Disposable
import android.graphics.Bitmap
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshNotificationCount
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executor

/**
 * Glide's no-op bitmap pool (library internal), moved out of RecordFactory.
 */
class GlideBitmapPoolAdapter(@JvmField val mode: Int) : ImageAllocator {

    /**
     * After put, the caller must not draw or read this bitmap, since recycle frees its pixel
     * memory.
     */
    override fun put(body: Bitmap) {
        // Nothing is pooled: bitmaps are recycled at once, and get and getDirty always allocate
        // new ones.
        body.recycle()
    }

    /**
     * Nothing is held, so there is nothing to clear.
     */
    override fun clearMemory() {}

    /**
     * Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0 or less, and
     * a very large size can raise OutOfMemoryError.
     */
    override fun getDirty(width: Int, height: Int, format: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, format)
    }

    /**
     * No pool exists, so trimming does nothing at any level.
     */
    override fun trimMemory(level: Int) {}

    /**
     * Same as getDirty: a new bitmap of the requested size and config, never a reused one.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

}

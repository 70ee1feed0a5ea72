/*
 * Runs one refresh pass for the InvalidationTracker held in target. run() holds the database's
 * read lock and opens a write transaction, and inside it invalidatedTableIds reads the ids of
 * tables flagged in room_table_modification_log and runs the tracker's cleanup statement. After
 * the lock is released, run() passes the id set to each observer's SetConsumer.
 * invalidatedTableIds is called only from run(), so the reading and the cleanup commit or roll
 * back together.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.location.LocationManager
import android.os.Handler
import android.os.Messenger
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.GridLayoutManager
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.picker.DatePicker
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.otomesssage.AudioMessageBottomSheet
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.concurrent.ScheduledExecutorService
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.proxy.BleProxy.TripType

/**
 * Room InvalidationTracker refresh (library internal), moved out of CancelableTask kind 23.
 */
class RoomInvalidationRefreshTask(@JvmField val target: Any) : Runnable {

    fun invalidatedTableIds(): Set<Int> {
        val tracker = target as InvalidationTracker
        val ids = buildSet {
            tracker.database.query(
                androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // Column 0 is the first column of the log row, read as the table id.
                    val tableId: Int = cursor.getInt(0)
                    add(tableId)
                }
            }
        }
        // The cleanup statement runs only when at least one id was found, so an empty pass writes
        // nothing.
        if (ids.isNotEmpty()) {
            // A missing cleanup statement throws IllegalStateException, which run() catches and
            // turns into an empty set, so no observer is told.
            if (tracker.cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            val statement =
                tracker.cleanupStatement ?: throw IllegalArgumentException("Required value was null.")
            statement.executeUpdateDelete()
        }
        return ids
    }

    override fun run() {
        val tracker = target as InvalidationTracker
        // The lock is taken before the checks, and the finally below releases it on every path,
        // including the early return.
        val lock = tracker.database.readWriteLock.readLock()
        lock.lock()
        val set: Set<Int> = try {
            // compareAndSet(true, false) claims the pending refresh, so only one run handles each
            // request, and a run that finds the flag already false does nothing. The pass is also
            // skipped while the writable database is already in a transaction.
            if (tracker.ensureInitialization() &&
                tracker.pendingRefresh.compareAndSet(true, false) &&
                !tracker.database.openHelper.writableDatabase.inTransaction()
            ) {
                val db = tracker.database.openHelper.writableDatabase
                db.beginTransaction()
                try {
                    val ids = invalidatedTableIds()
                    // If invalidatedTableIds throws, this line is skipped and endTransaction rolls
                    // back the cleanup.
                    db.setTransactionSuccessful()
                    ids
                } finally {
                    db.endTransaction()
                }
            } else {
                // Leaves without telling observers, because no refresh was claimed.
                return
            }
        } catch (ignored: IllegalStateException) {
            // Errors while reading the log count as nothing invalidated.
            emptySet()
        } catch (ignored: SQLiteException) {
            emptySet()
        } finally {
            lock.unlock()
        }
        if (set.isNotEmpty()) {
            // Observers are called after the read lock is released, while the code synchronizes on
            // the observers collection. For example, if rows flagged for ids 2 and 5 were read,
            // each SetConsumer receives {2, 5}.
            synchronized(tracker.observers) {
                val iterator = tracker.observers.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as Map.Entry<*, *>
                    (entry.value as SetConsumer).onTablesInvalidated(set)
                }
            }
        }
    }
}

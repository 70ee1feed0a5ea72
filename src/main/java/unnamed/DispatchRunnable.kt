/*
 * Runs one of several UI or housekeeping tasks, chosen by kind, casting target to the type that
 * task expects and reading value as its number. Kind 2 refreshes a trip list, kind 3 redraws one
 * meeting row, and kind 4 sets a permission status message. Any other kind treats target as a
 * context, may remove logger database files, and prunes old log entries.
 */
package unnamed

import android.content.ContextWrapper
import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase

class DispatchRunnable(private val target: Any, private val value: Int, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val removedCount = value
                val fragment = target as BuddyTripFragment
                try {
                    // Value is the number of rows removed from the top. The pending trips are set
                    // before the removal is announced, so value 3 reports rows 0 to 2 as removed.
                    fragment.tripAdapter!!.setTrips(fragment.pendingItems)
                    fragment.tripAdapter!!.notifyItemRangeRemoved(0, removedCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val fragment = target as CalendarReminderFragment
                try {
                    // Value is a row index. With an empty list, or an index at or past the end
                    // (index 5 with 5 meetings), nothing is redrawn.
                    if (fragment.meetings.isEmpty()) return
                    val itemCount = fragment.meetings.size
                    val index = value
                    if (index >= itemCount) return
                    // The recycled view pool is cleared before the change notice, so no pooled
                    // view is reused for the redrawn row.
                    fragment.recyclerView.getRecycledViewPool().clear()
                    fragment.meetingAdapter.notifyItemChanged(index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                val fragment = target as PermissionStatusFragment
                // A value of -1 means nothing needs fixing; any other value shows the prompt to
                // fix settings.
                if (value == -1) {
                    fragment.getStatusText().setText("Perfect Setup! 👍 SafeNest is all set for your safety needs.")
                } else {
                    fragment.getStatusText().setText("Activate Full Safety Features. Tap 'Fix Settings' for required services and access.")
                }
            }
            else -> {
                val context = target as ContextWrapper
                ContextWrapper(context).getFilesDir()
                val isDeleted = PrefsHelper.getBoolean("IS_LOG_DB_DELETED", false)
                val req = PrefsHelper.getString("USER_ID", "")
                // One-time removal of the logger database files for this user
                if ((if (req == null || req.isEmpty()) "0" else req) == "5986" && !isDeleted) {
                    for (element in listOf("LoggerData", "LoggerData-shm", "LoggerData-wal")) {
                        val file = context.getDatabasePath(element)
                        if (file != null && file.exists()) {
                            file.delete()
                        }
                    }
                    PrefsHelper.putBoolean("IS_LOG_DB_DELETED", true)
                }
                // Value is the number of days to keep. Value 7 moves the calendar back seven days,
                // and the cutoff becomes that date followed by 00:00:00:000.
                val i2 = -value
                val calender = Calendar.getInstance()
                calender.add(Calendar.DATE, i2)
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calender.getTime()) + " 00:00:00:000"
                // Removes logged entries older than the given number of days
                (DeleteAccountBinding.getInstance().first as LoggerDatabase?)?.loggerDao()?.deleteOverHourData(date)
            }
        }
    }
}

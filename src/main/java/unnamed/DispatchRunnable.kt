package unnamed

import android.content.ContextWrapper
import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Runs one of several actions chosen by kind; target is cast to a different type per kind, so a
 * mismatched pair fails with ClassCastException.
 */
class DispatchRunnable(private val target: Any, private val value: Int, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val controller = (target as PlayerHolder).getController()
                val i = value
                // The value is an audio focus change code: -3 and -2 are transient losses, -1 is a
                // permanent loss and 1 is a gain.
                when {
                    i == -3 || i == -2 -> {
                        // A transient loss pauses when it is not a duck-only loss, or when the
                        // configured focus type is 1. Otherwise the state becomes 3 and playback
                        // keeps going.
                        val loseFocusAndPause = i == -2 ||
                            controller.audioConfig?.focusType == 1
                        if (loseFocusAndPause) {
                            val session = controller.getSession()
                            if (session != null) {
                                val player = session.player
                                val playWhenReady = player.getPlayWhenReady()
                                // The second argument is 2 if the player wanted to play and 1
                                // otherwise, so the reported state keeps the current play intent.
                                player.updatePlayback(0, if (playWhenReady) 2 else 1, playWhenReady)
                            }
                            controller.setState(2)
                        } else {
                            controller.setState(3)
                        }
                    }
                    i == -1 -> {
                        val session = controller.getSession()
                        if (session != null) {
                            val player = session.player
                            val playWhenReady = player.getPlayWhenReady()
                            player.updatePlayback(-1, if (playWhenReady) 2 else 1, playWhenReady)
                        }
                        // A permanent loss reports -1 to the player and then releases the
                        // controller; no later focus code is expected to resume it.
                        controller.release()
                    }
                    i == 1 -> {
                        // The state is set before the player update so the session sees the gain
                        // state when it reacts.
                        controller.setState(1)
                        val session = controller.getSession()
                        if (session != null) {
                            val player = session.player
                            player.updatePlayback(1, 1, player.getPlayWhenReady())
                        }
                    }
                    else -> resumeLock()
                }
            }
            1 -> {
                (target as FragmentHost).getNavigator().navigateTo(value)
            }
            2 -> {
                // Here the value is how many rows were removed, counted from position 0.
                val removedCount = value
                val fragment = target as BuddyTripFragment
                try {
                    fragment.getTripAdapter().updateItems(fragment.getPendingItems())
                    // The adapter data is swapped first so the removal notice matches the new item
                    // count.
                    fragment.getTripAdapter().notifyItemRangeRemoved(0, removedCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val fragment = target as CalendarReminderFragment
                try {
                    if (fragment.meetings.isEmpty()) return
                    val itemCount = fragment.meetings.size
                    val index = value
                    // Skips stale indexes when the meetings list shrank before this ran.
                    if (index >= itemCount) return
                    // The recycled view pool is handled before the change notice so the changed
                    // row gets a fresh view.
                    fragment.recyclerView.getRecycledViewPool().clear()
                    fragment.meetingAdapter.notifyItemChanged(index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                val fragment = target as PermissionStatusFragment
                // A value of -1 means every required setting is in place.
                if (value == -1) {
                    fragment.getStatusText().setText("Perfect Setup! 👍 SafeNest is all set for your safety needs.")
                } else {
                    fragment.getStatusText().setText("Activate Full Safety Features. Tap 'Fix Settings' for required services and access.")
                }
            }
            5 -> {
                (target as IoUtils).process(value)
            }
            6 -> {
                val behaviour = target as SideSheetBehavior<*>
                val view = behaviour.p.get() as View?
                if (view != null) {
                    // Only acts while the sheet's view reference still resolves; a null view means
                    // no view is attached.
                    behaviour.y(view, value, false)
                }
            }
            else -> {
                val context = target as ContextWrapper
                ContextWrapper(context).getFilesDir()
                val isDeleted = PrefsHelper.getBoolean("IS_LOG_DB_DELETED", false)
                TripState2.DEFAULT_STATE
                val req = PrefsHelper.getString("USER_ID", "")
                // One-time removal of the logger database files for this user
                if ((if (req == null || req.isEmpty()) "0" else req) == "5986" && !isDeleted) {
                    // The -shm and -wal files are SQLite write-ahead log companions, so they are
                    // deleted together with the main file.
                    for (element in listOf("LoggerData", "LoggerData-shm", "LoggerData-wal")) {
                        val file = context.getDatabasePath(element)
                        if (file != null && file.exists()) {
                            file.delete()
                        }
                    }
                    // The flag is saved after the loop, so the deletion runs at most once per
                    // install.
                    PrefsHelper.putBoolean("IS_LOG_DB_DELETED", true)
                }
                // The value is a day count: 7 moves the calendar seven days back, and the date
                // string is midnight of that day in the form yyyy-MM-dd 00:00:00:000.
                val i2 = -value
                val calender = Calendar.getInstance()
                calender.add(Calendar.DATE, i2)
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calender.getTime()) + " 00:00:00:000"
                // Removes logged entries older than the given number of days
                DeleteAccountBinding.getInstance().getLoggerDb()?.getLoggerDao()?.deleteOverHourData(date)
            }
        }
    }
}

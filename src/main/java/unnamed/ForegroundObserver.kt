/*
 * Reacts to the app entering and leaving the foreground, as reported by a lifecycle owner. On
 * start it sets the foreground flags. For a signed-in user it also reconnects the socket, starts
 * foreground tasks, renews the session ids and runs several sync calls. It then asks any
 * subscribers to refresh and logs an analytics event. On stop it clears the same flags, keeps the
 * socket only during an active trip, and logs a background event.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshNotificationCount
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.helper.socket.SocketHelper
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents
import java.util.Calendar
import unnamed.CleverTapTracker as CleverTapHelper

class ForegroundObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        App.instance.clearedOnStart = false

        // Each flag is written both to preferences and to Durations, so readers of either one see
        // the same state.
        PrefsHelper.putBoolean("IS_FOREGROUND", true)

        Durations.isForeground = true
        PrefsHelper.putBoolean("IS_NEED_TO_OPEN_HELPSHIFT", true)
        Durations.isNeedToOpenHelpshift = true
        // An empty USER_ID, the default when none is stored, means no signed-in user, so the whole
        // session and sync block is skipped.
        var userId: String = PrefsHelper.getString("USER_ID", "")
        if (userId.isNotEmpty()) {
            if (App.instance != null) {
                App.updateSafetyChecklist()
                SocketHelper.getInstance().connectAsync()
                ForegroundTaskManager.getInstance().start(null)
                val sessionTimeMillis = PrefsHelper.getLong("ETA_SESSION_ID_TIME")

                // A stored time of 0 means no ETA session has started yet, so a fresh id is
                // created.
                if (sessionTimeMillis == 0L) {
                    PrefsHelper.putString("ETA_SESSION_ID", AppUtils.generateUuid())
                    PrefsHelper.putLong(
                        Calendar.getInstance().timeInMillis ,
                        "ETA_SESSION_ID_TIME"
                    )
                } else {
                    val createdAt = Calendar.getInstance().apply {
                        timeInMillis = sessionTimeMillis
                    }

                    // The ETA id lasts 10 minutes from the last stored time. If that time was
                    // 12:00, a return at 12:09 keeps the id and a return at 12:11 replaces it.
                    // Both branches reset the time to now, so each start extends the window.
                    createdAt.add(Calendar.MINUTE, 10)

                    val now = Calendar.getInstance()
                    if (now.timeInMillis > createdAt.timeInMillis) {
                        PrefsHelper.putString("ETA_SESSION_ID", AppUtils.generateUuid())
                        PrefsHelper.putLong(
                            Calendar.getInstance().timeInMillis ,
                            "ETA_SESSION_ID_TIME"
                        )
                    } else {
                        PrefsHelper.putLong(
                            Calendar.getInstance().timeInMillis ,
                            "ETA_SESSION_ID_TIME"
                        )
                    }
                }
                // Unlike the ETA id, SESSION_ID is replaced on every start.
                PrefsHelper.putString("SESSION_ID", AppUtils.generateUuid())

                App.instance.syncSafetyCheckStatus(null)
                App.instance.updateUserPlan(null, null)
                AppUtils.updateTripLocations()
                App.instance.saveSpotlightPreferences()

                AppUtils.dispatchHelperTask()
            }
        }

        // Ask subscribers to refresh trips and the notification count
        if (EventBusHelper.hasSubscriber(RefreshTripTrip::class.java)) {
            EventBusHelper.post(RefreshTripTrip())
        }
        if (EventBusHelper.hasSubscriber(
                RefreshNotificationCount::class.java
            )) {
            EventBusHelper.post(RefreshNotificationCount())
        }

        App.instance.postUnreadTripCount()

        val eventData: HashMap<String, Any?> = HashMap()

        CleverTapHelper.getInstance()?.pushEvent(
            CleverTapModule.USER, eventData,
            UserEvents.APP_FOREGROUND
        )
    }


    override fun onStop(owner: LifecycleOwner) {
        App.instance.clearedOnStop = false
        PrefsHelper.putBoolean("IS_FOREGROUND", false)
        Durations.isForeground = false
        PrefsHelper.putBoolean("IS_NEED_TO_OPEN_HELPSHIFT", false)
        Durations.isNeedToOpenHelpshift = false

        // While a trip is active the socket stays connected in the background.
        if (!TripController.isTripActive(App.instance)) {
            SocketHelper.getInstance().disconnect()
        }

        val eventData: HashMap<String, Any?> = HashMap()

        CleverTapHelper.getInstance()?.pushEvent(
            CleverTapModule.USER, eventData,
            UserEvents.APP_BACKGROUND
        )
    }
}

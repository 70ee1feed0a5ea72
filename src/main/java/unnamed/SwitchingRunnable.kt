/*
 * Runs one of three deferred actions chosen by switching_field, taking its inputs from primary,
 * secondary and flag. Code 0 builds a one-step intro spotlight for a buddy's drive score. Code 2
 * sends a prepared profile map to an analytics client. Code 3 records proxy notification setup and
 * sets or clears the Google Play services notification delegate. The secondary constructor only
 * reorders its arguments, and codes other than 0, 2 and 3 make run do nothing.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.framework.SpotlightModel

/** Runnable whose action is chosen by [switching_field]. */
class SwitchingRunnable(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val flag: Boolean,
    @JvmField val switching_field: Int
) : Runnable {

    /**
     * Takes flag before secondary, unlike the primary constructor, so callers choose a constructor
     * by argument position; both fill the same fields.
     */
    constructor(primary: Any?, flag: Boolean, secondary: Any?, switchingField: Int) :
            this(primary, secondary, flag, switchingField)

    override fun run() {
        when (switching_field) {
            0 -> {
                val actBuddyDriveScore = primary as ActBuddyDriveScore
                val list = ArrayList<SpotlightModel>()
                val spotlightModel = SpotlightModel()
                spotlightModel.view = actBuddyDriveScore.spotlightIntroView
                spotlightModel.title = SharedOutlines.appendAndBuild(
                    StringBuilder("Let\u2019s walk through "),
                    actBuddyDriveScore.buddyName,
                    "'s drive data"
                )
                spotlightModel.buttonTitle = "Ok"
                spotlightModel.isIntro = true
                spotlightModel.roundedRectangle = RoundedRectangle(0.0f, 0.0f, AppUtils.dpToPx(0.0f, actBuddyDriveScore), 0)
                list.add(spotlightModel)
                MultiTargetHandler.obtain().showSpotlight(
                    actBuddyDriveScore,
                    list,
                    BuddyUpdateCallback(actBuddyDriveScore, secondary as String, flag, 2)
                )
                return
            }
            2 -> {
                val objectHashMap = primary as HashMap<String, Any>
                val cleverTapTracker = secondary as CleverTapTracker
                objectHashMap["MSG-push"] = true
                objectHashMap["Gender"] = "Unknown"
                val timeZone = AppUtils.getTimeZone()
                objectHashMap["timezone"] = timeZone
                val personaId = PrefsHelper.getString("PERSONA_ID", "0")
                // The stored persona id defaults to "0", and the !! throws if getString still
                // returns null.
                objectHashMap["persona_id"] = personaId!!
                // flag picks the call: true sends the map through onUserLogin and false through
                // pushProfile; a null client drops the map without any error.
                if (flag) {
                    val client = cleverTapTracker.getCleverTapApi(App.instance)
                    if (client != null) {
                        client.onUserLogin(objectHashMap)
                    }
                } else {
                    val client = cleverTapTracker.getCleverTapApi(App.instance)
                    if (client != null) {
                        client.pushProfile(objectHashMap)
                    }
                }
                return
            }
            3 -> {
                val context = primary as Context
                val taskCompletionSource = secondary as TaskCompletionSource<Void?>
                try {
                    // Only a call from this app's own uid may change the notification proxy state.
                    if (Binder.getCallingUid() != context.applicationInfo.uid) {
                        context.packageName
                    } else {
                        // The proxy_notification_initialized flag is written before the delegate
                        // changes, and apply saves it asynchronously.
                        val edit: SharedPreferences.Editor = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                        edit.putBoolean("proxy_notification_initialized", true)
                        edit.apply()
                        val notificationManager = context.getSystemService(NotificationManager::class.java)
                        // When flag is true, notification posting is delegated to the Google Play
                        // services package; when false, the delegate is cleared only if that
                        // package currently holds it, so a delegate set to any other package is
                        // left in place.
                        if (flag) {
                            notificationManager.setNotificationDelegate("com.google.android.gms")
                        } else if ("com.google.android.gms" == notificationManager.notificationDelegate) {
                            notificationManager.setNotificationDelegate(null)
                        }
                    }
                } finally {
                    // The finally block completes the task even when the uid check fails or a call
                    // above throws, so whoever awaits it is always released; trySetResult does not
                    // throw if the task was already completed.
                    taskCompletionSource.trySetResult(null)
                }
                return
            }
        }
    }
}

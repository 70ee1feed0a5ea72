/*
 * Chooses the fragment's response to an emergency dispatch request from two states: whether the
 * SDK is ready and whether an alarm id is stored.
 */
package unnamed

import com.bellezo.app.R
import com.bellezo.app.activities.application.App

/**
 * Kind 0 of RefreshBuddyListTask, moved out: the emergency dispatch check of
 * EmergencyDispatchFragment (nothing in this build starts it).
 */
class EmergencyDispatchCheckTask(
    private val context: Any,
) : Runnable {

    override fun run() {
        when (0) {
            0 -> (context as EmergencyDispatchFragment).let { emergencyDispatchFragment ->
                if (!App.instance.isSdkReady && PrefsHelper.getString("NOONLIGHT_ALARM_ID", "").isNotEmpty()) {
                    // Taken when the SDK is not ready but an alarm id is stored, so the stored
                    // alarm is cancelled.
                    DashboardConsumer.cancelAlarm(MultiTypeHolder(emergencyDispatchFragment, 4))
                } else if (App.instance.isSdkReady || PrefsHelper.getString("NOONLIGHT_ALARM_ID", "").isNotEmpty()) {
                    // Reached whenever the SDK is ready, with or without a stored id (e.g. ready
                    // and id "" still lands here).
                    AlertDialogBuilder(emergencyDispatchFragment.requireActivity()).apply {
                        message = "You have already requested for an emergency dispatch service."
                        setPositiveBtnText(R.string.str_got_it)
                        show()
                    }
                } else {
                    // Only when the SDK is not ready and no alarm id is stored.
                    emergencyDispatchFragment.requestEmergencyDispatch()
                }
            }
        }
    }
}

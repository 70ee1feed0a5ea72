package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.helper.Constant.AppsFlyScreenTypes
import io.reactivex.functions.Action

/**
 * Opens the trip alert row that a pending AppsFlyer screen names, once the notify-me screen's
 * background load has finished, and clears the pending screen.
 */
class AppsFlyScreenAction(
    @JvmField val fragment: FragNotifyMe,
    @JvmField val screenType: AppsFlyScreenTypes?,
    showSpotlight: Boolean,
    @JvmField val kind: Int
) : Action {

    override fun run() {
        // Without a view there is no row to open, so the screen stays pending.
        val binding = fragment.binding ?: return
        when (screenType) {
            AppsFlyScreenTypes.BUDDY_TRIP_ALERT -> binding.lnrOnAnyDrive.performClick()
            AppsFlyScreenTypes.BUDDY_REAL_TIME_SPEED_ALERT -> binding.lnrSpeedingAlerts.performClick()
            AppsFlyScreenTypes.BUDDY_PHONE_USAGE_ALERT -> binding.lnrPhoneUsageAlerts.performClick()
            else -> return
        }
        App.getInstance().appsFlyScreen = AppsFlyScreen()
    }
}

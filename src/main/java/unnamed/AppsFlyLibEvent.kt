package unnamed

import com.appsflyer.AppsFlyerLib
import com.bellezo.app.activities.application.App

/**
 * AppsFlyer in-app events the screens log.
 */
object AppsFlyLibEvent {
    @JvmStatic
    fun AppsFlyOpenLowBatteryScreen() {
        AppsFlyerLib.getInstance().logEvent(App.instance, "Open Low Battery Screen", null)
    }
}

package unnamed

import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.navigation.PushNavigationClass

/**
 * Opens a dashboard tab for a push or deep link once the dashboard has settled; [kind] 1 opens
 * the drives, 2 the insights, 0 picks one by the flags the push set.
 */
class DashboardNavigationRunnable(
   @JvmField val dashboard: ActDashboard,
   @JvmField val pushNavigation: PushNavigationClass,
   @JvmField val kind: Int
) : Runnable {

   override fun run() {
      val pnc = pushNavigation
      when (kind) {
         1 -> dashboard.openMyTripScreen(pnc)
         2 -> dashboard.navigateToInsights(pnc)
         else -> {
            if (pnc.gotoMyInsights || pnc.gotoBuddyInsights || pnc.gotoFamilyInsights) {
               dashboard.navigateToInsights(pnc)
            } else {
               dashboard.openMyTripScreen(pnc)
            }
         }
      }
   }
}

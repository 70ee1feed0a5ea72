package unnamed

import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.navigation.PushNavigationClass

/**
 * A deferred dashboard action; [kind] 15 runs when the plan tab comes on top and offers the
 * membership (a paying member gets a fresh user fetch, anyone else the membership dialog).
 */
class DashboardRunnable(@JvmField val dashboard: ActDashboard, @JvmField val kind: Int) : Runnable {

   override fun run() {
      when (kind) {
         15 -> dashboard.navigateWithMembership(PushNavigationClass(), DialogMemberShipClass())
      }
   }
}

package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.membership.ActShareSubscription

/**
 * Run once the user's plan is up to date (written from its caller, ActShareSubscription, kind 13):
 * the screen takes the current plan, as it does after a purchase.
 */
class PlanUpdateCallback(val activity: ActShareSubscription, val kind: Int) : Runnable {
    override fun run() {
        activity.planType = App.instance.originalPlan
    }
}

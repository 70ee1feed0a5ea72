package unnamed

import android.content.Context
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass

/**
 * Opens the paywall screen for a membership placement, over the current activity when there is one.
 */
class PaywallPresenter(private val membership: DialogMemberShipClass, private val context: Context) {

    fun showPaywall() {
        App.showMembershipDialog(App.currentActivity?.get(), membership)
    }
}

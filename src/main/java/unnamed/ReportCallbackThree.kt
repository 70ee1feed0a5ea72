package unnamed

import android.view.View
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.fragments.insights.FragInsightsFamily
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Answers bound to a screen. Kind 1: the family map listens for location again once the location
 * setting is switched on. Kind 3: the persona screen is told its persona was saved. Kind 5: the
 * family insights get their buddy list. Kind 7: the alert screen shows the sounds just chosen.
 */
class ReportCallbackThree(@JvmField val target: Any?, @JvmField val kind: Int) : LocationSettingsListener,
    PersonaCallback, SingleObserver<Any> {

    override fun onSettingsEnabled() {
        AddressFormatter.getInstance().removeListener(target)
        AddressFormatter.getInstance().addListener(target)
    }

    override fun onPersonaChosen(position: Int) {
        (target as PersonaSelectionFragment).onPersonaSaved()
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: Any) {
        val fragment = target as FragInsightsFamily
        fragment.hideLoader()
        fragment.binding.nestedScroll.visibility = View.VISIBLE
        fragment.buddyList = (t as GetBuddyResponse).data
        fragment.loadFamilyInsights()
    }

    override fun onError(e: Throwable) {
        val fragment = target as FragInsightsFamily
        fragment.hideLoader()
        fragment.binding.nestedScroll.visibility = View.VISIBLE
    }

    fun onTripAlertSettingUpdate(buddyData: GetBuddyData?) {
        val fragment = target as FragNotifyMe
        fragment.buddyData = buddyData
        fragment.refreshPlaceRows()
    }
}

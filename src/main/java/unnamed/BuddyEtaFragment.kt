package unnamed

import android.location.Location
import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * A buddy's ETA (CrashlyticsTaskHolder kind 20 stores the reply and calls refreshEta).
 */
class BuddyEtaFragment : BaseFragment() {
    var buddy = GetBuddyData()
    var lastBuddyLocation: Location? = null

    companion object {
        /** A failed ETA leaves nothing to show; the loader goes away. */
        @JvmStatic
        fun showEtaError(fragment: BuddyEtaFragment) {
            fragment.hideLoader()
        }
    }

    fun refreshEta() {
        hideLoader()
    }
}

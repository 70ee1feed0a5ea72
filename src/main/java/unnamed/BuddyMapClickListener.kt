package unnamed

import android.content.Intent
import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import java.io.Serializable

/**
 * Taps on the buddies map's own controls: 0 the user's own card opens the user's detail, 1 the
 * add button opens the add-connection screen, 2 the info icon replays the family tour, 3 the
 * places icon opens the list of saved places.
 */
class BuddyMapClickListener(private val fragment: BuddiesMapFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val me = GetBuddyData()
                me.userBuddyId = App.getUserId()
                // Read under the lock the list is rebuilt under (UiEventTask 14, on an io thread).
                val own = synchronized(fragment.buddyListLock) { fragment.buddyList.getOrNull(fragment.buddyList.indexOf(me)) }
                if (own != null) {
                    val intent = Intent(fragment.activity, ActTripDetail::class.java)
                    intent.putExtra("data", own as Serializable)
                    intent.putExtra("tabIndex", 0)
                    fragment.tripDetailLauncher.launch(intent)
                }
            }
            1 -> fragment.startActivity(Intent(fragment.activity, ActAddFamilyConnections::class.java))
            2 -> CallbackHolder(fragment, true, 0).showSpotlightSteps(SpotlightModel())
            // The saved places list, as the favourite-places link and push open it; the map shows
            // the places again when it closes.
            else -> (fragment.activity as ActDashboard).settingsLauncher.launch(
                Intent(fragment.activity, ActOtoSetting::class.java).putExtra("type", "FAVOURITE_PLACE")
                    .putExtra(IntentExtras2.EXTRA_FLAG, false)
            )
        }
    }
}

package unnamed

import android.content.Intent
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.trip.ActTripDetail
import java.io.Serializable

/**
 * OK on the buddies map's "Set Nearby Notifications" prompt: opens the buddy at position on the
 * trip detail tab the push named, where the nearby notification is set.
 */
class NearbyNotificationListener(
    private val fragment: BuddiesMapFragment,
    private val position: Int,
    private val tabIndex: Int
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val i = Intent(fragment.baseActivity, ActTripDetail::class.java)
        i.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        i.putExtra("data", fragment.buddyList[position] as Serializable?)
        i.putExtra("tabIndex", tabIndex)
        fragment.tripDetailLauncher.launch(i)
    }
}

package unnamed

import android.content.Intent
import android.view.View
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.buddies.ActBuddiesList
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Click handler of the family list and the ETA destination screens; [kind] picks the action and
 * the type [owner] must have.
 */
class ClickListener(@JvmField val owner: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (owner is ActBuddiesList) {
            when (kind) {
                0 -> owner.finish()
                // The add screen answers through the list's result launcher.
                else -> owner.resultLauncher.launch(
                    Intent(owner, ActAddFamilyConnections::class.java).putExtra("returnResult", true)
                )
            }
            return
        }
        val screen = owner as ActChooseETANearbyPlaceForTrip
        when (kind) {
            0 -> screen.finish()
            1 -> screen.searchLocationEdit.setText("")
            2 -> {
                // The point picked on the map goes straight back to this screen's caller.
                val intent = Intent(screen, ActMapLocation::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                intent.putExtra("buddyData", screen.buddyData)
                intent.putExtra("selectOptionType", screen.selectOptionType)
                screen.startActivity(intent)
                screen.finish()
            }
            3 -> screen.registerBusListener()
            // Home, work, school and activity rows carry their saved place as tag; a row without
            // one does nothing.
            else -> {
                val place = view.tag as LocationClassResponse?
                if (place != null) {
                    screen.onLocationSelected(place)
                }
            }
        }
    }
}

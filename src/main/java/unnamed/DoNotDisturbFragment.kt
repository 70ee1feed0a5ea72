/*
 * Shows two switch icons whose selected state mirrors saved preferences: muting the user's own
 * trips to family, and receiving family trip notifications. The first asks for confirmation and
 * leaves the change to DialogConfirmListener. The second sends its state to
 * updateBuddyStatusRemote and redraws on success.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bellezo.app.R
import com.bellezo.app.framework.navigation.PushNavigationClass

/**
 * Do-not-disturb tab of the own person screen: stop telling family about my trips (asked first,
 * then sent through DialogConfirmListener) and stop family trip notifications to me.
 */
class DoNotDisturbFragment : BaseFragment() {

    var pushNavigation: PushNavigationClass? = null
    lateinit var muteMyTripsIcon: ImageView
    lateinit var notificationIcon: ImageView

    fun handlePushNavigation(push: PushNavigationClass) {
        pushNavigation = push
    }

    fun refreshSwitches() {
        // Both flags read false when never saved, so both icons start unselected.
        muteMyTripsIcon.isSelected = PrefsHelper.getBoolean("MUTE_MY_TRIP_NOTIFICATION", false)
        notificationIcon.isSelected = PrefsHelper.getBoolean("NOTIFICATION_STATUS", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_do_not_disturb, container, false)
        muteMyTripsIcon = view.findViewById(R.id.imgMuteMyTrips)
        notificationIcon = view.findViewById(R.id.imgTripNotification)
        muteMyTripsIcon.setOnClickListener {
            // The wanted state is the inverse of the icon, but the icon is not changed here.
            // Cancel has no listener, so only the confirm listener acts on the choice.
            val mute = !muteMyTripsIcon.isSelected
            val dialog = AlertDialogBuilder(requireActivity())
            dialog.message(
                if (mute) "Your family will not be told about your drives until you switch this off."
                else "Your family will be told about your drives again."
            )
            dialog.positiveText = getString(R.string.ok)
            dialog.onPositive = DialogConfirmListener(this, mute, 0)
            dialog.negativeText = getString(R.string.cancel)
            dialog.show()
        }
        notificationIcon.setOnClickListener {
            // The current state is passed, not its inverse. The icons are redrawn from preferences
            // only when the callback reports success.
            updateBuddyStatusRemote(notificationIcon.isSelected, SuccessCallback { refreshSwitches() })
        }
        refreshSwitches()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Re-reads both flags on return, so changes saved while the fragment was hidden show up.
        refreshSwitches()
    }
}

package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bellezo.app.adapters.BuddyAvatarAdapter
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Row click of several adapters; kind picks the adapter the owner is and position the row it was
 * bound at.
 */
class SwitchingClickListener(@JvmField val owner: Any, @JvmField val position: Int, @JvmField val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // A saved place row of the choose-destination screen: the place is handed back as the
            // destination.
            1 -> {
                val adapter = owner as MixedItemAdapter
                val place = (adapter.items as ArrayList<LocationClassResponse>)[position]
                (adapter.extra as NearbyPlaceHolder).onItemClick(place)
            }

            // A buddy row of the buddies map goes to the adapter's item listener.
            3 -> {
                val adapter = owner as BuddyAvatarAdapter
                adapter.itemClickListener.accept(adapter.buddies[position])
            }

            // A location reminder row goes to the adapter's row listener.
            9 -> {
                val adapter = owner as LocationReminderAdapter
                adapter.itemClickListener?.onClick(view)
            }

            // A permission row that is not granted asks for its permissions.
            else -> {
                val adapter = owner as PermissionStatusAdapter
                val item = adapter.items[position]
                if (!item.isGranted) {
                    val request = PermissionRequest(1)
                    request.activity = view.context as FragmentActivity
                    request.permissions = item.permissionEnum.permissionList
                    request.request()
                }
            }
        }
    }
}

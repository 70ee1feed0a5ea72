/*
 * Handles clicks on a member row of ActShareSubscription, reached through the adapter's
 * LocationListener2. For type 0, an empty slot opens a buddy picker dialog and a filled slot
 * toggles selection. Every other type toggles selection directly.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.membership.ActShareSubscription

class SubscriptionClickListener(
    val adapter: MultiTypeAdapter,
    val position: Int,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity =
                    (adapter.listener as LocationListener2).activity as ActShareSubscription
                // A null member at this position opens the buddy picker, with a DialogCallback
                // tagged 12, instead of toggling.
                if (activity.members.get(position) != null) {
                    ActShareSubscription.toggleMemberSelection(activity, position)
                } else {
                    val callback = DialogCallback(activity, 12)
                    val dialog = BuddyFragment().newInstance(null, callback)
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state, but the add can then be lost when that state is restored.
                    activity.supportFragmentManager.beginTransaction()
                        .add(dialog, BuddyFragment::class.java.name)
                        .commitAllowingStateLoss()
                }
            }
            else -> {
                // Any type other than 0 toggles without checking for a null member.
                val activity =
                    (adapter.listener as LocationListener2).activity as ActShareSubscription
                ActShareSubscription.toggleMemberSelection(activity, position)
            }
        }
    }

}

/*
 * Screen with a single control for hiding the user's location from a buddy. When buddy data is
 * supplied before the view is built, tapping the control flips that buddy's hide flag between 0
 * and 1. Without buddy data, the control is removed. The control's selected state mirrors the
 * global go-invisible flag. It is refreshed when the view is built and on each event-bus update,
 * and the fragment is registered on the bus from attach to detach.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.GoInvisibleViewUpdate
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

@Suppress("DEPRECATION")
class HideLocationFragment : BaseFragment() {

    var binding: FragHideLocationBinding? = null
    /**
     * Must be assigned before onCreateView runs, since the click listener or hidden control is
     * chosen there once.
     */
    var getBuddyData: GetBuddyData? = null
    var pushNavigation: PushNavigationClass? = null

    fun handlePushNavigation(push: PushNavigationClass) {
        pushNavigation = push
    }

    fun updateHideLocationState() {
        // Ignores updates that arrive while the fragment is not attached to an activity.
        if (!isAdded || baseActivity == null || isDetached) return
        binding?.imgHideMyLocation?.isSelected = App.isGoInvisible

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDetach so events only reach an attached fragment.
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragHideLocationBinding.inflate(inflater, container, false)
        this.binding = binding

        if (getBuddyData != null) {
            binding.imgHideMyLocation.setOnClickListener {
                // A value of 0 becomes 1, and any other value, including null data, becomes 0.
                if (getBuddyData?.hideMyCurrentLocationToBuddy == 0) {
                    getBuddyData?.hideMyCurrentLocationToBuddy = 1
                } else {
                    getBuddyData?.hideMyCurrentLocationToBuddy = 0
                }

                CheerClickListener(this, 10).onClick(it)
            }
        } else {
            hideLocationControl()
        }

        // Sets the initial selected state, since no event may arrive before the view is shown.
        updateHideLocationState()

        return this.binding?.root
    }

    /** Without buddy data there is nothing to toggle, so the control is taken off the screen. */
    fun hideLocationControl() {
        binding?.imgHideMyLocation?.visibility = View.GONE
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }

    /**
     * Delivered on the main thread, so the view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(goInvisibleViewUpdate: GoInvisibleViewUpdate?) {
        updateHideLocationState()
    }

}

/*
 * Shows location reminders on a map once two independent async results have both arrived. These
 * are the GoogleMap from getMapAsync and the reminder list delivered to onRemindersLoaded. Each
 * callback stores its result, sets its flag and calls continueFlow. Whichever arrives second
 * triggers the drawing step, as long as the fragment is still attached.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.bellezo.app.R
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.helper.getLocationReminder.GetOtoReminderData

/**
 * Map of all location reminders (ActOtoSetting type OTO_REMINDERS_MAP): one marker for each
 * reminder place (RefreshBuddyListTask 2), the camera fitted to them.
 */
class RemindersMapFragment : BaseFragment(), OnMapReadyCallback, GetAllRemindersInterface {

    /**
     * Set only in onMapReady. Reading it earlier throws, which is why continueFlow checks mapReady
     * first.
     */
    lateinit var map: GoogleMap
    val reminderList = ArrayList<LocationReminderClass>()
    var mapReady = false
    var remindersLoaded = false

    fun getSafeContext(): Context = requireContext()

    /**
     * With no reminder to show, the map screen closes.
     */
    fun handleEmptyReminders() {
        // activity is null once the fragment is detached, and then nothing happens.
        activity?.finish()
    }

    fun onDeleteClicked() {
        activity?.finish()
    }

    /**
     * Draws the markers once both the map and the reminders are there.
     */
    fun continueFlow() {
        // isAdded stops a late callback from drawing after the fragment has left its activity.
        if (mapReady && remindersLoaded && isAdded) {
            RefreshBuddyListTask(this, 2).run()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The frame gets R.id.fragContainer so that the child map fragment can be placed into it
        // in onViewCreated.
        val frame = FrameLayout(inflater.context)
        frame.id = R.id.fragContainer
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = SupportMapFragment()
        // commitNow runs the replace at once instead of queuing it.
        childFragmentManager.beginTransaction().replace(R.id.fragContainer, mapFragment).commitNow()
        mapFragment.getMapAsync(this)
        // Passes this fragment, as GetAllRemindersInterface, to the loader whose results come back
        // through onRemindersLoaded.
        GetOtoReminderData(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        mapReady = true
        continueFlow()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onRemindersLoaded(reminders: ArrayList<LocationReminderClass>) {
        // Clearing first means a repeated load replaces the list instead of appending duplicates.
        reminderList.clear()
        reminderList.addAll(reminders)
        remindersLoaded = true
        // A second load after the map is ready passes the check again and runs the drawing step
        // again.
        continueFlow()
    }
}

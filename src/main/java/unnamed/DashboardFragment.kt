package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.eventbus.messages.BuddyStartEndDrivePush
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen
import com.bellezo.app.eventbus.messages.RefreshTripBaseCountPerBuddy
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import org.greenrobot.eventbus.Subscribe

/**
 * Drives screen: a strip of buddies above a container that shows the selected buddy's trip
 * (BuddyTripFragment) or, with no buddy selected, the user's own trips (TripListFragment).
 */
class DashboardFragment : BaseFragment() {
    var isStopped = false
    var isRefreshPending = false
    var selectedBuddyId = ""
    var pushNavigation = PushNavigationClass()
    var buddyData = GetBuddyData()
    val userBuddyConstant = GetBuddyData()
    val buddyList = ArrayList<Any>()
    val buddySelection = DriveBuddyListAdapter(CallbackDispatcher(this, 1), false)
    lateinit var mNavigateToUserTrackingLayout: View

    companion object {
        /** Without buddies the user's own trips are shown. */
        @JvmStatic
        fun showNoBuddies(fragment: DashboardFragment) {
            fragment.selectedBuddyId = ""
            fragment.loadBuddyTrip()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleFlagSetter(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_dashboard, container, false)
        mNavigateToUserTrackingLayout = view.findViewById(R.id.lnrNavigateToUserTracking)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rcvBuddyDrive)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = buddySelection
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A push about a family member's drive (ActDashboard.openMyTripScreen) shows their drives.
        if (pushNavigation.userBuddyId.isNotEmpty()) selectedBuddyId = pushNavigation.userBuddyId
        refreshBuddies()
    }

    fun hostContext() = context

    /** Shows the trip screen for the selected buddy (CancelableTask kind 17). */
    fun loadBuddyTrip() {
        Handler(Looper.getMainLooper()).post(CancelableTask(this, 17))
    }

    /**
     * Shows the strip and, with no buddy selected, the user's own trips at once (RefreshBuddyListTask
     * kind 3); then loads the buddies: CallbackHolder3 kind 7 fills buddyList from the reply and
     * shows the selected buddy's trips.
     */
    fun refreshBuddies() {
        RefreshBuddyListTask(this, 3).run()
        val request = CommonRequest()
        request.userId = getUserId()
        ApiClient.getInstance().fetchProfile(request).subscribe(CallbackHolder3(this, 7))
    }

    fun updateUi() {
        buddySelection.setBuddies(buddyList as List<GetBuddyData>)
        buddySelection.setSelectedBuddyId(selectedBuddyId)
    }
    /** With no buddy chosen, the first buddy of the list is selected. */
    fun selectDefaultBuddy() {
        val first = buddyList.firstOrNull() as GetBuddyData? ?: return
        selectedBuddyId = first.userBuddyId
        buddySelection.setSelectedBuddyId(selectedBuddyId)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
    }

    override fun onDetach() {
        EventBusHelper.unregister(this)
        super.onDetach()
    }

    // Bus events can arrive on any thread, so each is handled by a UiEventTask on the main looper.
    @Subscribe
    fun onEvent(event: RefreshTripBaseCountPerBuddy) {
        Handler(Looper.getMainLooper()).post(UiEventTask(24, this, event))
    }

    @Subscribe
    fun onEvent(event: RefreshTripTrip) {
        Handler(Looper.getMainLooper()).post(UiEventTask(25, this, event))
    }

    @Subscribe
    fun onEvent(event: BuddyStartEndDrivePush) {
        Handler(Looper.getMainLooper()).post(UiEventTask(26, this, event))
    }

    @Subscribe
    fun onEvent(event: DeletedBuddyCloseScreen) {
        Handler(Looper.getMainLooper()).post(UiEventTask(27, this, event))
    }
}

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.adapters.MyTripAdapter
import com.bellezo.app.eventbus.messages.MapReady
import com.bellezo.app.eventbus.messages.RefreshMyTripAfterTripStartStop
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.eventbus.messages.UpdateTripObjectAfterChange
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.executeAsyncTaskHelper.ExecuteAsyncTask
import com.bellezo.app.helper.triplist.SnapshotTaskMapper
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.LambdaObserver
import java.util.ArrayDeque
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType
import org.greenrobot.eventbus.Subscribe

open class TripListFragment : BaseFragment() {
    var pushNavigation: PushNavigationClass? = null
    var tripLoader: ExecuteAsyncTask? = null
    var tripAdapter: MyTripAdapter? = null
    var tripRecycler: RecyclerView? = null
    var stickyDecoration: CarouselItemDecoration? = null
    var noTripsView: FrameLayout? = null
    var noDrivingModeView: LinearLayout? = null
    var studentEmptyView: LinearLayout? = null
    var supervisorEmptyView: LinearLayout? = null

    val trips = CopyOnWriteArrayList<MyTripOtozenResponse>()
    var firstLoad = true
    var pendingIndex = 0
    var reloadPending = false
    var openDetailPending = false


    /**
     * Bus events can arrive on any thread, so each handler posts its work to the main looper
     * before touching views.
     */
    @Subscribe
    fun onEvent(result: RefreshTripTrip) {
        Handler(Looper.getMainLooper()).post(UiEventTask(29, this, result))
    }

    @Subscribe
    fun onEvent(event: UpdateTripObjectAfterChange) {
        Handler(Looper.getMainLooper()).post(UiEventTask(28, this, event))
    }

    @Subscribe
    fun onEvent(message: RefreshMyTripAfterTripStartStop) {
        Handler(Looper.getMainLooper()).post(DelayedActionRunnable(this, 3))
    }

    @Subscribe
    fun onEvent(mapReady: MapReady) {
        Handler(Looper.getMainLooper()).post(DelayedActionRunnable(this, 4))
    }

    /**
     * Loads trip data based on the specified index.
     *
     * @param index The index passed to the trip loading task.
     *
     * Marks a pending trip-detail push for opening, clears the unread trips flag
     * and starts the asynchronous trip loading task.
     */
    fun loadTrips(index: Int) {
        // Set here and cleared in openPendingTrip, so a trip detail push opens the newest trip
        // only once loading has finished.
        val pnc = pushNavigation
        if (pnc != null && pnc.isCleverTapPush && pnc.type.equals(NotificationType.TRIPS_DETAIL.message, ignoreCase = true)) {
            openDetailPending = true
        }
        // The unread flag is cleared and the count posted before loading starts, so the badge
        // clears even if the load fails.
        PrefsHelper.putBoolean("IS_MY_TRIP_UNREAD", false)
        App.postUnreadTripCount()
        tripLoader = ExecuteAsyncTask(TripListLoadTask(this, index))
    }

    /**
     * Handle the trip response data.
     *
     * @param response The response data containing information about the trip.
     *
     * If the trip is in progress, the buddies screen of the current user is opened on the dashboard.
     * Otherwise, unless the trip is still pending, ActMyDriveScore is started with the response data.
     */
    fun handleTripResponse(response: MyTripOtozenResponse) {
        // An in-progress trip never opens the drive score screen; without a dashboard parent or
        // activity, nothing opens.
        if (AppUtils.isTripInProgress(response)) {
            //Trip in progress: open the buddies screen of the current user.
            val df = parentFragment
            if (df != null && df is DashboardFragment) {
                val i = App.userId
                val activity = df.activity
                if (activity is ActDashboard) {
                    val pushNavigationClass = PushNavigationClass()
                    pushNavigationClass.userBuddyId = i
                    pushNavigationClass.tabIndex = 0
                    activity.openBuddiesScreen(pushNavigationClass)
                }
            }
            return
        } else if (TripDriveScoreManager.getInstance().pendingTripIds.contains(response.uuId)) {
            //Don't open the drive score screen while the trip is still pending.
            return
        }

        // Reached only for a trip that is neither in progress nor in the pending ID set of
        // TripDriveScoreManager.
        val intent = Intent(activity, ActMyDriveScore::class.java)
        val pnc = pushNavigation
        // The push extra is attached only for a trip detail push, so the drive score screen can
        // tell it was opened from a notification.
        if (pnc != null && pnc.isCleverTapPush && pnc.type.equals(NotificationType.TRIPS_DETAIL.message, ignoreCase = true)) {
            intent.putExtra("pushNavigationClass", pushNavigation)
        }
        intent.putExtra("tripOtozen", response)
        startActivity(intent)
        // Clearing the push after starting the screen keeps later loads from reopening it or
        // attaching it again.
        pushNavigation = null
    }

    /**
     * Refreshes the trip list on the UI thread.
     */
    fun refreshTripList() {
        try {
            Handler(Looper.getMainLooper()).post(DelayedActionRunnable(this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Open the pending trip.
     *
     * If the trips list is empty, the pending flag is cleared. Otherwise, when a trip detail is pending
     * and the first trip is snap completed, the flag is cleared and the trip is opened if the
     * my trips tab of the dashboard is selected.
     */
    fun openPendingTrip() {
        // With no trips there is nothing to open, so the pending flag is dropped and a later load
        // will not open a trip.
        if (trips.isEmpty()) {
            openDetailPending = false
            return
        }
        try {
            if (openDetailPending) {
                val trip = trips[0]
                // The flag stays set until the first trip is snap completed, so a later load can
                // retry.
                if (trip.isSnapCompleted) {
                    // The flag is cleared before the tab check, so if My Trips is not selected the
                    // pending open is dropped.
                    openDetailPending = false
                    val obj = activity
                    if (obj is ActDashboard && obj.myTripIcon.isSelected) {
                        handleTripResponse(trip)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds or removes the carousel fragment to/from the fragment container based on the specified boolean flag.
     * Nothing is done once the child fragment manager has saved its state.
     * If the flag is true, this fragment is added and no carousel fragment is found, a new
     * FragCarouselBottom fragment of type USER_DRIVES_SCREEN is added to the container.
     * If the flag is false and the carousel fragment is found, it is removed from the container.
     *
     * @param addCarousel A boolean flag indicating whether to add (true) or remove (false) the carousel fragment.
     */
    fun showCarousel(addCarousel: Boolean) {
        // The transaction is begun before the state check but is committed only inside the
        // branches below.
        val fragmentManager = getChildFragmentManager()
        val fragmentTransactionHandler = fragmentManager.beginTransaction()
        val fragCarouselBottom =
            getChildFragmentManager().findFragmentByTag(FragCarouselBottom::class.java.name)

        // Once state is saved, nothing is added or removed, even though commits allow state loss.
        if (!getChildFragmentManager().isStateSaved) {
            if (addCarousel) {
                // Adding needs this fragment attached; removing works whenever the tagged fragment
                // exists.
                if (isAdded && fragCarouselBottom == null) {
                    val carouselType = FragCarouselBottom.CarouselType.USER_DRIVES_SCREEN
                    val carouselFrag = FragCarouselBottom()
                    carouselFrag.carouselType = carouselType
                    // Only one instance is kept under the tag; a call with true while it exists
                    // adds nothing.
                    fragmentTransactionHandler.add(
                        R.id.fragContainer, carouselFrag, FragCarouselBottom::class.java.getName()
                    )
                    fragmentTransactionHandler.commitAllowingStateLoss()
                }
            } else {
                if (fragCarouselBottom != null) {
                    fragmentTransactionHandler.remove(fragCarouselBottom)
                    fragmentTransactionHandler.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Updates the visibility of views related to empty trip list based on certain conditions.
     */
    fun refreshEmptyState() {
        // Every empty view is hidden first, so at most one mode-specific view shows once the list
        // is empty.
        noTripsView!!.visibility = View.GONE
        if (trips.isEmpty()) {
            noDrivingModeView!!.visibility = View.GONE
            studentEmptyView!!.visibility = View.GONE
            supervisorEmptyView!!.visibility = View.GONE
            showCarousel(false)

            // A driving mode other than NONE, SD or SR leaves only the generic no-trips view
            // visible.
            if (App.getDrivingMode() == DrivingModeType.NONE.id) {
                noDrivingModeView!!.visibility = View.VISIBLE
            } else if (App.getDrivingMode() == DrivingModeType.SD.id) {
                studentEmptyView!!.visibility = View.VISIBLE
            } else if (App.getDrivingMode() == DrivingModeType.SR.id) {
                supervisorEmptyView!!.visibility = View.VISIBLE
            }

            noTripsView!!.visibility = View.VISIBLE
        } else {
            //Do not show carousel if user has purchased full package.
            showCarousel(!AppUtils.hasFullAccess())
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 100 with data can carry the updated trip.
        if (resultCode != Activity.RESULT_OK || requestCode != 100 || data == null) {
            return
        }

        try {
            if (!data.hasExtra("trip_data")) {
                return
            }

            val tripData = data.getSerializableExtra("trip_data") as MyTripOtozenResponse? ?: return

            try {
                // Trips are matched by uid; an unknown uid leaves the list unchanged but the
                // adapter is still refreshed.
                val index = trips.indexOfFirst { it.uid == tripData.uid }
                if (index != -1) {
                    trips[index] = tripData
                }

                try {
                    tripAdapter?.setTrips(trips)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach and unregistered in onDetach, so events can arrive while there is
        // no view; handlers then go through the main looper.
        EventBusHelper.register(this)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.frag_my_trip_with_otozen, container, false)
        try {
            if (activity != null) {
                // On first creation trips is empty, so this removes any carousel;
                // refreshEmptyState adds it once trips arrive.
                showCarousel(!AppUtils.hasFullAccess() && !trips.isEmpty())

                noDrivingModeView = rootView.findViewById<LinearLayout>(R.id.lnrNoDrivingMode)
                studentEmptyView = rootView.findViewById<LinearLayout>(R.id.lnrStudentEmptyView)
                supervisorEmptyView =
                    rootView.findViewById<LinearLayout>(R.id.lnrSupervisorEmptyView)

                // Mode-specific empty views start hidden until refreshEmptyState picks one.
                noDrivingModeView!!.visibility = View.GONE
                studentEmptyView!!.visibility = View.GONE
                supervisorEmptyView!!.visibility = View.GONE

                noTripsView = rootView.findViewById<FrameLayout>(R.id.lnrNoTrips)
                noTripsView!!.setVisibility(View.GONE)

                rootView.findViewById<LinearLayout>(R.id.lnrWatchVideo)
                    .setOnClickListener(CheerClickListener(this, 6))
                val recyclerView = rootView.findViewById<RecyclerView>(R.id.rcvTripData)
                tripRecycler = recyclerView

                val layoutManager = LinearLayoutManager(requireContext())

                recyclerView.layoutManager = layoutManager
                // The adapter is kept across view recreation so trips already loaded stay bound.
                if (tripAdapter == null) {
                    tripAdapter = MyTripAdapter(
                        getBaseActivity(), TripActionCallback(this)
                    )
                }
                recyclerView.adapter = tripAdapter

                val decorator = CarouselItemDecoration(tripAdapter!!)
                this.stickyDecoration = decorator

                val helper = StickyHeaderHelper(recyclerView, decorator)
                helper.callback = DismissCallback(17)

                recyclerView.addItemDecoration(decorator)

                recyclerView.addOnScrollListener(ScrollListener(this, 3))

                // When a tracker already exists, the map-ready path runs at once instead of
                // waiting for a MapReady event.
                if (App.getInstance().activityTracker != null) {
                    val message_event = MapReady()
                    message_event.message = "OnCreate"
                    onEvent(message_event)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rootView
    }

    final override fun onDetach() {
        // Cancels the load scope on detach so loading finishes no work against a detached
        // fragment.
        tripLoader?.let { if (CoroutineScopeFactory.isActive(it.scope)) CoroutineScopeFactory.cancel(it.scope, null) }
        EventBusHelper.unregister(this)
        super.onDetach()
    }

    final override fun onPause() {
        super.onPause()
        App.getInstance().activityTracker?.let { tracker ->
            (tracker.primaryText as LambdaObserver<*>?)?.let { if (!it.isDisposed) DisposableHelper.dispose(it) }
            tracker.primaryText = null
            // The deque and set are cleared under the deque lock, so no other holder of that lock
            // sees one cleared without the other.
            synchronized(tracker.secondaryLayout as ArrayDeque<*>) {
                (tracker.secondaryLayout as ArrayDeque<*>).clear()
                (tracker.leftImage as HashSet<*>).clear()
            }
            (tracker.editOrView as ConcurrentHashMap.KeySetView<*, *>).clear()
        }
    }

    final override fun onResume() {
        super.onResume()
        val tracker = App.getInstance().activityTracker
        if (tracker != null) {
            val observer = tracker.primaryText as LambdaObserver<*>?
            if (observer == null || observer.isDisposed) {
                tracker.primaryText = tracker.processorDisposable
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(SnapshotTaskMapper(tracker, 0))
                    .subscribe(
                        io.reactivex.internal.functions.Functions.emptyConsumer(), { e: Throwable -> e.printStackTrace() }
                    )
            }
        }
        // Rebinds every row on resume to reflect changes made while paused.
        tripAdapter?.notifyDataSetChanged()
    }
}

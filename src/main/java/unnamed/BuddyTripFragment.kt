/*
 * Shows one buddy's trips in a RecyclerView, with swipe-to-refresh, a hidden error sheet and a
 * hidden no-data image. The fragment is on an event bus from attach to detach, and its MapReady
 * and PastScreenLabelAdded handlers post BuddyTripUpdateTask variants onto the main looper.
 * onResume subscribes to the tracker's executor stream, mapping each item through
 * SnapshotTaskMapper, and onPause disposes that subscription and empties the tracker's queues, so
 * the two must stay paired. loadBuddyTrips either loads locally through loadTripData or requests
 * the buddy's trips from the API. openTripNotification opens the drive score screen for a trip
 * chosen by list position or by a pushed UUID.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.adapters.AdapterBuddyTripList as BuddyTripAdapter
import com.bellezo.app.eventbus.messages.MapReady
import com.bellezo.app.eventbus.messages.PastScreenLabelAdded
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.triplist.SnapshotTaskMapper
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.Subscribe

class BuddyTripFragment : BaseFragment() {

    // for show different type error ================
    var mode: Int = 0
    // ==============================================

    // for show menu error ==========================
    lateinit var imgWarning: ImageView
    lateinit var txtErrorTitle: TextView
    lateinit var txtErrorDescription: TextView
    lateinit var txtErrorButton: TextView
    lateinit var lnrErrorSheet: LinearLayout
    /**
     * Cleared at the end of every UUID-mode pass of openTripNotification, whether or not a trip
     * was opened.
     */
    var pendingNavigation: PushNavigationClass? = null
    // ==============================================

    // declare IU objects ===========================
    lateinit var imgNoData: ImageView

    lateinit var recyclerView: RecyclerView
    /**
     * Created in onCreateView and null before it, which is why onResume reaches it with a safe
     * call.
     */
    var tripAdapter: BuddyTripAdapter? = null

    var buddyData: GetBuddyData? = null
    var adapterWrapper: CarouselItemDecoration? = null

    var notificationHistory: NotificationTripHistoryData? = null
    var scrollPosition = 0
    // ==============================================

    val pendingItems = CopyOnWriteArrayList<PastTripNotificationClass>()
    val pendingUpdates = CopyOnWriteArrayList<PastTripNotificationClass>()
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because registration spans attach to detach, events can arrive before onCreateView has
        // built the views.
        EventBusHelper.register(this)
    }

    override fun onDetach() {
        EventBusHelper.unregister(this)
        super.onDetach()
    }

    /**
     * Without a threadMode the handler runs on the posting thread, so the task is posted to the
     * main looper instead of being run directly.
     */
    @Subscribe
    fun onEvent(event: MapReady) {
        // Variant 1; onCreateView also reaches this path directly when a tracker already exists.
        Handler(Looper.getMainLooper()).post(BuddyTripUpdateTask(this, 1))
    }

    @Subscribe
    fun onEvent(event: PastScreenLabelAdded) {
        Handler(Looper.getMainLooper()).post(BuddyTripUpdateTask(this, 0))
    }

    override fun onPause() {
        super.onPause()
        val tracker = App.instance.activityTracker
        if (tracker != null) {
            // stop listening for snapshots and drop everything still queued
            (tracker.tertiaryLayout as Disposable?)?.takeUnless { it.isDisposed }?.dispose()
            tracker.tertiaryLayout = null
            // Any code that also locks this deque sees pendingTasks and bitmapSourceImageIndex
            // cleared together, never just one of them.
            synchronized(tracker.pendingTasks as java.util.ArrayDeque<*>) {
                (tracker.pendingTasks as java.util.ArrayDeque<*>).clear()
                (tracker.bitmapSourceImageIndex as HashSet<*>).clear()
            }
            (tracker.quinaryText as MutableSet<*>).clear()
        }
    }

    override fun onResume() {
        super.onResume()
        val tracker = App.instance.activityTracker
        if (tracker != null) {
            val observer = tracker.tertiaryLayout as Disposable?
            if (observer == null || observer.isDisposed) {
                // Each emitted item is handled on the main thread and expanded through
                // SnapshotTaskMapper with argument 1. Results are dropped and errors are only
                // printed; an error ends the stream, so the next onResume finds it disposed and
                // subscribes again.
                tracker.tertiaryLayout = (tracker.executor as Observable<*>)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { SnapshotTaskMapper(tracker, 1).apply(it!!) as Observable<*> }
                    .subscribe({ }, { it.printStackTrace() })
            }
        }

        // Rebinds every row on return, since adapter data may have changed while paused.
        tripAdapter?.notifyDataSetChanged()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView: View = inflater.inflate(R.layout.frag_buddy_trip, container, false)

        imgWarning = rootView.findViewById<ImageView>(R.id.imgWarning)
        txtErrorTitle = rootView.findViewById<TextView>(R.id.txtErrorTitle)
        txtErrorDescription = rootView.findViewById<TextView>(R.id.txtErrorDescription)
        txtErrorButton = rootView.findViewById<TextView>(R.id.txtErrorButton)
        lnrErrorSheet = rootView.findViewById<LinearLayout>(R.id.lnrMainBottomSheetError)
        // The error sheet and the no-data image both start hidden.
        lnrErrorSheet!!.visibility = View.GONE

        imgNoData = rootView.findViewById(R.id.imgNoDataView)
        imgNoData!!.visibility = View.GONE

        recyclerView = rootView.findViewById(R.id.rcvTripData)

        tripAdapter = BuddyTripAdapter(getBaseActivity(), PermissionHolder2(this,  24))
        // The adapter receives buddyData only here, so buddyData must be assigned before the view
        // is created for the rows to see it.
        tripAdapter!!.buddyData = buddyData
        // The decoration wraps the same adapter instance that is set on the list below.
        adapterWrapper = CarouselItemDecoration(tripAdapter!!)
        recyclerView!!.addItemDecoration(adapterWrapper!!)
        recyclerView!!.layoutManager = LinearLayoutManager(activity)
        // Keeps up to 20 off-screen rows bound, so scrolling back to them needs no rebind.
        recyclerView!!.setItemViewCacheSize(20)
        recyclerView!!.adapter = tripAdapter
        recyclerView!!.addOnScrollListener(ScrollListener(this, 2));

        val swipeRefresh = rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Passing the same color three times gives a single-color spinner.
        swipeRefresh.setColorSchemeResources(
            R.color.new_blue_color,
            R.color.new_blue_color,
            R.color.new_blue_color
        )

        swipeRefresh.setOnRefreshListener(SwipeRefreshHandler(15, this, swipeRefresh))

        // With a tracker already present, the MapReady path runs immediately instead of waiting
        // for the event.
        if (App.instance.activityTracker != null) {
            val event = MapReady()
            event.message = "OnCreate"
            onEvent(event)
        }
        return rootView
    }

    //===========================================================
    var mAutoRefresh = true
    var isLoading = false
    val refreshRunnable = BuddyTripUpdateTask(this, 3)
    val updateTask = BuddyTripUpdateTask(this, 2)

    //===========================================================
    fun loadBuddyTrips() {
        // With no ready activity or no buddy, the network is skipped and a local load starts from
        // list size 0, still behind the loader.
        if (!isActivityReady() || buddyData == null) {
            showLoader()
            loadTripData(0)
            return
        }

        // The client is created lazily on first use.
        if (ApiClient.instance == null)
            ApiClient.getInstance()

        val request = CommonRequest()
        request.userId = getUserId()
        request.userBuddyId = buddyData!!.userBuddyId
        showLoader()

        val client = ApiClient.getInstance().getService()
        // The result is handled by ApiResponseCallback variant 2 while the loader stays up.
        client!!.getBuddyTrips(request)
            .enqueue(ApiResponseCallback(this, 2))
    }

    // Opens the drive score screen for a trip notification, either by list position or by pushed trip UUID
    fun openTripNotification(
        myPos: Int,
        isPress: Boolean,
        pushNavigationClass: PushNavigationClass?
    ) {
        // A non-empty pushed UUID selects UUID mode; otherwise the empty string selects position
        // mode.
        val UUID: String = if (pushNavigationClass != null && pushNavigationClass.UUID.isNotEmpty()) {
            pushNavigationClass.UUID
        } else {
            ""
        }

        val arrPastTripNotification: List<PastTripNotificationClass> = tripAdapter!!.trips
        if (UUID?.isEmpty() == true) {
            // Positions outside the current list are ignored without effect.
            if (myPos < arrPastTripNotification.size) {
                // If the row's UUID matches buddyData's UUID, ignoring case, and busyMode is "0",
                // only a non-press opens the buddies screen on tab 0; a press does nothing.
                if (arrPastTripNotification[myPos]
                        .UUID
                        .equals(buddyData!!.UUID, ignoreCase = true) && buddyData!!.busyMode
                        .equals("0", ignoreCase = true)
                ) {
                    if (!isPress) {
                        // Needs a DashboardFragment parent hosted in ActDashboard; with any other
                        // parent or host nothing happens.
                        if (parentFragment != null && parentFragment is DashboardFragment) {
                            val dashboardFrag = parentFragment as DashboardFragment
                            val userBuddyId = buddyData!!.userBuddyId
                            val activity = dashboardFrag.activity
                            if (activity is ActDashboard) {
                                activity.openBuddiesScreen(PushNavigationClass().apply {
                                    this.userBuddyId = userBuddyId
                                    this.tabIndex = 0
                                })
                            }
                        }
                    }
                } else {
                    // open the drive score screen only when the trip has a type 33 or 34 notification
                    val notificationFriendRating = arrPastTripNotification[myPos]
                    val notificationTripData = NotificationTripData()
                    notificationTripData.type = "33"
                    notificationTripData.isCheckNotificationType = true
                    // indexOf relies on NotificationTripData.equals, so this probe, with only type
                    // and isCheckNotificationType set, matches an entry only if equals compares on
                    // those fields.
                    val sentRatingDataIndex = notificationFriendRating.tripNotificationDataList.indexOf(
                        notificationTripData
                    )
                    val notificationTripDataSentReceived = NotificationTripData()
                    notificationTripDataSentReceived.type = "34"
                    notificationTripDataSentReceived.isCheckNotificationType = true
                    val receivedRatingDataIndex = notificationFriendRating.tripNotificationDataList.indexOf(
                        notificationTripDataSentReceived
                    )
                    // isAdded and a non-null activity are required because the Intent and
                    // startActivity need a live host.
                    if (isAdded && activity != null && (sentRatingDataIndex != -1 || receivedRatingDataIndex != -1)) {
                        val i = Intent(activity, ActBuddyDriveScore::class.java)
                        i.putExtra(
                            "name",
                            buddyData!!.name
                        )
                        i.putExtra(
                            "getBuddyData",
                            buddyData
                        )
                        i.putExtra("pastTripNotification", notificationFriendRating)
                        startActivity(i)
                    }
                }
            }
        } else {
            // set UUID
            val notificationFriendRating = PastTripNotificationClass()
            // The lookup below relies on PastTripNotificationClass.equals matching on UUID alone.
            notificationFriendRating.UUID = UUID

            // Search for object in array
            val pos = arrPastTripNotification.indexOf(notificationFriendRating)

            if (pos != -1) {
                val notificationFriendRatingPast = arrPastTripNotification[pos]
                val notificationTripData = NotificationTripData()
                notificationTripData.type = "33"
                notificationTripData.isCheckNotificationType = true
                val sentRatingDataIndex = notificationFriendRatingPast.tripNotificationDataList.indexOf(
                    notificationTripData
                )
                val notificationTripDataSentReceived = NotificationTripData()
                notificationTripDataSentReceived.type = "34"
                notificationTripDataSentReceived.isCheckNotificationType = true
                val receivedRatingDataIndex = notificationFriendRatingPast.tripNotificationDataList.indexOf(
                    notificationTripDataSentReceived
                )
                if (isAdded && activity != null && (sentRatingDataIndex != -1 || receivedRatingDataIndex != -1)) {
                    val i = Intent(activity, ActBuddyDriveScore::class.java)
                    i.putExtra("pastTripNotification", notificationFriendRatingPast)
                    i.putExtra("name", buddyData!!.name)
                    i.putExtra(
                        "getBuddyData",
                        buddyData
                    )
                    // The push itself is passed along as well, unlike in position mode.
                    i.putExtra("pushData", pushNavigationClass)
                    startActivity(i)
                }
            } else {
                // trip is not in the list yet: handle the pushed navigation in the background
                val navigation = pushNavigationClass!!.clone()
                // ItemMapper(11) runs on the io scheduler, and ObserverWrapper variant 3 receives
                // the result on the main thread.
                Observable.just(navigation)
                    .map(ItemMapper(11))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ObserverWrapper(this, 3))
            }
            pendingNavigation = null
        }
    }

    // Show or remove the carousel bottom fragment
    fun showCarousel(show: Boolean) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The lookup uses the class-name tag, the same tag that replace assigns below.
        val carousel = childFragmentManager.findFragmentByTag(FragCarouselBottom::class.java.name)

        if (show) {
            // If the fragment is not added, the transaction is dropped without being committed.
            if (isAdded) {
                val fragCarouselBottom = FragCarouselBottom.newInstance(FragCarouselBottom.CarouselType.BUDDY_DRIVES_SCREEN, buddyData)
                transaction.replace(R.id.fragContainer, fragCarouselBottom, FragCarouselBottom::class.java.name)
                // commitAllowingStateLoss does not throw after state is saved, but the change can
                // be lost if the state is restored.
                transaction.commitAllowingStateLoss()
            }
        } else if (carousel != null) {
            transaction.remove(carousel)
            transaction.commitAllowingStateLoss()
        }
    }

    // Load the trip list in the background and finish on the main thread
    fun loadTripData(currentTripListSize: Int) {
        // CallbackAdapter2 does the work with the given size on the io scheduler. CallbackAdapter3
        // variant 27 completes on the main thread, and errors are only printed.
        Completable.fromAction(CallbackAdapter2(this, currentTripListSize))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter3(this, 27)::onComplete, { it.printStackTrace() })
    }
}

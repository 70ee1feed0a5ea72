/*
 * Lists the user's calendar meetings, lets them switch calendar reminders on or off, and works out
 * travel estimates to each meeting's physical location. onCreateView binds the views. When
 * reminders are on and the account has full access, it fills the shared synchronized meetings list
 * through a background task; otherwise it shows an empty-state message. Estimates start in
 * refreshEta, which asks for permissions, opens location settings, requests a fix or hands off to
 * computeEta. Changes to single meetings go through replaceMeeting, which posts adapter refreshes
 * to the main thread. The fragment joins the event bus in onAttach and, in onDetach, leaves it and
 * cancels any running async scope.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bellezo.app.activities.application.App
import com.bellezo.app.customview.LinearLayoutManagerWithSmoothScroller
import com.bellezo.app.eventbus.messages.CalendarPermissionGranted
import com.bellezo.app.eventbus.messages.EventRefreshAfterPurchase
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.helper.Constant.ETAType
import com.bellezo.app.helper.Constant.EventsMoreClick
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.LocationSettingFragment
import com.bellezo.app.helper.executeAsyncTaskHelper.ExecuteAsyncTask

import java.io.IOException
import java.util.Collections

import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.AlertEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.Subscribe

class CalendarReminderFragment : BaseFragment() {

    /**
     * Created in setupRecyclerView over the same meetings list, so every change to that list needs
     * a matching notify call on this adapter.
     */
    lateinit var meetingAdapter: MeetingScheduleAdapter
    lateinit var swipeRefresh: SwipeRefreshLayout

    /**
     * The next two layouts swap with the recycler container in updateEmptyState: noDataLayout
     * shows when meetings is empty, and topLayout only when it is not.
     */
    lateinit var noDataLayout: LinearLayout
    lateinit var topLayout: LinearLayout
    lateinit var noDataTitle: TextView
    lateinit var noDataDesc: TextView
    /**
     * Its selected state mirrors the IS_CALENDAR_REMINDER_ALERTS preference, but only for accounts
     * with full access; other accounts always see it unselected.
     */
    lateinit var reminderToggleImage: ImageView
    lateinit var recyclerContainer: LinearLayout
    lateinit var recyclerView: RecyclerView
    /**
     * Shared by showDialConfirmation and onMoreClick. A newly built dialog replaces the reference
     * after any open one has been dismissed, so only one confirmation dialog is tracked at a time.
     */
    @JvmField var confirmDialog: MaterialDialog? = null
    /**
     * Stays null until a location fix arrives. While it is null, refreshEta requests a fix instead
     * of computing, and computeEta marks the meeting FAIL.
     */
    var currentLocation: Location? = null
    val TAG = javaClass.simpleName

    val emptyLocation = LocationClassResponse()
    /**
     * Wrapped in a synchronized list because it is read and changed by the adapter, the dialog
     * fragments, background completables and resolveLocations callbacks. Single calls are locked,
     * but loops over it are not.
     */
    @JvmField var meetings = Collections.synchronizedList(mutableListOf<MeetingModel>())
    @JvmField var counter = 0
    lateinit var watchVideoLayout: LinearLayout
    /**
     * Only its coroutine scope is used here: onDetach cancels that scope if it is still active.
     */
    var asyncTask: ExecuteAsyncTask? = null

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires. Results go to a ReminderActionHandler.
     */
    val permissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), ReminderActionHandler(this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    /**
     * The bus delivers on the posting thread by default, so the work is posted to the main looper
     * before it touches views.
     */
    @Subscribe
    fun calendarPermissionGranted(messageEvent: CalendarPermissionGranted) {
        try {
            Handler(Looper.getMainLooper()).post(ReminderRunnable(this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overloads the name above but receives a different message type. The bus routes each message
     * by parameter type, so both handlers stay reachable.
     */
    @Subscribe
    fun calendarPermissionGranted(messageEvent: EventRefreshAfterPurchase) {
        Handler(Looper.getMainLooper()).post(ReminderRunnable(this, 4))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach and unregistering in onDetach limits the three @Subscribe
        // handlers to the time the fragment is attached.
        EventBusHelper.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
        // Cancels the task's scope only if it is still active, so a task that has already finished
        // is left alone.
        asyncTask?.let {
            val scope = it.scope
            if (scope.isActive) {
                scope.cancel(null)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v = inflater.inflate(R.layout.frag_calendar_reminder, container, false)
        try {
            topLayout = v.findViewById(R.id.lnrTopView)
            // Kept hidden until updateEmptyState finds at least one meeting.
            topLayout.visibility = View.GONE
            v.findViewById<ImageView>(R.id.imgBack).setOnClickListener(CalendarReminderClickListener(this, 1))

            noDataLayout = v.findViewById(R.id.llNoDataAvailable)
            watchVideoLayout = v.findViewById(R.id.lnrWatchVideo)
            watchVideoLayout.setOnClickListener(CalendarReminderClickListener(this, 2))
            recyclerView = v.findViewById(R.id.recyclerViewMeetings)
            recyclerContainer = v.findViewById(R.id.lnrRecyclerView)
            noDataTitle = v.findViewById(R.id.txtNoDataTitle)
            noDataDesc = v.findViewById(R.id.txtNoDataDesc)
            reminderToggleImage = v.findViewById(R.id.imgCalendarReminder)
            reminderToggleImage.setOnClickListener(CalendarReminderClickListener(this, 3))
            // The preference defaults to true when it has never been set. Without full access the
            // toggle is forced off, whatever the preference holds.
            if (AppUtils.hasFullAccess()) {
                reminderToggleImage.isSelected =
                    PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", true)
            } else {
                reminderToggleImage.isSelected = false
            }

            swipeRefresh = v.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            swipeRefresh.setOnRefreshListener(ReminderActionHandler(this))
            swipeRefresh.setColorSchemeResources(
                R.color.new_blue_color,
                R.color.new_blue_color,
                R.color.new_blue_color
            )

            // Must run before loadEventsIfNeeded or showNoEvents, because both reach
            // updateEmptyState, which calls notifyDataSetChanged on meetingAdapter.
            setupRecyclerView()

            // Events load only when both the preference and full access hold. Failing either one
            // empties the list and shows the explanatory text from showNoEvents.
            if (PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", true) && AppUtils.hasFullAccess()) {
                try {
                    loadEventsIfNeeded()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            } else {
                showNoEvents()
            }
            setupCarousel()
            AppEventHelper.getInstance()
            StreakTripViewHolder.getInstance().postToWorker(AlertSettingsSync(0, true))

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return v
    }

    /**
     * Locked on the fragment, the same lock used by refreshEta and replaceMeeting, so clearing
     * cannot interleave with a single-meeting replacement.
     */
    @Synchronized
    fun refreshEvents() {
        meetings.clear()
        meetingAdapter.notifyDataSetChanged()
    }

    /**
     * An empty list triggers a full load. A filled list whose recycler is hidden only needs the
     * visibility refresh from updateEmptyState, so no data is fetched again.
     */
    fun loadEventsIfNeeded() {
        try {
            // Returns early when the fragment is detached, because loading needs a host activity.
            if (getActivity() == null) return
            if (meetings.isEmpty()) {
                loadEvents()
            } else if (recyclerView.visibility != View.VISIBLE) {
                updateEmptyState()
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The returned subscription is not kept, so the load cannot be cancelled from here; the lint
     * warning about the unused result is suppressed for that reason.
     */
    @SuppressLint("CheckResult")
    fun loadEvents() {
        try {
            showLoader()
            // The ReminderActionHandler does the loading on the scheduler given to subscribeOn.
            // The loader shown just before stays visible until that work refreshes the screen.
            CompletableFromTask(ReminderActionHandler(this), 0).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses among four outcomes. With an empty permission list and location ready, it either
     * requests a fix (no current location) or computes at once. With a non-empty list and
     * forceRefresh, it asks for permissions. With an empty list, location not ready and
     * forceRefresh, it opens location settings. Without forceRefresh, only the first path can act.
     */
    @Synchronized
    fun refreshEta(forceRefresh: Boolean, meetingModel: MeetingModel?) {
        try {
            if (App.getLocationPermissions().isEmpty()) {
                AddressFormatter.getInstance()
                if (AddressFormatter.isLocationReady()) {
                    // Marking the meeting RUNNING first lets its row show progress while the
                    // location request is pending. The CrashlyticsTaskHolder callback receives the
                    // result.
                    if (currentLocation == null) {
                        if (meetingModel != null) {
                            meetingModel.etaType = ETAType.RUNNING
                            replaceMeeting(meetingModel)
                        }
                        AddressFormatter.getInstance()
                            .requestLocation(CrashlyticsTaskHolder(23, this, meetingModel))
                    } else {
                        // Returns right after, so neither the permission branch nor the settings
                        // branch below runs once a computation has started.
                        computeEta(meetingModel!!)
                    }
                    return
                }

            }
            // Reached when the location check above failed or the list was not empty.
            if (!App.getLocationPermissions().isEmpty() && forceRefresh) {
                ensurePermissions(meetingModel)
            } else if (App.getLocationPermissions().isEmpty()) {
                AddressFormatter.getInstance()
                if (!AddressFormatter.isLocationReady() && forceRefresh) {
                    val activity = baseActivity
                    val callback = MeetingEtaSettingsListener(this, meetingModel, false, 23)
                    if (activity == null) {
                        // The settings fragment needs a host activity. Throwing here lands in the
                        // catch below, so with no activity the request is skipped and only a stack
                        // trace is printed.
                        throw NullPointerException("Context must not be null")
                    }
                    // Added as a headless fragment by class-name tag. The result goes to
                    // MeetingEtaSettingsListener, which carries the meeting so it can resume the
                    // estimate afterwards.
                    val settingFragment = LocationSettingFragment()
                    settingFragment.resultListener = callback
                    settingFragment.hostActivity = activity
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.add(settingFragment, LocationSettingFragment::class.java.name)
                    // Allowing state loss keeps the commit from throwing if it runs after the
                    // activity has saved its state.
                    transaction.commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the first entry of the permission list is requested. Its permissionList becomes the
     * request, and CalendarReminderPermissionCallback takes the outcome along with the meeting.
     */
    fun ensurePermissions(meetingModel: MeetingModel?) {
        try {
            val permissions = App.getLocationPermissions()
            if (!permissions.isEmpty()) {
                val handler = CalendarReminderPermissionCallback(22, this, meetingModel)
                val request = PermissionRequest(1)
                request.activity = activity
                request.permissions = (permissions.get(0) as PermissionEnum).permissionList
                request.callback = handler
                request.request()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The state is set in order: no fix means FAIL; a fix near the destination means SUCCESS with
     * no request; otherwise the row is set to RUNNING and the estimate is fetched from the server.
     * MeetingEtaObserver then handles the reply for that meeting.
     */
    fun computeEta(meetingModel: MeetingModel) {
        try {
            if (currentLocation == null) {
                meetingModel.etaType = ETAType.FAIL
                replaceMeeting(meetingModel)
                return
            } else if (isNearDestination(meetingModel)) {
                meetingModel.etaType = ETAType.SUCCESS
                replaceMeeting(meetingModel)
                return
            }
            meetingModel.etaType = ETAType.RUNNING
            replaceMeeting(meetingModel)
            val request = CommonRequest()
            request.userId = getUserId()
            // Concatenating with an empty string turns the double coordinates into the string form
            // the request fields take.
            request.driverCurrLatitude = ("" + currentLocation!!.latitude)
            request.driverCurrLongitude = ("" + currentLocation!!.longitude)
            val location = meetingModel.meetingPhysicalLocationClass
            request.desLatitude = (location.latitude)
            request.desLongitude = (location.longitude)
            getActivity()
            ApiClient.apiInterface()
                .fetchDetails(request)
                .subscribe(
                    MeetingEtaObserver(
                        25,
                        this,
                        meetingModel
                    )
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Also returns true at 200 km or more, so very distant meetings skip the server call as well.
     * For example, 1,500 m gives true, 50,000 m gives false and 250,000 m gives true. A missing
     * meeting location or current fix gives false.
     */
    fun isNearDestination(meeting: MeetingModel): Boolean {
        if (meeting.meetingPhysicalLocationClass == null || currentLocation == null) {
            return false
        }
        val endLocation = Location("end")
        endLocation.latitude = (meeting.meetingPhysicalLocationClass.latitude.toDouble())
        endLocation.longitude = (meeting.meetingPhysicalLocationClass.longitude.toDouble())
        return currentLocation!!.distanceTo(endLocation) <= 2000.0f || currentLocation!!.distanceTo(
            endLocation
        ) >= 200000.0f
    }

    /**
     * Also stops the pull-to-refresh spinner, so every load path ends here. The no-data title is
     * replaced only while reminders are enabled, which leaves any disabled-state text set by
     * showNoEvents in place.
     */
    fun updateEmptyState() {
        try {
            swipeRefresh.setRefreshing(false)
            if (meetings.isEmpty()) {
                if (PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", true)) {
                    noDataTitle.setText("No Calendar events found")
                    noDataDesc.setText(resources.getString(R.string.str_no_event_description))
                }
                recyclerContainer.visibility = (View.GONE)
                noDataLayout.visibility = (View.VISIBLE)
                topLayout.visibility = View.GONE
            } else {
                recyclerContainer.visibility = (View.VISIBLE)
                noDataLayout.visibility = (View.GONE)
                topLayout.visibility = View.VISIBLE
            }
            // Clearing the recycled view pool before the full refresh forces every row to be bound
            // afresh instead of reusing cached holders.
            recyclerView.recycledViewPool.clear()
            meetingAdapter.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses the confirmation dialog first, then branches on the chosen action. Each dialog is
     * shown only when no fragment with its class-name tag exists yet, so repeated taps do not
     * stack copies.
     */
    fun onMoreClick(position: Int, eventsMoreClick: EventsMoreClick, meetingModel: MeetingModel) {
        try {
            confirmDialog!!.dismiss()
            if (eventsMoreClick == EventsMoreClick.ADD_CONFERENCE_NUMBERS || eventsMoreClick == EventsMoreClick.EDIT_CONFERENCE_NUMBERS) {
                // Gets the live meetings list and the position, so the dialog can write the
                // entered numbers straight into the shared list.
                var enterNumberFragment = DialInDialogFragment(
                    meetings,
                    meetingModel,
                    position,
                    ReminderActionHandler(this)
                )

                if (childFragmentManager.findFragmentByTag(DialInDialogFragment::class.java.name) == null) {
                    enterNumberFragment.show(
                        childFragmentManager,
                        DialInDialogFragment::class.java.name
                    )
                }
            } else if (eventsMoreClick == EventsMoreClick.ADD_CONFERENCE_APP_LINK || eventsMoreClick == EventsMoreClick.EDIT_CONFERENCE_APP_LINK) {
                // Mode 0 of MeetingResultCallback receives the link entered in
                // VirtualLocationDialog for this position.
                val callback = MeetingResultCallback(this, position, 0)

                var appLinkDialog = VirtualLocationDialog()
                appLinkDialog.callback = callback
                appLinkDialog.meetingModel = meetingModel
                if (childFragmentManager.findFragmentByTag(VirtualLocationDialog::class.java.name) == null) {
                    appLinkDialog.show(
                        childFragmentManager,
                        VirtualLocationDialog::class.java.name
                    )
                }
            } else if (eventsMoreClick == EventsMoreClick.ADD_LOCATION || eventsMoreClick == EventsMoreClick.EDIT_LOCATION) {
                try {
                    // Only with a connection does it show the loader and make the request.
                    // NotificationsCallback then handles the reply, and the loader stays up until
                    // it does.
                    if (checkConnection()) {
                        showLoader()
                        val commonRequest = CommonRequest()
                        commonRequest.userId = getUserId()
                        getActivity()
                        val buddyListCall = ApiClient.apiInterface().fetchBuddyStatus(commonRequest)
                        buddyListCall.subscribe(NotificationsCallback(this, 28))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (eventsMoreClick == EventsMoreClick.VIEW_IN_CALENDAR) {
                try {
                    val eventProperties = HashMap<String, String?>()
                    eventProperties["event_title"] = meetingModel.title
                    eventProperties["event_date"] =
                        AppUtils.formatOrdinalDate(meetingModel.strBeginDate, "dd/MM/yyyy hh:mm a")
                    CleverTapTracker.getInstance().track(
                        CleverTapModule.ALERTS,
                        eventProperties,
                        AlertEvents.CALENDAR_EVENT_VIEWED
                    )
                    // Builds CONTENT_URI/time/<startTimeMillis>, which asks the calendar app to
                    // open at the meeting's start time, not at the event itself.
                    val builder = CalendarContract.CONTENT_URI.buildUpon()
                    builder.appendPath("time")
                    ContentUris.appendId(builder, meetingModel.startTimeMillis)
                    val i_calendar = Intent(Intent.ACTION_VIEW).setData(builder.build())
                    startActivity(i_calendar)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the response as belonging to a schedule reminder before resolving it. ActionTask then
     * receives the resolved result together with the list position it applies to.
     */
    fun refreshLocation(response: LocationClassResponse, position: Int) {
        try {
            showLoader()
            response.isScheduleReminder = true
            showLoader()
            NavigationLauncher.getInstance()
            NavigationLauncher.resolveStartLocation(
                false,
                response.latitude.toDouble(),
                response.longitude.toDouble(),
                ActionTask(this, response, position, 7)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showNoEvents() {
        // The list is cleared first, so the updateEmptyState call at the end always takes its
        // empty branch and shows the no-data layout.
        meetings.clear()
        // With reminders enabled the text says no events were found; with them disabled it
        // explains what the feature offers.
        if (PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", true)) {
            noDataTitle.setText("No Calendar events found")
            noDataDesc.setText(resources.getString(R.string.str_no_event_description))
        } else {
            noDataTitle.setText("In-Car Audio Calendar Reminders")
            noDataDesc.setText("If enabled, Commutely syncs your calendar and we'll make sure you never miss an appointment again. \n\n" +
                    "Hear reminders hands-free on your phone or car speakers via CarPlay or Bluetooth.")
        }
        updateEmptyState()
    }

    /**
     * The adapter and the item decoration share one adapter instance. Change animations are turned
     * off so that the frequent notifyItemChanged calls from replaceMeeting redraw rows in place
     * without a cross-fade.
     */
    fun setupRecyclerView() {
        try {
            meetingAdapter =
                MeetingScheduleAdapter(
                    getActivity(),
                    meetings,
                    ReminderActionHandler(this)
                )
            App.gson
            val manager = LinearLayoutManagerWithSmoothScroller(RecyclerView.VERTICAL)
            recyclerView.layoutManager = manager
            recyclerView.addItemDecoration(CarouselItemDecoration(meetingAdapter))
            recyclerView.adapter = meetingAdapter
            val itemAnimator = recyclerView.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(
                    false
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Targets the given package when it is installed, so the link opens in that app; otherwise any
     * handler may open it. If that launch throws, it retries once with an untargeted intent.
     */
    fun openUriInPackage(packageName: String, uriString: String) {
        try {
            if (AppUtils.isPackageInstalled(App.instance, packageName)) {
                val meetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).apply {
                    setPackage(packageName)
                }
                startActivity(meetIntent)
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)))
            }
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)))
            e.printStackTrace()
        }
    }


    /**
     * Does nothing unless the fragment is attached. Full-access accounts see the watch-video row
     * and lose any carousel already added; other accounts get the carousel in fragContainer in
     * place of that row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupCarousel() {
        if (isAdded && getActivity() != null) {
            val transaction =
                childFragmentManager.beginTransaction()
            val bottomFragment =
                childFragmentManager.findFragmentByTag(FragCarouselBottom::class.java.name)
            if (AppUtils.hasFullAccess()) {
                if (bottomFragment != null) {
                    watchVideoLayout.visibility = View.VISIBLE
                    // Looked up by class-name tag, the same tag used when it is added below, so an
                    // earlier carousel is found and removed.
                    transaction.remove(bottomFragment)
                    transaction.commitAllowingStateLoss()
                } else {
                    watchVideoLayout.visibility = View.VISIBLE
                }
            } else {
                watchVideoLayout.visibility = View.GONE
                if (isAdded()) {
                    var calendarReminderScreen =
                        FragCarouselBottom.CarouselType.CALENDAR_REMINDER_SCREEN
                    val bottomFrag = FragCarouselBottom()
                    bottomFrag.carouselType = calendarReminderScreen
                    // replace, not add, so calling this more than once leaves a single carousel in
                    // the container.
                    transaction.replace(
                        R.id.fragContainer,
                        bottomFrag,
                        FragCarouselBottom::class.java.name
                    )
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Resolves a location for each meeting by index. Already parsed coordinates go through mode 1
     * of MeetingResultCallback. A text address is geocoded and goes through mode 2. Meetings with
     * neither are skipped and get no callback.
     */
    fun resolveLocations() {
        try {
            for (i in meetings.indices) {
                val meetingModel = meetings[i]
                if (meetingModel.meetingPhysicalLocationClass != null) {
                    NavigationLauncher.getInstance()
                    NavigationLauncher.resolveStartLocation(
                        false,
                        meetings[i].meetingPhysicalLocationClass.latitude.toDouble(),
                        meetings[i].meetingPhysicalLocationClass.longitude.toDouble(),
                        MeetingResultCallback(this, i, 1)
                    )
                } else {
                    if (meetings[i].strPhysicalLocation != null && meetings[i].strPhysicalLocation!!.isNotEmpty()) {
                        NavigationLauncher.getInstance()
                        var strAddress = meetings[i].strPhysicalLocation
                        val callback = MeetingResultCallback(this, i, 2)
                        // Geocode the address locally first; fall back to the address search when nothing is found
                        val geocoder = Geocoder(App.instance)
                        try {
                            // The geocoder call blocks until it returns, so the loop waits on each
                            // lookup in turn. Only the best match is asked for.
                            val addresses: List<Address>? = geocoder.getFromLocationName(strAddress, 1)
                            if (addresses != null && addresses.isNotEmpty()) {
                                val address = addresses[0]
                                // true here, unlike the false used for stored coordinates, marks
                                // coordinates that came from geocoding text.
                                NavigationLauncher.resolveStartLocation(
                                    true,
                                    address.latitude,
                                    address.longitude,
                                    callback
                                )
                            } else {
                                NavigationLauncher.callbackWithUnknownLocation(strAddress, callback)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            NavigationLauncher.callbackWithUnknownLocation(strAddress, callback)
                        }
                    }
                }

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Records the tap with the meeting's title and formatted date, then shows a one-field dialog.
     * Type "DN" shows the dial number and any other type shows the virtual location. Tapping the
     * number hands the same analytics map and type to MultiClickListener.
     */
    fun showDialConfirmation(meetingModel: MeetingModel, type: String) {
        try {
            val cleverTapProp = HashMap<String, String?>()
            cleverTapProp["event_title"] = meetingModel.title
            cleverTapProp["event_date"] =
                AppUtils.formatOrdinalDate(meetingModel.strBeginDate, "dd/MM/yyyy hh:mm a")
            CleverTapTracker.getInstance().track(
                CleverTapModule.ALERTS,
                cleverTapProp,
                AlertEvents.JOIN_MEETING_BUTTON_TAPPED
            )
            // Any dialog still open is dismissed before its reference is replaced, so it does not
            // stay on screen unreachable.
            if (confirmDialog != null && confirmDialog?.isShowing() == true) {
                confirmDialog!!.dismiss()
            }
            val inflater = LayoutInflater.from(App.instance)
            // Inflated with no parent because the dialog builder takes ownership of the view
            // through setView.
            val dialogView = inflater.inflate(R.layout.dialog_dial_confirmation, null, false)
            val alertDialogBuilder =
                AlertDialogBuilder(requireActivity())
            alertDialogBuilder.setView(dialogView)
            confirmDialog = alertDialogBuilder.build()
            val txtCancel = dialogView.findViewById<TextView>(R.id.txtCancel)
            val txtNumber = dialogView.findViewById<TextView>(R.id.txtNumber)
            if (type == "DN") {
                txtNumber.text = meetingModel.strDialNumber
            } else {
                txtNumber.text = meetingModel.strVirtualLocation
            }
            txtCancel.setOnClickListener(CalendarReminderClickListener(this, 0))
            // Adds the underline flag with a bitwise or, so the text keeps its other paint flags.
            txtNumber.paintFlags = (txtNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            txtNumber.setOnClickListener(MultiClickListener(this, cleverTapProp, meetingModel, type, 1))
            confirmDialog?.apply {
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks whether a change to a recurring meeting applies to one entry or more. MeetingActionTask
     * receives the choice together with the type, meeting, list and position.
     */
    fun showRecurringDialog(
        meetings: MutableList<MeetingModel>,
        pos: Int,
        meeting: MeetingModel,
        type: String
    ) {
        try {
            if (confirmDialog != null && confirmDialog?.isShowing() == true) {
                confirmDialog!!.dismiss()
            }
            // Skipped when detached, since building the dialog needs the activity and its
            // resources.
            if (getActivity() != null) {
                val items =
                    resources.getStringArray(R.array.confirm_recurring)
                val dialogBuilder =
                    AlertDialogBuilder(getActivity()!!)
                dialogBuilder.title = resources.getString(R.string.str_save_for)
                val typefaceBold = Typeface.createFromAsset(
                    App.instance.assets, "fonts/Manrope-Bold.ttf"
                )
                val typefaceMedium = Typeface.createFromAsset(
                    App.instance.assets, "fonts/Manrope-SemiBold.ttf"
                )
                dialogBuilder.boldTypeface = typefaceBold
                dialogBuilder.semiBoldTypeface = typefaceMedium
                dialogBuilder.setItems(items)
                dialogBuilder.setCallback(
                    MeetingActionTask(
                        this, type,
                        meeting, meetings, pos
                    )
                )
                dialogBuilder.show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posting to the main looper lets replaceMeeting call this from any thread, because adapter
     * notifications must run on the UI thread.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemChanged(position: Int) {
        Handler(Looper.getMainLooper()).post(DispatchRunnable(this, position, 3))
    }

    /**
     * Finds the entry with indexOf, using a probe that carries only strID and isFoundUniqueEvent.
     * A match therefore depends on how MeetingModel defines equality for such a probe. With no
     * match, the list and the UI are left unchanged.
     */
    @Synchronized
    fun replaceMeeting(meetingModel: MeetingModel) {
        try {
            val mod = MeetingModel()
            mod.strID = meetingModel.strID
            mod.isFoundUniqueEvent = true
            val index = meetings.indexOf(mod)
            if (index != -1) {
                meetings[index] = meetingModel
                this.notifyItemChanged(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun onEvent(event: PurchaseCompleted) {
        Handler(Looper.getMainLooper()).post(ReminderRunnable(this, 3))
    }

    /**
     * Edit type 2 changes every entry from pos to the end that shares the meeting's strEventId;
     * any other type replaces only the entry at pos. For example, pos 3 in a list of 6 checks
     * entries 3, 4 and 5 and leaves earlier occurrences untouched.
     */
    fun updateRecurringMeetings(
        meetings: MutableList<MeetingModel>,
        pos: Int,
        meeting: MeetingModel,
        recurringEditType: Int,
        meetingAction: String
    ) {
        try {
            if (recurringEditType == 2) {
                for (i in pos until meetings.size) {
                    if (meetings[i].strEventId == meeting.strEventId) {
                        // Action "1", in any case, copies the virtual location; any other action
                        // copies the text-to-speech flag. Each path also records the edit type for
                        // its own field.
                        if (meetingAction.equals("1", ignoreCase = true)) {
                            meetings[i].strVirtualLocation = meeting.strVirtualLocation
                            meetings[i].recurringWLEditType = recurringEditType
                        } else {
                            meetings[i].setTTS(meeting.isTTS)
                            meetings[i].recurringTTSEditType = recurringEditType
                        }
                    }
                }
            } else {
                meetings[pos] = meeting
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An error while editing the list ends the method, so nothing half-applied is saved or
            // redrawn.
            return
        }
        try {
            // Saving runs in the background through RecurringUpdateTask. The adapter is refreshed
            // at once from the list already changed in memory, without waiting for the save.
            CompletableFromTask(
                RecurringUpdateTask(this, recurringEditType, meetings, meeting, meetingAction, pos),
                0
            ).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe()
            meetingAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
}

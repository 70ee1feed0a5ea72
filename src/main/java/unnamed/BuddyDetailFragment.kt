package unnamed

import android.content.Intent
import android.graphics.Point
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.util.Pair
import androidx.fragment.app.Fragment
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.checkin.ActCheckIn
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.framework.CheckInData
import com.bellezo.app.eventbus.messages.ChangeMapType
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass
import com.bellezo.app.framework.BuddyExpiredSOSModel
import com.bellezo.app.framework.ETALocationRequest
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.helper.Constant
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.bellezo.app.otozenmap.AppMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Tab 0 of ActTripDetail: one person's live location on a map, with weather, directions, ETA and
 * refresh actions. The kind-switch classes (MapUpdateTask, BuddyClickListener, EtaCallback, ...)
 * hold most of its bodies.
 */
class BuddyDetailFragment : BaseFragment() {

    @JvmField var buddyData: GetBuddyData? = null
    @JvmField var parentActivity: ActTripDetail? = null
    @JvmField var parentFragment: Fragment? = null
    @JvmField var pushNavigation: PushNavigationClass? = null

    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val lock = Any()
    @JvmField val resultListener = CompositeDisposable()
    @JvmField val buddyRepository = BuddyRepository()
    @JvmField val markers = ArrayList<Any>()
    @JvmField val endMarkers = ArrayList<DriveEndPin>()
    @JvmField val backgroundTask = MapUpdateTask(this, 3)
    @JvmField val delayedTask: Runnable = MapUpdateTask(this, 8)
    @JvmField val pendingRunnable: Runnable = MapUpdateTask(this, 12)
    @JvmField val etaRunnable = Runnable { setEtaMode(1) }
    @JvmField val refreshRunnable = Runnable { refreshView.isSelected = false }
    /** Keeps the user's own position, the start point of directions to the buddy. */
    @JvmField val locationListener = LocationListener { location -> tripInfo = LatLng(location.latitude, location.longitude) }

    lateinit var googleMap: GoogleMap
    lateinit var mapView: View
    lateinit var refreshView: View
    lateinit var directionsView: View
    lateinit var timestampView: TextView
    lateinit var etaText: TextView
    lateinit var indicator: View
    lateinit var progressView: View
    lateinit var infoView: View
    lateinit var emptyView: View
    lateinit var currentLocationView: View
    lateinit var liveLocationView: View
    lateinit var speedView: TextView
    lateinit var roadView: TextView
    lateinit var audioMessageView: View
    lateinit var actionButton: View
    lateinit var mapLocationLauncher: ActivityResultLauncher<Intent>
    /** The destination picked for the person's ETA (ActChooseETANearbyPlaceForTrip) comes back to EtaCallback. */
    lateinit var destinationLauncher: ActivityResultLauncher<Intent>

    @JvmField var liveLocation: Marker? = null
    @JvmField var lastLiveLocation: Marker? = null
    @JvmField var sosMarker: Marker? = null
    @JvmField var followBuddyFragment: FollowBuddyFragment? = null
    @JvmField var selectedLocation: LatLng? = null
    @JvmField var tripInfo: LatLng? = null
    @JvmField var pendingTimer: CountDownTimer? = null
    @JvmField var refreshTask: Runnable? = null
    @JvmField var weatherLink: String? = null
    @JvmField var shouldMoveCamera = true
    @JvmField var shouldFollow = false
    @JvmField var isSpotlightShowing = false
    @JvmField var etaMode = 0
    @JvmField var notificationStatus = 0
    @JvmField val speedUnit: Pair<String, Boolean> = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MPH_KPH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapLocationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            EtaCallback(this, 1).accept2(result)
        }
        destinationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            EtaCallback(this, 0).accept2(result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_buddy_detail, container, false)
        mapView = view.findViewById(R.id.frameMap)
        refreshView = view.findViewById(R.id.imgRefresh)
        directionsView = view.findViewById(R.id.imgDirection)
        timestampView = view.findViewById(R.id.txtLastUpdated)
        etaText = view.findViewById(R.id.txtEta)
        indicator = view.findViewById(R.id.imgMyLocation)
        progressView = view.findViewById(R.id.progressLocation)
        infoView = view.findViewById(R.id.lnrBuddyInfo)
        emptyView = view.findViewById(R.id.viewEmpty)
        emptyView.setOnClickListener(BuddyActionListener(this, 3))
        currentLocationView = view.findViewById(R.id.viewCurrentLocation)
        liveLocationView = view.findViewById(R.id.lnrLiveLocation)
        speedView = view.findViewById(R.id.txtSpeed)
        roadView = view.findViewById(R.id.txtRoad)
        audioMessageView = view.findViewById(R.id.imgAudioMessage)
        actionButton = view.findViewById(R.id.btnAction)
        view.findViewById<View>(R.id.imgWeather).setOnClickListener(BuddyClickListener(this, 0))
        directionsView.setOnClickListener(BuddyClickListener(this, 1))
        // The person's own actions: call, directions to where they are, one fix of the user's location, an audio message.
        view.findViewById<View>(R.id.imgCall).setOnClickListener(BuddyActionListener(this, 7))
        view.findViewById<View>(R.id.imgNavigate).setOnClickListener(BuddyActionListener(this, 4))
        view.findViewById<View>(R.id.imgShareLocation).setOnClickListener(BuddyActionListener(this, 1))
        audioMessageView.setOnClickListener {
            startActivity(Intent(requireContext(), ActNewOtoTell::class.java).putExtra("data", buddyData).putExtra("type", "TRIP_SCREEN"))
        }
        val etaClick = BuddyClickListener(this, 2)
        etaText.setOnClickListener { v -> openEta(v, etaClick) }
        refreshView.setOnClickListener(BuddyClickListener(this, 3))
        val locateClick = BuddyDetailClickListener(this, 2)
        indicator.setOnClickListener { v -> locate(v, locateClick) }
        view.findViewById<View>(R.id.imgInfo).setOnClickListener(BuddyActionListener(this, 0))
        view.findViewById<View>(R.id.imgMapSelection).setOnClickListener(BuddyDetailClickListener(this, 1))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = AppMapFragment()
        childFragmentManager.beginTransaction().replace(R.id.frameMap, mapFragment).commitNow()
        mapFragment.getMapAsync { map ->
            googleMap = map
            updateMapType()
            map.setOnCameraIdleListener { updateMapType() }
            // The info windows of its markers, and a tap on one (the "SOS" marker's offers navigation to the alarm).
            map.setInfoWindowAdapter(MarkerInfoWindowAdapter(this))
            map.setOnMarkerClickListener { marker -> EtaCallback(this, 0).onResult(marker); true }
            initViews()
        }
        EventBusHelper.register(this)
    }

    /** A type chosen in the map-type sheet (here or on the family map) is taken by this map too. */
    @Subscribe
    fun onEvent(event: ChangeMapType?) {
        handler.post { updateMapType() }
    }

    /** App.mapType as is; with the automatic type, satellite from zoom 16 on and street below. */
    fun updateMapType() {
        if (!isReady()) return
        val type = App.getMapType()
        val wanted = if (type != IntentExtras2.MAP_TYPE_AUTO) type else if (googleMap.cameraPosition.zoom >= 16f) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
        if (googleMap.mapType != wanted) googleMap.mapType = wanted
    }

    override fun onResume() {
        super.onResume()
        handler.removeCallbacks(backgroundTask)
        handler.post(backgroundTask)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(backgroundTask)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        cancelTimer()
        resultListener.clear()
        AddressFormatter.getInstance().removeListener(locationListener)
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    /** Whether the screen shows the user's own live location (as ActTripDetail.isSelf). */
    fun isSelfProfile(): Boolean = buddyData?.userBuddyId.equals(App.getUserId(), ignoreCase = true)

    fun isReady(): Boolean = isAdded && view != null && this::googleMap.isInitialized

    fun initViews() {
        if (buddyData == null) buddyData = parentActivity?.buddyData ?: (activity as? ActTripDetail)?.buddyData
        if (parentActivity == null) parentActivity = activity as? ActTripDetail
        if (isReady()) {
            refresh()
            refreshPins()
        }
    }

    /** Redraws the buddy's marker, the last-updated time and the ETA from buddyData. */
    fun refresh() {
        // A socket's answer (ActionCallback kind 0) comes on the socket's thread: the views are redrawn on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) return run { handler.post { refresh() } }
        if (!isReady() || buddyData == null) return
        updateSosMarker()
        updateMarkers()
        if (liveLocation == null && !isSelfProfile()) handler.post(MapUpdateTask(this, 10))
        refreshEtaUi()
        updateActionButton()
        handler.post(MapUpdateTask(this, 2))
    }

    /**
     * btnAction: on one's own page it starts a check-in at the current location; on a family
     * member's it warns them of a low battery (below 10%, the drive screens' low-battery rule) or
     * asks them to check in (BuddyActionListener kinds 2 and 5).
     */
    fun updateActionButton() {
        val data = buddyData ?: return
        val button = actionButton as TextView
        button.visibility = View.VISIBLE
        when {
            isSelfProfile() -> {
                // Calling, navigating to, sending one's location to or messaging oneself is not offered.
                listOf(R.id.imgCall, R.id.imgNavigate, R.id.imgShareLocation).forEach { requireView().findViewById<View>(it).visibility = View.GONE }
                audioMessageView.visibility = View.GONE
                button.text = "Check In"
                button.setOnClickListener { openCheckIn() }
            }
            AppUtils.isNumeric(data.batteryPercentage) && data.batteryPercentage.toInt() < 10 -> {
                button.text = "Battery Alert"
                button.setOnClickListener(BuddyActionListener(this, 2))
            }
            else -> {
                button.text = "Request Check-In"
                button.setOnClickListener(BuddyActionListener(this, 5))
            }
        }
    }

    /** The check-in screen opens on the device's current location, where it looks for nearby places. */
    fun openCheckIn() {
        CleverTapTracker.getInstance().trackEvent(CleverTapConstant.CleverTapModule.CHECK_IN, HashMap<String, Any>(),
            CleverTapConstant.CheckInModule.CheckInEvents.CHECK_IN_TAPPED)
        AddressFormatter.getInstance().requestLocation(LocationListener { location ->
            if (!isAdded) return@LocationListener
            val data = CheckInData()
            data.latitude = location.latitude
            data.longitude = location.longitude
            startActivity(Intent(requireContext(), ActCheckIn::class.java).putExtra("data", data))
        })
    }

    /**
     * The ETA: one's own is shared with a contact (ActShareETA); a family member's is set by
     * picking their destination first (ActChooseETANearbyPlaceForTrip), then read as before.
     */
    fun openEta(view: View, etaClick: View.OnClickListener) {
        val data = buddyData ?: return
        when {
            isSelfProfile() -> startActivity(Intent(requireContext(), ActShareETA::class.java))
            BuddyRepository.getLocationState(data.buddyId)?.destinationLocationCallback == null ->
                destinationLauncher.launch(Intent(requireContext(), ActChooseETANearbyPlaceForTrip::class.java)
                    .putExtra("buddyData", data).putExtra("selectOptionType", 0))
            else -> etaClick.onClick(view)
        }
    }

    /**
     * The locate button: for a member the page cannot place (updateMarkers found no position) it opens
     * "Trouble Viewing X's Location?" (BuddyActionListener's default kind); otherwise as before.
     */
    fun locate(view: View, locateClick: View.OnClickListener) {
        if (liveLocation == null && !isSelfProfile()) BuddyActionListener(this, 8).onClick(view) else locateClick.onClick(view)
    }

    fun refreshView() {
        refreshView.isSelected = false
        progressView.visibility = View.GONE
        refresh()
    }

    fun refreshLocation() {
        if (isReady() && AppUtils.isLiveLocationActive(buddyData)) requestBuddyLocation()
    }

    /** The person's latest drive alerts, from the phone's store, as pins (EtaCallback.run, off the main thread). */
    fun refreshPins() {
        val task = refreshTask ?: EtaCallback(this, 0).also { refreshTask = it }
        Completable.fromRunnable(task).subscribeOn(BackgroundSchedulers.io).subscribe()
    }

    fun updateCamera() {
        shouldMoveCamera = true
        handler.post(MapUpdateTask(this, 2))
    }

    /** Puts the buddy's marker at buddyData's position, moving the one already drawn. */
    fun updateMarkers() {
        val data = buddyData ?: return
        val lat = data.latitude.toDoubleOrNull() ?: return
        val lng = data.longitude.toDoubleOrNull() ?: return
        if (lat == 0.0 && lng == 0.0) return
        val position = LatLng(lat, lng)
        lastLiveLocation = liveLocation
        val marker = liveLocation
        if (marker == null) {
            liveLocation = googleMap.addMarker(MarkerOptions().position(position).title(data.name)).also { lastLiveLocation = it }
        } else {
            marker.position = position
        }
        speedView.text = if (data.carSpeed.isEmpty()) "" else data.carSpeed + " " + speedUnit.first
        roadView.visibility = if (roadView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        val time = AppUtils.getTimeAgoText(data.liveLocationUpdateTime).first as String
        timestampView.text = time
        timestampView.visibility = if (time.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The person's live alarm (buddySOSModel) as the "SOS" marker at its position; a page opened for that
     * alarm (the push's alarmId) centres on it and shows its info window, and keeps it as the selected location, which
     * the page's camera moves (MapUpdateTask 2) fit with his live marker. An ended alarm (cancelled or
     * closed) has no marker; a page opened for it shows its status dialog (BuddySosAlertCallback).
     */
    fun updateSosMarker() {
        val sos = buddyData?.buddySOSModel ?: return
        if (sos.alarmCancelTime.isNotEmpty() || sos.alarmCloseTime.isNotEmpty()) {
            sosMarker?.remove()
            sosMarker = null
            val push = pushNavigation ?: return
            if (push.alarmId.isEmpty() || push.alarmId != sos.alarmId) return
            push.alarmId = ""
            requestLocation(true, BuddySosAlertCallback(this))
            return
        }
        val position = LatLng(sos.latitude.toDoubleOrNull() ?: return, sos.longitude.toDoubleOrNull() ?: return)
        val marker = sosMarker ?: googleMap.addMarker(MarkerOptions().position(position).title("SOS"))?.also { it.tag = "SOS"; sosMarker = it } ?: return
        marker.position = position
        val push = pushNavigation ?: return
        if (push.alarmId.isEmpty() || push.alarmId != sos.alarmId) return
        push.alarmId = ""
        selectedLocation = position
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
        marker.showInfoWindow()
    }

    /** first: whether the buddy's speed limit is known; second: the limit, in the user's unit. */
    fun getSpeedLimitState(): Pair<Boolean, String> {
        val limit = buddyData?.speedLimit
        return Pair(!limit.isNullOrEmpty() && AppUtils.parseRoundedInt(limit) != -1, limit ?: "")
    }

    /** The member's live-location tour (his marker, speed, road, ETA, audio message), with its close button. */
    fun showInfo() {
        infoView.visibility = View.VISIBLE
        CallbackHolder(this, true, 9).showSpotlightSteps(SpotlightModel())
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        resultListener.clear()
    }

    fun getCarMarkerPoint(): Point? {
        val marker = liveLocation ?: return null
        if (!isReady()) return null
        return googleMap.projection.toScreenLocation(marker.position)
    }

    fun handleClick(view: View?) {
        indicator.isSelected = true
        val marker = liveLocation ?: return
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 15f))
    }

    fun handlePushNavigation(push: PushNavigationClass) = handlePushNavigation(push, false)

    fun handlePushNavigation(push: PushNavigationClass, fromTab: Boolean) {
        pushNavigation = push
        if (fromTab || isReady()) refresh()
    }

    fun setEtaMode(mode: Int) {
        etaMode = mode
        hideLoader()
        refreshEtaUi()
    }

    fun refreshEtaUi() {
        val state = BuddyRepository.getLocationState(buddyData?.buddyId ?: return)
        if (state != null && state.isEtaGet) fetchEta(state)
        if (etaMode == 0 && state != null && state.etaTime.isNotEmpty()) {
            etaText.text = AppUtils.buildEta(state.etaTime)?.timeETA ?: state.etaTime
        } else {
            etaText.text = "ETA"
        }
    }

    /** The person whose ETA BuddyEtaObserver stores. */
    val buddy: GetBuddyData get() = buddyData!!

    /** Where the person was when their ETA was last fetched. */
    @JvmField var lastBuddyLocation: Location? = null

    /**
     * The ETA set for the person (its destination picked, EtaCallback) is asked for from where they
     * are: their live position, else their stored one; CrashlyticsTaskHolder kind 20 keeps the answer.
     */
    fun fetchEta(state: BuddyLocationState) {
        val data = buddyData ?: return
        val destination = state.destinationLocationCallback ?: return
        val live = AppUtils.isLiveLocationActive(data)
        val from = Location("A")
        from.latitude = (if (live) data.liveLatitude else data.latitude).toDoubleOrNull() ?: return
        from.longitude = (if (live) data.liveLongitude else data.longitude).toDoubleOrNull() ?: return
        val to = Location("B")
        to.latitude = destination.destLatitude
        to.longitude = destination.destLongitude
        showLoader()
        RouteHelper.fetchRoute(from, to, CrashlyticsTaskHolder(20, this, BuddyLocationUpdate(LatLng(to.latitude, to.longitude), from)))
    }

    /** The ETA answer was kept (BuddyEtaObserver): it is shown. */
    fun refreshEta() {
        hideLoader()
        refreshEtaUi()
    }

    /** Keeps the nearby alert saved in EtaNearbyDialog in the buddy's stored location state and redraws the ETA. */
    fun refreshAlertState(request: ETALocationRequest, isNearBySet: Boolean) {
        val state = BuddyRepository.getBuddyLocationState(buddyData?.buddyId ?: return)
        state.isNearBySet = isNearBySet
        state.nearByType = request.nearByType ?: ""
        state.distance = request.distance ?: state.distance
        state.time = request.time
        state.nearbySound = request.nearbySound ?: ""
        BuddyRepository.save(state, true)
        refreshEtaUi()
    }

    /** Drops the loader and the pending ETA request, back to the plain ETA. */
    fun resetViews() {
        hideLoader()
        clearEtaState()
    }

    fun clearEtaState() {
        cancelTimer()
        etaMode = 0
    }

    fun cancelTimer() {
        pendingTimer?.cancel()
        pendingTimer = null
    }

    fun hasPendingRequest(): Boolean = pendingTimer != null

    fun applyDestinationSelection(state: BuddyLocationState) {
        startNavigationTo(state.destinationLocationCallback)
    }

    fun startNavigationTo(destination: PerformDestinationLocationClass?) {
        if (destination == null) return
        selectedLocation = LatLng(destination.destLatitude, destination.destLongitude)
        shouldMoveCamera = true
        handler.post(MapUpdateTask(this, 2))
    }

    /** A tapped pin's alert opens as the person's drive (ActBuddyDriveScore, as their list of drives opens it). */
    fun handleDriveAlert(alertData: BuddyDriveAlertData) {
        startActivity(Intent(requireContext(), ActBuddyDriveScore::class.java).putExtra("name", buddyData?.name)
            .putExtra("getBuddyData", buddyData).putExtra("pastTripNotification", TripUtils.toPastTripNotification(alertData)))
    }

    /** Hands the SOS state carried by buddyData to callback (success only when there is one). */
    fun requestLocation(showProgress: Boolean, callback: BuddySosAlertCallback) {
        if (showProgress) showLoader()
        val model = BuddyExpiredSOSModel()
        model.buddySOSModel = buddyData?.buddySOSModel
        model.success = model.buddySOSModel != null
        callback.onSuccess(model)
    }

    fun requestBuddyLocation() {
        refreshView.performClick()
    }

    fun showBuddyLocation(state: BuddyLocationState) {
        val data = buddyData ?: return
        data.latitude = state.location!!.latitude.toString()
        data.longitude = state.location!!.longitude.toString()
        refresh()
    }

    fun selectOption(option: Int) {
        shouldFollow = option == 0
        updateCamera()
    }

    fun onFirstChoice(index: Int) = selectOption(index)

    fun onSecondChoice() = requestBuddyLocation()

    fun updateStatus(status: Int) {
        notificationStatus = status
        refresh()
    }

    fun dismissPrompt() {
        isSpotlightShowing = false
        parentActivity?.spotlightIntroView?.visibility = View.GONE
    }

    fun refreshLocationUpdates() {
        handler.removeCallbacks(backgroundTask)
        handler.post(backgroundTask)
    }

    fun clearEndMarkers() {
        for (pin in endMarkers) pin.marker?.remove()
        endMarkers.clear()
        markers.clear()
    }

    companion object {
        /** A failed ETA leaves nothing to show; the loader goes away. */
        @JvmStatic
        fun showEtaError(fragment: BuddyDetailFragment) {
            fragment.hideLoader()
        }

        @JvmStatic
        fun trackBuddyEvent(event: CleverTapConstant.BuddyModule.BuddyEvents, buddy: GetBuddyData?) {
            val props = HashMap<String, Any>()
            if (buddy != null) props["buddy_identity"] = buddy.userBuddyId
            CleverTapTracker.getInstance().trackEvent(CleverTapConstant.CleverTapModule.BUDDIES, props, event)
        }

        /**
         * The live-location tour, once the map has moved to the person: one's own page's (ActTripDetail), or
         * the member's (CallbackHolder kind 9), marked as showing so that it is not shown again.
         */
        @JvmStatic
        fun setSpotlightShown(fragment: BuddyDetailFragment, shown: Boolean) {
            fragment.isSpotlightShowing = shown
            if (fragment.isSelfProfile()) {
                fragment.parentActivity?.showLiveLocationSpotlight(shown)
            } else if (fragment.lastLiveLocation != null) {
                PrefsHelper.putString("IS_LIVE_LOCATION_SPOTLIGHT", Constant.SpotLightTypes.SHOWING.id)
                CallbackHolder(fragment, shown, 9).showSpotlightSteps(SpotlightModel())
            }
        }
    }
}

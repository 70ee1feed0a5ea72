/*
 * Shows the user and their buddies on a Google map, with a bottom sheet for SOS, notifications,
 * inbox and a zoom control, and keeps these views in step with the server and with event-bus
 * messages. Setup follows the lifecycle: onAttach registers for bus events and starts the
 * live-location stream, onViewCreated binds views and requests the map, and onMapReady builds
 * markers, restores the camera, fetches buddies and starts a two-second ticker. Buddy data lives
 * in buddyList and markers in buddyMarkers, which are thread-safe lists shared with background
 * tasks. Most bus handlers only post a task to the main looper, and onDestroyView and onDetach
 * undo the setup.
 */
package unnamed

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import androidx.core.content.ContextCompat
import io.reactivex.internal.functions.ObjectHelper
import com.takusemba.spotlight.Spotlight
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.card.MaterialCardView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.trip.ActMyPark
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.adapters.BuddyAvatarAdapter
import com.bellezo.app.customview.CircleImageView
import com.bellezo.app.customview.RoundedRectRecyclerView
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.eventbus.messages.BuddyIsAdded
import com.bellezo.app.eventbus.messages.ChangeMapType
import com.bellezo.app.eventbus.messages.GoInvisibleViewUpdate
import com.bellezo.app.eventbus.messages.IsBasicTripPermissionGranted
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.RealTimePushRefresh
import com.bellezo.app.eventbus.messages.RefreshBuddy
import com.bellezo.app.eventbus.messages.RefreshBuddyDetailFromPullModel
import com.bellezo.app.eventbus.messages.RefreshBuddyName
import com.bellezo.app.eventbus.messages.RefreshBuddySafetyPermissionStatus
import com.bellezo.app.eventbus.messages.RefreshBuddyUnreadTripStatus
import com.bellezo.app.eventbus.messages.RefreshNotificationIconProfile
import com.bellezo.app.eventbus.messages.RefreshTripBaseCountPerBuddy
import com.bellezo.app.eventbus.messages.ShowGPSEnableSettings
import com.bellezo.app.eventbus.messages.SosButtonCancel
import com.bellezo.app.eventbus.messages.UpdateLiveLocationDataEvent
import com.bellezo.app.eventbus.messages.UpdateLocationInMap
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.grouplocation.LiveGroupLocationClass
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.helper.GroupLocationManager
import com.bellezo.app.helper.LocationSettingFragment
import com.bellezo.app.otozenmap.MultiTouchMapFragment
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.ThreadMode
import velretor.com.blellibrary.ble.model.SaveLocationModel
import org.greenrobot.eventbus.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.android.gms.maps.CameraUpdateFactory

@Suppress("DEPRECATION", "DEPRECATED_IDENTIFIER")
class BuddiesMapFragment : BaseFragment(), OnMapReadyCallback, LocationCallback {
  /**
   * Shared task and listener instances: unlike the tasks built on each call below, these stay the
   * same objects for the life of the fragment. The number picks the action each one runs.
   */
  @JvmField
  val updateCardTask = BuddyFragmentTask(this, 5)
  @JvmField
  val zoomTask = CancelableTask(this, 15)
  /**
   * Set as the zoom button's click listener in onViewCreated.
   */
  @JvmField
  val zoomClickListener = BuddiesMapActionClickListener(this, 2)

  @JvmField
  var introSpotlightView: View? = null
  /**
   * Child map fragment, found in onViewCreated only when a base activity exists. onMapReady uses
   * its touch overlay with !!.
   */
  @JvmField
  var mapFragment: MultiTouchMapFragment? = null
  /**
   * Null until onMapReady. The methods that use it with !! (getMarkerScale, saveCameraPosition,
   * refreshDestinationMarkers, zoomToBuddies' camera moves) must run after the map is ready.
   */
  @JvmField
  var googleMap: GoogleMap? = null
  @JvmField
  var mapLayout: LinearLayout? = null

  @JvmField
  var notificationPermissionCard: CardView? = null
  @JvmField
  var infoImage: ImageView? = null
  @JvmField
  var buddyErrorView: LinearLayout? = null
  @JvmField
  var profileImage: CircleImageView? = null
  @JvmField
  var firstLetterText: TextView? = null
  @JvmField
  var meFrame: FrameLayout? = null
  @JvmField
  var addBuddyImage: ImageView? = null
  @JvmField
  var mapContainer: FrameLayout? = null
  @JvmField
  var zoomImage: ImageView? = null
  @JvmField
  var findLocationImage: ImageView? = null
  /**
   * The current user's own entry. onMapReady fills it from App.getCreateUser when it is still
   * null, and processBuddyResponse appends it to every fetched list.
   */
  @JvmField
  var myBuddyData: GetBuddyData? = null
  @JvmField
  var markerFrameLayout: FrameLayout? = null
  /**
   * Created once and kept across view recreation, so each new recycler view built in onViewCreated
   * reuses the same adapter.
   */
  @JvmField
  var buddyAdapter: BuddyAvatarAdapter? = null
  @JvmField
  var buddyRecyclerView: RoundedRectRecyclerView? = null
  @JvmField
  var inboxImage: ImageView? = null
  @JvmField
  var notificationImage: ImageView? = null
  @JvmField
  var sosImage: ImageView? = null
  @JvmField
  var carouselFrame: FrameLayout? = null
  @JvmField
  var sosFrame: FrameLayout? = null
  @JvmField
  var bottomSheetLayout: LinearLayout? = null
  @JvmField
  var bottomSheetCard: MaterialCardView? = null
  /**
   * Camera read from and written to the LAST_SAVED_CAMERA_POSITION preference as JSON.
   */
  @JvmField
  var savedCameraPosition: CameraPositionData? = null
  /**
   * The two-second map ticker. onMapReady disposes it and starts a new one each time the map is
   * ready, and onDestroyView disposes it.
   */
  @JvmField
  var observer: LambdaObserver<Any>? = null
  /**
   * Subscription to the grouped live-location stream. It lasts from onAttach to onDetach, longer
   * than the view.
   */
  private var liveEventObserver: LambdaObserver<Any>? = null
  /**
   * Its locations, groups and farCounts are cleared each time the map becomes ready.
   */
  @JvmField
  val buddyDataHelper = GroupLocationManager()
  /**
   * Receives each UpdateLiveLocationDataEvent that carries a socket response. As a PublishSubject,
   * it drops items sent while nothing is subscribed, either before onAttach or after onDetach.
   */
  @JvmField
  val eventSubject = io.reactivex.subjects.PublishSubject.create<Any>()
  /**
   * Copy-on-write lists let background tasks iterate a snapshot while the main thread adds or
   * replaces entries.
   */
  @JvmField
  val liveGroupLocations = CopyOnWriteArrayList<LiveGroupLocationClass>()
  @JvmField
  val buddyList = CopyOnWriteArrayList<GetBuddyData>()
  @JvmField
  val buddyMarkers = CopyOnWriteArrayList<SwitchHolder>()
  /**
   * Starts as an empty list, held in an AtomicReference so the whole list can be swapped
   * atomically.
   */
  @JvmField
  val pendingBuddyTrips = AtomicReference<ArrayList<Any?>?>(ArrayList())
  @JvmField
  var pushNavigation: PushNavigationClass? = null
  @JvmField
  val destinationMarkers = ArrayList<MarkerHolder>()
  /**
   * The same list is handed to the map's touch overlay and to every marker holder, so all of them
   * share it.
   */
  @JvmField
  val markerClickListener = ArrayList<Any>()
  /**
   * Guards liveGroupLocations in removeLiveLocation.
   */
  @JvmField
  val liveLocationLock = Any()
  /**
   * Held in zoomToBuddies while buddyList is copied.
   */
  @JvmField
  val buddyListLock = Any()
  @JvmField
  val carouselLock = Any()
  @JvmField
  val mainHandlerInstance = Handler(Looper.getMainLooper())
  /**
   * Guards the markersLoaded check in zoomToBuddies, so the first fit runs only once.
   */
  @JvmField
  val markerLock = Any()
  /**
   * False until zoomToBuddies fits the camera. While it is false, onMapReady restores the saved
   * camera. resetCamera sets it back to false to fit again.
   */
  @JvmField
  var markersLoaded = false
  @JvmField
  var mainHandler: Handler? = null
  /**
   * Process-lifecycle observer. onViewCreated removes any earlier one before adding a new one, and
   * onDestroyView removes it, so at most one is registered.
   */
  @JvmField
  var locationListener: LifecycleFlagSetter? = null
  /**
   * Set once zoomToBuddies has run its first fit.
   */
  @JvmField
  var spotlightShown = false
  /**
   * Reset to true in onDestroyView.
   */
  @JvmField
  var firstVisit = true
  /**
   * Registered when the fragment is constructed, since the activity-result API needs registration
   * before the fragment is created. Results from the trip detail screen go to BuddyMapTask 8.
   */
  @JvmField
  val tripDetailLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), BuddyMapTask(this, 8) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

  /**
   * The zoom button's tag and selected state. onDestroyView saves them, and onMapReady puts them
   * back when buddies are already loaded.
   */
  @JvmField
  var savedZoomTag: ListItem? = null

  /**
   * Nothing happens here. The GPS-off case is handled in onGpsDisabled.
   */
  override fun onGpsEnabled() {
  }

  /**
   * Under EventBus's default mode, handlers without a thread mode run on the posting thread. So
   * the handlers that touch views post a task to the main looper instead of running it inline.
   */
  @Subscribe
  fun onEvent(event: RefreshNotificationIconProfile?) {
    Handler(Looper.getMainLooper()).post(BuddyFragmentTask(this, 3))
  }

  @Subscribe
  fun onEvent(event: ChangeMapType?) {
    Handler(Looper.getMainLooper()).post(BuddyFragmentTask(this, 9))
  }

  @Subscribe
  fun onEvent(updateLocationInMap: UpdateLocationInMap?) {
    Handler(Looper.getMainLooper()).post(BuddyFragmentTask(this, 1))
  }

  /**
   * Only events carrying a socket response enter the live stream set up in onAttach. The rest are
   * dropped.
   */
  @Subscribe
  @SuppressLint("CheckResult")
  fun onEvent(event: UpdateLiveLocationDataEvent?) {
    if (event?.socketRequestResponse != null) {
      eventSubject.onNext(event)
    }
  }

  @Subscribe
  fun onEvent(event: GoInvisibleViewUpdate?) {
    Handler(Looper.getMainLooper()).post(BuddyFragmentTask(this, 2))
  }

  /**
   * Registers for location updates once any one of the three location permission sets is fully
   * granted. Removing the listener first keeps a single registration when this event arrives more
   * than once.
   */
  @Subscribe
  fun onEvent(event: IsBasicTripPermissionGranted?) {
    if (AppUtils.hasAllPermissions(PermissionEnum.LOCATION.permissionList) || AppUtils.hasAllPermissions(
        PermissionEnum.LOCATION_OS_10.permissionList
      ) || AppUtils.hasAllPermissions(PermissionEnum.LOCATION_BACKGROUND.permissionList)
    ) {
      AddressFormatter.getInstance().removeListener(this)
      AddressFormatter.getInstance().addListener(this)
    }
  }

  @Subscribe
  fun onEvent(event: ShowGPSEnableSettings?) {
    showGpsSettings()
  }

  /**
   * Finds the buddy with indexOf using the event's data, so a match depends on GetBuddyData
   * equality. It then clears the buddy's unread-trip flag so that call is not repeated. A null
   * buddy, or one not in the list, changes nothing.
   */
  @Subscribe
  fun onEvent(event: RefreshBuddyUnreadTripStatus) {
    val allBuddyData = buddyList
    val buddyUnreadDataIndex = allBuddyData.indexOf(event.getBuddyData)
    val getBuddyData = event.getBuddyData
    if (getBuddyData != null) {
      getBuddyData.userBuddyId
      if (buddyUnreadDataIndex != -1) {
        val data = allBuddyData[buddyUnreadDataIndex]
        data.userBuddyId
        allBuddyData[buddyUnreadDataIndex].isNeedToCallUnReadTripAPI = false
      }
    }
  }

  @Subscribe
  fun onEvent(event: RefreshBuddy?) {
    Handler(Looper.getMainLooper()).post(BuddyFragmentTask(this, 7))
  }

  @Subscribe
  fun onEvent(event: RefreshBuddyName?) {
    Handler(Looper.getMainLooper()).post(BuddyFragmentTask(this, 4))
  }

  @Subscribe
  fun onEvent(event: BuddyIsAdded?) {
    Handler(Looper.getMainLooper()).post(BuddyFragmentTask(this, 12))
  }

  /**
   * Null events are ignored. Others are handed to UiEventTask 12 on the main looper.
   */
  @Subscribe
  fun onEvent(getBuddyData: RefreshTripBaseCountPerBuddy?) {
    if (getBuddyData != null) {
      Handler(Looper.getMainLooper()).post(
        UiEventTask(
          12,
          this,
          getBuddyData
        )
      )
    }
  }

  @Subscribe
  fun onEvent(buddyData: RefreshBuddySafetyPermissionStatus) {
    Handler(Looper.getMainLooper()).post(
      UiEventTask(
        13,
        this,
        buddyData
      )
    )
  }

  /**
   * Shows the loader only when no buddies are loaded yet, so refreshes of a filled map run without
   * it.
   */
  @Subscribe
  fun onEvent(pushRefresh: RealTimePushRefresh?) {
    fetchBuddies(buddyList.isEmpty())
  }

  /**
   * Closes any spotlight still on screen before refreshing the user's own entry.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: PurchaseCompleted?) {
    if (MultiTargetHandler.obtain().target as Spotlight? != null) {
      (MultiTargetHandler.obtain().target as Spotlight).finish()
    }
    refreshSelectedBuddy()
  }

  /**
   * Runs on the main thread, so the SOS view can be rebuilt directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSosCancelButton(event: SosButtonCancel) {
    updateSosView()
  }

  /**
   * Registers with the bus once, then builds the live-location pipeline. Events from eventSubject
   * are grouped by the key DismissCallback 5 selects, and each group is flattened through
   * DismissCallback 6. Results move to the io scheduler, where BuddyMapTask 0 handles them. Errors
   * go to DismissCallback 7.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (!EventBusHelper.isRegistered(this)) {
      EventBusHelper.register(this)
    }
    val keySelector = DismissCallback(5)
    val subject = eventSubject
    val bufferSize = io.reactivex.Flowable.bufferSize()
    // groupBy needs a positive buffer size, and Flowable.bufferSize gives the library default.
    ObjectHelper.verifyPositive(bufferSize, "bufferSize")
    val events = (subject.groupBy(keySelector, io.reactivex.internal.functions.Functions.identity<Any>(), false, bufferSize) as io.reactivex.Observable<Any>)
      .flatMap(DismissCallback(6) as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<Any>>)
      .observeOn(io.reactivex.schedulers.Schedulers.io())
    // Any earlier subscription is disposed first, so attaching again does not leave two consumers
    // on the subject.
    liveEventObserver?.dispose()
    val liveObserver = LambdaObserver<Any>(BuddyMapTask(this, 0), DismissCallback(7), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
    events.subscribe(liveObserver)
    liveEventObserver = liveObserver
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.frag_buddies_map, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    AddressFormatter.getInstance().removeListener(this)
  }

  /**
   * Tears down what onViewCreated and onMapReady built. The ticker is disposed, marker views are
   * taken off their container, and the zoom tag with its selected state is kept in savedZoomTag
   * for the next onMapReady. The address listener, carousel and lifecycle observer are removed,
   * and firstVisit returns to true.
   */
  override fun onDestroyView() {
    firstVisit = true
    val disposer = observer
    if (disposer != null && !disposer.isDisposed) {
      disposer.dispose()
    }
    for (index in buddyMarkers.indices) {
      buddyMarkers[index].removeViews()
    }
    // zoomImage must already be bound here, because !! throws when it is null.
    if (zoomImage!!.tag != null) {
      savedZoomTag = zoomImage!!.tag as ListItem?
      savedZoomTag!!.selected = zoomImage!!.isSelected
    }
    buddyMarkers.clear()
    AddressFormatter.getInstance().removeListener(this)
    removeCarouselFragment()
    if (locationListener != null) {
      androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.removeObserver(locationListener!!)
      locationListener = null
    }
    super.onDestroyView()
  }

  /**
   * Ends the bus registration and the live-location subscription started in onAttach, so no events
   * reach a detached fragment.
   */
  override fun onDetach() {
    super.onDetach()
    EventBusHelper.unregister(this)
    liveEventObserver?.dispose()
    liveEventObserver = null
  }

  /**
   * A null location is ignored. For a real fix, LocationTask 14 runs on the io scheduler, so the
   * calling thread is not held up.
   */
  override fun onLocationChanged(location: Location?) {
    if (location != null) {
      val latitude = location.latitude
      val longitude = location.longitude
      val accuracy = location.accuracy
      val speed = location.speed
      LocationTask(14, this, location).let {
        io.reactivex.Completable.fromRunnable(it).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
      }
    }
  }

  @Suppress("DEPRECATION")
  override fun onMapReady(builder: GoogleMap) {
    // Group caches and the marker list start empty for this map, and markers are rebuilt below
    // from buddyList.
    buddyDataHelper.locations.clear()
    buddyDataHelper.groups.clear()
    buddyDataHelper.farCounts.clear()
    if (myBuddyData == null) {
      myBuddyData = App.getCreateUser()
    }
    buddyMarkers.clear()
    googleMap = builder
    mapLayout!!.visibility = VISIBLE
    // The overlay gets the shared marker click list and a reference to this fragment.
    mapFragment!!.touchOverlay.setMarkerClickListener(markerClickListener)
    mapFragment!!.touchOverlay.setMapViewContext(this)
    // The markers lie on the map's touch overlay, which sees a tap on a marker before the map does.
    if (markerFrameLayout!!.parent !== mapFragment!!.touchOverlay) {
      (markerFrameLayout!!.parent as ViewGroup?)?.removeView(markerFrameLayout)
      mapFragment!!.touchOverlay.addView(markerFrameLayout)
    }
    val mapUtility = requireActivity()
    val decimalFormat: DecimalFormat = AppUtils.distanceFormat
    googleMap!!.getUiSettings().setMapToolbarEnabled(false)
    val locationButton = googleMap!!.getUiSettings()
    // transaction 2 on the UI settings delegate, sent with a false flag: the compass is turned off
    locationButton.isCompassEnabled = false
    googleMap!!.clear()
    val minMaxPreference = IntLimiter(15)
    googleMap!!.setInfoWindowAdapter(minMaxPreference)
    val untypedListener = googleMap!!
    val result = BuddyMapTask(this, 1)
    // transaction 28 on the map delegate, sent with the wrapped callback
    untypedListener.setOnMapClickListener(result)
    googleMap!!.setOnMarkerClickListener(BuddyMapTask(this, 2))
    // Setting a map click listener replaces any set before it, so taps on the map reach
    // BuddyMapTask 3. Marker taps go to BuddyMapTask 2.
    googleMap!!.setOnMapClickListener(BuddyMapTask(this, 3))
    // The saved camera is used only before the first fit to buddies. After that, zoomToBuddies
    // moves the camera.
    if (!markersLoaded) {
      val savedCameraPositionStr: String = PrefsHelper.getString("LAST_SAVED_CAMERA_POSITION", "")
      savedCameraPosition = JsonConverter().fromJson(
        CameraPositionData::class.java,
        savedCameraPositionStr
      ) as CameraPositionData?
      val cameraPosition: CameraPosition
      // A missing value, a missing target or a negative zoom counts as no saved camera, and the
      // map opens at a fixed point at zoom 3. Otherwise the saved target and zoom are used, with
      // no tilt or bearing.
      if (savedCameraPosition == null || savedCameraPosition!!.target == null || savedCameraPosition!!.zoom < 0) {
        val latLng = LatLng(37.09016, -95.712889)
        cameraPosition = CameraPosition(latLng, 3f, 0f, 0f)
      } else {
        cameraPosition = CameraPosition(
          savedCameraPosition!!.target!!,
          savedCameraPosition!!.zoom,
          0f,
          0f
        )
      }
      val mMap = googleMap
      val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
      mMap!!.moveCamera(cameraUpdate)
    }

    // Camera idle and move events go to BuddyMapTask 4 and 5.
    googleMap!!.setOnCameraIdleListener(BuddyMapTask(this, 4))
    googleMap!!.setOnCameraMoveListener(BuddyMapTask(this, 5))

    // Add loaded markers to map
    if (buddyList.isNotEmpty()) {
      // The zoom tag is restored before markers are added, so the zoom button points where it did
      // before the view was destroyed.
      if (savedZoomTag != null) {
        zoomImage!!.tag = savedZoomTag
        zoomImage!!.isSelected = savedZoomTag!!.selected
      }
      for (i in buddyList.indices) {
        // Each marker is added in its own try, so a bad entry is logged and the others still
        // appear.
        try {
          addBuddyMarker(buddyList[i])
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
    // Removing before adding keeps a single address listener registration.
    AddressFormatter.getInstance().removeListener(this)
    AddressFormatter.getInstance().addListener(this)
    restoreMapType()
    refreshDestinationMarkers()

    // The loader shows only on a first load, when the list is empty.
    fetchBuddies(buddyList.isEmpty())

    // A ticker from an earlier map is disposed, so only one runs.
    if (observer != null && !observer!!.isDisposed) {
      observer!!.dispose()
    }

    val unit = TimeUnit.SECONDS
    val scheduler = io.reactivex.schedulers.Schedulers.computation()
    ObjectHelper.requireNonNull(unit, "unit is null")
    ObjectHelper.requireNonNull(scheduler, "scheduler is null")
    // Ticks every 2 seconds after a 2-second first delay. The ticks are counted on the computation
    // scheduler and handled on the main thread by BuddyMapTask 6.
    val ticks = io.reactivex.Observable.interval(Math.max(0L, 2L), Math.max(0L, 2L), unit, scheduler)
      .observeOn(AndroidSchedulers.mainThread())
    val tickObserver = LambdaObserver<Any>(BuddyMapTask(this, 6), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
    ticks.subscribe(tickObserver)
    observer = tickObserver

    loadDestinationsRx()
    loadBuddiesRx()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bottomSheetCard = view.findViewById(R.id.materialCardView)
    // The card keeps plain edges. Its left-side corners are rounded with a 30 dp radius, and its
    // right-side corners have size 0, so they stay square.
    val topEdge = EdgeTreatment()
    val rightEdge = EdgeTreatment()
    val bottomEdge = EdgeTreatment()
    val leftEdge = EdgeTreatment()
    val firstRadius = AppUtils.dpToPx(30f, App.instance)
    val topLeftCorner = RoundedCornerTreatment()
    val topLeftSize = AbsoluteCornerSize(firstRadius)
    val topRightCorner = RoundedCornerTreatment()
    val topRightSize = AbsoluteCornerSize(0f)
    val secondRadius = AppUtils.dpToPx(30f, App.instance)
    val bottomLeftCorner = RoundedCornerTreatment()
    val bottomLeftSize = AbsoluteCornerSize(secondRadius)
    val bottomRightCorner = RoundedCornerTreatment()
    val bottomRightSize = AbsoluteCornerSize(0f)
    // Each corner setter also applies the treatment's compat size, which the size setters below replace.
    val shapePathModel = ShapeAppearanceModel.builder()
    shapePathModel.setTopLeftCorner(topLeftCorner)
    shapePathModel.setTopRightCorner(topRightCorner)
    shapePathModel.setBottomRightCorner(bottomRightCorner)
    shapePathModel.setBottomLeftCorner(bottomLeftCorner)
    shapePathModel.setTopLeftCornerSize(topLeftSize)
    shapePathModel.setTopRightCornerSize(topRightSize)
    shapePathModel.setBottomRightCornerSize(bottomRightSize)
    shapePathModel.setBottomLeftCornerSize(bottomLeftSize)
    shapePathModel.setTopEdge(topEdge)
    shapePathModel.setRightEdge(rightEdge)
    shapePathModel.setBottomEdge(bottomEdge)
    shapePathModel.setLeftEdge(leftEdge)
    bottomSheetCard!!.shapeAppearanceModel = shapePathModel.build()
    try {
      if (activity != null) {
        // An observer left from an earlier view is removed before a new one is registered.
        if (locationListener != null) {
          androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.removeObserver(locationListener!!)
        }
        locationListener = LifecycleFlagSetter(this, 0)
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(locationListener!!)

        //get view objects
        introSpotlightView = view.findViewById(R.id.viewSpotlightIntro)
        mapContainer = view.findViewById(R.id.frmMapView)
        AppUtils.repositionMapControls(mapContainer)
        mapLayout = view.findViewById(R.id.lnrMapLayout)
        // The map, carousel and SOS frames start hidden. onMapReady shows the map layout, and
        // updateSosView chooses between the SOS frame and the SOS icon.
        mapLayout!!.visibility = GONE
        carouselFrame = view.findViewById(R.id.frameCarousel)
        carouselFrame!!.visibility = GONE
        sosFrame = view.findViewById(R.id.frameSOS)
        sosFrame!!.visibility = GONE
        bottomSheetLayout = view.findViewById(R.id.lnrBottomShitMap)
        bottomSheetLayout!!.background = null
        val profileImageDummy = view.findViewById<CircleImageView>(R.id.imgProfileMeDummy)
        profileImage = view.findViewById(R.id.imgProfileMe)
        firstLetterText = view.findViewById(R.id.txtFirstLatter)
        meFrame = view.findViewById(R.id.frameMe)
        meFrame!!.setOnClickListener(BuddyMapClickListener(this, 0))
        addBuddyImage = view.findViewById(R.id.imgAddBuddy)
        addBuddyImage!!.visibility = GONE
        addBuddyImage!!.setOnClickListener(BuddyMapClickListener(this, 1))
        // The map fragment is looked up only when a base activity exists. Without it, getMapAsync
        // is skipped and onMapReady does not run for this view.
        if (getBaseActivity() != null) {
          mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as MultiTouchMapFragment?
        }
        val fragment: SupportMapFragment? = mapFragment
        fragment?.getMapAsync(this)
        notificationPermissionCard = view.findViewById(R.id.cardViewNotificationPermission)
        notificationPermissionCard!!.isSelected = false
        notificationPermissionCard!!.visibility = GONE
        val cancelNotificationButton = view.findViewById<ImageView>(R.id.imgCancelNotification)
        cancelNotificationButton.setOnClickListener(BuddiesMapActionClickListener(this, 3))
        val permissionButton =
          view.findViewById<TextView>(R.id.txtNotificationPermission)
        permissionButton.setOnClickListener(BuddiesMapActionClickListener(this, 4))
        // Bound here and moved onto the map's touch overlay in onMapReady.
        markerFrameLayout = view.findViewById(R.id.markerFrameLayout)
        if (buddyAdapter == null) {
          buddyAdapter = BuddyAvatarAdapter(BuddyMapTask(this, 14))
        }
        buddyRecyclerView = view.findViewById<RoundedRectRecyclerView>(R.id.rcvErrorBuddy)
        buddyRecyclerView!!.layoutManager =
          LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false)
        buddyRecyclerView!!.adapter = buddyAdapter
        // The adapter starts from buddyList's current contents, which may have been loaded before
        // this view was created.
        buddyAdapter!!.updateData(buddyList)
        buddyErrorView = view.findViewById(R.id.buddyErrorView)
        buddyErrorView!!.visibility = GONE
        notificationImage = view.findViewById(R.id.imgOtherNotification)
        notificationImage!!.setOnClickListener(BuddiesMapActionClickListener(this, 5))
        sosImage = view.findViewById(R.id.imgSos)
        sosImage!!.setOnClickListener(BuddiesMapActionClickListener(this, 6))
        val mapSelection = view.findViewById<ImageView>(R.id.imgMapSelection)
        mapSelection.setOnClickListener(BuddiesMapActionClickListener(this, 0))
        inboxImage = view.findViewById(R.id.imgAppInbox)
        inboxImage!!.setOnClickListener(BuddiesMapActionClickListener(this, 1))
        infoImage = view.findViewById(R.id.imgInfo)
        infoImage!!.setOnClickListener(BuddyMapClickListener(this, 2))
        zoomImage = view.findViewById(R.id.imgMapZoom)
        zoomImage!!.visibility = GONE
        zoomImage!!.setOnClickListener(zoomClickListener)
        findLocationImage = view.findViewById(R.id.imgFindLocation)
        findLocationImage!!.setOnClickListener(BuddyMapClickListener(this, 3))
        updateRoutesIcon()
        val activity = activity
        // The notification icon shows as selected when the dashboard reports a nonzero count.
        // Other host activities leave it unchanged.
        if (activity is ActDashboard) {
          val mActivity1 = activity
          notificationImage!!.isSelected = mActivity1.notificationCount != 0
        }
        val screen: AppsFlyScreen = App.instance.appsFlyScreen
        // The current AppsFly screen is handled by LocationTask 13 off the main thread.
        LocationTask(13, this, screen).let {
          io.reactivex.Completable.fromRunnable(it).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Needs myBuddyData, which onMapReady fills. The user's own entry is pushed so that the map and
   * listeners see it once location is off.
   */
  override fun onGpsDisabled() {
    hideLoader()
    showGpsSettings()
    pushBuddyUpdate(myBuddyData!!)
  }

  /**
   * Adds a headless LocationSettingFragment to the activity, with ReportCallbackThree 1 receiving
   * its result. commitAllowingStateLoss lets the add go through even after the activity has saved
   * its state, though the add is then not kept on restore. Throws NullPointerException when there
   * is no base activity.
   */
  fun showGpsSettings() {
    val activity: FragmentActivity? = getBaseActivity()
    val result = ReportCallbackThree(this, 1)
    if (activity == null) {
      throw NullPointerException("Context must not be null")
    }
    val fragment = LocationSettingFragment()
    fragment.resultListener = result
    fragment.hostActivity = activity
    val fm = activity.supportFragmentManager
    val transaction = fm.beginTransaction()
    transaction.add(fragment, LocationSettingFragment::class.java.name)
    transaction.commitAllowingStateLoss()
  }

  /**
   * Does nothing unless the fragment is added. Picks one of two bottom-sheet layouts by
   * App.isSdkReady. Without the SDK, the plain SOS icon shows, any SosFragment is removed, and the
   * card gets compact padding when AppUtils.isWithinRange holds. With the SDK, a SosFragment
   * holding a copy of buddyList fills frameSOS and the card gets the SOS style.
   */
  fun updateSosView() {
    if (isAdded) {
      bottomSheetCard!!.preventCornerOverlap = false
      if (!App.isSdkReady()) {
        sosFrame!!.visibility = GONE
        sosImage!!.visibility = VISIBLE
        if (AppUtils.isWithinRange()) {
          setBottomSheetCardExpandedPadding()
        }

        //spotlight show in sos button
        val currentSpot = App.instance.isSpotlightShowing
        if (App.getSpotLightType("IS_SHOWN_FAMILY_SPOTLIGHT") === SpotLightTypes.SHOWN) {
          // The SOS walk-through shows only after the family spotlight is marked SHOWN, while the
          // SOS one is still NONE and no spotlight is on screen. Its flag is set to SHOWING before
          // posting, so a second call before the post runs does not queue another.
          if (App.getSpotLightType("IS_SHOWN_SOS_FAMILY_SPOTLIGHT") === SpotLightTypes.NONE && !App.instance.isSpotlightShowing) {
            PrefsHelper.putString(
              "IS_SHOWN_SOS_FAMILY_SPOTLIGHT",
              SpotLightTypes.SHOWING.id
            )
            sosImage!!.post(BuddyFragmentTask(this, 0))
          }
        }
        //remove existing fragment
        val fragment = childFragmentManager.findFragmentByTag(SosFragment::class.java.name)
        if (fragment != null) {
          val transaction = childFragmentManager.beginTransaction()
          transaction.remove(fragment)
          transaction.commitAllowingStateLoss()
        }
      } else {
        sosImage!!.visibility = GONE
        sosFrame!!.visibility = VISIBLE

        val transaction = childFragmentManager.beginTransaction()
        //remove existing fragment
        val fragment = childFragmentManager.findFragmentByTag(SosFragment::class.java.name)
        //add new fragment
        if (activity != null && fragment == null) {
          if (!requireActivity().supportFragmentManager.isStateSaved) {
            val list = buddyList
            val sosFragment = SosFragment()
            sosFragment.buddyList.clear()
            sosFragment.buddyList.addAll(list)
            transaction.replace(R.id.frameSOS, sosFragment, SosFragment::class.java.name)
            transaction.commitAllowingStateLoss()
          }
        }
        setSosCardStyle()
      }
      mapLayout!!.viewTreeObserver.addOnGlobalLayoutListener(
        MapLayoutReadyListener(this, sosFrame)
      )
    }
  }

  /**
   * A null card, before onViewCreated, is ignored. The card shows only on Android 13 (TIRAMISU)
   * and later, when notification permission is missing and IntentExtras2.showNotificationCard is
   * set. In every other case it ends up hidden.
   */
  fun updateNotificationCard() {
    if (notificationPermissionCard != null) {
      notificationPermissionCard!!.visibility = GONE
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (!AppUtils.hasAllPermissions(PermissionEnum.POST_NOTIFICATIONS.permissionList)) { //notification permission not allowed
          if (IntentExtras2.showNotificationCard) { //show card permission deny/allow
            notificationPermissionCard!!.visibility = VISIBLE
            return
          }
        }
      }
      notificationPermissionCard!!.visibility = GONE
    }
  }

  /**
   * Creates the CleverTapTracker singleton under its class lock if needed, then marks the inbox
   * icon as selected when the inbox holds any message.
   */
  fun updateRoutesIcon() {
    val provider = synchronized(CleverTapTracker::class.java) {
      if (CleverTapTracker.instance == null) {
        CleverTapTracker.instance = CleverTapTracker()
      }
      CleverTapTracker.instance
    }
    val routes = provider.getCleverTapApi(App.instance)
    val isRoutes: Boolean = !routes.getAllInboxMessages().isEmpty()
    inboxImage!!.isSelected = isRoutes
  }

  /**
   * Writes the buddy's position into the zoom button's ListItem: live coordinates first, then
   * shared coordinates. With neither, the button stays visible only if it already has a tag. The
   * item becomes the tag only when startValue is not 0.0, so a fresh item with no position is
   * never stored. Its key is set to the current user's id.
   */
  fun updateDestinationTag(data: GetBuddyData) {
    var listItem = ListItem()
    if (zoomImage!!.tag != null) {
      listItem = zoomImage!!.tag as ListItem
    }
    if (AppUtils.isLiveLocationActive(data)) {
      listItem.startValue = data.liveLatitude.toDouble()
      listItem.endValue = data.liveLongitude.toDouble()
      zoomImage!!.visibility = VISIBLE
    } else if (AppUtils.isLocationSharable(data)) {
      listItem.startValue = data.latitude.toDouble()
      listItem.endValue = data.longitude.toDouble()
      zoomImage!!.visibility = VISIBLE
    } else if (zoomImage!!.tag != null) {
      zoomImage!!.visibility = VISIBLE
    } else {
      zoomImage!!.visibility = GONE
    }
    if (listItem.startValue != 0.0) {
      listItem.key = App.getCurrentUserId()
      zoomImage!!.tag = listItem
    }
  }

  /**
   * Expanded style: compat padding on, 2 dp elevation, and 4 dp padding on all four sides.
   * setSosCardStyle is the other style.
   */
  fun setBottomSheetCardExpandedPadding() {
    bottomSheetLayout!!.background = null
    bottomSheetCard!!.useCompatPadding = true
    bottomSheetCard!!.cardElevation = AppUtils.dpToPx(2f, App.instance)
    val paddingHorizontal = AppUtils.dpToPx(4f, App.instance).toInt()
    bottomSheetCard!!.setContentPadding(
      paddingHorizontal,
      paddingHorizontal,
      paddingHorizontal,
      paddingHorizontal
    )
  }

  /**
   * SOS style: family background, no compat padding, no elevation, and 10 dp padding on the left
   * and right with none at top or bottom.
   */
  fun setSosCardStyle() {
    bottomSheetLayout!!.background = null
    bottomSheetLayout!!.background = ContextCompat.getDrawable(
      App.instance,
      R.drawable.bg_bottom_sheet_family
    )
    bottomSheetCard!!.useCompatPadding = false
    bottomSheetCard!!.cardElevation = 0f
    val paddingHorizontal = AppUtils.dpToPx(10f, App.instance).toInt()
    bottomSheetCard!!.setContentPadding(paddingHorizontal, 0, paddingHorizontal, 0)
  }

  /**
   * The highlight is 20 px larger than the SOS icon in each direction. The icon's size is read at
   * call time, so it is 0 if the icon has not been laid out yet.
   */
  fun createSosSpotlight(isShowCloseButton: Boolean): SpotlightModel {
    val spotlightModel = SpotlightModel()
    spotlightModel.view = sosImage
    spotlightModel.title = "SOS Alerts:"
    spotlightModel.description = "Easily send alerts in critical moments."
    spotlightModel.buttonTitle = "Next"
    spotlightModel.isTop = true
    spotlightModel.isShowCloseButton = isShowCloseButton
    spotlightModel.roundedRectangle = RoundedRectangle(
      (sosImage!!.height + 20).toFloat(),
      (sosImage!!.width + 20).toFloat(), AppUtils.dpToPx(8f, requireActivity()), 0
    )
    return spotlightModel
  }

  /**
   * Shows a one-step walk-through on the notification icon, with AppUtilities 15 as its callback.
   */
  fun showNotificationSpotlight() {
    val spotlightModels = ArrayList<SpotlightModel>()
    spotlightModels.add(createNotificationSpotlight())
    MultiTargetHandler.obtain()
      .showSpotlight(
        getBaseActivity(), spotlightModels,
        AppUtilities(15)
      )
  }

  /**
   * Anchored below, unlike the SOS step, and sets no close-button option.
   */
  private fun createNotificationSpotlight(): SpotlightModel {
    val spotlightModel = SpotlightModel()
    spotlightModel.view = notificationImage
    spotlightModel.title = "Notification Center"
    spotlightModel.description = "Look out for important family trip notifications and tool tips."
    spotlightModel.buttonTitle = "Done"
    spotlightModel.isTop = false
    spotlightModel.roundedRectangle = RoundedRectangle(
      (notificationImage!!.height + 20).toFloat(),
      (notificationImage!!.width + 20).toFloat(), AppUtils.dpToPx(8f, requireActivity()), 0
    )
    return spotlightModel
  }

  /**
   * Does nothing without a map. With the default setting, zoom 15.5 gives the normal map and zoom
   * 16.0 gives hybrid. The type is set only when it differs from the current one.
   */
  fun restoreMapType() {
    if (googleMap != null) {
      // A stored map type is applied as is. With the default setting, the map switches to the hybrid map
      // at zoom 16 or more and to the normal map below that.
      if (App.getMapType() != IntentExtras2.DEFAULT_MAP_TYPE) {
        val mapType = googleMap!!.getMapType()
        if (mapType != App.getMapType()) {
          googleMap!!.setMapType(App.getMapType())
          return
        }
      } else {
        val position = googleMap!!.getCameraPosition()
        Objects.toString(position)
        if (position.zoom >= 16.0) {
          if (googleMap!!.getMapType() != GoogleMap.MAP_TYPE_HYBRID) {
            googleMap!!.setMapType(GoogleMap.MAP_TYPE_HYBRID)
            return
          }
        } else if (googleMap!!.getMapType() != GoogleMap.MAP_TYPE_NORMAL) {
          googleMap!!.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        }
      }
    }
  }

  /**
   * Rebuilds place markers from the fixed locations plus AppUtils.getUntypedLocations, after
   * removing the old markers from the map. Entries with a null, empty or "0.0" latitude are
   * skipped, and the longitude is parsed as is, so it must be numeric. isLocationMarker is set
   * before serializing, so the flag is part of the JSON stored in each snippet. Needs googleMap.
   */
  fun refreshDestinationMarkers() {
    val pickupLocations = ArrayList<LocationClassResponse?>()
    val locationClass: DestinationLocationClass? = App.getFixedLocation()
    // When a fixed location exists, its myLocation must be non-null, or !! throws.
    if (locationClass != null) pickupLocations.addAll(locationClass.myLocation!!)
    pickupLocations.addAll(AppUtils.getUntypedLocations())
    for (index in destinationMarkers.indices) {
      if (destinationMarkers[index].marker != null) destinationMarkers[index].marker!!
        .remove()
    }
    if (pickupLocations.isNotEmpty()) {
      for (i in pickupLocations.indices) {
        val pickupLocationResponseModel = pickupLocations[i]
        if (pickupLocationResponseModel?.latitude != null && !pickupLocationResponseModel.latitude!!
            .isEmpty() && pickupLocationResponseModel.latitude != "0.0"
        ) {
          val latLng = LatLng(
            pickupLocationResponseModel.latitude!!.toDouble(),
            pickupLocationResponseModel.longitude!!.toDouble()
          )
          val markerOptions = MarkerOptions()
          markerOptions.position(latLng)
          val markerDrawable: Int = AppUtils.getMarkerDrawable(
            pickupLocationResponseModel.location_type,
            true
          )
          // Icons are square, with the side length taken from getMarkerScale at the current zoom.
          val markerIconWidth = getMarkerScale(false)
          val b = BitmapFactory.decodeResource(resources, markerDrawable)
          val finalBitmap = Bitmap.createScaledBitmap(b, markerIconWidth.toInt(), markerIconWidth.toInt(), true)

          markerOptions.icon(MarkerIcons.fromBitmap(finalBitmap))
          pickupLocationResponseModel.isLocationMarker = true
          markerOptions.snippet(App.gson.toJson(pickupLocationResponseModel))
          markerOptions.zIndex(0f)
          markerOptions.anchor(0.5f, 0.5f)
          markerOptions.infoWindowAnchor(0.5f, 0.15f)

          val holder = MarkerHolder()
          holder.iconRes = 0
          val strokeColor: Int = ContextCompat.getColor(App.instance, R.color.white)
          val fillColor: Int = ContextCompat.getColor(App.instance, R.color.new_blue_color_map_circle)
          holder.marker = googleMap!!.addMarker(markerOptions)
          holder.iconRes = markerDrawable
          destinationMarkers.add(holder)
          b.recycle()
          finalBitmap.recycle()
        }
      }
    }
    // Parking markers are then updated off the main thread.
    updateDestinationMarkers(App.instance.applicationContext, false)
  }

  fun fetchBuddies(setInitialLoading: Boolean) {
    // The host must be ActDashboard, or the cast throws. Every call pushes its deferred refresh
    // back to 20 seconds from now, removing the pending one first so only one waits.
    val dashboardActivity = getBaseActivity() as ActDashboard
    val handler = dashboardActivity.mainHandler
    val task: Runnable = dashboardActivity.deferredRefreshTask
    handler.removeCallbacks(task)
    val delayMillis = 20000.toLong()
    handler.postDelayed(task, delayMillis)
    // In the background no request is sent, but the deferred refresh above is still rescheduled.
    if (!PrefsHelper.getBoolean("IS_FOREGROUND", false)) {
      return
    }
    val param = CommonRequest()
    param.userId = getUserId()
    param.planType = App.getCurrentPlan().planName
    param.sessionId = PrefsHelper.getString("SESSION_ID", "")
    param.isAlwaysVisible = "1"

    if (setInitialLoading) showLoader()
    if (ApiClient.instance == null) {
      ApiClient.getInstance()
    }
    getBaseActivity()
    val singleFallbackCall = ApiClient
      .getInstance().getApiService()
      .getBuddies(
        param.userId,
        param.planType,
        param.sessionId,
        param.is_check_in,
        param.isAlwaysVisible
      )
    // Both subscribeOn calls name io, so the request runs there. The last observeOn before map is
    // computation, so BuddyMapTask 7 maps the response there. ApiCallback 29 then gets the result
    // on the main thread.
    val scheduledCall = singleFallbackCall
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.schedulers.Schedulers.computation())
    scheduledCall.map(BuddyMapTask(this, 7))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ApiCallback(this, 29))
  }

  fun processBuddyResponse(response: GetBuddyResponse?): ArrayList<GetBuddyData> {
    // A null response throws here. The raw response is saved to GET_ALL_BUDDIES before the user's
    // own entry is added, so the stored copy holds buddies only.
    val getBuddyData = response!!.getData()
    PrefsHelper.putString("GET_ALL_BUDDIES", App.gson.toJson(response))
    loadSavedLocation()
    // Needs myBuddyData. Its profile picture is refreshed from preferences, and then it is
    // appended to the same list that getData returned.
    myBuddyData!!.buddyProfilePic = PrefsHelper.getString("PROFILE_PIC", "")
    getBuddyData.add(myBuddyData)
    for (data in getBuddyData) {
      // A buddy who no longer shares location loses any cached live location.
      if (!AppUtils.isLocationSharable(data)) {
        removeLiveLocation(data.userBuddyId)
      }
      // For the user's own entry, busyMode is "0" when busy mode is off and "1" otherwise.
      if (data.userBuddyId == App.getCurrentUserId()) {
        BusyModeManager.getInstance()
        data.busyMode = if (BusyModeManager.isBusyModeOff()) "0" else "1"
      } else {
        // A buddy with no trip end coordinates takes them from the newest stored drive alert, when
        // one exists and he lets the user see where he is (permission status "2"). Buddies that
        // already have coordinates are flagged for the unread-trip call instead.
        if (data.tripEndLatitude.isEmpty() && data.tripEndLongitude.isEmpty()) {
          val list = App.instance.tripDatabase
            .getBuddyDriveAlertDao().queryByTypeDateRange(
              1,
              App.getCurrentUserId(), data.userBuddyId
            )
          if (!list.isEmpty() && data.mainPermissionStatus == "2") {
            val tripData: NotificationTripData? = App.gson
              .fromJson(
                NotificationTripData::class.java,
                (list[0] as BuddyDriveAlertData).endInfo
              ) as NotificationTripData?
            if (tripData != null) {
              data.tripEndLatitude = tripData.startEndLocationLatitude
              data.tripEndLongitude = tripData.startEndLocationLongitude
              data.tripEndAddress = tripData.startEndLocationAddress
              data.tripEndLocationName = tripData.locationName
              data.tripEndLocationType = tripData.locationType
              data.lastTripEndTime = tripData.createdAt
              data.isPaidTrip = tripData.isPaidTrip
            }
          }
        } else {
          data.isNeedToCallUnReadTripAPI = true
        }
        // A trip marked as updated ("1") flags the unread-trip call in either case.
        if (data.isTripUpdated == "1") {
          data.isNeedToCallUnReadTripAPI = true
        }
      }
    }
    return getBuddyData
  }

  /**
   * Looks up the user's own entry with a probe holding only the current user id, so the match
   * relies on GetBuddyData equality, and posts BuddyUpdateTask 0 for it. BuddyFragmentTask 6 is
   * posted even when the entry is missing or the lookup throws.
   */
  fun refreshSelectedBuddy() {
    try {
      val buddyData = GetBuddyData()
      buddyData.userBuddyId = App.getCurrentUserId()
      val allBuddyData = buddyList
      val buddyIndex = allBuddyData.indexOf(buddyData)
      if (buddyIndex != -1) {
        val actualBuddyData = allBuddyData[buddyIndex]
        if (actualBuddyData != null) {
          Handler(Looper.getMainLooper()).post(BuddyUpdateTask(this, actualBuddyData, 0))
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    Handler(Looper.getMainLooper()).post(BuddyFragmentTask(this, 6))
  }

  /**
   * Runs BuddyCallable 1 on io and passes its result to DismissCallback 10 on the main thread.
   * Errors go to DismissCallback 7.
   */
  fun loadDestinationsRx() {
    val callable = BuddyCallable(this, 1)
    val single = io.reactivex.Single.fromCallable<Any>(callable)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
    single.subscribe(ConsumerSingleObserver<Any>(DismissCallback(10), DismissCallback(7)))
  }

  /**
   * Same pattern as loadDestinationsRx, with BuddyCallable 0 and BuddyMapTask 9 receiving the
   * result.
   */
  fun loadBuddiesRx() {
    val callable = BuddyCallable(this, 0)
    val single = io.reactivex.Single.fromCallable<Any>(callable)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
    single.subscribe(ConsumerSingleObserver<Any>(BuddyMapTask(this, 9), DismissCallback(7)))
  }

  /**
   * Acts only when there is no emergency contact and location is on. An empty SAVED_LOCATION
   * becomes null through ifEmpty, so nothing is parsed. A saved fix becomes the user's live
   * latitude and longitude as strings, and then BuddyFragmentTask 11 is posted.
   */
  fun loadSavedLocation() {
    if (App.getEmergencyContact().isEmpty()) {
      AddressFormatter.getInstance()
      if (AddressFormatter.isLocationEnabled()) {
        val savedLoc: SaveLocationModel? =
          PrefsHelper.getString("SAVED_LOCATION", "").ifEmpty { null }?.let {
            App.gson.fromJson(
              SaveLocationModel::class.java,
              it
            ) as SaveLocationModel?
          }
        if (savedLoc != null) {
          myBuddyData!!.liveLatitude = savedLoc.latitude.toString()
          myBuddyData!!.liveLongitude = savedLoc.longitude.toString()
        }
        if (myBuddyData != null) {
          Handler(Looper.getMainLooper()).post(BuddyFragmentTask(this, 11))
        }
        App.gson.toJson(savedLoc)
      }
    }
  }

  /**
   * Copies the buddy's fields into a RefreshBuddyDetailFromPullModel. Both tasks go to the main
   * looper in order, so BuddyUpdateTask 2 updates this map before BackUpTask 28 handles the copy.
   */
  fun pushBuddyUpdate(buddyData: GetBuddyData) {
    val buddy = RefreshBuddyDetailFromPullModel()
    buddy.buddyId = buddyData.buddyId
    buddy.userBuddyId = buddyData.userBuddyId
    buddy.busyMode = buddyData.busyMode
    buddy.carName = buddyData.carName
    buddy.locationUpdateTime = buddyData.locationUpdateTime
    buddy.UUID = buddyData.UUID
    buddy.latitude = buddyData.latitude
    buddy.longitude = buddyData.longitude
    buddy.course = buddyData.course
    buddy.visibleStatus = buddyData.visibleStatus
    buddy.isGoInvisible = buddyData.isGoInvisible
    buddy.isPaidUser = buddyData.isPaidUser
    buddy.mainPermissionStatus = buddyData.mainPermissionStatus
    buddy.userType = buddyData.userType
    buddy.isWifiEnable = buddyData.isWifiEnable
    buddy.batteryPercentage = buddyData.batteryPercentage
    buddy.carSpeed = buddyData.carSpeed
    buddy.speedLimit = buddyData.speedLimit
    buddy.nearbyInfo = buddyData.nearbyInfo
    buddy.roadInfo = buddyData.roadInfo
    buddy.isSpeedOnly = buddyData.isSpeedOnly
    buddy.isSpeedAndSpeedLimit = buddyData.isSpeedAndSpeedLimit
    buddy.tripUnreadNotificationCount = buddyData.tripUnreadNotificationCount
    buddy.isRequestedCheckIn = buddyData.isRequestedCheckIn
    buddy.safetyPermissionStatus = buddyData.safetyPermissionStatus
    buddy.drivingModeType = buddyData.drivingModeType
    buddy.isSrEnabled = buddyData.isSrEnabled
    buddy.customUser = buddyData.customUser
    buddy.appUninstalled = buddyData.appUninstalled
    buddy.isAlwaysVisible = buddyData.isAlwaysVisible
    buddy.liveLatitude = buddyData.liveLatitude
    buddy.liveLongitude = buddyData.liveLongitude
    buddy.liveLocationUpdateTime = buddyData.liveLocationUpdateTime
    buddy.tripEndLatitude = buddyData.tripEndLatitude
    buddy.tripEndLongitude = buddyData.tripEndLongitude
    buddy.currentState = buddyData.currentState
    buddy.mainPermissionAlwaysVisibleByBuddy = buddyData.mainPermissionAlwaysVisibleByBuddy
    buddy.isNeedToCallUnReadTripAPI = buddyData.isNeedToCallUnReadTripAPI
    buddy.currentDrivingMode = buddyData.currentDrivingMode
    buddy.buddySOSModel = buddyData.buddySOSModel
    Handler(Looper.getMainLooper()).post(BuddyUpdateTask(this, buddyData, 2))
    Handler(Looper.getMainLooper()).post(BackUpTask(buddy, 28))
  }

  /**
   * Matches on a probe with only userId set, so removal relies on LiveGroupLocationClass equality.
   * An id that is not present changes nothing.
   */
  fun removeLiveLocation(id: String?) {
    synchronized(liveLocationLock) {
      val groupLocation = LiveGroupLocationClass()
      groupLocation.userId = id
      val index = liveGroupLocations.indexOf(groupLocation)
      if (index != -1) {
        liveGroupLocations.remove(groupLocation)
      }
    }
  }

  /**
   * ParkingLocationTask runs on io, carrying the fragment, the flag and the context.
   */
  fun updateDestinationMarkers(ctx: Context?, specificControl: Boolean) {
    val calculationTask = ParkingLocationTask(this, specificControl, ctx)
    io.reactivex.Completable.fromRunnable(calculationTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
  }

  /**
   * Hides the info view of every buddy marker.
   */
  fun resetBuddyMarkers() {
    for (i in buddyMarkers.indices) {
      buddyMarkers[i].setInfoVisible(false)
    }
  }

  /**
   * Zoom is clamped to 10..15 and scales the base pin size linearly, reaching full size at 15.
   * Zoom 12 gives 12 × size / 15 = 0.8 × size. Zoom 8 is raised to 10, giving two thirds of the
   * size. Zoom 18 is lowered to 15, giving full size. Park-location pins use their own base
   * dimension.
   */
  fun getMarkerScale(isParkLocation: Boolean): Float {
    var zoom = googleMap!!.getCameraPosition().zoom
    if (zoom <= 10f) {
      zoom = 10.0f
    } else if (zoom >= 15f) {
      zoom = 15.0f
    }
    return zoom * (if (isParkLocation) App.instance
      .resources
      .getDimension(R.dimen.zoom_pin_basic_size_marker_park_location) else App.instance
      .resources
      .getDimension(R.dimen.zoom_pin_basic_size_marker_location)) / 15
  }

  /**
   * Updates every marker's position first. Then it stores the camera target and zoom under
   * LAST_SAVED_CAMERA_POSITION, which onMapReady reads back before the first fit. Needs googleMap.
   */
  fun saveCameraPosition() {
    for (i in buddyMarkers.indices) {
      buddyMarkers.get(i).updatePositions()
    }
    if (savedCameraPosition == null) {
      savedCameraPosition = CameraPositionData()
    }
    savedCameraPosition!!.target = googleMap!!.getCameraPosition().target
    savedCameraPosition!!.zoom = googleMap!!.getCameraPosition().zoom
    PrefsHelper.putString("LAST_SAVED_CAMERA_POSITION", JsonConverter().toJson(savedCameraPosition))
  }

  /**
   * The removal allows state loss, so it still goes through while onDestroyView is tearing the
   * view down.
   */
  fun removeCarouselFragment() {
    val fragment = childFragmentManager.findFragmentByTag(FragCarouselBottom::class.java.name)
    if (fragment != null) {
      val transaction = childFragmentManager.beginTransaction()
      transaction.remove(fragment)
      transaction.commitAllowingStateLoss()
    }
  }

  /**
   * The navigation is stored in every case. A fetch with the loader starts only when the fragment
   * is attached and the call comes from a push.
   */
  fun setPushNavigation(pushNavigation: PushNavigationClass?, isPushIntent: Boolean) {
    this.pushNavigation = pushNavigation
    if (activity != null && isPushIntent) {
      fetchBuddies(true)
    }
  }

  /**
   * Refreshes what may have changed while paused: the user's own entry when buddies are loaded,
   * the notification card, and the place markers once the map exists.
   */
  override fun onResume() {
    super.onResume()
    AppUtils.getSecondsBetween(
      "2025-05-27 6:01:06",
      "2025-05-27 6:51:00",
      "America/Chicago",
      "America/Indiana/Petersburg"
    )
    if (!buddyList.isEmpty()) {
      refreshSelectedBuddy()
    }
    updateNotificationCard()
    if (googleMap != null) {
      refreshDestinationMarkers()
    }
  }

  /**
   * Under the global marker lock, a buddy gets a marker only if none with its id exists, so
   * repeated calls do not duplicate it. The holder is placed at buddyLatLng when that gives a
   * position. It is kept in buddyMarkers only if addToContainer reports success.
   */
  fun addBuddyMarker(data: GetBuddyData) {
    synchronized(AppGlobals.MARKER_LOCK) {
      val existing = findBuddyById(data.userBuddyId)
      if (existing == null) {
        val marker = SwitchHolder().apply {
          mapBuilder = googleMap
          setBuddy(data)
          items = markerClickListener
        }
        buddyLatLng(data)?.let { marker.currentPosition = it }
        if (marker.addToContainer(markerFrameLayout)) buddyMarkers.add(marker)
      }
    }
  }

  /**
   * Searches with a probe whose buddyId is the id parsed as an Int, so a non-numeric id throws
   * NumberFormatException. A null or empty id leaves the probe's default buddyId. The match relies
   * on SwitchHolder equality.
   */
  fun findBuddyById(buddyId: String?): SwitchHolder? {
    val buddyMarker = SwitchHolder()
    if (buddyId != null && buddyId.isNotEmpty()) {
      buddyMarker.buddyId = buddyId.toInt()
    }
    val index = buddyMarkers.indexOf(buddyMarker)
    return if (index != -1) buddyMarkers[index] else null
  }

  /**
   * A null buddy does nothing. Otherwise it creates the TripSelectionStore singleton under its
   * class lock if needed, records the buddy and trip, and opens ActTripDetail through
   * tripDetailLauncher. CLEAR_TOP with SINGLE_TOP reuses an ActTripDetail already in the task,
   * clearing the screens above it.
   */
  fun openTripDetail(buddyData: GetBuddyData?, tripId: String?) {
    if (buddyData != null) {
      synchronized(TripSelectionStore::class.java) {
        if (TripSelectionStore.instance == null) {
          TripSelectionStore.instance = TripSelectionStore(0)
        }
      }
      TripSelectionStore.select(buddyData, tripId)
      val intent = Intent(getBaseActivity(), ActTripDetail::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
      intent.putExtra("data", buddyData)
      tripDetailLauncher.launch(intent)
    }
  }

  /**
   * Finds the buddy by id with a probe, as refreshSelectedBuddy does. Unknown ids are ignored, and
   * errors are logged.
   */
  fun openBuddyTrip(buddyId: String?, tripId: String?) {
    try {
      val buddyData = GetBuddyData()
      buddyData.userBuddyId = buddyId
      val allBuddyData = buddyList
      val buddyIndex = allBuddyData.indexOf(buddyData)
      if (buddyIndex != -1) {
        val actualBuddyData = allBuddyData[buddyIndex]
        if (actualBuddyData != null) {
          openTripDetail(actualBuddyData, tripId)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun zoomToBuddies() {
    synchronized(markerLock) {
      // Runs once until resetCamera clears markersLoaded, and only when a map exists.
      if (!markersLoaded && googleMap != null) {
        markersLoaded = true
        val buddyTags = ArrayList<ListItem>()
        val boundsBuilder = com.google.android.gms.maps.model.LatLngBounds.Builder()
        var zoomTag: ListItem?
        if (zoomImage!!.tag != null) {
          zoomTag = zoomImage!!.tag as ListItem
          boundsBuilder.include(LatLng(zoomTag.startValue, zoomTag.endValue))
          buddyTags.add(zoomTag)
        } else {
          zoomTag = null
        }
        // buddyList is copied under buddyListLock, and the loop runs over the copy.
        val buddies = synchronized(buddyListLock) {
          ArrayList(buddyList)
        }
        for (data in buddies) {
          val searchTag = ListItem()
          searchTag.key = data.userBuddyId
          val index = buddyTags.indexOf(searchTag)
          // Buddies with a hidden location, or whose key is already among the tags, are skipped.
          // If there was no zoom tag, the first buddy with a position becomes it.
          if (!AppUtils.isLocationHidden(data) && index == -1) {
            val latLng = buddyLatLng(data)
            if (latLng != null) {
              val buddyTag = ListItem()
              buddyTag.startValue = latLng.latitude
              buddyTag.endValue = latLng.longitude
              buddyTag.key = data.userBuddyId
              if (zoomTag == null) {
                zoomImage!!.tag = buddyTag
                zoomTag = buddyTag
              }
              // distanceTo returns meters, and dividing by 1609.34 gives miles. So 4,828,020 m
              // comes to 3000 miles and is still included.
              val origin = Location("destination")
              origin.latitude = zoomTag.startValue
              origin.longitude = zoomTag.endValue
              val target = Location("destination")
              target.latitude = latLng.latitude
              target.longitude = latLng.longitude
              // only buddies within 3000 miles of the first tag are fitted into the bounds
              if (origin.distanceTo(target) / 1609.34 <= 3000.0) {
                buddyTags.add(buddyTag)
              }
            }
          }
        }
        buddyTags.size
        val zoomToBounds: Boolean
        // With two or more tags, BoundsZoomTask is posted to mapContainer to fit the bounds. With
        // one tag, the camera animates to it at zoom 15 and the user's entry is refreshed. With no
        // tags, the camera does not move.
        if (buddyTags.isNotEmpty() && buddyTags.size > 1) {
          for (item in buddyTags) {
            boundsBuilder.include(LatLng(item.startValue, item.endValue))
          }
          zoomToBounds = true
        } else {
          if (zoomTag != null) {
            val latLng = LatLng(zoomTag.startValue, zoomTag.endValue)
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 15f, 0f, 0f))
            googleMap!!.animateCamera(cameraUpdate, IntentExtras.MOVE_DURATION, null)
            refreshSelectedBuddy()
          }
          zoomToBounds = false
        }
        spotlightShown = true
        if (zoomToBounds) {
          mapContainer!!.post(BoundsZoomTask(this, boundsBuilder, 0))
        }
      }
    }
  }

  /** The parked-car marker at the end of the last trip, added by TripActionTask. */
  var endLocationMarker: com.google.android.gms.maps.model.Marker? = null

  /** Fits the map to the buddies again, as on first load. */
  fun resetCamera() {
    markersLoaded = false
    zoomToBuddies()
  }

  companion object {
    /** A nearby notification that could not be set stays off in the buddy's stored location state. */
    @JvmStatic
    fun handleNotificationFailure(fragment: BuddyDetailFragment) {
      // Returns without changes when the fragment has no buddy data or no stored state.
      val state = BuddyRepository.getLocationState(fragment.buddyData?.buddyId ?: return) ?: return
      state.isNearBySet = false
      BuddyRepository.save(state, true)
    }

    @JvmStatic
    fun showFamilySpotlight(fragment: BuddiesMapFragment, showDelay: Boolean) {
      if (App.getSpotLightType("IS_SHOWN_FAMILY_SPOTLIGHT") === SpotLightTypes.NONE) {
        PrefsHelper.putString(
          "IS_SHOWN_FAMILY_SPOTLIGHT",
          SpotLightTypes.SHOWING.id
        )
        App.instance.refreshSpotlights()
        Handler(Looper.getMainLooper()).post(BuddyFragmentTask(fragment, 13))
        Handler(Looper.getMainLooper()).postDelayed({ CallbackHolder(fragment, showDelay, 0).showSpotlightSteps(SpotlightModel()) }, 100)
      }
    }

    @JvmStatic
    fun applyBuddyList(fragment: BuddiesMapFragment, list: ArrayList<*>) {
      val task = UiEventTask(14, fragment, list)
      val completable = io.reactivex.Completable.fromRunnable(task).subscribeOn(io.reactivex.schedulers.Schedulers.io())
      val mainScheduler = AndroidSchedulers.mainThread()
      completable.observeOn(mainScheduler)
        .subscribe(PlacesCallback(fragment, 29))
    }

    @JvmStatic
    fun buddyLatLng(buddy: GetBuddyData): LatLng? {
      if (!(AppUtils.isLocationSharable(buddy) || AppUtils.isLiveLocationActive(buddy) || AppUtils.hasTripEndLocation(buddy))) return null

      return when {
        AppUtils.isLocationSharable(buddy) -> {
          LatLng(buddy.latitude.toDouble(), buddy.longitude.toDouble())
        }
        AppUtils.isLiveLocationActive(buddy) -> {
          LatLng(buddy.liveLatitude.toDouble(), buddy.liveLongitude.toDouble())
        }
        AppUtils.hasTripEndLocation(buddy) -> {
          LatLng(buddy.tripEndLatitude.toDouble(), buddy.tripEndLongitude.toDouble())
        }
        else -> null
      }
    }

    @JvmStatic
    fun openFavoritePlace(context: Context, response: LocationClassResponse) {
      var intent = Intent(context, ActFavPlaces::class.java)
      if (response.location_type == "10") {
        intent = Intent(context, ActMyPark::class.java)
      }
      intent.putExtra("DATA", response)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    }
  }

  /** Whether the camera follows the zoom tag; cleared when the zoom button is deselected (CancelableTask 15). */
  var followingMarker = false

  /**
   * The family walk-through has ended (its last step, or none left to show): it is marked shown and
   * saved, so it does not come back, and other spotlights may show again.
   */
  fun onSpotlightFinished() {
    PrefsHelper.putString("IS_SHOWN_FAMILY_SPOTLIGHT", SpotLightTypes.SHOWN.id)
    App.instance.syncPreferences()
    App.instance.refreshSpotlights()
  }
}

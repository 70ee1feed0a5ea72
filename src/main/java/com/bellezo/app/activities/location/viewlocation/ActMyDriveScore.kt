/*
 * Shows one recorded trip on a map with its drive-score summary, and offers guided spotlight tours
 * over the screen's panels. onCreate reads the trip from the launching Intent, binds the views and
 * calls populateTripDetails. That method parses the drive-score JSON into driveScoreResponse,
 * strips event lists for restricted view states, and sets labels, lock icons and visibilities by
 * view state and user type. onMapReady then draws start/end markers, event markers and route
 * polylines from the same two objects. The window is made untouchable at the end of onCreate, and
 * touches return once onMapReady or showSpotlightList clears that flag.
 */
package com.bellezo.app.activities.location.viewlocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.ReportIssueEvent
import com.bellezo.app.eventbus.messages.UpdateTripObjectAfterChange
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.MarkerDriveScore
import com.bellezo.app.framework.PolyLineClass
import com.bellezo.app.framework.RoadTypeModel
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.WeatherTypeModel
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.drivescore.SpeedingPathClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.reportedspeedlimitdata.EditedTripData
import com.bellezo.app.helper.buildEditedTripDataFromResponse
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.Constant.PolyLineEnum
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.helper.Constant.TripViewStateEnum
import com.bellezo.app.helper.SemiCircleArcProgressBar
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipTappedSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.TripTabActionType
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.TripEvents
import unnamed.ActionClickListener6
import androidx.activity.result.ActivityResultLauncher
import unnamed.AddAddressDialog
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.AlertDialogBuilder
import unnamed.AppUtils
import unnamed.CompletableFromTask
import unnamed.MultiTypeAdapter
import unnamed.BuddyUpdateCallback
import com.google.android.gms.maps.GoogleMap
import unnamed.CallbackAdapter
import unnamed.CallbackAdapter3
import unnamed.ClickHandler
import androidx.core.content.ContextCompat
import unnamed.TeenDriverLoader
import unnamed.DayNightClickListener
import unnamed.DeferredSingle
import unnamed.TripSpotlightRunnable
import unnamed.DialogActionListener2
import unnamed.DialogButtonListener
import unnamed.DialogDismissHandler
import unnamed.DialogDismissListener
import unnamed.ChangeTripUserTypeCallable
import unnamed.DriveScoreClickListener
import unnamed.Durations
import unnamed.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.ActionTask
import unnamed.GlobalLayoutDispatcher
import com.google.android.gms.maps.model.Marker
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.MarkerIconFactory
import unnamed.MultiActionCallback
import unnamed.MultiActionClickListener
import unnamed.PathDecoder
import unnamed.PrefsHelper
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.RoundedRectangle
import unnamed.ScreenRunnable
import unnamed.SemaphoreConstants
import unnamed.MarkerComparator
import unnamed.MultiTargetHandler
import unnamed.TeenDriverAdapter
import unnamed.TripActionClickListener
import unnamed.StreakTripViewHolder
import unnamed.TripDataLoader
import unnamed.UserTypeUpdater

/**
 * Receives the map through OnMapReadyCallback. Most lateinit views below are bound in onCreate,
 * and a few only in populateTripDetails, so code that reads them must run after onCreate has
 * reached that call. Otherwise Kotlin throws UninitializedPropertyAccessException.
 */
class ActMyDriveScore : ActBase(),
OnMapReadyCallback {

    lateinit var toolFrame: FrameLayout
    lateinit var carouselFrame: FrameLayout

    lateinit var bottomFullView: LinearLayout
    lateinit var bottomSheetLayout: LinearLayout
    lateinit var bottomDriveScoreView: View
    lateinit var bottomViewExtra: LinearLayout
    lateinit var bottomSheetScroll: NestedScrollView

    /**
     * Shows the drive score as an arc. In populateTripDetails it is tinted and animated to the
     * score for trips taken as a paid user, and set to 0 for other trips.
     */
    lateinit var driveScoreProgress: SemiCircleArcProgressBar

    lateinit var infoImage: ImageView
    lateinit var supervisorDataLayout: LinearLayout
    lateinit var teenDriverText: TextView
    lateinit var mapLayout: LinearLayout
    lateinit var replayLayout: LinearLayout
    lateinit var reportIssueLayout: LinearLayout
    lateinit var phoneUsageLayout: LinearLayout
    lateinit var screenOnTimeLayout: LinearLayout
    lateinit var callsLayout: LinearLayout
    lateinit var nightTimeLayout: LinearLayout
    lateinit var speedingLayout: LinearLayout
    lateinit var skillPractisedLayout: LinearLayout
    lateinit var driveScoreFrame: FrameLayout
    lateinit var popupAnchorLayout: LinearLayout

    lateinit var mainView: LinearLayout
    lateinit var noDriveScoreText: TextView
    lateinit var driveScoreLayout: LinearLayout
    lateinit var noDriveScoreLayout: LinearLayout
    lateinit var wifiAlertImage: ImageView
    lateinit var cellularAlertImage: ImageView
    lateinit var lowBatteryImage: ImageView
    lateinit var mapView: LinearLayout

    lateinit var userTypeImage: ImageView
    lateinit var teenDriverLayout: LinearLayout
    lateinit var weatherLayout: LinearLayout
    lateinit var roadTypeLayout: LinearLayout
    lateinit var dayNightLayout: LinearLayout
    /**
     * Shown by populateTripDetails when any of the trip-mode, speeding or phone-usage edit flags
     * is set, with a click listener that carries that EditedTripData; otherwise hidden with no
     * listener.
     */
    lateinit var tripEditedImage: ImageView
    lateinit var mapSelectionImage: ImageView

    lateinit var noDataImage: ImageView
    lateinit var topSpeedLayout: LinearLayout

    lateinit var hoursLoggedLayout: LinearLayout
    lateinit var driveTypeLayout: LinearLayout

    lateinit var clickInfoLayout: LinearLayout
    lateinit var shareTripLayout: LinearLayout
    lateinit var startAddPlacesText: TextView
    lateinit var endAddPlacesText: TextView
    lateinit var directionImage: ImageView
    lateinit var teenParentText: TextView
    lateinit var roadTypeText: TextView
    lateinit var skillPractisedText: TextView
    lateinit var weatherText: TextView
    lateinit var dayNightText: TextView
    lateinit var enterSkillText: TextView
    lateinit var hoursLoggedText: TextView
    lateinit var tripTitleText: TextView
    lateinit var driverTypeText: TextView
    lateinit var driverTypeImage: ImageView
    lateinit var playPauseImage: ImageView
    lateinit var userTypeText: TextView
    /**
     * Assigned each time showAddTeenDialog builds its dialog, so reading it before that dialog has
     * been opened throws.
     */
    lateinit var teenDriverAdapter: TeenDriverAdapter
    lateinit var spotlightIntroView: View
    lateinit var lockDriveScoreImage: ImageView
    lateinit var lockSpeedingImage: ImageView
    lateinit var lockPhoneUsageImage: ImageView
    lateinit var lockTopSpeedImage: ImageView
    lateinit var horizontalScrollView: HorizontalScrollView
    /**
     * Bound in populateTripDetails rather than onCreate, so it is usable only after the first
     * populate call.
     */
    lateinit var endLocationText: TextView

    /**
     * Stays null until onMapReady runs; drawEstimatedPath dereferences it with !!, so it may be
     * called only after the map is ready.
     */
    @JvmField var googleMap: GoogleMap? = null
    lateinit var mapFrame: FrameLayout
    /**
     * Looked up in onCreate; when the layout has no such fragment it stays null and the delayed
     * map step is never scheduled.
     */
    @JvmField var mapFragment: SupportMapFragment? = null

    /**
     * Set to null when replay is paused in setSpotlightPlaying and when the popup closes in
     * onPopupClosed.
     */
    @JvmField var selectedMarker: Marker? = null
    @JvmField var liveLocation: Marker? = null
    var pushNavigation: PushNavigationClass? = null

    /**
     * Holds the phone-usage, top-speed and speeding markers added in onMapReady, sorted with
     * MarkerComparator(0); start and end markers are not put here. Entries are nullable because
     * GoogleMap.addMarker can return null.
     */
    @JvmField val markers: ArrayList<Marker?> = ArrayList()
    /**
     * Gets each marker that is added to markers, in the same loops, but is sorted with
     * MarkerComparator(1) instead.
     */
    @JvmField val speedMarkers: ArrayList<Marker?> = ArrayList()
    /**
     * Every route, estimated and speeding polyline drawn in onMapReady or drawEstimatedPath, each
     * tagged with its PolyLineEnum; cleared together with the map at the start of onMapReady.
     */
    val polylines: ArrayList<PolyLineClass> = ArrayList()

    @JvmField var isFirstLoad: Boolean = true
    /**
     * Starts as the most restrictive state until onCreate computes it from the trip;
     * populateTripDetails recomputes it on every call, so a replaced trip gets a fresh state.
     */
    var tripViewState: TripViewStateEnum = TripViewStateEnum.TRIP_FULL_RESTRICTION
    @JvmField var retryCount = 0
    @JvmField var previousStep = 0
    /**
     * Reset to 0 when replay is paused, unless the pause asks to keep the previous step (onPause
     * does).
     */
    @JvmField var spotlightStep: Int = 0

    /**
     * All four handlers are bound to the main looper, so whatever they post touches views on the
     * UI thread. spotlightHandler is the one that setSpotlightPlaying cancels and re-posts.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val spotlightHandler: Handler = Handler(Looper.getMainLooper())
    val delayHandler = Handler(Looper.getMainLooper())
    val updateHandler = Handler(Looper.getMainLooper())

    /**
     * Read by updateRoadTypeText, which joins the titles of the entries whose isSelected is true.
     */
    @JvmField val roadTypes: ArrayList<RoadTypeModel> = ArrayList()
    /**
     * Read by updateWeatherText in the same way, with "Clear" shown when nothing is selected.
     */
    @JvmField val weatherTypes: ArrayList<WeatherTypeModel> = ArrayList()
    /**
     * Source list for the add-teen dialog, which works on a copy of this list that holds the same
     * model objects.
     */
    val teenDrivers: ArrayList<TeenDriverModel> = ArrayList()

    /**
     * Assigned in onCreate from the "tripOtozen" extra and replaced in onActivityResult.
     * onDestroy, showSpotlightOrBack and refreshTripObject check isInitialized first, because
     * onCreate may finish before assigning it.
     */
    lateinit var tripResponse: MyTripOtozenResponse
    /**
     * Parsed from tripResponse.driveScoreJson in populateTripDetails. In restricted view states
     * its event lists are cleared in memory, which onMapReady then sees as having nothing to draw.
     */
    lateinit var driveScoreResponse: DriveScoreResponse
    /**
     * Spotlight builders skip any model already contained here, as judged by SpotlightModel's
     * equality.
     */
    val shownSpotlights = ArrayList<SpotlightModel>()
    val skillsList = ArrayList<String>()
    val selectedSkills = ArrayList<String>()

    val mapSelectionListener = DriveScoreClickListener(this@ActMyDriveScore, 16)

    val cameraFocusTask = CameraFocusTask(this@ActMyDriveScore, 2)
    val markerFocusTask = CameraFocusTask(this@ActMyDriveScore, 3)
    val routeFocusTask = CameraFocusTask(this@ActMyDriveScore, 0)

    /**
     * Decoded from tripResponse.tripPath in onMapReady before any polyline is drawn;
     * drawEstimatedPath slices this list.
     */
    var pathPoints: ArrayList<LatLng> = ArrayList()

    /**
     * The chosen teen driver or supervisor. showAddTeenDialog preselects it, and
     * updateTeenDriverText shows the first word of its name.
     */
    @JvmField var teenDriver: TeenDriverModel? = null

    /**
     * Its size is what updateSkillText displays; an empty list shows the enter prompt instead.
     */
    @JvmField var skillsPracticedList: ArrayList<String> = ArrayList()
    @JvmField var roadTypeSelections: ArrayList<WeatherTypeModel> = ArrayList()
    @JvmField var weatherSelections: ArrayList<RoadTypeModel> = ArrayList()
    @JvmField var skillSelections: ArrayList<com.bellezo.app.framework.SkillPracticeModel> = ArrayList()

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires registration before the activity reaches STARTED.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClickHandler(this@ActMyDriveScore, 1))

    // Replay step runnable, posted while the replay is playing
    val spotlightRunnable = CameraFocusTask(this@ActMyDriveScore, 1)

    val topSpeedClickListener = DriveScoreClickListener(this@ActMyDriveScore, 0)
    val speedingClickListener = DriveScoreClickListener(this@ActMyDriveScore, 1)
    val phoneUsageClickListener = DriveScoreClickListener(this@ActMyDriveScore, 2)
    val startLocationClickListener = DriveScoreClickListener(this@ActMyDriveScore, 3)
    val endLocationClickListener = DriveScoreClickListener(this@ActMyDriveScore, 17)

    /**
     * Each value string is stored in MarkerDriveScore.snippetValue and set as the marker's tag in
     * onMapReady. For example HIGH_SPEED is stored as "highSpeed" on the top-speed marker.
     */
    enum class MarkerEnum(private val value: String) {
        START("start"),
        END("end"),
        SPEED("speed"),
        PHONE_STATE("phoneState"),
        HIGH_SPEED("highSpeed");

        companion object {
            @JvmStatic
            fun getValue(markerEnum: MarkerEnum): String {
                return markerEnum.value
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showAddTeenDialog(context: ActMyDriveScore) {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dialog_add_teen, null, false)
            val builder = AlertDialogBuilder(context)
            builder.setView(view)
            builder.setCancelable(false)
            builder.setCancelableOnTouchOutside(false)
            val dialog = builder.build()

            val addTeenLayout = view.findViewById<LinearLayout>(R.id.lnrAddTeenDriver)
            addTeenLayout.setOnClickListener(DayNightClickListener(context, dialog, 2))

            // A new list, but it holds the same TeenDriverModel objects, so setting isSelected
            // below also marks the entry seen through context.teenDrivers.
            val teenDrivers = ArrayList(context.teenDrivers)
            context.teenDriverAdapter =
                TeenDriverAdapter(
                    MultiActionCallback(
                        9,
                        context,
                        teenDrivers
                    )
                )

            // Stays -1 when no teen driver is chosen or when indexOf finds no equal entry; in that
            // case no row is flagged and -1 is passed to the adapter.
            var selectedIndex = -1
            context.teenDriver?.let {
                selectedIndex = teenDrivers.indexOf(it)
                if (selectedIndex != -1) {
                    val teenDriverModel: TeenDriverModel = teenDrivers[selectedIndex]
                    teenDriverModel.isSelected = true
                    teenDrivers[selectedIndex] = teenDriverModel
                }
            }

            // The adapter gets both the list and the index so it can show the preselected row.
            context.teenDriverAdapter.setData(teenDrivers, selectedIndex)

            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter = context.teenDriverAdapter

            val saveButton = view.findViewById<TextView>(R.id.txtSave)

            val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
            val txtDesc = view.findViewById<TextView>(R.id.txtDesc)
            val txtAdd = view.findViewById<TextView>(R.id.txtAdd)

            // Only user types "2" and "3" get replacement title, description and add-button text;
            // any other type keeps the texts from dialog_add_teen.
            if (context.tripResponse.userType == "2") { // SR
                txtTitle.text = "Select the Student Driver"
                txtDesc.text =
                    "Or to add a new student driver, simply add them as a connection and set their role to \"Student Driver\"."
                txtAdd.text = "Add a New Student Driver"
            } else if (context.tripResponse.userType == "3") { // SD
                txtTitle.text = "Select the Supervising Rider"
                txtDesc.text =
                    "Or to add a new Supervising Rider, simply add them as a connection and set their role to \"Supervising Rider\"."
                txtAdd.text = "Add a New Supervising Rider"
            }
            // Save receives the same working list the adapter shows, so selections made in the
            // dialog are the ones saved.
            saveButton.setOnClickListener(MultiActionClickListener(context, dialog, teenDrivers))

            val cancelButton = view.findViewById<TextView>(R.id.txtCancel)
            cancelButton.setOnClickListener(DialogDismissListener(dialog, 3))

            dialog.show()
        }
    }

    @Subscribe
    fun onEvent(reportIssueEvent: ReportIssueEvent?) {
        if (reportIssueEvent != null && reportIssueEvent.type == ReportIssueEvent.IssueType.MY_TRIP) {
            val task = MultiActionCallback(7, this@ActMyDriveScore, reportIssueEvent)
            CompletableFromTask(task, 0)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .subscribe()
        }
    }

    @Subscribe
    fun onEvent(purchaseCompleted: PurchaseCompleted?) {
        Handler(Looper.getMainLooper()).post(ScreenRunnable(this@ActMyDriveScore, 19))
    }

    /**
     * Binds views and listeners first, because populateTripDetails reads them. It then loads the
     * trip, fills the screen and blocks touches until the map flow clears the flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_my_drive_score)
        // An optional push navigation payload, held until onMapReady acts on it and then clears
        // it.
        if (intent.hasExtra("pushNavigationClass")) {
            pushNavigation =
                intent.getSerializableExtra("pushNavigationClass") as PushNavigationClass?
        }

        findViewById<ImageView>(R.id.imgBack).setOnClickListener(
             DriveScoreClickListener(this@ActMyDriveScore, 4)
        )
        tripEditedImage = findViewById(R.id.imgTripEdited)
        tripEditedImage.visibility = View.GONE
        toolFrame = findViewById(R.id.mainFrameTool)
        bottomViewExtra = findViewById(R.id.hzBottomViewExtra)

        mapLayout = findViewById(R.id.lnrMapLayout)

        bottomDriveScoreView = findViewById(R.id.layoutBottomDriveScore)
        horizontalScrollView = findViewById(R.id.hzScrollView)

        carouselFrame = findViewById(R.id.frameCarousel)
        carouselFrame.visibility = View.GONE
        bottomSheetScroll = findViewById(R.id.scroll_bottom_sheet)
        infoImage = findViewById(R.id.imgInfo)
        infoImage.setOnClickListener(
             TripActionClickListener(this@ActMyDriveScore, 0)
        )
        hoursLoggedLayout = findViewById(R.id.lnrHoursLogged)
        hoursLoggedLayout.setOnClickListener(
             TripActionClickListener(this@ActMyDriveScore, 1)
        )
        shareTripLayout = findViewById(R.id.lnrShareTrip)
        shareTripLayout.visibility = View.GONE
        shareTripLayout.setOnClickListener(
            TripActionClickListener(this@ActMyDriveScore, 2)
        )
        driverTypeImage = findViewById(R.id.imgDriverType)
        driverTypeText = findViewById(R.id.txtDriverType)

        wifiAlertImage = findViewById(R.id.imgWifiAlertTrip)
        cellularAlertImage = findViewById(R.id.imgCellularAlertTrip)
        lowBatteryImage = findViewById(R.id.imgLowBatteryAlertTrip)
        wifiAlertImage.setOnClickListener(
            DriveScoreClickListener(this, 9)
        )
        cellularAlertImage.setOnClickListener(
            DriveScoreClickListener(this, 10)
        )
        lowBatteryImage.setOnClickListener(
            DriveScoreClickListener(this, 11)
        )
        playPauseImage = findViewById(R.id.imgPlayPause)
        replayLayout = findViewById(R.id.lnrReplay)
        replayLayout.visibility = View.GONE
        replayLayout.setOnClickListener(
            TripActionClickListener(this@ActMyDriveScore, 3)
        )
        topSpeedLayout = bottomDriveScoreView.findViewById(R.id.lnrTopSpeed)
        topSpeedLayout.setOnClickListener(topSpeedClickListener)
        driveScoreFrame = findViewById(R.id.frmDriverScore)
        speedingLayout = bottomDriveScoreView.findViewById(R.id.lnrSpeeding)
        phoneUsageLayout = bottomDriveScoreView.findViewById(R.id.lnrPhoneUsage)
        screenOnTimeLayout = bottomDriveScoreView.findViewById(R.id.lnrScreenOnTime)
        callsLayout = bottomDriveScoreView.findViewById(R.id.lnrCalls)
        nightTimeLayout = bottomDriveScoreView.findViewById(R.id.lnrNightTime)

        driveScoreProgress = findViewById(R.id.driveScoreProgress)
        mapView = findViewById(R.id.lnrMapView)
        mapView.visibility = View.INVISIBLE
        noDriveScoreLayout = bottomDriveScoreView.findViewById(R.id.lnrNoDriveScoreView)
        noDriveScoreLayout.visibility = View.GONE

        // With no trip extra the activity finishes at once. The return leaves tripResponse
        // unassigned, which is why onDestroy checks isInitialized.
        val tripResponse = intent.getSerializableExtra("tripOtozen") as MyTripOtozenResponse?

        if (tripResponse == null) {
            finish()
            return
        }

        this.tripResponse = tripResponse
        // Decides which panels are locked, partial or full for the rest of the screen.
        tripViewState = AppUtils.getTripViewState(this.tripResponse)
        val sUUID: String = this.tripResponse.uuId

        val s = TeenDriverLoader(0)
        // The work runs on TAKEN_SCHEDULER and CallbackAdapter3 receives the result on the main
        // thread, so it may touch views.
        DeferredSingle(s, 1)
            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackAdapter3(this@ActMyDriveScore, 8)
            )

        // Track trip view
        AppUtils.trackTripEvent(AppUtils.buildTripAnalyticsMap(this.tripResponse, TripEvents.TRIP_VIEWED, null), TripEvents.TRIP_VIEWED)

        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null) {
            // Scheduled only when the map fragment exists. Handler() with no argument binds to the
            // calling thread's looper, which is the main one inside onCreate.
            Handler().postDelayed(ScreenRunnable(this@ActMyDriveScore, 10), 500)
        }
        startAddPlacesText = findViewById(R.id.txtStartAddPlaces)
        startAddPlacesText.visibility = View.GONE
        endAddPlacesText = findViewById(R.id.txtEndAddPlaces)
        endAddPlacesText.visibility = View.GONE
        spotlightIntroView = findViewById(R.id.viewSpotlightIntro)
        driveScoreLayout = findViewById(R.id.lnrDriveScore)
        noDriveScoreText = findViewById(R.id.txtNoDriveScoreAvailable)
        mapSelectionImage = findViewById(R.id.imgMapSelection)
        mapSelectionImage.setOnClickListener(mapSelectionListener)
        mapFrame = findViewById(R.id.frameMap)
        // Map frame setup is done here, before populateTripDetails measures layouts that depend on
        // it.
        AppUtils.setupMapFrame(mapFrame)
        dayNightText = findViewById(R.id.txtDayNightTime)
        userTypeImage = findViewById(R.id.imgUserType)
        teenDriverLayout = findViewById(R.id.lnrTeenDriver)
        teenDriverLayout.setOnClickListener(
            DriveScoreClickListener(this, 12)
        )
        teenParentText = findViewById(R.id.txtTeenParent)
        teenDriverText = findViewById(R.id.txtTeenDriver)
        weatherLayout = findViewById(R.id.lnrWeather)
        weatherLayout.setOnClickListener(
            DriveScoreClickListener(this, 13)
        )
        weatherText = findViewById(R.id.txtWeather)
        roadTypeLayout = findViewById(R.id.lnrRoadType)
        roadTypeLayout.setOnClickListener(
            DriveScoreClickListener(this, 14)
        )
        roadTypeText = findViewById(R.id.txtRoadType)
        supervisorDataLayout = findViewById(R.id.lnrSupervisorDataMain)
        clickInfoLayout = findViewById(R.id.lnrClickInfo)
        enterSkillText = findViewById(R.id.txtEnterSkill)
        hoursLoggedText = findViewById(R.id.txtHoursLogged)
        // Cleared so that no layout placeholder shows before hours are filled in.
        hoursLoggedText.text = ""
        skillPractisedText = findViewById(R.id.txtSkillPractised)
        skillPractisedLayout = findViewById(R.id.lnrSkillPractised)
        skillPractisedLayout.setOnClickListener(
            DriveScoreClickListener(this, 15)
        )
        findViewById<ImageView>(R.id.imgSupervisorInfo).setOnClickListener(
            DriveScoreClickListener(this@ActMyDriveScore, 5)
        )
        dayNightLayout = findViewById(R.id.lnrDayNight)
        dayNightLayout.setOnClickListener(
            DriveScoreClickListener(this@ActMyDriveScore, 6)
        )
        driveTypeLayout = findViewById(R.id.lnrDriveType)
        driveTypeLayout.setOnClickListener(
            TripActionClickListener(this@ActMyDriveScore, 4)
        )
        // These start hidden; populateTripDetails and the snap check below decide which of them
        // become visible.
        driveScoreLayout.visibility = View.GONE
        noDriveScoreText.visibility = View.GONE
        driveTypeLayout.visibility = View.GONE
        directionImage = findViewById(R.id.imgDirection)
        directionImage.setOnClickListener(
            DriveScoreClickListener(this@ActMyDriveScore, 7)
        )
        reportIssueLayout = findViewById(R.id.lnrReportIssue)
        lockDriveScoreImage = findViewById(R.id.imgLockDriveScore)
        lockSpeedingImage = bottomDriveScoreView.findViewById(R.id.imgLockSpeeding)
        lockPhoneUsageImage = bottomDriveScoreView.findViewById(R.id.imgLockPhoneUsage)
        lockTopSpeedImage = bottomDriveScoreView.findViewById(R.id.imgLockTopSpeed)
        noDataImage = findViewById(R.id.imgNoDataView)

        reportIssueLayout.setOnClickListener(
             DriveScoreClickListener(this@ActMyDriveScore, 8)
        )
        mainView = findViewById(R.id.lnrMainView)
        bottomSheetLayout = findViewById(R.id.lnrBottomSheet)
        bottomFullView = findViewById(R.id.lnrBottomFullView)
        // Keeps the layout transition from animating ancestors, so only this container's own
        // children animate when their visibility changes.
        bottomFullView.layoutTransition.setAnimateParentHierarchy(false)
        tripTitleText = findViewById(R.id.txtTripTitle)
        // Must come after every findViewById above, since it reads those views and binds
        // endLocationText and userTypeText itself.
        populateTripDetails()
        driveTypeLayout.visibility = View.VISIBLE
        // Snapped trips show the score layout and schedule a follow-up step 250 ms later.
        // Unsnapped trips show the no-score text instead, with a rider-specific wording for user
        // type "1".
        if (this.tripResponse.isSnapCompleted) {
            driveScoreLayout.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed(
                ScreenRunnable(this@ActMyDriveScore, 9),
                250
            )

        } else {
            noDriveScoreText.visibility = View.VISIBLE
            if (this.tripResponse.userType.equals("1", ignoreCase = true)) {
                noDriveScoreText.text = "Rider: No Drive Score"
            }
        }

        // Makes the whole window ignore touches. onMapReady or showSpotlightList clears this flag,
        // so the user cannot interact until the map and spotlight flow has decided what to show.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Track trip view exit
        if (::tripResponse.isInitialized) {
            AppUtils.trackTripEvent(AppUtils.buildTripAnalyticsMap(tripResponse, TripEvents.TRIP_VIEWED_EXIT, null), TripEvents.TRIP_VIEWED_EXIT)
        }
    }

    @Synchronized
    fun showTripSpotlight(showCloseButton: Boolean) {
        PrefsHelper.putString("IS_SHOWN_TRIP_DETAIL_SPOTLIGHT", SpotLightTypes.SHOWN.id)
        App.instance.syncPreferences()

        val spotlightList: ArrayList<SpotlightModel> = ArrayList()
        // unitPair.first is the speed-unit label inserted into the speeding, phone-usage and rider
        // texts below.
        val unitPair = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)

// ----------------------------- Drive score ------------------------------------------------
        val driveScoreModel = SpotlightModel()
        // Points at whichever of the two views is visible: the score layout for snapped trips, or
        // the no-score text otherwise.
        driveScoreModel.view =
            if (tripResponse.isSnapCompleted) driveScoreLayout else noDriveScoreText
        if (App.isDriverMode(tripResponse.userType)) {
            driveScoreModel.title = "Safe Driving Score"
            driveScoreModel.description = "Score 100 and your drive is perfect. Points are reduced for speeding, phone usage and their severity."
            driveScoreModel.buttonTitle = "Ok, continue"
        } else {
            driveScoreModel.title = "Drive Scores Not Applicable"
            driveScoreModel.description = "Drive Scores are excluded for Rider trips."
            driveScoreModel.buttonTitle = "Next"
        }
        driveScoreModel.isTop = true
        driveScoreModel.isShowCloseButton = showCloseButton

// -------------------------- Speeding
        val speedingModel = SpotlightModel()
        speedingModel.view = speedingLayout
        if (App.isDriverMode(tripResponse.userType)) {
            speedingModel.title = "Number of Speeding Events"
            speedingModel.description = "A speeding event is when driving  more than 10 " + unitPair.first +
                " above the road's speed limit for all roads with speed limits of 25 " + unitPair.first +
                " and above."
        } else {
            speedingModel.title = "Number of Speeding Events"
            speedingModel.description = "A speeding event is when driving more than 10 " + unitPair.first +
                " above the road's speed limit for all roads with speed limits of 25 " + unitPair.first +
                " and above. These events are recorded for the driver and shown for your reference."
        }
        speedingModel.buttonTitle = "Next"
        speedingModel.isTop = true
        speedingModel.isShowCloseButton = showCloseButton

// -------------------------- Phone usage
        val phoneUsageModel = SpotlightModel()
        phoneUsageModel.view = phoneUsageLayout
        if (App.isDriverMode(tripResponse.userType)) {
            phoneUsageModel.title = "Distracted Driving"
            phoneUsageModel.description =
                "A distracted driving phone usage event is when you handle the phone to view or text while driving more than 10 " +
                    unitPair.first + "."
        } else {
            phoneUsageModel.title = "Distracted Driving"
            phoneUsageModel.description = "Phone usage isn't tracked for Rider trips."
        }
        phoneUsageModel.buttonTitle = "Next"
        phoneUsageModel.isTop = true
        phoneUsageModel.isShowCloseButton = showCloseButton

// -------------------------- Top speed
        val topSpeedModel = SpotlightModel()
        topSpeedModel.view = topSpeedLayout
        if (App.isDriverMode(tripResponse.userType)) {
            topSpeedModel.title = "Top Speed"
            topSpeedModel.description = "Know your top speed for each trip."
        } else {
            topSpeedModel.title = "Top Speed"
            topSpeedModel.description =
                "Know the top speed for each trip. This is the driver's top speed given to you for reference"
        }
        topSpeedModel.buttonTitle = "Next"
        topSpeedModel.isTop = true
        topSpeedModel.isShowCloseButton = showCloseButton

// -------------------------- Screen on time
        val screenOnTimeModel = SpotlightModel()
        screenOnTimeModel.view = screenOnTimeLayout
        screenOnTimeModel.title = "Phone Screen Time"
        screenOnTimeModel.description =
            "The total time your phone screen was on during a drive. This doesn't affect your overall drive score."
        screenOnTimeModel.buttonTitle = "Next"
        screenOnTimeModel.isTop = true
        screenOnTimeModel.isShowCloseButton = showCloseButton
        // The highlight is the view's current size plus 20 dp in height and 35 dp in width, with 8
        // dp corners. It uses the view's measured height and width, which are 0 if it has not been
        // laid out yet.
        screenOnTimeModel.roundedRectangle = RoundedRectangle(
            screenOnTimeLayout.height + AppUtils.dpToPx(20f, this),
            screenOnTimeLayout.width + AppUtils.dpToPx(35f, this),
            AppUtils.dpToPx(8f, this),
            0
        )

// -------------------------- Time on phone calls
        val callsModel = SpotlightModel()
        callsModel.view = callsLayout
        callsModel.title = "Time on Phone Calls"
        callsModel.description =
            "The total time you were on phone calls. This doesn't affect your Drive Score."
        callsModel.buttonTitle = "Next"
        callsModel.isTop = true
        callsModel.isShowCloseButton = showCloseButton
        callsModel.roundedRectangle = RoundedRectangle(
            callsLayout.height + AppUtils.dpToPx(20f, this),
            callsLayout.width + AppUtils.dpToPx(35f, this),
            AppUtils.dpToPx(8f, this),
            0
        )

// -------------------------- Late night driving
        val nightTimeModel = SpotlightModel()
        nightTimeModel.view = nightTimeLayout
        nightTimeModel.title = "Late Night Driving"
        nightTimeModel.description =
            "The total time you were on the road between 11:00pm and 4:00am. This doesn't affect your Drive Score."
        nightTimeModel.buttonTitle = "Next"
        nightTimeModel.isTop = true
        nightTimeModel.isShowCloseButton = showCloseButton
        nightTimeModel.roundedRectangle = RoundedRectangle(
            nightTimeLayout.height + AppUtils.dpToPx(20f, this),
            nightTimeLayout.width + AppUtils.dpToPx(35f, this),
            AppUtils.dpToPx(8f, this),
            0
        )

        // Driver-mode trips get four steps, plus screen-on, calls and night steps when the
        // no-score panel is visible. User type "1" gets the same four steps. Any other trip gets
        // an empty list.
        if (App.isDriverMode(tripResponse.userType)) {
            spotlightList.add(driveScoreModel)
            spotlightList.add(speedingModel)
            spotlightList.add(phoneUsageModel)
            spotlightList.add(topSpeedModel)

            if (noDriveScoreLayout.visibility == View.VISIBLE) {
                spotlightList.add(screenOnTimeModel)
                spotlightList.add(callsModel)
                spotlightList.add(nightTimeModel)
            }
        }

        if (tripResponse.userType == "1") {
            spotlightList.add(driveScoreModel)
            spotlightList.add(speedingModel)
            spotlightList.add(phoneUsageModel)
            spotlightList.add(topSpeedModel)
        }

        // DialogButtonListener receives showCloseButton, so the close-button choice follows the
        // tour to its callbacks.
        MultiTargetHandler.obtain()
            .showSpotlight(this, spotlightList, DialogButtonListener(this, showCloseButton, 2))
    }

    /**
     * Picks one of three routes. User type "1" reopens the trip tour. With markers present and
     * replay visible, a step is posted after the scroll view's next layout. Otherwise the info
     * button is re-enabled and the drive score is fetched again.
     */
    fun showSpotlightOrBack(showCloseButton: Boolean) {
        if (::tripResponse.isInitialized && tripResponse.userType == "1") {
            showTripSpotlight(showCloseButton)
            return
        }
        if (markers.isNotEmpty() && replayLayout.visibility == View.VISIBLE) {
            horizontalScrollView.post(
                 ScreenRunnable(this@ActMyDriveScore, 1)
            )
            return
        }
        infoImage.isEnabled = true
        fetchDriveScore()
    }


    /**
     * Can run many times, from onCreate and after the trip is replaced. It re-derives the view
     * state, reparses the drive score, and sets each panel's text, icon, lock and visibility for
     * the current view state and user type.
     */
    fun populateTripDetails() {
        tripViewState = AppUtils.getTripViewState(tripResponse)
        (findViewById<View>(R.id.txtCarNameDistanceDuration) as TextView).text =
            (AppUtils.formatDistanceWithUnit(tripResponse.distance)
                + " • " + AppUtils.formatDurationText("" + tripResponse.duration))

        (findViewById<View>(R.id.txtDate) as TextView).text = AppUtils.reformatDate(
            tripResponse.tripStartTime,
            "yyyy-MM-dd HH:mm:ss",
            "EEE, d MMM '’'yy"
        )
        (findViewById<View>(R.id.txtStartDate) as TextView).text = AppUtils.reformatDate(
            tripResponse.tripStartTime,
            "yyyy-MM-dd HH:mm:ss",
            if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
        )
        (findViewById<View>(R.id.txtEndDate) as TextView).text = AppUtils.reformatDate(
            tripResponse.tripEndTime,
            "yyyy-MM-dd HH:mm:ss",
            if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
        )
        val startLocation = findViewById<View>(R.id.txtStartLocation) as TextView
        endLocationText =
            findViewById<View>(R.id.txtEndLocation) as TextView
        userTypeText = findViewById<View>(R.id.txtUserType) as TextView
        val txtInfo = findViewById<View>(R.id.txtScoreInfo) as TextView
        txtInfo.text = ""
        val txtPhoneUsage = bottomDriveScoreView.findViewById<TextView>(R.id.txtPhoneUsage)
        phoneUsageLayout.setOnClickListener(
            phoneUsageClickListener
        )

        driveScoreFrame.visibility = View.GONE
        noDriveScoreLayout.visibility = View.GONE
        // Falls back to an empty DriveScoreResponse when parsing returns null, so the code below
        // can read its lists and fields without null checks.
        driveScoreResponse = App.gson.parse(
            DriveScoreResponse::class.java,
            tripResponse.driveScoreJson
        )
            ?: DriveScoreResponse()

        val editedTripData: EditedTripData = buildEditedTripDataFromResponse(tripResponse)

        if (!editedTripData.tripModeEdited && !editedTripData.speedingEdited && !editedTripData.phoneUsageEdited) {
            // No edits -> Hide icon
            tripEditedImage.visibility = View.GONE
            tripEditedImage.setOnClickListener(null)
        } else {
            // At least one edit exists -> Show icon
            tripEditedImage.visibility = View.VISIBLE
            tripEditedImage.setOnClickListener(
                ActionClickListener6(1, this@ActMyDriveScore, editedTripData)
            )
        }

        // Partial and full-restriction views drop the phone-usage, speeding and speed-path lists,
        // and full restriction also replaces the top-speed point. Because onMapReady reads the
        // same object, those events are then neither counted nor drawn.
        if (tripViewState == TripViewStateEnum.TRIP_PARTIAL_ACCESS || tripViewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
            driveScoreResponse.unlockAtHighSpeeds.clear()
            driveScoreResponse.highSpeedList.clear()
            driveScoreResponse.speedPathList.clear()

            // full restriction: even remove the primary high-speed point
            if (tripViewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                driveScoreResponse.highSpeed = DriveScoreHighSpeed()
            }
        }
        // Computed after the stripping above, so the status reflects the reduced data in
        // restricted view states.
        val driveScoreStatus =
            AppUtils.computeDriveScoreStatus(driveScoreResponse, tripResponse.distance)

        val speedingCountTextView =
            bottomDriveScoreView.findViewById<TextView>(R.id.txtSpeeding)

        // Counts speeding events from highSpeedList, so a restricted trip shows 0 here unless a
        // later branch overwrites it with "-".
        speedingCountTextView.text = "" + driveScoreResponse.highSpeedList.size
        speedingLayout.setOnClickListener(speedingClickListener)

        userTypeImage.visibility = View.VISIBLE
        supervisorDataLayout.visibility = View.GONE
        // Peek height is left for BottomSheetBehavior to size automatically.
        val behavior = BottomSheetBehavior.from(bottomSheetLayout)
        measureBottomLayout()
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        val txtScreenOnTime =
            bottomDriveScoreView.findViewById<TextView>(R.id.txtScreenOnTime)
        val txtCallTime =
            bottomDriveScoreView.findViewById<TextView>(R.id.txtCallTime)
        val txtNightTime =
            bottomDriveScoreView.findViewById<TextView>(R.id.txtNightTime)
        val txtTopSpeed =
            bottomDriveScoreView.findViewById<TextView>(R.id.txtTopSpeed)
        val txtUnder = bottomDriveScoreView.findViewById<TextView>(R.id.txtUnder)
        val txtMilesPerHour =
            bottomDriveScoreView.findViewById<TextView>(R.id.txtMilesPerHour)

        // Unsnapped trips have no scores, so both counts show "-". Only the driver-type chip is
        // set: student for "3", driver for other driver-mode types, rider for "1".
        if (!tripResponse.isSnapCompleted) {
            speedingCountTextView.text = "-"
            txtPhoneUsage.text = "-"
            if (App.isDriverMode(tripResponse.userType)) {
                if (tripResponse.userType == "3") {
                    driverTypeImage.setImageResource(R.drawable.ic_sd_new_28)
                    driverTypeText.text = "Student"
                    driverTypeText.tag = FilterModel.UserType.SD
                } else {
                    driverTypeImage.setImageResource(R.drawable.ic_driver_type_28)
                    driverTypeText.text = "Driver"
                    driverTypeText.tag = FilterModel.UserType.DRIVER
                }
            } else {
                if (tripResponse.userType.equals("1", ignoreCase = true)) {
                    driverTypeImage.setImageResource(R.drawable.ic_passenger_type_28)
                    userTypeImage.setImageResource(R.drawable.ic_passenger_type)
                    driverTypeText.text = "Rider"
                    driverTypeText.tag = FilterModel.UserType.RIDER
                }
            }
        } else if (App.isDriverMode(tripResponse.userType)) {
            // Inside run, return@run leaves the block early. When a qualifying buddy is found the
            // share option is shown, and the GONE assignment at the end of the block is skipped.
            run {
                // Sharing is offered only for a perfect score of 100 or more on a paid trip, when
                // at least one cached buddy is not the current user and has customUser "0". If the
                // buddy cache is empty, the option stays hidden.
                if (driveScoreStatus.driveScoreValue >= 100 && tripResponse.tripAsPaidUser == 1) {
                    val buddyJson: String =
                        PrefsHelper.getString("GET_ALL_BUDDIES", "")
                    if (buddyJson.isNotEmpty()) {
                        val getBuddyResponse: GetBuddyResponse =
                            App.gson.parse(
                                GetBuddyResponse::class.java,
                                buddyJson
                            )
                        val data = getBuddyResponse.data
                        for (usr in data) {
                            val getBuddyData = usr as GetBuddyData
                            if ((getBuddyData.userBuddyId != App.getUserId()) && (getBuddyData.customUser == "0")) {
                                shareTripLayout.visibility = View.VISIBLE
                                return@run
                            }
                        }
                    }
                }
                shareTripLayout.visibility = View.GONE
            }
            // The numeric score is always printed, but the arc shows it only for paid trips; a
            // trip not taken as a paid user shows the number with an empty arc.
            driveScoreFrame.visibility = View.VISIBLE
            txtInfo.text = "" + driveScoreStatus.driveScoreValue
            if (tripResponse.tripAsPaidUser == 1) {
                driveScoreProgress.setProgressBarColor(
                    App.instance.getColor(
                        driveScoreStatus.progressColor
                    )
                )
                driveScoreProgress.setPercentWithAnimation(driveScoreStatus.driveScoreValue)
            } else {
                driveScoreProgress.setPercentWithAnimation(0)
            }

            AppUtils.setProgressBarWidths(driveScoreProgress, 4)

            // With partial access but full membership access, the label says the score was not
            // calculated instead of showing the drive-score title.
            if (tripViewState == TripViewStateEnum.TRIP_PARTIAL_ACCESS && AppUtils.hasFullAccess()) {
                userTypeText.text = "Drive Score Not Calculated"
            } else {
                userTypeText.text = getString(R.string.drive_score)
            }
            // The phone-usage count is the number of unlock events that survived the restriction
            // step, so it is 0 in restricted states.
            txtPhoneUsage.text = "" + driveScoreResponse.unlockAtHighSpeeds.size
            if (tripResponse.userType == "3") {
                driverTypeImage.setImageResource(R.drawable.ic_sd_new_28)
                driverTypeText.text = "Student"
                driverTypeText.tag = FilterModel.UserType.SD
            } else {
                driverTypeImage.setImageResource(R.drawable.ic_driver_type_28)
                driverTypeText.text = "Driver"
                driverTypeText.tag = FilterModel.UserType.DRIVER
            }
            userTypeImage.visibility = View.GONE
        } else if (tripResponse.userType.equals("1", true) || tripResponse.userType.equals(
                "2",
                true
            )
        ) {
            shareTripLayout.visibility = View.GONE
            driveScoreResponse.unlockAtHighSpeeds.clear()
            txtPhoneUsage.text = "-"
            userTypeText.text = getString(R.string.str_rider) + ": No Drive Score"
            driverTypeImage.setImageResource(R.drawable.ic_passenger_type_28)
            userTypeImage.setImageResource(R.drawable.ic_passenger_type)
            driverTypeText.text = "Rider"

            if (tripResponse.userType.equals("1", ignoreCase = true)) {
                driverTypeText.tag = FilterModel.UserType.RIDER
            } else {
                driverTypeText.tag = FilterModel.UserType.SR
            }
        }

        //--------------------------------------------------------------------

        // Check if a user has full access or partial
        if ((tripViewState == TripViewStateEnum.TRIP_FULL_ACCESS) || (tripViewState == TripViewStateEnum.TRIP_PARTIAL_ACCESS)) {
            mapLayout.visibility = View.VISIBLE
            noDataImage.visibility = View.INVISIBLE
            startLocation.text = "Unknown"
            // Start label rules. Type "5" uses the saved name. A buddy place reads as the first
            // word of the buddy's name + "'s " + the type label, and falls back to setLocationText
            // when no name is found. Any other type uses its generic label. "Unknown" stays when
            // there is no start response.
            tripResponse.tripStartResponse?.let { start ->
                if (!start.locationType.equals("5", ignoreCase = true)) {
                    if (start.userBuddyId.isNotEmpty()) {
                        var name = start.buddyName
                        if (name.isEmpty()) {
                            name = AppUtils.getBuddyDisplayName(start.userBuddyId)
                        }
                        if (name.isNotEmpty()) {
                            start.displayLocationName =
                                AppUtils.getFirstWord(name) + "'s " +
                                        AppUtils.getLocationTypeLabel(start.locationType)
                            start.buddyProfile = AppUtils.getBuddyProfilePic(start.userBuddyId)
                            startLocation.text = start.displayLocationName
                        } else {
                            AppUtils.setLocationText(startLocation, tripResponse, true)
                        }
                    } else {
                        start.buddyProfile = ""
                        start.displayLocationName =
                            AppUtils.getLocationLabel(start.locationType, "")
                        startLocation.text = start.displayLocationName
                    }
                } else {
                    start.buddyProfile = ""
                    start.displayLocationName = start.savedLocationName
                    startLocation.text = start.displayLocationName
                }

                // Type "6" shows the add-places prompt, which opens the start-location editor.
                // Type "5" makes the label itself open the editor. Other types have no click
                // action.
                if (start.locationType.equals("6", ignoreCase = true)) {
                    startAddPlacesText.visibility = View.VISIBLE
                    startLocation.isSelected = false
                    AppUtils.setLocationText(startLocation, tripResponse, true)
                    startAddPlacesText.setOnClickListener(startLocationClickListener)
                } else {
                    startLocation.isSelected = false
                    startAddPlacesText.visibility = View.GONE
                    if (start.locationType.equals("5", ignoreCase = true)) {
                        startLocation.setOnClickListener(startLocationClickListener)
                    } else {
                        startLocation.setOnClickListener(null)
                    }
                    startAddPlacesText.setOnClickListener(null)
                }
            }

            endLocationText.text = "Unknown"
            // The end label follows the same rules as the start label, using the end response and
            // the end-location listener.
            tripResponse.tripEndResponse?.let { end ->
                if (!end.locationType.equals("5", ignoreCase = true)) {
                    if (end.userBuddyId.isNotEmpty()) {
                        var name = end.buddyName
                        if (name.isEmpty()) {
                            name = AppUtils.getBuddyDisplayName(end.userBuddyId)
                        }
                        if (name.isNotEmpty()) {
                            end.displayLocationName =
                                AppUtils.getFirstWord(name) + "'s " +
                                        AppUtils.getLocationTypeLabel(end.locationType)
                            end.buddyProfile = AppUtils.getBuddyProfilePic(end.userBuddyId)
                            endLocationText.text = end.displayLocationName
                        } else {
                            AppUtils.setLocationText(endLocationText, tripResponse, false)
                        }
                    } else {
                        end.displayLocationName = AppUtils.getLocationLabel(end.locationType, "")
                        end.buddyProfile = ""
                        endLocationText.text = end.displayLocationName
                    }
                } else {
                    end.displayLocationName = end.savedLocationName
                    end.buddyProfile = ""
                    endLocationText.text = end.displayLocationName
                }

                if (end.locationType.equals("6", ignoreCase = true)) {
                    endAddPlacesText.visibility = View.VISIBLE
                    endLocationText.isSelected = false
                    AppUtils.setLocationText(endLocationText, tripResponse, false)
                    endAddPlacesText.setOnClickListener(endLocationClickListener)
                } else {
                    endLocationText.isSelected = false
                    endAddPlacesText.visibility = View.GONE
                    if (end.locationType.equals("5", ignoreCase = true)) {
                        endLocationText.setOnClickListener(endLocationClickListener)
                    } else {
                        endLocationText.setOnClickListener(null)
                    }
                    endAddPlacesText.setOnClickListener(null)
                }
            }


            // Top speed is unlocked in both access states; only full restriction hides it.
            txtTopSpeed.visibility = View.VISIBLE
            txtMilesPerHour.visibility = View.VISIBLE
            lockTopSpeedImage.visibility = View.GONE

            // Both dates are cut to midnight by formatting and parsing with "yyyy-MM-dd", so their
            // difference counts whole calendar days.
            val currentDate: Date =
                AppUtils.parseDate(
                    AppUtils.formatDate(
                        Calendar.getInstance().timeInMillis,
                        "yyyy-MM-dd"
                    ), "yyyy-MM-dd"
                )
            val currentCalendar = Calendar.getInstance()
            currentCalendar.timeInMillis = currentDate.time

            val tripDate: Date =
                AppUtils.parseDate(tripResponse.tripStartTimeLocal, "yyyy-MM-dd")
            val tripCalendar = Calendar.getInstance()
            tripCalendar.timeInMillis = tripDate.time

            val diffInTime = tripCalendar.timeInMillis - currentCalendar.timeInMillis // Get milliseconds difference
            val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInTime)
            // toDays truncates toward zero, and the sign is dropped. A trip started eight days ago
            // gives 8 and the report option is hidden; seven days gives 7 and it stays visible.
            if (abs(diffInDays) > 7) {
                reportIssueLayout.visibility = View.GONE
            } else {
                reportIssueLayout.visibility = View.VISIBLE
            }

            directionImage.visibility = View.VISIBLE
            mapSelectionImage.visibility = View.VISIBLE

            val unitPair = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)
            txtMilesPerHour.text = unitPair.first
            // unitPair.second picks the first branch. The other branch converts with milesToKm, so
            // it prints kilometre values, and the "under" label appears when the recorded top
            // speed is exactly 0.
            if (unitPair.second) {
                if (driveScoreResponse.highSpeed.speed == 0.0f) {
                    txtUnder.visibility = View.VISIBLE
                    txtTopSpeed.text = " " + Math.round(AppUtils.getSheetPeekHeight())
                } else {
                    txtUnder.visibility = View.GONE
                    txtTopSpeed.text = "" + Math.round(driveScoreResponse.highSpeed.speed)
                }
            } else {
                if (driveScoreResponse.highSpeed.speed == 0.0f) {
                    txtUnder.visibility = View.VISIBLE
                    txtTopSpeed.text =
                        " " + AppUtils.milesToKm(AppUtils.getSheetPeekHeight())
                } else {
                    txtUnder.visibility = View.GONE
                    txtTopSpeed.text =
                        "" + AppUtils.milesToKm(driveScoreResponse.highSpeed.speed.toDouble())
                }
            }

            // Full access shows every count and hides all lock icons and the carousel. The
            // no-score panel, which gates several spotlight steps, is shown only for driver-mode
            // trips.
            if (tripViewState == TripViewStateEnum.TRIP_FULL_ACCESS) {
                speedingCountTextView.visibility = View.VISIBLE
                txtPhoneUsage.visibility = View.VISIBLE
                txtInfo.visibility = View.VISIBLE

                lockDriveScoreImage.visibility = View.GONE
                lockSpeedingImage.visibility = View.GONE
                lockPhoneUsageImage.visibility = View.GONE

                carouselFrame.visibility = View.GONE

                if (App.isDriverMode(tripResponse.userType)) {
                    noDriveScoreLayout.visibility = View.VISIBLE
                }
            } else {
                // Partial access with full membership access shows "-" counts without locks.
                // Without that access, the carousel and lock icons replace the counts, and the
                // score frame stays for driver-mode trips.
                if (AppUtils.hasFullAccess()) {
                    noDriveScoreLayout.visibility = View.GONE

                    speedingCountTextView.visibility = View.VISIBLE
                    txtPhoneUsage.visibility = View.VISIBLE

                    speedingCountTextView.text = "-"
                    txtPhoneUsage.text = "-"

                    lockDriveScoreImage.visibility = View.GONE
                    lockSpeedingImage.visibility = View.GONE
                    lockPhoneUsageImage.visibility = View.GONE

                    driveScoreFrame.visibility = View.GONE
                    carouselFrame.visibility = View.GONE
                } else {
                    showCarousel()
                    noDriveScoreLayout.visibility = View.GONE

                    speedingCountTextView.visibility = View.GONE
                    txtPhoneUsage.visibility = View.GONE

                    lockDriveScoreImage.visibility = View.VISIBLE
                    lockSpeedingImage.visibility = View.VISIBLE
                    lockPhoneUsageImage.visibility = View.VISIBLE

                    if (App.isDriverMode(tripResponse.userType)) {
                        driveScoreFrame.visibility = View.VISIBLE
                    }
                }
                txtInfo.visibility = View.GONE
                shareTripLayout.visibility = View.GONE
            }
        } else if (tripViewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
            showCarousel()
            noDataImage.visibility = View.VISIBLE
            mapLayout.visibility = View.INVISIBLE
            startLocation.text = getString(R.string.start_location)
            endLocationText.text =
                getString(R.string.end_location)
            startAddPlacesText.visibility = View.GONE
            endAddPlacesText.visibility = View.GONE
            speedingCountTextView.visibility = View.GONE
            txtPhoneUsage.visibility = View.GONE
            txtTopSpeed.visibility = View.GONE
            txtUnder.visibility = View.GONE
            txtMilesPerHour.visibility = View.GONE
            txtInfo.visibility = View.GONE

            lockDriveScoreImage.visibility = View.VISIBLE
            lockSpeedingImage.visibility = View.VISIBLE
            lockPhoneUsageImage.visibility = View.VISIBLE
            lockTopSpeedImage.visibility = View.VISIBLE

            shareTripLayout.visibility = View.GONE
            replayLayout.visibility = View.GONE
            reportIssueLayout.visibility = View.GONE
            directionImage.visibility = View.GONE
            mapSelectionImage.visibility = View.GONE
            noDriveScoreLayout.visibility = View.GONE
        }

        // Labels the companion chip: "2" trips name the teen driver and "3" trips name the
        // supervising rider; other types leave the text unchanged.
        if (tripResponse.userType == "2") {
            teenParentText.text = "Teen Driver"
        } else if (tripResponse.userType == "3") {
            teenParentText.text = "Supervising Rider"
        }

        // A status of 1 hides the alert; any other value, including 0, shows it.
        if (tripResponse.wifiStatus == 1) {
            wifiAlertImage.visibility = View.GONE
        } else {
            wifiAlertImage.visibility = View.VISIBLE
        }
        if (tripResponse.cellularStatus == 1) {
            cellularAlertImage.visibility = View.GONE
        } else {
            cellularAlertImage.visibility = View.VISIBLE
        }

        // Shown only for a numeric end battery below 10. For example, "9" shows the icon, while
        // "10" or a non-numeric value hides it.
        if (AppUtils.isNumeric(tripResponse.tripEndBattery) && tripResponse.tripEndBattery.toInt() < 10) {
            lowBatteryImage.visibility = View.VISIBLE
        } else {
            lowBatteryImage.visibility = View.GONE
        }

        // Screen-on and call times are printed as stored. Night time is the overlap of the trip
        // with the night window, computed from its start and end times and their time zones.
        txtScreenOnTime.text = "" + driveScoreResponse.screenOnTime
        txtCallTime.text = "" + driveScoreResponse.callTotalDuration
        txtNightTime.text =
            "" + AppUtils.getNightOverlapSeconds(
                tripResponse.tripStartTime, tripResponse.tripEndTime,
                tripResponse.tripStartTimeZone, tripResponse.tripEndTimeZone
            )

        // Registers a global-layout listener on every call, so the dispatcher runs after the next
        // layout pass of the new content.
        mainView.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutDispatcher(this@ActMyDriveScore, 0)
        )

        // The title follows driver mode rather than the raw user type.
        if (App.isDriverMode(tripResponse.userType)) tripTitleText.text = "My Drive" else
            tripTitleText.text = "My Ride"
    }

    /**
     * Appends the supervised-trip steps to spotlightList in a fixed order: hours, teen/supervisor,
     * day/night, weather, road type, skills. A step is added only when its view is fully on screen
     * and an equal model is not in shownSpotlights. isSr selects the supervisor wording for the
     * teen step.
     */
    fun addSpotlightSteps(
        spotlightList: ArrayList<SpotlightModel>,
        isSr: Boolean,
        showCloseButton: Boolean,
    ) {
        var spotlightModel: SpotlightModel
// ---------------------- Hours logged
        if (AppUtils.isViewFullyVisible(
                hoursLoggedLayout
            )
        ) {
            spotlightModel = SpotlightModel()
            spotlightModel.view = hoursLoggedLayout
            spotlightModel.title = "Total Hours, Progress and Reports"
            spotlightModel.description =
                "Navigate to the 'Reports' section where you can monitor total driving hours, track remaining hours, and export the driving log for submission to your local driving agency."
            spotlightModel.buttonTitle = "Next"
            spotlightModel.isTop = true
            spotlightModel.isShowCloseButton = showCloseButton
            // Relies on SpotlightModel equality to avoid repeating a step that has already been
            // shown.
            if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
        }

// ---------------------- Teen driver / supervisor
        if (AppUtils.isViewFullyVisible(
                teenDriverLayout
            )
        ) {
            spotlightModel = SpotlightModel()
            spotlightModel.view = teenDriverLayout
            if (isSr) {
                spotlightModel.title = "Supervisor Displayed"
                spotlightModel.description =
                    "This is the adult driver who supervised your drive. You can add or modify supervisors as needed."
            } else {
                spotlightModel.title = "Teen Student Driver"
                spotlightModel.description =
                    "The displayed teen is the one for whom logs will be generated. You can add or edit different teen drivers you're supervising."
            }
            spotlightModel.buttonTitle = "Next"
            spotlightModel.isTop = true
            spotlightModel.isShowCloseButton = showCloseButton
            if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
        }

// ---------------------- Day vs Night
        if (AppUtils.isViewFullyVisible(
                dayNightLayout
            )
        ) {
            spotlightModel = SpotlightModel()
            spotlightModel.view = dayNightLayout
            spotlightModel.title = "Day/Night Selection"
            spotlightModel.description =
                "Roadwise smartly distinguishes between Day and Night trips, analyzing the 'darkness' at start and end times in conjunction with the location."
            spotlightModel.buttonTitle = "Next"
            spotlightModel.isTop = true
            spotlightModel.isShowCloseButton = showCloseButton
            if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
        }

// ---------------------- Weather types
        if (AppUtils.isViewFullyVisible(
                weatherLayout
            )
        ) {
            spotlightModel = SpotlightModel()
            spotlightModel.view = weatherLayout
            spotlightModel.title = "Weather Conditions"
            spotlightModel.description =
                "Based on the trip's location and time, weather conditions are automatically added. Editable if needed, but remember, this might be optional depending on your state requirements."
            spotlightModel.buttonTitle = "Next"
            spotlightModel.isTop = true
            spotlightModel.isShowCloseButton = showCloseButton
            if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
        }

// ---------------------- Road Types
        if (AppUtils.isViewFullyVisible(
                roadTypeLayout
            )
        ) {
            spotlightModel = SpotlightModel()
            spotlightModel.view = roadTypeLayout
            spotlightModel.title = "Road Type"
            spotlightModel.description =
                "The app doesn't automatically pick this. Tracking and logging road type is optional in most states, but consider getting varied road driving experience."
            spotlightModel.buttonTitle = "Next"
            spotlightModel.isTop = true
            spotlightModel.isShowCloseButton = showCloseButton
            if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
        }

// ---------------------- Skill Practise
        if (AppUtils.isViewFullyVisible(
                skillPractisedLayout
            )
        ) {
            spotlightModel = SpotlightModel()
            spotlightModel.view = skillPractisedLayout
            spotlightModel.title = "Skills Practiced"
            spotlightModel.description =
                "Adding this is not mandatory in most states, but consider doing so for a comprehensive driving experience."
            spotlightModel.buttonTitle = "Next"
            spotlightModel.isTop = true
            spotlightModel.isShowCloseButton = showCloseButton
            if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
        }
    }

    /**
     * Orders the supervised tour by user type. A "3" trip gets the supervised steps first, then
     * the drive score, speeding and the SD-only steps. A "2" trip gets the drive-score intro, then
     * the supervised steps and speeding. Every step is gated on its view being fully visible.
     */
    fun buildSpotlightList(showCloseButton: Boolean): ArrayList<SpotlightModel> {
        val spotlightList = ArrayList<SpotlightModel>()
        val isSr = (tripResponse.userType == "2")
        val isSd = (tripResponse.userType.equals("3", true))
        val unitPair =
            AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)


// ----------------------------- SR/SD Category ------------------------------------------------
        if (isSd) {
            addSpotlightSteps(spotlightList, true, showCloseButton)
        }

// -------------------------- Drive Scores -------------------------------------------------------

        var spotlightModel: SpotlightModel
        // The drive-score step is gated on mainView being fully visible, but it highlights the
        // score layout or the no-score text, whichever applies.
        if (AppUtils.isViewFullyVisible(mainView)
        ) {
            spotlightModel = SpotlightModel()
            spotlightModel.view = if (tripResponse.isSnapCompleted) driveScoreLayout else noDriveScoreText
            if (isSd) {
                spotlightModel.title = "Safe Driving Score"
                spotlightModel.description =
                    "Score 100 and your drive is perfect. Points are reduced for speeding, phone usage and their severity. Note, these scores are not included in the logs when presenting to your local driving agency."
                spotlightModel.isTop = false
                spotlightModel.isShowCloseButton = showCloseButton
            } else {
                spotlightModel.title = "Walk Through Supervising Rider Trip"
                spotlightModel.description =
                    "The current drive is logged as a 'Supervising Rider' trip, editable if required. Let's explore other editable items."
                spotlightModel.isTop = true
            }
            spotlightModel.buttonTitle = "Ok, continue"
            if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
        }

// ---------------------- SR Scores
        if (isSr) {
            addSpotlightSteps(spotlightList, false, showCloseButton)
        }

// -------------------------- Speeding --------------------------
        if (AppUtils.isViewFullyVisible(
                speedingLayout
            )
        ) {
            spotlightModel = SpotlightModel()
            spotlightModel.view = speedingLayout
            // SD trips keep going after speeding, so the button reads "Next"; for other trips
            // speeding is the last step, with "Done".
            if (isSd) {
                spotlightModel.title = "Number of Speeding Events"
                spotlightModel.description = "A speeding event is when driving  more than 10 " + unitPair.first +
                    " above the road's speed limit for all roads with speed limits of 25 " + unitPair.first +
                    " and above."

                spotlightModel.buttonTitle = "Next"
                spotlightModel.isShowCloseButton = showCloseButton
            } else {
                spotlightModel.title = "Speeding Violations"
                spotlightModel.description =
                    "Ensure no incidents. These violations aren't reported externally."

                spotlightModel.buttonTitle = "Done"
            }
            spotlightModel.isTop = true
            if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
        }

// -------------------------- Phone usage ---------------------
        if (isSd) {
            if (AppUtils.isViewFullyVisible(
                    phoneUsageLayout
                )
            ) {
                spotlightModel = SpotlightModel()
                spotlightModel.view = phoneUsageLayout
                spotlightModel.title = "Distracted Driving"
                spotlightModel.description =
                    "A distracted driving phone usage event is when you handle the phone to view or text while driving more than 20 " +
                        unitPair.first + "."
                spotlightModel.buttonTitle = "Next"
                spotlightModel.isTop = true
                spotlightModel.isShowCloseButton = showCloseButton
                if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
            }

// -------------------------- Top speed ---------------------
            if (AppUtils.isViewFullyVisible(
                    topSpeedLayout
                )
            ) {
                spotlightModel = SpotlightModel()
                spotlightModel.view = topSpeedLayout
                spotlightModel.title = "Top Speed"
                spotlightModel.description = "Know your top speed for each trip."
                spotlightModel.buttonTitle = "Next"
                spotlightModel.isTop = true
                spotlightModel.isShowCloseButton = showCloseButton
                if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
            }

// -------------------------- Screen On Time ---------------
            if (AppUtils.isViewFullyVisible(
                    screenOnTimeLayout
                )
            ) {
                // The three time steps also need the no-score panel to be visible, which
                // populateTripDetails sets for full-access driver-mode trips.
                if (noDriveScoreLayout.visibility == View.VISIBLE) {
                    spotlightModel = SpotlightModel()
                    spotlightModel.view = screenOnTimeLayout
                    spotlightModel.title = "Phone Screen Time"
                    spotlightModel.description =
                        "The total time your phone screen was on during a drive. This doesn't affect your overall drive score."
                    spotlightModel.buttonTitle = "Next"
                    spotlightModel.isTop = true
                    spotlightModel.isShowCloseButton = showCloseButton
                    if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
                }
            }

// -------------------------- Time on phone Calls ---------------
            if (AppUtils.isViewFullyVisible(
                    callsLayout
                )
            ) {
                if (noDriveScoreLayout.visibility == View.VISIBLE) {
                    spotlightModel = SpotlightModel()
                    spotlightModel.view = callsLayout
                    spotlightModel.title = "Time on Phone Calls"
                    spotlightModel.description =
                        "The total time you were on phone calls. This doesn't affect your Drive Score."
                    spotlightModel.buttonTitle = "Next"
                    spotlightModel.isTop = true
                    spotlightModel.isShowCloseButton = showCloseButton
                    if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
                }
            }

// -------------------------- Late Night Driving ---------------
            if (AppUtils.isViewFullyVisible(
                    nightTimeLayout
                )
            ) {
                if (noDriveScoreLayout.visibility == View.VISIBLE) {
                    spotlightModel = SpotlightModel()
                    spotlightModel.view = nightTimeLayout
                    spotlightModel.title = "Late Night Driving"
                    spotlightModel.description =
                        "The total time you were on the road between 11:00pm and 4:00am. This doesn't affect your Drive Score."
                    // Last step of the SD tour, so its button reads "Done" and no close button is
                    // requested.
                    spotlightModel.buttonTitle = "Done"
                    spotlightModel.isTop = true
                    if (!shownSpotlights.contains(spotlightModel)) spotlightList.add(spotlightModel)
                }
            }
        }
        spotlightList.toString()
        return spotlightList
    }

    /**
     * Cancels any pending replay step first, so at most one is queued. Playing posts the next step
     * after delay ms and returns. Pausing clears the selected marker, shows the supervisor panel
     * only for supervised trips, and posts a follow-up after its layout.
     */
    fun setSpotlightPlaying(delay: Int, pause: Boolean, isShowPreviousStep: Boolean) {
        spotlightHandler.removeCallbacks(spotlightRunnable)
        if (!pause) {
            playPauseImage.isSelected = true
            spotlightHandler.postDelayed(spotlightRunnable, delay.toLong())
            return
        }
        selectedMarker = null
        playPauseImage.isSelected = false
        supervisorDataLayout.visibility = View.GONE
        if (isSupervisedTrip()) {
            supervisorDataLayout.visibility = View.VISIBLE
        }
        supervisorDataLayout.post(ScreenRunnable(this@ActMyDriveScore, 12))
        // Pausing from onPause keeps the step so replay can resume there; other pauses start over
        // from step 0.
        if (!isShowPreviousStep) spotlightStep = 0
    }

    /**
     * User type "2" or "3" marks a supervised trip; it selects the SR/SD spotlight flow and
     * supervisor-panel visibility.
     */
    fun isSupervisedTrip(): Boolean {
        return tripResponse.userType == "2" || tripResponse.userType.equals("3", true)
    }

    //    ======================Data Refresh -----------------//
    fun loadTeenDriver() {
        val teenDriverModel = TeenDriverModel()
        teenDriverModel.userId = tripResponse.teenParentUserId
        teenDriverModel.name = tripResponse.teenParentUserName

        var userType = -1
        if (tripResponse.userType == "3") {
            userType = FilterModel.UserType.SD.id
        } else if (tripResponse.userType == "2") {
            userType = FilterModel.UserType.SR.id
        }

        if (userType != -1) {
            val task = ActionTask(
                StreakTripViewHolder.getInstance(), userType, teenDriverModel, ClickHandler(this@ActMyDriveScore, 12)
            )
            CompletableFromTask(task, 0)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .subscribe()
        }
    }

    /**
     * Touches are re-enabled before the empty check, so even an empty tour leaves the screen
     * interactive.
     */
    fun showSpotlightList(spotlightList: ArrayList<SpotlightModel>, showCloseButton: Boolean) {
        // Show spotlight against each view
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (spotlightList.isEmpty()) {
            return
        }

        MultiTargetHandler.obtain().showSpotlight(
            this,
            spotlightList, BuddyUpdateCallback(this, spotlightList, showCloseButton, 3)
        )
    }

    /**
     * Expands the bottom sheet so the tour's views are on screen. A supervised trip is marked as
     * toured, touches are blocked, and the sheet scrolls to bottomFullView before the tour starts
     * after layout. Other trips start their tour after 100 ms.
     */
    fun showSpotlightAfterLayout(showCloseButton: Boolean) {
        val behavior = BottomSheetBehavior.from(bottomSheetLayout)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        if (isSupervisedTrip()) {
            PrefsHelper.putString("IS_SHOWN_SR_SD_TRIP_DETAIL_SPOTLIGHT", SpotLightTypes.SHOWN.id)
            App.instance.syncPreferences()

            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )

            supervisorDataLayout.visibility = View.VISIBLE
            val scrollView: NestedScrollView = bottomSheetScroll
            val target: View = bottomFullView
            val offset = Point()
            // Fills offset with bottomFullView's position inside the scroll view; its y is the
            // smooth-scroll target.
            AppUtils.computeOffsetInScroll(scrollView, target.parent, target, offset)
            val y = offset.y
            scrollView.smoothScrollTo(0, y)

            supervisorDataLayout.post(
                 TripSpotlightRunnable(this@ActMyDriveScore, showCloseButton, 8)
            )
            return
        }
        Handler(Looper.getMainLooper()).postDelayed(
             TripSpotlightRunnable(this@ActMyDriveScore, showCloseButton, 9),
            100
        )
    }

    /**
     * Opens the membership flow tagged with the trip-detail screen as source and the lock icon as
     * trigger.
     */
    fun showMembershipDialog() {
        val dialogMemberShipClass = DialogMemberShipClass()
        dialogMemberShipClass.screenSourceEnum = MembershipScreenSourceEnum.MY_TRIP_DETAIL_SCREEN
        dialogMemberShipClass.actionSource = MembershipTappedSourceEnum.LOCK_ICON.message
        navigateWithMembership(PushNavigationClass(), dialogMemberShipClass)
    }

    fun measureBottomLayout() {
        val height = noDriveScoreLayout.height
        val screenHeight = AppUtils.getScreenHeight()
        val offsetPx = AppUtils.dpToPx(10f, applicationContext)
    }


    /**
     * Shows the first word of the chosen teen's name; with no teen chosen the existing text stays.
     * It then sends the pairing again through loadTeenDriver.
     */
    fun updateTeenDriverText() {
        val stringBuilder = StringBuilder()
        if (teenDriver != null && stringBuilder.isEmpty()) {
            stringBuilder.append(AppUtils.getFirstWord(teenDriver!!.name))
        }

        if (stringBuilder.isNotEmpty()) {
            teenDriverText.text = stringBuilder.toString()
        }
        loadTeenDriver()
    }

    /**
     * An empty skills list shows the enter prompt; otherwise the count replaces it, so three
     * skills show "3".
     */
    fun updateSkillText() {
        if (skillsPracticedList.isEmpty()) {
            skillPractisedText.visibility = View.GONE
            enterSkillText.visibility = View.VISIBLE
        } else {
            skillPractisedText.visibility = View.VISIBLE
            skillPractisedText.text = "" + skillsPracticedList.size
            enterSkillText.visibility = View.GONE
        }
    }

    /**
     * A user-chosen map type is applied whenever it differs from the current one. In default mode
     * the type follows zoom: 16.0 or more gives hybrid and 15.5 gives normal. The type is set only
     * when it changes.
     */
    fun updateMapType() {
        val map = this.googleMap
        if (map != null) {
            if (App.getMapType() != Durations.DEFAULT_MAP_TYPE) {
                if (map.mapType != App.getMapType()) {
                    map.mapType = App.getMapType()
                    return
                }
            } else {
                val cameraPosition = map.cameraPosition
                cameraPosition.toString()
                if (cameraPosition.zoom >= 16.0) {
                    if (map.mapType != GoogleMap.MAP_TYPE_HYBRID) {
                        map.mapType = GoogleMap.MAP_TYPE_HYBRID
                        return
                    }
                } else if (map.mapType != GoogleMap.MAP_TYPE_NORMAL) {
                    map.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
            }
        }
    }

    /**
     * Joins the selected road-type titles with ", " and skips null titles, so "A" and "B" selected
     * give "A, B". With nothing selected it shows "Enter".
     */
    fun updateRoadTypeText() {
        var stringBuilder = StringBuilder()
        for (model in roadTypes) {
            if (model.isSelected) {
                if (model.title != null) {
                    if (stringBuilder.isEmpty()) {
                        stringBuilder = java.lang.StringBuilder(model.title)
                    } else {
                        stringBuilder.append(", ").append(model.title)
                    }
                }
            }
        }

        if (stringBuilder.isNotEmpty()) {
            roadTypeText.text = stringBuilder.toString()
        } else {
            roadTypeText.text = "Enter"
        }
    }

    /**
     * Called from the map's loaded callback; the layout work is posted to the main looper rather
     * than run inside that callback.
     */
    fun refreshMapLayout() {
        Handler(Looper.getMainLooper()).post(
            ScreenRunnable(this@ActMyDriveScore, 23)
        )
    }

    /**
     * Shows the carousel frame on every call, but adds the fragment only when none is found under
     * its class-name tag, so repeated calls never stack fragments. commitAllowingStateLoss lets
     * the commit go through even after the activity state has been saved.
     */
    fun showCarousel() {
        carouselFrame.visibility = View.VISIBLE

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        val oldCarouselFragment =
            fragmentManager.findFragmentByTag(FragCarouselBottom::class.java.name)
        if (null == oldCarouselFragment) {
            val carouselType = FragCarouselBottom.CarouselType.USER_TRIP_DETAILS_SCREEN
            val carouselFragment: FragCarouselBottom = FragCarouselBottom()
            carouselFragment.carouselType = carouselType
            transaction.add(
                R.id.frameCarousel, carouselFragment,
                "" + FragCarouselBottom::class.java.name
            )
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Splits pathPoints at estimatePathSize into an estimated part and a regular part that share
     * one point. With 10 points and a size of 4, the estimated line uses indices 0–3 and the
     * regular line uses 3–9, so the two meet without a gap.
     */
    fun drawEstimatedPath() {
        val estimatedPolylineOptions = PolylineOptions()

        if (pathPoints.isNotEmpty()) {
            estimatedPolylineOptions.addAll(
                pathPoints.subList(
                    0, tripResponse.estimatePathSize
                )
            )
        }
        estimatedPolylineOptions.color(
            ContextCompat.getColor(
                this,
                R.color.estimated_path_new_color
            )
        )
        estimatedPolylineOptions.width(Durations.PATH_WIDTH)
        estimatedPolylineOptions.jointType(JointType.ROUND)
        estimatedPolylineOptions.geodesic(true)
        estimatedPolylineOptions.startCap(RoundCap())
        // Both parts use zIndex 1000, below the speeding lines at 2000 drawn in onMapReady.
        estimatedPolylineOptions.zIndex(1000f)

        val estimatedPolyline = googleMap!!.addPolyline(estimatedPolylineOptions)
        val polyline = PolyLineClass()
        polyline.polyLineEnum = PolyLineEnum.ESTIMATE_PATH
        polyline.polyline = estimatedPolyline
        polylines.add(polyline)

        val pathPolylineOptions = PolylineOptions()
        if (pathPoints.isNotEmpty()) {
            pathPolylineOptions.addAll(
                pathPoints.subList(
                    tripResponse.estimatePathSize - 1,
                    pathPoints.size
                )
            )
        }
        pathPolylineOptions.color(
            ContextCompat.getColor(
                this,
                R.color.path_color
            )
        )
        pathPolylineOptions.width(Durations.PATH_WIDTH)

        pathPolylineOptions.jointType(JointType.ROUND)
        pathPolylineOptions.geodesic(true)
        pathPolylineOptions.startCap(RoundCap())
        pathPolylineOptions.endCap(RoundCap())
        pathPolylineOptions.zIndex(1000f)

        val pathPolyline = googleMap!!.addPolyline(pathPolylineOptions)
        val pathPolylineClass = PolyLineClass()
        pathPolylineClass.polyLineEnum = PolyLineEnum.REGULAR_PATH
        pathPolylineClass.polyline = pathPolyline
        polylines.add(pathPolylineClass)
    }

    /** The selected marker's popup (its info window) closes and the marker is deselected. */
    fun onPopupClosed() {
        selectedMarker?.hideInfoWindow()
        selectedMarker = null
    }

    /**
     * Hands the current trip to a background task built on the application context, not the
     * activity. Screens subscribed to UpdateTripObjectAfterChange get the object through EventBus;
     * with no subscriber nothing is posted.
     */
    fun refreshTripObject() {
        if (::tripResponse.isInitialized) {
            val context: Context = App.instance
            CompletableFromTask(
                MultiActionCallback(
                    24,
                    context,
                    tripResponse
                ),
                0
            )
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .subscribe()
        }
        if (EventBusHelper.hasSubscriberForEvent(UpdateTripObjectAfterChange::class.java)) {
            val msg = UpdateTripObjectAfterChange()
            msg.myTripOtozenResponse = tripResponse
            EventBusHelper.post(msg)
        }
    }

    /**
     * Runs the score task on TAKEN_SCHEDULER and delivers completion to CallbackAdapter kind 8 on
     * the main thread.
     */
    fun fetchDriveScore() {
        val task = ClickHandler(this@ActMyDriveScore, 3)
        CompletableFromTask(task, 0)
            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(this@ActMyDriveScore, 8))
    }

    /**
     * A result for request 100 with OK status and a "data" extra replaces the trip and rebuilds
     * the screen; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("data")) {
            val obj = data.getSerializableExtra("data") as MyTripOtozenResponse?
            if (obj != null) {
                tripResponse = obj
                populateTripDetails()
            }
        }
    }

    /**
     * Type "6" places open AddAddressDialog, and only when none is already showing under its tag.
     * Other places get a text dialog prefilled with the saved name, which accepts 1 to 30
     * characters and is saved through MultiActionCallback kind 8.
     */
    fun editLocationLabel(isStartLocation: Boolean, fromSpotlight: Boolean) {
        val location: TripResponse
        if (isStartLocation) location = tripResponse.tripStartResponse
        else location = tripResponse.tripEndResponse

        if (location.locationType == "6") {
            val fragment = AddAddressDialog()
            val tag = AddAddressDialog::class.java.name
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                fragment.isStartLocation = isStartLocation
                fragment.trip = tripResponse
                fragment.listener = DialogButtonListener(this@ActMyDriveScore, fromSpotlight, 0)
                fragment.show(supportFragmentManager, tag)
            }
            return
        }

        val mBuilder: AlertDialogBuilder = AlertDialogBuilder(this)
        mBuilder.setTitle("Edit label of place")
        mBuilder.setCancelable(false)
        mBuilder.setCancelableOnTouchOutside(false)

        mBuilder.input(
            "Please enter label name", location.savedLocationName, false,
            DialogActionListener2(19)
        )
        mBuilder.inputMinLength = 1
        mBuilder.inputMaxLength = 30

        mBuilder.inputErrorColor = ContextCompat.getColor(
            mBuilder.context,
            R.color.md_edittext_error
        )

        // A minimum length above zero also forbids an empty input, so Save cannot submit a blank
        // label.
        if (mBuilder.inputMinLength > 0) mBuilder.inputAllowEmpty = false
        mBuilder.setCallback(
             MultiActionCallback(8, this@ActMyDriveScore, location)
        )
        mBuilder.setPositiveText(getString(R.string.save))
        mBuilder.setNegativeText(getString(R.string.cancel))

        val dialog = mBuilder.show()

        // The dismiss handler is attached after show(), and it runs for both Save and Cancel.
        dialog.setOnDismissListener(DialogDismissHandler(this@ActMyDriveScore, 1))
    }


    /**
     * Stops replay when the screen leaves the foreground, keeping the current step for a later
     * resume.
     */
    override fun onPause() {
        super.onPause()
        setSpotlightPlaying(0, true, true)
    }


    /**
     * Same joining as updateRoadTypeText, but an empty selection reads "Clear" instead of "Enter".
     */
    fun updateWeatherText() {
        var stringBuilder = StringBuilder()
        for (model in weatherTypes) {
            if (model.isSelected) {
                if (model.title != null) {
                    if (stringBuilder.isEmpty()) {
                        stringBuilder = java.lang.StringBuilder(model.title)
                    } else {
                        stringBuilder.append(", ").append(model.title)
                    }
                }
            }
        }

        if (stringBuilder.isEmpty()) {
            stringBuilder = StringBuilder("Clear")
        }

        weatherText.text = stringBuilder.toString()
    }

    /**
     * The map height is the map frame minus the visible bottom panel, less 15 dp, with half the
     * screen height as the floor. With a 2000 px frame, a 900 px panel and 45 px for 15 dp, 1145
     * px falls under half of a 2400 px screen, so 1200 is used.
     */
    fun resizeMapLayout() {
        if (::mapLayout.isInitialized) {
            val globalVisibleRect = Rect()
            bottomFullView.getGlobalVisibleRect(globalVisibleRect)
            val targetHeight =
                (globalVisibleRect.bottom - globalVisibleRect.top - AppUtils.dpToPx(
                    15f,
                    App.instance
                )).toInt()
            var mapHeight = mapFrame.height - targetHeight

            if (mapHeight <= AppUtils.getScreenHeight() / 2) {
                mapHeight = AppUtils.getScreenHeight() / 2
            }

            mapLayout.layoutParams.height = mapHeight
            mapLayout.requestLayout()
        }
    }

    /**
     * Maps both types to a driver "0" or non-driver "1" category. A server call is made only when
     * the category changes and the score allows it. With no connection the change is dropped after
     * a toast. Any other change is applied locally through updateUserType.
     */
    fun changeUserType(newUserType: String) {
        val oldUserType = tripResponse.userType
        if (oldUserType != newUserType) {
            val oldType = if (App.isDriverMode(oldUserType)) "0" else "1"
            val newType = if (App.isDriverMode(newUserType)) "0" else "1"

            if (driveScoreResponse.canChangeUserType && oldType != newType) {
                if (!checkInternetConnection()) {
                    val context: Context = App.instance
                    AppUtils.showToastOnMain(
                        context,
                        context.getString(R.string.sorry_something_went_wrong)
                    )
                    return
                }
                showLoading()

                val request = CommonRequest()
                request.userId = App.getUserId()
                request.UUID = tripResponse.uuId
                request.userType = newType

                val dataDefer = ChangeTripUserTypeCallable(1, this@ActMyDriveScore, newUserType)

                // UserTypeUpdater gets the request and both types on the main thread, so the
                // outcome of the server change can be applied or undone there.
                DeferredSingle(
                    dataDefer, 1
                )
                    .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UserTypeUpdater(this@ActMyDriveScore, request, newUserType, oldUserType))
                return
            }
            updateUserType(newUserType, oldUserType)
        }
    }

    /**
     * Sets the new type and stores the original category once, only while originalUserType is
     * empty. It parses the stored JSON rather than serializing driveScoreResponse, so lists
     * cleared in memory for restricted views are not written back. Reloading then runs in the
     * background with TripLoadListener on the main thread.
     */
    fun updateUserType(newUserType: String, oldUserType: String) {
        tripResponse.userType = newUserType
        if (::driveScoreResponse.isInitialized && driveScoreResponse.originalUserType.isEmpty()) {
            val gson = App.gson
            val obj: DriveScoreResponse = gson.parse(
                DriveScoreResponse::class.java,
                tripResponse.driveScoreJson
            ) ?: DriveScoreResponse()

            obj.originalUserType =
                if (App.isDriverMode(oldUserType)) "0" else "1"
            tripResponse.driveScoreJson = gson.toJson(obj)
        }

        val task = ClickHandler(this@ActMyDriveScore, 0)
        CompletableFromTask(task, 0)
            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TripLoadListener(this)
            )
    }

    /**
     * Fire-and-forget load on TAKEN_SCHEDULER; the flag tells TripDataLoader whether this is the
     * first load.
     */
    fun loadTripData(isFirstLoad: Boolean) {
        val task = TripDataLoader(this, isFirstLoad, 0)
        CompletableFromTask(task, 0)
            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
            .subscribe()
    }

    /**
     * Rebuilds the whole map from tripResponse and driveScoreResponse. It draws start and end
     * markers, then event markers, the route and speeding lines. It then either forwards a pending
     * push or chooses the spotlight path and re-enables touches where needed.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        mapView.visibility = View.VISIBLE

        val googleMap = this.googleMap
        if (googleMap == null) {
            finish()
            return
        }

        // The layout refresh waits until the map has finished loading its tiles.
        googleMap.setOnMapLoadedCallback { refreshMapLayout() }

        updateMapType()

        // Clearing the map and all three lists together keeps the lists free of stale markers and
        // lines if the map is rebuilt.
        googleMap.clear()
        markers.clear()
        polylines.clear()
        speedMarkers.clear()

        val startPoint: LatLng =
            LatLng(tripResponse.startlatitude.toDouble(), tripResponse.startlongitude.toDouble())

        val startOptions = MarkerOptions()

        val start = Location("")
        start.latitude = tripResponse.startlatitude.toDouble()
        start.longitude = tripResponse.startlongitude.toDouble()

        val startDriveScore = MarkerDriveScore()
        startDriveScore.latitude = start.latitude
        startDriveScore.longitude = start.longitude
        startDriveScore.time =
            AppUtils.parseDate(tripResponse.tripStartTime, "yyyy-MM-dd HH:mm:ss").time
        startDriveScore.snippetValue = MarkerEnum.getValue(MarkerEnum.START)

        // Each marker carries its MarkerDriveScore as JSON in the snippet, including time and
        // type, for the info window to read back.
        startOptions.snippet(App.gson.toJson(startDriveScore))

        startOptions.position(startPoint)
        startOptions.anchor(.6f, .6f)
        startOptions.icon(MarkerIconFactory.fromResource(R.drawable.ic_start_drive))
        googleMap.addMarker(startOptions)

        val endPoint: LatLng =
            LatLng(tripResponse.endlatitude.toDouble(), tripResponse.endlongitude.toDouble())

        val endOptions = MarkerOptions()
        val end = Location("")
        end.latitude = tripResponse.endlatitude.toDouble()
        end.longitude = tripResponse.endlongitude.toDouble()

        val endDriveScore = MarkerDriveScore()
        endDriveScore.latitude = end.latitude
        endDriveScore.longitude = end.longitude
        endDriveScore.time =
            AppUtils.parseDate(tripResponse.tripEndTime, "yyyy-MM-dd HH:mm:ss").time
        endDriveScore.snippetValue = MarkerEnum.getValue(MarkerEnum.END)

        endOptions.snippet(App.gson.toJson(endDriveScore))

        endOptions.position(endPoint)
        endOptions.anchor(.6f, .6f)
        endOptions.icon(MarkerIconFactory.fromResource(R.drawable.ic_end_drive))
        googleMap.addMarker(endOptions)

        // Event markers need a parsed score. Restricted views already emptied these lists, so
        // those trips draw no phone-usage or speeding markers.
        if (::driveScoreResponse.isInitialized) {
            // Unlocked speeding
            for (i in driveScoreResponse.unlockAtHighSpeeds.indices) {
                val unlockSpeedClass =
                    driveScoreResponse.unlockAtHighSpeeds[i]

                val latLng: LatLng =
                    LatLng(unlockSpeedClass.latitude, unlockSpeedClass.longitude)

                val phoneUsageMarkerDriveScore: MarkerDriveScore =
                    MarkerDriveScore()
                phoneUsageMarkerDriveScore.latitude = latLng.latitude
                phoneUsageMarkerDriveScore.longitude = latLng.longitude
                phoneUsageMarkerDriveScore.time = unlockSpeedClass.unlockedTime
                phoneUsageMarkerDriveScore.snippetValue = MarkerEnum.getValue(MarkerEnum.PHONE_STATE)
                phoneUsageMarkerDriveScore.speed = unlockSpeedClass.speed
                phoneUsageMarkerDriveScore.snapRoadInfoClass =
                    unlockSpeedClass.snapRoadInfoClass
                phoneUsageMarkerDriveScore.osmNearbyInfoResponse =
                    unlockSpeedClass.osmNearbyInfoResponse
                phoneUsageMarkerDriveScore.osmLocation = unlockSpeedClass.osmLocation

                val phoneUsageMarkerOptions = MarkerOptions()
                phoneUsageMarkerOptions.title("" + phoneUsageMarkerDriveScore.time)

                phoneUsageMarkerOptions.snippet(
                    App.gson.toJson(phoneUsageMarkerDriveScore)
                )
                phoneUsageMarkerOptions.position(latLng)
                phoneUsageMarkerOptions.draggable(true)
                phoneUsageMarkerOptions.anchor(.5f, .5f)

                phoneUsageMarkerOptions.icon(
                    MarkerIconFactory.fromResource(R.drawable.ic_phone_usage_marker)
                )
                val marker = googleMap.addMarker(phoneUsageMarkerOptions)
                if (marker != null) marker.setTag(phoneUsageMarkerDriveScore.snippetValue)

                markers.add(marker)
                speedMarkers.add(marker)
            }

            // Max Speed
            val highSpeedClass = driveScoreResponse.highSpeed
            val latLng: LatLng =
                LatLng(highSpeedClass.latitude.toDouble(), highSpeedClass.longitude.toDouble())

            val maxSpeedMarkerDriveScore = MarkerDriveScore()
            maxSpeedMarkerDriveScore.latitude = latLng.latitude
            maxSpeedMarkerDriveScore.longitude = latLng.longitude
            maxSpeedMarkerDriveScore.time = driveScoreResponse.highSpeed.highSpeedTime
            maxSpeedMarkerDriveScore.snippetValue = MarkerEnum.getValue(MarkerEnum.HIGH_SPEED)
            maxSpeedMarkerDriveScore.speed = driveScoreResponse.highSpeed.speed
            maxSpeedMarkerDriveScore.allowSpeed = driveScoreResponse.highSpeed.allowSpeed
            maxSpeedMarkerDriveScore.snapRoadInfoClass =
                driveScoreResponse.highSpeed.snapRoadInfoClass
            maxSpeedMarkerDriveScore.osmNearbyInfoResponse =
                driveScoreResponse.highSpeed.osmNearbyInfoResponse
            maxSpeedMarkerDriveScore.osmLocation = driveScoreResponse.highSpeed.osmLocation
            maxSpeedMarkerDriveScore.avgSpeed = driveScoreResponse.highSpeed.avgSpeed


            // Skipped when either coordinate is exactly 0.0, so a point missing its latitude or
            // longitude puts no marker at the map origin.
            if (!((maxSpeedMarkerDriveScore.latitude == 0.0) || (maxSpeedMarkerDriveScore.longitude == 0.0))) {
                val maxSpeedMarkerOptions =
                    MarkerOptions()
                maxSpeedMarkerOptions.title("" + maxSpeedMarkerDriveScore.time)

                maxSpeedMarkerOptions.snippet(App.gson.toJson(maxSpeedMarkerDriveScore))
                maxSpeedMarkerOptions.position(latLng)
                maxSpeedMarkerOptions.anchor(.6f, .6f)
                maxSpeedMarkerOptions.draggable(true)
                maxSpeedMarkerOptions.icon(
                    MarkerIconFactory.fromResource(R.drawable.ic_top_speed_marker)
                )

                val maxSpeedMarker = googleMap.addMarker(maxSpeedMarkerOptions)
                if (maxSpeedMarker != null) maxSpeedMarker.setTag(
                    maxSpeedMarkerDriveScore.snippetValue
                )

                markers.add(maxSpeedMarker)
                speedMarkers.add(maxSpeedMarker)
            }

            // Decides how speeding events look: when speed-path lines exist the event markers use
            // the invisible drawable; without them the high-speed icon is shown.
            var noLowSpeedList = false
            if (driveScoreResponse.speedPathList.isEmpty()) {
                noLowSpeedList = true
            }
            // Low speed
            for (i in driveScoreResponse.highSpeedList.indices) {
                val highSpeed: DriveScoreHighSpeed =
                    driveScoreResponse.highSpeedList[i]
                var speedLatLng: LatLng =
                    LatLng(highSpeed.latitude.toDouble(), highSpeed.longitude.toDouble())

                // When both hidden coordinates are non-zero they replace the event's own point, so
                // the marker sits at the hidden position.
                if (highSpeed.invisibleLatitude != 0f && highSpeed.invisibleLongitude != 0f) {
                    speedLatLng =
                        LatLng(
                            highSpeed.invisibleLatitude.toDouble(),
                            highSpeed.invisibleLongitude.toDouble()
                        )
                }

                val highSpeedMarkerDriveScore =
                    MarkerDriveScore()
                highSpeedMarkerDriveScore.latitude = speedLatLng.latitude
                highSpeedMarkerDriveScore.longitude = speedLatLng.longitude
                highSpeedMarkerDriveScore.invisibleLatitude = highSpeed.invisibleLatitude.toDouble()
                highSpeedMarkerDriveScore.invisibleLongitude = highSpeed.invisibleLongitude.toDouble()
                highSpeedMarkerDriveScore.time = highSpeed.highSpeedTime
                highSpeedMarkerDriveScore.snippetValue = MarkerEnum.getValue(MarkerEnum.SPEED)
                highSpeedMarkerDriveScore.speed = highSpeed.speed
                highSpeedMarkerDriveScore.allowSpeed = highSpeed.allowSpeed
                highSpeedMarkerDriveScore.avgSpeed = highSpeed.avgSpeed
                highSpeedMarkerDriveScore.snapRoadInfoClass =
                    highSpeed.snapRoadInfoClass
                highSpeedMarkerDriveScore.osmNearbyInfoResponse =
                    highSpeed.osmNearbyInfoResponse
                highSpeedMarkerDriveScore.osmLocation =
                    highSpeed.osmLocation
                highSpeedMarkerDriveScore.speedingDuration = highSpeed.speedingDuration

                val highSpeedMarkerOptions =
                    MarkerOptions()
                highSpeedMarkerOptions.title("" + highSpeedMarkerDriveScore.time)
                highSpeedMarkerOptions.anchor(.7f, .7f)
                highSpeedMarkerOptions.draggable(true)
                highSpeedMarkerOptions.position(speedLatLng)

                if (!noLowSpeedList) {
                    highSpeedMarkerOptions.icon(MarkerIconFactory.fromResource(R.drawable.marker_invisible))
                } else {
                    highSpeedMarkerOptions.icon(
                        MarkerIconFactory.fromResource(R.drawable.ic_high_speed_marker)
                    )
                }

                highSpeedMarkerOptions.snippet(App.gson.toJson(highSpeedMarkerDriveScore))

                val marker = googleMap.addMarker(highSpeedMarkerOptions)
                if (marker != null) marker.setTag(highSpeedMarkerDriveScore.snippetValue)

                markers.add(marker)
                speedMarkers.add(marker)
            }

            // Sorting happens after every event marker is added; each list uses its own comparator
            // kind.
            markers.sortWith(MarkerComparator(0))
            speedMarkers.sortWith(MarkerComparator(1))
        }

        // Replay shows only in full access with at least one event marker; other states keep the
        // visibility set in populateTripDetails.
        if (tripViewState == TripViewStateEnum.TRIP_FULL_ACCESS) {
            replayLayout.visibility = if (this.markers.isEmpty()) View.GONE else View.VISIBLE
        }

        googleMap.uiSettings.isRotateGesturesEnabled

        // All markers on this map share one info-window adapter built from the trip.
        googleMap.setInfoWindowAdapter(
             MarkerInfoWindow(tripResponse)
        )

        this.pathPoints = PathDecoder.decode(tripResponse.tripPath)

        // Draws a single route line when the path is flagged as estimated or no split size is set;
        // otherwise drawEstimatedPath draws the split pair of lines.
        if (tripResponse.isPathEstimate || tripResponse.estimatePathSize <= 0) {
            val polylineOptions =
                PolylineOptions()

            polylineOptions.addAll(pathPoints)
            polylineOptions.color(
                ContextCompat.getColor(this, R.color.path_color)
            )
            polylineOptions.width(Durations.PATH_WIDTH)
            polylineOptions.jointType(JointType.ROUND)
            polylineOptions.startCap(RoundCap())
            polylineOptions.endCap(RoundCap())
            polylineOptions.geodesic(true)
            polylineOptions.zIndex(1000f)

            val polyline = googleMap.addPolyline(polylineOptions)
            val polylineClass =
                PolyLineClass()
            polylineClass.polyLineEnum = PolyLineEnum.REGULAR_PATH
            polylineClass.polyline = polyline
            polylines.add(polylineClass)
        } else {
            drawEstimatedPath()
        }

        // Trip version "1" takes one encoded path from each speeding event; other versions use
        // speedPathList as given. Null entries are skipped.
        if (::driveScoreResponse.isInitialized) {
            val version = driveScoreResponse.tripVersion

            val speedingList = ArrayList<SpeedingPathClass>()
            if (version == "1") {
                if (driveScoreResponse.highSpeedList != null && driveScoreResponse.highSpeedList.size > 0) {
                    for (i in driveScoreResponse.highSpeedList.indices) {
                        val customSpd = SpeedingPathClass()
                        customSpd.speedPath =
                            driveScoreResponse.highSpeedList[i].speedPath
                        speedingList.add(customSpd)
                    }
                }
            } else {
                if (driveScoreResponse.speedPathList != null && driveScoreResponse.speedPathList.size > 0) {
                    speedingList.addAll(driveScoreResponse.speedPathList)
                }
            }

            for (i in speedingList.indices) {
                val speeding: SpeedingPathClass? =
                    speedingList[i]
                if (speeding != null) {
                    val path = PathDecoder.decode(speeding.speedPath)

                    val speedingPolylineOptions =
                        PolylineOptions()

                    speedingPolylineOptions.addAll(path)
                    speedingPolylineOptions.color(
                        ContextCompat.getColor(this, R.color.watch_out_bg)
                    )
                    speedingPolylineOptions.width(Durations.SPEEDING_PATH_WIDTH)
                    speedingPolylineOptions.jointType(JointType.ROUND)
                    speedingPolylineOptions.startCap(RoundCap())
                    speedingPolylineOptions.endCap(RoundCap())
                    speedingPolylineOptions.geodesic(true)
                    // zIndex 2000 puts speeding segments above the route lines at 1000.
                    speedingPolylineOptions.zIndex(2000f)

                    val speedingPolyline =
                        googleMap.addPolyline(speedingPolylineOptions)
                    val speedingPolyLineClass =
                        PolyLineClass()
                    speedingPolyLineClass.polyLineEnum = PolyLineEnum.SPEEDING_PATH
                    speedingPolyLineClass.polyline = speedingPolyline
                    polylines.add(speedingPolyLineClass)
                }
            }
        }

        // Estimated paths start an extra background task with no result handler.
        if (tripResponse.isPathEstimate) {
            CompletableFromTask(
                ClickHandler(this@ActMyDriveScore, 7),
                0
            )
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .subscribe()
        }


        // The trip data load starts after the map content is drawn.
        loadTripData(true)

        // A pending push takes priority over spotlights and re-enables touches. The trip-mode
        // highlight action schedules a clone that targets the drive-type panel. The push is then
        // set to null, so a second onMapReady does not repeat it.
        val push = pushNavigation
        if (push != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            if (push.pushActionType == TripTabActionType.HIGH_LIGHT_TRIP_MODE.message) {
                push.spotLightView = driveTypeLayout
                push.activity = this@ActMyDriveScore
                AppUtils.scheduleNavigationPush(push.clone())
            }
            pushNavigation = null
        } else {
            // A tour that has never been shown starts 500 ms after touches are re-enabled, keyed
            // by the general or SR/SD preference depending on trip kind. When either tour is
            // marked shown, two steps are posted at 500 and 3000 ms and the flag is not cleared
            // here.
            if (App.getSpotLightType("IS_SHOWN_TRIP_DETAIL_SPOTLIGHT") == SpotLightTypes.NONE && !isSupervisedTrip()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                Handler().postDelayed(ScreenRunnable(this@ActMyDriveScore, 11), 500)
            } else if (App.getSpotLightType("IS_SHOWN_SR_SD_TRIP_DETAIL_SPOTLIGHT") == SpotLightTypes.NONE && isSupervisedTrip()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                Handler().postDelayed(ScreenRunnable(this@ActMyDriveScore, 11), 500)
            } else if (App.getSpotLightType("IS_SHOWN_TRIP_DETAIL_SPOTLIGHT") == SpotLightTypes.SHOWN ||
                App.getSpotLightType("IS_SHOWN_SR_SD_TRIP_DETAIL_SPOTLIGHT") == SpotLightTypes.SHOWN
            ) {
                Handler().postDelayed(
                    ScreenRunnable(this@ActMyDriveScore, 16),
                    500
                )
                Handler().postDelayed(
                    ScreenRunnable(this@ActMyDriveScore, 18),
                    3000
                )
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    // Buddies offered in the brag dialog (those picked there are in selectedSkills), and the dialog's list adapter
    val buddyList = ArrayList<GetBuddyData>()
    var buddyAdapter: MultiTypeAdapter? = null

    /**
     * The trip screen goes on once no favourite place is to be offered, or the offer was declined
     * (ClickHandler kinds 3 and 14): the high-score confetti check runs (DriveScoreTask 9).
     */
    fun continueTripFlow() {
        Handler(Looper.getMainLooper()).post(unnamed.DriveScoreTask(this, 9))
    }
}

/*
 * Shows one past trip or check-in of a buddy on a Google map, with a bottom sheet of trip details
 * and drive-score figures. onCreate reads the trip, buddy and push extras, binds every view field
 * and posts the map setup. bindTripData needs googleMap, so it can only run after onMapReady; it
 * is also run again when an UpdateBuddyDriveView event arrives. It picks the start, end and
 * check-in notification entries, fills the sheet according to viewState and the end entry's score
 * flags, places markers and the camera, and hands the detail drawing to drawTripMarkersAndPaths,
 * which fills allMarkers, speedMarkers and polyLines. For partial or restricted views bindTripData
 * empties the detail lists of the shared trip object and keeps a closure in restoreTripDetail,
 * which the next bind runs first; other methods handle replay state, map type, dialogs, analytics
 * and map resizing.
 */
package com.bellezo.app.activities.trip

import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.eventbus.messages.ChangeMapType
import com.bellezo.app.eventbus.messages.ReportIssueEvent
import com.bellezo.app.eventbus.messages.UpdateBuddyDriveView
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.MarkerDriveScore
import com.bellezo.app.framework.PolyLineClass
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed
import com.bellezo.app.framework.drivescore.SpeedingPathClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.Constant.PolyLineEnum
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.helper.Constant.TripViewStateEnum
import com.bellezo.app.helper.SemiCircleArcProgressBar
import com.bellezo.app.helper.buildEditedTripDataFromNotification
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.greenrobot.eventbus.ThreadMode
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.AddPlacesClickListener
import unnamed.AlertDialogBuilder
import unnamed.CleverTapTracker as AnalyticsTracker
import unnamed.AppUtils
import unnamed.BackgroundAction
import unnamed.CompletableFromTask
import unnamed.BottomLayoutListener
import unnamed.BuddyScoreHolder
import unnamed.MapFitRunnable
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory
import unnamed.TransportContextWriter
import unnamed.CheerMessageSheet
import androidx.core.content.ContextCompat
import unnamed.DispatchRunnable4
import unnamed.DefaultInfoWindowAdapter
import unnamed.DismissCallback
import unnamed.ItemClickListener
import unnamed.ActionClickListener6
import unnamed.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.Durations
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.MarkerComparator
import unnamed.MarkerIcons
import unnamed.PathDecoder
import unnamed.Prefs
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ScoreCallback
import unnamed.ScoreClickListener
import unnamed.ScoreRunnable
import unnamed.SwitchingRunnable
import unnamed.BackgroundSchedulers
import unnamed.BuddyDriveScoreClickListener
import com.google.android.gms.maps.GoogleMap
import java.util.Objects

/**
 * Implements OnMapReadyCallback so the SupportMapFragment can hand over its GoogleMap. Nearly
 * every view field is nullable, is filled in onCreate and is dereferenced with !! by the binding
 * methods, so none of them may run before onCreate has finished.
 */
open class ActBuddyDriveScore : ActBase(), OnMapReadyCallback {

    /**
     * Every polyline drawn for the trip, tagged REGULAR_PATH, ESTIMATE_PATH or SPEEDING_PATH.
     * bindTripData empties this list in the same step as googleMap.clear(), so entries never refer
     * to polylines from an earlier bind.
     */
    val polyLines: ArrayList<PolyLineClass> = ArrayList()

    /**
     * Set from the return value of googleMap.addMarker, which can be null, and reassigned on each
     * bind that draws the matching marker.
     */
    var checkInMarker: Marker? = null
    var startMarker: Marker? = null
    var endMarker: Marker? = null
    @JvmField val allMarkers: ArrayList<Marker?> = ArrayList()
    @JvmField val speedMarkers: ArrayList<Marker?> = ArrayList()
    /**
     * Decoded route points. drawTripMarkersAndPaths replaces this list only when the path is not
     * flagged as estimated, so an estimated path keeps the points the field already holds, and
     * drawEstimatedPath splits this same list.
     */
    var tripPathPoints: ArrayList<LatLng> = ArrayList()
    var mapFragment: SupportMapFragment? = null
    /**
     * Null until onMapReady. bindTripData, drawTripMarkersAndPaths and drawEstimatedPath
     * dereference it with !!, while syncMapType checks it for null first.
     */
    @JvmField var googleMap: GoogleMap? = null

    /**
     * Dropped to null whenever setPlayPauseState pauses the replay.
     */
    @JvmField var replayMarker: Marker? = null
    /**
     * All four handlers post to the main looper, so their runnables run on the UI thread and may
     * touch views directly.
     */
    val uiHandler: Handler = Handler(Looper.getMainLooper())
    val replayHandler: Handler = Handler(Looper.getMainLooper())
    val delayHandler: Handler = Handler(Looper.getMainLooper())
    val timerHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Replay position; setPlayPauseState rewinds replayIndex to 0 on a pause unless the pause
     * comes from an orientation change.
     */
    @JvmField var lastSpeedIndex = 0
    @JvmField var lastPhoneIndex = 0
    @JvmField var replayIndex = 0

    var bottomViewExtra: LinearLayout? = null
    /**
     * registerForActivityResult must be called before the activity reaches STARTED; a field
     * initializer meets that because it runs while the activity is being constructed.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScoreCallback(this, 11))

    /**
     * Listener instances kept as fields and attached in onCreate; the integer is passed through to
     * ScoreClickListener with this activity.
     */
    val mapSelectionListener = ScoreClickListener(this, 0)
    val topSpeedClickListener = ScoreClickListener(this, 8)
    val speedingClickListener = ScoreClickListener(this, 9)
    val phoneUsageClickListener = ScoreClickListener(this, 10)

    var mapFrame: FrameLayout? = null
    var mapLayout: FrameLayout? = null
    var carouselFrame: FrameLayout? = null
    var bottomSheetLayout: LinearLayout? = null
    var bottomFullViewLayout: LinearLayout? = null
    var driveScoreProgressBar: SemiCircleArcProgressBar? = null
    var horizontalScroll: HorizontalScrollView? = null
    var directionImage: ImageView? = null
    var separatorImage: ImageView? = null
    var titleText: TextView? = null
    var startLocationText: TextView? = null
    var endLocationText: TextView? = null
    var startDateText: TextView? = null
    var endDateText: TextView? = null
    var tripSummaryText: TextView? = null
    var scoreInfoText: TextView? = null
    var speedingText: TextView? = null
    var phoneUsageText: TextView? = null
    var topSpeedText: TextView? = null
    var callTimeText: TextView? = null
    var screenOnTimeText: TextView? = null
    var nightTimeText: TextView? = null
    var driveScoreCheerText: TextView? = null
    var noDriveScoreText: TextView? = null
    /**
     * Display name taken from the 'name' extra after trim and AppUtils.formatName. It stays as it
     * was when the extra is absent or empty, and while it is empty bindTripData leaves the title
     * text unchanged.
     */
    @JvmField var buddyName: String = ""
    var dateText: TextView? = null
    var unitText: TextView? = null
    var underText: TextView? = null
    var driverTypeText: TextView? = null
    var cheerReflectImage: ImageView? = null
    var infoImage: ImageView? = null
    var playPauseImage: ImageView? = null
    var tripEditedImage: ImageView? = null
    var noDataImage: ImageView? = null
    var speedingLockImage: ImageView? = null
    var phoneUsageLockImage: ImageView? = null
    var topSpeedLockImage: ImageView? = null
    var driveScoreLockImage: ImageView? = null
    var driverTypeImage: ImageView? = null
    var wifiAlertImage: ImageView? = null
    var cellularAlertImage: ImageView? = null
    var lowBatteryAlertImage: ImageView? = null
    var userTypeImage: ImageView? = null
    var spotlightIntroView: View? = null

    // LinearLayouts
    @JvmField var tripInfoLayout: LinearLayout? = null
    var tripDurationInfoLayout: LinearLayout? = null
    var driverLayout: LinearLayout? = null
    var driveScoreLayout: LinearLayout? = null
    var driveScoreCheerLayout: LinearLayout? = null
    var driverScoreFrame: FrameLayout? = null
    var driverTypeLayout: LinearLayout? = null
    var replayLayout: LinearLayout? = null
    var reportIssueLayout: LinearLayout? = null
    var speedingLayout: LinearLayout? = null
    var phoneUsageLayout: LinearLayout? = null
    var topSpeedLayout: LinearLayout? = null
    var screenOnTimeLayout: LinearLayout? = null
    var callsLayout: LinearLayout? = null
    var nightTimeLayout: LinearLayout? = null
    var noDriveScoreLayout: LinearLayout? = null
    var checkInInfoLayout: LinearLayout? = null
    var checkInLocationText: TextView? = null
    var checkInDateText: TextView? = null
    var startAddPlacesText: TextView? = null
    var endAddPlacesText: TextView? = null

    /**
     * replayRunnable is the runnable setPlayPauseState posts on replayHandler, and it is removed
     * before every state change, so setPlayPauseState never leaves more than one of its own posts
     * queued.
     */
    val replayRunnable = MarkerCameraRunnable(this, 3)
    val speedingRunnable = MarkerCameraRunnable(this, 0)
    val phoneUsageRunnable = MarkerCameraRunnable(this, 1)
    val topSpeedRunnable = MarkerCameraRunnable(this, 2)

    /**
     * Trip being shown, read from the 'pastTripNotification' extra. bindTripData finishes the
     * activity when it is null, and getEndTripData, getStartTripData and showCheerDialog
     * dereference it with !!.
     */
    @JvmField var pastTrip: PastTripNotificationClass? = null
    var pushNavigation: PushNavigationClass? = null

    /**
     * Buddy the trip belongs to. Its userBuddyId filters UpdateBuddyDriveView events, and its
     * isPaidUser value decides between the two partial-access layouts.
     */
    var buddyData: GetBuddyData? = null
    /**
     * Starts at the most restrictive state; onCreate recomputes it when the buddy extra is
     * present, and every bindTripData recomputes it whenever buddyData is set.
     */
    var viewState = TripViewStateEnum.TRIP_FULL_RESTRICTION
    /**
     * Push type from the launching notification. showFirstAlertDialog acts only when it is
     * non-empty, and openDashboardFromPush empties it.
     */
    var pushType: String? = ""
    /**
     * Closure that refills the detail lists bindTripData emptied for a partial or restricted view.
     * It is run and dropped at the start of the next bind, so each clear is undone exactly once.
     */
    private var restoreTripDetail: (() -> Unit)? = null

    /**
     * Marker kinds. The lowercase string of each is written into the marker's JSON snippet as
     * snippetValue and also set as the marker tag, so code that reads a marker can tell its kind
     * from either.
     */
    enum class MarkerEnum(private val markerType: String) {
        START("start"),
        END("end"),
        SPEED("speed"),
        PHONE_STATE("phoneState"),
        HIGH_SPEED("highSpeed");

        companion object {
            @JvmStatic
            fun getValue(markerEnum: MarkerEnum): String {
                return markerEnum.markerType
            }
        }
    }

    /**
     * Without a thread mode EventBus delivers on the posting thread. The handler only passes
     * BUDDY_TRIP reports to a background task; null events and any other issue type are ignored.
     */
    @Subscribe
    open fun onEvent(reportIssueEvent: ReportIssueEvent?) {
        if (reportIssueEvent != null && reportIssueEvent.type == ReportIssueEvent.IssueType.BUDDY_TRIP) {
            CompletableFromTask(BackgroundAction(3, this, reportIssueEvent), 0).runOn(BackgroundSchedulers.background).start()
        }
    }

    /**
     * Runs on the main thread because it rebinds views. Events for a different userBuddyId, a null
     * event or a null buddyData are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(updateBuddyDriveView: UpdateBuddyDriveView?) {
        if (updateBuddyDriveView != null) {
            val data = buddyData
            if (data != null && updateBuddyDriveView.userBuddyId == data.userBuddyId) {
                // An empty isPaidUser in the event keeps the stored value, so an event without
                // that field cannot clear the flag.
                if (updateBuddyDriveView.isPaidUser.isNotEmpty()) {
                    buddyData!!.isPaidUser = updateBuddyDriveView.isPaidUser
                }
                // Rebinds with the updated flag, then registers a global layout listener on
                // tripInfoLayout, which runs once the rebound views have gone through layout.
                bindTripData()
                tripInfoLayout!!.viewTreeObserver.addOnGlobalLayoutListener(
                    BottomLayoutListener(this, false)
                )
            }
        }
    }

    /**
     * Rebuilds the whole screen from pastTrip. It chooses a check-in layout, used only when the
     * trip has a check-in entry and neither a start nor an end entry, or else a trip layout, fills
     * text and lock icons from viewState and the end entry's score flags, places markers and the
     * camera, and ends with updateLocationLabels.
     */
    fun bindTripData() {
        if (pastTrip == null) {
            finish()
            return
        }

        // Restore before viewState is recomputed: lists emptied by the previous partial or
        // restricted bind must be back before a bind that may now have full access reads them.
        restoreTripDetail?.invoke()
        restoreTripDetail = null

        val data = buddyData
        if (data != null) {
            viewState = AppUtils.getTripViewState(pastTrip, data)
        }

        // Clearing the map removes every marker and polyline, so the three lists are cleared with
        // it and stay in step with what is drawn.
        googleMap!!.clear()
        allMarkers.clear()
        speedMarkers.clear()
        polyLines.clear()
        infoImage!!.visibility = View.GONE
        replayLayout!!.visibility = View.GONE
        // createdAt is stored in UTC; it is converted to local time first and then reformatted as
        // weekday, day, short month and an apostrophe followed by a two-digit year.
        val createdAt = AppUtils.utcToLocal(pastTrip!!.createdAt, "yyyy-MM-dd HH:mm:ss")
        dateText!!.text = AppUtils.formatDate(createdAt, "yyyy-MM-dd HH:mm:ss", "EEE, d MMM '\u2019'yy")
        // Only a present, non-empty 'name' extra replaces buddyName; otherwise the value from an
        // earlier bind is kept.
        if (intent.getStringExtra("name") != null && !intent.getStringExtra("name")!!.isEmpty()) {
            buddyName = AppUtils.formatName(intent.getStringExtra("name")!!.trim())
        }

        // Notification type 33 marks the trip start, 34 the trip end and 61 a check-in
        val startSearch = NotificationTripData()
        startSearch.type = "33"
        startSearch.isCheckNotificationType = true
        // indexOf picks the first trip-start entry, as do the end and check-in lookups below;
        // the search object only matches when equals
        // compares by notification type, which isCheckNotificationType turns on.
        val startIndex = pastTrip!!.tripNotificationDataList.indexOf(startSearch)
        val endSearch = NotificationTripData()
        endSearch.type = "34"
        endSearch.isCheckNotificationType = true
        val endIndex = pastTrip!!.tripNotificationDataList.indexOf(endSearch)
        // The report option first follows only whether an end entry exists; later branches can
        // hide it again, for the restricted view or when the drive-score permission is not '1'.
        if (endIndex != -1) {
            reportIssueLayout!!.visibility = View.VISIBLE
        } else {
            reportIssueLayout!!.visibility = View.GONE
        }
        val checkInSearch = NotificationTripData()
        checkInSearch.type = "61"
        checkInSearch.isCheckNotificationType = true
        val checkInIndex = pastTrip!!.tripNotificationDataList.indexOf(checkInSearch)
        // The tag records whether a check-in message was written: it is reset to false on every
        // bind and set to true only in the check-in branch.
        checkInLocationText!!.tag = false
        // Example: a list holding only a type 61 entry takes this branch, while a list with a type
        // 33 or type 34 entry shows the trip layout even when a check-in entry is also present.
        if (startIndex == -1 && endIndex == -1 && checkInIndex != -1) {
            tripEditedImage!!.visibility = View.GONE
            bottomViewExtra!!.visibility = View.VISIBLE
            horizontalScroll!!.visibility = View.GONE
            if (buddyName.isNotEmpty()) {
                titleText!!.text = buddyName + "'s Location"
            }
            checkInInfoLayout!!.visibility = View.VISIBLE
            separatorImage!!.visibility = View.GONE
            checkInInfoLayout!!.post(ScoreRunnable(this, 6))
            val checkInData = pastTrip!!.tripNotificationDataList[checkInIndex]
            val checkInDistance = checkInData.checkInDistance
            // With a distance, both the @distance and @locationName placeholders of the longer
            // template are replaced; a null or empty distance uses the shorter template, which has
            // only @locationName.
            val checkInMessage = if (checkInDistance != null && !checkInDistance.isEmpty()) {
                App.instance.resources
                    .getString(R.string.checked_in_location_message_with_distance)
                    .replace("@distance", checkInData.checkInDistance)
                    .replace("@locationName", checkInData.checkInAddress)
            } else {
                App.instance.getString(R.string.echecked_in_location_message)
                    .replace("@locationName", checkInData.checkInAddress)
            }
            checkInLocationText!!.text = checkInMessage
            checkInLocationText!!.tag = true
            checkInDateText!!.text = AppUtils.formatTime(pastTrip!!.createdAt)
            if (!checkInData.check_in_latitude.isEmpty() && !checkInData.check_in_longitude.isEmpty()) {
                val location = Location("CheckInLocation")
                location.latitude = checkInData.check_in_latitude.toDouble()
                location.longitude = checkInData.check_in_longitude.toDouble()
                // directionImage's tag holds the Location for the direction button; in the trip
                // branch it is overwritten with the end location when one exists.
                directionImage!!.tag = location
                directionImage!!.visibility = View.VISIBLE
                val latLng = LatLng(location.latitude, location.longitude)
                val options = MarkerOptions()
                // The snippet carries the whole check-in entry as JSON, and
                // DefaultInfoWindowAdapter(5) replaces whatever adapter the map had for this view.
                options.snippet(App.gson.toJson(checkInData))
                options.position(latLng)
                options.icon(MarkerIcons.fromResource(R.drawable.ic_check_in_drive))
                options.anchor(0.5f, 0.5f)
                options.flat(true)
                checkInMarker = googleMap!!.addMarker(options)
                googleMap!!.setInfoWindowAdapter(DefaultInfoWindowAdapter(5))
                // Zoom 16 matches the threshold in syncMapType, so with the automatic map type
                // this view switches to the hybrid map.
                val position = CameraPosition(latLng, 16.0f, 0.0f, 0.0f)
                googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(position))
                Handler(Looper.getMainLooper()).postDelayed(ScoreRunnable(this, 0), 500L)
            }
        } else {
            // In the trip layout the no-data image shows only for the fully restricted view.
            if (viewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                noDataImage!!.visibility = View.VISIBLE
            } else {
                noDataImage!!.visibility = View.GONE
            }
            bottomViewExtra!!.visibility = View.VISIBLE
            horizontalScroll!!.visibility = View.VISIBLE
            // getEndTripData also rewrites a userType of '2' to '1' in the shared end entry, so
            // every userType == '1' check further down already sees the rewritten value.
            if (getEndTripData() != null) {
                infoImage!!.visibility = View.VISIBLE
            } else {
                infoImage!!.visibility = View.GONE
            }
            googleMap!!.setInfoWindowAdapter(BuddyInfoWindowAdapter(pastTrip, buddyData))
            checkInInfoLayout!!.visibility = View.GONE
            tripInfoLayout!!.visibility = View.VISIBLE
            separatorImage!!.visibility = View.GONE
            speedingLockImage!!.visibility = View.GONE
            phoneUsageLockImage!!.visibility = View.GONE
            topSpeedLockImage!!.visibility = View.GONE
            driveScoreLockImage!!.visibility = View.GONE
            speedingText!!.visibility = View.VISIBLE
            phoneUsageText!!.visibility = View.VISIBLE
            if (buddyName.isNotEmpty()) {
                titleText!!.text = buddyName + "'s Drive"
            }
            // startLocation and endLocation stay null unless the entry has both coordinates and
            // some address; they later decide which markers are drawn and how the camera moves.
            var endLocation: Location? = null
            val startLocation: Location?
            if (startIndex != -1) {
                val startData = pastTrip!!.tripNotificationDataList[startIndex]
                val startAddress: String
                val hasStartAddress: Boolean
                // A non-empty locationType means a named place, so the formatted locationName is
                // shown; otherwise the raw startEndLocationAddress is used. Example: an entry with
                // coordinates but an empty locationType and no address gets an empty label and no
                // start location, hence no start marker from this path.
                if (!startData.locationType.isEmpty()) {
                    startAddress = AppUtils.formatLocationName(startData.locationName)
                    hasStartAddress = true
                } else {
                    val startEndLocationAddress = startData.startEndLocationAddress
                    if (startEndLocationAddress == null || startEndLocationAddress.isEmpty()) {
                        hasStartAddress = false
                        startAddress = ""
                    } else {
                        startAddress = startData.startEndLocationAddress
                        hasStartAddress = true
                    }
                }
                startLocationText!!.text = startAddress
                startDateText!!.text = AppUtils.formatTime(startData.createdAt)
                if (!startData.startEndLocationLatitude.isEmpty() && !startData.startEndLocationLongitude.isEmpty() && hasStartAddress) {
                    startLocation = Location("StartLocation")
                    startLocation.latitude = startData.startEndLocationLatitude.toDouble()
                    startLocation.longitude = startData.startEndLocationLongitude.toDouble()
                } else {
                    startLocation = null
                }
            } else {
                // No start entry: the label reads Unknown, the time is blank and startLocation
                // stays null.
                startLocationText!!.text = "Unknown"
                startDateText!!.text = ""
                startLocation = null
            }
            // The restricted view never shows the real start address; updateLocationLabels sets
            // the same placeholder again at the end.
            if (viewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                startLocationText!!.text = getString(R.string.start_location)
            }
            if (endIndex != -1) {
                val endData = pastTrip!!.tripNotificationDataList[endIndex]
                // Refines the title to Ride for userType '1' and Drive for anything else; when the
                // detail object or the name is missing the title from above stays.
                if (endData.tripRelatedInfoClass != null && buddyName.isNotEmpty()) {
                    if (endData.tripRelatedInfoClass.userType == "1") {
                        titleText!!.text = buddyName + "'s Ride"
                    } else {
                        titleText!!.text = buddyName + "'s Drive"
                    }
                }
                // The edited-trip icon shows only when trip mode, speeding or phone usage was
                // edited, and its click listener receives the built data; otherwise the listener
                // is removed.
                val editedTripData = buildEditedTripDataFromNotification(endData, AppUtils.formatName(buddyName))
                if (!editedTripData.tripModeEdited && !editedTripData.speedingEdited && !editedTripData.phoneUsageEdited) {
                    tripEditedImage!!.visibility = View.GONE
                    tripEditedImage!!.setOnClickListener(null)
                } else {
                    tripEditedImage!!.visibility = View.VISIBLE
                    tripEditedImage!!.setOnClickListener(ActionClickListener6(0, this, editedTripData))
                }
                driverTypeLayout!!.visibility = View.VISIBLE
                val driveTypeMessage: String
                val driveTypeTitle: String
                // Any userType other than '1', including a missing detail object, is labelled
                // Driver. buddyData!! here requires the buddy extra to have been present.
                if (endData.tripRelatedInfoClass?.userType == "1") {
                    driverTypeText!!.text = "Rider"
                    driveTypeMessage = "This trip was logged as Rider mode. " + buddyData!!.name +
                            " can update it in their app if needed."
                    driverTypeImage!!.setImageResource(R.drawable.ic_passenger_type)
                    driveTypeTitle = "Rider Mode"
                } else {
                    driverTypeText!!.text = "Driver"
                    driveTypeMessage = "This trip was logged as Driver mode. " + buddyData!!.name +
                            " can update it in their app if needed."
                    driverTypeImage!!.setImageResource(R.drawable.ic_driver_type)
                    driveTypeTitle = "Driver Mode"
                }
                driverTypeLayout!!.setOnClickListener(ItemClickListener(this, driveTypeTitle, driveTypeMessage, 0))
                val endAddress: String
                val hasEndAddress: Boolean
                if (!endData.locationType.isEmpty()) {
                    endAddress = AppUtils.formatLocationName(endData.locationName)
                    hasEndAddress = true
                } else {
                    val startEndLocationAddress = endData.startEndLocationAddress
                    if (startEndLocationAddress == null || startEndLocationAddress.isEmpty()) {
                        hasEndAddress = false
                        endAddress = ""
                    } else {
                        endAddress = endData.startEndLocationAddress
                        hasEndAddress = true
                    }
                }
                // BufferType.SPANNABLE stores the text as a Spannable, so spans can be attached to
                // it later without setting it again.
                endLocationText!!.setText(endAddress, TextView.BufferType.SPANNABLE)
                if (!endData.startEndLocationLatitude.isEmpty() && !endData.startEndLocationLongitude.isEmpty() && hasEndAddress) {
                    endLocation = Location("EndLocation")
                    endLocation.latitude = endData.startEndLocationLatitude.toDouble()
                    endLocation.longitude = endData.startEndLocationLongitude.toDouble()
                    // The end location replaces any tag set earlier, so the direction button
                    // targets the trip end.
                    directionImage!!.tag = endLocation
                    directionImage!!.visibility = View.VISIBLE
                }
                endDateText!!.text = AppUtils.formatTime(endData.createdAt)
                // The score area starts hidden on each bind; the viewState branches below decide
                // what becomes visible again.
                driverLayout!!.visibility = View.INVISIBLE
                scoreInfoText!!.visibility = View.INVISIBLE
                noDriveScoreLayout!!.visibility = View.GONE
                val tripDistance = endData.tripDistance
                // The summary needs both distance and duration. When the unit pair's second value
                // is true the stored distance is shown as is, otherwise it goes through
                // AppUtils.convertDistance; either way the text reads distance, a space, the unit,
                // a bullet and the duration.
                if (tripDistance != null && !tripDistance.isEmpty()) {
                    val tripDuration = endData.tripDuration
                    if (tripDuration != null && !tripDuration.isEmpty()) {
                        tripDurationInfoLayout!!.visibility = View.VISIBLE
                        val unitPair = AppUtils.getUnitPair(DistanceStandardEnum.MI_KM)
                        if (unitPair.second as Boolean) {
                            tripSummaryText!!.text = StringBuilder().append(endData.tripDistance).append(" ")
                                .append(unitPair.first as String).append(" \u2022 ").append(endData.tripDuration)
                                .toString()
                        } else {
                            tripSummaryText!!.text = StringBuilder().append(AppUtils.convertDistance(endData.tripDistance))
                                .append(" ").append(unitPair.first as String).append(" \u2022 ")
                                .append(endData.tripDuration).toString()
                        }
                    }
                }
                userTypeImage!!.visibility = View.GONE
                // Restricted view: the top-speed number, unit and under label give way to a lock
                // icon, and the report and direction buttons are hidden even if they were made
                // visible above.
                if (viewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                    underText!!.visibility = View.GONE
                    topSpeedText!!.visibility = View.GONE
                    unitText!!.visibility = View.GONE
                    topSpeedLockImage!!.visibility = View.VISIBLE
                    reportIssueLayout!!.visibility = View.GONE
                    directionImage!!.visibility = View.GONE
                } else {
                    underText!!.visibility = View.VISIBLE
                    topSpeedText!!.visibility = View.VISIBLE
                    unitText!!.visibility = View.VISIBLE
                    if (endData.isDriveScorePermission == "1") {
                        reportIssueLayout!!.visibility = View.VISIBLE
                    } else {
                        reportIssueLayout!!.visibility = View.GONE
                    }
                    directionImage!!.visibility = View.VISIBLE
                    // Worked example: topSpeed '67.6' rounds to 68, and with no base speed limit
                    // the limit defaults to 23. When the unit pair's second value is false both
                    // values go through AppUtils.convertSpeed. A top speed at or above the limit,
                    // such as 68 against 23, is shown without the under label; a lower one, such
                    // as 20 against 23, shows the under string and the number 23.
                    val topSpeed = endData.topSpeed
                    if (topSpeed != null && !topSpeed.isEmpty()) {
                        val speedUnitPair = AppUtils.getUnitPair(DistanceStandardEnum.MPH_KPH)
                        unitText!!.text = speedUnitPair.first as CharSequence
                        var topSpeedValue = Math.round(endData.topSpeed.toFloat()).toString().toInt()
                        val baseSpeedLimit = endData.baseSpeedLimit
                        var speedLimitValue: Int
                        if (baseSpeedLimit != null && !baseSpeedLimit.isEmpty()) {
                            speedLimitValue = Math.round(endData.baseSpeedLimit.toFloat()).toString().toInt()
                        } else {
                            speedLimitValue = 23
                        }
                        if (!(speedUnitPair.second as Boolean)) {
                            speedLimitValue = AppUtils.convertSpeed(speedLimitValue)
                            topSpeedValue = AppUtils.convertSpeed(topSpeedValue)
                        }
                        if (topSpeedValue >= speedLimitValue) {
                            underText!!.text = ""
                            underText!!.visibility = View.GONE
                            topSpeedText!!.text = "" + topSpeedValue
                        } else {
                            underText!!.visibility = View.VISIBLE
                            underText!!.text = getString(R.string.str_under) + " "
                            topSpeedText!!.text = "" + speedLimitValue
                        }
                    }
                }
                // Full access chooses among three score states of the end entry: permission '0'
                // shows the denied or rider text; found '0' with permission '1' shows an
                // unavailable score with dashes and, for drivers, the call, screen and night
                // times; found '1' shows the score itself. Any other combination leaves the score
                // area hidden as set above.
                if (viewState == TripViewStateEnum.TRIP_FULL_ACCESS) {
                    if (endData.isDriveScorePermission == "0") {
                        driverLayout!!.visibility = View.VISIBLE
                        driverScoreFrame!!.visibility = View.GONE
                        driveScoreLayout!!.visibility = View.GONE
                        val tripRelatedInfo = endData.tripRelatedInfoClass
                        if (tripRelatedInfo != null && tripRelatedInfo.userType == "1") {
                            noDriveScoreText!!.text = "Rider: No Drive Score"
                            userTypeImage!!.visibility = View.VISIBLE
                        } else {
                            noDriveScoreText!!.text = "Drive Score access denied"
                        }
                    } else if (endData.isDriveScoreFound.equals("0", ignoreCase = true) && endData.isDriveScorePermission == "1") {
                        driverLayout!!.visibility = View.VISIBLE
                        driverScoreFrame!!.visibility = View.GONE
                        val tripRelatedInfo = endData.tripRelatedInfoClass
                        if (tripRelatedInfo != null && tripRelatedInfo.userType != "1") {
                            noDriveScoreText!!.text = "Drive Score unavailable"
                        } else {
                            noDriveScoreText!!.text = "Rider: No Drive Score"
                            userTypeImage!!.visibility = View.VISIBLE
                        }
                        phoneUsageText!!.text = "-"
                        speedingText!!.text = "-"
                        separatorImage!!.visibility = View.VISIBLE
                        driveScoreLayout!!.visibility = View.VISIBLE
                        val driverInfo = endData.tripRelatedInfoClass
                        // Call, screen-on and night times are shown only when App.isDriverType
                        // accepts the user type.
                        if (driverInfo != null && App.isDriverType(driverInfo.userType)) {
                            callTimeText!!.text = endData.tripRelatedInfoClass.callTime
                            screenOnTimeText!!.text = endData.tripRelatedInfoClass.screenOn
                            nightTimeText!!.text = endData.tripRelatedInfoClass.nightTime
                            noDriveScoreLayout!!.visibility = View.VISIBLE
                        }
                    } else if (endData.isDriveScoreFound.equals("1", ignoreCase = true)) {
                        // AppUtils.getDriveScoreStatus turns the detail object and the distance
                        // into a score value and a progress colour; a score of 0 leaves the whole
                        // score area hidden.
                        val status = AppUtils.getDriveScoreStatus(endData.tripRelatedInfoClass, endData.tripDistance)
                        if (status.driveScoreValue != 0) {
                            driverScoreFrame!!.visibility = View.GONE
                            val tripRelatedInfo = endData.tripRelatedInfoClass
                            // A user type App.isDriverType rejects gets the rider text and a dash
                            // for phone usage; other cases show the numeric score and the timing
                            // row.
                            if (tripRelatedInfo != null && !App.isDriverType(tripRelatedInfo.userType)) {
                                userTypeImage!!.visibility = View.VISIBLE
                                noDriveScoreText!!.text = "Rider: No Drive Score"
                                phoneUsageText!!.text = "-"
                            } else {
                                val driverInfo = endData.tripRelatedInfoClass
                                if (driverInfo != null) {
                                    callTimeText!!.text = driverInfo.callTime
                                    screenOnTimeText!!.text = endData.tripRelatedInfoClass.screenOn
                                    nightTimeText!!.text = endData.tripRelatedInfoClass.nightTime
                                    noDriveScoreLayout!!.visibility = View.VISIBLE
                                }
                                driverScoreFrame!!.visibility = View.VISIBLE
                                // The score is stored as the cheer layout's tag. Example: 100
                                // gives Cheer with confetti, 97 gives Reflect with confetti, 80
                                // gives Reflect without confetti.
                                val scoreValue = status.driveScoreValue.toLong()
                                driveScoreCheerLayout!!.visibility = View.VISIBLE
                                driveScoreCheerLayout!!.tag = scoreValue
                                if (scoreValue >= 100L) {
                                    cheerReflectImage!!.isSelected = false
                                    driveScoreCheerText!!.text = "Cheer"
                                } else {
                                    cheerReflectImage!!.isSelected = true
                                    driveScoreCheerText!!.text = "Reflect"
                                }
                                if (scoreValue >= 95L) {
                                    val konfettiView = findViewById<KonfettiView>(R.id.konfettiView)
                                    driveScoreProgressBar!!.post(DispatchRunnable4(8, this, konfettiView))
                                }
                                // The score text, arc colour and animated arc all come from the
                                // same status; the phone-usage count is the number of
                                // unlockAtHighSpeeds entries, and the speeding count set below is
                                // the number of highSpeedList entries, so three entries show '3'.
                                scoreInfoText!!.text = "" + status.driveScoreValue
                                driveScoreProgressBar!!.setProgressBarColor(App.instance.getColor(status.progressColor))
                                driveScoreProgressBar!!.setPercentWithAnimation(status.driveScoreValue)
                                AppUtils.applyArcStyle(driveScoreProgressBar, 4)
                                scoreInfoText!!.visibility = View.VISIBLE
                                noDriveScoreText!!.text = "Drive Score"
                                phoneUsageText!!.text = "" + endData.tripRelatedInfoClass.unlockAtHighSpeeds.size
                            }
                            separatorImage!!.visibility = View.VISIBLE
                            driverLayout!!.visibility = View.VISIBLE
                            driveScoreLayout!!.visibility = View.VISIBLE
                            speedingText!!.text = "" + endData.tripRelatedInfoClass.highSpeedList.size
                        }
                    }
                } else {
                    // Outside full access, a paid buddy in partial access sees dashes and 'Drive
                    // Score Not Calculated'; everyone else sees lock icons over speeding and phone
                    // usage and, for drivers, a locked zero score arc.
                    val paidBuddy = buddyData
                    if (viewState == TripViewStateEnum.TRIP_PARTIAL_ACCESS && paidBuddy != null
                        && paidBuddy.isPaidUser == "1"
                    ) {
                        noDriveScoreLayout!!.visibility = View.GONE
                        separatorImage!!.visibility = View.VISIBLE
                        driverScoreFrame!!.visibility = View.GONE
                        driverLayout!!.visibility = View.VISIBLE
                        driveScoreLayout!!.visibility = View.VISIBLE
                        phoneUsageText!!.text = "-"
                        speedingText!!.text = "-"
                        val tripRelatedInfo = endData.tripRelatedInfoClass
                        if (tripRelatedInfo != null && tripRelatedInfo.userType == "1") {
                            noDriveScoreText!!.text = "Rider: No Drive Score"
                            userTypeImage!!.visibility = View.VISIBLE
                        } else {
                            noDriveScoreText!!.text = "Drive Score Not Calculated"
                            driveScoreCheerLayout!!.visibility = View.GONE
                        }
                    } else {
                        noDriveScoreLayout!!.visibility = View.GONE
                        separatorImage!!.visibility = View.VISIBLE
                        driverLayout!!.visibility = View.VISIBLE
                        driveScoreLayout!!.visibility = View.VISIBLE
                        speedingText!!.visibility = View.GONE
                        speedingLockImage!!.visibility = View.VISIBLE
                        phoneUsageText!!.visibility = View.GONE
                        phoneUsageLockImage!!.visibility = View.VISIBLE
                        scoreInfoText!!.visibility = View.GONE
                        driveScoreCheerLayout!!.visibility = View.GONE
                        val tripRelatedInfo = endData.tripRelatedInfoClass
                        if (tripRelatedInfo != null && tripRelatedInfo.userType == "1") {
                            noDriveScoreText!!.text = "Rider: No Drive Score"
                            userTypeImage!!.visibility = View.VISIBLE
                        } else {
                            driverScoreFrame!!.visibility = View.VISIBLE
                            driveScoreProgressBar!!.setPercentWithAnimation(0)
                            AppUtils.applyArcStyle(driveScoreProgressBar, 4)
                            noDriveScoreText!!.text = "Drive Score"
                            driveScoreLockImage!!.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                endLocationText!!.text = "Unknown"
                endDateText!!.text = ""
            }
            // Carousel and detail stripping follow viewState: full access hides the carousel;
            // partial and restricted views have their detail lists emptied below, and the carousel
            // is hidden again only for a paid buddy in partial access.
            if (viewState == TripViewStateEnum.TRIP_FULL_ACCESS) {
                carouselFrame!!.visibility = View.GONE
            } else if (viewState == TripViewStateEnum.TRIP_PARTIAL_ACCESS || viewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                val endTripData = getEndTripData()
                if (endTripData != null && endTripData.tripRelatedInfoClass != null) {
                    val tripRelatedInfo = endTripData.tripRelatedInfoClass
                    // For partial or restricted views the detail lists are cleared in the shared
                    // trip object itself, so the markers and speeding paths drawn later find
                    // nothing to draw; the next bind puts them back before it starts.
                    val savedUnlocks = ArrayList(tripRelatedInfo.unlockAtHighSpeeds)
                    val savedHighSpeeds = ArrayList(tripRelatedInfo.highSpeedList)
                    val savedSpeedPaths = ArrayList(tripRelatedInfo.speedPathList)
                    val savedTopSpeed = tripRelatedInfo.highSpeed
                    restoreTripDetail = {
                        tripRelatedInfo.unlockAtHighSpeeds.addAll(savedUnlocks)
                        tripRelatedInfo.highSpeedList.addAll(savedHighSpeeds)
                        tripRelatedInfo.speedPathList.addAll(savedSpeedPaths)
                        tripRelatedInfo.highSpeed = savedTopSpeed
                    }
                    tripRelatedInfo.unlockAtHighSpeeds.clear()
                    tripRelatedInfo.highSpeedList.clear()
                    tripRelatedInfo.speedPathList.clear()
                    if (viewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                        tripRelatedInfo.highSpeed = DriveScoreHighSpeed()
                    }
                }
                val paidBuddy = buddyData
                if (viewState == TripViewStateEnum.TRIP_PARTIAL_ACCESS && paidBuddy != null && paidBuddy.isPaidUser == "1") {
                    carouselFrame!!.visibility = View.GONE
                } else {
                    carouselFrame!!.visibility = View.VISIBLE
                    val transaction = supportFragmentManager.beginTransaction()
                    // The tag lookup keeps a rebind from adding a second carousel fragment;
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // state has been saved.
                    if (supportFragmentManager.findFragmentByTag(FragCarouselBottom::class.java.name) == null) {
                        val type = FragCarouselBottom.CarouselType.BUDDY_TRIP_DETAILS_SCREEN
                        val carouselBuddy = buddyData
                        val bottom = FragCarouselBottom()
                        bottom.carouselType = type
                        bottom.buddy = carouselBuddy
                        transaction.replace(R.id.frameCarousel, bottom, FragCarouselBottom::class.java.name)
                        transaction.commitAllowingStateLoss()
                    }
                    if (viewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                        endLocationText!!.text = getString(R.string.end_location)
                    }
                }
            }
            // Markers and camera depend on which ends have a location: both ends fit the map to
            // their bounds; a start alone gets its marker and a zoom-16 camera; an end alone gets
            // its marker and, when route detail exists, a start marker at the route's first point
            // plus the full drawing, otherwise a zoom-16 camera. With neither location no start or
            // end marker is added.
            if (startLocation != null && endLocation != null) {
                val boundsBuilder = LatLngBounds.Builder()
                val startLatLng = LatLng(startLocation.latitude, startLocation.longitude)
                boundsBuilder.include(startLatLng)
                val startOptions = MarkerOptions()
                val startData = getStartTripData()
                if (startData != null) {
                    val markerScore = MarkerDriveScore()
                    markerScore.latitude = startLatLng.latitude
                    markerScore.longitude = startLatLng.longitude
                    // time becomes local epoch milliseconds of createdAt; it keeps its default
                    // when createdAt is empty. The same rule is repeated for each start and end
                    // marker below.
                    if (!startData.createdAt.isEmpty()) {
                        markerScore.time = AppUtils.parseDate(
                            AppUtils.utcToLocal(startData.createdAt, "yyyy-MM-dd HH:mm:ss"),
                            "yyyy-MM-dd HH:mm:ss"
                        ).time
                    }
                    markerScore.snippetValue = MarkerEnum.getValue(MarkerEnum.START)
                    startOptions.snippet(App.gson.toJson(markerScore))
                }
                startOptions.position(startLatLng)
                startOptions.icon(MarkerIcons.fromResource(R.drawable.ic_start_drive))
                startOptions.anchor(0.5f, 0.5f)
                startOptions.flat(true)
                startMarker = googleMap!!.addMarker(startOptions)
                val endLatLng = LatLng(endLocation.latitude, endLocation.longitude)
                boundsBuilder.include(endLatLng)
                val endOptions = MarkerOptions()
                val endData = getEndTripData()
                if (endData != null) {
                    val markerScore = MarkerDriveScore()
                    markerScore.latitude = endLatLng.latitude
                    markerScore.longitude = endLatLng.longitude
                    if (endData.createdAt != "") {
                        markerScore.time = AppUtils.parseDate(
                            AppUtils.utcToLocal(endData.createdAt, "yyyy-MM-dd HH:mm:ss"),
                            "yyyy-MM-dd HH:mm:ss"
                        ).time
                    }
                    markerScore.snippetValue = MarkerEnum.getValue(MarkerEnum.END)
                    endOptions.snippet(App.gson.toJson(markerScore))
                }
                endOptions.position(endLatLng)
                endOptions.icon(MarkerIcons.fromResource(R.drawable.ic_end_drive))
                endOptions.anchor(0.5f, 0.5f)
                endOptions.flat(true)
                endMarker = googleMap!!.addMarker(endOptions)
                val endTripData = getEndTripData()
                // An end entry without a detail object has nothing further to draw, so only the
                // bounds are handed on in a posted runnable.
                if (endTripData != null && endTripData.tripRelatedInfoClass == null) {
                    Handler(Looper.getMainLooper()).post(DispatchRunnable4(9, this, boundsBuilder))
                } else {
                    drawTripMarkersAndPaths()
                    // Once laid out, the map is fitted to the drive and shown, then the tour (first visit) or the replay starts.
                    mapFrame!!.post(MapFitRunnable(BuddyScoreHolder(this), mapFrame!!.width, intArrayOf(Math.abs(mapLayout!!.height - mapFrame!!.height)), boundsBuilder, true))
                }
            } else if (startLocation != null) {
                val startLatLng = LatLng(startLocation.latitude, startLocation.longitude)
                val options = MarkerOptions()
                val startData = getStartTripData()
                if (startData != null) {
                    val markerScore = MarkerDriveScore()
                    markerScore.latitude = startLatLng.latitude
                    markerScore.longitude = startLatLng.longitude
                    if (startData.createdAt != "") {
                        markerScore.time = AppUtils.parseDate(
                            AppUtils.utcToLocal(startData.createdAt, "yyyy-MM-dd HH:mm:ss"),
                            "yyyy-MM-dd HH:mm:ss"
                        ).time
                    }
                    markerScore.snippetValue = MarkerEnum.getValue(MarkerEnum.START)
                    options.snippet(App.gson.toJson(markerScore))
                }
                options.position(startLatLng)
                options.icon(MarkerIcons.fromResource(R.drawable.ic_start_drive))
                options.anchor(0.5f, 0.5f)
                options.flat(true)
                startMarker = googleMap!!.addMarker(options)
                val position = CameraPosition(startLatLng, 16.0f, 0.0f, 0.0f)
                googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            } else if (endLocation != null) {
                val endLatLng = LatLng(endLocation.latitude, endLocation.longitude)
                val options = MarkerOptions()
                val endData = getEndTripData()
                if (endData != null) {
                    val markerScore = MarkerDriveScore()
                    markerScore.latitude = endLatLng.latitude
                    markerScore.longitude = endLatLng.longitude
                    if (!endData.createdAt.isEmpty()) {
                        markerScore.time = AppUtils.parseDate(
                            AppUtils.utcToLocal(endData.createdAt, "yyyy-MM-dd HH:mm:ss"),
                            "yyyy-MM-dd HH:mm:ss"
                        ).time
                    }
                    markerScore.snippetValue = MarkerEnum.getValue(MarkerEnum.END)
                    options.snippet(App.gson.toJson(markerScore))
                }
                options.position(endLatLng)
                options.icon(MarkerIcons.fromResource(R.drawable.ic_end_drive))
                options.anchor(0.5f, 0.5f)
                options.flat(true)
                endMarker = googleMap!!.addMarker(options)
                // The decoded path's first point stands in for the missing start location;
                // deviceType '0' selects PathDecoder and any other value AppUtils.decodePath, the
                // same rule used for the route.
                if (endData != null && endData.tripRelatedInfoClass != null) {
                    val tripPath = endData.tripRelatedInfoClass.tripPath
                    if (tripPath != null && !tripPath.isEmpty()) {
                        val pathPoints: List<LatLng> = if (endData.tripRelatedInfoClass.deviceType == "0") {
                            PathDecoder.decode(endData.tripRelatedInfoClass.tripPath)
                        } else {
                            AppUtils.decodePath(endData.tripRelatedInfoClass.tripPath)
                        }
                        if (!pathPoints.isEmpty()) {
                            val firstLatLng = LatLng(pathPoints[0].latitude, pathPoints[0].longitude)
                            val startOptions = MarkerOptions()
                            val markerScore = MarkerDriveScore()
                            markerScore.latitude = firstLatLng.latitude
                            markerScore.longitude = firstLatLng.longitude
                            markerScore.snippetValue = MarkerEnum.getValue(MarkerEnum.START)
                            startOptions.snippet(App.gson.toJson(markerScore))
                            startOptions.position(firstLatLng)
                            startOptions.icon(MarkerIcons.fromResource(R.drawable.ic_start_drive))
                            startOptions.anchor(0.5f, 0.5f)
                            startOptions.flat(true)
                            startMarker = googleMap!!.addMarker(startOptions)
                        }
                    }
                    drawTripMarkersAndPaths()
                } else {
                    val position = CameraPosition(endLatLng, 16.0f, 0.0f, 0.0f)
                    googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(position))
                }
            }
        }
        // Runs after all branches so saved place names and the restricted placeholders override
        // the labels set above.
        updateLocationLabels()
    }

    /**
     * Draws everything derived from the end entry's detail object. Found '0' with permission '1'
     * draws only a top-speed marker; found '1' draws phone-unlock markers for drivers, the
     * top-speed marker and one marker per high-speed point, then sorts both marker lists.
     * Independently of the score flags it sets the wifi, cellular and battery alerts and draws the
     * route, and with found '1' it overlays the speeding segments.
     */
    fun drawTripMarkersAndPaths() {
        val data = getEndTripData()
        if (data != null && (data.isDriveScoreFound == "0" && data.isDriveScorePermission == "1")
            && data.tripRelatedInfoClass != null
        ) {
            val tripInfo = data.tripRelatedInfoClass
            val highSpeed = tripInfo.highSpeed
            // A top speed of zero or less means no top-speed marker; the coordinate check below
            // also skips a point without a position.
            if (highSpeed.speed > 0.0f) {
                val latLng = LatLng(highSpeed.latitude.toDouble(), highSpeed.longitude.toDouble())
                val markerScore = MarkerDriveScore()
                markerScore.latitude = latLng.latitude
                val latitude = markerScore.latitude
                markerScore.longitude = latLng.longitude
                val longitude = markerScore.longitude
                markerScore.time = AppUtils.parseDate(
                    AppUtils.utcToLocal(tripInfo.highSpeed.time, "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"
                ).time
                markerScore.snippetValue = MarkerEnum.getValue(MarkerEnum.HIGH_SPEED)
                val topSpeedPoint = tripInfo.highSpeed
                markerScore.speed = topSpeedPoint.speed
                markerScore.allowSpeed = topSpeedPoint.allowSpeed
                markerScore.avgSpeed = topSpeedPoint.avgSpeed
                val snapRoadInfoClass = topSpeedPoint.snapRoadInfoClass
                if (snapRoadInfoClass != null) {
                    markerScore.snapRoadInfoClass = snapRoadInfoClass
                } else {
                    val snapRoadInfoClassIOS = topSpeedPoint.snapRoadInfoClassIOS
                    if (snapRoadInfoClassIOS != null) {
                        markerScore.snapRoadInfoClass = snapRoadInfoClassIOS
                    }
                }
                markerScore.osmNearbyInfoResponse = topSpeedPoint.osmNearbyInfoResponse
                markerScore.osmLocation = topSpeedPoint.osmLocation
                // Both coordinates must be non-zero: a point at 0.0 on either axis is treated as
                // having no position and gets no marker.
                if (latitude != 0.0 && longitude != 0.0) {
                    val options = MarkerOptions()
                    options.title("" + markerScore.speed + "")
                    options.snippet(App.gson.toJson(markerScore))
                    options.position(latLng)
                    options.icon(MarkerIcons.fromResource(R.drawable.ic_top_speed_marker))
                    options.anchor(0.6f, 0.6f)
                    options.flat(true)
                    val marker = googleMap!!.addMarker(options)
                    if (marker != null) {
                        marker.setTag(markerScore.snippetValue)
                    }
                    allMarkers.add(marker)
                    speedMarkers.add(marker)
                }
                // Replay is offered only with full access and at least one marker drawn.
                if (viewState == TripViewStateEnum.TRIP_FULL_ACCESS) {
                    replayLayout!!.visibility = if (allMarkers.isEmpty()) View.GONE else View.VISIBLE
                }
                googleMap!!.getUiSettings().isRotateGesturesEnabled()
            }
        } else if (data != null && data.isDriveScoreFound == "1") {
            val tripInfo = data.tripRelatedInfoClass
            if (tripInfo != null) {
                // Phone-unlock markers are drawn only for a user type App.isDriverType accepts;
                // each title is the event time in milliseconds.
                if (App.isDriverType(tripInfo.userType)) {
                    for (index in 0 until tripInfo.unlockAtHighSpeeds.size) {
                        val unlockSpeed = tripInfo.unlockAtHighSpeeds[index]
                        val latLng = LatLng(unlockSpeed.latitude.toDouble(), unlockSpeed.longitude.toDouble())
                        val markerScore = MarkerDriveScore()
                        markerScore.latitude = latLng.latitude
                        markerScore.longitude = latLng.longitude
                        markerScore.time = AppUtils.parseDate(
                            AppUtils.utcToLocal(unlockSpeed.time, "yyyy-MM-dd HH:mm:ss"),
                            "yyyy-MM-dd HH:mm:ss"
                        ).time
                        markerScore.snippetValue = MarkerEnum.getValue(MarkerEnum.PHONE_STATE)
                        markerScore.speed = unlockSpeed.speed
                        val snapRoadInfoClass = unlockSpeed.snapRoadInfoClass
                        if (snapRoadInfoClass != null) {
                            markerScore.snapRoadInfoClass = snapRoadInfoClass
                        } else {
                            val snapRoadInfoClassIOS = unlockSpeed.snapRoadInfoClassIOS
                            if (snapRoadInfoClassIOS != null) {
                                markerScore.snapRoadInfoClass = snapRoadInfoClassIOS
                            }
                        }
                        markerScore.osmNearbyInfoResponse = unlockSpeed.osmNearbyInfoResponse
                        markerScore.osmLocation = unlockSpeed.osmLocation
                        val options = MarkerOptions()
                        options.title("" + markerScore.time)
                        options.snippet(App.gson.toJson(markerScore))
                        options.position(latLng)
                        options.anchor(0.5f, 0.5f)
                        options.flat(true)
                        options.icon(MarkerIcons.fromResource(R.drawable.ic_phone_usage_marker))
                        val marker = googleMap!!.addMarker(options)
                        if (marker != null) {
                            marker.setTag(markerScore.snippetValue)
                        }
                        allMarkers.add(marker)
                        speedMarkers.add(marker)
                    }
                }
                val latLng = LatLng(
                    data.tripRelatedInfoClass.highSpeed.latitude.toDouble(),
                    tripInfo.highSpeed.longitude.toDouble()
                )
                val markerScore = MarkerDriveScore()
                markerScore.latitude = latLng.latitude
                val latitude = markerScore.latitude
                markerScore.longitude = latLng.longitude
                val longitude = markerScore.longitude
                // Here a null result from parseDate leaves time at 0 instead of failing.
                markerScore.time = AppUtils.parseDate(
                    AppUtils.utcToLocal(tripInfo.highSpeed.time, "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"
                )?.time ?: 0L
                markerScore.snippetValue = MarkerEnum.getValue(MarkerEnum.HIGH_SPEED)
                val highSpeed = tripInfo.highSpeed
                markerScore.speed = highSpeed.speed
                markerScore.allowSpeed = highSpeed.allowSpeed
                markerScore.avgSpeed = highSpeed.avgSpeed
                val snapRoadInfoClass = highSpeed.snapRoadInfoClass
                if (snapRoadInfoClass != null) {
                    markerScore.snapRoadInfoClass = snapRoadInfoClass
                } else {
                    val snapRoadInfoClassIOS = highSpeed.snapRoadInfoClassIOS
                    if (snapRoadInfoClassIOS != null) {
                        markerScore.snapRoadInfoClass = snapRoadInfoClassIOS
                    }
                }
                markerScore.osmNearbyInfoResponse = highSpeed.osmNearbyInfoResponse
                markerScore.osmLocation = highSpeed.osmLocation
                if (latitude != 0.0 && longitude != 0.0) {
                    val options = MarkerOptions()
                    options.title("" + markerScore.time)
                    options.snippet(App.gson.toJson(markerScore))
                    options.position(latLng)
                    options.icon(MarkerIcons.fromResource(R.drawable.ic_top_speed_marker))
                    options.anchor(0.6f, 0.6f)
                    options.flat(true)
                    val marker = googleMap!!.addMarker(options)
                    if (marker != null) {
                        marker.setTag(markerScore.snippetValue)
                    }
                    allMarkers.add(marker)
                    speedMarkers.add(marker)
                }
                // When explicit speeding paths exist, the speed markers get the invisible icon and
                // the drawn segments carry the visual; otherwise the markers use the visible
                // high-speed icon.
                val noSpeedPaths = tripInfo.speedPathList.isEmpty()
                for (index in 0 until tripInfo.highSpeedList.size) {
                    val highSpeedPoint = tripInfo.highSpeedList[index]
                    // A point whose invisible latitude and longitude are both non-zero is placed
                    // there instead of at its own coordinates; the invisible values are also
                    // copied into the snippet.
                    var pointLatLng = LatLng(highSpeedPoint.latitude.toDouble(), highSpeedPoint.longitude.toDouble())
                    val invisibleLatitude = highSpeedPoint.invisibleLatitude
                    if (invisibleLatitude != 0.0f) {
                        val invisibleLongitude = highSpeedPoint.invisibleLongitude
                        if (invisibleLongitude != 0.0f) {
                            pointLatLng = LatLng(invisibleLatitude.toDouble(), invisibleLongitude.toDouble())
                        }
                    }
                    val pointScore = MarkerDriveScore()
                    pointScore.latitude = pointLatLng.latitude
                    pointScore.longitude = pointLatLng.longitude
                    pointScore.invisibleLatitude = highSpeedPoint.invisibleLatitude.toDouble()
                    pointScore.invisibleLongitude = highSpeedPoint.invisibleLongitude.toDouble()
                    pointScore.time = AppUtils.parseDate(
                        AppUtils.utcToLocal(highSpeedPoint.time, "yyyy-MM-dd HH:mm:ss"),
                        "yyyy-MM-dd HH:mm:ss"
                    ).time
                    pointScore.snippetValue = MarkerEnum.getValue(MarkerEnum.SPEED)
                    pointScore.speed = highSpeedPoint.speed
                    pointScore.allowSpeed = highSpeedPoint.allowSpeed
                    pointScore.avgSpeed = highSpeedPoint.avgSpeed
                    val pointSnapRoadInfo = highSpeedPoint.snapRoadInfoClass
                    if (pointSnapRoadInfo != null) {
                        pointScore.snapRoadInfoClass = pointSnapRoadInfo
                    } else {
                        val snapRoadInfoClassIOS = highSpeedPoint.snapRoadInfoClassIOS
                        if (snapRoadInfoClassIOS != null) {
                            pointScore.snapRoadInfoClass = snapRoadInfoClassIOS
                        }
                    }
                    pointScore.osmNearbyInfoResponse = highSpeedPoint.osmNearbyInfoResponse
                    pointScore.osmLocation = highSpeedPoint.osmLocation
                    pointScore.speedingDuration = highSpeedPoint.speedingDuration
                    val options = MarkerOptions()
                    options.anchor(0.7f, 0.7f)
                    options.flat(true)
                    options.position(pointLatLng)
                    if (!noSpeedPaths) {
                        options.icon(MarkerIcons.fromResource(R.drawable.marker_invisible))
                    } else {
                        options.icon(MarkerIcons.fromResource(R.drawable.ic_high_speed_marker))
                    }
                    options.title("" + pointScore.time)
                    options.snippet(App.gson.toJson(pointScore))
                    val marker = googleMap!!.addMarker(options)
                    if (marker != null) {
                        marker.setTag(pointScore.snippetValue)
                    }
                    allMarkers.add(marker)
                    speedMarkers.add(marker)
                }
                // Sorting runs after every marker has been added, so both lists end in comparator
                // order regardless of insertion order.
                allMarkers.sortWith(MarkerComparator(0))
                speedMarkers.sortWith(MarkerComparator(1))
                if (viewState == TripViewStateEnum.TRIP_FULL_ACCESS) {
                    replayLayout!!.visibility = if (allMarkers.isEmpty()) View.GONE else View.VISIBLE
                }
                googleMap!!.getUiSettings().isRotateGesturesEnabled()
            }
        }
        if (data != null) {
            val tripInfo = data.tripRelatedInfoClass
            if (tripInfo != null) {
                // Only a status of exactly 1 hides the wifi alert; any other value shows it. The
                // cellular alert follows the same rule.
                if (tripInfo.wifiStatus == 1) {
                    wifiAlertImage!!.visibility = View.GONE
                } else {
                    wifiAlertImage!!.visibility = View.VISIBLE
                }
                if (tripInfo.cellularStatus == 1) {
                    cellularAlertImage!!.visibility = View.GONE
                } else {
                    cellularAlertImage!!.visibility = View.VISIBLE
                }
                // isNumeric guards the toInt call. Example: '9' shows the low-battery alert, '10'
                // hides it, and an empty or non-numeric value hides it.
                if (AppUtils.isNumeric(tripInfo.tripEndBattery) && tripInfo.tripEndBattery.toInt() < 10) {
                    lowBatteryAlertImage!!.visibility = View.VISIBLE
                } else {
                    lowBatteryAlertImage!!.visibility = View.GONE
                }
                val tripPath = tripInfo.tripPath
                if (tripPath != null && !tripPath.isEmpty()) {
                    // Decoding runs only when isPathEstimated is false; deviceType '0' uses
                    // PathDecoder and any other value AppUtils.decodePath.
                    if (!tripInfo.isPathEstimated) {
                        tripPathPoints = ArrayList()
                        if (tripInfo.deviceType == "0") {
                            tripPathPoints = PathDecoder.decode(tripInfo.tripPath)
                        } else {
                            tripPathPoints = AppUtils.decodePath(tripInfo.tripPath)
                        }
                    }
                    if (!tripPathPoints.isEmpty()) {
                        // Two-colour drawing needs needPathEstimate '0' and a positive
                        // estimatePathSize; any other combination draws one path in path_color. A
                        // needPathEstimate of '1' also starts a background task with the detail
                        // object.
                        if (tripInfo.needPathEstimate == "0" && tripInfo.estimatePathSize > 0) {
                            drawEstimatedPath(tripInfo)
                        } else {
                            val options = PolylineOptions()
                            options.addAll(tripPathPoints)
                            options.color(ContextCompat.getColor(this, R.color.path_color))
                            options.width(Durations.PATH_WIDTH)
                            options.jointType(1)
                            // zIndex 1000 keeps the route below the speeding segments, which are
                            // drawn at 2000.
                            options.zIndex(1000.0f)
                            options.startCap(RoundCap())
                            options.endCap(RoundCap())
                            options.geodesic(true)
                            val polyline = googleMap!!.addPolyline(options)
                            val regularPath = PolyLineClass()
                            regularPath.polyLineEnum = PolyLineEnum.REGULAR_PATH
                            regularPath.polyline = polyline
                            polyLines.add(regularPath)
                        }
                        if (tripInfo.needPathEstimate == "1") {
                            CompletableFromTask(BackgroundAction(4, this, tripInfo), 0).runOn(BackgroundSchedulers.background).start()
                        }
                    }
                }
            }
        }
        if (data != null && data.isDriveScoreFound == "1") {
            val tripInfo = data.tripRelatedInfoClass
            if (tripInfo != null) {
                val tripVersion = tripInfo.tripVersion
                val speedingPaths = ArrayList<SpeedingPathClass?>()
                // Trip version '1' reads each speeding segment from its high-speed point; other
                // versions take the separate speedPathList. Both feed the same list of encoded
                // segments.
                if (tripVersion == "1") {
                    val highSpeedList = tripInfo.highSpeedList
                    if (highSpeedList != null && !highSpeedList.isEmpty()) {
                        for (index in 0 until tripInfo.highSpeedList.size) {
                            val speedingPath = SpeedingPathClass()
                            speedingPath.speedPath = tripInfo.highSpeedList[index].speedPath
                            speedingPaths.add(speedingPath)
                        }
                    }
                } else {
                    val speedPathList = tripInfo.speedPathList
                    if (speedPathList != null && !speedPathList.isEmpty()) {
                        speedingPaths.addAll(tripInfo.speedPathList)
                    }
                }
                for (index in 0 until speedingPaths.size) {
                    val speedingPath = speedingPaths[index]
                    if (speedingPath != null) {
                        // Each segment is decoded with the same device rule as the route and drawn
                        // in the watch-out colour with the speeding width.
                        val pathPoints = if (tripInfo.deviceType == "0") {
                            PathDecoder.decode(speedingPath.speedPath)
                        } else {
                            AppUtils.decodePath(speedingPath.speedPath)
                        }
                        val options = PolylineOptions()
                        options.addAll(pathPoints)
                        options.startCap(RoundCap())
                        options.color(ContextCompat.getColor(this, R.color.watch_out_bg))
                        options.width(Durations.SPEEDING_PATH_WIDTH)
                        options.jointType(1)
                        options.geodesic(true)
                        options.startCap(RoundCap())
                        options.endCap(RoundCap())
                        options.zIndex(2000.0f)
                        val polyline = googleMap!!.addPolyline(options)
                        val speedingPolyLine = PolyLineClass()
                        speedingPolyLine.polyLineEnum = PolyLineEnum.SPEEDING_PATH
                        speedingPolyLine.polyline = polyline
                        polyLines.add(speedingPolyLine)
                    }
                }
            }
        }
    }

    /**
     * Single entry point for replay state. Not paused: marks the button selected and schedules
     * replayRunnable after delayMillis. Paused: drops replayMarker, unselects the button and
     * rewinds replayIndex to 0 unless the pause comes from an orientation change, as onPause
     * reports, so a rotation keeps the position.
     */
    fun setPlayPauseState(delayMillis: Int, isPaused: Boolean, isOrientationChanged: Boolean) {
        // Removing first keeps a step already scheduled from running next to the new one or after
        // a pause.
        replayHandler.removeCallbacks(replayRunnable)

        if (!isPaused) {
            playPauseImage!!.isSelected = true
            replayHandler.postDelayed(replayRunnable, delayMillis.toLong())
            return
        }
        replayMarker = null
        playPauseImage!!.isSelected = false
        if (!isOrientationChanged) {
            replayIndex = 0
        }
    }

    /**
     * Finds the type 34 entry with indexOf and, as a side effect, rewrites a userType of '2' to
     * '1' in that shared entry, so callers see '1' for both values. Returns null when there is no
     * such entry; pastTrip must be non-null.
     */
    fun getEndTripData(): NotificationTripData? {
        val search = NotificationTripData()
        search.type = "34"
        search.isCheckNotificationType = true
        val index = pastTrip!!.tripNotificationDataList.indexOf(search)
        if (index != -1) {
            val item = pastTrip!!.tripNotificationDataList[index]
            if (item != null) {
                val tripRelatedInfo = item.tripRelatedInfoClass
                if (tripRelatedInfo != null && tripRelatedInfo.userType == "2") {
                    item.tripRelatedInfoClass.userType = "1"
                }
            }
            return pastTrip!!.tripNotificationDataList[index]
        }
        return null
    }

    /**
     * Same lookup for type 33, without any rewrite; returns the matching entry or null.
     */
    fun getStartTripData(): NotificationTripData? {
        val search = NotificationTripData()
        search.type = "33"
        search.isCheckNotificationType = true
        val index = pastTrip!!.tripNotificationDataList.indexOf(search)
        return if (index != -1) {
            pastTrip!!.tripNotificationDataList[index]
        } else {
            null
        }
    }

    /**
     * Opens the dashboard on the family screen with the given action and buddy id. With CLEAR_TOP
     * and SINGLE_TOP an existing dashboard instance receives the intent after the activities above
     * it finish, instead of a new one being stacked. pushType is emptied so showFirstAlertDialog
     * no longer reacts to the push.
     */
    fun openDashboardFromPush(actionType: String) {
        pushType = ""
        val b = Bundle()
        b.putString(
            "push_info_type",
            CleverTapConstant.PushNotificationEnum.NotificationType.FAMILY_SCREEN.message
        )
        b.putString("push_action_type", actionType)
        b.putString("userBuddyId", buddyData!!.userBuddyId)
        val i = Intent(this, ActDashboard::class.java)
        i.putExtras(b)
        i.putExtra("notification_from_ct", true)
        i.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(i)
    }

    /**
     * Builds a membership dialog tagged with this screen and the lock-icon source; the buddy id is
     * set only when non-empty, and handleBuddyPlan receives buddyData, which must be non-null
     * here.
     */
    fun showMembershipDialog() {
        val membershipDialogClass = DialogMemberShipClass()
        membershipDialogClass.screenSourceEnum =
            CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.BUDDY_TRIP_DETAIL_SCREEN
        membershipDialogClass.actionSource =
            CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.message

        if (!buddyData?.userBuddyId.isNullOrEmpty()) {
            membershipDialogClass.buddyIdentity = buddyData!!.userBuddyId
        }
        handleBuddyPlan(buddyData!!, membershipDialogClass)
    }

    /**
     * Final pass over the start and end labels. The restricted view replaces both with
     * placeholders and removes the add-place links. Otherwise an entry with coordinates but no
     * locationType shows its saved place name or, when none is saved, an add-place link whose
     * listener gets the entry and 0 for start or 1 for end.
     */
    fun updateLocationLabels() {
        if (viewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {

            startAddPlacesText!!.visibility = View.GONE
            startAddPlacesText!!.setOnClickListener(null)

            endAddPlacesText!!.visibility = View.GONE
            endAddPlacesText!!.setOnClickListener(null)

            startLocationText!!.text = getString(R.string.start_location)
            endLocationText!!.text = getString(R.string.end_location)

        } else {

            val startInfo = getStartTripData()
            startAddPlacesText!!.visibility = View.GONE
            startAddPlacesText!!.setOnClickListener(null)

            if (startInfo != null && startInfo.locationType.isEmpty()
                && startInfo.startEndLocationLatitude.isNotEmpty() && startInfo.startEndLocationLongitude.isNotEmpty()
            ) {
                val savedPlace = AppUtils.getSavedPlace(
                    LatLng(
                        startInfo.startEndLocationLatitude.toDouble(),
                        startInfo.startEndLocationLongitude.toDouble()
                    )
                )
                // getSavedPlace returns a pair whose second value is the saved name; an empty name
                // means nothing is saved for that point.
                if (!(savedPlace.second as String).isEmpty()) {
                    startLocationText!!.text = savedPlace.second as CharSequence
                } else {
                    startAddPlacesText!!.visibility = View.VISIBLE
                    startAddPlacesText!!.setOnClickListener(AddPlacesClickListener(this, startInfo, 0))
                }
            }

            val endInfo = getEndTripData()
            endAddPlacesText!!.visibility = View.GONE
            endAddPlacesText!!.setOnClickListener(null)

            if (endInfo != null && endInfo.locationType.isEmpty()
                && endInfo.startEndLocationLatitude.isNotEmpty() && endInfo.startEndLocationLongitude.isNotEmpty()
            ) {
                val savedPlace = AppUtils.getSavedPlace(
                    LatLng(
                        endInfo.startEndLocationLatitude.toDouble(),
                        endInfo.startEndLocationLongitude.toDouble()
                    )
                )
                if (!(savedPlace.second as String).isEmpty()) {
                    endLocationText!!.text = savedPlace.second as CharSequence
                } else {
                    endAddPlacesText!!.visibility = View.VISIBLE
                    endAddPlacesText!!.setOnClickListener(AddPlacesClickListener(this, endInfo, 1))
                }
                // With an end entry but no start entry, the route's first point takes the start's
                // place: a saved name there is shown and ends the method, otherwise
                // AppUtils.fetchAddress fills startLocationText. This runs only inside the
                // end-entry condition above.
                if (startInfo == null) {
                    startAddPlacesText!!.visibility = View.GONE
                    startAddPlacesText!!.setOnClickListener(null)
                    val tripRelatedInfo = endInfo.tripRelatedInfoClass
                    if (tripRelatedInfo != null) {
                        val tripPath = tripRelatedInfo.tripPath
                        if (tripPath != null && !tripPath.isEmpty()) {
                            val pathPoints: List<LatLng> = if (endInfo.tripRelatedInfoClass.deviceType == "0") {
                                PathDecoder.decode(endInfo.tripRelatedInfoClass.tripPath)
                            } else {
                                AppUtils.decodePath(endInfo.tripRelatedInfoClass.tripPath)
                            }
                            if (!pathPoints.isEmpty()) {
                                val firstPoint = pathPoints[0]
                                val firstPlace = AppUtils.getSavedPlace(firstPoint)
                                if (!(firstPlace.second as String).isEmpty()) {
                                    startLocationText!!.text = firstPlace.second as CharSequence
                                    return
                                }
                                AppUtils.fetchAddress(startLocationText, firstPoint)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the map type in line with the app setting: a fixed type is applied only when it
     * differs, while the automatic setting switches by zoom. Nothing happens before onMapReady,
     * and a ChangeMapType event is posted only when a subscriber exists.
     */
    fun syncMapType() {
        if (googleMap != null) {
            if (App.getMapType() != Durations.AUTO_MAP_TYPE) {
                val currentType = googleMap!!.getMapType()
                if (currentType != App.getMapType()) {
                    googleMap!!.setMapType(App.getMapType())
                }
            } else {
                // Zoomed-in views use the hybrid map, wider views the normal map
                val position = googleMap!!.getCameraPosition()
                Objects.toString(position)
                // The position's zoom decides the map type: 16 or more selects the hybrid map, anything
                // less the normal map.
                if (position.zoom >= 16.0) {
                    if (googleMap!!.getMapType() != GoogleMap.MAP_TYPE_HYBRID) {
                        googleMap!!.setMapType(GoogleMap.MAP_TYPE_HYBRID)
                    }
                } else if (googleMap!!.getMapType() != GoogleMap.MAP_TYPE_NORMAL) {
                    googleMap!!.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                }
            }
            if (EventBusHelper.hasSubscriber(ChangeMapType::class.java)) {
                EventBusHelper.post(ChangeMapType())
            }
        }
    }

    /**
     * Logs the cheer tap and opens the message sheet. The 100 threshold matches the label in
     * bindTripData: 100 is tracked as cheer, 99 as reflect. pastTrip must be non-null.
     */
    fun showCheerDialog(score: Long) {
        val cheerMap = HashMap<String, String>()
        cheerMap["source"] = CleverTapConstant.BuddyModule.CheerMessageSource.PAST_TRIP.message
        cheerMap["buddy_identity"] = pastTrip!!.userBuddyId
        cheerMap["trip_id"] = pastTrip!!.UUID
        cheerMap["type"] = (if (score >= 100L) CleverTapConstant.BuddyModule.CheerTypeEnum.CHEER
        else CleverTapConstant.BuddyModule.CheerTypeEnum.REFLECT).message
        // Lazily creates the shared tracker under the class lock so concurrent callers end up with
        // one instance; dispatch and onCreate repeat the same block.
        val tracker = synchronized(AnalyticsTracker::class.java) {
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            AnalyticsTracker.instance
        }
        tracker.track(
            CleverTapConstant.CleverTapModule.BUDDIES,
            cheerMap,
            CleverTapConstant.BuddyModule.BuddyEvents.CHEER_BUTTON_TAPPED
        )
        CheerMessageSheet("0", score, TransportContextWriter(this, score)).show(supportFragmentManager, CheerMessageSheet::class.java.name)
    }

    /**
     * Splits tripPathPoints at estimatePathSize: the first part in the estimated colour, the rest
     * in path_color. Example with 12 points and size 5: subList(0, 5) draws points 0 to 4 and
     * subList(4, 12) draws points 4 to 11, sharing point 4. The caller only calls it with a
     * positive size; a size above the point count makes subList throw IndexOutOfBoundsException.
     */
    fun drawEstimatedPath(tric: TripRelatedInfoClass) {
        val options = PolylineOptions()
        options.addAll(tripPathPoints.subList(0, tric.estimatePathSize))
        options.color(ContextCompat.getColor(this, R.color.estimated_path_new_color))
        options.width(Durations.PATH_WIDTH)
        // The width read back here is reused for the remaining part so both halves match.
        val width = options.width
        options.jointType(1)
        options.zIndex(1000.0f)
        options.geodesic(true)
        options.startCap(RoundCap())
        val estimatedPolyline = googleMap!!.addPolyline(options)
        val estimatedPath = PolyLineClass()
        estimatedPath.polyLineEnum = PolyLineEnum.ESTIMATE_PATH
        estimatedPath.polyline = estimatedPolyline
        polyLines.add(estimatedPath)
        // The remaining path starts at the last estimated point so both lines connect
        val remainingOptions = PolylineOptions()
        val points = tripPathPoints
        remainingOptions.addAll(points.subList(tric.estimatePathSize - 1, points.size))
        remainingOptions.color(ContextCompat.getColor(this, R.color.path_color))
        remainingOptions.width(width)
        remainingOptions.jointType(1)
        remainingOptions.zIndex(1000.0f)
        remainingOptions.endCap(RoundCap())
        remainingOptions.geodesic(true)
        val remainingPolyline = googleMap!!.addPolyline(remainingOptions)
        val regularPath = PolyLineClass()
        regularPath.polyLineEnum = PolyLineEnum.REGULAR_PATH
        regularPath.polyline = remainingPolyline
        polyLines.add(regularPath)
    }

    /**
     * Shows at most one first-alert dialog per kind. Push type '73' handles the phone-usage
     * dialog, any other non-empty type the speeding dialog; each sets its preference flag after
     * the check whether or not the dialog was shown, so it never appears twice. A null or empty
     * pushType does nothing.
     */
    fun showFirstAlertDialog() {
        val type = pushType
        if (type != null && !type.isEmpty()) {
            if (pushType.equals("73", ignoreCase = true)) {
                if (!Prefs.getBoolean("IS_PHONE_USAGE_DIALOG_SHOWN", false)) {
                    val builder = AlertDialogBuilder(this)
                    builder.title = "First Instant Phone Use Alert\u2014How Was It??"
                    builder.setMessage("Get notified early to act. Disable it or keep it enabled in settings.")
                    builder.cancelable = false
                    builder.cancelOnTouchOutside = false
                    builder.positiveText = "OK"
                    builder.positiveListener = ScoreCallback(this, 10)
                    builder.negativeListener = DismissCallback(7)
                    builder.show()
                }
                Prefs.putBoolean("IS_PHONE_USAGE_DIALOG_SHOWN", true)
                return
            }
            if (!Prefs.getBoolean("IS_SPEEDING_DIALOG_SHOWN", false)) {
                val builder = AlertDialogBuilder(this)
                builder.title = "First Instant Speed Alert\u2014How Was It?"
                builder.setMessage("Get notified early to act. Customize the speed limit or disable the alert.")
                builder.cancelable = false
                builder.cancelOnTouchOutside = false
                builder.positiveText = "OK"
                builder.positiveListener = ScoreCallback(this, 8)
                builder.negativeListener = DismissCallback(6)
                builder.show()
            }
            Prefs.putBoolean("IS_SPEEDING_DIALOG_SHOWN", true)
        }
    }

    /**
     * Logs the exit event with an empty property map, then closes the screen.
     */
    final override fun dispatch() {
        val tracker = synchronized(AnalyticsTracker::class.java) {
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            AnalyticsTracker.instance
        }
        tracker.track(
            CleverTapConstant.CleverTapModule.BUDDIES,
            HashMap<String, String>(),
            CleverTapConstant.BuddyModule.BuddyEvents.BUDDY_DRIVES_ALERTS_EXIT
        )
        finish()
    }

    /**
     * Stores the map before anything binds, registers the camera-idle callback, aligns the map
     * type and posts a follow-up 200 ms later on the main looper.
     */
    final override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.getUiSettings().isRotateGesturesEnabled()
        this.googleMap!!.setOnCameraIdleListener(ScoreCallback(this, 0))
        syncMapType()

        Handler(Looper.getMainLooper()).postDelayed(ScoreRunnable(this, 2), 200L)
    }

    /**
     * Reads the extras, logs entry, binds every view field and hides most areas until bindTripData
     * decides what to show; map setup is posted 100 ms later. Without a 'pastTripNotification'
     * extra pastTrip stays null and no entry event is logged.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_buddy_drive_score)

        if (intent.hasExtra("pastTripNotification")) {
            pastTrip = intent.getSerializableExtra("pastTripNotification") as PastTripNotificationClass?

            if (intent.hasExtra("getBuddyData")) {
                buddyData = intent.getSerializableExtra("getBuddyData") as GetBuddyData?
                viewState = AppUtils.getTripViewState(pastTrip, buddyData)
            }

            if (intent.hasExtra("pushData")) {
                pushNavigation = intent.getSerializableExtra("pushData") as PushNavigationClass?
                if (pushNavigation != null) {
                    pushType = pushNavigation!!.type
                }
            }

            val startTripSearch = NotificationTripData()
            startTripSearch.type = "33"
            startTripSearch.isCheckNotificationType = true
            // Only presence matters here: with neither a start nor an end entry the visit is
            // logged as a check-in, otherwise as a past trip.
            val startTripIndex = pastTrip!!.tripNotificationDataList.lastIndexOf(startTripSearch)

            val endTripSearch = NotificationTripData()
            endTripSearch.type = "34"
            endTripSearch.isCheckNotificationType = true
            val endTripIndex = pastTrip!!.tripNotificationDataList.indexOf(endTripSearch)

            var source = CleverTapConstant.BuddyModule.PastTabAlertsType.PAST_TRIP
            if (startTripIndex == -1 && endTripIndex == -1) {
                source = CleverTapConstant.BuddyModule.PastTabAlertsType.CHECK_IN
            }
            val enterMap = HashMap<String, String>()
            enterMap["buddy_identity"] = pastTrip!!.userBuddyId
            enterMap["trip_id"] = pastTrip!!.UUID
            enterMap["source"] = source.message
            val tracker = synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
                AnalyticsTracker.instance
            }
            tracker.track(
                CleverTapConstant.CleverTapModule.BUDDIES,
                enterMap,
                CleverTapConstant.BuddyModule.BuddyEvents.BUDDY_DRIVES_ALERTS_ENTERED
            )
        }

        // Initialize ImageViews
        tripEditedImage = findViewById(R.id.imgTripEdited)
        tripEditedImage!!.setVisibility(View.GONE)

        // Initialize Carousel and TextViews
        carouselFrame = findViewById(R.id.frameCarousel)
        carouselFrame!!.setVisibility(View.GONE)

        dateText = findViewById(R.id.txtDate)
        dateText!!.text = ""

        bottomViewExtra = findViewById(R.id.hzBottomViewExtra)
        bottomViewExtra!!.visibility = View.GONE

        noDataImage = findViewById(R.id.imgNoDataView)
        noDataImage!!.visibility = View.GONE

        mapFrame = findViewById(R.id.frameMap)
        AppUtils.setupMapFrame(mapFrame)

        userTypeImage = findViewById(R.id.imgUserType)
        userTypeImage!!.visibility = View.GONE

        endAddPlacesText = findViewById(R.id.txtEndAddPlaces)
        endAddPlacesText!!.visibility = View.GONE

        startAddPlacesText = findViewById(R.id.txtStartAddPlaces)
        startAddPlacesText!!.visibility = View.GONE

        // Initialize Other ImageViews
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(ScoreClickListener(this, 1))

        driveScoreCheerLayout = findViewById(R.id.lnrDriveScoreCheer)
        driveScoreCheerLayout!!.setOnClickListener(BuddyDriveScoreClickListener(this, 0))

        cheerReflectImage = findViewById(R.id.imgCheerReflect)
        driveScoreCheerText = findViewById(R.id.txtDriveScoreCheer)
        driveScoreCheerLayout!!.visibility = View.GONE

        reportIssueLayout = findViewById(R.id.lnrReportIssue)
        reportIssueLayout!!.setOnClickListener(ScoreClickListener(this, 2))

        wifiAlertImage = findViewById(R.id.imgWifiAlertTrip)
        cellularAlertImage = findViewById(R.id.imgCellularAlertTrip)
        lowBatteryAlertImage = findViewById(R.id.imgLowBatteryAlertTrip)

        cellularAlertImage!!.setOnClickListener(ScoreClickListener(this, 3))
        wifiAlertImage!!.setOnClickListener(ScoreClickListener(this, 4))
        lowBatteryAlertImage!!.setOnClickListener(ScoreClickListener(this, 5))

        spotlightIntroView = findViewById(R.id.viewSpotlightIntro)

        screenOnTimeLayout = findViewById(R.id.lnrScreenOnTime)
        callsLayout = findViewById(R.id.lnrCalls)
        nightTimeLayout = findViewById(R.id.lnrNightTime)

        infoImage = findViewById(R.id.imgInfo)
        infoImage!!.setOnClickListener(BuddyDriveScoreClickListener(this, 1))

        titleText = findViewById(R.id.txtTitle)
        titleText!!.text = ""

        driveScoreLayout = findViewById(R.id.lnrDriveScore)
        driveScoreLayout!!.visibility = View.GONE

        separatorImage = findViewById(R.id.imgSepBottomSheet)
        separatorImage!!.visibility = View.GONE

        tripDurationInfoLayout = findViewById(R.id.lnrTripEndDurationMileInfo)
        tripDurationInfoLayout!!.visibility = View.GONE

        bottomFullViewLayout = findViewById(R.id.lnrBottomFullView)

        tripInfoLayout = findViewById(R.id.lnrTripInfo)
        tripInfoLayout!!.visibility = View.GONE

        checkInInfoLayout = findViewById(R.id.lnrTripCheckInInfo)
        checkInInfoLayout!!.visibility = View.GONE

        checkInLocationText = findViewById(R.id.txtCheckInLocation)
        checkInDateText = findViewById(R.id.txtCheckInDate)

        endLocationText = findViewById(R.id.txtEndLocation)
        endLocationText!!.text = ""

        endDateText = findViewById(R.id.txtEndDate)
        endDateText!!.text = ""

        startLocationText = findViewById(R.id.txtStartLocation)
        startLocationText!!.text = ""

        startDateText = findViewById(R.id.txtStartDate)
        startDateText!!.text = ""

        driverLayout = findViewById(R.id.lnrDriver)
        // INVISIBLE rather than GONE keeps the driver row's and score text's space reserved, the
        // same state bindTripData resets them to.
        driverLayout!!.visibility = View.INVISIBLE

        scoreInfoText = findViewById(R.id.txtScoreInfo)
        scoreInfoText!!.visibility = View.INVISIBLE

        speedingLockImage = findViewById(R.id.imgLockSpeeding)
        speedingLockImage!!.visibility = View.GONE

        phoneUsageLockImage = findViewById(R.id.imgLockPhoneUsage)
        phoneUsageLockImage!!.visibility = View.GONE

        topSpeedLockImage = findViewById(R.id.imgLockTopSpeed)
        topSpeedLockImage!!.visibility = View.GONE

        driveScoreLockImage = findViewById(R.id.imgLockDriveScoreBuddy)
        topSpeedLockImage!!.visibility = View.GONE

        speedingText = findViewById(R.id.txtSpeeding)
        speedingText!!.text = "0"

        phoneUsageText = findViewById(R.id.txtPhoneUsage)
        phoneUsageText!!.text = "0"

        underText = findViewById(R.id.txtUnder)

        topSpeedText = findViewById(R.id.txtTopSpeed)

        unitText = findViewById(R.id.txtMilesPerHour)

        tripSummaryText = findViewById(R.id.txtCarNameDistanceDuration)

        horizontalScroll = findViewById(R.id.nestedScrollingView)

        directionImage = findViewById(R.id.imgDirection)
        directionImage!!.visibility = View.GONE
        directionImage!!.setOnClickListener(ScoreClickListener(this, 6))

        findViewById<ImageView>(R.id.imgMapSelection).setOnClickListener(mapSelectionListener)

        mapLayout = findViewById(R.id.lnrMapView)
        // INVISIBLE keeps mapLayout measured, which matters because the map fit after binding
        // compares the heights of mapLayout and mapFrame.
        mapLayout!!.visibility = View.INVISIBLE

        bottomSheetLayout = findViewById(R.id.lnrBottomSheet)

        driveScoreProgressBar = findViewById(R.id.driveScoreProgress)

        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null) {
            // The no-argument Handler binds to the calling thread's looper, which in onCreate is
            // the main thread.
            Handler().postDelayed(ScoreRunnable(this, 1), 100L)
        }

        tripInfoLayout = findViewById(R.id.lnrTripInfo)

        noDriveScoreLayout = findViewById(R.id.lnrNoDriveScoreView)
        noDriveScoreLayout!!.visibility = View.GONE

        driverScoreFrame = findViewById(R.id.frmDriverScore)
        driverScoreFrame!!.visibility = View.GONE

        noDriveScoreText = findViewById(R.id.txtDriveScoreNoDriveScore)

        screenOnTimeText = findViewById(R.id.txtScreenOnTime)
        screenOnTimeText!!.text = "0"

        callTimeText = findViewById(R.id.txtCallTime)
        callTimeText!!.text = "0"

        nightTimeText = findViewById(R.id.txtNightTime)
        nightTimeText!!.text = "0"

        topSpeedLayout = findViewById(R.id.lnrTopSpeed)
        topSpeedLayout!!.setOnClickListener(topSpeedClickListener)

        speedingLayout = findViewById(R.id.lnrSpeeding)
        speedingLayout!!.setOnClickListener(speedingClickListener)

        phoneUsageLayout = findViewById(R.id.lnrPhoneUsage)
        phoneUsageLayout!!.setOnClickListener(phoneUsageClickListener)

        playPauseImage = findViewById(R.id.imgPlayPause)

        replayLayout = findViewById(R.id.lnrReplay)

        val replayTextView = findViewById<TextView>(R.id.txtReplay)

        replayLayout!!.setOnClickListener(ScoreClickListener(this, 7))

        replayLayout!!.setVisibility(View.GONE)

        driverTypeText = findViewById(R.id.txtDriverTypeTop)

        driverTypeLayout = findViewById(R.id.lnrDriveTypeTop)

        driverTypeImage = findViewById(R.id.imgDriverTypeTop)

        // The send-message prompt appears only when launched from a push of type 73 or 74 for a
        // paid buddy whose main permission status is '2'; pushType holds the same type, so 73 gets
        // the phone-use wording and 74 the general one.
        if (pushNavigation != null && buddyData!!.isPaidUser.equals("1", ignoreCase = true)
            && buddyData!!.mainPermissionStatus.equals("2", ignoreCase = true)
            && (pushNavigation!!.type.equals("73", ignoreCase = true) || pushNavigation!!.type.equals(
                "74",
                ignoreCase = true
            ))
        ) {
            var msg = "Pick a quick message or type your own to remind " + buddyData!!.name + " to drive safely."
            val dialogTitle: String
            if (pushType.equals("73", ignoreCase = true)) {
                msg = "Pick a quick message or type your own to remind " + buddyData!!.name +
                        " to avoid phone use while driving."
                dialogTitle = "Phone Usage! Send Message?"
            } else {
                dialogTitle = "Send a message?"
            }
            val builder = AlertDialogBuilder(this)
            builder.title = dialogTitle
            builder.setMessage(msg)
            builder.cancelable = false
            builder.cancelOnTouchOutside = false
            builder.positiveText = "Yes"
            builder.negativeText = "No"
            builder.positiveListener = ScoreCallback(this, 1)
            builder.negativeListener = ScoreCallback(this, 2)
            builder.show()
        }
        // Clearing pushNavigation keeps the prompt from being considered again, while pushType
        // keeps the type for showFirstAlertDialog.
        pushNavigation = null
    }

    final override fun onPause() {
        super.onPause()
        // Pauses with the orientation flag set, so the replay stops without rewinding replayIndex.
        setPlayPauseState(0, true, true)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showSpotlightAndExpand(buddyActivity: ActBuddyDriveScore, updateDriverCount: Boolean, isOrientationChanged: Boolean) {
            val endTripData = buddyActivity.getEndTripData()
            if (endTripData != null) {
                val userType = endTripData.tripRelatedInfoClass?.userType
                // A missing detail object gives no user type, so no spotlight.
                if (App.isDriverType(userType) || userType == "1") {
                    if (App.getSpotlightType("IS_SHOWN_PAST_TRIP_SPOTLIGHT") != SpotLightTypes.NONE
                        && updateDriverCount
                    ) {
                        if (buddyActivity.replayLayout!!.visibility == View.VISIBLE && !buddyActivity.allMarkers.isEmpty()) {
                            CompletableFromTask(
                                ScoreCallback(buddyActivity, 9),
                                0
                            ).runOn(BackgroundSchedulers.background).start()
                            return
                        }
                    } else {
                        val tripUserType = endTripData.tripRelatedInfoClass.userType
                        BottomSheetBehavior.from(buddyActivity.bottomSheetLayout!!).setState(BottomSheetBehavior.STATE_EXPANDED)
                        Handler(Looper.getMainLooper()).postDelayed(
                            SwitchingRunnable(buddyActivity, tripUserType, isOrientationChanged, 0),
                            100L
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun resizeMapFragment(buddyActivity: ActBuddyDriveScore) {
            val mapFragment = buddyActivity.mapFragment
            if (mapFragment != null && mapFragment.view != null) {
                val rect = Rect()
                buddyActivity.bottomFullViewLayout!!.getGlobalVisibleRect(rect)

                val driveScoreHeight =
                    (rect.bottom - rect.top - AppUtils.dpToPx(15.0f, App.instance)).toInt()

                val whichLayout = AppUtils.getViewHeight(buddyActivity.mapFrame)
                val mapNewHeight = whichLayout - driveScoreHeight

                val currentFragment = buddyActivity.mapFragment
                if (currentFragment != null && currentFragment.view != null) {
                    val layoutParams = currentFragment.view!!.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = mapNewHeight
                    // Assigning the layout params back triggers a new layout pass with the changed
                    // height.
                    currentFragment.view!!.layoutParams = layoutParams
                    currentFragment.view!!.invalidate()
                }
            }
        }
    }
}

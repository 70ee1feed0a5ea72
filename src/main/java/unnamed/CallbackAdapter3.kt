/*
 * Acts as one callback object that many screens share: the integer mode in defaultValue2 picks
 * which branch of a callback runs, and defaultValue holds the activity, fragment, dialog, inflater
 * factory or breadcrumb handler that the branch casts to and drives. A caller builds an instance
 * with a target and a mode, then hands it to RxJava Singles or to location, permission, SOS,
 * contact and place-saving APIs. Each callback casts defaultValue to the type it expects, so
 * pairing a mode with the wrong target fails with a cast exception at callback time. The companion
 * holds a lazily built shared instance guarded by a lock, turns Bundles into JSON for breadcrumbs,
 * and converts ExoPlayer audio attributes for the platform. handleLaunchModel decides, from a
 * launch model's action and type, whether to start the background service, stop it, or pass the
 * event to the running one.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.ActOnBoardingSetupDone
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.setupwizard.ActSetupWizardDetails
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.sos.ActSosAlarmConnected
import com.bellezo.app.eventbus.messages.OpenDriveScreenFromLog
import com.bellezo.app.eventbus.messages.RefreshTripBaseCountPerBuddy
import com.bellezo.app.eventbus.messages.SosButtonCancel
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.UploadAudioData
import com.bellezo.app.framework.UploadAudioResponse
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.LocationSettingFragment
import com.bellezo.app.proxy.TripSosEventManager
import com.bellezo.app.triproomdao.mytripmodel.TripResponse

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.net.URI
import java.util.Objects

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONException

import velretor.com.blellibrary.ble.core.location.LocationEnum
import velretor.com.blellibrary.ble.services.BelleZoService
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyErrorType
import velretor.com.blellibrary.proxy.AppLaunchModel
import velretor.com.blellibrary.proxy.BleProxy.LoginLogoutStatus
import velretor.com.blellibrary.proxy.BleProxy.TripType
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shared callback adapter: [defaultValue2] selects the use case and [defaultValue] holds its target object.
 */
open class CallbackAdapter3(@JvmField var defaultValue: Any?, @JvmField val defaultValue2: Int) : SosActionCallback,
    SingleObserver<Any>, RetryCallback, PageLoadCallback, ProgressCallback, LoadingCallback, LoaderErrorCallback,
    LocationUpdateCallback, ServiceBindingCallback, DriveScreenOpener,
    AnalyticsEventReceiver, ContactAddedListener, LocationSaveCallback,
    InflaterFactoryWrapper, PlacePickerCallback, SetupCompletionListener {

    companion object {
        @JvmField
        var cachedInstance: CallbackAdapter3? = null

        /**
         * Set only by getInstance, under lock; it holds a mode-1 adapter whose target starts out
         * null.
         */
        @JvmField
        var instance: CallbackAdapter3? = null

        /**
         * Monitor for getInstance, so that threads calling it at the same time share one instance
         * instead of each creating its own.
         */
        @JvmField
        val lock = Any()

        /**
         * Builds {"name": str, "parameters": {...}} with one entry per Bundle key. For example, a
         * Bundle {a=1} with str "x" gives {"name":"x","parameters":{"a":1}}. JSONObject.put
         * removes the key when the value is null, so a null str leaves out "name". JSONObject.put
         * can also throw JSONException, for instance on a NaN double, and that exception reaches
         * the caller.
         */
        @JvmStatic
        fun buildEventJson(bundle: Bundle, str: String?): String {
            val j = org.json.JSONObject()

            val j2 = org.json.JSONObject()

            // Values are read with the untyped Bundle.get, so each key keeps its stored type in
            // the JSON (numbers as numbers, strings as strings).
            for (key in bundle.keySet()) {
                j2.put(key, bundle.get(key))
            }

            j.put("name", str)

            j.put("parameters", j2)

            return j.toString()

        }

        @JvmStatic
        fun getInstance(): CallbackAdapter3 {
            // The null check and the assignment both run inside the lock, so the check-then-create
            // step is atomic.
            synchronized(lock) {

                if (instance == null) {
                    // Created with the (Int, Boolean) constructor, so the shared instance has mode
                    // 1 and no target until something assigns defaultValue.
                    instance = CallbackAdapter3(1, false)
                }

                return instance!!
            }
        }

        /**
         * Copies content type, flags and usage from the ExoPlayer attributes into a platform
         * AudioAttributes.Builder.
         */
        private fun buildAudioAttributes(config: com.google.android.exoplayer2.audio.AudioAttributes): AudioAttributes {
            val builder = AudioAttributes.Builder().setContentType(
                config.contentType
            ).setFlags(config.flags).setUsage(
                config.usage
            )
            val sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT
            // setAllowedCapturePolicy exists only from API 29, so older devices skip it and keep
            // the platform default.
            if (sdkInt >= 29) {
                builder.setAllowedCapturePolicy(
                    config.allowedCapturePolicy
                )
            }
            // setSpatializationBehavior exists only from API 32 and is guarded in the same way.
            if (sdkInt >= 32) {
                builder.setSpatializationBehavior(
                    config.spatializationBehavior
                )
            }
            return builder.build()
        }

    }

    /**
     * The Boolean argument is never read; this overload only sets the mode and leaves the target
     * null.
     */
    constructor(type: Int, unused: Boolean) : this(null, type)

    /**
     * Mode 2 wraps a LayoutInflater.Factory2, and onCreateView delegates to it.
     */
    constructor(factory2: LayoutInflater.Factory2) : this(factory2, 2)

    /**
     * The converted platform AudioAttributes is stored as the target, with mode 17.
     */
    constructor(config: com.google.android.exoplayer2.audio.AudioAttributes) : this(buildAudioAttributes(config), 17)

    /**
     * Success path for an SOS cancel. It ignores the mode, so the target must be
     * ActSosAlarmConnected: it hides the loader, notifies listeners, then finishes the screen.
     */
    override fun onSuccess() {
        val activity = defaultValue as ActSosAlarmConnected
        activity.hideLoading()
        // The event is posted only if some subscriber is registered for SosButtonCancel, so
        // nothing is posted when no one listens.
        if (EventBusHelper.hasSubscriberForEvent(SosButtonCancel::class.java)) {
            EventBusHelper.post(SosButtonCancel())
        }
        activity.finish()
    }

    /**
     * Single result routed by mode. Mode 6 opens the drive score screen for the first trip, mode 8
     * appends teen drivers, and every other mode treats the result as an UploadAudioResponse for
     * ActOtoMessage.
     */
    override fun onSuccess(result: Any) {
        when (defaultValue2) {
            6 -> {
                val trips = result as List<*>
                val activity = defaultValue as ActDashboard
                activity.hideLoading()
                // An empty list only hides the loader and opens no screen.
                if (!trips.isEmpty()) {
                    val intent = Intent(activity, ActMyDriveScore::class.java)
                    // The first trip must implement Serializable to go into the extra, or the cast
                    // throws.
                    intent.putExtra("tripOtozen", trips.get(0) as Serializable)
                    activity.startActivity(intent)
                }
            }
            8 -> {
                // The list is cast without checking its elements, so a wrong element type only
                // fails later, when an item is read from teenDrivers.
                val trips = result as List<*>
                (defaultValue as ActMyDriveScore).teenDrivers.addAll(trips as List<com.bellezo.app.framework.TeenDriverModel>)
            }
            else -> {
                val response = result as UploadAudioResponse
                val success = response.success
                val activity = defaultValue as ActOtoMessage
                if (success) {
                    val uploadAudioData: UploadAudioData? = response.uploadAudioData
                    // The upload goes ahead only when the server returned upload data with a
                    // non-empty URL; otherwise the user sees an error dialog and the audio UI is
                    // reset.
                    if (uploadAudioData != null && !uploadAudioData.url.isEmpty()) {
                        val uploadData: UploadAudioData = response.uploadAudioData
                        val filePath: String? = activity.recordedFilePath
                        // Without a recorded file path the request body is null, and the upload
                        // call is still made with that null body.
                        val body: RequestBody? = if (filePath != null && filePath.length > 0)
                            File(activity.recordedFilePath).asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        else null
                        // The Retrofit base URL is rebuilt as scheme + "://" + host + path + "/",
                        // so any port or query in the returned URL is dropped from the base. The
                        // full URL is still passed to uploadFile.
                        val uri = URI.create(uploadData.url)
                        ApiClient.getService(uri.scheme + "://" + uri.host + uri.path + "/")
                            .uploadFile(uploadData.url, body)
                            .subscribe(CheerActionHandler(activity, uploadData, false, 7))
                    } else {
                        val dialog = AlertDialogBuilder(Objects.requireNonNull(activity))
                        dialog.setTitle(R.string.upload_audio_error_title)
                        dialog.setMessage(R.string.upload_audio_error_desc)
                        dialog.setPositiveButton(R.string.ok)
                        dialog.show()
                        activity.hideLoading()
                        activity.resetAudioUi()
                    }
                } else {
                    // When the response reports failure, the UI is reset and the server's msg is
                    // shown as a toast.
                    activity.resetAudioUi()
                    activity.hideLoading()
                    AppUtils.showToast(activity, response.msg)
                }
            }
        }
    }

    private fun onFirstSubscribe(disposable: Disposable) {

    }

    private fun onRetrySubscribe(disposable: Disposable) {

    }

    private fun onLateSubscribe(disposable: Disposable) {

    }

    private fun onHidden() {

    }

    private fun onNetworkError(th: Throwable) {

    }

    private fun onCancelled(th: Throwable) {

    }

    private fun onRequestFailed(th: Throwable) {

    }

    /**
     * The target must be a PersonaSelectionFragment; a retry here just re-runs its onPersonaSaved.
     */
    override fun onRetry() {
        (defaultValue as PersonaSelectionFragment).onPersonaSaved()
    }

    override fun onCompleted() {

    }

    /**
     * Finishes a page load in BuddyTripFragment. It removes the progress row, appends the buffered
     * pendingUpdates to the list, and in mode 0 also refreshes the empty state, the error sheet,
     * the unread count and the notifications.
     */
    override fun onComplete() {
        val buddyFragment: BuddyTripFragment = defaultValue as BuddyTripFragment
        // The placeholder is found with indexOf, which uses equals. The existing progress row is
        // therefore located only if PastTripNotificationClass.equals matches this new instance
        // with isShowProgress set.
        val progressItem = PastTripNotificationClass()
        progressItem.isShowProgress = true
        val tripList = buddyFragment.pendingItems
        val indexOf: Int = tripList.indexOf(progressItem)
        // indexOf returns -1 when there is no progress row, and then nothing is removed.
        if (indexOf != -1 && indexOf < tripList.size) {
            tripList.removeAt(indexOf)
            // The adapter gets the shortened list before notifyItemRemoved, so its data already
            // matches the removal it is told about.
            buddyFragment.tripAdapter!!.setTrips(tripList)
            buddyFragment.tripAdapter!!.notifyItemRemoved(indexOf)
        }
        // The size taken before addAll is where the inserted range starts. For example, 10 rows
        // plus 3 pending items gives notifyItemRangeInserted(10, 3).
        val size: Int = tripList.size
        val pendingTrips = buddyFragment.pendingUpdates
        val size2: Int = pendingTrips.size
        tripList.addAll(pendingTrips)
        buddyFragment.tripAdapter!!.setTrips(tripList)
        buddyFragment.tripAdapter!!.notifyItemRangeInserted(size, size2)
        // Clearing after the insert stops the next completion from appending the same buffered
        // items again.
        pendingTrips.clear()
        // The empty-state, error-sheet and notification handling below run only in mode 0.
        // hideLoader runs in every mode.
        if (buddyFragment.mode == 0) {
            if (tripList.isEmpty()) {
                // Exactly one of the list and the empty
                // image is shown.
                buddyFragment.recyclerView.setVisibility(View.GONE)
                buddyFragment.imgNoData.setVisibility(View.VISIBLE)
            } else {
                buddyFragment.imgNoData.setVisibility(View.GONE)
                buddyFragment.recyclerView.setVisibility(View.VISIBLE)
                // A buffered push navigation with a non-empty UUID opens the notification for the
                // trip at position 0.
                val pendingNavigation: PushNavigationClass? = buddyFragment.pendingNavigation
                if (pendingNavigation != null) {
                    val uuid: String? = pendingNavigation.UUID
                    if (uuid != null && !uuid.isEmpty() && !tripList.isEmpty()) {
                        buddyFragment.openTripNotification(0, true, buddyFragment.pendingNavigation)
                    }
                }
            }
            // The error sheet is set up only while the fragment is attached and
            // notificationHistory is non-null.
            if (buddyFragment.isAdded && buddyFragment.notificationHistory != null) {
                // Resets the sheet to defaults before the branches below: warning icon visible,
                // empty texts, a visible button with a click listener, the error icon, and no
                // carousel. Error types that match no branch keep these defaults.
                buddyFragment.imgWarning.setVisibility(View.VISIBLE)
                buddyFragment.txtErrorTitle.setText("")
                buddyFragment.txtErrorDescription.setText("")
                buddyFragment.txtErrorButton.setText("")
                buddyFragment.txtErrorButton.setVisibility(View.VISIBLE)
                buddyFragment.txtErrorButton.setOnClickListener(CancelSosClickListener(buddyFragment, 3))
                buddyFragment.imgWarning.setImageResource(R.drawable.ic_error_icon_144_144)
                buddyFragment.showCarousel(false)
                // buddyData is force-unwrapped here and again further down, so it must be set
                // before this callback runs in mode 0.
                val buddyName: String? = AppUtils.formatFirstName(buddyFragment.buddyData!!.name)
                val errorType: BuddyErrorType? = AppUtils.getBuddyErrorType(buddyFragment.buddyData, true)
                // Each branch fills in the title, description and button text for its error type,
                // and decides whether the sheet is shown.
                if (errorType == BuddyErrorType.UNINSTALLED) {
                    StringUtils2.setThreePartText(
                        "App Uninstalled by ",
                        buddyName,
                        "?",
                        buddyFragment.txtErrorTitle
                    )
                    StringUtils2.setThreePartText(
                        "Check if ",
                        buddyName,
                        " may have removed the OtoZen app.",
                        buddyFragment.txtErrorDescription
                    )
                    buddyFragment.txtErrorButton.setText("Message $buddyName")
                    buddyFragment.lnrErrorSheet.setVisibility(View.VISIBLE)
                } else if (errorType == BuddyErrorType.TEMP_ACCOUNT) {
                    StringUtils2.setTwoPartText(
                        buddyName,
                        "'s OtoZen Setup Is Incomplete",
                        buddyFragment.txtErrorTitle
                    )
                    StringUtils2.setThreePartText(
                        "Prompt ",
                        buddyName,
                        " to download and set up the OtoZen app.",
                        buddyFragment.txtErrorDescription
                    )
                    buddyFragment.txtErrorButton.setText("Resend App Download Link")
                    buddyFragment.lnrErrorSheet.setVisibility(View.VISIBLE)
                } else if (errorType == BuddyErrorType.NOT_ON_ANY_PLAN_ME_ADDON || errorType == BuddyErrorType.NOT_ON_ANY_PLAN_ME_FREE || errorType == BuddyErrorType.NOT_ON_ANY_PLAN_ME_PURCHASER) {
                    buddyFragment.imgWarning.setImageResource(R.drawable.ic_blue_crown)
                    StringUtils2.setThreePartText("📅 Where's ", buddyName, " been?", buddyFragment.txtErrorTitle)
                    StringUtils2.setThreePartText(
                        "Get insights into ",
                        buddyName,
                        "'s trips with detailed histories beyond two days.",
                        buddyFragment.txtErrorDescription
                    )
                    if (errorType == BuddyErrorType.NOT_ON_ANY_PLAN_ME_PURCHASER) {
                        StringUtils2.setThreePartText("Add ", buddyName, " to Your Plan", buddyFragment.txtErrorButton)
                    } else if (errorType == BuddyErrorType.NOT_ON_ANY_PLAN_ME_ADDON) {
                        StringUtils2.setThreePartText("Ask ", buddyName, " to Upgrade", buddyFragment.txtErrorButton)
                    } else {
                        buddyFragment.txtErrorButton.setText("Upgrade and Add " + buddyName)
                    }
                    buddyFragment.showCarousel(true)
                    buddyFragment.lnrErrorSheet.setVisibility(View.GONE)
                } else if (errorType == BuddyErrorType.PHYSICAL_AND_LOCATION_PERMISSION || errorType == BuddyErrorType.LOCATION_PERMISSION || errorType == BuddyErrorType.PHYSICAL_PERMISSION) {
                    StringUtils2.setTwoPartText(
                        buddyName,
                        "’s App Permissions Incomplete",
                        buddyFragment.txtErrorTitle
                    )
                    StringUtils2.setThreePartText(
                        "Prompt ",
                        buddyName,
                        " to turn on permissions in the OtoZen app.",
                        buddyFragment.txtErrorDescription
                    )
                    StringUtils2.setThreePartText(
                        "Message ",
                        buddyName,
                        " With Details",
                        buddyFragment.txtErrorButton
                    )
                    buddyFragment.lnrErrorSheet.setVisibility(View.VISIBLE)
                } else if (errorType == BuddyErrorType.GIVE_ACCESS_MAIN_PERMISSION) {
                    StringUtils2.setTwoPartText(
                        buddyName,
                        " Limited Your Viewing Access",
                        buddyFragment.txtErrorTitle
                    )
                    StringUtils2.setThreePartText(
                        "Ask ",
                        buddyName,
                        " to give you access in the 'Give Access' tab.",
                        buddyFragment.txtErrorDescription
                    )
                    buddyFragment.txtErrorButton.setText("Request Access from " + buddyName)
                    buddyFragment.lnrErrorSheet.setVisibility(View.VISIBLE)
                } else if (errorType == BuddyErrorType.GO_INVISIBLE) {
                    StringUtils2.setTwoPartText(
                        buddyName,
                        " Limited Your Viewing Access",
                        buddyFragment.txtErrorTitle
                    )
                    StringUtils2.setThreePartText(
                        "Request ",
                        buddyName,
                        " to disable 'Hide My Location' mode.",
                        buddyFragment.txtErrorDescription
                    )
                    buddyFragment.txtErrorButton.setText("Request Access from " + buddyName)
                    buddyFragment.lnrErrorSheet.setVisibility(View.VISIBLE)
                } else if (errorType == BuddyErrorType.GIVE_ACCESS_CUSTOM_PERMISSION) {
                    StringUtils2.setTwoPartText(
                        buddyName,
                        " Limited Your Viewing Access",
                        buddyFragment.txtErrorTitle
                    )
                    StringUtils2.setThreePartText(
                        "Ask ",
                        buddyName,
                        " to give you access in the 'Give Access' tab.",
                        buddyFragment.txtErrorDescription
                    )
                    buddyFragment.txtErrorButton.setText("Request Access from " + buddyName)
                    buddyFragment.lnrErrorSheet.setVisibility(View.VISIBLE)
                } else if (errorType == BuddyErrorType.ALL_DONE || errorType == BuddyErrorType.BUDDY_LIVE_LOCATION_UNREACHABLE) {
                    buddyFragment.imgWarning.setImageResource(R.drawable.ic_success_trips_case)
                    if (tripList.isEmpty()) {
                        buddyFragment.lnrErrorSheet.setVisibility(View.VISIBLE)
                    } else {
                        buddyFragment.lnrErrorSheet.setVisibility(View.GONE)
                    }
                    StringUtils2.setTwoPartText(
                        buddyName,
                        "'s Drive History",
                        buddyFragment.txtErrorTitle
                    )
                    StringUtils2.setTwoPartText(
                        buddyName,
                        "'s drives have not been recorded yet. They will appear here after the first drive. The app will maintain a three-month history of trips. Use the 'Notify Me' tab for automatic notifications.",
                        buddyFragment.txtErrorDescription
                    )
                    buddyFragment.txtErrorButton.setVisibility(View.GONE)
                    buddyFragment.showCarousel(false)
                }
                // The resolved error type, which may be null, is attached to the button as its
                // tag.
                buddyFragment.txtErrorButton.setTag(errorType)
            }
            // Opening this list counts as reading it: the unread count is reset to the string "0",
            // and a refresh event carrying the buddy data is posted below.
            buddyFragment.buddyData!!.tripUnreadNotificationCount = "0"
            if (EventBusHelper.hasSubscriberForEvent(RefreshTripBaseCountPerBuddy::class.java)) {
                val refreshEvent = RefreshTripBaseCountPerBuddy()
                refreshEvent.getBuddyData = buddyFragment.buddyData
                EventBusHelper.post(refreshEvent)
            }
            // "notification" is the notification service name. cancelAll removes every
            // notification this app has posted, not only this buddy's.
            if (buddyFragment.activity != null) {
                val notificationManager: NotificationManager? =
                    buddyFragment.activity!!.getSystemService("notification") as NotificationManager?
                if (notificationManager != null) {
                    notificationManager.cancelAll()
                }
            }
        }
        buddyFragment.hideLoader()

    }

    override fun onSubscribe(disposable: Disposable) {
        // Only mode 10 keeps the Disposable, adding it to the activity's disposables so the
        // activity holds the subscription. Modes 6 and 8 and every other mode ignore it.
        when (defaultValue2) {
            6, 8 -> {

            }
            10 -> {
                (defaultValue as ActOtoMessage).disposables.add(disposable)
            }
            else -> {

            }
        }
    }

    /**
     * Turns on the info view of a SwitchHolder target, the same as showProgressDialog.
     */
    override fun showProgress() {
        (defaultValue as SwitchHolder).setInfoVisible(true)
    }

    /**
     * Failure path for an SOS cancel: it hides the loader and shows a generic error toast. Like
     * onSuccess(), it does not check the mode.
     */
    override fun onFailure() {
        val activity = defaultValue as ActSosAlarmConnected
        activity.hideLoading()
        AppUtils.showToast(activity, activity.getString(R.string.sorry_something_went_wrong))
    }

    /**
     * Mode 5 does nothing. Mode 7 handles the map-location screen. Every other mode treats the
     * target as ActShareETA and only stops its timeout and hides the loader.
     */
    fun onPermissionsChecked() {
        when (defaultValue2) {
            5 -> {

            }
            7 -> {
                val activity = defaultValue as ActMapLocation
                activity.hideLoading()
                val missingPermissions = App.getMissingPermissions()
                if (!missingPermissions.isEmpty()) {
                    // Only the first missing permission group is requested, and the result goes to
                    // a PermissionResultHandler in mode 7.
                    val permissionRequester = PermissionRequest(1)
                    permissionRequester.activity = activity
                    permissionRequester.permissions = (missingPermissions.get(0) as PermissionEnum).permissionList
                    permissionRequester.callback = PermissionResultHandler(activity, 7)
                    permissionRequester.request()
                }
                // The map is shown whether or not a permission request was started.
                activity.mapContainer.setVisibility(View.VISIBLE)
            }
            else -> {
                val mapResponse: ActShareETA = defaultValue as ActShareETA
                // Removing the pending timeout runnable stops it from firing after this callback
                // has already answered.
                mapResponse.mainHandler.removeCallbacks(mapResponse.etaTimeoutRunnable)
                mapResponse.hideLoading()
            }

        }
    }

    /**
     * In mode 7 a non-null location moves the destination marker. In other modes it is stored on
     * ActShareETA and the ETA flow continues.
     */
    override fun onLocationUpdated(location: Location?) {
        when (defaultValue2) {
            7 -> {
                val activity = defaultValue as ActMapLocation
                activity.hideLoading()
                if (location != null) {
                    activity.latitude = location.latitude
                    activity.longitude = location.longitude
                    activity.showDestinationMarker()
                }
                activity.mapContainer.setVisibility(View.VISIBLE)
            }
            else -> {
                // The timeout is cancelled before the null check, so a null location also ends the
                // wait. In that case only the loader is hidden.
                val mapResponse: ActShareETA = defaultValue as ActShareETA
                mapResponse.mainHandler.removeCallbacks(mapResponse.etaTimeoutRunnable)
                if (location != null) {
                    mapResponse.currentLocation = location
                    // The loader is not hidden on this path.
                    mapResponse.ensureLocationForEta()
                } else {
                    mapResponse.hideLoading()
                }
            }
        }
    }

    /**
     * The target must be a DrivingLogFragment, and the event passed is built with false.
     */
    override fun openDriveScreen() {
        (defaultValue as DrivingLogFragment).onOpenDriveScreen(OpenDriveScreenFromLog(false))
    }

    /**
     * Replaces the current target with the breadcrumb handler, whatever it was before; logEvent
     * later reads the target back as this handler.
     */
    override fun attachProvider(provider: com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler) {
        defaultValue = provider
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }

    override fun showProgressDialog() {
        (defaultValue as SwitchHolder).setInfoVisible(true)
    }

    override fun onContactAdded(addContactManuallyData: AddContactManuallyData) {
        // Passes the manually entered contact to the ActAddFamilyConnections target through its
        // static helper.
        ActAddFamilyConnections.addContactManually(defaultValue as ActAddFamilyConnections, addContactManuallyData)
    }

    /**
     * Does nothing when no handler is attached. Otherwise it sends a fixed prefix followed by the
     * event JSON as one breadcrumb.
     */
    override fun logEvent(bundle: Bundle, str: String?) {
        val provider = defaultValue as com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler?
        if (provider != null) {
            try {
                val event: String = "\$A\$:" + buildEventJson(bundle, str)
                provider.handleBreadcrumb(event)
            } catch (e: JSONException) {

            }
        }
    }

    override fun onLocationCleared(locationResponse: LocationClassResponse?) {

    }

    /**
     * Delegates to the wrapped Factory2 only when attrs is non-null. Returning null tells
     * LayoutInflater to create the view itself.
     */
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View? {
        return if (attrs != null) {
            (defaultValue as LayoutInflater.Factory2).onCreateView(parent, name, context, attrs)
        } else {
            null
        }
    }

    override fun onError(e: Throwable) {
        // Only mode 10 reacts to an error, resetting the audio UI and hiding the loader. Modes 6
        // and 8 and every other mode ignore errors.
        when (defaultValue2) {
            6, 8 -> {

            }
            10 -> {
                val activity = defaultValue as ActOtoMessage
                activity.resetAudioUi()
                activity.hideLoading()
            }
            else -> {

            }
        }
    }

    /**
     * Mode 9 finishes the onboarding favourite-place step. Every other mode updates the trip in an
     * AddAddressDialog target.
     */
    override fun onLocationSaved(locationResponse: LocationClassResponse) {
        when (defaultValue2) {
            9 -> {
                val activity = defaultValue as ActOnboardingAddFavPlace
                val binding = activity.binding
                // The label comes from the custom title input; with no binding, no text is read
                // from it.
                val text: Editable? = if (binding != null) binding.customTitleInput.text else null
                val locationLabel: String? = text?.toString()
                AppUtils.showToast(activity, "Label $locationLabel Added")
                activity.hideLoading()
                // Opens the setup-done step with true once the toast is shown and the loader is
                // hidden.
                ActOnboardingAddFavPlace.openSetupDone(activity, true)
            }
            else -> {
                // The save task runs on SemaphoreConstants.TAKEN_SCHEDULER and is observed on the
                // main thread. subscribe() has no handlers, so its outcome is not awaited and the
                // dialog flow carries on at once.
                val saveTask = LocationSaveTask(3, this, locationResponse)
                DeferredSingle(saveTask, 1).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe()
                val dialog = defaultValue as AddAddressDialog
                // Whether the start or the end location of the trip is updated depends on
                // isStartLocation.
                val tripResponse: TripResponse = if (dialog.isStartLocation) {
                    dialog.trip.tripStartResponse
                } else {
                    dialog.trip.tripEndResponse
                }
                tripResponse.locationType = "5"
                // Both the saved name and the display name become the saved location's title.
                tripResponse.savedLocationName = locationResponse.title
                tripResponse.displayLocationName = tripResponse.savedLocationName
                val intent = Intent()
                intent.putExtra("data", dialog.trip)
                // In this mode closeScreen calls postDismiss on the dialog, and dismissDialog
                // follows.
                closeScreen()
                dialog.dismissDialog()
                // The toast uses the trimmed text typed in labelEdit, not the title from
                // locationResponse.
                AppUtils.showToast(dialog.activity, "Label " + dialog.labelEdit.text.toString().trim() + " Added")
                // The listener, if set, receives the updated trip in the Intent under "data".
                val listener = dialog.listener
                if (listener != null) {
                    listener.onAddressResult(intent)
                }
            }
        }
    }

    override fun onLocationSelected(locationResponse: LocationClassResponse?) {

    }

    override fun closeScreen() {
        // Mode 9 only hides the onboarding loader. Every other mode asks the AddAddressDialog to
        // dismiss itself.
        when (defaultValue2) {
            9 -> {
                (defaultValue as ActOnboardingAddFavPlace).hideLoading()
            }
            else -> {
                (defaultValue as AddAddressDialog).postDismiss()
            }
        }
    }

    /**
     * Registers the bus listener of an ActChooseETANearbyPlaceForTrip target.
     */
    override fun openPlacePicker() {
        (defaultValue as ActChooseETANearbyPlaceForTrip).registerBusListener()
    }

    /**
     * In mode 7 it adds a location-settings fragment to the map screen. Every other mode treats
     * the target as ActShareETA, stopping its timeout and hiding the loader.
     */
    fun showFragment() {
        when (defaultValue2) {
            7 -> {
                val activity = defaultValue as ActMapLocation
                activity.hideLoading()
                // The settings result is routed through a ReportCallbackThree in mode 1, wrapping
                // the activity's locationListener.
                val settingCallback = ReportCallbackThree(activity.locationListener, 1)
                val fragment = LocationSettingFragment()
                fragment.resultListener = settingCallback
                fragment.hostActivity = activity
                val supportFragmentManager = activity.supportFragmentManager
                val transaction: androidx.fragment.app.FragmentTransaction =
                    supportFragmentManager.beginTransaction()
                // The fragment is added without a container and tagged with its class name, so it
                // has no view of its own in the layout.
                transaction.add(fragment, LocationSettingFragment::class.java.name)
                // commitAllowingStateLoss commits even after onSaveInstanceState without throwing,
                // but the add can be lost if the activity is later restored from saved state.
                transaction.commitAllowingStateLoss()
                activity.mapContainer.setVisibility(View.VISIBLE)
            }
            else -> {
                val mapResponse = defaultValue as ActShareETA
                mapResponse.mainHandler.removeCallbacks(mapResponse.etaTimeoutRunnable)
                mapResponse.hideLoading()
            }
        }
    }

    /**
     * Whatever the argument, this opens the setup-done screen and finishes the setup wizard.
     */
    override fun onSetupDone(z: Boolean) {
        val activity = defaultValue as ActSetupWizardDetails
        activity.startActivity(Intent(activity, ActOnBoardingSetupDone::class.java))
        activity.finish()
    }

    override fun onDismiss() {

    }

    /**
     * Does nothing while the target is null. When no user id is stored, it reports a logout
     * instead. Otherwise it branches on the launch model's action and type.
     */
    fun handleLaunchModel(context: Context, appLaunchModel: AppLaunchModel) {
        if (defaultValue != null) {
            if (App.getUserId() != null && !App.getUserId().isEmpty()) {
                val action: String = appLaunchModel.action
                // Any action other than the in-range one goes into the out-of-range check; other
                // actions fall through and nothing happens.
                if (action != "velretor.com.blellibrary_IN_RANGE") {
                    if (action == "velretor.com.blellibrary_OUT_RANGE") {
                        TripController.getInstance()
                        val app = App.instance
                        // The service is stopped only when no trip is active and the type is 0, 5
                        // or 9.
                        if (!TripTtsManager.getInstance(app).isTripActive(true)) {
                            val type = appLaunchModel.type
                            if (type == 0 || type == 5 || type == 9) {
                                TripController.getInstance().stopBelleZoService(App.instance, false)
                                return
                            }
                        }
                    }
                } else {
                    // Only types 0, 5, 6, 8, 9 and 10 continue on the in-range path; any other
                    // type returns at once.
                    when (appLaunchModel.type) {
                        0, 5, 6, 8, 9, 10 -> {

                        }
                        else -> {
                            return
                        }
                    }
                    TripSosEventManager.getInstance()
                    val tripController = TripController.getInstance()
                    // Checking whether the service runs and starting it or forwarding to it happen
                    // under Locks.tripLock, so concurrent launches go through this step one at a
                    // time.
                    synchronized(Locks.tripLock) {
                        val intent = Intent(context, BelleZoService::class.java)
                        // When the service is not running, it is started with the launch model as
                        // an extra.
                        if (!TripState2.isServiceRunning(context)) {
                            intent.putExtra("OTOZEN_TYPE", appLaunchModel)
                            // On Android 12 and later the start goes through a foreground-service
                            // PendingIntent. FLAG_IMMUTABLE meets the platform rule that a
                            // PendingIntent must declare its mutability from that version.
                            if (TripState2.isAndroid12OrLater()) {
                                val foregroundService = PendingIntent.getForegroundService(
                                    context, 1608,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                                try {
                                    foregroundService.send()
                                } catch (e: PendingIntent.CanceledException) {
                                    e.printStackTrace()
                                }
                            } else {
                                // Before Android 12, ContextCompat starts it directly; on versions
                                // before API 26 this is a plain startService.
                                androidx.core.content.ContextCompat.startForegroundService(context, intent)
                            }
                        } else if (tripController.service != null) {
                            // Type 5 destroys the location service when SOS has already been
                            // launched, and otherwise passes the crash/SOS model to
                            // onCrashDetected.
                            if (appLaunchModel.type == 5) {
                                if (TripState2.isSosLaunched()) {
                                    TripTtsManager.getInstance(tripController.service).destroyLocationService("BleProxy")
                                } else {
                                    TripController.onCrashDetected(tripController.service!!, appLaunchModel.crashOrSosFunctionModel)
                                }
                            } else if (appLaunchModel.type != 0 && appLaunchModel.type != 6 && appLaunchModel.type != 10) {
                                if (appLaunchModel.type == 8) {
                                    tripController.service!!.refreshTracking(false)
                                } else if (appLaunchModel.type == 9) {
                                    val locationTracker = TripTtsManager.getInstance(tripController.service)
                                    if (TripState2.tripType == TripType.NOTHING) {
                                        locationTracker.startLocationUpdates(LocationEnum.LIVE_24_7_LOCATION)
                                    }
                                }
                            } else {
                                tripController.service!!.handleAppLaunch(appLaunchModel)
                            }
                        }
                    }
                }
            } else {
                // With no stored user id, the controller is told about a LOG_OUT status.
                TripController.getInstance().onLoginStatusChanged(App.instance, LoginLogoutStatus.LOG_OUT)
            }
        }
    }

}

/*
 * Bridges many screen callbacks and the SOS alarm flow through one class whose kind and target
 * fields decide what each callback does. A listener object is built with a screen (or holder) and
 * a kind number. When a callback arrives, it casts target to the type that kind stands for and
 * updates that screen, or hides its progress on error. The companion object keeps a shared
 * instance and makes the alarm network calls. Each of those calls runs on the io scheduler and
 * delivers its result on the main thread. The stored alarm id preference links them: cancel,
 * status and add-people calls use the id that an earlier alarm creation left behind.
 */
package unnamed

import androidx.appcompat.view.menu.MenuBuilder

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.protobuf.AbstractMessageLite
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.dash.DashManifestStaleException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.backup.ActBackupData
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.ETALocationRequest
import com.bellezo.app.framework.SearchPlaceAddLocationClass
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.getbuddy.GetSuggestedBuddyResponse
import com.bellezo.app.framework.googleplace.geocoder.GoogleGeocoderResponse
import com.bellezo.app.framework.noonlightRequest.AddPersonAdditionalInfo
import com.bellezo.app.framework.noonlightRequest.AddPersonRequest
import com.bellezo.app.framework.noonlightRequest.CancelAlarmRequest
import com.bellezo.app.framework.noonlightRequest.CoordinatesModel
import com.bellezo.app.framework.noonlightRequest.CreateAlarmRequest
import com.bellezo.app.framework.noonlightRequest.LocationModel
import com.bellezo.app.framework.noonlightRequest.MetaModel
import com.bellezo.app.framework.noonlightRequest.ServiceModel
import com.bellezo.app.framework.noonlightRequest.WorkFlowModel
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.sosresponse.SOSResponse
import com.bellezo.app.framework.sosresponse.SosContactClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.socket.SocketHelper as SocketManager
import com.bellezo.app.proxy.TripSosEventManager
import velretor.com.blellibrary.ble.model.SOSApiModel
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.clever.CleverTapConstant
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import com.google.android.exoplayer2.text.Cue
import io.reactivex.disposables.Disposable
import io.reactivex.Scheduler

/**
 * One class serves as the callback for many interfaces. Only the methods that a given target needs
 * are ever invoked on an instance, so a callback reaching an instance built for another screen
 * fails its cast with a ClassCastException.
 */
class DashboardConsumer : SingleCallback, OtoMessageListener,
    BackupListener, SubscriptionListener, LocationsListener, MapLocationListener, DestinationListener,
    ContactListener {

    /**
     * Chooses the branch in onSuccess and onError, and so decides which type target is cast to
     * there, e.g. 3 for the add-connections screen and 8 for the drive-score screen.
     */
    @JvmField
    val kind: Int

    /**
     * The screen or holder that callbacks act on; for the shared instance it is a plain object
     * used only as the lock for the SOS methods.
     */
    @JvmField
    val target: Any?

    companion object {
        // Lazily set by getInstance under the class lock, and then reused for every later call.
        @JvmField
        var instance: DashboardConsumer? = null

        /**
         * This method is used to cancel the noonlight alarm
         * @param listener [AlarmListener]
         */
        @JvmStatic
        fun cancelAlarm(listener: AlarmListener?) {
            // Offline, the listener is still told it finished, so a caller waiting on it is not
            // left hanging; no request is sent.
            if (!AppUtils.isNetworkAvailable(App.instance)) {
                AppLogger.log("cancelAlarm:  Internet status-> Internet off")
                listener?.onFinished()
                return
            }
            Prefs.getPreferences()
            val pojoClass = CancelAlarmRequest()
            pojoClass.setStatus("CANCELED")
            AppLogger.log("cancelAlarm: Request--> " + App.gson.toJson(pojoClass))
            // Cancelling uses a 60-second client timeout. The id comes from preferences and falls
            // back to an empty string, so the request is sent even when no alarm was stored.
            val client = ApiClient.withTimeout(60L)
            val alarmId = Prefs.getString("NOONLIGHT_ALARM_ID", "")
            client.getApi()
                .cancelAlarm(alarmId, pojoClass)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(DispatchHolder(listener, 16))
        }

        /**
         * This method is used to get the alarm status
         */
        @JvmStatic
        fun getAlarmStatus() {
            // Status is queried only when online and an alarm id is stored; otherwise it logs and
            // returns without a callback.
            if (!AppUtils.isNetworkAvailable(App.instance)) {
                AppLogger.log("getAlarmStatus:  Internet status-> Internet off")
                return
            }
            if (Prefs.getString("NOONLIGHT_ALARM_ID", "").isEmpty()) {
                AppLogger.log("getAlarmStatus:  NOONLIGHT_ALARM_ID is empty")
                return
            }
            val request = CommonRequest()
            request.alarmId = Prefs.getString("NOONLIGHT_ALARM_ID", "")
            ApiClient.getDefault().getApi()
                .getAlarmStatus(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(UpdateCallback(request, 1))
        }

        /**
         * This method is used to get the singleton instance
         *
         * @return Returns the instance
         */
        @JvmStatic
        fun getInstance(): DashboardConsumer {
            // Synchronising on the class object keeps two threads from each building an instance
            // on first use; both always get the same object.
            synchronized(DashboardConsumer::class.java) {
                if (instance == null) {
                    instance = DashboardConsumer(0)
                }
                return instance!!
            }
        }

        /**
         * This method is used to add the emergency contacts to the alarm
         */
        @JvmStatic
        fun addPeople(alarmId: String, accessToken: String) {
            // Offline there is nothing to retry or report: the call just logs and returns.
            if (!AppUtils.isNetworkAvailable(App.instance)) {
                AppLogger.log("addPeople:  Internet status-> Internet off")
                return
            }
            // Starts from the saved SOS contacts, or from an empty response when none are saved,
            // and then merges in the saved buddies.
            var sosResponse = SOSResponse()
            val savedSos = Prefs.getString("SOS_EMERGENCY", "")
            if (savedSos.isNotEmpty()) {
                sosResponse = App.gson.fromJson(SOSResponse::class.java, savedSos) as SOSResponse
            }
            val savedBuddies = Prefs.getString("GET_ALL_BUDDIES", null)
            if (savedBuddies != null) {
                val buddyResponse = App.gson.fromJson(GetBuddyResponse::class.java, savedBuddies) as GetBuddyResponse?
                if (buddyResponse != null && buddyResponse.getData() != null) {
                    var index = 0
                    while (index < buddyResponse.getData().size) {
                        val data = buddyResponse.getData()[index] as GetBuddyData
                        // The user's own buddy entry is left out, compared ignoring case, so the
                        // person raising the alarm is not listed as their own contact.
                        if (!data.userBuddyId.equals(App.getUserId(), ignoreCase = true)) {
                            val contact = SosContactClass()
                            contact.name = data.name
                            contact.contact = data.contact
                            // The contains check stops a buddy who is already a saved SOS contact
                            // from being listed twice; it relies on how SosContactClass compares.
                            if (!sosResponse.selectContact.contains(contact)) {
                                sosResponse.selectContact.add(contact)
                            }
                        }
                        index++
                    }
                }
            }
            // With no contacts at all, no request is sent.
            if (sosResponse.selectContact.isEmpty()) {
                return
            }
            // Builds one text value holding every contact, e.g. two contacts give "Emergency
            // Contact: A 111 | Emergency Contact: B 222". The separator is added after every entry
            // except the last.
            val builder = StringBuilder()
            for (index in 0 until sosResponse.selectContact.size) {
                val contact = sosResponse.selectContact[index]
                if (index == sosResponse.selectContact.size - 1) {
                    builder.append("Emergency Contact: ")
                    builder.append(contact.name)
                    builder.append(" ")
                    builder.append(contact.contact)
                } else {
                    builder.append("Emergency Contact: ")
                    builder.append(contact.name)
                    builder.append(" ")
                    builder.append(contact.contact)
                    builder.append(" | ")
                }
            }
            val info = AddPersonAdditionalInfo()
            info.setValue(builder.toString())
            val request = AddPersonRequest()
            request.setValue(info)
            AppLogger.log("addPeople: Request--> " + App.gson.toJson(request))
            // Sent with the alarm id and access token passed in, with a 60-second timeout.
            ApiClient.withTimeout(60L).getApi()
                .addPeople(alarmId, accessToken, request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AppEventHelper(21))
        }
    }

    /**
     * Pairs a callback with the screen or holder it updates; kind must match the target's type for
     * the casts below to work.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds the target object that belongs to the given kind
     */
    constructor(kind: Int) {
        // Every kind gets a fresh plain object as target; getInstance uses kind 0, and that object
        // serves as the SOS lock.
        this.kind = kind
        target = when (kind) {
            else -> Any()
        }
    }

    /**
     * Any kind without its own branch treats target as a BooleanHolder and stores the result in it
     * as a nullable Boolean.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            // Suggested buddies: on success the list is replaced with the response data. A failed
            // response keeps the old list, which then decides whether the suggestion layout shows.
            3 -> {
                val response = o as GetSuggestedBuddyResponse
                val activity = target as ActAddFamilyConnections
                if (response.success) {
                    activity.suggestedList.clear()
                    activity.suggestedList.addAll(response.getData())
                }
                var view: View? = null
                // With suggestions, the layout is shown and the list is copied again from the
                // response. It is then sorted, which needs GetBuddyData to be comparable.
                if (activity.suggestedList.isNotEmpty()) {
                    val binding = activity.binding
                    if (binding != null) {
                        view = binding.suggestionLayout as LinearLayout?
                    }
                    if (view != null) {
                        view.visibility = View.VISIBLE
                    }
                    activity.suggestedList.clear()
                    activity.suggestedList.addAll(response.getData())
                    (activity.suggestedList as MutableList<GetBuddyData>).sort()
                    val adapter = activity.suggestedAdapter
                    if (adapter != null) {
                        val buddies = activity.suggestedList
                        // The adapter's items are swapped and it is notified while holding the
                        // adapter's lock, so another holder of that lock never sees a half-filled
                        // list.
                        synchronized(adapter) {
                            (adapter.items as ArrayList<Any?>).clear()
                            (adapter.items as ArrayList<Any?>).addAll(buddies)
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    val binding = activity.binding
                    if (binding != null) {
                        view = binding.suggestionLayout as LinearLayout?
                    }
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                }
                // Progress is hidden on both the shown and the empty path.
                activity.hideProgress()
            }

            // Reverse-geocoded place: progress is hidden first, so an empty or null response just
            // ends the wait with no result returned.
            5 -> {
                val response = o as GoogleGeocoderResponse?
                val activity = target as ActChooseETANearbyPlaceForTrip
                activity.hideProgress()
                if (response != null && response.googleGeocoderClassResponseArrayList.size > 0) {
                    val place = SearchPlaceAddLocationClass()
                    place.address = response.googleGeocoderClassResponseArrayList[0].formattedAddress
                    // Only the first geocoder result is used. Its numeric lat and lng become
                    // strings by appending an empty string.
                    place.latitude = StringUtils.concat(
                        StringBuilder(),
                        response.googleGeocoderClassResponseArrayList[0].googleGeocoderGeometryClass.googleGeocoderLocationClass.lat,
                        ""
                    )
                    val longitude = StringUtils.concat(
                        StringBuilder(),
                        response.googleGeocoderClassResponseArrayList[0].googleGeocoderGeometryClass.googleGeocoderLocationClass.lng,
                        ""
                    )
                    place.longitude = longitude
                    val destination = PerformDestinationLocationClass()
                    // Location type "6" is set on every place returned from this path.
                    destination.locationType = "6"
                    destination.address = place.address
                    destination.latitude = place.latitude
                    destination.longitude = longitude
                    activity.returnResult(destination)
                }
            }

            // Only the first item of a non-empty list is opened in the drive-score screen; it must
            // be Serializable to go into the extra.
            6 -> {
                val list = o as List<*>
                val activity = target as ActDashboard
                activity.hideProgress()
                if (list.isNotEmpty()) {
                    val intent = Intent(activity, ActMyDriveScore::class.java)
                    intent.putExtra("tripOtozen", list[0] as Serializable)
                    activity.startActivity(intent)
                }
            }

            // Buddy picker for sharing a drive score: only buddies whose customUser is "0" are
            // listed.
            8 -> {
                val response = o as GetBuddyResponse
                val activity = target as ActMyDriveScore
                if (response.success) {
                    val list = activity.buddyList
                    list.clear()
                    for (data in response.getData()) {
                        if (data.customUser == "0") {
                            list.add(data)
                        }
                    }
                    // When no buddy qualifies, a toast is shown instead of the dialog; progress is
                    // hidden either way.
                    if (list.isEmpty()) {
                        AppUtils.showToast(activity, "No buddy found")
                    } else {
                        // Earlier selections are cleared so each dialog starts with nothing
                        // chosen.
                        activity.selectedSkills.clear()
                        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_brag_buddy_list, null, false)
                        val builder = com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                        builder.customView(view, false)
                        // The dialog can close only through its cancel or save buttons, and it
                        // does not close itself after a button press.
                        builder.cancelable(false)
                        builder.autoDismiss(false)
                        val dialog = builder.build()
                        view.findViewById<TextView>(R.id.txtCancel).setOnClickListener(DialogDismissHandler(dialog, 4))
                        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                        val saveView = view.findViewById<TextView>(R.id.txtSave)
                        // Save starts disabled; the row listener is handed the save view, so it
                        // can change it as rows are chosen.
                        saveView.isEnabled = false
                        saveView.setOnClickListener(DayNightClickListener(activity, dialog, 3))
                        // The adapter is also stored on the activity, so other code there can read
                        // the chosen rows.
                        val adapter = MultiTypeAdapter(DriveScoreListener(activity, saveView))
                        activity.buddyAdapter = adapter
                        val items = adapter.items as ArrayList<Any?>
                        items.clear()
                        items.addAll(list)
                        adapter.notifyDataSetChanged()
                        recyclerView.adapter = activity.buddyAdapter
                        dialog.show()
                    }
                }
                activity.hideProgress()
            }

            else -> (target as BooleanHolder).value = o as Boolean?
        }
    }

    /**
     * Subscription screen callback: only hides its progress.
     */
    override fun onSuccess() {
        (target as ActShareSubscription).hideProgress()
    }

    private fun ignoreError(e: Throwable) {}

    private fun ignoreDisposable(d: Disposable) {}

    private fun ignoreSubscription(d: Disposable) {}

    private fun ignoreHandle(d: Disposable) {}

    /**
     * A ready message source makes the message screen reload its list; the response itself is not
     * read.
     */
    override fun onReady(source: Analytics, response: OtoMessageResponse) {
        (target as ActOtoMessage).loadMessages()
    }

    /**
     * When a location is requested, the map screen falls back to the current location.
     */
    override fun onLocationRequested() {
        (target as ActMapLocation).fallbackToCurrentLocation()
    }

    /**
     * The shortcut is refreshed from the app's current destination location, not from the list
     * received; onFailure does the same refresh.
     */
    override fun onLocationsReceived(locations: ArrayList<LocationClassResponse>) {
        val location: DestinationLocationClass = App.getDestinationLocation()
        AddAddressDialog.updateShortcutVisibility(target as AddAddressDialog, location.myLocation)
    }

    /**
     * Asks for the contacts permissions for the share screen. The result goes to a handler built
     * with this object and 12.
     */
    override fun onContactPermission() {
        val helper = PermissionRequest(1)
        helper.permissions = Constant.PermissionEnum.CONTACTS.permissionList
        helper.activity = target as ActShareETA
        helper.callback = PermissionResultHandler(this, 12)
        helper.request()
    }

    /**
     * This method is used to cancel the sos
     *
     * @param model [SosModel]
     */
    fun cancelSOSTrigger(
        model: SosModel?,
        cancelType: CleverTapConstant.SOSCardModule.SOSCancelType,
        reason: String?
    ) {
        // Locks on target, so cancels and location updates on the shared instance do not
        // interleave; sendSosLocation below takes the same lock again, which a JVM monitor allows.
        synchronized(target!!) {
            // The stored emergency status and its time are cleared unless the status equals
            // NOT_ACTIVE; when nothing is stored, the NOTHING value is compared.
            val status = Prefs.getString("NOONLIGHT_CT_STATUS", Constant.EmergencyType.NOTHING.type)
            AppLogger.logWithTag("TAG", "cancelSOSTrigger status: $status")
            if (status != Constant.EmergencyType.NOT_ACTIVE.type) {
                Prefs.remove("NOONLIGHT_CT_STATUS")
                Prefs.remove("NOONLIGHT_CT_STATUS_TIME")
            }
            // A null location emits an SOS-stopped update over the socket before the alarm is
            // cancelled.
            sendSosLocation(null)
            TripSosEventManager.getInstance()
            // The remote alarm is cancelled only if the model reports an active SOS and an alarm
            // id is stored. It is called without a listener, so nothing hears the outcome.
            if (TripSosEventManager.isSosActive(model) && Prefs.getString("NOONLIGHT_ALARM_ID", "").isNotEmpty()) {
                getInstance()
                cancelAlarm(null)
            }
            val attributes = HashMap<String, Any?>()
            attributes["source"] = cancelType.message
            attributes["reason"] = reason
            // The tracker singleton is created under its class lock if needed. Then the cancel
            // event is pushed with the cancel source and reason.
            val tracker = synchronized(CleverTapTracker::class.java) {
                if (CleverTapTracker.instance == null) {
                    CleverTapTracker.instance = CleverTapTracker()
                }
                CleverTapTracker.instance
            }
            tracker.pushEvent(
                CleverTapConstant.CleverTapModule.SOS_MODULE,
                attributes,
                CleverTapConstant.SOSCardModule.SOSCardEvents.SOS_CANCELLED
            )
        }
    }

    /**
     * This method is used to create noonlight alert
     * @param model [SosModel]
     */
    fun createAlarm(model: SosModel) {
        // Offline, the model's callback (when set) gets a failure marked offline, and no request
        // is made.
        if (!AppUtils.isNetworkAvailable(App.instance)) {
            AppLogger.log("createAlarm:  Internet status-> Internet off")
            // Without a callback the offline case returns silently.
            if (model.getSosCloudResponseCallback() != null) {
                val apiModel = SOSApiModel()
                apiModel.offline = true
                model.getSosCloudResponseCallback().onSosApiFailed(apiModel)
            }
            return
        }
        val request = CreateAlarmRequest()
        request.setName(App.getUserName())
        // The phone is the stored country code without "+" followed by the user's number, e.g.
        // "+1" and "5550100" give "15550100".
        request.setPhone(Prefs.getString("COUNTRY_CODE", "").replace("+", "") + App.getPhoneNumber())
        val service = ServiceModel()
        service.setPolice(true)
        // Police is always requested; any SOS type other than 0 also asks for medical help.
        if (model.getSosType() != 0) {
            service.setMedical(true)
        }
        request.setServiceModel(service)
        val location = LocationModel()
        val coordinates = CoordinatesModel()
        // Type 0 sends a workflow id and zero coordinates with zero accuracy. Other types send the
        // model's start position and accuracy, with the accuracy truncated to an Int.
        if (model.getSosType() == 0) {
            val workflow = WorkFlowModel()
            workflow.setId("YOUR_NOONLIGHT_WORKFLOW_ID")
            request.setWorkflow(workflow)
            coordinates.setLat(0.0)
            coordinates.setLng(0.0)
            coordinates.setAccuracy(0)
        } else {
            coordinates.setLat(model.getStartLatitude())
            coordinates.setLng(model.getStartLongitude())
            coordinates.setAccuracy(model.getStartAccuracy().toInt())
        }
        location.setCoordinates(coordinates)
        request.setLocation(location)
        val meta = MetaModel()
        // Types 1 and 3 are labelled as crash detection; every other type is labelled personal
        // panic.
        meta.setAlarmType(if (model.getSosType() != 1 && model.getSosType() != 3) "a personal panic" else "a crash detection")
        request.setMeta(meta)
        AppLogger.log("createAlarm: Request--> " + App.gson.toJson(request))
        // Both the client and the Rx chain use a 5-second limit. The result goes to a builder
        // holding this object and the model.
        ApiClient.withTimeout(5L).getApi()
            .createAlarm(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .timeout(5L, TimeUnit.SECONDS)
            .subscribe(PersonPropertyBuilder(this, model, false, 6))
    }

    /**
     * Runs the SOS task on the provider's background scheduler with no subscriber handlers; its
     * outcome goes only through the task's own callback.
     */
    fun runSosTask(model: SosModel, callback: SosCallback?, enabled: Boolean) {
        val provider = SchedulerProvider.getInstance()
        val task = SosTask(enabled, this, model, callback)
        ActionCompletable(task, 0).subscribeOn(provider.background as io.reactivex.Scheduler).subscribe()
    }

    /**
     * This method is used to update the socket data with lat and longitude
     *
     * @param location [Location]
     */
    fun sendSosLocation(location: Location?) {
        // Same lock as cancelSOSTrigger, so a stop sent during a cancel cannot interleave with a
        // position update.
        synchronized(target!!) {
            val userLocationRequest = ETALocationRequest()
            userLocationRequest.userId = App.getUserId()
            // A location marks SOS as running, with its coordinates as strings; null marks it
            // stopped, with empty coordinates.
            if (location != null) {
                userLocationRequest.latitude = "" + location.latitude
                userLocationRequest.longitude = "" + location.longitude
                userLocationRequest.isSOSRunning = "1" // 0-SOS stopped, 1-sos running
            } else {
                userLocationRequest.isSOSRunning = "0" // 0-SOS stopped, 1-sos running
                userLocationRequest.latitude = ""
                userLocationRequest.longitude = ""
            }
            AppLogger.logWithTag(
                "TAG",
                "SOS SOCKET REQUEST Running " + userLocationRequest.isSOSRunning + " Response " + App.gson.toJson(
                    userLocationRequest
                )
            )
            // The socket payload is the request's toString() output, while the log line above
            // shows its JSON form.
            SocketManager.getInstance()
                .emit("sos-update-location", userLocationRequest.toString(), ActionCallback(userLocationRequest, 2))
        }
    }

    override fun onResult(d: Disposable) {
    }

    /**
     * Runs backup action 0, observed on the main thread; nothing is done with the outcome.
     */
    override fun onBackupConfirmed() {
        val action = BackupAction(target as ActBackupData, 0)
        val completable = ActionCompletable(action, 0)
        val scheduler: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        completable.observeOn(scheduler).subscribe()
    }

    /**
     * Sharing reuses the screen's own share click listener, as if its share view had been tapped.
     */
    override fun onShare() {
        (target as ActShareSubscription).shareClickListener.onClick((target as ActShareSubscription).shareMembershipView)
    }

    override fun onContactAdded(data: AddContactManuallyData) {
        ActShareETA.shareEtaWithContact(target as ActShareETA, data)
    }

    override fun onLocationReceived(response: LocationClassResponse) {}


    /**
     * Errors only end the waiting state. Kind 6 does nothing, and any kind without its own branch
     * treats target as the drive-score screen.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            3 -> (target as ActAddFamilyConnections).hideProgress()
            5 -> (target as ActChooseETANearbyPlaceForTrip).hideProgress()
            6 -> {}
            else -> (target as ActMyDriveScore).hideProgress()
        }
    }

    override fun onFailure() {
        val location: DestinationLocationClass = App.getDestinationLocation()
        AddAddressDialog.updateShortcutVisibility(target as AddAddressDialog, location.myLocation)
    }

    override fun onLocationSelected(response: LocationClassResponse) {
        (target as ActSelectLocationReminderCalendarShareETA).selectLocation(response)
    }

    override fun onSearchText(text: String?) {}

    override fun onCleared() {}


    /**
     * Restore runs action 1 and then action 2. With andThen, action 2 starts only after action 1
     * completes, and an error in action 1 skips it.
     */
    override fun onRestoreConfirmed() {
        val activity = target as ActBackupData
        val action = BackupAction(activity, 1)
        val completable = ActionCompletable(action, 0)
        val scheduler: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        val observed = completable.observeOn(scheduler)
        val afterAction = BackupAction(activity, 2)
        observed.andThen(ActionCompletable(afterAction, 0)).subscribe()
    }


    /**
     * Posted to the main looper, so the screen is touched on the UI thread whatever thread the
     * dismissal came from.
     */
    override fun onBackupDismissed() {
        Handler(Looper.getMainLooper()).post(BackupRunnable(target as ActBackupData, 4))
    }

    /**
     * Kind 9: the audio message sheet's recording is uploaded for the message screen, as the other
     * sheet's send does; offline, the recording is deleted instead.
     */
    fun onAudioMessageRecorded(path: String) {
        val activity = target as ActNewOtoTell
        // Offline, the recording is deleted at once and no upload request is made.
        if (!activity.checkInternetConnection()) {
            ActNewOtoTell.deleteFile(path)
            return
        }
        val request = CommonRequest()
        request.userId = App.getUserId()
        // The extension is everything after the first dot, e.g. "clip.m4a" gives "m4a" and
        // "a.b.m4a" gives "b.m4a". An empty path leaves extension and size unset.
        if (path.isNotEmpty()) {
            val fileName = java.io.File(path).name
            request.fileExtension = fileName.substring(fileName.indexOf(".") + 1)
            request.fileSize = "" + java.io.File(path).length()
        }
        // The sheet passes only the file, so the length is read back from it.
        val retriever = android.media.MediaMetadataRetriever()
        // Duration is the platform's duration metadata in milliseconds. Missing or unparsable
        // metadata, or any exception, gives 0.
        val duration = try {
            retriever.setDataSource(path)
            retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            // The retriever is released in every case, including when reading fails.
            retriever.release()
        }
        // Loading is shown before the upload request. The observer gets the path and duration, so
        // it can finish the upload with them.
        activity.showLoading()
        ApiClient.getInstance().api().requestAudioUpload(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AudioUploadObserver(activity, path, duration))
    }

    /**
     * Sends the SOS start, or with cancel its cancel, to the app's server on the background
     * scheduler; the callback hears the result.
     */
    fun sendSosRequest(model: SosModel, callback: RequestCallback?, cancel: Boolean) {
        val provider = SchedulerProvider.getInstance()
        // Like runSosTask, this runs on the background scheduler with no subscriber handlers;
        // results reach only the passed callback.
        ActionCompletable(SosAlarmSender(cancel, this, model, callback), 0).subscribeOn(provider.background as io.reactivex.Scheduler).subscribe()
    }
}

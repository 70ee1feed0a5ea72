package unnamed

import io.reactivex.disposables.Disposable

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase_Impl
import coil3.request.CachePolicy
import coil3.Extras
import coil3.getExtra
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.transformations
import coil3.target.ViewTarget
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coil3.size.Precision
import coil3.size.Scale
import com.bumptech.glide.load.EncodeStrategy
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.eventbus.messages.RefreshBuddyName
import com.bellezo.app.eventbus.messages.RefreshNotification
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe as TripAlertFragment
import unnamed.BuddyTripFragment
import com.bellezo.app.fragments.reportissue.ActReportIssue
import com.bellezo.app.framework.AccuWeatherModel
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.CheerReflectMessageModel
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.UploadAudioData
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.socket.SocketHelper as SocketManager
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant
import velretor.com.blellibrary.proxy.BleProxy
import unnamed.CleverTapTracker
import unnamed.CleverTapTracker as AnalyticsTracker
import com.clevertap.android.sdk.Logger
import io.reactivex.SingleObserver
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.android.exoplayer2.extractor.Extractor
import com.clevertap.android.sdk.validation.ValidationResultFactory
import unnamed.IdentityKeySet as IdentitySet
import unnamed.IdentityRepository as IdentityRepo
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Multi-purpose callback and holder; [kind] selects the role of an instance
 * and how [value] and [current] are interpreted.
 */
class CheerActionHandler(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
    @JvmField var current: Any?
) : SingleObserver<Any>, SuccessCallback, PersonaCallback,
    ReportSubmitCallback, CheerCallback, MeetingsCallback, (String) -> Unit {

    /**
     * With only a kind, value and current both start as null, so this form suits roles whose
     * methods read neither field or fill them in later.
     */
    constructor(kind: Int) : this(kind, null, null)

    /**
     * The parameter order here is current, then value, the reverse of the primary constructor. The
     * flag argument is accepted but not stored anywhere.
     */
    constructor(current: Any?, value: Any?, flag: Boolean, kind: Int) : this(kind, value, current)

    /**
     * Kind 14 keeps the context in value. The primary constructor first sets current to null, and
     * this body then replaces it with the Logger taken from the CleverTap instance config.
     */
    constructor(context: Context, config: CleverTapInstanceConfig) : this(14, context, null) {
        val logger: Logger = config.logger
        current = logger
    }

    /**
     * Kind 1 keeps the context in value and puts a new TaskExecutor built with argument 1 in
     * current.
     */
    constructor(context: Context) : this(1, context, null) {
        current = TaskExecutor(1)
    }

    /**
     * Kind 29 stores colours as an IntArray in value and stop positions as a FloatArray in
     * current, both sized from colors. The positions list must have at least as many entries as
     * colors, or indexing throws. Elements must be Int and Float, or the casts throw
     * ClassCastException.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) : this(29, null, null) {
        val size = colors.size
        value = IntArray(size)
        current = FloatArray(size)
        for (i in 0 until size) {
            (value as IntArray)[i] = colors[i] as Int
            (current as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two stops: the start colour at position 0.0 and the end colour at 1.0.
     */
    constructor(startColor: Int, endColor: Int) : this(29, null, null) {
        value = intArrayOf(startColor, endColor)
        current = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three evenly spaced stops, at 0.0, 0.5 and 1.0, so the centre colour sits exactly halfway.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) : this(29, null, null) {
        value = intArrayOf(startColor, centerColor, endColor)
        current = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Picks its branch by kind and casts value and current to the types that kind expects. If a
     * handler was built with the wrong objects for its kind, the cast throws ClassCastException
     * here.
     */
    override fun onSuccess(data: Any) {
        when (kind) {
            // Kind 5: current is a ScreenHolder whose owner is the dashboard, and value is the
            // recipient name used in the success toast.
            5 -> {
                val bmc: BaseModelClass = data as CommonClass
                val holder = current as ScreenHolder
                (holder.owner as ActDashboard).hideProgress()
                val success = bmc.success
                val dashboard = holder.owner as ActDashboard
                if (success) {
                    AppUtils.showToast(dashboard, "Your current location sent to " + (value as String))
                } else {
                    AppUtils.showToast(App.instance, bmc.msg)
                }
                // The event is posted only when something has subscribed to RefreshNotification,
                // so no event goes out with no listener.
                if (EventBusUtils.hasSubscriber(RefreshNotification::class.java)) {
                    EventBusUtils.post(RefreshNotification())
                }
                // The dashboard is refreshed whether the location send succeeded or failed.
                dashboard.refreshDashboard()
            }

            // Kind 6: value is the ActFavPlaces screen and current is the location that was
            // submitted. On success that location is applied; on failure the server message is
            // shown in a dialog.
            6 -> {
                val bmc: BaseModelClass = data as AddUpdateFixedLocationResponse
                val activity = value as ActFavPlaces
                activity.hideProgress()
                if (bmc.success) {
                    activity.applyLocation(current as LocationClassResponse)
                } else {
                    val builder = AlertDialogBuilder(activity)
                    builder.title = activity.getString(R.string.app_name)
                    builder.message(bmc.msg)
                    builder.positiveText = activity.getString(R.string.ok)
                    builder.show()
                }
            }

            // Kind 7: value is the uploaded audio and current the chat screen. Success is judged
            // from the raw HTTP status, not from the body.
            7 -> {
                val result = data as retrofit2.Response<*>
                val successful = result.raw().isSuccessful
                val activity = current as ActOtoMessage
                if (successful) {
                    activity.isSending = false
                    // The message is built locally with status "0" and messageType "1". It gets a
                    // generated id and the current time, so it can be shown before the socket
                    // confirms it.
                    val response = OtoMessageResponse()
                    response.userId = App.getUserId()
                    val buddy: GetBuddyData = activity.buddy!!
                    response.userBuddyId = buddy.userBuddyId
                    response.UUID = buddy.UUID
                    response.message = (value as UploadAudioData).recordAudio
                    response.messageId = AppUtils.generateMessageId()
                    response.status = "0"
                    response.messageTime = Calendar.getInstance().timeInMillis
                    response.messageType = "1"
                    response.audioDuration = activity.audioDuration
                    response.name = App.getUserName()
                    response.profilePic = App.getProfilePic()
                    // The message is added to the in-memory list first. The whole list is then
                    // saved under OTO_MESSAGE_ plus the buddy id, so the cached history already
                    // holds the new message when it is emitted.
                    activity.messageList.otoMessageResponseArrayList.add(response)
                    activity.messageInput.setText("")
                    val key = "OTO_MESSAGE_" + activity.buddy!!.userBuddyId
                    val gson = App.gson
                    PrefsHelper.putString(key, gson.toJson(activity.messageList))
                    // The callback gets the screen and this same response object, so it can act on
                    // the exact entry that was just stored.
                    SocketManager.getInstance()
                        .emit("send-message", gson.toJson(response), OtoMessageSendCallback(activity, response, 1))
                    activity.refreshMessages()
                } else {
                    AppUtils.showToast(activity, result.raw().message)
                }
                // Both outcomes end by hiding progress and resetting the audio controls.
                activity.hideProgress()
                activity.resetAudioUi()
            }

            // Kind 8: value is the manually entered contact and current the share screen. If the
            // lookup returns buddies, the first one is used. Otherwise a fresh buddy gets the
            // entered contact. In both cases the name is overwritten with the entered name.
            8 -> {
                val response = data as GetBuddyResponse
                val activity = current as ActShareETA
                activity.hideProgress()
                if (response.success && response.data != null) {
                    var buddy = GetBuddyData()
                    val size = response.data!!.size
                    val contactData = value as AddContactManuallyData
                    if (size > 0) {
                        buddy = response.data!!.get(0) as GetBuddyData
                    } else {
                        buddy.contact = contactData.contact
                    }
                    buddy.name = contactData.name
                    ActShareETA.showBuddyShareOptions(activity, buddy)
                }
            }

            // Kind 10: current is the App and value the trip. Only the daylight flag is read, and
            // precipitation is always set to "Clear". A missing key or bad JSON is caught and
            // printed, which leaves the trip weather untouched. An empty JSON object is skipped.
            10 -> {
                val result = data as retrofit2.Response<*>
                try {
                    val body = result.body()
                    if (body != null) {
                        val text = (body as ResponseBody).string()
                        val json = org.json.JSONObject(text)
                        if (json.length() > 0) {
                            val weather = json.getJSONObject("currentWeather")
                            val model = AccuWeatherModel()
                            model.isDayTime = weather.getBoolean("daylight")
                            model.precipitationType = "Clear"
                            App.updateTripWeather(current as App, model, value as MyTripOtozenResponse, "0")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val bmc: BaseModelClass = data as CommonClass
                (current as EditBuddyFragment).hideProgress()
                if (bmc.success) {
                    val map = HashMap<String, Any?>()
                    map["buddy_identity"] = (current as EditBuddyFragment).buddyData.userBuddyId
                    // Creates the tracker singleton lazily while holding the class lock, so
                    // concurrent callers share one instance.
                    val tracker = synchronized(CleverTapTracker::class.java) {
                        if (CleverTapTracker.instance == null) {
                            CleverTapTracker.instance = CleverTapTracker()
                        }
                        CleverTapTracker.instance!!
                    }
                    tracker.pushEvent(
                        CleverTapConstant.CleverTapModule.BUDDIES, map,
                        CleverTapConstant.BuddyModule.BuddyEvents.BUDDY_INFO_EDITED
                    )
                    val fragment = current as EditBuddyFragment
                    val buddy = fragment.buddyData
                    // The new name is copied from the request that was sent, not from the
                    // response, before listeners and the RefreshBuddyName event see the buddy.
                    buddy.name = (value as CommonRequest).name
                    val listener = fragment.listener
                    if (listener != null) {
                        listener.onBuddyUpdated(buddy)
                    }
                    if (EventBusUtils.hasSubscriber(RefreshBuddyName::class.java)) {
                        val event = RefreshBuddyName()
                        event.getBuddyData = (current as EditBuddyFragment).buddyData
                        EventBusUtils.post(event)
                    }
                    (current as EditBuddyFragment).closeEditor()
                    // This handler is passed into the task, which ActionCompletable runs on the io
                    // scheduler. No observer is attached, so its result is not looked at here.
                    val task = PermissionHolder2(this, 14)
                    ActionCompletable(task, 0).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
                } else {
                    AppUtils.showToast((current as EditBuddyFragment).activity, bmc.msg)
                }
            }
        }
    }

    /**
     * The no-argument success callback: current is ActBuddyDriveScore and value is a string passed
     * to ReportTripIssueTask, which then runs on the io scheduler.
     */
    override fun onSuccess() {
        val activity = current as ActBuddyDriveScore
        val task = ReportTripIssueTask(activity, value as String)
        ActionCompletable(task, 0).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
    }

    private fun ignoreSubscription(d: Disposable) {}

    /**
     * Used on the kind 16 handler that acquireFileLock returns: the lock is released before its
     * channel is closed. Both calls share one try, so an IOException from release skips the close.
     * IOExceptions are swallowed.
     */
    fun releaseFileLock() {
        try {
            (current as FileLock).release()
            (value as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    /**
     * current is the push navigation payload and value the trip alert fragment. Only FAMILY_SCREEN
     * pushes, matched without regard to case, trigger a click.
     */
    fun onReady() {
        val navigation = current as PushNavigationClass
        if (navigation.type.equals(
                CleverTapConstant.PushNotificationEnum.NotificationType.FAMILY_SCREEN.message, true
            )
        ) {
            val pushActionType = navigation.pushActionType
            val type = CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.fromValue(pushActionType)
            // The branch depends on the enum's ordinal, so reordering FamilyScreenActionType
            // constants changes which row gets clicked. Ordinals 5, 6 and 7 map to any-drive,
            // speeding and phone-usage rows.
            val position = type.ordinal
            val fragment = value as TripAlertFragment
            when (position) {
                5 -> {
                    val binding = fragment.binding
                    // A null binding, such as a fragment whose view is not present, means no click
                    // happens and the method simply ends.
                    if (binding != null) {
                        binding.lnrOnAnyDrive.performClick()
                    }
                }

                6 -> {
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.lnrSpeedingAlerts.performClick()
                        return
                    }
                }

                7 -> {
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.lnrPhoneUsageAlerts.performClick()
                        return
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Adds the subscription to the owning screen's disposables for the same kind-to-field mapping
     * that onSuccess uses. Kind 10 works against the App and tracks nothing. Any unlisted kind
     * expects value to be the trip alert fragment.
     */
    override fun onSubscribe(d: Disposable) {
        when (kind) {
            5 -> ((current as ScreenHolder).owner as ActDashboard).disposables.add(d)
            6 -> (value as ActFavPlaces).disposables.add(d)
            7 -> (current as ActOtoMessage).disposables.add(d)
            8 -> (current as ActShareETA).disposables.add(d)
            10 -> {}
            21 -> (current as EditBuddyFragment).disposables.add(d)
            else -> (value as TripAlertFragment).disposables.add(d)
        }
    }

    /**
     * Kind 3: the AppsFlyer referral data App.fetchAppsFlyerData hands back; the profile request
     * ActAddProfile built is then submitted with it.
     */
    override fun invoke(data: String) {
        (current as com.bellezo.app.activities.userprofile.ActAddProfile).handleReferralAndSubmit(data, value as CommonRequest)
    }

    /**
     * current is the persona id and value the selection fragment that shows the prompt for the
     * chosen position.
     */
    override fun onPersonaChosen(position: Int) {
        val personaType = current as Constant.PersonaID
        (value as PersonaSelectionFragment).showPersonaPrompt(personaType, position)
    }

    /**
     * Failure only hides the progress on the ActBuddyDriveScore held in current.
     */
    fun onFailure() {
        (current as ActBuddyDriveScore).hideProgress()
    }

    /**
     * An empty comment does nothing. Otherwise the text becomes the report description, and the
     * host ActReportIssue finishes with that report. The activity must be an ActReportIssue, or
     * the cast throws.
     */
    override fun onSubmit(comments: String) {
        if (comments.length > 0) {
            val report = value as ReportIssueModel
            report.description = comments
            val activity: FragmentActivity? = (current as ReportIssueSubFragment).activity
            (activity as ActReportIssue).finishWithResult(report)
        }
    }

    /**
     * Acts only on a non-null, selected message, and only while the insights fragment reports it
     * is ready. value is that fragment and current the weekly insight item.
     */
    override fun onMessageSelected(data: CheerReflectMessageModel?) {
        if (data != null && data.isSelected) {
            val mBuddyTripFragment = value as com.bellezo.app.fragments.insights.FragInsightsBuddy
            if (mBuddyTripFragment.isActivityReady()) {
                val userBuddyId = mBuddyTripFragment.buddyData!!.userBuddyId
                data.userBuddyId = userBuddyId
                data.source = CleverTapConstant.BuddyModule.CheerMessageSource.BUDDY_WDS.message
                val commonRequest = CommonRequest()
                commonRequest.userId = mBuddyTripFragment.getUserId()
                commonRequest.userBuddyId = mBuddyTripFragment.buddyData!!.userBuddyId
                commonRequest.message = data.title

                val item = current as WDSInsightsModel
                commonRequest.weekStartDate = item.weekStartDate
                commonRequest.weekEndDate = item.weekEndDate
                commonRequest.isWeekMsg = "1"
                // A weekly score of 100 marks the message as a cheer ("1"). A score of 99 or less
                // marks it as a reflect ("0"), which also sets the message type below.
                if (item.weeklyScore >= 100L) {
                    commonRequest.isCheer = "1"
                } else {
                    commonRequest.isCheer = "0"
                }

                // The current week sends an empty weekText. Past weeks get a label built from the
                // parsed start and end dates.
                if (AppUtils.getCurrentWeekStartDate().equals(item.weekStartDate, true)) {
                    commonRequest.weekText = ""
                } else {
                    val calFrom = Calendar.getInstance()
                    calFrom.time = AppUtils.parseDate(item.weekStartDate, "yyyy-MM-dd")
                    val calTill = Calendar.getInstance()
                    calTill.time = AppUtils.parseDate(item.weekEndDate, "yyyy-MM-dd")
                    // Only the month fields are compared, so the year plays no part. For example,
                    // start day 3 and end day 9 in one month give the month abbreviation followed
                    // by "3 - 9".
                    if (calFrom.get(Calendar.MONTH) == calTill.get(Calendar.MONTH)) {
                        commonRequest.weekText = AppUtils.formatDate(calFrom.timeInMillis, "MMM") + " " +
                            calFrom.get(Calendar.DAY_OF_MONTH) + " - " + calTill.get(Calendar.DAY_OF_MONTH)
                    } else {
                        val startMonth = AppUtils.formatDate(calFrom.timeInMillis, "MMM")
                        val startDay = calFrom.get(Calendar.DAY_OF_MONTH)
                        val endMonth = AppUtils.formatDate(calTill.timeInMillis, "MMM")
                        // For a week spanning two months, the builder holds start month, start
                        // day, " - " and end month. The end day and a space separator are handed
                        // to BuilderUtils.finish together with it.
                        commonRequest.weekText = BuilderUtils.finish(
                            calTill.get(Calendar.DAY_OF_MONTH), " ",
                            StringBuilder().append(startMonth).append(" ").append(startDay).append(" - ").append(endMonth)
                        )
                    }
                }

                // The week label and the cheer or reflect type are copied back onto the message,
                // so the result observer has them.
                val weekText = commonRequest.weekText
                data.weekText = weekText
                data.type = (if (commonRequest.isCheer == "1") CleverTapConstant.BuddyModule.CheerTypeEnum.CHEER
                else CleverTapConstant.BuddyModule.CheerTypeEnum.REFLECT).message

                // The loader shows before the request. The call runs on io, is observed on the
                // main thread, and its result goes to CheerResultObserver with the fragment and
                // the message.
                mBuddyTripFragment.showLoader()
                mBuddyTripFragment.activity
                ApiClient.getInstance().getService()
                    .createCheerReflectMessages(commonRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CheerResultObserver(mBuddyTripFragment, data, false, 24))
            }
        }
    }

    /**
     * Skipping finishes the report screen with the report exactly as it is, with no description
     * added.
     */
    fun onSkip() {
        val activity: FragmentActivity? = (current as ReportIssueSubFragment).activity
        (activity as ActReportIssue).finishWithResult(value as ReportIssueModel)
    }

    override fun onMeetingSelected(model: MeetingModel) {}

    /**
     * Undoes the progress UI for each kind. Kind 10 instead stores a fallback of clear, daytime
     * weather, so the trip still gets a weather value when the request fails.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            5 -> ((current as ScreenHolder).owner as ActDashboard).hideProgress()
            6 -> (value as ActFavPlaces).hideProgress()
            7 -> {
                val activity = current as ActOtoMessage
                activity.resetAudioUi()
                activity.hideProgress()
            }

            8 -> (current as ActShareETA).hideProgress()
            10 -> {
                val model = AccuWeatherModel()
                model.precipitationType = "Clear"
                model.isDayTime = true
                val trip = value as MyTripOtozenResponse
                App.updateTripWeather(current as App, model, trip, "0")
            }

            21 -> (current as EditBuddyFragment).hideProgress()
            else -> {}
        }
    }

    fun onComplete() {}

    companion object {
        // Takes the cross-process lock file; returns null when it can't be acquired.
        @JvmStatic
        fun acquireFileLock(context: Context): CheerActionHandler? {
            // Opens generatefid.lock in the app's files directory and takes an exclusive lock.
            // FileChannel.lock blocks until the lock is granted. On success it returns a kind 16
            // holder with the channel in value and the lock in current, the layout releaseFileLock
            // expects. The caller must call releaseFileLock to let other processes in.
            var lock: FileLock? = null
            var channel: FileChannel? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return CheerActionHandler(16, channel, lock)
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            // On IOException, Error or OverlappingFileLockException, whatever was opened is
            // released and closed before returning null, so no channel is left open.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun findLifecycle(request: ImageRequest): Lifecycle? {
            val target = request.target as? ViewTarget<*>
            var context: Context?
            if (target != null) {
                context = target.view.context
            } else {
                context = request.context
            }
            // A null context, or one that is neither a LifecycleOwner nor a ContextWrapper, ends
            // the walk with null.
            while (context !is LifecycleOwner) {
                if (context !is ContextWrapper) {
                    return null
                }
                context = context.baseContext
            }
            return (context as LifecycleOwner).lifecycle
        }

        @JvmStatic
        fun isHardwareConfigAllowed(request: ImageRequest, config: Bitmap.Config?): Boolean {
            if ((Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) {
                if (request.getExtra(Extras.Key.allowHardware) as Boolean) {
                    val target = request.target as? ViewTarget<*>
                    if (target == null) {
                        return true
                    }
                    val view: View = target.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }
    }
}

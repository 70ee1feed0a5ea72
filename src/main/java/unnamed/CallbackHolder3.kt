/*
 * Forwards callbacks from several listener interfaces to one `target` object, picking the
 * behaviour by the integer `type` given at construction. Most methods cast `target` to the class
 * that kind expects, so a holder must be built with the kind and target that match the callback it
 * is registered for. Retrofit results resume a suspended coroutine continuation held in `target`.
 * Rx subscriptions are handed to a fragment's disposables. `speakMessage` builds spoken text for a
 * trip speech session from calendar meeting data or a buddy text message, then queues it on the
 * text-to-speech engine, splitting it at separators and inserting pauses.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

import io.reactivex.disposables.Disposable

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.text.TextUtils
import android.util.SparseArray
import android.widget.ImageView

import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.UpdateBuddyDriveView
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.fragments.insights.StreakTripListBottomSheet
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.notificationhistory.PerBuddyNotificationHistoryData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

import io.socket.client.SocketIOException

import java.io.FileInputStream
import java.io.InputStream
import java.util.Arrays
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException

import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros.MEETING_GROUP_TYPE
import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros.TIME_DIFFERENCE
import velretor.com.blellibrary.ble.model.BleGroupMeetingModel
import velretor.com.blellibrary.ble.model.BleMeetingModel
import velretor.com.blellibrary.ble.model.TTSModel
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.DefaultModeEnum
import velretor.com.blellibrary.common.constant.Protocol.TTS_ENUM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * `target` is the object every callback acts on, and `type` selects the `when` branch each method
 * runs. If `target`'s class does not match what that branch casts to, the call fails with a
 * `ClassCastException` at the cast, before any other work is done.
 */
class CallbackHolder3(@JvmField var target: Any?, @JvmField val type: Int) : SuccessCallback, SyncStartListener, SingleCallback, Callback<Any?>, ChartInfoWindowListener, TripClickListener {

    /**
     * Kind 28 starts with an empty `SparseArray` as its target, and every other kind starts with
     * null. Because `target` is a var, it can be assigned after construction.
     */
    constructor(type: Int) : this(if (type == 28) SparseArray<Any>() else null, type)

    /**
     * Opens the drive-score screen with the trip result attached under "tripOtozen". The
     * fragment's `startActivity` throws if the fragment is not attached to an activity, so this
     * must run while the fragment is attached.
     */
    override fun onOtozenResponse(tripOtozen: MyTripOtozenResponse) {
        val fragment = target as androidx.fragment.app.Fragment
        fragment.startActivity(
            Intent(
                fragment.activity,
                ActMyDriveScore::class.java
            ).putExtra("tripOtozen", tripOtozen)
        )
    }

    /**
     * Adds the subscription to the owning fragment's disposables so the fragment can dispose it
     * later. Kinds 6 and 7 drop it. Kind 4 uses `DriveModeFragment`, kind 2 uses
     * `BuddyTripFragment`, and every other kind, including ones not listed here, expects a
     * `TestDebugFragment`.
     */
    override fun onResult(bc: Disposable) {
        when (type) {
            6 -> {
            }

            4 -> {
                (target as DriveModeFragment).disposables.add(bc)
            }

            7 -> {
            }

            2 -> {
                (target as BuddyTripFragment).disposables.add(bc)
            }

            else -> {
                (target as TestDebugFragment).disposables.add(bc)
            }
        }
    }

    /**
     * Resumes the suspended coroutine with a failure, so the caller waiting on it gets `t`
     * rethrown at its suspension point.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val continuation = target as CancellableContinuation<Any?>
        continuation.resumeWith(Result.failure(t))
    }

    /**
     * Retrofit also calls `onResponse` for HTTP error statuses. The whole `Response` is passed on
     * as a success, so the resumed caller has to check the status itself.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = target as CancellableContinuation<Any?>
        continuation.resumeWith(Result.success(response))
    }

    /**
     * Kind 8 refreshes the hide-location state, kind 11 completes a phone-number change, and every
     * other kind reloads the profile.
     */
    override fun onSuccess() {
        when (type) {
            8 -> {
                (target as HideLocationFragment).updateHideLocationState()
            }

            // The code typed on the verification screen signed the new number in: it becomes the
            // user's number, and the change-number screen closes.
            11 -> {
                // Kind 11 holds a `SaveClickListener` whose own target is the verification
                // fragment, so two casts are needed to reach it.
                val verification = (target as SaveClickListener).target as UpdatePhoneVerificationFragment
                verification.hideLoader()
                // The number and country code are saved before `finish()`, while the fragment and
                // its fields are still reachable.
                PrefsHelper.putString("PHONE", verification.phoneNumber)
                PrefsHelper.putString("COUNTRY_CODE", verification.countryCode)
                verification.requireActivity().finish()
            }

            else -> {
                (target as ProfileFragment).refreshProfile()
            }
        }
    }

    /**
     * The response object's runtime class depends on the kind. Each branch casts it, so a response
     * of the wrong class fails at the cast.
     */
    override fun onSuccess(bmc: Any) {
        when (type) {

            4 -> {
                // Kind 4 handles the reply to saving the default drive mode. `success` decides
                // between applying the selected mode and showing the server's `msg`. The loader is
                // hidden in both cases.
                val bmc: BaseModelClass = bmc as CommonClass
                (target as DriveModeFragment).hideLoader()
                // Set from whichever mode image in the binding is selected, checked in the order
                // SR, SD, rider; the first selected one wins. If none is selected, or the binding
                // is null, the driver mode "0" is used. Example: SR not selected and SD selected
                // gives "3" with the SD profile value.
                val nextTripMode: String?
                if (bmc.success) {
                    // The profile event carries one entry, "default_mode", holding the enum
                    // message of the chosen mode.
                    val map = HashMap<String?, Any?>()
                    if (((target as DriveModeFragment).binding != null) && ((target as DriveModeFragment).binding!!.imgSR as ImageView).isSelected()) {
                        nextTripMode = "2"

                        map["default_mode"] = DefaultModeEnum.SR.message
                        // Creates the shared `AppEventHelper` under its class lock if none exists
                        // yet. The instance is only checked for null before the static send call.
                        val eventHelper = synchronized(AppEventHelper::class.java) {
                            if (AppEventHelper.instance == null) {
                                AppEventHelper.instance = AppEventHelper(0)
                            }
                            AppEventHelper.instance
                        }
                        if (eventHelper != null) {
                            AppEventHelper.sendProfileEvent(map)
                        }

                        // The mode is stored in preferences and also pushed to the `App`, so the
                        // saved value and the in-memory value match.
                        PrefsHelper.saveString("NEXT_TRIP_MODE_SERVER", nextTripMode)
                        App.instance.setNextTripMode(nextTripMode)
                    } else if (((target as DriveModeFragment).binding != null) && ((target as DriveModeFragment).binding!!.imgSD as ImageView).isSelected()) {
                        nextTripMode = "3"

                        map["default_mode"] = DefaultModeEnum.SD.message
                        val eventHelper = synchronized(AppEventHelper::class.java) {
                            if (AppEventHelper.instance == null) {
                                AppEventHelper.instance = AppEventHelper(0)
                            }
                            AppEventHelper.instance
                        }
                        if (eventHelper != null) {
                            AppEventHelper.sendProfileEvent(map)
                        }

                        PrefsHelper.saveString("NEXT_TRIP_MODE_SERVER", nextTripMode)
                        App.instance.setNextTripMode(nextTripMode)
                    } else if (((target as DriveModeFragment).binding != null) && ((target as DriveModeFragment).binding!!.imgRider as ImageView).isSelected()) {
                        nextTripMode = "1"

                        map["default_mode"] = DefaultModeEnum.RIDER.message
                        val eventHelper = synchronized(AppEventHelper::class.java) {
                            if (AppEventHelper.instance == null) {
                                AppEventHelper.instance = AppEventHelper(0)
                            }
                            AppEventHelper.instance
                        }
                        if (eventHelper != null) {
                            AppEventHelper.sendProfileEvent(map)
                        }

                        PrefsHelper.saveString("NEXT_TRIP_MODE_SERVER", nextTripMode)
                        App.instance.setNextTripMode(nextTripMode)
                    } else {
                        // Fallback when no mode image is selected or the binding is gone. The
                        // driver mode is still saved and reported.
                        nextTripMode = "0"

                        map["default_mode"] = DefaultModeEnum.DRIVER.message
                        val eventHelper = synchronized(AppEventHelper::class.java) {
                            if (AppEventHelper.instance == null) {
                                AppEventHelper.instance = AppEventHelper(0)
                            }
                            AppEventHelper.instance
                        }
                        if (eventHelper != null) {
                            AppEventHelper.sendProfileEvent(map)
                        }

                        PrefsHelper.saveString("NEXT_TRIP_MODE_SERVER", nextTripMode)
                        App.instance.setNextTripMode(nextTripMode)
                    }
                    (target as DriveModeFragment).updateLicensingView()
                } else {
                    // On a failed save with the fragment detached, nothing is shown, because the
                    // toast needs an activity.
                    if ((target as DriveModeFragment).getActivity() != null) {
                        AppUtils.showToastOnMain(
                            (target as DriveModeFragment).getActivity(),
                            bmc.msg
                        )
                    }
                }
            }

            // Kind 7 loads the dashboard buddy list.
            7 -> {
                val response = bmc as GetBuddyResponse
                val fragment = target as DashboardFragment
                // A fragment with no host context is detached, so nothing is touched.
                if (fragment.hostContext() == null) return
                // On an unsuccessful response the old `buddyList` is kept, and the previously
                // loaded buddies still drive the events and refresh below.
                val isLvVisible = response.success
                if (isLvVisible) {
                    fragment.buddyList.clear()
                    fragment.buddyList.addAll(response.getData())
                }
                if (!fragment.buddyList.isEmpty()) {
                    for (obj in fragment.buddyList) {
                        val data = obj as GetBuddyData
                        // One `UpdateBuddyDriveView` event is posted per buddy, except the
                        // signed-in user's own entry, and only while some subscriber is registered
                        // for that event class.
                        if (EventBusHelper.hasSubscriber(UpdateBuddyDriveView::class.java)) {
                            if (!data.userBuddyId.equals(App.getUserId())) {
                                val view = UpdateBuddyDriveView()
                                view.userBuddyId = data.userBuddyId
                                view.isPaidUser = data.isPaidUser
                                EventBusHelper.post(view)
                            }
                        }
                    }
                    // The list refresh is posted to the main looper, so it runs on the UI thread
                    // after this callback returns.
                    Handler(Looper.getMainLooper()).post(
                        RefreshBuddyListTask(this, 4)
                    )
                } else {
                    // An empty list, whether from this response or kept from before, shows the
                    // no-buddies state instead.
                    DashboardFragment.showNoBuddies(fragment)
                }
            }

            // Kind 6 is the insights screen's version of the buddy load. A detached fragment with
            // a null context is skipped.
            6 -> {
                val response = bmc as GetBuddyResponse
                val fragment = target as InsightsMainFragment
                if (fragment.context == null) return
                val isLvVisible = response.success
                if (isLvVisible) {
                    fragment.buddyList.clear()
                    fragment.buddyList.addAll(response.getData())
                }
                if (!fragment.buddyList.isEmpty()) {
                    for (obj in fragment.buddyList) {
                        val data = obj as GetBuddyData
                        if (EventBusHelper.hasSubscriber(UpdateBuddyDriveView::class.java)) {
                            if (data.userBuddyId != App.getUserId()) {
                                val view = UpdateBuddyDriveView()
                                view.userBuddyId = data.userBuddyId
                                view.isPaidUser = data.isPaidUser
                                EventBusHelper.post(view)
                            }
                        }
                    }
                    // The adapter may not exist yet. When it is null, `setBuddies` is skipped but
                    // the list is still updated.
                    fragment.buddyAdapter?.setBuddies(fragment.buddyList)
                    val iDashboardRefreshHandler = Handler(Looper.getMainLooper())
                    // A non-empty list schedules the fragment's runnable on the main thread.
                    iDashboardRefreshHandler.post(InsightsFragmentRunnable(fragment, 2))
                } else {
                    fragment.buddyAdapter?.setBuddies(fragment.buddyList)
                    // An empty list runs the refresh tick directly instead of posting a runnable.
                    InsightsMainFragment.handleRefreshTick(fragment)
                }
                // Runs for both empty and non-empty lists.
                InsightsMainFragment.populateBuddies(fragment)
            }

            else -> {
                // Every other kind logs the user out whatever the response says. The response must
                // still be a `CommonClass`, or the cast throws before logout.
                val cc = bmc as CommonClass
                App.instance.logout()
            }
        }
    }

    /**
     * Error counterpart of `onSuccess(Any)`, using the same kind codes.
     */
    override fun onError(e: Throwable) {
        when (type) {
            // Kind 6 takes the same path as an empty buddy list: a refresh tick, then populating
            // the buddies.
            6 -> {
                e.printStackTrace()
                val fragment = target as InsightsMainFragment
                InsightsMainFragment.handleRefreshTick(fragment)
                InsightsMainFragment.populateBuddies(fragment)
            }

            // Kind 4 hides the loader and, if an activity is attached, shows the generic error
            // string rather than a server message.
            4 -> {
                (target as DriveModeFragment).hideLoader()
                if ((target as DriveModeFragment).getActivity() != null) {
                    AppUtils.showToastOnMain(
                        (target as DriveModeFragment).getActivity(),
                        (target as DriveModeFragment).getString(R.string.sorry_something_went_wrong)
                    )
                }
            }

            // Kind 7 falls back to the no-buddies view on any error.
            7 -> {
                e.printStackTrace()
                DashboardFragment.showNoBuddies(target as DashboardFragment)
            }


            else -> {
                // Any other kind logs the user out on any error.
                App.instance.logout()
            }
        }
    }

    private fun discard(bc: Disposable) {
    }

    /**
     * Every call first marks the inbox message read through the tracker, whatever the flag. Flag 0
     * then shows the clipboard toast, flag 1 launches from the push payload, and flag 2 opens the
     * message's action URL. Any other flag only marks the message read.
     */
    fun handleAction(flag: Int, messageId: String, data: HashMap<String, Any?>?) {
        val provider = synchronized(CleverTapProvider::class.java) {
            // The provider singleton is created lazily under its class lock. `getTracker` may
            // return null, in which case marking as read is skipped.
            if (CleverTapProvider.instance == null) {
                CleverTapProvider.instance = CleverTapProvider()
            }
            CleverTapProvider.instance
        }
        if (provider != null) {
            provider.getTracker(App.instance)?.markReadInboxMessage(messageId)
        }
        when (flag) {
            0 -> {
                AppUtils.showToastOnMain((target as InboxPageFragment).getContext(), "Text Copied to Clipboard")
            }

            1 -> {
                // A null or empty payload launches nothing.
                if (!data.isNullOrEmpty()) {
                    Objects.toString(data)
                    try {
                        val e = synchronized(AppEventHelper::class.java) {
                            if (AppEventHelper.instance == null) {
                                AppEventHelper.instance = AppEventHelper(0)
                            }
                            AppEventHelper.instance
                        }
                        if (e != null) {
                            AppEventHelper.launchFromPushPayload(data)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Does nothing when `data` is null or has no "actionUrl" entry. A non-String value
            // there fails the cast.
            2 ->
                data?.let {
                    val extraName = it["actionUrl"] as String?
                    extraName?.let {
                        val inboxAdapter = target as InboxPageFragment
                        try {
                            // Carriage returns and line feeds are removed first, so a URL stored
                            // with a trailing line break still parses as one clean line.
                            val browserIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    extraName
                                        .replace("\n", "")
                                        .replace("\r", "")
                                )
                            )
                            // The SDK helper is only called when an activity is attached, because
                            // it is handed that activity.
                            if (inboxAdapter.activity != null) {
                                com.clevertap.android.sdk.Utils.setPackageNameFromResolveInfoList(
                                    inboxAdapter.activity!!,
                                    browserIntent
                                )
                            }
                            inboxAdapter.startActivity(browserIntent)
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
        }
    }

    /**
     * Marks the message read, then turns its custom data into a string map and launches from it as
     * a push payload. A null message still reaches the tracker, with a null id.
     */
    fun saveInboxMessage(message: CTInboxMessage?) {
        val instance = synchronized(CleverTapProvider::class.java) {
            if (CleverTapProvider.instance == null) {
                CleverTapProvider.instance = CleverTapProvider()
            }
            CleverTapProvider.instance
        }
        if (instance != null) {
            val app: App? = App.instance
            val clevertapTracker = instance.getTracker(app)
            if (clevertapTracker != null) {
                clevertapTracker.markReadInboxMessage(message?.messageId)
            }
        }
        try {
            if (message != null) {
                message.customData?.let {
                    val distanceFormat = AppUtils.distanceFormat
                    val map = HashMap<String, Any?>()
                    try {
                        // Each value is stored as its string form. Example: custom data
                        // {"screen":5} becomes map["screen"] = "5".
                        val itr = it.keys()
                        while (itr.hasNext()) {
                            val key = itr.next() as String
                            map[key] = "${it.opt(key)}"
                        }
                    } catch (e: JSONException) {
                        // Wrapped as a `RuntimeException`, so it is not caught by the outer
                        // `JSONException` handler and propagates to the caller.
                        throw RuntimeException(e)
                    }

                    val e = synchronized(AppEventHelper::class.java) {
                        if (AppEventHelper.instance == null) {
                            AppEventHelper.instance = AppEventHelper(0)
                        }
                        AppEventHelper.instance
                    }
                    if (e != null) {
                        AppEventHelper.launchFromPushPayload(
                            map
                        )
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Tells the persona selection fragment that saving has started syncing.
     */
    override fun onSyncStart() {
        (target as PersonaSelectionFragment).onPersonaSaved()
    }

    /**
     * Kind 22 (ReportChart): the mile/min labels give way to the chart's info window while it is
     * shown and come back when it hides.
     */
    override fun onShow(show: Boolean) {
        (target as com.bellezo.app.helper.chart.ReportChart).getChartMileMinLayout()?.visibility =
            if (show) android.view.View.INVISIBLE else android.view.View.VISIBLE
    }

    /**
     * `target` must be a `SpeechSession` whose `owner` is a `TripTtsManager` and whose `argument`
     * is a `TTSModel`. The first part fills in the model's message according to its purpose, and
     * the second part queues that message on `wz.tts`. Purpose 201 builds a buddy-message text,
     * purpose 301 builds a calendar text, and any other purpose speaks the message already in the
     * model.
     */
    fun speakMessage(wz: TtsManager) {
        val tag = ((target as SpeechSession).owner as TripTtsManager).tag
        AppLogger2.log()
        val purpose = ((target as SpeechSession).argument as TTSModel).getPurpose()
        if (purpose != 201) {
            if (purpose == 301) {
                val session = target as SpeechSession
                val service = session.owner as TripTtsManager
                val sessionModel = session.argument as TTSModel
                // A model already marked `TTS_PLAYED` keeps its message unchanged, but it is still
                // spoken by the code below.
                if (!sessionModel.getTtsEnum().equals(TTS_ENUM.TTS_PLAYED)) {
                    val groupMeetingModel: BleGroupMeetingModel = sessionModel.getBleGroupMeetingModel()
                    // The branch is chosen by the enum constant's ordinal, so reordering
                    // `MEETING_GROUP_TYPE` changes which branch runs.
                    val typeIndex = groupMeetingModel.getType().ordinal
                    val context = service.context
                    when (typeIndex) {
                        0 -> {
                            // A probe model with `isAllDayAvailable` set is searched for with
                            // `indexOf`. Which models match depends on `BleMeetingModel.equals`.
                            val allDayEventModel = BleMeetingModel()
                            allDayEventModel.isAllDayAvailable = true
                            val indexOf: Int =
                                groupMeetingModel.getBleMeetingModels().indexOf(allDayEventModel)
                            if (indexOf != -1) {
                                groupMeetingModel.setMsg(
                                    context.getString(
                                        R.string.tts_event_msg,
                                        (groupMeetingModel.getBleMeetingModels()[indexOf] as BleMeetingModel).getStrTitle()
                                    )
                                )
                            } else {
                                // Without an all-day match, the first meeting is announced, so the
                                // list must be non-empty here.
                                val giveMyModel =
                                    groupMeetingModel.getBleMeetingModels()[0] as BleMeetingModel
                                // The group's begin time is converted into a millisecond
                                // difference and stored as a string. `checkTimeDifference` returns
                                // a pair whose first element is a `TIME_DIFFERENCE` and whose
                                // second is the ongoing flag.
                                groupMeetingModel.setParentTimeDifference(
                                    MeetingUtil.dayDifferenceMillis(MeetingUtil.parseMillis(groupMeetingModel.getBeginDate())).toString()
                                )
                                val timeDiffEnum = MeetingUtil.checkTimeDifference(
                                    groupMeetingModel.getParentTimeDifference(),
                                    groupMeetingModel.getType() == MEETING_GROUP_TYPE.GENERAL
                                )
                                giveMyModel.setOnGoing(timeDiffEnum.second as Boolean)
                                if (giveMyModel.getDialingType() == 2) {
                                    groupMeetingModel.setMsg(
                                        MeetingUtil.buildDialInMessage(context, giveMyModel, timeDiffEnum)
                                    )
                                } else {
                                    val timeDiffLong1 =
                                        MeetingUtil.dayDifferenceMillis(MeetingUtil.parseMillis(giveMyModel.getStrBeginDate()))
                                    // Integer division already truncates toward zero, so rounding
                                    // changes nothing. Example: 150000 ms gives minutes 2 and
                                    // seconds 150; -90000 ms gives minutes -1, flipped to 1, and
                                    // seconds -90.
                                    var minutes = Math.round((timeDiffLong1 / 60000L).toFloat())
                                    val seconds = Math.round((timeDiffLong1 / 1000L).toFloat())
                                    if (minutes < 0) {
                                        minutes *= -1
                                    }
                                    // third flag: the event is starting right now
                                    val elapsedTimeString =
                                        if (seconds >= 0 && seconds < 60) {
                                            Triple(
                                                context.getString(R.string.tts_that_starting_now),
                                                false,
                                                true
                                            )
                                        } else if (minutes >= 0 && minutes < 2) {
                                            Triple(
                                                minutes.toString() + " " + context.getString(R.string.minute),
                                                false,
                                                false
                                            )
                                        } else {
                                            Triple(
                                                minutes.toString() + " " + context.getString(R.string.minutes),
                                                false,
                                                false
                                            )
                                        }

                                    val msg = context.getString(
                                        R.string.tts_event_msg,
                                        giveMyModel.getStrTitle()
                                    )
                                    // A start that is happening now appends the now-text to the
                                    // event message. A `NEGATIVE` difference speaks "started …
                                    // ago", and anything else speaks "starting in …". Example:
                                    // `NEGATIVE` with -90000 ms gives the event message, then the
                                    // started text, then "1 minute", then the ago text.
                                    groupMeetingModel.setMsg(
                                        if (elapsedTimeString.third) {
                                            msg + " " + elapsedTimeString.first
                                        } else if ((timeDiffEnum.first as TIME_DIFFERENCE) == TIME_DIFFERENCE.NEGATIVE) {
                                            context.getString(
                                                R.string.tts_event_msg,
                                                giveMyModel.getStrTitle()
                                            ) + " " + context.getString(
                                                R.string.tts_that_started
                                            ) + " " + elapsedTimeString.first + " " + context.getString(
                                                R.string.tts_ago
                                            )
                                        } else {
                                            context.getString(
                                                R.string.tts_event_msg,
                                                giveMyModel.getStrTitle()
                                            ) + " " + context.getString(
                                                R.string.tts_that_starting_in
                                            ) + " " + elapsedTimeString.first
                                        }
                                    )
                                }
                            }
                        }

                        1 -> {
                            // A single meeting only gets a new message when its dialing type is 2.
                            // Otherwise the group keeps the message it already had.
                            if (groupMeetingModel.getBleMeetingModels().size == 1) {
                                val giveMyModel =
                                    groupMeetingModel.getBleMeetingModels()[0] as BleMeetingModel
                                groupMeetingModel.setParentTimeDifference(
                                    MeetingUtil.dayDifferenceMillis(MeetingUtil.parseMillis(groupMeetingModel.getBeginDate())).toString()
                                )
                                val timeDiffEnum = MeetingUtil.checkTimeDifference(
                                    groupMeetingModel.getParentTimeDifference(),
                                    groupMeetingModel.getType() == MEETING_GROUP_TYPE.GENERAL
                                )
                                giveMyModel.setOnGoing(timeDiffEnum.second as Boolean)
                                if (giveMyModel.getDialingType() == 2) {
                                    groupMeetingModel.setMsg(
                                        MeetingUtil.buildDialInMessage(context, giveMyModel, timeDiffEnum)
                                    )
                                }
                            }

                            // With several meetings, only a `WEB_LINK` group gets text, and any
                            // other group type gets an empty message. Example with titles A and B:
                            // the result is header + ", A ~~~ , B ~~~ " + link line for A + "\n" +
                            // link line for B. The speaking code splits this at "~~~" with short
                            // pauses, then reads the two link lines with longer pauses between
                            // them.
                            if (groupMeetingModel.getBleMeetingModels().size > 1) {
                                val groupType = groupMeetingModel.getType()
                                var folderSpeakName = ""
                                if (groupType == MEETING_GROUP_TYPE.WEB_LINK) {
                                    val size = groupMeetingModel.getBleMeetingModels().size
                                    var msg = context.getString(
                                        R.string.multiple_title, size.toString()
                                    )
                                    for (i in 0 until size) {
                                        val giveMyModel =
                                            groupMeetingModel.getBleMeetingModels()[i] as BleMeetingModel
                                        msg = msg + ", " + giveMyModel.getStrTitle() + " " + "~~~" + " "
                                        folderSpeakName += context.getString(
                                            R.string.tts_web_link_msg, giveMyModel.getStrTitle()
                                        )
                                        if (i < size - 1) {
                                            folderSpeakName += "\n"
                                        }
                                    }
                                    folderSpeakName = msg + folderSpeakName
                                }
                                groupMeetingModel.setMsg(folderSpeakName)
                            }
                        }

                        else -> {
                        }
                    }
                    // The group's message becomes the spoken message, and the model is passed to
                    // `JsonParser().store`.
                    sessionModel.setMsg(groupMeetingModel.getMsg())
                    sessionModel.setBleGroupMeetingModel(sessionModel.getBleGroupMeetingModel())
                    JsonParser().store(sessionModel)
                    AppLogger2.log()
                }
            }
        } else {
            // Purpose 201 reads the buddy message settings. Setting "0" speaks the sender line
            // plus the message text, and "1" speaks only the sender line. Any other setting leaves
            // the model's message as it was.
            val session = target as SpeechSession
            val service = session.owner as TripTtsManager
            val sessionModel = session.argument as TTSModel
            val setting: String = sessionModel.getOtoTellModel().getTextMsgSetting()
            val context = service.context
            when (setting) {
                "0" -> {
                    sessionModel.setMsg(
                        context.getString(
                            R.string.oto_tell_message_from,
                            sessionModel.getOtoTellModel().getBuddyName()
                        ) + ", " + sessionModel.getOtoTellModel().getMessage()
                    )
                }

                "1" -> {
                    sessionModel.setMsg(
                        context.getString(
                            R.string.oto_tell_message_from,
                            sessionModel.getOtoTellModel().getBuddyName()
                        )
                    )
                }
            }
        }

        val ttsModel = (target as SpeechSession).argument as TTSModel
        try {
            // With no engine, nothing is spoken and ttsModel is left unchanged.
            if (wz.tts != null) {
                val bundle = Bundle()
                // 6 is the Bluetooth SCO stream, 3 the music stream
                bundle.putInt(
                    TextToSpeech.Engine.KEY_PARAM_STREAM,
                    if (TripState2.scoActive) 6 else 3
                )
                bundle.putFloat(
                    TextToSpeech.Engine.KEY_PARAM_VOLUME, 1.0f
                )
                // The voice is fixed by name to US English. Every part below uses the same bundle,
                // so the stream choice and full volume apply to each utterance.
                val voiceA = Voice(
                    "en-us-x-tpd-local", Locale("en", "US"),
                    Voice.QUALITY_HIGH, Voice.LATENCY_LOW, false, HashSet<String>()
                )

                wz.tts.setVoice(voiceA)

                // Parts separated by "~~~" are spoken with a short pause; the last part is split by lines
                if (ttsModel.getMsg().contains("~~~")) {
                    val multipleMsgs =
                        ttsModel.getMsg().split("~~~".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    // A single part falls through to the newline check. Example: "abc~~~" splits
                    // to ["abc", ""], the trailing empty part is dropped, and only ["abc"]
                    // remains.
                    if (multipleMsgs.size > 1) {
                        for (i in 0 until multipleMsgs.size - 1) {
                            if (i == 0) {
                                // The first part flushes the queue and replaces anything already
                                // being spoken. Later parts are appended. Each utterance id is the
                                // part's own text.
                                wz.tts.speak(
                                    multipleMsgs[i], TextToSpeech.QUEUE_FLUSH, bundle,
                                    multipleMsgs[i]
                                )
                            } else {
                                wz.tts.speak(
                                    multipleMsgs[i], TextToSpeech.QUEUE_ADD, bundle,
                                    multipleMsgs[i]
                                )
                            }
                            // A 500 ms silence follows every part except the last, which is
                            // handled separately below.
                            wz.tts.playSilentUtterance(
                                500,
                                TextToSpeech.QUEUE_ADD, "Silent"
                            )
                        }

                        val finalSubMsgTts = multipleMsgs[multipleMsgs.size - 1]
                        val tmp: Array<String> = finalSubMsgTts.split("\n".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // If the last part holds only line breaks, no lines remain, and the whole
                        // message goes on to the newline path and is spoken again from the start.
                        if (tmp.size >= 1) {
                            for (i in tmp.indices) {
                                wz.tts.speak(
                                    tmp[i], TextToSpeech.QUEUE_ADD, bundle,
                                    tmp[i]
                                )
                                if (i == tmp.size - 1) {
                                    // `lastMsg` records the final line queued, and `wz.ttsModel`
                                    // is set only after every line has been queued.
                                    ttsModel.setLastMsg(tmp[i])
                                }
                                if (i < tmp.size - 1) {
                                    wz.tts.playSilentUtterance(
                                        1000, TextToSpeech.QUEUE_ADD,
                                        "Silent"
                                    )
                                }
                            }
                            wz.ttsModel = ttsModel
                            return
                        }
                    }
                }
                // Example: "A\nB" queues A with a flush, then 1000 ms of silence, then B appended,
                // and sets `lastMsg` to "B". A message with only one non-empty line falls through
                // to the single-message path.
                if (ttsModel.getMsg().contains("\n")) {
                    val multipleMsgs =
                        ttsModel.getMsg().split("\n".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    if (multipleMsgs.size > 1) {
                        for (i in multipleMsgs.indices) {
                            if (i == 0) {
                                wz.tts.speak(
                                    multipleMsgs[i], TextToSpeech.QUEUE_FLUSH, bundle,
                                    multipleMsgs[i]
                                )
                            } else {
                                wz.tts.speak(
                                    multipleMsgs[i], TextToSpeech.QUEUE_ADD, bundle,
                                    multipleMsgs[i]
                                )
                            }
                            if (i == multipleMsgs.size - 1) {
                                ttsModel.setLastMsg(multipleMsgs[i])
                            }
                            if (i < multipleMsgs.size - 1) {
                                wz.tts.playSilentUtterance(
                                    1000, TextToSpeech.QUEUE_ADD,
                                    "Silent"
                                )
                            }
                        }
                        wz.ttsModel = ttsModel
                        return
                    }
                }
                // For a single-line message, lastMsg and ttsModel are set before speak is
                // called.
                ttsModel.setLastMsg(ttsModel.getMsg())
                wz.ttsModel = ttsModel
                // The whole message is spoken as one utterance that flushes the queue. Its
                // utterance id is the message text.
                wz.tts.speak(
                    ttsModel.getMsg(), TextToSpeech.QUEUE_FLUSH, bundle,
                    ttsModel.getMsg()
                )
                return
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

}

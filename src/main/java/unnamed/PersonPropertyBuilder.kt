package unnamed

import io.reactivex.disposables.Disposable

import com.google.android.exoplayer2.source.LoadEventInfo as LoadInfo
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.util.Util

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId

import android.os.Handler
import android.util.Pair
import android.view.View

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.bellezo.app.eventbus.messages.NoonLightStatus
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SpeedAlertFragment
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe as TripAlertFragment
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.helper.Constant.EmergencyType
import com.bellezo.app.helper.MessageHelper

import io.reactivex.internal.disposables.DisposableHelper

import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.min

import okhttp3.ResponseBody

import org.json.JSONException

import velretor.com.blellibrary.ble.model.SOSApiModel
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import com.google.android.exoplayer2.util.ParsableByteArray as ByteReader

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [owner] and [value] hold the per-kind state.
 */
class PersonPropertyBuilder : TaskListener, Dispatcher, ListenerCallback, SingleCallback,
    SubscriptionCallback, OnCompleteListener<Any?> {
    /**
     * Fixed at construction, and it decides which branch onResult, onError and onSuccess take.
     * Every other member assumes the owner/value types set up by one particular constructor.
     */
    @JvmField
    val kind: Int
    @JvmField
    var owner: Any? = null
    @JvmField
    var value: Any? = null

    constructor(kind: Int, owner: Any?, value: Any?) {
        this.kind = kind
        this.owner = owner
        this.value = value
    }

    /**
     * The flag is ignored; both slots start null and are meant to be filled before one of the
     * build methods is called.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.owner = null
        this.value = null
    }

    /**
     * Same fields as the first constructor, but value comes before owner in the argument list.
     */
    constructor(value: Any?, owner: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.value = value
        this.owner = owner
    }

    constructor(workManagerImpl: WorkManagerImpl?) {
        kind = 0x3
        owner = HashMap<Any, Any>()
        value = workManagerImpl
    }

    constructor(cancelFormUpdatesUseCase: SourceConfig) {
        kind = 0x5
        val binding = DeleteAccountBinding(cancelFormUpdatesUseCase)
        value = IndexedState(1)
        owner = binding
    }

    constructor(tracker: BoundsCallback) {
        this.kind = 0x13
        owner = tracker
        val bounds = BoundsState()
        bounds.flags = 0x0
        value = bounds
    }

    constructor(supplier: SourceSupplier) {
        kind = 8
        value = Collections.synchronizedMap(HashMap<Any, Any>())
        owner = supplier
    }

    /**
     * Kind 26 makes both slots synchronized WeakHashMaps, which is the layout failAll expects. A
     * map entry vanishes once nothing else holds its key. Any kind not listed here gets a plain
     * lock object plus a LinkedHashMap, which the tracker methods rely on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                owner = IntArray(4)
                value = StringBuilder()
            }
            26 -> {
                value = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                owner = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            21 -> {
                value = Collections.EMPTY_LIST
                // With kind 21, owner and value point to the same shared immutable empty list.
                owner = value
            }
            else -> {
                owner = Any()
                value = LinkedHashMap<Any, Any>()
            }
        }
    }

    constructor(scope: kotlinx.coroutines.b, firstBlock: Function3<*, *, *, *>, secondBlock: Function3<*, *, *, *>) {
        this.kind = 0xd
        owner = firstBlock
        value = secondBlock
    }

    private fun handleDisposable(bc: Disposable) {
    }

    /**
     * Requires the default layout: owner is the lock and value is a LinkedHashMap keyed by
     * WorkGenerationalId.
     */
    fun removeAllForWorkSpec(workSpecId: String): List<Any?> {
        synchronized(owner!!) {
            // Matches are gathered first and removed afterwards, because removing from the map
            // while iterating it would throw ConcurrentModificationException.
            val matching: MutableMap<Any?, Any?> = mutableMapOf<Any?, Any?>()
            val iterator: Iterator<Map.Entry<Any?, Any?>> = (value as LinkedHashMap<Any?, Any?>).entries.iterator()
            while (iterator.hasNext()) {
                val entry: Map.Entry<Any?, Any?> = iterator.next()
                if ((entry.key as WorkGenerationalId).workSpecId == workSpecId) {
                    matching[entry.key] = entry.value
                }
            }
            val iterator2: Iterator<Any?> = matching.keys.iterator()
            while (iterator2.hasNext()) {
                (value as LinkedHashMap<Any?, Any?>).remove(iterator2.next() as WorkGenerationalId?)
            }
            // mutableMapOf keeps insertion order, so the returned tokens follow the map's original
            // order. The result is empty when nothing matches.
            return matching.values.toList()
        }
    }

    /**
     * The lookup and the insert happen under one lock, so concurrent callers with equal ids all
     * receive the same token.
     */
    fun getOrCreateTracker(id: WorkGenerationalId): StartStopToken {
        synchronized(owner!!) {
            val map = value as MutableMap<WorkGenerationalId, StartStopToken?>
            var workerWrapper = map[id]
            if (workerWrapper == null) {
                workerWrapper = StartStopToken(id)
                map[id] = workerWrapper
            }
            return workerWrapper
        }
    }

    /**
     * When recurrent is true, every entry fails. Otherwise only entries whose flag is true fail.
     */
    fun failAll(status: Status, recurrent: Boolean) {
        val copy: Map<BasePendingResult<*>, Boolean>
        // Each map is copied under its own lock, and failures are delivered from the copies. That
        // way callbacks fired here can change the maps without concurrent-modification errors, and
        // no lock is held while they run.
        synchronized(value as Map<*, *>) {
            copy = HashMap<BasePendingResult<*>, Boolean>(value as MutableMap<BasePendingResult<*>, Boolean>)
        }
        val copy1: Map<TaskCompletionSource<*>, Boolean>
        synchronized(owner as Map<*, *>) {
            copy1 = HashMap<TaskCompletionSource<*>, Boolean>(owner as MutableMap<TaskCompletionSource<*>, Boolean>)
        }
        // Pending results are failed before completion sources.
        for (entry in copy.entries) {
            if (recurrent || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }
        val iterator: Iterator<Map.Entry<TaskCompletionSource<*>, Boolean>> = copy1.entries.iterator()
        while (iterator.hasNext()) {
            val entry2 = iterator.next()
            if (recurrent || entry2.value as Boolean) {
                (entry2.key as TaskCompletionSource<*>).trySetException(ApiException(status))
            }
        }
    }

    /**
     * The event is dropped when resolveMediaPeriod returns null. Otherwise it is handed to the
     * registry's handler, so the listener runs there and not on the caller's thread.
     */
    override fun onMediaPeriodCreated(i: Int, request: DispatchRequest?) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodCreated(pair.first as Int, pair.second)
            })
        }
    }

    override fun onMediaPeriodReleased(i: Int, request: DispatchRequest?) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodReleased(pair.first as Int, pair.second)
            })
        }
    }

    /**
     * Copies streaks, WDS dates and trips from the owner lists into a fresh model, then hands it
     * to the fragment held in value.
     */
    override fun onComplete() {
        val insightBaseModel = InsightBaseModel()
        val listOfMyTrips = insightBaseModel.tripMainArrayMe
        insightBaseModel.streakMainArrayMe.addAll((owner as InsightLists).streaks)
        insightBaseModel.wdsDateMainArrayMe.addAll((owner as InsightLists).wdsDates)
        listOfMyTrips.addAll((owner as InsightLists).trips as Collection<MyTripOtozenResponseInsights>)
        (value as FragInsightsMe).showInsights(insightBaseModel)
    }

    // SingleCallback and TaskListener both hand the subscription to onResult.
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) = onResult(d)

    override fun onResult(d: Disposable?) {

        // Kinds 1 and 6 ignore the subscription.
        when (kind) {
            0x1 -> return
            0x6 -> {}
            0xe -> {
                // replace swaps in the new handle without disposing the previous one. If the
                // reference is already disposed, the new handle is disposed instead.
                DisposableHelper.replace((owner as AtomicReference<Disposable?>), d)
            }

            else -> {

                (owner as TripAlertFragment).disposables.add(d)
            }
        }
    }

    override fun onMediaPeriodLoadError(i: Int, request: DispatchRequest?, e: Exception) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadError(pair.first as Int, pair.second, e)
            })
        }
    }

    override fun onMediaPeriodLoadStarted(i: Int, request: DispatchRequest?, component: OptionComponent) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadStarted(pair.first as Int, pair.second, component)
            })
        }
    }

    override fun onMediaPeriodLoadCompleted(i: Int, request: DispatchRequest?, component: OptionComponent) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadCompleted(pair.first as Int, pair.second, component)
            })
        }
    }

    /**
     * owner is checked first, so when both fields are missing only the 'activity' error is
     * reported.
     */
    fun buildActivity(): MotionActivityRecord = if (owner == null) throw IllegalStateException("Required field 'activity' is missing") else if (value == null) throw IllegalStateException("Required field 'confidence' is missing") else MotionActivityRecord(this)

    fun buildInputsOutputs(): InputsOutputsRecord = if (owner == null) throw IllegalStateException("Required field 'inputs' is missing") else if (value == null) throw IllegalStateException("Required field 'outputs' is missing") else InputsOutputsRecord(this)

    /**
     * A union needs exactly one field. Both null or both set throw, for example "Invalid union; 2
     * field(s) were set".
     */
    fun buildUnion(): MotionActivityUnion {
        var i = 0
        if (owner != null) {
            i++
        }
        if (value != null) {
            i++
        }
        return if (i != 1) throw IllegalStateException(StringHelper.surround(i, "Invalid union; ", " field(s) were set")) else MotionActivityUnion(this)
    }

    override fun onMediaPeriodLoadCanceled(i: Int, request: DispatchRequest?, state: Int) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadCanceled(pair.first as Int, pair.second, state)
            })
        }
    }

    override fun onMediaPeriodLoadStartedWithData(i: Int, request: DispatchRequest?, loadInfo: LoadInfo, component: OptionComponent) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadStartedWithData(
                    pair.first as Int,
                    pair.second,
                    loadInfo,
                    component
                )
            })
        }
    }

    /**
     * trip_id is checked first, so it is the error reported when both fields are missing.
     */
    fun buildTripProperty(): TripPropertyRecord {
        if (owner == null) {
            throw IllegalStateException("Required field 'trip_id' is missing")
        } else if (value != null) {
            return TripPropertyRecord(this)
        }
        throw IllegalStateException("Required field 'property' is missing")
    }

    fun buildIdProperty(): IdPropertyRecord {
        if (owner == null) {
            throw IllegalStateException("Required field 'id' is missing")
        } else if (value != null) {
            return IdPropertyRecord(this)
        }
        throw IllegalStateException("Required field 'property' is missing")
    }

    fun setTripId(trip_id: String?) {
        if (trip_id == null) {
            throw NullPointerException("Required field 'trip_id' cannot be null")
        }
        owner = trip_id
    }

    /**
     * The source is removed from the pending set whatever the task's outcome, and under the
     * registry's own lock.
     */
    override fun onComplete(task: Task<Any?>) {
        val queueWorker = owner as TaskRegistry
        val taskCompletionSource = value as TaskCompletionSource<*>
        synchronized(queueWorker.lock) {
            queueWorker.pendingSources.remove(taskCompletionSource)
        }
    }

    override fun onError(error: Throwable) {
        when (kind) {
            0x1 -> {
                val localizedMessage: String? = error?.localizedMessage
                if (localizedMessage != null) {
                    MessageHelper.show(0x1, null, localizedMessage)
                }
            }
            // Failure always reports a completed model, so callers can tell the request finished.
            0x6 -> {
                AppLogger.log("createAlarm: onError--> " + error?.localizedMessage)
                error?.localizedMessage
                ProgressHelper.hide()
                val sosModel = owner as SosModel
                if (sosModel.getCallback() != null) {
                    val apiModel = SOSApiModel()
                    apiModel.isCompleted = true
                    (sosModel.getCallback() as SosCallback).onAlarmFailed(apiModel)
                }
                if (sosModel.getAlarmMode() == 0) {
                    // In alarm mode 0, follow-up work is scheduled 5 s later on the current
                    // thread's Looper. Handler() needs one to exist.
                    Handler().postDelayed(DeferredTask(18), 5000L)
                }
            }

            0xe -> {
                (value as SingleCallback).onError(error)
            }

            else -> {
                (owner as TripAlertFragment).hideLoader()
            }
        }
    }

    override fun onSuccess(t: Any?) {
        when (this.kind) {
            // The delayed task at the end runs after the try, so it is scheduled even when parsing
            // throws.
            0x6 -> {
                val response = t as retrofit2.Response<*>
                val sosModel = owner as SosModel
                try {
                    if (response.raw().isSuccessful && response.body() != null) {
                        val json = org.json.JSONObject((response.body() as ResponseBody).string())
                        AppLogger.log("createAlarm: onSuccess Response--> $json")
                        var ownerId = ""
                        val alarmId: String
                        // The alarm id goes to preferences whenever the response contains one,
                        // before any mode check.
                        if (json.has("id")) {
                            json.get("id")
                            Prefs.putString("NOONLIGHT_ALARM_ID", json.getString("id"))
                            alarmId = json.getString("id")
                        } else {
                            alarmId = ""
                        }
                        val manager = value as DashboardConsumer
                        // The owner id is linked only in non-zero alarm modes, and only when both
                        // ids are non-empty.
                        if (sosModel.getAlarmMode() != 0) {
                            if (json.has("owner_id")) {
                                json.get("owner_id")
                                ownerId = json.getString("owner_id")
                            }
                            if (alarmId.isNotEmpty() && ownerId.isNotEmpty()) {
                                DashboardConsumer.addPeople(alarmId, ownerId)
                            }
                        }
                        // An empty alarm id leaves the model unsaved and the callback model
                        // without an id.
                        if (alarmId.isNotEmpty()) {
                            sosModel.setAlarmId(alarmId)
                            manager.runSosTask(sosModel, null, false)
                        }
                        if (sosModel.getCallback() != null) {
                            val apiModel = SOSApiModel()
                            apiModel.isCompleted = true
                            if (alarmId.isNotEmpty()) {
                                apiModel.alarmId = alarmId
                            }
                            val type = EmergencyType.CREATED
                            AppLogger.log("TAG", "createAlarms NOONLIGHT_CT_STATUS: ${type.type}, NOONLIGHT_CT_STATUS_TIME: ${Calendar.getInstance().getTimeInMillis()}")
                            // The CREATED status and its timestamp are stored only when a callback
                            // is registered.
                            Prefs.putString("NOONLIGHT_CT_STATUS", type.type)
                            Prefs.putLong(Calendar.getInstance().getTimeInMillis(), "NOONLIGHT_CT_STATUS_TIME")
                            // The status event is posted only if something subscribes to it.
                            if (EventBusHelper.hasSubscriberFor(NoonLightStatus::class.java)) {
                                EventBusHelper.post(NoonLightStatus())
                            }
                            (sosModel.getCallback() as SosCallback).onAlarmCreated(apiModel)
                        }
                    } else {
                        // An unsuccessful response with no error body notifies nobody.
                        val errorBody: ResponseBody? = response.errorBody()
                        if (errorBody != null) {
                            // The body can only be read once
                            val errorText = errorBody.string()
                            AppLogger.log("createAlarm: onSuccess Response--> $errorText")
                            ProgressHelper.hide()
                            if (sosModel.getCallback() != null) {
                                val apiModel = SOSApiModel()
                                apiModel.isCompleted = true
                                (sosModel.getCallback() as SosCallback).onAlarmFailed(apiModel)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (sosModel.getAlarmMode() == 0) {
                    Handler().postDelayed(DeferredTask(17), 5000L)
                }
            }
            0xe -> (value as SingleCallback).onSuccess(t)
            else -> {
                val bmc: BaseModelClass = t as CommonClass
                // Settings are copied only while the fragment is attached and has buddy data. A
                // status of "1" is logged as enabled.
                if (bmc.success) {
                    if ((owner as TripAlertFragment).activity != null) {
                        val fragment = owner as TripAlertFragment
                        val commonRequest = value as CommonRequest
                        val modelClass: GetBuddyData? = fragment.buddyData
                        if (modelClass != null) {
                            modelClass.highSpeedAlertStatus = commonRequest.highSpeedAlertStatus
                            modelClass.highSpeedAlertLimit = commonRequest.highSpeedAlertLimit
                            modelClass.highSpeedAlertSound = commonRequest.highSpeedAlertSound
                            fragment.alertHolder?.let {
                                val speedAlertFragment = it.fragment as SpeedAlertFragment
                                speedAlertFragment.buddyData = modelClass
                                speedAlertFragment.updateSpeedAlertViews()
                            }
                            fragment.refreshAlertSettings()
                            val hashMap = HashMap<String, Any>()
                            hashMap.put("is_buddy_speed_alert_enable", modelClass.highSpeedAlertStatus.equals("1"))
                            hashMap.put("speed_alert_sound", modelClass.highSpeedAlertSound)
                            hashMap.put("speed_alert_threshold", modelClass.highSpeedAlertLimit)
                            hashMap.put("buddy_identity", modelClass.userBuddyId.toString())
                            val person: CleverTapTracker?
                            synchronized(CleverTapTracker::class.java) {
                                if (CleverTapTracker.instance == null) {
                                    CleverTapTracker.instance = CleverTapTracker()
                                }
                                person = CleverTapTracker.instance
                            }
                            person?.logEvent(CleverTapModule.BUDDIES, hashMap, BuddyEvents.BUDDY_HIGH_SPEED_NOTIFICATION_SETTINGS_COMPLETED)

                        }
                    }
                } else {
                    AppUtils.showToast((owner as TripAlertFragment).requireActivity(), bmc.msg)
                }
                (owner as TripAlertFragment).hideLoader()
            }
        }
    }

    override fun onMediaPeriodLoadStartedWithoutData(i: Int, request: DispatchRequest?, loadInfo: LoadInfo, component: OptionComponent) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadStartedWithoutData(
                    pair.first as Int,
                    pair.second,
                    loadInfo,
                    component
                )
            })
        }
    }

    /**
     * Uses the same lock as the other tracker methods.
     */
    fun containsTracker(id: WorkGenerationalId): Boolean {
        synchronized(owner!!) {
            return (value as MutableMap<WorkGenerationalId, StartStopToken>).containsKey(id)
        }
    }

    /**
     * Walks from fromIndex toward toIndex, excluding toIndex, in either direction. The first
     * preferred match returns at once. Otherwise the last acceptable match in walk order is
     * returned, or null if none.
     */
    fun findFirstInBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val tracker = owner as BoundsCallback
        val parentStart = tracker.getParentStart()
        val parentEnd = tracker.getParentEnd()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptableMatch: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = tracker.getChildAt(index)
            val childStart = tracker.getChildStart(child)
            val childEnd = tracker.getChildEnd(child)
            // value is a single shared scratch state that is overwritten for every child, so
            // concurrent calls on one instance interfere.
            value.let {
                (it as BoundsState).parentStart = parentStart
                it.parentEnd = parentEnd
                it.childStart = childStart
                it.childEnd = childEnd
            }
            // A flag set of zero skips that test entirely.
            if (preferredFlags != 0) {
                (value as BoundsState).flags = preferredFlags
                if ((value as BoundsState).matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                (value as BoundsState).flags = acceptableFlags
                if ((value as BoundsState).matches()) {
                    acceptableMatch = child
                }
            }
            index += step
        }
        return acceptableMatch
    }

    override fun onMediaPeriodLoadStartedWithNoData(i: Int, request: DispatchRequest?, loadInfo: LoadInfo, component: OptionComponent) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadStartedWithNoData(
                    pair.first as Int,
                    pair.second,
                    loadInfo,
                    component
                )
            })
        }
    }

    override fun onMediaPeriodLoadError(i: Int, request: DispatchRequest?, loadInfo: LoadInfo, component: OptionComponent, iOException: IOException, z: Boolean) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadError(
                    pair.first as Int,
                    pair.second,
                    loadInfo,
                    component,
                    iOException,
                    z
                )
            })
        }
    }

    /**
     * A null request still yields a pair, with a null request. A non-null request whose sequence
     * number is not among the active periods yields null, and the event is dropped.
     */
    fun resolveMediaPeriod(i: Int, request: DispatchRequest?): Pair<Int, DispatchRequest?>? {
        var resolved: DispatchRequest? = null
        val holder = owner as MediaSourceHolder
        if (request != null) {
            var index: Int = 0
            while (index < holder.activePeriods.size) {
                if ((holder.activePeriods.get(index) as DispatchRequest).sequenceNumber == request.sequenceNumber) {
                    val uid = holder.uid
                    val timelineIndex = ConcatTimeline.INDEX
                    // The matched request's period uid is wrapped together with the holder's uid,
                    // making it distinct across holders.
                    resolved = request.copyWithPeriodUid(Pair.create<Any?, Any?>(uid, request.periodUid))
                    break
                }
                index++
            }
            if (resolved == null) {
                return null
            }
        }
        // The window index is shifted by the holder's offset; for example, i = 2 with offset 5
        // gives 7.
        val windowIndex = i + holder.indexOffset
        return Pair.create(windowIndex, resolved)
    }

    /**
     * Same scratch state as findFirstInBounds, tested with one fixed flag set.
     */
    fun isViewInBounds(view: View): Boolean {
        val tracker = owner as BoundsCallback
        val parentStart = tracker.getParentStart()
        val parentEnd = tracker.getParentEnd()
        val childStart = tracker.getChildStart(view)
        val childEnd = tracker.getChildEnd(view)
        value.let {
            val bounds = it as BoundsState
            bounds.parentStart = parentStart
            bounds.parentEnd = parentEnd
            bounds.childStart = childStart
            bounds.childEnd = childEnd
        }
        (value as BoundsState).flags = 24579
        return (value as BoundsState).matches()
    }

    override fun onMediaPeriodLoadCanceled(i: Int, request: DispatchRequest?) {
        val pair: Pair<Int, DispatchRequest?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadCanceled(pair.first as Int, pair.second)
            })
        }
    }

    /**
     * Returns null when the id is not tracked.
     */
    fun removeTracker(id: WorkGenerationalId): StartStopToken? {
        synchronized(owner!!) {
            return (value as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(id)
        }
    }

}

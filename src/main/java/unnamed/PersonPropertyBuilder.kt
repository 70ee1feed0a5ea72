/*
 * A holder whose meaning depends on kind: constructors fill the two untyped slots owner and value,
 * and every other method reads them back with casts. The build methods check which slots are
 * non-null and then wrap this object in a record. The callback methods branch on kind. Kind 6
 * handles the result of an alarm-creation request, with a SosModel in owner and a
 * DashboardConsumer in value. onComplete merges InsightLists from owner into a new
 * InsightBaseModel and passes it to the FragInsightsMe in value. Both slots must hold the expected
 * types before any build or callback runs.
 */
package unnamed

import io.reactivex.disposables.Disposable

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

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [owner] and [value] hold the per-kind state.
 */
class PersonPropertyBuilder : TaskListener, SingleCallback {
    /**
     * Fixed at construction; it picks the defaults in the one-argument constructor and the branch
     * taken in onResult, onError and onSuccess.
     */
    @JvmField
    val kind: Int
    /**
     * Checked first by every build method; the callbacks cast it to SosModel (kind 6) or
     * InsightLists (onComplete).
     */
    @JvmField
    var owner: Any? = null
    /**
     * The second required field for builders; cast to DashboardConsumer in kind 6 success and to
     * FragInsightsMe in onComplete.
     */
    @JvmField
    var value: Any? = null

    constructor(kind: Int, owner: Any?, value: Any?) {
        this.kind = kind
        this.owner = owner
        this.value = value
    }

    /**
     * Both slots start null, so a setter such as setTripId must fill them before any build method
     * can succeed.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.owner = null
        this.value = null
    }

    /**
     * Same as the first constructor, but value comes before owner in the argument order.
     */
    constructor(value: Any?, owner: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.value = value
        this.owner = owner
    }


    /**
     * Defaults by kind: 18 gets a four-element IntArray and an empty StringBuilder, 21 gets the
     * shared empty list, and any other kind gets a plain Any and an insertion-ordered map.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                owner = IntArray(4)
                value = StringBuilder()
            }
            21 -> {
                value = Collections.EMPTY_LIST
                // Both slots point to the same immutable empty list, so the non-null checks in the
                // builders pass for kind 21.
                owner = value
            }
            else -> {
                owner = Any()
                value = LinkedHashMap<Any, Any>()
            }
        }
    }

    private fun handleDisposable(bc: Disposable) {
    }






    /**
     * Ignores kind; it throws ClassCastException unless owner is InsightLists and value is
     * FragInsightsMe. Streaks, wds dates and trips are appended in that order before the fragment
     * gets the model.
     */
    override fun onComplete() {
        val insightBaseModel = InsightBaseModel()
        // This is the model's own list, so adding to it fills the model that is shown below.
        val listOfMyTrips = insightBaseModel.tripMainArrayMe
        insightBaseModel.streakMainArrayMe.addAll((owner as InsightLists).streaks)
        insightBaseModel.wdsDateMainArrayMe.addAll((owner as InsightLists).wdsDates)
        listOfMyTrips.addAll((owner as InsightLists).trips as Collection<MyTripOtozenResponseInsights>)
        (value as FragInsightsMe).showInsights(insightBaseModel)
    }

    // SingleCallback and TaskListener both hand the subscription to onResult.
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) = onResult(d)

    /**
     * Kind 1 returns at once and kind 6 does nothing, so no kind keeps the disposable.
     */
    override fun onResult(d: Disposable?) {

        when (kind) {
            0x1 -> return
            0x6 -> {}
        }
    }




    /**
     * Owner is checked before value, so when both are missing the message names 'activity'.
     */
    fun buildActivity(): MotionActivityRecord = if (owner == null) throw IllegalStateException("Required field 'activity' is missing") else if (value == null) throw IllegalStateException("Required field 'confidence' is missing") else MotionActivityRecord(this)

    fun buildInputsOutputs(): InputsOutputsRecord = if (owner == null) throw IllegalStateException("Required field 'inputs' is missing") else if (value == null) throw IllegalStateException("Required field 'outputs' is missing") else InputsOutputsRecord(this)

    /**
     * Exactly one slot must be set. For example, owner set and value null gives i = 1 and a union;
     * both set gives i = 2 and an exception that reports the count.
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



    /**
     * When both are missing, trip_id is reported, because owner is tested first.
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

    /**
     * Rejects null here, so buildTripProperty's owner check fails only if this was never called.
     */
    fun setTripId(trip_id: String?) {
        if (trip_id == null) {
            throw NullPointerException("Required field 'trip_id' cannot be null")
        }
        owner = trip_id
    }

    override fun onError(error: Throwable) {
        when (kind) {
            0x1 -> {
                // A null message shows nothing; a non-null one is passed to MessageHelper with
                // type 1.
                val localizedMessage: String? = error?.localizedMessage
                if (localizedMessage != null) {
                    MessageHelper.show(0x1, null, localizedMessage)
                }
            }
            // Failure reports a model marked as from NoonLight, the source the listener logs.
            0x6 -> {
                // Failure path: log, hide progress, send the callback a failure model flagged as
                // coming from the alarm service, then schedule a cancel for SOS type 0.
                AppLogger.log("createAlarm: onError--> " + error?.localizedMessage)
                error?.localizedMessage
                ProgressHelper.hide()
                val sosModel = owner as SosModel
                if (sosModel.getSosCloudResponseCallback() != null) {
                    val apiModel = SOSApiModel()
                    apiModel.fromNoonLight = true
                    sosModel.getSosCloudResponseCallback().onSosApiFailed(apiModel)
                }
                if (sosModel.getSosType() == 0) {
                    // Handler() binds to the calling thread's looper; AlarmCancelTask(18) runs
                    // 5000 ms, that is 5 s, later.
                    Handler().postDelayed(AlarmCancelTask(18), 5000L)
                }
            }
        }
    }

    override fun onSuccess(t: Any?) {
        when (this.kind) {
            0x6 -> {
                // For kind 6 the result must be a retrofit Response; the cast throws before the
                // try block if it is not.
                val response = t as retrofit2.Response<*>
                val sosModel = owner as SosModel
                try {
                    // Needs both a successful HTTP status and a non-null body; otherwise the
                    // error-body branch runs.
                    if (response.raw().isSuccessful && response.body() != null) {
                        val json = org.json.JSONObject((response.body() as ResponseBody).string())
                        AppLogger.log("createAlarm: onSuccess Response--> $json")
                        var ownerId = ""
                        val alarmId: String
                        // A missing "id" leaves alarmId empty, which skips storing it, running the
                        // SOS task and filling apiModel.alarmId.
                        if (json.has("id")) {
                            json.get("id")
                            Prefs.putString("NOONLIGHT_ALARM_ID", json.getString("id"))
                            alarmId = json.getString("id")
                        } else {
                            alarmId = ""
                        }
                        val manager = value as DashboardConsumer
                        // owner_id is read only for non-zero SOS types. For example, with id "a"
                        // and no owner_id, ownerId stays "" and addPeople is not called.
                        if (sosModel.getSosType() != 0) {
                            if (json.has("owner_id")) {
                                json.get("owner_id")
                                ownerId = json.getString("owner_id")
                            }
                            if (alarmId.isNotEmpty() && ownerId.isNotEmpty()) {
                                DashboardConsumer.addPeople(alarmId, ownerId)
                            }
                        }
                        if (alarmId.isNotEmpty()) {
                            sosModel.setAlarmId(alarmId)
                            manager.runSosTask(sosModel, null, false)
                        }
                        if (sosModel.getSosCloudResponseCallback() != null) {
                            val apiModel = SOSApiModel()
                            apiModel.fromNoonLight = true
                            if (alarmId.isNotEmpty()) {
                                apiModel.alarmId = alarmId
                            }
                            // The CREATED status and the current time are saved before the
                            // callback runs; the event is posted only if something subscribes to
                            // it.
                            val type = EmergencyType.CREATED
                            AppLogger.log("TAG", "createAlarms NOONLIGHT_CT_STATUS: ${type.type}, NOONLIGHT_CT_STATUS_TIME: ${Calendar.getInstance().getTimeInMillis()}")
                            Prefs.putString("NOONLIGHT_CT_STATUS", type.type)
                            Prefs.putLong(Calendar.getInstance().getTimeInMillis(), "NOONLIGHT_CT_STATUS_TIME")
                            if (EventBusHelper.hasSubscriberFor(NoonLightStatus::class.java)) {
                                EventBusHelper.post(NoonLightStatus())
                            }
                            (sosModel.getSosCloudResponseCallback() as TripLocationManager).onSosApiSuccess(apiModel)
                        }
                    } else {
                        // A failed status with no error body reaches no callback; only the delayed
                        // cancel below still runs.
                        val errorBody: ResponseBody? = response.errorBody()
                        if (errorBody != null) {
                            // The body can only be read once
                            val errorText = errorBody.string()
                            AppLogger.log("createAlarm: onSuccess Response--> $errorText")
                            ProgressHelper.hide()
                            if (sosModel.getSosCloudResponseCallback() != null) {
                                val apiModel = SOSApiModel()
                                apiModel.fromNoonLight = true
                                sosModel.getSosCloudResponseCallback().onSosApiFailed(apiModel)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, such as a JSON parse error or an IOException from reading the
                    // body, becomes the same failure report.
                    e.printStackTrace()
                    ProgressHelper.hide()
                    if (sosModel.getSosCloudResponseCallback() != null) {
                        val apiModel = SOSApiModel()
                        apiModel.fromNoonLight = true
                        sosModel.getSosCloudResponseCallback().onSosApiFailed(apiModel)
                    }
                }
                // This sits outside the try, so for SOS type 0 it runs on every path, success or
                // failure, using task code 17 rather than the 18 used in onError.
                if (sosModel.getSosType() == 0) {
                    Handler().postDelayed(AlarmCancelTask(17), 5000L)
                }
            }
        }
    }










}

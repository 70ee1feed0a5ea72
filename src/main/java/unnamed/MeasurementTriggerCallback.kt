/*
 * Handles the outcome of one asynchronous trigger registration for the MeasurementFrontend held in
 * inherit, with the zzno trigger held in defaults. Both outcomes first run the frontend's
 * worker-thread check and then clear registeringTrigger. On success with TRIGGER_RETRY on, the
 * trigger's entry is stored in the settings' timestamp map, the retry delay resets to 1 and the
 * next registration starts. A failure, depending on how the error is classified, does one of three
 * things: it queues the trigger again, it queues the trigger and schedules a retry whose delay
 * doubles, or it stores the trigger's entry and moves on.
 */
package unnamed

import com.google.android.gms.common.internal.Preconditions
import android.content.Context
import android.content.res.Resources
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.internal.firebase_auth_api.zzagl
import com.google.android.gms.internal.firebase_auth_api.zzzh
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.measurement.internal.zzno
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.internal.zzad
import com.google.firebase.auth.internal.zzaf
import com.google.firebase.auth.internal.zzz
import com.google.firebase.auth.zzan
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import com.bellezo.app.R
import com.bellezo.app.framework.SpotlightModel
import com.dortelor.core.model.events.ThriftBool
import com.dortelor.core.model.thrift.DataAction
import io.reactivex.exceptions.Exceptions
import io.socket.parser.DecodingException
import java.io.IOException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.logging.Level
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException

/**
 * Measurement's trigger-registration callback (retry with doubling delay, or record and move on),
 * moved out of MetadataSource here; the library's own copy runs inside the measurement jar.
 */
class MeasurementTriggerCallback : AsyncCallback {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    constructor(kind: Int, inherit: Any?, defaults: Any?) {
        this.kind = kind
        this.inherit = inherit
        this.defaults = defaults
    }

    override fun onFailure(e: Throwable) {
        val frontend = inherit as MeasurementFrontend
        frontend.checkOnWorkerThread()
        frontend.registeringTrigger = false
        val runtime = frontend.runtime as MeasurementRuntime
        // With TRIGGER_RETRY off, every failure only starts the next trigger and logs; the failed
        // trigger is not queued again.
        if (!runtime.config.isEnabled(null, FeatureFlags.TRIGGER_RETRY)) {
            frontend.registerNextTrigger()
            frontend.log().error.log("registerTriggerAsync failed with throwable", e)
            return
        }
        // 1 = retriable, 2 = back off and retry later, 3 = drop the trigger
        val outcome: Int
        // Without TRIGGER_ERROR_CLASSIFICATION, or when the throwable has no message, every
        // failure takes the back-off path (outcome 2).
        if (runtime.config.isEnabled(null, FeatureFlags.TRIGGER_ERROR_CLASSIFICATION)) {
            val message = e.message
            // backgroundRestricted is reset on each classified failure. It is set again only for a
            // retriable error whose message contains "Background".
            frontend.backgroundRestricted = false
            if (message != null) {
                // Three cases count as retriable: an IllegalStateException, a "garbage collected"
                // message, or a class whose simple name is ServiceUnavailableException. A
                // SecurityException is dropped unless its message ends in READ_DEVICE_CONFIG; in
                // that case, as with every other error, it backs off.
                if (e is IllegalStateException || message.contains("garbage collected")
                    || e.javaClass.simpleName == "ServiceUnavailableException"
                ) {
                    if (message.contains("Background")) {
                        frontend.backgroundRestricted = true
                    }
                    outcome = 1
                } else if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    outcome = 3
                } else {
                    outcome = 2
                }
            } else {
                outcome = 2
            }
        } else {
            outcome = 2
        }
        val errorClass = outcome - 1
        val trigger = defaults as zzno
        if (errorClass != 0) {
            if (errorClass != 1) {
                if (errorClass != 2) {
                    return
                }
                val log = frontend.log()
                val appId = MeasurementLog.wrap(runtime.appInfo().appId())
                log.error.log("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, e)
                // Dropping stores trigger.b in the timestamp map under trigger.c, as success does.
                // It then resets the delay to 1 and starts the next trigger.
                val timestamps = frontend.settings().triggerTimestamps()
                val timestamp = trigger.b
                timestamps.put(trigger.c, timestamp)
                frontend.settings().storeTriggerTimestamps(timestamps)
                frontend.retryDelaySeconds = 1
                frontend.registerNextTrigger()
                return
            }
            // The trigger is re-queued first. Once the delay has grown past 32 it resets to 1 and
            // no retry is scheduled, which leaves the trigger in the pending list.
            frontend.pendingTriggers().add(trigger)
            if (frontend.retryDelaySeconds > 32) {
                frontend.retryDelaySeconds = 1
                val log = frontend.log()
                val appId = MeasurementLog.wrap(runtime.appInfo().appId())
                val error = MeasurementLog.wrap(e.toString())
                log.warning.log("registerTriggerAsync failed. May try later. App ID, throwable", appId, error)
                return
            }
            val log = frontend.log()
            val appId = MeasurementLog.wrap(runtime.appInfo().appId())
            val delaySeconds = MeasurementLog.wrap(frontend.retryDelaySeconds.toString())
            val error = MeasurementLog.wrap(e.toString())
            log.warning.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delaySeconds, error)
            // From a delay of 1, failures schedule retries after 1, 2, 4, 8, 16 and 32 seconds,
            // since each one schedules with the current delay and then doubles it. After the 32 s
            // retry the delay is 64, so the next failure takes the reset branch above. The
            // DelayedTask is created once and reused.
            val delay = frontend.retryDelaySeconds
            if (frontend.retryTask == null) {
                frontend.retryTask = DelayedTask(frontend, runtime, 0)
            }
            frontend.retryTask.schedule(delay * 1000L)
            frontend.retryDelaySeconds = frontend.retryDelaySeconds shl 1
            return
        }
        // A retriable error resets the delay to 1 and re-queues the trigger. It neither schedules
        // a retry nor starts the next registration.
        val log = frontend.log()
        val appId = MeasurementLog.wrap(runtime.appInfo().appId())
        val error = MeasurementLog.wrap(e.toString())
        log.warning.log("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appId, error)
        frontend.retryDelaySeconds = 1
        frontend.pendingTriggers().add(trigger)
    }

    /**
     * Only with TRIGGER_RETRY on does success store trigger.b under trigger.c and reset the delay.
     * With the flag off, it just clears the flag and starts the next registration.
     */
    override fun onSuccess(result: Any) {
        val frontend = inherit as MeasurementFrontend
        frontend.checkOnWorkerThread()
        val retryEnabled = (frontend.runtime as MeasurementRuntime).config.isEnabled(null, FeatureFlags.TRIGGER_RETRY)
        val trigger = defaults as zzno
        val uri = trigger.a
        if (retryEnabled) {
            val timestamps = frontend.settings().triggerTimestamps()
            val timestamp = trigger.b
            timestamps.put(trigger.c, timestamp)
            frontend.settings().storeTriggerTimestamps(timestamps)
            frontend.registeringTrigger = false
            frontend.retryDelaySeconds = 1
            frontend.log().verbose.log("Successfully registered trigger URI", uri)
            frontend.registerNextTrigger()
            return
        }
        frontend.registeringTrigger = false
        frontend.registerNextTrigger()
        frontend.log().verbose.log("registerTriggerAsync ran. uri", uri)
    }
}

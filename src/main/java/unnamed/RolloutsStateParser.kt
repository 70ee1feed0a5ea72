/*
 * Turns the rollout metadata of a ConfigSnapshot into a RolloutsSnapshot. parseRolloutsState walks
 * the metadata array in order and reads each rollout's id, variant and first affected parameter
 * key. It looks that key's value up first in the ConfigCache held in owner, then in the one held
 * in value, and builds one entry per rollout stamped with the snapshot's template version. The
 * entries collect in a HashSet that the returned snapshot wraps. Both owner and value must hold
 * ConfigCache instances before a non-empty metadata array is parsed, or the casts throw.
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

/**
 * Firebase's rollouts-state parsing from the config snapshot (rollout id, variant, parameter key
 * and value from the caches), moved out of PersonPropertyBuilder here; the library's own copy runs
 * inside the Firebase jar.
 */
class RolloutsStateParser {

    /**
     * Stored by the constructor but not read by parseRolloutsState.
     */
    @JvmField
    val kind: Int
    /**
     * Primary cache for parameter values; it is cast to ConfigCache once per rollout, so null or
     * another type throws there.
     */
    @JvmField
    var owner: Any? = null
    /**
     * Fallback cache, cast and read only for rollouts whose key the owner cache did not resolve.
     */
    @JvmField
    var value: Any? = null

    constructor(kind: Int, owner: Any?, value: Any?) {
        this.kind = kind
        this.owner = owner
        this.value = value
    }

    /**
     * Declared so Java callers must handle the wrapped parse error; an empty metadata array
     * returns an empty snapshot without touching either cache.
     */
    @Throws(FirebaseRemoteConfigClientException::class)
    fun parseRolloutsState(rq: ConfigSnapshot): RolloutsSnapshot {
        val metadata: JsonList = rq.rolloutMetadata
        // Copied unchanged into every entry built below.
        val templateVersion: Long = rq.templateVersion
        // A hash set, so the returned snapshot keeps no record of the metadata order.
        val hashSet = HashSet<Any?>()
        var i = 0
        // Any JSONException is wrapped in the checked config exception. A null id or key throws
        // NullPointerException unwrapped and aborts the whole parse.
        while (i < metadata.items.size) {
            try {
                // The rollout at index i; an exception here, as anywhere in this block, ends the
                // whole parse rather than skipping this rollout.
                val rolloutJson: JsonMap = metadata.getObject(i)
                // May be null; it is checked only after the value lookups, so both caches can be
                // read even for a rollout that then fails.
                val rolloutId: String? = rolloutJson.getString("rolloutId")
                val parameterKeys: JsonList = rolloutJson.getArray("affectedParameterKeys")


                if (parameterKeys.items.size > 1) {
                    parameterKeys.toString()
                }
                // Only the first affected parameter key is used.
                val parameterKey: String? = parameterKeys.getString(0)
                // The value comes from the owner cache, then from the value cache, and falls back
                // to "" when neither holds the key.
                var parameterValue: String? = (owner as ConfigCache).read()?.let { config ->
                    try {
                        // A null result from read() and a JSONException from this lookup both
                        // count as a miss, which sends the lookup on to the value cache.
                        config.configs.getString(parameterKey)
                    } catch (unused: JSONException) {
                        null
                    }
                }

                if (parameterValue == null) {
                    val fallback: String? = (value as ConfigCache).read()?.let { config ->
                        try {
                            config.configs.getString(parameterKey)
                        } catch (unused: JSONException) {
                            null
                        }
                    }
                    // Example: the owner cache misses and the value cache holds "on" for the key,
                    // giving "on"; if both miss, the entry gets an empty string rather than null.
                    parameterValue = if (fallback != null) fallback else ""
                }


                val marker = RolloutConstants.MARKER
                // A fresh builder per rollout, so no field carries over from the previous entry.
                val rzBuilder = RolloutEntryBuilder()
                // The null checks run in the order rolloutId, variantId, parameterKey, and the
                // first null found names its field in the exception message.
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                } else {
                    rzBuilder.rolloutId = rolloutId
                    val variantId: String? = rolloutJson.getString("variantId")
                    if (variantId == null) {
                        throw NullPointerException("Null variantId")
                    } else {
                        rzBuilder.variantId = variantId
                        if (parameterKey == null) {
                            throw NullPointerException("Null parameterKey")
                        } else {
                            rzBuilder.parameterKey = parameterKey
                            rzBuilder.parameterValue = parameterValue
                            rzBuilder.templateVersion = templateVersion
                            // ORs 1 into setFlags, leaving any other bits as they were, before
                            // build() is called.
                            rzBuilder.setFlags = (rzBuilder.setFlags.toInt() or 1).toByte()
                            hashSet.add(rzBuilder.build())
                            // The index advances only after an entry is added, so a throw leaves
                            // nothing partial for this rollout.
                            i++
                        }
                    }
                }
            } catch (e: JSONException) {
                // The original JSONException is kept as the cause.
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    e
                )
            }
        }
        return RolloutsSnapshot(hashSet)
    }
}

/*
 * Keeps one StartStopToken per WorkGenerationalId in the LinkedHashMap held by value, and every
 * access synchronizes on the HashMap held by owner. getOrCreateTracker returns the stored token or
 * creates and stores one. containsTracker and removeTracker test or take out a single id.
 * removeAllForWorkSpec takes out every token whose id has a given work spec id, whatever its
 * generation. The WorkManagerImpl passed to the constructor is not kept.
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
 * WorkManager's start/stop token registry (StartStopTokens), moved verbatim out of
 * PersonPropertyBuilder (its kind 3 and the tracker methods); WorkManager's own copy runs inside its jar.
 */
class WorkStartStopTokens {
    /**
     * Always 3 once constructed.
     */
    @JvmField
    val kind: Int
    /**
     * Serves here only as the monitor for all four methods; its map contents are never read.
     */
    @JvmField
    var owner: Any? = null
    @JvmField
    var value: Any? = null

    constructor(workManagerImpl: WorkManagerImpl?) {
        kind = 0x3
        owner = HashMap<Any, Any>()
        value = LinkedHashMap<Any, Any>()
    }

    /**
     * Requires the default layout: owner is the lock and value is a LinkedHashMap keyed by
     * WorkGenerationalId.
     */
    fun removeAllForWorkSpec(workSpecId: String): List<Any?> {
        // owner!! throws NullPointerException if owner has been set to null.
        synchronized(owner!!) {
            // Matches are gathered first and removed afterwards, because removing from the
            // LinkedHashMap while its entry iterator is in use would throw
            // ConcurrentModificationException.
            val matching: MutableMap<Any?, Any?> = mutableMapOf<Any?, Any?>()
            val iterator: Iterator<Map.Entry<Any?, Any?>> = (value as LinkedHashMap<Any?, Any?>).entries.iterator()
            while (iterator.hasNext()) {
                val entry: Map.Entry<Any?, Any?> = iterator.next()
                // Example: keys (A, gen 0), (A, gen 1) and (B, gen 0) with workSpecId A remove the
                // first two. Their tokens come back in insertion order, since mutableMapOf keeps
                // order.
                if ((entry.key as WorkGenerationalId).workSpecId == workSpecId) {
                    matching[entry.key] = entry.value
                }
            }
            val iterator2: Iterator<Any?> = matching.keys.iterator()
            while (iterator2.hasNext()) {
                (value as LinkedHashMap<Any?, Any?>).remove(iterator2.next() as WorkGenerationalId?)
            }
            // Returns a separate list, which is empty when nothing matched.
            return matching.values.toList()
        }
    }

    fun getOrCreateTracker(id: WorkGenerationalId): StartStopToken {
        synchronized(owner!!) {
            val map = value as MutableMap<WorkGenerationalId, StartStopToken?>
            var workerWrapper = map[id]
            // Repeated calls with an equal id return the same token.
            if (workerWrapper == null) {
                workerWrapper = StartStopToken(id)
                map[id] = workerWrapper
            }
            return workerWrapper
        }
    }

    fun containsTracker(id: WorkGenerationalId): Boolean {
        synchronized(owner!!) {
            return (value as MutableMap<WorkGenerationalId, StartStopToken>).containsKey(id)
        }
    }

    fun removeTracker(id: WorkGenerationalId): StartStopToken? {
        synchronized(owner!!) {
            // Returns null when no token is stored for the id.
            return (value as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(id)
        }
    }
}

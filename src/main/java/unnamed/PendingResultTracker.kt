/*
 * Fails outstanding results with one status. Kind 26 builds two synchronized maps with weak keys:
 * value maps each BasePendingResult to a flag, and owner maps each TaskCompletionSource to a flag.
 * failAll snapshots each map under its own lock. Then, outside the locks, it forces failure on the
 * results and sets an ApiException on the task sources, only for flagged entries unless recurrent
 * is true. Only kind 26 creates the maps, so failAll relies on that kind.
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
 * Play services' pending-result tracker (fails every pending result and task with one status),
 * moved verbatim out of PersonPropertyBuilder (its kind 26); the library's own copy runs inside its jar.
 */
class PendingResultTracker {
    /**
     * Fixed at construction; only 26 sets up the maps below.
     */
    @JvmField
    val kind: Int
    /**
     * Task sources are keyed weakly, so an entry drops out once its source is no longer referenced
     * elsewhere.
     */
    @JvmField
    var owner: Any? = null
    /**
     * Pending results are keyed weakly, each with a Boolean flag that failAll checks when
     * recurrent is false.
     */
    @JvmField
    var value: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> {
                // Wrapped with synchronizedMap so failAll can lock on the map object itself while
                // copying it.
                value = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                owner = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
        }
    }

    fun failAll(status: Status, recurrent: Boolean) {
        val copy: Map<BasePendingResult<*>, Boolean>
        // Copying under the map's lock gives a stable snapshot. The failure calls below then run
        // without holding it, so entries added meanwhile are not touched.
        synchronized(value as Map<*, *>) {
            copy = HashMap<BasePendingResult<*>, Boolean>(value as MutableMap<BasePendingResult<*>, Boolean>)
        }
        val copy1: Map<TaskCompletionSource<*>, Boolean>
        synchronized(owner as Map<*, *>) {
            copy1 = HashMap<TaskCompletionSource<*>, Boolean>(owner as MutableMap<TaskCompletionSource<*>, Boolean>)
        }
        // Example: with entries {A to true, B to false}, recurrent false fails only A, and
        // recurrent true fails both.
        for (entry in copy.entries) {
            if (recurrent || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }
        // Task sources follow the same rule; trySetException leaves a source that has already
        // completed unchanged.
        val iterator: Iterator<Map.Entry<TaskCompletionSource<*>, Boolean>> = copy1.entries.iterator()
        while (iterator.hasNext()) {
            val entry2 = iterator.next()
            if (recurrent || entry2.value as Boolean) {
                (entry2.key as TaskCompletionSource<*>).trySetException(ApiException(status))
            }
        }
    }
}

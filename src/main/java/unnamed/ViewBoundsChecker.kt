/*
 * Tests a parent's children against the parent's span. A BoundsCallback supplies the positions,
 * and one shared BoundsState is refilled and given flags before each matches() call.
 * findFirstInBounds walks a range of child indices and returns the first child that matches the
 * preferred flags, or else the last child that matches the acceptable flags. isViewInBounds checks
 * one view against a fixed flag set. The constructor must receive the BoundsCallback that both
 * methods cast owner to.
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
 * RecyclerView's ViewBoundsCheck (finds children inside the parent's bounds), moved verbatim out
 * of PersonPropertyBuilder (its kind 0x13); RecyclerView's own copy runs inside its jar.
 */
class ViewBoundsChecker {
    @JvmField
    val kind: Int
    @JvmField
    var owner: Any? = null
    @JvmField
    var value: Any? = null

    /**
     * kind is fixed at 0x13, and the state starts with no flags until a method sets them.
     */
    constructor(tracker: BoundsCallback) {
        this.kind = 0x13
        owner = tracker
        val bounds = BoundsState()
        bounds.flags = 0x0
        value = bounds
    }

    /**
     * Walks from fromIndex toward toIndex, excluding toIndex, in whichever direction toIndex lies.
     * Example: fromIndex 4 and toIndex 0 give step -1, so children 4, 3, 2 and 1 are visited.
     * Equal indices visit nothing and return null.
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
            // The parent bounds are read once before the loop. Each child's bounds then overwrite
            // the shared state before that child is tested.
            value.let {
                (it as BoundsState).parentStart = parentStart
                it.parentEnd = parentEnd
                it.childStart = childStart
                it.childEnd = childEnd
            }
            // A zero flag set skips its test. A preferred match ends the walk at once, even if an
            // acceptable child was seen earlier.
            if (preferredFlags != 0) {
                (value as BoundsState).flags = preferredFlags
                if ((value as BoundsState).matches()) {
                    return child
                }
            }
            // An acceptable match is only remembered, and a later one replaces it. The result is
            // therefore the last acceptable child in walk order, used only when no child matched
            // the preferred flags.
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

    /**
     * The flag set here is fixed, so the answer depends only on the positions the callback reports
     * for this view and the parent.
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
}

/*
 * Re-posts the media-period events of one child source to a playlist-wide listener, after
 * translating them into playlist terms. Every event method passes its index and period id to
 * resolveMediaPeriod. That method finds the id among owner's active periods by sequence number,
 * pairs its period uid with owner's uid, and adds owner's indexOffset to the index. A null result
 * drops the event. Otherwise a block is posted on value's eventHandler, and that block calls the
 * same-named method of value's eventListener with the remapped pair and all other arguments
 * unchanged. owner and value must both be set before the first event arrives.
 */
package unnamed

import io.reactivex.disposables.Disposable
import com.google.android.exoplayer2.source.LoadEventInfo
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
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId

/**
 * ExoPlayer's CompositeMediaSource event forwarder (re-posts child media-period events with the
 * mapped window index), moved verbatim out of PersonPropertyBuilder; ExoPlayer's own copy runs
 * inside its jar.
 */
class MediaPeriodEventForwarder : Dispatcher {
    /**
     * Must hold the MediaSourceHolder of the child whose events arrive here. If it is null or of
     * another type, the cast in resolveMediaPeriod throws on the first event.
     */
    @JvmField
    var owner: Any? = null
    /**
     * Must hold the MediaSourceRegistry. Each event method reads it twice: once to find the
     * handler it posts to, and again inside the posted block to find the listener. If value is
     * replaced before the block runs, the event reaches the new registry's listener.
     */
    @JvmField
    var value: Any? = null

    /**
     * The event is dropped when resolveMediaPeriod returns null. Otherwise it is handed to the
     * registry's handler, so the listener runs there and not on the caller's thread.
     */
    override fun onMediaPeriodCreated(i: Int, request: MediaPeriodId?) {
        // pair.first is the shifted window index and pair.second the resolved period id, or null
        // when the request was null.
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodCreated(pair.first as Int, pair.second)
            })
        }
    }

    /**
     * Same resolve, drop-or-post steps as onMediaPeriodCreated, applied to a released period.
     */
    override fun onMediaPeriodReleased(i: Int, request: MediaPeriodId?) {
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodReleased(pair.first as Int, pair.second)
            })
        }
    }

    /**
     * The posted block captures e and passes it unchanged, so the listener receives the same
     * exception instance the child reported.
     */
    override fun onMediaPeriodLoadError(i: Int, request: MediaPeriodId?, e: Exception) {
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadError(pair.first as Int, pair.second, e)
            })
        }
    }

    /**
     * component is captured by the posted block and passed as is; only the index and the period id
     * are rewritten.
     */
    override fun onMediaPeriodLoadStarted(i: Int, request: MediaPeriodId?, component: OptionComponent) {
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadStarted(pair.first as Int, pair.second, component)
            })
        }
    }

    override fun onMediaPeriodLoadCompleted(i: Int, request: MediaPeriodId?, component: OptionComponent) {
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadCompleted(pair.first as Int, pair.second, component)
            })
        }
    }

    /**
     * state is forwarded untouched. This three-argument form is separate from the two-argument
     * onMediaPeriodLoadCanceled at the end of the class.
     */
    override fun onMediaPeriodLoadCanceled(i: Int, request: MediaPeriodId?, state: Int) {
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadCanceled(pair.first as Int, pair.second, state)
            })
        }
    }

    /**
     * loadInfo and component are forwarded unchanged after the index and period id are remapped.
     */
    override fun onMediaPeriodLoadStartedWithData(i: Int, request: MediaPeriodId?, loadInfo: LoadEventInfo, component: OptionComponent) {
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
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

    override fun onMediaPeriodLoadStartedWithoutData(i: Int, request: MediaPeriodId?, loadInfo: LoadEventInfo, component: OptionComponent) {
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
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

    override fun onMediaPeriodLoadStartedWithNoData(i: Int, request: MediaPeriodId?, loadInfo: LoadEventInfo, component: OptionComponent) {
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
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

    /**
     * iOException and z pass through as given. The posted block runs later on the handler's
     * thread, not inside this call.
     */
    override fun onMediaPeriodLoadError(i: Int, request: MediaPeriodId?, loadInfo: LoadEventInfo, component: OptionComponent, iOException: IOException, z: Boolean) {
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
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
    fun resolveMediaPeriod(i: Int, request: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        // Stays null when request is null, so the search is skipped and the pair carries a null
        // id.
        var resolved: MediaPeriodId? = null
        // indexOffset is read for null requests too, so the window index is shifted in every
        // returned pair.
        val holder = owner as MediaSourceHolder
        if (request != null) {
            // Linear scan comparing sequence numbers only. For example, with active periods
            // numbered 3 and 7, a request numbered 7 matches at index 1.
            var index: Int = 0
            while (index < holder.activePeriods.size) {
                if ((holder.activePeriods.get(index) as MediaPeriodId).sequenceNumber == request.sequenceNumber) {
                    // The uid is per holder, so equal period uids from two children become
                    // different pair keys.
                    val uid = holder.uid
                    val timelineIndex = ConcatTimeline.INDEX
                    // The matched request's period uid is wrapped together with the holder's uid,
                    // making it distinct across holders.
                    resolved = request.copyWithPeriodUid(Pair.create<Any?, Any?>(uid, request.periodUid))
                    // Stopping at the first match means a later entry with the same sequence
                    // number is never consulted.
                    break
                }
                index++
            }
            // With an empty activePeriods list the loop never runs, so any non-null request lands
            // here and its event is dropped.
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
     * Resolves and posts exactly like the three-argument overload, but carries no state value to
     * the listener.
     */
    override fun onMediaPeriodLoadCanceled(i: Int, request: MediaPeriodId?) {
        val pair: Pair<Int, MediaPeriodId?>? = resolveMediaPeriod(i, request)
        if (pair != null) {
            ((value as MediaSourceRegistry).eventHandler as PostingHandler).post({
                (value as MediaSourceRegistry).eventListener.onMediaPeriodLoadCanceled(pair.first as Int, pair.second)
            })
        }
    }
}

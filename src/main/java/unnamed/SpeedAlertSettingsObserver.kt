/*
 * Observes the request that saves a buddy's high-speed alert settings from the trip-alert screen.
 * onResult stores the subscription in the fragment's disposables. onSuccess and onError both end
 * by hiding the loader. On success, the status, limit and sound from the sent request are copied
 * into the fragment's buddy data and pushed to the speed-alert sheet when alertHolder is set. The
 * place rows are then refreshed and a CleverTap event is logged. On a failed result the server
 * message is toasted. No branch reads kind, so owner must be that fragment and value the
 * CommonRequest that was sent.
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
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SpeedingAlertBottomSheet as SpeedAlertFragment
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

/** Applies saved speed-alert settings to the trip-alert screen (the default kind of PersonPropertyBuilder's observer methods, which nothing of the app builds with that screen). */
class SpeedAlertSettingsObserver(@JvmField val kind: Int, @JvmField var owner: Any?, @JvmField var value: Any?) {
    /**
     * Adds the subscription to the fragment's disposables container, so it is tracked together
     * with the fragment's other subscriptions.
     */
    fun onResult(d: Disposable) {
        when (kind) {
            else -> {

                (owner as TripAlertFragment).disposables.add(d)
            }
        }
    }

    /**
     * The Throwable is dropped. Only the loader is hidden, and no message is shown to the user.
     */
    fun onError(error: Throwable) {
        when (kind) {
            else -> {
                (owner as TripAlertFragment).hideLoader()
            }
        }
    }

    fun onSuccess(t: Any?) {
        when (this.kind) {
            else -> {
                // A result that is not a CommonClass throws ClassCastException here, before the
                // loader is hidden.
                val bmc: BaseModelClass = t as CommonClass
                // Settings are copied only while the fragment is attached and has buddy data. A
                // status of "1" is logged as enabled.
                if (bmc.success) {
                    // Even when the fragment is detached and nothing is copied, execution still
                    // reaches hideLoader at the end.
                    if ((owner as TripAlertFragment).activity != null) {
                        val fragment = owner as TripAlertFragment
                        // The copied values come from the request that was sent, not from the
                        // server's reply.
                        val commonRequest = value as CommonRequest
                        val modelClass: GetBuddyData? = fragment.buddyData
                        if (modelClass != null) {
                            modelClass.highSpeedAlertStatus = commonRequest.highSpeedAlertStatus
                            modelClass.highSpeedAlertLimit = commonRequest.highSpeedAlertLimit
                            modelClass.highSpeedAlertSound = commonRequest.highSpeedAlertSound
                            fragment.alertHolder?.let {
                                // If the holder's fragment is not the speed-alert sheet, this cast
                                // throws before the place rows are refreshed.
                                val speedAlertFragment = it.fragment as SpeedAlertFragment
                                speedAlertFragment.buddyData = modelClass
                                speedAlertFragment.updateSpeedAlertViews()
                            }
                            fragment.refreshPlaceRows()
                            val hashMap = HashMap<String, Any>()
                            // Only the exact text "1" is logged as enabled. Any other status is
                            // logged as false.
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
                    // The server's msg is shown unchanged. The buddy data is not touched on this
                    // path.
                    AppUtils.showToast((owner as TripAlertFragment).requireActivity(), bmc.msg)
                }
                (owner as TripAlertFragment).hideLoader()
            }
        }
    }
}

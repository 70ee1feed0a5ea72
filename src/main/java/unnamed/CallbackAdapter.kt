/*
 * Routes callbacks from RxJava single and completable sources, Retrofit calls and several screen
 * listener interfaces to whatever object sits in target, with the integer type choosing the branch
 * and what target is cast to. A caller builds one instance per use, passing a screen, dialog
 * fragment, lambda, future or layout as target, then hands it to the source whose events it should
 * receive. Type 5 drives the subscription-cancel screen, 18 turns a response into an
 * authentication code passed to a two-argument lambda, and most other values fall through to the
 * nearby-place dialog. The instance from getShared also acts as an event queue through enqueue and
 * poll, which keep their list in target under queueLock.
 */
package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import android.app.Activity
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.membership.ActCancelSubscription
import com.bellezo.app.activities.restore.ActRestore
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.trip.ActMyPark
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResponse
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.getuser.GetUserData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.formatOrdinalDate
import velretor.com.blellibrary.clever.CleverTapConstant
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CompletableFuture

/** Shared callback and helper object; [type] selects which screen or behaviour an instance serves. */
class CallbackAdapter : SingleObserver<Any>, io.reactivex.CompletableObserver, androidx.viewbinding.ViewBinding,
    MembershipCallback, ParkingListener, LocationPickListener,
    LocationSavedListener, Callback<Any?>, PagerStateListener, PlaybackListener {

    /**
     * Selects the branch in onSuccess, onSubscribe, onError and the location callbacks; it is
     * fixed at construction.
     */
    val type: Int
    /**
     * Holds the object the chosen branch casts to; enqueue may swap it for a new trimmed list.
     */
    var target: Any? = null

    /**
     * Leaves target null and ignores flag; getShared uses this form so enqueue can create the list
     * on first use.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Preallocates a container: type 20 gets an empty ArrayDeque, any other type a
     * ConcurrentHashMap keyed by ServiceConnection.
     */
    constructor(type: Int) {
        this.type = type
        this.target = when (type) {
            20 -> ArrayDeque<Any?>(0)
            else -> ConcurrentHashMap<ServiceConnection, ServiceConnection>()
        }
    }

    /**
     * Dispatches on type: 5 fills in the cancellation message, 18 extracts an authentication code,
     * and every other type treats o as a nearby-places response for the check-in dialog.
     */
    override fun onSuccess(o: Any) {
        when (type) {
            5 -> {
                val response = o as GetBuddyResponse
                val activity = target as ActCancelSubscription
                activity.hideProgress()
                if (response.success) {
                    val members: Collection<*>? = response.memberList
                    // Nothing changes unless the call succeeded and returned at least one member.
                    if (members != null && !members.isEmpty()) {
                        val memberList = response.memberList
                        val size = memberList.size
                        var i = 0
                        while (i < size) {
                            val data: GetUserData = memberList[i]
                            i++
                            if (data.userId != App.getUserId()) {
                                val names: String
                                // Formatted names accumulate in memberNames: with members A and B
                                // it becomes "A", then "A, B".
                                if (activity.memberNames.length == 0) {
                                    names = AppUtils.formatName(data.name)!!
                                } else {
                                    names = "${activity.memberNames}, ${AppUtils.formatName(data.name)}"
                                }
                                activity.memberNames = names
                            }
                        }
                        // The message text is replaced only when at least one other member was
                        // found.
                        if (activity.memberNames.length > 0) {
                            (activity.binding.tvMessage as TextView).text =
                                "If you cancel now, ${activity.memberNames} and you will lose access to premium features."
                        }
                        // For plan type "3" the message adds the next renewal date, parsed as
                        // yyyy-MM-dd and printed in ordinal form; other plans fetch subscriptions
                        // through SubscriptionStatusHandler instead.
                        if (App.instance.subscriptionPlanType == "3") {
                            val renewalDate = App.getAceableNextRenewableDate()
                            val formattedDate = formatOrdinalDate(renewalDate, "yyyy-MM-dd", true)
                            if (activity.memberNames.length > 0) {
                                (activity.binding.tvMessage as TextView).text =
                                    "If you cancel now, ${activity.memberNames} and you will lose access to premium features starting $formattedDate."
                            } else {
                                (activity.binding.tvMessage as TextView).text =
                                    "If you cancel now, you will lose access to premium features starting $formattedDate."
                            }
                        } else {
                            FentenoHelper.getInstance()!!.fetchSubscriptions(SubscriptionStatusHandler(activity, 0))
                        }
                    }
                }
            }
            18 -> {
                val response = o as Response<*>
                // Only a successful HTTP response with a body yields a code; otherwise the lambda
                // is not called.
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // Reads data.authentication_code from the JSON body and passes it as the
                        // lambda's first argument, with null as the error.
                        val code = org.json.JSONObject((body as ResponseBody).string()).getJSONObject("data")
                            .getString("authentication_code")
                        (target as (String?, String?) -> Unit).invoke(code, null)
                    }
                }
            }
            else -> {
                // A null response leaves the list untouched, but the dialog is still dismissed and
                // refreshed.
                val response = o as FourSquareNearbyResponse?
                val screen = target as CheckInDialogFragment
                screen.postDismiss()
                if (response != null) {
                    var i = 0
                    while (i < response.resultList.size) {
                        val result: FourSquareNearbyResult = response.resultList[i]
                        // Only places within 500 of the current position are kept
                        if (result.distance <= 500) {
                            screen.nearbyPlaces.add(result)
                        }
                        i++
                    }
                }
                screen.refreshPlaces()
            }
        }
    }

    /**
     * Hides progress on the notification list, then opens push navigation behind a membership
     * dialog tagged as an add-on push started from a notification.
     */
    override fun onSuccess() {
        val activity: ActBase = target as ActOtherNotificationList
        activity.hideProgress()
        val dialog = DialogMemberShipClass()
        dialog.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.ADD_ON_PUSH
        dialog.actionSource = CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.NOTIFICATION.message
        activity.navigateWithMembership(PushNavigationClass(), dialog)
    }

    /**
     * Removes and returns the oldest event; returns null when the queue is empty or any exception
     * is raised while reading target.
     */
    fun poll(): QueuedEvent? {
        var event: QueuedEvent? = null
        synchronized(queueLock) {
            try {
                if (!(target as ArrayList<QueuedEvent>).isEmpty()) {
                    event = (target as ArrayList<QueuedEvent>).removeAt(0)
                }
            } catch (e: Exception) {
            }
        }
        return event
    }

    /**
     * Appends under queueLock, creating the list on first use.
     */
    fun enqueue(event: QueuedEvent) {
        synchronized(queueLock) {
            if (target == null) target = ArrayList<QueuedEvent>()
            try {
                val size = (target as ArrayList<QueuedEvent>).size
                // Once the queue grows past 50 entries the oldest ten are dropped
                if (size > 50) {
                    val trimmed = ArrayList<QueuedEvent>()
                    for (i in 10 until size) {
                        trimmed.add((target as ArrayList<QueuedEvent>)[i])
                    }
                    trimmed.add(event)
                    // Replaces target instead of editing in place; poll still sees the new list
                    // because both run under queueLock.
                    target = trimmed
                } else {
                    (target as ArrayList<QueuedEvent>).add(event)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Restores touch input on the drive-score screen when the completable finishes, as the type 8
     * error path also does.
     */
    override fun onComplete() {
        val activity: Activity = target as ActMyDriveScore
        // Make the window touchable again
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Only type 5 keeps the disposable, adding it to the screen's collection; other types ignore
     * it.
     */
    override fun onSubscribe(subscription: Disposable) {
        when (type) {
            5 -> (target as ActCancelSubscription).disposables.add(subscription)
            8 -> {}
            18 -> {}
            else -> return
        }
    }

    override fun onStateChanged(state: Int) {}

    override fun onStarted() {}

    override fun onStopped() {}

    /**
     * Acts as a ViewBinding whose root is target, so target must be a FrameLayout here.
     */
    override fun getRoot(): View {
        return target as FrameLayout
    }

    override fun onPaused() {}

    override fun onPageSelected(position: Int) {}

    /**
     * Reloads the parking screen's data whenever parking changes.
     */
    override fun onParkingChanged() {
        (target as ActMyPark).loadParkingData()
    }

    /**
     * Type 6 ignores updates; any other type closes the favourite-places screen with RESULT_OK.
     */
    override fun onLocationUpdated(response: LocationClassResponse) {
        when (type) {
            6 -> {}
            else -> {
                val activity: Activity = target as ActFavPlaces
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    /**
     * Follows the same type split as onSuccess so each screen leaves its waiting state: 5 hides
     * progress, 8 re-enables touch, 18 passes the error text as the lambda's second argument, and
     * others dismiss and refresh the dialog with the places it already holds.
     */
    override fun onError(e: Throwable) {
        when (type) {
            5 -> {
                (target as ActCancelSubscription).hideProgress()
            }
            8 -> {
                val activity: Activity = target as ActMyDriveScore
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
            18 -> {
                val message = e.toString()
                (target as (String?, String?) -> Unit).invoke(null, message)
            }
            else -> {
                val screen = target as CheckInDialogFragment
                screen.postDismiss()
                screen.refreshPlaces()
            }
        }
    }

    /**
     * Completes the future exceptionally with the same throwable, so anyone waiting on it sees the
     * failure.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        (target as CompletableFuture<Any?>).completeExceptionally(e)
    }

    /**
     * Type 6 hands the chosen place to the ETA screen; other types close the favourite-places
     * screen with RESULT_OK.
     */
    override fun onLocationReceived(response: LocationClassResponse) {
        when (type) {
            6 -> {
                (target as ActChooseETANearbyPlaceForTrip).onLocationSelected(response)
            }
            else -> {
                val activity: Activity = target as ActFavPlaces
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    override fun onPageScrolled(position: Int, offset: Float) {}

    override fun onLocationConfirmed() {
        // The confirmed place is the map centre and the address shown for it.
        val activity = target as ActAddLocation
        val location = LocationClassResponse()
        // Coordinates are stored as strings built by concatenation, and the address is trimmed of
        // surrounding whitespace.
        location.latitude = "" + activity.latitude
        location.longitude = "" + activity.longitude
        location.address = activity.endLocationText.text.toString().trim()
        location.location_type = activity.locationType
        // The assembled location goes to the screen's own save routine.
        activity.saveLocation(location)
    }

    override fun onToggled(enabled: Boolean) {}

    override fun onResumed() {}

    /**
     * Retrofit calls this for any HTTP response, error status codes included, so the future
     * completes normally and callers must check the status themselves.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (target as CompletableFuture<Any?>).complete(response)
    }

    /**
     * Holds the process-wide queue instance and the lock guarding it.
     */
    companion object {
        @JvmField
        var sharedInstance: CallbackAdapter? = null

        /**
         * A single lock shared by all instances, so enqueue and poll are serialized even across
         * different objects.
         */
        @JvmField
        val queueLock = Any()

        /**
         * Creates the shared instance lazily under the class lock, so concurrent first calls
         * receive the same object.
         */
        @JvmStatic
        fun getShared(): CallbackAdapter {
            synchronized(CallbackAdapter::class.java) {
                if (sharedInstance == null) {
                    sharedInstance = CallbackAdapter(0, false)
                }
                return sharedInstance!!
            }
        }

    }
}

/*
 * Handles the reply to saving a fixed location (kind 8) for an AddLocationSheet. primary must be
 * the CommonRequest that was sent and secondary the sheet, and both are cast again on each use. On
 * a successful, non-empty reply it posts a NewLocationAdded event, maps the location type through
 * an ActionCallback on the IO scheduler, and writes the type into the trip's start or end
 * response. It then either hands an intent to the activity for past trips, or closes the sheet,
 * shows a toast, sends a favorite-place event, calls the sheet's listener and hides progress. On
 * failure it hides progress and shows the server message in a dialog.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.google.zxing.NotFoundException
import com.google.zxing.ReaderException
import com.google.zxing.ResultMetadataType
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.eventbus.messages.NewLocationAdded
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.RefreshBuddy
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.SendSafetyNotificationResponse
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.etadistancetime.ETADistanceTimeReponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import com.bellezo.app.framework.getuser.GetUserData
import com.bellezo.app.framework.registerforpush.RegisterForPushResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.framework.updateprofileresponse.UpdateProfileResponse
import com.bellezo.app.helper.Constant
import com.bellezo.app.proxy.TripSosEventManager
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URI
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.EnumMap
import java.util.HashMap
import java.util.Objects
import kotlin.math.abs
import kotlin.math.min
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker
import unnamed.CleverTapTracker as AnalyticsTracker
import unnamed.AppUtils
import unnamed.AppUtils as Utils

/** Applies a saved fixed location to the trip sheet (kind 8 of CrashlyticsTaskHolder, which nothing of the app builds). */
class FixedLocationSaveObserver(@JvmField val kind: Int, @JvmField var secondary: Any?, @JvmField var primary: Any?) {
    /**
     * Any kind other than 8 does nothing. A reply of another type fails the cast below.
     */
    fun onSuccess(o: Any?) {
        when (kind) {
            8 -> {
                val success = o as AddUpdateFixedLocationResponse
                // A false success flag goes to the dialog branch and shows the message from the
                // server.
                if (success.success) {
                    // An empty list only hides progress: no event is posted and the trip data
                    // stays unchanged.
                    if (!success.addUpdateFixedLocationClass.isEmpty()) {
                        // Only the first entry of the list is used, and it becomes the posted
                        // event's payload.
                        val res =
                            success.addUpdateFixedLocationClass[0]

                        // The event is built and posted only while something is subscribed to
                        // NewLocationAdded.
                        if (EventBusHelper.hasSubscriber(NewLocationAdded::class.java)) {
                            val locationAdded = NewLocationAdded()
                            locationAdded.locationClassResponse = res
                            EventBusHelper.post(locationAdded)
                        }
                        // The location type is processed on the IO scheduler and the result is
                        // observed on the main thread.
                        val single = io.reactivex.Single.just(
                            (primary as CommonRequest).location_type
                        ).subscribeOn(SchedulerPool.IO)

                        val commonRequest = primary as CommonRequest

                        // The Single is lazy, so the ActionCallback (kind 23, given this and the
                        // request) runs only because subscribe is called with EmptyObserver(6).
                        single.map(
                            ActionCallback(
                                23,
                                this, commonRequest
                            )
                        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                            EmptyObserver(6)
                        )

                        // Read again separately here, since the later steps cast secondary once
                        // more.
                        val addLocationEvent =
                            (secondary as AddLocationSheet)
                        // isStart decides whether the trip's start or end response is updated.
                        val tripResponse =
                            if (addLocationEvent.isStart) addLocationEvent.tripData
                                .tripStartResponse else addLocationEvent.tripData
                                .tripEndResponse
                        // Writing into the chosen response changes tripData itself, which is the
                        // object the intent below carries.
                        tripResponse.locationType =
                            (primary as CommonRequest).location_type
                        // The saved name is cleared, so the display name is built from the
                        // location type alone.
                        tripResponse.savedLocationName = ""
                        // The label comes from getLocationLabel with the location type and an
                        // empty name.
                        tripResponse.displayLocationName =
                            Utils.getLocationLabel(tripResponse.locationType, "")
                        // The same intent carries the updated tripData as "data" and the location
                        // type as "locationType". It goes both to the past-trip task and to the
                        // listener.
                        val intent = Intent()
                        intent.putExtra("data", (secondary as AddLocationSheet).tripData)
                        intent.putExtra(
                            "locationType",
                            (primary as CommonRequest).location_type
                        )
                        // The past-trip check applies only when the sheet's activity is an
                        // ActBase. With any other activity, past trips take the normal close path.
                        val activity = (secondary as AddLocationSheet).activity
                        if (activity is ActBase) {
                            // A past trip returns early: the sheet stays open, no toast is shown,
                            // geofences aren't refreshed, the listener isn't called and progress
                            // isn't hidden here.
                            if ((secondary as AddLocationSheet).tripData.isForPastTrip) {
                                // CombinedHandler kind 9 receives this observer and the intent,
                                // and runs through the activity's runTask.
                                activity.runTask(
                                    CombinedHandler(9, this, intent)
                                )
                                return
                            }
                        }
                        (secondary as AddLocationSheet).closeSheet()
                        // The toast text is the capitalized location type followed by " Address
                        // Added".
                        AppUtils.showToast(
                            (secondary as AddLocationSheet).activity,
                            Utils.capitalize(
                                (primary as CommonRequest).location_type
                            ).plus(" Address Added")
                        )
                        // Makes sure AppEventHelper.instance exists before the event is sent. The
                        // check and the creation both sit under the class lock, so concurrent
                        // callers create only one instance.
                        synchronized(AppEventHelper::class.java) {
                            if (AppEventHelper.instance == null) {
                                AppEventHelper.instance = AppEventHelper(0)
                            }
                        }
                        AppEventHelper.sendFavoritePlaceEvent(true, true, false)
                        val addLocationEvent1 =
                            (secondary as AddLocationSheet).listener
                        // With no listener set, the intent is not delivered here.
                        addLocationEvent1?.onSaved(intent)

                        (secondary as AddLocationSheet).hideProgress()
                    } else {
                        (secondary as AddLocationSheet).hideProgress()
                    }
                } else {
                    (secondary as AddLocationSheet).hideProgress()
                    // Progress is hidden before the dialog is built. The dialog uses the app name
                    // as title, the reply's msg as body and an OK button.
                    val message = AlertDialogBuilder(
                        (secondary as AddLocationSheet).requireActivity()
                    )
                    message.title =
                        (secondary as AddLocationSheet).getString(R.string.app_name)
                    message.setMessage(success.msg)
                    message.positiveText =
                        (secondary as AddLocationSheet).getString(R.string.ok)
                    message.show()
                }
            }
        }
    }
}

/*
 * Turns a server ETA answer into stored ETA state for the buddy shown on a BuddyDetailFragment.
 * onSuccess gets the response as its argument, with the fragment in secondary and a
 * BuddyLocationUpdate in primary. It hides the loader and checks the answer. It then fills any
 * empty ETA fields from the distance between the buddy's known position and the update, and saves
 * the ETA and request time in EtaStore under the buddy id. Last, it records the update's location
 * on the fragment, clears the pending mark and asks the fragment to refresh. A failed answer goes
 * to BuddyDetailFragment.showEtaError and nothing is stored.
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

/** Stores a buddy's ETA from the server's answer (kind 20 of CrashlyticsTaskHolder, which the person's page builds: BuddyDetailFragment.fetchEta). */
class BuddyEtaObserver(@JvmField val kind: Int, @JvmField var secondary: Any?, @JvmField var primary: Any?) {
    /**
     * Only kind 20 is handled; any other kind returns with no effect. The casts are unchecked, so
     * kind 20 needs an ETADistanceTimeReponse, a BuddyDetailFragment in secondary and a
     * BuddyLocationUpdate in primary, or a ClassCastException is thrown.
     */
    fun onSuccess(o: Any?) {
        when (kind) {
            20 -> {
                val response =
                    o as ETADistanceTimeReponse
                val fragment: BuddyDetailFragment = secondary as BuddyDetailFragment
                // The loader is hidden before any check, so every outcome of kind 20 (stored ETA
                // or error) ends with it hidden.
                fragment.hideLoader()
                if (response.success) {
                    if (response.etaDistanceTimeClass != null) {
                        // Current buddy position
                        val locationBuddy1 = Location("A")
                        // The live position is preferred. Otherwise stored coordinates are used if
                        // both are non-empty and not "0.0"; failing both, locationBuddy1 stays at
                        // 0, 0.
                        if (AppUtils.isLiveLocationActive(
                                fragment.buddy
                            )
                        ) {
                            locationBuddy1.latitude =
                                fragment.buddy.liveLatitude.toDouble()
                            locationBuddy1.longitude =
                                fragment.buddy.liveLongitude
                                    .toDouble()
                        } else if (!fragment.buddy.latitude.isEmpty() && fragment.buddy
                                .latitude != "0.0" && !fragment.buddy.longitude
                                .isEmpty() && fragment.buddy.longitude != "0.0"
                        ) {
                            locationBuddy1.latitude =
                                fragment.buddy.latitude.toDouble()
                            locationBuddy1.longitude =
                                fragment.buddy.longitude.toDouble()
                        }

                        // Position from the update
                        val locationBuddy2 = Location("B")
                        // primary is cast again at each use; the update's latLng gives this
                        // comparison point, while its separate location field is what the fragment
                        // keeps further down.
                        locationBuddy2.latitude =
                            (primary as BuddyLocationUpdate).latLng.latitude
                        locationBuddy2.longitude =
                            (primary as BuddyLocationUpdate).latLng.longitude
                        // The time is taken when the answer arrives, not when the request was
                        // sent.
                        var mLastUpdateTime: Long =
                            Calendar.getInstance()
                                .timeInMillis

                        // Fill in values when the server sent no ETA
                        if (response.etaDistanceTimeClass.etaDistance.isEmpty()
                            || response.etaDistanceTimeClass.etaTime.isEmpty()
                        ) {
                            // When the server sent no ETA, a nearby buddy gets NEARBY_VALUE in
                            // both fields and a request time of 0. Others get time "60" and
                            // distance "0" and keep the current time.
                            if (!Utils.isOverHalfKmApart(locationBuddy1, locationBuddy2)) {
                                // This is the same object held by the response, so the edit
                                // changes what saveEta stores below.
                                val etaDistanceTimeClass =
                                    response.etaDistanceTimeClass
                                etaDistanceTimeClass.etaTime =
                                    EtaConstants.NEARBY_VALUE
                                etaDistanceTimeClass.etaDistance =
                                    etaDistanceTimeClass.etaTime
                                mLastUpdateTime = 0
                            } else {
                                val etaDistanceTimeClass =
                                    response.etaDistanceTimeClass
                                // One empty field is enough to replace both. For example,
                                // etaDistance "12" with etaTime "" still ends as time "60" and
                                // distance "0".
                                etaDistanceTimeClass.etaTime = "60"
                                etaDistanceTimeClass.etaDistance = "0"
                            }
                        }

                        // The ETA is saved whether the server filled it or it was filled just
                        // above.
                        EtaStore.saveEta(
                            fragment.buddy.buddyId,
                            response.etaDistanceTimeClass
                        )

                        // The argument order is time first, then buddy id, the reverse of saveEta.
                        // A nearby fill stores 0 here; any other path stores the arrival time
                        // taken above.
                        EtaStore.saveRequestTime(
                            mLastUpdateTime,
                            fragment.buddy.buddyId
                        )

                        // The update's location field, not latLng, becomes the fragment's last
                        // known buddy position.
                        fragment.lastBuddyLocation =
                            (primary as BuddyLocationUpdate).location

                        // The pending mark is removed only here; the error paths leave it set.
                        EtaStore.removePending(fragment.buddy.buddyId)
                        // refreshEta runs last, after the store and lastBuddyLocation have both
                        // been updated.
                        fragment.refreshEta()
                    } else {
                        // Nothing is stored on this path: no ETA, request time or last location.
                        BuddyDetailFragment.showEtaError(fragment)
                    }
                } else {
                    BuddyDetailFragment.showEtaError(fragment)
                }
            }
        }
    }
}

/*
 * Routes the outcome of an asynchronous single-value request back to one of two screens, chosen by
 * the numeric kind: kind 4 targets a share-ETA activity held in tertiary, and any other kind
 * targets an alert-setting dialog held in primary. The subscribe callback hands the disposable to
 * that owner, and errors hide loading or dismiss the dialog. Success updates place data, persists
 * saved locations, logs an analytics event and closes the screen. The three untyped slots must
 * hold the types each kind casts them to before any callback runs, or a ClassCastException
 * follows.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.work.impl.WorkDatabase_Impl
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.db.DatabaseHelper
import com.clevertap.android.sdk.db.Table
import com.google.android.datatransport.Priority
import androidx.viewbinding.ViewBinding
import unnamed.TransportContext as e00
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog as AlertSettingDialog
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.AlertClass
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.io.use
import kotlin.text.toIntOrNull
import velretor.com.blellibrary.clever.CleverTapConstant
import io.reactivex.disposables.Disposable

/**
 * kind selects the branch in every callback; only 4 is special-cased, so any other value takes the
 * dialog path.
 */
class ApiRequest(@JvmField val kind: Int) : SingleCallback, ViewBinding {
    /**
     * For kind 4, primary holds the buddy data, secondary the request and tertiary the activity;
     * otherwise primary holds the dialog, secondary the alert settings and tertiary the request.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    /**
     * Fills the same three slots as the other constructor, but in a different argument order; flag
     * is not read.
     */
    constructor(kind: Int, tertiary: Any?, primary: Any?, secondary: Any?, flag: Boolean) : this(kind) {
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) : this(kind) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    companion object {
        @JvmField var sharedInstance: ApiRequest? = null
        @JvmField var fallbackInstance: ApiRequest? = null
    }

    /**
     * Stores the disposable in the owning screen's container, next to that screen's other
     * subscriptions.
     */
    override fun onResult(bc: Disposable) {
        if (this.kind != 4) {
            (this.primary as AlertSettingDialog).dismissGuard.add(bc)
            return
        }

        (this.tertiary as ActShareETA).disposables.add(bc)
    }

    /**
     * As a view binding, primary must be a LinearLayout, so this use cannot share a kind that
     * stores a dialog in primary.
     */
    override fun getRoot(): View {
        return this.primary as LinearLayout
    }

    /**
     * Uses its own slot layout: tertiary is the dashboard activity, primary the notification and
     * secondary the accompanying text.
     */
    fun showDashboardNotification() {
        (tertiary as ActDashboard).showNotification(primary as NotificationHistoryResponse, secondary as String)
    }

    fun refreshDashboard() {
        val activity = tertiary as ActDashboard
        activity.refreshDashboard()
    }

    /**
     * The throwable is neither logged nor shown; kind 4 only hides the loading indicator and
     * leaves the activity open, while other kinds dismiss the dialog.
     */
    override fun onError(th: Throwable) {
        if (this.kind != 4) {
            (this.primary as AlertSettingDialog).postDismiss()
            return
        }

        (this.tertiary as ActShareETA).hideLoading()
    }

    override fun onSuccess(o: Any?) {
        when (this.kind) {

            4 -> {
                // Tracking runs before the success check, so the sent event is logged even when
                // the server reports failure.
                val commonClass = o as com.bellezo.app.framework.BaseModelClass
                val activity = (this.tertiary as ActShareETA)
                // The slider value is formatted with no decimals and parsed back, which rounds it,
                // e.g. 37.6 becomes "38" and then 38; Locale.US keeps the digits parseable. The !!
                // casts throw if primary or secondary is null.
                val logMap = hashMapOf<String, Any>(
                    "isOtoZenUser" to ((this.primary as GetBuddyData?)!!.isUserRegister.equals("1")),
                    "buddy_name" to ((this.primary as GetBuddyData?)!!.name),
                    "buddy_number" to ((this.primary as GetBuddyData?)!!.contact),
                    "duration" to String.format(
                        Locale.US,
                        "%.0f",
                        activity.shareTimeSlider.value
                    ).toInt(),
                    "isStopSharingWhenArrive" to ((this.secondary as CommonRequest?)!!.isExpireOnArrival.equals("1"))
                )
                // CleverTapTracker.instance is created lazily under the class lock, so concurrent callers share one
                // instance.
                val eventLogger = synchronized(CleverTapTracker::class.java) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = CleverTapTracker()
                    }
                    CleverTapTracker.instance
                }
                eventLogger!!.trackEvent(
                    CleverTapConstant.CleverTapModule.CHECK_IN,
                    logMap,
                    CleverTapConstant.CheckInModule.CheckInEvents.MY_ETA_AND_LOCATION_SENT
                )
                // Loading is hidden and the activity finished on both outcomes; only the toast
                // depends on success, and it is posted to the main thread.
                activity.hideLoading()
                if (commonClass.success) {
                    AppUtils.showToastOnMain(App.appContext, activity.getString(R.string.sms_link_will_Sent))
                }
                activity.finish()
                return
            }
            else -> {
                val commonClass = o as CommonClass

                val actAlertSettingDialog = primary as AlertSettingDialog
                // postDismiss runs before the success check, so it also runs on failure.
                actAlertSettingDialog.postDismiss()
                if (commonClass.success) {
                    // Copies the saved alert settings into the dialog's place and marks it added;
                    // a null sound in the request keeps the place's current sound, but an empty
                    // string replaces it.
                    val currentPlace = actAlertSettingDialog.placeData
                    if (currentPlace != null) {
                        val alertClass = secondary as AlertClass
                        val request = tertiary as CommonRequest

                        currentPlace.isArrived = alertClass.isArrived
                        currentPlace.isDeparture = alertClass.isDeparture
                        currentPlace.isNearBy = alertClass.isNearBy
                        currentPlace.nearByType = alertClass.nearByType
                        currentPlace.distance = alertClass.distance
                        currentPlace.time = alertClass.time
                        currentPlace.isAlreadyAdded = true

                        currentPlace.departureSound = request.alertClass.departureSound
                            ?: currentPlace.departureSound
                        currentPlace.nearbySound = request.alertClass.nearbySound
                            ?: currentPlace.nearbySound
                    }

                    // When placeData is null, the nullable equals returns false, so the
                    // cloud-share block is skipped.
                    if (actAlertSettingDialog.placeData?.locationType.equals(
                            "5",
                            ignoreCase = true
                        )
                    ) {

                        val uniqueID =
                            actAlertSettingDialog.placeData?.uniqueID

                        // Every stored location whose id matches the place's unique id is flagged
                        // as shared; the whole list is then serialized into preferences, and that
                        // write comes before the sync call.
                        val myPlacesList = App.getLabelLocations().locationAddressClasses
                        val locationAddressList =
                            SaveMyLocationListResponse()

                        for (i in myPlacesList.indices) {
                            val location = myPlacesList.get(i) as LocationClassResponse
                            if (location.locationId.equals(uniqueID)) {
                                location.isShareLocationOnCloud = true
                            }
                        }
                        locationAddressList.locationAddressClasses.addAll(myPlacesList)

                        PrefsHelper.putString(
                            "MY_LOCATION_ADDRESS",
                            App.gson.toJson(locationAddressList)
                        )

                        AppUtils.syncLabelLocations()

                        // buddyData and its saved list must be non-null here, because !! on a null
                        // result throws. contains compares by equals, so a place already in the
                        // list is not added twice.
                        val alreadySaved = actAlertSettingDialog.buddyData?.tripAlertByMe?.myLocalSavedPlacesList?.contains(
                            actAlertSettingDialog.placeData
                        )
                        if (!alreadySaved!!) {
                            val place = actAlertSettingDialog.placeData
                            place?.isShared = "1"

                            actAlertSettingDialog.buddyData.tripAlertByMe.myLocalSavedPlacesList.add(
                                place
                            )
                        }

                    }

                    // The saved-alert callback runs only when one has been set.
                    actAlertSettingDialog.onAlertSaved?.invoke()

                    // These pairs record the departure and nearby switches; a null or empty sound
                    // is logged as "Default".
                    val isArivalOn =
                        "is_leaving_on" to (actAlertSettingDialog.placeData?.isDeparture == "1")
                    val arivalSound =
                        "leaving_sound" to (actAlertSettingDialog.placeData?.departureSound?.takeIf { it.isNotEmpty() }
                            ?: "Default")
                    val isDepartureOn =
                        "is_nearby_on" to (actAlertSettingDialog.placeData?.isNearBy == "1")
                    val departureSound =
                        "nearby_sound" to (actAlertSettingDialog.placeData?.nearbySound?.takeIf { it.isNotEmpty() }
                            ?: "Default")
                    val buddyId =
                        "buddy_identity" to actAlertSettingDialog.buddyData?.userBuddyId.toString()

                    val logMap = hashMapOf<String, Any>(
                        isArivalOn, arivalSound, isDepartureOn, departureSound,
                        buddyId
                    )

                    // A type of "1" logs time as an Int and "0" logs distance as a Float, with
                    // unparseable text becoming zero, e.g. "15" gives 15 and "abc" gives 0f; any
                    // other type logs neither.
                    val nearByType = actAlertSettingDialog.placeData?.nearByType
                    if (nearByType == "1") {
                        val time = actAlertSettingDialog.placeData!!.time.toIntOrNull() ?: 0
                        logMap["nearby_time"] = time
                    } else if (nearByType == "0") {
                        val distance = actAlertSettingDialog.placeData!!.distance.toFloatOrNull() ?: 0f
                        logMap["nearby_distance"] = distance
                    }

                    // The event name depends only on whether the dialog was opened for the user's
                    // own place.
                    val event = if (actAlertSettingDialog.isMyPlace)
                        CleverTapConstant.BuddyModule.BuddyEvents.NOTIFY_MY_PLACES_NOTIFICATION_SETTINGS_COMPLETED
                    else
                        CleverTapConstant.BuddyModule.BuddyEvents.BUDDY_PLACE_NOTIFICATION_SETTINGS_COMPLETED

                    val eventLogger = synchronized(CleverTapTracker::class.java) {
                        if (CleverTapTracker.instance == null) {
                            CleverTapTracker.instance = CleverTapTracker()
                        }
                        CleverTapTracker.instance
                    }
                    eventLogger?.trackEvent(
                        CleverTapConstant.CleverTapModule.BUDDIES,
                        logMap,
                        event
                    )

                    // The dialog closes last, after the event has been logged.
                    actAlertSettingDialog.dismissDialog()
                }
                // On failure, the only step taken was the earlier postDismiss; no event is logged
                // and dismissDialog is not called.
                return
            }
        }
    }
}

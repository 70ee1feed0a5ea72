/*
 * Keeps two untyped slots, primary and secondary, and an integer kind fixed at construction that
 * decides what the slots hold and which branch each callback takes. For network callbacks
 * (onResult, onSuccess, onError), the slots hold the screen that started a request and the request
 * or item involved. Subscriptions are parked in that screen's disposables, and each answer updates
 * saved data, posts bus events and hides the screen's progress. Other kinds reuse the same slots
 * for separate jobs: encoding an EventMessage into a reused buffer (21), line and bounds checks on
 * a BitMatrix (18), a cached read-only copy of a HashMap (29) and SharedPreferences access through
 * a weakly held Context (13). Most methods cast the slots without checking kind, so calling one
 * that does not match the kind the holder was built with throws on the cast.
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
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.detector.WhiteRectangleDetector

/**
 * Multi-purpose callback holder; what each callback does depends on [kind].
 */
class CrashlyticsTaskHolder : SingleCallback, androidx.viewbinding.ViewBinding,
    LocationFixListener, AddressPicker {
    /**
     * Set once by the base constructor and never changed afterwards; it selects the branch in
     * every callback and so fixes which types primary and secondary must hold.
     */
    @JvmField
    val kind: Int
    /**
     * First payload slot. Examples: a BitMatrix for kind 18, a ByteArrayOutputStream for kind 21,
     * a mutable HashMap for kind 29, a preferences file name for kind 13.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second payload slot. Examples: the WhiteRectangleDetector for kind 18, the DataOutputStream
     * over primary for kind 21, the cached snapshot for kind 29, a WeakReference to a Context for
     * kind 13.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Every other constructor ends here; note that the parameter order puts secondary before
     * primary.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 27 with the Animation in primary; the Animator constructor below uses the same kind but
     * fills secondary instead.
     */
    constructor(animation: Animation) : this(27, null, animation)



    /**
     * The detector is built right away over the same grid, so a NotFoundException thrown by the
     * WhiteRectangleDetector constructor escapes from this constructor.
     */
    @Throws(NotFoundException::class)
    constructor(grid: BitMatrix) : this(18, null, grid) {
        secondary = WhiteRectangleDetector(primary as BitMatrix)
    }



    constructor(kind: Int, flag: Boolean) : this(kind, null, null)


    /**
     * Here secondary comes first and kind second, the reverse of the (kind, flag) form; primary
     * stays null.
     */
    constructor(secondary: Any?, kind: Int) : this(kind, secondary, null)


    /**
     * Only kinds 21 and 29 get working objects here; every other kind leaves both slots null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            21 -> {
                // 512 bytes is only the starting capacity; the buffer grows as encode writes.
                // secondary wraps this same buffer, so bytes written through the DataOutputStream
                // are the ones encode reads back from primary.
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                primary = byteArrayOutputStream
                secondary = DataOutputStream(
                    byteArrayOutputStream
                )
            }
            // Kind 29 starts with an empty mutable map; snapshot later copies it into secondary.
            29 -> primary = HashMap<Any, Any>()
        }
    }


    /**
     * Same as the base constructor, but primary is taken first.
     */
    constructor(primary: Any?, secondary: Any?, flag: Boolean, kind: Int) : this(
        kind,
        secondary,
        primary
    )

    constructor(animator: Animator) : this(27, animator, null)

    /**
     * Kind 13. The Context is wrapped in a WeakReference, which does not stop it from being
     * collected; name becomes the preferences file name that getPreferences opens.
     */
    constructor(context: Context, name: String?) : this(13, WeakReference(context), name)


    /**
     * Adds the subscription handle to the owning screen's disposables. Kinds 2, 3, 7 and 8 find
     * that screen in secondary, kinds 4 and 5 find it in primary, and any other kind drops the
     * handle without storing it.
     */
    override fun onResult(handle: Disposable) {
        when (kind) {
            2 -> {
                val addProfileFragment: ActAddProfile =
                    secondary as ActAddProfile
                addProfileFragment.disposables.add(handle)
            }
            3 -> {
                val actBase: ActBase = secondary as ActBase
                actBase.disposables.add(handle)
            }
            4 -> {
                val actFavPlaces: ActFavPlaces = primary as ActFavPlaces
                actFavPlaces.disposables.add(handle)
            }
            5 -> {
                val actOnboardingAddFavPlace: ActOnboardingAddFavPlace =
                    primary as ActOnboardingAddFavPlace
                actOnboardingAddFavPlace.disposables.add(handle)
            }
            7 -> {
                val actShareSubscription: ActShareSubscription =
                    secondary as ActShareSubscription
                actShareSubscription.disposables.add(handle)
            }
            8 -> {
                val locationPickerDialog: AddLocationSheet =
                    secondary as AddLocationSheet
                locationPickerDialog.disposables.add(handle)
            }
            else -> {
            }
        }
    }

    /**
     * Drops both references so the held screens, streams or maps can be collected. kind stays the
     * same, so most later calls on this holder fail on their casts.
     */
    fun clear() {
        primary = null
        secondary = null
    }

    /**
     * Requires kind 21. The buffer is reset first so that each call returns only this message.
     * Layout: scheme id, a zero byte, value (empty if null), a zero byte, durationMs and id as
     * 8-byte big-endian longs, then messageData. writeBytes keeps the low eight bits of each char.
     * Example: scheme "a", value "b" and 3 data bytes give 1+1+1+1+8+8+3 = 23 bytes.
     */
    fun encode(message: EventMessage): ByteArray {
        val bytes = primary as ByteArrayOutputStream
        bytes.reset()
        val data = secondary as DataOutputStream
        try {
            data.writeBytes(message.schemeIdUri)
            data.writeByte(0)
            data.writeBytes(message.value ?: "")
            data.writeByte(0)
            data.writeLong(message.durationMs)
            data.writeLong(message.id)
            data.write(message.messageData)
            data.flush()
            return bytes.toByteArray()
        } catch (e: IOException) {
            // Callers get an unchecked RuntimeException instead of a checked IOException.
            throw RuntimeException(e)
        }
    }

    /**
     * Only kind 23 reacts. It hides the loader and, if a meeting is held, blanks its ETA time and
     * distance and marks it FAIL before passing it to replaceMeeting.
     */
    override fun onLocationFailed() {
        when (kind) {
            23 -> {
                val etaViewModel =
                    secondary as CalendarReminderFragment
                etaViewModel.hideLoader()
                val meeting = primary as MeetingModel?
                if (meeting != null) {
                    meeting.etaTimeInSeconds = ""; meeting.etaDistance = ""
                    meeting.etaType =
                        Constant.ETAType.FAIL
                    etaViewModel.replaceMeeting(meeting)
                }
            }
            else -> {}
        }
    }

    /**
     * ViewBinding root; this works only when primary holds a LinearLayout.
     */
    override fun getRoot(): View {
        return primary as LinearLayout
    }

    /**
     * There is no kind check here, so secondary must be a CalendarReminderFragment. A null
     * location or a null meeting does nothing. Otherwise the location is stored on the fragment
     * before computeEta runs, so the ETA uses this fix.
     */
    override fun onLocationFound(location: Location?) {
        if (location != null) {
            val etaViewModel =
                secondary as CalendarReminderFragment
            val tag = etaViewModel.TAG
            val meeting = primary as MeetingModel?
            if (meeting != null) {
                etaViewModel.currentLocation = location
                etaViewModel.computeEta(meeting)
            }
        }
    }

    @Synchronized
    fun snapshot(): Map<*, *> {
        if (secondary == null) {
            secondary = java.util.Collections.unmodifiableMap(
                HashMap(
                    (primary as HashMap<*, *>)
                )
            )
        }
        return secondary as Map<*, *>
    }

    /**
     * Requires kind 18. x must lie in 0..width-1 inclusive, and y must be above 0 and at most
     * height-1. On a 10x10 grid, (0, 5) returns true and (5, 0) returns false.
     */
    fun isValid(q: Event): Boolean {
        val x: Float = q.x
        if (x >= 0.0f && x <= (primary as BitMatrix).width - 1) {
            val y: Float = q.y
            return (y > 0.0f && y <= (primary as BitMatrix).height - 1)
        }
        return false
    }

    /**
     * Only the loader of the FragNotifyMe in primary is hidden; the response argument is not read.
     */
    override fun onAddressFailed(locationClassResponse: LocationClassResponse) {
        (primary as FragNotifyMe).hideLoader()
    }

    /**
     * Kinds 3, 9 and 11 ignore the error. Any kind not listed, 0 included, takes the last branch
     * and needs a LocationPermissionFragment in secondary.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            2 -> {
                (secondary as ActAddProfile).hideProgress()
            }

            3 -> {
            }

            // Kinds 4 and 5 keep their screen in primary, the same slot onResult uses for them.
            4 -> {
                val addProfileFragment: ActFavPlaces = primary as ActFavPlaces
                addProfileFragment.hideProgress()
            }

            5 -> {
                val addProfileFragment: ActOnboardingAddFavPlace = primary as ActOnboardingAddFavPlace
                addProfileFragment.hideProgress()
            }

            7 -> {
                val addProfileFragment: ActShareSubscription = secondary as ActShareSubscription
                addProfileFragment.hideProgress()
            }

            8 -> {
                (secondary as AddLocationSheet).hideProgress()
            }
            9 -> {
            }
            11 -> {
            }
            // Kind 20 shows the ETA error on the BuddyDetailFragment, then hides its loader.
            20 -> {
                val addProfileFragment: BuddyDetailFragment = secondary as BuddyDetailFragment
                BuddyDetailFragment.showEtaError(addProfileFragment)
                addProfileFragment.hideLoader()
            }
            else -> {
                (secondary as LocationPermissionFragment).hideLoader()
            }
        }
    }

    /**
     * Handles a successful network answer by kind. o must be the response type that the branch
     * casts to, or the cast throws.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            3 -> {
                // Only an accepted registration overwrites the stored token; a failed one leaves
                // the old value in place.
                if ((o as RegisterForPushResponse).success) {
                    val commonRequest =
                        primary as CommonRequest

                    // Remember the token the server accepted
                    Prefs.putString("TOKEN_SERVER", commonRequest.deviceToken)
                }
            }
            4 -> {
                // Kind 4: primary is the ActFavPlaces screen and secondary is the location type
                // string of the place being removed. Every step below runs only when success is
                // true.
                val success = o as CommonClass
                if (success.success) {
                    // The AppEventHelper singleton is created lazily under a class lock, so
                    // concurrent callers share one instance; the event itself goes out through a
                    // static call.
                    val pushApiHelperClass = synchronized(AppEventHelper::class.java) {
                        if (AppEventHelper.instance == null) {
                            AppEventHelper.instance = AppEventHelper(0)
                        }
                        AppEventHelper.instance
                    }
                    if (pushApiHelperClass != null) {
                        AppEventHelper.sendFavoritePlaceEvent(false, true, false)
                    }

                    // Remove the deleted place from the saved locations
                    val getUserData = App.getDestinationLocations()
                    if (getUserData != null) {
                        val locationsList =
                            getUserData.myLocation
                        // indexOf and removeAt drop only the first matching entry. The list is
                        // saved back even when nothing matched.
                        val responseRemove =
                            LocationClassResponse()
                        // Matching is done by location type
                        responseRemove.location_type = secondary as String
                        val location =
                            locationsList.indexOf(responseRemove)
                        if (location != -1) {
                            locationsList.removeAt(location)
                        }
                        App.saveMyLocations(locationsList)
                    }
                    // A place of the user's own is kept among the labelled places, by its id.
                    val labels = App.getLabelLocations()
                    // The id comes from the screen's currentLocation. If currentLocation is null,
                    // the comparison is against null, so entries whose locationId is null are
                    // removed.
                    labels.locationAddressClasses.removeAll { it.locationId == (primary as ActFavPlaces).currentLocation?.locationId }
                    App.saveLabelLocations(labels)

                    // Remove reminders that belong to the deleted place
                    val object_string =
                        Prefs.getString(
                            "LOCATION_BASED_REMINDER",
                            ""
                        )!!
                    // An empty stored string means no reminders are saved, so parsing and
                    // rewriting are skipped.
                    if (object_string.length > 0) {
                        val locationReminderPrefsPrefsClass =
                            JsonParser().fromJson(
                                LocationReminderPrefsClass::class.java,
                                object_string
                            ) as LocationReminderPrefsClass?
                        if (locationReminderPrefsPrefsClass != null) {
                            // Ids are collected first and removed in a second pass, so the list is
                            // not shortened while j is still indexing it.
                            val listTobeRemoved: MutableList<String?> =
                                ArrayList<String?>()
                            for (j in 0 until locationReminderPrefsPrefsClass.locationReminderClassArrayList.size) {
                                val locationReminderClass: LocationReminderClass =
                                    locationReminderPrefsPrefsClass.locationReminderClassArrayList.get(
                                        j
                                    )
                                if (locationReminderClass.locationType.equals(
                                        secondary as String,
                                        ignoreCase = true
                                    )
                                ) {
                                    val tobeRemovedItem: String? =
                                        locationReminderPrefsPrefsClass.locationReminderClassArrayList.get(
                                            j
                                        ).id
                                    listTobeRemoved.add(tobeRemovedItem)
                                }
                            }
                            for (j in listTobeRemoved.indices) {
                                val idTobeRemoved: String? = listTobeRemoved[j]
                                // The probe has only id set; indexOf then finds the entry through
                                // LocationReminderClass equality, and a missing id is skipped by
                                // the -1 check.
                                val locationreminder =
                                    LocationReminderClass()
                                locationreminder.id = idTobeRemoved
                                val index_remove: Int =
                                    locationReminderPrefsPrefsClass.locationReminderClassArrayList.indexOf(locationreminder)
                                if (index_remove != -1) {
                                    locationReminderPrefsPrefsClass.locationReminderClassArrayList.removeAt(
                                        index_remove
                                    )
                                }
                            }
                            // The pruned list is written back under the same key even when no
                            // reminder was removed.
                            Prefs.putString(
                                "LOCATION_BASED_REMINDER",
                                JsonParser().toJson(locationReminderPrefsPrefsClass)
                            )
                        }
                    }
                    (primary as ActFavPlaces).hideProgress()
                    (primary as ActFavPlaces).setResult(Activity.RESULT_OK)
                    (primary as ActFavPlaces).finish()

                    // Posted after the screen has been finished, and only when some subscriber is
                    // registered for NewLocationAdded.
                    if (EventBusHelper.hasSubscriber(NewLocationAdded::class.java)) {
                        EventBusHelper.post(NewLocationAdded())
                    }
                }
            }
            // Kind 5: primary is the ActOnboardingAddFavPlace screen and secondary is the
            // CommonRequest that was sent.
            5 -> {
                val useradd =
                    o as AddUpdateFixedLocationResponse
                if (useradd.success) {
                    // An empty returned list counts as nothing saved: progress is hidden, with no
                    // toast, no saving and no navigation.
                    if (!useradd.addUpdateFixedLocationClass.isEmpty()) {
                        AppUtils.showToast(
                            primary as ActOnboardingAddFavPlace,
                            Utils.capitalize(
                                (secondary as CommonRequest).location_type
                            ).plus(" Address Added")
                        )
                        // The returned list replaces the saved locations before the setup-done
                        // screen opens, so that screen reads the new list.
                        App.saveMyLocations(useradd.addUpdateFixedLocationClass)
                        ActOnboardingAddFavPlace.openSetupDone(
                            primary as ActOnboardingAddFavPlace,
                            true
                        )
                    } else {
                        (primary as ActOnboardingAddFavPlace).hideProgress()
                    }
                } else {
                    (primary as ActOnboardingAddFavPlace).hideProgress()
                    // A failed answer shows the server's msg in a dialog titled with the app name,
                    // with a single OK button.
                    val message = AlertDialogBuilder(
                        primary as ActOnboardingAddFavPlace
                    )
                    message.title = (primary as ActOnboardingAddFavPlace).getString(
                        R.string.app_name
                    )
                    message.setMessage(useradd.msg)
                    message.positiveText = (primary as ActOnboardingAddFavPlace).getString(
                        R.string.ok
                    )
                    message.show()
                }
            }
            // Kind 7: secondary is the ActShareSubscription screen and primary is the
            // CommonRequest that was sent. Progress is hidden before success is checked, so both
            // outcomes clear it.
            7 -> {
                val success = o as CommonClass
                (secondary as ActShareSubscription).hideProgress()
                if (success.success) {
                    if (EventBusHelper.hasSubscriber(RefreshBuddy::class.java)) {
                        EventBusHelper.post(RefreshBuddy())
                    }

                    if (EventBusHelper.hasSubscriber(PurchaseCompleted::class.java)) {
                        val purchaseClass = PurchaseCompleted()
                        purchaseClass.isNeedToOpenMemberShipScreen = false
                        EventBusHelper.post(purchaseClass)
                    }

                    // Track every member whose plan changed
                    for (i in 0 until (secondary as ActShareSubscription).members.size) {
                        // Only members flagged isAnyChanges are tracked; null entries are skipped.
                        val getUserData =
                            (secondary as ActShareSubscription).members.get(
                                i
                            ) as GetUserData?
                        if (getUserData != null && getUserData.isAnyChanges) {
                            // The event parameters carry only the member's user id.
                            val params = HashMap<String, Any?>()
                            params["buddy_identity"] = getUserData.userId
                            if (getUserData.membershipType
                                    .equals(
                                        Constant.MemberShipType.FREE.id,
                                        ignoreCase = true
                                    )
                            ) {
                                // The analytics tracker singleton is created lazily under a class
                                // lock. The two branches differ only in the event name they send.
                                val tracker = synchronized(CleverTapTracker::class.java) {
                                    if (CleverTapTracker.instance == null) {
                                        CleverTapTracker.instance = CleverTapTracker()
                                    }
                                    CleverTapTracker.instance
                                }
                                tracker.track(
                                    CleverTapConstant.CleverTapModule.MEMBERSHIP,
                                    params,
                                    CleverTapConstant.MembershipModule.MembershipEvents.MEMBER_ADDED_TO_PLAN
                                )
                            } else {
                                val tracker = synchronized(CleverTapTracker::class.java) {
                                    if (CleverTapTracker.instance == null) {
                                        CleverTapTracker.instance = CleverTapTracker()
                                    }
                                    CleverTapTracker.instance
                                }
                                tracker.track(
                                    CleverTapConstant.CleverTapModule.MEMBERSHIP,
                                    params,
                                    CleverTapConstant.MembershipModule.MembershipEvents.MEMBER_REMOVED_FROM_PLAN
                                )
                            }
                        }
                    }
                    // The tag on memberCountView must hold an Int, or this cast fails.
                    val totalMember: Int =
                        (secondary as ActShareSubscription).memberCountView.tag as Int
                    // planType may be null; planName is then passed on as null to the plan checks.
                    val planType = (secondary as ActShareSubscription).planType

                    if (AppUtils.isFamilyPlan(
                            planType?.planName
                        )
                        || Utils.isPremium4YearPlan(
                            planType
                        )
                    ) {
                        // Family and 4-year premium plans go straight to the access dialog, with
                        // the request's added members.
                        ActShareSubscription.showAccessUpdatedDialog(
                            secondary as ActShareSubscription,
                            (primary as CommonRequest).addMemberList as ArrayList<Any?>
                        )
                    } else if (AppUtils.isPremiumPlan(
                            planType?.planName
                        )
                        || Utils.isPremium8YearPlan(
                            planType
                        )
                    ) {
                        // Worked number: if PREMIUM_4.addOnCount were 4, the threshold would be 5.
                        // Then 5 or fewer members get the downgrade prompt and 6 or more get the
                        // access dialog.
                        val totalMemberForPremium2 =
                            Constant.PlanType.PREMIUM_4.addOnCount + 1
                        // Defaults to "1" when no purchase source was saved; the value is handed
                        // to the Downgrade action.
                        val planSource: String? = Prefs.getString(
                            "PURCHASE_SOURCE",
                            "1"
                        )

                        // Suggest a downgrade when the members fit into the smaller plan
                        if (totalMember <= totalMemberForPremium2) {
                            val url = AppUtils.getStoreName()
                            val message = AlertDialogBuilder(
                                secondary as ActShareSubscription
                            )
                            message.title = "Downgrade Subscription?"
                            message.setMessage(
                                "A Family Plan may save you money and protect up to " + totalMemberForPremium2 +
                                        " connections. To downgrade, click Downgrade to visit " + url +
                                        ", where you made your subscription."
                            )
                            message.positiveText = "Downgrade"
                            // DowngradeDialogCallback kind 15 serves the Downgrade button and kind
                            // 13 serves Not now. This holder is passed to both, and the purchase
                            // source only to the first.
                            message.positiveAction = DowngradeDialogCallback(
                                15,
                                this, planSource
                            )
                            // With cancel and outside touch both off, the prompt can only be left
                            // through one of its two buttons.
                            message.cancelable = false
                            message.cancelOnTouchOutside = false
                            message.negativeText = "Not now"
                            message.negativeListener = DowngradeDialogCallback(13, this, null)
                            message.show()
                        } else {
                            ActShareSubscription.showAccessUpdatedDialog(
                                secondary as ActShareSubscription,
                                (primary as CommonRequest)
                                    .addMemberList as ArrayList<Any?>
                            )
                        }
                    } else {
                        // Plans that match neither check also show the access dialog with the
                        // added members.
                        ActShareSubscription.showAccessUpdatedDialog(
                            secondary as ActShareSubscription, (primary as CommonRequest)
                                .addMemberList as ArrayList<Any?>
                        )
                    }
                } else {
                    // On failure only the server message is shown; no bus events or tracking
                    // happen.
                    AppUtils.showToast(
                        secondary as ActShareSubscription,
                        success.msg
                    )
                }
            }
            9 -> {
                // Kind 9: o is a raw Retrofit response, secondary is the App and primary is the
                // trip response passed to onEncryptionKey. The body is read as text and parsed as
                // JSON, and only a Key field triggers the call. Any read or parse error is printed
                // and dropped.
                val responseBody = o as retrofit2.Response<*>
                try {
                    val body = responseBody.body()
                    if (body != null) {
                        val responseString = (body as ResponseBody).string()
                        val parser = org.json.JSONObject(responseString)
                        if (parser.has("Key")) {
                            val encryKey: String = parser.getString("Key")
                            App.onEncryptionKey(secondary as App, encryKey, primary as MyTripOtozenResponse)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            11 -> {
                // Kind 11: primary is the trip event that was sent and secondary is the
                // TripSosEventManager holding the in-memory alerts.
                val success = o as SendSafetyNotificationResponse
                // Only the answer to a high-speed event updates the stored speed alerts.
                if ((primary as PitchTripEvent).isHighSpeed) {
                    if (!success.highSpeedAlertList.isEmpty()) {
                        for (i in 0 until success.highSpeedAlertList.size) {
                            val res =
                                success.highSpeedAlertList.get(i)
                            // indexOf finds the local copy through the alert class's equals. The
                            // fields are then compared again, so only a real change in speed limit
                            // or unit is logged and applied.
                            val indexOf =
                                (secondary as TripSosEventManager).highSpeedAlerts.indexOf(res)
                            if (indexOf != -1) {
                                try {
                                    val model2 =
                                        (secondary as TripSosEventManager).highSpeedAlerts[indexOf]
                                    if (model2.userBuddyId.equals(res.userBuddyId)
                                        && (!model2.speedLimit.equals(res.speedLimit)
                                                || !model2.isMile.equals(res.isMile))
                                    ) {
                                        AppLogger.logEvent(
                                            "SEND_BUDDY_LIVE_SAFETY_NOTIFICATION",
                                            "Change Speed Alert: High Speed Limit Response: " + App.jsonMapper
                                                .toJson(res)
                                        )
                                        model2.speedLimit = res.speedLimit
                                        model2.isMile = res.isMile
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Runs only when the server returned alerts. The saved destination's list
                        // is replaced with the manager's list and stored as JSON, so the stored
                        // copy matches memory.
                        val getUserData = App.getSavedDestination()
                        if (getUserData != null) {
                            getUserData.highSpeedAlertList.clear()
                            getUserData.highSpeedAlertList.addAll(
                                (secondary as TripSosEventManager).highSpeedAlerts
                            )
                            Prefs.putString(
                                "SAVED_DESTINATION_LOCATION",
                                App.jsonMapper.toJson(getUserData)
                            )
                        }
                    }
                }
            }
            // Kind 20 hands the answer to a BuddyEtaObserver built with the same kind and slots,
            // passed in base-constructor order.
            20 -> BuddyEtaObserver(kind, secondary, primary).onSuccess(o)
            else -> {
                // Any other kind, 0 included, casts o to CommonClass but never checks success.
                // secondary must be a LocationPermissionFragment and primary the GetBuddyData of
                // the buddy.
                o as CommonClass
                val inviteFragment: LocationPermissionFragment =
                    secondary as LocationPermissionFragment
                inviteFragment.hideLoader()
                if (EventBusHelper.hasSubscriber(PurchaseCompleted::class.java)) {
                    val purchaseClass = PurchaseCompleted()
                    purchaseClass.isNeedToOpenMemberShipScreen = false
                    EventBusHelper.post(purchaseClass)
                }

                if (EventBusHelper.hasSubscriber(RefreshBuddy::class.java)) {
                    EventBusHelper.post(RefreshBuddy())
                }

                // Invite buddies that don't use the app yet
                val getBuddyData =
                    primary as GetBuddyData
                // Objects.equals tolerates a null flag; only the exact string "1" sends the invite
                // text.
                if (Objects.equals(getBuddyData.isNonOtozenUser, "1")) {
                    inviteFragment.shareInviteMessage(
                        "Hi " + AppUtils.formatName(getBuddyData.name) +
                                ",  you\'re now part of my Roadbuddy Family plan! " +
                                "Get the app here: https://app.roadbuddy.example/XQ9X/ and let\'s get rolling!"
                    )
                }
            }
        }
    }

    /**
     * primary is the FragNotifyMe dialog and secondary the SelectedPlaceData that was saved. The
     * safe-call chain yields -1 when buddyData, tripAlertByMe or myPlacesList is null, so nothing
     * is marked. A found place gets isAdded "1" and the saved coordinates.
     */
    override fun onAddressSaved(locationClassResponse: LocationClassResponse) {
        val dialog: FragNotifyMe = primary as FragNotifyMe
        val selectedPlaceData = secondary as SelectedPlaceData
        val index: Int = dialog.buddyData?.tripAlertByMe?.myPlacesList?.indexOf(
            (secondary as SelectedPlaceData)
        ) ?: -1
        if (index != -1) {
            val data = dialog.buddyData?.tripAlertByMe?.myPlacesList?.get(index)
            if (data != null) {
                data.isAdded = "1"
                data.latitude = locationClassResponse.latitude
                data.longitude = locationClassResponse.longitude
            }
        }

        // The notify dialog opens only with location permission, but the place rows are refreshed
        // either way.
        if (dialog.hasLocationPermission()) {
            dialog.showPlaceNotifyDialog(true, selectedPlaceData)
        }
        dialog.refreshPlaceRows()
    }

    /**
     * Like the kind-23 branch of onLocationFailed, but without a kind check and without blanking
     * ETA time and distance. The meeting keeps its old values and is only marked FAIL.
     */
    override fun onLocationUnavailable() {
        val etaViewModel = secondary as CalendarReminderFragment
        etaViewModel.hideLoader()
        val meeting = primary as MeetingModel?
        if (meeting != null) {
            meeting.etaType =
                Constant.ETAType.FAIL
            etaViewModel.replaceMeeting(meeting)
        }
    }

    fun onDecision(accept: Boolean) {
    }

    /**
     * Opens this app's system details page. NEW_TASK is set because the start goes through
     * App.instance rather than an activity. Any failure, such as no activity handling the intent,
     * is printed and ignored.
     */
    fun onOpenSettings() {
        try {
            val mIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mIntent.data =
                Uri.fromParts("package", App.instance.packageName, null)
            App.instance.startActivity(mIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Guard pattern that starts a UPC/EAN extension.
         */
        @JvmField
        val EXTENSION_START_PATTERN = intArrayOf(1, 1, 2)


        /**
         * Moves from `this` toward the destination by 1 / (t + 1) of the distance.
         *
         * @param this Start point.
         * @param destination Destination to move toward.
         * @param t Number of divisions.
         * @return The new point.
         */
        @JvmStatic
        fun interpolate(`this`: Event, destination: Event, t: Int): Event {
            // Float arithmetic, so nothing is truncated. With this at (0, 0), destination (10, 4)
            // and t = 1, the result is (5, 2); t = 0 returns the destination.
            return Event(
                `this`.x + (destination.x - `this`.x) / (t + 1),
                `this`.y + (destination.y - `this`.y) / (t + 1)
            )
        }

        /**
         * Moves the point one unit away from ([fromX], [fromY]) on each axis.
         */
        @JvmStatic
        fun offsetAwayFrom(vector: Event, fromX: Float, fromY: Float): Event {
            // A coordinate equal to the reference counts as not less and moves up.
            // offsetAwayFrom((3, 3), 3f, 5f) gives (4, 2).
            return Event(
                if (vector.x < fromX) vector.x - 1.0f else vector.x + 1.0f,
                if (vector.y < fromY) vector.y - 1.0f else vector.y + 1.0f,
            )
        }
    }


    /**
     * Counts the color changes along the line between the two points.
     */
    fun transitionsBetween(q: Event, q1: Event): Int {
        // Requires kind 18. Walks a Bresenham line from q toward q1 and counts each time the read
        // bit differs from the previous one. The start pixel is the first reference.
        var x0: Int = q.x.toInt()
        var y0: Int = q.y.toInt()
        var x1: Int = q1.x.toInt()
        // Only the end y is clamped to the last row; the other coordinates are used as truncated.
        var y1: Int = min((primary as BitMatrix).height - 1, q1.y.toInt())
        // For steep lines the axes are swapped, so x is the axis that advances one cell every step
        // and the loop covers the longer span.
        val steep = abs(y1 - y0) > abs(x1 - x0)
        if (steep) {
            var temp: Int = x0
            x0 = y0
            y0 = temp
            temp = x1
            x1 = y1
            y1 = temp
        }
        val dx: Int = abs(x1 - x0)
        val dy: Int = abs(y1 - y0)
        // Starting the error at -dx/2 makes the minor axis step at the midpoint between cells
        // instead of at the end.
        var error: Int = -dx / 2
        val ystep = if (y0 < y1) 1 else -1
        val xstep = if (x0 < x1) 1 else -1
        var currentPixel =
            (primary as BitMatrix).get(if (steep) y0 else x0, if (steep) x0 else y0)
        var pixelsChanged = 0
        var x = x0
        var y = y0
        while (x != x1) {
            // realX and realY undo the swap, so the grid is always read as (column, row).
            val realX: Int = if (steep) y else x
            val realY: Int = if (steep) x else y
            val pixel = (primary as BitMatrix).get(realX, realY)
            if (pixel != currentPixel) {
                pixelsChanged++
                currentPixel = pixel
            }
            error += dy
            if (error > 0) {
                // Stops early if the minor axis has already reached its end before x does.
                if (y == y1) {
                    break
                }
                y += ystep
                error -= dx
            }
            x += xstep
        }
        // The cell at x1 itself is never read. Example: the row (0,0)..(4,0) with bits 0,0,1,1 in
        // cells 0..3 returns 1.
        return pixelsChanged
    }

    /**
     * This and the other preference helpers require kind 13. apply writes in the background, and a
     * collected Context makes the call do nothing.
     */
    fun putLong(l: Long, key: String) {
        val pref: SharedPreferences? = getPreferences()
        if (pref == null) {
            return
        }
        pref.edit().putLong(key, l).apply()
    }

    fun putString(key: String, value: String) {
        val pref: SharedPreferences? = getPreferences()
        if (pref == null) {
            return
        }
        pref.edit().putString(key, value).apply()
    }

    private fun noOp() {}

    private fun onIgnoredError(e: Throwable) {}

    private fun onDroppedError(e: Throwable) {}

    private fun onSilencedError(e: Throwable) {}

    private fun onIgnoredSubscribe(handle: Disposable) {}

    private fun onDroppedSubscribe(handle: Disposable) {}

    private fun onSilencedSubscribe(handle: Disposable) {}

    private fun onSkippedSubscribe(handle: Disposable) {}

    /**
     * Returns 0 both for a missing key and for a collected Context, so neither can be told apart
     * from a stored 0.
     */
    fun getLong(key: String): Long {
        val pref: SharedPreferences? = getPreferences()
        return if (pref == null) {
            0L
        } else pref.getLong(key, 0L)
    }

    /**
     * The default is returned when the Context is gone as well as when the key is missing.
     */
    fun getString(key: String, defaultValue: String): String? {
        val pref: SharedPreferences? = getPreferences()
        return if (pref == null) {
            defaultValue
        } else pref.getString(key, defaultValue)
    }

    /**
     * Removing a key that is absent, or calling with a collected Context, does nothing.
     */
    fun remove(key: String) {
        val pref: SharedPreferences? = getPreferences()
        if (pref == null) {
            return
        }
        pref.edit().remove(key).apply()
    }

    /**
     * secondary must hold the WeakReference from the (Context, String) constructor. get() returns
     * null once the Context has been collected, which is the null case every helper above checks.
     * The file is opened in private mode under the name held in primary.
     */
    fun getPreferences(): SharedPreferences? {
        val context: Context = (secondary as WeakReference<*>).get() as Context?
            ?: return null
        return context.getSharedPreferences(
            primary as String,
            Context.MODE_PRIVATE
        )
    }


}

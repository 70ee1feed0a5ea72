/*
 * Routes the results of many unrelated asynchronous calls back to the screen or helper that
 * started them, choosing the handling by the integer kind and reading the two untyped slots first
 * and second as whatever objects that kind needs. RxJava calls onSubscribe and then onSuccess or
 * onError on it as a SingleObserver, and for most kinds the returned disposable goes into the
 * owner's disposables collection. The same object can also serve as a ViewBinding whose root sits
 * in first, as a manifest parser that wraps a parser held in first, or as a permission listener
 * that dials a number. Results are written to Prefs and App, analytics events are pushed, and some
 * kinds start or finish activities. Every branch casts first and second blindly, so a caller must
 * build the instance with the slot layout its kind expects, or a ClassCastException is thrown
 * inside the callback.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.activities.restore.ActRestore
import com.bellezo.app.activities.setting.ActEditProfile
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.eventbus.messages.UpdateLocationInMap
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe as TripAlertFragment
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.CheerReflectMessageModel
import com.bellezo.app.framework.UserPreferences
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.ChooseLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getalllocation.GetAllLocationResponse
import com.bellezo.app.framework.login.LoginResponse
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.framework.updateprofileresponse.UpdateProfileResponse
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.MemberShipType
import com.bellezo.app.helper.Constant.OnBoardingProgress
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.helper.Constant.PlanType
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.helper.socket.SocketHelper as SocketManager

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.net.URI
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.CheerMessageSource
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.CheerTypeEnum
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.DefaultModeEnum
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.LicensingLogSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.RegistrationModule.RegistrationEvents
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.TripEnum
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.AppLaunchSource
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents
import velretor.com.blellibrary.proxy.BleProxy.LoginLogoutStatus
import unnamed.AppEventHelper as CleverTapProfileHelper
import unnamed.AppUtils as Utils
import unnamed.AppUtils
import io.reactivex.disposables.Disposable

/**
 * One object is bound to one kind at construction, so a single instance can serve only one of the
 * branch sets below. Which slot holds the screen and which holds the request or payload varies by
 * kind: kinds 2, 3, 4, 6 and 8 keep the owner in second, while kinds 5, 7, 26, 27 and 28 keep it
 * in first.
 */
class CallbackHandler : io.reactivex.SingleObserver<Any>, androidx.viewbinding.ViewBinding, com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<Any>, PermissionListener {
    // selects which of the callback variants this instance serves
    @JvmField
    val kind: Int
    /**
     * Holds the first object for the current kind, such as a screen, a request, a listener or a
     * mode string. It is never checked before it is cast.
     */
    @JvmField
    var first: Any? = null
    /**
     * Holds the second object for the current kind. The constructor taking kind first fills it
     * from its own first argument.
     */
    @JvmField
    var second: Any? = null

    /**
     * marker is not stored and only tells this signature apart from the others; first and second
     * stay null, so only paths that never read them can be used.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * The argument order is the reverse of the field names: the parameter first ends up in the
     * field second and the parameter second in the field first. A caller passing (kind, screen,
     * payload) therefore gets the screen in second.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.second = first
        this.first = second
    }

    /**
     * Keeps the arguments in the order they are given; flag is not stored.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind at 18 and pairs the crypto info with a new Pattern of zero encrypted and zero
     * skipped blocks.
     */
    constructor(info: MediaCodec.CryptoInfo) {
        kind = 18
        first = info
        second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    private fun onErrorIgnored(e: Throwable) {
    }

    private fun onResultLogged(bc: Disposable) {
    }

    private fun onLocationChanged(bc: Disposable) {
    }

    private fun onNotifyLoaded(bc: Disposable) {

    }

    private fun onNotifyPaused(bc: Disposable) {
    }

    /**
     * Every failure path hides the loader or progress indicator for its kind, so the screen is not
     * left busy. Any kind without its own branch falls to else and requires second to be a
     * TestDebugFragment.
     */
    override fun onError(e: Throwable) {
        // Kind 3 reports the failure to its listener rather than hiding a progress view, and kind
        // 11 drops the error with no UI change.
        when (kind) {
            2 -> {
                val addLocation = second as ActAddLocation
                addLocation.hideProgress()
            }
            3 -> {
                (first as LocationsListener).onFailure()
            }
            4 -> {
                (second as ActBuddyDriveScore).hideProgress()
            }
            5 -> {
                (first as ActEditProfile).hideProgress()
            }
            6 -> {
                (second as ActMyDriveScore).hideProgress()
            }
            7 -> {
                (first as ActPhoneNumber).hideProgress()
            }
            8 -> {
                (second as ActShareETA).hideProgress()
            }
            11 -> {
            }
            // Besides hiding the loader, kind 26 shows a generic error toast, but only while the
            // fragment is still attached to an activity.
            26 -> {
                val profileFragment = first as DriveModeFragment
                profileFragment.hideLoader()
                if (profileFragment.activity != null) {
                    AppUtils.showToast(profileFragment.activity, profileFragment.getString(R.string.sorry_something_went_wrong))
                }
            }
            27 -> {
                (first as FragInsightsMe).hideLoader()
            }
            28 -> {
                (first as TripAlertFragment).hideLoader()
            }
            else -> {
                (second as TestDebugFragment).hideLoader()
            }
        }
    }

    /**
     * RxJava calls this before any result. Kinds 2, 3, 5, 7, 8, 26 and 28 add the disposable to
     * their owner's disposables collection, so the request can be disposed together with the
     * screen. All other kinds keep no handle and cannot be cancelled from here.
     */
    override fun onSubscribe(bc: Disposable) {
        when (kind) {
            2 -> (second as ActAddLocation).disposables.add(bc)
            3 -> (second as ActBase).disposables.add(bc)
            5 -> (first as ActEditProfile).disposables.add(bc)
            7 -> (first as ActPhoneNumber).disposables.add(bc)
            8 -> (second as ActShareETA).disposables.add(bc)
            26 -> (first as DriveModeFragment).disposables.add(bc)
            28 -> (first as TripAlertFragment).disposables.add(bc)
            else -> {
            }
        }
    }

    fun onCancel() {

    }

    fun onDismiss() {
    }

    /**
     * The view binding root is whatever first holds, so first must be a LinearLayout whenever this
     * object is used as a binding.
     */
    override fun getRoot(): View {
        return first as LinearLayout
    }

    /**
     * The parser held in first does the parsing, and its result must be a FilterableManifest. When
     * second holds a non-empty list of stream keys, the manifest is copied down to those streams;
     * for example, two keys give a copy with only those two streams. A null or empty list returns
     * the manifest unchanged.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, source: java.io.InputStream): Any {
        val manifest = (first as com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<*>).parse(uri, source) as com.google.android.exoplayer2.offline.FilterableManifest<*>
        @Suppress("UNCHECKED_CAST")
        val list = second as List<com.google.android.exoplayer2.offline.StreamKey>?
        return if (list != null && !list.isEmpty()) manifest.copy(list) as Any else manifest
    }

    /**
     * The result type depends on kind and is cast without checks. Most branches hide their owner's
     * progress first so the screen is not left busy whatever the outcome.
     */
    override fun onSuccess(media: Any) {
        when (kind) {
            // In kind 2, first is the location that was sent and second is the add-location
            // screen.
            2 -> {
                val addupdateMediaResponse = media as AddUpdateFixedLocationResponse
                val addLocation = second as ActAddLocation
                addLocation.hideProgress()
                // On success, the saved location that was held in first is handed back to the
                // screen. On failure, the server message is shown in a dialog titled with the app
                // name.
                if (addupdateMediaResponse.success) {
                    addLocation.onLocationSaved(first as LocationClassResponse)
                } else {
                    val builder = AlertDialogBuilder(addLocation)
                    builder.title = addLocation.getString(R.string.app_name)
                    builder.setMessage(addupdateMediaResponse.msg)
                    builder.positiveText = addLocation.getString(R.string.ok)
                    builder.show()
                }
            }
            // Splits the fetched locations into assigned ones and the user's own cloud locations,
            // merges the user's own into the locally stored label list, and saves it. The listener
            // in first gets the full list after this block whether or not the response succeeded.
            3 -> {
                val getAllLocationResponse = media as GetAllLocationResponse
                if (getAllLocationResponse.success) {
                    val assignLocation = arrayListOf<LocationClassResponse>()
                    val myLocation = arrayListOf<LocationClassResponse>()
                    for (i in 0 until getAllLocationResponse.locationAddressClassArrayList.size) {
                        // Entries whose location_type is "5" count as the user's own, and all
                        // others as assigned. For example, types "1", "5", "5" give one assigned
                        // location and two of the user's own.
                        if (!getAllLocationResponse.locationAddressClassArrayList[i].location_type.equals("5", ignoreCase = true)) {
                            assignLocation.add(getAllLocationResponse.locationAddressClassArrayList[i] as LocationClassResponse)
                        } else {
                            myLocation.add(getAllLocationResponse.locationAddressClassArrayList[i] as LocationClassResponse)
                        }
                    }
                    // The assigned list fully replaces the one held by App, even when it is empty.
                    App.setAssignedLocations(assignLocation)
                    val actBase = second as ActBase
                    val arrayList = App.getLabelLocations().locationAddressClasses
                    // Each of the user's own locations is merged into the label list from
                    // App.getLabelLocations, matched by its cloud id.
                    for (i in myLocation.indices) {
                        // The probe carries only the cloud id and hasLocationId, and indexOf finds
                        // the stored entry through LocationClassResponse.equals.
                        val locationClassResponse = LocationClassResponse()
                        locationClassResponse.locationId = myLocation.get(i).uniqueLocationIDCloud
                        locationClassResponse.hasLocationId = true
                        // A match is updated in place. With no match, the probe itself is filled
                        // in and appended, so the list never holds two entries with the same cloud
                        // id from this loop.
                        val index = arrayList.indexOf(locationClassResponse)
                        if (index != -1) {
                            arrayList[index].locationId = myLocation.get(i).uniqueLocationIDCloud
                            arrayList[index].address = myLocation.get(i).address
                            arrayList[index].latitude = myLocation.get(i).latitude
                            arrayList[index].longitude = myLocation.get(i).longitude
                            arrayList[index].title = myLocation.get(i).locationTitle
                            arrayList[index].isShareLocationOnCloud = true
                        } else {
                            locationClassResponse.address = myLocation.get(i).address
                            locationClassResponse.latitude = myLocation.get(i).latitude
                            locationClassResponse.longitude = myLocation.get(i).longitude
                            locationClassResponse.title = myLocation.get(i).locationTitle
                            locationClassResponse.isShareLocationOnCloud = true
                            arrayList.add(locationClassResponse)
                        }
                    }
                    // The merged list is saved under MY_LOCATION_ADDRESS as the string from
                    // App.gson.h, and then syncLabelLocations runs, so the sync sees the updated
                    // stored copy.
                    val saveMyLocationListResponse = SaveMyLocationListResponse()
                    saveMyLocationListResponse.locationAddressClasses.addAll(arrayList)
                    Prefs.putString("MY_LOCATION_ADDRESS", App.gson.h(saveMyLocationListResponse))
                    Utils.syncLabelLocations()
                }
                (first as LocationsListener).onLocationsReceived(getAllLocationResponse.locationAddressClassArrayList)
                // The map-update event is posted only when a subscriber is registered, so nothing
                // is queued when no map is listening.
                if (EventBusUtils.hasSubscriber(UpdateLocationInMap::class.java)) {
                    EventBusUtils.post(UpdateLocationInMap())
                }
            }
            // In kind 4, first is the cheer message model and second is the buddy drive score
            // screen. The message is logged and the toast shown only when the server reports
            // success.
            4 -> {
                val commonClass = media as CommonClass
                (second as ActBuddyDriveScore).hideProgress()
                if (commonClass.success) {
                    Utils.logCheerMessage(first as CheerReflectMessageModel)
                    AppUtils.showToast(App.instance, "Message sent!")
                }
            }
            // In kind 5, first is the edit-profile screen and second is the local image path. A
            // missing or empty upload URL in the response means the picture was removed.
            5 -> {
                val updateProfileResponse = media as UpdateProfileResponse
                val actEditProfile = first as ActEditProfile
                // This branch clears the stored picture, resets the image and label, hides the
                // progress, and reports an empty picture value.
                if (updateProfileResponse.updateProfileData == null || updateProfileResponse.updateProfileData.url == null || updateProfileResponse.updateProfileData.url!!.isEmpty()) {
                    Prefs.putString("PROFILE_PIC", "")
                    actEditProfile.binding.imgProfile.setImageResource(0)
                    actEditProfile.binding.txtEditProfile.text = "Add Photo"
                    actEditProfile.binding.imgProfile.tag = null
                    actEditProfile.hideProgress()
                    ActEditProfile.sendProfilePicEvent(actEditProfile, "")
                } else {
                    // A URL is present, so the local file is uploaded to it. Progress is not
                    // hidden here and stays shown while the upload runs.
                    val profileData = updateProfileResponse.updateProfileData
                    profileData.path = second as String
                    // An empty or null path leaves the body null, so the upload call is made with
                    // no file part.
                    var body: RequestBody? = null
                    if (profileData.path != null && profileData.path.isNotEmpty()) {
                        body = File(profileData.path).asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    }
                    val uri = URI.create(profileData.url)
                    ApiClient.getService(uri.scheme + "://" + uri.host + uri.path + "/")
                        .uploadProfilePicture(profileData.url, body)
                        .subscribe(ProfilePicUploadObserver(actEditProfile, profileData, false, 5))
                }
            }
            // In kind 6, first is the cheer model and second is the drive score screen. On success
            // the model is tagged as a brag from the user's own trip, using that screen's trip
            // uuid, before it is logged.
            6 -> {
                val response = media as CommonClass
                val actMyDriveScore = second as ActMyDriveScore
                actMyDriveScore.hideProgress()
                if (response.success) {
                    val cheerMessageSource = CheerMessageSource.MY_TRIP.message
                    val cheerMessageModel = first as CheerReflectMessageModel
                    cheerMessageModel.source = cheerMessageSource
                    cheerMessageModel.uuid = actMyDriveScore.tripResponse.uuId
                    cheerMessageModel.type = CheerTypeEnum.BRAG.message
                    Utils.logCheerMessage(cheerMessageModel)
                    AppUtils.showToast(App.instance, "Message sent!")
                }
            }
            // In kind 7, first is the phone number screen and second is the login request. Success
            // stores the session and profile, sets the plan and trip mode, pushes analytics, and
            // then replaces the whole task with the next screen.
            7 -> {
                val loginMedia = media as LoginResponse
                val actPhoneNumber = first as ActPhoneNumber
                if (loginMedia.success) {
                    Prefs.putBoolean("RE_SET_TRIP_MODE", true)
                    Prefs.putBoolean("RE_SET_TRIP_MODE_DB", true)
                    Prefs.putBoolean("BACKWARD_SUPPORT_FOR_SOS_BUTTON_ALREADY_INSTALLED_USER", true)
                    TripController.getInstance().onLoginStatusChanged(App.instance, LoginLogoutStatus.LOG_IN)
                    Prefs.putString("COUNTRY_CODE", (second as CommonRequest).countryCode)
                    Prefs.putString("NAME", loginMedia.data.name)
                    Prefs.putString("EMAIL", loginMedia.data.email)
                    Prefs.putString("PHONE", loginMedia.data.contact)
                    Prefs.putString("USER_ID", loginMedia.data.userId)
                    Prefs.putString("DND_MESSAGE", loginMedia.data.message)
                    Prefs.putString("PROFILE_PIC", loginMedia.data.profile_pic)
                    Prefs.putString("LOGIN_SESSION_TOKEN", loginMedia.data.loginSessionId)
                    // NOTIFICATION_STATUS is stored as the inverse of the server flag: "1" gives
                    // false and any other value gives true. The three flags below are true only
                    // for "1", compared ignoring case.
                    Prefs.putBoolean("NOTIFICATION_STATUS", !loginMedia.data.notificationStatus.equals("1", ignoreCase = true))
                    Prefs.putBoolean("MUTE_MY_TRIP_NOTIFICATION", loginMedia.data.muteMyTripNotification.equals("1", ignoreCase = true))
                    Prefs.putBoolean("GO_INVISIBLE_STATUS", loginMedia.data.goInvisible.equals("1", ignoreCase = true))
                    Prefs.putBoolean("RECEIVE_TRIP_REQUEST_TO_SHARE", loginMedia.data.receiveRequestShareTrip.equals("1", ignoreCase = true))
                    // The value comes first and the key second in this Prefs.putInt call.
                    Prefs.putInt(1, "PHONE_CALL_TYPE")
                    Prefs.putString("PERSONA_ID", loginMedia.data.personaId)
                    Prefs.putString("MEMBERSHIP_TYPE", loginMedia.data.membershipType)
                    Prefs.putString("ADD_BY_BUDDY_NAME", loginMedia.data.addByBuddyName)
                    Prefs.putString("PLAN_CODE", loginMedia.data.planCode)
                    // Any plan code that is non-empty and not "free", ignoring case, counts as
                    // paid and is mapped to its enum name. So "FREE" or an empty or null code
                    // takes the free branch.
                    if (loginMedia.data.planCode != null && loginMedia.data.planCode!!.isNotEmpty() && !loginMedia.data.planCode.equals("free", ignoreCase = true)) {
                        val plan = PlanType.getEnumByOriginalPlanName(loginMedia.data!!.planCode).name
                        App.setPlan("PREMIUM_2", plan)
                    } else {
                        App.setPlan("FREE", "FREE")
                    }
                    App.setDrivingModeType(loginMedia.data!!.drivingModeType)
                    App.setProtectId(loginMedia.data!!.protectId)
                    // These optional values are written only when non-empty, so a value saved by
                    // an earlier login stays in place when the server leaves it blank.
                    if (loginMedia.data!!.saveTripExpireTime != null && loginMedia.data!!.saveTripExpireTime!!.isNotEmpty()) {
                        Prefs.putString("SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", loginMedia.data!!.saveTripExpireTime)
                    }
                    if (loginMedia.data!!.crashDetectionConfidence != null && loginMedia.data!!.crashDetectionConfidence!!.isNotEmpty()) {
                        Prefs.putString("CRASH_DETECTION_CONFIDENCE", loginMedia.data.crashDetectionConfidence)
                    }
                    if (loginMedia.data!!.speedAlertThresholdDuration != null && loginMedia.data!!.speedAlertThresholdDuration!!.isNotEmpty()) {
                        Prefs.putString("SPEED_ALERT_THRESHOLD_DURATION", loginMedia.data.speedAlertThresholdDuration)
                    }
                    App.setLoginData(loginMedia.data!!)
                    // This info is stored only when the feature check on App passes and the server
                    // sent a non-empty value.
                    if (App.isNoonLightEnabled() && loginMedia.data!!.noonLightInfo != null && loginMedia.data!!.noonLightInfo!!.isNotEmpty()) {
                        App.setNoonLightInfo(loginMedia.data!!.noonLightInfo)
                    }
                    if (loginMedia.data!!.onboardingPaywallInfo != null) {
                        Prefs.putString("onboarding_paywall_info", loginMedia.data!!.onboardingPaywallInfo)
                    }
                    if (loginMedia.data!!.appPaywallInfo != null) {
                        Prefs.putString("app_paywall_info", loginMedia.data!!.appPaywallInfo)
                    }
                    // The carousel data is stored as the string from JsonParser().h and copied
                    // into the App instance only when the stored string is non-empty.
                    if (loginMedia.data!!.carouselInfoList != null) {
                        val carousalData = JsonParser().h(loginMedia.data!!.carouselInfoList)
                        Prefs.putString("CAROUSEL_INFO", carousalData)
                        if (Prefs.getString("CAROUSEL_INFO", "").isNotEmpty()) {
                            App.instance!!.carouselInfo = Prefs.getString("CAROUSEL_INFO", "")
                        }
                    }
                    // A null preferences value is stored as an empty string, so the read below
                    // always has a string to parse.
                    Prefs.putString("user_preferences", loginMedia.data.userPreferences.let { it } ?: "")

                    if (loginMedia.data.nextRenewalDate != null && loginMedia.data.nextRenewalDate!!.isNotEmpty()) {
                        Prefs.putString("ACEABLE_NEXT_RENEWABLE_DATE", loginMedia.data.nextRenewalDate)
                    }

                    // The preferences are parsed back from the string just stored. A null result
                    // skips every spotlight and counter update, leaving the earlier stored values
                    // unchanged.
                    val userPreference = App.gson.b(UserPreferences::class.java, Prefs.getString("user_preferences", "")) as UserPreferences?
                    if (userPreference != null) {
                        // Each spotlight flag follows one rule: "1" stores SHOWN, any other
                        // non-empty value stores NONE, and a null or empty value leaves the stored
                        // key unchanged.
                        userPreference.isFamilyTabSpotlightDone?.let {
                            if (it.isNotEmpty()) {
                                val isDone = if (it == "1") SpotLightTypes.SHOWN.id else SpotLightTypes.NONE.id
                                Prefs.putString("IS_SHOWN_FAMILY_SPOTLIGHT", isDone)
                            }
                        }
                        userPreference.isLiveBuddySpotlightDone?.let {
                            if (it.isNotEmpty()) {
                                val isDone = if (it == "1") SpotLightTypes.SHOWN.id else SpotLightTypes.NONE.id
                                Prefs.putString("IS_LIVE_LOCATION_SPOTLIGHT", isDone)
                            }
                        }
                        userPreference.isMeDetailsSpotlightDone?.let {
                            if (it.isNotEmpty()) {
                                val isDone = if (it == "1") SpotLightTypes.SHOWN.id else SpotLightTypes.NONE.id
                                Prefs.putString("IS_SHOWN_LIVE_LOCATION_SPOTLIGHT_FOR_ME", isDone)
                            }
                        }
                        userPreference.isMyTripDetailsSpotlightDone?.let {
                            if (it.isNotEmpty()) {
                                val isDone = if (it == "1") SpotLightTypes.SHOWN.id else SpotLightTypes.NONE.id
                                Prefs.putString("IS_SHOWN_TRIP_DETAIL_SPOTLIGHT", isDone)
                            }
                        }
                        userPreference.isMyTripSRSDDetailsSpotlightDone?.let {
                            if (it.isNotEmpty()) {
                                val isDone = if (it == "1") SpotLightTypes.SHOWN.id else SpotLightTypes.NONE.id
                                Prefs.putString("IS_SHOWN_SR_SD_TRIP_DETAIL_SPOTLIGHT", isDone)
                            }
                        }
                        userPreference.isBuddyPastTripDetailsSpotlightDone?.let {
                            if (it.isNotEmpty()) {
                                val isDone = if (it == "1") SpotLightTypes.SHOWN.id else SpotLightTypes.NONE.id
                                Prefs.putString("IS_SHOWN_PAST_TRIP_SPOTLIGHT", isDone)
                            }
                        }
                        userPreference.isNotifyMeTabSpotlightDone?.let {
                            if (it.isNotEmpty()) {
                                val isDone = if (it == "1") SpotLightTypes.SHOWN.id else SpotLightTypes.NONE.id
                                Prefs.putString("IS_SHOWN_NOTIFY_ME_SPOTLIGHT", isDone)
                            }
                        }
                        userPreference.isSOSSpotlightDone?.let {
                            if (it.isNotEmpty()) {
                                val isDone = if (it == "1") SpotLightTypes.SHOWN.id else SpotLightTypes.NONE.id
                                Prefs.putString("IS_SHOWN_SOS_FAMILY_SPOTLIGHT", isDone)
                            }
                        }
                        // Stored as true only when the value is exactly "1", so "0" and any other
                        // non-empty text give false.
                        userPreference.isEmergencyContactAdded?.let {
                            if (it.isNotEmpty()) {
                                Prefs.putBoolean("is_otozen_emergency_contact_added", userPreference.isEmergencyContactAdded == "1")

                            }
                        }
                        // The count must be an integer string, because Integer.parseInt throws
                        // NumberFormatException otherwise. For example, "3" stores 3 under
                        // IS_AUTO_PLAY_DRIVE_SCORE.
                        userPreference.tripAutoAnimationCount?.let {
                            if (it.isNotEmpty()) {
                                val tripCount = Integer.parseInt(userPreference.tripAutoAnimationCount)
                                Prefs.putInt(tripCount, "IS_AUTO_PLAY_DRIVE_SCORE")
                            }
                        }
                    }
                    // A fresh login always clears the account-deleted marker.
                    Prefs.putBoolean("IS_FROM_ACCOUNT_DELETE", false)

                    // The account type from the response goes out with the verification event.
                    val clevertapSubLoginDetails = HashMap<String, Any>()
                    clevertapSubLoginDetails["account_type"] = loginMedia.data!!.userLoginType
                    // The tracker singleton is created lazily under a lock on its class, so
                    // concurrent callers share one instance. The same block is repeated before
                    // each use below.
                    val registrationHelper = synchronized(CleverTapTracker::class.java) {
                        if (CleverTapTracker.instance == null) {
                            CleverTapTracker.instance = CleverTapTracker()
                        }
                        CleverTapTracker.instance
                    }
                    registrationHelper?.pushEvent(CleverTapModule.REGISTRATION, clevertapSubLoginDetails, RegistrationEvents.VERIFICATION_CODE_VERIFIED)

                    // The app launch is recorded as coming from the OTP login path.
                    val properties1 = HashMap<String, Any>()
                    properties1["source"] = AppLaunchSource.WITH_OTP.message
                    val launchHelper = synchronized(CleverTapTracker::class.java) {
                        if (CleverTapTracker.instance == null) {
                            CleverTapTracker.instance = CleverTapTracker()
                        }
                        CleverTapTracker.instance
                    }
                    launchHelper?.pushEvent(CleverTapModule.USER, properties1, UserEvents.OZ_APP_LAUNCHED)

                    val action = com.bellezo.app.helper.StartupCleanupTask()
                    // The cleanup task runs once on the io scheduler and is not awaited. Nothing
                    // here observes its completion or error.
                    io.reactivex.Completable.fromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()

                    // Progress is hidden before the profile push and navigation, so it is already
                    // gone when the screen finishes.
                    actPhoneNumber.hideProgress()

                    // The profile values are read back from Prefs just written above. Both phone
                    // keys get the country code joined to the number, so "+44" and "20" give
                    // "+4420".
                    val clevertapProfileDetails = HashMap<String, Any?>()
                    clevertapProfileDetails["Name"] = Prefs.getString("NAME", "")
                    clevertapProfileDetails["Identity"] = Prefs.getString("USER_ID", "")
                    clevertapProfileDetails["Email"] = Prefs.getString("EMAIL", "")
                    clevertapProfileDetails["phone_number"] = Prefs.getString("COUNTRY_CODE", "") + Prefs.getString("PHONE", "")
                    clevertapProfileDetails["Phone"] = Prefs.getString("COUNTRY_CODE", "") + Prefs.getString("PHONE", "")
                    val profileEventHelper = synchronized(CleverTapTracker::class.java) {
                        if (CleverTapTracker.instance == null) {
                            CleverTapTracker.instance = CleverTapTracker()
                        }
                        CleverTapTracker.instance
                    }
                    profileEventHelper?.pushProfile(true, clevertapProfileDetails)

                    // trims leading and trailing whitespace off the stored name
                    val charSequence = Prefs.getString("NAME", "")
                    var startIndex = 0
                    var endIndex = charSequence.length - 1
                    var startFound = false
                    // For example, "  Ann " moves startIndex from 0 to 2, then moves endIndex from
                    // 5 to 4 and stops at 'n', which leaves "Ann". An empty string skips the loop,
                    // and all-space text ends with startIndex past endIndex.
                    while (startIndex <= endIndex) {
                        val match = charSequence[if (startFound) endIndex else startIndex].compareTo(' ') <= 0
                        if (!startFound) {
                            if (!match) {
                                startFound = true
                            } else {
                                startIndex++
                            }
                        } else {
                            if (!match) {
                                break
                            }
                            endIndex--
                        }
                    }

                    // A blank name sends the user to add a profile first, and setupTripMode stays
                    // false in that case.
                    val isEmptyName = charSequence.subSequence(startIndex, endIndex + 1).toString().isEmpty()
                    var setupTripMode = false
                    val updateIntent = if (isEmptyName) {
                        Intent(actPhoneNumber, ActAddProfile::class.java)
                    } else {
                        // With a known persona, a user who has not restored yet goes to the
                        // restore screen and all others go to the dashboard. An unknown persona
                        // starts onboarding at the persona step.
                        if (App.getPersona() != PersonaID.UNKNOWN_NOT_DEFINED) {
                            setupTripMode = true
                            if (!Prefs.getBoolean("IS_RESTORE", false))
                                Intent(actPhoneNumber, ActRestore::class.java)
                            else {
                                Intent(actPhoneNumber, ActDashboard::class.java)
                            }
                        } else {
                            val intent = Intent(actPhoneNumber, ActOnBoardingPersona::class.java)
                            intent.putExtra("screenName", "ADD_PROFILE")
                            App.setOnBoardingProgress(OnBoardingProgress.ADD_PERSONA)
                            intent
                        }
                    }

                    // Trip mode is set only when the user skips profile and persona setup. Paid
                    // members get the premium features and both alert toggles turned on before the
                    // mode is chosen.
                    if (setupTripMode) {
                        if (App.getMembershipType() != MemberShipType.FREE) {
                            App.enablePremiumFeatures()
                            Prefs.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true)
                            Prefs.putBoolean("IS_PHONE_USAGE_ENABLE", true)
                        }

                        // The checks run in this order: a non-driver persona gives "1" before the
                        // driving mode type is looked at, then SR gives "2", SD gives "3" with all
                        // three alerts on, and any other case gives "1" for a teen whose course
                        // state is "1" and "0" with the alerts on otherwise.
                        if (App.getPersona() === PersonaID.NON_DRIVER) {
                            App.setTripMode("1")
                            Prefs.putBoolean("LOW_BATTERY_ALERT", false)
                        } else if (App.getDrivingModeType() == DrivingModeType.SR.id) {
                            App.setTripMode("2")
                        } else if (App.getDrivingModeType() == DrivingModeType.SD.id) {
                            Prefs.putBoolean("IS_PHONE_USAGE_ENABLE", true)
                            Prefs.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true)
                            Prefs.putBoolean("LOW_BATTERY_ALERT", true)
                            App.setTripMode("3")
                        } else {
                            if (Prefs.getString("ACEABLE_COURSE_STATE", "") == "1" && App.getPersona() === PersonaID.TEEN_DRIVER) {
                                App.setTripMode("1")
                            } else {
                                Prefs.putBoolean("IS_PHONE_USAGE_ENABLE", true)
                                Prefs.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true)
                                Prefs.putBoolean("LOW_BATTERY_ALERT", true)
                                App.setTripMode("0")
                            }
                        }

                        // The driving settings are synced only after the mode and toggles above
                        // are stored.
                        Utils.syncDrivingSettings()
                    }

                    // The helper singleton is created lazily under its class lock, in the same way
                    // as the tracker, before the device status is sent.
                    val userPropertiesHelper = synchronized(CleverTapProfileHelper::class.java) {
                        if (CleverTapProfileHelper.instance == null) {
                            CleverTapProfileHelper.instance = CleverTapProfileHelper(0)
                        }
                        CleverTapProfileHelper.instance
                    }
                    userPropertiesHelper?.sendDeviceStatus()
                    val executorHelper = synchronized(CleverTapProfileHelper::class.java) {
                        if (CleverTapProfileHelper.instance == null) {
                            CleverTapProfileHelper.instance = CleverTapProfileHelper(0)
                        }
                        CleverTapProfileHelper.instance
                    }
                    if (executorHelper != null) {
                        // The dispatch task is queued on the worker only when the helper instance
                        // is present.
                        StreakTripViewHolder.getInstance().postToWorker(AnalyticsDispatchTask(12))
                    }
                    // Clearing the task means the back button cannot return to the phone number
                    // screen.
                    updateIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    actPhoneNumber.startActivity(updateIntent)
                    actPhoneNumber.finish()

                    // The socket connects and App is told about the login only after navigation
                    // has started.
                    SocketManager.getInstance().connectAsync()
                    App.instance!!.onLoggedIn()

                } else {
                    // A failed login hides the progress and shows the server message. No stored
                    // values change.
                    actPhoneNumber.hideProgress()
                    AppUtils.showToast(actPhoneNumber, loginMedia.msg)
                }
            }
            // In kind 8, first is the live-buddy mode string and second is the share ETA screen.
            // Any non-empty mode with a destination in the response opens the location picker with
            // that destination. An empty mode or a null destination does nothing beyond hiding the
            // progress.
            8 -> {
                val response = media as ChooseLocationResponse
                val liveBuddyMode = first as String
                val actShareETA = second as ActShareETA
                try {
                    actShareETA.hideProgress()
                    if (liveBuddyMode.isNotEmpty()) {
                        if (liveBuddyMode.equals("from", ignoreCase = true)) {
                            if (response.destinationLocationClass != null) {
                                val intent1 = Intent(actShareETA, ActSelectLocationReminderCalendarShareETA::class.java)
                                intent1.putExtra("destinationLocation", response.destinationLocationClass)
                                actShareETA.destinationPicker.launch(intent1)
                            }
                        } else {
                            if (response.destinationLocationClass != null) {
                                val intent1 = Intent(actShareETA, ActSelectLocationReminderCalendarShareETA::class.java)
                                intent1.putExtra("destinationLocation", response.destinationLocationClass)
                                actShareETA.destinationPicker.launch(intent1)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from hiding the progress or launching the picker is printed
                    // and swallowed, so onSuccess always returns normally here.
                    e.printStackTrace()
                }
            }
            // In kind 11, first is the request and second is the new trip mode string, which is
            // saved only when the server reports success.
            11 -> {
                val mBCommonClass = media as CommonClass
                if (mBCommonClass.success) {
                    val map = HashMap<String?, Any?>()
                    // The driving mode maps "1" to RIDER, "2" to SR and "3" to SD. Anything else,
                    // including "0" or null, counts as DRIVER.
                    val type = when ((first as CommonRequest).drivingMode) {
                        "1" -> {
                            DefaultModeEnum.RIDER.message
                        }
                        "2" -> {
                            DefaultModeEnum.SR.message
                        }
                        "3" -> {
                            DefaultModeEnum.SD.message
                        }
                        else -> {
                            DefaultModeEnum.DRIVER.message
                        }
                    }
                    map["default_mode"] = type
                    val profileHelper = synchronized(CleverTapProfileHelper::class.java) {
                        if (CleverTapProfileHelper.instance == null) {
                            CleverTapProfileHelper.instance = CleverTapProfileHelper(0)
                        }
                        CleverTapProfileHelper.instance
                    }
                    // A null helper makes requireNonNull throw, so the event is never sent without
                    // an instance. The send itself goes through the static method.
                    Objects.requireNonNull(profileHelper)
                    CleverTapProfileHelper.sendProfileEvent(map)
                    Prefs.putString("NEXT_TRIP_MODE_SERVER", second as String)
                }
            }
            // In kind 26, first is the drive mode fragment and second is the chosen driving mode
            // type as a string.
            26 -> {
                val commonClass = media as CommonClass
                val profileFragment = first as DriveModeFragment
                profileFragment.hideLoader()
                if (commonClass.success) {
                    // The activated toast compares against App's current mode, which still holds
                    // the old value because setDrivingModeType runs only after this. If those two
                    // calls were swapped, this check would compare against the new value.
                    if (second as String == DrivingModeType.NONE.id) {
                        AppUtils.showToast(profileFragment.activity, "Licensing logs deactivated")
                    } else if (App.getDrivingModeType() == DrivingModeType.NONE.id) {
                        AppUtils.showToast(profileFragment.activity, "Licensing logs activated")
                    }
                    // The licensing view is refreshed before App's mode type is updated below.
                    profileFragment.updateLicensingView()
                    var tripActionSource: String = TripEnum.NONE.message
                    // SD gives trip mode "3" and SR gives "2". Any other type gives "1" for a
                    // non-driver and "0" otherwise, and the event source stays NONE in that case.
                    if (second as String == DrivingModeType.SD.id) {
                        tripActionSource = TripEnum.SD.message
                        App.setTripMode("3")
                    } else if (second as String == DrivingModeType.SR.id) {
                        tripActionSource = TripEnum.SR.message
                        App.setTripMode("2")
                    } else {
                        if (App.getPersona().id == PersonaID.NON_DRIVER.id) {
                            App.setTripMode("1")
                        } else {
                            App.setTripMode("0")
                        }
                    }
                    App.setDrivingModeType(second as String)
                    val profileHelper = synchronized(CleverTapProfileHelper::class.java) {
                        if (CleverTapProfileHelper.instance == null) {
                            CleverTapProfileHelper.instance = CleverTapProfileHelper(0)
                        }
                        CleverTapProfileHelper.instance
                    }
                    if (profileHelper != null) {
                        CleverTapProfileHelper.sendLicensingLogStatus(tripActionSource, LicensingLogSourceEnum.PROFILE.message, true)
                    }
                } else {
                    if (profileFragment.activity != null)
                        AppUtils.showToast(profileFragment.activity, commonClass.msg)
                }
            }
            // Kind 27 always takes the deactivation path, whatever the response holds.
            27 -> {
                onLicensingUpdated(media)
            }
            // Kind 28 checks the response itself and hides the loader in every case.
            28 -> {
                onTripAlertSaved(media)
            }
            else -> {
                // Any other kind expects a TestDebugFragment in second and a plan flag string in
                // first.
                val planFragment = second as TestDebugFragment
                planFragment.hideLoader()
                val commonClass = media as CommonClass
                if (commonClass.success) {
                    // "1" sets a dummy premium purchase and enables the premium features. Any
                    // other value clears the dummy purchase and stores the free membership, and
                    // each case flips which button is enabled.
                    if (first as String == "1") {
                        planFragment.goldButton.isEnabled = false
                        planFragment.clearButton.isEnabled = true
                        Prefs.putString("DUMMY_PURCHASE", PlanType.PREMIUM_2.name)
                        Prefs.putString("MEMBERSHIP_TYPE", MemberShipType.PURCHASER.id)
                        App.enablePremiumFeatures()
                    } else {
                        planFragment.goldButton.isEnabled = true
                        planFragment.clearButton.isEnabled = false
                        Prefs.putString("DUMMY_PURCHASE", "")
                        Prefs.putString("MEMBERSHIP_TYPE", MemberShipType.FREE.id)
                    }
                    AppUtils.showToast(planFragment.requireContext(), "Plan updated successfully")
                    // The subscription is refreshed only after the stored membership has changed.
                    App.instance.refreshSubscription()
                }
            }
        }
    }

    /**
     * obj is not read. The loader is hidden and the deactivated toast shown each time, the trip
     * mode is reset by persona, and the driving mode type comes from the request held in second.
     * The event source is always NONE.
     */
    private fun onLicensingUpdated(obj: Any?) {
        (first as FragInsightsMe).hideLoader()
        AppUtils.showToast((first as FragInsightsMe).activity, "Licensing logs deactivated")
        var tripActionSource = TripEnum.NONE.message
        if (App.getPersona().id == PersonaID.NON_DRIVER.id) {
            App.setTripMode("1")
        } else {
            App.setTripMode("0")
        }
        App.setDrivingModeType((second as CommonRequest).drivingModeType)
        val profileHelper = synchronized(CleverTapProfileHelper::class.java) {
            if (CleverTapProfileHelper.instance == null) {
                CleverTapProfileHelper.instance = CleverTapProfileHelper(0)
            }
            CleverTapProfileHelper.instance
        }
        if (profileHelper != null) {
            CleverTapProfileHelper.sendLicensingLogStatus(tripActionSource, LicensingLogSourceEnum.PROFILE.message, true)
        }
    }

    /**
     * On success, while the fragment is attached, the saved start and stop settings from the
     * request in second are copied into the fragment's buddy data and reported. A detached
     * fragment skips all of this. On failure, requireActivity throws IllegalStateException if the
     * fragment is detached.
     */
    private fun onTripAlertSaved(obj: Any?) {
        val response = obj as CommonClass
        if (response.success) {
            (first as TripAlertFragment).apply {
                // need to update buddy values
                // after trips settings updated in UI
                if (activity != null) {
                    (first as TripAlertFragment).apply {
                        val map = HashMap<String, Any>()
                        val obtainData = second as CommonRequest
                        // Null buddy data skips the copy and the event but still refreshes the
                        // rows below.
                        buddyData?.apply {
                            tripStartStatus = obtainData.tripStartStatus
                            tripStopStatus = obtainData.tripStopStatus
                            // The sounds are overwritten only when the request carries them, so a
                            // null sound keeps the current one.
                            if (obtainData.tripStartSound != null) tripStartSound = obtainData.tripStartSound
                            if (obtainData.tripStopSound != null) tripStopSound = obtainData.tripStopSound
                            // A status of "1" is reported as muted, so "1" gives true and any
                            // other value gives false.
                            map["is_start_mute"] = tripStartStatus.equals("1")
                            map["is_end_mute"] = tripStopStatus.equals("1")
                            map["start_sound"] = tripStartSound
                            map["end_sound"] = tripStopSound
                            map["buddy_identity"] = buddyData?.userBuddyId.toString()
                            val eventHelper = synchronized(CleverTapTracker::class.java) {
                                if (CleverTapTracker.instance == null) {
                                    CleverTapTracker.instance = CleverTapTracker()
                                }
                                CleverTapTracker.instance
                            }
                            eventHelper?.pushEvent(CleverTapModule.BUDDIES, map, BuddyEvents.BUDDY_TRIP_NOTIFICATION_SETTINGS_COMPLETED)
                        }
                    }
                    refreshPlaceRows()
                }
            }
        } else AppUtils.showToast((first as TripAlertFragment).requireActivity(), response.msg)
        (first as TripAlertFragment).hideLoader()
    }

    /**
     * Dials the meeting's stored number, using the view of the calendar reminder fragment held in
     * second. It requires first to be a MeetingModel.
     */
    override fun onPermissionsGranted() {
        Utils.dialPhone(
            (second as CalendarReminderFragment).view,
            (first as MeetingModel).strDialNumber
        )
    }

}

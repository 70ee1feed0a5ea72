/*
 * Routes the results of many async requests, dialogs and listeners back to the screen or model
 * that started them. One class implements every callback interface, and the integer id given to
 * the constructor selects which branch runs and which type viewGroup is cast back to. A caller
 * pairs a target object (activity, fragment, dialog, SosModel, ContextModule and so on) with an id
 * and hands the instance to an async API. The matching override then updates that target's views,
 * prefs, navigation or socket state. Only id and viewGroup are stored, so one instance serves one
 * target, and a wrong pairing fails at the first cast with ClassCastException.
 */
package unnamed


import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.ActAlreadyPersonaForUser
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.activities.onboarding.ActReferralDiscount
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.eventbus.messages.RefreshBuddyListScreen
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.ExternalTriggerResponseModel
import com.bellezo.app.framework.GetTeenDriveResponse
import com.bellezo.app.framework.SearchPlaceAddLocationClass
import com.bellezo.app.framework.SocketRequestClass
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.addupdateprofile.AddUpdateProfileResponse
import com.bellezo.app.framework.choosedestinationlocation.ChooseLocationResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetSuggestedBuddyResponse
import com.bellezo.app.framework.googleplace.GoogleAutoCompleteResponse
import com.bellezo.app.framework.googleplace.geocoder.GoogleGeocoderResponse
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.Constant.AfOnboardingFinishedType
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.EmergencyType
import com.bellezo.app.helper.Constant.MemberShipType
import com.bellezo.app.helper.Constant.OnBoardingProgress
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.helper.Constant.SetupWizardType
import com.bellezo.app.helper.socket.SocketHelper
import io.fenteno.models.PLYProduct
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.disposables.Disposable
import velretor.com.blellibrary.ble.model.SOSApiModel
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.clever.CleverTapConstant
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import unnamed.CleverTapTracker as CleverTapHelper

/**
 * No check ties id to the runtime type of viewGroup. Each override trusts that the caller built
 * the instance with the pair its branch expects.
 */
class MultiCallback : PlanListCallback, RequestCallback, FailureCallback, SingleCallback,
    ValueProvider, ManualContactCallback,
    OnSuccessListener<Any?>, BuddySyncCallback, ListCallback, DialogListener {
    /**
     * Stores the target and branch key exactly as given. Nothing is validated here, so a mismatch
     * only shows up later when an override casts viewGroup.
     */
    constructor(viewGroup: Any?, id: Int) {
        this.id = id
        this.viewGroup = viewGroup
    }

    /**
     * Fixes id at 26 and wraps the view in TextViewHelper, so viewGroup holds the helper rather
     * than the TextView itself.
     */
    constructor(view: TextView) {
        this.id = 26
        this.viewGroup = TextViewHelper(view)
    }

    /**
     * Branch key for onSuccess(Any?), onResult, onError, onAction and onFailure. In a when with an
     * else branch, unlisted values go there; where there is no else, they do nothing.
     */
    val id: Int
    /**
     * Untyped target. Every override casts it to the concrete type its branch expects.
     */
    val viewGroup: Any?

    override fun onSuccess(list: List<*>?) {
        // A null or empty list leaves the method without doing anything.
        if (!list.isNullOrEmpty()) {
            list.forEach {
                // Each element must be a PLYProduct; any other element type throws
                // ClassCastException.
                val ssProducts = (it as PLYProduct).plans
                ssProducts.forEach {
                    // A plan is tested against each of the three tiers on its own, so a product id
                    // that matches more than one tier runs more than one block.
                    if (it.store_product_id != null && (AppUtils.isTierOnePlan(it.store_product_id) || AppUtils.isTierOnePlanAlternate(it.store_product_id))) {
                        // Only plans whose store product reports a non-null price get here, which
                        // the !! on the next line depends on.
                        if (it.storeProduct?.price() != null) {
                            try {
                                // Converts the store product to JSON with App.jsonParser and
                                // reparses it with org.json so getString can read its name. A
                                // missing name throws JSONException, which is printed, and the
                                // loop continues with the next plan.
                                val stringValue = App.jsonParser.toJson(it.storeProduct!!)
                                val jsonStoreProduct1 = JSONObject(stringValue)
                                jsonStoreProduct1.getString("name")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    if (it.store_product_id != null && (AppUtils.isTierTwoPlan(it.store_product_id) || AppUtils.isTierTwoPlanAlternate(it.store_product_id))) {
                        if (it.storeProduct?.price() != null) {
                            try {
                                val stringValue = App.jsonParser.toJson(it.storeProduct!!)
                                val jsonStoreProduct2 = JSONObject(stringValue)
                                jsonStoreProduct2.getString("name")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    if (it.store_product_id != null && (AppUtils.isTierThreePlan(it.store_product_id) || AppUtils.isTierThreePlanAlternate(it.store_product_id))) {
                        if (it.storeProduct?.price() != null) {
                            try {
                                val stringValue = App.jsonParser.toJson(it.storeProduct!!)
                                val jsonStoreProduct3 = JSONObject(stringValue)
                                jsonStoreProduct3.getString("name")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFailure() {
        // For id 18 the failure is reported as a stopped SOS through onSosStopped; for any other
        // id, viewGroup must be an ActDashboard and only its progress is hidden.
        if (id == 18) onSosStopped() else (viewGroup as ActDashboard).hideProgress()
    }

    override fun onSuccess(addUpdateProfileResponse: Any?) {
        // The parameter name is generic. Each branch casts it to the response type of the request
        // its id stands for.
        when (id) {
            4 -> {
                // The cast allows null, but the !! on the next check throws NullPointerException
                // for a null response after hideProgress has already run.
                addUpdateProfileResponse as AddUpdateProfileResponse?
                with(viewGroup as ActAddProfile) {
                    hideProgress()
                    // When success is false nothing is saved and no navigation happens; only the
                    // progress indicator is hidden.
                    if (addUpdateProfileResponse!!.success) {
                        val data = addUpdateProfileResponse.data
                        if (data != null) {
                            Prefs.putString("NAME", data.name)
                            Prefs.putString("EMAIL", data.email)
                            Prefs.putString("DND_MESSAGE", data.message)
                            Prefs.putString("MEMBERSHIP_TYPE", data.membershipType)
                            Prefs.putString("PLAN_CODE", data.planCode)
                            // The buddy list is written only when non-empty, so an empty or null
                            // list keeps whatever value was stored earlier.
                            if (!data.buddyList.isNullOrEmpty()) {
                                val buddyList = App.jsonParser.toJson(data.buddyList)
                                Prefs.putString("ON_BOARDING_BUDDY_STORE", buddyList)
                            }
                            // The trip expiry time is likewise written only when present, leaving
                            // an earlier stored value in place otherwise.
                            if (!data.saveTripExpireTime.isNullOrEmpty()) {
                                Prefs.putString(
                                    "SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", data.saveTripExpireTime
                                )
                            }
                            App.saveProfileData(data)
                            // Save Onboarding Paywall Info
                            val onboardingPaywallInfo = data.onboardingPaywallInfo
                            if (onboardingPaywallInfo != null) {
                                Prefs.putString(
                                    "onboarding_paywall_info", onboardingPaywallInfo
                                )
                            }

                            // Save App Paywall Info
                            val appPaywallInfo = data.appPaywallInfo
                            if (appPaywallInfo != null) {
                                Prefs.putString("app_paywall_info", appPaywallInfo)
                            }
                        }

                        // Alert settings are set only for these three personas. Any other persona
                        // skips straight to the analytics and navigation below.
                        if (App.getPersonaId() == PersonaID.ADULT_DRIVER || App.getPersonaId() == PersonaID.TEEN_DRIVER || App.getPersonaId() == PersonaID.NON_DRIVER) {
                            // Any membership other than FREE turns on speed and phone-usage alerts
                            // first. The driving-mode rules below can turn more alerts on but
                            // never turn these two off.
                            if (App.getMembershipType() != MemberShipType.FREE) {
                                // Enable alerts for paid memberships
                                App.getBleManager()
                                Prefs.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true)
                                Prefs.putBoolean("IS_PHONE_USAGE_ENABLE", true)
                            }
                            // For drivers, SR mode gives alert level 2, and SD gives level 3 with
                            // three alerts on. Any other mode gives level 1 for a TEEN_DRIVER
                            // whose course state pref is "1", otherwise level 0 with the three
                            // alerts on. For example, an ADULT_DRIVER in neither SR nor SD ends at
                            // level 0.
                            if (App.getPersonaId() == PersonaID.ADULT_DRIVER || App.getPersonaId() == PersonaID.TEEN_DRIVER) {
                                if (App.getDrivingModeId() == DrivingModeType.SR.id) {
                                    App.setAlertLevel("2")
                                } else if (App.getDrivingModeId() == DrivingModeType.SD.id) {
                                    Prefs.putBoolean("IS_PHONE_USAGE_ENABLE", true)
                                    Prefs.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true)
                                    Prefs.putBoolean("LOW_BATTERY_ALERT", true)
                                    App.setAlertLevel("3")
                                } else {
                                    if (Prefs.getString(
                                            "ACEABLE_COURSE_STATE", ""
                                        ) == "1" && App.getPersonaId() == PersonaID.TEEN_DRIVER
                                    ) {
                                        App.setAlertLevel("1")
                                    } else {
                                        Prefs.putBoolean("IS_PHONE_USAGE_ENABLE", true)
                                        Prefs.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true)
                                        Prefs.putBoolean("LOW_BATTERY_ALERT", true)
                                        App.setAlertLevel("0")
                                    }
                                }
                            } else {
                                // Only NON_DRIVER reaches this branch: alert level 1 with the
                                // low-battery alert off.
                                App.setAlertLevel("1")
                                Prefs.putBoolean("LOW_BATTERY_ALERT", false)
                            }
                            // The device status push and alert refresh run only for the three
                            // personas above, after every alert pref in this branch has been set.
                            val settingsSync: AppEventHelper
                            // Lazily creates the shared AppEventHelper under the class lock so
                            // concurrent callers end up with one instance.
                            synchronized(AppEventHelper::class.java) {
                                if (AppEventHelper.instance == null) {
                                    AppEventHelper.instance = AppEventHelper(0)
                                }
                                settingsSync = AppEventHelper.instance!!
                            }
                            settingsSync.sendDeviceStatus()
                            AppUtils.refreshAlertSettings()
                        }

                        // Values are read back from prefs. They hold this response's name and
                        // email when data was present, otherwise whatever was stored before.
                        // Profile keys are capitalized, while the event map below uses lowercase
                        // keys.
                        val map = HashMap<String, String>()
                        map["Name"] = Prefs.getString(
                            "NAME", ""
                        )
                        map["Email"] = Prefs.getString(
                            "EMAIL", ""
                        )
                        // This uses the same lazy singleton pattern as AppEventHelper, applied to
                        // the CleverTapHelper alias. The second block below finds the instance
                        // already set by this one.
                        val profileHelper: CleverTapHelper
                        synchronized(CleverTapHelper::class.java) {
                            if (CleverTapHelper.instance == null) {
                                CleverTapHelper.instance = CleverTapHelper()
                            }
                            profileHelper = CleverTapHelper.instance!!
                        }
                        profileHelper.pushProfile(
                            false, map
                        )

                        val map1 = HashMap<String, String>()
                        map1["name"] = Prefs.getString(
                            "NAME", ""
                        )
                        map1["email"] = Prefs.getString(
                            "EMAIL", ""
                        )

                        val eventHelper: CleverTapHelper
                        synchronized(CleverTapHelper::class.java) {
                            if (CleverTapHelper.instance == null) {
                                CleverTapHelper.instance = CleverTapHelper()
                            }
                            eventHelper = CleverTapHelper.instance!!
                        }
                        eventHelper.pushEvent(
                            CleverTapConstant.CleverTapModule.REGISTRATION,
                            map1,
                            CleverTapConstant.RegistrationModule.RegistrationEvents.PERSONAL_INFO_ADDED
                        )

                        // Resets setup-wizard progress so the wizard starts again from
                        // START_SETUP_WIZARD.
                        Prefs.putBoolean("IS_ALL_VISITED_WIZARD", false)
                        Prefs.putString("IS_WIZARD_VISITED_ENUM", SetupWizardType.START_SETUP_WIZARD.name)

                        // The && binds tighter than ||, so this reads as (referrer set AND
                        // is_skip_discount "0") OR ACCOUNT_SOURCE not "1". For example,
                        // ACCOUNT_SOURCE "2" with no referrer still opens ActReferralDiscount.
                        val intent = if (Prefs.getString(
                                "referrer_validity", ""
                            ).isNotEmpty() && Prefs.getString("is_skip_discount", "0") == "0" || Prefs.getString("ACCOUNT_SOURCE", "1") != "1"
                        ) {
                            // Both routes record onboarding progress the same way: ADD_PERSONA
                            // when no persona is defined, otherwise PERMISSION. Only the target
                            // screen differs.
                            if (App.getPersonaId() == PersonaID.UNKNOWN_NOT_DEFINED) {
                                App.setOnBoardingProgress(OnBoardingProgress.ADD_PERSONA)
                            } else {
                                App.setOnBoardingProgress(OnBoardingProgress.PERMISSION)
                            }
                            Intent(
                                this, ActReferralDiscount::class.java
                            )
                        } else {
                            if (App.getPersonaId() == PersonaID.UNKNOWN_NOT_DEFINED) {
                                // Only the no-persona, no-discount path marks a new account and
                                // tells the persona screen it was opened from ADD_PROFILE.
                                Prefs.putBoolean("IS_NEW_ACCOUNT", true)
                                App.setOnBoardingProgress(OnBoardingProgress.ADD_PERSONA)
                                Intent(this, ActOnBoardingPersona::class.java).putExtra(
                                    "screenName",
                                    ActOnBoardingPersona.NavigateScreenName.ADD_PROFILE.name
                                )
                            } else {
                                App.setOnBoardingProgress(OnBoardingProgress.PERMISSION)
                                Intent(this, ActAlreadyPersonaForUser::class.java)
                            }

                        }
                        // Clearing the task leaves the new screen as the only one, and finish()
                        // closes this activity as well.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()

                        // AppsFlyer event: Registration Completed
                        AppsFlyerLib.getInstance().logEvent(
                            applicationContext,
                            "Registration Completed",
                            null
                        )

                        // ----------------Firebase Event----------------------//
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(App.instance)
                        firebaseAnalytics.logEvent("registration_completed", null)

                        // The registration-pending flag is cleared and the onboarding-finished
                        // pref set to CONTINUOUS before App.onLoggedIn runs.
                        App.instance.isRegistrationPending = false
                        Prefs.putString("AF_ONBOARDING_FINISHED", AfOnboardingFinishedType.CONTINUOUS.name)
                        App.instance.onLoggedIn()
                    }
                }
            }

            5 -> {
                val googlePlaceAutoCompleteResponse = addUpdateProfileResponse as GoogleAutoCompleteResponse?
                with(viewGroup as ActChooseETANearbyPlaceForTrip) {
                    // A null response keeps the previous results, but visibility is still
                    // refreshed and the spinner hidden.
                    if (googlePlaceAutoCompleteResponse != null) {
                        // Results are replaced rather than appended before the adapter is
                        // notified.
                        googlePlaces.clear()
                        googlePlaces.addAll(googlePlaceAutoCompleteResponse.googleAutoCompleteClass)
                        googlePlacesAdapter.notifyDataSetChanged()
                    }
                    ActChooseETANearbyPlaceForTrip.updateSearchResultsVisibility(this)
                    progressWheel.visibility = View.GONE
                }
            }

            8 -> {
                addUpdateProfileResponse as GetTeenDriveResponse?
                with(viewGroup as ActMyDriveScore) {
                    hideProgress()
                    // The success flag is read with !!, so a null response throws after progress
                    // is hidden.
                    if (addUpdateProfileResponse!!.success) {
                        // A missing data list returns early and skips the teen dialog.
                        val teenDriveModelList: ArrayList<TeenDriverModel> =
                            addUpdateProfileResponse.data ?: return
                        // The sorted list is the same object as response.data, so the loop walks
                        // the sorted order. It adds each model not already in teenDrivers, judged
                        // by contains, so repeated responses do not add duplicates.
                        Collections.sort(teenDriveModelList)
                        for (model in addUpdateProfileResponse.data) {
                            if (!teenDrivers.contains(model)) teenDrivers.add(model)
                        }
                        // The dialog appears only on success with data here; onError also shows it
                        // for id 8.
                        ActMyDriveScore.showAddTeenDialog(this)
                    }
                }
            }

            11 -> {
                val googleGeocoderResponse = addUpdateProfileResponse as GoogleGeocoderResponse?
                with(viewGroup as ActSelectLocationReminderCalendarShareETA) {
                    hideProgress()
                    // Only the first geocoder result is used. A null or empty response does
                    // nothing beyond hiding progress.
                    if (googleGeocoderResponse != null) {
                        if (googleGeocoderResponse.googleGeocoderClassResponseArrayList.isNotEmpty()) {
                            val searchPlaceAddLocationClass = SearchPlaceAddLocationClass().apply {
                                address = googleGeocoderResponse.googleGeocoderClassResponseArrayList[0].formattedAddress
                                // Latitude and longitude are stored as strings, built by string
                                // concatenation.
                                latitude =
                                    "" + googleGeocoderResponse.googleGeocoderClassResponseArrayList[0].googleGeocoderGeometryClass.googleGeocoderLocationClass.lat
                                longitude =
                                    "" + googleGeocoderResponse.googleGeocoderClassResponseArrayList[0].googleGeocoderGeometryClass.googleGeocoderLocationClass.lng
                            }
                            Intent(this, ActMapLocation::class.java).apply {
                                // The picked place is handed to ActMapLocation, and its result
                                // comes back through activityResultLauncher.
                                putExtra("selectOptionType", 3)
                                putExtra("searchPlaceData", searchPlaceAddLocationClass)
                                activityResultLauncher.launch(this)
                            }
                        }
                    }
                }
            }

            15 -> {
                addUpdateProfileResponse as GetSuggestedBuddyResponse
                with(viewGroup as ConnectionPickerDialog) {
                    // suggestedItems is cast to a mutable list and edited in place, so the dialog
                    // sees every change through the same reference.
                    val suggestedBuddies = suggestedItems as ArrayList<GetBuddyData>
                    suggestedBuddies.clear()
                    // When success is false the list stays empty, and the branch below hides the
                    // container.
                    if (addUpdateProfileResponse.success) {
                        suggestedBuddies.addAll(addUpdateProfileResponse.data)
                    }

                    // The emptiness check sees only the entries of this response, since the list
                    // is cleared before the append.
                    if (suggestedBuddies.isNotEmpty()) {
                        suggestedContainer.visibility = View.VISIBLE

                        //Set buddy
                        suggestedBuddies.clear()
                        suggestedBuddies.addAll(addUpdateProfileResponse.data)
                        Collections.sort(suggestedBuddies)
                        val adapter = suggestedAdapter
                        val list = suggestedBuddies
                        // Both adapter lists are swapped while holding the adapter's monitor.
                        // Other code that locks the adapter therefore never sees one list updated
                        // without the other.
                        synchronized(adapter) {
                            (adapter.primary as ArrayList<Any?>).clear()
                            (adapter.primary as ArrayList<Any?>).addAll(list)
                            (adapter.secondary as ArrayList<Any?>).clear()
                            (adapter.secondary as ArrayList<Any?>).addAll(list)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        suggestedContainer.visibility = View.GONE
                    }
                }
            }

            16 -> {
                // A failed response leaves the stored trigger state unchanged.
                if ((addUpdateProfileResponse as CommonClass).success) {
                    // The read, change and write of EXTERNAL_TRIGGER_RESPONSE happen under one
                    // lock, so other code holding the same lock cannot overwrite this flag in
                    // between.
                    synchronized(Locks.externalTriggerLock) {
                        with(viewGroup as CommonRequest) {
                            // ctSource is matched against each entry's message. No match gives
                            // NONE, which falls to else, and the model is written back unchanged.
                            val ctExternalTriggerSource =
                                CleverTapConstant.CtExternalTriggerSource.entries.firstOrNull { it.message == ctSource }
                                    ?: CleverTapConstant.CtExternalTriggerSource.NONE
                            val externalTriggerResponse = Prefs.getString("EXTERNAL_TRIGGER_RESPONSE", "")
                            // An empty pref starts a fresh model. Otherwise the stored JSON is
                            // parsed, so flags set by earlier calls are kept when this one is
                            // saved.
                            val externalTriggerResponseModel = if (externalTriggerResponse.isEmpty()) {
                                ExternalTriggerResponseModel()
                            } else {
                                App.jsonParser.fromJson(
                                    ExternalTriggerResponseModel::class.java, externalTriggerResponse
                                ) as ExternalTriggerResponseModel
                            }
                            when (ctExternalTriggerSource) {
                                // Custom trial ended for normal users
                                CleverTapConstant.CtExternalTriggerSource.CUSTOM_TRIAL_END_NORMAL_USER -> {
                                    externalTriggerResponseModel.isCustomTrialNormalSent = "1"
                                }

                                // Custom trial ended for Aceable users
                                CleverTapConstant.CtExternalTriggerSource.CUSTOM_TRIAL_END_ACEABLE_USER -> {
                                    externalTriggerResponseModel.isCustomTrialAceableSent = "1"
                                }

                                else -> {}
                            }
                            Prefs.putString(
                                "EXTERNAL_TRIGGER_RESPONSE", App.jsonParser.toJson(externalTriggerResponseModel)
                            )
                        }
                    }
                }
            }

            else -> {
                // Every id not listed above lands here, including 28, which onResult and onError
                // also tie to ChooseDestinationFragment.
                addUpdateProfileResponse as ChooseLocationResponse?
                with(viewGroup as ChooseDestinationFragment) {
                    hideLoading()
                    // The intent is launched only while the fragment is attached; hideLoading runs
                    // either way.
                    if (isAdded) {
                        Intent(
                            activity, ActSelectLocationReminderCalendarShareETA::class.java
                        ).apply {
                            putExtra("isShowAnyLocation", true)
                            // The response is read with !!, so a null response throws here, after
                            // loading has been hidden.
                            putExtra("destinationLocation", addUpdateProfileResponse!!.destinationLocationClass)
                            locationLauncher.launch(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a success response for the SOS request held in viewGroup and passes it to the
     * request's callback, which must be a TripLocationManager.
     */
    override fun onSuccess() {
        val response: SOSApiModel = SOSApiModel()
        response.fromNoonLight = false
        val sos = viewGroup as SosModel
        // An empty alarm id from the request is not copied, and the response keeps its default.
        if (sos.alarmId.isNotEmpty()) {
            response.alarmId = sos.alarmId
        }
        // The CREATED status and a timestamp from Calendar are stored before the callback is
        // notified.
        Prefs.putString("NOONLIGHT_CT_STATUS", EmergencyType.CREATED.type)
        Prefs.putLong(
            Calendar.getInstance().timeInMillis,
            "NOONLIGHT_CT_STATUS_TIME"
        )
        (sos.sosCloudResponseCallback as TripLocationManager).onSosApiSuccess(response)
    }

    private fun onPlacesSubscribed(disposable: Disposable) {}
    private fun onDriveScoreSubscribed(disposable: Disposable) {}
    private fun onGeocoderSubscribed(disposable: Disposable) {}
    private fun onProfileCompleted() {}
    private fun onPlacesCompleted() {}
    private fun onDriveScoreCompleted() {}
    private fun onGeocoderCompleted() {}
    private fun onBuddiesCompleted() {}
    private fun onTriggerCompleted() {}
    private fun onBuddiesFailed(error: Throwable) {}
    private fun onTriggerFailed(error: Throwable) {}
    private fun onLocationFailed(error: Throwable) {}
    private fun onTriggerSubscribed(disposable: Disposable) {}
    private fun onLocationSubscribed(disposable: Disposable) {}

    override fun onRefresh() {
        // viewGroup must implement RefreshableScreen; the call is forwarded as is.
        val screen = viewGroup as RefreshableScreen
        screen.refresh()
    }

    override fun onItemsLoaded(resultSum: ArrayList<*>) {}
    override fun onItemsCleared() {}
    override fun onComplete() {
        // Refreshes every buddy on the BuddyListFragment, then joins the socket room for every
        // buddy other than the current user.
        with(viewGroup as BuddyListFragment) {
            // Two full passes: every buddy gets updateBuddy before any of them gets
            // updateBuddyStatus.
            for (result in buddies) {
                updateBuddy(result)
            }
            for (result in buddies) {
                updateBuddyStatus(result)
            }
            // The BuddyListTask posts with codes 10 and 15 run later on the main looper, after
            // this method returns, in the order they were posted.
            Handler(Looper.getMainLooper()).post(BuddyListTask(this, 10))
            // The refresh event is built only when something subscribes to RefreshBuddyListScreen.
            // It carries the current buddies added to its own list.
            if (EventBusHelper.hasSubscriberFor(RefreshBuddyListScreen::class.java)) {
                val refresh = RefreshBuddyListScreen()
                refresh.arrBuddy.addAll(buddies)
                EventBusHelper.post(refresh)
            }
            try {
                Handler(Looper.getMainLooper()).post(BuddyListTask(this, 15))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            refreshBuddyCount()
        }
            // viewGroup stays smart-cast to BuddyListFragment after the cast in the with block, so
            // these calls still reach the fragment.
            if (viewGroup.isAdded) {
                // The buddy list is shown only when no push navigation is pending, meaning it is
                // null or has an empty type.
                if (viewGroup.pushNavigation == null || viewGroup.pushNavigation!!.type.isEmpty()) {
                    BuddyListFragment.showBuddyList(viewGroup, false)
                }
            }
            viewGroup.refreshViews()
            // Builds a comma-separated id list and skips the current user by case-insensitive
            // match. For example, buddies A, ME and B with user id "me" give "A,B".
            var strRoom = StringBuilder()
            for (i in 0 until viewGroup.buddies.size) {
                val buddyBuddyId = viewGroup.buddies[i].userBuddyId
                if (!buddyBuddyId.equals(App.getUserId(), ignoreCase = true)) {
                    if (strRoom.toString().isEmpty()) strRoom = StringBuilder(buddyBuddyId)
                    else {
                        strRoom.append(",")
                        strRoom.append(buddyBuddyId)
                    }
                }
            }
            // No room is joined when the list is empty or holds only the current user.
            if (strRoom.isNotEmpty()) {
                val src = SocketRequestClass()
                src.userBuddyId = strRoom.toString()
                SocketHelper.getInstance().emit(
                    "join-buddy-room",
                    src.toString(),
                    NoOpAckListener()
                )
            }
    }

    override fun onResult(disposable: Disposable) {
        // Hands the subscription to the screen's container so the screen can dispose of it. Ids
        // other than 4, 15 and 28 leave it untracked.
        when (id) {
            4 -> {
                (viewGroup as ActAddProfile).disposables.add(disposable)
            }
            15 -> {
                (viewGroup as ConnectionPickerDialog).dismissGuard.add(disposable)
            }
            28 -> {
                with(viewGroup as ChooseDestinationFragment) {
                    disposables.add(disposable)
                }
            }
        }
    }

    override fun onSosStopped() {
        // Also reached from onFailure when id is 18. With no callback on the request, nothing is
        // reported.
        val sos = viewGroup as SosModel
        if (sos.sosCloudResponseCallback != null) {
            val response = SOSApiModel()
            response.fromNoonLight = false
            sos.sosCloudResponseCallback.onSosApiFailed(response)
        }
    }

    override fun onShow() {}

    override fun getValue(): Any {
        // Returns the package name of the ContextModule's context. It throws NullPointerException
        // instead of ever returning null.
        val registry = (viewGroup as ContextModule)
        val packageName = (registry.context as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    override fun onContactAdded(addContactManuallyData: AddContactManuallyData) {
        // Forwards the entered contact to ActAddFamilyConnections, which must be the target.
        ActAddFamilyConnections.addContactManually(viewGroup as ActAddFamilyConnections, addContactManuallyData)
    }

    override fun onError(e: Throwable) {
        // Undoes each screen's loading state for most of the ids that onSuccess handles. Ids 15
        // and 16, and any id not listed, are ignored here.
        when (id) {
            4 -> (viewGroup as ActAddProfile).hideProgress()
            5 -> with(viewGroup as ActChooseETANearbyPlaceForTrip) {
                progressWheel.visibility = View.GONE
                // Stale results are cleared so the visibility update shows the empty state.
                googlePlaces.clear()
                ActChooseETANearbyPlaceForTrip.updateSearchResultsVisibility(this)
            }
            8 -> with(viewGroup as ActMyDriveScore) {
                hideProgress()
                // The add-teen dialog is shown even when the request failed.
                ActMyDriveScore.showAddTeenDialog(this)
            }
            11 -> (viewGroup as ActSelectLocationReminderCalendarShareETA).hideProgress()
            28 -> {
                with(viewGroup as ChooseDestinationFragment) {
                    hideLoading()
                }
            }
        }
    }

    fun teardown() {}
    fun notifyPreviewFailed() {
        with(viewGroup as CameraPreviewThread) {
            // Under the preview thread's lock, the failure message goes to resultHandler only
            // while isRunning, so a stopped thread sends nothing.
            synchronized(lock) {
                if (isRunning) {
                    resultHandler.obtainMessage(R.id.zxing_preview_failed)
                        .sendToTarget()
                }
            }
        }
    }
    override fun onAction() {
        when(id){
            10 -> {
                with(viewGroup as ActOtoMessage) {
                    AppUtils.hideKeyboard(this,messageInput.windowToken)
                    // With no ChatSession yet, one is created with an ActionTask carrying id 10
                    // instead of calling sendMessage in this call.
                    if (ChatSession.instance != null) {
                        sendMessage()
                    } else {
                        ChatSession.create(ActionTask(this, null, 0, 10),null)
                    }
                }
            }
            else -> {
                // A DialogAction with id 11 becomes the sheet's OK handler; viewGroup must be an
                // ActionTask whose target is an ActShareETA.
                val ok = DialogAction(this,11)
                val sheet: BaseDialogFragment = EtaShareSheet(ok)
                val task = viewGroup as ActionTask
                    // The tag lookup keeps a second sheet from stacking when onAction fires again
                    // while one is showing.
                    if ((task.target as ActShareETA).supportFragmentManager.findFragmentByTag(
                            EtaShareSheet::class.java.name
                        ) == null
                    ) {
                        sheet.show((task.target as ActShareETA).supportFragmentManager, EtaShareSheet::class.java.name)
                    }
            }
        }
    }

    override fun onDismiss() {}

    fun sendOtoMessage(model: OtoMessageResponse,position: Int) {
        // The entry is read from otoMessages at position. Name and profile picture are set from
        // App on that same object before it is serialized and emitted.
        with(viewGroup as ActNewOtoTell) {
            val st = otoMessages.otoMessageResponseArrayList[position]
            st.name = App.getUserName()
            st.profilePic = App.getProfilePic()
            SocketHelper.getInstance().emit(
                "send-message",
                JsonConverter().toJson(st),
                OtoMessageAckListener(
                    st,
                    this
                )
            )
        }
    }

    /**
     * id 10: sends a message of the list again over the socket, as sendMessage sent it.
     */
    fun otoTellResendMessageListener(item: OtoMessageResponse, position: Int) {
        with(viewGroup as ActOtoMessage) {
            // The status is set before the emit and the row is redrawn, so the list shows the new
            // state right away.
            item.status = "0"
            SocketHelper.getInstance()
                .emit("send-message", App.gson.toJson(item), OtoMessageSendCallback(this, item, if (item.messageType == "0") 0 else 1))
            messageAdapter.notifyItemChanged(position)
        }
    }

    /**
     * id 10: plays a voice message of the list, or stops it when it is the one playing.
     */
    fun otoTellPlayMessageSoundListener(item: OtoMessageResponse, binding: Any?, extra: Any?) {
        with(viewGroup as ActOtoMessage) {
            // A playing item only releases audio focus; nothing new starts.
            if (item.isPlayingAudio) {
                AudioFocusManager.getInstance().release()
            } else {
                // Other items are paused by their list index before playback of this one starts on
                // the shared AudioFocusManager.
                AudioFocusManager.pauseOthers(messageAdapter.messages.indexOf(item), messageAdapter.messages)
                AudioFocusManager.getInstance().startPlayback(item, messageAdapter)
            }
        }
    }
}

/*
 * Routes callbacks from dialogs, pickers, activity results and background actions to the object
 * held in target, with kind choosing the branch where one interface serves several uses. Each
 * handler casts target with as to the type its branch expects, so pairing a kind with the wrong
 * target throws ClassCastException when the callback fires, not when the object is built. Network
 * branches build a CommonRequest, show progress and subscribe an observer object that receives the
 * same screen and request, so the outcome is handled there. In run and onDialogAction a kind with
 * no branch does nothing.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.encoders.EncodingException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.maplocation.ActAddLabelLocationMap
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.membership.ActSubscription
import com.bellezo.app.activities.onboarding.ActFeatureExplanation
import com.bellezo.app.activities.onboarding.ActOnBoardingSetupDone
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.onboarding.buddyflow.ActRequestSubscriptionSharing
import com.bellezo.app.activities.onboarding.paymentflow.ActShareMemberScreen
import com.bellezo.app.activities.schema.ActHelpShiftDeepLink
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.activities.sos.ActSosButton
import com.bellezo.app.activities.trip.ActMyPark
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.customview.CustomImageView
import com.bellezo.app.framework.AddPlanMember
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.buddylocationpermission.BuddyLocationPermissionClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.reportedspeedlimitdata.ReportedSpeedLimitResponse
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import ods.Ods
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import com.google.android.datatransport.runtime.logging.Logging

/**
 * target is typed Any so one class can serve many screens; kind is read only by onActivityResult,
 * onDialogAction and run, while onAddressChosen branches on the runtime type of target and the
 * other callbacks ignore kind.
 */
class DialogCallback(val target: Any, val kind: Int) :
    io.reactivex.functions.Action, StatusListener, AddressCallback, RelationshipCallback, DialogButtonCallback,
    ParkRequestListener, ValueListener,
    androidx.activity.result.ActivityResultCallback<ActivityResult> {

    override fun onAddressChosen(address: String) {
        // The add-location map's Save (SaveClickListener kind 1): the pin's place, under the address confirmed, goes to
        // the label screen, as the map picker's does (MapLocationClickListener kind 0); its saved place comes back.
        if (target is SaveClickListener) {
            val screen = target.target as ActAddLocation
            val place = LocationClassResponse()
            place.latitude = "" + screen.latitude
            place.longitude = "" + screen.longitude
            place.address = address
            screen.locationResultLauncher.launch(Intent(screen, ActAddLabelLocationMap::class.java).putExtra("data", place))
            return
        }
        // Any target other than SaveClickListener must be the onboarding favourite-place screen;
        // the place takes the screen's selected option as its type, and both check flags are set
        // before App.isPredefinedLocation inspects it.
        val u1 = target as ActOnboardingAddFavPlace
        val clickedLocation = LocationClassResponse()
        clickedLocation.title = ""
        clickedLocation.latitude = "" + u1.location?.latitude
        clickedLocation.longitude = "" + u1.location?.longitude
        // An empty address becomes the localised unknown-address string; a non-empty one passes
        // through unchanged.
        clickedLocation.address = if (address.isEmpty()) App.instance.getString(R.string.unknown_address) else address
        clickedLocation.location_type = ActOnboardingAddFavPlace.getSelectedOption(u1)
        clickedLocation.isCheckAlreadyLabelLocation = true
        clickedLocation.isCheckWithFixedLocation = true
        if (App.isPredefinedLocation(clickedLocation)) {
            // isSameLocation is read only after App.isPredefinedLocation reports a match, and it
            // chooses between the too-close dialog and the already-named dialog.
            if (clickedLocation.isSameLocation) {
                App.showLocationTooCloseDialog(u1, clickedLocation)
            } else {
                App.showAlreadyNamedDialog(u1)
            }
        } else if (ActOnboardingAddFavPlace.getSelectedOption(u1) == "5") {
            // Once the activity is finishing, nothing is built or sent.
            if(!u1.isFinishing){
                val locationClassResponse = LocationClassResponse()
                locationClassResponse.title = (u1.binding?.customTitleInput as EditText?)?.text?.toString()
                locationClassResponse.latitude = "" + u1.location?.latitude
                locationClassResponse.longitude = "" + (u1.location?.longitude?.toString() ?: "null")
                // Trims control characters and spaces from both ends
                locationClassResponse.address = address.trim { it <= ' ' }

                App.addLocation(u1, locationClassResponse, CallbackAdapter3(u1, 9))
            }
        } else {
            // Any other option sends the place to the addLocation API; the request copies
            // clickedLocation, so the empty-address fallback above applies here but not on the
            // option "5" path.
            val fsqNearbyReq = CommonRequest()
            fsqNearbyReq.address = clickedLocation.address
            fsqNearbyReq.latitude = "" + clickedLocation.latitude
            fsqNearbyReq.longitude = "" + clickedLocation.longitude
            fsqNearbyReq.location_type = clickedLocation.location_type
            fsqNearbyReq.userId = App.getUserId()
            // Progress is shown only when a request is actually sent; CrashlyticsTaskHolder kind 5
            // is subscribed with the same screen and request.
            if (u1.checkInternetConnection()) {
                u1.showProgress()
                ApiClient.getDefault().addLocation(fsqNearbyReq)
                    .subscribeWith(CrashlyticsTaskHolder(u1, fsqNearbyReq, false, 5))
            }
        }
    }


    /**
     * value indexes nearbyPlaces directly, so it must be within that list's bounds; the chosen
     * result becomes selectedPlace and its name fills labelEditText.
     */
    override fun onValue(value: Int) {
        val u1 = target as CheckInDialogFragment

        val result = u1.nearbyPlaces[value] as FourSquareNearbyResult
        u1.selectedPlace = result
        u1.labelEditText.setText(result.name)
    }

    /**
     * Opens the setup-done screen and then finishes the settings screen, so it is removed from the
     * back stack.
     */
    override fun onSetupDone() {
        val u1 = target as ActOtoSetting
        val intent = Intent(u1, ActOnBoardingSetupDone::class.java)
        u1.startActivity(intent)
        u1.finish()

    }

    /**
     * A null relationModel means nothing happens. Otherwise the chosen relations, persona and
     * driving modes are copied onto getBuddyData first, and the addBuddy request is then built
     * from getBuddyData rather than from relationModel.
     */
    override fun onRelationshipUpdated(
        getBuddyData: GetBuddyData,
        relationModel: RelationshipModel?,
        report: Boolean
    ) {
        val u1 = target as ActShareSubscription
        if(relationModel != null) {
            getBuddyData.userToBuddyRelation = relationModel.userToBuddyRelation
            getBuddyData.buddyToUserRelation = relationModel.buddyToUserRelation
            getBuddyData.buddyPersonaId = relationModel.buddyPersonaId

            // A courseId of 0 leaves aceableCourseState as it was; courseId 42, for example,
            // stores the string "42".
            if (relationModel.courseId != 0) {
                getBuddyData.aceableCourseState = "" + relationModel.courseId
            }
            getBuddyData.userToBuddyDrivingModeType = relationModel.userToBuddyDrivingModeType
            getBuddyData.buddyToUserDrivingModeType = relationModel.buddyToUserDrivingModeType

            val no = getBuddyData.contact
            val name = getBuddyData.name

            u1.showProgress()

            val request = CommonRequest()
            request.userId = App.getUserId()
            request.contact = no
            // Only the request carries the formatted name; AddBuddyObserver below gets the raw
            // name.
            request.name = AppUtils.formatName(name)
            request.userToBuddyRelation = getBuddyData.userToBuddyRelation
            request.buddyToUserRelation = getBuddyData.buddyToUserRelation
            request.userToBuddyDrivingModeType = getBuddyData.userToBuddyDrivingModeType
            request.buddyToUserDrivingModeType = getBuddyData.buddyToUserDrivingModeType
            request.buddyPersonaId = getBuddyData.buddyPersonaId
            // The state is sent only when non-empty, so when courseId is 0 a value already held on
            // getBuddyData is still sent.
            if (!getBuddyData.aceableCourseState.isNullOrEmpty()) {
                request.aceableCourseState = getBuddyData.aceableCourseState
            }
            val buddyLocationPermissionClass = BuddyLocationPermissionClass()
            // The permission status is always "1" here, whatever the other inputs are.
            buddyLocationPermissionClass.locationPermissionStatus = "1"
            request.buddyLocationPermissionByMeClass = buddyLocationPermissionClass
            // The call runs on the io scheduler and its result is observed on the main thread, so
            // AddBuddyObserver may update views; the report flag is passed through to it
            // unchanged.
            ApiClient.getDefault().getService().addBuddy(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(AddBuddyObserver(u1, name, no, request, report))
        }
    }

    /**
     * Kind 15 is the subscription screen, kind 14 does nothing here, and every other kind treats
     * target as the trip detail screen.
     */
    override fun onActivityResult(t: ActivityResult) {
        val target = this.target
        val kind = this.kind
        val activityResult = t as ActivityResult
        if (kind != 14) {
            if (kind != 15) {
                val u1 = target as ActTripDetail
                val result = activityResult.data
                // An OK result with a data intent closes the trip detail screen with OK and the
                // buddy's userBuddyId; a cancelled result or missing data leaves it open.
                if (activityResult.resultCode == Activity.RESULT_OK && result != null) {
                    val intent = Intent()
                    intent.putExtra("userBuddyId", u1.buddyData.userBuddyId)
                    u1.setResult(Activity.RESULT_OK, intent)
                    u1.finish()
                }
                return
            }

            // Kind 15: after an OK result, shows the share-invite dialog for the users returned in
            // customUserList.
            val u2: FragmentActivity = target as ActSubscription
            val data = activityResult.data
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // With no data intent the list is empty, and a missing extra gives null; either
                // way the dialog is not shown.
                val `object` = if (data != null) data
                    .getSerializableExtra("customUserList") as ArrayList<Any>? else ArrayList()
                if (`object` != null && `object`.size > 0) {
                    val dialog = ShareInviteDialog()
                    // Fixed invite text handed to the dialog together with the returned users.
                    val messageText =
                        "Hi, you're now part of my Roadly Family plan! Get the app here: https://app.roadly.example/XQ9X/ and let's get rolling!"
                    dialog.customUserList = `object`
                    dialog.messageText = messageText

                    val fragmentManager = u2.supportFragmentManager
                    // The dialog is shown only while the fragment manager is alive and no fragment
                    // with the class-name tag exists, so a repeated result does not stack a second
                    // copy.
                    if (!fragmentManager.isDestroyed) {
                        val dialogFragmentTag = ShareInviteDialog::class.java.name
                        if (fragmentManager.findFragmentByTag(dialogFragmentTag) == null) {
                            dialog.show(fragmentManager, dialogFragmentTag)
                        }
                    }
                }
            }
        } else {
            // Kind 14 (SOS screen) is in SosResultCallback.
        }

    }

    /**
     * Hands the request to the park screen, which does the work in handleParkRequest.
     */
    override fun onParkRequested() {

        val trip = target as ActMyPark
        trip.handleParkRequest()
    }

    /**
     * which is never checked, so any button action that reaches a listed kind runs its branch.
     */
    override fun onDialogAction(dialog: MaterialDialog?, which: DialogAction?) {
        val target = target
        if (kind != 2) {
            if (kind != 10) {
                if (kind != 11) {
                    if (kind != 13) {
                        if (kind != 18) {
                            // Any other kind (AppUtils.handleAction) is in DashboardDialogAction.
                            return
                        }

                        // Kind 18: target is the App, not an activity, so FLAG_ACTIVITY_NEW_TASK
                        // is needed to start an activity from it.
                        val activity = target as App
                        // API 29 and above opens the internet connectivity settings panel; older
                        // versions open network operator settings.
                        val intent = if (Build.VERSION.SDK_INT >= 29)
                            Intent("android.settings.panel.action.INTERNET_CONNECTIVITY")
                        else
                            Intent("android.settings.NETWORK_OPERATOR_SETTINGS")

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                        return
                    }

                    // Kind 13: target is the add-buddy observer, whose activity must be the
                    // share-subscription screen; that screen is finished.
                    val p1 = target as AddBuddyObserver
                    (p1.activity as ActShareSubscription).finish()
                    return
                }


                // Kind 11: sends every selected buddy except the user's own entry as a plan
                // member, and only when connected.
                val u1 = target as ActShareMemberScreen
                if (u1.checkInternetConnection()) {
                    val addPlanMemberRequest = CommonRequest()
                    var i = 0
                    val list = ArrayList<AddPlanMember>()
                    // For example, a list holding the user's own entry and one other selected
                    // buddy yields one member; if none is selected the request is sent with an
                    // empty list.
                    while (i < u1.buddyList.size) {
                        val buddyData = u1.buddyList[i] as GetBuddyData
                        if (buddyData.userBuddyId != App.getUserId() && buddyData.isSelected) {
                            val addPlanMember = AddPlanMember()
                            addPlanMember.name = buddyData.name
                            addPlanMember.contact = buddyData.contact
                            list.add(addPlanMember)
                        }
                        i++
                    }

                    addPlanMemberRequest.addMemberList = ArrayList()
                    addPlanMemberRequest.addMemberList.addAll(list)
                    addPlanMemberRequest.userId = App.getUserId()
                    u1.showProgress()
                    App.gson.toJson(addPlanMemberRequest)
                    // Runs on the io scheduler with the result on the main thread;
                    // AddPlanMembersObserver kind 8 gets the screen and the request, with false as
                    // its flag.
                    ApiClient.getDefault().getService().addPlanMembers(addPlanMemberRequest)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(
                            AddPlanMembersObserver(
                                u1,
                                addPlanMemberRequest,
                                false,
                                8
                            )
                        )
                }
                return
            }

            // Kind 10: IS_SHOW_FREE_TRIAL is written before the feature explanation screen opens;
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task and drops screens
            // above it, then this screen finishes.
            val u1 = target as ActRequestSubscriptionSharing
            val intent = Intent(u1, ActFeatureExplanation::class.java)
            PrefsHelper.putBoolean("IS_SHOW_FREE_TRIAL",true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            u1.startActivity(intent)
            u1.finish()
            return
        }

        // Kind 2 (membership dialog) is in DashboardDialogAction.
    }


    /**
     * target holds the data each kind consumes; kinds with no branch fall through with no effect.
     */
    override fun run()  {
        val data = target
        when (kind) {
            // Kind 3 (log upload) is in HelpshiftLogUploadTask.
            7 -> {
                // Kind 7: copies the trip, weekly and updated lists from the response into a fresh
                // history object's own lists, then passes it to RecordFactory.updateDriveAlerts
                // with null as the second argument.
                val historyData = NotificationTripHistoryData()
                val tripDataList: ArrayList<NotificationTripData> = historyData.tripData
                val response = data as NotificationHistoryResponse
                tripDataList.addAll(response.tripDataArrayList)
                historyData.weeklyData.addAll(response.weeklyDriveScorePastDataArrayList)
                historyData.updatedTripData.addAll(response.updatedNotificationTripDataArrayList)
                RecordFactory.getInstance()
                RecordFactory.updateDriveAlerts(historyData, null)
            }
            19 -> {
                // Kind 19: coordinates are narrowed from Double to Float before Ods.prefetch; any
                // exception is printed and swallowed, so the action still completes normally.
                val location = data as Location
                try {
                    Ods.prefetch(location.latitude.toFloat(), location.longitude.toFloat(), 3.0f)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            21 -> {
                // Kind 21: stores the trigger response as one row through the trip location
                // trigger DAO.
                App.instance.database.getMyTripLocationTriggerDao().insertTrigger(data as MyTripLocationTriggerResponse)
            }
            22 -> {
                // Kind 22: a null or empty list writes nothing; otherwise every item is stamped
                // and the whole list is inserted in one call.
                val response = data as ReportedSpeedLimitResponse
                val reportedSpeedLimits: ArrayList<ReportedSpeedLimit>? = response.reportedSpeedLimits
                if (reportedSpeedLimits != null && !reportedSpeedLimits.isEmpty()) {
                    for (speedLimit in response.reportedSpeedLimits) {
                        // A new Date is formatted for each item, so items stamped across a second
                        // boundary can carry different times.
                        speedLimit.createdTime = AppUtils.formatDate("yyyy-MM-dd HH:mm:ss", Date())
                    }
                    App.instance.database.getReportedSpeedLimitDBDao().insertAll(response.reportedSpeedLimits)
                }
            }
            // Kinds 27 and else (commute queries) are in CommuteQueryTask.
        }

    }
}

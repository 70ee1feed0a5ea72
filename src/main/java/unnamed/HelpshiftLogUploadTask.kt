/*
 * A Runnable that, for kind 3, collects the app's zipped logs and uploads them in one multipart
 * request with the user's id and name, on behalf of the deep link screen; any other kind makes run
 * do nothing. The target must then be that screen's activity, because it is cast up front and used
 * both by the result observer and as the screen that is finished when building the request fails.
 * Network work runs on the RxJava io scheduler and its result arrives on the main thread, so run
 * returns once the request is subscribed.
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
 * Uploads the zipped logs for the Helpshift deep link screen (DialogCallback kind 3). Moved out of DialogCallback (nothing builds a DialogCallback for it).
 */
class HelpshiftLogUploadTask(val target: Any, val kind: Int) : Runnable {

    override fun run()  {
        val data = target
        when (kind) {
            3 -> {
                // The cast sits outside the try, so a target of the wrong type throws straight out
                // of run instead of finishing a screen.
                val activity: Activity = data as ActHelpShiftDeepLink
                // Wrapping the application instance gives this code the app's internal files
                // directory, which holds the Logs folder.
                var newDir = ContextWrapper(App.instance)
                var trip = newDir.filesDir

                // The path is the files directory, the platform separator and Logs, so it ends in
                // files/Logs.
                val dir = File(trip.absolutePath + File.separator + "Logs")
                // The Logs folder under internal files is created if missing, ahead of the upload.
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                AppSupportUtils.getInstance()
                // zipLogs returns the archive path, which may be null or empty; the branch below
                // handles both cases.
                val zipLogCat = AppSupportUtils.zipLogs()

                try {

                    var filePart: MultipartBody.Part? = null
                    AppUtils.formatTimestamp(Date().time, "yyyy-MM-dd_HH:mm:ss")

                    // With no log path, filePart stays null and the other fields are uploaded
                    // without a file.
                    if (!zipLogCat.isNullOrEmpty()) {
                         // The !! cannot fail here, because the enclosing check has already ruled
                         // out null.
                         val file = File(zipLogCat!!)
                         val requiredFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                         // The archive is sent in the logs_file form field under its own file
                         // name, with a multipart/form-data media type.
                         filePart = MultipartBody.Part.createFormData("logs_file", file.name, requiredFile)
                     }



                    val map = HashMap<String, RequestBody>()
                    // Each text field is wrapped as its own RequestBody and stored under its form
                    // name.
                    map["user_id"] = App.getUserId().toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    map["name"] = App.getUserName().toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    map["device_type"] = "Android".toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    map["description"] = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    // The timestamp is taken at upload time and formatted with the yyyy-MM-dd
                    // HH:mm:ss pattern.
                    map["datetime"] = AppUtils.formatTimestamp(Date().time, "yyyy-MM-dd HH:mm:ss")
                        .toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    // Errors raised after subscription reach ObserverSync rather than the catch
                    // below, which only sees failures while the request is being built.
                    ApiClient.getFileClient().getService().uploadLogs(map, filePart).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(ObserverSync(activity, 6))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failure before the request exists ends the screen, so the user is not left
                    // waiting on an upload that never started.
                    activity.finish()
                }
            }
        }
    }
}

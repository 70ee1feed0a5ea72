/*
 * Handles the result sent back to the SOS button screen. On RESULT_OK it makes the SOS image
 * unclickable and shows a SosButtonInfoSheet, unless one is already attached under its class-name
 * tag. Then, for any result, it resets the instruction text and its style, shows the subtitle,
 * icon and controls, restores the blue SOS image, and posts a SosButtonRunnable of kind 1 on the
 * main looper one second later. The target is cast to ActSosButton, so any other target type fails
 * with a ClassCastException before any view is touched.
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
 * Result of the SOS contact screen (DialogCallback kind 14). Moved out of DialogCallback (nothing builds a DialogCallback for it).
 */
class SosResultCallback(val target: Any, val kind: Int) : androidx.activity.result.ActivityResultCallback<ActivityResult> {

    /**
     * Every view is reached through the nullable binding with safe calls. If the binding is null,
     * all view updates are skipped, but the delayed runnable is still posted.
     */
    override fun onActivityResult(t: ActivityResult) {
        val target = this.target
        val activityResult = t as ActivityResult


            // The controls below are reset whatever the result code was. Only the dialog and the
            // disabled button depend on an OK result.
            val u2 = target as ActSosButton
            // A cancelled result, or any code other than OK, skips both the unclickable state and
            // the sheet, and goes straight to the reset below.
            if (activityResult.resultCode == Activity.RESULT_OK) {
                (u2.binding?.imgSosButton as CustomImageView?)?.isClickable = false
                // The sheet is created before the tag check, so a new instance is built even when
                // it is then not shown.
                val newFragment = SosButtonInfoSheet()
                // The same tag check stops a duplicate SOS dialog.
                if (u2.supportFragmentManager.findFragmentByTag(SosButtonInfoSheet::class.java.name) == null)
                    // The fully qualified class name is used both as the lookup tag and as the
                    // show tag, which is what lets the check above find a sheet that is already
                    // attached.
                    newFragment.show(u2.supportFragmentManager, SosButtonInfoSheet::class.java.name)
            }


            (u2.binding?.txtInstruction as TextView?)?.text =
                "Press the button to send an SOS immediately. Hold if assessing or delaying is necessary."
            // The style is applied after the text is set, so the reset instruction takes the
            // CustomTextAppearance16 look.
            u2.binding?.let { it.txtInstruction.setTextAppearance(R.style.CustomTextAppearance16) }
            (u2.binding?.txtSubtitle as TextView?)?.visibility = View.VISIBLE
            (u2.binding?.imgIcon as ImageView?)?.visibility = View.VISIBLE
            // The blue image is set for every result, including right after the OK branch made it
            // unclickable; clickability itself is not restored here.
            u2.binding?.let { it.imgSosButton.setImageResource(R.drawable.ic_sos_blue_bg) }
            (u2.binding?.layoutControls as LinearLayout?)?.visibility = View.VISIBLE

            // The runnable is posted one second later on the main looper and keeps a reference to
            // the activity until then.
            Handler(Looper.getMainLooper()).postDelayed(SosButtonRunnable(u2,1),1000)
    }
}

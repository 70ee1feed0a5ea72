/*
 * For kind 17, writes a list of string-array rows to a file as CSV and then offers that file to
 * other apps through a share chooser; any other kind does nothing. primary is the target File,
 * secondary the row list and tertiary a ShareLinkCallback whose owner must be a SignFormPresenter;
 * that owner's screen hides its progress once writing ends. Rows are written and the writer closed
 * before the result is reported and the share intent is built, so the file is complete when the
 * chooser opens.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.afollestad.materialdialogs.DialogAction
import io.reactivex.functions.Action
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.onboarding.paymentflow.ActShareMemberScreen
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.eventbus.messages.ReportIssueEvent
import com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.MyTripsCSVResponse
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.changebusymode.BusyModeClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.drivescore.SpeedingPathClass
import com.bellezo.app.framework.drivescore.UnlockSpeedClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.hwlocation.BLELocationSampleClass
import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.framework.insights.TripDailyReportsInsightModel
import com.bellezo.app.framework.insights.TripMonthlyReportsInsightModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.framework.reportedspeedlimitdata.ReportIssueByBuddy
import com.bellezo.app.framework.schedulereminder.DialNumberModel
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.Constant.PlanType
import com.bellezo.app.helper.Constant.TripViewStateEnum
import com.bellezo.app.triproomdao.MyTripOtoZenDao
import com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import velretor.com.blellibrary.ble.core.action.BluetoothAcl
import velretor.com.blellibrary.ble.model.TripModel
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyErrorType
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipEvents
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.OnBoardingModule.OnBoardingEvents
import velretor.com.blellibrary.proxy.BleProxy.EventType
import unnamed.AppUtils as Utils

/** Writes the signed documents to a CSV file and shares it (kind 17 of SendTask, which nothing of the app builds). */
class SignedDocumentsShareTask(@JvmField val primary: Any?, @JvmField val secondary: Any?, @JvmField val tertiary: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            17 -> {
                // Each element must be an Array<String>; any other element throws
                // ClassCastException at the row cast below, which the IOException handler does not
                // catch.
                val records = secondary as ArrayList<*>
                val csvFile = primary as File
                val fileName = csvFile.absolutePath
                // FileWriter on a path replaces any existing content of the file; it is opened
                // outside the try block, so an IOException from opening is not caught here.
                val fw = FileWriter(fileName)
                val writer = CsvWriter(fw)
                val sb = StringBuilder(1024)
                // Stays true only if every row was written; the catch sits outside the loop, so
                // the first IOException also skips all remaining rows.
                var written = true
                try {
                    for (r in records) {
                        writer.writeRow(r as Array<String>, sb)
                        // The builder is reused per row and cleared after each one.
                        sb.setLength(0)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    written = false
                }
                // Closing happens on both the success and the failure path, before the file is
                // checked for existence or shared.
                writer.close()
                val shareSignedDocuments = tertiary as ShareLinkCallback
                // hideProgress runs whether or not writing succeeded; the toast only on success.
                if (written) Utils.showToast(App.instance, "Link Generated Successfully")
                // The callback's owner must be a SignFormPresenter, otherwise this cast throws
                // ClassCastException after the file has already been written.
                val mActivity = (shareSignedDocuments.owner as SignFormPresenter).screen
                mActivity.hideProgress()
                // A failed write or a missing file ends the task here with no chooser shown.
                if (written && csvFile.exists()) {
                    try {
                        val uris = ArrayList<Uri>()
                        // The FileProvider authority is the package name plus ".provider";
                        // getUriForFile throws IllegalArgumentException for a file outside that
                        // provider's configured paths, and the catch below swallows it.
                        uris.add(FileProvider.getUriForFile(App.instance, App.instance.packageName + ".provider", csvFile))
                        val share = Intent()
                        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        share.action = "android.intent.action.SEND_MULTIPLE"
                        share.type = "application/*"
                        // The literal key is the standard EXTRA_STREAM, from which receivers read
                        // the list of content URIs.
                        share.putParcelableArrayListExtra("android.intent.extra.STREAM", uris)
                        // createChooser makes the system list the matching targets each time
                        // instead of going straight to a default app.
                        mActivity.startActivity(Intent.createChooser(share, "Share"))
                    } catch (e: Exception) {
                        // A share failure is only printed; the CSV file stays on disk and the user
                        // sees no message beyond the earlier toast.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}

/*
 * Handles a tap on the export-trips control by recording an analytics event, then picking one of
 * two export paths by the fragment's user type. For most users it queues an ExportTripDataRunnable
 * on the main looper. For SD and SR users it builds a fresh FilterModel from the fragment's
 * selected driver, its item list and the duration tags on the binding. It then takes the
 * process-wide ReportViewModel, calls beginExport and hands everything to MultiTaskRunnable2 on a
 * new thread. CleverTapTracker and ReportViewModel are both single shared instances, each created
 * on first use under its own class lock.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.sos.ActSosAlarmConnected
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.fragments.beforetrip.FragPhoneUseAlert
import com.bellezo.app.fragments.beforetrip.FragSpeedAlert
import com.bellezo.app.fragments.insights.ExportTripDataRunnable
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.fragments.insights.FragStreakHelper
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.fragments.loginphoneverification.CountryCodeBottomSheetDialog
import com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips
import com.bellezo.app.fragments.reportissue.ActReportIssue
import unnamed.ReportIssueFragment
import com.bellezo.app.adapters.AdapterOtoTellAudio
import com.bellezo.app.framework.CancelSubReasonModel
import com.bellezo.app.framework.CheerReflectMessageModel
import com.bellezo.app.framework.CountryCodeNameClass
import com.bellezo.app.framework.DefaultMessagesData
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.PersonaModel
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.RoadTypeModel
import com.bellezo.app.framework.SkillPracticeModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.WeatherTypeModel
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.reportedspeedlimitdata.EditedTripData
import com.bellezo.app.framework.sosresponse.SosAlarmConnectedModel
import com.bellezo.app.helper.Constant
import com.bellezo.app.proxy.TripSosEventManager
import com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.util.Objects
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import androidx.core.content.res.ResourcesCompat
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Export-trips button of the insights screen (FragInsightsMe's txtExportTrips). Moved out of
 * ActionClickListener6 kind 24.
 */
class ExportTripsClickListener(@JvmField val actionId: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : View.OnClickListener {

    /**
     * Click callbacks run on the main thread. Both casts come first, so a listener built with
     * other owner or payload types throws ClassCastException before any event is tracked.
     */
    override fun onClick(v: View) {
        val insightsActivity = owner as FragInsightsMe
        val layoutBinding = payload as ScreenBinding
        // The analytics instance is created lazily under the class lock, so concurrent
        // clicks share one instance.
        val analytics = synchronized(CleverTapTracker::class.java) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = CleverTapTracker()
            }
            CleverTapTracker.instance
        }
        // The event carries an empty property map, so only its module and event name identify it.
        if (analytics != null) {
            analytics.trackEvent(
                CleverTapConstant.CleverTapModule.INSIGHTS, HashMap<String?, Any?>(),
                CleverTapConstant.InsightModule.InsightEvents.EXPORT_TRIPS_DATA_BUTTON_TAPPED
            )
        }
        // Users other than SD and SR export through a runnable posted to the main thread.
        // SD and SR users build a report on a separate thread.
        if (insightsActivity.userType != (FilterModel.UserType.SD.id) && insightsActivity.userType != (FilterModel.UserType.SR.id)) {
            // A new Handler on the main looper queues the runnable, so the export starts after
            // this click callback returns, not inside it.
            Handler(Looper.getMainLooper()).post(ExportTripDataRunnable(insightsActivity))
        } else {
            // teenDriverModel is dereferenced without a null check, so this path needs a selected
            // driver whose name and userId go into the filter.
            val driver = insightsActivity.teenDriverModel
            // A new FilterModel is made for each click, so two exports never share a filter
            // object.
            val newData = FilterModel()
            // The fragment's numeric user type is turned back into its enum, and on this branch it
            // can only be SD or SR.
            newData.userType = FilterModel.UserType.getEnumById(insightsActivity.userType)
            newData.selectedStudentDriverName = driver.name
            newData.selectedStudentDriverId = driver.userId
            newData.allLocalNameArrayList = (insightsActivity.itemList)
            // The duration views carry Long values in their tags. A missing tag leaves the
            // FilterModel default.
            if (layoutBinding.txtTotalHours.tag != null) {
                // The tag must be a Long, and an Int or String tag throws ClassCastException. For
                // example, a tag of 5400L sets totalDuration to 5400.
                newData.totalDuration = (layoutBinding.txtTotalHours.tag as Long)
            }
            if (layoutBinding.txtNightHours.tag != null) {
                newData.totalNightDuration = (layoutBinding.txtNightHours.tag as Long)
            }
            // The shared view model is created once with empty report lists before it is
            // used.
            val reportViewModel = synchronized(ReportViewModel::class.java) {
                // Later clicks find the instance already set and do not reset pdfSepResponses or
                // reportEntries, so they reuse the view model as it stands.
                if (ReportViewModel.instance == null) {
                    val created = ReportViewModel()
                    created.pdfSepResponses = ArrayList()
                    created.reportEntries = ArrayList()
                    ReportViewModel.instance = created
                }
                ReportViewModel.instance
            }
            // This throws NullPointerException if no view model instance is available.
            val viewModel = Objects.requireNonNull(reportViewModel)
            // requireActivity throws IllegalStateException when the fragment is detached, so a
            // detached fragment stops here, before beginExport runs.
            val activity = insightsActivity.requireActivity()
            val exportListener = ByteValueBuilderA(insightsActivity, 4)
            // beginExport runs before the worker thread starts.
            insightsActivity.beginExport()
            // Thread.start happens-before the worker's actions, so the filled FilterModel and what
            // beginExport wrote are visible to the worker without more locking. The thread is
            // neither kept nor joined.
            Thread(
                MultiTaskRunnable2(
                    viewModel,
                    newData,
                    activity,
                    exportListener,
                    6
                )
            ).start()
        }
    }
}

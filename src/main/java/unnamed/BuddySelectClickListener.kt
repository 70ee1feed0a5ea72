/*
 * On a tap in the buddy strip, records the tapped buddy as the adapter's selection, redraws every
 * row, then passes the choice to the screen behind the adapter's listener. The listener's kind
 * picks the path: kind 0 stores the id on InsightsMainFragment as pendingTripId and schedules its
 * refresh, while any other kind sets the dashboard's selectedBuddyId and refreshes its buddies. A
 * repeat tap on the buddy already selected stops before any of this.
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
 * Selects a buddy in the buddy strip; DriveBuddyListAdapter sets it on each row. Moved out of
 * ActionClickListener6 kind 9.
 */
class BuddySelectClickListener(@JvmField val actionId: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both casts are unchecked, so a row wired with another owner or payload type throws
        // ClassCastException on its first tap.
        val buddyAdapter = owner as DriveBuddyListAdapter
        // For example, with selectedBuddyId "ab12", a tap on a buddy whose id is "AB12" does
        // nothing; two null ids also count as equal here.
        val buddyData = payload as GetBuddyData

        // Ids are compared ignoring case, and tapping the buddy that is already selected
        // does nothing.
        if (!buddyData.userBuddyId.equals(buddyAdapter.selectedBuddyId, ignoreCase = true)) {
            // The adapter holds the selection itself, and it is updated before the redraw and
            // before either screen is told.
            buddyAdapter.selectedBuddyId = (buddyData.userBuddyId)
            // notifyDataSetChanged rebinds every row, not only the two whose selection changed.
            buddyAdapter.notifyDataSetChanged()
            // Dispatcher kind 0 targets the insights fragment. Every other kind targets
            // the dashboard.
            when (buddyAdapter.listener.kind) {
                0 -> {
                    // For kind 0 the target must be InsightsMainFragment; any other type throws
                    // here.
                    val fragment =
                        buddyAdapter.listener.target as InsightsMainFragment
                    if (buddyData != null) {
                        val userBuddyId = buddyData.userBuddyId
                        // A null buddy id leaves the fragment's previous selectedTripId in
                        // place, but the refresh still runs.
                        if (userBuddyId != null) {
                            // pendingTripId is given the buddy's id, not a trip id.
                            fragment.pendingTripId = userBuddyId
                        }
                    }
                    // If the fragment has no binding at this point, the ?. chain skips this step
                    // and the refresh still runs.
                    fragment.binding?.subtitleText?.isSelected = false
                    fragment.scheduleRefresh()
                }

                else -> {
                    // Every non-zero kind lands here, so a target other than DashboardFragment
                    // throws ClassCastException.
                    val dashboard = (buddyAdapter.listener.target as DashboardFragment)
                    // Unlike kind 0, a null buddy id is passed through as it is.
                    dashboard.selectedBuddyId = (buddyData.userBuddyId)
                    dashboard.refreshBuddies()
                }
            }
        }
    }
}

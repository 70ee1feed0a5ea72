/*
 * Flips one buddy row's selection when it is tapped in the check-in list. The owner is the list's
 * adapter and the payload is the row's GetBuddyData. The adapter's listener leads to the check-in
 * activity, whose selectedUsers list and binding the click updates. The row's isSelected flag and
 * the list entry change together on each tap. The extra view's visibility is then worked out again
 * from the list, so the rows and the view stay in step.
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
 * Toggles a buddy in the check-in selection (the check-in list's rows; the send button, the binding's
 * extra, shows while someone is picked). Moved out of ActionClickListener6 kind 5.
 */
class CheckInUserToggleClickListener(@JvmField val actionId: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // The casts assume that owner is a MultiTypeAdapter and payload a GetBuddyData; any other
        // object throws ClassCastException on click. When the adapter has no listener, the click
        // does nothing, and the flag is not flipped either.
        val adapter = owner as MultiTypeAdapter
        val listener = adapter.listener as ItemCallback?
        if (listener != null) {
            val model = payload as GetBuddyData
            // The flag is flipped before the adapter is refreshed, so the tapped row redraws in
            // its new state. notifyDataSetChanged rebinds every row, not just this one.
            model.isSelected = !model.isSelected
            adapter.notifyDataSetChanged()
            val checkInActivity = listener.activity
            // The add and remove below act on the list the activity returns. Example: tapping a
            // buddy twice adds its id and then removes it, which leaves the list and the extra
            // view as they were before.
            val uncheckedUsers = checkInActivity.selectedUsers
            // The list holds the ids toggled here. An id is added on the first tap and
            // removed on the next.
            if (!uncheckedUsers.contains(model.userBuddyId)) uncheckedUsers.add(model.userBuddyId)
            else uncheckedUsers.remove(model.userBuddyId)
            // The badge is visible exactly while the id list is non-empty.
            (checkInActivity.binding.extra as View).visibility =
                if (uncheckedUsers.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}

/*
 * Hands one chat message to Analytics.start when its row is tapped. The owner must be an
 * AdapterClickState: its state decides whether clicks count, and its items list supplies the
 * message at the tapped position. The payload must be a ClickTarget. It goes with the state, the
 * position and the fixed values 3 and false into a new ConversationPlaybackHolder, so each tap
 * builds a fresh holder.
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
 * Plays a message of a chat list. Nothing in the app constructs this kind. Moved out of
 * ActionClickListener6 kind 19.
 */
class OtoMessagePlayClickListener(@JvmField val actionId: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Owner is cast on every click, so a wrong owner type throws only when a row is tapped.
        val clickState = owner as AdapterClickState
        // Clicks are ignored while the state is locked.
        if (!clickState.state.isLocked && v.tag != null) {
            // The tag must be an Int giving the row index into items; any other tag type throws.
            // For example, tag 0 sends items[0].
            val position = v.tag as Int
            // payload is cast to the non-null ClickTarget, so a null or mismatched payload throws
            // before start is called. The item cast is nullable, so a null entry in items reaches
            // start as null, while an index outside items throws.
            Analytics.start(
                ConversationPlaybackHolder(clickState, payload as ClickTarget, position, 3, false),
                (clickState.items.get(position) as OtoMessageResponse?)
            )
        }
    }
}

/*
 * Positions an already shown popup on the drive score screen. For actionType 2 it reads target as
 * ActMyDriveScore, firstArg as the popup's RecyclerView and secondArg as the PopupWindow. It then
 * derives a horizontal offset from their measured widths and moves the popup relative to the
 * screen's anchor layout.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.google.common.base.Strings
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.eventbus.messages.UserNotInATripCloseScreen
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.helper.Constant.AppsFlyScreenTypes
import com.dortelor.sdk.OnInitCallback
import com.dortelor.sdk.Dortelor
import com.dortelor.sdk.events.controlmessageextras.EventUploadResult
import java.io.Serializable
import java.util.concurrent.ExecutorService

/** Places the drive-score popup under its anchor (kind 2, posted by TripActionClickListener kind 4 once the Drive type row opens the popup). */
class DriveScorePopupTask(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        // Only kind 2 is handled; any other actionType leaves the popup untouched.
        when (actionType) {
            2 -> {
                val driveScore = target as ActMyDriveScore
                // Before layout both widths read as 0, so x becomes minus 10dp in pixels.
                val width = driveScore.popupAnchorLayout.getWidth()
                // Only the list's width is used, so it is held as a plain View.
                val list: View = firstArg as RecyclerView
                // Aligns the popup's right edge 10dp inside the anchor; with anchor 400px, list
                // 200px and 10dp = 30px, x = 170.
                val x = width - list.getWidth() - AppUtils.dpToPx(10.0f, driveScore).toInt()
                driveScore.popupAnchorLayout.getWidth()
                list.getWidth()
                // The popup is placed x pixels across and 1 pixel down from this anchor. A wrong
                // type in firstArg or secondArg makes its cast throw.
                val anchor = driveScore.popupAnchorLayout
                (secondArg as PopupWindow).update(anchor, x, 1, -2, -2)
            }
        }
    }
}

/*
 * Runs a deferred selection update. For actionType 20 it marks the key from firstArg as selected
 * on the SelectionState held by the SelectionTask target. If the SelectableItem has content, it
 * caches that content under the item's position in the controller's registry. It then calls the
 * controller's refresh(). Any other actionType makes run() do nothing.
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

/** Stores a selected item and refreshes its controller (kind 20 of MultiActionRunnable, which nothing of the app builds). */
class SelectionRefreshTask(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            20 -> {
                // Each cast throws if target, firstArg, secondArg or the held state has a
                // different type, and a null firstArg or secondArg also throws because the casts
                // are to non-null types.
                val stateHolder = (target as SelectionTask).stateHolder
                val key = firstArg as String
                val state = stateHolder.state as SelectionState
                // The selected key is recorded on the state before the controller is touched, so
                // it is already in place when refresh() runs below.
                state.selectedKey = key
                val item = secondArg as SelectableItem
                val content = item.getContent()
                val controller = state.controller
                // The cache is updated and a refresh forced only when content exists; refresh()
                // runs either way.
                if (content != null) {
                    controller.registry.cache.itemsByIndex.put(item.getPosition(), content)
                    controller.needsRefresh = true
                }
                controller.refresh()
            }
        }
    }
}

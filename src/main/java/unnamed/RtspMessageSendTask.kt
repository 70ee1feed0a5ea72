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

/**
 * ExoPlayer's RTSP message sender step (writes one message's bytes to the socket stream; a failure
 * is reported only while the channel is open), moved verbatim out of MultiActionRunnable (its
 * kind 21); ExoPlayer's own copy runs inside its jar.
 */
class RtspMessageSendTask(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            21 -> {
                val writer = target as StreamWriter
                val bytes = firstArg as ByteArray
                try {
                    writer.outputStream.write(bytes)
                } catch (e: Exception) {
                    // A write error goes to the session's listener with the message list
                    // (secondArg), only while the session is open.
                    if (!writer.session.closed) {
                        writer.session.logger.onSendingFailed(secondArg as List<String>, e)
                    }
                }
            }
        }
    }
}

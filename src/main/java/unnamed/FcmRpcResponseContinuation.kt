/*
 * Turns an RPC task's outcome into the value for the next step of a Tasks chain. As a Continuation
 * it runs whether the previous task succeeded or failed. A success hands back that task's result
 * as it is, and a failure throws. An exception thrown from then makes the task returned by
 * continueWith fail with that exception. Callers therefore see one fixed message,
 * "SERVICE_NOT_AVAILABLE", for every kind of failure, and the underlying error stays reachable as
 * the cause.
 */
package unnamed

import androidx.datastore.preferences.protobuf.Internal
import android.content.Intent
import com.google.gson.Gson
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.dortelor.core.model.datasync.GeofenceEventType
import com.dortelor.core.model.datasync.VehicleCrashEventSeverity
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.AlertEvents
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.LocationReminderCrud
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.ReminderSchedule
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.ReminderWhile
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.PermissionModule.PermissionEvents
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType
import unnamed.CleverTapTracker as CleverTapHelper

/**
 * Firebase Messaging's RPC response continuation (a failed task becomes SERVICE_NOT_AVAILABLE),\nmoved verbatim out of AppEventHelper; Firebase Messaging's own copy runs inside its jar.
 */
class FcmRpcResponseContinuation(val kind: Int) : Continuation<Any?, Any?> {

    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        // A failed task is turned into an IOException that keeps the task's exception as its
        // cause.
        if (task.isSuccessful()) return task.result
        if (Log.isLoggable(
                "Rpc",
                Log.DEBUG
            )
        ) "Error making request: " + task.exception.toString()
        // Any task that did not succeed reaches this line, including a cancelled one. A cancelled
        // task has no exception, so in that case the cause of this IOException is null.
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }
}

/*
 * Chooses a keyboard controller for a view by platform level. The view constructor fixes kind at
 * 25 and builds either the API 30 or the older implementation, passing each one kind 26. The
 * created controller is not stored in this holder, so the holder keeps only kind.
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
 * androidx core WindowInsetsControllerCompat keyboard controller setup (library internal), kind 25. Moved out of AppEventHelper.
 */
class KeyboardControllerHolder(@JvmField val kind: Int) {
    /**
     * Delegating with 25 means every instance made from a view carries kind 25, while the primary
     * constructor accepts any kind.
     */
    constructor(view: View) : this(25) {
        // API 30 and above uses the newer keyboard controller.
        if (Build.VERSION.SDK_INT >= 30) {
            // The view is also assigned to the controller's view property after construction; the
            // older implementation receives only its constructor arguments.
            KeyboardControllerImpl30(view, 26).view = view
        } else {
            // The controller is created only for what its constructor does, and the result is
            // discarded.
            KeyboardControllerImpl20(view, 26)
        }
    }
}

/*
 * Component factory for Firebase's components API. Each create call fetches an Executor from the
 * given container, under a key built from p70 and Executor, and returns a new wl1 holding it. The
 * kind passed to the constructor is stored, but create never reads it, so every instance builds
 * the same object whatever its kind.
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
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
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
 * Firebase component factory built from the background executor (library internal; the library's own copy runs inside its jar). Moved out of AppEventHelper.
 */
class FirebaseExecutorComponentFactory(@JvmField val kind: Int) : ComponentFactory<Any> {
    /**
     * The container is whichever one the caller passes in, and nothing is cached here, so two
     * calls produce two separate wl1 objects around whatever executor the container returns each
     * time.
     */
    override fun create(ts: ComponentContainer): Any {
        // The looked-up value must be an Executor; any other type makes this cast throw
        // ClassCastException, and create fails without building anything.
        val executor = ts.h(d04(p70::class.java, Executor::class.java)) as Executor
        return wl1(executor)
    }
}

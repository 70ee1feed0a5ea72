/*
 * A Runnable that casts target to HostFragment and asks that fragment's controller to refresh its
 * state when run.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.location.LocationManager
import android.os.Handler
import android.os.Messenger
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.picker.DatePicker
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.otomesssage.AudioMessageBottomSheet
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.concurrent.ScheduledExecutorService
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.proxy.BleProxy.TripType

/**
 * Refreshes a host fragment's controller state. Nothing in the app constructs this kind. Moved out
 * of CancelableTask kind 7.
 */
class HostControllerRefreshTask(@JvmField val target: Any, @JvmField val id: Int) : Runnable {

    /**
     * run checks nothing first. target must be a HostFragment and its controller field must
     * already be set. Otherwise a ClassCastException or NullPointerException is thrown on
     * whichever thread runs the task, and refreshState is never reached.
     */
    override fun run() {
        (target as HostFragment).controller.refreshState()
    }
}

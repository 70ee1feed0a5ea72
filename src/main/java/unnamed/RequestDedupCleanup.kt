/*
 * A completion step that drops a request's key from the source's pending-request map once that
 * request's task has finished, whatever the outcome. It then passes the same task on, so later
 * steps see the original result or failure.
 */
package unnamed

import org.apache.commons.lang3.math.NumberUtils
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.ReportIssueEvent
import com.bellezo.app.framework.DriveScoreStatus
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.reportedspeedlimitdata.GetReportedIssue
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper.TripDriveScoreEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Removes a finished request from the pending-request map (library internal), moved out of ActionCallable.
 */
class RequestDedupCleanup(val kind: Int, val target: Any?, val payload: Any?) : Continuation<Any?, Any?> {

    /**
     * Returning the task itself rather than task.result means the outcome is never read here.
     * Reading the result of a failed task would throw, so a failed or cancelled request still has
     * its key removed.
     */
    override fun then(task: Task<Any?>): Any? {
        // The casts assume target is a MetadataSource and payload the String key; any other type
        // throws ClassCastException before anything is removed.
        val source = this.target as MetadataSource
        val key = this.payload as String
        // Lock on the source so removing the pending entry cannot interleave with other users of
        // the same map; the task itself is returned untouched.
        synchronized(source) {
            (source.pendingRequests as PendingRequestMap).remove(key)
            return task
        }
    }

}

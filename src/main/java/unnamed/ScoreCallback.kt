package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.GoogleMap
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.framework.ReportIssueModel
import io.reactivex.functions.Action

/**
 * Callbacks of the buddy drive score screen; kind picks the body: 0 the map type changed or the
 * camera settled, 1 and 2 the send-message prompt's Yes and No, 8 and 10 the first speeding and
 * phone use alert notices, 9 the background step before the replay starts, 11 the report issue
 * screen's result.
 */
class ScoreCallback(val activity: ActBuddyDriveScore, val kind: Int) : GoogleMap.OnCameraIdleListener,
    ActivityResultCallback<ActivityResult>, DialogButtonCallback, ActivityResultListener, Action {

    override fun onCameraIdle() {
        activity.syncMapType()
    }

    override fun onDialogButton(dialog: MaterialDialog, which: DialogAction) {
        when (kind) {
            1 -> {
                val intent = Intent(activity, ActNewOtoTell::class.java)
                intent.putExtra("data", activity.buddyData)
                intent.putExtra("type", activity.pushType)
                activity.startActivity(intent)
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
                activity.showFirstAlertDialog()
            }
            else -> dialog.dismiss()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK || result.data == null) {
            return
        }
        val model = result.data!!.getSerializableExtra("data") as ReportIssueModel? ?: return
        activity.pastTrip!!.issueDescription = model.description
        CompletableFromTask(ReportTripIssueTask(activity, model.title ?: ""), 1).runOn(BackgroundSchedulers.background).start()
    }

    override fun run() {
        // The replay is started from the main thread.
        Handler(Looper.getMainLooper()).post(ScoreRunnable(activity, 3))
    }
}

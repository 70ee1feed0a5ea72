/*
 * Runnable that casts target to TaskRunner and hands it to TaskRunner.process. taskId does not
 * affect what run() does, so every instance takes the same path.
 */
package unnamed

import android.graphics.Rect
import android.os.Trace
import android.view.View
import android.widget.EditText
import androidx.work.CoroutineWorker
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.material.carousel.CarouselLayoutManager
import com.journeyapps.barcodescanner.BarcodeView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshBuddyDetailFromPullModel
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.service.BackUpService
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.HashMap
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents
import unnamed.CleverTapTracker as AnalyticsProvider

/**
 * A task runner's processing step. Nothing in the app constructs this kind. Moved out of
 * BackUpTask kind 11.
 */
class TaskRunnerProcessTask(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        // If target is not a TaskRunner, the cast throws ClassCastException from run() and process
        // is never called.
        TaskRunner.process(target as TaskRunner)
        return
    }
}

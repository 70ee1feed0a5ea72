/*
 * Starts the work that a ConstraintTrackingWorker wraps. It reads the delegate's class name from
 * the worker's input, creates that worker and looks up its work spec. Only when the spec's
 * constraints already hold does it call the delegate's startWork and pass the result on through a
 * ListenerTask. Every path that does not start the delegate settles the outer future with a
 * FailureResult or a RetryResult, and nothing happens if that future is already cancelled. A
 * BackUpTask of kind 13 holding the constraint job is added as a listener on the outer future.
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
 * WorkManager constraint tracking worker start (library internal; the library's own copy runs inside its jar). Moved out of BackUpTask kind 12.
 */
class ConstraintTrackingWorkTask(val target: Any, val taskId: Int) : Runnable {

    // Creates the wrapped worker and starts it once its constraints are met.
    private fun runConstraintTrackingWork() {
        val worker = target as ConstraintTrackingWorker
        if (!worker.future.isCancelled) {
            val argument = worker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
            // The argument counts only if it is a String; any other value, or none, is treated as
            // a missing class name.
            val className: String? = if (argument is String) {
                argument
            } else {
                null
            }
            WorkLogger.get()
            // A missing or empty class name skips all creation and ends in the FailureResult after
            // this block.
            if (className != null && className.length != 0) {
                worker.delegate = WorkerCreator.createWorker(worker.applicationContext, className, worker.e)
                // A null from createWorker means no delegate could be made, so the work fails at
                // once.
                if (worker.delegate == null) {
                    worker.future.set(FailureResult())
                    return
                }
                val workManagerImpl = WorkManagerImpl.getInstance(worker.applicationContext)
                val workSpec = workManagerImpl.f.u().j(worker.id.toString())
                // With no work spec for this worker's id there is nothing to check constraints
                // against, so the work fails.
                if (workSpec == null) {
                    worker.future.set(FailureResult())
                    return
                }
                val constraintsTracker = androidx.work.impl.constraints.a(workManagerImpl.trackers)
                val dispatcher = workManagerImpl.workTaskExecutor.taskCoroutineDispatcher
                val job = androidx.work.impl.constraints.b.a(constraintsTracker, workSpec, dispatcher, worker)
                worker.future.addListener(BackUpTask(job, 13), CallerExecutor(6))
                // Constraints are checked only once here; if they do not hold yet, control falls
                // through to the RetryResult below instead of waiting.
                if (constraintsTracker.a(workSpec)) {
                    try {
                        val innerFuture = worker.delegate!!.startWork()
                        // ListenerTask kind 15 gets the worker and the delegate's future and runs
                        // when that future completes.
                        innerFuture.addListener(ListenerTask(15, worker, innerFuture), worker.b.c)
                        return
                    } catch (e: Throwable) {
                        // A throwing startWork never escapes run(): the outer future is set to
                        // RetryResult or FailureResult, chosen inside a synchronized block.
                        synchronized(worker.f) {
                            if (worker.i) {
                                worker.future.set(RetryResult())
                            } else {
                                worker.future.set(FailureResult())
                            }
                            return
                        }
                    }
                }
                worker.future.set(RetryResult())
                return
            }
            worker.future.set(FailureResult())
            return
        }
    }


    override fun run() {
        runConstraintTrackingWork()
        return
    }
}

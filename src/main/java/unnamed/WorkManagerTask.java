/*
 * A single Runnable whose taskType picks one of three steps. Type 11 runs the Runnable in owner
 * and then, even if it throws, calls scheduleNext on the SerialExecutor in argument under that
 * executor's lock. Type 17 finds the worker for the work spec id in argument. If the worker's spec
 * has constraints, the spec and a constraint job are stored under its generational id in the
 * ForegroundTracker held by owner. Any other type reads ForegroundDetails through get() on
 * argument and runs a SetForegroundTask on the updater's executor; any throwable goes to j on
 * owner's future.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.material.behavior.SwipeDismissBehavior;

import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.Transport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;

import okio.ByteString;

import velretor.com.blellibrary.ble.model.TTSModel;
import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * WorkManager internals (serial executor step, foreground start, foreground info; the library's own copy runs inside androidx.work); moved out of SpeechSession, kinds 11, 17 and default.
 */
public final class WorkManagerTask implements Runnable {
    public final Object owner;
    public final Object argument;
    public final int taskType;

    /**
     * Takes argument before owner; condition is not stored.
     */
    public WorkManagerTask(Object argument, Object owner, boolean condition, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    public WorkManagerTask(int taskType, Object owner, Object argument) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 11:
                try {
                    ((Runnable) owner).run();
                } finally {
                    // Runs in finally so the next queued task is still scheduled when the current
                    // one throws.
                    synchronized (((SerialExecutor) argument).lock) {
                        ((SerialExecutor) argument).scheduleNext();
                    }
                }
                return;
            case 17: {
                WorkSpecRecord workSpec = null;
                WorkProcessor processor = ((ForegroundTracker) owner).workManager.processor;
                String workSpecId = (String) argument;
                // The spec is read under the processor's lock, and the tracker's lock is taken
                // only after that lock is released.
                synchronized (processor.lock) {
                    SessionFetchTask worker = processor.getWorker(workSpecId);
                    if (worker != null) {
                        workSpec = worker.workSpec;
                    }
                }
                // A missing worker or a spec with no constraints records nothing.
                if (workSpec != null && workSpec.hasConstraints()) {
                    synchronized (((ForegroundTracker) owner).lock) {
                        ((ForegroundTracker) owner).workSpecs.put(CursorUtil.generationalId(workSpec), workSpec);
                        ForegroundTracker tracker = (ForegroundTracker) owner;
                        ConstraintJob job = androidx.work.impl.constraints.b.a(tracker.constraintsTracker, workSpec,
                                tracker.taskExecutor.dispatcher, tracker);
                        ((ForegroundTracker) owner).trackedJobs.put(CursorUtil.generationalId(workSpec), job);
                    }
                }
                return;
            }
            default:
                // The whole step is skipped when owner's future already holds a
                // FutureCancellation.
                if (!(((ForegroundRunnable) owner).future.a_2 instanceof FutureCancellation)) {
                    try {
                        ForegroundDetails details = (ForegroundDetails) ((androidx.work.impl.utils.futures.b) argument).get();
                        // A worker marked important must supply details. A null goes to the catch
                        // below as an IllegalStateException and is passed to j.
                        if (details == null) {
                            throw new IllegalStateException("Worker was marked important ("
                                    + ((ForegroundRunnable) owner).workSpec.workerClassName
                                    + ") but did not provide ForegroundInfo");
                        }
                        WorkLogger.get();
                        ForegroundRunnable runnable = (ForegroundRunnable) owner;
                        androidx.work.impl.utils.futures.b future = runnable.future;
                        ForegroundUpdater updater = runnable.foregroundUpdater;
                        Context context = runnable.context;
                        UUID id = runnable.worker.parameters.id;
                        androidx.work.impl.utils.futures.b result = new androidx.work.impl.utils.futures.b();
                        // The worker's UUID, the details and the context go to the updater's task
                        // executor. The fresh result object goes to k on owner's future.
                        SetForegroundTask setForeground = new SetForegroundTask(updater, result, id, details, context, 2);
                        updater.taskExecutor.execute(setForeground);
                        future.k(result);
                    } catch (Throwable th) {
                        ((ForegroundRunnable) owner).future.j(th);
                    }
                }
                return;
        }
    }
}

/*
 * Blocks the calling thread until a Play services Task finishes or a time limit passes, even on
 * the main thread. The task's continuation runs on a private single-thread executor, so the main
 * looper is not needed for the wait to end. A shutdown hook built around that executor is
 * registered when the class loads.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {
    public static final ExecutorService executor;

    static {
        AtomicLong atomicLong = new AtomicLong(1);
        // One worker and an unbounded queue, so tasks are only rejected after shutdown; the
        // discard policy then drops them without an exception.
        executor = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(atomicLong), new ThreadPoolExecutor.DiscardPolicy()));
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownHook(executor), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
    }

    public static void awaitEvenIfOnMainThread(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The continuation goes to the private executor, not the main looper, so waiting below on
        // the main thread cannot stop it from running.
        task.continueWith(executor, new CallbackDispatcher4(countDownLatch, 13));
        // The main thread waits 3000 ms and other threads 4000 ms; await's result is ignored
        // because the task's own state decides the outcome below.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(3000L, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(4000L, TimeUnit.MILLISECONDS);
        }
        if (task.isSuccessful()) {
            task.getResult();
            return;
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        // Complete but neither successful nor canceled means it failed; its exception becomes the
        // cause.
        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }
        // Reached only when the wait ran out before the task completed.
        throw new TimeoutException();
    }
}

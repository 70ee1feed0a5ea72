/*
 * Runs an eviction loop over a DelayedTaskQueue. Each pass, under the queue's lock, counts the
 * entries in use and idle and finds the longest-idle one. It then removes that entry, or works out
 * how long to wait before it would expire, or stops the loop. A removed entry's resource is closed
 * outside the lock and the next pass starts at once. Only type 27 does anything, and the loop
 * clears cleanupRunning itself when no entries remain.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView.SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.google.android.material.textfield.TextInputLayout;

import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.Transport.ReadyState;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A connection pool's idle-eviction loop (the library's own copy runs inside okhttp); moved out of DispatchRunnable2, kind 27.
 */
public final class ConnectionPoolCleanupTask implements Runnable {
    public final int type;
    public final Object target;

    public ConnectionPoolCleanupTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 27:
                while (true) {
                    DelayedTaskQueue delayedTaskQueue = (DelayedTaskQueue) this.target;
                    long now = System.nanoTime();
                    long waitNanos;
                    DelayedTask oldestIdle = null;
                    boolean evicted = false;
                    synchronized (delayedTaskQueue) {
                        long longestIdle = Long.MIN_VALUE;
                        int idleCount = 0;
                        int inUseCount = 0;
                        // useCount is given the current time. A positive count marks the entry in
                        // use; otherwise the entry's idle time is now minus idleSince.
                        for (DelayedTask delayedTask : (ArrayDeque<DelayedTask>) delayedTaskQueue.entries) {
                            if (delayedTaskQueue.useCount(delayedTask, now) > 0) {
                                inUseCount++;
                            } else {
                                idleCount++;
                                long idleDuration = now - delayedTask.idleSince;
                                if (idleDuration > longestIdle) {
                                    oldestIdle = delayedTask;
                                    longestIdle = idleDuration;
                                }
                            }
                        }
                        waitNanos = delayedTaskQueue.keepAliveNanos;
                        // Evicts when the oldest idle entry has reached keepAliveNanos or the idle
                        // entries outnumber maxIdleCount. Otherwise the wait shrinks to the
                        // remaining lifetime: a 300 s keep-alive with 120 s idle gives a 180 s
                        // wait.
                        if (longestIdle >= waitNanos || idleCount > delayedTaskQueue.maxIdleCount) {
                            delayedTaskQueue.entries.remove(oldestIdle);
                            evicted = true;
                        } else if (idleCount > 0) {
                            waitNanos -= longestIdle;
                        } else if (inUseCount <= 0) {
                            // nothing left to watch: stop the loop
                            delayedTaskQueue.cleanupRunning = false;
                            // -1 marks the end of the loop. This happens only when the queue holds
                            // no entries at all; with entries in use but none idle, the wait stays
                            // a full keepAliveNanos.
                            waitNanos = -1;
                        }
                    }
                    if (evicted) {
                        // Closing happens after the lock is released, so a slow close does not
                        // hold up other users of the queue.
                        TaskRecycler.close(oldestIdle.resource);
                        waitNanos = 0;
                    }
                    if (waitNanos == -1) {
                        break;
                    }
                    if (waitNanos > 0) {
                        // Object.wait takes milliseconds plus a nanosecond remainder, so 1,500,000
                        // ns becomes 1 ms and 500,000 ns.
                        long millis = waitNanos / 1000000;
                        long nanos = waitNanos - (millis * 1000000);
                        DelayedTaskQueue delayedTaskQueue2 = (DelayedTaskQueue) this.target;
                        // Calling wait needs the queue's monitor, which wait releases while
                        // waiting. A notify on the queue, or an interrupt, ends the wait early and
                        // the loop checks the queue again.
                        synchronized (delayedTaskQueue2) {
                            try {
                                ((DelayedTaskQueue) this.target).wait(millis, (int) nanos);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
                break;
        }
    }
}

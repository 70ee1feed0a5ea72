/*
 * Keeps waiting calls in queue and running ones in inFlight, promotes waiting calls into inFlight
 * while the limits allow, and submits them to a thread pool only after the lock is released.
 * finished removes one call from inFlight and promotes again, so each ended call can start queued
 * ones. cancelAll walks queue, inFlight and readyQueue under the instance lock.
 */
package unnamed;

import android.content.Context;
import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * OkHttp Dispatcher's call queues and promotion (the library's own copy runs inside okhttp); moved out of RequestDispatcher, kind 12.
 */
public final class OkHttpCallDispatcher {
    public final int kind;
    public Object inFlight;
    public Object pending;
    public Object queue;
    public Object readyQueue;

    public OkHttpCallDispatcher(je6 buttonSerializer) {
        this.kind = 12;
        this.queue = new ArrayDeque();
        this.inFlight = new ArrayDeque();
        this.readyQueue = new ArrayDeque();
        // Whatever is passed here is later cast to ThreadPoolExecutor, so a non-null argument must
        // be one; with null, promoteCalls builds its own pool on first use.
        this.pending = buttonSerializer;
    }

    /**
     * Calls a() on each queued and in-flight call's d and on each readyQueue entry; nothing is
     * removed from the deques.
     */
    public synchronized void cancelAll() {
        Iterator iterator = ((ArrayDeque)this.queue).iterator();
        while (iterator.hasNext()) {
            ((n)iterator.next()).d.a();
        }
        iterator = ((ArrayDeque)this.inFlight).iterator();
        while (iterator.hasNext()) {
            ((n)iterator.next()).d.a();
        }
        iterator = ((ArrayDeque)this.readyQueue).iterator();
        while (iterator.hasNext()) {
            ((u)iterator.next()).a();
        }
    }

    public void finished(n call) {
        ArrayDeque me = (ArrayDeque)this.inFlight;
        synchronized (this) {
            // A call not in inFlight, e.g. one finished twice, throws AssertionError and nothing
            // is promoted.
            if (!me.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        this.promoteCalls();
    }

    public void promoteCalls() {
        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            Iterator iterator = ((ArrayDeque)this.queue).iterator();
            while (true) {
                if (iterator.hasNext()) {
                    n call = (n)iterator.next();
                    // At most 64 calls run at once: at 64 the loop breaks and the remaining calls
                    // stay queued.
                    if (((ArrayDeque)this.inFlight).size() < 64) {
                        int sameHost = 0;
                        for (Object running : (ArrayDeque)this.inFlight) {
                            if (((n)running).d.e.a.d.equals(call.d.e.a.d)) {
                                sameHost++;
                            }
                        }
                        // A call whose d.e.a.d equals that of 5 or more in-flight calls is skipped
                        // and stays queued while later calls may pass it; e.g. with 5 such calls
                        // running, a sixth waits until finished removes one.
                        if (sameHost >= 5) {
                            continue;
                        }
                        // Added to inFlight inside the loop, so later iterations count it against
                        // both limits.
                        iterator.remove();
                        arrayList.add(call);
                        ((ArrayDeque)this.inFlight).add(call);
                        continue;
                    }
                }
                synchronized (this) {
                    ((ArrayDeque)this.inFlight).size();
                    ((ArrayDeque)this.readyQueue).size();
                }
                break;
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            n call = (n)arrayList.get(i);
            Executor executor;
            synchronized (this) {
                if (((ThreadPoolExecutor)this.pending) == null) {
                    byte[] emptyBytes = b26.a;
                    // No core threads, an unbounded maximum, a 60-second idle timeout and a
                    // SynchronousQueue: each execute hands the call to an idle thread or starts a
                    // new one.
                    this.pending = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new gr0("OkHttp Dispatcher", false));
                }
                executor = (ThreadPoolExecutor)this.pending;
            }
            u adapter = call.d;
            boolean submitted = false;
            try {
                executor.execute(call);
                submitted = true;
            }
            catch (RejectedExecutionException rejected) {
                InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                interruptedIOException.initCause(rejected);
                call.c.d(adapter, interruptedIOException);
            }
            finally {
                // submitted stays false for a rejection and for any other exception from execute,
                // so both reach adapter.a.a.e.
                if (!submitted) {
                    adapter.a.a.e(call);
                }
            }
        }
    }
}

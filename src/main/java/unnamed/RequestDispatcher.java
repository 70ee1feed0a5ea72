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

// The meaning of the four object fields depends on kind.
public final class RequestDispatcher implements ViewBinding {
    /**
     * Shared instance created lazily by getInstance under the class lock.
     */
    public static RequestDispatcher instance;
    public final int kind;
    public Object inFlight;
    public Object pending;
    public Object queue;
    public Object readyQueue;

    public RequestDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Keeps the four views of an inflated layout; getRoot returns the LinearLayout held in
     * pending.
     */
    public RequestDispatcher(LinearLayout root, ImageView anchorIcon, View closeButton, View customButton, int kind) {
        this.kind = kind;
        this.pending = root;
        this.inFlight = anchorIcon;
        this.readyQueue = closeButton;
        this.queue = customButton;
    }

    /**
     * Kind 12 holds three empty deques and keeps the serializer in pending.
     */
    public RequestDispatcher(je6 buttonSerializer) {
        this.kind = 12;
        this.queue = new ArrayDeque();
        this.inFlight = new ArrayDeque();
        this.readyQueue = new ArrayDeque();
        this.pending = buttonSerializer;
    }

    /**
     * The plain Object in queue is only a lock; executeAndWait holds it so that waits run one at a
     * time.
     */
    public RequestDispatcher(CallbackHolder3 registry, CallbackHolder3 handler, ErrorLogConsumer mainLooper) {
        this.kind = 6;
        this.queue = new Object();
        this.pending = registry;
        this.inFlight = handler;
        this.readyQueue = mainLooper;
    }

    public RequestDispatcher(LinearLayout root, EditText serviceIcon, RecyclerView dimmerButton, TextView lightButtons, TextView toggleButton) {
        this.kind = 5;
        this.pending = root;
        this.inFlight = serviceIcon;
        this.readyQueue = dimmerButton;
        this.queue = toggleButton;
    }

    /**
     * Kind 9 maps each cache key to the requests waiting on it; a key mapped to null has one
     * request in flight and none waiting.
     */
    public RequestDispatcher(CacheDispatcher cache2, PriorityBlockingQueue network, CallbackHolder3 delivery) {
        this.kind = 9;
        this.pending = new HashMap();
        this.inFlight = delivery;
        this.readyQueue = cache2;
        this.queue = network;
    }

    /**
     * Builds a lookup from the metadata table: inFlight gets two chars per entry, enough for any
     * code point as a surrogate pair, and readyQueue gets each entry indexed by its code points.
     */
    public RequestDispatcher(Typeface typeface, hb3 layout) {
        this.kind = 7;
        this.queue = typeface;
        this.pending = layout;
        this.readyQueue = new jb3(1024);
        // Field slot 6 holds the entry vector; an offset of 0 means the field is absent, so the
        // count is 0.
        int listOffset = layout.a(6);
        int count;
        if (listOffset != 0) {
            int position = listOffset + layout.a;
            int vectorStart = ((ByteBuffer) layout.d).getInt(position) + position;
            count = ((ByteBuffer) layout.d).getInt(vectorStart);
        } else {
            count = 0;
        }
        this.inFlight = new char[count * 2];
        int sizeOffset = layout.a(6);
        int size;
        if (sizeOffset != 0) {
            int position = sizeOffset + layout.a;
            int vectorStart = ((ByteBuffer) layout.d).getInt(position) + position;
            size = ((ByteBuffer) layout.d).getInt(vectorStart);
        } else {
            size = 0;
        }
        // Reads the code point and the code point count of every metadata entry.
        for (int i = 0; i < size; ++i) {
            k85 metadata = new k85(this, i);
            dy4 item = metadata.b();
            int idOffset = item.a(4);
            // A missing id field reads as code point 0.
            int codepoint = idOffset != 0 ? ((ByteBuffer) item.d).getInt(idOffset + item.a) : 0;
            Character.toChars(codepoint, (char[]) this.inFlight, i * 2);
            item = metadata.b();
            int lengthOffset = item.a(16);
            int codepointsLength;
            if (lengthOffset != 0) {
                int position = lengthOffset + item.a;
                int vectorStart = ((ByteBuffer) item.d).getInt(position) + position;
                codepointsLength = ((ByteBuffer) item.d).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            // Every entry must have at least one code point; the range end below is
            // codepointsLength - 1, so a length of 0 would give -1.
            c01.e("invalid metadata codepoint length", codepointsLength > 0);
            item = metadata.b();
            lengthOffset = item.a(16);
            if (lengthOffset != 0) {
                int position = lengthOffset + item.a;
                int vectorStart = ((ByteBuffer) item.d).getInt(position) + position;
                codepointsLength = ((ByteBuffer) item.d).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            int lastIndex = codepointsLength - 1;
            ((jb3) this.readyQueue).a(metadata, 0, lastIndex);
        }
    }

    public RequestDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.queue = new ArrayDeque();
                this.inFlight = new ArrayDeque();
                this.readyQueue = new ArrayDeque();
                return;
            default:
                this.pending = null;
                this.inFlight = null;
                this.readyQueue = null;
                this.queue = new ArrayDeque();
                return;
        }
    }

    /**
     * The singleton is always kind 0.
     */
    public static synchronized RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher(0);
        }
        return instance;
    }

    /**
     * Exactly one of the four members may be set; zero or two or more throws.
     */
    public jy5 buildUnion() {
        int count;
        if ((a26)this.pending != null) {
            count = 1;
        } else {
            count = 0;
        }
        if ((mo5)this.inFlight != null) {
            count++;
        }
        if ((r)this.readyQueue != null) {
            count++;
        }
        if ((ScheduleMessage)this.queue != null) {
            count++;
        }
        if (count != 1) {
            throw new IllegalStateException(f01.i(count, "Invalid union; ", " field(s) were set"));
        }
        return new jy5(this);
    }

    /**
     * Start time, end time and steps are all required; the first missing one is the one reported.
     */
    public wb6 buildTimeRange() {
        if ((Long)this.pending == null) {
            throw new IllegalStateException("Required field 'start_time' is missing");
        }
        if ((Long)this.readyQueue == null) {
            throw new IllegalStateException("Required field 'end_time' is missing");
        }
        if ((Integer)this.queue == null) {
            throw new IllegalStateException("Required field 'steps' is missing");
        }
        return new wb6(this);
    }

    public vr6 buildCircle() {
        if ((Integer)this.inFlight == null) {
            throw new IllegalStateException("Required field 'latitude' is missing");
        }
        if ((Integer)this.readyQueue == null) {
            throw new IllegalStateException("Required field 'longitude' is missing");
        }
        if ((Integer)this.queue == null) {
            throw new IllegalStateException("Required field 'radius' is missing");
        }
        return new vr6(this);
    }

    /**
     * Cancels queued calls, then running calls, then the entries in readyQueue, all under the lock
     * so no call is promoted meanwhile.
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

    /**
     * Removing a call that is not in flight means it was counted twice or never started, so it
     * fails hard instead of skewing the limits.
     */
    public void finished(n call) {
        ArrayDeque me = (ArrayDeque)this.inFlight;
        synchronized (this) {
            if (!me.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        // Called outside the lock, because promoteCalls takes the lock itself and runs calls after
        // releasing it.
        this.promoteCalls();
    }

    /**
     * Moves queued calls into inFlight while fewer than 64 run in total and fewer than 5 run per
     * host, then starts them outside the lock so execute never runs while the dispatcher is
     * locked.
     */
    public void promoteCalls() {
        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            Iterator iterator = ((ArrayDeque)this.queue).iterator();
            while (true) {
                if (iterator.hasNext()) {
                    n call = (n)iterator.next();
                    if (((ArrayDeque)this.inFlight).size() < 64) {
                        int sameHost = 0;
                        for (Object running : (ArrayDeque)this.inFlight) {
                            if (((n)running).d.e.a.d.equals(call.d.e.a.d)) {
                                sameHost++;
                            }
                        }
                        // A call over its host limit stays queued, and later calls for other hosts
                        // may still pass it.
                        if (sameHost >= 5) {
                            continue;
                        }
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
                    // Created on first use: no core threads, no upper bound and a 60 second idle
                    // timeout. The SynchronousQueue hands each call straight to a thread.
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
                // A rejected call is failed with an InterruptedIOException and then marked
                // finished in the finally block, so it never stays counted in inFlight.
                call.c.d(adapter, interruptedIOException);
            }
            finally {
                if (!submitted) {
                    adapter.a.a.e(call);
                }
            }
        }
    }

    @Override
    public View getRoot() {
        switch (this.kind) {
            case 1: {
                return (LinearLayout)this.pending;
            }
            case 3: {
                return (LinearLayout)this.pending;
            }
            case 4: {
                return (LinearLayout)this.pending;
            }
            default: {
                return (LinearLayout)this.pending;
            }
        }
    }

    /**
     * The permission result is cached in readyQueue after the first check; a missing permission
     * only triggers a log-level probe.
     */
    public boolean hasNetworkPermission(Context context) {
        if ((Boolean)this.readyQueue == null) {
            this.readyQueue = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!((Boolean)this.readyQueue).booleanValue()) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        return (Boolean)this.readyQueue;
    }

    /**
     * Cached in inFlight in the same way as the network permission.
     */
    public boolean hasWakeLockPermission(Context context) {
        if ((Boolean)this.inFlight == null) {
            this.inFlight = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!((Boolean)this.inFlight).booleanValue()) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        return (Boolean)this.inFlight;
    }

    /**
     * Returns true when a request with the same cache key is already in flight; the new one is
     * parked and the caller must not send it. Otherwise the key is marked in flight and false is
     * returned.
     */
    public synchronized boolean addWaiting(Request request) {
        String cacheKey = request.getCacheKey();
        if (((HashMap)this.pending).containsKey(cacheKey)) {
            List list = (List)((HashMap)this.pending).get(cacheKey);
            // A null list means the key is in flight with nobody waiting yet.
            if (list == null) {
                list = new ArrayList();
            }
            request.addMarker("waiting-for-response");
            list.add(request);
            ((HashMap)this.pending).put(cacheKey, list);
            if (VolleyLog.DEBUG) {
                VolleyLog.d("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }
            return true;
        }
        ((HashMap)this.pending).put(cacheKey, null);
        request.setNetworkRequestCompleteListener(this);
        if (VolleyLog.DEBUG) {
            VolleyLog.d("new request, sending to network %s", cacheKey);
        }
        return false;
    }

    /**
     * Removes the key, then sends the first waiting request to the network and puts the rest back
     * under the key. With no waiters the key simply stays removed.
     */
    public synchronized void resendWaiting(Request request) {
        String cacheKey = request.getCacheKey();
        List list = (List)((HashMap)this.pending).remove(cacheKey);
        if (list != null && !list.isEmpty()) {
            if (VolleyLog.DEBUG) {
                VolleyLog.v("%d waiting requests for cacheKey=%s; resend to network", list.size(), cacheKey);
            }
            Request next = (Request)list.remove(0);
            ((HashMap)this.pending).put(cacheKey, list);
            next.setNetworkRequestCompleteListener(this);
            if (((CacheDispatcher)this.readyQueue) != null) {
                BlockingQueue networkQueue = (PriorityBlockingQueue)this.queue;
                if (networkQueue != null) {
                    try {
                        networkQueue.put(next);
                    }
                    catch (InterruptedException interruptedException) {
                        VolleyLog.d("Couldn't add request to queue. %s", interruptedException.toString());
                        Thread.currentThread().interrupt();
                        CacheDispatcher cacheDispatcher = (CacheDispatcher)this.readyQueue;
                        cacheDispatcher.quit();
                    }
                }
            }
        }
    }

    public void postWithPriority(Runnable runnable) {
        tb tb2 = new tb(20, this, runnable);
        ((CallbackHolder3)this.inFlight).t(tb2);
    }

    public void post(Runnable runnable) {
        ((CallbackHolder3)this.inFlight).t(runnable);
    }

    /**
     * Posts the task and blocks until its flag is set; an interrupt ends the wait early with the
     * flag restored.
     */
    public void executeAndWait(is0 runnable) {
        is0 waiter = new is0(runnable);
        synchronized (this.queue) {
            this.post(waiter);
            synchronized (waiter.c) {
                try {
                    while (!((AtomicBoolean)waiter.d).get()) {
                        waiter.c.wait();
                    }
                }
                catch (InterruptedException interruptedException) {
                    AppLogger.v(interruptedException, "NotifyingRunnable", "Exception in NotifyingRunnable");
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}

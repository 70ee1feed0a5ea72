/*
 * Tracks, per cache key, the requests that wait on one in-flight network request with the same
 * key, with the map in pending as the shared state. addWaiting marks the first request for a key
 * as in flight, makes this object its completion listener and returns false so the caller sends it
 * on. Later requests with that key are queued under it, and true is returned so they are held.
 * resendWaiting takes the key's queue out and, when it holds any, puts its first request on the
 * network queue and keeps the rest waiting. Both methods synchronize on this object, which guards
 * pending.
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
 * Volley WaitingRequestManager's per-cache-key waiting lists (the library's own copy runs inside volley); moved out of RequestDispatcher, kind 9.
 */
public final class VolleyWaitingRequests {
    /**
     * Always set to 9 by the constructor.
     */
    public final int kind;
    public Object inFlight;
    /**
     * Maps cache key to a list of waiting requests. A key present with a null value means one
     * request is in flight and none waits.
     */
    public Object pending;
    public Object queue;
    public Object readyQueue;

    public VolleyWaitingRequests(CacheDispatcher cache2, PriorityBlockingQueue network, VolleyResponseDelivery delivery) {
        this.kind = 9;
        this.pending = new HashMap();
        this.inFlight = delivery;
        // resendWaiting puts a request back on the network only when both this cache dispatcher
        // and the queue below are non-null.
        this.readyQueue = cache2;
        this.queue = network;
    }

    public synchronized boolean addWaiting(Request request) {
        String cacheKey = request.getCacheKey();
        // containsKey is used rather than a null check on get, since a key in flight with nobody
        // waiting maps to null.
        if (((HashMap)this.pending).containsKey(cacheKey)) {
            List list = (List)((HashMap)this.pending).get(cacheKey);
            // Example: a second request for key K finds K mapped to null, so a new list [R2] is
            // made and stored under K.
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
        // This object is now told when the request's network step completes.
        request.setNetworkRequestCompleteListener(this);
        if (VolleyLog.DEBUG) {
            VolleyLog.d("new request, sending to network %s", cacheKey);
        }
        return false;
    }

    public synchronized void resendWaiting(Request request) {
        String cacheKey = request.getCacheKey();
        // Removing clears the key. When the list is null or empty, the key stays absent, so the
        // next addWaiting for it counts as new and is sent to the network.
        List list = (List)((HashMap)this.pending).remove(cacheKey);
        if (list != null && !list.isEmpty()) {
            if (VolleyLog.DEBUG) {
                VolleyLog.v("%d waiting requests for cacheKey=%s; resend to network", list.size(), cacheKey);
            }
            // Example: with [R2, R3] waiting, R2 is resent and [R3] goes back under the key, which
            // keeps it marked in flight.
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
                        // Restores the thread's interrupt flag, then stops the cache dispatcher,
                        // because the request could not be queued.
                        Thread.currentThread().interrupt();
                        CacheDispatcher cacheDispatcher = (CacheDispatcher)this.readyQueue;
                        cacheDispatcher.quit();
                    }
                }
            }
        }
    }
}

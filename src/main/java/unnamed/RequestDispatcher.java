/*
 * The constructor and kind select which of several roles an instance plays. It can be a view
 * binding holding a root layout and child views, a holder of deques, a builder that validates its
 * slots into a DispatcherMessage, StepTimeRange or GeoCircle, or a cache of permission checks. The
 * four Object slots are cast only when read, so a slot holding a type other than the one a method
 * expects throws ClassCastException at that point. getInstance shares one kind-0 instance.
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

// The meaning of the four object fields depends on kind.
public final class RequestDispatcher implements ViewBinding {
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
     * In this layout pending holds the root, inFlight the icon, readyQueue the close button and
     * queue the custom button.
     */
    public RequestDispatcher(LinearLayout root, ImageView anchorIcon, View closeButton, View customButton, int kind) {
        this.kind = kind;
        this.pending = root;
        this.inFlight = anchorIcon;
        this.readyQueue = closeButton;
        this.queue = customButton;
    }

    /**
     * Fixed at kind 5; pending holds the root, inFlight the edit text, readyQueue the list and
     * queue the toggle.
     */
    public RequestDispatcher(LinearLayout root, EditText serviceIcon, RecyclerView dimmerButton, TextView lightButtons, TextView toggleButton) {
        this.kind = 5;
        this.pending = root;
        this.inFlight = serviceIcon;
        this.readyQueue = dimmerButton;
        this.queue = toggleButton;
    }

    public RequestDispatcher(int kind) {
        this.kind = kind;
        // Kind 12 gets deques in queue, inFlight and readyQueue, with pending left null; every
        // other kind gets only the queue deque.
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
     * Created lazily with kind 0 under the class lock, so concurrent first calls still share one
     * instance.
     */
    public static synchronized RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher(0);
        }
        return instance;
    }

    /**
     * Exactly one slot may be set; with pending and queue both set, count reaches 2 and the build
     * throws "Invalid union; 2 field(s) were set".
     */
    public DispatcherMessage buildUnion() {
        int count;
        if ((PendingItem)this.pending != null) {
            count = 1;
        } else {
            count = 0;
        }
        if ((InFlightItem)this.inFlight != null) {
            count++;
        }
        if ((ReadyItem)this.readyQueue != null) {
            count++;
        }
        if ((ScheduleMessage)this.queue != null) {
            count++;
        }
        if (count != 1) {
            throw new IllegalStateException("Invalid union; " + count + " field(s) were set");
        }
        return new DispatcherMessage(this);
    }

    /**
     * Slots map to start_time (pending), end_time (readyQueue) and steps (queue); the checks run
     * in that order, so only the first missing field is reported.
     */
    public StepTimeRange buildTimeRange() {
        if ((Long)this.pending == null) {
            throw new IllegalStateException("Required field 'start_time' is missing");
        }
        if ((Long)this.readyQueue == null) {
            throw new IllegalStateException("Required field 'end_time' is missing");
        }
        if ((Integer)this.queue == null) {
            throw new IllegalStateException("Required field 'steps' is missing");
        }
        return new StepTimeRange(this);
    }

    public GeoCircle buildCircle() {
        // latitude is read from inFlight, longitude from readyQueue and radius from queue, and
        // each one is required.
        if ((Integer)this.inFlight == null) {
            throw new IllegalStateException("Required field 'latitude' is missing");
        }
        if ((Integer)this.readyQueue == null) {
            throw new IllegalStateException("Required field 'longitude' is missing");
        }
        if ((Integer)this.queue == null) {
            throw new IllegalStateException("Required field 'radius' is missing");
        }
        return new GeoCircle(this);
    }

    @Override
    public View getRoot() {
        // Every kind returns the pending slot, which must hold a LinearLayout.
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

    public boolean hasNetworkPermission(Context context) {
        // readyQueue caches the first result; 0 is PackageManager.PERMISSION_GRANTED, and later
        // calls reuse the cached value even if the grant changes.
        if ((Boolean)this.readyQueue == null) {
            this.readyQueue = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!((Boolean)this.readyQueue).booleanValue()) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        }
        return (Boolean)this.readyQueue;
    }

    public boolean hasWakeLockPermission(Context context) {
        // Same caching as the network check, kept in inFlight instead.
        if ((Boolean)this.inFlight == null) {
            this.inFlight = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!((Boolean)this.inFlight).booleanValue()) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        }
        return (Boolean)this.inFlight;
    }
}

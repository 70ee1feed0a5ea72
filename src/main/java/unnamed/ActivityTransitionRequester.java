/*
 * Registers for Play services activity-transition updates for a short window and then withdraws
 * them. requestUpdates is throttled to once per 10 seconds, builds ENTER transitions for six
 * activity types, registers them with a broadcast PendingIntent aimed at
 * ActivityTransitionChangeReceiver, and posts a delayed timer message; handleMessage removes the
 * registration when given that message. stopUpdates withdraws early only while the timer is still
 * pending, while removeUpdates withdraws unconditionally.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.services.ActivityTransitionChangeReceiver;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

/** Requests activity transition updates and removes them again. */
@InjectUsing(componentName = "ForegroundServiceAssistant")
public class ActivityTransitionRequester {

    /**
     * Id of the delayed removal message; stopUpdates, requestUpdates and handleMessage all key on
     * it.
     */
    private static final int REQUEST_ACTIVITY_TRANSITION_TIMER_ID = 10;

    private final Context context;
    private final ActionProvider actionProvider;
    private final MessageQueue messageQueue;
    private final TaggedFileLogger logger;

    private final Clock clock;
    private final ActivityRecognizer recognizer;

    /**
     * Elapsed-realtime millis of the last accepted request; because it starts at 0, the first call
     * passes the throttle once the device has been up for 10 seconds.
     */
    private long lastRequestTime;

    public ActivityTransitionRequester(
            Context context,
            ServiceProvider serviceProvider,
            Clock clock,
            TaggedFileLogger logger,
            ActionProvider actionProvider,
            ActivityRecognizer recognizer) {
        this.logger = logger;
        this.context = context;
        this.clock = clock;
        this.actionProvider = actionProvider;

        // Each requester owns its own queue, and the callback set just below processes its delayed
        // messages.
        messageQueue = serviceProvider.createMessageQueue();
        this.recognizer = recognizer;
        messageQueue.setCallback(new ActivityCallback2(this, 1));
    }

    /**
     * Static entry point that takes the requester explicitly; messages with any other what value
     * are ignored.
     */
    public static void handleMessage(ActivityTransitionRequester activityTransitionRequester, Message message) {
        if (message.what == REQUEST_ACTIVITY_TRANSITION_TIMER_ID) {
            activityTransitionRequester.recognizer.removeTransitionUpdates(activityTransitionRequester.createPendingIntent());
        }
    }

    /**
     * Rebuilt on every call; while actionProvider returns the same action, the same component,
     * action and request code 0 make the system match it to the earlier registration, which is how
     * removal finds the request.
     */
    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(context, ActivityTransitionChangeReceiver.class);
        intent.setAction(actionProvider.getAction());
        // From API 31 a mutability flag is mandatory, and the mutable form lets the transition
        // result be filled into the broadcast.
        return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
    }
    public final void stopUpdates() {
        MessageQueue messageQueue = this.messageQueue;
        // Without a pending timer no window is treated as open, so nothing is removed.
        if (messageQueue.hasMessages(REQUEST_ACTIVITY_TRANSITION_TIMER_ID)) {
            messageQueue.removeMessages(REQUEST_ACTIVITY_TRANSITION_TIMER_ID);
            this.recognizer.removeTransitionUpdates(createPendingIntent());
        }
    }
    public final void requestUpdates() {
        ActivityRecognizer recognizer = this.recognizer;
        // Example: a last request at 50,000 ms and a current time of 58,000 ms give 8,000, which
        // is below 10,000, so the call does nothing.
        if (SystemClock.elapsedRealtime() - this.lastRequestTime >= 10000 && recognizer.isAvailable()) {
            MessageQueue messageQueue = this.messageQueue;
            // Clearing any old timer first keeps at most one removal message queued.
            messageQueue.removeMessages(REQUEST_ACTIVITY_TRANSITION_TIMER_ID);
            this.lastRequestTime = SystemClock.elapsedRealtime();
            this.logger.debug("Requesting activity transition update", new Object[0]);
            ArrayList arrayList = new ArrayList();
            for (int i : new int[]{DetectedActivity.WALKING, DetectedActivity.RUNNING, DetectedActivity.IN_VEHICLE, DetectedActivity.ON_BICYCLE, DetectedActivity.STILL, DetectedActivity.ON_FOOT}) {
                // ENTER is used for every listed activity type.
                arrayList.add(new ActivityTransition.Builder().setActivityType(i).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
            }
            recognizer.requestTransitionUpdates( new ActivityTransitionRequest(arrayList), createPendingIntent());
            // The timer message removes the updates again after 10 seconds.
            messageQueue.sendDelayed(REQUEST_ACTIVITY_TRANSITION_TIMER_ID, 10000);
        }
    }

    /**
     * Unlike stopUpdates, this leaves a pending timer queued, so handleMessage may remove again
     * later.
     */
    public final void removeUpdates() {
        this.recognizer.removeTransitionUpdates(createPendingIntent());
    }
}

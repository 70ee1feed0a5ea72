/*
 * onSuccess logs the removal with the pair's second value as the request code. It then requests
 * updates again through the static requestUpdates, with the stored context and the pair's first
 * value as the PendingIntent. ActivityRemovalFailureListener calls the same requestUpdates, so
 * either outcome of the removal ends in a new request.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Once the trip service has removed its activity-recognition registration, registers it again on
 * the same PendingIntent: kind 0 the enter and exit transitions AwarenessActivity handles, kind 1
 * the periodic activity updates.
 */
public final class ActivityRemovalSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    /**
     * 10,000 ms, so kind 1 asks for activity updates about every 10 seconds.
     */
    public static final long ACTIVITY_UPDATE_INTERVAL_MILLIS = 10000L;
    public final TripController controller;
    public final Pair pair;
    public final Context context;
    public final int kind;

    public ActivityRemovalSuccessListener(TripController controller, Pair pair, Context context, int kind) {
        this.controller = controller;
        this.pair = pair;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Void unused) {
        TripController.logGoogleActivity("removed " + (kind == 0 ? "transition" : "activity") + " updates, request code " + pair.getSecond());
        requestUpdates(context, (PendingIntent) pair.getFirst(), kind);
    }

    /**
     * Only kind 0 requests transitions; every other value, not just 1, takes the periodic-update
     * branch.
     */
    public static void requestUpdates(Context context, PendingIntent pendingIntent, int kind) {
        if (kind == 0) {
            ArrayList<ActivityTransition> transitions = new ArrayList<>();
            // Six activities, each added with an enter and an exit transition, give twelve
            // transitions in one request.
            int[] activities = {DetectedActivity.STILL, DetectedActivity.WALKING, DetectedActivity.RUNNING,
                    DetectedActivity.IN_VEHICLE, DetectedActivity.ON_FOOT, DetectedActivity.ON_BICYCLE};
            for (int activity : activities) {
                transitions.add(TripController.createActivityTransition(activity, ActivityTransition.ACTIVITY_TRANSITION_ENTER));
                transitions.add(TripController.createActivityTransition(activity, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
            }
            ActivityRecognition.getClient(context).requestActivityTransitionUpdates(new ActivityTransitionRequest(transitions), pendingIntent);
        } else {
            ActivityRecognition.getClient(context).requestActivityUpdates(ACTIVITY_UPDATE_INTERVAL_MILLIS, pendingIntent);
        }
    }
}

// Stand-in for Google Play services' location deliveries (fused batched locations, activity recognition, geofencing), which this host lacks: a run feeds them and they reach the app's receivers as Play services would deliver them.
package com.bellezo.stub.playservices;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import velretor.com.blellibrary.ble.core.geofence.GeoTrackerBrodCast;
import velretor.com.blellibrary.trip.location.LocationPendingIntentBroadcast;
import velretor.com.blellibrary.trip.recognition.AwarenessActivity;

/**
 * Each feed builds the intent Play services would fill in for the PendingIntents the app
 * registers (same receiver and action) and broadcasts it; the run then lets the main looper run.
 * Locations inside a running trip come from the platform LocationManager, which Robolectric's
 * ShadowLocationManager feeds.
 */
public final class PlayServicesFeed {

    private PlayServicesFeed() {
    }

    /** A batch of fused locations, as delivered to "com.bellezo.location.pending". */
    public static void feedLocations(Context context, Location... locations) {
        Intent intent = new Intent(context, LocationPendingIntentBroadcast.class);
        intent.setAction("com.bellezo.location.pending");
        intent.putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Arrays.asList(locations)));
        context.sendBroadcast(intent);
    }

    /**
     * An activity transition (activityType a DetectedActivity type, transitionType
     * ActivityTransition.ACTIVITY_TRANSITION_ENTER or _EXIT), as delivered to
     * "com.bellezo.awarness.activity".
     */
    public static void feedActivityTransition(Context context, int activityType, int transitionType) {
        ActivityTransitionResult result = new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(activityType, transitionType, SystemClock.elapsedRealtimeNanos())));
        Intent intent = new Intent(context, AwarenessActivity.class);
        intent.setAction("com.bellezo.awarness.activity");
        SafeParcelableSerializer.serializeToIntentExtra(result, intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        context.sendBroadcast(intent);
    }

    /** A periodic activity reading with its confidence (0 to 100). */
    public static void feedActivity(Context context, int activityType, int confidence) {
        ActivityRecognitionResult result = new ActivityRecognitionResult(new DetectedActivity(activityType, confidence),
                System.currentTimeMillis(), SystemClock.elapsedRealtime());
        Intent intent = new Intent(context, AwarenessActivity.class);
        intent.setAction("com.bellezo.awarness.activity");
        intent.putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", SafeParcelableSerializer.serializeToBytes(result));
        context.sendBroadcast(intent);
    }

    /**
     * A geofence transition (Geofence.GEOFENCE_TRANSITION_ENTER or _EXIT) of the given request ids
     * at a location, as delivered to "com.bellezo.geofence.activity".
     */
    public static void feedGeofence(Context context, int transition, Location location, String... requestIds) {
        ArrayList<byte[]> geofences = new ArrayList<>();
        for (String requestId : requestIds) {
            Geofence geofence = new Geofence.Builder()
                    .setRequestId(requestId)
                    .setCircularRegion(location.getLatitude(), location.getLongitude(), 100f)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(transition)
                    .build();
            geofences.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) geofence));
        }
        Intent intent = new Intent(context, GeoTrackerBrodCast.class);
        intent.setAction("com.bellezo.geofence.activity");
        intent.putExtra("gms_error_code", -1);
        intent.putExtra("com.google.android.location.intent.extra.transition", transition);
        intent.putExtra("com.google.android.location.intent.extra.geofence_list", geofences);
        intent.putExtra("com.google.android.location.intent.extra.triggering_location", location);
        context.sendBroadcast(intent);
    }
}

package unnamed;

import android.app.PendingIntent;

import androidx.annotation.NonNull;

import kotlin.Pair;

/**
 * When removing the trip service's activity-recognition registration fails (for example none was
 * made yet), logs it and registers on the same PendingIntent all the same.
 */
public final class ActivityRemovalFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final TripController controller;
    public final Pair pair;
    public final int kind;

    public ActivityRemovalFailureListener(TripController controller, Pair pair, int kind) {
        this.controller = controller;
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        TripController.logGoogleActivity("remove " + (kind == 0 ? "transition" : "activity") + " updates failed: " + e.getMessage());
        ActivityRemovalSuccessListener.requestUpdates(controller.getService() != null ? controller.getService() : com.bellezo.app.activities.application.App.instance,
                (PendingIntent) pair.getFirst(), kind);
    }
}

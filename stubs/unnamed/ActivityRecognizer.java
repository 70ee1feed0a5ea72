// Stand-in for the driving-detection SDK's activity-recognition wrapper: requests and removes transition updates through Play services' ActivityRecognitionClient.
package unnamed;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransitionRequest;

public class ActivityRecognizer {
    private final Context context;

    public ActivityRecognizer(Context context) {
        this.context = context;
    }

    // Available when the app may read activity recognition (a runtime permission from API 29).
    public boolean isAvailable() {
        return Build.VERSION.SDK_INT < 29
                || context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        ActivityRecognition.getClient(context).requestActivityTransitionUpdates(request, pendingIntent);
    }

    public void removeTransitionUpdates(PendingIntent pendingIntent) {
        ActivityRecognition.getClient(context).removeActivityTransitionUpdates(pendingIntent);
    }
}

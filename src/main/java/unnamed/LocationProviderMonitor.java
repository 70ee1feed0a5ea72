package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the last location-provider broadcast and the main-thread handler and task that check the
 * provider once a burst of broadcasts has settled.
 */
public final class LocationProviderMonitor {
    public static LocationProviderMonitor instance;
    public final Context context;
    public final Object handler = new Handler(Looper.getMainLooper());
    public final Object task;
    public Intent intent;

    public LocationProviderMonitor(Context context) {
        this.context = context;
        this.task = new ProviderCheckTask(this);
    }

    public static synchronized LocationProviderMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new LocationProviderMonitor(context.getApplicationContext());
        }
        return instance;
    }
}

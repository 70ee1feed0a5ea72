/*
 * Debounces location-provider change broadcasts: each matching broadcast cancels the monitor's
 * pending check and reposts it 200 ms later, so a burst of changes leads to one run.
 */
package velretor.com.blellibrary.ble.services.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import unnamed.LocationProviderMonitor;
import unnamed.ProviderCheckTask;

public class LocationChecker extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if(intent != null) {
            String action = intent.getAction();
            // Only the PROVIDERS_CHANGED action reaches the monitor; null intents and other
            // actions are dropped.
            if (action != null && action.equals("android.location.PROVIDERS_CHANGED")) {
                LocationProviderMonitor monitor = LocationProviderMonitor.getInstance(context);
                ProviderCheckTask task = (ProviderCheckTask) monitor.task;
                Handler handler = (Handler) monitor.handler;
                handler.removeCallbacks(task);
                // Stored before reposting, so the monitor holds the latest broadcast of a burst
                // when the task runs.
                monitor.intent = intent;
                handler.postDelayed(task, 200L);
            }
        }
    }
}

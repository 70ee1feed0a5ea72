/*
 * Same 200 ms debounce as the provider-change receiver but with no action or null check: every
 * broadcast replaces the monitor's stored intent and restarts the delay.
 */
package velretor.com.blellibrary.ble.services.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import unnamed.LocationProviderMonitor;
import unnamed.ProviderCheckTask;

public class LocationCheckerRunTime extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        LocationProviderMonitor monitor = LocationProviderMonitor.getInstance(context);
        ProviderCheckTask task = (ProviderCheckTask) monitor.task;
        Handler handler = (Handler) monitor.handler;
        // Removing first makes a new broadcast restart the delay instead of queuing a second run.
        handler.removeCallbacks(task);
        monitor.intent = intent;
        handler.postDelayed(task, 200L);
    }
}

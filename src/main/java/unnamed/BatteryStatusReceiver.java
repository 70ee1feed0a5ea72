/*
 * Receiver that passes each delivered broadcast intent to its battery monitor's handler and
 * reports the monitor's scheduler and the fixed tag "BatteryStatusReceiver" through the base-class
 * hooks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

final class BatteryStatusReceiver extends com.dortelor.sdk.c {
   final BatteryStatusMonitor monitor;

   public BatteryStatusReceiver(BatteryStatusMonitor monitor) {
      super();
      this.monitor = monitor;
   }

   @Override
   public final void f(Context context, Intent intent) {
      BatteryStatusMonitor.handleBatteryIntent(this.monitor, intent);
   }

   @Override
   public final TaskScheduler o() {
      return BatteryStatusMonitor.getScheduler(this.monitor);
   }

   @Override
   public final String p() {
      return "BatteryStatusReceiver";
   }
}

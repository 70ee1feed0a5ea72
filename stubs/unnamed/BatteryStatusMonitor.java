// Stand-in for the driving-detection SDK's battery monitor: keeps the battery level and the charging state from the battery broadcasts its receiver hands it, on its scheduler.
package unnamed;

import android.content.Intent;
import android.os.BatteryManager;

public final class BatteryStatusMonitor {
    private final TaskScheduler scheduler;
    private int levelPercent = -1;
    private boolean charging;

    public BatteryStatusMonitor(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static void handleBatteryIntent(BatteryStatusMonitor monitor, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level >= 0 && scale > 0) {
            monitor.levelPercent = level * 100 / scale;
        }
        monitor.charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    public static TaskScheduler getScheduler(BatteryStatusMonitor monitor) {
        return monitor.scheduler;
    }
}

/*
 * Writes service lifecycle lines to a DataLogger, each as type, event and parameters joined by
 * commas. A start records the first start time for the type, logs the event, logs the tracker's
 * current entries and schedules a delayed flush task if none is pending. A stop logs the running
 * time in milliseconds, and once no service remains the pending flush is cancelled. forceFlush and
 * flushRunningServices give outside callers access to scheduling and to the running-entries log.
 */
package unnamed;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.services.ServiceType;

import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@InjectUsing(
        dataLogTag = "services"
)
public class ServiceUsageLogger {
    /**
     * One minute, that is 60000 ms, between scheduling and running the flush task.
     */
    private static final long logIntervalMillis =
            TimeUnit.MINUTES.toMillis(1);
    private final EnumMap startTimes;
    private final TaskScheduler scheduler;
    private final ServiceEventTracker messages;
    private final Clock clock;
    private final DataLogger logger;
    private final Runnable flushTask = new FlushRunnable(this, 7);
    /**
     * Keeps a second flush from being queued while one is pending; cleared when the last service
     * stops.
     */
    private boolean flushScheduled;

    public ServiceUsageLogger(DataLogger logTaskCreator,
                              TaskScheduler workerQueue, Clock clock,
                              ServiceEventTracker serviceAggregator) {
        this.logger = logTaskCreator;
        this.clock = clock;
        this.messages = serviceAggregator;
        this.scheduler = workerQueue;
        this.flushScheduled = false;
        this.startTimes = new EnumMap(ServiceType.class);
    }

    public final synchronized void onServiceStarted(ServiceType type) {
        // A repeated start keeps the earlier time, so a later stop measures from the first start.
        if (!startTimes.containsKey(type)) {
            startTimes.put(type, System.currentTimeMillis());
        }

        logServiceEvent(type.toString(), "start", "");
        logRunningServices();
        scheduleFlush(false);
    }

    public final void onServiceStopped(ServiceType type) {
        synchronized (this) {
            Long startTime = (Long) startTimes.get(type);
            if (startTime != null) {
                startTimes.remove(type);
                // Example: a start at 1000 ms and a stop at 61000 ms log the parameter "60000".
                long runningTime = System.currentTimeMillis() - startTime;
                logServiceEvent(type.toString(), "stop", Long.toString(runningTime));
            }

            synchronized (this) {
                // Stopping a type that was never started still reaches this check and cancels the
                // flush when nothing is running.
                if (startTimes.size() == 0) {
                    this.scheduler.cancelScheduled(this.flushTask);
                    this.flushScheduled = false;
                }
            }
        }
    }

    private void logServiceEvent(String serviceId, String event, String params) {
        long time = System.currentTimeMillis();
        // A start event has empty parameters, so its line ends with a trailing comma.
        Object[] entry = {serviceId + "," + event + "," + params};
        logger.log(time, entry);
    }

    private synchronized void scheduleFlush(boolean force) {
        // && binds tighter than ||, so force schedules even when a flush is pending or no service
        // is running.
        if (force || !flushScheduled && startTimes.size() > 0) {
            flushScheduled = true;
            scheduler.scheduleDelayed("ServiceLogger", logIntervalMillis,
                    flushTask);
        }
    }

    public static void forceFlush(ServiceUsageLogger usageLogger) {
        usageLogger.scheduleFlush(true);
    }

    private void logRunningServices() {
        EnumMap<ServiceType, List<String>> messages = this.messages.snapshot();
        for (ServiceType type : ServiceType.values()) {
            List<String> messageList = messages.get(type);
            if (messageList == null || messageList.isEmpty()) {
                continue;
            }

            // The list prints as "[a, b]"; removing spaces gives "[a,b]", and spaces inside
            // entries are removed too.
            String serviceMessage = messageList.toString().replace(" ", "");
            logServiceEvent(type.toString(), "running", serviceMessage);
        }
    }

    public static void flushRunningServices(ServiceUsageLogger usageLogger) {
        usageLogger.logRunningServices();
    }
}

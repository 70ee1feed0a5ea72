/*
 * Records per-resource operation start times and, when an operation ends, appends a tab-separated
 * timing line to the usage log file. Starts are kept per Resource in an EnumMap of timers, each
 * mapping operation names to their first start time in insertion order. Every read and write of
 * that map, and each use of the time formatter, happens under one lock.
 */
package unnamed;

import android.content.Context;

import com.dortelor.sdk.logging.LogFilePurpose;
import com.dortelor.sdk.logging.Resource;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Writes per-resource operation timings to the usage log file.
 */
public class UsageLogger {

    /**
     * Resolved once from the usage log purpose and shared by every instance.
     */
    private static final String usageFileName;

    static {
        usageFileName = LogFilePurpose.USAGE.getFileName();
    }

    private final EnumMap<Resource, ResourceTimer> buffers;
    private final FileLogWriter writer;
    /**
     * SimpleDateFormat is not thread-safe, so it is only used inside the lock.
     */
    private final SimpleDateFormat timeFormat;
    private final Object lock;

    public UsageLogger(Context appContext, LogFileConfig config, Clock clock) {
        this.lock = new Object();
        this.buffers = new EnumMap<>(Resource.class);
        this.writer = new FileLogWriter(appContext, usageFileName, config, clock);
        this.timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Mark the start of an operation identified by name.
     */
    public final void markStart(final long currentTimeMs, final String operationName, final Resource resource) {
        synchronized (lock) {
            ResourceTimer bufferedEvents = buffers.get(resource);
            // A timer is created on the first start seen for a resource.
            if (bufferedEvents == null) {
                bufferedEvents = new ResourceTimer();
                bufferedEvents.entries = new LinkedHashMap<>();
                buffers.put(resource, bufferedEvents);
            }

            Map<String, Long> events = bufferedEvents.entries;
            // A repeated start for a running operation is ignored, so the earliest start time is
            // kept.
            if (events.get(operationName) == null) {
                // startTime records the first start placed into an empty timer.
                if (events.size() == 0) {
                    bufferedEvents.startTime = currentTimeMs;
                }
                events.put(operationName, currentTimeMs);
            }
        }

    }

    /**
     * Mark the end of an operation identified by name and write its timings to the log file.
     */
    public final void writeEntry(final long currentTimeMs, final String operationName, final Resource resource) {
        synchronized (lock) {
            ResourceTimer summary = buffers.get(resource);
            if (summary != null) {
                long[] results = summary.computeDurations(currentTimeMs, operationName);
                // A first result of -1 means computeDurations produced no timing, so nothing is
                // written.
                if (results[0] == -1) {
                    return;
                }

                String resourceName = resource.name();
                // Any exception while formatting or writing is ignored, so writeEntry does not
                // throw from here.
                try {
                    // Columns: current wall-clock time, resource name padded to 30, the two
                    // computeDurations values padded to 7, then the operation name; the time
                    // column comes from Calendar, not currentTimeMs.
                    writer.writeLine(String.format(
                            Locale.ENGLISH,
                            "%s\t%-30s\t%-7d\t%-7d\t%s",
                            timeFormat.format(Calendar.getInstance().getTime()),
                            resourceName,
                            results[0],
                            results[1],
                            operationName));
                } catch (Exception ignored) {
                }
            }
        }
    }
}

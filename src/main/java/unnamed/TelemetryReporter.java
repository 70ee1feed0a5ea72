/*
 * Sends single usage records to a telemetry client, throttled by a 30-minute window. reportUsage
 * compares the elapsed-realtime clock with lastReportMillis, wraps one MethodInvocation in
 * TelemetryData, sends it, and attaches a FailureListener that carries this reporter and the send
 * time. While lastReportMillis holds -1, every call is sent.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryReporter {
    public static final Duration MAX_AGE = Duration.ofMinutes(30);

    public static TelemetryReporter instance;

    /**
     * Holds -1 until a time is stored. The value is measured on the elapsed-realtime clock, which
     * restarts at boot, so a stored time is only comparable within the same boot.
     */
    public final AtomicLong lastReportMillis = new AtomicLong(-1);


    public TelemetryReporter(Context context, ConfigProvider2 config) {
        final ApiKey key = new ApiKey("measurement:api");
        final DefaultStrategy strategy = DefaultStrategy.DEFAULT;
        this.client =
                new TelemetryClient(context, null, TelemetryClient.API, key, strategy);
        this.config = config;
    }

    public final TelemetryClient client;
    public final ConfigProvider2 config;

    /** Sends a single usage record to the telemetry client. */
    public synchronized void reportUsage(
            int originFilterId,
            int api,
            long startTimeMillis,
            long endTimeMillis) {
        // synchronized keeps the throttle check and the send of one call from interleaving with
        // another call's.
        long nowMillis = SystemClock.elapsedRealtime();
        // With lastReportMillis 1,000 and now 1,800,999, the gap is 1,799,999 ms, which is <=
        // 1,800,000, so the call is dropped. Two milliseconds later the gap is 1,800,001 ms and
        // the record is sent.
        if (lastReportMillis.get() != -1
                && nowMillis - lastReportMillis.get() <= MAX_AGE.toMillis()) {
            // Skip reporting within MAX_AGE of the last recorded time
            return;
        }

        // startTimeMillis and endTimeMillis pass through unchanged; originFilterId and api fill
        // their own positions.
        MethodInvocation methodInvocation =
                new MethodInvocation(
                        36301,
                        originFilterId,
                        0,
                        startTimeMillis,
                        endTimeMillis,
                        null,
                        null,
                        0,
                        api);
        TelemetryData telemetryData =
                new TelemetryData(0, Arrays.asList(methodInvocation));

        Task task = client.sendTelemetry(telemetryData);
        // The listener is given this reporter and nowMillis before it is attached, so its failure
        // handling sees the time this attempt began.
        FailureListener listener = new FailureListener(8);
        listener.reporter = this;
        listener.timeMillis = nowMillis;
        task.addOnFailureListener(listener);
    }
}

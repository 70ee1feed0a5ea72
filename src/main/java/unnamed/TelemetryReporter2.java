/*
 * Holds two unrelated roles chosen by the constructor, with the same fields carrying different
 * meanings. Built from an ApiManager, it reacts to a Google Play services task finishing by
 * turning the outcome, its timing and the connection's telemetry settings into a MethodInvocation
 * record posted to the manager's handler. In that role trackFormat is the method key, outputTrack
 * the ClientKey, and baseTime and startTime the wall-clock and elapsed start times. Built from a
 * Format2, it writes packets to a track: createTrack must run first to store the TrackOutput, then
 * each consume call writes one packet's payload and remembers its sequence number in trackFormat.
 * Each method casts owner to its own role's type, so calling the other role's methods throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Locale;

public final class TelemetryReporter2 implements TrackOutputWriter, OnCompleteListener {

    /**
     * ApiManager in the telemetry role, Format2 in the track role; fixed at construction.
     */
    public final Object owner;
    /**
     * Method key in the telemetry role; last sequence number seen in the track role.
     */
    public int trackFormat;
    public Object outputTrack;
    public long baseTime;
    public long startTime;

    public TelemetryReporter2(ApiManager client, int methodKey, ClientKey clientKey, long timestamp, long elapsedRealtime) {
        owner = client;
        trackFormat = methodKey;
        outputTrack = clientKey;
        baseTime = timestamp;
        startTime = elapsedRealtime;
    }

    public TelemetryReporter2(Format2 payloadFormat) {
        owner = payloadFormat;
        // Marks the base time as not yet set
        baseTime = -9223372036854775807L;
        startTime = 0;
        // -1 means no packet has been seen, so the first consume accepts any sequence number.
        trackFormat = -1;
    }

    /**
     * Returns the connection's telemetry configuration only when method-invocation telemetry is
     * on, the method key passes the allow or deny list, and the holder has logged fewer
     * invocations than the configured maximum; otherwise returns null.
     */
    public static ConnectionTelemetryConfiguration findTelemetryConfiguration(ConnectionHolder holder, GmsServiceClient baseGmsClient, int methodKey) {
        int index;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = baseGmsClient.getTelemetryConfiguration();
        if (connectionTelemetryConfiguration == null || !connectionTelemetryConfiguration.getMethodInvocationTelemetryEnabled()) {
            return null;
        }
        // A non-null allowlist decides alone and the disallowlist is ignored; an empty allowlist
        // rejects every key. Example: allowlist {3, 7} accepts key 7 and rejects key 5.
        int[] includedMethods = connectionTelemetryConfiguration.getMethodInvocationMethodKeyAllowlist();
        int excludedIndex = 0;
        if (includedMethods != null) {
            index = 0;
            while (true) {
                if (index >= includedMethods.length) {
                    return null;
                }
                if (includedMethods[index] == methodKey) {
                    break;
                }
                index++;
            }
        } else {
            // Without an allowlist, any key not on the disallowlist passes, and a null
            // disallowlist lets every key pass.
            int[] excludedMethods = connectionTelemetryConfiguration.getMethodInvocationMethodKeyDisallowlist();
            if (excludedMethods != null) {
                while (true) {
                    if (excludedIndex >= excludedMethods.length) {
                        break;
                    } else if (excludedMethods[excludedIndex] == methodKey) {
                        return null;
                    } else {
                        excludedIndex++;
                    }
                }
            }
        }
        // Strict comparison: a holder already at the maximum count gets null.
        if (holder.invocationCount < connectionTelemetryConfiguration.getMaxMethodInvocationsLogged()) {
            return connectionTelemetryConfiguration;
        }
        return null;
    }

    @Override
    public void setTimestamps(long baseTime, long startTime) {
        this.baseTime = baseTime;
        this.startTime = startTime;
    }

    @Override
    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    @Override
    public void createTrack(ExtractorOutput extractorOutput, int trackId) {
        TrackOutput trackOutput = extractorOutput.A(trackId, 1);
        // Kept for consume, so this must run before the first packet arrives.
        outputTrack = trackOutput;
        trackOutput.e(((Format2) owner).format);
    }

    @Override
    public void consume(ParsableByteArray data, long timestamp, int sequenceNumber, boolean marker) {
        int previousSequenceNumber = trackFormat;
        if (!(previousSequenceNumber == -1 || sequenceNumber == SequenceNumbers.next(previousSequenceNumber))) {
            int sdkInt = MathUtils.SDK_INT;
            Locale locale = Locale.US;
        }
        // Sample time comes from the stored start and base times, the packet timestamp and the
        // format's clock rate, so setTimestamps and setBaseTime change the reference for later
        // packets.
        long sampleTime = Util.A(startTime, timestamp, baseTime, ((Format2) owner).clockRate);
        int size = data.a();
        ((TrackOutput) outputTrack).c(size, data);
        ((TrackOutput) outputTrack).a(sampleTime, 1, size, 0, null);
        // Recorded only after the payload is written, so the next packet is compared against this
        // one.
        trackFormat = sequenceNumber;
    }

    @Override
    public void onComplete(Task task) {
        int configVersion;
        int batchPeriod;
        int maxEntries;
        boolean logTiming;
        int statusCode;
        int errorCode;
        ApiManager manager = (ApiManager) owner;
        // Nothing is logged unless the manager allows telemetry; a null root configuration counts
        // as enabled and falls back to fixed defaults below.
        if (manager.shouldLogTelemetry()) {
            RootTelemetryConfiguration rootTelemetryConfiguration = (RootTelemetryConfiguration) CallbackAdapter.getInstance().target;
            if (rootTelemetryConfiguration == null || rootTelemetryConfiguration.getMethodInvocationTelemetryEnabled()) {
                // The ClientKey stored at construction finds the connection; a missing holder or a
                // client that is not a GmsServiceClient ends without logging.
                ConnectionHolder holder = (ConnectionHolder) manager.connections.get((ClientKey) outputTrack);
                if (holder != null) {
                    SocketConnection connection = holder.client;
                    if (connection instanceof GmsServiceClient) {
                        GmsServiceClient baseGmsClient = (GmsServiceClient) connection;
                        long timestamp = baseTime;
                        // A non-positive start timestamp disables timing regardless of
                        // configuration.
                        boolean hasTimestamp = timestamp > 0;
                        int gCoreServiceId = baseGmsClient.getGCoreServiceId();
                        if (rootTelemetryConfiguration != null) {
                            logTiming = hasTimestamp & rootTelemetryConfiguration.getMethodTimingTelemetryEnabled();
                            boolean hasConnectionInfo = baseGmsClient.hasConnectionInfo();
                            batchPeriod = rootTelemetryConfiguration.getBatchPeriodMillis();
                            configVersion = rootTelemetryConfiguration.getVersion();
                            // A client that has connection info and is not connecting uses its own
                            // configuration, which can veto logging or override timing and the
                            // entry limit; otherwise the root batch limit applies.
                            if (hasConnectionInfo && !baseGmsClient.isConnecting()) {
                                ConnectionTelemetryConfiguration telemetryConfiguration = findTelemetryConfiguration(holder, baseGmsClient, trackFormat);
                                if (telemetryConfiguration == null) {
                                    return;
                                }
                                logTiming = telemetryConfiguration.getMethodTimingTelemetryEnabled() && timestamp > 0;
                                maxEntries = telemetryConfiguration.getMaxMethodInvocationsLogged();
                            } else {
                                maxEntries = rootTelemetryConfiguration.getMaxMethodInvocationsInBatch();
                            }
                        } else {
                            // Defaults without a root configuration: 5000 ms batch period, version
                            // 0, 100 entries.
                            logTiming = hasTimestamp;
                            batchPeriod = 5000;
                            configVersion = 0;
                            maxEntries = 100;
                        }
                        // Outcome codes: success gives 0 and 0, cancellation status 100, an
                        // ApiException its status code plus the connection result's error code
                        // when present, and any other failure status 101; errorCode is -1 whenever
                        // no error code exists.
                        if (task.isSuccessful()) {
                            errorCode = 0;
                            statusCode = 0;
                        } else if (task.isCanceled()) {
                            errorCode = -1;
                            statusCode = 100;
                        } else {
                            Exception exception = task.getException();
                            if (exception instanceof ApiException) {
                                Status status = ((ApiException) exception).getStatus();
                                statusCode = status.getStatusCode();
                                ConnectionResult connectionResult = status.getConnectionResult();
                                if (connectionResult != null) {
                                    errorCode = connectionResult.getErrorCode();
                                } else {
                                    errorCode = -1;
                                }
                            } else {
                                statusCode = 101;
                                errorCode = -1;
                            }
                        }
                        int duration = -1;
                        long currentTimeMillis;
                        // Example: startTime 10000 and elapsedRealtime 10250 give a duration of
                        // 250 ms; without timing both timestamps are zeroed and duration stays -1.
                        if (logTiming) {
                            currentTimeMillis = System.currentTimeMillis();
                            duration = (int) (SystemClock.elapsedRealtime() - startTime);
                        } else {
                            timestamp = 0;
                            currentTimeMillis = 0;
                        }
                        MethodInvocation methodInvocation = new MethodInvocation(this.trackFormat, statusCode, errorCode, timestamp, currentTimeMillis, null, null, gCoreServiceId, duration);
                        InvocationMessage invocationMessage = new InvocationMessage(methodInvocation, configVersion, batchPeriod, maxEntries);
                        Handler handler = manager.handler;
                        // Posted rather than handled inline, so the record is processed on the
                        // handler's thread.
                        handler.sendMessage(handler.obtainMessage(18, invocationMessage));
                    }
                }
            }
        }
    }
}

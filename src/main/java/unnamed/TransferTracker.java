/*
 * Base data source that forwards transfer progress to its registered listeners, each treated as a
 * BandwidthMeter. transferStarted stores the DataSpec and opens a sample, onBytesTransferred adds
 * to it, and transferEnded closes it into the meter's sliding-percentile estimate and clears the
 * DataSpec, so calls must follow that order. Only sources built with trackBytes set, and only
 * specs without flag 8, change the meters.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.os.SystemClock;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public abstract class TransferTracker implements DataSource3 {
    public final boolean trackBytes;
    /**
     * count mirrors the list size and bounds every loop; it rises only when addListener adds a new
     * entry.
     */
    public final ArrayList listeners;
    public int count;
    public DataSpec dataSpec;

    public TransferTracker(boolean trackBytes) {
        this.trackBytes = trackBytes;
        listeners = new ArrayList(1);
    }

    public final void onBytesTransferred(int bytes) {
        DataSpec dataSpec = this.dataSpec;
        int sdkIntValue = DeviceSdkInfo.SDK_INT;
        for (int i = 0; i < count; i++) {
            TransferListener listener = (TransferListener) listeners.get(i);
            boolean trackBytes = this.trackBytes;
            // A listener that is not a BandwidthMeter throws ClassCastException here.
            BandwidthMeter connectivityEstimator = (BandwidthMeter) listener;
            // Each update runs while holding the meter's lock, so its counters stay consistent
            // with other code that locks the same meter.
            synchronized (connectivityEstimator) {
                ImmutableList immutableList = BandwidthMeter.INITIAL_BITRATES;
                // Transfers whose spec carries flag 8 are left out of the estimate.
                boolean boxedBoolean = trackBytes && (dataSpec.flags & 8) != 8;
                if (boxedBoolean) {
                    long j = connectivityEstimator.sampleBytesTransferred;
                    connectivityEstimator.sampleBytesTransferred = bytes + j;
                }
            }
        }
    }

    public final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;
        int sdkIntValue = DeviceSdkInfo.SDK_INT;
        for (int i = 0; i < this.count; i++) {
            TransferListener listener = (TransferListener) this.listeners.get(i);
            boolean trackBytes = this.trackBytes;
            BandwidthMeter connectivityEstimator = (BandwidthMeter) listener;

            synchronized (connectivityEstimator) {
                ImmutableList immutableList = BandwidthMeter.INITIAL_BITRATES;
                boolean boxedBoolean = trackBytes && (dataSpec.flags & 8) != 8;
                if (boxedBoolean) {
                    // A transfer must already have been started, which leaves streamCount above 0.
                    ViewFinder.checkState(connectivityEstimator.streamCount > 0);
                    connectivityEstimator.clock.getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i1 = (int) (elapsedRealtime - connectivityEstimator.sampleStartTimeMs);

                    long j = connectivityEstimator.totalElapsedTimeMs;
                    connectivityEstimator.totalElapsedTimeMs = j + i1;
                    long j2 = connectivityEstimator.totalBytesTransferred;
                    long j3 = connectivityEstimator.sampleBytesTransferred;
                    connectivityEstimator.totalBytesTransferred = j2 + j3;

                    if (i1 > 0) {
                        // The weight is the square root of the bytes, and the value is bits per
                        // second. For example, 125000 bytes in 1000 ms give 1,000,000 with weight
                        // 353.
                        connectivityEstimator.slidingPercentile.addSample((int) Math.sqrt(j3), j3 * 8000.0f / i1);
                        // The percentile estimate replaces bitrateEstimate only after 2000 ms or
                        // 524288 bytes in total have been seen.
                        if (connectivityEstimator.totalElapsedTimeMs >= 2000 || connectivityEstimator.totalBytesTransferred >= 524288) {
                            connectivityEstimator.bitrateEstimate = (long) connectivityEstimator.slidingPercentile.getEstimate();
                        }
                        connectivityEstimator.notifyBandwidthSample(i1, connectivityEstimator.sampleBytesTransferred, connectivityEstimator.bitrateEstimate);
                        // A new sample starts now with zero bytes.
                        connectivityEstimator.sampleStartTimeMs = elapsedRealtime;
                        connectivityEstimator.sampleBytesTransferred = 0L;
                    }
                    connectivityEstimator.streamCount--;
                }
            }
        }
        // Cleared, so the next transfer must begin with transferStarted.
        this.dataSpec = null;
    }

    public final void checkListeners() {
        for (int i = 0; i < this.count; i++) {
            ((TransferListener) listeners.get(i)).getClass();
        }
    }

    @Override
    public final void addListener(TransferListener listener) {
        // getClass throws NullPointerException for a null listener before anything is stored. A
        // listener that is already present is skipped without changing count.
        listener.getClass();
        ArrayList listeners = this.listeners;
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        this.count++;
    }

    /**
     * Must come before onBytesTransferred and transferEnded, which read the stored spec's flags
     * and would throw on null.
     */
    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < this.count; i++) {
            TransferListener listener = (TransferListener) listeners.get(i);
            boolean trackBytes = this.trackBytes;
            BandwidthMeter connectivityEstimator = (BandwidthMeter) listener;

            synchronized (connectivityEstimator) {
                ImmutableList immutableList = BandwidthMeter.INITIAL_BITRATES;
                if (trackBytes && (dataSpec.flags & 8) != 8) {
                    // Only the first concurrent stream starts the sample clock; later streams just
                    // raise the count.
                    if (connectivityEstimator.streamCount == 0) {
                        connectivityEstimator.clock.getClass();
                        connectivityEstimator.sampleStartTimeMs = SystemClock.elapsedRealtime();
                    }
                    connectivityEstimator.streamCount++;
                }
            }
        }
    }
}

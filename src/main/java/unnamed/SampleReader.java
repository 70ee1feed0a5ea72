/*
 * Serves one track's samples from a SampleQueue, while chunkState holds the shared loading state:
 * the reset flag, the loading-finished flag, the track types and formats, and any canceled chunk.
 * Reads and skips stop at the canceled chunk's first sample for this track. The first read that
 * reaches the queue, or the first skip that moves past a sample, reports the track's format once
 * through the event dispatcher.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.ChunkHolder;
import com.google.android.exoplayer2.source.SampleQueue;

public final class SampleReader implements StreamSource {
    /**
     * Set by writeSample after the first format report. Nothing here clears it, so the report is
     * sent at most once per reader.
     */
    public boolean sampleFormatSent;
    public final ChunkHolder chunkState;
    public final ChunkHolder outputState;
    public final SampleQueue sampleQueue;
    /**
     * Index into chunkState's trackTypes and trackFormats. canceledChunk.firstSampleIndex is
     * queried with trackIndex + 1.
     */
    public final int trackIndex;

    public SampleReader(ChunkHolder chunkHolder, ChunkHolder outputHolder, SampleQueue sampleQueue, int trackIndex) {
        this.chunkState = chunkHolder;
        this.outputState = outputHolder;
        this.sampleQueue = sampleQueue;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean isReady() {
        ChunkHolder chunkHolder = this.chunkState;
        // Not ready while a reset is pending; otherwise the queue decides, given whether loading
        // has finished.
        return !chunkHolder.isResetPending() && this.sampleQueue.s(chunkHolder.loadingFinished);
    }

    @Override
    public final void release() {
    }

    // Reports the track's format downstream only once
    public final void writeSample() {
        if (!this.sampleFormatSent) {
            ChunkHolder chunkHolder = this.chunkState;
            // Sends this track's type and format with 0, null and the current seekPositionUs.
            chunkHolder.eventDispatcher.notifyFormatChanged(chunkHolder.trackTypes[this.trackIndex], chunkHolder.trackFormats[this.trackIndex], 0, null, chunkHolder.seekPositionUs);
            this.sampleFormatSent = true;
        }
    }

    @Override
    public final int skipData(long positionUs) {
        long targetPositionUs = positionUs;
        ChunkHolder chunkHolder = this.chunkState;
        if (chunkHolder.isResetPending()) {
            // Nothing is skipped while a reset is pending.
            return 0;
        }
        boolean loadingFinished = chunkHolder.loadingFinished;
        SampleQueue sampleQueue = this.sampleQueue;
        int skipCount = sampleQueue.q(targetPositionUs, loadingFinished);
        ChunkIndex chunkIndex = chunkHolder.canceledChunk;
        if (chunkIndex != null) {
            // Caps the skip at the canceled chunk's boundary. Example: if the queue offers 50,
            // firstSampleIndex(trackIndex + 1) is 120 and o() is 100, only 20 samples are skipped.
            skipCount = Math.min(skipCount, chunkIndex.firstSampleIndex(this.trackIndex + 1) - sampleQueue.o());
        }
        sampleQueue.B(skipCount);
        // The format report is sent only when at least one sample was skipped.
        if (skipCount > 0) {
            writeSample();
        }
        return skipCount;
    }

    @Override
    public final int readData(AuthTokenStore authTokenStore, SampleBuffer buffer, int readFlags) {
        ChunkHolder chunkHolder = this.chunkState;
        if (!chunkHolder.isResetPending()) {
            ChunkIndex chunkIndex = chunkHolder.canceledChunk;
            SampleQueue sampleQueue = this.sampleQueue;
            // Reads only when no chunk is canceled, or when that chunk's first sample index for
            // this track is past o(). Otherwise, and while a reset is pending, -3 is returned and
            // nothing is read.
            if (chunkIndex == null || chunkIndex.firstSampleIndex(this.trackIndex + 1) > sampleQueue.o()) {
                // The format report goes out before the queue's read, so downstream sees the
                // format first.
                writeSample();
                return sampleQueue.x(authTokenStore, buffer, readFlags, this.chunkState.loadingFinished);
            }
        }
        return -3;
    }
}

/*
 * Mutable per-track state that bundles a TrackOutput with two frame lookups, two FrameInfo slots,
 * a scratch byte buffer, counters and timestamps. The constructor fixes the output and the two
 * flags and creates the lookups, frames and 128-byte buffer; every other field starts at its Java
 * default of 0, false or null.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

import android.util.SparseArray;

public final class TrackReaderState {
    public final boolean allowAltEncoding;
    public final boolean allowAltScheme;
    public byte[] buffer;
    public final ScratchBuffer byteSink;
    public final SparseArray altFrames;
    public FrameInfo currentFrame;
    public FrameInfo nextFrame;
    public final TrackOutput source;
    public final SparseArray frames;
    public int headerSize;
    public boolean started;
    public int tagSize;
    public long totalBytes;
    public long pendingBytes;
    public boolean finished;
    public long startTime;
    public long lastTime;
    public boolean closed;

    public TrackReaderState(TrackOutput trackOutput, boolean z, boolean z2) {
        this.source = trackOutput;
        this.allowAltEncoding = z;
        this.allowAltScheme = z2;
        this.frames = new SparseArray();
        this.altFrames = new SparseArray();
        this.currentFrame = new FrameInfo();
        this.nextFrame = new FrameInfo();
        this.buffer = new byte[128];
        this.byteSink = new ScratchBuffer(this.buffer, 0, 0);
        this.started = false;
        this.finished = false;
        // Only nextFrame's complete and active flags are reset here; currentFrame keeps the state
        // of a freshly made FrameInfo.
        FrameInfo frame = this.nextFrame;
        frame.complete = false;
        frame.active = false;
    }
}

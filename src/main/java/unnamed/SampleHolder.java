/*
 * Immutable sample record of source, time and flags; isFlagged is computed once and is true only
 * for a DrmTrackFormat source with isClear set.
 */
package unnamed;

public final class SampleHolder {
    public final PlaybackSource source;
    public final long timeUs;
    public final int flags;
    public final boolean isFlagged;

    public SampleHolder(PlaybackSource source, long timeUs, int flags) {
        this.source = source;
        this.timeUs = timeUs;
        this.flags = flags;
        this.isFlagged = source instanceof DrmTrackFormat
                && ((DrmTrackFormat) source).isClear;
    }
}

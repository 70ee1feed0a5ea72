/*
 * Bundles an AudioTrack with a reusable AudioTimestamp and mutable counters for frames written,
 * last frame position and a last nanosecond time.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampHolder {
    public final AudioTrack audioTrack;
    public long framesWritten;
    public long lastFramePosition;
    public long lastNanos;
    public final AudioTimestamp timestamp;

    public AudioTimestampHolder(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.timestamp = new AudioTimestamp();
    }
}

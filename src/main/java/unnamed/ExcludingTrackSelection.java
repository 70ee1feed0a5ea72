/*
 * Track selection that keeps its current index until that track is blacklisted at the current
 * elapsed time, then switches to the highest-index track still allowed. It reports reason 0 and no
 * selection data.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class ExcludingTrackSelection extends BaseTrackSelection {
    public int selectedIndex;

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunk[] mediaChunks) {
        long nowMs = SystemClock.elapsedRealtime();
        if (isBlacklisted(this.selectedIndex, nowMs)) {
            // Scanning from the last index down prefers higher indices; if every track is
            // blacklisted, IllegalStateException is thrown.
            for (int i = this.length - 1; i >= 0; i--) {
                if (!isBlacklisted(i, nowMs)) {
                    this.selectedIndex = i;
                    return;
                }
            }
            throw new IllegalStateException();
        }
    }

    public ExcludingTrackSelection(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }
}

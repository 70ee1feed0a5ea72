/*
 * Track selection that never changes: it keeps the group and tracks given to the constructor,
 * reports reason 0, evaluation type 0 and no data, and ignores every update.
 */
package unnamed;

import java.util.List;

public final class NoOpChunkStream extends BaseTrackSelection {
    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final int getEvaluationType() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    public NoOpChunkStream(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunk[] mediaChunks) {
    }
}

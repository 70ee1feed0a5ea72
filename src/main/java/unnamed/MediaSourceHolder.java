package unnamed;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.util.ArrayList;
import java.util.List;

/**
 * One source of a playlist: its uid, the periods created from it that are still active, and the
 * offset of its first window in the playlist.
 */
public final class MediaSourceHolder {
    public final Object uid = new Object();
    public final List<MediaPeriodId> activePeriods = new ArrayList<>();
    public int indexOffset;
}

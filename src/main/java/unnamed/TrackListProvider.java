package unnamed;

import java.util.List;

/**
 * Maps one track group, with per-track support values, to its list of tracks.
 */
public interface TrackListProvider {

    /**
     * Generates the track list for a track group.
     *
     * @param groupIndex The track group index.
     * @param trackGroup The track group to get the track list for.
     * @param tracksSupport The per-track support values for {@code trackGroup}.
     * @return The list of tracks.
     */
    List getTrackList(int groupIndex, TrackGroupInfo trackGroup, int[] tracksSupport);
}

/*
 * Declares what a media period adds to LoadingSource: preparing with a callback, selecting tracks
 * into stream slots, seeking, discarding buffer, and reporting buffered position and track groups.
 */
package unnamed;

public interface MediaPeriod extends LoadingSource {
    long selectTracks(TrackSelectionEntry[] selections, boolean[] retainFlags, StreamSource[] streams, boolean[] resetFlags, long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekParameters);

    void maybeThrowPrepareError();

    long seekToUs(long positionUs);

    void discardBuffer(long positionUs);

    long getBufferedPositionUs();

    void prepare(PrepareCallback callback, long positionUs);

    LocationListBundle getTrackGroups();
}

/*
 * Seeker that reports no end position (-1) and maps every position to time 0, whatever duration it
 * is given.
 */
package unnamed;

public final class NoDurationSeekMap extends SeekMapBase implements Seeker {

    public NoDurationSeekMap(long duration) {
        super(duration);
    }


    @Override
    public final long getEndPosition() {
        return -1L;
    }


    @Override
    public final long getTimeAt(long position) {
        return 0L;
    }


}

/*
 * Contract mapping times to entry indices and back, with entry lookup by time.
 */
package unnamed;

import java.util.List;

public interface SegmentTimeline {
    int getCount();

    List getEntriesAt(long time);

    int indexForTime(long time);

    long timeForIndex(int index);
}

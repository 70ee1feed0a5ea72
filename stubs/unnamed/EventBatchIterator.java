// Stand-in for the driving-detection SDK's upload batches: the events to upload in batches, one current batch at a time.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventBatchIterator {
    private final List<ArrayList> batches;
    private int index;

    public EventBatchIterator(List<ArrayList> batches) {
        this.batches = batches;
    }

    public ArrayList currentBatch() {
        return batches.get(index);
    }

    public boolean hasNext() {
        return index + 1 < batches.size();
    }

    // Moves on to the next batch and returns it.
    public ArrayList next() {
        index++;
        return currentBatch();
    }
}

/*
 * Keeps one FloatList per sample slot plus a SampleTimeline of timestamps, filled row by row
 * through addSamples. acquire and release count the holders sharing the buffer, and the BufferPool
 * given at construction receives it back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class RefCountedSampleBuffer {
    private final BufferPool pool;
    private final ArrayList samples;
    private final SampleTimeline timeline;
    private int refCount;

    public RefCountedSampleBuffer(int sampleCount, BufferPool bufferPool) {
        samples = new ArrayList(sampleCount);
        pool = bufferPool;
        // All lists are created here, so getSample accepts indices 0 to sampleCount - 1 and the
        // list count never changes afterwards.
        for (int i = 0; i < sampleCount; i++) {
            samples.add(new FloatList());
        }
        timeline = new SampleTimeline();
    }

    public final FloatList getSample(int i) {
        return (FloatList)samples.get(i);
    }

    public final synchronized void acquire() {
        refCount++;
    }

    /**
     * Appends one timestamp and one value to each of the first af.length lists. For example, with
     * 3 slots, addSamples(100, {1, 2, 3}) adds 100 to the timeline and 1, 2 and 3 to lists 0, 1
     * and 2. An array longer than the slot count throws IndexOutOfBoundsException after the
     * timestamp is already added.
     */
    public final void addSamples(long l, float[] af) {
        timeline.add(l);
        for (int i = 0; i < af.length; i++) {
            ((FloatList)samples.get(i)).add(af[i]);
        }

    }

    public final int getSampleCount() {
        return samples.size();
    }

    public final SampleTimeline getTimeline() {
        return timeline;
    }

    /**
     * The count is clamped at 0. Data is cleared and the buffer recycled only when the count ends at
     * 0, so other holders keep their data.
     */
    public final synchronized void release() {
        if(--refCount < 0) {
            refCount = 0;
        }
        if(refCount == 0) {
            timeline.clear();
            FloatList floatlist;
            // The clear call sits in the loop's update clause, so it runs on each list right after
            // next() assigns it.
            for(Iterator iterator = samples.iterator(); iterator.hasNext(); floatlist.clear()) {
                floatlist = (FloatList)iterator.next();
            }
            pool.recycle(this);
        }
    }

    public final int getTimelineSize() {
        return timeline.size();
    }
}

/*
 * Timeline segment that shifts a delegate SegmentTimeline by a time offset and hands itself back
 * to an owner when recycled. init must run first to set the time, the delegate and the offset.
 * Queries subtract the offset from incoming times and add it to returned segment times. The kind
 * fixed at construction picks how recycle returns the object: to a decoder's available output
 * buffers, to the front of a small queue, or into a locked array pool that may wake a waiting
 * thread.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.List;

public final class PoolableSegment extends TimelineBase implements SegmentTimeline {

    public SegmentTimeline delegate;
    public long offset;
    public final int kind;
    public Object owner;

    /**
     * Leaves owner null with kind 0, so owner must be assigned before recycle, which reads the
     * owner's decoder.
     */
    public PoolableSegment(){
        this.kind = 0;
    }

    public PoolableSegment(final TimelineSource supplementalContext, final int kind) {
        this.kind = kind;
        this.owner = supplementalContext;
    }

    /**
     * An offset of Long.MAX_VALUE means use timeUs. For example, init(5000, d, Long.MAX_VALUE)
     * sets the offset to 5000.
     */
    public void init(final long timeUs, final SegmentTimeline delegate, final long offset){
        this.timeUs = timeUs;
        this.delegate = delegate;
        long resolvedOffset = timeUs;
        if(offset != Long.MAX_VALUE){
            resolvedOffset = offset;
        }
        this.offset = resolvedOffset;
    }

    @Override
    public int getSegmentIndex(final long timeUs) {
        // Maps an outer time into the delegate's timeline. With offset 5000, timeUs 7000 queries
        // the delegate at 2000.
        return this.delegate.getSegmentIndex(timeUs - this.offset);
    }

    @Override
    public long getSegmentTimeUs(final int index) {
        // Converts back to outer time. A delegate time of 2000 with offset 5000 returns 7000.
        return this.delegate.getSegmentTimeUs(index) + this.offset;
    }

    @Override
    public List getCues(final long timeUs) {
        return this.delegate.getCues(timeUs - this.offset);
    }

    @Override
    public int getPeriodCount() {
        return this.delegate.getPeriodCount();
    }

    @Override
    public void recycle(){
        // Each branch clears flags and delegate before handing the object back, so a reused
        // segment keeps no earlier delegate.
        switch(this.kind){
            case 0:
                DecoderOutputBuffer decoderOutputBuffer = (DecoderOutputBuffer)((DialogCallback)this.owner).decoder;
                decoderOutputBuffer.getClass();
                this.flags = 0;
                this.delegate = null;
                decoderOutputBuffer.availableOutputBuffers.add(this);
                return;
            case 1:
                ArrayDeque arrayDeque = (ArrayDeque)((QueueHolder)this.owner).queue;
                boolean notQueued = true;
                // The queue must hold fewer than two entries and must not already contain this
                // segment. These conditions go to checkState and checkArgument before the segment
                // is pushed to the front.
                ViewFinder.checkState(arrayDeque.size() < 2);
                if(arrayDeque.contains(this)){
                    notQueued = false;
                }
                ViewFinder.checkArgument(notQueued);
                this.flags = 0;
                this.delegate = null;
                arrayDeque.addFirst(this);
                return;
            default:
                ObjectPool objectPool = (ObjectPool)this.owner;
                // The count, the array slot and the notify all happen under the pool's lock,
                // keeping them consistent for threads waiting on it.
                synchronized (((ObjectPool)objectPool).lock) {
                    this.flags = 0;
                    this.delegate = null;
                    int index = ((ObjectPool)objectPool).availableCount;
                    ((ObjectPool)objectPool).availableCount = index + 1;
                    ((ObjectPool)objectPool).available[index] = (PoolableSegment)this;
                    // A waiter is woken only when pending has entries and a slot is available
                    // after the increment.
                    if (((ObjectPool)objectPool).pending.isEmpty()) {
                        return;
                    }
                    if (((ObjectPool)objectPool).availableCount > 0) {
                        ((Object)((ObjectPool)objectPool).lock).notify();
                    }
                }
        }
        
}
}

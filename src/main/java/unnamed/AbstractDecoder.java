/*
 * A fixed pool of ten input entries and two output segments cycles between a caller and a
 * subclass-supplied decoding step. The caller takes one input entry with dequeueInputBuffer, fills
 * it, and hands it back with queueInputBuffer, which stamps it with the next sequence number and
 * adds it to a priority queue. dequeueOutputBuffer drains queued entries whose timeUs is at or
 * below outputStartTimeUs and passes each to decode. Once isAtDecodeLimit reports true, it wraps
 * createSubtitleOutput in an output segment. flush puts every queued or held entry back in the
 * pool and resets both counters.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class AbstractDecoder implements TimelineSource {
    /**
     * This is the entry the caller holds between dequeueInputBuffer and queueInputBuffer. It is
     * null when none is out, and only one can be out at a time.
     */
    public TimestampedEntry dequeuedInputBuffer;
    public long outputStartTimeUs;
    /**
     * This is stored in insertionOrder on each queued entry and reset to 0 by flush, so numbering
     * restarts after a flush.
     */
    public long nextSequenceNumber;
    public final ArrayDeque availableInputBuffers = new ArrayDeque();
    public final ArrayDeque availableOutputBuffers;
    public final PriorityQueue queuedInputBuffers;

    public AbstractDecoder() {
        // There are exactly ten input entries, so dequeueInputBuffer returns null once all ten are
        // queued or held.
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new TimestampedEntry(1));
        }
        this.availableOutputBuffers = new ArrayDeque();
        // There are only two output segments, so dequeueOutputBuffer returns null while both are
        // with the caller. Each segment gets its own owner callback built from this decoder.
        for (int i2 = 0; i2 < 2; i2++) {
            DialogCallback callback = new DialogCallback(this, 25);
            PoolableSegment segment = new PoolableSegment();
            segment.owner = callback;
            this.availableOutputBuffers.add(segment);
        }
        this.queuedInputBuffers = new PriorityQueue();
    }

    public abstract void decode(TimestampedEntry timestampedEntry);

    @Override
    public final Object dequeueInputBuffer() {
        boolean z = true;
        if (this.dequeuedInputBuffer != null) {
            z = false;
        }
        // checkState fails if an earlier entry was dequeued and never queued back.
        ViewFinder.checkState(z);
        ArrayDeque arrayDeque = this.availableInputBuffers;
        if (arrayDeque.isEmpty()) {
            return null;
        }
        TimestampedEntry timestampedEntry = (TimestampedEntry) arrayDeque.pollFirst();
        this.dequeuedInputBuffer = timestampedEntry;
        return timestampedEntry;
    }

    @Override
    public final void queueInputBuffer(InputEntry inputEntry) {
        boolean z = true;
        if (inputEntry != this.dequeuedInputBuffer) {
            z = false;
        }
        // Only the entry handed out by the last dequeueInputBuffer may be queued, so any other
        // object fails checkArgument.
        ViewFinder.checkArgument(z);
        TimestampedEntry timestampedEntry = (TimestampedEntry) inputEntry;
        // An entry carrying the Integer.MIN_VALUE flag is cleared and pooled without being queued,
        // so it never reaches decode and takes no sequence number.
        if (timestampedEntry.hasFlag(Integer.MIN_VALUE)) {
            timestampedEntry.clear();
            this.availableInputBuffers.add(timestampedEntry);
        } else {
            long j = this.nextSequenceNumber;
            this.nextSequenceNumber = 1 + j;
            timestampedEntry.insertionOrder = j;
            this.queuedInputBuffers.add(timestampedEntry);
        }
        this.dequeuedInputBuffer = null;
    }

    @Override
    public void flush() {
        this.nextSequenceNumber = 0;
        this.outputStartTimeUs = 0;
        while (!this.queuedInputBuffers.isEmpty()) {
            SampleBuffer entry = (TimestampedEntry) this.queuedInputBuffers.poll();
            int i = DeviceSdkInfo.sdkInt;
            entry.clear();
            this.availableInputBuffers.add(entry);
        }
        SampleBuffer pending = this.dequeuedInputBuffer;
        if (pending != null) {
            pending.clear();
            this.availableInputBuffers.add(pending);
            this.dequeuedInputBuffer = null;
        }
    }

    @Override
    public PoolableSegment dequeueOutputBuffer() {
        ArrayDeque arrayDeque = this.availableOutputBuffers;
        if (arrayDeque.isEmpty()) {
            return null;
        }
        while (!this.queuedInputBuffers.isEmpty()) {
            SampleBuffer next = (SampleBuffer) this.queuedInputBuffers.peek();
            int i = DeviceSdkInfo.sdkInt;
            // The loop stops at the first head entry later than outputStartTimeUs and leaves it
            // queued. For example, with a start of 1000 and a head at 1500, the call returns null
            // until setOutputStartTimeUs moves past 1500.
            if (next.timeUs > this.outputStartTimeUs) {
                break;
            }
            TimestampedEntry timestampedEntry = (TimestampedEntry) this.queuedInputBuffers.poll();
            // An entry with flag 4 is not decoded. It yields a segment carrying flag 4, and the
            // entry goes back to the pool.
            if (timestampedEntry.hasFlag(4)) {
                PoolableSegment segment = (PoolableSegment) arrayDeque.pollFirst();
                segment.addFlag(4);
                timestampedEntry.clear();
                this.availableInputBuffers.add(timestampedEntry);
                return segment;
            }
            decode(timestampedEntry);
            // A segment is produced only once isAtDecodeLimit is true. It is initialised with the
            // entry's timeUs, the new subtitle and Long.MAX_VALUE.
            if (isAtDecodeLimit()) {
                SingleCueSubtitle createSubtitleOutput = createSubtitleOutput();
                PoolableSegment segment2 = (PoolableSegment) arrayDeque.pollFirst();
                segment2.init(timestampedEntry.timeUs, createSubtitleOutput, Long.MAX_VALUE);
                timestampedEntry.clear();
                this.availableInputBuffers.add(timestampedEntry);
                return segment2;
            }
            // Otherwise the decoded entry is recycled and the loop goes on to the next eligible
            // entry.
            timestampedEntry.clear();
            this.availableInputBuffers.add(timestampedEntry);
        }
        return null;
    }

    public abstract SingleCueSubtitle createSubtitleOutput();

    public abstract boolean isAtDecodeLimit();

    @Override
    public final void setOutputStartTimeUs(long j) {
        this.outputStartTimeUs = j;
    }

    @Override
    public void release() {
    }
}

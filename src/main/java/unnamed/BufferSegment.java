package unnamed;

public final class BufferSegment {
    /**
     * The actual byte array.
     */
    public final byte[] data;
    /**
     * Encodes the current read position of the data array.
     */
    public int pos;
    /**
     * Encodes the maximum write position of the data array.
     */
    public int limit;
    /**
     * The previous segment on the buffer chain.
     */
    public BufferSegment prev;
    /**
     * The next segment on the buffer chain.
     */
    public BufferSegment next;
    /**
     * True if we have exclusive write access to this buffer part.
     */
    public final boolean owned;
    /**
     * True if we have shared access to the buffer data.
     */
    public boolean shared;

    public BufferSegment() {
        // A fresh segment owns an 8192-byte array; the shared constructor reuses another segment's
        // array and takes no ownership.
        this.data = new byte[8192];
        this.owned = true;
        this.shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.owned = false;
        this.shared = true;
    }

    public BufferSegment pop() {
        // A segment linked only to itself yields null, marking the chain as empty.
        BufferSegment result = this.next != this ? this.next : null;

        this.prev.next = this.next;
        this.next.prev = this.prev;
        this.prev = null;
        this.next = null;

        return result;
    }

    public void push(BufferSegment segment) {
        // Inserts the segment right after this one in the circular list.
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
    }

    @SuppressWarnings("SuspiciousSystemArraycopy")
    public void writeTo(BufferSegment sink, int count) {
        // Only an owned sink may be written to.
        if (!sink.owned) {
            throw new IllegalArgumentException();
        } else {
            // When the tail lacks space, unread bytes move to the front, which is not allowed on
            // shared data.
            if (sink.limit + count > 8192) {
                if (sink.shared) {
                    throw new IllegalArgumentException();
                }

                // Even after compacting, the unread bytes plus count must fit in 8192.
                if (sink.limit + count - sink.pos > 8192) {
                    throw new IllegalArgumentException();
                }

                System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }

            System.arraycopy(this.data, this.pos, sink.data, sink.limit, count);
            sink.limit += count;
            this.pos += count;
        }
    }

    public BufferSegment share() {
        // Marks this segment shared, so later writes may not compact over data the copy still
        // reads.
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit);
    }
}

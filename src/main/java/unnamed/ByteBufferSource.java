/*
 * Exposes a ByteBuffer as a Source. The slice makes reads start at the original buffer's current
 * position, and each read narrows the limit before the sink consumes bytes. close does nothing.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource implements Source {

    public final ByteBuffer buffer;
    public final int capacity;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer.slice();
        this.capacity = this.buffer.capacity();
    }

    @Override
    public final void close() {
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        ByteBuffer byteBuffer = this.buffer;
        int position = byteBuffer.position();
        int i = this.capacity;
        if (position == i) {
            return -1;
        }
        // With capacity 100 and position 40, a byteCount of 1000 gives limit 100, while a
        // byteCount of 20 gives limit 60.
        i = (int) (((long) byteBuffer.position()) + Math.min(byteCount, (long) (this.capacity - byteBuffer.position())));
        Buffer buffer = byteBuffer;
        buffer.limit(i <= this.capacity ? i : this.capacity);
        return (long) sink.write(byteBuffer);
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }
}

/*
 * Lets Android media APIs read from an in-memory ByteBuffer, reporting the buffer's limit as the
 * size and copying requested ranges out of it.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource implements AutoCloseable {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return (long) this.buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] bytes, int offset, int size) {
        ByteBuffer byteBuff = this.buffer;
        if (position >= (long) byteBuff.limit())
            return -1;
        ((Buffer) byteBuff).position((int) position);
        // Clips the read to what remains, e.g. limit 10, position 8, size 5 copies 2 bytes.
        size = Math.min(size, byteBuff.remaining());
        byteBuff.get(bytes, offset, size);
        return size;
    }
}

/*
 * Adapts a ByteBuffer to the InputStream API by reading from the buffer's current position and
 * advancing it, so the stream and any other holder of the buffer share one cursor. mark stores
 * that position in markPosition and reset moves the buffer back to it; the read limit is ignored,
 * and markPosition stays -1 until the first mark.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int available() {
        return this.buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readLimit) {
        this.markPosition = this.buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        // Masking with 255 turns a signed byte such as -1 into 255, which leaves -1 free to mean
        // end of stream.
        return !this.buffer.hasRemaining() ? -1 : this.buffer.get() & 255;
    }

    @Override
    public final int read(byte[] bytes, int off, int len) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        } else {
            // Requests are clamped to what is left: with 3 bytes remaining and len 10, 3 bytes are
            // copied and 3 is returned.
            len = Math.min(len, this.buffer.remaining());
            this.buffer.get(bytes, off, len);
            return len;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (this.markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        } else {
            ((Buffer) this.buffer).position(this.markPosition);
        }
    }

    @Override
    public final long skip(long n) {
        if (!this.buffer.hasRemaining()) {
            return -1L;
        } else {
            n = Math.min(n, (long)this.buffer.remaining());
            ((Buffer) this.buffer).position((int)((long)this.buffer.position() + n));
            return n;
        }
    }
}

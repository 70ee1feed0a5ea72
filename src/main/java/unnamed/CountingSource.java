/*
 * Wraps a ByteSource to count bytes read and to report the stream's finish to the connection's
 * allocation at most once. A positive read adds to bytesRead. An IOException from read, or a call
 * to close, sets closed and calls streamFinished, passing the exception in the first case and null
 * in the second. Whichever comes first wins, so a close after a failed read only closes the
 * delegate.
 */
package unnamed;

import java.io.IOException;

public final class CountingSource implements ByteSource {
    public final ExchangeHandle connection;
    public final ByteSource delegate;
    public boolean closed;
    public long bytesRead;
    public CountingSource(ExchangeHandle connection, ByteSource delegate) {
        this.connection = connection;
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
        this.closed = false;
        this.bytesRead = 0;
    }

    @Override
    public final SourceTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final void close() throws IOException {
        // The delegate is closed on every call, before the finish is reported and even after it
        // was already reported.
        closeDelegate();
        if (!this.closed) {
            this.closed = true;
            this.connection.allocation.streamFinished(false, this.connection, null);
        }
    }

    public final void closeDelegate() throws IOException {
        this.delegate.close();
    }

    @Override
    public final long read(okio.Buffer sink, long byteCount) {
        try {
            final long read = this.delegate.read(sink, byteCount);
            // A zero result or the end-of-stream result -1 leaves the count unchanged.
            if (read > 0L) {
                this.bytesRead += read;
            }
            return read;
        } catch (Exception e) {
            // the delegate can throw an IOException without declaring it
            if (e instanceof IOException && !this.closed) {
                this.closed = true;
                this.connection.allocation.streamFinished(false, this.connection, (IOException) e);
            }
            throw e;
        }
    }

    @Override
    public final String toString() {
        return CountingSource.class.getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}

/*
 * A task that handles data arriving on a pushed stream. It discards byteCount bytes from the
 * buffer, resets the stream with CANCEL, and removes the stream id from the connection's
 * pushedStreams while holding the connection's lock. An IOException from these steps is swallowed.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;

public final class PushDataTask extends AbstractTaskRunnable {
    public final Http2Session connection;
    public final int streamId;
    public final okio.Buffer source;
    public final int byteCount;

    public PushDataTask(Http2Session connection, Object[] args, int streamId, okio.Buffer source, int byteCount, boolean inFinished) {
        // args fill the %s slots of the task name.
        super("OkHttp %s Push Data[%s]", args);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final void runNamed() {
        try {
            PushListener pushObserver = this.connection.pushListener;
            okio.Buffer source = this.source;
            int byteCount = this.byteCount;
            // getClass() on the push listener throws NullPointerException if it is null, before
            // any bytes are skipped.
            pushObserver.getClass();
            source.skip(byteCount);
            this.connection.writer.resetStream(this.streamId, ErrorCode.CANCEL);
            synchronized (this.connection) {
                // Removed only after the reset is written, and skipped if that write throws.
                this.connection.pushedStreams.remove(this.streamId);
            }
        } catch (IOException ignored) {
        }
    }
}

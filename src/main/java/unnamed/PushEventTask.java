/*
 * A named task that handles one server-push event for a stream on an HTTP/2 connection. The
 * constructor overload used fixes both eventType and the thread-name format. Request events (0)
 * and headers events (1) send RST_STREAM with CANCEL and then drop the stream from pushedStreams.
 * Any other type, set by the reset constructor, only drops the stream. An IOException from writing
 * the reset is ignored, and every removal happens while holding the connection's monitor.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;
import java.util.ArrayList;

public final class PushEventTask extends AbstractTaskRunnable {
    public final Http2Session connection;
    public final int streamId;
    public final int eventType;

    public PushEventTask(Http2Session connection, Object[] args, int streamId, ErrorCode errorCode) {
        // args fills the two %s placeholders in the task name.
        super("OkHttp %s Push Reset[%s]", args);
        eventType = 2;
        this.connection = connection;
        this.streamId = streamId;
    }

    public PushEventTask(Http2Session connection, Object[] args, int streamId, ArrayList requestHeaders) {
        super("OkHttp %s Push Request[%s]", args);
        eventType = 0;
        this.connection = connection;
        this.streamId = streamId;
    }

    public PushEventTask(Http2Session connection, Object[] args, int streamId, ArrayList requestHeaders, boolean inFinished) {
        super("OkHttp %s Push Headers[%s]", args);
        eventType = 1;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public void runNamed() {
        switch (eventType) {
            case 0:
                // getClass throws NullPointerException if pushObserver is null, which stops the
                // task before any frame is written.
                connection.pushObserver.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // RST_STREAM with CANCEL tells the peer that the pushed stream is no longer
                    // needed. The stream is then removed from pushedStreams under the connection's
                    // lock.
                    connection.frameWriter.rstStream(streamId, ErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.pushedStreams.remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                break;
            case 1:
                connection.pushObserver.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.frameWriter.rstStream(streamId, ErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.pushedStreams.remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                break;
            default:
                connection.pushObserver.getClass();
                // For a reset, only the local bookkeeping changes and no frame is sent.
                synchronized (connection) {
                    connection.pushedStreams.remove(streamId);
                }
        }
    }
}

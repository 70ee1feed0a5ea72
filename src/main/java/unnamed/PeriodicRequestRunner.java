/*
 * Repeats a request for a streaming session every 30 seconds. Each run builds a request of type 4
 * from the session id, an empty map and the uri, sends it, and reposts itself on the handler.
 * close removes the queued repost, which ends the cycle.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import com.google.common.collect.ImmutableMap;

import java.io.Closeable;

public final class PeriodicRequestRunner implements Runnable, Closeable, AutoCloseable {
    public final StreamingSession request;
    public boolean running;
    public final Handler handler;

    public PeriodicRequestRunner(StreamingSession request) {
        this.request = request;
        this.handler = DeviceSdkInfo.createHandler(null);
    }

    @Override
    public final void close() {
        this.running = false;
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        StreamingSession request = this.request;
        RequestSender service = request.sender;
        Uri uri = request.uri;
        String sessionId = request.sessionId;
        service.getClass();

        SessionRequest g = service.buildRequest(4, sessionId, ImmutableMap.f(), uri);

        service.send(g);

        // Reposting from run makes this a loop. Nothing here posts the first run, so the caller
        // must start it.
        this.handler.postDelayed(this, 30000L);
    }
}

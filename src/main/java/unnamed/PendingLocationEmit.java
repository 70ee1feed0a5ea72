package unnamed;

import com.bellezo.app.helper.socket.SocketHelper;

/**
 * A location emit queued while the socket was not connected; the queue drain of SocketRunnable
 * sends it again, once, without queueing it a second time.
 */
public final class PendingLocationEmit implements Runnable {
    public final SocketHelper helper;
    public final String payload;
    public final LocationUpdateEmitAck ack;
    public final int kind;

    public PendingLocationEmit(SocketHelper helper, String payload, LocationUpdateEmitAck ack, int kind) {
        this.helper = helper;
        this.payload = payload;
        this.ack = ack;
        this.kind = kind;
    }

    @Override
    public void run() {
        helper.emitLocation(payload, false, ack);
    }
}

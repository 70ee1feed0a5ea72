package unnamed;

import io.socket.client.AckWithTimeout;

/**
 * A socket acknowledgement with a time limit: onSuccess gets the server's reply, onFailure runs
 * when no reply came within the given milliseconds.
 */
public abstract class SocketAckCallback extends AckWithTimeout implements AckListener {

    public SocketAckCallback(long timeoutMillis) {
        super(timeoutMillis);
    }

    @Override
    public void onTimeout() {
        onFailure();
    }
}

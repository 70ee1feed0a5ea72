package unnamed;

import io.socket.client.Ack;

/**
 * The answer to an emitted socket event: call() with the server's reply, onFailure() when the
 * event could not be sent.
 */
public interface AckListener extends Ack {
    void onFailure();
}

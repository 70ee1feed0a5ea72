package unnamed;

import io.socket.emitter.Emitter;

/**
 * A Socket.IO event listener: onEvent receives the event's arguments.
 */
public interface SocketCallback extends Emitter.Listener {
    void onEvent(Object[] args);

    @Override
    default void call(Object... args) {
        onEvent(args);
    }
}

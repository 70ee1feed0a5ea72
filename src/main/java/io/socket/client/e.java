package io.socket.client;

public final class e implements Runnable {
    public final Socket socket;

    public e(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        final Socket s = e.this.socket;
        // Returns early when already connected or when the manager is reconnecting, so repeated
        // runs do nothing.
        if (s.connected() || s.io().isReconnecting()) {
            return;
        }

        // Subscribes to the manager, opens it and, once it is OPEN, connects.
        s.open();
    }
}

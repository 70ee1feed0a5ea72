package io.socket.client;

import unnamed.Dispatcher2;
import unnamed.EncodedId;

public final class e implements Runnable {
    public final Socket socket;

    public e(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        final Socket s = e.this.socket;
        // Returns early when already connected or when s.f.e is set, so repeated runs do nothing.
        if (s.connected || s.f.e) {
            return;
        }

        // Socket$2 is created once and reused by later runs.
        if (s.q == null) {
            s.q = new Socket$2(s, s.f);
        }

        Manager mgr = s.f;
        Dispatcher2.exec(new b(mgr, null));

        // If the manager is already OPEN, connecting starts immediately.
        if (Manager$ReadyState.OPEN == s.f.b) {
            Socket.z.fine("transport is open - connecting");
            s.O(new EncodedId(0));
        }
    }
}

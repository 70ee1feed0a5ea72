/*
 * Routes socket and manager events to handlers chosen by classId: values 0 to 3 treat target as a
 * Socket$2 and act on its enclosing Socket, while any other value treats target as a Manager and
 * handles its close. Case 2 forwards the first argument only while the socket is not connected.
 */
package io.socket.client;

import java.util.logging.Logger;

import unnamed.EmitterListener;
import unnamed.EncodedId;

public final class d implements EmitterListener {
    public final int classId;
    public final Object target;

    public d(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onEvent(final Object... args) {
        switch (classId) {
            case 0:
                Socket socket = ((Socket$2) target).this$0;
                Socket.z.fine("transport is open - connecting");
                socket.O(new EncodedId(0));
                break;
            case 1:
                Socket socket2 = ((Socket$2) target).this$0;
                Socket.H(socket2, (EncodedId) args[0]);
                break;
            case 2:
                Socket socket3 = ((Socket$2) target).this$0;
                if (!socket3.connected) {
                    Object[] data = new Object[]{args[0]};
                    Socket.I(socket3, data);
                }
                break;
            case 3:
                Socket socket4 = ((Socket$2) target).this$0;
                // A missing argument gives null, but a non-String first argument throws
                // ClassCastException.
                String err = args.length > 0 ? (String) args[0] : null;
                socket4.L(err);
                break;
            default:
                // Unlike case 3, the reason is required here: an empty args array throws
                // ArrayIndexOutOfBoundsException.
                String reason = (String) args[0];
                Object[] payload = new Object[]{reason};
                Manager m = (Manager) target;
                final Logger LOG = Manager.K;
                LOG.fine("onclose");
                m.H();
                m.q.d = 0;
                m.b = Manager$ReadyState.CLOSED;
                m.d("close", payload);
                // Unlike the connect error path in class a, this check does not test q.d, which
                // was just set to zero.
                if (m.c && !m.d) {
                    m.J();
                }
                break;
        }
    }
}

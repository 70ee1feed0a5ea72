/*
 * Handles the two outcomes of a manager's connection attempt, picked by classId: 0 when the engine
 * opens and any other value on a connection error. On open it marks the manager OPEN, emits
 * "open", registers data, error and close listeners on the engine and reports success to the
 * holder's callback. On error it marks the manager CLOSED, emits "error", and either reports a
 * SocketIOException to the callback or, when there is none, may call manager.J().
 */
package io.socket.client;

import java.util.LinkedList;
import java.util.logging.Logger;

import unnamed.SocketReconnectCallback;
import unnamed.CompositeCallback;
import unnamed.EmitterListener;
import unnamed.ListenerHandle;
import unnamed.ManagerEventListener;
import unnamed.RendererBase;

public final class a implements EmitterListener {
    public final int classId;
    public final b holder;
    public final Manager manager;

    public a(b holder, Manager manager, int classId) {
        this.classId = classId;
        this.holder = holder;
        this.manager = manager;
    }

    @Override
    public final void onEvent(Object... args) {
        Manager manager = this.manager;
        b holder = this.holder;

        switch (classId) {
            case 0: {
                Manager.K.fine("open");
                manager.H();
                manager.b = Manager$ReadyState.OPEN;
                manager.d("open");

                // Subscribe to the engine's events and keep the handles for later cleanup
                RendererBase engine = manager.G;
                LinkedList subs = manager.y;
                ManagerEventListener onData = new ManagerEventListener(manager, 1);
                engine.on("data", onData);
                subs.add(new ListenerHandle(engine, "data", onData));
                ManagerEventListener onError = new ManagerEventListener(manager, 2);
                engine.on("error", onError);
                subs.add(new ListenerHandle(engine, "error", onError));
                // The close listener is a d with classId 4, so it runs d's default branch, which
                // marks the manager CLOSED, emits "close" and may call J().
                d onClose = new d(manager, 4);
                engine.on("close", onClose);
                subs.add(new ListenerHandle(engine, "close", onClose));
                manager.I.c = new CompositeCallback(manager);

                SocketReconnectCallback callback = holder.a;
                if (callback != null) {
                    // A null argument signals success to the callback; the error branch passes a
                    // SocketIOException instead.
                    callback.onReconnect(null);
                }
                return;
            }
            default:
                final Logger logger = Manager.K;

                // The error event may arrive with no arguments, so err falls back to null rather
                // than indexing an empty array.
                Object err = args.length > 0 ? args[0] : null;
                logger.fine("connect_error");
                manager.H();
                manager.b = Manager$ReadyState.CLOSED;
                manager.d("error", err);

                final SocketReconnectCallback finalHolder = holder.a;
                // A present callback takes the error and J() is skipped; otherwise J() runs only
                // when manager.e is false, manager.c is true and manager.q.d is zero. An err that
                // is not an Exception becomes a null cause.
                if (finalHolder != null) {
                    finalHolder.onReconnect(new SocketIOException("Connection error",
                            err instanceof Exception ? (Exception) err : null));
                } else if (manager.e || !manager.c || manager.q.d != 0) {
                    // no reconnect in this state
                } else {
                    manager.J();
                }
                return;
        }
    }
}

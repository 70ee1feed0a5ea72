/*
 * Runnable that does one of two SocketHelper tasks. Mode 0 opens a Socket.IO connection under the
 * helper's lock: it builds the options, creates the client if needed, starts it on the library's
 * event thread and registers connect, disconnect and connect_error handlers. Any other mode runs
 * every queued emit from pendingEmits on the calling thread.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.helper.socket.SocketEventHandler;
import com.bellezo.app.helper.socket.SocketHelper;

import java.net.URISyntaxException;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SocketRunnable implements Runnable {
    public final int mode;
    public final SocketHelper socket;

    public SocketRunnable(SocketHelper socket, int mode) {
        this.mode = mode;
        this.socket = socket;
    }

    @Override
    public final void run() {
        ConcurrentLinkedQueue pendingEmits;

        SocketHelper helper;
        switch (this.mode) {
            case 0:
                helper = this.socket;
                try {
                    Object obj = helper.lock;
                    synchronized (obj) {
                        // The check and the setting of reconnectPending happen under the same
                        // lock, so of several callers racing here only one starts a connection
                        // attempt.
                        if (!helper.isConnected() && !helper.reconnectPending) {
                            helper.connectedFlag = true;
                            TripController.getInstance();
                            TripController.logAlexaEvent("connectSocketIO", "Socket Connect Request");
                            helper.reconnectPending = true;
                            FlaggedRecord options = new FlaggedRecord();
                            // The options use only the websocket transport, a new manager instead
                            // of a multiplexed one, and automatic reconnection.
                            options.transports = new String[]{"websocket"};
                            options.forceNew = true;
                            options.multiplex = false;
                            options.reconnection = true;
                            // The access token (empty if none is stored) and the user id go in the
                            // query string.
                            options.query = "Auth=" + PrefsHelper.getString("ACCESS_TOKEN", "") + "&" + "userId" + "=" + App.getUserId();
                            SocketHelper.configureHttpClient(options);
                            // An existing client is reused, and then the options built above are
                            // not applied to it.
                            if (helper.socket == null) {
                                helper.socket = SocketClientFactory.create(options);
                            }
                            io.socket.client.Socket client = helper.socket;

                            io.socket.thread.EventThread.exec(new io.socket.client.e(client));
                            // Each handler is removed before it is added, so repeated connects do
                            // not stack duplicate listeners.
                            SocketHelper.getInstance().removeListener("connect");
                            SocketHelper.getInstance().addListener("connect", new SocketEventHandler(helper, 0));
                            SocketHelper.getInstance().removeListener("disconnect");
                            SocketHelper.getInstance().addListener("disconnect", new SocketEventHandler(helper, 1));
                            SocketHelper.getInstance().removeListener("connect_error");
                            SocketHelper.getInstance().addListener("connect_error", new SocketEventHandler(helper, 2));
                            AppUtilities.getInstance().registerSocketListeners();
                        }
                    }
                } catch (URISyntaxException e) {
                    // The exception is only printed; the flags set above keep their values.
                    e.printStackTrace();
                }
                return;
            default:
                // The loop drains until the queue is empty, so items added while draining are run
                // too. A null from poll, possible when another thread takes the last item, is
                // skipped.
                while (true) {
                    pendingEmits = this.socket.pendingEmits;
                    if (pendingEmits.isEmpty()) {
                        return;
                    }
                    Runnable runnable = (Runnable) pendingEmits.poll();
                    if (runnable != null) {
                        runnable.run();
                    }
                }
        }
    }
}

/*
 * Handler callback that flushes pending events to listeners. For each holder that is pending and
 * not released, it snapshots the holder's flags, gives the holder a fresh InactivityTimer and
 * clears pending. It then passes the listener and the snapshot to the dispatcher's callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageDispatchCallback implements Handler.Callback {
    public final ListenerDispatcher dispatcher;

    public MessageDispatchCallback(ListenerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        boolean busy;
        ValueWriter valueWriter;
        final ListenerDispatcher dispatcher = this.dispatcher;
        // A CopyOnWriteArraySet iterator walks a snapshot, so adding or removing listeners during
        // dispatch does not disturb this loop.
        Iterator<ListenerHolder> iterator = ((CopyOnWriteArraySet<ListenerHolder>) dispatcher.listeners).iterator();
        while (iterator.hasNext()) {
            ListenerHolder holder = iterator.next();
            if (!holder.released && holder.pending) {
                valueWriter = holder.flags.snapshot();
                // The flags are replaced before the callback runs, so the snapshot handed on is no
                // longer the holder's live object.
                holder.flags = new InactivityTimer(10);
                holder.pending = false;
                ((ValueConsumer) dispatcher.callback).accept(holder.listener, valueWriter);
            }
            // stop when a newer message is already queued
            busy = ((HandlerWrapper) dispatcher.handler).handler.hasMessages(0);
            // Breaking early leaves the remaining pending holders for the queued message. The
            // method always returns true, marking the message as handled.
            if (busy) {
                break;
            }
        }
        return true;
    }
}

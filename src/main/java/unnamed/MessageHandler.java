/*
 * Handler that hands each message to a MessageQueue callback, synchronized so calls through one
 * handler never overlap; the one-argument constructor binds to the calling thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {

    private final MessageQueue callback;

    public MessageHandler(MessageQueue callback) {
        this.callback = callback;
    }

    public MessageHandler(Looper looper, MessageQueue callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public final synchronized void handleMessage(Message msg) {
        callback.handleMessage(msg);
    }
}

// Stand-in for the driving-detection SDK's timer queue: what-codes sent with a delay on a Handler (MessageHandler), handed to the callback set on it when due.
package unnamed;

import android.os.Looper;
import android.os.Message;

public class MessageQueue {
    private final MessageHandler handler;
    private MessageCallback callback;

    public MessageQueue(Looper looper) {
        this.handler = new MessageHandler(looper, this);
    }

    public synchronized void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    public boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public void sendDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void handleMessage(Message msg) {
        MessageCallback current;
        synchronized (this) {
            current = callback;
        }
        if (current != null) {
            current.handleMessage(msg);
        }
    }
}

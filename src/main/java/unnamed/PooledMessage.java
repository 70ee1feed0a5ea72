package unnamed;

import android.os.Message;

import java.util.ArrayList;

public final class PooledMessage {
  public Message message;

  /** Returns this wrapper to the shared pool, which keeps at most 50 entries. */
  public final void recycle() {
    this.message = null;
    ArrayList pool = HandlerWrapper.messagePool;
    synchronized (pool) {
      if (pool.size() < 50) {
        pool.add(this);
      }
    }
  }

  public final void send() {
    Message message = this.message;
    // Throws NullPointerException when no message is set.
    message.getClass();
    message.sendToTarget();
    // The wrapper is pooled afterwards, so don't reuse it.
    recycle();
  }
}

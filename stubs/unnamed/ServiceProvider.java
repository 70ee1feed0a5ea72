// Stand-in for the driving-detection SDK's provider of handlers: message queues on the SDK's own background thread.
package unnamed;

import android.os.HandlerThread;

public class ServiceProvider {
    private HandlerThread thread;

    public synchronized MessageQueue createMessageQueue() {
        if (thread == null) {
            thread = new HandlerThread("DortelorSdk");
            thread.start();
        }
        return new MessageQueue(thread.getLooper());
    }
}

// Stand-in for the driving-detection SDK's message callback: is handed each message that comes due on a MessageQueue.
package unnamed;

import android.os.Message;

public interface MessageCallback {
    void handleMessage(Message msg);
}

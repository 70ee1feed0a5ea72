/*
 * Passes each message on to one of two static handlers, picked by the type code given at
 * construction; the stored target is cast to that handler's class.
 */
package unnamed;

import android.os.Message;

import com.dortelor.sdk.services.ServiceManager;

public final class ActivityCallback2 implements MessageCallback {
    public final int type;
    public final Object target;

    public ActivityCallback2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Type 0 goes to ServiceManager and any other value to ActivityTransitionRequester, so the
        // target must be of the matching class or the cast fails.
        switch (this.type) {
            case 0:
                ServiceManager.a((ServiceManager) this.target, msg);
                return;
            default:
                ActivityTransitionRequester.handleMessage((ActivityTransitionRequester) this.target, msg);
                return;
        }
    }
}

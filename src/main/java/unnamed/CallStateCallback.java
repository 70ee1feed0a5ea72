/*
 * Forwards each call state change from the Android telephony callback to the MobileCallDetector
 * given at construction, passing the state code unchanged.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyCallback.CallStateListener;

final class CallStateCallback extends TelephonyCallback implements CallStateListener {
    final MobileCallDetector listener;

    public CallStateCallback(MobileCallDetector callStateHandler) {
        this.listener = callStateHandler;
    }

    public final void onCallStateChanged(int i) {
        this.listener.onCallStateChanged(i);
    }
}

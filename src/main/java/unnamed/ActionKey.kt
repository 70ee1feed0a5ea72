/*
 * Each broadcast rechecks the stored manager through AppUtils.hasFastConnection.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import io.reactivex.ObservableEmitter

// Connectivity receiver for ButtonRef.registerNetworkCallback: emits once a fast connection is up.
class ActionKey(
    private val manager: ConnectivityManager?,
    private val emitter: ObservableEmitter<Int>
) : BroadcastReceiver() {
    /**
     * A slow or absent connection emits nothing and leaves the emitter open; a fast one emits 0,
     * then completes.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (AppUtils.hasFastConnection(manager)) {
            emitter.onNext(0)
            emitter.onComplete()
        }
    }
}

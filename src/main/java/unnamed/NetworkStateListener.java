/*
 * Links a connectivity listener to a process-wide connectivity monitor through lifecycle
 * callbacks. onActive adds the listener and asks the monitor to register. onInactive removes it
 * and unregisters the platform network callback once no listeners remain. Both methods lock the
 * shared instance, so the listener set and the registered flag change together.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkStateListener implements NetworkLifecycleCallback {
    public final Context appContext;
    public final ConnectivityListener listener;

    public NetworkStateListener(Context context, ConnectivityListener connectivityListener) {
        // Keeps the application context rather than the given one, so the monitor lookup does not
        // depend on a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.listener = connectivityListener;
    }

    @Override
    public final void onInactive() {
        GlideConnectivityMonitor instance = GlideConnectivityMonitor.getInstance(this.appContext);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (instance) {
            ((HashSet) instance.listeners).remove(connectivityListener);
            // Checking registered avoids unregistering a callback that is not registered, which
            // ConnectivityManager rejects with an exception. Registration is undone only when the
            // set is empty.
            if (instance.registered && ((HashSet) instance.listeners).isEmpty()) {
                NetworkCallbackHolder networkCallbackHolder = (NetworkCallbackHolder) instance.networkHolder;
                ((ConnectivityManager) ((LazyValue) networkCallbackHolder.managerRef).get()).unregisterNetworkCallback((ConnectivityCallback) networkCallbackHolder.callback);
                instance.registered = false;
            }
        }
    }

    @Override
    public final void onActive() {
        GlideConnectivityMonitor instance = GlideConnectivityMonitor.getInstance(this.appContext);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (instance) {
            ((HashSet) instance.listeners).add(connectivityListener);
            instance.register();
        }
    }

    @Override
    public final void onIdle() {
    }
}

package unnamed;

import com.bellezo.app.proxy.TripSosEventManager;

/**
 * The app-side proxies the trip library calls back into; they are held by TripController, and
 * proxy is the SOS proxy as of the last getInstance. TripSosEventManager's constructor sets them,
 * so clearing them drops its instance too: the getInstance before the service's next start makes
 * one that sets them again.
 */
public final class ProxyRegistry {
    public static final ProxyRegistry instance = new ProxyRegistry();
    public TripSosEventManager proxy;

    public static ProxyRegistry getInstance() {
        instance.proxy = TripController.getInstance().sosProxy;
        return instance;
    }

    public static void clearAllProxies() {
        TripController controller = TripController.getInstance();
        controller.tripProxy = null;
        controller.alertProxy = null;
        controller.sosProxy = null;
        controller.activityProxy = null;
        instance.proxy = null;
        TripSosEventManager.instance = null;
    }
}

// Stand-in for the driving-detection SDK's location provider change manager: counts the provider changes it was told of (the device's providers are not read).
package unnamed;

public class LocationProviderManager {
    private int changes;

    public static void onProviderChanged(LocationProviderManager manager) {
        synchronized (manager) {
            manager.changes++;
        }
    }
}

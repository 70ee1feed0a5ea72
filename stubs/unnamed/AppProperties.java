// Stand-in for the driving-detection SDK's geofence settings among the app's properties: whether geofencing is active (on until turned off; the vendor's server does not set it here).
package unnamed;

public class AppProperties {
    private volatile boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

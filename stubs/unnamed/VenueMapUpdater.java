// Stand-in for the driving-detection SDK's venue map updater: keeps when the venue map was last asked for (the vendor's venue server is not reached).
package unnamed;

public class VenueMapUpdater {
    private long requestedAt;
    private Object area;

    // Asks for the venue map of the area (null: around the device); forced asks again even if fresh.
    public synchronized void requestUpdate(Object area, boolean force) {
        if (force || requestedAt == 0) {
            this.area = area;
            requestedAt = System.currentTimeMillis();
        }
    }
}

// Stand-in for the driving-detection SDK's location-access source that the geofencers read: whether location is blocked now (the device's answer is a plain flag, open until set).
package unnamed;

public class OwnerClass {
    private volatile boolean blocked;

    public LocationAccess current() {
        return new LocationAccess(blocked);
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public static final class LocationAccess {
        private final boolean blocked;

        LocationAccess(boolean blocked) {
            this.blocked = blocked;
        }

        public boolean isBlocked() {
            return blocked;
        }
    }
}

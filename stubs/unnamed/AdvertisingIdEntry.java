// Stand-in for Play services measurement's cached advertising-id entry (id, expiry on the elapsed-realtime clock, limit-ad-tracking flag).
package unnamed;

public final class AdvertisingIdEntry {
    public final String id;
    public final long expiryTime;
    public final boolean limitAdTrackingEnabled;

    public AdvertisingIdEntry(String id, long expiryTime, boolean limitAdTrackingEnabled) {
        this.id = id;
        this.expiryTime = expiryTime;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }
}

// Stand-in for the driving-detection SDK's handle of a stored trip event: the trip property and its time.
package unnamed;

public final class CacheHandle {
    public final TripPropertyRecord property;
    public final long time;

    public CacheHandle(TripPropertyRecord property, long time) {
        this.property = property;
        this.time = time;
    }
}

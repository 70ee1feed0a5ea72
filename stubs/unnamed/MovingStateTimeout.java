// Stand-in for the driving-detection SDK's moving-state timeout: the trip state whose time ran out and when.
package unnamed;

public final class MovingStateTimeout {
    public final TripState state;
    public final long time;

    public MovingStateTimeout(TripState state, long time) {
        this.state = state;
        this.time = time;
    }
}

// Stand-in for the driving-detection SDK's trip-state settings that every trip state carries: the clock the states read and the Thrift helper their records are built with.
package unnamed;

public interface TripSettings {
    long currentTime();

    ModeStore getModeStore();
}

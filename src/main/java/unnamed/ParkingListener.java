package unnamed;

/**
 * Told when the parking data has changed.
 */
public interface ParkingListener {
    void onParkingChanged();
}

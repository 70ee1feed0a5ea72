package unnamed;

/**
 * Single-method callback through which a RoomHelper is handed to the implementer.
 */
public interface ResultCallback3 {
    void onResult(RoomHelper roomHelper);
}

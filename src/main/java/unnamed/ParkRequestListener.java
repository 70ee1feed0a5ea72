package unnamed;

/**
 * Callback run when the user asks to park.
 */
public interface ParkRequestListener {
    void onParkRequested();
}

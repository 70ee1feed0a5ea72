package unnamed;

/**
 * Takes an SOS model's cloud response; TripLocationManager is the one the trip library sets.
 */
public interface SosStatusListener {
    void onSosApiFailed(velretor.com.blellibrary.ble.model.SOSApiModel model);
}

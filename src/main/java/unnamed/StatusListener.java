package unnamed;

/**
 * Callback run once the setup flow is done.
 */
public interface StatusListener {
    void onSetupDone();
}

package unnamed;

/**
 * Callback that receives a LiveLocation result.
 */
public interface ResultCallback {
    void onResult(LiveLocation result);
}

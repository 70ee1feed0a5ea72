package unnamed;

/**
 * A ready notice handed to its listener (written from its caller: DispatchRunnable2 kind 6).
 */
public class ReadyCallback {
    public Listener listener;

    public interface Listener {
        void onReady(ReadyCallback callback);
    }
}

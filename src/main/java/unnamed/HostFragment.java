package unnamed;

/**
 * A fragment that hosts a controller whose state can be refreshed (written from its caller:
 * HostControllerRefreshTask).
 */
public abstract class HostFragment {
    public Controller controller;

    public interface Controller {
        void refreshState();
    }
}

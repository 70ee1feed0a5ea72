package unnamed;

/**
 * EventBus message posted when the user data has been refreshed; the int says which part of the app
 * should update.
 */
public final class AppEvent {
    public final int type;

    public AppEvent(int type) {
        this.type = type;
    }
}

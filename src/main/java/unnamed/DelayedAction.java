package unnamed;

/**
 * The trip controller's launch state. Kind 12: a high-speed beep has just been played. Nothing in
 * the app reads it back.
 */
public final class DelayedAction {
    public final int kind;

    public DelayedAction(int kind) {
        this.kind = kind;
    }
}

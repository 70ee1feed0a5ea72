/*
 * Subclasses extend this and override only the callbacks they need; any callback they leave alone
 * does nothing when called.
 */
package unnamed;

/**
 * Listener with empty implementations of every callback.
 */
public abstract class NoOpListener implements SessionStateListener {
    @Override
    public void onSessionChanged(Releasable releasable) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onUpdate(Releasable releasable) {
    }

    @Override
    public void onFinish() {
    }
}

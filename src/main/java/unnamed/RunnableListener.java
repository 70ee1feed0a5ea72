/*
 * Adapter that runs its action when removeListener is called. The other four callbacks do nothing,
 * and the Releasable argument is ignored.
 */
package unnamed;

public final class RunnableListener implements TransitionListener {
    public final ContextMessageRunnable action;

    public RunnableListener(ContextMessageRunnable contextMessageRunnable) {
        this.action = contextMessageRunnable;
    }

    @Override
    public final void addListener(Releasable releasable) {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void removeListener(Releasable releasable) {
        // Runs synchronously on the caller's thread.
        this.action.run();
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setListener(Releasable releasable) {
    }
}

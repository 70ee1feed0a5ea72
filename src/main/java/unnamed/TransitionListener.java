/*
 * Listener registry contract with add, remove and set operations for Releasable listeners, plus
 * prepare and release. registerListener and unregisterListener forward to addListener and
 * removeListener.
 */
package unnamed;

public interface TransitionListener {

    public abstract void addListener(Releasable listener);

    default void registerListener(Releasable listener) {
        addListener(listener);
    }

    default void unregisterListener(Releasable listener) {
        removeListener(listener);
    }

    public abstract void removeListener(Releasable listener);

    public abstract void setListener(Releasable listener);

    public abstract void prepare();

    public abstract void release();
}

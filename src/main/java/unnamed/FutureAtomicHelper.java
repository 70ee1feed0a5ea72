/*
 * Declares, without implementing, the atomic operations a subclass must provide for a future:
 * compare-and-set on its waiter node, its value and its listener node, methods returning a waiter
 * or listener node for a future, and setters for a listener node's next link and thread.
 */
package unnamed;

/**
 * Atomic operations on the waiters, listeners and value of a future.
 */
public abstract class FutureAtomicHelper {

    public abstract boolean compareAndSetWaiter(
            com.google.common.util.concurrent.c future, WaiterNode expected, WaiterNode updated);

    public abstract boolean compareAndSetValue(com.google.common.util.concurrent.c future, Object expected, Object updated);

    public abstract boolean compareAndSetListeners(
            com.google.common.util.concurrent.c future, ListenerNode expected, ListenerNode updated);

    public abstract WaiterNode exchangeWaiters(com.google.common.util.concurrent.c future);

    public abstract ListenerNode exchangeListeners(com.google.common.util.concurrent.c future);

    public abstract void setNextListener(ListenerNode node, ListenerNode newValue);

    public abstract void setWaiterThread(ListenerNode node, Thread newValue);
}

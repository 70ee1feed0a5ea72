package unnamed;

/**
 * A listener handed one value (written from its callers: MultiTaskRunnable4 passes the listener
 * value, CallbackAdapter2 implements it).
 */
public interface ListenerEvent {
    void invoke(Object obj);
}

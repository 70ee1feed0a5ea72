/*
 * Holds a session's config, callbacks and token, and builds its SessionWorker with the config's
 * executor and a dispatcher that refers back to this holder.
 */
package unnamed;

public final class SessionHolder {
    public final SessionConfig config;
    public final SessionCallbacks callbacks;
    public final SessionWorker worker;
    public String token;

    public SessionHolder(SessionConfig sessionConfig, SessionCallbacks sessionCallbacks, int i, WorkerListener listener) {
        this.config = sessionConfig;
        this.callbacks = sessionCallbacks;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 24);
        this.worker = new SessionWorker(i, sessionCallbacks, callbackDispatcher, sessionConfig.executor, listener);
    }
}

package unnamed;

public final class DeferredListenerHolder {
    public ActionHandler listener;
    public boolean started;
    public boolean busy;

    public final void replaceListener(ActionHandler newListener) {
        synchronized (this) {
            // Blocks until busy is cleared elsewhere. Interrupts are swallowed and waiting
            // resumes.
            while (busy) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }

            if (listener != newListener) {
                listener = newListener;
                if (!started) {
                    return;
                }
            } else {
                return;
            }
        }

        // Runs outside the lock. It is reached only when the listener changed and started is set.
        newListener.activate();
    }
}

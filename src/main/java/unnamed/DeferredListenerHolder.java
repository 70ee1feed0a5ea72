/*
 * Holds a cancel listener that can be swapped while another thread may be marked busy with it.
 */
package unnamed;

import androidx.core.os.CancellationSignal.OnCancelListener;

public final class DeferredListenerHolder {
    public OnCancelListener listener;
    public boolean started;
    public boolean busy;

    public final void replaceListener(OnCancelListener newListener) {
        synchronized (this) {
            // Waits until busy is cleared and the monitor is notified; interrupts are swallowed
            // and the wait repeats.
            while (busy) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }

            if (listener != newListener) {
                listener = newListener;
                if (!started || newListener == null) {
                    return;
                }
            } else {
                return;
            }
        }

        // Runs after the lock is released, and only when the listener changed to a non-null one
        // while started is set.
        newListener.onCancel();
    }
}

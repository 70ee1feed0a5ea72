/*
 * Handles a foreground/background change by walking every registered ProcessRecord while holding
 * the shared ProcessRecord.LOCK. It skips records that have not started. A move to the background
 * disposes the Disposable2 of each process referenced by a started record. A move to the
 * foreground visits the same records but changes nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ProcessStateNotifier implements ProcessListener {
    public static final AtomicReference pendingRef = new AtomicReference();

    @Override
    public final void dispatchStateChange(boolean isForeground) {
        synchronized (ProcessRecord.LOCK) {
            // Iterating a copy of the map's values keeps the loop valid even if a dispose call
            // changes the record map while the lock is held.
            for (ProcessRecord processRecord : new ArrayList<ProcessRecord>(ProcessRecord.records.values())) {
                if (processRecord.started.get()) {
                    Iterator it = processRecord.refs.iterator();
                    while (it.hasNext()) {
                        ProcessRecord processRecord2 = ((ProcessRef) it.next()).process;
                        if (!isForeground) {
                            ((Disposable2) processRecord2.disposable.get()).dispose();
                        }
                    }
                }
            }
        }
    }
}

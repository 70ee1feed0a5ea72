/*
 * Completion listener that sets result[0] to TRUE and wakes every thread waiting on the shared
 * lock.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class TaskCompleteWaiter implements OnCompleteListener<Object> {

    final TaskMonitor.Lock lock;
    final Boolean[] result;

    public TaskCompleteWaiter(TaskMonitor.Lock lock, Boolean[] boolArr) {
        this.lock = lock;
        result = boolArr;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Setting the flag and notifying under the same lock lets a waiter that checks the flag
        // while holding it see the change and not miss the wake-up.
        synchronized (this.lock) {
            this.result[0] = Boolean.TRUE;
            this.lock.notifyAll();
        }
    }
}

package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The completion sources of calls still pending; lock guards the set.
 */
public final class TaskRegistry {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource<?>> pendingSources = new HashSet<>();
}

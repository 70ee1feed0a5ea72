/*
 * Responds to each finished piece of work by posting a new DispatchTask to the executor. The task
 * gets the target list, the configuration, the work database, the finished work's id and the fixed
 * value 7. The completion flag is not passed on.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionDispatcher implements WorkCompletionListener {
    public final Executor executor;
    public final List targets;
    public final DispatchConfig config;
    public final WorkDatabase workDatabase;

    public ExecutionDispatcher(Executor executor, List targets, DispatchConfig config, WorkDatabase workDatabase) {
        super();
        this.executor = executor;
        this.targets = targets;
        this.config = config;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onWorkFinished(WorkId workId, boolean flag) {
        this.executor.execute(new DispatchTask(this.targets, workId, this.config, this.workDatabase, 7));
    }
}

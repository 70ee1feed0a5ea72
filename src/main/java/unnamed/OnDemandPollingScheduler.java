/*
 * A task that, each time it runs, hands a CallbackDispatcher4 to the scheduler, and that describes
 * itself as a periodic request tagged OnDemandRequestsPollingTask. stopTask cancels the scheduler,
 * and shouldRetry always returns false.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class OnDemandPollingScheduler extends BaseTask3 {

  private final TaskScheduler taskScheduler;

  public OnDemandPollingScheduler(TaskScheduler taskScheduler) {
    this.taskScheduler = taskScheduler;
  }

  @Override
  public final boolean handleTask(TaskParams taskParams) {

    taskScheduler.schedule(new CallbackDispatcher4(this, 20));

    return true;
  }

  @Override
  public final boolean stopTask() {
    taskScheduler.cancel();
    return false;
  }

  @Override
  public final boolean shouldRetry() {
    return false;
  }

  @Override
  public final CacheEntry createTaskRequest() {
    TaskBuilder task = new TaskBuilder();
    task.setTag("OnDemandRequestsPollingTask");
    task.setRequiredNetwork(0);
    // Six hours is 21,600,000 milliseconds between runs.
    task.setPeriodMillis(TimeUnit.HOURS.toMillis(6L));
    task.setPriority(1);
    return task.build();
  }
}

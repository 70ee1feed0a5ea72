/*
 * Hands a task and its callback to the executor held by ExecutorHolder3, wrapping them in an
 * ExecutorTask whose own mode is derived from this one.
 */
package unnamed;

public final class ExecutorDispatchRunnable implements Runnable {

  public final int mode;
  public final ExecutorHolder3 executorHolder;
  public final Runnable task;
  public final CallbackAdapter callbackHolder;

  public ExecutorDispatchRunnable(
      ExecutorHolder3 executorHolder,
      Runnable task,
      CallbackAdapter callbackHolder,
      int mode) {
    this.mode = mode;
    this.executorHolder = executorHolder;
    this.task = task;
    this.callbackHolder = callbackHolder;
  }

  @Override
  public final void run() {
    // The mapping is not the identity: mode 0 gives ExecutorTask mode 0, mode 1 gives 2, and any
    // other value gives 1.
    switch (mode) {
      case 0:
        executorHolder.executor.execute(new ExecutorTask(task, callbackHolder, 0));
        return;
      case 1:
        executorHolder.executor.execute(new ExecutorTask(task, callbackHolder, 2));
        return;
      default:
        executorHolder.executor.execute(new ExecutorTask(task, callbackHolder, 1));
        return;
    }
  }
}

package unnamed;

/**
 * Holds a runnable for a later run (written from its caller: DispatchRunnable2 kind 5 runs it).
 */
public class RunnableHolder {
    public Runnable runnable;
}

package unnamed;

/**
 * Holds a runnable that is to run once, later (written from its caller: DelayedRunnerTask runs
 * the pending runnable and clears it).
 */
public class DelayedRunner {
    public Runnable pending;
}

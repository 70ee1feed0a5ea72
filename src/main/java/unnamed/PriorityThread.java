package unnamed;

/**
 * Thread that sets its own process thread priority to 10, the platform's background level, before
 * running its Runnable.
 */
public final class PriorityThread extends Thread {
    public final int priority;
    public PriorityThread(Runnable runnable, String str) {
        super(runnable, str);
        this.priority = 10;
    }

    public PriorityThread(Runnable runnable) {
        // The single-argument constructor fixes the thread name.
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Called inside run because setThreadPriority(int) applies to the calling thread, which is
        // the new thread here.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}

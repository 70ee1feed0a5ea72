package unnamed;

public final class PriorityThread2 extends Thread {
    public final int priority;
    public PriorityThread2(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }
    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}

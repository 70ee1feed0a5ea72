package unnamed;

public abstract class ThreadLocalHolder {

    public static final ThreadLocal currentHolder = new ThreadLocal();

    /**
     * Returns the loop stored for this thread, creating one bound to the
     * current thread and storing it if none exists yet.
     *
     * @return the loop of the calling thread
     */
    public static ThreadLoop getInstance() {
        // One holder is shared by all threads, but each thread sees only the loop it stored
        // itself, so a loop never crosses threads.
        ThreadLocal holder = currentHolder;
        ThreadLoop loop = (ThreadLoop) holder.get();
        if (loop == null) {
            loop = new BlockingThreadLoop(Thread.currentThread());
            holder.set(loop);
        }

        return loop;
    }
}

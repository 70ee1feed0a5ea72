/*
 * Round-robin pool over a fixed array of scheduled workers, all created up front from one thread
 * factory.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

public final class WorkerRoundRobin {
    public final int size;
    public final ScheduledWorker[] workers;
    public long counter;

    public WorkerRoundRobin(int maxThreads, RxThreadFactory threadFactory) {
        this.size = maxThreads;
        this.workers = new ScheduledWorker[maxThreads];
        for (int i = 0; i < maxThreads; i++) {
            this.workers[i] = new ScheduledWorker(threadFactory);
        }
    }

    public final ScheduledWorker nextWorker() {
        int c = this.size;
        // With zero threads, the static worker a.g is returned and the counter is left unchanged.
        if (c == 0) {
            return io.reactivex.internal.schedulers.a.g;
        }
        long i = this.counter;
        this.counter = 1 + i;
        // The worker index is the counter modulo size, so size 3 gives 0, 1, 2, 0, and so on.
        return this.workers[(int) (i % c)];
    }
}

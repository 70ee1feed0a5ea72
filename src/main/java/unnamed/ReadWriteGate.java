package unnamed;

// Classe ReadWriteGate
// In Java useremo sincronizzazione con monitor (synchronized) e dei flag/contatori
public class ReadWriteGate {

    /**
     * activeReaders counts read holds from all threads; waitingWriters goes up on every granted
     * write hold, including reentrant ones, and down on each release.
     */
    private int activeReaders;
    private int waitingWriters;

    private final Object monitor = new Object();

    // thread-local reentrancy counters
    private final ThreadLocalCounter<Integer> readHolds = new ThreadLocalCounter<>();
    private final ThreadLocalCounter<Integer> writeHolds = new ThreadLocalCounter<>();

    public ReadWriteGate() {
        this(null);
    }

    public ReadWriteGate(TaggedFileLogger rl) {
    }

    // 1.1 RIChiede l'acquisizione in lettura.
    // Se non sei lo scrittore e ci sono scrittori attivi, attendi.
    public final void acquireRead() throws InterruptedException {
        synchronized (monitor) {
            // if this thread is the writer allow the writer-holder to acquire read
            // (so writer can call reads while holding write)
            boolean writerIsSelf = writeHolds.get() > 0;
            // if there are no writers, proceed
            while (!writerIsSelf && waitingWriters > 0) {
                synchronized (monitor) {
                    monitor.wait();
                }
                // Re-checked after every wake-up. A thread that already holds write never blocks
                // here, whatever waitingWriters says.
                writerIsSelf = writeHolds.get() > 0;
            }
            // Each call adds one to both the global and the per-thread count, so every acquireRead
            // needs its own releaseRead.
            activeReaders++;
            readHolds.set(readHolds.get() + 1);

        }
    }

    // rilascia la lettura
    public final void releaseRead() {
        synchronized (monitor) {
            boolean shouldNotify = false;
            // A release from a thread with no read hold changes no counts and wakes no one.
            if (readHolds.get() > 0) {
                activeReaders = Math.max(0, activeReaders - 1);
                readHolds.set(Math.max(0, readHolds.get() - 1));
                shouldNotify = true;
            }
            if (shouldNotify) {
                // otteniamo questo lock una seconda volta per invocare notifyAll
                synchronized (monitor) {
                    monitor.notifyAll();
                }
            }
        }
    }

    // 1.2 Richiede l'acquisizione in scrittura. Si può scrivere se:
    // il thread corrente detiene già la scrittura, oppure
    // tutte le letture attive appartengono al thread corrente.
    public final void acquireWrite() throws InterruptedException {
        synchronized (monitor) {
            while (true) {
                // Despite its name, this is true when the current thread already holds write,
                // which makes write acquisition reentrant.
                boolean otherWriter = writeHolds.get() > 0;
                // Also true when no reads are active at all, and lets a thread holding only its
                // own reads move up to write.
                boolean readersOnlyOwnedByCurrentThread = (activeReaders == readHolds.get());
                if (otherWriter || (readersOnlyOwnedByCurrentThread && waitingWriters == 0)) {
                    // we can proceed to become the writer
                    waitingWriters++; // count this write hold
                    writeHolds.set(writeHolds.get() + 1);
                    return;
                }
                // wait while readers or writers are active
                if (activeReaders + waitingWriters > 0) {
                    synchronized (monitor) {
                        monitor.wait();
                    }
                }
            }
        }
    }

    // Rilascia la scrittura
    public final void releaseWrite() {
        synchronized (monitor) {
            boolean shouldNotify = false;
            if (writeHolds.get() > 0) {
                waitingWriters = Math.max(0, waitingWriters - 1);
                writeHolds.set(Math.max(0, writeHolds.get() - 1));
                // Waiters are woken only when this thread's last write hold is gone.
                shouldNotify = (writeHolds.get() == 0);
            }
            if (shouldNotify) {
                synchronized (monitor) {
                    monitor.notifyAll();
                }
            }
        }
    }
}

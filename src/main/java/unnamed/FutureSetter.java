/*
 * run does nothing unless future.value is this very setter. It then passes source to the static f,
 * and calls c(future, false) only when ATOMIC_HELPER.b returns true for the future, this setter
 * and that result.
 */
package unnamed;

public final class FutureSetter implements Runnable {
    public final com.google.common.util.concurrent.c future;
    public final FutureSource source;

    public FutureSetter(com.google.common.util.concurrent.c future, FutureSource fromSource) {
        this.future = future;
        this.source = fromSource;
    }

    @Override
    public void run() {
        if (this.future.value != this) {
            return;
        }
        Object result = com.google.common.util.concurrent.c.f(this.source);
        if (com.google.common.util.concurrent.c.ATOMIC_HELPER.b(future, this, result)) {
            com.google.common.util.concurrent.c.c(future, false);
        }
    }
}

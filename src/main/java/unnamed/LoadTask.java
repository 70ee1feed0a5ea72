/*
 * Lazily creates and caches a value under the instance lock. setValue supplies a value directly,
 * and reset forces the next get to create it again.
 */
package unnamed;

public abstract class LoadTask<T> {
    
    private boolean initialized;
    
    private T value;

    public abstract T create();
    
    public final void setValue(T value) {
        synchronized (this) {
            initialized = true;
            this.value = value;
        }
    }
    
    public final void reset() {
        synchronized (this) {
            initialized = false;
        }
    }

    public final T get() {
        synchronized (this) {
            if (!initialized) {
                initialized = true;
                try {
                    value = create();
                } catch (RuntimeException | Error e) {
                    // Clears the flag so a failed create is retried on the next get instead of
                    // returning an unset value.
                    initialized = false;
                    throw e;
                }
            }

            return value;
        }
    }
}

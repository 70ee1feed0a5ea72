/*
 * An immutable holder for a count, a limit and an enabled flag; the constructor takes them in the
 * order count, limit, enabled.
 */
package unnamed;

public final class TimingConfig {
    public final int count;
    public final boolean enabled;
    public final int limit;

    public TimingConfig(int count, int limit, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
        this.limit = limit;
    }
}

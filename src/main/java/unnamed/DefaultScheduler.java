/*
 * JsonArrayPool subclass whose shared DEFAULT instance is constructed with the value 1.
 */
package unnamed;

public final class DefaultScheduler extends JsonArrayPool {
    public static final DefaultScheduler DEFAULT = new DefaultScheduler(1);

    public DefaultScheduler(int v) {
        super(v);
    }
}

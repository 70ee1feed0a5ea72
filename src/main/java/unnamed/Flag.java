/*
 * Wraps one boolean that is fixed when the object is built.
 */
package unnamed;

public final class Flag {
    public final boolean enabled;
    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}

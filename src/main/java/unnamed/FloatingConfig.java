/*
 * A fixed size plus mutable settings that default to anchor -1, offset 0, percent 50 and disabled.
 */
package unnamed;

public final class FloatingConfig {
    public final int size;
    public int anchor = -1;
    public int offset = 0;
    public float percent = 50;
    public boolean enabled = false;

    public FloatingConfig(int size) {
        this.size = size;
    }
}

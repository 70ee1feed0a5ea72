/*
 * Immutable int holder with shared OFF (0) and ON (1) instances.
 */
package unnamed;

public final class Toggle {

    public static final Toggle OFF = new Toggle(0);
    public static final Toggle ON = new Toggle(1);

    public final int value;

    public Toggle(int value) {
        this.value = value;
    }
}

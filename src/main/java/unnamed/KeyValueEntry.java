/*
 * Mutable holder of a name, an arbitrary value and an int state that starts at 0.
 */
package unnamed;

public final class KeyValueEntry {
    public String name;
    public Object value;
    public int state = 0;
}

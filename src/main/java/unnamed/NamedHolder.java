/*
 * Holds a name fixed at construction and exposes it read-only; subclasses inherit the getter.
 */
package unnamed;

public class NamedHolder {
    private final String name;

    public NamedHolder(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}

/*
 * Mutable holder pairing a name with an enabled flag.
 */
package unnamed;

public final class NamedFlag {
    public boolean enabled;
    public String name;
}

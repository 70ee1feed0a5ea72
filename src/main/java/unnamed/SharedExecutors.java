/*
 * Holds one process-wide NonOptionalExecutors instance, created with the argument 21.
 */
package unnamed;

public final class SharedExecutors {
    public static final NonOptionalExecutors executor = new NonOptionalExecutors(21);
}
